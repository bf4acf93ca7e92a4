/*
 * Wraps a double[] as a rank-1 array whose arithmetic runs in place through Operators and returns
 * this array, while products and comparisons build new arrays. Each constructor, and each
 * operation routed through the private count helper, reports to NumCount and to the
 * Double1dNumCount record for that operation; get reports to NumCount only. The jython hooks cast
 * array operands to Double1d and check their length with sameShape before touching the data.
 * Comparisons give a Bool1d with one entry per element, and the bitwise hooks and getAt call no
 * counter.
 */
package alvolio.ia.numeric;

import alvolio.ia.numeric.toolbox.AbstractArrayToArray;
import alvolio.ia.numeric.toolbox.AbstractArrayToDouble;

import java.util.function.IntConsumer;

/**
 * Array of rank 1 of double elements. The constructor from a double[] keeps that array itself; the
 * operators work in place on it and return this array.
 * <p>
 * Creation and each counted operation add one call to NumCount and to Double1dNumCount, for the
 * time-cost estimators; NumCount's per-length tables take lengths below NumCount.GetDimValue() only.
 */
public class Double1d extends AbstractOrdered1dData implements DoubleArray {
    private static final long serialVersionUID = 1L;

    /**
     * Shared with the caller who passed it in and with whoever gets it from getArray, so writes on
     * either side show up in the other.
     */
    private double[] _data;

    public Double1d(double[] data) {
        // A null array becomes an empty one. Every constructor reaches this one or the int
        // constructor, so each creation is counted exactly once.
        _data = data == null ? new double[0] : data;
        NumCount.CreateDouble1dCount();
    }

    public Double1d(int d0) {
        _data = new double[d0];
        NumCount.CreateDouble1dCount();
    }

    public Double1d(Byte1d other) {
        // The target is allocated at the source's length first. Wrapping the source row and _data
        // as single-row 2-D arrays lets Cast2d.cast write the converted values straight into
        // _data.
        this(other == null ? null : new double[other.getDimensions()[0]]);
        if (other != null) {
            Cast2d.cast(new byte[][] {other.getArray()}, new double[][] {_data});
        }
    }

    public Double1d(Short1d other) {
        this(other == null ? null : new double[other.getDimensions()[0]]);
        if (other != null) {
            Cast2d.cast(new short[][] {other.getArray()}, new double[][] {_data});
        }
    }

    public Double1d(Int1d other) {
        this(other == null ? null : new double[other.getDimensions()[0]]);
        if (other != null) {
            Cast2d.cast(new int[][] {other.getArray()}, new double[][] {_data});
        }
    }

    public Double1d(Long1d other) {
        this(other == null ? null : new double[other.getDimensions()[0]]);
        if (other != null) {
            Cast2d.cast(new long[][] {other.getArray()}, new double[][] {_data});
        }
    }

    public Double1d(Float1d other) {
        this(other == null ? null : new double[other.getDimensions()[0]]);
        if (other != null) {
            Cast2d.cast(new float[][] {other.getArray()}, new double[][] {_data});
        }
    }

    public Double1d(Double1d other) {
        // toArray gives a fresh copy, so copy() yields an independent array.
        this(other == null ? null : other.toArray());
    }

    public Double1d(Complex1d other) {
        // Only the real parts are kept.
        this(other == null ? null : other.getReal().getArray());
    }

    public double get(int i) {
        double value = _data[i];
        // Counted in NumCount only, not in Double1dNumCount. The per-length entry is skipped for
        // lengths at or above NumCount.GetDimValue().
        NumCount.Double1dGetCount();
        if (_data.length < NumCount.GetDimValue()) {
            NumCount.Double1dGetDim(_data.length);
        }
        return value;
    }

    /**
     * The element at index -size .. size - 1, counted from the end when negative.
     */
    public double getAt(int index) {
        // Valid indices run from -size to size - 1. For size 4, index -1 reads element 3 and -5
        // throws. This accessor is not counted.
        if (index < -_data.length || index >= _data.length) {
            throw new IndexOutOfBoundsException("Index " + index + " out of bounds for size " + _data.length);
        }
        return _data[index < 0 ? index + _data.length : index];
    }

    public int getSize() {
        return _data.length;
    }

    /**
     * The array itself, not a copy.
     */
    public double[] getArray() {
        return _data;
    }

    /**
     * A copy of the elements.
     */
    public double[] toArray() {
        return _data.clone();
    }

    public Double1d copy() {
        return new Double1d(this);
    }

