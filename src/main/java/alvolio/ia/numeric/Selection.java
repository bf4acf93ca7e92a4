package alvolio.ia.numeric;

/**
 * A list of indices along one dimension, walked in the given order. Bounds are checked where the
 * selection is used.
 */
public final class Selection implements IndexIterator {
    private static final long serialVersionUID = 1L;

    private final int[] _indices;

    public Selection(int[] indices) {
        _indices = indices.clone();
    }

    public int rank() {
        return 1;
    }

    public int dim(int i) {
        if (i != 0) {
            throw new IndexOutOfBoundsException("A selection has no dimension " + i);
        }
        return _indices.length;
    }

    public int length() {
        return _indices.length;
    }

    public int[] indices(int d) {
        return _indices.clone();
    }

    /**
     * The selected indices as an array.
     */
    public Int1d toInt1d() {
        return new Int1d(_indices.clone());
    }
}
