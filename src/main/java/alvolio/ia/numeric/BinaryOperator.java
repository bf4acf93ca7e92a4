package alvolio.ia.numeric;

/**
 * An element operator that combines a source into dest in place, over the first length slots.
 * The source is either one scalar for every slot or an array read at the same index. Complex
 * operands come as separate real and imaginary arrays: dest0 and src0 hold the real parts, dest1
 * and src1 the imaginary parts. Loop2d to Loop5d apply it row by row; arrays of rank 1 call it
 * directly. The String forms of the set operator are BinaryOperatorSet's own, called on
 * Operators.SET.
 */
interface BinaryOperator {

    void binary(boolean[] dest, boolean src0, int length);

    void binary(boolean[] dest, boolean[] src0, int length);

    void binary(byte[] dest, byte src0, int length);

    void binary(byte[] dest, byte[] src0, int length);

    void binary(short[] dest, short src0, int length);

    void binary(short[] dest, short[] src0, int length);

    void binary(int[] dest, int src0, int length);

    void binary(int[] dest, int[] src0, int length);

    void binary(long[] dest, long src0, int length);

    void binary(long[] dest, long[] src0, int length);

    void binary(float[] dest, float src0, int length);

    void binary(float[] dest, float[] src0, int length);

    void binary(double[] dest, double src0, int length);

    void binary(double[] dest, double[] src0, int length);

    void binary(double[] dest0, double[] dest1, double src0, double src1, int length);

    void binary(double[] dest0, double[] dest1, double[] src0, double[] src1, int length);

}
