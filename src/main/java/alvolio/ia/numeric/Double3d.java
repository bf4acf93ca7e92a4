package alvolio.ia.numeric;

import alvolio.ia.numeric.toolbox.AbstractArrayPredicate;
import alvolio.ia.numeric.toolbox.AbstractArrayReductor;
import alvolio.ia.numeric.toolbox.AbstractArrayToArray;
import alvolio.ia.numeric.toolbox.AbstractArrayToDouble;
import java.util.Arrays;

/**
 * Array of rank 3 of double elements. The constructor from a double[][][] keeps that array itself; the
 * operators work in place on it and return this array. Flat indices run in row-major order, and every
 * Range is end-exclusive. An array with no elements that an operation builds is held as
 * new double[0][][], with the dimensions {0, 0, 0}.
 */
public class Double3d extends AbstractNumeric3dData implements DoubleArray {
    private static final long serialVersionUID = 1L;

    private static final Loop3d LOOP = new Loop3d();

    // Comparison codes of compare.
    private static final int EQ = 0;
    private static final int NE = 1;
    private static final int GT = 2;
    private static final int GE = 3;
    private static final int LT = 4;
    private static final int LE = 5;

    private double[][][] _data;

    public Double3d() {
        this((double[][][]) null);
    }

    /**
     * Keeps data itself, not a copy. A null data gives an empty array; a ragged one throws
     * IllegalArgumentException.
     */
    public Double3d(double[][][] data) {
        _data = data == null ? new double[0][][] : data;
        Rectangular3d.INSTANCE.checkIsRectangular(_data, 3);
    }

    /**
     * Zero-filled. Every dimension must be positive.
     */
    public Double3d(int d0, int d1, int d2) {
        if (d0 <= 0 || d1 <= 0 || d2 <= 0) {
            throw new IllegalArgumentException("Dimensions must be positive");
        }
        _data = new double[d0][d1][d2];
    }

    /**
     * Every element equals value. Every dimension must be positive.
     */
    public Double3d(int d0, int d1, int d2, double value) {
        this(d0, d1, d2);
        LOOP.binary(Operators.SET, _data, value, d0, d1, d2);
    }

