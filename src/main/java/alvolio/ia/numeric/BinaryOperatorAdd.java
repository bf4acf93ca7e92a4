package alvolio.ia.numeric;

/**
 * Adds in place as dest[i] = dest[i] + src. It has the numeric forms and the complex forms, and no
 * boolean or String forms.
 */
final class BinaryOperatorAdd extends AbstractBinaryOperator {
    BinaryOperatorAdd() {
        super("add");
    }
    
    /**
     * The compound assignment narrows the sum back to byte without a check, so results wrap: 127
     * plus 1 stores -128. The short forms wrap the same way.
     */
    public void binary(final byte[] dest, final byte src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] += src0;
        }
    }
    
    public void binary(final byte[] dest, final byte[] src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] += src0[i];
        }
    }
    
    public void binary(final short[] dest, final short src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] += src0;
        }
    }
    
    public void binary(final short[] dest, final short[] src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] += src0[i];
        }
    }
    
    /**
     * int and long sums wrap on overflow without an error. float and double follow IEEE rules, so
     * infinities and NaN propagate.
     */
    public void binary(final int[] dest, final int src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] += src0;
        }
    }
    
    public void binary(final int[] dest, final int[] src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] += src0[i];
        }
    }
    
    public void binary(final long[] dest, final long src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] += src0;
        }
    }
    
    public void binary(final long[] dest, final long[] src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] += src0[i];
        }
    }
    
    public void binary(final float[] dest, final float src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] += src0;
        }
    }
    
    public void binary(final float[] dest, final float[] src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] += src0[i];
        }
    }
    
    public void binary(final double[] dest, final double src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] += src0;
        }
    }
    
    public void binary(final double[] dest, final double[] src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] += src0[i];
        }
    }
    
    /**
     * Adds the real and imaginary parts separately, dest0 taking src0 and dest1 taking src1.
     */
    public void binary(final double[] dest0, final double[] dest1, final double src0, final double src1, final int length) {
        for (int i = 0; i < length; ++i) {
            dest0[i] += src0;
            dest1[i] += src1;
        }
    }
    
    public void binary(final double[] dest0, final double[] dest1, final double[] src0, final double[] src1, final int length) {
        for (int i = 0; i < length; ++i) {
            dest0[i] += src0[i];
            dest1[i] += src1[i];
        }
    }
    
}
