package alvolio.ia.numeric;

import alvolio.ia.numeric.toolbox.AbstractArrayToArray;
import alvolio.ia.numeric.toolbox.AbstractArrayToDouble;

/**
 * Array of rank 3 of short elements. The constructor from a short[][][] keeps that array itself; the
 * operators work in place on it and return this array.
 */
public class Short3d extends AbstractNumeric3dData implements ShortArray {
    private static final long serialVersionUID = 1L;

    private static final Loop3d LOOP = new Loop3d();

    private short[][][] _data;

    public Short3d() {
        this((short[][][]) null);
    }

    public Short3d(short[][][] data) {
        _data = data == null ? new short[0][][] : data;
    }

    public Short3d(int d0, int d1, int d2) {
        if (d0 <= 0 || d1 <= 0 || d2 <= 0) {
            throw new IllegalArgumentException("Dimensions must be positive");
        }
        _data = new short[d0][d1][d2];
    }

    public Short3d(Byte3d other) {
        this(other == null ? null : new short[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]]);
        if (other != null) {
            Cast3d.cast(other.getArray(), _data);
        }
    }

    public Short3d(Short3d other) {
        this(other == null ? null : other.toArray());
    }

    public Short3d(Int3d other) {
        this(other == null ? null : new short[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]]);
        if (other != null) {
            Cast3d.cast(other.getArray(), _data);
        }
    }

    public Short3d(Long3d other) {
        this(other == null ? null : new short[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]]);
        if (other != null) {
            Cast3d.cast(other.getArray(), _data);
        }
    }

    public Short3d(Float3d other) {
        this(other == null ? null : new short[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]]);
        if (other != null) {
            Cast3d.cast(other.getArray(), _data);
        }
    }

    public Short3d(Double3d other) {
        this(other == null ? null : new short[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]]);
        if (other != null) {
            Cast3d.cast(other.getArray(), _data);
        }
    }

    public Short3d(Complex3d other) {
        this(other == null ? null : other.getReal());
    }

    public short get(int i, int j, int k) {
        return _data[i][j][k];
    }

    public int[] getDimensions() {
        return new int[] {_data.length, _data.length == 0 ? 0 : _data[0].length, _data.length == 0 ? 0 : _data[0][0].length};
    }

    /**
     * The array itself, not a copy.
     */
    public short[][][] getArray() {
        return _data;
    }

    /**
     * A copy of the elements.
     */
    public short[][][] toArray() {
        short[][][] copy = _data.clone();
        for (int i = 0; i < copy.length; i++) {
            copy[i] = new Short2d(copy[i]).toArray();
        }
        return copy;
    }

    public Short3d copy() {
        return new Short3d(this);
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

    AbstractNumeric3dData clone(Number protoType) {
        Short3d array = new Short3d(new short[getDimensions()[0]][getDimensions()[1]][getDimensions()[2]]);
        return array.jythonSet(protoType);
    }

    private Short3d jythonSet(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.SET, _data, value.shortValue(), dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonNegate() {
        int[] dims = getDimensions();
        LOOP.unary(Operators.NEGATE, _data, dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonAdd(AbstractNumeric3dData value) {
        short[][][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.ADD, _data, other, dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonAdd(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.ADD, _data, value.shortValue(), dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonSub(AbstractNumeric3dData value) {
        short[][][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.SUBTRACT, _data, other, dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonSub(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.SUBTRACT, _data, value.shortValue(), dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonMul(AbstractNumeric3dData value) {
        short[][][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.MULTIPLY, _data, other, dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonMul(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.MULTIPLY, _data, value.shortValue(), dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonDiv(AbstractNumeric3dData value) {
        short[][][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.DIVIDE, _data, other, dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonDiv(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.DIVIDE, _data, value.shortValue(), dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonPow(AbstractNumeric3dData value) {
        short[][][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.POWER, _data, other, dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonPow(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.POWER, _data, value.shortValue(), dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonMod(AbstractNumeric3dData value) {
        short[][][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.MODULO, _data, other, dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonMod(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.MODULO, _data, value.shortValue(), dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonAnd(AbstractNumeric3dData value) {
        short[][][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.AND, _data, other, dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonAnd(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.AND, _data, value.shortValue(), dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonOr(AbstractNumeric3dData value) {
        short[][][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.OR, _data, other, dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonOr(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.OR, _data, value.shortValue(), dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonXor(AbstractNumeric3dData value) {
        short[][][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.XOR, _data, other, dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonXor(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.XOR, _data, value.shortValue(), dims[0], dims[1], dims[2]);
        return this;
    }

    // The elements of value, which must be a Short3d of this array's shape.
    private short[][][] sameShape(ArrayData value) {
        if (!Rectangular3d.INSTANCE.isSameShape(_data, ((Short3d) value)._data)) {
            throw new IllegalArgumentException("The arrays differ in shape");
        }
        return ((Short3d) value)._data;
    }

    Object jythonEq(AbstractNumeric3dData value) {
        short[][][] other = sameShape(value);
        boolean[][][] result = new boolean[getDimensions()[0]][getDimensions()[1]][getDimensions()[2]];
        for (int i = 0; i < _data.length; i++) {
            for (int j = 0; j < _data[i].length; j++) {
                for (int k = 0; k < _data[i][j].length; k++) {
                    result[i][j][k] = _data[i][j][k] == other[i][j][k];
                }
            }
        }
        return new Bool3d(result);
    }

    Object jythonEq(Number value) {
        double other = value.doubleValue();
        boolean[][][] result = new boolean[getDimensions()[0]][getDimensions()[1]][getDimensions()[2]];
        for (int i = 0; i < _data.length; i++) {
            for (int j = 0; j < _data[i].length; j++) {
                for (int k = 0; k < _data[i][j].length; k++) {
                    result[i][j][k] = _data[i][j][k] == other;
                }
            }
        }
        return new Bool3d(result);
    }

    Object jythonNe(AbstractNumeric3dData value) {
        short[][][] other = sameShape(value);
        boolean[][][] result = new boolean[getDimensions()[0]][getDimensions()[1]][getDimensions()[2]];
        for (int i = 0; i < _data.length; i++) {
            for (int j = 0; j < _data[i].length; j++) {
                for (int k = 0; k < _data[i][j].length; k++) {
                    result[i][j][k] = _data[i][j][k] != other[i][j][k];
                }
            }
        }
        return new Bool3d(result);
    }

    Object jythonNe(Number value) {
        double other = value.doubleValue();
        boolean[][][] result = new boolean[getDimensions()[0]][getDimensions()[1]][getDimensions()[2]];
        for (int i = 0; i < _data.length; i++) {
            for (int j = 0; j < _data[i].length; j++) {
                for (int k = 0; k < _data[i][j].length; k++) {
                    result[i][j][k] = _data[i][j][k] != other;
                }
            }
        }
        return new Bool3d(result);
    }
}
