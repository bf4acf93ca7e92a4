package alvolio.ia.numeric;

import alvolio.ia.numeric.toolbox.AbstractArrayToArray;
import alvolio.ia.numeric.toolbox.AbstractArrayToDouble;

/**
 * Array of rank 2 of boolean elements. The constructor from a boolean[][] keeps that array itself.
 */
public class Bool2d extends AbstractArray2dData implements BooleanArray {
    private static final long serialVersionUID = 1L;

    private boolean[][] _data;

    /**
     * Keeps data itself; null gives an empty array, and a ragged one throws
     * IllegalArgumentException.
     */
    public Bool2d(boolean[][] data) {
        _data = data == null ? new boolean[0][] : data;
        Rectangular2d.INSTANCE.checkIsRectangular(_data, 2);
    }

    /**
     * A copy with its own storage; null gives an empty array.
     */
    public Bool2d(Bool2d other) {
        this(other == null ? null : new boolean[other.getDimensions()[0]][other.getDimensions()[1]]);
        if (other != null) {
            Cast2d.cast(other._data, _data);
        }
    }

    public boolean get(int i, int j) {
        return _data[i][j];
    }

    /**
     * A new array holding a copy of row i.
     */
    public Bool1d get(int i) {
        return new Bool1d(_data[i].clone());
    }

    public int[] getDimensions() {
        return new int[] {_data.length, _data.length == 0 ? 0 : _data[0].length};
    }

    /**
     * The array itself, not a copy.
     */
    public boolean[][] getArray() {
        return _data;
    }

    public ArrayData getCopy() {
        return new Bool2d(this);
    }

    public Number apply(AbstractArrayToDouble function) {
        return function.of(this);
    }

    public ArrayData perform(AbstractArrayToArray function) {
        return function.of(this);
    }
}
