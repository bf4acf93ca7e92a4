package alvolio.ia.numeric;

import alvolio.ia.numeric.toolbox.AbstractArrayToArray;
import alvolio.ia.numeric.toolbox.AbstractArrayToDouble;

import java.util.Arrays;

/**
 * Array of rank 5 of complex elements, kept as two double[][][][][] arrays of real and imaginary
 * parts. The constructor from two such arrays keeps them; the operators work in place on them
 * and return this array.
 */
public class Complex5d extends AbstractNumeric5dData {
    private static final long serialVersionUID = 1L;

    private static final Loop5d LOOP = new Loop5d();

    private double[][][][][] _real;

    private double[][][][][] _imag;

    public Complex5d() {
        this(null, null);
    }

    /**
     * Both parts must have the same shape; a null part gives an empty array.
     */
    public Complex5d(double[][][][][] real, double[][][][][] imag) {
        if (real == null || imag == null) {
            real = new double[0][][][][];
            imag = new double[0][][][][];
        }
        _real = real;
        _imag = imag;
    }

    public Complex5d(int d0, int d1, int d2, int d3, int d4) {
        if (d0 <= 0 || d1 <= 0 || d2 <= 0 || d3 <= 0 || d4 <= 0) {
            throw new IllegalArgumentException("Dimensions must be positive");
        }
        _real = new double[d0][d1][d2][d3][d4];
        _imag = new double[d0][d1][d2][d3][d4];
    }

