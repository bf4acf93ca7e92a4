package alvolio.ia.numeric;

import alvolio.ia.numeric.toolbox.AbstractArrayPredicate;
import alvolio.ia.numeric.toolbox.AbstractArrayReductor;
import alvolio.ia.numeric.toolbox.AbstractArrayToArray;
import alvolio.ia.numeric.toolbox.AbstractArrayToDouble;

import java.util.Arrays;

/**
 * Array of rank 2 of short elements. The constructor from a short[][] keeps that array itself; the
 * operators work in place on it and return this array.
 */
public class Short2d extends AbstractOrdered2dData implements ShortArray {
    private static final long serialVersionUID = 1L;

    private static final Loop2d LOOP = new Loop2d();

    private short[][] _data;

    public Short2d() {
        this((short[][]) null);
    }

    public Short2d(short[][] data) {
        _data = data == null ? new short[0][] : data;
        Rectangular2d.INSTANCE.checkIsRectangular(_data, 2);
    }

    public Short2d(int d0, int d1) {
        if (d0 <= 0 || d1 <= 0) {
            throw new IllegalArgumentException("Dimensions must be positive");
        }
        _data = new short[d0][d1];
    }

    /**
     * A d0 x d1 array with every element set to value.
     */
    public Short2d(int d0, int d1, short value) {
        this(d0, d1);
        LOOP.binary(Operators.SET, _data, value, d0, d1);
    }

    /**
     * true becomes 1 and false 0.
     */
    public Short2d(Bool2d other) {
        this(other == null ? null : new short[other.getDimensions()[0]][other.getDimensions()[1]]);
        if (other != null) {
            Cast2d.cast(other.getArray(), _data);
        }
    }

    public Short2d(Short2d other) {
        this(other == null ? null : other.toArray());
    }

    public Short2d(Byte2d other) {
        this(other == null ? null : new short[other.getDimensions()[0]][other.getDimensions()[1]]);
        if (other != null) {
            Cast2d.cast(other.getArray(), _data);
        }
    }

    public Short2d(Int2d other) {
        this(other == null ? null : new short[other.getDimensions()[0]][other.getDimensions()[1]]);
        if (other != null) {
            Cast2d.cast(other.getArray(), _data);
        }
    }

    public Short2d(Long2d other) {
        this(other == null ? null : new short[other.getDimensions()[0]][other.getDimensions()[1]]);
        if (other != null) {
            Cast2d.cast(other.getArray(), _data);
        }
    }

    public Short2d(Float2d other) {
        this(other == null ? null : new short[other.getDimensions()[0]][other.getDimensions()[1]]);
        if (other != null) {
            Cast2d.cast(other.getArray(), _data);
        }
    }

    public Short2d(Double2d other) {
        this(other == null ? null : new short[other.getDimensions()[0]][other.getDimensions()[1]]);
        if (other != null) {
            Cast2d.cast(other.getArray(), _data);
        }
    }

    public Short2d(Complex2d other) {
        this(other == null ? null : other.getReal());
    }

    public short get(int i, int j) {
        return _data[i][j];
    }

    /**
     * Row i, as a copy.
     */
    public Short1d get(int i) {
        return new Short1d(_data[i].clone());
    }

    /**
     * The columns of row i in the range, as a copy.
     */
    public Short1d get(int i, Range cols) {
        return (Short1d) getArrayAt(new Slice1dIndexIterator(new IndexIterator[] {new ScalarIndexIterator(i), cols},
                getDimensions()));
    }

    /**
     * The rows in the range, as a copy.
     */
    public Short2d get(Range rows) {
        return get(rows, new Range(0, getDimensions()[1]));
    }

    /**
     * Column j over the rows in the range, as a copy.
     */
    public Short1d get(Range rows, int j) {
        return (Short1d) getArrayAt(new Slice1dIndexIterator(new IndexIterator[] {rows, new ScalarIndexIterator(j)},
                getDimensions()));
    }

