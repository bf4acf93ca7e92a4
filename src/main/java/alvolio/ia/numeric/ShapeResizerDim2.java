/*
 * Works one axis deeper than ShapeResizerDim1: for an array of rank 3 to 5, each outer element
 * (itself of rank 2 to 4) goes to ShapeResizerDim1.resize with the same s. That class then walks
 * the element's rows and hands them to ShapeResizerDim0. The array passed in and the arrays one
 * level below it stay the same objects, and the argument is returned. There are 27 overloads,
 * three ranks for each of the nine element types, and ShapeResizerDim3 calls into this class
 * through INSTANCE.
 */
package alvolio.ia.numeric;

final class ShapeResizerDim2 extends AbstractShapeResizer {

    /**
     * The only instance, made through the private constructor below.
     */
    public static final ShapeResizerDim2 INSTANCE = new ShapeResizerDim2();

    /**
     * Reading ShapeResizerDim1.INSTANCE here triggers that class's initialization if it has not
     * yet run.
     */
    private static final ShapeResizerDim1 DIM_1 = ShapeResizerDim1.INSTANCE;

    private ShapeResizerDim2 () {
    }

    /**
     * Example: for a String array of shape 2 by 3 by k, this loop makes 2 calls to
     * ShapeResizerDim1, which together make 6 calls to ShapeResizerDim0, all with the same s.
     */
    @Override
    public String[][][] resize(String[][][] xs, int s) {
        // A null xs throws NullPointerException here before anything is touched. An empty xs skips
        // the loop and comes back as is.
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            // Every ShapeResizerDim1 overload returns its own argument, so this assignment writes
            // back the same element reference. It keeps the slot in step with the returned value
            // all the same.
            xs[i] = DIM_1.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public String[][][][] resize(String[][][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_1.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public String[][][][][] resize(String[][][][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_1.resize(xs[i], s);
        }
        return xs;
    }

    /**
     * Boolean version with the same loop. A failure inside a nested call leaves earlier elements
     * already processed and later ones untouched.
     */
    @Override
    public boolean[][][] resize(boolean[][][] zs, int s) {
        int n = zs.length;
        for (int i = 0; i < n; i++) {
            zs[i] = DIM_1.resize(zs[i], s);
        }
        return zs;
    }

    @Override
    public boolean[][][][] resize(boolean[][][][] zs, int s) {
        int n = zs.length;
        for (int i = 0; i < n; i++) {
            zs[i] = DIM_1.resize(zs[i], s);
        }
        return zs;
    }

    @Override
    public boolean[][][][][] resize(boolean[][][][][] zs, int s) {
        int n = zs.length;
        for (int i = 0; i < n; i++) {
            zs[i] = DIM_1.resize(zs[i], s);
        }
        return zs;
    }

    @Override
    public byte[][][] resize(byte[][][] bs, int s) {
        int n = bs.length;
        for (int i = 0; i < n; i++) {
            bs[i] = DIM_1.resize(bs[i], s);
        }
        return bs;
    }

    @Override
    public byte[][][][] resize(byte[][][][] bs, int s) {
        int n = bs.length;
        for (int i = 0; i < n; i++) {
            bs[i] = DIM_1.resize(bs[i], s);
        }
        return bs;
    }

    @Override
    public byte[][][][][] resize(byte[][][][][] bs, int s) {
        int n = bs.length;
        for (int i = 0; i < n; i++) {
            bs[i] = DIM_1.resize(bs[i], s);
        }
        return bs;
    }

    @Override
    public short[][][] resize(short[][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_1.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public short[][][][] resize(short[][][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_1.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public short[][][][][] resize(short[][][][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_1.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public int[][][] resize(int[][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_1.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public int[][][][] resize(int[][][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_1.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public int[][][][][] resize(int[][][][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_1.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public long[][][] resize(long[][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_1.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public long[][][][] resize(long[][][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_1.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public long[][][][][] resize(long[][][][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_1.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public float[][][] resize(float[][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_1.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public float[][][][] resize(float[][][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_1.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public float[][][][][] resize(float[][][][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_1.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public double[][][] resize(double[][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_1.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public double[][][][] resize(double[][][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_1.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public double[][][][][] resize(double[][][][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_1.resize(xs[i], s);
        }
        return xs;
    }

    /**
     * At these outer levels only array slots are reassigned, so Complex elements follow exactly
     * the same path as the primitive types.
     */
    @Override
    public Complex[][][] resize(Complex[][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_1.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public Complex[][][][] resize(Complex[][][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_1.resize(xs[i], s);
        }
        return xs;
    }

    /**
     * The deepest overload here, forwarding each rank-4 element to the matching rank-4 overload of
     * ShapeResizerDim1.
     */
    @Override
    public Complex[][][][][] resize(Complex[][][][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_1.resize(xs[i], s);
        }
        return xs;
    }
}
