/*
 * Holds a rank-2 complex array as parallel real and imaginary double[][] arrays and runs the
 * Jython operator hooks over them through one shared Loop2d. Arithmetic, negation and the
 * SET-based clone change the stored arrays element by element and return this array, so a + b
 * alters a; and, or and xor work on a copy first. Each binary hook takes either a scalar, which
 * implicit converts to a Complex, or another array that sameShape has checked against this shape.
 * Equality builds a Bool2d of per-element results, and inequality negates that Bool2d.
 */
package alvolio.ia.numeric;

import alvolio.ia.numeric.toolbox.AbstractArrayToArray;
import alvolio.ia.numeric.toolbox.AbstractArrayToDouble;

import java.util.Arrays;

import org.python.core.PyComplex;

/**
 * Array of rank 2 of complex elements, kept as two double[][] arrays of real and imaginary
 * parts. The constructor from two such arrays keeps them; the arithmetic operators work in place
 * on them and return this array.
 */
public class Complex2d extends AbstractComplex2dData {
    private static final long serialVersionUID = 1L;

    /**
     * Shared by every instance; each call passes in the arrays and both extents taken from
     * getDimensions.
     */
    private static final Loop2d LOOP = new Loop2d();

    /**
     * Only this part is read by getDimensions, so _imag is taken to have the same shape; the
     * in-place operators write into the very array the caller passed in.
     */
    private double[][] _real;

    private double[][] _imag;

    /**
     * Both parts must have the same shape; a null part gives an empty array.
     */
    public Complex2d(double[][] real, double[][] imag) {
        // If either part is null, both are replaced, so a non-null partner is dropped and the
        // result has shape {0, 0}.
        if (real == null || imag == null) {
            real = new double[0][];
            imag = new double[0][];
        }
        _real = real;
        _imag = imag;
    }

    /**
     * The values become the real parts; the imaginary parts are zero.
     */
    public Complex2d(Byte2d other) {
        // The imaginary part is a fresh zero-filled array sized from other's dimensions; a null
        // other passes two nulls, which the main constructor turns into an empty array.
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
        // The parts come from getReal and getImag rather than from the other array's fields.
        this(other == null ? null : other.getReal().getArray(), other == null ? null : other.getImag().getArray());
    }

    public int[] getDimensions() {
        // The column count is read from the first row only, so 3 rows of 4 give {3, 4}, and an
        // array with no rows gives {0, 0} without touching _real[0].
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
        // The loop runs on the arrays from getReal and getImag instead of the fields, so this
        // array keeps its values; the moduli are read back from real.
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
        int[] dims = getDimensions();
        // Both parts start as zero arrays of this shape, and SET then writes the converted
        // prototype into every element; implicit must yield a Complex here, or the cast throws
        // ClassCastException.
        return new Complex2d(new double[dims[0]][dims[1]], new double[dims[0]][dims[1]]).binary(Operators.SET, (Complex) implicit(protoType));
    }

    AbstractNumeric2dData clone(Complex c) {
        return clone((Number) c);
    }

    AbstractNumeric2dData clone(PyComplex c) {
        return clone(new Complex(c));
    }

    Object jythonNegate() {
        int[] dims = getDimensions();
        // Negates in place, so the caller gets this same object back with changed values.
        LOOP.unary(Operators.NEGATE, _real, _imag, dims[0], dims[1]);
        return this;
    }

    Object jythonAdd(AbstractNumeric2dData value) {
        // Adds into this array's own parts, as the sub, mul, div, pow and mod hooks also do.
        return binary(Operators.ADD, value);
    }

    Object jythonAdd(Number value) {
        return binary(Operators.ADD, (Complex) implicit(value));
    }

    Object jythonAdd(Complex c) {
        // The cast selects the Number overload, so the value goes through implicit; without it the
        // call would pick this same method and recurse without end.
        return jythonAdd((Number) c);
    }

    Object jythonSub(AbstractNumeric2dData value) {
        return binary(Operators.SUBTRACT, value);
    }

    Object jythonSub(Number value) {
        return binary(Operators.SUBTRACT, (Complex) implicit(value));
    }

    Object jythonSub(Complex c) {
        return jythonSub((Number) c);
    }

    Object jythonMul(AbstractNumeric2dData value) {
        return binary(Operators.MULTIPLY, value);
    }

    Object jythonMul(Number value) {
        return binary(Operators.MULTIPLY, (Complex) implicit(value));
    }

