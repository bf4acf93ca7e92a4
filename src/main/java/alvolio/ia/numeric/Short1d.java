/*
 * Holds a one-dimensional short array and implements the element-wise operators on it. Arithmetic
 * (negate, add, subtract, multiply, divide, power, modulo) changes _data in place through the
 * shared Operators singletons and returns this. And, or and xor instead work on a copy and return
 * that copy, leaving this array as it was. Comparisons build a new boolean array wrapped in a
 * Bool1d. Array operands must pass sameShape, and number operands are narrowed to short for
 * arithmetic but compared as doubles.
 */
package alvolio.ia.numeric;

import alvolio.ia.numeric.toolbox.AbstractArrayToArray;
import alvolio.ia.numeric.toolbox.AbstractArrayToDouble;

import java.util.Arrays;

/**
 * Array of rank 1 of short elements. The constructor from a short[] keeps that array itself; the
 * operators work in place on it and return this array.
 */
public class Short1d extends AbstractOrdered1dData implements ShortArray {
    private static final long serialVersionUID = 1L;

    /**
     * Never null: every constructor ends in the short[] one, which replaces null with an empty
     * array.
     */
    private short[] _data;

    public Short1d(short[] data) {
        // A null argument, which the conversion constructors pass for a null source, gives length
        // 0, so getSize returns 0 and the loops do not run.
        _data = data == null ? new short[0] : data;
    }

    public Short1d(Byte1d other) {
        // this(...) must run first so the target array exists, sized to the source's first
        // dimension, before the cast fills it. Source and target are each wrapped as one-row 2-D
        // arrays so that Cast2d's 2-D cast covers a single row.
        this(other == null ? null : new short[other.getDimensions()[0]]);
        if (other != null) {
            Cast2d.cast(new byte[][] {other.getArray()}, new short[][] {_data});
        }
    }

    public Short1d(Short1d other) {
        // Copies through toArray, so the new array does not share storage with other.
        this(other == null ? null : other.toArray());
    }

    public Short1d(Int1d other) {
        this(other == null ? null : new short[other.getDimensions()[0]]);
        if (other != null) {
            Cast2d.cast(new int[][] {other.getArray()}, new short[][] {_data});
        }
    }

    public Short1d(Long1d other) {
        this(other == null ? null : new short[other.getDimensions()[0]]);
        if (other != null) {
            Cast2d.cast(new long[][] {other.getArray()}, new short[][] {_data});
        }
    }

    public Short1d(Float1d other) {
        this(other == null ? null : new short[other.getDimensions()[0]]);
        if (other != null) {
            Cast2d.cast(new float[][] {other.getArray()}, new short[][] {_data});
        }
    }

    public Short1d(Double1d other) {
        this(other == null ? null : new short[other.getDimensions()[0]]);
        if (other != null) {
            Cast2d.cast(new double[][] {other.getArray()}, new short[][] {_data});
        }
    }

    public Short1d(Complex1d other) {
        this(other == null ? null : other.getReal());
    }

    public short get(int i) {
        // Indexes _data directly, so any i outside 0 to getSize() - 1 throws
        // ArrayIndexOutOfBoundsException.
        return _data[i];
    }

    public int getSize() {
        return _data.length;
    }

    /**
     * The array itself, not a copy.
     */
    public short[] getArray() {
        return _data;
    }

    /**
     * A copy of the elements.
     */
    public short[] toArray() {
        return _data.clone();
    }

