package alvolio.ia.numeric;

import alvolio.ia.numeric.toolbox.AbstractArrayPredicate;
import alvolio.ia.numeric.toolbox.AbstractArrayReductor;
import alvolio.ia.numeric.toolbox.AbstractArrayToArray;
import alvolio.ia.numeric.toolbox.AbstractArrayToDouble;

import java.util.Arrays;
import java.util.Objects;

import org.python.core.PySequence;

/**
 * Array of rank 1 of String elements. The constructor from a String[] keeps that array itself.
 * Elements are references: they are never copied, so every getter, copy and setter carries the
 * caller's String objects. The setters work in place and return this array.
 */
public class String1d extends AbstractArray1dData implements StringArray {
    private static final long serialVersionUID = 1L;

    private String[] _data;

    public String1d() {
        this((String[]) null);
    }

    public String1d(String[] data) {
        _data = data == null ? new String[0] : data;
    }

    /**
     * All elements null. A negative size throws.
     */
    public String1d(int d0) {
        _data = new String[d0];
    }

    /**
     * Every slot holds the fill reference itself. A negative size throws.
     */
    public String1d(int d0, String fill) {
        this(d0);
        Operators.SET.binary(_data, fill, d0);
    }

    /**
     * New storage holding the same String references.
     */
    public String1d(String1d other) {
        this(other == null ? null : other.toArray());
    }

    public String1d(Bool1d other) {
        this(other == null ? null : new String[other.getSize()]);
        for (int i = 0; i < _data.length; i++) {
            _data[i] = String.valueOf(other.get(i));
        }
    }

    public String1d(Byte1d other) {
        this(other == null ? null : new String[other.getSize()]);
        for (int i = 0; i < _data.length; i++) {
            _data[i] = String.valueOf(other.get(i));
        }
    }

    public String1d(Short1d other) {
        this(other == null ? null : new String[other.getSize()]);
        for (int i = 0; i < _data.length; i++) {
            _data[i] = String.valueOf(other.get(i));
        }
    }

    public String1d(Int1d other) {
        this(other == null ? null : new String[other.getSize()]);
        for (int i = 0; i < _data.length; i++) {
            _data[i] = String.valueOf(other.get(i));
        }
    }

    public String1d(Long1d other) {
        this(other == null ? null : new String[other.getSize()]);
        for (int i = 0; i < _data.length; i++) {
            _data[i] = String.valueOf(other.get(i));
        }
    }

    public String1d(Float1d other) {
        this(other == null ? null : new String[other.getSize()]);
        for (int i = 0; i < _data.length; i++) {
            _data[i] = String.valueOf(other.get(i));
        }
    }

    public String1d(Double1d other) {
        this(other == null ? null : new String[other.getSize()]);
        for (int i = 0; i < _data.length; i++) {
            _data[i] = String.valueOf(other.get(i));
        }
    }

    /**
     * Each element is the toString() of the Complex at that position.
     */
    public String1d(Complex1d other) {
        this(other == null ? null : new String[other.getSize()]);
        for (int i = 0; i < _data.length; i++) {
            _data[i] = other.get(i).toString();
        }
    }

