package alvolio.ia.numeric;

/**
 * A numeric array of rank 3.
 */
public interface Numeric3dData extends NumericData {
}
