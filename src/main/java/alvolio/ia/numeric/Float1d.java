/*
 * Holds a rank-1 float array with in-place arithmetic, copy-based AND, OR and XOR, and
 * element-wise comparisons that each return a new Bool1d. Arithmetic goes straight to the
 * BinaryOperator, or Operators.NEGATE, with the array length; no loop helper is used. Array
 * operands pass sameShape, which demands equal dimensions and a Float1d. Conversion constructors
 * allocate a float array of the source length and fill it with Cast2d.cast by wrapping both arrays
 * as one-row 2d arrays. Comparisons with a Number are made at double precision.
 */
package alvolio.ia.numeric;

import alvolio.ia.numeric.toolbox.AbstractArrayToArray;
import alvolio.ia.numeric.toolbox.AbstractArrayToDouble;

import java.util.Arrays;

/**
 * Array of rank 1 of float elements. The constructor from a float[] keeps that array itself; the
 * arithmetic operators work in place on it and return this array.
 */
public class Float1d extends AbstractOrdered1dData {
    private static final long serialVersionUID = 1L;

    /**
     * Never null: a null constructor argument becomes a zero-length array.
     */
    private float[] _data;

    public Float1d(float[] data) {
        _data = data == null ? new float[0] : data;
    }

    public Float1d(Byte1d other) {
        // Allocates a float array of other's length, or forwards null for an empty array; filling
        // happens after the delegated call.
        this(other == null ? null : new float[other.getDimensions()[0]]);
        if (other != null) {
            // Wrapping each array as the single row of a 2d array lets the rank-2 cast do the
            // work; the wrapper holds _data itself, so the converted values land in this object's
            // array.
            Cast2d.cast(new byte[][] {other.getArray()}, new float[][] {_data});
        }
    }

    public Float1d(Short1d other) {
        this(other == null ? null : new float[other.getDimensions()[0]]);
        if (other != null) {
            // Same one-row wrapping as for Byte1d; the Int1d, Long1d and Double1d constructors
            // repeat it.
            Cast2d.cast(new short[][] {other.getArray()}, new float[][] {_data});
        }
    }

    public Float1d(Int1d other) {
        this(other == null ? null : new float[other.getDimensions()[0]]);
        if (other != null) {
            Cast2d.cast(new int[][] {other.getArray()}, new float[][] {_data});
        }
    }

    public Float1d(Long1d other) {
        this(other == null ? null : new float[other.getDimensions()[0]]);
        if (other != null) {
            Cast2d.cast(new long[][] {other.getArray()}, new float[][] {_data});
        }
    }

    public Float1d(Float1d other) {
        // toArray gives a separate clone, so the two objects never share storage.
        this(other == null ? null : other.toArray());
    }

    public Float1d(Double1d other) {
        this(other == null ? null : new float[other.getDimensions()[0]]);
        if (other != null) {
            Cast2d.cast(new double[][] {other.getArray()}, new float[][] {_data});
        }
    }

    public Float1d(Complex1d other) {
        // Only the real part is passed on, to whichever constructor matches the type getReal
        // returns.
        this(other == null ? null : other.getReal());
    }

    public float get(int i) {
        // Throws ArrayIndexOutOfBoundsException for i outside 0 to getSize() - 1.
        return _data[i];
    }

    public int getSize() {
        return _data.length;
    }

    /**
     * The array itself, not a copy.
     */
    public float[] getArray() {
        return _data;
    }

    /**
     * A copy of the elements.
     */
    public float[] toArray() {
        // A one-level clone is a full copy, since float elements are primitive values.
        return _data.clone();
    }

