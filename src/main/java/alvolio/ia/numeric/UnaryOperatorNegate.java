package alvolio.ia.numeric;

/**
 * Changes the sign of each element in place. It has the numeric forms and the complex form, and no
 * boolean form.
 */
final class UnaryOperatorNegate extends AbstractUnaryOperator {
    UnaryOperatorNegate() {
        super("negate");
    }
    
    /**
     * The negation is narrowed back to byte, so the minimum wraps to itself: -128 stores -128. The
     * short, int and long forms wrap the same way.
     */
    public void unary(final byte[] data, final int length) {
        for (int i = 0; i < length; ++i) {
            data[i] = (byte) -data[i];
        }
    }
    
    public void unary(final short[] data, final int length) {
        for (int i = 0; i < length; ++i) {
            data[i] = (short) -data[i];
        }
    }
    
    public void unary(final int[] data, final int length) {
        for (int i = 0; i < length; ++i) {
            data[i] = -data[i];
        }
    }
    
    public void unary(final long[] data, final int length) {
        for (int i = 0; i < length; ++i) {
            data[i] = -data[i];
        }
    }
    
    /**
     * float and double flip the sign bit, so 0.0 becomes -0.0.
     */
    public void unary(final float[] data, final int length) {
        for (int i = 0; i < length; ++i) {
            data[i] = -data[i];
        }
    }
    
    public void unary(final double[] data, final int length) {
        for (int i = 0; i < length; ++i) {
            data[i] = -data[i];
        }
    }
    
    /**
     * Both parts change sign, as in Complex.negate.
     */
    public void unary(final double[] re, final double[] im, final int length) {
        for (int i = 0; i < length; ++i) {
            re[i] = -re[i];
            im[i] = -im[i];
        }
    }
    
}
