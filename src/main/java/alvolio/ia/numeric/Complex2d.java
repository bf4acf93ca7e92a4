package alvolio.ia.numeric;

import alvolio.ia.numeric.toolbox.AbstractArrayToArray;
import alvolio.ia.numeric.toolbox.AbstractArrayToDouble;

import org.python.core.PyComplex;

/**
 * Array of rank 2 of complex elements, kept as two double[][] arrays of real and imaginary
 * parts. The constructor from two such arrays keeps them; the operators work in place on them
 * and return this array.
 */
public class Complex2d extends AbstractComplex2dData {
    private static final long serialVersionUID = 1L;

    private static final Loop2d LOOP = new Loop2d();

    private double[][] _real;

    private double[][] _imag;

    public Complex2d() {
        this(null, null);
    }

    /**
     * Both parts must have the same shape; a null part gives an empty array.
     */
    public Complex2d(double[][] real, double[][] imag) {
        if (real == null || imag == null) {
            real = new double[0][];
            imag = new double[0][];
        }
        _real = real;
        _imag = imag;
    }

    public Complex2d(int d0, int d1) {
        if (d0 <= 0 || d1 <= 0) {
            throw new IllegalArgumentException("Dimensions must be positive");
        }
        _real = new double[d0][d1];
        _imag = new double[d0][d1];
    }

    /**
     * The values become the real parts; the imaginary parts are zero.
     */
    public Complex2d(Byte2d other) {
        this(other == null ? null : new Double2d(other).getArray(), other == null ? null : new double[other.getDimensions()[0]][other.getDimensions()[1]]);
    }

    public Complex2d(Short2d other) {
        this(other == null ? null : new Double2d(other).getArray(), other == null ? null : new double[other.getDimensions()[0]][other.getDimensions()[1]]);
    }

    public Complex2d(Int2d other) {
        this(other == null ? null : new Double2d(other).getArray(), other == null ? null : new double[other.getDimensions()[0]][other.getDimensions()[1]]);
    }

    public Complex2d(Long2d other) {
        this(other == null ? null : new Double2d(other).getArray(), other == null ? null : new double[other.getDimensions()[0]][other.getDimensions()[1]]);
    }

    public Complex2d(Float2d other) {
        this(other == null ? null : new Double2d(other).getArray(), other == null ? null : new double[other.getDimensions()[0]][other.getDimensions()[1]]);
    }

    public Complex2d(Double2d other) {
        this(other == null ? null : other.toArray(), other == null ? null : new double[other.getDimensions()[0]][other.getDimensions()[1]]);
    }

    public Complex2d(Complex2d other) {
        this(other == null ? null : other.getReal().getArray(), other == null ? null : other.getImag().getArray());
    }

    public Complex get(int i, int j) {
        return new Complex(_real[i][j], _imag[i][j]);
    }

    public int[] getDimensions() {
        return new int[] {_real.length, _real.length == 0 ? 0 : _real[0].length};
    }

    /**
     * A new array of the real parts.
     */
    public Double2d getReal() {
        return new Double2d(new Double2d(_real));
    }

    /**
     * A new array of the imaginary parts.
     */
    public Double2d getImag() {
        return new Double2d(new Double2d(_imag));
    }

    /**
     * A new array of the moduli |z| of the elements.
     */
    public Double2d modulus() {
        double[][] real = getReal().getArray();
        double[][] imag = getImag().getArray();
        int[] dims = getDimensions();
        LOOP.unary(Operators.ABS, real, imag, dims[0], dims[1]);
        return new Double2d(real);
    }

    public Complex2d copy() {
        return new Complex2d(this);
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
        return ArrayTypes.COMPLEX;
    }

    AbstractNumeric2dData clone(Number protoType) {
        return new Complex2d(new double[getDimensions()[0]][getDimensions()[1]], new double[getDimensions()[0]][getDimensions()[1]]).jythonSet((Complex) ArrayTypes.implicit(protoType, ArrayTypes.COMPLEX));
    }