    public Float1d copy() {
        return new Float1d(this);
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

    AbstractNumeric1dData clone(Number protoType) {
        // A new zero-filled array of the same length gets Operators.SET with the prototype's float
        // value; this array is not changed.
        return new Float1d(new float[getSize()]).binary(Operators.SET, protoType.floatValue());
    }

    Object jythonNegate() {
        // Negates every element in place and returns this, so the caller's array changes too.
        Operators.NEGATE.unary(_data, _data.length);
        return this;
    }

    Object jythonAdd(AbstractNumeric1dData value) {
        // In place: this array's elements change and this is returned; the same holds for
        // subtraction through modulo.
        return binary(Operators.ADD, value);
    }

    Object jythonAdd(Number value) {
        // floatValue narrows the number first, so a double such as 0.1 becomes the nearest float
        // before the operator runs.
        return binary(Operators.ADD, value.floatValue());
    }

    Object jythonSub(AbstractNumeric1dData value) {
        return binary(Operators.SUBTRACT, value);
    }

    Object jythonSub(Number value) {
        return binary(Operators.SUBTRACT, value.floatValue());
    }

    Object jythonMul(AbstractNumeric1dData value) {
        return binary(Operators.MULTIPLY, value);
    }

    Object jythonMul(Number value) {
        return binary(Operators.MULTIPLY, value.floatValue());
    }

    Object jythonDiv(AbstractNumeric1dData value) {
        return binary(Operators.DIVIDE, value);
    }

    Object jythonDiv(Number value) {
        return binary(Operators.DIVIDE, value.floatValue());
    }

    Object jythonPow(AbstractNumeric1dData value) {
        return binary(Operators.POWER, value);
    }

    Object jythonPow(Number value) {
        return binary(Operators.POWER, value.floatValue());
    }

    Object jythonMod(AbstractNumeric1dData value) {
        return binary(Operators.MODULO, value);
    }

    Object jythonMod(Number value) {
        return binary(Operators.MODULO, value.floatValue());
    }

    /**
     * On a copy, as __and__ leaves this array unchanged; jythonOr and jythonXor too.
     */
    Object jythonAnd(AbstractNumeric1dData value) {
        // copy() gives a separate array, so the receiver keeps its elements.
        return copy().binary(Operators.AND, value);
    }

    Object jythonAnd(Number value) {
        return copy().binary(Operators.AND, value.floatValue());
    }

    Object jythonOr(AbstractNumeric1dData value) {
        return copy().binary(Operators.OR, value);
    }

    Object jythonOr(Number value) {
        return copy().binary(Operators.OR, value.floatValue());
    }

    Object jythonXor(AbstractNumeric1dData value) {
        return copy().binary(Operators.XOR, value);
    }

    Object jythonXor(Number value) {
        return copy().binary(Operators.XOR, value.floatValue());
    }

    // Applies the operator in place with value and returns this array.
    private Float1d binary(BinaryOperator operator, float value) {
        // The length is passed explicitly; for an empty array it is 0.
        operator.binary(_data, value, _data.length);
        return this;
    }

    // Applies the operator in place with the elements of value and returns this array.
    private Float1d binary(BinaryOperator operator, ArrayData value) {
        // sameShape runs before the operator, so a mismatch throws with _data unchanged.
        operator.binary(_data, sameShape(value), _data.length);
        return this;
    }

    // The elements of value, which must be a Float1d of this array's shape.
    private float[] sameShape(ArrayData value) {
        // getDimensions comes from the superclass; a length mismatch, such as 3 against 4, throws
        // here.
        if (!Arrays.equals(getDimensions(), value.getDimensions())) {
            throw new IllegalArgumentException("The arrays differ in shape");
        }
        // A same-length array of another element type passes the check and then throws
        // ClassCastException on this cast.
        return ((Float1d) value)._data;
    }

    Object jythonEq(AbstractNumeric1dData value) {
        float[] other = sameShape(value);
        // Sized from getDimensions()[0] while the loop runs to _data.length, so the two must
        // agree.
        boolean[] result = new boolean[getDimensions()[0]];
        for (int i = 0; i < _data.length; i++) {
            // Unlike the rank-4 and rank-5 double classes, each position gets its own result; a
            // NaN gives false at its position.
            result[i] = _data[i] == other[i];
        }
        return new Bool1d(result);
    }

    Object jythonEq(Number value) {
        // Each float element widens to double for the comparison, so 0.1f, about 0.10000000149
        // once widened, never equals a double 0.1.
        double other = ArrayTypes.comparable(value);
        boolean[] result = new boolean[getDimensions()[0]];
        for (int i = 0; i < _data.length; i++) {
            result[i] = _data[i] == other;
        }
        return new Bool1d(result);
    }

    Object jythonNe(AbstractNumeric1dData value) {
        // Built on jythonEq, so a shape mismatch throws before any negation.
        return ((Bool1d) jythonEq(value)).not();
    }

    Object jythonNe(Number value) {
        return ((Bool1d) jythonEq(value)).not();
    }

    Object jythonLt(AbstractOrdered1dData value) {
        float[] other = sameShape(value);
        boolean[] result = new boolean[getDimensions()[0]];
        for (int i = 0; i < _data.length; i++) {
            // Float against float at each position; a NaN on either side makes that position
            // false, as in every ordering test here.
            result[i] = _data[i] < other[i];
        }
        return new Bool1d(result);
    }

    Object jythonLt(Number value) {
        double other = ArrayTypes.comparable(value);
        boolean[] result = new boolean[getDimensions()[0]];
        for (int i = 0; i < _data.length; i++) {
            // Done at double precision against the converted number; a NaN element yields false.
            result[i] = _data[i] < other;
        }
        return new Bool1d(result);
    }

    Object jythonLe(AbstractOrdered1dData value) {
        float[] other = sameShape(value);
        boolean[] result = new boolean[getDimensions()[0]];
        for (int i = 0; i < _data.length; i++) {
            // Same shape rule and per-position result as jythonLt; only the operator differs.
            result[i] = _data[i] <= other[i];
        }
        return new Bool1d(result);
    }

    Object jythonLe(Number value) {
        double other = ArrayTypes.comparable(value);
        boolean[] result = new boolean[getDimensions()[0]];
        for (int i = 0; i < _data.length; i++) {
            // Each float is widened to double before the test, so no precision is lost on the
            // number's side.
            result[i] = _data[i] <= other;
        }
        return new Bool1d(result);
    }

    Object jythonGt(AbstractOrdered1dData value) {
        float[] other = sameShape(value);
        boolean[] result = new boolean[getDimensions()[0]];
        for (int i = 0; i < _data.length; i++) {
            // Per-position float comparison; mismatched lengths throw before the result is built.
            result[i] = _data[i] > other[i];
        }
        return new Bool1d(result);
    }

    Object jythonGt(Number value) {
        double other = ArrayTypes.comparable(value);
        boolean[] result = new boolean[getDimensions()[0]];
        for (int i = 0; i < _data.length; i++) {
            // The number is converted once by ArrayTypes.comparable and reused for every element.
            result[i] = _data[i] > other;
        }
        return new Bool1d(result);
    }

    Object jythonGe(AbstractOrdered1dData value) {
        float[] other = sameShape(value);
        boolean[] result = new boolean[getDimensions()[0]];
        for (int i = 0; i < _data.length; i++) {
            // True where the element is at least the other; NaN at either position gives false.
            result[i] = _data[i] >= other[i];
        }
        return new Bool1d(result);
    }

    Object jythonGe(Number value) {
        double other = ArrayTypes.comparable(value);
        boolean[] result = new boolean[getDimensions()[0]];
        for (int i = 0; i < _data.length; i++) {
            // Widened comparison against the number; an empty array returns an empty Bool1d.
            result[i] = _data[i] >= other;
        }
        return new Bool1d(result);
    }
}
