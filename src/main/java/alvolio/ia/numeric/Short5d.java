/*
 * Holds a rank-5 short array and implements Jython-facing arithmetic, bitwise and equality
 * operators on it. Every constructor ends in the short[][][][][] one, which turns null into an
 * empty array and keeps any other array as given. Conversions from other element types allocate a
 * zeroed array of the source's shape for Cast5d to fill. Arithmetic and negation change _data in
 * place through the shared Loop5d and return this, whereas And, Or and Xor run on a copy from
 * copy(). Array operands must be Short5d objects with equal getDimensions, and equality yields a
 * single Boolean for the whole array.
 */
package alvolio.ia.numeric;

import alvolio.ia.numeric.toolbox.AbstractArrayToArray;
import alvolio.ia.numeric.toolbox.AbstractArrayToDouble;

import java.util.Arrays;

/**
 * Array of rank 5 of short elements. The constructor from a short[][][][][] keeps that array itself; the
 * arithmetic operators work in place on it and return this array.
 */
public class Short5d extends AbstractNumeric5dData implements ShortArray {
    private static final long serialVersionUID = 1L;

    /**
     * One Loop5d instance shared by every Short5d; each call passes it the target array and its
     * five extents.
     */
    private static final Loop5d LOOP = new Loop5d();

    /**
     * Never null after construction; getArray returns this same reference, so writes through it
     * change this array.
     */
    private short[][][][][] _data;

    public Short5d(short[][][][][] data) {
        // Null becomes an empty array, giving getDimensions {0, 0, 0, 0, 0}; the shape is read
        // later from the first sub-array at each level.
        _data = data == null ? new short[0][][][][] : data;
    }