    /**
     * The values become the real parts; the imaginary parts are zero.
     */
    public Complex5d(Byte5d other) {
        this(other == null ? null : new Double5d(other).getArray(), other == null ? null : new double[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]][other.getDimensions()[3]][other.getDimensions()[4]]);
    }

    public Complex5d(Short5d other) {
        this(other == null ? null : new Double5d(other).getArray(), other == null ? null : new double[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]][other.getDimensions()[3]][other.getDimensions()[4]]);
    }

    public Complex5d(Int5d other) {
        this(other == null ? null : new Double5d(other).getArray(), other == null ? null : new double[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]][other.getDimensions()[3]][other.getDimensions()[4]]);
    }

    public Complex5d(Long5d other) {
        this(other == null ? null : new Double5d(other).getArray(), other == null ? null : new double[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]][other.getDimensions()[3]][other.getDimensions()[4]]);
    }

    public Complex5d(Float5d other) {
        this(other == null ? null : new Double5d(other).getArray(), other == null ? null : new double[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]][other.getDimensions()[3]][other.getDimensions()[4]]);
    }

    public Complex5d(Double5d other) {
        this(other == null ? null : other.toArray(), other == null ? null : new double[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]][other.getDimensions()[3]][other.getDimensions()[4]]);
    }

    public Complex5d(Complex5d other) {
        this(other == null ? null : other.getReal().getArray(), other == null ? null : other.getImag().getArray());
    }

    public Complex get(int i, int j, int k, int l, int m) {
        return new Complex(_real[i][j][k][l][m], _imag[i][j][k][l][m]);
    }

    public int[] getDimensions() {
        return new int[] {_real.length, _real.length == 0 ? 0 : _real[0].length, _real.length == 0 ? 0 : _real[0][0].length, _real.length == 0 ? 0 : _real[0][0][0].length, _real.length == 0 ? 0 : _real[0][0][0][0].length};
    }

    /**
     * A new array of the real parts.
     */
    public Double5d getReal() {
        return new Double5d(new Double5d(_real));
    }

    /**
     * A new array of the imaginary parts.
     */
    public Double5d getImag() {
        return new Double5d(new Double5d(_imag));
    }

    /**
     * A new array of the moduli |z| of the elements.
     */
    public Double5d modulus() {
        double[][][][][] real = getReal().getArray();
        double[][][][][] imag = getImag().getArray();
        int[] dims = getDimensions();
        LOOP.unary(Operators.ABS, real, imag, dims[0], dims[1], dims[2], dims[3], dims[4]);
        return new Double5d(real);
    }

    public Complex5d copy() {
        return new Complex5d(this);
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

    AbstractNumeric5dData clone(Number protoType) {
        return new Complex5d(new double[getDimensions()[0]][getDimensions()[1]][getDimensions()[2]][getDimensions()[3]][getDimensions()[4]], new double[getDimensions()[0]][getDimensions()[1]][getDimensions()[2]][getDimensions()[3]][getDimensions()[4]]).jythonSet((Complex) ArrayTypes.implicit(protoType, ArrayTypes.COMPLEX));
    }

    private Complex5d jythonSet(Complex value) {
        int[] dims = getDimensions();
        LOOP.binary(Operators.SET, _real, _imag, value.getReal(), value.getImag(), dims[0], dims[1], dims[2], dims[3], dims[4]);
        return this;
    }

    Object jythonNegate() {
        int[] dims = getDimensions();
        LOOP.unary(Operators.NEGATE, _real, _imag, dims[0], dims[1], dims[2], dims[3], dims[4]);
        return this;
    }

    Object jythonAdd(AbstractNumeric5dData value) {
        Complex5d other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.ADD, _real, _imag, other._real, other._imag, dims[0], dims[1], dims[2], dims[3], dims[4]);
        return this;
    }

    Object jythonAdd(Number value) {
        Complex c = (Complex) ArrayTypes.implicit(value, ArrayTypes.COMPLEX);
        int[] dims = getDimensions();
        LOOP.binary(Operators.ADD, _real, _imag, c.getReal(), c.getImag(), dims[0], dims[1], dims[2], dims[3], dims[4]);
        return this;
    }

    Object jythonSub(AbstractNumeric5dData value) {
        Complex5d other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.SUBTRACT, _real, _imag, other._real, other._imag, dims[0], dims[1], dims[2], dims[3], dims[4]);
        return this;
    }

    Object jythonSub(Number value) {
        Complex c = (Complex) ArrayTypes.implicit(value, ArrayTypes.COMPLEX);
        int[] dims = getDimensions();
        LOOP.binary(Operators.SUBTRACT, _real, _imag, c.getReal(), c.getImag(), dims[0], dims[1], dims[2], dims[3], dims[4]);
        return this;
    }

    Object jythonMul(AbstractNumeric5dData value) {
        Complex5d other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.MULTIPLY, _real, _imag, other._real, other._imag, dims[0], dims[1], dims[2], dims[3], dims[4]);
        return this;
    }

    Object jythonMul(Number value) {
        Complex c = (Complex) ArrayTypes.implicit(value, ArrayTypes.COMPLEX);
        int[] dims = getDimensions();
        LOOP.binary(Operators.MULTIPLY, _real, _imag, c.getReal(), c.getImag(), dims[0], dims[1], dims[2], dims[3], dims[4]);
        return this;
    }

    Object jythonDiv(AbstractNumeric5dData value) {
        Complex5d other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.DIVIDE, _real, _imag, other._real, other._imag, dims[0], dims[1], dims[2], dims[3], dims[4]);
        return this;
    }

    Object jythonDiv(Number value) {
        Complex c = (Complex) ArrayTypes.implicit(value, ArrayTypes.COMPLEX);
        int[] dims = getDimensions();
        LOOP.binary(Operators.DIVIDE, _real, _imag, c.getReal(), c.getImag(), dims[0], dims[1], dims[2], dims[3], dims[4]);
        return this;
    }

    Object jythonPow(AbstractNumeric5dData value) {
        Complex5d other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.POWER, _real, _imag, other._real, other._imag, dims[0], dims[1], dims[2], dims[3], dims[4]);
        return this;
    }

    Object jythonPow(Number value) {
        Complex c = (Complex) ArrayTypes.implicit(value, ArrayTypes.COMPLEX);
        int[] dims = getDimensions();
        LOOP.binary(Operators.POWER, _real, _imag, c.getReal(), c.getImag(), dims[0], dims[1], dims[2], dims[3], dims[4]);
        return this;
    }

    Object jythonMod(AbstractNumeric5dData value) {
        Complex5d other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.MODULO, _real, _imag, other._real, other._imag, dims[0], dims[1], dims[2], dims[3], dims[4]);
        return this;
    }

    Object jythonMod(Number value) {
        Complex c = (Complex) ArrayTypes.implicit(value, ArrayTypes.COMPLEX);
        int[] dims = getDimensions();
        LOOP.binary(Operators.MODULO, _real, _imag, c.getReal(), c.getImag(), dims[0], dims[1], dims[2], dims[3], dims[4]);
        return this;
    }

    Object jythonAnd(AbstractNumeric5dData value) {
        Complex5d other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.AND, _real, _imag, other._real, other._imag, dims[0], dims[1], dims[2], dims[3], dims[4]);
        return this;
    }

    Object jythonAnd(Number value) {
        Complex c = (Complex) ArrayTypes.implicit(value, ArrayTypes.COMPLEX);
        int[] dims = getDimensions();
        LOOP.binary(Operators.AND, _real, _imag, c.getReal(), c.getImag(), dims[0], dims[1], dims[2], dims[3], dims[4]);
        return this;
    }

    Object jythonOr(AbstractNumeric5dData value) {
        Complex5d other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.OR, _real, _imag, other._real, other._imag, dims[0], dims[1], dims[2], dims[3], dims[4]);
        return this;
    }

    Object jythonOr(Number value) {
        Complex c = (Complex) ArrayTypes.implicit(value, ArrayTypes.COMPLEX);
        int[] dims = getDimensions();
        LOOP.binary(Operators.OR, _real, _imag, c.getReal(), c.getImag(), dims[0], dims[1], dims[2], dims[3], dims[4]);
        return this;
    }

    Object jythonXor(AbstractNumeric5dData value) {
        Complex5d other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(Operators.XOR, _real, _imag, other._real, other._imag, dims[0], dims[1], dims[2], dims[3], dims[4]);
        return this;
    }

    Object jythonXor(Number value) {
        Complex c = (Complex) ArrayTypes.implicit(value, ArrayTypes.COMPLEX);
        int[] dims = getDimensions();
        LOOP.binary(Operators.XOR, _real, _imag, c.getReal(), c.getImag(), dims[0], dims[1], dims[2], dims[3], dims[4]);
        return this;
    }

    // value, which must be a Complex5d of this array's shape.
    private Complex5d sameShape(ArrayData value) {
        if (!Arrays.equals(getDimensions(), value.getDimensions())) {
            throw new IllegalArgumentException("The arrays differ in shape");
        }
        return (Complex5d) value;
    }

    /**
     * Whether every element equals the one at the same position of value, compared with ==.
     */
    Object jythonEq(AbstractNumeric5dData value) {
        Complex5d other = sameShape(value);
        for (int i = 0; i < _real.length; i++) {
            for (int j = 0; j < _real[i].length; j++) {
                for (int k = 0; k < _real[i][j].length; k++) {
                    for (int l = 0; l < _real[i][j][k].length; l++) {
                        for (int m = 0; m < _real[i][j][k][l].length; m++) {
                            if (_real[i][j][k][l][m] != other._real[i][j][k][l][m] || _imag[i][j][k][l][m] != other._imag[i][j][k][l][m]) {
                                return Boolean.FALSE;
                            }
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
                        for (int m = 0; m < _real[i][j][k][l].length; m++) {
                            if (_real[i][j][k][l][m] != other.getReal() || _imag[i][j][k][l][m] != other.getImag()) {
                                return Boolean.FALSE;
                            }
                        }
                    }
                }
            }
        }
        return Boolean.TRUE;
    }

    Object jythonNe(AbstractNumeric5dData value) {
        return Boolean.valueOf(!(Boolean) jythonEq(value));
    }

    Object jythonNe(Number value) {
        return Boolean.valueOf(!(Boolean) jythonEq(value));
    }
}