    public Short1d copy() {
        return new Short1d(this);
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

    AbstractNumeric1dData clone(Number protoType) {
        // Builds a new array of this length and fills it with protoType narrowed by shortValue;
        // this array is left unchanged.
        return new Short1d(new short[getDimensions()[0]]).jythonSet(protoType);
    }

    private Short1d jythonSet(Number value) {
        Operators.SET.binary(_data, value.shortValue(), _data.length);
        return this;
    }

    Object jythonNegate() {
        // Negates in place and returns this, so the caller's array and the result are the same
        // object.
        Operators.NEGATE.unary(_data, _data.length);
        return this;
    }

    Object jythonAdd(AbstractNumeric1dData value) {
        // sameShape runs before the operator, so a shape mismatch throws before any element
        // changes.
        Operators.ADD.binary(_data, sameShape(value), _data.length);
        return this;
    }

    Object jythonAdd(Number value) {
        // value is narrowed before the add: an Integer of 65537 becomes 1 through shortValue, so
        // every element grows by 1.
        Operators.ADD.binary(_data, value.shortValue(), _data.length);
        return this;
    }

    Object jythonSub(AbstractNumeric1dData value) {
        Operators.SUBTRACT.binary(_data, sameShape(value), _data.length);
        return this;
    }

    Object jythonSub(Number value) {
        // Subtract, multiply, divide, power and modulo follow the add pattern: a narrowed number
        // or a same-shape Short1d, applied in place, returning this.
        Operators.SUBTRACT.binary(_data, value.shortValue(), _data.length);
        return this;
    }

    Object jythonMul(AbstractNumeric1dData value) {
        Operators.MULTIPLY.binary(_data, sameShape(value), _data.length);
        return this;
    }

    Object jythonMul(Number value) {
        Operators.MULTIPLY.binary(_data, value.shortValue(), _data.length);
        return this;
    }

    Object jythonDiv(AbstractNumeric1dData value) {
        Operators.DIVIDE.binary(_data, sameShape(value), _data.length);
        return this;
    }

    Object jythonDiv(Number value) {
        Operators.DIVIDE.binary(_data, value.shortValue(), _data.length);
        return this;
    }

    Object jythonPow(AbstractNumeric1dData value) {
        Operators.POWER.binary(_data, sameShape(value), _data.length);
        return this;
    }

    Object jythonPow(Number value) {
        Operators.POWER.binary(_data, value.shortValue(), _data.length);
        return this;
    }

    Object jythonMod(AbstractNumeric1dData value) {
        Operators.MODULO.binary(_data, sameShape(value), _data.length);
        return this;
    }

    Object jythonMod(Number value) {
        Operators.MODULO.binary(_data, value.shortValue(), _data.length);
        return this;
    }

    Object jythonAnd(AbstractNumeric1dData value) {
        // Unlike the arithmetic methods, the bitwise ones copy first and write into the copy, so
        // this array keeps its values and a new Short1d is returned.
        Short1d result = copy();
        // _data.length serves as the count; the copy has the same length.
        Operators.AND.binary(result._data, sameShape(value), _data.length);
        return result;
    }

    Object jythonAnd(Number value) {
        Short1d result = copy();
        Operators.AND.binary(result._data, value.shortValue(), _data.length);
        return result;
    }

    Object jythonOr(AbstractNumeric1dData value) {
        Short1d result = copy();
        Operators.OR.binary(result._data, sameShape(value), _data.length);
        return result;
    }

    Object jythonOr(Number value) {
        Short1d result = copy();
        Operators.OR.binary(result._data, value.shortValue(), _data.length);
        return result;
    }

    Object jythonXor(AbstractNumeric1dData value) {
        Short1d result = copy();
        Operators.XOR.binary(result._data, sameShape(value), _data.length);
        return result;
    }

    Object jythonXor(Number value) {
        Short1d result = copy();
        Operators.XOR.binary(result._data, value.shortValue(), _data.length);
        return result;
    }

    // The elements of value, which must be a Short1d of this array's shape.
    private short[] sameShape(ArrayData value) {
        // Shapes are compared through getDimensions with Arrays.equals, so a mismatch throws
        // IllegalArgumentException with no element changed.
        if (!Arrays.equals(getDimensions(), value.getDimensions())) {
            throw new IllegalArgumentException("The arrays differ in shape");
        }
        // The cast needs value to be a Short1d: an array of another element type with the same
        // shape passes the check above and then throws ClassCastException here.
        return ((Short1d) value)._data;
    }

    Object jythonEq(AbstractNumeric1dData value) {
        // Short is compared with short, element by element at the same index.
        short[] other = sameShape(value);
        boolean[] result = new boolean[getDimensions()[0]];
        for (int i = 0; i < _data.length; i++) {
            result[i] = _data[i] == other[i];
        }
        return new Bool1d(result);
    }

    Object jythonEq(Number value) {
        // The number is not narrowed with shortValue here. Each short is widened and compared with
        // the double that ArrayTypes.comparable returns.
        double other = ArrayTypes.comparable(value);
        boolean[] result = new boolean[getDimensions()[0]];
        for (int i = 0; i < _data.length; i++) {
            result[i] = _data[i] == other;
        }
        return new Bool1d(result);
    }

    Object jythonNe(AbstractNumeric1dData value) {
        short[] other = sameShape(value);
        boolean[] result = new boolean[getDimensions()[0]];
        for (int i = 0; i < _data.length; i++) {
            result[i] = _data[i] != other[i];
        }
        return new Bool1d(result);
    }

    Object jythonNe(Number value) {
        double other = ArrayTypes.comparable(value);
        boolean[] result = new boolean[getDimensions()[0]];
        for (int i = 0; i < _data.length; i++) {
            result[i] = _data[i] != other;
        }
        return new Bool1d(result);
    }

    Object jythonLt(AbstractOrdered1dData value) {
        short[] other = sameShape(value);
        boolean[] result = new boolean[getDimensions()[0]];
        for (int i = 0; i < _data.length; i++) {
            // The ordered comparisons accept an AbstractOrdered1dData, but sameShape still
            // requires a Short1d underneath.
            result[i] = _data[i] < other[i];
        }
        return new Bool1d(result);
    }

    Object jythonLt(Number value) {
        double other = ArrayTypes.comparable(value);
        boolean[] result = new boolean[getDimensions()[0]];
        for (int i = 0; i < _data.length; i++) {
            // As in jythonEq(Number), the test runs in double against the value from
            // ArrayTypes.comparable, with no narrowing to short.
            result[i] = _data[i] < other;
        }
        return new Bool1d(result);
    }

    Object jythonLe(AbstractOrdered1dData value) {
        short[] other = sameShape(value);
        boolean[] result = new boolean[getDimensions()[0]];
        for (int i = 0; i < _data.length; i++) {
            result[i] = _data[i] <= other[i];
        }
        return new Bool1d(result);
    }

    Object jythonLe(Number value) {
        double other = ArrayTypes.comparable(value);
        boolean[] result = new boolean[getDimensions()[0]];
        for (int i = 0; i < _data.length; i++) {
            result[i] = _data[i] <= other;
        }
        return new Bool1d(result);
    }

    Object jythonGt(AbstractOrdered1dData value) {
        short[] other = sameShape(value);
        boolean[] result = new boolean[getDimensions()[0]];
        for (int i = 0; i < _data.length; i++) {
            result[i] = _data[i] > other[i];
        }
        return new Bool1d(result);
    }

    Object jythonGt(Number value) {
        double other = ArrayTypes.comparable(value);
        boolean[] result = new boolean[getDimensions()[0]];
        for (int i = 0; i < _data.length; i++) {
            result[i] = _data[i] > other;
        }
        return new Bool1d(result);
    }

    Object jythonGe(AbstractOrdered1dData value) {
        short[] other = sameShape(value);
        boolean[] result = new boolean[getDimensions()[0]];
        for (int i = 0; i < _data.length; i++) {
            result[i] = _data[i] >= other[i];
        }
        return new Bool1d(result);
    }

    Object jythonGe(Number value) {
        double other = ArrayTypes.comparable(value);
        boolean[] result = new boolean[getDimensions()[0]];
        // Ends the pattern: each call gives a new Bool1d with true where element i is at least the
        // operand.
        for (int i = 0; i < _data.length; i++) {
            result[i] = _data[i] >= other;
        }
        return new Bool1d(result);
    }
}
