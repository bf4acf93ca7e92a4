package alvolio.ia.numeric;

import alvolio.ia.numeric.toolbox.util.MoreMath;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.python.core.PyComplex;

/**
 * Complex is an immutable complex number stored as real and imaginary double values. Complex
 * methods return new Complex objects.
 */
public class Complex extends Number {
    /** Complex representation of zero (0+0i) */
    public static final Complex ZERO = new Complex(0, 0);
    /** Complex representation of one real (1+0i) */
    public static final Complex ONE_REAL = new Complex(1, 0);
    /** Complex representation of one imaginary (0+1i) */
    public static final Complex ONE_IMAG = new Complex(0, 1);
    /** Complex representation of one plus one, imaginary (1+1i) */
    public static final Complex ONE_ONE = new Complex(1, 1);

    /**
     * Both constants are used only by hashCode. The multiplier mixes the imaginary bits before the
     * XOR, and the shift folds the high 32 bits of the long into the low 32.
     */
    static final int HASH_MULT = 31;
    static final int HASH_SHIFT = 32;

    private static final long serialVersionUID = 1L;
    /**
     * Both parts are final, so an instance never changes after construction. That is what makes it
     * safe to share ZERO, ONE_REAL and the other constants.
     */
    private final double _real;

    private final double _imag;

    /**
     * Creates a new instance of Complex with zero values
     */
    public Complex() {
        _real = 0.0;
        _imag = 0.0;
    }

    /**
     * Creates a new instance of Complex
     * 
     * @param real
     *            real value of the complex
     */
    public Complex(double real) {
        _real = real;
        _imag = 0.0;
    }

    /**
     * Creates a new instance of Complex
     * 
     * @param real
     *            real value of the complex
     * @param imag
     *            imaginary value of the complex
     */
    public Complex(double real, double imag) {
        _real = real;
        _imag = imag;
    }

    /**
     * Create a complex number from a PyComplex
     * 
     * @param val
     *            PyComplex value
     */
    public Complex(org.python.core.PyComplex val) {
        // A null PyComplex yields 0+0i instead of a NullPointerException.
        if (val == null) {
            _real = 0;
            _imag = 0;
        }
        else {
            _real = val.real;
            _imag = val.imag;
        }
    }

    /**
     * Converts the complex to a byte (equal to abs byte conversion)
     * 
     * @return the byte value
     */
    @Override
    public byte byteValue() {
        // Every Number conversion goes through the modulus, so the sign is lost: -5+0i gives 5. A
        // double reaches byte by way of int, so 300+0i gives (int) 300, then (byte) 44. NaN parts
        // give 0.
        return (byte) abs();
    }

    /**
     * Converts the complex to a short (equal to abs short conversion)
     * 
     * @return the short value
     */
    @Override
    public short shortValue() {
        return (short) abs();
    }

    /**
     * Converts the complex to an integer (equal to abs int conversion)
     * 
     * @return the integer value
     */
    @Override
    public int intValue() {
        return (int) abs();
    }

    /**
     * Converts the complex to a long (equal to abs long conversion)
     * 
     * @return the long value
     */
    @Override
    public long longValue() {
        return (long) abs();
    }

    /**
     * Converts the complex to a float (equal to abs float conversion)
     * 
     * @return the float value
     */
    @Override
    public float floatValue() {
        return (float) abs();
    }

    /**
     * Converts the complex to a double (equal to abs double conversion)
     * 
     * @return the double value
     */
    @Override
    public double doubleValue() {
        return abs();
    }

    /**
     * Returns the real value
     * 
     * @return the real value
     */
    public double getReal() {
        return _real;
    }

    /**
     * Returns the imaginary value
     * 
     * @return the imaginary value
     */
    public double getImag() {
        return _imag;
    }

    private static Complex add(double real1, double imag1, double real2, double imag2) {
        return new Complex(real1 + real2, imag1 + imag2);
    }

