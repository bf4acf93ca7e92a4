package alvolio.ia.numeric;

/**
 * An array of boolean elements, of any rank.
 */
public interface BooleanArray extends ArrayData {
}
