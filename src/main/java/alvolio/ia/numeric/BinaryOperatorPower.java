package alvolio.ia.numeric;

import alvolio.ia.numeric.toolbox.util.MoreMath;

/**
 * Raises in place as dest[i] = dest[i] to the power src, so dest is always the base. It has the
 * numeric forms and the complex forms, and no boolean or String forms.
 */
final class BinaryOperatorPower extends AbstractBinaryOperator {
    BinaryOperatorPower() {
        super("power");
    }
    
    /**
     * Integer powers go through MoreMath.pow, which multiplies in the element type, so results
     * wrap as the multiply forms do: 3 to the 5 stores -13 as a byte. A zero base stores 0, even to
     * the 0, and a negative exponent of a nonzero base throws IllegalArgumentException at that
     * slot, leaving the earlier slots done. The short, int and long forms follow the same rule.
     */
    public void binary(final byte[] dest, final byte src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] = MoreMath.pow(dest[i], src0);
        }
    }
    
    public void binary(final byte[] dest, final byte[] src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] = MoreMath.pow(dest[i], src0[i]);
        }
    }
    
    public void binary(final short[] dest, final short src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] = MoreMath.pow(dest[i], src0);
        }
    }
    
    public void binary(final short[] dest, final short[] src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] = MoreMath.pow(dest[i], src0[i]);
        }
    }
    
    public void binary(final int[] dest, final int src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] = MoreMath.pow(dest[i], src0);
        }
    }
    
    public void binary(final int[] dest, final int[] src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] = MoreMath.pow(dest[i], src0[i]);
        }
    }
    
    public void binary(final long[] dest, final long src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] = MoreMath.pow(dest[i], src0);
        }
    }
    
    public void binary(final long[] dest, final long[] src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] = MoreMath.pow(dest[i], src0[i]);
        }
    }
    
    /**
     * float and double go through MoreMath.pow, that is Math.pow; the float form is computed in
     * double and narrowed, so results above Float.MAX_VALUE become infinity.
     */
    public void binary(final float[] dest, final float src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] = MoreMath.pow(dest[i], src0);
        }
    }
    
    public void binary(final float[] dest, final float[] src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] = MoreMath.pow(dest[i], src0[i]);
        }
    }
    
    public void binary(final double[] dest, final double src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] = MoreMath.pow(dest[i], src0);
        }
    }
    
    public void binary(final double[] dest, final double[] src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] = MoreMath.pow(dest[i], src0[i]);
        }
    }
    
    /**
     * Uses Complex.__pow__(Complex), which computes exp(src * log(dest)). A zero base to a positive
     * real power gives 0; to a power with an imaginary part it gives NaN parts, since its logarithm
     * has an infinite real part.
     */
    public void binary(final double[] dest0, final double[] dest1, final double src0, final double src1, final int length) {
        final Complex exponent = new Complex(src0, src1);
        for (int i = 0; i < length; ++i) {
            final Complex pow = (Complex) new Complex(dest0[i], dest1[i]).__pow__(exponent);
            dest0[i] = pow.getReal();
            dest1[i] = pow.getImag();
        }
    }
    
    public void binary(final double[] dest0, final double[] dest1, final double[] src0, final double[] src1, final int length) {
        for (int i = 0; i < length; ++i) {
            final Complex pow = (Complex) new Complex(dest0[i], dest1[i]).__pow__(new Complex(src0[i], src1[i]));
            dest0[i] = pow.getReal();
            dest1[i] = pow.getImag();
        }
    }
    
}
