/*
 * Holds a rank-3 complex array as parallel real and imaginary double[][][] arrays and applies the
 * Jython operator hooks through one shared Loop3d. Arithmetic, negation and the SET-based clone
 * overwrite the stored parts element by element and return this array, so a - b alters a; the
 * logical hooks and, or and xor act on a copy instead. A scalar operand is first converted by
 * implicit to a Complex, while an array operand must pass sameShape. Equality compares both parts
 * with == into a Bool3d, and inequality returns that Bool3d's not().
 */
package alvolio.ia.numeric;

import alvolio.ia.numeric.toolbox.AbstractArrayToArray;
import alvolio.ia.numeric.toolbox.AbstractArrayToDouble;

import java.util.Arrays;

import org.python.core.PyComplex;

/**
 * Array of rank 3 of complex elements, kept as two double[][][] arrays of real and imaginary
 * parts. The constructor from two such arrays keeps them; the arithmetic operators work in place
 * on them and return this array.
 */
public class Complex3d extends AbstractComplex3dData {
    private static final long serialVersionUID = 1L;

    /**
     * One loop object for all instances; each call receives the arrays and the three extents from
     * getDimensions.
     */
    private static final Loop3d LOOP = new Loop3d();

    /**
     * The shape is read from this part alone, so _imag must match it; arithmetic writes straight
     * into the array handed to the constructor.
     */
    private double[][][] _real;

    private double[][][] _imag;

    /**
     * Both parts must have the same shape; a null part gives an empty array.
     */
    public Complex3d(double[][][] real, double[][][] imag) {
        // A null in either argument discards both, giving an array of shape {0, 0, 0}.
        if (real == null || imag == null) {
            real = new double[0][][];
            imag = new double[0][][];
        }
        _real = real;
        _imag = imag;
    }