    /**
     * The block of the rows and columns in the ranges, as a copy.
     */
    public Short2d get(Range rows, Range cols) {
        return (Short2d) getArrayAt(new Slice2dIndexIterator(new IndexIterator[] {rows, cols}, getDimensions()));
    }

    /**
     * The elements at the selected row-major positions.
     */
    public Short1d get(Selection selection) {
        return (Short1d) getArrayAt(selection);
    }

    /**
     * The element at a row-major position; -size to -1 count from the end.
     */
    public short getAt(int index) {
        int flat = flatIndex(index);
        return _data[flat / _data[0].length][flat % _data[0].length];
    }

    /**
     * The element at a row-major position, as a Short.
     */
    public Object getScalarAt(int index) {
        return Short.valueOf(getAt(index));
    }

    /**
     * The elements walked by the iterator: a slice iterator gives an array of its rank, any
     * other iterator lists row-major positions and gives a Short1d. A block without elements is the
     * empty array.
     */
    public ArrayData getArrayAt(IndexIterator it) {
        int[] cells = cells(it);
        short[] values = new short[cells.length];
        for (int k = 0; k < cells.length; k++) {
            values[k] = _data[cells[k] / _data[0].length][cells[k] % _data[0].length];
        }
        if (!(it instanceof Slice1dIndexIterator) || it.rank() < 2) {
            return new Short1d(values);
        }
        if (it.rank() > 2) {
            throw new IllegalArgumentException("A slice of rank " + it.rank() + " of an array of rank 2");
        }
        short[][] block = new short[values.length == 0 ? 0 : it.dim(0)][it.dim(1)];
        for (int i = 0; i < block.length; i++) {
            System.arraycopy(values, i * block[i].length, block[i], 0, block[i].length);
        }
        return new Short2d(block);
    }

    /**
     * Same as getArrayAt.
     */
    public ShortArray getAt(IndexIterator it) {
        return (ShortArray) getArrayAt(it);
    }

    public int[] getDimensions() {
        return new int[] {_data.length, _data.length == 0 ? 0 : _data[0].length};
    }

    /**
     * The array itself, not a copy.
     */
    public short[][] getArray() {
        return _data;
    }

    /**
     * The array itself, not a copy.
     */
    public short[][] internal() {
        return _data;
    }

    /**
     * A copy of the elements.
     */
    public short[][] toArray() {
        short[][] copy = _data.clone();
        for (int i = 0; i < copy.length; i++) {
            copy[i] = copy[i].clone();
        }
        return copy;
    }

    public Short2d copy() {
        return new Short2d(this);
    }

    public ArrayData getCopy() {
        return copy();
    }

    public boolean equals(Object other) {
        return other instanceof Short2d && Arrays.deepEquals(_data, ((Short2d) other)._data);
    }

    public int hashCode() {
        return Arrays.deepHashCode(_data);
    }

    /**
     * The rows in brackets, joined by ",\n", inside "[\n" and "\n]".
     */
    public String toString() {
        StringBuilder text = new StringBuilder("[\n");
        for (int i = 0; i < _data.length; i++) {
            text.append(i > 0 ? ",\n[" : "[");
            for (int j = 0; j < _data[i].length; j++) {
                text.append(j > 0 ? "," : "").append(_data[i][j]);
            }
            text.append(']');
        }
        return text.append("\n]").toString();
    }

    // Arithmetic: in place, on this array's storage.

    public Short2d abs() {
        int[] dims = getDimensions();
        LOOP.unary(Operators.ABS, _data, dims[0], dims[1]);
        return this;
    }

    public Short2d negate() {
        int[] dims = getDimensions();
        LOOP.unary(Operators.NEGATE, _data, dims[0], dims[1]);
        return this;
    }

    public Short2d add(short value) {
        return binary(Operators.ADD, value);
    }

    public Short2d add(Short2d other) {
        return binary(Operators.ADD, other);
    }

    public Short2d subtract(short value) {
        return binary(Operators.SUBTRACT, value);
    }

    public Short2d subtract(Short2d other) {
        return binary(Operators.SUBTRACT, other);
    }

