package alvolio.ia.numeric;

import alvolio.ia.numeric.toolbox.AbstractArrayPredicate;
import alvolio.ia.numeric.toolbox.AbstractArrayReductor;
import alvolio.ia.numeric.toolbox.AbstractArrayToArray;
import alvolio.ia.numeric.toolbox.AbstractArrayToDouble;

import java.util.Arrays;

/**
 * Array of rank 2 of byte elements. The constructor from a byte[][] keeps that array itself; the
 * operators work in place on it and return this array.
 */
public class Byte2d extends AbstractOrdered2dData implements ByteArray {
    private static final long serialVersionUID = 1L;

    private static final Loop2d LOOP = new Loop2d();

    private byte[][] _data;

    public Byte2d() {
        this((byte[][]) null);
    }

    public Byte2d(byte[][] data) {
        _data = data == null ? new byte[0][] : data;
        Rectangular2d.INSTANCE.checkIsRectangular(_data, 2);
    }

    public Byte2d(int d0, int d1) {
        if (d0 <= 0 || d1 <= 0) {
            throw new IllegalArgumentException("Dimensions must be positive");
        }
        _data = new byte[d0][d1];
    }

    /**
     * A d0 x d1 array with every element set to value.
     */
    public Byte2d(int d0, int d1, byte value) {
        this(d0, d1);
        LOOP.binary(Operators.SET, _data, value, d0, d1);
    }

    /**
     * true becomes 1 and false 0.
     */
    public Byte2d(Bool2d other) {
        this(other == null ? null : new byte[other.getDimensions()[0]][other.getDimensions()[1]]);
        if (other != null) {
            Cast2d.cast(other.getArray(), _data);
        }
    }

    public Byte2d(Byte2d other) {
        this(other == null ? null : other.toArray());
    }

    public Byte2d(Short2d other) {
        this(other == null ? null : new byte[other.getDimensions()[0]][other.getDimensions()[1]]);
        if (other != null) {
            Cast2d.cast(other.getArray(), _data);
        }
    }

    public Byte2d(Int2d other) {
        this(other == null ? null : new byte[other.getDimensions()[0]][other.getDimensions()[1]]);
        if (other != null) {
            Cast2d.cast(other.getArray(), _data);
        }
    }

    public Byte2d(Long2d other) {
        this(other == null ? null : new byte[other.getDimensions()[0]][other.getDimensions()[1]]);
        if (other != null) {
            Cast2d.cast(other.getArray(), _data);
        }
    }

    public Byte2d(Float2d other) {
        this(other == null ? null : new byte[other.getDimensions()[0]][other.getDimensions()[1]]);
        if (other != null) {
            Cast2d.cast(other.getArray(), _data);
        }
    }

    public Byte2d(Double2d other) {
        this(other == null ? null : new byte[other.getDimensions()[0]][other.getDimensions()[1]]);
        if (other != null) {
            Cast2d.cast(other.getArray(), _data);
        }
    }

    public Byte2d(Complex2d other) {
        this(other == null ? null : other.getReal());
    }

    public byte get(int i, int j) {
        return _data[i][j];
    }

    /**
     * Row i, as a copy.
     */
    public Byte1d get(int i) {
        return new Byte1d(_data[i].clone());
    }

    /**
     * The columns of row i in the range, as a copy.
     */
    public Byte1d get(int i, Range cols) {
        return (Byte1d) getArrayAt(new Slice1dIndexIterator(new IndexIterator[] {new ScalarIndexIterator(i), cols},
                getDimensions()));
    }

    /**
     * The rows in the range, as a copy.
     */
    public Byte2d get(Range rows) {
        return get(rows, new Range(0, getDimensions()[1]));
    }

    /**
     * Column j over the rows in the range, as a copy.
     */
    public Byte1d get(Range rows, int j) {
        return (Byte1d) getArrayAt(new Slice1dIndexIterator(new IndexIterator[] {rows, new ScalarIndexIterator(j)},
                getDimensions()));
    }

    /**
     * The block of the rows and columns in the ranges, as a copy.
     */
    public Byte2d get(Range rows, Range cols) {
        return (Byte2d) getArrayAt(new Slice2dIndexIterator(new IndexIterator[] {rows, cols}, getDimensions()));
    }

