package alvolio.ia.numeric;

import alvolio.ia.numeric.toolbox.AbstractArrayPredicate;
import alvolio.ia.numeric.toolbox.AbstractArrayReductor;
import alvolio.ia.numeric.toolbox.AbstractArrayToArray;
import alvolio.ia.numeric.toolbox.AbstractArrayToDouble;

import java.util.Arrays;

/**
 * Array of rank 1 of boolean elements. The constructor from a boolean[] keeps that array itself;
 * the logical operators and setters work in place on it and return this array.
 */
public class Bool1d extends AbstractArray1dData implements BooleanArray {
    private static final long serialVersionUID = 1L;

    private boolean[] _data;

    public Bool1d() {
        this((boolean[]) null);
    }

    /**
     * Keeps data itself; null gives an empty array.
     */
    public Bool1d(boolean[] data) {
        _data = data == null ? new boolean[0] : data;
    }

    /**
     * All elements false. A negative size throws.
     */
    public Bool1d(int d0) {
        if (d0 < 0) {
            throw new IllegalArgumentException("Negative size: " + d0);
        }
        _data = new boolean[d0];
    }

    /**
     * Every element set to fill. A negative size throws.
     */
    public Bool1d(int d0, boolean fill) {
        this(d0);
        Operators.SET.binary(_data, fill, d0);
    }

    /**
     * A copy with its own storage; null gives an empty array.
     */
    public Bool1d(Bool1d other) {
        this(other == null ? null : other.toArray());
    }

    /**
     * Nonzero elements become true; null gives an empty array.
     */
    public Bool1d(Byte1d other) {
        this(other == null ? null : new boolean[other.getSize()]);
        if (other != null) {
            Cast2d.cast(new byte[][] {other.getArray()}, new boolean[][] {_data});
        }
    }

    public Bool1d(Short1d other) {
        this(other == null ? null : new boolean[other.getSize()]);
        if (other != null) {
            Cast2d.cast(new short[][] {other.getArray()}, new boolean[][] {_data});
        }
    }

    public Bool1d(Int1d other) {
        this(other == null ? null : new boolean[other.getSize()]);
        if (other != null) {
            Cast2d.cast(new int[][] {other.getArray()}, new boolean[][] {_data});
        }
    }

    public Bool1d(Long1d other) {
        this(other == null ? null : new boolean[other.getSize()]);
        if (other != null) {
            Cast2d.cast(new long[][] {other.getArray()}, new boolean[][] {_data});
        }
    }

    public Bool1d(Float1d other) {
        this(other == null ? null : new boolean[other.getSize()]);
        if (other != null) {
            Cast2d.cast(new float[][] {other.getArray()}, new boolean[][] {_data});
        }
    }

    public Bool1d(Double1d other) {
        this(other == null ? null : new boolean[other.getSize()]);
        if (other != null) {
            Cast2d.cast(new double[][] {other.getArray()}, new boolean[][] {_data});
        }
    }

    /**
     * An element is true when its real or its imaginary part is nonzero; null gives an empty
     * array.
     */
    public Bool1d(Complex1d other) {
        this(other == null ? null : new Bool1d(other.getReal()).getArray());
        if (other != null) {
            Operators.OR.binary(_data, new Bool1d(other.getImag()).getArray(), _data.length);
        }
    }

    public int length() {
        return _data.length;
    }

    public int getSize() {
        return _data.length;
    }

    /**
     * The element at i, 0 to size - 1.
     */
    public boolean get(int i) {
        return _data[i];
    }

    /**
     * A new array of the elements where mask is true, in order. The mask must have this size.
     */
    public Bool1d get(Bool1d mask) {
        if (mask._data.length != _data.length) {
            throw new IllegalArgumentException("Mask of size " + mask._data.length
                    + " for an array of size " + _data.length);
        }
        return getAt(where(mask));
    }

    /**
     * A new array of the elements from start to end, end exclusive.
     */
    public Bool1d get(Range range) {
        return getAt(range);
    }