    public Short2d multiply(short value) {
        return binary(Operators.MULTIPLY, value);
    }

    public Short2d multiply(Short2d other) {
        return binary(Operators.MULTIPLY, other);
    }

    /**
     * Java integer division, truncating toward zero.
     */
    public Short2d divide(short value) {
        return binary(Operators.DIVIDE, value);
    }

    public Short2d divide(Short2d other) {
        return binary(Operators.DIVIDE, other);
    }

    /**
     * MoreMath.modulo: the result takes the sign of the divisor.
     */
    public Short2d modulo(short value) {
        return binary(Operators.MODULO, value);
    }

    public Short2d modulo(Short2d other) {
        return binary(Operators.MODULO, other);
    }

    public Short2d power(short value) {
        return binary(Operators.POWER, value);
    }

    public Short2d power(Short2d other) {
        return binary(Operators.POWER, other);
    }

    private Short2d binary(BinaryOperator operator, short value) {
        int[] dims = getDimensions();
        LOOP.binary(operator, _data, value, dims[0], dims[1]);
        return this;
    }

    private Short2d binary(BinaryOperator operator, Short2d other) {
        short[][] values = sameShape(other);
        int[] dims = getDimensions();
        LOOP.binary(operator, _data, values, dims[0], dims[1]);
        return this;
    }

    // Comparisons: a new Bool2d of this array's shape.

    private static final int EQ = 0;
    private static final int NE = 1;
    private static final int LT = 2;
    private static final int LE = 3;
    private static final int GT = 4;
    private static final int GE = 5;

    public Bool2d eq(short value) {
        return compare(EQ, value);
    }

    public Bool2d eq(Short2d other) {
        return compare(EQ, other);
    }

    public Bool2d ne(short value) {
        return compare(NE, value);
    }

    public Bool2d ne(Short2d other) {
        return compare(NE, other);
    }

    public Bool2d lt(short value) {
        return compare(LT, value);
    }

    public Bool2d lt(Short2d other) {
        return compare(LT, other);
    }

    public Bool2d le(short value) {
        return compare(LE, value);
    }

    public Bool2d le(Short2d other) {
        return compare(LE, other);
    }

    public Bool2d gt(short value) {
        return compare(GT, value);
    }

    public Bool2d gt(Short2d other) {
        return compare(GT, other);
    }

    public Bool2d ge(short value) {
        return compare(GE, value);
    }

    public Bool2d ge(Short2d other) {
        return compare(GE, other);
    }

    // The element compared with value; value is a double so that the Jython hooks can pass any
    // number unconverted.
    private Bool2d compare(int operator, double value) {
        boolean[][] result = new boolean[_data.length][];
        for (int i = 0; i < _data.length; i++) {
            result[i] = new boolean[_data[i].length];
            for (int j = 0; j < _data[i].length; j++) {
                result[i][j] = test(operator, _data[i][j], value);
            }
        }
        return new Bool2d(result);
    }

    private Bool2d compare(int operator, Short2d other) {
        short[][] values = sameShape(other);
        boolean[][] result = new boolean[_data.length][];
        for (int i = 0; i < _data.length; i++) {
            result[i] = new boolean[_data[i].length];
            for (int j = 0; j < _data[i].length; j++) {
                result[i][j] = test(operator, _data[i][j], values[i][j]);
            }
        }
        return new Bool2d(result);
    }

    private static boolean test(int operator, double x, double y) {
        switch (operator) {
            case EQ:
                return x == y;
            case NE:
                return x != y;
            case LT:
                return x < y;
            case LE:
                return x <= y;
            case GT:
                return x > y;
            default:
                return x >= y;
        }
    }

    // Setters: in place, returning this array.

    /**
     * Copies the elements of an array of the same shape.
     */
    public Short2d set(Short2d other) {
        return binary(Operators.SET, other);
    }

    /**
     * Replaces row i; the values must fill the row.
     */
    public Short2d set(int i, Short1d values) {
        checkIndex(i, _data.length);
        checkLength(values.getSize(), _data[i].length);
        Operators.SET.binary(_data[i], values.getArray(), _data[i].length);
        return this;
    }

