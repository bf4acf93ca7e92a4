package alvolio.ia.numeric;

/**
 * Replaces each element by its absolute value in place. It has the numeric forms and the complex
 * form, and no boolean form.
 */
final class UnaryOperatorAbs extends AbstractUnaryOperator {
    UnaryOperatorAbs() {
        super("abs");
    }
    
    /**
     * The minimum value has no positive counterpart and stays as it is: -128 stores -128. The
     * short, int and long forms keep their minimum the same way.
     */
    public void unary(final byte[] data, final int length) {
        for (int i = 0; i < length; ++i) {
            data[i] = (byte) Math.abs(data[i]);
        }
    }
    
    public void unary(final short[] data, final int length) {
        for (int i = 0; i < length; ++i) {
            data[i] = (short) Math.abs(data[i]);
        }
    }
    
    public void unary(final int[] data, final int length) {
        for (int i = 0; i < length; ++i) {
            data[i] = Math.abs(data[i]);
        }
    }
    
    public void unary(final long[] data, final int length) {
        for (int i = 0; i < length; ++i) {
            data[i] = Math.abs(data[i]);
        }
    }
    
    /**
     * float and double clear the sign bit, so -0.0 becomes 0.0 and NaN stays NaN.
     */
    public void unary(final float[] data, final int length) {
        for (int i = 0; i < length; ++i) {
            data[i] = Math.abs(data[i]);
        }
    }
    
    public void unary(final double[] data, final int length) {
        for (int i = 0; i < length; ++i) {
            data[i] = Math.abs(data[i]);
        }
    }
    
    /**
     * The modulus from Complex.abs goes to re and im is set to 0, so 3+4i becomes 5+0i.
     */
    public void unary(final double[] re, final double[] im, final int length) {
        for (int i = 0; i < length; ++i) {
            re[i] = new Complex(re[i], im[i]).abs();
            im[i] = 0.0;
        }
    }
    
}
