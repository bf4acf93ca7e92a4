package alvolio.ia.numeric.toolbox.util;

import alvolio.ia.numeric.MutableComplex;

/**
 * Provides some more mathematical methods beyond those available in the
 * {@link java.lang.Math} class.   Methods to calculate integer powers for integer types, and modulo
 * calculations for all math types, in addition to hyperbolic trigonometric functions and complex
 * trigonometric functions are provided.
 *
 */
public final class MoreMath {

    private static final String ERR_NEGATIVE_EXP = "Exponent must be >= 0";
    private static final String ERR_ZERO_MODULO = "Modulus is zero";

    /**
     * Private constructor.
     */
    private MoreMath() {
    }

    /**
     * Complex sine.
     * @param mc Complex number
     * @return Complex sine
     */
    public static MutableComplex sin(MutableComplex mc) {
        double r = mc.getReal();
        double i = mc.getImag();
        // Uses sin(a+ib) = sin a cosh b + i cos a sinh b.
        return mc.set(Math.sin(r)*cosh(i), Math.cos(r)*sinh(i));
    }

    /**
     * Complex sine of a number stored in an array.
     * @param array complex number as {real, imag} in its first two elements
     * @return the same array holding the complex sine
     */
    public static double[] sin(double[] array) {
        double real = array[0];
        double imag = array[1];
        // Both parts are read before either slot is written, because the imaginary part still
        // needs the original real part. The array must hold at least two elements.
        array[0] = Math.sin(real)*cosh(imag);
        array[1] = Math.cos(real)*sinh(imag);
        return array;
    }

    /**
     * Hyperbolic sine.
     * @param d value
     * @return Hyperbolic sine
     */
    public static double sinh(double d) {
        // Math.exp overflows once |d| exceeds about 709.78, so the result becomes infinite.
        return (Math.exp(d)-Math.exp(-d))/2;
    }

    /**
     * Complex hyperbolic sine.
     * @param mc Complex number
     * @return Hyperbolic complex sine
     */
    public static MutableComplex sinh(MutableComplex mc) {
        double r = mc.getReal();
        double i = mc.getImag();
        return mc.set(sinh(r)*Math.cos(i), cosh(r)*Math.sin(i));
    }

    /**
     * Complex hyperbolic sine of a number stored in an array.
     * @param array complex number as {real, imag} in its first two elements
     * @return the same array holding the hyperbolic sine
     */
    public static double[] sinh(double[] array) {
        double real = array[0];
        double imag = array[1];
        array[0] = sinh(real)*Math.cos(imag);
        array[1] = cosh(real)*Math.sin(imag);
        return array;
    }

    /**
     * Hyperbolic arcsine.
     * @param d value
     * @return Hyperbolic arcsine.
     */
    public static double asinh(double d) {
        return Math.log(d+Math.sqrt(Math.pow(d,2)+1));
    }

    /**
     * Hyperbolic arccosine.
     * @param d value
     * @return Hyperbolic arccosine.
     */
    public static double acosh(double d) {
        // At d = 1 the result is 0. Below 1 the square root is NaN, and so is the result.
        return Math.log(d+Math.sqrt(Math.pow(d,2)-1));
    }

    /**
     * Hyperbolic arctangent.
     * @param d value
     * @return Hyperbolic arctangent.
     */
    public static double atanh(double d) {
        // d = 1 gives +Infinity and d = -1 gives -Infinity. For |d| > 1 the log argument is
        // negative, so the result is NaN.
        return Math.log((1+d)/(1-d))/2;
    }

    /**
     * Complex cosine.
     * @param mc Complex number
     * @return Complex cosine
     */
    public static MutableComplex cos(MutableComplex mc) {
        double r = mc.getReal();
        double i = mc.getImag();
        // Uses cos(a+ib) = cos a cosh b - i sin a sinh b.
        return mc.set(Math.cos(r)*cosh(i), -Math.sin(r)*sinh(i));
    }

    /**
     * Complex cosine of a number stored in an array.
     * @param array complex number as {real, imag} in its first two elements
     * @return the same array holding the cosine
     */
    public static double[] cos(double[] array) {
        double real = array[0];
        double imag = array[1];
        array[0] = Math.cos(real)*cosh(imag);
        array[1] = -Math.sin(real)*sinh(imag);
        return array;
    }