    /**
     * Jython: each item of the sequence is stored as its Python str.
     */
    public String1d(PySequence seq) {
        this(new String[seq.__len__()]);
        for (int i = 0; i < _data.length; i++) {
            _data[i] = seq.__getitem__(i).__str__().toString();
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
    public String get(int i) {
        return _data[i];
    }

    /**
     * A new array of the elements where mask is true, in order. The mask must have this size.
     */
    public String1d get(Bool1d mask) {
        if (mask.getSize() != _data.length) {
            throw new IllegalArgumentException("Mask of size " + mask.getSize()
                    + " for an array of size " + _data.length);
        }
        return getAt(where(mask));
    }

    /**
     * A new array of the elements from start to end, end exclusive.
     */
    public String1d get(Range range) {
        return getAt(range);
    }

    /**
     * A new array of the selected elements, in selection order.
     */
    public String1d get(Selection selection) {
        return getAt(selection);
    }

    /**
     * The element at i; a negative i counts from the end.
     */
    public String getAt(int i) {
        return _data[index(i)];
    }

    /**
     * A new array of the elements the iterator walks.
     */
    public String1d getAt(IndexIterator it) {
        int[] indices = positions(it);
        String[] data = new String[indices.length];
        for (int i = 0; i < indices.length; i++) {
            data[i] = _data[indices[i]];
        }
        return new String1d(data);
    }

    public ArrayData getArrayAt(IndexIterator it) {
        return getAt(it);
    }

    /**
     * The element at i as an Object (a String); a negative i counts from the end.
     */
    public Object getScalarAt(int i) {
        return getAt(i);
    }

    /**
     * The array itself, not a copy.
     */
    public String[] getArray() {
        return _data;
    }

    /**
     * A new array holding the same references.
     */
    public String[] toArray() {
        return _data.clone();
    }

    public Object internal() {
        return _data;
    }

    public String1d copy() {
        return new String1d(this);
    }

    public ArrayData getCopy() {
        return copy();
    }

    /**
     * Element-wise equals with a value (a null element equals a null value).
     */
    public Bool1d eq(String value) {
        boolean[] res = new boolean[_data.length];
        for (int i = 0; i < res.length; i++) {
            res[i] = Objects.equals(_data[i], value);
        }
        return new Bool1d(res);
    }

    /**
     * Element-wise equals with an array of the same size.
     */
    public Bool1d eq(String1d other) {
        sameShape(other);
        boolean[] res = new boolean[_data.length];
        for (int i = 0; i < res.length; i++) {
            res[i] = Objects.equals(_data[i], other._data[i]);
        }
        return new Bool1d(res);
    }

    public Bool1d ne(String value) {
        return eq(value).not();
    }

    public Bool1d ne(String1d other) {
        return eq(other).not();
    }

    /**
     * Lexicographic element &lt; value, as String.compareTo.
     */
    public Bool1d lt(String value) {
        boolean[] res = new boolean[_data.length];
        for (int i = 0; i < res.length; i++) {
            res[i] = _data[i].compareTo(value) < 0;
        }
        return new Bool1d(res);
    }

    public Bool1d le(String value) {
        boolean[] res = new boolean[_data.length];
        for (int i = 0; i < res.length; i++) {
            res[i] = _data[i].compareTo(value) <= 0;
        }
        return new Bool1d(res);
    }

    public Bool1d gt(String value) {
        return le(value).not();
    }

    public Bool1d ge(String value) {
        return lt(value).not();
    }

    /**
     * Copies the references of an array of the same size.
     */
    public String1d set(String1d other) {
        sameShape(other);
        Operators.SET.binary(_data, other._data, _data.length);
        return this;
    }

    /**
     * Sets the element at i, 0 to size - 1.
     */
    public String1d set(int i, String value) {
        _data[i] = value;
        return this;
    }

    /**
     * Every position of the range receives value.
     */
    public String1d set(Range range, String value) {
        positions(range);
        Operators.SET.binary(_data, value, range);
        return this;
    }

    /**
     * The positions of the range receive the elements of other, which has the range's length.
     */
    public String1d set(Range range, String1d other) {
        positions(range);
        sameLength(range, other);
        Operators.SET.binary(_data, other._data, range);
        return this;
    }

    public String1d set(Selection selection, String value) {
        return setAt(selection, value);
    }

    public String1d set(Selection selection, String1d other) {
        sameLength(selection, other);
        return setAt(selection, other);
    }

    /**
     * A StringArray is copied element-wise; a String fills every position. Other data throws.
     */
    public String1d setArrayAt(IndexIterator it, Object data) {
        if (data instanceof StringArray) {
            return setAt(it, (StringArray) data);
        } else if (data instanceof String) {
            return setAt(it, (String) data);
        }
        throw new IllegalArgumentException("Cannot set String elements from "
                + (data == null ? "null" : data.getClass().getName()));
    }

    /**
     * Every position the iterator walks receives value, which may be null.
     */
    public String1d setAt(IndexIterator it, String value) {
        for (int i : positions(it)) {
            _data[i] = value;
        }
        return this;
    }

    /**
     * The positions the iterator walks receive the elements of data, in order. data must have at
     * least as many elements as there are positions.
     */
    public String1d setAt(IndexIterator it, StringArray data) {
        String[] values = ((String1d) data)._data.clone();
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
    public String1d setAt(int i, String value) {
        _data[index(i)] = value;
        return this;
    }

    /**
     * Sets the element at i, which must be a String; a negative i counts from the end.
     */
    public String1d setScalarAt(int i, Object value) {
        return setAt(i, (String) value);
    }

    /**
     * Grows this array by one element.
     */
    public String1d append(String value) {
        int n = _data.length;
        _data = ShapeResizerDim0.INSTANCE.resize(_data, n + 1);
        _data[n] = value;
        return this;
    }

    /**
     * Grows this array by the elements of other.
     */
    public String1d append(String1d other) {
        String[] src = other._data;
        int n = _data.length;
        _data = ShapeResizerDim0.INSTANCE.resize(_data, n + src.length);
        Operators.SET.binary(_data, src, new Range(n, _data.length));
        return this;
    }

    /**
     * A Bool1d of the predicate on each element.
     */
    public ArrayData apply(AbstractArrayPredicate predicate) {
        boolean[] res = new boolean[_data.length];
        for (int i = 0; i < res.length; i++) {
            res[i] = predicate.calc(_data[i]);
        }
        return new Bool1d(res);
    }

    /**
     * The positions where the predicate holds.
     */
    public Selection where(AbstractArrayPredicate predicate) {
        return Bool1d.where(_data.length, (BooleanArray) apply(predicate));
    }

    /**
     * The positions where mask, read in row-major order, is true. The mask must not be shorter
     * than this array; extra entries are ignored.
     */
    public Selection where(BooleanArray mask) {
        return Bool1d.where(_data.length, mask);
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

    public String reduce(AbstractArrayReductor reductor) {
        if (_data.length == 0) {
            throw new IllegalStateException("Cannot fold an empty array");
        }
        String res = _data[_data.length - 1];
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
     * ["a","b"]: each element quoted, no spaces.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < _data.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(_data[i] == null ? "null" : '"' + _data[i] + '"');
        }
        return sb.append(']').toString();
    }

    public boolean equals(Object other) {
        return other instanceof String1d && Arrays.equals(_data, ((String1d) other)._data);
    }

    public int hashCode() {
        return Arrays.hashCode(_data);
    }

    private void sameShape(String1d other) {
        if (!Rectangular1d.INSTANCE.isSameShape(_data, other._data)) {
            throw new IllegalArgumentException("Arrays of sizes " + _data.length + " and "
                    + other._data.length);
        }
    }
}
