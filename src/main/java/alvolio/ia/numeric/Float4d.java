/*
 * Holds float values in four levels of nesting and implements the jython* arithmetic, bitwise and
 * equality methods on them. Construction keeps a given float[][][][], copies another Float4d down
 * to its innermost rows, or allocates a zeroed array of another array's shape and fills it through
 * Cast4d. Arithmetic and negation run the shared Loop4d over the held array and return this same
 * object, while and, or and xor work on a copy. Array operands pass through sameShape, which
 * compares dimension arrays before casting. Equality gives one Boolean for the whole array rather
 * than an element-wise result.
 */
package alvolio.ia.numeric;

import alvolio.ia.numeric.toolbox.AbstractArrayToArray;
import alvolio.ia.numeric.toolbox.AbstractArrayToDouble;

import java.util.Arrays;

/**
 * Array of rank 4 of float elements. The constructor from a float[][][][] keeps that array itself; the
 * arithmetic operators work in place on it and return this array.
 */
public class Float4d extends AbstractNumeric4dData {
    private static final long serialVersionUID = 1L;

    private static final Loop4d LOOP = new Loop4d();

    /**
     * Four levels of nesting; getDimensions takes every size from the first element at each level.
     */
    private float[][][][] _data;

    public Float4d(float[][][][] data) {
        // A null argument becomes an empty array with dimensions {0, 0, 0, 0}; any other array is
        // kept as given.
        _data = data == null ? new float[0][][][] : data;
    }