    /**
     * Hyperbolic cosine.
     * @param d value
     * @return Hyperbolic cosine.
     */
    public static double cosh(double d) {
        // Always at least 1 for finite d; becomes infinite once |d| exceeds about 709.78.
        return (Math.exp(d)+Math.exp(-d))/2;
    }

    /**
     * Complex hyperbolic cosine.
     * @param mc Complex number
     * @return Hyperbolic complex cosine
     */
    public static MutableComplex cosh(MutableComplex mc) {
        double r = mc.getReal();
        double i = mc.getImag();
        // Uses cosh(a+ib) = cosh a cos b + i sinh a sin b.
        return mc.set(cosh(r)*Math.cos(i), sinh(r)*Math.sin(i));
    }

    /**
     * Complex hyperbolic cosine of a number stored in an array.
     * @param array complex number as {real, imag} in its first two elements
     * @return the same array holding the hyperbolic cosine
     */
    public static double[] cosh(double[] array) {
        double real = array[0];
        double imag = array[1];
        array[0] = cosh(real)*Math.cos(imag);
        array[1] = sinh(real)*Math.sin(imag);
        return array;
    }

    /**
     * Complex tangent.
     * @param mc Complex number
     * @return Complex tangent
     */
    public static MutableComplex tan(MutableComplex mc) {
        double r = mc.getReal();
        double i = mc.getImag();
        double sinr = Math.sin(r)*cosh(i);
        double sini = Math.cos(r)*sinh(i);
        double cosr = Math.cos(r)*cosh(i);
        double cosi = -Math.sin(r)*sinh(i);

        // norm2 is the squared modulus of the denominator. If it is zero, the parts come out
        // infinite or NaN.
        double norm2 = cosr*cosr + cosi*cosi;

        double r1 = (sinr*cosr + sini*cosi)/norm2;
        double i1 = (sini*cosr - sinr*cosi)/norm2;

        return mc.set(r1, i1);
    }

    /**
     * Complex tangent of a number stored in an array.
     * @param array complex number as {real, imag} in its first two elements
     * @return the same array holding the tangent
     */
    public static double[] tan(double[] array) {
        // All four products are taken before the array is written, because both outputs need the
        // original parts.
        final double sinr = Math.sin(array[0])*cosh(array[1]);
        final double sini = Math.cos(array[0])*sinh(array[1]);
        final double cosr = Math.cos(array[0])*cosh(array[1]);
        final double cosi = -Math.sin(array[0])*sinh(array[1]);

        final double norm2 = cosr*cosr + cosi*cosi;

        array[0] = (sinr*cosr + sini*cosi)/norm2;
        array[1] = (sini*cosr - sinr*cosi)/norm2;
        return array;
    }

    /**
     * Hyperbolic tangent.
     * @param d value
     * @return Hyperbolic tangent
     */
    public static double tanh(double d) {
        // Once both sinh and cosh overflow, the quotient is NaN rather than ±1.
        return sinh(d)/cosh(d);
    }

    /**
     * Complex hyperbolic tangent.
     * @param mc Complex number
     * @return Hyperbolic complex tangent
     */
    public static MutableComplex tanh(MutableComplex mc) {
        double r = mc.getReal();
        double i = mc.getImag();
        double sinr = sinh(r)*Math.cos(i);
        double sini = cosh(r)*Math.sin(i);
        double cosr = cosh(r)*Math.cos(i);
        double cosi = sinh(r)*Math.sin(i);

        // Squared modulus of the denominator; a zero value gives infinite or NaN parts.
        double norm2 = cosr*cosr + cosi*cosi;

        double r1 = (sinr*cosr + sini*cosi)/norm2;
        double i1 = (sini*cosr - sinr*cosi)/norm2;

        return mc.set(r1, i1);
    }

    /**
     * Complex hyperbolic tangent of a number stored in an array.
     * @param array complex number as {real, imag} in its first two elements
     * @return the same array holding the hyperbolic tangent
     */
    public static double[] tanh(double[] array) {
        double sinr = sinh(array[0])*Math.cos(array[1]);
        double sini = cosh(array[0])*Math.sin(array[1]);
        double cosr = cosh(array[0])*Math.cos(array[1]);
        double cosi = sinh(array[0])*Math.sin(array[1]);

        double norm2 = cosr*cosr + cosi*cosi;

        array[0] = (sinr*cosr + sini*cosi)/norm2;
        array[1] = (sini*cosr - sinr*cosi)/norm2;
        return array;
    }

