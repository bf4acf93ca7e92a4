package alvolio.ia.numeric;

/**
 * Base of ShapeResizerDim0 to ShapeResizerDim4. ShapeResizerDimN resizes dimension N, counted
 * from 0, so it handles only arrays of rank above N. Every subclass handles rank 5, so those
 * overloads are abstract. Ranks 2 to 4 are overridden only by the subclasses that handle them; the
 * others inherit the body here, which throws UnsupportedOperationException. Rank 1 is
 * ShapeResizerDim0's alone.
 */
abstract class AbstractShapeResizer {

    /**
     * Builds the error for a rank that has no dimension for this resizer to change.
     */
    private UnsupportedOperationException noSuchDimension(int rank) {
        return new UnsupportedOperationException(getClass().getSimpleName()
                + " cannot resize an array of rank " + rank);
    }

    public String[][] resize(String[][] data, int s) {
        throw noSuchDimension(2);
    }

    public String[][][] resize(String[][][] data, int s) {
        throw noSuchDimension(3);
    }

    public String[][][][] resize(String[][][][] data, int s) {
        throw noSuchDimension(4);
    }

    /**
     * Returns data with the dimension resized to s. ShapeResizerDim0 returns a new outer array;
     * the others change data in place and return it.
     */
    public abstract String[][][][][] resize(String[][][][][] data, int s);

    public boolean[][] resize(boolean[][] data, int s) {
        throw noSuchDimension(2);
    }

    public boolean[][][] resize(boolean[][][] data, int s) {
        throw noSuchDimension(3);
    }

    public boolean[][][][] resize(boolean[][][][] data, int s) {
        throw noSuchDimension(4);
    }

    public abstract boolean[][][][][] resize(boolean[][][][][] data, int s);

    public byte[][] resize(byte[][] data, int s) {
        throw noSuchDimension(2);
    }

    public byte[][][] resize(byte[][][] data, int s) {
        throw noSuchDimension(3);
    }

    public byte[][][][] resize(byte[][][][] data, int s) {
        throw noSuchDimension(4);
    }

    public abstract byte[][][][][] resize(byte[][][][][] data, int s);

    public short[][] resize(short[][] data, int s) {
        throw noSuchDimension(2);
    }

    public short[][][] resize(short[][][] data, int s) {
        throw noSuchDimension(3);
    }

    public short[][][][] resize(short[][][][] data, int s) {
        throw noSuchDimension(4);
    }

    public abstract short[][][][][] resize(short[][][][][] data, int s);

    public int[][] resize(int[][] data, int s) {
        throw noSuchDimension(2);
    }

    public int[][][] resize(int[][][] data, int s) {
        throw noSuchDimension(3);
    }

    public int[][][][] resize(int[][][][] data, int s) {
        throw noSuchDimension(4);
    }

    public abstract int[][][][][] resize(int[][][][][] data, int s);

    public long[][] resize(long[][] data, int s) {
        throw noSuchDimension(2);
    }

    public long[][][] resize(long[][][] data, int s) {
        throw noSuchDimension(3);
    }

    public long[][][][] resize(long[][][][] data, int s) {
        throw noSuchDimension(4);
    }

    public abstract long[][][][][] resize(long[][][][][] data, int s);

    public float[][] resize(float[][] data, int s) {
        throw noSuchDimension(2);
    }

    public float[][][] resize(float[][][] data, int s) {
        throw noSuchDimension(3);
    }

    public float[][][][] resize(float[][][][] data, int s) {
        throw noSuchDimension(4);
    }

    public abstract float[][][][][] resize(float[][][][][] data, int s);

    public double[][] resize(double[][] data, int s) {
        throw noSuchDimension(2);
    }

    public double[][][] resize(double[][][] data, int s) {
        throw noSuchDimension(3);
    }

    public double[][][][] resize(double[][][][] data, int s) {
        throw noSuchDimension(4);
    }

    public abstract double[][][][][] resize(double[][][][][] data, int s);

    public Complex[][] resize(Complex[][] data, int s) {
        throw noSuchDimension(2);
    }

    public Complex[][][] resize(Complex[][][] data, int s) {
        throw noSuchDimension(3);
    }

    public Complex[][][][] resize(Complex[][][][] data, int s) {
        throw noSuchDimension(4);
    }

    public abstract Complex[][][][][] resize(Complex[][][][][] data, int s);
}
