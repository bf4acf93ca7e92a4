package alvolio.ia.numeric;

/**
 * An array of numbers: byte, short, int, long, float, double or complex.
 */
public interface NumericData extends ArrayData {
    /**
     * A new array of the given class converted from this one; the class must be a numeric array
     * of the same rank.
     */
    NumericData toType(Class<?> typeToCast);

    /**
     * This array if it already has the given class, else a converted copy.
     */
    NumericData asType(Class<?> typeToCast);
}
