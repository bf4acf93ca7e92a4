package alvolio.ia.numeric;

/**
 * MutableComplex is a complex number whose real and imaginary parts can be changed in place. The
 * complex functions of MoreMath write their result back into the number they are given.
 */
public class MutableComplex {
    private double _real;

    private double _imag;

    /**
     * Returns the real value
     * 
     * @return the real value
     */
    public double getReal() {
        return _real;
    }

    /**
     * Returns the imaginary value
     * 
     * @return the imaginary value
     */
    public double getImag() {
        return _imag;
    }

    /**
     * Sets both parts
     * 
     * @param real
     *            the new real value
     * @param imag
     *            the new imaginary value
     * @return this complex
     */
    public MutableComplex set(double real, double imag) {
        _real = real;
        _imag = imag;
        return this;
    }

    /**
     * Appends a complex number in the form that Complex.valueOf reads back: '2.0j' when the real
     * part is +0.0, otherwise '(1.0+2.0j)'.
     * 
     * @param sb
     *            the builder to append to
     * @param real
     *            the real value
     * @param imag
     *            the imaginary value
     * @return the builder
     */
    public static StringBuilder write(StringBuilder sb, double real, double imag) {
        // Double.toString gives the shortest text that parses back to the same double, so the
        // round trip keeps every bit. A real part of -0.0 keeps the full form to keep its sign.
        if (Double.doubleToLongBits(real) == 0L) {
            return sb.append(imag).append('j');
        }
        String im = Double.toString(imag);
        sb.append('(').append(real);
        // The imaginary part needs its own sign; "-" comes with the number, "+" does not.
        if (im.charAt(0) != '-') {
            sb.append('+');
        }
        return sb.append(im).append("j)");
    }
}
