package alvolio.ia.numeric;

import alvolio.ia.numeric.toolbox.AbstractArrayPredicate;
import alvolio.ia.numeric.toolbox.AbstractArrayReductor;
import alvolio.ia.numeric.toolbox.AbstractArrayToArray;
import alvolio.ia.numeric.toolbox.AbstractArrayToDouble;

import java.util.Arrays;

/**
 * Array of rank 3 of boolean elements. The constructor from a boolean[][][] keeps that array
 * itself; the logical operators and setters work in place on it and return this array. Flat
 * indices run in row-major order, and a negative flat index counts from the end.
 */
public class Bool3d extends AbstractArray3dData implements BooleanArray {
    private static final long serialVersionUID = 1L;

    private static final Loop3d LOOP = new Loop3d();

    private boolean[][][] _data;

    public Bool3d() {
        this((boolean[][][]) null);
    }

    /**
     * Keeps data itself; null gives an empty array, and a ragged one throws
     * IllegalArgumentException.
     */
    public Bool3d(boolean[][][] data) {
        _data = data == null ? new boolean[0][][] : data;
        Rectangular3d.INSTANCE.checkIsRectangular(_data, 3);
    }

    /**
     * All elements false. Every extent must be positive.
     */
    public Bool3d(int d0, int d1, int d2) {
        if (d0 <= 0 || d1 <= 0 || d2 <= 0) {
            throw new IllegalArgumentException("Dimensions must be positive");
        }
        _data = new boolean[d0][d1][d2];
    }

    /**
     * Every element set to fill. Every extent must be positive.
     */
    public Bool3d(int d0, int d1, int d2, boolean fill) {
        this(d0, d1, d2);
        LOOP.binary(Operators.SET, _data, fill, d0, d1, d2);
    }

    /**
     * A copy with its own storage; null gives an empty array.
     */
    public Bool3d(Bool3d other) {
        this(other == null ? null : other.toArray());
    }

    /**
     * Nonzero elements become true; null gives an empty array.
     */
    public Bool3d(Byte3d other) {
        this(other == null ? null : newArray(other.getDimensions()));
        if (other != null) {
            Cast3d.cast(other.getArray(), _data);
        }
    }

    public Bool3d(Short3d other) {
        this(other == null ? null : newArray(other.getDimensions()));
        if (other != null) {
            Cast3d.cast(other.getArray(), _data);
        }
    }

    public Bool3d(Int3d other) {
        this(other == null ? null : newArray(other.getDimensions()));
        if (other != null) {
            Cast3d.cast(other.getArray(), _data);
        }
    }

    public Bool3d(Long3d other) {
        this(other == null ? null : newArray(other.getDimensions()));
        if (other != null) {
            Cast3d.cast(other.getArray(), _data);
        }
    }

    public Bool3d(Float3d other) {
        this(other == null ? null : newArray(other.getDimensions()));
        if (other != null) {
            Cast3d.cast(other.getArray(), _data);
        }
    }

    public Bool3d(Double3d other) {
        this(other == null ? null : newArray(other.getDimensions()));
        if (other != null) {
            Cast3d.cast(other.getArray(), _data);
        }
    }

    /**
     * An element is true when its real or its imaginary part is nonzero; null gives an empty
     * array.
     */
    public Bool3d(Complex3d other) {
        this(other == null ? null : new Bool3d(other.getReal()).getArray());
        if (other != null) {
            int[] dims = getDimensions();
            LOOP.binary(Operators.OR, _data, new Bool3d(other.getImag()).getArray(), dims[0], dims[1], dims[2]);
        }
    }

    public boolean get(int i, int j, int k) {
        return _data[i][j][k];
    }

    public int[] getDimensions() {
        int d1 = _data.length == 0 ? 0 : _data[0].length;
        return new int[] {_data.length, d1, d1 == 0 ? 0 : _data[0][0].length};
    }

    /**
     * A new array holding a copy of plane i, indexed (j, k).
     */
    public Bool2d get(int i) {
        return new Bool2d(new Bool2d(_data[i]));
    }

    /**
     * A new array of the planes r along dimension 0.
     */
    public Bool3d get(Range r) {
        return get(r, all(1), all(2));
    }

