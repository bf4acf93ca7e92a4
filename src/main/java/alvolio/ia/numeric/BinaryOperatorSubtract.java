/*
 * Subtracts either a scalar or the matching elements of a source array from a destination array in
 * place, over indices 0 to length-1. Every primitive numeric type is covered, and pairs of double
 * arrays are handled in one pass. The class defines no Range overloads and no boolean or String
 * ones.
 */
package alvolio.ia.numeric;

final class BinaryOperatorSubtract extends AbstractBinaryOperator {
    BinaryOperatorSubtract() {
        super("subtract");
    }
    
    /**
     * Compound -= narrows the int result back to byte, so the value wraps: a dest of -128 minus 1
     * becomes 127.
     */
    public void binary(final byte[] dest, final byte src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] -= src0;
        }
    }
    
    public void binary(final byte[] dest, final byte[] src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] -= src0[i];
        }
    }
    
    public void binary(final short[] dest, final short src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] -= src0;
        }
    }
    
    public void binary(final short[] dest, final short[] src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] -= src0[i];
        }
    }
    
    /**
     * int and long subtraction also wraps with no error, for example Integer.MIN_VALUE minus 1
     * gives Integer.MAX_VALUE.
     */
    public void binary(final int[] dest, final int src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] -= src0;
        }
    }
    
    public void binary(final int[] dest, final int[] src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] -= src0[i];
        }
    }
    
    public void binary(final long[] dest, final long src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] -= src0;
        }
    }
    
    public void binary(final long[] dest, final long[] src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] -= src0[i];
        }
    }
    
    /**
     * Float and double follow IEEE arithmetic: overflow becomes infinity and NaN passes through
     * instead of throwing.
     */
    public void binary(final float[] dest, final float src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] -= src0;
        }
    }
    
    public void binary(final float[] dest, final float[] src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] -= src0[i];
        }
    }
    
    public void binary(final double[] dest, final double src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] -= src0;
        }
    }
    
    public void binary(final double[] dest, final double[] src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] -= src0[i];
        }
    }
    
    /**
     * dest0 loses src0 and dest1 loses src1 at the same index; dest0 is updated first, so a bounds
     * failure on dest1 leaves dest0[i] already changed.
     */
    public void binary(final double[] dest0, final double[] dest1, final double src0, final double src1, final int length) {
        for (int i = 0; i < length; ++i) {
            dest0[i] -= src0;
            dest1[i] -= src1;
        }
    }
    
    public void binary(final double[] dest0, final double[] dest1, final double[] src0, final double[] src1, final int length) {
        for (int i = 0; i < length; ++i) {
            dest0[i] -= src0[i];
            dest1[i] -= src1[i];
        }
    }
    
}
