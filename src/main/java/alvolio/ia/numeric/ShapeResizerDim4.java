/*
 * Handles only rank 5. Each of its nine overloads, one per element type, passes every outer
 * element (of rank 4) to ShapeResizerDim3.resize with the same s, so the work reaches
 * ShapeResizerDim0 through four nested loops. The array passed in is returned as is, with its
 * slots rewritten by the results.
 */
package alvolio.ia.numeric;

final class ShapeResizerDim4 extends AbstractShapeResizer {

    public static final ShapeResizerDim4 INSTANCE = new ShapeResizerDim4();

    /**
     * Reading ShapeResizerDim3.INSTANCE triggers that class's initialization if needed.
     */
    private static final ShapeResizerDim3 DIM_3 = ShapeResizerDim3.INSTANCE;

    private ShapeResizerDim4 () {
    }

    /**
     * For a String[2][2][2][2][k], the calls fan out to 2, 4 and 8 through the lower levels and
     * end as 16 calls to ShapeResizerDim0. A null xs throws NullPointerException at the length
     * read.
     */
    @Override
    public String[][][][][] resize(String[][][][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_3.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public boolean[][][][][] resize(boolean[][][][][] zs, int s) {
        int n = zs.length;
        for (int i = 0; i < n; i++) {
            zs[i] = DIM_3.resize(zs[i], s);
        }
        return zs;
    }

    @Override
    public byte[][][][][] resize(byte[][][][][] bs, int s) {
        int n = bs.length;
        for (int i = 0; i < n; i++) {
            bs[i] = DIM_3.resize(bs[i], s);
        }
        return bs;
    }

    @Override
    public short[][][][][] resize(short[][][][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_3.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public int[][][][][] resize(int[][][][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_3.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public long[][][][][] resize(long[][][][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_3.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public float[][][][][] resize(float[][][][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_3.resize(xs[i], s);
        }
        return xs;
    }

    @Override
    public double[][][][][] resize(double[][][][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_3.resize(xs[i], s);
        }
        return xs;
    }

    /**
     * Last overload. Ranks below 5 are not overridden here, so they fall to AbstractShapeResizer.
     */
    @Override
    public Complex[][][][][] resize(Complex[][][][][] xs, int s) {
        int n = xs.length;
        for (int i = 0; i < n; i++) {
            xs[i] = DIM_3.resize(xs[i], s);
        }
        return xs;
    }
}