    public ArrayData getCopy() {
        return copy();
    }

    /**
     * The elements as "[a,b,...]", each printed by String.valueOf(double).
     */
    @Override
    public String toString() {
        // For {1.0, 2.5} this gives "[1.0,2.5]"; an empty array gives "[]".
        StringBuilder text = new StringBuilder("[");
        for (int i = 0; i < _data.length; i++) {
            if (i > 0) {
                text.append(',');
            }
            text.append(_data[i]);
        }
        return text.append(']').toString();
    }

    public Number apply(AbstractArrayToDouble function) {
        return function.of(this);
    }

    public ArrayData perform(AbstractArrayToArray function) {
        return function.of(this);
    }

    // ---------------------------------------------------------------- arithmetic, in place

    public Double1d abs() {
        Operators.ABS.unary(_data, _data.length);
        count(NumCount::Double1dAbsCount, NumCount::Double1dAbsDim, Double1dNumCount.Abs);
        return this;
    }

    public Double1d negate() {
        Operators.NEGATE.unary(_data, _data.length);
        count(NumCount::Double1dNegCount, NumCount::Double1dNegDim, Double1dNumCount.Neg);
        return this;
    }

    public Double1d add(double value) {
        Operators.ADD.binary(_data, value, _data.length);
        count(NumCount::Double1dAdd1Count, NumCount::Double1dAdd1Dim, Double1dNumCount.Add1);
        return this;
    }

    public Double1d add(Double1d array) {
        // sameShape runs first, so a length mismatch throws before any element changes or any
        // count is taken.
        Operators.ADD.binary(_data, sameShape(array), _data.length);
        count(NumCount::Double1dAdd2Count, NumCount::Double1dAdd2Dim, Double1dNumCount.Add2);
        return this;
    }

    public Double1d subtract(double value) {
        Operators.SUBTRACT.binary(_data, value, _data.length);
        count(NumCount::Double1dSub1Count, NumCount::Double1dSub1Dim, Double1dNumCount.Sub1);
        return this;
    }

    public Double1d subtract(Double1d array) {
        Operators.SUBTRACT.binary(_data, sameShape(array), _data.length);
        count(NumCount::Double1dSub2Count, NumCount::Double1dSub2Dim, Double1dNumCount.Sub2);
        return this;
    }

    public Double1d multiply(double value) {
        Operators.MULTIPLY.binary(_data, value, _data.length);
        count(NumCount::Double1dMul1Count, NumCount::Double1dMul1Dim, Double1dNumCount.Mul1);
        return this;
    }

    public Double1d multiply(Double1d array) {
        Operators.MULTIPLY.binary(_data, sameShape(array), _data.length);
        count(NumCount::Double1dMul2Count, NumCount::Double1dMul2Dim, Double1dNumCount.Mul2);
        return this;
    }

    public Double1d divide(double value) {
        Operators.DIVIDE.binary(_data, value, _data.length);
        count(NumCount::Double1dDiv1Count, NumCount::Double1dDiv1Dim, Double1dNumCount.Div1);
        return this;
    }

    public Double1d divide(Double1d array) {
        Operators.DIVIDE.binary(_data, sameShape(array), _data.length);
        count(NumCount::Double1dDiv2Count, NumCount::Double1dDiv2Dim, Double1dNumCount.Div2);
        return this;
    }

    /**
     * MoreMath.modulo: a nonzero result takes the sign of the modulus.
     */
    public Double1d modulo(double value) {
        Operators.MODULO.binary(_data, value, _data.length);
        count(NumCount::Double1dModCount, NumCount::Double1dModDim, Double1dNumCount.Mod);
        return this;
    }

    public Double1d modulo(Double1d array) {
        Operators.MODULO.binary(_data, sameShape(array), _data.length);
        // Shares the Mod counters with the scalar overload, so the records do not tell the two
        // apart.
        count(NumCount::Double1dModCount, NumCount::Double1dModDim, Double1dNumCount.Mod);
        return this;
    }

    public Double1d power(double value) {
        Operators.POWER.binary(_data, value, _data.length);
        count(NumCount::Double1dPowCount, NumCount::Double1dPowDim, Double1dNumCount.Pow);
        return this;
    }

    // ---------------------------------------------------------------- products, new results

