package alvolio.ia.numeric;

/**
 * Applies and in place into dest. It is logical for boolean and bitwise for the integer types, and
 * there are no floating-point forms.
 */
final class BinaryOperatorAnd extends AbstractBinaryOperator {
    BinaryOperatorAnd() {
        super("and");
    }
    
    public void binary(final boolean[] dest, final boolean src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] &= src0;
        }
    }
    
    public void binary(final boolean[] dest, final boolean[] src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] &= src0[i];
        }
    }
    
    /**
     * The operands widen to int and the result narrows back, which keeps exactly the low 8 bits:
     * 0x0C & 0x0A stores 0x08.
     */
    public void binary(final byte[] dest, final byte src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] &= src0;
        }
    }
    
    public void binary(final byte[] dest, final byte[] src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] &= src0[i];
        }
    }
    
    public void binary(final short[] dest, final short src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] &= src0;
        }
    }
    
    public void binary(final short[] dest, final short[] src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] &= src0[i];
        }
    }
    
    public void binary(final int[] dest, final int src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] &= src0;
        }
    }
    
    public void binary(final int[] dest, final int[] src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] &= src0[i];
        }
    }
    
    public void binary(final long[] dest, final long src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] &= src0;
        }
    }
    
    public void binary(final long[] dest, final long[] src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] &= src0[i];
        }
    }
    
}