    /**
     * The elements at the selected row-major positions.
     */
    public Byte1d get(Selection selection) {
        return (Byte1d) getArrayAt(selection);
    }

    /**
     * The element at a row-major position; -size to -1 count from the end.
     */
    public byte getAt(int index) {
        int flat = flatIndex(index);
        return _data[flat / _data[0].length][flat % _data[0].length];
    }

    /**
     * The element at a row-major position, as a Byte.
     */
    public Object getScalarAt(int index) {
        return Byte.valueOf(getAt(index));
    }

    /**
     * The elements walked by the iterator, in the array that ByteArrayFactory builds for the
     * iterator's rank: a slice iterator of rank 2 gives a Byte2d, any other iterator a Byte1d of
     * the row-major positions it lists. A block without elements is the empty array.
     */
    public ArrayData getArrayAt(IndexIterator it) {
        int[] cells = cells(it);
        if (it.rank() > 2) {
            throw new IllegalArgumentException("A slice of rank " + it.rank() + " of an array of rank 2");
        }
        if (cells.length == 0 && it.rank() == 2) {
            return new Byte2d();
        }
        ByteArray result = ByteArrayFactory.getInstance().create(it);
        for (int k = 0; k < cells.length; k++) {
            byte value = _data[cells[k] / _data[0].length][cells[k] % _data[0].length];
            if (result instanceof Byte1d) {
                ((Byte1d) result).getArray()[k] = value;
            } else {
                ((Byte2d) result).getArray()[k / it.dim(1)][k % it.dim(1)] = value;
            }
        }
        return result;
    }

    /**
     * Same as getArrayAt.
     */
    public ByteArray getAt(IndexIterator it) {
        return (ByteArray) getArrayAt(it);
    }

    public int[] getDimensions() {
        return new int[] {_data.length, _data.length == 0 ? 0 : _data[0].length};
    }

    /**
     * The array itself, not a copy.
     */
    public byte[][] getArray() {
        return _data;
    }

    /**
     * The array itself, not a copy.
     */
    public byte[][] internal() {
        return _data;
    }

    /**
     * A copy of the elements.
     */
    public byte[][] toArray() {
        byte[][] copy = _data.clone();
        for (int i = 0; i < copy.length; i++) {
            copy[i] = copy[i].clone();
        }
        return copy;
    }

    public Byte2d copy() {
        return new Byte2d(this);
    }

    public ArrayData getCopy() {
        return copy();
    }