    private static Complex sub(double real1, double imag1, double real2, double imag2) {
        return new Complex(real1 - real2, imag1 - imag2);
    }

    private static Complex mul(double real1, double imag1, double real2, double imag2) {
        return new Complex(real1 * real2 - imag1 * imag2, real1 * imag2 + imag1 * real2);
    }

    private static Complex div(double real1, double imag1, double real2, double imag2) {
        // Uses the squared modulus of the divisor, with no scaling. Example: (1+2i)/(3+4i) gives
        // denom 25, real (3+8)/25 = 0.44 and imag (6-4)/25 = 0.08. A zero divisor yields NaN or
        // Infinity parts, not an exception. Parts much above 1e154 overflow the squares to
        // Infinity.
        double denom = real2 * real2 + imag2 * imag2;
        return new Complex((real1 * real2 + imag1 * imag2) / denom, (imag1 * real2 - real1
                        * imag2)
                        / denom);
    }

    /**
     * Calculates and returns the result from addition of this complex to another complex
     * 
     * @param complex
     *            the complex to be added
     * @return the complex result
     */
    public Complex add(Complex complex) {
        return add(_real, _imag, complex._real, complex._imag);
    }

    /**
     * Calculates and returns the result from addition of this complex to a real
     * 
     * @param real
     *            the real to be added
     * @return the complex result
     */
    public Complex add(double real) {
        return add(_real, _imag, real, 0.0);
    }

    /**
     * Calculates and returns the result from addition of this complex to a complex
     * 
     * @param real
     *            the real value to be added
     * @param imag
     *            the imaginary value to be added
     * @return the complex result
     */
    public Complex add(double real, double imag) {
        return add(_real, _imag, real, imag);
    }

    /**
     * Calculates and returns the result from subtraction of this complex to another complex
     * 
     * @param complex
     *            the complex to be subtracted
     * @return the complex result
     */
    public Complex subtract(Complex complex) {
        return sub(_real, _imag, complex._real, complex._imag);
    }

    /**
     * Calculates and returns the result from subtraction of a real to this complex
     * 
     * @param real
     *            the real to be subtracted
     * @return the complex result
     */
    public Complex subtract(double real) {
        return sub(_real, _imag, real, 0.0);
    }

    /**
     * Calculates and returns the result from subtraction of a complex to this complex
     * 
     * @param real
     *            the real value to be subtracted
     * @param imag
     *            the imaginary value to be subtracted
     * @return the complex result
     */
    public Complex subtract(double real, double imag) {
        return sub(_real, _imag, real, imag);
    }

    /**
     * Calculates and returns the result from multiplication of this complex to another complex
     * 
     * @param complex
     *            the complex to be multiplied
     * @return the complex result
     */
    public Complex multiply(Complex complex) {
        return mul(_real, _imag, complex._real, complex._imag);
    }

    /**
     * Calculates and returns the result from multiplication of a real to this complex
     * 
     * @param real
     *            the real to multiply
     * @return the complex result
     */
    public Complex multiply(double real) {
        return mul(_real, _imag, real, 0.0);
    }

    /**
     * Calculates and returns the complex result from multiplication of a complex to this complex
     * 
     * @param real
     *            the real value to multiply
     * @param imag
     *            the imaginary value to multiply
     * @return the complex result
     */
    public Complex multiply(double real, double imag) {
        return mul(_real, _imag, real, imag);
    }

    /**
     * Calculates and returns the result from division of this complex by another complex
     * 
     * @param complex
     *            the complex to be divided by
     * @return the complex result
     */
    public Complex divide(Complex complex) {
        return div(_real, _imag, complex._real, complex._imag);
    }

    /**
     * Calculates and returns the complex result from division of this complex by a real value
     * 
     * @param real
     *            the real value to divide by
     * @return the complex result
     */
    public Complex divide(double real) {
        return div(_real, _imag, real, 0.0);
    }

