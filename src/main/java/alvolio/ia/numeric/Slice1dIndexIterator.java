package alvolio.ia.numeric;

/**
 * A block of an array: one iterator per dimension of the array, each checked against that
 * dimension's extent when the slice is built. A ScalarIndexIterator fixes its dimension, and the
 * block keeps one dimension for each other iterator: one here, two and three in the subclasses.
 */
public class Slice1dIndexIterator implements IndexIterator {
    private static final long serialVersionUID = 1L;

    private final IndexIterator[] _iterators;
    private final int[] _dims;

    public Slice1dIndexIterator(IndexIterator[] iterators, int[] dimensions) {
        this(iterators, dimensions, 1);
    }

    Slice1dIndexIterator(IndexIterator[] iterators, int[] dimensions, int rank) {
        if (iterators.length != dimensions.length) {
            throw new IllegalArgumentException("Expected " + dimensions.length + " iterators, got " + iterators.length);
        }
        _iterators = iterators.clone();
        _dims = new int[rank];
        int n = 0;
        for (int d = 0; d < iterators.length; d++) {
            for (int index : iterators[d].indices(0)) {
                if (index < 0 || index >= dimensions[d]) {
                    throw new IndexOutOfBoundsException("Index " + index + " out of bounds for dimension " + d + " of extent " + dimensions[d]);
                }
            }
            if (iterators[d].rank() > 0) {
                if (n == rank) {
                    throw new IllegalArgumentException("More than " + rank + " sliced dimensions");
                }
                _dims[n++] = iterators[d].length();
            }
        }
        if (n != rank) {
            throw new IllegalArgumentException("Expected " + rank + " sliced dimensions, got " + n);
        }
    }

    public int rank() {
        return _dims.length;
    }

    public int dim(int i) {
        return _dims[i];
    }

    public int length() {
        int length = 1;
        for (int dim : _dims) {
            length *= dim;
        }
        return length;
    }

    public int[] indices(int d) {
        return _iterators[d].indices(0);
    }
}