    public boolean equals(Object other) {
        return other instanceof Byte2d && Arrays.deepEquals(_data, ((Byte2d) other)._data);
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

    public Byte2d abs() {
        int[] dims = getDimensions();
        LOOP.unary(Operators.ABS, _data, dims[0], dims[1]);
        return this;
    }

    public Byte2d negate() {
        int[] dims = getDimensions();
        LOOP.unary(Operators.NEGATE, _data, dims[0], dims[1]);
        return this;
    }

    public Byte2d add(byte value) {
        return binary(Operators.ADD, value);
    }

    public Byte2d add(Byte2d other) {
        return binary(Operators.ADD, other);
    }

    public Byte2d subtract(byte value) {
        return binary(Operators.SUBTRACT, value);
    }

    public Byte2d subtract(Byte2d other) {
        return binary(Operators.SUBTRACT, other);
    }

    public Byte2d multiply(byte value) {
        return binary(Operators.MULTIPLY, value);
    }

    public Byte2d multiply(Byte2d other) {
        return binary(Operators.MULTIPLY, other);
    }

    /**
     * Java integer division, truncating toward zero.
     */
    public Byte2d divide(byte value) {
        return binary(Operators.DIVIDE, value);
    }

    public Byte2d divide(Byte2d other) {
        return binary(Operators.DIVIDE, other);
    }

    /**
     * MoreMath.modulo: the result takes the sign of the divisor.
     */
    public Byte2d modulo(byte value) {
        return binary(Operators.MODULO, value);
    }

    public Byte2d modulo(Byte2d other) {
        return binary(Operators.MODULO, other);
    }

    public Byte2d power(byte value) {
        return binary(Operators.POWER, value);
    }

    public Byte2d power(Byte2d other) {
        return binary(Operators.POWER, other);
    }

    private Byte2d binary(BinaryOperator operator, byte value) {
        int[] dims = getDimensions();
        LOOP.binary(operator, _data, value, dims[0], dims[1]);
        return this;
    }

    private Byte2d binary(BinaryOperator operator, Byte2d other) {
        byte[][] values = sameShape(other);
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

    public Bool2d eq(byte value) {
        return compare(EQ, value);
    }

    public Bool2d eq(Byte2d other) {
        return compare(EQ, other);
    }

    public Bool2d ne(byte value) {
        return compare(NE, value);
    }

    public Bool2d ne(Byte2d other) {
        return compare(NE, other);
    }

    public Bool2d lt(byte value) {
        return compare(LT, value);
    }

    public Bool2d lt(Byte2d other) {
        return compare(LT, other);
    }

    public Bool2d le(byte value) {
        return compare(LE, value);
    }

    public Bool2d le(Byte2d other) {
        return compare(LE, other);
    }

    public Bool2d gt(byte value) {
        return compare(GT, value);
    }

    public Bool2d gt(Byte2d other) {
        return compare(GT, other);
    }

    public Bool2d ge(byte value) {
        return compare(GE, value);
    }

    public Bool2d ge(Byte2d other) {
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

    private Bool2d compare(int operator, Byte2d other) {
        byte[][] values = sameShape(other);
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
    public Byte2d set(Byte2d other) {
        return binary(Operators.SET, other);
    }

    /**
     * Replaces row i; the values must fill the row.
     */
    public Byte2d set(int i, Byte1d values) {
        checkIndex(i, _data.length);
        checkLength(values.getSize(), _data[i].length);
        Operators.SET.binary(_data[i], values.getArray(), _data[i].length);
        return this;
    }

    public Byte2d set(int i, int j, byte value) {
        _data[i][j] = value;
        return this;
    }

    /**
     * Sets the columns of row i in the range to value.
     */
    public Byte2d set(int i, Range cols, byte value) {
        checkIndex(i, _data.length);
        checkRange(cols, getDimensions()[1]);
        Operators.SET.binary(_data[i], value, cols);
        return this;
    }

    /**
     * Copies values into the columns of row i in the range; one value per column.
     */
    public Byte2d set(int i, Range cols, Byte1d values) {
        checkIndex(i, _data.length);
        checkRange(cols, getDimensions()[1]);
        checkLength(values.getSize(), cols.length());
        Operators.SET.binary(_data[i], values.getArray(), cols);
        return this;
    }

    /**
     * Copies values into every row in the range; the values must fill a row.
     */
    public Byte2d set(Range rows, Byte1d values) {
        int[] dims = getDimensions();
        checkRange(rows, dims[0]);
        checkLength(values.getSize(), dims[1]);
        byte[][] source = new byte[rows.length()][];
        Arrays.fill(source, values.getArray());
        LOOP.binary(Operators.SET, _data, source, rows, new Range(0, dims[1]));
        return this;
    }

    /**
     * Sets column j of the rows in the range to value.
     */
    public Byte2d set(Range rows, int j, byte value) {
        int[] dims = getDimensions();
        checkRange(rows, dims[0]);
        checkIndex(j, dims[1]);
        LOOP.binary(Operators.SET, _data, value, rows, new Range(j, j + 1));
        return this;
    }

    /**
     * Copies values into column j of the rows in the range; one value per row.
     */
    public Byte2d set(Range rows, int j, Byte1d values) {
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
    public Byte2d set(Range rows, Range cols, byte value) {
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
    public Byte2d set(Range rows, Range cols, Byte2d values) {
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
    public Byte2d setAt(int index, byte value) {
        int flat = flatIndex(index);
        _data[flat / _data[0].length][flat % _data[0].length] = value;
        return this;
    }

    public Byte2d setAt(int index, Byte value) {
        return setAt(index, value.byteValue());
    }

    /**
     * The value must be a Byte.
     */
    public Byte2d setScalarAt(int index, Object value) {
        return setAt(index, (Byte) value);
    }

    /**
     * Sets the elements walked by the iterator: a Byte goes to all of them, a Byte1d or Byte2d
     * gives its values in row-major order, one per element walked.
     */
    public Byte2d setArrayAt(IndexIterator it, Object value) {
        int[] cells = cells(it);
        byte[] values;
        if (value instanceof Byte) {
            values = new byte[cells.length];
            Arrays.fill(values, (Byte) value);
        } else if (value instanceof Byte1d) {
            values = ((Byte1d) value).getArray();
        } else if (value instanceof Byte2d) {
            values = ((Byte2d) value).flatten();
        } else {
            throw new IllegalArgumentException("Not a byte value or array: " + value);
        }
        if (values.length < cells.length) {
            throw new IllegalArgumentException("Too few values for the elements walked");
        }
        for (int k = 0; k < cells.length; k++) {
            _data[cells[k] / _data[0].length][cells[k] % _data[0].length] = values[k];
        }
        return this;
    }

    public Byte2d setAt(IndexIterator it, byte value) {
        return setArrayAt(it, Byte.valueOf(value));
    }

    public Byte2d setAt(IndexIterator it, Byte value) {
        return setAt(it, value.byteValue());
    }

    public Byte2d setAt(IndexIterator it, ByteArray values) {
        return setArrayAt(it, values);
    }

    // Reshaping: in place; the storage is replaced.

    /**
     * Appends values as a new last row (dimension 0) or column (dimension 1).
     */
    public Byte2d append(Byte1d values, int dim) {
        return append(new Byte2d(along(values, dim)), dim);
    }

    /**
     * Appends the rows (dimension 0) or columns (dimension 1) of other. An empty other changes
     * nothing, and an empty array becomes a copy of other.
     */
    public Byte2d append(Byte2d other, int dim) {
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
    public Byte2d insert(Byte1d values, int dim, int pos) {
        return insert(new Byte2d(along(values, dim)), dim, pos);
    }

    /**
     * Inserts the rows (dimension 0) or columns (dimension 1) of other before index pos, which
     * runs from 0 to getDimension(dim).
     */
    public Byte2d insert(Byte2d other, int dim, int pos) {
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
            Byte2d tail = get(new Range(pos, dims[0]));
            _data = ShapeResizerDim0.INSTANCE.resize(_data, dims[0] + added[0]);
            set(new Range(pos + added[0], dims[0] + added[0]), new Range(0, dims[1]), tail);
            set(new Range(pos, pos + added[0]), new Range(0, dims[1]), other);
        } else {
            Byte2d tail = get(new Range(0, dims[0]), new Range(pos, dims[1]));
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
    public Byte2d delete(int dim, int pos, int count) {
        checkDimension(dim);
        int[] dims = getDimensions();
        if (pos < 0 || count < 0 || pos + count > dims[dim]) {
            throw new IndexOutOfBoundsException("Cannot delete " + count + " from position " + pos
                    + " of extent " + dims[dim]);
        }
        int kept = dims[dim] - count;
        if (kept == 0) {
            _data = new byte[0][];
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
     * The fold of all elements in row-major order, as a Byte.
     */
    public Object apply(AbstractArrayReductor reductor) {
        return Byte.valueOf(reduce(reductor));
    }

    /**
     * The fold along dim: dimension 1 gives one value per row, dimension 0 one per column.
     */
    public ArrayData apply(AbstractArrayReductor reductor, int dim) {
        checkDimension(dim);
        int[] dims = getDimensions();
        byte[] result = new byte[dims[1 - dim]];
        byte[] line = new byte[dims[dim]];
        for (int k = 0; k < result.length; k++) {
            for (int n = 0; n < line.length; n++) {
                line[n] = dim == 1 ? _data[k][n] : _data[n][k];
            }
            result[k] = fold(reductor, line);
        }
        return new Byte1d(result);
    }

    /**
     * The fold of all elements in row-major order: x0 op (x1 op (... op xn)).
     */
    public byte reduce(AbstractArrayReductor reductor) {
        return fold(reductor, flatten());
    }

    private static byte fold(AbstractArrayReductor reductor, byte[] values) {
        if (values.length == 0) {
            throw new IllegalStateException("Cannot fold an empty array");
        }
        byte result = values[values.length - 1];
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
    private byte[] flatten() {
        int[] dims = getDimensions();
        byte[] values = new byte[dims[0] * dims[1]];
        for (int i = 0; i < dims[0]; i++) {
            System.arraycopy(_data[i], 0, values, i * dims[1], dims[1]);
        }
        return values;
    }

    // values as one row (dimension 0) or one column (dimension 1).
    private static byte[][] along(Byte1d values, int dim) {
        checkDimension(dim);
        return dim == 0 ? new byte[][] {values.getArray()} : column(values.getArray());
    }

    private static byte[][] column(byte[] values) {
        byte[][] column = new byte[values.length][];
        for (int i = 0; i < values.length; i++) {
            column[i] = new byte[] {values[i]};
        }
        return column;
    }

    // The elements of value, which must be a Byte2d of this array's shape; two arrays without
    // elements have the same shape.
    private byte[][] sameShape(ArrayData value) {
        if (!Rectangular2d.INSTANCE.isSameShape(_data, ((Byte2d) value)._data) && (getSize() != 0 || value.getSize() != 0)) {
            throw new IllegalArgumentException("The arrays differ in shape");
        }
        return ((Byte2d) value)._data;
    }

    // Jython hooks.

    int type() {
        return ArrayTypes.BYTE;
    }

    AbstractNumeric2dData clone(Number protoType) {
        return new Byte2d(new byte[getDimensions()[0]][getDimensions()[1]]).binary(Operators.SET, protoType.byteValue());
    }

    Object jythonNegate() {
        return negate();
    }

    Object jythonAdd(AbstractNumeric2dData value) {
        return add((Byte2d) value);
    }

    Object jythonAdd(Number value) {
        return add(value.byteValue());
    }

    Object jythonSub(AbstractNumeric2dData value) {
        return subtract((Byte2d) value);
    }

    Object jythonSub(Number value) {
        return subtract(value.byteValue());
    }

    Object jythonMul(AbstractNumeric2dData value) {
        return multiply((Byte2d) value);
    }

    Object jythonMul(Number value) {
        return multiply(value.byteValue());
    }

    Object jythonDiv(AbstractNumeric2dData value) {
        return divide((Byte2d) value);
    }

    Object jythonDiv(Number value) {
        return divide(value.byteValue());
    }

    Object jythonPow(AbstractNumeric2dData value) {
        return power((Byte2d) value);
    }

    Object jythonPow(Number value) {
        return power(value.byteValue());
    }

    Object jythonMod(AbstractNumeric2dData value) {
        return modulo((Byte2d) value);
    }

    Object jythonMod(Number value) {
        return modulo(value.byteValue());
    }

    Object jythonAnd(AbstractNumeric2dData value) {
        return copy().binary(Operators.AND, (Byte2d) value);
    }

    Object jythonAnd(Number value) {
        return copy().binary(Operators.AND, value.byteValue());
    }

    Object jythonOr(AbstractNumeric2dData value) {
        return copy().binary(Operators.OR, (Byte2d) value);
    }

    Object jythonOr(Number value) {
        return copy().binary(Operators.OR, value.byteValue());
    }

    Object jythonXor(AbstractNumeric2dData value) {
        return copy().binary(Operators.XOR, (Byte2d) value);
    }

    Object jythonXor(Number value) {
        return copy().binary(Operators.XOR, value.byteValue());
    }

    Object jythonEq(AbstractNumeric2dData value) {
        return eq((Byte2d) value);
    }

    Object jythonEq(Number value) {
        return compare(EQ, ArrayTypes.comparable(value));
    }

    Object jythonNe(AbstractNumeric2dData value) {
        return ne((Byte2d) value);
    }

    Object jythonNe(Number value) {
        return compare(NE, ArrayTypes.comparable(value));
    }

    Object jythonLt(AbstractOrdered2dData value) {
        return lt((Byte2d) value);
    }

    Object jythonLt(Number value) {
        return compare(LT, ArrayTypes.comparable(value));
    }

    Object jythonLe(AbstractOrdered2dData value) {
        return le((Byte2d) value);
    }

    Object jythonLe(Number value) {
        return compare(LE, ArrayTypes.comparable(value));
    }

    Object jythonGt(AbstractOrdered2dData value) {
        return gt((Byte2d) value);
    }

    Object jythonGt(Number value) {
        return compare(GT, ArrayTypes.comparable(value));
    }

    Object jythonGe(AbstractOrdered2dData value) {
        return ge((Byte2d) value);
    }

    Object jythonGe(Number value) {
        return compare(GE, ArrayTypes.comparable(value));
    }
}