    public Bool1d get(int i, int j, Range rk) {
        return (Bool1d) getArrayAt(new Slice1dIndexIterator(new IndexIterator[] {new ScalarIndexIterator(i), new ScalarIndexIterator(j), rk}, getDimensions()));
    }

    public Bool1d get(int i, Range rj, int k) {
        return (Bool1d) getArrayAt(new Slice1dIndexIterator(new IndexIterator[] {new ScalarIndexIterator(i), rj, new ScalarIndexIterator(k)}, getDimensions()));
    }

    public Bool1d get(Range ri, int j, int k) {
        return (Bool1d) getArrayAt(new Slice1dIndexIterator(new IndexIterator[] {ri, new ScalarIndexIterator(j), new ScalarIndexIterator(k)}, getDimensions()));
    }

    public Bool2d get(int i, Range rj, Range rk) {
        return (Bool2d) getArrayAt(new Slice2dIndexIterator(new IndexIterator[] {new ScalarIndexIterator(i), rj, rk}, getDimensions()));
    }

    public Bool2d get(Range ri, int j, Range rk) {
        return (Bool2d) getArrayAt(new Slice2dIndexIterator(new IndexIterator[] {ri, new ScalarIndexIterator(j), rk}, getDimensions()));
    }

    public Bool2d get(Range ri, Range rj, int k) {
        return (Bool2d) getArrayAt(new Slice2dIndexIterator(new IndexIterator[] {ri, rj, new ScalarIndexIterator(k)}, getDimensions()));
    }

    /**
     * A new array of the block the three ranges select.
     */
    public Bool3d get(Range ri, Range rj, Range rk) {
        return new Bool3d(gather(indices(ri, 0), indices(rj, 1), indices(rk, 2)));
    }

    /**
     * The element at a flat index; a negative index counts from the end.
     */
    public boolean getAt(int index) {
        int[] ijk = indices(index);
        return _data[ijk[0]][ijk[1]][ijk[2]];
    }

    /**
     * The element at a flat index as an Object (a Boolean); a negative index counts from the end.
     */
    public Object getScalarAt(int index) {
        return getAt(index);
    }

    /**
     * A new array of the elements a slice iterator walks, of the iterator's rank: a Bool1d,
     * Bool2d or Bool3d.
     */
    public BooleanArray getAt(IndexIterator it) {
        int[][] positions = positions(it);
        boolean[][][] block = gather(positions[0], positions[1], positions[2]);
        switch (it.rank()) {
            case 3:
                return new Bool3d(block);
            case 2:
                boolean[] flat = Bool1d.flat(new Bool3d(block));
                boolean[][] rows = new boolean[it.dim(0)][];
                int n = it.dim(1);
                for (int i = 0; i < rows.length; i++) {
                    rows[i] = Arrays.copyOfRange(flat, i * n, (i + 1) * n);
                }
                return new Bool2d(rows);
            case 1:
                return new Bool1d(Bool1d.flat(new Bool3d(block)));
            default:
                throw new IllegalArgumentException("Expected an iterator of rank 1 to 3, got " + it.rank());
        }
    }

    public ArrayData getArrayAt(IndexIterator it) {
        return getAt(it);
    }

    /**
     * The array itself, not a copy.
     */
    public boolean[][][] getArray() {
        return _data;
    }

    /**
     * A copy of the elements.
     */
    public boolean[][][] toArray() {
        boolean[][][] copy = newArray(getDimensions());
        Cast3d.cast(_data, copy);
        return copy;
    }

    public Object internal() {
        return _data;
    }

    public Bool3d copy() {
        return new Bool3d(this);
    }

    public ArrayData getCopy() {
        return copy();
    }

