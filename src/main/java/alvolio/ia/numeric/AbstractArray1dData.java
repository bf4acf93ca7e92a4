package alvolio.ia.numeric;

/**
 * The base of every array of rank 1.
 */
public abstract class AbstractArray1dData implements ArrayData {
    private static final long serialVersionUID = 1L;

    AbstractArray1dData() {
    }

    public final int getRank() {
        return 1;
    }

    public final int[] getDimensions() {
        return new int[] {getSize()};
    }

    public final ArrayAs as() {
        return new ArrayAs(this);
    }

    public final ArrayTo to() {
        return new ArrayTo(this);
    }

    /**
     * i, or i + size for a negative i; out of -size to size - 1 throws.
     */
    final int index(int i) {
        int size = getSize();
        int j = i < 0 ? i + size : i;
        if (j < 0 || j >= size) {
            throw new IndexOutOfBoundsException("Index " + i + " out of bounds for size " + size);
        }
        return j;
    }

    /**
     * The positions a rank 1 iterator walks, each checked against the size.
     */
    final int[] positions(IndexIterator it) {
        if (it.rank() != 1) {
            throw new IllegalArgumentException("Expected an iterator of rank 1, got " + it.rank());
        }
        int[] indices = it.indices(0);
        int size = getSize();
        for (int i : indices) {
            if (i < 0 || i >= size) {
                throw new IndexOutOfBoundsException("Index " + i + " out of bounds for size " + size);
            }
        }
        return indices;
    }

    /**
     * Throws unless the iterator walks one position for each element of other.
     */
    static void sameLength(IndexIterator it, ArrayData other) {
        if (it.length() != other.getSize()) {
            throw new IllegalArgumentException(it.length() + " positions for " + other.getSize()
                    + " elements");
        }
    }
}