    /**
     * The scalar product with a vector of the same length.
     */
    public double dotProduct(Double1d vector) {
        // A length mismatch throws before anything is counted, and two empty arrays give 0.
        // Example: {1, 2} with {3, 4} gives 1*3 + 2*4 = 11.
        double[] other = sameShape(vector);
        double sum = 0;
        for (int i = 0; i < _data.length; i++) {
            sum += _data[i] * other[i];
        }
        count(NumCount::Double1dDotProduct1Count, NumCount::Double1dDotProduct1Dim, Double1dNumCount.DotProduct1);
        return sum;
    }

    /**
     * This vector as a row times the matrix, whose row count must be this length: element j is
     * the sum over i of this[i] * matrix[i][j].
     */
    public Double1d dotProduct(Double2d matrix) {
        int[] dims = matrix.getDimensions();
        // The check throws before any count is taken. Example: {1, 2} times rows {1, 0, 2} and {0,
        // 1, 3} gives {1, 2, 8}; result starts at zero and each row i adds this[i] times that row.
        if (dims[0] != _data.length) {
            throw new IllegalArgumentException("The row count of the matrix must equal the length " + _data.length);
        }
        double[][] rows = matrix.getArray();
        double[] result = new double[dims[1]];
        for (int i = 0; i < _data.length; i++) {
            for (int j = 0; j < result.length; j++) {
                result[j] += _data[i] * rows[i][j];
            }
        }
        count(NumCount::Double1dDotProduct2Count, NumCount::Double1dDotProduct2Dim, Double1dNumCount.DotProduct2);
        return new Double1d(result);
    }

    /**
     * The outer product: element (i, j) is this[i] * vector[j].
     */
    public Double2d outProduct(Double1d vector) {
        // Counted before the empty check, so an empty operand still adds a call. The per-length
        // records use this array's length only.
        count(NumCount::Double1dOutProductCount, NumCount::Double1dOutProductDim, Double1dNumCount.OutProduct);
        double[] other = vector.getArray();
        // If either operand is empty, the result is the Double2d from the no-argument constructor
        // rather than a zero-width matrix. The vector's length is not checked against this one.
        if (_data.length == 0 || other.length == 0) {
            return new Double2d();
        }
        double[][] result = new double[_data.length][other.length];
        for (int i = 0; i < _data.length; i++) {
            // Each row is first filled with a copy of vector and then scaled by this[i]; for {1,
            // 2} and {3, 4} the rows are {3, 4} and {6, 8}.
            Operators.SET.binary(result[i], other, other.length);
            Operators.MULTIPLY.binary(result[i], _data[i], other.length);
        }
        return new Double2d(result);
    }

    // ---------------------------------------------------------------- jython hooks

    int type() {
        return ArrayTypes.DOUBLE;
    }

    AbstractNumeric1dData clone(Number protoType) {
        // Every element becomes protoType.doubleValue(). Building the new array adds one creation
        // count.
        Double1d array = new Double1d(new double[_data.length]);
        Operators.SET.binary(array._data, protoType.doubleValue(), _data.length);
        return array;
    }

    Object jythonNegate() {
        return negate();
    }

    Object jythonAdd(AbstractNumeric1dData value) {
        // Array operands are cast to Double1d, so another element type fails with
        // ClassCastException before the length check.
        return add((Double1d) value);
    }

    Object jythonAdd(Number value) {
        return add(value.doubleValue());
    }

    Object jythonSub(AbstractNumeric1dData value) {
        return subtract((Double1d) value);
    }

    Object jythonSub(Number value) {
        return subtract(value.doubleValue());
    }

    Object jythonMul(AbstractNumeric1dData value) {
        return multiply((Double1d) value);
    }

    Object jythonMul(Number value) {
        return multiply(value.doubleValue());
    }

    Object jythonDiv(AbstractNumeric1dData value) {
        return divide((Double1d) value);
    }

    Object jythonDiv(Number value) {
        return divide(value.doubleValue());
    }

    Object jythonPow(AbstractNumeric1dData value) {
        // There is no array overload of power, so this hook checks the length, runs POWER element
        // by element and records the call under Pow itself.
        double[] other = sameShape((Double1d) value);
        Operators.POWER.binary(_data, other, _data.length);
        count(NumCount::Double1dPowCount, NumCount::Double1dPowDim, Double1dNumCount.Pow);
        return this;
    }

    Object jythonPow(Number value) {
        return power(value.doubleValue());
    }

    Object jythonMod(AbstractNumeric1dData value) {
        return modulo((Double1d) value);
    }

    Object jythonMod(Number value) {
        return modulo(value.doubleValue());
    }

    Object jythonAnd(AbstractNumeric1dData value) {
        // Like the arithmetic hooks, the bitwise hooks change the elements in place, but they call
        // no counter.
        Operators.AND.binary(_data, sameShape((Double1d) value), _data.length);
        return this;
    }

