package alvolio.ia.numeric;

import alvolio.ia.numeric.toolbox.AbstractArrayToArray;
import alvolio.ia.numeric.toolbox.AbstractArrayToDouble;

/**
 * Array of rank 3 of boolean elements. The constructor from a boolean[][][] keeps that array itself.
 */
public class Bool3d extends AbstractArray3dData implements BooleanArray {
    private static final long serialVersionUID = 1L;

    private boolean[][][] _data;

    public Bool3d() {
        this((boolean[][][]) null);
    }

    public Bool3d(boolean[][][] data) {
        _data = data == null ? new boolean[0][][] : data;
    }

    public boolean get(int i, int j, int k) {
        return _data[i][j][k];
    }

    public int[] getDimensions() {
        return new int[] {_data.length, _data.length == 0 ? 0 : _data[0].length, _data.length == 0 ? 0 : _data[0][0].length};
    }

    public boolean[][][] getArray() {
        return _data;
    }

    public ArrayData getCopy() {
        boolean[][][] copy = new boolean[_data.length][][];
        for (int i = 0; i < copy.length; i++) {
            copy[i] = ((Bool2d) new Bool2d(_data[i]).getCopy()).getArray();
        }
        return new Bool3d(copy);
    }

    public Number apply(AbstractArrayToDouble function) {
        return function.of(this);
    }

    public ArrayData perform(AbstractArrayToArray function) {
        return function.of(this);
    }

    int type() {
        return ArrayTypes.BOOLEAN;
    }
}