    public Short5d(Byte5d other) {
        // The zeroed target takes the source's five extents; with null it is empty and the cast at
        // 556 is skipped.
        this(other == null ? null : new short[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]][other.getDimensions()[3]][other.getDimensions()[4]]);
        if (other != null) {
            Cast5d.cast(other.getArray(), _data);
        }
    }

    public Short5d(Short5d other) {
        // toArray yields new outer storage, so the copy does not share its top-level array with
        // other.
        this(other == null ? null : other.toArray());
    }

    public Short5d(Int5d other) {
        this(other == null ? null : new short[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]][other.getDimensions()[3]][other.getDimensions()[4]]);
        if (other != null) {
            Cast5d.cast(other.getArray(), _data);
        }
    }

    public Short5d(Long5d other) {
        this(other == null ? null : new short[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]][other.getDimensions()[3]][other.getDimensions()[4]]);
        if (other != null) {
            Cast5d.cast(other.getArray(), _data);
        }
    }

    public Short5d(Float5d other) {
        this(other == null ? null : new short[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]][other.getDimensions()[3]][other.getDimensions()[4]]);
        if (other != null) {
            Cast5d.cast(other.getArray(), _data);
        }
    }

    public Short5d(Double5d other) {
        this(other == null ? null : new short[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]][other.getDimensions()[3]][other.getDimensions()[4]]);
        if (other != null) {
            Cast5d.cast(other.getArray(), _data);
        }
    }

    public Short5d(Complex5d other) {
        this(other == null ? null : other.getReal());
    }

    public short get(int i, int j, int k, int l, int m) {
        return _data[i][j][k][l][m];
    }

    public int[] getDimensions() {
        int d0 = _data.length;
        int d1 = d0 == 0 ? 0 : _data[0].length;
        int d2 = d1 == 0 ? 0 : _data[0][0].length;
        int d3 = d2 == 0 ? 0 : _data[0][0][0].length;
        // Each extent comes from index 0 of the level above, and a zero forces every later extent
        // to zero: short[2][3][4][0][6] gives {2, 3, 4, 0, 0}.
        int d4 = d3 == 0 ? 0 : _data[0][0][0][0].length;
        return new int[] {d0, d1, d2, d3, d4};
    }

    /**
     * The array itself, not a copy.
     */
    public short[][][][][] getArray() {
        return _data;
    }

    /**
     * A copy of the elements.
     */
    public short[][][][][] toArray() {
        // The outer array is cloned and each rank-4 slice is replaced by the array Short4d.toArray
        // returns, which in turn copies through Short3d down to the rows.
        short[][][][][] copy = _data.clone();
        for (int i = 0; i < copy.length; i++) {
            copy[i] = new Short4d(copy[i]).toArray();
        }
        return copy;
    }

    public Short5d copy() {
        return new Short5d(this);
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

    AbstractNumeric5dData clone(Number protoType) {
        int[] dims = getDimensions();
        // A zeroed array of this shape is filled by SET with the prototype narrowed to short; an
        // Integer 32768 becomes -32768.
        return new Short5d(new short[dims[0]][dims[1]][dims[2]][dims[3]][dims[4]]).binary(Operators.SET, protoType.shortValue());
    }

    Object jythonNegate() {
        int[] dims = getDimensions();
        // Negates _data in place and returns this; holders of getArray see the negated values.
        LOOP.unary(Operators.NEGATE, _data, dims[0], dims[1], dims[2], dims[3], dims[4]);
        return this;
    }

    Object jythonAdd(AbstractNumeric5dData value) {
        return binary(Operators.ADD, value);
    }

    Object jythonAdd(Number value) {
        // shortValue narrows the number before the operator runs: a Double 100000.0 becomes 100000
        // as an int, then -31072 as a short, and that is what gets added.
        return binary(Operators.ADD, value.shortValue());
    }

    Object jythonSub(AbstractNumeric5dData value) {
        return binary(Operators.SUBTRACT, value);
    }

    Object jythonSub(Number value) {
        return binary(Operators.SUBTRACT, value.shortValue());
    }

    Object jythonMul(AbstractNumeric5dData value) {
        return binary(Operators.MULTIPLY, value);
    }

    Object jythonMul(Number value) {
        return binary(Operators.MULTIPLY, value.shortValue());
    }

    Object jythonDiv(AbstractNumeric5dData value) {
        return binary(Operators.DIVIDE, value);
    }

    Object jythonDiv(Number value) {
        return binary(Operators.DIVIDE, value.shortValue());
    }

    Object jythonPow(AbstractNumeric5dData value) {
        return binary(Operators.POWER, value);
    }

    Object jythonPow(Number value) {
        return binary(Operators.POWER, value.shortValue());
    }

    Object jythonMod(AbstractNumeric5dData value) {
        return binary(Operators.MODULO, value);
    }

    Object jythonMod(Number value) {
        return binary(Operators.MODULO, value.shortValue());
    }

    /**
     * On a copy, as __and__ leaves this array unchanged; jythonOr and jythonXor too.
     */
    Object jythonAnd(AbstractNumeric5dData value) {
        return copy().binary(Operators.AND, value);
    }

    Object jythonAnd(Number value) {
        return copy().binary(Operators.AND, value.shortValue());
    }

    Object jythonOr(AbstractNumeric5dData value) {
        return copy().binary(Operators.OR, value);
    }

    Object jythonOr(Number value) {
        return copy().binary(Operators.OR, value.shortValue());
    }

    Object jythonXor(AbstractNumeric5dData value) {
        return copy().binary(Operators.XOR, value);
    }

    Object jythonXor(Number value) {
        return copy().binary(Operators.XOR, value.shortValue());
    }

    // Applies the operator in place with value and returns this array.
    private Short5d binary(BinaryOperator operator, short value) {
        int[] dims = getDimensions();
        // Covers the product of the five extents; when any extent is 0 no element is touched.
        LOOP.binary(operator, _data, value, dims[0], dims[1], dims[2], dims[3], dims[4]);
        return this;
    }

    // Applies the operator in place with the elements of value and returns this array.
    private Short5d binary(BinaryOperator operator, ArrayData value) {
        // The shape check precedes the loop, so a mismatch throws with _data unchanged.
        short[][][][][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(operator, _data, other, dims[0], dims[1], dims[2], dims[3], dims[4]);
        return this;
    }

    // The elements of value, which must be a Short5d of this array's shape.
    private short[][][][][] sameShape(ArrayData value) {
        // Shapes are compared before the cast: a different shape throws IllegalArgumentException,
        // and the same shape in another array type reaches the cast at 753 and throws
        // ClassCastException.
        if (!Arrays.equals(getDimensions(), value.getDimensions())) {
            throw new IllegalArgumentException("The arrays differ in shape");
        }
        return ((Short5d) value)._data;
    }

    /**
     * Whether every element equals the one at the same position of value, compared with ==.
     */
    Object jythonEq(AbstractNumeric5dData value) {
        short[][][][][] other = sameShape(value);
        // Stops at the first differing element; an empty array never enters the innermost loop and
        // gives TRUE.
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
        // Each short is widened to double for the != test below, so the element -4 matches a
        // comparable value of -4.0.
        double other = ArrayTypes.comparable(value);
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
        // Unboxes the Boolean from jythonEq and returns its opposite, so one mismatch anywhere
        // makes it TRUE.
        return Boolean.valueOf(!(Boolean) jythonEq(value));
    }

    Object jythonNe(Number value) {
        // Same inversion for a number: TRUE as soon as any element differs from it.
        return Boolean.valueOf(!(Boolean) jythonEq(value));
    }
}
