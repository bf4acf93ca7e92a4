package alvolio.ia.numeric;

import alvolio.ia.numeric.toolbox.AbstractArrayToArray;
import alvolio.ia.numeric.toolbox.AbstractArrayToDouble;

/**
 * Array of rank 2 of short elements. The constructor from a short[][] keeps that array itself; the
 * operators work in place on it and return this array.
 */
public class Short2d extends AbstractOrdered2dData implements ShortArray {
    private static final long serialVersionUID = 1L;

    private static final Loop2d LOOP = new Loop2d();

    private short[][] _data;

    public Short2d() {
        this((short[][]) null);
    }

    public Short2d(short[][] data) {
        _data = data == null ? new short[0][] : data;
    }

    public Short2d(int d0, int d1) {
        if (d0 <= 0 || d1 <= 0) {
            throw new IllegalArgumentException("Dimensions must be positive");
        }
        _data = new short[d0][d1];
    }

    public Short2d(Byte2d other) {
        this(other == null ? null : new short[other.getDimensions()[0]][other.getDimensions()[1]]);
        if (other != null) {
            Cast2d.cast(other.getArray(), _data);
        }
    }

    public Short2d(Short2d other) {
        this(other == null ? null : other.toArray());
    }

    public Short2d(Int2d other) {
        this(other == null ? null : new short[other.getDimensions()[0]][other.getDimensions()[1]]);
        if (other != null) {
            Cast2d.cast(other.getArray(), _data);
        }
    }

    public Short2d(Long2d other) {
        this(other == null ? null : new short[other.getDimensions()[0]][other.getDimensions()[1]]);
        if (other != null) {
            Cast2d.cast(other.getArray(), _data);
        }
    }

    public Short2d(Float2d other) {
        this(other == null ? null : new short[other.getDimensions()[0]][other.getDimensions()[1]]);
        if (other != null) {
            Cast2d.cast(other.getArray(), _data);
        }
    }

    public Short2d(Double2d other) {
        this(other == null ? null : new short[other.getDimensions()[0]][other.getDimensions()[1]]);
        if (other != null) {
            Cast2d.cast(other.getArray(), _data);
        }
    }

    public Short2d(Complex2d other) {
        this(other == null ? null : other.getReal());
    }

    public short get(int i, int j) {
        return _data[i][j];
    }

    public int[] getDimensions() {
        return new int[] {_data.length, _data.length == 0 ? 0 : _data[0].length};
    }

    /**
     * The array itself, not a copy.
     */
    public short[][] getArray() {
        return _data;
    }

    /**
     * A copy of the elements.
     */
    public short[][] toArray() {
        short[][] copy = _data.clone();
        for (int i = 0; i < copy.length; i++) {
            copy[i] = copy[i].clone();
        }
        return copy;
    }

    public Short2d copy() {
        return new Short2d(this);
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

    AbstractNumeric2dData clone(Number protoType) {
        Short2d array = new Short2d(new short[getDimensions()[0]][getDimensions()[1]]);
        return array.jythonSet(protoType);
    }

    private Short2d jythonSet(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.SET, _data, value.shortValue(), dims[0], dims[1]);
        return this;
    }

    Object jythonNegate() {
        int[] dims = getDimensions();
        LOOP.unary(Operators.NEGATE, _data, dims[0], dims[1]);
        return this;
    }

    Object jythonAdd(AbstractNumeric2dData value) {
        short[][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.ADD, _data, other, dims[0], dims[1]);
        return this;
    }