    public Short2d set(int i, int j, short value) {
        _data[i][j] = value;
        return this;
    }

    /**
     * Sets the columns of row i in the range to value.
     */
    public Short2d set(int i, Range cols, short value) {
        checkIndex(i, _data.length);
        checkRange(cols, getDimensions()[1]);
        Operators.SET.binary(_data[i], value, cols);
        return this;
    }

    /**
     * Copies values into the columns of row i in the range; one value per column.
     */
    public Short2d set(int i, Range cols, Short1d values) {
        checkIndex(i, _data.length);
        checkRange(cols, getDimensions()[1]);
        checkLength(values.getSize(), cols.length());
        Operators.SET.binary(_data[i], values.getArray(), cols);
        return this;
    }

    /**
     * Copies values into every row in the range; the values must fill a row.
     */
    public Short2d set(Range rows, Short1d values) {
        int[] dims = getDimensions();
        checkRange(rows, dims[0]);
        checkLength(values.getSize(), dims[1]);
        short[][] source = new short[rows.length()][];
        Arrays.fill(source, values.getArray());
        LOOP.binary(Operators.SET, _data, source, rows, new Range(0, dims[1]));
        return this;
    }

    /**
     * Sets column j of the rows in the range to value.
     */
    public Short2d set(Range rows, int j, short value) {
        int[] dims = getDimensions();
        checkRange(rows, dims[0]);
        checkIndex(j, dims[1]);
        LOOP.binary(Operators.SET, _data, value, rows, new Range(j, j + 1));
        return this;
    }

    /**
     * Copies values into column j of the rows in the range; one value per row.
     */
    public Short2d set(Range rows, int j, Short1d values) {
        int[] dims = getDimensions();
        checkRange(rows, dims[0]);
        checkIndex(j, dims[1]);
        checkLength(values.getSize(), rows.length());
        LOOP.binary(Operators.SET, _data, column(values.getArray()), rows, new Range(j, j + 1));
        return this;
    }

    /**
     * Sets the block of the rows and columns in the ranges to value.
     */
    public Short2d set(Range rows, Range cols, short value) {
        int[] dims = getDimensions();
        checkRange(rows, dims[0]);
        checkRange(cols, dims[1]);
        LOOP.binary(Operators.SET, _data, value, rows, cols);
        return this;
    }

    /**
     * Copies values into the block of the rows and columns in the ranges; values must have the
     * block's shape.
     */
    public Short2d set(Range rows, Range cols, Short2d values) {
        int[] dims = getDimensions();
        checkRange(rows, dims[0]);
        checkRange(cols, dims[1]);
        if (!Arrays.equals(values.getDimensions(), new int[] {rows.length(), cols.length()})) {
            throw new IllegalArgumentException("The values do not have the shape of the block");
        }
        LOOP.binary(Operators.SET, _data, values._data, rows, cols);
        return this;
    }

    /**
     * Sets the element at a row-major position; -size to -1 count from the end.
     */
    public Short2d setAt(int index, short value) {
        int flat = flatIndex(index);
        _data[flat / _data[0].length][flat % _data[0].length] = value;
        return this;
    }

    public Short2d setAt(int index, Short value) {
        return setAt(index, value.shortValue());
    }

    /**
     * The value must be a Short.
     */
    public Short2d setScalarAt(int index, Object value) {
        return setAt(index, (Short) value);
    }

    /**
     * Sets the elements walked by the iterator: a Short goes to all of them, a Short1d or Short2d
     * gives its values in row-major order, one per element walked.
     */
    public Short2d setArrayAt(IndexIterator it, Object value) {
        int[] cells = cells(it);
        short[] values;
        if (value instanceof Short) {
            values = new short[cells.length];
            Arrays.fill(values, (Short) value);
        } else if (value instanceof Short1d) {
            values = ((Short1d) value).getArray();
        } else if (value instanceof Short2d) {
            values = ((Short2d) value).flatten();
        } else {
            throw new IllegalArgumentException("Not a short value or array: " + value);
        }
        if (values.length < cells.length) {
            throw new IllegalArgumentException("Too few values for the elements walked");
        }
        for (int k = 0; k < cells.length; k++) {
            _data[cells[k] / _data[0].length][cells[k] % _data[0].length] = values[k];
        }
        return this;
    }

