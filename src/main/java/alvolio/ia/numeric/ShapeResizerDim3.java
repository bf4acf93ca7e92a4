/*
 * Adds one more level of nesting above ShapeResizerDim2: for an array of rank 4 or 5, each outer
 * element goes to ShapeResizerDim2.resize with the same s. The chain then continues through
 * ShapeResizerDim1 down to ShapeResizerDim0. The 18 overloads cover the nine element types at
 * ranks 4 and 5. The outer array changes only through its slots and is returned as the same
 * reference. ShapeResizerDim4 uses INSTANCE for its rank-5 work.
 */
package alvolio.ia.numeric;

final class ShapeResizerDim3 extends AbstractShapeResizer {

    /**
     * The single shared instance; the constructor is private.
     */
    public static final ShapeResizerDim3 INSTANCE = new ShapeResizerDim3();

    /**
     * Every overload here forwards to this rank-2 level.
     */
    private static final ShapeResizerDim2 DIM_2 = ShapeResizerDim2.INSTANCE;

    private ShapeResizerDim3 () {
    }

    /**
     * Example: for a String[2][3][4][k], this loop makes 2 calls, ShapeResizerDim2 makes 6 calls
     * to ShapeResizerDim1, and that class makes 24 calls to ShapeResizerDim0, each with the same
     * s.
     */
    @Override
    public String[][][][] resize(String[][][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            // ShapeResizerDim2 returns its argument, so this write-back stores the same element
            // reference.
            xs[i] = DIM_2.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public String[][][][][] resize(String[][][][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_2.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public boolean[][][][] resize(boolean[][][][] zs, int s) {
        int n = zs.length;
        for (int i = 0; i < n; i++) {
            zs[i] = DIM_2.resize(zs[i], s);
        }
        return zs;
    }

    @Override
    public boolean[][][][][] resize(boolean[][][][][] zs, int s) {
        int n = zs.length;
        for (int i = 0; i < n; i++) {
            zs[i] = DIM_2.resize(zs[i], s);
        }
        return zs;
    }

    @Override
    public byte[][][][] resize(byte[][][][] bs, int s) {
        int n = bs.length;
        for (int i = 0; i < n; i++) {
            bs[i] = DIM_2.resize(bs[i], s);
        }
        return bs;
    }

    @Override
    public byte[][][][][] resize(byte[][][][][] bs, int s) {
        int n = bs.length;
        for (int i = 0; i < n; i++) {
            bs[i] = DIM_2.resize(bs[i], s);
        }
        return bs;
    }

    @Override
    public short[][][][] resize(short[][][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_2.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public short[][][][][] resize(short[][][][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_2.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public int[][][][] resize(int[][][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_2.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public int[][][][][] resize(int[][][][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_2.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public long[][][][] resize(long[][][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_2.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public long[][][][][] resize(long[][][][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_2.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public float[][][][] resize(float[][][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_2.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public float[][][][][] resize(float[][][][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_2.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public double[][][][] resize(double[][][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_2.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public double[][][][][] resize(double[][][][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_2.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public Complex[][][][] resize(Complex[][][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_2.resize(xs[i], s);
        }
        return xs;
    }

    /**
     * Rank-5 Complex case, the deepest handled here. Ranks 1 to 3 are not overridden, so they fall
     * to AbstractShapeResizer.
     */
    @Override
    public Complex[][][][][] resize(Complex[][][][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_2.resize(xs[i], s);
        }
        return xs;
    }
}