    Object jythonAdd(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.ADD, _data, value.shortValue(), dims[0], dims[1]);
        return this;
    }

    Object jythonSub(AbstractNumeric2dData value) {
        short[][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.SUBTRACT, _data, other, dims[0], dims[1]);
        return this;
    }

    Object jythonSub(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.SUBTRACT, _data, value.shortValue(), dims[0], dims[1]);
        return this;
    }

    Object jythonMul(AbstractNumeric2dData value) {
        short[][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.MULTIPLY, _data, other, dims[0], dims[1]);
        return this;
    }

    Object jythonMul(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.MULTIPLY, _data, value.shortValue(), dims[0], dims[1]);
        return this;
    }

    Object jythonDiv(AbstractNumeric2dData value) {
        short[][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.DIVIDE, _data, other, dims[0], dims[1]);
        return this;
    }

    Object jythonDiv(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.DIVIDE, _data, value.shortValue(), dims[0], dims[1]);
        return this;
    }

    Object jythonPow(AbstractNumeric2dData value) {
        short[][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.POWER, _data, other, dims[0], dims[1]);
        return this;
    }

    Object jythonPow(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.POWER, _data, value.shortValue(), dims[0], dims[1]);
        return this;
    }

    Object jythonMod(AbstractNumeric2dData value) {
        short[][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.MODULO, _data, other, dims[0], dims[1]);
        return this;
    }

    Object jythonMod(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.MODULO, _data, value.shortValue(), dims[0], dims[1]);
        return this;
    }

    Object jythonAnd(AbstractNumeric2dData value) {
        short[][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.AND, _data, other, dims[0], dims[1]);
        return this;
    }

    Object jythonAnd(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.AND, _data, value.shortValue(), dims[0], dims[1]);
        return this;
    }

    Object jythonOr(AbstractNumeric2dData value) {
        short[][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.OR, _data, other, dims[0], dims[1]);
        return this;
    }

    Object jythonOr(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.OR, _data, value.shortValue(), dims[0], dims[1]);
        return this;
    }

    Object jythonXor(AbstractNumeric2dData value) {
        short[][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.XOR, _data, other, dims[0], dims[1]);
        return this;
    }

    Object jythonXor(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.XOR, _data, value.shortValue(), dims[0], dims[1]);
        return this;
    }

    // The elements of value, which must be a Short2d of this array's shape.
    private short[][] sameShape(ArrayData value) {
        if (!Rectangular2d.INSTANCE.isSameShape(_data, ((Short2d) value)._data)) {
            throw new IllegalArgumentException("The arrays differ in shape");
        }
        return ((Short2d) value)._data;
    }

    Object jythonEq(AbstractNumeric2dData value) {
        short[][] other = sameShape(value);
        boolean[][] result = new boolean[getDimensions()[0]][getDimensions()[1]];
        for (int i = 0; i < _data.length; i++) {
            for (int j = 0; j < _data[i].length; j++) {
                result[i][j] = _data[i][j] == other[i][j];
            }
        }
        return new Bool2d(result);
    }

    Object jythonEq(Number value) {
        double other = value.doubleValue();
        boolean[][] result = new boolean[getDimensions()[0]][getDimensions()[1]];
        for (int i = 0; i < _data.length; i++) {
            for (int j = 0; j < _data[i].length; j++) {
                result[i][j] = _data[i][j] == other;
            }
        }
        return new Bool2d(result);
    }

    Object jythonNe(AbstractNumeric2dData value) {
        short[][] other = sameShape(value);
        boolean[][] result = new boolean[getDimensions()[0]][getDimensions()[1]];
        for (int i = 0; i < _data.length; i++) {
            for (int j = 0; j < _data[i].length; j++) {
                result[i][j] = _data[i][j] != other[i][j];
            }
        }
        return new Bool2d(result);
    }

    Object jythonNe(Number value) {
        double other = value.doubleValue();
        boolean[][] result = new boolean[getDimensions()[0]][getDimensions()[1]];
        for (int i = 0; i < _data.length; i++) {
            for (int j = 0; j < _data[i].length; j++) {
                result[i][j] = _data[i][j] != other;
            }
        }
        return new Bool2d(result);
    }

    Object jythonLt(AbstractOrdered2dData value) {
        short[][] other = sameShape(value);
        boolean[][] result = new boolean[getDimensions()[0]][getDimensions()[1]];
        for (int i = 0; i < _data.length; i++) {
            for (int j = 0; j < _data[i].length; j++) {
                result[i][j] = _data[i][j] < other[i][j];
            }
        }
        return new Bool2d(result);
    }

    Object jythonLt(Number value) {
        double other = value.doubleValue();
        boolean[][] result = new boolean[getDimensions()[0]][getDimensions()[1]];
        for (int i = 0; i < _data.length; i++) {
            for (int j = 0; j < _data[i].length; j++) {
                result[i][j] = _data[i][j] < other;
            }
        }
        return new Bool2d(result);
    }

    Object jythonLe(AbstractOrdered2dData value) {
        short[][] other = sameShape(value);
        boolean[][] result = new boolean[getDimensions()[0]][getDimensions()[1]];
        for (int i = 0; i < _data.length; i++) {
            for (int j = 0; j < _data[i].length; j++) {
                result[i][j] = _data[i][j] <= other[i][j];
            }
        }
        return new Bool2d(result);
    }

    Object jythonLe(Number value) {
        double other = value.doubleValue();
        boolean[][] result = new boolean[getDimensions()[0]][getDimensions()[1]];
        for (int i = 0; i < _data.length; i++) {
            for (int j = 0; j < _data[i].length; j++) {
                result[i][j] = _data[i][j] <= other;
            }
        }
        return new Bool2d(result);
    }

    Object jythonGt(AbstractOrdered2dData value) {
        short[][] other = sameShape(value);
        boolean[][] result = new boolean[getDimensions()[0]][getDimensions()[1]];
        for (int i = 0; i < _data.length; i++) {
            for (int j = 0; j < _data[i].length; j++) {
                result[i][j] = _data[i][j] > other[i][j];
            }
        }
        return new Bool2d(result);
    }

    Object jythonGt(Number value) {
        double other = value.doubleValue();
        boolean[][] result = new boolean[getDimensions()[0]][getDimensions()[1]];
        for (int i = 0; i < _data.length; i++) {
            for (int j = 0; j < _data[i].length; j++) {
                result[i][j] = _data[i][j] > other;
            }
        }
        return new Bool2d(result);
    }

    Object jythonGe(AbstractOrdered2dData value) {
        short[][] other = sameShape(value);
        boolean[][] result = new boolean[getDimensions()[0]][getDimensions()[1]];
        for (int i = 0; i < _data.length; i++) {
            for (int j = 0; j < _data[i].length; j++) {
                result[i][j] = _data[i][j] >= other[i][j];
            }
        }
        return new Bool2d(result);
    }

    Object jythonGe(Number value) {
        double other = value.doubleValue();
        boolean[][] result = new boolean[getDimensions()[0]][getDimensions()[1]];
        for (int i = 0; i < _data.length; i++) {
            for (int j = 0; j < _data[i].length; j++) {
                result[i][j] = _data[i][j] >= other;
            }
        }
        return new Bool2d(result);
    }
}
