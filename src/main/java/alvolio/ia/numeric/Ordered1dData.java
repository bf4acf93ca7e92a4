package alvolio.ia.numeric;

/**
 * A numeric array of rank 1 whose elements are ordered, so that they compare with lt, le, gt and ge.
 */
public interface Ordered1dData extends NumericData {
}
