package alvolio.ia.numeric;

import alvolio.ia.numeric.toolbox.AbstractArrayToArray;
import alvolio.ia.numeric.toolbox.AbstractArrayToDouble;

/**
 * Array of rank 2 of boolean elements. The constructor from a boolean[][] keeps that array itself.
 */
public class Bool2d extends AbstractArray2dData implements BooleanArray {
    private static final long serialVersionUID = 1L;

    private boolean[][] _data;

    public Bool2d() {
        this((boolean[][]) null);
    }

    public Bool2d(boolean[][] data) {
        _data = data == null ? new boolean[0][] : data;
    }

    public boolean get(int i, int j) {
        return _data[i][j];
    }

    public int[] getDimensions() {
        return new int[] {_data.length, _data.length == 0 ? 0 : _data[0].length};
    }

    public boolean[][] getArray() {
        return _data;
    }

    public ArrayData getCopy() {
        boolean[][] copy = new boolean[_data.length][];
        for (int i = 0; i < copy.length; i++) {
            copy[i] = _data[i].clone();
        }
        return new Bool2d(copy);
    }

    public Number apply(AbstractArrayToDouble function) {
        return function.of(this);
    }

    public ArrayData perform(AbstractArrayToArray function) {
        return function.of(this);
    }
}