    Object jythonAnd(Number value) {
        Operators.AND.binary(_data, value.doubleValue(), _data.length);
        return this;
    }

    Object jythonOr(AbstractNumeric1dData value) {
        Operators.OR.binary(_data, sameShape((Double1d) value), _data.length);
        return this;
    }

    Object jythonOr(Number value) {
        Operators.OR.binary(_data, value.doubleValue(), _data.length);
        return this;
    }

    Object jythonXor(AbstractNumeric1dData value) {
        Operators.XOR.binary(_data, sameShape((Double1d) value), _data.length);
        return this;
    }

    Object jythonXor(Number value) {
        Operators.XOR.binary(_data, value.doubleValue(), _data.length);
        return this;
    }

    // The elements of value, which must be a Double1d of this array's length.
    private double[] sameShape(Double1d value) {
        // Throws IllegalArgumentException when Rectangular1d reports a different shape. Otherwise
        // it returns the other array's storage itself, not a copy.
        if (!Rectangular1d.INSTANCE.isSameShape(_data, value._data)) {
            throw new IllegalArgumentException("The arrays differ in shape");
        }
        return value._data;
    }

    Object jythonEq(AbstractNumeric1dData value) {
        // The 0 passed as value is ignored, because other is non-null.
        return compare(sameShape((Double1d) value), 0, (x, y) -> x == y);
    }

    Object jythonEq(Number value) {
        // ArrayTypes.comparable turns the number into the double that every element is compared
        // with; a null other makes each index use that value.
        return compare(null, ArrayTypes.comparable(value), (x, y) -> x == y);
    }

    Object jythonNe(AbstractNumeric1dData value) {
        return compare(sameShape((Double1d) value), 0, (x, y) -> x != y);
    }

    Object jythonNe(Number value) {
        return compare(null, ArrayTypes.comparable(value), (x, y) -> x != y);
    }

    Object jythonLt(AbstractOrdered1dData value) {
        return compare(sameShape((Double1d) value), 0, (x, y) -> x < y);
    }

    Object jythonLt(Number value) {
        return compare(null, ArrayTypes.comparable(value), (x, y) -> x < y);
    }

    Object jythonLe(AbstractOrdered1dData value) {
        return compare(sameShape((Double1d) value), 0, (x, y) -> x <= y);
    }

    Object jythonLe(Number value) {
        return compare(null, ArrayTypes.comparable(value), (x, y) -> x <= y);
    }

    Object jythonGt(AbstractOrdered1dData value) {
        return compare(sameShape((Double1d) value), 0, (x, y) -> x > y);
    }

    Object jythonGt(Number value) {
        return compare(null, ArrayTypes.comparable(value), (x, y) -> x > y);
    }

    Object jythonGe(AbstractOrdered1dData value) {
        return compare(sameShape((Double1d) value), 0, (x, y) -> x >= y);
    }

    Object jythonGe(Number value) {
        return compare(null, ArrayTypes.comparable(value), (x, y) -> x >= y);
    }

    // A relation between two elements.
    private interface Comparison {
        /**
         * Lets each comparison hook pass its relation as a lambda on primitive doubles, without
         * boxing.
         */
        boolean holds(double x, double y);
    }

    // The relation of each element to the element of other at the same index, or to value when
    // other is null.
    private Bool1d compare(double[] other, double value, Comparison comparison) {
        // An empty array gives an empty Bool1d. A NaN element makes every relation false except
        // !=, which is true.
        boolean[] result = new boolean[_data.length];
        for (int i = 0; i < _data.length; i++) {
            result[i] = comparison.holds(_data[i], other == null ? value : other[i]);
        }
        return new Bool1d(result);
    }

    // Counts one call of an operation on an array of this length: NumCount's total and per-length
    // table (lengths below NumCount.GetDimValue() only) and the Double1dNumCount table.
    private void count(Runnable total, IntConsumer perLength, Double1dPara operation) {
        // Called after the operation, so a throw in the shape check skips all counting. If
        // GetDimValue() returns 100, a length-50 array adds to the total and to the length-50
        // entry, while a length-200 array adds to the total only. Both reach the Double1dNumCount
        // records.
        total.run();
        if (_data.length < NumCount.GetDimValue()) {
            perLength.accept(_data.length);
        }
        Double1dNumCount.Double1dCount(operation);
        Double1dNumCount.Double1dDtlCount(operation, _data.length);
    }
}
