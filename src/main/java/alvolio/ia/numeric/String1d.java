package alvolio.ia.numeric;

import alvolio.ia.numeric.toolbox.AbstractArrayToArray;
import alvolio.ia.numeric.toolbox.AbstractArrayToDouble;

/**
 * Array of rank 1 of String elements. The constructor from a String[] keeps that array itself.
 */
public class String1d extends AbstractArray1dData implements StringArray {
    private static final long serialVersionUID = 1L;

    private String[] _data;

    public String1d() {
        this((String[]) null);
    }

    public String1d(String[] data) {
        _data = data == null ? new String[0] : data;
    }

    public String get(int i) {
        return _data[i];
    }

    public int getSize() {
        return _data.length;
    }

    public String[] getArray() {
        return _data;
    }

    public ArrayData getCopy() {
        return new String1d(_data.clone());
    }

    public Number apply(AbstractArrayToDouble function) {
        return function.of(this);
    }

    public ArrayData perform(AbstractArrayToArray function) {
        return function.of(this);
    }
}
