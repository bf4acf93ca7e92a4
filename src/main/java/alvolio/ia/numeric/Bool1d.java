package alvolio.ia.numeric;

import alvolio.ia.numeric.toolbox.AbstractArrayToArray;
import alvolio.ia.numeric.toolbox.AbstractArrayToDouble;

/**
 * Array of rank 1 of boolean elements. The constructor from a boolean[] keeps that array itself.
 */
public class Bool1d extends AbstractArray1dData implements BooleanArray {
    private static final long serialVersionUID = 1L;

    private boolean[] _data;

    public Bool1d() {
        this((boolean[]) null);
    }

    public Bool1d(boolean[] data) {
        _data = data == null ? new boolean[0] : data;
    }

    public boolean get(int i) {
        return _data[i];
    }

    public int getSize() {
        return _data.length;
    }

    public boolean[] getArray() {
        return _data;
    }

    public ArrayData getCopy() {
        return new Bool1d(_data.clone());
    }

    public Number apply(AbstractArrayToDouble function) {
        return function.of(this);
    }

    public ArrayData perform(AbstractArrayToArray function) {
        return function.of(this);
    }
}