    /**
     * A new array of the selected elements, in selection order.
     */
    public Bool1d get(Selection selection) {
        return getAt(selection);
    }

    /**
     * The element at i; a negative i counts from the end.
     */
    public boolean getAt(int i) {
        return _data[index(i)];
    }

    /**
     * A new array of the elements the iterator walks.
     */
    public Bool1d getAt(IndexIterator it) {
        int[] indices = positions(it);
        boolean[] data = new boolean[indices.length];
        for (int i = 0; i < indices.length; i++) {
            data[i] = _data[indices[i]];
        }
        return new Bool1d(data);
    }

    public ArrayData getArrayAt(IndexIterator it) {
        return getAt(it);
    }

    /**
     * The element at i as an Object (a Boolean); a negative i counts from the end.
     */
    public Object getScalarAt(int i) {
        return getAt(i);
    }

    /**
     * The array itself, not a copy.
     */
    public boolean[] getArray() {
        return _data;
    }

    /**
     * A copy of the elements.
     */
    public boolean[] toArray() {
        return _data.clone();
    }

    public Object internal() {
        return _data;
    }

    public Bool1d copy() {
        return new Bool1d(this);
    }

    public ArrayData getCopy() {
        return copy();
    }

    public Bool1d or(boolean value) {
        Operators.OR.binary(_data, value, _data.length);
        return this;
    }

    public Bool1d or(Bool1d other) {
        sameShape(other);
        Operators.OR.binary(_data, other._data, _data.length);
        return this;
    }

    public Bool1d and(boolean value) {
        Operators.AND.binary(_data, value, _data.length);
        return this;
    }

    public Bool1d and(Bool1d other) {
        sameShape(other);
        Operators.AND.binary(_data, other._data, _data.length);
        return this;
    }

    public Bool1d xor(boolean value) {
        Operators.XOR.binary(_data, value, _data.length);
        return this;
    }

    public Bool1d xor(Bool1d other) {
        sameShape(other);
        Operators.XOR.binary(_data, other._data, _data.length);
        return this;
    }

    public Bool1d not() {
        Operators.NOT.unary(_data, _data.length);
        return this;
    }

    /**
     * A new array, true where the element equals value.
     */
    public Bool1d eq(boolean value) {
        return copy().xor(!value);
    }

    public Bool1d eq(Bool1d other) {
        return copy().xor(other).not();
    }

    /**
     * A new array, true where the element differs from value.
     */
    public Bool1d ne(boolean value) {
        return copy().xor(value);
    }

    public Bool1d ne(Bool1d other) {
        return copy().xor(other);
    }

    public Bool1d set(Bool1d other) {
        sameShape(other);
        Operators.SET.binary(_data, other._data, _data.length);
        return this;
    }

    public Bool1d set(int i, boolean value) {
        _data[i] = value;
        return this;
    }

    public Bool1d set(Range range, boolean value) {
        positions(range);
        Operators.SET.binary(_data, value, range);
        return this;
    }

    /**
     * The range must walk as many positions as other has elements.
     */
    public Bool1d set(Range range, Bool1d other) {
        positions(range);
        sameLength(range, other);
        Operators.SET.binary(_data, other._data, range);
        return this;
    }

    public Bool1d set(Selection selection, boolean value) {
        return setAt(selection, value);
    }

    public Bool1d set(Selection selection, Bool1d other) {
        sameLength(selection, other);
        return setAt(selection, other);
    }

    /**
     * A BooleanArray is copied element-wise; a Boolean fills every position. Other data throws.
     */
    public Bool1d setArrayAt(IndexIterator it, Object data) {
        if (data instanceof Boolean) {
            return setAt(it, (Boolean) data);
        } else if (data instanceof BooleanArray) {
            return setAt(it, (BooleanArray) data);
        }
        throw new IllegalArgumentException("Cannot set boolean elements from "
                + (data == null ? "null" : data.getClass().getName()));
    }

