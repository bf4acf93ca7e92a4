package alvolio.ia.numeric;

/**
 * A numeric array of rank 4.
 */
public interface Numeric4dData extends NumericData {
}