    /**
     * true gives 1.0 and false 0.0. A null other gives an empty array.
     */
    public Double3d(Bool3d other) {
        this(other == null ? null : new double[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]]);
        if (other != null) {
            Cast3d.cast(other.getArray(), _data);
        }
    }

    public Double3d(Byte3d other) {
        this(other == null ? null : new double[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]]);
        if (other != null) {
            Cast3d.cast(other.getArray(), _data);
        }
    }

    public Double3d(Short3d other) {
        this(other == null ? null : new double[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]]);
        if (other != null) {
            Cast3d.cast(other.getArray(), _data);
        }
    }

    public Double3d(Int3d other) {
        this(other == null ? null : new double[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]]);
        if (other != null) {
            Cast3d.cast(other.getArray(), _data);
        }
    }

    public Double3d(Long3d other) {
        this(other == null ? null : new double[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]]);
        if (other != null) {
            Cast3d.cast(other.getArray(), _data);
        }
    }

    public Double3d(Float3d other) {
        this(other == null ? null : new double[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]]);
        if (other != null) {
            Cast3d.cast(other.getArray(), _data);
        }
    }

    /**
     * A deep copy.
     */
    public Double3d(Double3d other) {
        this(other == null ? null : other.toArray());
    }

    /**
     * The real parts.
     */
    public Double3d(Complex3d other) {
        this(other == null ? null : other.getReal().getArray());
    }

    // ---------------------------------------------------------------- shape and info

    public int[] getDimensions() {
        return shape(_data);
    }

    /**
     * The array itself, not a copy.
     */
    public double[][][] getArray() {
        return _data;
    }

    /**
     * The internal storage, the array getArray returns.
     */
    public Object internal() {
        return _data;
    }

    /**
     * A copy of the elements.
     */
    public double[][][] toArray() {
        int[] dims = getDimensions();
        double[][][] copy = new double[dims[0]][dims[1]][dims[2]];
        Cast3d.cast(_data, copy);
        return copy;
    }

    public Double3d copy() {
        return new Double3d(this);
    }

    public ArrayData getCopy() {
        return copy();
    }

    /**
     * Equal when the shapes and all elements are equal, elements compared as Double.equals does.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Double3d)) {
            return false;
        }
        return Arrays.deepEquals(_data, ((Double3d) other)._data);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(_data);
    }

    /**
     * Slabs "[\n" rows "\n]" joined by ",", each row "[v0,v1,...]", rows joined by ",\n", all within
     * "[" and "\n]".
     */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("[");
        for (int i = 0; i < _data.length; i++) {
            if (i > 0) {
                text.append(',');
            }
            text.append("\n[\n");
            for (int j = 0; j < _data[i].length; j++) {
                if (j > 0) {
                    text.append(",\n");
                }
                text.append('[');
                for (int k = 0; k < _data[i][j].length; k++) {
                    if (k > 0) {
                        text.append(',');
                    }
                    text.append(_data[i][j][k]);
                }
                text.append(']');
            }
            text.append("\n]");
        }
        return text.append("\n]").toString();
    }

    // ---------------------------------------------------------------- element access

    public double get(int i, int j, int k) {
        return _data[i][j][k];
    }

    /**
     * A copy of slice i, indexed (j, k).
     */
    public Double2d get(int i) {
        int[] dims = getDimensions();
        double[][] slice = new double[dims[1]][dims[2]];
        Cast2d.cast(_data[i], slice);
        return new Double2d(slice);
    }

    public Double1d get(int i, Range r, int k) {
        return new Double1d(gather(index(i, 0), indices(r, 1), index(k, 2)));
    }

    public Double1d get(int i, int j, Range r) {
        return new Double1d(gather(index(i, 0), index(j, 1), indices(r, 2)));
    }

    public Double1d get(Range r, int j, int k) {
        return new Double1d(gather(indices(r, 0), index(j, 1), index(k, 2)));
    }

    public Double2d get(int i, Range r1, Range r2) {
        return new Double2d(rows(gather(index(i, 0), indices(r1, 1), indices(r2, 2)), r1.length(), r2.length()));
    }

    public Double2d get(Range r0, int j, Range r2) {
        return new Double2d(rows(gather(indices(r0, 0), index(j, 1), indices(r2, 2)), r0.length(), r2.length()));
    }

    public Double2d get(Range r0, Range r1, int k) {
        return new Double2d(rows(gather(indices(r0, 0), indices(r1, 1), index(k, 2)), r0.length(), r1.length()));
    }

    /**
     * The slices r selects along dimension 0, whole along the others.
     */
    public Double3d get(Range r) {
        return get(r, new Range(0, getDimension(1)), new Range(0, getDimension(2)));
    }

    public Double3d get(Range r0, Range r1, Range r2) {
        return new Double3d(blocks(gather(indices(r0, 0), indices(r1, 1), indices(r2, 2)), r0.length(),
                r1.length(), r2.length()));
    }

    /**
     * The element at a flat index; a negative index counts from the end.
     */
    public double getAt(int index) {
        int n = flatIndex(index);
        int[] dims = getDimensions();
        return _data[n / (dims[1] * dims[2])][n / dims[2] % dims[1]][n % dims[2]];
    }

    /**
     * The element at a flat index as a Double; a negative index counts from the end.
     */
    public Object getScalarAt(int index) {
        return Double.valueOf(getAt(index));
    }

    /**
     * The elements the iterator walks, as an array of the iterator's rank (Double1d, Double2d or
     * Double3d) and extents.
     */
    public DoubleArray getAt(IndexIterator it) {
        int[][] positions = positions(it);
        double[] values = gather(positions[0], positions[1], positions[2]);
        if (it.rank() < 1 || it.rank() > 3) {
            throw new IllegalArgumentException("The iterator does not describe a block of this array");
        }
        switch (it.rank()) {
        case 1:
            return new Double1d(values);
        case 2:
            return new Double2d(rows(values, it.dim(0), it.dim(1)));
        default:
            return new Double3d(blocks(values, it.dim(0), it.dim(1), it.dim(2)));
        }
    }

    /**
     * Same as getAt(IndexIterator).
     */
    public ArrayData getArrayAt(IndexIterator it) {
        return getAt(it);
    }

    // ---------------------------------------------------------------- element writes

    /**
     * Copies the elements of other, which must have this array's shape.
     */
    public Double3d set(Double3d other) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.SET, _data, sameShape(other), dims[0], dims[1], dims[2]);
        return this;
    }

    /**
     * Replaces slice i by slice, which must have the shape of a slice.
     */
    public Double3d set(int i, Double2d slice) {
        return set(single(i, 0), slice);
    }

    /**
     * Writes slice into every slice r selects along dimension 0.
     */
    public Double3d set(Range r, Double2d slice) {
        if (r == null || slice == null) {
            throw new IllegalArgumentException("No range or no slice");
        }
        double[][][] source = new double[r.length()][][];
        Arrays.fill(source, slice.getArray());
        return setBlock(r, new Range(0, getDimension(1)), new Range(0, getDimension(2)), source);
    }

    public Double3d set(int i, int j, int k, double value) {
        _data[i][j][k] = value;
        return this;
    }

    public Double3d set(int i, int j, Range r, double value) {
        return fill(single(i, 0), single(j, 1), r, value);
    }

    public Double3d set(int i, Range r, int k, double value) {
        return fill(single(i, 0), r, single(k, 2), value);
    }

    public Double3d set(Range r, int j, int k, double value) {
        return fill(r, single(j, 1), single(k, 2), value);
    }

    public Double3d set(Range r0, Range r1, int k, double value) {
        return fill(r0, r1, single(k, 2), value);
    }

    public Double3d set(Range r0, int j, Range r2, double value) {
        return fill(r0, single(j, 1), r2, value);
    }

    public Double3d set(int i, Range r1, Range r2, double value) {
        return fill(single(i, 0), r1, r2, value);
    }

    public Double3d set(Range r0, Range r1, Range r2, double value) {
        return fill(r0, r1, r2, value);
    }

    /**
     * Copies values, whose length must be that of r, to the positions r selects.
     */
    public Double3d set(int i, int j, Range r, Double1d values) {
        return setBlock(single(i, 0), single(j, 1), r, line(values, 2));
    }

    public Double3d set(int i, Range r, int k, Double1d values) {
        return setBlock(single(i, 0), r, single(k, 2), line(values, 1));
    }

    public Double3d set(Range r, int j, int k, Double1d values) {
        return setBlock(r, single(j, 1), single(k, 2), line(values, 0));
    }

    /**
     * Copies values, whose shape must be that of the two ranges, to the positions they select.
     */
    public Double3d set(Range r0, Range r1, int k, Double2d values) {
        return setBlock(r0, r1, single(k, 2), lift(values, 2)._data);
    }

    public Double3d set(Range r0, int j, Range r2, Double2d values) {
        return setBlock(r0, single(j, 1), r2, lift(values, 1)._data);
    }

    public Double3d set(int i, Range r1, Range r2, Double2d values) {
        return setBlock(single(i, 0), r1, r2, lift(values, 0)._data);
    }

    /**
     * Copies values, whose shape must be that of the three ranges, to the positions they select.
     */
    public Double3d set(Range r0, Range r1, Range r2, Double3d values) {
        return setBlock(r0, r1, r2, values._data);
    }

    /**
     * Sets the element at a flat index; a negative index counts from the end.
     */
    public Double3d setAt(int index, double value) {
        int n = flatIndex(index);
        int[] dims = getDimensions();
        _data[n / (dims[1] * dims[2])][n / dims[2] % dims[1]][n % dims[2]] = value;
        return this;
    }

    public Double3d setAt(int index, Double value) {
        if (value == null) {
            throw new IllegalArgumentException("No value");
        }
        return setAt(index, value.doubleValue());
    }

    /**
     * Sets the element at a flat index to a Number; a negative index counts from the end.
     */
    public Double3d setScalarAt(int index, Object value) {
        if (!(value instanceof Number)) {
            throw new IllegalArgumentException("Not a number: " + value);
        }
        return setAt(index, ((Number) value).doubleValue());
    }

    /**
     * Writes value at every position the iterator walks.
     */
    public Double3d setAt(IndexIterator it, double value) {
        return scatter(it, null, value);
    }

    public Double3d setAt(IndexIterator it, Double value) {
        if (value == null) {
            throw new IllegalArgumentException("No value");
        }
        return setAt(it, value.doubleValue());
    }

    /**
     * Writes the elements of values, in their row-major order, at the positions the iterator walks.
     * values needs at least as many elements as there are positions; the rest are ignored.
     */
    public Double3d setAt(IndexIterator it, DoubleArray values) {
        return scatter(it, flatten(values), 0);
    }

    /**
     * setAt with a DoubleArray or a Number value.
     */
    public Double3d setArrayAt(IndexIterator it, Object value) {
        if (value instanceof DoubleArray) {
            return setAt(it, (DoubleArray) value);
        }
        if (value instanceof Number) {
            return setAt(it, ((Number) value).doubleValue());
        }
        throw new IllegalArgumentException("Cannot store " + value + " in a Double3d");
    }

    // ---------------------------------------------------------------- arithmetic, in place

    public Double3d abs() {
        int[] dims = getDimensions();
        LOOP.unary(Operators.ABS, _data, dims[0], dims[1], dims[2]);
        return this;
    }

    public Double3d negate() {
        int[] dims = getDimensions();
        LOOP.unary(Operators.NEGATE, _data, dims[0], dims[1], dims[2]);
        return this;
    }

    public Double3d add(double value) {
        return binary(Operators.ADD, value);
    }

    public Double3d add(Double3d other) {
        return binary(Operators.ADD, other);
    }

    public Double3d subtract(double value) {
        return binary(Operators.SUBTRACT, value);
    }

    public Double3d subtract(Double3d other) {
        return binary(Operators.SUBTRACT, other);
    }

    public Double3d multiply(double value) {
        return binary(Operators.MULTIPLY, value);
    }

    public Double3d multiply(Double3d other) {
        return binary(Operators.MULTIPLY, other);
    }

    public Double3d divide(double value) {
        return binary(Operators.DIVIDE, value);
    }

    public Double3d divide(Double3d other) {
        return binary(Operators.DIVIDE, other);
    }

    /**
     * The modulo of MoreMath.modulo, element by element.
     */
    public Double3d modulo(double value) {
        return binary(Operators.MODULO, value);
    }

    public Double3d modulo(Double3d other) {
        return binary(Operators.MODULO, other);
    }

    public Double3d power(double value) {
        return binary(Operators.POWER, value);
    }

    public Double3d power(Double3d other) {
        return binary(Operators.POWER, other);
    }

    private Double3d binary(BinaryOperator operator, double value) {
        int[] dims = getDimensions();
        LOOP.binary(operator, _data, value, dims[0], dims[1], dims[2]);
        return this;
    }

    private Double3d binary(BinaryOperator operator, Double3d other) {
        int[] dims = getDimensions();
        LOOP.binary(operator, _data, sameShape(other), dims[0], dims[1], dims[2]);
        return this;
    }

    // ---------------------------------------------------------------- comparisons

    public Bool3d eq(double value) {
        return compare(EQ, null, value);
    }

    public Bool3d eq(Double3d other) {
        return compare(EQ, sameShape(other), 0);
    }

    public Bool3d ne(double value) {
        return compare(NE, null, value);
    }

    public Bool3d ne(Double3d other) {
        return compare(NE, sameShape(other), 0);
    }

    public Bool3d gt(double value) {
        return compare(GT, null, value);
    }

    public Bool3d gt(Double3d other) {
        return compare(GT, sameShape(other), 0);
    }

    public Bool3d ge(double value) {
        return compare(GE, null, value);
    }

    public Bool3d ge(Double3d other) {
        return compare(GE, sameShape(other), 0);
    }

    public Bool3d lt(double value) {
        return compare(LT, null, value);
    }

    public Bool3d lt(Double3d other) {
        return compare(LT, sameShape(other), 0);
    }

    public Bool3d le(double value) {
        return compare(LE, null, value);
    }

    public Bool3d le(Double3d other) {
        return compare(LE, sameShape(other), 0);
    }

    // Compares each element with the element of other at the same place, or with value when other
    // is null.
    private Bool3d compare(int op, double[][][] other, double value) {
        int[] dims = getDimensions();
        boolean[][][] result = new boolean[dims[0]][dims[1]][dims[2]];
        for (int i = 0; i < dims[0]; i++) {
            for (int j = 0; j < dims[1]; j++) {
                for (int k = 0; k < dims[2]; k++) {
                    double x = _data[i][j][k];
                    double y = other == null ? value : other[i][j][k];
                    switch (op) {
                    case EQ:
                        result[i][j][k] = x == y;
                        break;
                    case NE:
                        result[i][j][k] = x != y;
                        break;
                    case GT:
                        result[i][j][k] = x > y;
                        break;
                    case GE:
                        result[i][j][k] = x >= y;
                        break;
                    case LT:
                        result[i][j][k] = x < y;
                        break;
                    default:
                        result[i][j][k] = x <= y;
                        break;
                    }
                }
            }
        }
        return new Bool3d(result);
    }

    // ---------------------------------------------------------------- append, insert, delete

    /**
     * Adds the slices of other after the last slice along the axis; the other dimensions must match.
     * An empty other changes nothing, and an empty array becomes a copy of other.
     */
    public Double3d append(Double3d other, int axis) {
        return insert(other, axis, getSize() == 0 ? 0 : getDimension(axis));
    }

    /**
     * Adds one slice after the last along the axis; slice (r, c) indexes the other two dimensions in
     * order. An empty array takes the shape of the slice, with extent 1 along the axis.
     */
    public Double3d append(Double2d slice, int axis) {
        return append(lift(slice, axis), axis);
    }

    /**
     * Inserts one slice before position pos along the axis.
     */
    public Double3d insert(Double2d slice, int axis, int pos) {
        return insert(lift(slice, axis), axis, pos);
    }

    /**
     * Inserts the slices of block before position pos along the axis; the other dimensions must match.
     */
    public Double3d insert(Double3d block, int axis, int pos) {
        checkAxis(axis);
        int[] dims = getDimensions();
        if (pos < 0 || pos > dims[axis]) {
            throw new IndexOutOfBoundsException("Position " + pos + " out of bounds for dimension " + axis);
        }
        if (block.getSize() == 0) {
            return this;
        }
        if (getSize() == 0) {
            _data = block.toArray();
            return this;
        }
        int[] more = block.getDimensions();
        for (int d = 0; d < 3; d++) {
            if (d != axis && dims[d] != more[d]) {
                throw new IllegalArgumentException("The arrays differ in shape outside dimension " + axis);
            }
        }
        // Resizing changes this array's storage, so a self-insert reads a copy.
        double[][][] source = block == this ? toArray() : block._data;
        Double3d tail = pos < dims[axis] ? slab(axis, pos, dims[axis]) : null;
        _data = resizer(axis).resize(_data, dims[axis] + more[axis]);
        setSlab(axis, pos, source);
        if (tail != null) {
            setSlab(axis, pos + more[axis], tail._data);
        }
        return this;
    }

    /**
     * Removes count slices from position pos along the axis. Removing all of them leaves an empty
     * array.
     */
    public Double3d delete(int axis, int pos, int count) {
        checkAxis(axis);
        int n = getDimension(axis);
        if (pos < 0 || count < 0 || pos + count > n) {
            throw new IndexOutOfBoundsException("Cannot delete " + count + " slices from " + pos
                    + " in dimension " + axis + " of extent " + n);
        }
        if (count == 0) {
            return this;
        }
        if (count == n) {
            _data = new double[0][][];
            return this;
        }
        if (pos + count < n) {
            setSlab(axis, pos, slab(axis, pos + count, n)._data);
        }
        _data = resizer(axis).resize(_data, n - count);
        return this;
    }

    // ---------------------------------------------------------------- functions

    public Number apply(AbstractArrayToDouble function) {
        return function.of(this);
    }

    public ArrayData perform(AbstractArrayToArray function) {
        return function.of(this);
    }

    /**
     * The fold of all elements as a Double.
     */
    public Object apply(AbstractArrayReductor reductor) {
        return Double.valueOf(reduce(reductor));
    }

    /**
     * The fold along a dimension, a Double2d over the other two.
     */
    public ArrayData apply(AbstractArrayReductor reductor, int dim) {
        switch (dim) {
        case 0:
            return reduceDim0(reductor);
        case 1:
            return reduceDim1(reductor);
        case 2:
            return reduceDim2(reductor);
        default:
            throw new IllegalArgumentException("No dimension " + dim + " in an array of rank 3");
        }
    }

    /**
     * The fold of all elements from the right in row-major order: x0 op (x1 op (... op xn)).
     */
    public double reduce(AbstractArrayReductor reductor) {
        int size = getSize();
        if (size == 0) {
            throw new IllegalStateException("Cannot reduce an empty array");
        }
        double result = getAt(size - 1);
        for (int n = size - 2; n >= 0; n--) {
            result = reductor.reduce(getAt(n), result);
        }
        return result;
    }

    /**
     * The fold along dimension 0, indexed (j, k).
     */
    public Double2d reduceDim0(AbstractArrayReductor reductor) {
        return reduceDim(reductor, 0);
    }

    /**
     * The fold along dimension 1, indexed (i, k).
     */
    public Double2d reduceDim1(AbstractArrayReductor reductor) {
        return reduceDim(reductor, 1);
    }

    /**
     * The fold along dimension 2, indexed (i, j).
     */
    public Double2d reduceDim2(AbstractArrayReductor reductor) {
        return reduceDim(reductor, 2);
    }

    private Double2d reduceDim(AbstractArrayReductor reductor, int dim) {
        int[] dims = getDimensions();
        if (dims[dim] == 0) {
            throw new IllegalStateException("Cannot reduce an empty array");
        }
        int n0 = dim == 0 ? dims[1] : dims[0];
        int n1 = dim == 2 ? dims[1] : dims[2];
        double[][] result = new double[n0][n1];
        for (int a = 0; a < n0; a++) {
            for (int b = 0; b < n1; b++) {
                double value = along(dim, a, b, dims[dim] - 1);
                for (int c = dims[dim] - 2; c >= 0; c--) {
                    value = reductor.reduce(along(dim, a, b, c), value);
                }
                result[a][b] = value;
            }
        }
        return new Double2d(result);
    }

    // Element c along dimension dim, the other two indices being a and b in order.
    private double along(int dim, int a, int b, int c) {
        switch (dim) {
        case 0:
            return _data[c][a][b];
        case 1:
            return _data[a][c][b];
        default:
            return _data[a][b][c];
        }
    }

    /**
     * A Bool3d of the predicate on each element.
     */
    public ArrayData apply(AbstractArrayPredicate predicate) {
        int[] dims = getDimensions();
        boolean[][][] result = new boolean[dims[0]][dims[1]][dims[2]];
        for (int i = 0; i < dims[0]; i++) {
            for (int j = 0; j < dims[1]; j++) {
                for (int k = 0; k < dims[2]; k++) {
                    result[i][j][k] = predicate.calc(_data[i][j][k]);
                }
            }
        }
        return new Bool3d(result);
    }

    /**
     * The flat indices, ascending, of the elements the predicate holds for.
     */
    public Selection where(AbstractArrayPredicate predicate) {
        return Bool1d.where(getSize(), (BooleanArray) apply(predicate));
    }

    /**
     * The flat indices where the mask, read in row-major order, is true. The mask needs at least as
     * many elements as this array; the rest are ignored.
     */
    public Selection where(BooleanArray mask) {
        return Bool1d.where(getSize(), mask);
    }

    // ---------------------------------------------------------------- helpers

    // The dimensions of a dense array, {0, 0, 0} when it has no slices.
    private static int[] shape(double[][][] data) {
        int d0 = data.length;
        int d1 = d0 == 0 ? 0 : data[0].length;
        int d2 = d1 == 0 ? 0 : data[0][0].length;
        return new int[] {d0, d1, d2};
    }

    private static void checkAxis(int axis) {
        if (axis < 0 || axis > 2) {
            throw new IllegalArgumentException("No dimension " + axis + " in an array of rank 3");
        }
    }

    private static AbstractShapeResizer resizer(int axis) {
        switch (axis) {
        case 0:
            return ShapeResizerDim0.INSTANCE;
        case 1:
            return ShapeResizerDim1.INSTANCE;
        default:
            return ShapeResizerDim2.INSTANCE;
        }
    }

    // The single index i of dimension dim, checked.
    private int[] index(int i, int dim) {
        if (i < 0 || i >= getDimension(dim)) {
            throw new IndexOutOfBoundsException("Index " + i + " out of bounds for dimension " + dim);
        }
        return new int[] {i};
    }

    // The single index i of dimension dim as a Range, checked.
    private Range single(int i, int dim) {
        index(i, dim);
        return new Range(i, i + 1);
    }

    // The elements at all combinations of the indices, in row-major order.
    private double[] gather(int[] i0, int[] i1, int[] i2) {
        double[] values = new double[i0.length * i1.length * i2.length];
        int n = 0;
        for (int i : i0) {
            for (int j : i1) {
                for (int k : i2) {
                    values[n++] = _data[i][j][k];
                }
            }
        }
        return values;
    }

    // Writes value, or the next element of values when there are values, at every position the
    // iterator walks. Checks everything before writing.
    private Double3d scatter(IndexIterator it, double[] values, double value) {
        int[][] positions = positions(it);
        if (values != null && values.length < it.length()) {
            throw new IllegalArgumentException("The source has " + values.length + " elements for "
                    + it.length() + " positions");
        }
        int n = 0;
        for (int i : positions[0]) {
            for (int j : positions[1]) {
                for (int k : positions[2]) {
                    _data[i][j][k] = values == null ? value : values[n++];
                }
            }
        }
        return this;
    }

    // The elements of a Double1d, Double2d or Double3d in row-major order.
    private static double[] flatten(DoubleArray array) {
        if (array instanceof Double1d) {
            return ((Double1d) array).getArray();
        }
        if (array instanceof Double2d) {
            double[][] data = ((Double2d) array).getArray();
            int[] dims = array.getDimensions();
            double[] values = new double[array.getSize()];
            for (int i = 0; i < dims[0]; i++) {
                System.arraycopy(data[i], 0, values, i * dims[1], dims[1]);
            }
            return values;
        }
        if (array instanceof Double3d) {
            double[][][] data = ((Double3d) array)._data;
            int[] dims = array.getDimensions();
            double[] values = new double[array.getSize()];
            for (int i = 0; i < dims[0]; i++) {
                for (int j = 0; j < dims[1]; j++) {
                    System.arraycopy(data[i][j], 0, values, (i * dims[1] + j) * dims[2], dims[2]);
                }
            }
            return values;
        }
        throw new IllegalArgumentException("Cannot read the elements of " + array);
    }

    // values as n0 rows of n1; no rows when either is 0, as Double2d holds an empty array.
    private static double[][] rows(double[] values, int n0, int n1) {
        if (n0 == 0 || n1 == 0) {
            return new double[0][];
        }
        double[][] result = new double[n0][n1];
        for (int i = 0; i < n0; i++) {
            System.arraycopy(values, i * n1, result[i], 0, n1);
        }
        return result;
    }

    // values as n0 slices of n1 rows of n2; no slices when any of them is 0.
    private static double[][][] blocks(double[] values, int n0, int n1, int n2) {
        if (n0 == 0 || n1 == 0 || n2 == 0) {
            return new double[0][][];
        }
        double[][][] result = new double[n0][][];
        for (int i = 0; i < n0; i++) {
            result[i] = rows(Arrays.copyOfRange(values, i * n1 * n2, (i + 1) * n1 * n2), n1, n2);
        }
        return result;
    }

    // The elements of values laid along the axis, with extent 1 along the other two.
    private static double[][][] line(Double1d values, int axis) {
        double[] data = values.getArray();
        switch (axis) {
        case 0:
            return blocks(data, data.length, 1, 1);
        case 1:
            return blocks(data, 1, data.length, 1);
        default:
            return blocks(data, 1, 1, data.length);
        }
    }

    // slice as a Double3d of extent 1 along the axis, its (r, c) indexing the other two dimensions
    // in order. The array shares the rows of slice for axis 0. An empty slice gives an empty array.
    private static Double3d lift(Double2d slice, int axis) {
        checkAxis(axis);
        if (slice.getSize() == 0) {
            return new Double3d();
        }
        int[] dims = slice.getDimensions();
        switch (axis) {
        case 0:
            return new Double3d(new double[][][] {slice.getArray()});
        case 1:
            return new Double3d(blocks(flatten(slice), dims[0], 1, dims[1]));
        default:
            return new Double3d(blocks(flatten(slice), dims[0], dims[1], 1));
        }
    }

    // A copy of the slices from start to end along the axis, whole along the others.
    private Double3d slab(int axis, int start, int end) {
        Range[] ranges = {new Range(0, getDimension(0)), new Range(0, getDimension(1)), new Range(0, getDimension(2))};
        ranges[axis] = new Range(start, end);
        return get(ranges[0], ranges[1], ranges[2]);
    }

    // Copies source to the slices from start along the axis, whole along the others.
    private void setSlab(int axis, int start, double[][][] source) {
        Range[] ranges = {new Range(0, getDimension(0)), new Range(0, getDimension(1)), new Range(0, getDimension(2))};
        ranges[axis] = new Range(start, start + shape(source)[axis]);
        setBlock(ranges[0], ranges[1], ranges[2], source);
    }

    // Writes value at the positions the ranges select, after checking them.
    private Double3d fill(Range r0, Range r1, Range r2, double value) {
        indices(r0, 0);
        indices(r1, 1);
        indices(r2, 2);
        LOOP.binary(Operators.SET, _data, value, r0, r1, r2);
        return this;
    }

    // Copies source, whose shape must be the ranges' lengths, to the positions they select.
    private Double3d setBlock(Range r0, Range r1, Range r2, double[][][] source) {
        indices(r0, 0);
        indices(r1, 1);
        indices(r2, 2);
        if (r0.length() * r1.length() * r2.length() == 0) {
            return this;
        }
        int[] dims = shape(source);
        if (dims[0] != r0.length() || dims[1] != r1.length() || dims[2] != r2.length()) {
            throw new IllegalArgumentException("The source of shape " + Arrays.toString(dims)
                    + " does not fit the selected positions");
        }
        LOOP.binary(Operators.SET, _data, source, r0, r1, r2);
        return this;
    }

    // The elements of other, which must have this array's shape. Two empty arrays match.
    private double[][][] sameShape(Double3d other) {
        if (getSize() != 0 || other.getSize() != 0) {
            Rectangular3d.INSTANCE.checkIsSameShape(_data, other._data, 3, 3);
        }
        return other._data;
    }

    // ---------------------------------------------------------------- jython hooks

    int type() {
        return ArrayTypes.DOUBLE;
    }

    AbstractNumeric3dData clone(Number protoType) {
        int[] dims = getDimensions();
        return new Double3d(new double[dims[0]][dims[1]][dims[2]]).set(new Range(0, dims[0]), new Range(0, dims[1]), new Range(0, dims[2]), protoType.doubleValue());
    }

    Object jythonNegate() {
        return negate();
    }

    Object jythonAdd(AbstractNumeric3dData value) {
        return add((Double3d) value);
    }

    Object jythonAdd(Number value) {
        return add(value.doubleValue());
    }

    Object jythonSub(AbstractNumeric3dData value) {
        return subtract((Double3d) value);
    }

    Object jythonSub(Number value) {
        return subtract(value.doubleValue());
    }

    Object jythonMul(AbstractNumeric3dData value) {
        return multiply((Double3d) value);
    }

    Object jythonMul(Number value) {
        return multiply(value.doubleValue());
    }

    Object jythonDiv(AbstractNumeric3dData value) {
        return divide((Double3d) value);
    }

    Object jythonDiv(Number value) {
        return divide(value.doubleValue());
    }

    Object jythonPow(AbstractNumeric3dData value) {
        return power((Double3d) value);
    }

    Object jythonPow(Number value) {
        return power(value.doubleValue());
    }

    Object jythonMod(AbstractNumeric3dData value) {
        return modulo((Double3d) value);
    }

    Object jythonMod(Number value) {
        return modulo(value.doubleValue());
    }

    Object jythonAnd(AbstractNumeric3dData value) {
        return binary(Operators.AND, (Double3d) value);
    }

    Object jythonAnd(Number value) {
        return binary(Operators.AND, value.doubleValue());
    }

    Object jythonOr(AbstractNumeric3dData value) {
        return binary(Operators.OR, (Double3d) value);
    }

    Object jythonOr(Number value) {
        return binary(Operators.OR, value.doubleValue());
    }

    Object jythonXor(AbstractNumeric3dData value) {
        return binary(Operators.XOR, (Double3d) value);
    }

    Object jythonXor(Number value) {
        return binary(Operators.XOR, value.doubleValue());
    }

    Object jythonEq(AbstractNumeric3dData value) {
        return eq((Double3d) value);
    }

    Object jythonEq(Number value) {
        return eq(ArrayTypes.comparable(value));
    }

    Object jythonNe(AbstractNumeric3dData value) {
        return ne((Double3d) value);
    }

    Object jythonNe(Number value) {
        return ne(ArrayTypes.comparable(value));
    }
}
