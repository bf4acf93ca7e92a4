package alvolio.ia.numeric;

/**
 * A single index. In a slice it fixes its dimension, which the result then drops.
 */
public final class ScalarIndexIterator implements IndexIterator {
    private static final long serialVersionUID = 1L;

    private final int _index;

    public ScalarIndexIterator(int index) {
        _index = index;
    }

    public int rank() {
        return 0;
    }

    public int dim(int i) {
        throw new IndexOutOfBoundsException("A scalar index has no dimension " + i);
    }

    public int length() {
        return 1;
    }

    public int[] indices(int d) {
        return new int[] {_index};
    }
}