    /**
     * Calculates and returns the complex result from division of this complex by a complex
     * 
     * @param real
     *            the real value to divide by
     * @param imag
     *            the imaginary value to divide by
     * @return the complex result
     */
    public Complex divide(double real, double imag) {
        return div(_real, _imag, real, imag);
    }

    /**
     * Calculates and returns the length of the complex (sqrt(real*real+imag*imag)).
     * 
     * @return the length of the complex
     */
    public double abs() {
        // Plain sqrt of the sum of squares: 3+4i gives 5. Parts above about 1e154 overflow to
        // Infinity.
        return Math.sqrt(_real * _real + _imag * _imag);
    }

    /**
     * Returns the angle of the complex in radians as the arctan of the imaginary and real parts
     * (atan(imag/real)).
     * 
     * @return the angle of the complex
     */
    public double argument() {
        // atan2 copes with a zero real part and returns a value in the range -pi to pi. For
        // example, -1+0i gives pi and 0-1i gives -pi/2.
        return Math.atan2(_imag, _real);
    }

    /**
     * Returns the angle in radiands as the arctan of the imaginary and real parts (atan(imag/real)).
     * 
     * @return the angle
     */
    public double arg() {
        return argument();
    }

    /**
     * Returns the conjugate of the complex (real, -imag).
     * 
     * @return the conjugate
     */
    public Complex conjugate() {
        return new Complex(_real, -_imag);
    }

    /**
     * Negates (invert its sign) the complex value
     * 
     * @return the negated complex
     */
    public Complex negate() {
        return new Complex(-_real, -_imag);
    }

    /**
     * Calculates the logarithm of this complex. This is identical to:<br>
     * log(this) = log(len) + i * arg,<br>
     * where if arg &gt; pi is arg -= 2pi.
     * 
     * @return the logarithm of the complex
     */
    public Complex log() {
        // log(-1+0i) = 0 + pi*i. Zero has abs 0, so the result is -Infinity + 0i.
        double length = abs();
        double arg = argument();
        if (arg > Math.PI) {
            arg -= Math.PI * 2;
        }
        return new Complex(Math.log(length), arg);
    }

    /**
     * Calculates the complex power of this complex. This is identical to:<br>
     * exp(this) = exp(real) * cos(imag) + i * exp(real) * sin(imag).
     * 
     * @return the complex power of the complex
     */
    public Complex exp() {
        // exp(0 + pi*i) gives roughly -1 plus a tiny imaginary part of about 1.2e-16 from rounding
        // in sin.
        double earg = Math.exp(_real);
        return new Complex(earg * (Math.cos(_imag)), earg * (Math.sin(_imag)));
    }

    /**
     * Returns the square root of the complex.
     * 
     * @return the square root.
     */
    public Complex sqrt() {
        // Example: 3+4i gives m = 5, real sqrt(8/2) = 2 and imag sqrt(2/2) = 1, so the result is
        // 2+1i. The imaginary part takes the sign of this one's, so 3-4i gives 2-1i.
        double m = Math.sqrt(_real * _real + _imag * _imag);
        return new Complex(Math.sqrt((m + _real) / 2), Math.copySign(Math.sqrt((m - _real) / 2), _imag));
    }

    /**
     * Returns true if two complex numbers are equal, if the real and imaginary parts are identical.
     * 
     * @param obj
     *            the object to compare against
     * @return true if equals, false otherwise
     */
    @Override
    public boolean equals(Object obj) {
        // Compares bit patterns rather than using ==. NaN therefore equals NaN, and 0.0 differs
        // from -0.0, which matches hashCode. The Jython __eq__ and __ne__ for PyComplex use == and
        // so disagree with this on those values.
        if (obj instanceof Complex) {
            Complex complex = (Complex) obj;
            return Double.doubleToLongBits(complex._real) == Double.doubleToLongBits(_real)
                    && Double.doubleToLongBits(complex._imag) == Double.doubleToLongBits(_imag);
        }
        return false;
    }

