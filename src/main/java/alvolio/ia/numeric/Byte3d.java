package alvolio.ia.numeric;

import alvolio.ia.numeric.toolbox.AbstractArrayToArray;
import alvolio.ia.numeric.toolbox.AbstractArrayToDouble;

/**
 * Array of rank 3 of byte elements. The constructor from a byte[][][] keeps that array itself; the
 * operators work in place on it and return this array.
 */
public class Byte3d extends AbstractNumeric3dData implements ByteArray {
    private static final long serialVersionUID = 1L;

    private static final Loop3d LOOP = new Loop3d();

    private byte[][][] _data;

    public Byte3d() {
        this((byte[][][]) null);
    }

    public Byte3d(byte[][][] data) {
        _data = data == null ? new byte[0][][] : data;
    }

    public Byte3d(int d0, int d1, int d2) {
        if (d0 <= 0 || d1 <= 0 || d2 <= 0) {
            throw new IllegalArgumentException("Dimensions must be positive");
        }
        _data = new byte[d0][d1][d2];
    }

    public Byte3d(Byte3d other) {
        this(other == null ? null : other.toArray());
    }

    public Byte3d(Short3d other) {
        this(other == null ? null : new byte[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]]);
        if (other != null) {
            Cast3d.cast(other.getArray(), _data);
        }
    }

    public Byte3d(Int3d other) {
        this(other == null ? null : new byte[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]]);
        if (other != null) {
            Cast3d.cast(other.getArray(), _data);
        }
    }

    public Byte3d(Long3d other) {
        this(other == null ? null : new byte[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]]);
        if (other != null) {
            Cast3d.cast(other.getArray(), _data);
        }
    }

    public Byte3d(Float3d other) {
        this(other == null ? null : new byte[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]]);
        if (other != null) {
            Cast3d.cast(other.getArray(), _data);
        }
    }

    public Byte3d(Double3d other) {
        this(other == null ? null : new byte[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]]);
        if (other != null) {
            Cast3d.cast(other.getArray(), _data);
        }
    }

    public Byte3d(Complex3d other) {
        this(other == null ? null : other.getReal());
    }

    public byte get(int i, int j, int k) {
        return _data[i][j][k];
    }

    public int[] getDimensions() {
        return new int[] {_data.length, _data.length == 0 ? 0 : _data[0].length, _data.length == 0 ? 0 : _data[0][0].length};
    }

    /**
     * The array itself, not a copy.
     */
    public byte[][][] getArray() {
        return _data;
    }

    /**
     * A copy of the elements.
     */
    public byte[][][] toArray() {
        byte[][][] copy = _data.clone();
        for (int i = 0; i < copy.length; i++) {
            copy[i] = new Byte2d(copy[i]).toArray();
        }
        return copy;
    }

    public Byte3d copy() {
        return new Byte3d(this);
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
        return ArrayTypes.BYTE;
    }

    AbstractNumeric3dData clone(Number protoType) {
        Byte3d array = new Byte3d(new byte[getDimensions()[0]][getDimensions()[1]][getDimensions()[2]]);
        return array.jythonSet(protoType);
    }

    private Byte3d jythonSet(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.SET, _data, value.byteValue(), dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonNegate() {
        int[] dims = getDimensions();
        LOOP.unary(Operators.NEGATE, _data, dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonAdd(AbstractNumeric3dData value) {
        byte[][][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.ADD, _data, other, dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonAdd(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.ADD, _data, value.byteValue(), dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonSub(AbstractNumeric3dData value) {
        byte[][][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.SUBTRACT, _data, other, dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonSub(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.SUBTRACT, _data, value.byteValue(), dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonMul(AbstractNumeric3dData value) {
        byte[][][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.MULTIPLY, _data, other, dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonMul(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.MULTIPLY, _data, value.byteValue(), dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonDiv(AbstractNumeric3dData value) {
        byte[][][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.DIVIDE, _data, other, dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonDiv(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.DIVIDE, _data, value.byteValue(), dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonPow(AbstractNumeric3dData value) {
        byte[][][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.POWER, _data, other, dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonPow(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.POWER, _data, value.byteValue(), dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonMod(AbstractNumeric3dData value) {
        byte[][][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.MODULO, _data, other, dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonMod(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.MODULO, _data, value.byteValue(), dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonAnd(AbstractNumeric3dData value) {
        byte[][][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.AND, _data, other, dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonAnd(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.AND, _data, value.byteValue(), dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonOr(AbstractNumeric3dData value) {
        byte[][][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.OR, _data, other, dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonOr(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.OR, _data, value.byteValue(), dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonXor(AbstractNumeric3dData value) {
        byte[][][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.XOR, _data, other, dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonXor(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.XOR, _data, value.byteValue(), dims[0], dims[1], dims[2]);
        return this;
    }

    // The elements of value, which must be a Byte3d of this array's shape.
    private byte[][][] sameShape(ArrayData value) {
        if (!Rectangular3d.INSTANCE.isSameShape(_data, ((Byte3d) value)._data)) {
            throw new IllegalArgumentException("The arrays differ in shape");
        }
        return ((Byte3d) value)._data;
    }

    Object jythonEq(AbstractNumeric3dData value) {
        byte[][][] other = sameShape(value);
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
        byte[][][] other = sameShape(value);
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
