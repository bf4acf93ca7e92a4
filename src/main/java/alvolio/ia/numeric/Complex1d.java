package alvolio.ia.numeric;

import alvolio.ia.numeric.toolbox.AbstractArrayToArray;
import alvolio.ia.numeric.toolbox.AbstractArrayToDouble;

import java.util.Arrays;

import org.python.core.PyComplex;

/**
 * Array of rank 1 of complex elements, kept as two double[] arrays of real and imaginary
 * parts. The constructor from two such arrays keeps them; the arithmetic operators work in place
 * on them and return this array.
 * <p>
 * Each counted operation adds one call to Complex1dNumCount, for Complex1dTimeCost.
 */
public class Complex1d extends AbstractComplex1dData {
    private static final long serialVersionUID = 1L;

    private double[] _real;

    private double[] _imag;

    /**
     * Both parts must have the same shape; a null part gives an empty array.
     */
    public Complex1d(double[] real, double[] imag) {
        if (real == null || imag == null) {
            real = new double[0];
            imag = new double[0];
        }
        _real = real;
        _imag = imag;
    }

    public Complex1d(int d0) {
        _real = new double[d0];
        _imag = new double[d0];
    }

    /**
     * The values become the real parts; the imaginary parts are zero.
     */
    public Complex1d(Byte1d other) {
        this(other == null ? null : new Double1d(other).getArray(), other == null ? null : new double[other.getDimensions()[0]]);
    }

    public Complex1d(Short1d other) {
        this(other == null ? null : new Double1d(other).getArray(), other == null ? null : new double[other.getDimensions()[0]]);
    }

    public Complex1d(Int1d other) {
        this(other == null ? null : new Double1d(other).getArray(), other == null ? null : new double[other.getDimensions()[0]]);
    }

    public Complex1d(Long1d other) {
        this(other == null ? null : new Double1d(other).getArray(), other == null ? null : new double[other.getDimensions()[0]]);
    }

    public Complex1d(Float1d other) {
        this(other == null ? null : new Double1d(other).getArray(), other == null ? null : new double[other.getDimensions()[0]]);
    }

    public Complex1d(Double1d other) {
        this(other == null ? null : other.toArray(), other == null ? null : new double[other.getDimensions()[0]]);
    }

    public Complex1d(Complex1d other) {
        this(other == null ? null : other.getReal().getArray(), other == null ? null : other.getImag().getArray());
    }

    public Complex get(int i) {
        return new Complex(_real[i], _imag[i]);
    }

    public int getSize() {
        return _real.length;
    }

    /**
     * A new array of the real parts.
     */
    public Double1d getReal() {
        return new Double1d(_real.clone());
    }

    /**
     * A new array of the imaginary parts.
     */
    public Double1d getImag() {
        return new Double1d(_imag.clone());
    }

    /**
     * A new array of the moduli |z| of the elements.
     */
    public Double1d modulus() {
        double[] real = getReal().getArray();
        double[] imag = getImag().getArray();
        Operators.ABS.unary(real, imag, real.length);
        return new Double1d(real);
    }

    /**
     * Adds the value to every element in place and returns this array.
     */
    public Complex1d add(Complex value) {
        binary(Operators.ADD, value);
        count(Complex1dNumCount.Add1);
        return this;
    }

    /**
     * Adds the elements of other, which must have this array's size, in place.
     */
    public Complex1d add(Complex1d other) {
        binary(Operators.ADD, other);
        count(Complex1dNumCount.Add2);
        return this;
    }

    /**
     * Subtracts the value from every element in place and returns this array.
     */
    public Complex1d subtract(Complex value) {
        binary(Operators.SUBTRACT, value);
        count(Complex1dNumCount.Sub1);
        return this;
    }

    /**
     * Subtracts the elements of other, which must have this array's size, in place.
     */
    public Complex1d subtract(Complex1d other) {
        binary(Operators.SUBTRACT, other);
        count(Complex1dNumCount.Sub2);
        return this;
    }

    /**
     * Multiplies every element by the value in place and returns this array.
     */
    public Complex1d multiply(Complex value) {
        binary(Operators.MULTIPLY, value);
        count(Complex1dNumCount.Mul1);
        return this;
    }

    /**
     * Multiplies by the elements of other, which must have this array's size, in place.
     */
    public Complex1d multiply(Complex1d other) {
        binary(Operators.MULTIPLY, other);
        count(Complex1dNumCount.Mul2);
        return this;
    }

    /**
     * Divides every element by the value in place, as Complex.divide does: a zero value gives
     * NaN or infinite parts.
     */
    public Complex1d divide(Complex value) {
        binary(Operators.DIVIDE, value);
        count(Complex1dNumCount.Div1);
        return this;
    }

    /**
     * Divides by the elements of other, which must have this array's size, in place.
     */
    public Complex1d divide(Complex1d other) {
        binary(Operators.DIVIDE, other);
        count(Complex1dNumCount.Div2);
        return this;
    }

    /**
     * Raises every element to the power of the value in place, as Complex.__pow__ does.
     */
    public Complex1d power(Complex value) {
        binary(Operators.POWER, value);
        count(Complex1dNumCount.Pow);
        return this;
    }

    /**
     * Takes every element modulo the value in place, as Complex.__mod__ does; a zero value
     * throws IllegalArgumentException.
     */
    public Complex1d modulo(Complex value) {
        binary(Operators.MODULO, value);
        count(Complex1dNumCount.Mod);
        return this;
    }