    /**
     * Integer power - USE THE IDENTICALLY-FUNCTIONING pow() INSTEAD.
     * See pow() method.
     * @param x base
     * @param n exponent
     * @return x raised to the n-th power.
     * @deprecated use the pow() method instead.
     */
    @Deprecated
    public static int ipow(final int x, final int n) {
        // Behaves exactly like pow, including 0^0 = 0 and wrapping on overflow.
        return pow(x, n);
    }

    /**
     * Integer power - USE THE IDENTICALLY-FUNCTIONING pow() INSTEAD.
     * See pow() method.
     * @param x base
     * @param n exponent
     * @return x raised to the n-th power.
     * @deprecated use the pow() method instead.
     */
    @Deprecated
    public static long ipow(final long x, final long n) {
        return pow(x, n);
    }

    // Methods: pow and modulo
    ///////////////////////////////////////////////////////////////////////////////
    // for byte data types
    ///////////////////////////////////////////////////////////////////////////////
    /**
     * Power method for signed byte.
     * @param x base
     * @param n exponent
     * @return x raised to the n-th power.
     */
    public static byte pow(byte x, byte n) {
        if (x == 0) return 0; // 0^0 also returns 0 here (and 0^big = 0).
        // This check comes after the zero-base test, so pow(0, -1) returns 0 instead of throwing.
        if (n < 0) {
            throw new IllegalArgumentException("When raising to power: '" + n + "'. " + ERR_NEGATIVE_EXP);
        }
        if (n == 0) return 1;
        // Square-and-multiply: each set bit of n, read from low to high, multiplies in x raised to
        // that bit's weight. For x = 3 and n = 5 (binary 101), ret is 3, mul becomes 9 then 81,
        // and ret is 243, which the compound *= narrows to -13 for a byte.
        byte pow = n;
        byte mul = x;
        byte ret = 1;
        while (pow > 0) {
            if ((pow & 1) == 1) { // Test if odd
                ret *= mul;
            }
            pow = (byte) (pow >> 1); // Bitwise divide by 2 (keeping type of pow)
            // On the final pass mul can overflow, but it is not read again.
            mul *= mul; // square
        }
        return ret;
    }

    ///////////////////////////////////////////////////////////////////////////////
    // for short data types
    ///////////////////////////////////////////////////////////////////////////////
    /**
     * Power method for signed short.
     * @param x base
     * @param n exponent
     * @return x raised to the n-th power.
     */
    public static short pow(short x, short n) {
        if (x == 0) return 0; // 0^0 also returns 0 here (and 0^big = 0).
        if (n < 0) {
            throw new IllegalArgumentException(ERR_NEGATIVE_EXP);
        }
        if (n == 0) return 1;
        // Same scheme as the byte version. Compound *= narrows each product to short, so overflow
        // wraps.
        short pow = n;
        short mul = x;
        short ret = 1;
        while (pow > 0) {
            if ((pow & 1) == 1) { // Test if odd
                ret *= mul;
            }
            pow = (short) (pow >> 1); // Bitwise divide by 2 (keeping type of pow)
            mul *= mul; // square
        }
        return ret;
    }

    ///////////////////////////////////////////////////////////////////////////////
    // for int data types
    ///////////////////////////////////////////////////////////////////////////////
    /**
     * Power method for signed int.
     * @param x base
     * @param n exponent
     * @return x raised to the n-th power.
     */
    public static int pow(final int x, final int n) {
        if (x == 0) return 0; // 0^0 also returns 0 here (and 0^big = 0).
        // This check runs after the zero-base test, so a zero base with a negative exponent
        // returns 0 rather than throwing.
        if (n < 0) {
            throw new IllegalArgumentException(ERR_NEGATIVE_EXP);
        }
        if (n == 0) return 1;
        // Products wrap silently on overflow. pow(2, 31) multiplies 2^15 by 2^16 and returns
        // Integer.MIN_VALUE.
        int pow = n;
        int mul = x;
        int ret = 1;
        while (pow > 0) {
            if ((pow & 1) == 1) { // Test if odd
                ret *= mul;
            }
            pow >>= 1; // Bitwise divide by 2 (keeping type of pow)
            mul *= mul; // square
        }
        return ret;
    }