    /**
     * Writes value at every position the iterator walks.
     */
    public Bool1d setAt(IndexIterator it, boolean value) {
        for (int i : positions(it)) {
            _data[i] = value;
        }
        return this;
    }

    public Bool1d setAt(IndexIterator it, Boolean value) {
        return setAt(it, value.booleanValue());
    }

    /**
     * The elements of data, read in row-major order, go to the positions the iterator walks.
     * data must have at least as many elements as there are positions.
     */
    public Bool1d setAt(IndexIterator it, BooleanArray data) {
        boolean[] values = flat(data).clone();
        int[] indices = positions(it);
        if (indices.length > values.length) {
            throw new IllegalArgumentException(indices.length + " positions for " + values.length
                    + " elements");
        }
        for (int i = 0; i < indices.length; i++) {
            _data[indices[i]] = values[i];
        }
        return this;
    }

    /**
     * Sets the element at i; a negative i counts from the end.
     */
    public Bool1d setAt(int i, boolean value) {
        _data[index(i)] = value;
        return this;
    }

    public Bool1d setAt(int i, Boolean value) {
        return setAt(i, value.booleanValue());
    }

    /**
     * value must be a Boolean; a negative i counts from the end.
     */
    public Bool1d setScalarAt(int i, Object value) {
        int j = index(i);
        if (!(value instanceof Boolean)) {
            throw new IllegalArgumentException("Not a Boolean: " + value);
        }
        _data[j] = (Boolean) value;
        return this;
    }

    public Bool1d append(boolean value) {
        int n = _data.length;
        _data = ShapeResizerDim0.INSTANCE.resize(_data, n + 1);
        _data[n] = value;
        return this;
    }

    /**
     * Appends a copy of the elements of other.
     */
    public Bool1d append(Bool1d other) {
        boolean[] values = other._data;
        int n = _data.length;
        _data = ShapeResizerDim0.INSTANCE.resize(_data, n + values.length);
        Operators.SET.binary(_data, values, new Range(n, _data.length));
        return this;
    }

    /**
     * Inserts value before position pos, 0 to size.
     */
    public Bool1d insert(boolean value, int pos) {
        return insert(new Bool1d(new boolean[] {value}), pos);
    }

    /**
     * Inserts a copy of the elements of other before position pos, 0 to size.
     */
    public Bool1d insert(Bool1d other, int pos) {
        int n = _data.length;
        if (pos < 0 || pos > n) {
            throw new IndexOutOfBoundsException("Position " + pos + " out of bounds for size " + n);
        }
        boolean[] values = other._data;
        boolean[] tail = Arrays.copyOfRange(_data, pos, n);
        _data = ShapeResizerDim0.INSTANCE.resize(_data, n + values.length);
        Operators.SET.binary(_data, values, new Range(pos, pos + values.length));
        Operators.SET.binary(_data, tail, new Range(pos + values.length, _data.length));
        return this;
    }

    /**
     * Removes count elements from position pos.
     */
    public Bool1d delete(int pos, int count) {
        int n = _data.length;
        if (pos < 0 || count < 0 || pos + count > n) {
            throw new IndexOutOfBoundsException("Cannot delete " + count + " elements at " + pos
                    + " from size " + n);
        }
        boolean[] tail = Arrays.copyOfRange(_data, pos + count, n);
        Operators.SET.binary(_data, tail, new Range(pos, n - count));
        _data = ShapeResizerDim0.INSTANCE.resize(_data, n - count);
        return this;
    }

    /**
     * A new array of the predicate applied to each element.
     */
    public ArrayData apply(AbstractArrayPredicate predicate) {
        boolean[] data = new boolean[_data.length];
        for (int i = 0; i < data.length; i++) {
            data[i] = predicate.calc(_data[i]);
        }
        return new Bool1d(data);
    }

