package alvolio.ia.numeric;

import alvolio.ia.numeric.toolbox.AbstractArrayToArray;
import alvolio.ia.numeric.toolbox.AbstractArrayToDouble;

/**
 * Array of rank 3 of float elements. The constructor from a float[][][] keeps that array itself; the
 * operators work in place on it and return this array.
 */
public class Float3d extends AbstractNumeric3dData {
    private static final long serialVersionUID = 1L;

    private static final Loop3d LOOP = new Loop3d();

    private float[][][] _data;

    public Float3d() {
        this((float[][][]) null);
    }

    public Float3d(float[][][] data) {
        _data = data == null ? new float[0][][] : data;
    }

    public Float3d(int d0, int d1, int d2) {
        if (d0 <= 0 || d1 <= 0 || d2 <= 0) {
            throw new IllegalArgumentException("Dimensions must be positive");
        }
        _data = new float[d0][d1][d2];
    }

    public Float3d(Byte3d other) {
        this(other == null ? null : new float[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]]);
        if (other != null) {
            Cast3d.cast(other.getArray(), _data);
        }
    }

    public Float3d(Short3d other) {
        this(other == null ? null : new float[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]]);
        if (other != null) {
            Cast3d.cast(other.getArray(), _data);
        }
    }

    public Float3d(Int3d other) {
        this(other == null ? null : new float[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]]);
        if (other != null) {
            Cast3d.cast(other.getArray(), _data);
        }
    }

    public Float3d(Long3d other) {
        this(other == null ? null : new float[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]]);
        if (other != null) {
            Cast3d.cast(other.getArray(), _data);
        }
    }

    public Float3d(Float3d other) {
        this(other == null ? null : other.toArray());
    }

    public Float3d(Double3d other) {
        this(other == null ? null : new float[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]]);
        if (other != null) {
            Cast3d.cast(other.getArray(), _data);
        }
    }

    public Float3d(Complex3d other) {
        this(other == null ? null : other.getReal());
    }

    public float get(int i, int j, int k) {
        return _data[i][j][k];
    }

    public int[] getDimensions() {
        return new int[] {_data.length, _data.length == 0 ? 0 : _data[0].length, _data.length == 0 ? 0 : _data[0][0].length};
    }

    /**
     * The array itself, not a copy.
     */
    public float[][][] getArray() {
        return _data;
    }

    /**
     * A copy of the elements.
     */
    public float[][][] toArray() {
        float[][][] copy = _data.clone();
        for (int i = 0; i < copy.length; i++) {
            copy[i] = new Float2d(copy[i]).toArray();
        }
        return copy;
    }

    public Float3d copy() {
        return new Float3d(this);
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
        return ArrayTypes.FLOAT;
    }

    AbstractNumeric3dData clone(Number protoType) {
        Float3d array = new Float3d(new float[getDimensions()[0]][getDimensions()[1]][getDimensions()[2]]);
        return array.jythonSet(protoType);
    }

    private Float3d jythonSet(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.SET, _data, value.floatValue(), dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonNegate() {
        int[] dims = getDimensions();
        LOOP.unary(Operators.NEGATE, _data, dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonAdd(AbstractNumeric3dData value) {
        float[][][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.ADD, _data, other, dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonAdd(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.ADD, _data, value.floatValue(), dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonSub(AbstractNumeric3dData value) {
        float[][][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.SUBTRACT, _data, other, dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonSub(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.SUBTRACT, _data, value.floatValue(), dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonMul(AbstractNumeric3dData value) {
        float[][][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.MULTIPLY, _data, other, dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonMul(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.MULTIPLY, _data, value.floatValue(), dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonDiv(AbstractNumeric3dData value) {
        float[][][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.DIVIDE, _data, other, dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonDiv(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.DIVIDE, _data, value.floatValue(), dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonPow(AbstractNumeric3dData value) {
        float[][][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.POWER, _data, other, dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonPow(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.POWER, _data, value.floatValue(), dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonMod(AbstractNumeric3dData value) {
        float[][][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.MODULO, _data, other, dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonMod(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.MODULO, _data, value.floatValue(), dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonAnd(AbstractNumeric3dData value) {
        float[][][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.AND, _data, other, dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonAnd(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.AND, _data, value.floatValue(), dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonOr(AbstractNumeric3dData value) {
        float[][][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.OR, _data, other, dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonOr(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.OR, _data, value.floatValue(), dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonXor(AbstractNumeric3dData value) {
        float[][][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.XOR, _data, other, dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonXor(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.XOR, _data, value.floatValue(), dims[0], dims[1], dims[2]);
        return this;
    }

    // The elements of value, which must be a Float3d of this array's shape.
    private float[][][] sameShape(ArrayData value) {
        if (!Rectangular3d.INSTANCE.isSameShape(_data, ((Float3d) value)._data)) {
            throw new IllegalArgumentException("The arrays differ in shape");
        }
        return ((Float3d) value)._data;
    }

    Object jythonEq(AbstractNumeric3dData value) {
        float[][][] other = sameShape(value);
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
        float[][][] other = sameShape(value);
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
