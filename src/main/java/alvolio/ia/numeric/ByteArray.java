package alvolio.ia.numeric;

/**
 * An array of byte elements, of any rank.
 */
public interface ByteArray extends ArrayData {
}