    AbstractNumeric2dData clone(Complex c) {
        return clone((Number) c);
    }

    AbstractNumeric2dData clone(PyComplex c) {
        return clone(new Complex(c));
    }

    private Complex2d jythonSet(Complex value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.SET, _real, _imag, value.getReal(), value.getImag(), dims[0], dims[1]);
        return this;
    }

    Object jythonNegate() {
        int[] dims = getDimensions();
        LOOP.unary(Operators.NEGATE, _real, _imag, dims[0], dims[1]);
        return this;
    }

    Object jythonAdd(AbstractNumeric2dData value) {
        Complex2d other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.ADD, _real, _imag, other._real, other._imag, dims[0], dims[1]);
        return this;
    }

    Object jythonAdd(Number value) {
        Complex c = (Complex) ArrayTypes.implicit(value, ArrayTypes.COMPLEX);
        int[] dims = getDimensions();
        LOOP.binary(Operators.ADD, _real, _imag, c.getReal(), c.getImag(), dims[0], dims[1]);
        return this;
    }

    Object jythonAdd(Complex c) {
        return jythonAdd((Number) c);
    }

    Object jythonSub(AbstractNumeric2dData value) {
        Complex2d other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.SUBTRACT, _real, _imag, other._real, other._imag, dims[0], dims[1]);
        return this;
    }

    Object jythonSub(Number value) {
        Complex c = (Complex) ArrayTypes.implicit(value, ArrayTypes.COMPLEX);
        int[] dims = getDimensions();
        LOOP.binary(Operators.SUBTRACT, _real, _imag, c.getReal(), c.getImag(), dims[0], dims[1]);
        return this;
    }

    Object jythonSub(Complex c) {
        return jythonSub((Number) c);
    }

    Object jythonMul(AbstractNumeric2dData value) {
        Complex2d other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.MULTIPLY, _real, _imag, other._real, other._imag, dims[0], dims[1]);
        return this;
    }

    Object jythonMul(Number value) {
        Complex c = (Complex) ArrayTypes.implicit(value, ArrayTypes.COMPLEX);
        int[] dims = getDimensions();
        LOOP.binary(Operators.MULTIPLY, _real, _imag, c.getReal(), c.getImag(), dims[0], dims[1]);
        return this;
    }

    Object jythonMul(Complex c) {
        return jythonMul((Number) c);
    }

    Object jythonDiv(AbstractNumeric2dData value) {
        Complex2d other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.DIVIDE, _real, _imag, other._real, other._imag, dims[0], dims[1]);
        return this;
    }

    Object jythonDiv(Number value) {
        Complex c = (Complex) ArrayTypes.implicit(value, ArrayTypes.COMPLEX);
        int[] dims = getDimensions();
        LOOP.binary(Operators.DIVIDE, _real, _imag, c.getReal(), c.getImag(), dims[0], dims[1]);
        return this;
    }

    Object jythonDiv(Complex c) {
        return jythonDiv((Number) c);
    }

    Object jythonPow(AbstractNumeric2dData value) {
        Complex2d other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.POWER, _real, _imag, other._real, other._imag, dims[0], dims[1]);
        return this;
    }

    Object jythonPow(Number value) {
        Complex c = (Complex) ArrayTypes.implicit(value, ArrayTypes.COMPLEX);
        int[] dims = getDimensions();
        LOOP.binary(Operators.POWER, _real, _imag, c.getReal(), c.getImag(), dims[0], dims[1]);
        return this;
    }

    Object jythonPow(Complex c) {
        return jythonPow((Number) c);
    }

    Object jythonMod(AbstractNumeric2dData value) {
        Complex2d other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.MODULO, _real, _imag, other._real, other._imag, dims[0], dims[1]);
        return this;
    }

    Object jythonMod(Number value) {
        Complex c = (Complex) ArrayTypes.implicit(value, ArrayTypes.COMPLEX);
        int[] dims = getDimensions();
        LOOP.binary(Operators.MODULO, _real, _imag, c.getReal(), c.getImag(), dims[0], dims[1]);
        return this;
    }

    Object jythonMod(Complex c) {
        return jythonMod((Number) c);
    }

    Object jythonAnd(AbstractNumeric2dData value) {
        Complex2d other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.AND, _real, _imag, other._real, other._imag, dims[0], dims[1]);
        return this;
    }

    Object jythonAnd(Number value) {
        Complex c = (Complex) ArrayTypes.implicit(value, ArrayTypes.COMPLEX);
        int[] dims = getDimensions();
        LOOP.binary(Operators.AND, _real, _imag, c.getReal(), c.getImag(), dims[0], dims[1]);
        return this;
    }

    Object jythonOr(AbstractNumeric2dData value) {
        Complex2d other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.OR, _real, _imag, other._real, other._imag, dims[0], dims[1]);
        return this;
    }

    Object jythonOr(Number value) {
        Complex c = (Complex) ArrayTypes.implicit(value, ArrayTypes.COMPLEX);
        int[] dims = getDimensions();
        LOOP.binary(Operators.OR, _real, _imag, c.getReal(), c.getImag(), dims[0], dims[1]);
        return this;
    }

    Object jythonXor(AbstractNumeric2dData value) {
        Complex2d other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.XOR, _real, _imag, other._real, other._imag, dims[0], dims[1]);
        return this;
    }

    Object jythonXor(Number value) {
        Complex c = (Complex) ArrayTypes.implicit(value, ArrayTypes.COMPLEX);
        int[] dims = getDimensions();
        LOOP.binary(Operators.XOR, _real, _imag, c.getReal(), c.getImag(), dims[0], dims[1]);
        return this;
    }

    // value, which must be a Complex2d of this array's shape.
    private Complex2d sameShape(ArrayData value) {
        if (!java.util.Arrays.equals(getDimensions(), value.getDimensions())) {
            throw new IllegalArgumentException("The arrays differ in shape");
        }
        return (Complex2d) value;
    }

    Object jythonEq(AbstractNumeric2dData value) {
        Complex2d other = sameShape(value);
        boolean[][] result = new boolean[getDimensions()[0]][getDimensions()[1]];
        for (int i = 0; i < _real.length; i++) {
            for (int j = 0; j < _real[i].length; j++) {
                result[i][j] = _real[i][j] == other._real[i][j] && _imag[i][j] == other._imag[i][j];
            }
        }
        return new Bool2d(result);
    }

    Object jythonEq(Number value) {
        Complex other = (Complex) ArrayTypes.implicit(value, ArrayTypes.COMPLEX);
        boolean[][] result = new boolean[getDimensions()[0]][getDimensions()[1]];
        for (int i = 0; i < _real.length; i++) {
            for (int j = 0; j < _real[i].length; j++) {
                result[i][j] = _real[i][j] == other.getReal() && _imag[i][j] == other.getImag();
            }
        }
        return new Bool2d(result);
    }

    Object jythonEq(Complex c) {
        return jythonEq((Number) c);
    }

    Object jythonNe(AbstractNumeric2dData value) {
        Complex2d other = sameShape(value);
        boolean[][] result = new boolean[getDimensions()[0]][getDimensions()[1]];
        for (int i = 0; i < _real.length; i++) {
            for (int j = 0; j < _real[i].length; j++) {
                result[i][j] = _real[i][j] != other._real[i][j] || _imag[i][j] != other._imag[i][j];
            }
        }
        return new Bool2d(result);
    }

    Object jythonNe(Number value) {
        Complex other = (Complex) ArrayTypes.implicit(value, ArrayTypes.COMPLEX);
        boolean[][] result = new boolean[getDimensions()[0]][getDimensions()[1]];
        for (int i = 0; i < _real.length; i++) {
            for (int j = 0; j < _real[i].length; j++) {
                result[i][j] = _real[i][j] != other.getReal() || _imag[i][j] != other.getImag();
            }
        }
        return new Bool2d(result);
    }

    Object jythonNe(Complex c) {
        return jythonNe((Number) c);
    }
}