    /**
     * Returns a hash code for the Complex.
     * 
     * @return the hash code
     */
    @Override
    public int hashCode() {
        // Multiplication binds tighter than ^, so the imaginary bits are multiplied by 31 first.
        // Equal instances have identical bit patterns and therefore equal hashes.
        long bits = Double.doubleToLongBits(_real) ^ HASH_MULT * Double.doubleToLongBits(_imag);
        return (((int) bits) ^ ((int) (bits >> HASH_SHIFT)));
    }

    /**
     * Returns the string representation of the complex
     * 
     * @return the complex string
     */
    @Override
    public String toString() {
        return MutableComplex.write(new StringBuilder(), _real, _imag).toString();
    }

    /**
     * Building blocks for FP_REGEX. Each one adds capturing groups, which feeds into the group
     * numbers below.
     */
    static final String DIGITS = "(\\p{Digit}+)";
    static final String HEX_DIGITS = "(\\p{XDigit}+)";
    static final String EXP = "[eE][+-]?" + DIGITS;
    /**
     * Accepts optional surrounding control and space characters, a sign, NaN, Infinity, decimal
     * forms with an optional exponent, hexadecimal forms with a binary exponent and an optional
     * f/F/d/D suffix. It holds exactly 25 capturing groups.
     */
    static final String FP_REGEX =
        ("[\\x00-\\x20]*" + // Optional leading "whitespace"
                "[+-]?" + // Optional sign character
                "(NaN|" + // "NaN" string
        "Infinity|" + // "Infinity" string
        // A decimal floating-point string representing a finite positive
        // number without a leading sign has at most five basic pieces:
        // Digits . Digits ExponentPart FloatTypeSuffix
        //
        // Digits ._opt Digits_opt ExponentPart_opt FloatTypeSuffix_opt
         "(((" + DIGITS + "(\\.)?(" + DIGITS + "?)(" + EXP + ")?)|" +
        // . Digits ExponentPart_opt FloatTypeSuffix_opt
        "(\\.(" + DIGITS + ")(" + EXP + ")?)|" +
        // Hexadecimal strings
        "((" +
        // 0[xX] HexDigits ._opt BinaryExponent FloatTypeSuffix_opt
        "(0[xX]" + HEX_DIGITS + "(\\.)?)|" +
        // 0[xX] HexDigits_opt . HexDigits BinaryExponent FloatTypeSuffix_opt
        "(0[xX]" + HEX_DIGITS + "?(\\.)" + HEX_DIGITS + ")" +
        ")[pP][+-]?" + DIGITS + "))" + "[fFdD]?))" + "[\\x00-\\x20]*");// Optional trailing "whitespace"

    /**
     * Three alternatives, tried in order. The first is a plain real. The second is a number
     * directly followed by a lowercase j. The third is a parenthesised real part followed by a
     * signed imaginary part and j. Without the parentheses, '5+5j' does not match.
     */
    static final Pattern REGEX =
        Pattern.compile("(" + FP_REGEX + ")|" + // Real only
                "((" + FP_REGEX + ")j)" + // Imag only
                "|\\((" + FP_REGEX + ")(([+-]" + FP_REGEX + ")j)\\)"); // Full complex

    /**
     * Group numbers depend on FP_REGEX having exactly 25 groups. The real-only group is 1. The
     * imaginary-only group is 1 + 25 + 2 = 28. The real part is 2*25 + 4 = 54. The imaginary part
     * is 3*25 + 6 = 81, and it keeps its leading sign. Adding or removing any capturing group
     * shifts all of these.
     */
    static final int GRP_REAL_ONLY = 1;
    static final int GRP_IMAG_ONLY = 28;
    static final int GRP_REAL_PART = 54;
    static final int GRP_IMAG_PART = 81;