    Object jythonMul(Complex c) {
        return jythonMul((Number) c);
    }

    Object jythonDiv(AbstractNumeric2dData value) {
        return binary(Operators.DIVIDE, value);
    }

    Object jythonDiv(Number value) {
        return binary(Operators.DIVIDE, (Complex) implicit(value));
    }

    Object jythonDiv(Complex c) {
        return jythonDiv((Number) c);
    }

    Object jythonPow(AbstractNumeric2dData value) {
        return binary(Operators.POWER, value);
    }

    Object jythonPow(Number value) {
        return binary(Operators.POWER, (Complex) implicit(value));
    }

    Object jythonPow(Complex c) {
        return jythonPow((Number) c);
    }

    Object jythonMod(AbstractNumeric2dData value) {
        return binary(Operators.MODULO, value);
    }

    Object jythonMod(Number value) {
        return binary(Operators.MODULO, (Complex) implicit(value));
    }

    Object jythonMod(Complex c) {
        return jythonMod((Number) c);
    }

    /**
     * On a copy, as __and__ leaves this array unchanged; jythonOr and jythonXor too.
     */
    Object jythonAnd(AbstractNumeric2dData value) {
        return copy().binary(Operators.AND, value);
    }

    Object jythonAnd(Number value) {
        return copy().binary(Operators.AND, (Complex) implicit(value));
    }

    Object jythonOr(AbstractNumeric2dData value) {
        return copy().binary(Operators.OR, value);
    }

    Object jythonOr(Number value) {
        return copy().binary(Operators.OR, (Complex) implicit(value));
    }

    Object jythonXor(AbstractNumeric2dData value) {
        return copy().binary(Operators.XOR, value);
    }

    Object jythonXor(Number value) {
        return copy().binary(Operators.XOR, (Complex) implicit(value));
    }

    // Applies the operator in place with value and returns this array.
    private Complex2d binary(BinaryOperator operator, Complex value) {
        int[] dims = getDimensions();
        // The scalar's two parts are passed once and combined with each of the dims[0] × dims[1]
        // elements.
        LOOP.binary(operator, _real, _imag, value.getReal(), value.getImag(), dims[0], dims[1]);
        return this;
    }

    // Applies the operator in place with the elements of value and returns this array.
    private Complex2d binary(BinaryOperator operator, ArrayData value) {
        // Shape and type are checked before the loop runs, so a mismatched operand fails before
        // any element of this array changes.
        Complex2d other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(operator, _real, _imag, other._real, other._imag, dims[0], dims[1]);
        return this;
    }

    // value, which must be a Complex2d of this array's shape.
    private Complex2d sameShape(ArrayData value) {
        // Compares the {rows, columns} pairs, so a 2×3 operand against a 3×2 array throws; a
        // matching shape that is not a Complex2d fails at the cast with ClassCastException.
        if (!Arrays.equals(getDimensions(), value.getDimensions())) {
            throw new IllegalArgumentException("The arrays differ in shape");
        }
        return (Complex2d) value;
    }

    Object jythonEq(AbstractNumeric2dData value) {
        Complex2d other = sameShape(value);
        boolean[][] result = new boolean[getDimensions()[0]][getDimensions()[1]];
        for (int i = 0; i < _real.length; i++) {
            for (int j = 0; j < _real[i].length; j++) {
                // An element is true only when both parts are equal by ==, so a NaN part never
                // matches, while 0.0 and -0.0 do.
                result[i][j] = _real[i][j] == other._real[i][j] && _imag[i][j] == other._imag[i][j];
            }
        }
        return new Bool2d(result);
    }

    Object jythonEq(Number value) {
        // The scalar is converted once, before the loop, and compared with every element.
        Complex other = (Complex) implicit(value);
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
        // Flips each entry of the equality result, so an element holding NaN, never equal, comes
        // out true here.
        return not((Bool2d) jythonEq(value));
    }

    Object jythonNe(Number value) {
        return not((Bool2d) jythonEq(value));
    }

    // Negates every element of the comparison result in place.
    private static Bool2d not(Bool2d result) {
        int[] dims = result.getDimensions();
        // The extents come from the result itself, which jythonEq sized from this array's
        // dimensions.
        LOOP.unary(Operators.NOT, result.getArray(), dims[0], dims[1]);
        return result;
    }

    Object jythonNe(Complex c) {
        return jythonNe((Number) c);
    }
}
