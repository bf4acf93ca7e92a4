/*
 * Wraps a byte[][][][][] and gives it element-wise arithmetic and bitwise operations through one
 * shared Loop5d, plus equality tests that reduce to a single Boolean. Constructors keep a given
 * array without a shape check, allocate a zero-filled one, or allocate one of another array's
 * shape and fill it through Cast5d. Scalar operands are narrowed with byteValue; array operands
 * must be Byte5d instances whose getDimensions equal this array's, checked by sameShape before any
 * element changes. Copies descend rank by rank, each slice copied through Byte4d and then Byte3d.
 */
package alvolio.ia.numeric;

import alvolio.ia.numeric.toolbox.AbstractArrayToArray;
import alvolio.ia.numeric.toolbox.AbstractArrayToDouble;

import java.util.Arrays;

/**
 * Array of rank 5 of byte elements. The constructor from a byte[][][][][] keeps that array itself; the
 * arithmetic operators work in place on it and return this array.
 */
public class Byte5d extends AbstractNumeric5dData implements ByteArray {
    private static final long serialVersionUID = 1L;

    /**
     * One loop helper serves every Byte5d; callers give it the five lengths from getDimensions.
     */
    private static final Loop5d LOOP = new Loop5d();

    /**
     * Never null after construction: every constructor assigns it, and a null input becomes an
     * empty outer array, so getDimensions can read _data.length directly.
     */
    private byte[][][][][] _data;

    public Byte5d(byte[][][][][] data) {
        // Stored as given with no shape check; since getDimensions takes each length from index 0
        // only, the shape it reports assumes a rectangular array.
        _data = data == null ? new byte[0][][][][] : data;
    }

    public Byte5d(int d0, int d1, int d2, int d3, int d4) {
        // Zero is refused here, though the array constructor accepts an empty array, so a shape
        // with no elements must be built from an array.
        if (d0 <= 0 || d1 <= 0 || d2 <= 0 || d3 <= 0 || d4 <= 0) {
            throw new IllegalArgumentException("Dimensions must be positive");
        }
        _data = new byte[d0][d1][d2][d3][d4];
    }

    public Byte5d(Byte5d other) {
        // Passes a toArray copy, so the new array never shares its outer level with other.
        this(other == null ? null : other.toArray());
    }

