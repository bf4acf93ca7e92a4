package alvolio.ia.numeric;

/**
 * A numeric array of rank 5.
 */
public interface Numeric5dData extends NumericData {
}