    /**
     * The positions where the predicate holds.
     */
    public Selection where(AbstractArrayPredicate predicate) {
        return where((Bool1d) apply(predicate));
    }

    /**
     * The positions where mask, read in row-major order, is true. The mask must not be shorter
     * than this array; extra entries are ignored.
     */
    public Selection where(BooleanArray mask) {
        return where(_data.length, mask);
    }

    /**
     * The boxed fold of all elements from the right: x0 op (x1 op (... op xn)). An empty array
     * throws.
     */
    public Object apply(AbstractArrayReductor reductor) {
        return reduce(reductor);
    }

    /**
     * A fold along a dimension leaves rank 0, which no array has: this always throws.
     */
    public ArrayData apply(AbstractArrayReductor reductor, int dim) {
        if (dim != 0) {
            throw new IndexOutOfBoundsException("No dimension " + dim + " in an array of rank 1");
        }
        throw new UnsupportedOperationException("A rank 1 array folds to a scalar: use reduce");
    }

    public boolean reduce(AbstractArrayReductor reductor) {
        if (_data.length == 0) {
            throw new IllegalStateException("Cannot fold an empty array");
        }
        boolean res = _data[_data.length - 1];
        for (int i = _data.length - 2; i >= 0; i--) {
            res = reductor.reduce(_data[i], res);
        }
        return res;
    }

    public Number apply(AbstractArrayToDouble function) {
        return function.of(this);
    }

    public ArrayData perform(AbstractArrayToArray function) {
        return function.of(this);
    }

    /**
     * Hands this array to the function and drops the result.
     */
    public void accept(AbstractArrayToArray function) {
        function.of(this);
    }

    /**
     * [true,false]: no spaces.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < _data.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(_data[i]);
        }
        return sb.append(']').toString();
    }

    public boolean equals(Object other) {
        return other instanceof Bool1d && Arrays.equals(_data, ((Bool1d) other)._data);
    }

    public int hashCode() {
        return Arrays.hashCode(_data);
    }

    /**
     * The elements of a boolean array of rank 1 to 3 in row-major order.
     */
    static boolean[] flat(BooleanArray array) {
        if (array instanceof Bool1d) {
            return ((Bool1d) array)._data;
        }
        boolean[][] rows;
        if (array instanceof Bool2d) {
            rows = ((Bool2d) array).getArray();
        } else if (array instanceof Bool3d) {
            boolean[][][] planes = ((Bool3d) array).getArray();
            int n = 0;
            for (boolean[][] plane : planes) {
                n += plane.length;
            }
            rows = new boolean[n][];
            n = 0;
            for (boolean[][] plane : planes) {
                System.arraycopy(plane, 0, rows, n, plane.length);
                n += plane.length;
            }
        } else {
            throw new IllegalArgumentException("Not a boolean array of rank 1 to 3: " + array.getClass().getName());
        }
        boolean[] flat = new boolean[array.getSize()];
        int n = 0;
        for (boolean[] row : rows) {
            Operators.SET.binary(flat, row, new Range(n, n + row.length));
            n += row.length;
        }
        return flat;
    }

    /**
     * The positions 0 to size - 1 whose mask entry, in row-major order, is true: the where of
     * every array. A mask shorter than size throws; extra entries are ignored.
     */
    static Selection where(int size, BooleanArray array) {
        boolean[] mask = flat(array);
        if (mask.length < size) {
            throw new IllegalArgumentException("Mask of " + mask.length + " elements for an array of size " + size);
        }
        int[] indices = new int[size];
        int n = 0;
        for (int i = 0; i < size; i++) {
            if (mask[i]) {
                indices[n++] = i;
            }
        }
        return new Selection(Arrays.copyOf(indices, n));
    }

    private void sameShape(Bool1d other) {
        if (!Rectangular1d.INSTANCE.isSameShape(_data, other._data)) {
            throw new IllegalArgumentException("Arrays of sizes " + _data.length + " and "
                    + other._data.length);
        }
    }
}