    public Byte5d(Short5d other) {
        // The target is allocated inside this(...) because that call must come first; the cast
        // runs afterwards into the zero-filled array of other's shape, and getDimensions is called
        // once per length. A null other gives an empty array and skips the cast, as in the
        // constructors below.
        this(other == null ? null : new byte[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]][other.getDimensions()[3]][other.getDimensions()[4]]);
        if (other != null) {
            Cast5d.cast(other.getArray(), _data);
        }
    }

    public Byte5d(Int5d other) {
        this(other == null ? null : new byte[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]][other.getDimensions()[3]][other.getDimensions()[4]]);
        if (other != null) {
            Cast5d.cast(other.getArray(), _data);
        }
    }

    public Byte5d(Long5d other) {
        this(other == null ? null : new byte[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]][other.getDimensions()[3]][other.getDimensions()[4]]);
        if (other != null) {
            Cast5d.cast(other.getArray(), _data);
        }
    }

    public Byte5d(Float5d other) {
        this(other == null ? null : new byte[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]][other.getDimensions()[3]][other.getDimensions()[4]]);
        if (other != null) {
            Cast5d.cast(other.getArray(), _data);
        }
    }

    public Byte5d(Double5d other) {
        this(other == null ? null : new byte[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]][other.getDimensions()[3]][other.getDimensions()[4]]);
        if (other != null) {
            Cast5d.cast(other.getArray(), _data);
        }
    }

    public Byte5d(Complex5d other) {
        // Hands getReal()'s result to the array constructor, which stores that array as it is.
        this(other == null ? null : other.getReal());
    }

    public byte get(int i, int j, int k, int l, int m) {
        // An index out of range throws ArrayIndexOutOfBoundsException from the array access.
        return _data[i][j][k][l][m];
    }

    public int[] getDimensions() {
        int d0 = _data.length;
        // Each length is read only when the level above is non-empty: for new byte[1][4][0][2][2],
        // d2 is 0, so d3 and d4 both become 0 without reading deeper, giving {1, 4, 0, 0, 0}.
        int d1 = d0 == 0 ? 0 : _data[0].length;
        int d2 = d1 == 0 ? 0 : _data[0][0].length;
        int d3 = d2 == 0 ? 0 : _data[0][0][0].length;
        int d4 = d3 == 0 ? 0 : _data[0][0][0][0].length;
        return new int[] {d0, d1, d2, d3, d4};
    }

    /**
     * The array itself, not a copy.
     */
    public byte[][][][][] getArray() {
        return _data;
    }

    /**
     * A copy of the elements.
     */
    public byte[][][][][] toArray() {
        // clone copies only the outer level; each slice is then replaced by Byte4d's toArray of
        // it, which in turn copies its own slices through Byte3d, so Byte3d's rectangularity check
        // runs on every rank-3 slice.
        byte[][][][][] copy = _data.clone();
        for (int i = 0; i < copy.length; i++) {
            copy[i] = new Byte4d(copy[i]).toArray();
        }
        return copy;
    }

    public Byte5d copy() {
        // The copy constructor supplies a toArray copy to the array constructor.
        return new Byte5d(this);
    }

    public ArrayData getCopy() {
        return copy();
    }

    public Number apply(AbstractArrayToDouble function) {
        // this is passed directly, so the function works on the live array; perform does the same.
        return function.of(this);
    }

    public ArrayData perform(AbstractArrayToArray function) {
        return function.of(this);
    }

    int type() {
        return ArrayTypes.BYTE;
    }

    AbstractNumeric5dData clone(Number protoType) {
        int[] dims = getDimensions();
        // Fills a zero array of this shape with protoType narrowed by byteValue, leaving this
        // array unchanged; an Integer 511 narrows to -1, so every element becomes -1.
        return new Byte5d(new byte[dims[0]][dims[1]][dims[2]][dims[3]][dims[4]]).binary(Operators.SET, protoType.byteValue());
    }

    Object jythonNegate() {
        int[] dims = getDimensions();
        // Negates the elements in place and returns this array.
        LOOP.unary(Operators.NEGATE, _data, dims[0], dims[1], dims[2], dims[3], dims[4]);
        return this;
    }

    Object jythonAdd(AbstractNumeric5dData value) {
        return binary(Operators.ADD, value);
    }

    Object jythonAdd(Number value) {
        // byteValue narrows the scalar before the loop: a Short 384 becomes -128, and -128 is what
        // gets added.
        return binary(Operators.ADD, value.byteValue());
    }

    Object jythonSub(AbstractNumeric5dData value) {
        return binary(Operators.SUBTRACT, value);
    }

    Object jythonSub(Number value) {
        return binary(Operators.SUBTRACT, value.byteValue());
    }

    Object jythonMul(AbstractNumeric5dData value) {
        return binary(Operators.MULTIPLY, value);
    }

    Object jythonMul(Number value) {
        return binary(Operators.MULTIPLY, value.byteValue());
    }

    Object jythonDiv(AbstractNumeric5dData value) {
        return binary(Operators.DIVIDE, value);
    }

    Object jythonDiv(Number value) {
        // The divisor is narrowed the same way, so a fractional divisor loses its fraction before
        // the loop runs.
        return binary(Operators.DIVIDE, value.byteValue());
    }

    Object jythonPow(AbstractNumeric5dData value) {
        return binary(Operators.POWER, value);
    }

    Object jythonPow(Number value) {
        return binary(Operators.POWER, value.byteValue());
    }

    Object jythonMod(AbstractNumeric5dData value) {
        return binary(Operators.MODULO, value);
    }

    Object jythonMod(Number value) {
        // The modulus is narrowed first as well; a Double 3.9 becomes 3.
        return binary(Operators.MODULO, value.byteValue());
    }

    /**
     * On a copy, as __and__ leaves this array unchanged; jythonOr and jythonXor too.
     */
    Object jythonAnd(AbstractNumeric5dData value) {
        return copy().binary(Operators.AND, value);
    }

    Object jythonAnd(Number value) {
        return copy().binary(Operators.AND, value.byteValue());
    }

    Object jythonOr(AbstractNumeric5dData value) {
        return copy().binary(Operators.OR, value);
    }

    Object jythonOr(Number value) {
        return copy().binary(Operators.OR, value.byteValue());
    }

    Object jythonXor(AbstractNumeric5dData value) {
        return copy().binary(Operators.XOR, value);
    }

    Object jythonXor(Number value) {
        return copy().binary(Operators.XOR, value.byteValue());
    }

    // Applies the operator in place with value and returns this array.
    private Byte5d binary(BinaryOperator operator, byte value) {
        int[] dims = getDimensions();
        LOOP.binary(operator, _data, value, dims[0], dims[1], dims[2], dims[3], dims[4]);
        return this;
    }

    // Applies the operator in place with the elements of value and returns this array.
    private Byte5d binary(BinaryOperator operator, ArrayData value) {
        // sameShape runs first, so a mismatched operand throws before any element of _data
        // changes.
        byte[][][][][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(operator, _data, other, dims[0], dims[1], dims[2], dims[3], dims[4]);
        return this;
    }

    // The elements of value, which must be a Byte5d of this array's shape.
    private byte[][][][][] sameShape(ArrayData value) {
        // The full dimension arrays are compared before the cast: {2, 0, 0, 0, 0} against {0, 0,
        // 0, 0, 0} throws IllegalArgumentException, while an operand of equal dimensions but
        // another class reaches the cast and throws ClassCastException.
        if (!Arrays.equals(getDimensions(), value.getDimensions())) {
            throw new IllegalArgumentException("The arrays differ in shape");
        }
        return ((Byte5d) value)._data;
    }

    /**
     * Whether every element equals the one at the same position of value, compared with ==.
     */
    Object jythonEq(AbstractNumeric5dData value) {
        // Rather than an element-wise array, a single Boolean comes back; the five loops stop at
        // the first differing element, and two arrays with no elements give TRUE.
        byte[][][][][] other = sameShape(value);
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
        // Each byte is widened to double for !=, so a non-integral double from comparable, such as
        // 0.5, gives FALSE at the first element; an array with no elements gives TRUE whatever the
        // number.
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
        // Unboxes jythonEq's Boolean and inverts it, so a shape mismatch still throws instead of
        // answering TRUE.
        return Boolean.valueOf(!(Boolean) jythonEq(value));
    }

    Object jythonNe(Number value) {
        // Inverts the scalar test, so an empty array gives FALSE here for any number.
        return Boolean.valueOf(!(Boolean) jythonEq(value));
    }
}
