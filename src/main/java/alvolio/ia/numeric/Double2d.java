package alvolio.ia.numeric;

import alvolio.ia.numeric.toolbox.AbstractArrayPredicate;
import alvolio.ia.numeric.toolbox.AbstractArrayReductor;
import alvolio.ia.numeric.toolbox.AbstractArrayToArray;
import alvolio.ia.numeric.toolbox.AbstractArrayToDouble;

import java.util.Arrays;

/**
 * Array of rank 2 of double elements. The constructor from a double[][] keeps that array itself; the
 * operators work in place on it and return this array.
 * <p>
 * Rows and columns are addressed by index (0 .. extent - 1, no negative indices) or by a Range,
 * which is end-exclusive. Flat indices walk the cells in row-major order (i * columns + j); the
 * flat single-cell accessors (getAt, getScalarAt, setAt, setScalarAt) also take -size .. -1, counted
 * from the end. An array with no rows or no columns that an operation builds is the empty array
 * {0, 0}.
 * <p>
 * Creation and each counted operation add one call to NumCount and to Double2dNumCount (by shape),
 * for the time-cost estimators.
 */
public class Double2d extends AbstractOrdered2dData implements DoubleArray {
    private static final long serialVersionUID = 1L;

    private static final Loop2d LOOP = new Loop2d();

    private double[][] _data;

    public Double2d() {
        this((double[][]) null);
    }

    public Double2d(double[][] data) {
        _data = data == null ? new double[0][] : data;
        Rectangular2d.INSTANCE.checkIsRectangular(_data, 2);
        NumCount.CreateDouble2dCount();
        Double2dNumCount.CreateDouble2dCount();
    }

    public Double2d(int d0, int d1) {
        if (d0 <= 0 || d1 <= 0) {
            throw new IllegalArgumentException("Dimensions must be positive");
        }
        _data = new double[d0][d1];
        NumCount.CreateDouble2dCount();
        Double2dNumCount.CreateDouble2dCount();
    }

    /**
     * A d0 x d1 array with every cell set to value.
     */
    public Double2d(int d0, int d1, double value) {
        this(d0, d1);
        LOOP.binary(Operators.SET, _data, value, d0, d1);
    }

    /**
     * true becomes 1.0 and false 0.0.
     */
    public Double2d(Bool2d other) {
        this(other == null ? null : new double[other.getDimensions()[0]][other.getDimensions()[1]]);
        if (other != null) {
            Cast2d.cast(other.getArray(), _data);
        }
    }

    public Double2d(Byte2d other) {
        this(other == null ? null : new double[other.getDimensions()[0]][other.getDimensions()[1]]);
        if (other != null) {
            Cast2d.cast(other.getArray(), _data);
        }
    }

    public Double2d(Short2d other) {
        this(other == null ? null : new double[other.getDimensions()[0]][other.getDimensions()[1]]);
        if (other != null) {
            Cast2d.cast(other.getArray(), _data);
        }
    }

    public Double2d(Int2d other) {
        this(other == null ? null : new double[other.getDimensions()[0]][other.getDimensions()[1]]);
        if (other != null) {
            Cast2d.cast(other.getArray(), _data);
        }
    }

    public Double2d(Long2d other) {
        this(other == null ? null : new double[other.getDimensions()[0]][other.getDimensions()[1]]);
        if (other != null) {
            Cast2d.cast(other.getArray(), _data);
        }
    }

    public Double2d(Float2d other) {
        this(other == null ? null : new double[other.getDimensions()[0]][other.getDimensions()[1]]);
        if (other != null) {
            Cast2d.cast(other.getArray(), _data);
        }
    }

    public Double2d(Double2d other) {
        this(other == null ? null : other.toArray());
    }

    /**
     * Keeps the real parts.
     */
    public Double2d(Complex2d other) {
        this(other == null ? null : other.getReal().getArray());
    }

    // ---------------------------------------------------------------- shape and info