    public Float4d(Byte4d other) {
        // this(...) must come first, so the zeroed target of other's shape is built inline and
        // Cast4d fills it afterwards; a 2x3x4x5 source gives new float[2][3][4][5].
        this(other == null ? null : new float[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]][other.getDimensions()[3]]);
        if (other != null) {
            Cast4d.cast(other.getArray(), _data);
        }
    }

    public Float4d(Short4d other) {
        this(other == null ? null : new float[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]][other.getDimensions()[3]]);
        if (other != null) {
            Cast4d.cast(other.getArray(), _data);
        }
    }

    public Float4d(Int4d other) {
        this(other == null ? null : new float[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]][other.getDimensions()[3]]);
        if (other != null) {
            Cast4d.cast(other.getArray(), _data);
        }
    }

    public Float4d(Long4d other) {
        this(other == null ? null : new float[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]][other.getDimensions()[3]]);
        if (other != null) {
            Cast4d.cast(other.getArray(), _data);
        }
    }

    public Float4d(Float4d other) {
        // toArray copies down to the innermost rows, so the two instances share no element
        // storage.
        this(other == null ? null : other.toArray());
    }

    public Float4d(Double4d other) {
        this(other == null ? null : new float[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]][other.getDimensions()[3]]);
        if (other != null) {
            Cast4d.cast(other.getArray(), _data);
        }
    }

    public Float4d(Complex4d other) {
        this(other == null ? null : other.getReal());
    }

    public float get(int i, int j, int k, int l) {
        return _data[i][j][k][l];
    }

    public int[] getDimensions() {
        int d0 = _data.length;
        // Each size is read only when the previous one is non-zero, so an empty level ends the
        // chain: an outer length of 2 with empty blocks gives {2, 0, 0, 0}.
        int d1 = d0 == 0 ? 0 : _data[0].length;
        int d2 = d1 == 0 ? 0 : _data[0][0].length;
        int d3 = d2 == 0 ? 0 : _data[0][0][0].length;
        return new int[] {d0, d1, d2, d3};
    }

    /**
     * The array itself, not a copy.
     */
    public float[][][][] getArray() {
        return _data;
    }

    /**
     * A copy of the elements.
     */
    public float[][][][] toArray() {
        float[][][][] copy = _data.clone();
        for (int i = 0; i < copy.length; i++) {
            // Each block is wrapped in a Float3d, whose toArray copies it down to the innermost
            // rows; the wrapping also runs Float3d's rectangularity check on every block.
            copy[i] = new Float3d(copy[i]).toArray();
        }
        return copy;
    }

    public Float4d copy() {
        return new Float4d(this);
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

    AbstractNumeric4dData clone(Number protoType) {
        int[] dims = getDimensions();
        // A fresh array of this shape gets Operators.SET applied with protoType's float value;
        // this array is left unchanged.
        return new Float4d(new float[dims[0]][dims[1]][dims[2]][dims[3]]).binary(Operators.SET, protoType.floatValue());
    }

    Object jythonNegate() {
        int[] dims = getDimensions();
        // In place, returning this same object.
        LOOP.unary(Operators.NEGATE, _data, dims[0], dims[1], dims[2], dims[3]);
        return this;
    }

    Object jythonAdd(AbstractNumeric4dData value) {
        return binary(Operators.ADD, value);
    }

    Object jythonAdd(Number value) {
        // floatValue() rounds the number to float before the operation, so a Double 0.1 is applied
        // as 0.1f.
        return binary(Operators.ADD, value.floatValue());
    }

    Object jythonSub(AbstractNumeric4dData value) {
        return binary(Operators.SUBTRACT, value);
    }

    Object jythonSub(Number value) {
        return binary(Operators.SUBTRACT, value.floatValue());
    }

    Object jythonMul(AbstractNumeric4dData value) {
        return binary(Operators.MULTIPLY, value);
    }

    Object jythonMul(Number value) {
        return binary(Operators.MULTIPLY, value.floatValue());
    }

    Object jythonDiv(AbstractNumeric4dData value) {
        return binary(Operators.DIVIDE, value);
    }

    Object jythonDiv(Number value) {
        return binary(Operators.DIVIDE, value.floatValue());
    }

    Object jythonPow(AbstractNumeric4dData value) {
        return binary(Operators.POWER, value);
    }

    Object jythonPow(Number value) {
        return binary(Operators.POWER, value.floatValue());
    }

    Object jythonMod(AbstractNumeric4dData value) {
        return binary(Operators.MODULO, value);
    }

    Object jythonMod(Number value) {
        return binary(Operators.MODULO, value.floatValue());
    }

    /**
     * On a copy, as __and__ leaves this array unchanged; jythonOr and jythonXor too.
     */
    Object jythonAnd(AbstractNumeric4dData value) {
        return copy().binary(Operators.AND, value);
    }

    Object jythonAnd(Number value) {
        return copy().binary(Operators.AND, value.floatValue());
    }

    Object jythonOr(AbstractNumeric4dData value) {
        return copy().binary(Operators.OR, value);
    }

    Object jythonOr(Number value) {
        return copy().binary(Operators.OR, value.floatValue());
    }

    Object jythonXor(AbstractNumeric4dData value) {
        return copy().binary(Operators.XOR, value);
    }

    Object jythonXor(Number value) {
        return copy().binary(Operators.XOR, value.floatValue());
    }

    // Applies the operator in place with value and returns this array.
    private Float4d binary(BinaryOperator operator, float value) {
        int[] dims = getDimensions();
        LOOP.binary(operator, _data, value, dims[0], dims[1], dims[2], dims[3]);
        return this;
    }

    // Applies the operator in place with the elements of value and returns this array.
    private Float4d binary(BinaryOperator operator, ArrayData value) {
        // Checked before the loop, so a mismatched operand throws before any element changes.
        float[][][][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(operator, _data, other, dims[0], dims[1], dims[2], dims[3]);
        return this;
    }

    // The elements of value, which must be a Float4d of this array's shape.
    private float[][][][] sameShape(ArrayData value) {
        // Compares the dimension arrays, which any ArrayData supplies, before the cast: {2,3,4,5}
        // against {2,3,4,6} throws IllegalArgumentException, while a same-shaped operand of
        // another element type passes here and then fails the cast with ClassCastException. Empty
        // arrays match only when their dimension arrays are equal, so {0,0,0,0} against {2,0,0,0}
        // throws.
        if (!Arrays.equals(getDimensions(), value.getDimensions())) {
            throw new IllegalArgumentException("The arrays differ in shape");
        }
        return ((Float4d) value)._data;
    }

    /**
     * Whether every element equals the one at the same position of value, compared with ==.
     */
    Object jythonEq(AbstractNumeric4dData value) {
        // Stops at the first differing pair and returns FALSE; an array with no elements returns
        // TRUE.
        float[][][][] other = sameShape(value);
        for (int i = 0; i < _data.length; i++) {
            for (int j = 0; j < _data[i].length; j++) {
                for (int k = 0; k < _data[i][j].length; k++) {
                    for (int l = 0; l < _data[i][j][k].length; l++) {
                        // != on floats, so a NaN element always counts as a difference.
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
        // Elements widen to double; if comparable yields 0.1, an element of 0.1f counts as
        // different, since it widens to 0.10000000149011612. An empty array returns TRUE.
        double other = ArrayTypes.comparable(value);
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
        // Negates the whole-array answer, so TRUE means at least one element differs, not that all
        // do: two arrays equal except in one element give FALSE from jythonEq and TRUE here.
        return Boolean.valueOf(!(Boolean) jythonEq(value));
    }

    Object jythonNe(Number value) {
        return Boolean.valueOf(!(Boolean) jythonEq(value));
    }
}