    /**
     * Parses a string into a complex number. Valid strings are an ordinary number, an imaginary number
     * or an imaginary number with real-part (i.e. '5', '5j' or '(5+5j)').
     * 
     * @param str
     *            the string
     * @return the complex number
     * @exception NumberFormatException
     *                if not a complex number
     */
    public static Complex valueOf(String str) throws NumberFormatException {
        // A null str fails with a NullPointerException from the matcher. matches() requires the
        // whole string to fit, so '5j trailing' is rejected.
        Matcher m = REGEX.matcher(str);
        if (!m.matches()) {
            throw new NumberFormatException("Not a complex number: '" + str + "'");
        }

        // Only one alternative can match, so the groups of the others are null. Testing for null
        // picks the form that was given.
        if (m.group(GRP_REAL_ONLY) != null) {
            return new Complex(Double.parseDouble(m.group(GRP_REAL_ONLY)), 0.0);
        }
        else if (m.group(GRP_IMAG_ONLY) != null) {
            return new Complex(0.0, Double.parseDouble(m.group(GRP_IMAG_ONLY)));
        }
        else {
            return new Complex(Double.parseDouble(m.group(GRP_REAL_PART)),
                    Double.parseDouble(m.group(GRP_IMAG_PART)));
        }
    }

    // --- Jython functions ---