    public Short2d setAt(IndexIterator it, short value) {
        return setArrayAt(it, Short.valueOf(value));
    }

    public Short2d setAt(IndexIterator it, Short value) {
        return setAt(it, value.shortValue());
    }

    public Short2d setAt(IndexIterator it, ShortArray values) {
        return setArrayAt(it, values);
    }

    // Reshaping: in place; the storage is replaced.

    /**
     * Appends values as a new last row (dimension 0) or column (dimension 1).
     */
    public Short2d append(Short1d values, int dim) {
        return append(new Short2d(along(values, dim)), dim);
    }

    /**
     * Appends the rows (dimension 0) or columns (dimension 1) of other. An empty other changes
     * nothing, and an empty array becomes a copy of other.
     */
    public Short2d append(Short2d other, int dim) {
        checkDimension(dim);
        int[] dims = getDimensions();
        int[] added = other.getDimensions();
        if (other.getSize() == 0) {
            return this;
        }
        if (getSize() == 0) {
            _data = other.toArray();
            return this;
        }
        checkLength(added[1 - dim], dims[1 - dim]);
        if (dim == 0) {
            _data = ShapeResizerDim0.INSTANCE.resize(_data, dims[0] + added[0]);
            LOOP.binary(Operators.SET, _data, other._data, new Range(dims[0], dims[0] + added[0]),
                    new Range(0, dims[1]));
        } else {
            _data = ShapeResizerDim1.INSTANCE.resize(_data, dims[1] + added[1]);
            LOOP.binary(Operators.SET, _data, other._data, new Range(0, dims[0]),
                    new Range(dims[1], dims[1] + added[1]));
        }
        return this;
    }

    /**
     * Inserts values as a row (dimension 0) or column (dimension 1) before index pos.
     */
    public Short2d insert(Short1d values, int dim, int pos) {
        return insert(new Short2d(along(values, dim)), dim, pos);
    }

    /**
     * Inserts the rows (dimension 0) or columns (dimension 1) of other before index pos, which
     * runs from 0 to getDimension(dim).
     */
    public Short2d insert(Short2d other, int dim, int pos) {
        checkDimension(dim);
        int[] dims = getDimensions();
        if (pos < 0 || pos > dims[dim]) {
            throw new IndexOutOfBoundsException("Position " + pos + " out of bounds for extent " + dims[dim]);
        }
        if (pos == dims[dim] || other.getSize() == 0) {
            return append(other, dim);
        }
        int[] added = other.getDimensions();
        checkLength(added[1 - dim], dims[1 - dim]);
        if (other == this) {
            // Resizing changes this array, so a self-insert reads a copy.
            other = copy();
        }
        if (dim == 0) {
            Short2d tail = get(new Range(pos, dims[0]));
            _data = ShapeResizerDim0.INSTANCE.resize(_data, dims[0] + added[0]);
            set(new Range(pos + added[0], dims[0] + added[0]), new Range(0, dims[1]), tail);
            set(new Range(pos, pos + added[0]), new Range(0, dims[1]), other);
        } else {
            Short2d tail = get(new Range(0, dims[0]), new Range(pos, dims[1]));
            _data = ShapeResizerDim1.INSTANCE.resize(_data, dims[1] + added[1]);
            set(new Range(0, dims[0]), new Range(pos + added[1], dims[1] + added[1]), tail);
            set(new Range(0, dims[0]), new Range(pos, pos + added[1]), other);
        }
        return this;
    }

