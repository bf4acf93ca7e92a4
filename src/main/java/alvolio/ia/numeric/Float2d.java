/*
 * Holds a rectangular grid of float values and implements the jython* arithmetic, bitwise and
 * comparison methods on it. Construction either keeps a given float[][], copies another Float2d
 * row by row, or allocates a zeroed grid of another array's shape and fills it through Cast2d.
 * Arithmetic and negation run the shared Loop2d over the held array and return this same object,
 * so every holder of that array sees the change, while and, or and xor work on a copy. Array
 * operands pass through sameShape, which demands a Float2d of matching shape. Comparisons build a
 * new Bool2d of the same shape and leave this grid untouched.
 */
package alvolio.ia.numeric;

import alvolio.ia.numeric.toolbox.AbstractArrayToArray;
import alvolio.ia.numeric.toolbox.AbstractArrayToDouble;

/**
 * Array of rank 2 of float elements. The constructor from a float[][] keeps that array itself; the
 * arithmetic operators work in place on it and return this array.
 */
public class Float2d extends AbstractOrdered2dData {
    private static final long serialVersionUID = 1L;

    private static final Loop2d LOOP = new Loop2d();

    /**
     * Rows of the grid, never null after construction; getDimensions reads the column count from
     * row 0 only, so all rows are expected to share that length.
     */
    private float[][] _data;

    public Float2d(float[][] data) {
        // A null argument becomes a grid with no rows, so getDimensions gives {0, 0} and every
        // loop over _data runs zero times.
        _data = data == null ? new float[0][] : data;
        Rectangular2d.INSTANCE.checkIsRectangular(_data, 2);
    }

    public Float2d(Byte2d other) {
        // The call to this(...) must come first, so the zeroed target is allocated inline from
        // other's shape; a 3x4 source gives new float[3][4], which Cast2d.cast then fills on the
        // next lines.
        this(other == null ? null : new float[other.getDimensions()[0]][other.getDimensions()[1]]);
        if (other != null) {
            Cast2d.cast(other.getArray(), _data);
        }
    }

    public Float2d(Short2d other) {
        this(other == null ? null : new float[other.getDimensions()[0]][other.getDimensions()[1]]);
        if (other != null) {
            Cast2d.cast(other.getArray(), _data);
        }
    }

    public Float2d(Int2d other) {
        this(other == null ? null : new float[other.getDimensions()[0]][other.getDimensions()[1]]);
        if (other != null) {
            Cast2d.cast(other.getArray(), _data);
        }
    }

    public Float2d(Long2d other) {
        this(other == null ? null : new float[other.getDimensions()[0]][other.getDimensions()[1]]);
        if (other != null) {
            Cast2d.cast(other.getArray(), _data);
        }
    }

    public Float2d(Float2d other) {
        // toArray copies each row, so the new instance shares no row with other, and in-place
        // operators on one leave the other unchanged.
        this(other == null ? null : other.toArray());
    }

    public Float2d(Double2d other) {
        this(other == null ? null : new float[other.getDimensions()[0]][other.getDimensions()[1]]);
        if (other != null) {
            Cast2d.cast(other.getArray(), _data);
        }
    }

    public Float2d(Complex2d other) {
        // Only the real part of other is kept; a null other gives an empty grid.
        this(other == null ? null : other.getReal());
    }

    public float get(int i, int j) {
        return _data[i][j];
    }

    public int[] getDimensions() {
        // The column count comes from row 0; with no rows there is no row 0 to read, so 0 is
        // reported instead. A 3x4 grid gives {3, 4}.
        return new int[] {_data.length, _data.length == 0 ? 0 : _data[0].length};
    }

    /**
     * The array itself, not a copy.
     */
    public float[][] getArray() {
        return _data;
    }

    /**
     * A copy of the elements.
     */
    public float[][] toArray() {
        // clone() on the outer array copies only the row references, so each row is cloned in the
        // loop; without that the copy and this array would share every row.
        float[][] copy = _data.clone();
        for (int i = 0; i < copy.length; i++) {
            copy[i] = copy[i].clone();
        }
        return copy;
    }

