package alvolio.ia.numeric;

/**
 * An element operator that rewrites the first length slots of an array in place. A complex array
 * comes as two arrays, re holding the real parts and im the imaginary parts.
 */
interface UnaryOperator {

    void unary(boolean[] data, int length);

    void unary(byte[] data, int length);

    void unary(short[] data, int length);

    void unary(int[] data, int length);

    void unary(long[] data, int length);

    void unary(float[] data, int length);

    void unary(double[] data, int length);

    void unary(double[] re, double[] im, int length);

}
