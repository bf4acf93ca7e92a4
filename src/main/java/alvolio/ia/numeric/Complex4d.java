package alvolio.ia.numeric;

import alvolio.ia.numeric.toolbox.AbstractArrayToArray;
import alvolio.ia.numeric.toolbox.AbstractArrayToDouble;

import java.util.Arrays;

import org.python.core.PyComplex;

/**
 * Array of rank 4 of complex elements, kept as two double[][][][] arrays of real and imaginary
 * parts. The constructor from two such arrays keeps them; the operators work in place on them
 * and return this array.
 */
public class Complex4d extends AbstractComplex4dData {
    private static final long serialVersionUID = 1L;

    private static final Loop4d LOOP = new Loop4d();

    private double[][][][] _real;

    private double[][][][] _imag;

    public Complex4d() {
        this(null, null);
    }

    /**
     * Both parts must have the same shape; a null part gives an empty array.
     */
    public Complex4d(double[][][][] real, double[][][][] imag) {
        if (real == null || imag == null) {
            real = new double[0][][][];
            imag = new double[0][][][];
        }
        _real = real;
        _imag = imag;
    }

    public Complex4d(int d0, int d1, int d2, int d3) {
        if (d0 <= 0 || d1 <= 0 || d2 <= 0 || d3 <= 0) {
            throw new IllegalArgumentException("Dimensions must be positive");
        }
        _real = new double[d0][d1][d2][d3];
        _imag = new double[d0][d1][d2][d3];
    }