    ///////////////////////////////////////////////////////////////////////////////
    // for long data types
    ///////////////////////////////////////////////////////////////////////////////
    /**
     * Power method for signed long
     * @param x base
     * @param n exponent
     * @return x raised to the n-th power.
     */
    public static long pow(final long x, final long n) {
        if (x == 0) return 0; // 0^0 also returns 0 here (and 0^big = 0).
        if (n < 0) {
            throw new IllegalArgumentException(ERR_NEGATIVE_EXP);
        }
        if (n == 0L) return 1L;
        // Same scheme in long arithmetic; pow(2L, 63L) wraps to Long.MIN_VALUE.
        long pow = n;
        long mul = x;
        long ret = 1L;
        while (pow > 0) {
            if ((pow & 1) == 1L) { // Test if odd
                ret *= mul;
            }
            pow >>= 1; // Bitwise divide by 2 (keeping type of pow)
            mul *= mul; // square
        }
        return ret;
    }

    ///////////////////////////////////////////////////////////////////////////////
    // for float data types
    ///////////////////////////////////////////////////////////////////////////////
    /**
     * Power method for float.
     * @param x base
     * @param n exponent
     * @return x raised to the n-th power.
     */
    public static float pow(final float x, final float n) {
        // Computed in double and then narrowed, so results above Float.MAX_VALUE become infinity.
        return (float) Math.pow(x, n);
    }

    ///////////////////////////////////////////////////////////////////////////////
    // for double data types
    ///////////////////////////////////////////////////////////////////////////////
    /**
     * Power method for double.
     * @param x base
     * @param n exponent
     * @return x raised to the n-th power.
     */
    public static double pow(final double x, final double n) {
        return Math.pow(x, n);
    }

    /**
     *  Numerical remainder not always consistent with mathematical modulo.
     *
     *  @param x  a number
     *  @param y  another number
     *  @return the value of {@code x} modulo {@code y}.
     */
    public static double modulo(final double x, final double y) {
        if (y == 0.) {
            throw new IllegalArgumentException(ERR_ZERO_MODULO);
        }
        // IEEEremainder rounds x/y to the nearest integer, so z can come out with either sign.
        // modulo(5, 3) first gives 5 - 2*3 = -1.
        double z = Math.IEEEremainder(x, y);
        // Adding y gives z the sign of y: -1 + 3 = 2. An infinite x or a NaN argument gives NaN.
        if (z * y < 0.) {
            z += y;
        }
        return z;
    }

    /**
     * Numerical remainder not always consistent with mathematical modulo.
     *
     * @param x  a number
     * @param y  another number
     * @return the value of {@code x} modulo {@code y}.
     */
    public static float modulo(final float x, final float y) {
        return (float) modulo((double) x, (double) y);
    }

    /**
     * Integer reimplementation of modulo which is consistent with mathematical modulo.
     * @param x a number
     * @param y the modulus
     * @return the value of {@code x} modulo {@code y}.
     */
    public static int modulo(final int x, final int y) {
        if (y == 0) {
            throw new IllegalArgumentException(ERR_ZERO_MODULO);
        }
        // This is Java's truncating remainder, which takes the sign of x. The fix-up moves a
        // result with the wrong sign into the range of y. modulo(-7, 3) gives -1, then 2;
        // modulo(7, -3) gives 1, then -2. Integer.MIN_VALUE with y = -1 does not throw: the
        // division wraps and z comes out as 0.
        int z = x - (x / y) * y;
        if ((z < 0 && y >= 0) || (z > 0 && y < 0)) {
            z += y;
        }
        return z;
    }

    /**
     * Long reimplementation of modulo which is consistent with mathematical modulo.
     * @param a a number
     * @param b the modulus
     * @return the value of {@code a} modulo {@code b}.
     */
    public static long modulo(final long a, final long b) {
        if (b == 0L) {
            throw new IllegalArgumentException(ERR_ZERO_MODULO);
        }
        // Same sign correction as the int version, in long arithmetic.
        long c = a - (a / b) * b;
        if ((c < 0 && b >= 0) || (c > 0 && b < 0)) {
            c += b;
        }
        return c;
    }

