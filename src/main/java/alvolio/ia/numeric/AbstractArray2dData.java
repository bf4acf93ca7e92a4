package alvolio.ia.numeric;

/**
 * The base of every array of rank 2.
 */
public abstract class AbstractArray2dData implements ArrayData {
    private static final long serialVersionUID = 1L;

    AbstractArray2dData() {
    }

    public final int getRank() {
        return 2;
    }

    public int getSize() {
        int size = 1;
        for (int dim : getDimensions()) {
            size *= dim;
        }
        return size;
    }

    /**
     * Extent of one dimension.
     */
    public int getDimension(int dim) {
        return getDimensions()[dim];
    }

    public final ArrayAs as() {
        return new ArrayAs(this);
    }

    public final ArrayTo to() {
        return new ArrayTo(this);
    }

    // The flat row-major indices of the cells the iterator walks, checked against this array: for
    // a slice iterator the cross product of its row and column indices, for any other iterator the
    // flat indices it lists.
    final int[] cells(IndexIterator it) {
        int[] dims = getDimensions();
        if (!(it instanceof Slice1dIndexIterator)) {
            int[] cells = it.indices(0);
            for (int cell : cells) {
                checkIndex(cell, dims[0] * dims[1]);
            }
            return cells;
        }
        int[] rows = it.indices(0);
        int[] cols = it.indices(1);
        for (int row : rows) {
            checkIndex(row, dims[0]);
        }
        for (int col : cols) {
            checkIndex(col, dims[1]);
        }
        int[] cells = new int[rows.length * cols.length];
        for (int r = 0; r < rows.length; r++) {
            for (int c = 0; c < cols.length; c++) {
                cells[r * cols.length + c] = rows[r] * dims[1] + cols[c];
            }
        }
        return cells;
    }

    // A flat index in -size .. size - 1 as 0 .. size - 1.
    final int flatIndex(int index) {
        int size = getSize();
        if (index < -size || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + " out of bounds for size " + size);
        }
        return index < 0 ? index + size : index;
    }

    static void checkIndex(int index, int extent) {
        if (index < 0 || index >= extent) {
            throw new IndexOutOfBoundsException("Index " + index + " out of bounds for extent " + extent);
        }
    }

    static void checkRange(Range range, int extent) {
        int length = range.length();
        if (length > 0 && (range.getStart() < 0 || range.getStart() + (length - 1) * range.getStep() >= extent)) {
            throw new IndexOutOfBoundsException("Range " + range.getStart() + ".." + range.getEnd() + " out of bounds for extent " + extent);
        }
    }

    static void checkLength(int length, int expected) {
        if (length != expected) {
            throw new IllegalArgumentException("Length " + length + " where " + expected + " is needed");
        }
    }

    // dim itself, when it is 0 or 1.
    static int checkDimension(int dim) {
        if (dim != 0 && dim != 1) {
            throw new IllegalArgumentException("No dimension " + dim + " in an array of rank 2");
        }
        return dim;
    }
}
