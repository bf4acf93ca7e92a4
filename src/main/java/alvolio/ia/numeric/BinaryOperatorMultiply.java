package alvolio.ia.numeric;

/**
 * Multiplies in place as dest[i] = dest[i] * src. It has the numeric forms and the complex forms,
 * and no boolean or String forms.
 */
final class BinaryOperatorMultiply extends AbstractBinaryOperator {
    BinaryOperatorMultiply() {
        super("multiply");
    }
    
    /**
     * The product is narrowed back to byte by the compound assignment, so it wraps: 16 times 8
     * stores -128. The short, int and long forms wrap the same way at their widths.
     */
    public void binary(final byte[] dest, final byte src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] *= src0;
        }
    }
    
    public void binary(final byte[] dest, final byte[] src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] *= src0[i];
        }
    }
    
    public void binary(final short[] dest, final short src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] *= src0;
        }
    }
    
    public void binary(final short[] dest, final short[] src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] *= src0[i];
        }
    }
    
    public void binary(final int[] dest, final int src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] *= src0;
        }
    }
    
    public void binary(final int[] dest, final int[] src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] *= src0[i];
        }
    }
    
    public void binary(final long[] dest, final long src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] *= src0;
        }
    }
    
    public void binary(final long[] dest, final long[] src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] *= src0[i];
        }
    }
    
    public void binary(final float[] dest, final float src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] *= src0;
        }
    }
    
    public void binary(final float[] dest, final float[] src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] *= src0[i];
        }
    }
    
    public void binary(final double[] dest, final double src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] *= src0;
        }
    }
    
    public void binary(final double[] dest, final double[] src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] *= src0[i];
        }
    }
    
    /**
     * Complex product (a+bi)(c+di) = (ac-bd) + (ad+bc)i, with a, b from dest0, dest1 and c, d from
     * src0, src1. The old real part is kept aside because both results need it.
     */
    public void binary(final double[] dest0, final double[] dest1, final double src0, final double src1, final int length) {
        for (int i = 0; i < length; ++i) {
            final double re = dest0[i];
            dest0[i] = re * src0 - dest1[i] * src1;
            dest1[i] = re * src1 + dest1[i] * src0;
        }
    }
    
    public void binary(final double[] dest0, final double[] dest1, final double[] src0, final double[] src1, final int length) {
        for (int i = 0; i < length; ++i) {
            // src0 is read before dest0 is written, so x.multiply(x) (src0 == dest0) squares.
            final double re = dest0[i];
            final double c = src0[i];
            dest0[i] = re * c - dest1[i] * src1[i];
            dest1[i] = re * src1[i] + dest1[i] * c;
        }
    }
    
}