    /**
     * The values become the real parts; the imaginary parts are zero.
     */
    public Complex4d(Byte4d other) {
        this(other == null ? null : new Double4d(other).getArray(), other == null ? null : new double[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]][other.getDimensions()[3]]);
    }

    public Complex4d(Short4d other) {
        this(other == null ? null : new Double4d(other).getArray(), other == null ? null : new double[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]][other.getDimensions()[3]]);
    }

    public Complex4d(Int4d other) {
        this(other == null ? null : new Double4d(other).getArray(), other == null ? null : new double[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]][other.getDimensions()[3]]);
    }

    public Complex4d(Long4d other) {
        this(other == null ? null : new Double4d(other).getArray(), other == null ? null : new double[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]][other.getDimensions()[3]]);
    }

    public Complex4d(Float4d other) {
        this(other == null ? null : new Double4d(other).getArray(), other == null ? null : new double[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]][other.getDimensions()[3]]);
    }

    public Complex4d(Double4d other) {
        this(other == null ? null : other.toArray(), other == null ? null : new double[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]][other.getDimensions()[3]]);
    }

    public Complex4d(Complex4d other) {
        this(other == null ? null : other.getReal().getArray(), other == null ? null : other.getImag().getArray());
    }

    public Complex get(int i, int j, int k, int l) {
        return new Complex(_real[i][j][k][l], _imag[i][j][k][l]);
    }

    public int[] getDimensions() {
        return new int[] {_real.length, _real.length == 0 ? 0 : _real[0].length, _real.length == 0 ? 0 : _real[0][0].length, _real.length == 0 ? 0 : _real[0][0][0].length};
    }

    /**
     * A new array of the real parts.
     */
    public Double4d getReal() {
        return new Double4d(new Double4d(_real));
    }

    /**
     * A new array of the imaginary parts.
     */
    public Double4d getImag() {
        return new Double4d(new Double4d(_imag));
    }

    /**
     * A new array of the moduli |z| of the elements.
     */
    public Double4d modulus() {
        double[][][][] real = getReal().getArray();
        double[][][][] imag = getImag().getArray();
        int[] dims = getDimensions();
        LOOP.unary(Operators.ABS, real, imag, dims[0], dims[1], dims[2], dims[3]);
        return new Double4d(real);
    }

    public Complex4d copy() {
        return new Complex4d(this);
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

    AbstractNumeric4dData clone(Number protoType) {
        return new Complex4d(new double[getDimensions()[0]][getDimensions()[1]][getDimensions()[2]][getDimensions()[3]], new double[getDimensions()[0]][getDimensions()[1]][getDimensions()[2]][getDimensions()[3]]).jythonSet((Complex) ArrayTypes.implicit(protoType, ArrayTypes.COMPLEX));
    }

    AbstractNumeric4dData clone(Complex c) {
        return clone((Number) c);
    }

    AbstractNumeric4dData clone(PyComplex c) {
        return clone(new Complex(c));
    }

    private Complex4d jythonSet(Complex value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.SET, _real, _imag, value.getReal(), value.getImag(), dims[0], dims[1], dims[2], dims[3]);
        return this;
    }

    Object jythonNegate() {
        int[] dims = getDimensions();
        LOOP.unary(Operators.NEGATE, _real, _imag, dims[0], dims[1], dims[2], dims[3]);
        return this;
    }

    Object jythonAdd(AbstractNumeric4dData value) {
        Complex4d other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.ADD, _real, _imag, other._real, other._imag, dims[0], dims[1], dims[2], dims[3]);
        return this;
    }

    Object jythonAdd(Number value) {
        Complex c = (Complex) ArrayTypes.implicit(value, ArrayTypes.COMPLEX);
        int[] dims = getDimensions();
        LOOP.binary(Operators.ADD, _real, _imag, c.getReal(), c.getImag(), dims[0], dims[1], dims[2], dims[3]);
        return this;
    }

    Object jythonAdd(Complex c) {
        return jythonAdd((Number) c);
    }

    Object jythonSub(AbstractNumeric4dData value) {
        Complex4d other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.SUBTRACT, _real, _imag, other._real, other._imag, dims[0], dims[1], dims[2], dims[3]);
        return this;
    }

    Object jythonSub(Number value) {
        Complex c = (Complex) ArrayTypes.implicit(value, ArrayTypes.COMPLEX);
        int[] dims = getDimensions();
        LOOP.binary(Operators.SUBTRACT, _real, _imag, c.getReal(), c.getImag(), dims[0], dims[1], dims[2], dims[3]);
        return this;
    }

    Object jythonSub(Complex c) {
        return jythonSub((Number) c);
    }

    Object jythonMul(AbstractNumeric4dData value) {
        Complex4d other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.MULTIPLY, _real, _imag, other._real, other._imag, dims[0], dims[1], dims[2], dims[3]);
        return this;
    }

    Object jythonMul(Number value) {
        Complex c = (Complex) ArrayTypes.implicit(value, ArrayTypes.COMPLEX);
        int[] dims = getDimensions();
        LOOP.binary(Operators.MULTIPLY, _real, _imag, c.getReal(), c.getImag(), dims[0], dims[1], dims[2], dims[3]);
        return this;
    }

    Object jythonMul(Complex c) {
        return jythonMul((Number) c);
    }

    Object jythonDiv(AbstractNumeric4dData value) {
        Complex4d other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.DIVIDE, _real, _imag, other._real, other._imag, dims[0], dims[1], dims[2], dims[3]);
        return this;
    }

    Object jythonDiv(Number value) {
        Complex c = (Complex) ArrayTypes.implicit(value, ArrayTypes.COMPLEX);
        int[] dims = getDimensions();
        LOOP.binary(Operators.DIVIDE, _real, _imag, c.getReal(), c.getImag(), dims[0], dims[1], dims[2], dims[3]);
        return this;
    }

    Object jythonDiv(Complex c) {
        return jythonDiv((Number) c);
    }

    Object jythonPow(AbstractNumeric4dData value) {
        Complex4d other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.POWER, _real, _imag, other._real, other._imag, dims[0], dims[1], dims[2], dims[3]);
        return this;
    }

    Object jythonPow(Number value) {
        Complex c = (Complex) ArrayTypes.implicit(value, ArrayTypes.COMPLEX);
        int[] dims = getDimensions();
        LOOP.binary(Operators.POWER, _real, _imag, c.getReal(), c.getImag(), dims[0], dims[1], dims[2], dims[3]);
        return this;
    }

    Object jythonPow(Complex c) {
        return jythonPow((Number) c);
    }

    Object jythonMod(AbstractNumeric4dData value) {
        Complex4d other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.MODULO, _real, _imag, other._real, other._imag, dims[0], dims[1], dims[2], dims[3]);
        return this;
    }

    Object jythonMod(Number value) {
        Complex c = (Complex) ArrayTypes.implicit(value, ArrayTypes.COMPLEX);
        int[] dims = getDimensions();
        LOOP.binary(Operators.MODULO, _real, _imag, c.getReal(), c.getImag(), dims[0], dims[1], dims[2], dims[3]);
        return this;
    }

    Object jythonMod(Complex c) {
        return jythonMod((Number) c);
    }

    Object jythonAnd(AbstractNumeric4dData value) {
        Complex4d other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.AND, _real, _imag, other._real, other._imag, dims[0], dims[1], dims[2], dims[3]);
        return this;
    }

    Object jythonAnd(Number value) {
        Complex c = (Complex) ArrayTypes.implicit(value, ArrayTypes.COMPLEX);
        int[] dims = getDimensions();
        LOOP.binary(Operators.AND, _real, _imag, c.getReal(), c.getImag(), dims[0], dims[1], dims[2], dims[3]);
        return this;
    }

    Object jythonOr(AbstractNumeric4dData value) {
        Complex4d other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.OR, _real, _imag, other._real, other._imag, dims[0], dims[1], dims[2], dims[3]);
        return this;
    }

    Object jythonOr(Number value) {
        Complex c = (Complex) ArrayTypes.implicit(value, ArrayTypes.COMPLEX);
        int[] dims = getDimensions();
        LOOP.binary(Operators.OR, _real, _imag, c.getReal(), c.getImag(), dims[0], dims[1], dims[2], dims[3]);
        return this;
    }

    Object jythonXor(AbstractNumeric4dData value) {
        Complex4d other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.XOR, _real, _imag, other._real, other._imag, dims[0], dims[1], dims[2], dims[3]);
        return this;
    }

    Object jythonXor(Number value) {
        Complex c = (Complex) ArrayTypes.implicit(value, ArrayTypes.COMPLEX);
        int[] dims = getDimensions();
        LOOP.binary(Operators.XOR, _real, _imag, c.getReal(), c.getImag(), dims[0], dims[1], dims[2], dims[3]);
        return this;
    }

    // value, which must be a Complex4d of this array's shape.
    private Complex4d sameShape(ArrayData value) {
        if (!Arrays.equals(getDimensions(), value.getDimensions())) {
            throw new IllegalArgumentException("The arrays differ in shape");
        }
        return (Complex4d) value;
    }

    /**
     * Whether every element equals the one at the same position of value, compared with ==.
     */
    Object jythonEq(AbstractNumeric4dData value) {
        Complex4d other = sameShape(value);
        for (int i = 0; i < _real.length; i++) {
            for (int j = 0; j < _real[i].length; j++) {
                for (int k = 0; k < _real[i][j].length; k++) {
                    for (int l = 0; l < _real[i][j][k].length; l++) {
                        if (_real[i][j][k][l] != other._real[i][j][k][l] || _imag[i][j][k][l] != other._imag[i][j][k][l]) {
                            return Boolean.FALSE;
                        }
                    }
                }
            }
        }
        return Boolean.TRUE;
    }

    /**
     * Whether every element equals the number, compared with ==.
     */
    Object jythonEq(Number value) {
        Complex other = (Complex) ArrayTypes.implicit(value, ArrayTypes.COMPLEX);
        for (int i = 0; i < _real.length; i++) {
            for (int j = 0; j < _real[i].length; j++) {
                for (int k = 0; k < _real[i][j].length; k++) {
                    for (int l = 0; l < _real[i][j][k].length; l++) {
                        if (_real[i][j][k][l] != other.getReal() || _imag[i][j][k][l] != other.getImag()) {
                            return Boolean.FALSE;
                        }
                    }
                }
            }
        }
        return Boolean.TRUE;
    }

    Object jythonEq(Complex c) {
        return jythonEq((Number) c);
    }

    Object jythonNe(AbstractNumeric4dData value) {
        return Boolean.valueOf(!(Boolean) jythonEq(value));
    }

    Object jythonNe(Number value) {
        return Boolean.valueOf(!(Boolean) jythonEq(value));
    }

    Object jythonNe(Complex c) {
        return jythonNe((Number) c);
    }
}
