package alvolio.ia.numeric;

import alvolio.ia.numeric.toolbox.AbstractArrayToArray;
import alvolio.ia.numeric.toolbox.AbstractArrayToDouble;

/**
 * Array of rank 2 of double elements. The constructor from a double[][] keeps that array itself; the
 * operators work in place on it and return this array.
 */
public class Double2d extends AbstractOrdered2dData implements DoubleArray {
    private static final long serialVersionUID = 1L;

    private static final Loop2d LOOP = new Loop2d();

    private double[][] _data;

    public Double2d() {
        this((double[][]) null);
    }

    public Double2d(double[][] data) {
        _data = data == null ? new double[0][] : data;
    }

    public Double2d(int d0, int d1) {
        if (d0 <= 0 || d1 <= 0) {
            throw new IllegalArgumentException("Dimensions must be positive");
        }
        _data = new double[d0][d1];
    }

    public Double2d(Byte2d other) {
        this(other == null ? null : new double[other.getDimensions()[0]][other.getDimensions()[1]]);
        if (other != null) {
            Cast2d.cast(other.getArray(), _data);
        }
    }

    public Double2d(Short2d other) {
        this(other == null ? null : new double[other.getDimensions()[0]][other.getDimensions()[1]]);
        if (other != null) {
            Cast2d.cast(other.getArray(), _data);
        }
    }

    public Double2d(Int2d other) {
        this(other == null ? null : new double[other.getDimensions()[0]][other.getDimensions()[1]]);
        if (other != null) {
            Cast2d.cast(other.getArray(), _data);
        }
    }

    public Double2d(Long2d other) {
        this(other == null ? null : new double[other.getDimensions()[0]][other.getDimensions()[1]]);
        if (other != null) {
            Cast2d.cast(other.getArray(), _data);
        }
    }

    public Double2d(Float2d other) {
        this(other == null ? null : new double[other.getDimensions()[0]][other.getDimensions()[1]]);
        if (other != null) {
            Cast2d.cast(other.getArray(), _data);
        }
    }

    public Double2d(Double2d other) {
        this(other == null ? null : other.toArray());
    }

    public Double2d(Complex2d other) {
        this(other == null ? null : other.getReal().getArray());
    }

    public double get(int i, int j) {
        return _data[i][j];
    }

    public int[] getDimensions() {
        return new int[] {_data.length, _data.length == 0 ? 0 : _data[0].length};
    }

    /**
     * The array itself, not a copy.
     */
    public double[][] getArray() {
        return _data;
    }

    /**
     * A copy of the elements.
     */
    public double[][] toArray() {
        double[][] copy = _data.clone();
        for (int i = 0; i < copy.length; i++) {
            copy[i] = copy[i].clone();
        }
        return copy;
    }

    public Double2d copy() {
        return new Double2d(this);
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
        return ArrayTypes.DOUBLE;
    }

    AbstractNumeric2dData clone(Number protoType) {
        Double2d array = new Double2d(new double[getDimensions()[0]][getDimensions()[1]]);
        return array.jythonSet(protoType);
    }

    private Double2d jythonSet(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.SET, _data, value.doubleValue(), dims[0], dims[1]);
        return this;
    }

    Object jythonNegate() {
        int[] dims = getDimensions();
        LOOP.unary(Operators.NEGATE, _data, dims[0], dims[1]);
        return this;
    }

    Object jythonAdd(AbstractNumeric2dData value) {
        double[][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.ADD, _data, other, dims[0], dims[1]);
        return this;
    }

    Object jythonAdd(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.ADD, _data, value.doubleValue(), dims[0], dims[1]);
        return this;
    }

    Object jythonSub(AbstractNumeric2dData value) {
        double[][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.SUBTRACT, _data, other, dims[0], dims[1]);
        return this;
    }

    Object jythonSub(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.SUBTRACT, _data, value.doubleValue(), dims[0], dims[1]);
        return this;
    }

    Object jythonMul(AbstractNumeric2dData value) {
        double[][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.MULTIPLY, _data, other, dims[0], dims[1]);
        return this;
    }

    Object jythonMul(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.MULTIPLY, _data, value.doubleValue(), dims[0], dims[1]);
        return this;
    }

    Object jythonDiv(AbstractNumeric2dData value) {
        double[][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.DIVIDE, _data, other, dims[0], dims[1]);
        return this;
    }

    Object jythonDiv(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.DIVIDE, _data, value.doubleValue(), dims[0], dims[1]);
        return this;
    }

    Object jythonPow(AbstractNumeric2dData value) {
        double[][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.POWER, _data, other, dims[0], dims[1]);
        return this;
    }

    Object jythonPow(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.POWER, _data, value.doubleValue(), dims[0], dims[1]);
        return this;
    }

    Object jythonMod(AbstractNumeric2dData value) {
        double[][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.MODULO, _data, other, dims[0], dims[1]);
        return this;
    }

    Object jythonMod(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.MODULO, _data, value.doubleValue(), dims[0], dims[1]);
        return this;
    }

    Object jythonAnd(AbstractNumeric2dData value) {
        double[][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.AND, _data, other, dims[0], dims[1]);
        return this;
    }

    Object jythonAnd(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.AND, _data, value.doubleValue(), dims[0], dims[1]);
        return this;
    }

    Object jythonOr(AbstractNumeric2dData value) {
        double[][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.OR, _data, other, dims[0], dims[1]);
        return this;
    }

    Object jythonOr(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.OR, _data, value.doubleValue(), dims[0], dims[1]);
        return this;
    }

    Object jythonXor(AbstractNumeric2dData value) {
        double[][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.XOR, _data, other, dims[0], dims[1]);
        return this;
    }

    Object jythonXor(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.XOR, _data, value.doubleValue(), dims[0], dims[1]);
        return this;
    }

    // The elements of value, which must be a Double2d of this array's shape.
    private double[][] sameShape(ArrayData value) {
        if (!Rectangular2d.INSTANCE.isSameShape(_data, ((Double2d) value)._data)) {
            throw new IllegalArgumentException("The arrays differ in shape");
        }
        return ((Double2d) value)._data;
    }

    Object jythonEq(AbstractNumeric2dData value) {
        double[][] other = sameShape(value);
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
        double[][] other = sameShape(value);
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
        double[][] other = sameShape(value);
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
        double[][] other = sameShape(value);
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
        double[][] other = sameShape(value);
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
        double[][] other = sameShape(value);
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