    public Bool3d or(boolean value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.OR, _data, value, dims[0], dims[1], dims[2]);
        return this;
    }

    public Bool3d or(Bool3d other) {
        int[] dims = sameShape(other);
        LOOP.binary(Operators.OR, _data, other._data, dims[0], dims[1], dims[2]);
        return this;
    }

    public Bool3d and(boolean value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.AND, _data, value, dims[0], dims[1], dims[2]);
        return this;
    }

    public Bool3d and(Bool3d other) {
        int[] dims = sameShape(other);
        LOOP.binary(Operators.AND, _data, other._data, dims[0], dims[1], dims[2]);
        return this;
    }

    public Bool3d xor(boolean value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.XOR, _data, value, dims[0], dims[1], dims[2]);
        return this;
    }

    public Bool3d xor(Bool3d other) {
        int[] dims = sameShape(other);
        LOOP.binary(Operators.XOR, _data, other._data, dims[0], dims[1], dims[2]);
        return this;
    }

    public Bool3d not() {
        int[] dims = getDimensions();
        LOOP.unary(Operators.NOT, _data, dims[0], dims[1], dims[2]);
        return this;
    }

    /**
     * A new array, true where the element equals value.
     */
    public Bool3d eq(boolean value) {
        return copy().xor(!value);
    }

    public Bool3d eq(Bool3d other) {
        return copy().xor(other).not();
    }

    /**
     * A new array, true where the element differs from value.
     */
    public Bool3d ne(boolean value) {
        return copy().xor(value);
    }

    public Bool3d ne(Bool3d other) {
        return copy().xor(other);
    }

    public Bool3d set(Bool3d other) {
        int[] dims = sameShape(other);
        LOOP.binary(Operators.SET, _data, other._data, dims[0], dims[1], dims[2]);
        return this;
    }

    /**
     * Replaces plane i by the values of plane, indexed (j, k).
     */
    public Bool3d set(int i, Bool2d plane) {
        return set(at(i), all(1), all(2), new boolean[][][] {plane.getArray()});
    }

    public Bool3d set(int i, int j, int k, boolean value) {
        _data[i][j][k] = value;
        return this;
    }

    public Bool3d set(int i, int j, Range rk, boolean value) {
        return set(at(i), at(j), rk, value);
    }

    public Bool3d set(int i, Range rj, int k, boolean value) {
        return set(at(i), rj, at(k), value);
    }

    public Bool3d set(Range ri, int j, int k, boolean value) {
        return set(ri, at(j), at(k), value);
    }

    /**
     * Element n of values goes to the n-th index of the range.
     */
    public Bool3d set(int i, int j, Range rk, Bool1d values) {
        return set(at(i), at(j), rk, new boolean[][][] {{values.getArray()}});
    }

    public Bool3d set(int i, Range rj, int k, Bool1d values) {
        return set(at(i), rj, at(k), expand(new boolean[][] {values.getArray()}, 2));
    }

    public Bool3d set(Range ri, int j, int k, Bool1d values) {
        // The values as a column, n x 1, laid along dimensions 0 and 2.
        boolean[][] column = expand(new boolean[][] {values.getArray()}, 2)[0];
        return set(ri, at(j), at(k), expand(column, 1));
    }

    public Bool3d set(Range ri, Range rj, int k, boolean value) {
        return set(ri, rj, at(k), value);
    }

    public Bool3d set(Range ri, int j, Range rk, boolean value) {
        return set(ri, at(j), rk, value);
    }

    public Bool3d set(int i, Range rj, Range rk, boolean value) {
        return set(at(i), rj, rk, value);
    }

    /**
     * Element (a, b) of values goes to the a-th and b-th indices of the two ranges.
     */
    public Bool3d set(Range ri, Range rj, int k, Bool2d values) {
        return set(ri, rj, at(k), expand(values.getArray(), 2));
    }

    public Bool3d set(Range ri, int j, Range rk, Bool2d values) {
        return set(ri, at(j), rk, expand(values.getArray(), 1));
    }

    public Bool3d set(int i, Range rj, Range rk, Bool2d values) {
        return set(at(i), rj, rk, expand(values.getArray(), 0));
    }

    public Bool3d set(Range ri, Range rj, Range rk, boolean value) {
        indices(ri, 0);
        indices(rj, 1);
        indices(rk, 2);
        LOOP.binary(Operators.SET, _data, value, ri, rj, rk);
        return this;
    }

    /**
     * Element (a, b, c) of values goes to the a-th, b-th and c-th indices of the three ranges.
     */
    public Bool3d set(Range ri, Range rj, Range rk, Bool3d values) {
        return set(ri, rj, rk, values._data);
    }

    /**
     * Every plane i in r becomes a copy of plane.
     */
    public Bool3d set(Range r, Bool2d plane) {
        boolean[][][] values = new boolean[r.length()][][];
        Arrays.fill(values, plane.getArray());
        return set(r, all(1), all(2), values);
    }

    /**
     * A BooleanArray is copied element-wise; a Boolean fills every position. Other data throws.
     */
    public Bool3d setArrayAt(IndexIterator it, Object data) {
        if (data instanceof Boolean) {
            return setAt(it, (Boolean) data);
        } else if (data instanceof BooleanArray) {
            return setAt(it, (BooleanArray) data);
        }
        throw new IllegalArgumentException("Cannot set boolean elements from "
                + (data == null ? "null" : data.getClass().getName()));
    }

    /**
     * Writes value at every position the slice iterator walks.
     */
    public Bool3d setAt(IndexIterator it, boolean value) {
        int[][] positions = positions(it);
        for (int i : positions[0]) {
            for (int j : positions[1]) {
                for (int k : positions[2]) {
                    _data[i][j][k] = value;
                }
            }
        }
        return this;
    }

    public Bool3d setAt(IndexIterator it, Boolean value) {
        return setAt(it, value.booleanValue());
    }

    /**
     * The elements of data, read in row-major order, go to the positions the slice iterator walks,
     * in order. data must have at least as many elements as there are positions.
     */
    public Bool3d setAt(IndexIterator it, BooleanArray data) {
        boolean[] values = Bool1d.flat(data);
        int[][] positions = positions(it);
        if (positions[0].length * positions[1].length * positions[2].length > values.length) {
            throw new IllegalArgumentException(it.length() + " positions for " + values.length + " elements");
        }
        int n = 0;
        for (int i : positions[0]) {
            for (int j : positions[1]) {
                for (int k : positions[2]) {
                    _data[i][j][k] = values[n++];
                }
            }
        }
        return this;
    }

    /**
     * Sets the element at a flat index; a negative index counts from the end.
     */
    public Bool3d setAt(int index, boolean value) {
        int[] ijk = indices(index);
        _data[ijk[0]][ijk[1]][ijk[2]] = value;
        return this;
    }

    public Bool3d setAt(int index, Boolean value) {
        return setAt(index, value.booleanValue());
    }

    /**
     * value must be a Boolean; a negative index counts from the end.
     */
    public Bool3d setScalarAt(int index, Object value) {
        int[] ijk = indices(index);
        if (!(value instanceof Boolean)) {
            throw new IllegalArgumentException("Not a Boolean: " + value);
        }
        _data[ijk[0]][ijk[1]][ijk[2]] = (Boolean) value;
        return this;
    }

    /**
     * Appends one slice at the end of dimension dim. The plane is indexed by the two other
     * dimensions in order. An empty array takes the plane's shape with extent 1 along dim.
     */
    public Bool3d append(Bool2d plane, int dim) {
        return append(new Bool3d(expand(plane.getArray(), dim)), dim);
    }

    /**
     * Appends a copy of other along dimension dim; the other two extents must match. Appending an
     * empty array changes nothing, and an empty array becomes a copy of other.
     */
    public Bool3d append(Bool3d other, int dim) {
        return insert(other, dim, getDimension(dim));
    }

    /**
     * Inserts one slice before position pos, 0 to the extent, of dimension dim, mapped as in
     * append.
     */
    public Bool3d insert(Bool2d plane, int dim, int pos) {
        return insert(new Bool3d(expand(plane.getArray(), dim)), dim, pos);
    }

    /**
     * Inserts a copy of other before position pos, 0 to the extent, of dimension dim; the other
     * two extents must match.
     */
    public Bool3d insert(Bool3d other, int dim, int pos) {
        int[] dims = getDimensions();
        int[] otherDims = other.getDimensions();
        int n = dims[dim];
        if (pos < 0 || pos > n) {
            throw new IndexOutOfBoundsException("Position " + pos + " out of bounds for extent " + n);
        }
        if (other.getSize() == 0) {
            return this;
        }
        if (getSize() == 0) {
            _data = other.toArray();
            return this;
        }
        for (int d = 0; d < 3; d++) {
            if (d != dim && dims[d] != otherDims[d]) {
                throw new IllegalArgumentException("Cannot insert a block of dimensions "
                        + Arrays.toString(otherDims) + " into " + Arrays.toString(dims) + " along " + dim);
            }
        }
        int m = otherDims[dim];
        boolean[][][] values = other.toArray();
        boolean[][][] tail = pos < n ? get(along(dim, new Range(pos, n))) : null;
        _data = resizer(dim).resize(_data, n + m);
        set(along(dim, new Range(pos, pos + m)), values);
        if (tail != null) {
            set(along(dim, new Range(pos + m, n + m)), tail);
        }
        return this;
    }

    /**
     * Removes count entries from position pos of dimension dim. Removing the whole extent leaves
     * an empty array.
     */
    public Bool3d delete(int dim, int pos, int count) {
        int n = getDimension(dim);
        if (pos < 0 || count < 0 || pos + count > n) {
            throw new IndexOutOfBoundsException("Cannot delete " + count + " entries at " + pos
                    + " from extent " + n);
        }
        if (count == n) {
            _data = new boolean[0][][];
            return this;
        }
        if (pos + count < n) {
            set(along(dim, new Range(pos, n - count)), get(along(dim, new Range(pos + count, n))));
        }
        _data = resizer(dim).resize(_data, n - count);
        return this;
    }

    /**
     * A new array of the predicate applied to each element.
     */
    public ArrayData apply(AbstractArrayPredicate predicate) {
        boolean[][][] data = toArray();
        for (boolean[][] plane : data) {
            for (boolean[] row : plane) {
                for (int k = 0; k < row.length; k++) {
                    row[k] = predicate.calc(row[k]);
                }
            }
        }
        return new Bool3d(data);
    }

    /**
     * The flat positions where the predicate holds.
     */
    public Selection where(AbstractArrayPredicate predicate) {
        return where((Bool3d) apply(predicate));
    }

    /**
     * The flat positions where mask, read in row-major order, is true. The mask must not be
     * shorter than this array; extra entries are ignored.
     */
    public Selection where(BooleanArray mask) {
        return Bool1d.where(getSize(), mask);
    }

    /**
     * The boxed fold of all elements from the right: x0 op (x1 op (... op xn)). An empty array
     * throws.
     */
    public Object apply(AbstractArrayReductor reductor) {
        return new Bool1d(Bool1d.flat(this)).reduce(reductor);
    }

    /**
     * A new Bool2d of the folds along dimension dim, indexed by the two other dimensions in order.
     */
    public ArrayData apply(AbstractArrayReductor reductor, int dim) {
        int[] dims = getDimensions();
        if (dim < 0 || dim > 2) {
            throw new IndexOutOfBoundsException("No dimension " + dim + " in an array of rank 3");
        }
        int[] other = dim == 0 ? new int[] {1, 2} : dim == 1 ? new int[] {0, 2} : new int[] {0, 1};
        boolean[][] result = new boolean[dims[other[0]]][dims[other[1]]];
        int[] ijk = new int[3];
        boolean[] line = new boolean[dims[dim]];
        for (int a = 0; a < result.length; a++) {
            for (int b = 0; b < result[a].length; b++) {
                ijk[other[0]] = a;
                ijk[other[1]] = b;
                for (ijk[dim] = 0; ijk[dim] < line.length; ijk[dim]++) {
                    line[ijk[dim]] = _data[ijk[0]][ijk[1]][ijk[2]];
                }
                result[a][b] = new Bool1d(line).reduce(reductor);
            }
        }
        return new Bool2d(result);
    }

    public Number apply(AbstractArrayToDouble function) {
        return function.of(this);
    }

    public ArrayData perform(AbstractArrayToArray function) {
        return function.of(this);
    }

    int type() {
        return ArrayTypes.BOOLEAN;
    }

    /**
     * The planes in brackets, each on its own lines with one bracketed row per line.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < _data.length; i++) {
            sb.append(i > 0 ? "," : "").append("\n[\n");
            for (int j = 0; j < _data[i].length; j++) {
                sb.append(j > 0 ? ",\n" : "").append('[');
                for (int k = 0; k < _data[i][j].length; k++) {
                    sb.append(k > 0 ? "," : "").append(_data[i][j][k]);
                }
                sb.append(']');
            }
            sb.append("\n]");
        }
        return sb.append("\n]").toString();
    }

    public boolean equals(Object other) {
        return other instanceof Bool3d && Arrays.deepEquals(_data, ((Bool3d) other)._data);
    }

    public int hashCode() {
        return Arrays.deepHashCode(_data);
    }

    private static boolean[][][] newArray(int[] dims) {
        return new boolean[dims[0]][dims[1]][dims[2]];
    }

    /**
     * A copy of plane as a block of extent 1 along dim, the plane's two dimensions being the
     * other two in order.
     */
    private static boolean[][][] expand(boolean[][] plane, int dim) {
        int n0 = plane.length;
        int n1 = n0 == 0 ? 0 : plane[0].length;
        boolean[][][] block;
        switch (dim) {
            case 0:
                block = new boolean[1][n0][n1];
                break;
            case 1:
                block = new boolean[n0][1][n1];
                break;
            case 2:
                block = new boolean[n0][n1][1];
                break;
            default:
                throw new IndexOutOfBoundsException("No dimension " + dim + " in an array of rank 3");
        }
        for (int a = 0; a < n0; a++) {
            for (int b = 0; b < n1; b++) {
                if (dim == 0) {
                    block[0][a][b] = plane[a][b];
                } else if (dim == 1) {
                    block[a][0][b] = plane[a][b];
                } else {
                    block[a][b][0] = plane[a][b];
                }
            }
        }
        return block;
    }

    private static AbstractShapeResizer resizer(int dim) {
        switch (dim) {
            case 0:
                return ShapeResizerDim0.INSTANCE;
            case 1:
                return ShapeResizerDim1.INSTANCE;
            case 2:
                return ShapeResizerDim2.INSTANCE;
            default:
                throw new IndexOutOfBoundsException("No dimension " + dim + " in an array of rank 3");
        }
    }

    /**
     * A range over the whole of dimension d.
     */
    private Range all(int d) {
        return new Range(0, getDimension(d));
    }

    private static Range at(int i) {
        return new Range(i, i + 1);
    }

    /**
     * Ranges over the whole array except r along dim.
     */
    private Range[] along(int dim, Range r) {
        Range[] ranges = {all(0), all(1), all(2)};
        ranges[dim] = r;
        return ranges;
    }

    private boolean[][][] get(Range[] ranges) {
        return gather(indices(ranges[0], 0), indices(ranges[1], 1), indices(ranges[2], 2));
    }

    private void set(Range[] ranges, boolean[][][] values) {
        set(ranges[0], ranges[1], ranges[2], values);
    }

    /**
     * Writes the compact block values at the positions of the three ranges, after checking the
     * ranges and the block's shape.
     */
    private Bool3d set(Range ri, Range rj, Range rk, boolean[][][] values) {
        int[] lengths = {indices(ri, 0).length, indices(rj, 1).length, indices(rk, 2).length};
        int[] dims = {values.length, values.length == 0 ? 0 : values[0].length,
            values.length == 0 || values[0].length == 0 ? 0 : values[0][0].length};
        if (!Arrays.equals(lengths, dims)) {
            throw new IllegalArgumentException("A block of dimensions " + Arrays.toString(dims)
                    + " for ranges of lengths " + Arrays.toString(lengths));
        }
        LOOP.binary(Operators.SET, _data, values, ri, rj, rk);
        return this;
    }

    /**
     * A new compact array of the elements at the given indices along each dimension.
     */
    private boolean[][][] gather(int[] is, int[] js, int[] ks) {
        boolean[][][] block = new boolean[is.length][js.length][ks.length];
        for (int a = 0; a < is.length; a++) {
            for (int b = 0; b < js.length; b++) {
                for (int c = 0; c < ks.length; c++) {
                    block[a][b][c] = _data[is[a]][js[b]][ks[c]];
                }
            }
        }
        return block;
    }

    /**
     * The (i, j, k) of a flat index; a negative index counts from the end.
     */
    private int[] indices(int index) {
        int[] dims = getDimensions();
        int n = flatIndex(index);
        return new int[] {n / (dims[1] * dims[2]), n / dims[2] % dims[1], n % dims[2]};
    }

    /**
     * The dimensions, after checking that other has them. Two empty arrays match.
     */
    private int[] sameShape(Bool3d other) {
        if (getSize() != 0 || other.getSize() != 0) {
            Rectangular3d.INSTANCE.checkIsSameShape(_data, other._data, 3, 3);
        }
        return getDimensions();
    }
}
