package alvolio.ia.numeric;

/**
 * An array of String elements, of any rank.
 */
public interface StringArray extends ArrayData {
}
