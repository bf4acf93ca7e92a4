/*
 * Fills or copies values into a destination array that the caller passes in, changing it in place.
 * There is one group of overloads for String, for boolean and for each primitive numeric type,
 * plus double forms that write two destination arrays together. Scalar overloads store one value
 * over and over, and array overloads copy src0 element by element. Length overloads cover dest
 * indices 0 to length-1, while Range overloads visit start, start+step and so on below an
 * exclusive end. In the Range copy overloads the source is read densely from index 0, so a strided
 * destination takes its values from a packed source.
 */
package alvolio.ia.numeric;

/*package*/ class BinaryOperatorSet extends AbstractBinaryOperator implements RangedBinaryOperator {    
    /*package*/ BinaryOperatorSet() {
        super("set");
    }
    
    /**
     * Every slot from dest[0] to dest[length-1] gets the same String reference. A length of zero
     * or less leaves dest untouched, and a length past dest.length throws
     * ArrayIndexOutOfBoundsException only after the earlier slots were written.
     */
    public void binary(final String[] dest, final String src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] = src0;
        }
    }
    
    /**
     * Writes src0 at start, start+step and so on while the index stays below end, so end is
     * exclusive; for start 2, end 9 and step 3 the slots set are 2, 5 and 8.
     */
    public void binary(final String[] dest, final String src0, final Range range) {
        final int off = range.getStart();
        final int end = range.getEnd();
        final int stp = range.getStep();
        // The step has to be positive: a zero step with start below end never leaves the loop, and
        // a negative step walks down to a negative index and throws.
        for (int i = off; i < end; i += stp) {
            dest[i] = src0;
        }
    }
    
    /**
     * Only references are copied, so afterwards dest and src0 point at the same String objects;
     * src0 must hold at least length elements.
     */
    public void binary(final String[] dest, final String[] src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] = src0[i];
        }
    }
    
    /**
     * Two counters move together: off walks the destination by the range step, and i walks the
     * source by one, so src0 holds just the selected values, in order.
     */
    public void binary(final String[] dest, final String[] src0, final Range range) {
        int off = range.getStart();
        int i = 0;
        final int end = range.getEnd();
        final int stp = range.getStep();
        // For start 1, end 8 and step 2 the loop runs four times, writing dest[1], dest[3],
        // dest[5] and dest[7] from src0[0] to src0[3]; src0 needs ceil((end-start)/step) elements
        // or the read throws.
        while (off < end) {
            dest[off] = src0[i];
            off += stp;
            i++;
        }
    }
    /**
     * Follows the same fill rule as the String form: only indices below length are written, and
     * none when length is zero or less.
     */
    public void binary(final boolean[] dest, final boolean src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] = src0;
        }
    }
    
    public void binary(final boolean[] dest, final boolean src0, final Range range) {
        final int off = range.getStart();
        final int end = range.getEnd();
        final int stp = range.getStep();
        for (int i = off; i < end; i += stp) {
            dest[i] = src0;
        }
    }
    public void binary(final boolean[] dest, final boolean[] src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] = src0[i];
        }
    }
    
    /**
     * src0 is consumed from index 0 whatever the range start is, so its length must cover the
     * number of range slots, not the range end.
     */
    public void binary(final boolean[] dest, final boolean[] src0, final Range range) {
        int off = range.getStart();
        int i = 0;
        final int end = range.getEnd();
        final int stp = range.getStep();
        while (off < end) {
            dest[off] = src0[i];
            off += stp;
            i++;
        }
    }
    /**
     * Each primitive type has its own overload, so values stay unboxed; the loops match the String
     * and boolean ones apart from the element type.
     */
    public void binary(final byte[] dest, final byte src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] = src0;
        }
    }
    
    public void binary(final byte[] dest, final byte src0, final Range range) {
        final int off = range.getStart();
        final int end = range.getEnd();
        final int stp = range.getStep();
        for (int i = off; i < end; i += stp) {
            dest[i] = src0;
        }
    }
    public void binary(final byte[] dest, final byte[] src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] = src0[i];
        }
    }
    
    public void binary(final byte[] dest, final byte[] src0, final Range range) {
        int off = range.getStart();
        int i = 0;
        final int end = range.getEnd();
        final int stp = range.getStep();
        while (off < end) {
            dest[off] = src0[i];
            off += stp;
            i++;
        }
    }
    public void binary(final short[] dest, final short src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] = src0;
        }
    }
    
    public void binary(final short[] dest, final short src0, final Range range) {
        final int off = range.getStart();
        final int end = range.getEnd();
        final int stp = range.getStep();
        for (int i = off; i < end; i += stp) {
            dest[i] = src0;
        }
    }
    public void binary(final short[] dest, final short[] src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] = src0[i];
        }
    }
    
    public void binary(final short[] dest, final short[] src0, final Range range) {
        int off = range.getStart();
        int i = 0;
        final int end = range.getEnd();
        final int stp = range.getStep();
        while (off < end) {
            dest[off] = src0[i];
            off += stp;
            i++;
        }
    }
    /**
     * Neither length nor range is checked against the arrays here, so any out-of-range index
     * surfaces as the JVM's ArrayIndexOutOfBoundsException.
     */
    public void binary(final int[] dest, final int src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] = src0;
        }
    }
    
    public void binary(final int[] dest, final int src0, final Range range) {
        final int off = range.getStart();
        final int end = range.getEnd();
        final int stp = range.getStep();
        for (int i = off; i < end; i += stp) {
            dest[i] = src0;
        }
    }
    public void binary(final int[] dest, final int[] src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] = src0[i];
        }
    }
    
    public void binary(final int[] dest, final int[] src0, final Range range) {
        int off = range.getStart();
        int i = 0;
        final int end = range.getEnd();
        final int stp = range.getStep();
        while (off < end) {
            dest[off] = src0[i];
            off += stp;
            i++;
        }
    }
    public void binary(final long[] dest, final long src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] = src0;
        }
    }
    
    public void binary(final long[] dest, final long src0, final Range range) {
        final int off = range.getStart();
        final int end = range.getEnd();
        final int stp = range.getStep();
        for (int i = off; i < end; i += stp) {
            dest[i] = src0;
        }
    }
    public void binary(final long[] dest, final long[] src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] = src0[i];
        }
    }
    
    public void binary(final long[] dest, final long[] src0, final Range range) {
        int off = range.getStart();
        int i = 0;
        final int end = range.getEnd();
        final int stp = range.getStep();
        while (off < end) {
            dest[off] = src0[i];
            off += stp;
            i++;
        }
    }
    public void binary(final float[] dest, final float src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] = src0;
        }
    }
    
    public void binary(final float[] dest, final float src0, final Range range) {
        final int off = range.getStart();
        final int end = range.getEnd();
        final int stp = range.getStep();
        for (int i = off; i < end; i += stp) {
            dest[i] = src0;
        }
    }
    public void binary(final float[] dest, final float[] src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] = src0[i];
        }
    }
    
    public void binary(final float[] dest, final float[] src0, final Range range) {
        int off = range.getStart();
        int i = 0;
        final int end = range.getEnd();
        final int stp = range.getStep();
        while (off < end) {
            dest[off] = src0[i];
            off += stp;
            i++;
        }
    }
    public void binary(final double[] dest, final double src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] = src0;
        }
    }
    
    public void binary(final double[] dest, final double src0, final Range range) {
        final int off = range.getStart();
        final int end = range.getEnd();
        final int stp = range.getStep();
        for (int i = off; i < end; i += stp) {
            dest[i] = src0;
        }
    }
    public void binary(final double[] dest, final double[] src0, final int length) {
        for (int i = 0; i < length; ++i) {
            dest[i] = src0[i];
        }
    }
    
    public void binary(final double[] dest, final double[] src0, final Range range) {
        int off = range.getStart();
        int i = 0;
        final int end = range.getEnd();
        final int stp = range.getStep();
        while (off < end) {
            dest[off] = src0[i];
            off += stp;
            i++;
        }
    }
    /**
     * Both destinations are written at the same index in one pass: src0 goes only to dest0 and
     * src1 only to dest1, and each array needs at least length slots.
     */
    public void binary(final double[] dest0, final double[] dest1, final double src0, final double src1, final int length) {
        for (int i = 0; i < length; ++i) {
            dest0[i] = src0;
            dest1[i] = src1;
        }
    }
    
    /**
     * Uses the same positions in both arrays; start 0, end 6 and step 2 writes indices 0, 2 and 4
     * in dest0 and in dest1.
     */
    public void binary(final double[] dest0, final double[] dest1, final double src0, final double src1, final Range range) {
        final int off = range.getStart();
        final int end = range.getEnd();
        final int stp = range.getStep();
        for (int i = off; i < end; i += stp) {
            dest0[i] = src0;
            dest1[i] = src1;
        }
    }
    /**
     * One source counter i serves both sources, so src0 and src1 are read in lockstep from index 0
     * while dest0 and dest1 are written at the range positions.
     */
    public void binary(final double[] dest0, final double[] dest1, final double[] src0, final double[] src1, final Range range) {
        int off = range.getStart();
        int i = 0;
        final int end = range.getEnd();
        final int stp = range.getStep();
        while (off < end) {
            dest0[off] = src0[i];
            dest1[off] = src1[i];
            off += stp;
            i++;
        }
    }
    /**
     * dest0 is stored before dest1, so if dest1 is the shorter array the failing index leaves
     * dest0[i] already written.
     */
    public void binary(final double[] dest0, final double[] dest1, final double[] src0, final double[] src1, final int length) {
        for (int i = 0; i < length; ++i) {
            dest0[i] = src0[i];
            dest1[i] = src1[i];
        }
    }
    
}
