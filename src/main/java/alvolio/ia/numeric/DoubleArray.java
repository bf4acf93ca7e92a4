package alvolio.ia.numeric;

/**
 * An array of double elements, of any rank.
 */
public interface DoubleArray extends ArrayData {
}