    /**
     * Removes count rows (dimension 0) or columns (dimension 1) from index pos on. Removing all
     * of them leaves the empty array.
     */
    public Short2d delete(int dim, int pos, int count) {
        checkDimension(dim);
        int[] dims = getDimensions();
        if (pos < 0 || count < 0 || pos + count > dims[dim]) {
            throw new IndexOutOfBoundsException("Cannot delete " + count + " from position " + pos
                    + " of extent " + dims[dim]);
        }
        int kept = dims[dim] - count;
        if (kept == 0) {
            _data = new short[0][];
            return this;
        }
        if (dim == 0) {
            if (pos < kept) {
                set(new Range(pos, kept), new Range(0, dims[1]), get(new Range(pos + count, dims[0])));
            }
            _data = ShapeResizerDim0.INSTANCE.resize(_data, kept);
        } else {
            if (pos < kept) {
                set(new Range(0, dims[0]), new Range(pos, kept), get(new Range(0, dims[0]), new Range(pos + count, dims[1])));
            }
            _data = ShapeResizerDim1.INSTANCE.resize(_data, kept);
        }
        return this;
    }

    // Toolbox.

    public Number apply(AbstractArrayToDouble function) {
        return function.of(this);
    }

    public ArrayData perform(AbstractArrayToArray function) {
        return function.of(this);
    }

    /**
     * The fold of all elements in row-major order, as a Short.
     */
    public Object apply(AbstractArrayReductor reductor) {
        return Short.valueOf(reduce(reductor));
    }

    /**
     * The fold along dim: dimension 1 gives one value per row, dimension 0 one per column.
     */
    public ArrayData apply(AbstractArrayReductor reductor, int dim) {
        checkDimension(dim);
        int[] dims = getDimensions();
        short[] result = new short[dims[1 - dim]];
        short[] line = new short[dims[dim]];
        for (int k = 0; k < result.length; k++) {
            for (int n = 0; n < line.length; n++) {
                line[n] = dim == 1 ? _data[k][n] : _data[n][k];
            }
            result[k] = fold(reductor, line);
        }
        return new Short1d(result);
    }

    /**
     * The fold of all elements in row-major order: x0 op (x1 op (... op xn)).
     */
    public short reduce(AbstractArrayReductor reductor) {
        return fold(reductor, flatten());
    }

    private static short fold(AbstractArrayReductor reductor, short[] values) {
        if (values.length == 0) {
            throw new IllegalStateException("Cannot fold an empty array");
        }
        short result = values[values.length - 1];
        for (int n = values.length - 2; n >= 0; n--) {
            result = reductor.reduce(values[n], result);
        }
        return result;
    }

    /**
     * The predicate of each element, as a Bool2d of this array's shape.
     */
    public ArrayData apply(AbstractArrayPredicate predicate) {
        boolean[][] result = new boolean[_data.length][];
        for (int i = 0; i < _data.length; i++) {
            result[i] = new boolean[_data[i].length];
            for (int j = 0; j < _data[i].length; j++) {
                result[i][j] = predicate.calc(_data[i][j]);
            }
        }
        return new Bool2d(result);
    }

    /**
     * The row-major positions where the predicate holds.
     */
    public Selection where(AbstractArrayPredicate predicate) {
        return Bool1d.where(getSize(), (BooleanArray) apply(predicate));
    }

    /**
     * The row-major positions where the mask, read in row-major order, is true. The mask must have
     * at least getSize() elements; the ones beyond are ignored.
     */
    public Selection where(BooleanArray mask) {
        return Bool1d.where(getSize(), mask);
    }

    // Helpers.

    // The elements in row-major order.
    private short[] flatten() {
        int[] dims = getDimensions();
        short[] values = new short[dims[0] * dims[1]];
        for (int i = 0; i < dims[0]; i++) {
            System.arraycopy(_data[i], 0, values, i * dims[1], dims[1]);
        }
        return values;
    }

    // values as one row (dimension 0) or one column (dimension 1).
    private static short[][] along(Short1d values, int dim) {
        checkDimension(dim);
        return dim == 0 ? new short[][] {values.getArray()} : column(values.getArray());
    }