    public int[] getDimensions() {
        return new int[] {rows(), columns()};
    }

    private int rows() {
        return _data.length;
    }

    private int columns() {
        return _data.length == 0 ? 0 : _data[0].length;
    }

    /**
     * The array itself, not a copy.
     */
    public double[][] getArray() {
        return _data;
    }

    /**
     * A copy of the elements.
     */
    public double[][] toArray() {
        double[][] copy = _data.clone();
        for (int i = 0; i < copy.length; i++) {
            copy[i] = copy[i].clone();
        }
        return copy;
    }

    /**
     * The internal storage, the same array as getArray().
     */
    public Object internal() {
        return _data;
    }

    public Double2d copy() {
        return new Double2d(this);
    }

    public ArrayData getCopy() {
        return copy();
    }

    /**
     * Equal when other is a Double2d of the same dimensions and values; any two arrays without
     * elements are equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        Double2d array = (Double2d) other;
        if (getSize() == 0 && array.getSize() == 0) {
            return true;
        }
        return Arrays.deepEquals(_data, array._data);
    }

    @Override
    public int hashCode() {
        return getSize() == 0 ? 0 : Arrays.deepHashCode(_data);
    }

    /**
     * The rows as "[a,b,...]", joined by ",\n" and wrapped in "[\n" ... "\n]".
     */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("[\n");
        for (int i = 0; i < _data.length; i++) {
            if (i > 0) {
                text.append(",\n");
            }
            text.append(new Double1d(_data[i]));
        }
        return text.append("\n]").toString();
    }

    // ---------------------------------------------------------------- element access

    public double get(int i, int j) {
        return _data[i][j];
    }

    /**
     * A copy of row i.
     */
    public Double1d get(int i) {
        return new Double1d(_data[i].clone());
    }

    /**
     * Row i at the columns of the range.
     */
    public Double1d get(int i, Range columns) {
        checkIndex(i, rows());
        return new Double1d(gather(new int[] {i}, indices(columns, columns()))[0]);
    }

    /**
     * The rows of the range, whole.
     */
    public Double2d get(Range rows) {
        return get(rows, new Range(0, columns()));
    }

    /**
     * Column j at the rows of the range.
     */
    public Double1d get(Range rows, int j) {
        checkIndex(j, columns());
        return new Double1d(flatten(gather(indices(rows, rows()), new int[] {j})));
    }

    /**
     * The block of the rows and columns of the two ranges.
     */
    public Double2d get(Range rows, Range columns) {
        return wrap(gather(indices(rows, rows()), indices(columns, columns())));
    }

    /**
     * The cells at the flat row-major indices of the selection, in its order.
     */
    public Double1d get(Selection selection) {
        return (Double1d) getAt(selection);
    }

    /**
     * The cell at a flat index, -size .. size - 1.
     */
    public double getAt(int index) {
        int k = flatIndex(index);
        return _data[k / columns()][k % columns()];
    }

    /**
     * The cell at a flat index, -size .. size - 1, boxed.
     */
    public Object getScalarAt(int index) {
        return Double.valueOf(getAt(index));
    }

    /**
     * Same as getAt(IndexIterator).
     */
    public ArrayData getArrayAt(IndexIterator iterator) {
        return getAt(iterator);
    }

    /**
     * The cells the iterator walks: a Double2d for a Slice2dIndexIterator, otherwise a Double1d
     * (a Slice1dIndexIterator, or any other iterator listing flat row-major indices).
     */
    public DoubleArray getAt(IndexIterator iterator) {
        int[] cells = cells(iterator);
        int columns = columns();
        double[] values = new double[cells.length];
        for (int k = 0; k < cells.length; k++) {
            values[k] = _data[cells[k] / columns][cells[k] % columns];
        }
        if (!(iterator instanceof Slice1dIndexIterator) || iterator.rank() != 2) {
            return new Double1d(values);
        }
        double[][] block = new double[iterator.dim(0)][iterator.dim(1)];
        for (int i = 0; i < block.length; i++) {
            System.arraycopy(values, i * block[i].length, block[i], 0, block[i].length);
        }
        return wrap(block);
    }

    // ---------------------------------------------------------------- set, in place

    /**
     * Copies the values of an array of the same shape.
     */
    public Double2d set(Double2d array) {
        LOOP.binary(Operators.SET, _data, sameShape(array), rows(), columns());
        return this;
    }

    /**
     * Replaces row i by a vector of the column count.
     */
    public Double2d set(int i, Double1d row) {
        checkIndex(i, rows());
        checkLength(row.getSize(), columns());
        Operators.SET.binary(_data[i], row.getArray(), columns());
        return this;
    }

    public Double2d set(int i, int j, double value) {
        _data[i][j] = value;
        return this;
    }

    public Double2d set(int i, Range columns, double value) {
        checkIndex(i, rows());
        checkRange(columns, columns());
        Operators.SET.binary(_data[i], value, columns);
        return this;
    }

    /**
     * Writes the vector into row i at the columns of the range; the lengths must match.
     */
    public Double2d set(int i, Range columns, Double1d values) {
        checkIndex(i, rows());
        checkRange(columns, columns());
        checkLength(values.getSize(), columns.length());
        Operators.SET.binary(_data[i], values.getArray(), columns);
        return this;
    }

    /**
     * Writes the vector, of the column count, into every row of the range.
     */
    public Double2d set(Range rows, Double1d row) {
        checkRange(rows, rows());
        checkLength(row.getSize(), columns());
        for (int i : rows.indices(0)) {
            Operators.SET.binary(_data[i], row.getArray(), columns());
        }
        return this;
    }

    public Double2d set(Range rows, int j, double value) {
        checkRange(rows, rows());
        checkIndex(j, columns());
        LOOP.binary(Operators.SET, _data, value, rows, new Range(j, j + 1));
        return this;
    }

    /**
     * Writes the vector into column j at the rows of the range; the lengths must match.
     */
    public Double2d set(Range rows, int j, Double1d values) {
        checkRange(rows, rows());
        checkIndex(j, columns());
        checkLength(values.getSize(), rows.length());
        scatter(rows.indices(0), new int[] {j}, values.getArray());
        return this;
    }

    public Double2d set(Range rows, Range columns, double value) {
        checkRange(rows, rows());
        checkRange(columns, columns());
        LOOP.binary(Operators.SET, _data, value, rows, columns);
        return this;
    }

    /**
     * Writes the array into the block; its dimensions must equal the range lengths.
     */
    public Double2d set(Range rows, Range columns, Double2d block) {
        checkRange(rows, rows());
        checkRange(columns, columns());
        if (block.rows() != rows.length() || block.columns() != columns.length()) {
            throw new IllegalArgumentException("The array does not match the block in shape");
        }
        LOOP.binary(Operators.SET, _data, block._data, rows, columns);
        return this;
    }

    /**
     * Writes the cell at a flat index, -size .. size - 1.
     */
    public Double2d setAt(int index, double value) {
        int k = flatIndex(index);
        _data[k / columns()][k % columns()] = value;
        return this;
    }

    public Double2d setAt(int index, Double value) {
        return setAt(index, value.doubleValue());
    }

    /**
     * Writes the cell at a flat index from a Number.
     */
    public Double2d setScalarAt(int index, Object value) {
        return setAt(index, number(value).doubleValue());
    }

    /**
     * Sets every cell the iterator walks to value.
     */
    public Double2d setAt(IndexIterator iterator, double value) {
        return setArrayAt(iterator, Double.valueOf(value));
    }

    /**
     * Writes the values of the array into the cells the iterator walks: see setArrayAt.
     */
    public Double2d setAt(IndexIterator iterator, DoubleArray values) {
        return setArrayAt(iterator, values);
    }

    /**
     * Writes into the cells the iterator walks, as getAt reads them: a Number goes to every cell, a
     * Double1d or Double2d gives its values in flat row-major order, and must hold at least as many
     * as there are cells.
     */
    public Double2d setArrayAt(IndexIterator iterator, Object value) {
        int[] cells = cells(iterator);
        double[] values;
        if (value instanceof Number) {
            values = new double[cells.length];
            Operators.SET.binary(values, ((Number) value).doubleValue(), values.length);
        } else if (value instanceof Double1d) {
            values = ((Double1d) value).getArray();
        } else if (value instanceof Double2d) {
            values = flatten(((Double2d) value)._data);
        } else {
            throw new IllegalArgumentException("Cannot store a " + (value == null ? null : value.getClass().getName()));
        }
        if (values.length < cells.length) {
            throw new IllegalArgumentException("Too few values for the cells");
        }
        int columns = columns();
        for (int k = 0; k < cells.length; k++) {
            _data[cells[k] / columns][cells[k] % columns] = values[k];
        }
        return this;
    }

    // ---------------------------------------------------------------- arithmetic, in place

    public Double2d abs() {
        LOOP.unary(Operators.ABS, _data, rows(), columns());
        count(Double2dNumCount.Abs);
        return this;
    }

    public Double2d negate() {
        LOOP.unary(Operators.NEGATE, _data, rows(), columns());
        count(Double2dNumCount.Neg);
        return this;
    }

    public Double2d add(double value) {
        LOOP.binary(Operators.ADD, _data, value, rows(), columns());
        NumCount.Double2dAddCount();
        count(Double2dNumCount.Add1);
        return this;
    }

    public Double2d add(Double2d array) {
        LOOP.binary(Operators.ADD, _data, sameShape(array), rows(), columns());
        NumCount.Double2dAddCount();
        count(Double2dNumCount.Add2);
        return this;
    }

    public Double2d subtract(double value) {
        LOOP.binary(Operators.SUBTRACT, _data, value, rows(), columns());
        NumCount.Double2dSubCount();
        count(Double2dNumCount.Sub1);
        return this;
    }

    public Double2d subtract(Double2d array) {
        LOOP.binary(Operators.SUBTRACT, _data, sameShape(array), rows(), columns());
        NumCount.Double2dSubCount();
        count(Double2dNumCount.Sub2);
        return this;
    }

    public Double2d multiply(double value) {
        LOOP.binary(Operators.MULTIPLY, _data, value, rows(), columns());
        NumCount.Double2dMulCount();
        count(Double2dNumCount.Mul1);
        return this;
    }

    public Double2d multiply(Double2d array) {
        LOOP.binary(Operators.MULTIPLY, _data, sameShape(array), rows(), columns());
        NumCount.Double2dMulCount();
        count(Double2dNumCount.Mul2);
        return this;
    }

    public Double2d divide(double value) {
        LOOP.binary(Operators.DIVIDE, _data, value, rows(), columns());
        NumCount.Double2dDivCount();
        count(Double2dNumCount.Div1);
        return this;
    }

    public Double2d divide(Double2d array) {
        LOOP.binary(Operators.DIVIDE, _data, sameShape(array), rows(), columns());
        NumCount.Double2dDivCount();
        count(Double2dNumCount.Div2);
        return this;
    }

    /**
     * MoreMath.modulo: a nonzero result takes the sign of the modulus.
     */
    public Double2d modulo(double value) {
        LOOP.binary(Operators.MODULO, _data, value, rows(), columns());
        count(Double2dNumCount.Mod);
        return this;
    }

    public Double2d modulo(Double2d array) {
        LOOP.binary(Operators.MODULO, _data, sameShape(array), rows(), columns());
        count(Double2dNumCount.Mod);
        return this;
    }

    public Double2d power(double value) {
        LOOP.binary(Operators.POWER, _data, value, rows(), columns());
        count(Double2dNumCount.Pow);
        return this;
    }

    public Double2d power(Double2d array) {
        LOOP.binary(Operators.POWER, _data, sameShape(array), rows(), columns());
        count(Double2dNumCount.Pow);
        return this;
    }

    // ---------------------------------------------------------------- comparisons, new Bool2d

    public Bool2d eq(double value) {
        return compare(value, (x, y) -> x == y);
    }

    public Bool2d eq(Double2d array) {
        return compare(array, (x, y) -> x == y);
    }

    public Bool2d ne(double value) {
        return compare(value, (x, y) -> x != y);
    }

    public Bool2d ne(Double2d array) {
        return compare(array, (x, y) -> x != y);
    }

    public Bool2d lt(double value) {
        return compare(value, (x, y) -> x < y);
    }

    public Bool2d lt(Double2d array) {
        return compare(array, (x, y) -> x < y);
    }

    public Bool2d le(double value) {
        return compare(value, (x, y) -> x <= y);
    }

    public Bool2d le(Double2d array) {
        return compare(array, (x, y) -> x <= y);
    }

    public Bool2d gt(double value) {
        return compare(value, (x, y) -> x > y);
    }

    public Bool2d gt(Double2d array) {
        return compare(array, (x, y) -> x > y);
    }

    public Bool2d ge(double value) {
        return compare(value, (x, y) -> x >= y);
    }

    public Bool2d ge(Double2d array) {
        return compare(array, (x, y) -> x >= y);
    }

    // A relation between two elements.
    private interface Comparison {
        boolean holds(double x, double y);
    }

    private Bool2d compare(double value, Comparison comparison) {
        boolean[][] result = new boolean[rows()][columns()];
        for (int i = 0; i < result.length; i++) {
            for (int j = 0; j < result[i].length; j++) {
                result[i][j] = comparison.holds(_data[i][j], value);
            }
        }
        return new Bool2d(result);
    }

    private Bool2d compare(Double2d array, Comparison comparison) {
        double[][] other = sameShape(array);
        boolean[][] result = new boolean[rows()][columns()];
        for (int i = 0; i < result.length; i++) {
            for (int j = 0; j < result[i].length; j++) {
                result[i][j] = comparison.holds(_data[i][j], other[i][j]);
            }
        }
        return new Bool2d(result);
    }

    // ---------------------------------------------------------------- linear algebra, new arrays

    /**
     * The matrix times a column vector whose length is the column count.
     */
    public Double1d dotProduct(Double1d vector) {
        double[] v = vector.getArray();
        checkLength(v.length, columns());
        double[] result = new double[rows()];
        for (int i = 0; i < result.length; i++) {
            double sum = 0;
            for (int j = 0; j < v.length; j++) {
                sum += _data[i][j] * v[j];
            }
            result[i] = sum;
        }
        NumCount.Double2dDotProductCount();
        count(Double2dNumCount.DotProduct1);
        return new Double1d(result);
    }

    /**
     * The matrix product: this (m x k) times array (k x n) gives m x n.
     */
    public Double2d dotProduct(Double2d array) {
        int inner = columns();
        if (array.rows() != inner) {
            throw new IllegalArgumentException("The row count of the array must equal the column count " + inner);
        }
        double[][] other = array._data;
        double[][] result = new double[rows()][array.columns()];
        for (int i = 0; i < result.length; i++) {
            for (int j = 0; j < result[i].length; j++) {
                double sum = 0;
                for (int k = 0; k < inner; k++) {
                    sum += _data[i][k] * other[k][j];
                }
                result[i][j] = sum;
            }
        }
        NumCount.Double2dDotProductCount();
        count(Double2dNumCount.DotProduct2);
        return wrap(result);
    }

    // ---------------------------------------------------------------- append, insert, delete

    /**
     * Adds the vector as a last row (dim 0) or a last column (dim 1). An empty array becomes
     * 1 x length or length x 1.
     */
    public Double2d append(Double1d vector, int dim) {
        return insert(vector, dim, getDimension(checkDimension(dim)));
    }

    /**
     * Adds the array below (dim 0) or to the right (dim 1); the other dimension must match. An
     * empty array on either side takes the other's shape.
     */
    public Double2d append(Double2d array, int dim) {
        return insert(array, dim, getDimension(checkDimension(dim)));
    }

    /**
     * Inserts the vector as a row (dim 0) or a column (dim 1) before index position, 0 .. extent.
     */
    public Double2d insert(Double1d vector, int dim, int position) {
        double[] values = vector.getArray();
        double[][] block;
        if (checkDimension(dim) == 0) {
            block = new double[][] {values};
        } else {
            block = new double[values.length][1];
            scatterColumn(block, values);
        }
        return insert(wrap(block), dim, position);
    }

    /**
     * Inserts the rows (dim 0) or columns (dim 1) of the array before index position, 0 .. extent.
     */
    public Double2d insert(Double2d array, int dim, int position) {
        checkDimension(dim);
        int rows = rows();
        int columns = columns();
        if (position < 0 || position > getDimension(dim)) {
            throw new IndexOutOfBoundsException("Position " + position + " out of 0.." + getDimension(dim));
        }
        if (array.getSize() == 0) {
            return this;
        }
        if (getSize() == 0) {
            _data = array.toArray();
            return this;
        }
        int added = array.getDimension(dim);
        if (array.getDimension(1 - dim) != getDimension(1 - dim)) {
            throw new IllegalArgumentException("The arrays differ in shape along dimension " + (1 - dim));
        }
        // Resizing changes this array's rows, so a self-insert reads a copy.
        double[][] source = array == this ? toArray() : array._data;
        if (dim == 0) {
            _data = ShapeResizerDim0.INSTANCE.resize(_data, rows + added);
            // The new rows come at the end: move them to the position.
            double[][] fresh = Arrays.copyOfRange(_data, rows, rows + added);
            System.arraycopy(_data, position, _data, position + added, rows - position);
            System.arraycopy(fresh, 0, _data, position, added);
            LOOP.binary(Operators.SET, _data, source, new Range(position, position + added), new Range(0, columns));
        } else {
            ShapeResizerDim1.INSTANCE.resize(_data, columns + added);
            for (double[] row : _data) {
                System.arraycopy(row, position, row, position + added, columns - position);
            }
            LOOP.binary(Operators.SET, _data, source, new Range(0, rows), new Range(position, position + added));
        }
        return this;
    }

    /**
     * Removes count rows (dim 0) or columns (dim 1) from index position on. An argument out of
     * range throws before anything changes.
     */
    public Double2d delete(int dim, int position, int count) {
        int extent = getDimension(checkDimension(dim));
        if (position < 0 || count < 0 || position + count > extent) {
            throw new IndexOutOfBoundsException("Cannot delete " + count + " from position " + position + " of " + extent);
        }
        if (count == 0) {
            return this;
        }
        if (count == extent) {
            _data = new double[0][];
            return this;
        }
        if (dim == 0) {
            System.arraycopy(_data, position + count, _data, position, extent - position - count);
            _data = ShapeResizerDim0.INSTANCE.resize(_data, extent - count);
        } else {
            for (double[] row : _data) {
                System.arraycopy(row, position + count, row, position, extent - position - count);
            }
            ShapeResizerDim1.INSTANCE.resize(_data, extent - count);
        }
        return this;
    }

    // ---------------------------------------------------------------- toolbox

    public Number apply(AbstractArrayToDouble function) {
        return function.of(this);
    }

    public ArrayData perform(AbstractArrayToArray function) {
        return function.of(this);
    }

    /**
     * The fold of all elements in row-major order, boxed as a Double.
     */
    public Object apply(AbstractArrayReductor reductor) {
        return Double.valueOf(reduce(reductor));
    }

    /**
     * The fold of all elements in row-major order: x0 op (x1 op (... op xn)).
     */
    public double reduce(AbstractArrayReductor reductor) {
        return foldRight(reductor, flatten(_data));
    }

    /**
     * Folds along dimension dim: dim 1 gives one value per row, dim 0 one per column.
     */
    public ArrayData apply(AbstractArrayReductor reductor, int dim) {
        double[] result = new double[getDimension(1 - checkDimension(dim))];
        for (int k = 0; k < result.length; k++) {
            double[] line = dim == 1 ? _data[k] : get(new Range(0, rows()), k).getArray();
            result[k] = foldRight(reductor, line);
        }
        return new Double1d(result);
    }

    /**
     * A Bool2d of the predicate on each cell.
     */
    public ArrayData apply(AbstractArrayPredicate predicate) {
        boolean[][] result = new boolean[rows()][columns()];
        for (int i = 0; i < result.length; i++) {
            for (int j = 0; j < result[i].length; j++) {
                result[i][j] = predicate.calc(_data[i][j]);
            }
        }
        return new Bool2d(result);
    }

    /**
     * The flat row-major indices of the cells where the predicate holds.
     */
    public Selection where(AbstractArrayPredicate predicate) {
        return Bool1d.where(getSize(), (BooleanArray) apply(predicate));
    }

    /**
     * The flat indices k where element k of the mask, read in row-major order, is true. The mask
     * needs at least as many elements as this array; the extra ones are ignored.
     */
    public Selection where(BooleanArray mask) {
        return Bool1d.where(getSize(), mask);
    }

    // ---------------------------------------------------------------- helpers

    // x0 op (x1 op (... op xn)); an empty list throws.
    private static double foldRight(AbstractArrayReductor reductor, double[] values) {
        if (values.length == 0) {
            throw new IllegalStateException("Cannot reduce an empty array");
        }
        double result = values[values.length - 1];
        for (int k = values.length - 2; k >= 0; k--) {
            result = reductor.reduce(values[k], result);
        }
        return result;
    }

    // A Double2d on the values, or the empty array when they have no rows or no columns.
    private static Double2d wrap(double[][] values) {
        return values.length == 0 || values[0].length == 0 ? new Double2d() : new Double2d(values);
    }

    // The rows of values joined in order.
    private static double[] flatten(double[][] values) {
        int size = 0;
        for (double[] row : values) {
            size += row.length;
        }
        double[] flat = new double[size];
        int k = 0;
        for (double[] row : values) {
            System.arraycopy(row, 0, flat, k, row.length);
            k += row.length;
        }
        return flat;
    }

    // The cells at the cross product of the row and column indices.
    private double[][] gather(int[] rows, int[] columns) {
        double[][] block = new double[rows.length][columns.length];
        for (int r = 0; r < rows.length; r++) {
            for (int c = 0; c < columns.length; c++) {
                block[r][c] = _data[rows[r]][columns[c]];
            }
        }
        return block;
    }

    // Writes values, read in order, into the cross product of the row and column indices.
    private void scatter(int[] rows, int[] columns, double[] values) {
        int k = 0;
        for (int r : rows) {
            for (int c : columns) {
                _data[r][c] = values[k++];
            }
        }
    }

    // Writes values into column 0 of block, one per row.
    private static void scatterColumn(double[][] block, double[] values) {
        for (int i = 0; i < values.length; i++) {
            block[i][0] = values[i];
        }
    }

    // The indices of a range, checked against extent.
    private static int[] indices(Range range, int extent) {
        checkRange(range, extent);
        return range.indices(0);
    }

    private static Number number(Object value) {
        if (!(value instanceof Number)) {
            throw new IllegalArgumentException("Not a number: " + value);
        }
        return (Number) value;
    }

    // The elements of array, which must have this array's shape.
    private double[][] sameShape(Double2d array) {
        if (!Rectangular2d.INSTANCE.isSameShape(_data, array._data) && (getSize() != 0 || array.getSize() != 0)) {
            throw new IllegalArgumentException("The arrays differ in shape");
        }
        return array._data;
    }

    // ---------------------------------------------------------------- jython hooks

    int type() {
        return ArrayTypes.DOUBLE;
    }

    AbstractNumeric2dData clone(Number protoType) {
        return getSize() == 0 ? new Double2d() : new Double2d(rows(), columns(), protoType.doubleValue());
    }

    Object jythonNegate() {
        return negate();
    }

    Object jythonAdd(AbstractNumeric2dData value) {
        return add((Double2d) value);
    }

    Object jythonAdd(Number value) {
        return add(value.doubleValue());
    }

    Object jythonSub(AbstractNumeric2dData value) {
        return subtract((Double2d) value);
    }

    Object jythonSub(Number value) {
        return subtract(value.doubleValue());
    }

    Object jythonMul(AbstractNumeric2dData value) {
        return multiply((Double2d) value);
    }

    Object jythonMul(Number value) {
        return multiply(value.doubleValue());
    }

    Object jythonDiv(AbstractNumeric2dData value) {
        return divide((Double2d) value);
    }

    Object jythonDiv(Number value) {
        return divide(value.doubleValue());
    }

    Object jythonPow(AbstractNumeric2dData value) {
        return power((Double2d) value);
    }

    Object jythonPow(Number value) {
        return power(value.doubleValue());
    }

    Object jythonMod(AbstractNumeric2dData value) {
        return modulo((Double2d) value);
    }

    Object jythonMod(Number value) {
        return modulo(value.doubleValue());
    }

    Object jythonAnd(AbstractNumeric2dData value) {
        LOOP.binary(Operators.AND, _data, sameShape((Double2d) value), rows(), columns());
        return this;
    }

    Object jythonAnd(Number value) {
        LOOP.binary(Operators.AND, _data, value.doubleValue(), rows(), columns());
        return this;
    }

    Object jythonOr(AbstractNumeric2dData value) {
        LOOP.binary(Operators.OR, _data, sameShape((Double2d) value), rows(), columns());
        return this;
    }

    Object jythonOr(Number value) {
        LOOP.binary(Operators.OR, _data, value.doubleValue(), rows(), columns());
        return this;
    }

    Object jythonXor(AbstractNumeric2dData value) {
        LOOP.binary(Operators.XOR, _data, sameShape((Double2d) value), rows(), columns());
        return this;
    }

    Object jythonXor(Number value) {
        LOOP.binary(Operators.XOR, _data, value.doubleValue(), rows(), columns());
        return this;
    }

    Object jythonEq(AbstractNumeric2dData value) {
        return eq((Double2d) value);
    }

    Object jythonEq(Number value) {
        return eq(ArrayTypes.comparable(value));
    }

    Object jythonNe(AbstractNumeric2dData value) {
        return ne((Double2d) value);
    }

    Object jythonNe(Number value) {
        return ne(ArrayTypes.comparable(value));
    }

    Object jythonLt(AbstractOrdered2dData value) {
        return lt((Double2d) value);
    }

    Object jythonLt(Number value) {
        return lt(ArrayTypes.comparable(value));
    }

    Object jythonLe(AbstractOrdered2dData value) {
        return le((Double2d) value);
    }

    Object jythonLe(Number value) {
        return le(ArrayTypes.comparable(value));
    }

    Object jythonGt(AbstractOrdered2dData value) {
        return gt((Double2d) value);
    }

    Object jythonGt(Number value) {
        return gt(ArrayTypes.comparable(value));
    }

    Object jythonGe(AbstractOrdered2dData value) {
        return ge((Double2d) value);
    }

    Object jythonGe(Number value) {
        return ge(ArrayTypes.comparable(value));
    }

    // Counts one call of an operation on an array of this shape, for Double2dTimeCost.
    private void count(Double2dDim operation) {
        Double2dNumCount.Double2dOptCount(operation);
        Double2dNumCount.Double2dDimCount(operation, rows(), columns());
    }
}
