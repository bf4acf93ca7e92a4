package alvolio.ia.numeric;

/**
 * Divides in place as dest[i] = dest[i] / src, so dest is always the dividend. It has the numeric
 * forms and the complex forms, and no boolean or String forms.
 */
final class BinaryOperatorDivide extends AbstractBinaryOperator {
    BinaryOperatorDivide() {
        super("divide");
    }
    
    /**
     * Integer division truncates toward zero, so -7 / 2 stores -3. A zero divisor throws
     * ArithmeticException at that slot, leaving the earlier slots divided. -128 / -1 wraps back to
     * -128 through the compound assignment; short, int and long wrap the same way at their minimum.
     */
    public void binary(final byte[] dest, final byte src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] /= src0;
        }
    }
    
    public void binary(final byte[] dest, final byte[] src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] /= src0[i];
        }
    }
    
    public void binary(final short[] dest, final short src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] /= src0;
        }
    }
    
    public void binary(final short[] dest, final short[] src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] /= src0[i];
        }
    }
    
    public void binary(final int[] dest, final int src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] /= src0;
        }
    }
    
    public void binary(final int[] dest, final int[] src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] /= src0[i];
        }
    }
    
    public void binary(final long[] dest, final long src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] /= src0;
        }
    }
    
    public void binary(final long[] dest, final long[] src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] /= src0[i];
        }
    }
    
    /**
     * float and double follow IEEE rules: a zero divisor gives an infinity, or NaN for 0 / 0.
     */
    public void binary(final float[] dest, final float src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] /= src0;
        }
    }
    
    public void binary(final float[] dest, final float[] src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] /= src0[i];
        }
    }
    
    public void binary(final double[] dest, final double src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] /= src0;
        }
    }
    
    public void binary(final double[] dest, final double[] src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] /= src0[i];
        }
    }
    
    /**
     * Complex quotient by the same formula as Complex.divide: the numerator is multiplied by the
     * conjugate of the divisor and both parts are divided by its squared modulus, with no scaling.
     * A zero divisor gives NaN or infinite parts, not an exception.
     */
    public void binary(final double[] dest0, final double[] dest1, final double src0, final double src1, final int length) {
        final double len = src0 * src0 + src1 * src1;
        for (int i = 0; i < length; ++i) {
            final double re = dest0[i];
            dest0[i] = (re * src0 + dest1[i] * src1) / len;
            dest1[i] = (dest1[i] * src0 - re * src1) / len;
        }
    }
    
    public void binary(final double[] dest0, final double[] dest1, final double[] src0, final double[] src1, final int length) {
        for (int i = 0; i < length; ++i) {
            // src0 is read before dest0 is written, so x.divide(x) (src0 == dest0) gives ones.
            final double c = src0[i];
            final double len = c * c + src1[i] * src1[i];
            final double re = dest0[i];
            dest0[i] = (re * c + dest1[i] * src1[i]) / len;
            dest1[i] = (dest1[i] * c - re * src1[i]) / len;
        }
    }
    
}
