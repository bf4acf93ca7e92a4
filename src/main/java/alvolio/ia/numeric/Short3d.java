/*
 * Holds a rank-3 short array and implements Jython-facing arithmetic, bitwise and comparison
 * operators on it. Every constructor ends in the short[][][] one, which turns null into an empty
 * array and checks that the result is rectangular. Conversions from other element types allocate a
 * zeroed array of the source's shape and let Cast3d fill it. Arithmetic and negation change _data
 * in place through the shared Loop3d and return this, while And, Or and Xor first copy. Array
 * operands pass through sameShape, which requires a Short3d of equal shape; number operands are
 * narrowed to short first.
 */
package alvolio.ia.numeric;

import alvolio.ia.numeric.toolbox.AbstractArrayToArray;
import alvolio.ia.numeric.toolbox.AbstractArrayToDouble;

/**
 * Array of rank 3 of short elements. The constructor from a short[][][] keeps that array itself; the
 * arithmetic operators work in place on it and return this array.
 */
public class Short3d extends AbstractNumeric3dData implements ShortArray {
    private static final long serialVersionUID = 1L;

    /**
     * One Loop3d instance shared by every Short3d; each call passes it the target array and its
     * three extents.
     */
    private static final Loop3d LOOP = new Loop3d();

    /**
     * Never null after construction; getArray hands out this same reference, so writes made
     * through it show up here.
     */
    private short[][][] _data;

    public Short3d(short[][][] data) {
        // With null the array is empty and getDimensions gives {0, 0, 0}.
        _data = data == null ? new short[0][][] : data;
        // getDimensions reads only the first row at each level, and this check is what lets those
        // lengths stand for every row in the loops below.
        Rectangular3d.INSTANCE.checkIsRectangular(_data, 3);
    }

    public Short3d(Byte3d other) {
        // The zeroed target takes the source's shape; with null it is empty and the cast at 26 is
        // skipped.
        this(other == null ? null : new short[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]]);
        if (other != null) {
            Cast3d.cast(other.getArray(), _data);
        }
    }

    public Short3d(Short3d other) {
        // toArray yields new outer storage, so the new object does not share its top-level array
        // with other.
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
        int d0 = _data.length;
        // Extents are read along index 0 at each level, and a zero extent forces every later one
        // to zero: short[2][0][5] gives {2, 0, 0}.
        int d1 = d0 == 0 ? 0 : _data[0].length;
        int d2 = d1 == 0 ? 0 : _data[0][0].length;
        return new int[] {d0, d1, d2};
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
        // The outer array is cloned, then each slot is replaced by the copy Short2d.toArray
        // returns for that slice, so this outer array is not the one in _data.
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
        int[] dims = getDimensions();
        // A zeroed array of this shape is filled by SET with the prototype narrowed to short; an
        // Integer 70000 becomes 4464, its low 16 bits.
        return new Short3d(new short[dims[0]][dims[1]][dims[2]]).binary(Operators.SET, protoType.shortValue());
    }

    Object jythonNegate() {
        int[] dims = getDimensions();
        // Negates every element of _data in place; no copy is made, so holders of getArray see the
        // change.
        LOOP.unary(Operators.NEGATE, _data, dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonAdd(AbstractNumeric3dData value) {
        return binary(Operators.ADD, value);
    }

    Object jythonAdd(Number value) {
        // shortValue narrows the number before the operator runs, so jythonAdd(2.7) adds 2; the
        // other Number overloads below narrow the same way.
        return binary(Operators.ADD, value.shortValue());
    }

    Object jythonSub(AbstractNumeric3dData value) {
        return binary(Operators.SUBTRACT, value);
    }

    Object jythonSub(Number value) {
        return binary(Operators.SUBTRACT, value.shortValue());
    }

    Object jythonMul(AbstractNumeric3dData value) {
        return binary(Operators.MULTIPLY, value);
    }

    Object jythonMul(Number value) {
        return binary(Operators.MULTIPLY, value.shortValue());
    }

    Object jythonDiv(AbstractNumeric3dData value) {
        return binary(Operators.DIVIDE, value);
    }

    Object jythonDiv(Number value) {
        return binary(Operators.DIVIDE, value.shortValue());
    }

    Object jythonPow(AbstractNumeric3dData value) {
        return binary(Operators.POWER, value);
    }

    Object jythonPow(Number value) {
        return binary(Operators.POWER, value.shortValue());
    }

    Object jythonMod(AbstractNumeric3dData value) {
        return binary(Operators.MODULO, value);
    }

    Object jythonMod(Number value) {
        return binary(Operators.MODULO, value.shortValue());
    }

    /**
     * On a copy, as __and__ leaves this array unchanged; jythonOr and jythonXor too.
     */
    Object jythonAnd(AbstractNumeric3dData value) {
        return copy().binary(Operators.AND, value);
    }

    Object jythonAnd(Number value) {
        return copy().binary(Operators.AND, value.shortValue());
    }

    Object jythonOr(AbstractNumeric3dData value) {
        return copy().binary(Operators.OR, value);
    }

    Object jythonOr(Number value) {
        return copy().binary(Operators.OR, value.shortValue());
    }

    Object jythonXor(AbstractNumeric3dData value) {
        return copy().binary(Operators.XOR, value);
    }

    Object jythonXor(Number value) {
        return copy().binary(Operators.XOR, value.shortValue());
    }

    // Applies the operator in place with value and returns this array.
    private Short3d binary(BinaryOperator operator, short value) {
        int[] dims = getDimensions();
        // Covers dims[0] * dims[1] * dims[2] elements; for an empty array an extent is 0 and no
        // element is touched.
        LOOP.binary(operator, _data, value, dims[0], dims[1], dims[2]);
        return this;
    }

    // Applies the operator in place with the elements of value and returns this array.
    private Short3d binary(BinaryOperator operator, ArrayData value) {
        // sameShape runs first, so a shape mismatch throws before any element of _data changes.
        short[][][] other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(operator, _data, other, dims[0], dims[1], dims[2]);
        return this;
    }

    // The elements of value, which must be a Short3d of this array's shape. Two empty arrays match.
    private short[][][] sameShape(ArrayData value) {
        // The cast comes before the shape test, so a value that is not a Short3d throws
        // ClassCastException rather than the shape message.
        short[][][] other = ((Short3d) value)._data;
        // The shape test is skipped only when both sizes are zero.
        if ((getSize() != 0 || value.getSize() != 0) && !Rectangular3d.INSTANCE.isSameShape(_data, other)) {
            throw new IllegalArgumentException("The arrays differ in shape");
        }
        return other;
    }

    Object jythonEq(AbstractNumeric3dData value) {
        short[][][] other = sameShape(value);
        // The result takes this array's shape; sameShape has already matched other to it, so each
        // other[i][j][k] read below is in range.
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
        // Each short is widened to double for ==, so an element 3 matches a comparable value of
        // 3.0.
        double other = ArrayTypes.comparable(value);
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
        // Inverts the element-wise Bool3d from jythonEq, giving true where the elements differ.
        return ((Bool3d) jythonEq(value)).not();
    }

    Object jythonNe(Number value) {
        return ((Bool3d) jythonEq(value)).not();
    }
}