    ///////////////////////////////////////////////////////////////////////////////
    // for short data types
    ///////////////////////////////////////////////////////////////////////////////
    /**
     * Short reimplementation of modulo which is consistent with mathematical modulo.
     * @param x a number
     * @param y the modulus
     * @return the value of {@code x} modulo {@code y}.
     */
    public static short modulo(final short x, final short y) {
        if (y == 0) {
            throw new IllegalArgumentException(ERR_ZERO_MODULO);
        }
        // The arithmetic is done in int and then narrowed. The remainder is smaller in magnitude
        // than y, and so is z + y, since the two have opposite signs, so the casts lose nothing.
        short z = (short) (x - (x / y) * y);
        if ((z < 0 && y >= 0) || (z > 0 && y < 0)) {
            z += y;
        }
        return z;
    }

    ///////////////////////////////////////////////////////////////////////////////
    // for byte data types
    ///////////////////////////////////////////////////////////////////////////////
    /**
     * Byte reimplementation of modulo which is consistent with mathematical modulo.
     * @param x a number
     * @param y the modulus
     * @return the value of {@code x} modulo {@code y}.
     */
    public static byte modulo(final byte x, final byte y) {
        if (y == 0) {
            throw new IllegalArgumentException(ERR_ZERO_MODULO);
        }
        // Same as the short version: both the remainder and the corrected value fit in a byte.
        byte z = (byte) (x - (x / y) * y);
        if ((z < 0 && y >= 0) || (z > 0 && y < 0)) {
            z += y;
        }
        return z;
    }

    ///////////////////////////////////////////////////////////////////////////////
    // median uses selection rather than a full sort
    ///////////////////////////////////////////////////////////////////////////////
    /**
     * Calculates the median of array of byte.   In case of an even number of data entries,
     * the {@code double} average of the two central elements is returned.
     *
     * @param bs a {@code byte[]}
     * @return median of input {@code byte[]}
     */
    public static double median(final byte[] bs) {
        return MoreMath.median(bs, true);
    }
    /**
     * Calculates the median of array of byte.   If there is an even number of elements and
     * {@code strict} is {@code true}, the {@code double} average of the two central elements
     * is calculated, otherwise the element just below the middle is taken.
     *
     * @param bs  a {@code byte[]}
     * @param strict controls behaviour in the case of even number of elements, as described above.
     * @return median of input {@code byte[]}
     */
    public static double median(final byte[] bs, final boolean strict) {
        // Each select call gets its own clone, so the caller's array keeps its order; the even
        // case makes two copies. An empty array throws ArrayIndexOutOfBoundsException, at index -1
        // when strict and index 0 otherwise. A null array throws NullPointerException. For {4, 1,
        // 3, 2}, strict averages ranks 1 and 2 to 2.5, and non-strict returns 2.
        final int n = bs.length;
        if (n %2 == 1 || !strict) {
            return select(bs.clone(), (n-1)/2); // middle (of an odd number, or the one just below middle if even)
        } else {
            // The two bytes are added as int, so 127 + 127 is 254 and the result is 127.0, with no
            // wraparound.
            return (select(bs.clone(), (n / 2) - 1) + select(bs.clone(), n/2))/2.; // halfway mean of the two central
        }
    }

    /**
     * Calculates the median of array of short.   In case of an even number of data entries,
     * the {@code double} average of the two central elements is returned.
     *
     * @param shorts a {@code short[]}
     * @return median of input {@code short[]}.
     */
    public static double median(final short[] shorts) {
        return MoreMath.median(shorts, true);
    }
    /**
     * Calculates the median of array of short.   If there is an even number of elements and
     * {@code strict} is {@code true}, the {@code double} average of the two central elements
     * is calculated, otherwise the element just below the middle is taken.
     *
     * @param shorts  a {@code short[]}
     * @param strict controls behaviour in the case of even number of elements, as described above.
     * @return median of input {@code short[]}
     */
    public static double median(final short[] shorts, final boolean strict) {
        final int n = shorts.length;
        if (n %2 == 1 || !strict) {
            return select(shorts.clone(), (n-1)/2); // middle (of an odd number, or the one just below middle if even)
        } else {
            return (select(shorts.clone(), (n / 2) - 1) + select(shorts.clone(), n/2))/2.; // halfway mean of the two central
        }
    }