    private static short[][] column(short[] values) {
        short[][] column = new short[values.length][];
        for (int i = 0; i < values.length; i++) {
            column[i] = new short[] {values[i]};
        }
        return column;
    }

    // The elements of value, which must be a Short2d of this array's shape; two arrays without
    // elements have the same shape.
    private short[][] sameShape(ArrayData value) {
        if (!Rectangular2d.INSTANCE.isSameShape(_data, ((Short2d) value)._data) && (getSize() != 0 || value.getSize() != 0)) {
            throw new IllegalArgumentException("The arrays differ in shape");
        }
        return ((Short2d) value)._data;
    }

    // Jython hooks.

    int type() {
        return ArrayTypes.SHORT;
    }

    AbstractNumeric2dData clone(Number protoType) {
        return new Short2d(new short[getDimensions()[0]][getDimensions()[1]]).binary(Operators.SET, protoType.shortValue());
    }

    Object jythonNegate() {
        return negate();
    }

    Object jythonAdd(AbstractNumeric2dData value) {
        return add((Short2d) value);
    }

    Object jythonAdd(Number value) {
        return add(value.shortValue());
    }

    Object jythonSub(AbstractNumeric2dData value) {
        return subtract((Short2d) value);
    }

    Object jythonSub(Number value) {
        return subtract(value.shortValue());
    }

    Object jythonMul(AbstractNumeric2dData value) {
        return multiply((Short2d) value);
    }

    Object jythonMul(Number value) {
        return multiply(value.shortValue());
    }

    Object jythonDiv(AbstractNumeric2dData value) {
        return divide((Short2d) value);
    }

    Object jythonDiv(Number value) {
        return divide(value.shortValue());
    }

    Object jythonPow(AbstractNumeric2dData value) {
        return power((Short2d) value);
    }

    Object jythonPow(Number value) {
        return power(value.shortValue());
    }

    Object jythonMod(AbstractNumeric2dData value) {
        return modulo((Short2d) value);
    }

    Object jythonMod(Number value) {
        return modulo(value.shortValue());
    }

    Object jythonAnd(AbstractNumeric2dData value) {
        return copy().binary(Operators.AND, (Short2d) value);
    }

    Object jythonAnd(Number value) {
        return copy().binary(Operators.AND, value.shortValue());
    }

    Object jythonOr(AbstractNumeric2dData value) {
        return copy().binary(Operators.OR, (Short2d) value);
    }

    Object jythonOr(Number value) {
        return copy().binary(Operators.OR, value.shortValue());
    }

    Object jythonXor(AbstractNumeric2dData value) {
        return copy().binary(Operators.XOR, (Short2d) value);
    }

    Object jythonXor(Number value) {
        return copy().binary(Operators.XOR, value.shortValue());
    }

    Object jythonEq(AbstractNumeric2dData value) {
        return eq((Short2d) value);
    }

    Object jythonEq(Number value) {
        return compare(EQ, ArrayTypes.comparable(value));
    }

    Object jythonNe(AbstractNumeric2dData value) {
        return ne((Short2d) value);
    }

    Object jythonNe(Number value) {
        return compare(NE, ArrayTypes.comparable(value));
    }

    Object jythonLt(AbstractOrdered2dData value) {
        return lt((Short2d) value);
    }

    Object jythonLt(Number value) {
        return compare(LT, ArrayTypes.comparable(value));
    }

    Object jythonLe(AbstractOrdered2dData value) {
        return le((Short2d) value);
    }

    Object jythonLe(Number value) {
        return compare(LE, ArrayTypes.comparable(value));
    }

    Object jythonGt(AbstractOrdered2dData value) {
        return gt((Short2d) value);
    }

    Object jythonGt(Number value) {
        return compare(GT, ArrayTypes.comparable(value));
    }

    Object jythonGe(AbstractOrdered2dData value) {
        return ge((Short2d) value);
    }

    Object jythonGe(Number value) {
        return compare(GE, ArrayTypes.comparable(value));
    }
}
