package alvolio.ia.numeric;

import alvolio.ia.numeric.toolbox.AbstractArrayToArray;
import alvolio.ia.numeric.toolbox.AbstractArrayToDouble;

import java.util.Arrays;

/**
 * Array of rank 5 of double elements. The constructor from a double[][][][][] keeps that array itself; the
 * operators work in place on it and return this array.
 */
public class Double5d extends AbstractNumeric5dData implements DoubleArray {
    private static final long serialVersionUID = 1L;

    private static final Loop5d LOOP = new Loop5d();

    private double[][][][][] _data;

    public Double5d() {
        this((double[][][][][]) null);
    }

    public Double5d(double[][][][][] data) {
        _data = data == null ? new double[0][][][][] : data;
    }

    public Double5d(int d0, int d1, int d2, int d3, int d4) {
        if (d0 <= 0 || d1 <= 0 || d2 <= 0 || d3 <= 0 || d4 <= 0) {
            throw new IllegalArgumentException("Dimensions must be positive");
        }
        _data = new double[d0][d1][d2][d3][d4];
    }

    public Double5d(Byte5d other) {
        this(other == null ? null : new double[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]][other.getDimensions()[3]][other.getDimensions()[4]]);
        if (other != null) {
            Cast5d.cast(other.getArray(), _data);
        }
    }

    public Double5d(Short5d other) {
        this(other == null ? null : new double[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]][other.getDimensions()[3]][other.getDimensions()[4]]);
        if (other != null) {
            Cast5d.cast(other.getArray(), _data);
        }
    }

    public Double5d(Int5d other) {
        this(other == null ? null : new double[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]][other.getDimensions()[3]][other.getDimensions()[4]]);
        if (other != null) {
            Cast5d.cast(other.getArray(), _data);
        }
    }

    public Double5d(Long5d other) {
        this(other == null ? null : new double[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]][other.getDimensions()[3]][other.getDimensions()[4]]);
        if (other != null) {
            Cast5d.cast(other.getArray(), _data);
        }
    }

    public Double5d(Float5d other) {
        this(other == null ? null : new double[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]][other.getDimensions()[3]][other.getDimensions()[4]]);
        if (other != null) {
            Cast5d.cast(other.getArray(), _data);
        }
    }

    public Double5d(Double5d other) {
        this(other == null ? null : other.toArray());
    }

    public Double5d(Complex5d other) {
        this(other == null ? null : other.getReal().getArray());
    }

    public double get(int i, int j, int k, int l, int m) {
        return _data[i][j][k][l][m];
    }

    public int[] getDimensions() {
        return new int[] {_data.length, _data.length == 0 ? 0 : _data[0].length, _data.length == 0 ? 0 : _data[0][0].length, _data.length == 0 ? 0 : _data[0][0][0].length, _data.length == 0 ? 0 : _data[0][0][0][0].length};
    }

    /**
     * The array itself, not a copy.
     */
    public double[][][][][] getArray() {
        return _data;
    }

    /**
     * A copy of the elements.
     */
    public double[][][][][] toArray() {
        double[][][][][] copy = _data.clone();
        for (int i = 0; i < copy.length; i++) {
            copy[i] = new Double4d(copy[i]).toArray();
        }
        return copy;
    }

    public Double5d copy() {
        return new Double5d(this);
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

    AbstractNumeric5dData clone(Number protoType) {
        Double5d array = new Double5d(new double[getDimensions()[0]][getDimensions()[1]][getDimensions()[2]][getDimensions()[3]][getDimensions()[4]]);
        return array.jythonSet(protoType);
    }

    private Double5d jythonSet(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.SET, _data, value.doubleValue(), dims[0], dims[1], dims[2], dims[3], dims[4]);
        return this;
    }

    Object jythonNegate() {
        int[] dims = getDimensions();
        LOOP.unary(Operators.NEGATE, _data, dims[0], dims[1], dims[2], dims[3], dims[4]);
        return this;
    }

    Object jythonAdd(AbstractNumeric5dData value) {
        double[][][][][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.ADD, _data, other, dims[0], dims[1], dims[2], dims[3], dims[4]);
        return this;
    }

    Object jythonAdd(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.ADD, _data, value.doubleValue(), dims[0], dims[1], dims[2], dims[3], dims[4]);
        return this;
    }

    Object jythonSub(AbstractNumeric5dData value) {
        double[][][][][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.SUBTRACT, _data, other, dims[0], dims[1], dims[2], dims[3], dims[4]);
        return this;
    }

    Object jythonSub(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.SUBTRACT, _data, value.doubleValue(), dims[0], dims[1], dims[2], dims[3], dims[4]);
        return this;
    }

    Object jythonMul(AbstractNumeric5dData value) {
        double[][][][][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.MULTIPLY, _data, other, dims[0], dims[1], dims[2], dims[3], dims[4]);
        return this;
    }

    Object jythonMul(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.MULTIPLY, _data, value.doubleValue(), dims[0], dims[1], dims[2], dims[3], dims[4]);
        return this;
    }

    Object jythonDiv(AbstractNumeric5dData value) {
        double[][][][][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.DIVIDE, _data, other, dims[0], dims[1], dims[2], dims[3], dims[4]);
        return this;
    }

    Object jythonDiv(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.DIVIDE, _data, value.doubleValue(), dims[0], dims[1], dims[2], dims[3], dims[4]);
        return this;
    }

    Object jythonPow(AbstractNumeric5dData value) {
        double[][][][][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.POWER, _data, other, dims[0], dims[1], dims[2], dims[3], dims[4]);
        return this;
    }

    Object jythonPow(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.POWER, _data, value.doubleValue(), dims[0], dims[1], dims[2], dims[3], dims[4]);
        return this;
    }

    Object jythonMod(AbstractNumeric5dData value) {
        double[][][][][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.MODULO, _data, other, dims[0], dims[1], dims[2], dims[3], dims[4]);
        return this;
    }

    Object jythonMod(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.MODULO, _data, value.doubleValue(), dims[0], dims[1], dims[2], dims[3], dims[4]);
        return this;
    }

    Object jythonAnd(AbstractNumeric5dData value) {
        double[][][][][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.AND, _data, other, dims[0], dims[1], dims[2], dims[3], dims[4]);
        return this;
    }

    Object jythonAnd(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.AND, _data, value.doubleValue(), dims[0], dims[1], dims[2], dims[3], dims[4]);
        return this;
    }

    Object jythonOr(AbstractNumeric5dData value) {
        double[][][][][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.OR, _data, other, dims[0], dims[1], dims[2], dims[3], dims[4]);
        return this;
    }

    Object jythonOr(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.OR, _data, value.doubleValue(), dims[0], dims[1], dims[2], dims[3], dims[4]);
        return this;
    }

    Object jythonXor(AbstractNumeric5dData value) {
        double[][][][][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.XOR, _data, other, dims[0], dims[1], dims[2], dims[3], dims[4]);
        return this;
    }

    Object jythonXor(Number value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.XOR, _data, value.doubleValue(), dims[0], dims[1], dims[2], dims[3], dims[4]);
        return this;
    }

    // The elements of value, which must be a Double5d of this array's shape.
    private double[][][][][] sameShape(ArrayData value) {
        if (!Arrays.equals(getDimensions(), value.getDimensions())) {
            throw new IllegalArgumentException("The arrays differ in shape");
        }
        return ((Double5d) value)._data;
    }

    /**
     * Whether every element equals the one at the same position of value, compared with ==.
     */
    Object jythonEq(AbstractNumeric5dData value) {
        double[][][][][] other = sameShape(value);
        for (int i = 0; i < _data.length; i++) {
            for (int j = 0; j < _data[i].length; j++) {
                for (int k = 0; k < _data[i][j].length; k++) {
                    for (int l = 0; l < _data[i][j][k].length; l++) {
                        for (int m = 0; m < _data[i][j][k][l].length; m++) {
                            if (_data[i][j][k][l][m] != other[i][j][k][l][m]) {
                                return Boolean.FALSE;
                            }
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
                        for (int m = 0; m < _data[i][j][k][l].length; m++) {
                            if (_data[i][j][k][l][m] != other) {
                                return Boolean.FALSE;
                            }
                        }
                    }
                }
            }
        }
        return Boolean.TRUE;
    }

    Object jythonNe(AbstractNumeric5dData value) {
        return Boolean.valueOf(!(Boolean) jythonEq(value));
    }

    Object jythonNe(Number value) {
        return Boolean.valueOf(!(Boolean) jythonEq(value));
    }
}