    /**
     * The values become the real parts; the imaginary parts are zero.
     */
    public Complex3d(Byte3d other) {
        // The zero-filled imaginary part is sized from other's three dimensions; a null other
        // yields two nulls and so an empty array.
        this(other == null ? null : new Double3d(other).getArray(), other == null ? null : new double[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]]);
    }

    public Complex3d(Short3d other) {
        this(other == null ? null : new Double3d(other).getArray(), other == null ? null : new double[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]]);
    }

    public Complex3d(Int3d other) {
        this(other == null ? null : new Double3d(other).getArray(), other == null ? null : new double[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]]);
    }

    public Complex3d(Long3d other) {
        this(other == null ? null : new Double3d(other).getArray(), other == null ? null : new double[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]]);
    }

    public Complex3d(Float3d other) {
        this(other == null ? null : new Double3d(other).getArray(), other == null ? null : new double[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]]);
    }

    public Complex3d(Double3d other) {
        this(other == null ? null : other.toArray(), other == null ? null : new double[other.getDimensions()[0]][other.getDimensions()[1]][other.getDimensions()[2]]);
    }

    public Complex3d(Complex3d other) {
        // Builds the parts from getReal and getImag, not from the other array's fields.
        this(other == null ? null : other.getReal().getArray(), other == null ? null : other.getImag().getArray());
    }

    public Complex get(int i, int j, int k) {
        // Makes a new Complex on each call; an index outside any extent throws
        // ArrayIndexOutOfBoundsException.
        return new Complex(_real[i][j][k], _imag[i][j][k]);
    }

    public int[] getDimensions() {
        int d0 = _real.length;
        // Each extent is read from the first sub-array of the level above and is zero once an
        // earlier one is zero, so an array of 2 empty rows gives {2, 0, 0} without indexing
        // _real[0][0].
        int d1 = d0 == 0 ? 0 : _real[0].length;
        int d2 = d1 == 0 ? 0 : _real[0][0].length;
        return new int[] {d0, d1, d2};
    }

    /**
     * A new array of the real parts.
     */
    public Double3d getReal() {
        return new Double3d(new Double3d(_real));
    }

    /**
     * A new array of the imaginary parts.
     */
    public Double3d getImag() {
        return new Double3d(new Double3d(_imag));
    }

    /**
     * A new array of the moduli |z| of the elements.
     */
    public Double3d modulus() {
        // Runs ABS over the arrays from getReal and getImag so this array's own values are kept;
        // the moduli are read from real afterwards.
        double[][][] real = getReal().getArray();
        double[][][] imag = getImag().getArray();
        int[] dims = getDimensions();
        LOOP.unary(Operators.ABS, real, imag, dims[0], dims[1], dims[2]);
        return new Double3d(real);
    }

    public Complex3d copy() {
        return new Complex3d(this);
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

    AbstractNumeric3dData clone(Number protoType) {
        int[] dims = getDimensions();
        // Two zero arrays of this shape are filled by SET with the prototype; implicit has to
        // return a Complex here, or the cast throws ClassCastException.
        return new Complex3d(new double[dims[0]][dims[1]][dims[2]], new double[dims[0]][dims[1]][dims[2]]).binary(Operators.SET, (Complex) implicit(protoType));
    }

    AbstractNumeric3dData clone(Complex c) {
        return clone((Number) c);
    }

    AbstractNumeric3dData clone(PyComplex c) {
        // The Jython complex becomes a Complex and then takes the Number path.
        return clone(new Complex(c));
    }

    Object jythonNegate() {
        int[] dims = getDimensions();
        // Flips the sign of both parts in place and returns this same object.
        LOOP.unary(Operators.NEGATE, _real, _imag, dims[0], dims[1], dims[2]);
        return this;
    }

    Object jythonAdd(AbstractNumeric3dData value) {
        // Adds into this array's own parts; the sub, mul, div, pow and mod hooks change this array
        // the same way.
        return binary(Operators.ADD, value);
    }

    Object jythonAdd(Number value) {
        return binary(Operators.ADD, (Complex) implicit(value));
    }

    Object jythonAdd(Complex c) {
        // Casting to Number selects the overload that applies implicit; without the cast this
        // method would call itself indefinitely.
        return jythonAdd((Number) c);
    }

    Object jythonSub(AbstractNumeric3dData value) {
        return binary(Operators.SUBTRACT, value);
    }

    Object jythonSub(Number value) {
        return binary(Operators.SUBTRACT, (Complex) implicit(value));
    }

    Object jythonSub(Complex c) {
        return jythonSub((Number) c);
    }

    Object jythonMul(AbstractNumeric3dData value) {
        return binary(Operators.MULTIPLY, value);
    }

    Object jythonMul(Number value) {
        return binary(Operators.MULTIPLY, (Complex) implicit(value));
    }

    Object jythonMul(Complex c) {
        return jythonMul((Number) c);
    }

    Object jythonDiv(AbstractNumeric3dData value) {
        return binary(Operators.DIVIDE, value);
    }

    Object jythonDiv(Number value) {
        return binary(Operators.DIVIDE, (Complex) implicit(value));
    }

    Object jythonDiv(Complex c) {
        return jythonDiv((Number) c);
    }

    Object jythonPow(AbstractNumeric3dData value) {
        return binary(Operators.POWER, value);
    }

    Object jythonPow(Number value) {
        return binary(Operators.POWER, (Complex) implicit(value));
    }

    Object jythonPow(Complex c) {
        return jythonPow((Number) c);
    }

    Object jythonMod(AbstractNumeric3dData value) {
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
    Object jythonAnd(AbstractNumeric3dData value) {
        return copy().binary(Operators.AND, value);
    }

    Object jythonAnd(Number value) {
        return copy().binary(Operators.AND, (Complex) implicit(value));
    }

    Object jythonOr(AbstractNumeric3dData value) {
        return copy().binary(Operators.OR, value);
    }

    Object jythonOr(Number value) {
        return copy().binary(Operators.OR, (Complex) implicit(value));
    }

    Object jythonXor(AbstractNumeric3dData value) {
        return copy().binary(Operators.XOR, value);
    }

    Object jythonXor(Number value) {
        return copy().binary(Operators.XOR, (Complex) implicit(value));
    }

    // Applies the operator in place with value and returns this array.
    private Complex3d binary(BinaryOperator operator, Complex value) {
        int[] dims = getDimensions();
        // The scalar's real and imaginary parts are combined with every one of the dims[0] ×
        // dims[1] × dims[2] elements.
        LOOP.binary(operator, _real, _imag, value.getReal(), value.getImag(), dims[0], dims[1], dims[2]);
        return this;
    }

    // Applies the operator in place with the elements of value and returns this array.
    private Complex3d binary(BinaryOperator operator, ArrayData value) {
        // The operand is checked before the loop, so a shape or type mismatch leaves this array
        // unchanged.
        Complex3d other = sameShape(value);
        int[] dims = getDimensions();
        LOOP.binary(operator, _real, _imag, other._real, other._imag, dims[0], dims[1], dims[2]);
        return this;
    }

    // value, which must be a Complex3d of this array's shape.
    private Complex3d sameShape(ArrayData value) {
        // Compares all three extents, so {2, 3, 4} against {2, 4, 3} throws; an operand of
        // matching shape that is not a Complex3d then fails at the cast with ClassCastException.
        if (!Arrays.equals(getDimensions(), value.getDimensions())) {
            throw new IllegalArgumentException("The arrays differ in shape");
        }
        return (Complex3d) value;
    }

    Object jythonEq(AbstractNumeric3dData value) {
        Complex3d other = sameShape(value);
        boolean[][][] result = new boolean[getDimensions()[0]][getDimensions()[1]][getDimensions()[2]];
        for (int i = 0; i < _real.length; i++) {
            for (int j = 0; j < _real[i].length; j++) {
                for (int k = 0; k < _real[i][j].length; k++) {
                    // True only where both parts match by ==, so NaN never matches and 0.0 equals
                    // -0.0.
                    result[i][j][k] = _real[i][j][k] == other._real[i][j][k] && _imag[i][j][k] == other._imag[i][j][k];
                }
            }
        }
        return new Bool3d(result);
    }

    Object jythonEq(Number value) {
        // Converted once before the loops and then compared with every element.
        Complex other = (Complex) implicit(value);
        boolean[][][] result = new boolean[getDimensions()[0]][getDimensions()[1]][getDimensions()[2]];
        for (int i = 0; i < _real.length; i++) {
            for (int j = 0; j < _real[i].length; j++) {
                for (int k = 0; k < _real[i][j].length; k++) {
                    result[i][j][k] = _real[i][j][k] == other.getReal() && _imag[i][j][k] == other.getImag();
                }
            }
        }
        return new Bool3d(result);
    }

    Object jythonEq(Complex c) {
        return jythonEq((Number) c);
    }

    Object jythonNe(AbstractNumeric3dData value) {
        // Inverts the per-element equality result, so an element with a NaN part is reported as
        // not equal.
        return ((Bool3d) jythonEq(value)).not();
    }

    Object jythonNe(Number value) {
        return ((Bool3d) jythonEq(value)).not();
    }

    Object jythonNe(Complex c) {
        return jythonNe((Number) c);
    }
}
