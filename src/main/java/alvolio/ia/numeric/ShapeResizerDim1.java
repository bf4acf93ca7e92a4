/*
 * Walks the outermost axis of an array of rank 2 to 5 and passes each element, one rank lower, to
 * ShapeResizerDim0.resize with the same size s. Whatever that call returns is stored back into the
 * same slot. The outer array itself is never reallocated: its length stays as given, and the
 * reference passed in is the one returned, so callers see the change through any alias they hold.
 * There are 36 overloads, one for each pairing of element type (String, boolean, byte, short, int,
 * long, float, double, Complex) and rank. ShapeResizerDim2 calls into this class on each of its
 * own elements.
 */
package alvolio.ia.numeric;

final class ShapeResizerDim1 extends AbstractShapeResizer {

    /**
     * The single shared instance. The private constructor stops any other from being made, and
     * ShapeResizerDim2 caches this reference in its own static field.
     */
    public static final ShapeResizerDim1 INSTANCE = new ShapeResizerDim1();

    /**
     * Set once at class initialization and read only inside the resize bodies, so every call
     * reaches the same ShapeResizerDim0 object.
     */
    private static final ShapeResizerDim0 DIM_0 = ShapeResizerDim0.INSTANCE;

    /**
     * Empty and reads no field, so creating INSTANCE before DIM_0 is assigned on the next static
     * line leaves the new object with nothing half-set.
     */
    private ShapeResizerDim1 () {
    }

    /**
     * Rank-2 String case: each row xs[i] is a String[] passed to ShapeResizerDim0. For an xs of
     * length 3 the loop makes exactly 3 calls, each with the same s. A zero-length xs makes none
     * and is returned untouched.
     */
    @Override
    public String[][] resize(String[][] xs, int s) {
        // The length is read before any work, so a null xs throws NullPointerException here with
        // no slot changed. Only elements are reassigned, so n stays valid for the whole loop.
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            // Assigning the result back is what makes the change stick. If the callee returns a
            // new array, the old one drops out of this slot. If the call throws at index i, slots
            // 0 to i-1 already hold new results and the rest keep their old ones.
            xs[i] = DIM_0.resize(xs[i], s);
        }
        // This is the argument reference itself, so the return value and xs are the same object
        // for the caller.
        return xs;
    }

    @Override
    public String[][][] resize(String[][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_0.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public String[][][][] resize(String[][][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_0.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public String[][][][][] resize(String[][][][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_0.resize(xs[i], s);
        }
        return xs;
    }

    /**
     * Same per-row delegation for booleans. Each slot is handled on its own, so a row object
     * shared by two indices is passed to ShapeResizerDim0 twice.
     */
    @Override
    public boolean[][] resize(boolean[][] zs, int s) {
        int n = zs.length;
        for (int i = 0; i < n; i++) {
            zs[i] = DIM_0.resize(zs[i], s);
        }
        return zs;
    }

    @Override
    public boolean[][][] resize(boolean[][][] zs, int s) {
        int n = zs.length;
        for (int i = 0; i < n; i++) {
            zs[i] = DIM_0.resize(zs[i], s);
        }
        return zs;
    }

    @Override
    public boolean[][][][] resize(boolean[][][][] zs, int s) {
        int n = zs.length;
        for (int i = 0; i < n; i++) {
            zs[i] = DIM_0.resize(zs[i], s);
        }
        return zs;
    }

    @Override
    public boolean[][][][][] resize(boolean[][][][][] zs, int s) {
        int n = zs.length;
        for (int i = 0; i < n; i++) {
            zs[i] = DIM_0.resize(zs[i], s);
        }
        return zs;
    }

    @Override
    public byte[][] resize(byte[][] bs, int s) {
        int n = bs.length;
        for (int i = 0; i < n; i++) {
            bs[i] = DIM_0.resize(bs[i], s);
        }
        return bs;
    }

    @Override
    public byte[][][] resize(byte[][][] bs, int s) {
        int n = bs.length;
        for (int i = 0; i < n; i++) {
            bs[i] = DIM_0.resize(bs[i], s);
        }
        return bs;
    }

    @Override
    public byte[][][][] resize(byte[][][][] bs, int s) {
        int n = bs.length;
        for (int i = 0; i < n; i++) {
            bs[i] = DIM_0.resize(bs[i], s);
        }
        return bs;
    }

    @Override
    public byte[][][][][] resize(byte[][][][][] bs, int s) {
        int n = bs.length;
        for (int i = 0; i < n; i++) {
            bs[i] = DIM_0.resize(bs[i], s);
        }
        return bs;
    }

    @Override
    public short[][] resize(short[][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_0.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public short[][][] resize(short[][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_0.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public short[][][][] resize(short[][][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_0.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public short[][][][][] resize(short[][][][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_0.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public int[][] resize(int[][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_0.resize(xs[i], s);
        }
        return xs;
    }

    /**
     * Example: for an int[3][4][5], the loop runs for i = 0, 1 and 2, and each call receives an
     * int[4][5]. The outer length stays 3 whatever comes back.
     */
    @Override
    public int[][][] resize(int[][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_0.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public int[][][][] resize(int[][][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_0.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public int[][][][][] resize(int[][][][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_0.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public long[][] resize(long[][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_0.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public long[][][] resize(long[][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_0.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public long[][][][] resize(long[][][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_0.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public long[][][][][] resize(long[][][][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_0.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public float[][] resize(float[][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_0.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public float[][][] resize(float[][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_0.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public float[][][][] resize(float[][][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_0.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public float[][][][][] resize(float[][][][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_0.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public double[][] resize(double[][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_0.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public double[][][] resize(double[][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_0.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public double[][][][] resize(double[][][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_0.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public double[][][][][] resize(double[][][][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_0.resize(xs[i], s);
        }
        return xs;
    }

    /**
     * Complex rows hold object references, and only the row slots are replaced here. What happens
     * to the Complex objects inside is decided by ShapeResizerDim0.
     */
    @Override
    public Complex[][] resize(Complex[][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_0.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public Complex[][][] resize(Complex[][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_0.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public Complex[][][][] resize(Complex[][][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_0.resize(xs[i], s);
        }
        return xs;
    }

    /**
     * This is the highest rank handled here. Ranks below 2 are not overridden in this class, so
     * those calls use AbstractShapeResizer's version.
     */
    @Override
    public Complex[][][][][] resize(Complex[][][][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_0.resize(xs[i], s);
        }
        return xs;
    }
}
