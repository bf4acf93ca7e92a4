package alvolio.ia.numeric;

/**
 * A BinaryOperator that can also write dest at the positions of a Range: start, start + step and
 * so on while below end, which is exclusive. A scalar source goes to every visited slot. An array
 * source is read densely from index 0, one element per visited slot.
 */
interface RangedBinaryOperator extends BinaryOperator {

    void binary(boolean[] dest, boolean src0, Range range);

    void binary(boolean[] dest, boolean[] src0, Range range);

    void binary(byte[] dest, byte src0, Range range);

    void binary(byte[] dest, byte[] src0, Range range);

    void binary(short[] dest, short src0, Range range);

    void binary(short[] dest, short[] src0, Range range);

    void binary(int[] dest, int src0, Range range);

    void binary(int[] dest, int[] src0, Range range);

    void binary(long[] dest, long src0, Range range);

    void binary(long[] dest, long[] src0, Range range);

    void binary(float[] dest, float src0, Range range);

    void binary(float[] dest, float[] src0, Range range);

    void binary(double[] dest, double src0, Range range);

    void binary(double[] dest, double[] src0, Range range);

    void binary(double[] dest0, double[] dest1, double src0, double src1, Range range);

    void binary(double[] dest0, double[] dest1, double[] src0, double[] src1, Range range);

}
