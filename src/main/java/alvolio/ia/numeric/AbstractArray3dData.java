package alvolio.ia.numeric;

import org.python.core.PySequence;

/**
 * The base of every array of rank 3.
 */
public abstract class AbstractArray3dData implements ArrayData {
    private static final long serialVersionUID = 1L;

    AbstractArray3dData() {
    }

    public final int getRank() {
        return 3;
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

    /**
     * Type code of the elements, an index of ArrayTypes.ARRAY_3D.
     */
    abstract int type();

    final int maxType(Number other) {
        return Math.max(type(), ArrayTypes.type(other));
    }

    final int maxType(AbstractArray3dData other) {
        return Math.max(type(), other.type());
    }

    /**
     * The number converted to this array's element type.
     */
    final Number implicit(Number other) {
        return ArrayTypes.implicit(other, type());
    }

    /**
     * This array if it has the type code already, else a converted copy.
     */
    final AbstractArray3dData asImplicit(int newType) {
        return newType == type() ? this : toImplicit(newType);
    }

    /**
     * A converted copy, even when the type code is this array's own.
     */
    final AbstractArray3dData toImplicit(int newType) {
        return (AbstractArray3dData) ArrayTypes.convert(this, newType);
    }

    final ArrayData asArrayData(PySequence other) {
        return ArrayTypes.asArrayData(other, 3);
    }

    // index, counted from the end when negative, checked against the size.
    final int flatIndex(int index) {
        int size = getSize();
        int n = index < 0 ? index + size : index;
        if (n < 0 || n >= size) {
            throw new IndexOutOfBoundsException("Index " + index + " out of bounds for size " + size);
        }
        return n;
    }

    // The indices the iterator walks along dimension dim, checked.
    final int[] indices(IndexIterator it, int dim) {
        int[] indices = it.indices(dim);
        int extent = getDimension(dim);
        for (int index : indices) {
            if (index < 0 || index >= extent) {
                throw new IndexOutOfBoundsException("Index " + index + " out of bounds for dimension " + dim
                        + " of extent " + extent);
            }
        }
        return indices;
    }

    // The indices the iterator walks along each dimension, checked: their cross product must hold
    // as many positions as the iterator walks, as for a slice iterator.
    final int[][] positions(IndexIterator it) {
        if (it == null) {
            throw new IllegalArgumentException("No index iterator");
        }
        int[][] positions = {indices(it, 0), indices(it, 1), indices(it, 2)};
        if (positions[0].length * positions[1].length * positions[2].length != it.length()) {
            throw new IllegalArgumentException("The iterator does not describe a block of this array");
        }
        return positions;
    }
}
