package alvolio.ia.numeric;

/**
 * An array of short elements, of any rank.
 */
public interface ShortArray extends ArrayData {
}