    /**
     * Replaces every element by its modulus in place (real part |z|, imaginary part 0) and
     * returns this array; modulus() gives the moduli as a new Double1d instead.
     */
    public Complex1d abs() {
        count(Complex1dNumCount.Abs);
        Operators.ABS.unary(_real, _imag, _real.length);
        return this;
    }

    /**
     * Changes the sign of both parts of every element in place and returns this array.
     */
    public Complex1d negate() {
        count(Complex1dNumCount.Neg);
        Operators.NEGATE.unary(_real, _imag, _real.length);
        return this;
    }

    public Complex1d copy() {
        return new Complex1d(this);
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

    AbstractNumeric1dData clone(Number protoType) {
        return new Complex1d(getSize()).binary(Operators.SET, (Complex) implicit(protoType));
    }

    AbstractNumeric1dData clone(Complex c) {
        return clone((Number) c);
    }

    AbstractNumeric1dData clone(PyComplex c) {
        return clone(new Complex(c));
    }

    Object jythonNegate() {
        return negate();
    }

    Object jythonAdd(AbstractNumeric1dData value) {
        return add((Complex1d) value);
    }

    Object jythonAdd(Number value) {
        return add((Complex) implicit(value));
    }

    Object jythonAdd(Complex c) {
        return add(c);
    }

    Object jythonSub(AbstractNumeric1dData value) {
        return subtract((Complex1d) value);
    }

    Object jythonSub(Number value) {
        return subtract((Complex) implicit(value));
    }

    Object jythonSub(Complex c) {
        return subtract(c);
    }

    Object jythonMul(AbstractNumeric1dData value) {
        return multiply((Complex1d) value);
    }

    Object jythonMul(Number value) {
        return multiply((Complex) implicit(value));
    }

    Object jythonMul(Complex c) {
        return multiply(c);
    }

    Object jythonDiv(AbstractNumeric1dData value) {
        return divide((Complex1d) value);
    }

    Object jythonDiv(Number value) {
        return divide((Complex) implicit(value));
    }

    Object jythonDiv(Complex c) {
        return divide(c);
    }

    Object jythonPow(AbstractNumeric1dData value) {
        binary(Operators.POWER, value);
        count(Complex1dNumCount.Pow);
        return this;
    }

    Object jythonPow(Number value) {
        return power((Complex) implicit(value));
    }

    Object jythonPow(Complex c) {
        return power(c);
    }

    Object jythonMod(AbstractNumeric1dData value) {
        binary(Operators.MODULO, value);
        count(Complex1dNumCount.Mod);
        return this;
    }

    Object jythonMod(Number value) {
        return modulo((Complex) implicit(value));
    }

    Object jythonMod(Complex c) {
        return modulo(c);
    }

    /**
     * On a copy, as __and__ leaves this array unchanged; jythonOr and jythonXor too.
     */
    Object jythonAnd(AbstractNumeric1dData value) {
        return copy().binary(Operators.AND, value);
    }

    Object jythonAnd(Number value) {
        return copy().binary(Operators.AND, (Complex) implicit(value));
    }

    Object jythonOr(AbstractNumeric1dData value) {
        return copy().binary(Operators.OR, value);
    }

    Object jythonOr(Number value) {
        return copy().binary(Operators.OR, (Complex) implicit(value));
    }

    Object jythonXor(AbstractNumeric1dData value) {
        return copy().binary(Operators.XOR, value);
    }

    Object jythonXor(Number value) {
        return copy().binary(Operators.XOR, (Complex) implicit(value));
    }

    // Applies the operator in place with value and returns this array.
    private Complex1d binary(BinaryOperator operator, Complex value) {
        operator.binary(_real, _imag, value.getReal(), value.getImag(), _real.length);
        return this;
    }

    // Applies the operator in place with the elements of value and returns this array.
    private Complex1d binary(BinaryOperator operator, ArrayData value) {
        Complex1d other = sameShape(value);
        operator.binary(_real, _imag, other._real, other._imag, _real.length);
        return this;
    }

    // value, which must be a Complex1d of this array's shape.
    private Complex1d sameShape(ArrayData value) {
        if (!Arrays.equals(getDimensions(), value.getDimensions())) {
            throw new IllegalArgumentException("The arrays differ in shape");
        }
        return (Complex1d) value;
    }

    Object jythonEq(AbstractNumeric1dData value) {
        Complex1d other = sameShape(value);
        boolean[] result = new boolean[getDimensions()[0]];
        for (int i = 0; i < _real.length; i++) {
            result[i] = _real[i] == other._real[i] && _imag[i] == other._imag[i];
        }
        return new Bool1d(result);
    }

    Object jythonEq(Number value) {
        Complex other = (Complex) implicit(value);
        boolean[] result = new boolean[getDimensions()[0]];
        for (int i = 0; i < _real.length; i++) {
            result[i] = _real[i] == other.getReal() && _imag[i] == other.getImag();
        }
        return new Bool1d(result);
    }

    Object jythonEq(Complex c) {
        return jythonEq((Number) c);
    }

    Object jythonNe(AbstractNumeric1dData value) {
        return ((Bool1d) jythonEq(value)).not();
    }

    Object jythonNe(Number value) {
        return ((Bool1d) jythonEq(value)).not();
    }

    Object jythonNe(Complex c) {
        return jythonNe((Number) c);
    }

    // Counts one call of an operation on an array of this length, for Complex1dTimeCost.
    private void count(Complex1dPara operation) {
        Complex1dNumCount.Complex1dCount(operation);
        Complex1dNumCount.Complex1dDtlCount(operation, _real.length);
    }
}