    public Float2d copy() {
        return new Float2d(this);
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

    AbstractNumeric2dData clone(Number protoType) {
        int[] dims = getDimensions();
        // Builds a new grid of this shape and applies Operators.SET with protoType's float value
        // to it, leaving this grid unchanged; for a 2x3 grid and 1.5 the SET runs with 1.5f over a
        // fresh 2x3 array.
        return new Float2d(new float[dims[0]][dims[1]]).binary(Operators.SET, protoType.floatValue());
    }

    Object jythonNegate() {
        int[] dims = getDimensions();
        // Negates in place and returns this, so the operand itself changes rather than a new array
        // being made.
        LOOP.unary(Operators.NEGATE, _data, dims[0], dims[1]);
        return this;
    }

    Object jythonAdd(AbstractNumeric2dData value) {
        return binary(Operators.ADD, value);
    }

    Object jythonAdd(Number value) {
        // floatValue() rounds the number to float before the operation: a Double 0.1 is applied as
        // 0.1f, and a Long above 2^24 may lose its low digits.
        return binary(Operators.ADD, value.floatValue());
    }

    Object jythonSub(AbstractNumeric2dData value) {
        return binary(Operators.SUBTRACT, value);
    }

    Object jythonSub(Number value) {
        return binary(Operators.SUBTRACT, value.floatValue());
    }

    Object jythonMul(AbstractNumeric2dData value) {
        return binary(Operators.MULTIPLY, value);
    }

    Object jythonMul(Number value) {
        return binary(Operators.MULTIPLY, value.floatValue());
    }

    Object jythonDiv(AbstractNumeric2dData value) {
        return binary(Operators.DIVIDE, value);
    }

    Object jythonDiv(Number value) {
        return binary(Operators.DIVIDE, value.floatValue());
    }

    Object jythonPow(AbstractNumeric2dData value) {
        return binary(Operators.POWER, value);
    }

    Object jythonPow(Number value) {
        return binary(Operators.POWER, value.floatValue());
    }

    Object jythonMod(AbstractNumeric2dData value) {
        return binary(Operators.MODULO, value);
    }

    Object jythonMod(Number value) {
        return binary(Operators.MODULO, value.floatValue());
    }

    /**
     * On a copy, as __and__ leaves this array unchanged; jythonOr and jythonXor too.
     */
    Object jythonAnd(AbstractNumeric2dData value) {
        return copy().binary(Operators.AND, value);
    }

    Object jythonAnd(Number value) {
        return copy().binary(Operators.AND, value.floatValue());
    }

    Object jythonOr(AbstractNumeric2dData value) {
        return copy().binary(Operators.OR, value);
    }

    Object jythonOr(Number value) {
        return copy().binary(Operators.OR, value.floatValue());
    }

    Object jythonXor(AbstractNumeric2dData value) {
        return copy().binary(Operators.XOR, value);
    }

    Object jythonXor(Number value) {
        return copy().binary(Operators.XOR, value.floatValue());
    }

    // Applies the operator in place with value and returns this array.
    private Float2d binary(BinaryOperator operator, float value) {
        int[] dims = getDimensions();
        LOOP.binary(operator, _data, value, dims[0], dims[1]);
        return this;
    }

    // Applies the operator in place with the elements of value and returns this array.
    private Float2d binary(BinaryOperator operator, ArrayData value) {
        // The shape is checked before the loop runs, so a mismatched operand throws before any
        // element of this array changes.
        float[][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(operator, _data, other, dims[0], dims[1]);
        return this;
    }

    // The elements of value, which must be a Float2d of this array's shape. Two empty arrays match.
    private float[][] sameShape(ArrayData value) {
        // The cast comes before the shape check, so an operand of another element type throws
        // ClassCastException rather than IllegalArgumentException, and a null operand throws
        // NullPointerException.
        float[][] other = ((Float2d) value)._data;
        // The shape comparison is skipped only when both getSize() calls return 0; otherwise
        // isSameShape decides, and a false result throws.
        if ((getSize() != 0 || value.getSize() != 0) && !Rectangular2d.INSTANCE.isSameShape(_data, other)) {
            throw new IllegalArgumentException("The arrays differ in shape");
        }
        return other;
    }

    Object jythonEq(AbstractNumeric2dData value) {
        float[][] other = sameShape(value);
        // The result is a new array, so a comparison never modifies this grid.
        boolean[][] result = new boolean[getDimensions()[0]][getDimensions()[1]];
        for (int i = 0; i < _data.length; i++) {
            for (int j = 0; j < _data[i].length; j++) {
                // Plain float ==, so a NaN element is never equal, not even to a NaN at the same
                // position of other.
                result[i][j] = _data[i][j] == other[i][j];
            }
        }
        return new Bool2d(result);
    }

    Object jythonEq(Number value) {
        // comparable gives a double, and each float element widens to double for ==; if it yields
        // 0.1, an element holding 0.1f does not match, because 0.1f widens to 0.10000000149011612.
        double other = ArrayTypes.comparable(value);
        boolean[][] result = new boolean[getDimensions()[0]][getDimensions()[1]];
        for (int i = 0; i < _data.length; i++) {
            for (int j = 0; j < _data[i].length; j++) {
                result[i][j] = _data[i][j] == other;
            }
        }
        return new Bool2d(result);
    }

    Object jythonNe(AbstractNumeric2dData value) {
        // jythonEq returns a new Bool2d that nothing else holds, so negating it in place cannot
        // affect any other array.
        return not((Bool2d) jythonEq(value));
    }

    Object jythonNe(Number value) {
        return not((Bool2d) jythonEq(value));
    }

    // Negates every element of the comparison result in place.
    private static Bool2d not(Bool2d result) {
        int[] dims = result.getDimensions();
        LOOP.unary(Operators.NOT, result.getArray(), dims[0], dims[1]);
        return result;
    }

    Object jythonLt(AbstractOrdered2dData value) {
        // The parameter is AbstractOrdered2dData, but sameShape casts it to Float2d, so only a
        // Float2d operand gets past that cast.
        float[][] other = sameShape(value);
        boolean[][] result = new boolean[getDimensions()[0]][getDimensions()[1]];
        for (int i = 0; i < _data.length; i++) {
            for (int j = 0; j < _data[i].length; j++) {
                // Any ordering test with a NaN on either side is false, so NaN positions read
                // false in the lt, le, gt and ge results alike.
                result[i][j] = _data[i][j] < other[i][j];
            }
        }
        return new Bool2d(result);
    }

    Object jythonLt(Number value) {
        double other = ArrayTypes.comparable(value);
        boolean[][] result = new boolean[getDimensions()[0]][getDimensions()[1]];
        for (int i = 0; i < _data.length; i++) {
            for (int j = 0; j < _data[i].length; j++) {
                result[i][j] = _data[i][j] < other;
            }
        }
        return new Bool2d(result);
    }

    Object jythonLe(AbstractOrdered2dData value) {
        float[][] other = sameShape(value);
        boolean[][] result = new boolean[getDimensions()[0]][getDimensions()[1]];
        for (int i = 0; i < _data.length; i++) {
            for (int j = 0; j < _data[i].length; j++) {
                result[i][j] = _data[i][j] <= other[i][j];
            }
        }
        return new Bool2d(result);
    }

    Object jythonLe(Number value) {
        double other = ArrayTypes.comparable(value);
        boolean[][] result = new boolean[getDimensions()[0]][getDimensions()[1]];
        for (int i = 0; i < _data.length; i++) {
            for (int j = 0; j < _data[i].length; j++) {
                // With a comparable value of 2.5, an element of 2.5f gives true here and in
                // jythonGe but false in jythonLt and jythonGt, since 2.5 is exact in float.
                result[i][j] = _data[i][j] <= other;
            }
        }
        return new Bool2d(result);
    }

    Object jythonGt(AbstractOrdered2dData value) {
        float[][] other = sameShape(value);
        boolean[][] result = new boolean[getDimensions()[0]][getDimensions()[1]];
        for (int i = 0; i < _data.length; i++) {
            for (int j = 0; j < _data[i].length; j++) {
                result[i][j] = _data[i][j] > other[i][j];
            }
        }
        return new Bool2d(result);
    }

    Object jythonGt(Number value) {
        double other = ArrayTypes.comparable(value);
        boolean[][] result = new boolean[getDimensions()[0]][getDimensions()[1]];
        for (int i = 0; i < _data.length; i++) {
            for (int j = 0; j < _data[i].length; j++) {
                result[i][j] = _data[i][j] > other;
            }
        }
        return new Bool2d(result);
    }

    Object jythonGe(AbstractOrdered2dData value) {
        float[][] other = sameShape(value);
        boolean[][] result = new boolean[getDimensions()[0]][getDimensions()[1]];
        for (int i = 0; i < _data.length; i++) {
            for (int j = 0; j < _data[i].length; j++) {
                result[i][j] = _data[i][j] >= other[i][j];
            }
        }
        return new Bool2d(result);
    }

    Object jythonGe(Number value) {
        double other = ArrayTypes.comparable(value);
        boolean[][] result = new boolean[getDimensions()[0]][getDimensions()[1]];
        for (int i = 0; i < _data.length; i++) {
            for (int j = 0; j < _data[i].length; j++) {
                result[i][j] = _data[i][j] >= other;
            }
        }
        return new Bool2d(result);
    }
}