    /**
     * Calculates the median of array of int.   In case of an even number of data entries,
     * the {@code double} average of the two central elements is returned.
     *
     * @param ints a {@code int[]}
     * @return median of input {@code int[]}.
     */
    public static double median(final int[] ints) {
        return MoreMath.median(ints, true);
    }
    /**
     * Calculates the median of array of int.   If there is an even number of elements and
     * {@code strict} is {@code true}, the {@code double} average of the two central elements
     * is calculated, otherwise the element just below the middle is taken.
     *
     * @param ints  a {@code int[]}
     * @param strict controls behaviour in the case of even number of elements, as described above.
     * @return median of input {@code int[]}
     */
    public static double median(final int[] ints, final boolean strict) {
        final int n = ints.length;
        if (n %2 == 1 || !strict) {
            return select(ints.clone(), (n-1)/2); // middle (of an odd number, or the one just below middle if even)
        } else {
            return ((long) select(ints.clone(), (n / 2) - 1) + select(ints.clone(), n/2))/2.; // halfway mean of the two central
        }
    }

    /**
     * Calculates the median of array of long.   In case of an even number of data entries,
     * the {@code double} average of the two central elements is returned.
     *
     * @param longs a {@code long[]}
     * @return median of input {@code long[]}
     */
    public static double median(final long[] longs) {
        return MoreMath.median(longs, true);
    }
    /**
     * Calculates the median of array of long.   If there is an even number of elements and
     * {@code strict} is {@code true}, the {@code double} average of the two central elements
     * is calculated, otherwise the element just below the middle is taken.
     *
     * @param longs  a {@code long[]}
     * @param strict controls behaviour in the case of even number of elements, as described above.
     * @return median of input {@code long[]}
     */
    public static double median(final long[] longs, final boolean strict) {
        final int n = longs.length;
        if (n %2 == 1 || !strict) {
            return select(longs.clone(), (n-1)/2); // middle (of an odd number, or the one just below middle if even)
        } else {
            return ((double) select(longs.clone(), (n / 2) - 1) + select(longs.clone(), n/2))/2.; // halfway mean of the two central
        }
    }

    /**
     * Calculates the median of array of float.   In case of an even number of data entries,
     * the average of the two central elements is returned.
     *
     * @param floats a {@code float[]}
     * @return median of input {@code float[]}
     */
    public static double median(final float[] floats) {
        return MoreMath.median(floats, true);
    }
    /**
     * Calculates the median of array of float.   If there is an even number of elements and
     * {@code strict} is {@code true}, the average of the two central elements
     * is calculated, otherwise the element just below the middle is taken.
     *
     * @param floats  a {@code float[]}
     * @param strict controls behaviour in the case of even number of elements, as described above.
     * @return median of input {@code float[]}
     */
    public static double median(final float[] floats, final boolean strict) {
        // The sum and the halving are done in float, then widened to double.
        final int n = floats.length;
        if (n %2 == 1 || !strict) {
            return select(floats.clone(), (n-1)/2); // middle (of an odd number, or the one just below middle if even)
        } else {
            return (select(floats.clone(), (n / 2) - 1) + select(floats.clone(), n/2))/2.f; // halfway mean of the two central
        }
    }

    /**
     * Calculates the median of array of double.   In case of an even number of data entries,
     * the average of the two central elements is returned.
     *
     * @param doubles a {@code double[]}
     * @return median of input {@code double[]}
     */
    public static double median(final double[] doubles) {
        return MoreMath.median(doubles, true);
    }
    /**
     * Calculates the median of array of double.   If there is an even number of elements and
     * {@code strict} is {@code true}, the average of the two central elements
     * is calculated, otherwise the element just below the middle is taken.
     *
     * @param doubles  a {@code double[]}
     * @param strict controls behaviour in the case of even number of elements, as described above.
     * @return median of input {@code double[]}
     */
    public static double median(final double[] doubles, final boolean strict) {
        final int n = doubles.length;
        if (n %2 == 1 || !strict) {
            return select(doubles.clone(), (n-1)/2); // middle (of an odd number, or the one just below middle if even)
        } else {
            return (select(doubles.clone(), (n / 2) - 1) + select(doubles.clone(), n/2))/2.; // halfway mean of the two central
        }
    }

    /*
     * The select methods partition the array around the value at index k, narrowing
     * the range [l, ir] until the k-th smallest element is in place. The array is reordered.
     */

