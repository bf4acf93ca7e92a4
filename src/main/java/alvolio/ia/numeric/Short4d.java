package alvolio.ia.numeric;

import alvolio.ia.numeric.toolbox.AbstractArrayToArray;
import alvolio.ia.numeric.toolbox.AbstractArrayToDouble;

import java.util.Arrays;

/**
 * Array of rank 4 of short elements. The constructor from a short[][][][] keeps that array itself; the
 * operators work in place on it and return this array.
 */
public class Short4d extends AbstractNumeric4dData implements ShortArray {
    private static final long serialVersionUID = 1L;

    private static final Loop4d LOOP = new Loop4d();

    private short[][][][] _data;

    public Short4d() {
        this((short[][][][]) null);
    }

    public Short4d(short[][][][] data) {
        _data = data == null ? new short[0][][][] : data;
    }

    public Short4d(int d0, int d1, int d2, int d3) {
        if (d0 <= 0 || d1 <= 0 || d2 <= 0 || d3 <= 0) {
            throw new IllegalArgumentException("Dimensions must be positive");
        }
        _data = new short[d0][d1][d2][d3];
    }

    public Short4d(Byte4d other) {
        this(other == null ? null : new short[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]][other.getDimensions()[3]]);
        if (other != null) {
            Cast4d.cast(other.getArray(), _data);
        }
    }

    public Short4d(Short4d other) {
        this(other == null ? null : other.toArray());
    }

    public Short4d(Int4d other) {
        this(other == null ? null : new short[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]][other.getDimensions()[3]]);
        if (other != null) {
            Cast4d.cast(other.getArray(), _data);
        }
    }

    public Short4d(Long4d other) {
        this(other == null ? null : new short[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]][other.getDimensions()[3]]);
        if (other != null) {
            Cast4d.cast(other.getArray(), _data);
        }
    }

    public Short4d(Float4d other) {
        this(other == null ? null : new short[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]][other.getDimensions()[3]]);
        if (other != null) {
            Cast4d.cast(other.getArray(), _data);
        }
    }

    public Short4d(Double4d other) {
        this(other == null ? null : new short[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]][other.getDimensions()[3]]);
        if (other != null) {
            Cast4d.cast(other.getArray(), _data);
        }
    }

    public Short4d(Complex4d other) {
        this(other == null ? null : other.getReal());
    }

    public short get(int i, int j, int k, int l) {
        return _data[i][j][k][l];
    }

    public int[] getDimensions() {
        return new int[] {_data.length, _data.length == 0 ? 0 : _data[0].length, _data.length == 0 ? 0 : _data[0][0].length, _data.length == 0 ? 0 : _data[0][0][0].length};
    }

    /**
     * The array itself, not a copy.
     */
    public short[][][][] getArray() {
        return _data;
    }

    /**
     * A copy of the elements.
     */
    public short[][][][] toArray() {
        short[][][][] copy = _data.clone();
        for (int i = 0; i < copy.length; i++) {
            copy[i] = new Short3d(copy[i]).toArray();
        }
        return copy;
    }

    public Short4d copy() {
        return new Short4d(this);
    }

    public ArrayData getCopy() {
        return copy();
    }

    public Number apply(AbstractArrayToDouble function) {
        return function.of(this);
    }

    public ArrayData perform(AbstractArrayToArray function) {
        return function.of(this);
    }

    int type() {
        return ArrayTypes.SHORT;
    }

    AbstractNumeric4dData clone(Number protoType) {
        Short4d array = new Short4d(new short[getDimensions()[0]][getDimensions()[1]][getDimensions()[2]][getDimensions()[3]]);
        return array.jythonSet(protoType);
    }

    private Short4d jythonSet(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.SET, _data, value.shortValue(), dims[0], dims[1], dims[2], dims[3]);
        return this;
    }

    Object jythonNegate() {
        int[] dims = getDimensions();
        LOOP.unary(Operators.NEGATE, _data, dims[0], dims[1], dims[2], dims[3]);
        return this;
    }

    Object jythonAdd(AbstractNumeric4dData value) {
        short[][][][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.ADD, _data, other, dims[0], dims[1], dims[2], dims[3]);
        return this;
    }

    Object jythonAdd(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.ADD, _data, value.shortValue(), dims[0], dims[1], dims[2], dims[3]);
        return this;
    }

    Object jythonSub(AbstractNumeric4dData value) {
        short[][][][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.SUBTRACT, _data, other, dims[0], dims[1], dims[2], dims[3]);
        return this;
    }

    Object jythonSub(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.SUBTRACT, _data, value.shortValue(), dims[0], dims[1], dims[2], dims[3]);
        return this;
    }

    Object jythonMul(AbstractNumeric4dData value) {
        short[][][][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.MULTIPLY, _data, other, dims[0], dims[1], dims[2], dims[3]);
        return this;
    }

    Object jythonMul(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.MULTIPLY, _data, value.shortValue(), dims[0], dims[1], dims[2], dims[3]);
        return this;
    }

    Object jythonDiv(AbstractNumeric4dData value) {
        short[][][][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.DIVIDE, _data, other, dims[0], dims[1], dims[2], dims[3]);
        return this;
    }

    Object jythonDiv(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.DIVIDE, _data, value.shortValue(), dims[0], dims[1], dims[2], dims[3]);
        return this;
    }

    Object jythonPow(AbstractNumeric4dData value) {
        short[][][][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.POWER, _data, other, dims[0], dims[1], dims[2], dims[3]);
        return this;
    }

    Object jythonPow(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.POWER, _data, value.shortValue(), dims[0], dims[1], dims[2], dims[3]);
        return this;
    }

    Object jythonMod(AbstractNumeric4dData value) {
        short[][][][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.MODULO, _data, other, dims[0], dims[1], dims[2], dims[3]);
        return this;
    }

    Object jythonMod(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.MODULO, _data, value.shortValue(), dims[0], dims[1], dims[2], dims[3]);
        return this;
    }

    Object jythonAnd(AbstractNumeric4dData value) {
        short[][][][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.AND, _data, other, dims[0], dims[1], dims[2], dims[3]);
        return this;
    }

    Object jythonAnd(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.AND, _data, value.shortValue(), dims[0], dims[1], dims[2], dims[3]);
        return this;
    }

    Object jythonOr(AbstractNumeric4dData value) {
        short[][][][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.OR, _data, other, dims[0], dims[1], dims[2], dims[3]);
        return this;
    }

    Object jythonOr(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.OR, _data, value.shortValue(), dims[0], dims[1], dims[2], dims[3]);
        return this;
    }

    Object jythonXor(AbstractNumeric4dData value) {
        short[][][][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.XOR, _data, other, dims[0], dims[1], dims[2], dims[3]);
        return this;
    }

    Object jythonXor(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.XOR, _data, value.shortValue(), dims[0], dims[1], dims[2], dims[3]);
        return this;
    }

    // The elements of value, which must be a Short4d of this array's shape.
    private short[][][][] sameShape(ArrayData value) {
        if (!Arrays.equals(getDimensions(), value.getDimensions())) {
            throw new IllegalArgumentException("The arrays differ in shape");
        }
        return ((Short4d) value)._data;
    }

    /**
     * Whether every element equals the one at the same position of value, compared with ==.
     */
    Object jythonEq(AbstractNumeric4dData value) {
        short[][][][] other = sameShape(value);
        for (int i = 0; i < _data.length; i++) {
            for (int j = 0; j < _data[i].length; j++) {
                for (int k = 0; k < _data[i][j].length; k++) {
                    for (int l = 0; l < _data[i][j][k].length; l++) {
                        if (_data[i][j][k][l] != other[i][j][k][l]) {
                            return Boolean.FALSE;
                        }
                    }
                }
            }
        }
        return Boolean.TRUE;
    }

    /**
     * Whether every element equals the number, compared with == as a double.
     */
    Object jythonEq(Number value) {
        double other = value.doubleValue();
        for (int i = 0; i < _data.length; i++) {
            for (int j = 0; j < _data[i].length; j++) {
                for (int k = 0; k < _data[i][j].length; k++) {
                    for (int l = 0; l < _data[i][j][k].length; l++) {
                        if (_data[i][j][k][l] != other) {
                            return Boolean.FALSE;
                        }
                    }
                }
            }
        }
        return Boolean.TRUE;
    }

    Object jythonNe(AbstractNumeric4dData value) {
        return Boolean.valueOf(!(Boolean) jythonEq(value));
    }

    Object jythonNe(Number value) {
        return Boolean.valueOf(!(Boolean) jythonEq(value));
    }
}