    /**
     * Compares the PyObject with the instance and return true if they are equal
     * 
     * @param other
     *            the object to compare
     * @return true if equal
     */
    public Object __eq__(org.python.core.PyComplex other) {
        // Uses == on the parts, so NaN is never equal and 0.0 equals -0.0, unlike equals(). A null
        // argument fails with a NullPointerException.
        if (other.real == _real && other.imag == _imag) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * Compares the PyObject with the instance and return true if they are not equal
     * 
     * @param other
     *            the object to compare
     * @return true if not equal
     */
    public Object __ne__(org.python.core.PyComplex other) {
        if (other.real == _real && other.imag == _imag) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * Compares this object with another object, returns true if they are equal.
     * 
     * @param other
     *            the other Complex number
     * @return true if equal
     */
    public Object __eq__(Complex other) {
        if (this.equals(other)) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * Compares this object with another object, returns true if they are not equal.
     * 
     * @param other
     *            the other Complex number
     * @return true if not equal
     */
    public Object __ne__(Complex other) {
        if (this.equals(other)) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * Compares this object with another object, returns true if they are equal.
     * 
     * @param other
     *            the other ComplexData object
     * @return true if equal
     */
    public Object __eq__(ComplexData other) {
        // The ComplexData overloads hand the work to the array side, using the reflected method
        // where order matters. For example, __add__ calls other.__radd__(this), so this remains
        // the left operand.
        return other.__eq__(this);
    }

    /**
     * Compares this object with another object, returns true if they are not equal.
     * 
     * @param other
     *            the other ComplexData object
     * @return true if not equal
     */
    public Object __ne__(ComplexData other) {
        return other.__ne__(this);
    }

    /**
     * Returns a complex representation of 'this'
     * 
     * @return the complex object
     */
    public org.python.core.PyComplex __complex__() {
        return new org.python.core.PyComplex(_real, _imag);
    }

    /**
     * Performs negation on this Complex
     * 
     * @return the negation of the Complex
     */
    public Complex __neg__() {
        return negate();
    }

    /**
     * Adds 'this' Complex to the right operand other scalar other.
     * 
     * @param other
     *            the right operand
     * @return the result
     */
    public Object __add__(double other) {
        return add(_real, _imag, other, 0.0);
    }

    /**
     * Performs reverse add operation with right operand other scalar other.
     * 
     * @param other
     *            the right operand
     * @return the result
     */
    public Object __radd__(double other) {
        // Reflected forms put other first in the call. With subtraction and division the result is
        // other op this.
        return add(other, 0, _real, _imag);
    }

    /**
     * Adds 'this' Complex to the right operand other Complex
     * 
     * @param other
     *            the right operand
     * @return the result
     */
    public Object __add__(Complex other) {
        return add(_real, _imag, other._real, other._imag);
    }

    /**
     * Adds 'this' Complex to the right operand other Complex
     * 
     * @param other
     *            the right operand
     * @return the result
     */
    public Object __radd__(Complex other) {
        return add(other._real, other._imag, _real, _imag);
    }

    /**
     * Adds 'this' Complex to the right operand other Complex
     * 
     * @param other
     *            the right operand
     * @return the result
     */
    public Object __add__(org.python.core.PyComplex other) {
        return add(_real, _imag, other.real, other.imag);
    }

    /**
     * Adds 'this' Complex to the right operand other Complex
     * 
     * @param other
     *            the right operand
     * @return the result
     */
    public Object __radd__(org.python.core.PyComplex other) {
        return add(other.real, other.imag, _real, _imag);
    }

    /**
     * Adds 'this' Complex to the right operand other ComplexData
     * 
     * @param other
     *            the right operand
     * @return the result
     */
    public Object __add__(ComplexData other) {
        return other.__radd__(this);
    }

    /**
     * Adds 'this' Complex to the right (reversed) operand other ComplexData
     * 
     * @param other
     *            the right operand
     * @return the result
     */
    public Object __radd__(ComplexData other) {
        return other.__add__(this);
    }

    /**
     * Subtracts 'this' Complex with the right operand other scalar other.
     * 
     * @param other
     *            the right operand
     * @return the result
     */
    public Object __sub__(double other) {
        return sub(_real, _imag, other, 0.0);
    }

    /**
     * Performs reverse subtraction this object with the right operand other scalar other.
     * 
     * @param other
     *            the right operand
     * @return the result
     */
    public Object __rsub__(double other) {
        // Computes other - this, for example 5 - (1+2i) = 4-2i.
        return sub(other, 0, _real, _imag);
    }

    /**
     * Subtracts 'this' Complex with the right operand other Complex
     * 
     * @param other
     *            the right operand
     * @return the result
     */
    public Object __sub__(Complex other) {
        return sub(_real, _imag, other._real, other._imag);
    }

    /**
     * Subtracts 'this' Complex with the right operand other Complex
     * 
     * @param other
     *            the right operand
     * @return the result
     */
    public Object __rsub__(Complex other) {
        return sub(other._real, other._imag, _real, _imag);
    }

    /**
     * Subtracts 'this' Complex with the right operand other Complex
     * 
     * @param other
     *            the right operand
     * @return the result
     */
    public Object __sub__(org.python.core.PyComplex other) {
        return sub(_real, _imag, other.real, other.imag);
    }

    /**
     * Subtracts 'this' Complex with the right operand other Complex
     * 
     * @param other
     *            the right operand
     * @return the result
     */
    public Object __rsub__(org.python.core.PyComplex other) {
        return sub(other.real, other.imag, _real, _imag);
    }

    /**
     * Subtracts 'this' Complex with the right operand other ComplexData
     * 
     * @param other
     *            the right operand
     * @return the result
     */
    public Object __sub__(ComplexData other) {
        return other.__rsub__(this);
    }

    /**
     * Subtracts 'this' Complex with the right (reversed) operand other ComplexData
     * 
     * @param other
     *            the right operand
     * @return the result
     */
    public Object __rsub__(ComplexData other) {
        return other.__sub__(this);
    }

    /**
     * Multiplies 'this' Complex with the right operand other scalar other.
     * 
     * @param other
     *            the right operand
     * @return the result
     */
    public Object __mul__(double other) {
        return mul(_real, _imag, other, 0.0);
    }

    /**
     * Multiplies 'this' Complex with the right operand other scalar other.
     * 
     * @param other
     *            the right operand
     * @return the result
     */
    public Object __rmul__(double other) {
        return mul(other, 0, _real, _imag);
    }

    /**
     * Multiplies 'this' Complex with the right operand other Complex
     * 
     * @param other
     *            the right operand
     * @return the result
     */
    public Object __mul__(Complex other) {
        return mul(_real, _imag, other._real, other._imag);
    }

    /**
     * Multiplies 'this' Complex with the right operand other Complex
     * 
     * @param other
     *            the right operand
     * @return the result
     */
    public Object __rmul__(Complex other) {
        return mul(other._real, other._imag, _real, _imag);
    }

    /**
     * Multiplies 'this' Complex with the right operand other Complex
     * 
     * @param other
     *            the right operand
     * @return the result
     */
    public Object __mul__(org.python.core.PyComplex other) {
        return mul(_real, _imag, other.real, other.imag);
    }

    /**
     * Multiplies 'this' Complex with the right operand other Complex
     * 
     * @param other
     *            the right operand
     * @return the result
     */
    public Object __rmul__(org.python.core.PyComplex other) {
        return mul(other.real, other.imag, _real, _imag);
    }

    /**
     * Multiplies 'this' Complex with the right operand other ComplexData
     * 
     * @param other
     *            the right operand
     * @return the result
     */
    public Object __mul__(ComplexData other) {
        return other.__rmul__(this);
    }

    /**
     * Multiplies 'this' Complex with the right (reversed) operand other ComplexData
     * 
     * @param other
     *            the right operand
     * @return the result
     */
    public Object __rmul__(ComplexData other) {
        return other.__mul__(this);
    }

    /**
     * Divides 'this' Complex with the other scalar other.
     * 
     * @param other
     *            the right operand
     * @return the result
     */
    public Object __div__(double other) {
        return div(_real, _imag, other, 0.0);
    }

    /**
     * Performs reverse division this object divided by the right operand other scalar other.
     * 
     * @param other
     *            the right operand
     * @return the result
     */
    public Object __rdiv__(double other) {
        // Computes other / this. A zero this gives NaN or Infinity parts, not an exception.
        return div(other, 0, _real, _imag);
    }

    /**
     * Divides 'this' Complex with the other Complex
     * 
     * @param other
     *            the right operand
     * @return the result
     */
    public Object __div__(Complex other) {
        return div(_real, _imag, other._real, other._imag);
    }

    /**
     * Divides 'this' Complex with the other Complex
     * 
     * @param other
     *            the right operand
     * @return the result
     */
    public Object __rdiv__(Complex other) {
        return div(other._real, other._imag, _real, _imag);
    }

    /**
     * Divides 'this' Complex with the other Complex
     * 
     * @param other
     *            the right operand
     * @return the result
     */
    public Object __div__(org.python.core.PyComplex other) {
        return div(_real, _imag, other.real, other.imag);
    }

    /**
     * Divides 'this' Complex with the other Complex
     * 
     * @param other
     *            the right operand
     * @return the result
     */
    public Object __rdiv__(org.python.core.PyComplex other) {
        return div(other.real, other.imag, _real, _imag);
    }

    /**
     * Divides this Complex with the other ComplexData
     * 
     * @param other
     *            the right operand
     * @return the result
     */
    public Object __div__(ComplexData other) {
        return other.__rdiv__(this);
    }

    /**
     * Divides this Complex with the right (reversed) operand other ComplexData
     * 
     * @param other
     *            the right operand
     * @return the result
     */
    public Object __rdiv__(ComplexData other) {
        return other.__div__(this);
    }

    /**
     * Raises the number to others power
     * 
     * @param other
     *            other power
     * @return the result
     */
    public Object __pow__(double other) {
        // Uses the identity this^other = exp(other * log(this)). Example: (-1) ** 0.5 gives
        // log(-1) = pi*i, halved to pi/2*i. That exponentiates to about 6e-17 + 1i, so the real
        // part is not exactly zero.
        Complex log = log();
        return new Complex(other * log.getReal(), other * log.getImag()).exp();
    }

    /**
     * Raises the number to other power
     * 
     * @param other
     *            other power
     * @return the result
     */
    public Object __pow__(Complex other) {
        if (other.getImag() == 0) {
            return __pow__(other.getReal());
        }
        return other.multiply(log()).exp();
    }
    
    /**
     * Raises the number to other power
     * 
     * @param other
     *            other power
     * @return the result
     */
    public Object __pow__(org.python.core.PyComplex other) {
        return __pow__(new Complex(other));
    }

    /**
     * Performs (i.e. reversed) power operation with right operand other scalar other.
     * 
     * @param other
     *            the right operand
     * @return the result
     */
    public Object __rpow__(double other) {
        // Reflected power raises other to the power of this.
        return new Complex(other).__pow__(this);
    }

    /**
     * Performs (i.e. reversed) power operation with right operand other Complex.
     * 
     * @param other
     *            the right operand
     * @return the result
     */
    public Object __rpow__(Complex other) {
        return other.__pow__(this);
    }
    
    /**
     * Performs (i.e. reversed) power operation with right operand other PyComplex.
     * 
     * @param other
     *            the right operand
     * @return the result
     */
    public Object __rpow__(org.python.core.PyComplex other) {
        return new Complex(other).__pow__(this);
    }

    /**
     * Performs modulus operation on this Complex with scalar other
     * 
     * @param other
     *            the right operand
     * @return the result
     */
    public Object __mod__(double other) {
        // Both parts are multiplied by other, each is reduced by MoreMath.modulo against other
        // squared, and the result is scaled back by other / other squared. For other = 3, 5+1i
        // becomes 15+3i, reduced against 9 to 6+3i, and scaled back to 2+1i.
        Complex complex = multiply(other, 0.0);
        double denom = other * other;
        return new Complex(MoreMath.modulo(complex.getReal(), denom),
                MoreMath.modulo(complex.getImag(), denom)).multiply(other / denom);
    }

    /**
     * Performs modulus operation on this Complex with Complex other
     * 
     * @param other
     *            the right operand
     * @return the result
     */
    public Object __mod__(Complex other) {
        double real = other.getReal();
        double imag = other.getImag();
        // Multiplies by the conjugate of other, reduces each part against the squared modulus of
        // other, and multiplies the result by other over that modulus: other times the fractional
        // part of this / other. For other = 1+2i, that uses 1-2i and the denominator 5. When other
        // is zero the denominator is 0.
        Complex mod = multiply(real, -imag);
        double denom = real * real + imag * imag;
        return new Complex(MoreMath.modulo(mod.getReal(), denom), MoreMath.modulo(mod.getImag(), denom))
                .multiply(real, imag).divide(denom);
    }
    
    /**
     * Performs modulus operation on this Complex with PyComplex other
     * 
     * @param other
     *            the right operand
     * @return the result
     */
    public Object __mod__(org.python.core.PyComplex other) {
        return __mod__(new Complex(other));
    }

    /**
     * Performs reverse modulus on this Complex with scalar other
     * 
     * @param other
     *            the right operand
     * @return the result
     */
    public Object __rmod__(double other) {
        // Computes other % this, with the scalar promoted to other+0i first.
        return new Complex(other, 0.0).__mod__(this);
    }
    
    /**
     * Performs reverse modulus on this Complex with Complex other
     * 
     * @param other
     *            the right operand
     * @return the result
     */
    public Object __rmod__(Complex other) {
        return other.__mod__(this);
    }

    /**
     * Performs reverse modulus on this Complex with PyComplex other
     * 
     * @param other
     *            the right operand
     * @return the result
     */
    public Object __rmod__(org.python.core.PyComplex other) {
        return new Complex(other).__mod__(this);
    }
}