    /**
     * Utility method to locate the k-th smallest element of a {@code byte[]}.
     * @param values array of bytes
     * @param k index
     * @return k-th smallest byte
     */
    private static byte select(final byte[] values, int k) {
        // Partitions around the current value at index k and keeps only the side holding k. The
        // inner scans stop at the pivot value or at an element swapped past it, so they need no
        // bounds checks. k must be a valid index.
        int l = 0;
        int ir = values.length - 1;
        while (l < ir) {
            final byte pivot = values[k];
            int i = l;
            int j = ir;
            do {
                while (values[i] < pivot) i++;
                while (pivot < values[j]) j--;
                if (i <= j) {
                    final byte temp = values[i]; values[i] = values[j]; values[j] = temp;
                    i++;
                    j--;
                }
            } while (i <= j);
            // If j < k, the k-th element lies right of the split; if k < i, it lies left. When
            // both hold, it sits between j and i and equals the pivot, and l > ir ends the loop.
            if (j < k) l = i;
            if (k < i) ir = j;
        }
        // On return values is reordered: nothing before k is larger and nothing after k is smaller.
        return values[k];
    }
    /**
     * Utility method to locate the k-th smallest element of a {@code short[]}.
     * @param values array of shorts
     * @param k index
     * @return k-th smallest short
     */
    private static short select(final short[] values, int k) {
        int l = 0;
        int ir = values.length - 1;
        while (l < ir) {
            final short pivot = values[k];
            int i = l;
            int j = ir;
            do {
                while (values[i] < pivot) i++;
                while (pivot < values[j]) j--;
                if (i <= j) {
                    final short temp = values[i]; values[i] = values[j]; values[j] = temp;
                    i++;
                    j--;
                }
            } while (i <= j);
            if (j < k) l = i;
            if (k < i) ir = j;
        }
        return values[k];
    }
    /**
     * Utility method to locate the k-th smallest element of a {@code int[]}.
     * @param values array of integers
     * @param k index
     * @return k-th smallest int
     */
    private static int select(final int[] values, int k) {
        int l = 0;
        int ir = values.length - 1;
        while (l < ir) {
            final int pivot = values[k];
            int i = l;
            int j = ir;
            do {
                while (values[i] < pivot) i++;
                while (pivot < values[j]) j--;
                if (i <= j) {
                    final int temp = values[i]; values[i] = values[j]; values[j] = temp;
                    i++;
                    j--;
                }
            } while (i <= j);
            if (j < k) l = i;
            if (k < i) ir = j;
        }
        return values[k];
    }
    /**
     * Utility method to locate the k-th smallest element of a {@code long[]}.
     * @param values array of longs
     * @param k index
     * @return k-th smallest long
     */
    private static long select(final long[] values, int k) {
        int l = 0;
        int ir = values.length - 1;
        while (l < ir) {
            final long pivot = values[k];
            int i = l;
            int j = ir;
            do {
                while (values[i] < pivot) i++;
                while (pivot < values[j]) j--;
                if (i <= j) {
                    final long temp = values[i]; values[i] = values[j]; values[j] = temp;
                    i++;
                    j--;
                }
            } while (i <= j);
            if (j < k) l = i;
            if (k < i) ir = j;
        }
        return values[k];
    }
    /**
     * Utility method to locate the k-th smallest element of a {@code float[]}.
     * @param values array of floats
     * @param k index
     * @return k-th smallest float
     */
    private static float select(final float[] values, int k) {
        int l = 0;
        int ir = values.length - 1;
        while (l < ir) {
            final float pivot = values[k];
            int i = l;
            int j = ir;
            do {
                while (values[i] < pivot) i++;
                while (pivot < values[j]) j--;
                if (i <= j) {
                    final float temp = values[i]; values[i] = values[j]; values[j] = temp;
                    i++;
                    j--;
                }
            } while (i <= j);
            if (j < k) l = i;
            if (k < i) ir = j;
        }
        return values[k];
    }
    /**
     * Utility method to locate the k-th smallest element of a {@code double[]}.
     * @param values array of doubles
     * @param k index
     * @return k-th smallest double
     */
    private static double select(final double[] values, int k) {
        int l = 0;
        int ir = values.length - 1;
        while (l < ir) {
            final double pivot = values[k];
            int i = l;
            int j = ir;
            do {
                while (values[i] < pivot) i++;
                while (pivot < values[j]) j--;
                if (i <= j) {
                    final double temp = values[i]; values[i] = values[j]; values[j] = temp;
                    i++;
                    j--;
                }
            } while (i <= j);
            if (j < k) l = i;
            if (k < i) ir = j;
        }
        return values[k];
    }

}
