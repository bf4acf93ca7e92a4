package alvolio.ia.numeric;

import alvolio.ia.numeric.toolbox.util.MoreMath;

/**
 * Takes the modulo in place as dest[i] = dest[i] mod src, so dest is always the dividend. It has
 * the numeric forms and the complex forms, and no boolean or String forms.
 */
final class BinaryOperatorModulo extends AbstractBinaryOperator {
    BinaryOperatorModulo() {
        super("modulo");
    }
    
    /**
     * Goes through MoreMath.modulo, so a nonzero result takes the sign of the modulus: -7 mod 3
     * stores 2 and 7 mod -3 stores -2. A zero modulus throws IllegalArgumentException at that slot,
     * leaving the earlier slots done. The other integer forms follow the same rule.
     */
    public void binary(final byte[] dest, final byte src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] = MoreMath.modulo(dest[i], src0);
        }
    }
    
    public void binary(final byte[] dest, final byte[] src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] = MoreMath.modulo(dest[i], src0[i]);
        }
    }
    
    public void binary(final short[] dest, final short src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] = MoreMath.modulo(dest[i], src0);
        }
    }
    
    public void binary(final short[] dest, final short[] src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] = MoreMath.modulo(dest[i], src0[i]);
        }
    }
    
    public void binary(final int[] dest, final int src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] = MoreMath.modulo(dest[i], src0);
        }
    }
    
    public void binary(final int[] dest, final int[] src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] = MoreMath.modulo(dest[i], src0[i]);
        }
    }
    
    public void binary(final long[] dest, final long src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] = MoreMath.modulo(dest[i], src0);
        }
    }
    
    public void binary(final long[] dest, final long[] src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] = MoreMath.modulo(dest[i], src0[i]);
        }
    }
    
    /**
     * float and double also go through MoreMath.modulo, which works from Math.IEEEremainder and
     * moves the result to the sign of the modulus. A zero modulus throws IllegalArgumentException;
     * an infinite or NaN operand gives NaN.
     */
    public void binary(final float[] dest, final float src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] = MoreMath.modulo(dest[i], src0);
        }
    }
    
    public void binary(final float[] dest, final float[] src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] = MoreMath.modulo(dest[i], src0[i]);
        }
    }
    
    public void binary(final double[] dest, final double src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] = MoreMath.modulo(dest[i], src0);
        }
    }
    
    public void binary(final double[] dest, final double[] src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] = MoreMath.modulo(dest[i], src0[i]);
        }
    }
    
    /**
     * Uses Complex.__mod__(Complex): the modulus times the fractional parts of value / modulus,
     * so 5 mod 3 stores 2. A zero modulus throws IllegalArgumentException.
     */
    public void binary(final double[] dest0, final double[] dest1, final double src0, final double src1, final int length) {
        final Complex modulus = new Complex(src0, src1);
        for (int i = 0; i < length; ++i) {
            final Complex mod = (Complex) new Complex(dest0[i], dest1[i]).__mod__(modulus);
            dest0[i] = mod.getReal();
            dest1[i] = mod.getImag();
        }
    }
    
    public void binary(final double[] dest0, final double[] dest1, final double[] src0, final double[] src1, final int length) {
        for (int i = 0; i < length; ++i) {
            final Complex mod = (Complex) new Complex(dest0[i], dest1[i]).__mod__(new Complex(src0[i], src1[i]));
            dest0[i] = mod.getReal();
            dest1[i] = mod.getImag();
        }
    }
    
}
