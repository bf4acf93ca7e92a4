/*
 * Computes the root mean square of byte, short, int, long, float, double and complex arrays of one
 * to five dimensions, as a reference value for tests. Each calc overload reads the element count
 * from getSize, returns 0 when it is zero, and otherwise adds the squares in a double, divides by
 * the count and takes the square root. Complex overloads first turn the array into per-element
 * magnitudes with modulus and then square those. Each of overload only boxes the matching complex
 * calc result as a Double. The class declares no instance fields, and its only instance is the
 * static FUNCTION built by the private constructor.
 */
package alvolio.ia.numeric.test.auxiliary;

import alvolio.ia.numeric.Byte1d;
import alvolio.ia.numeric.Byte2d;
import alvolio.ia.numeric.Byte3d;
import alvolio.ia.numeric.Byte4d;
import alvolio.ia.numeric.Byte5d;
import alvolio.ia.numeric.Complex1d;
import alvolio.ia.numeric.Complex2d;
import alvolio.ia.numeric.Complex3d;
import alvolio.ia.numeric.Complex4d;
import alvolio.ia.numeric.Complex5d;
import alvolio.ia.numeric.Double1d;
import alvolio.ia.numeric.Double2d;
import alvolio.ia.numeric.Double3d;
import alvolio.ia.numeric.Double4d;
import alvolio.ia.numeric.Double5d;
import alvolio.ia.numeric.Float1d;
import alvolio.ia.numeric.Float2d;
import alvolio.ia.numeric.Float3d;
import alvolio.ia.numeric.Float4d;
import alvolio.ia.numeric.Float5d;
import alvolio.ia.numeric.Int1d;
import alvolio.ia.numeric.Int2d;
import alvolio.ia.numeric.Int3d;
import alvolio.ia.numeric.Int4d;
import alvolio.ia.numeric.Int5d;
import alvolio.ia.numeric.Long1d;
import alvolio.ia.numeric.Long2d;
import alvolio.ia.numeric.Long3d;
import alvolio.ia.numeric.Long4d;
import alvolio.ia.numeric.Long5d;
import alvolio.ia.numeric.Short1d;
import alvolio.ia.numeric.Short2d;
import alvolio.ia.numeric.Short3d;
import alvolio.ia.numeric.Short4d;
import alvolio.ia.numeric.Short5d;
import alvolio.ia.numeric.toolbox.AbstractArrayToDouble;

/**
 * Auxiliary test function that implements the root mean square
 * function for testing purposes. The class provides functionality
 * for all numeric types.
 */
public final class RmsTest extends AbstractArrayToDouble {

    
    /**
     * Default instance of RmsTest.
     */
    public static final RmsTest FUNCTION = new RmsTest();


    /**
     * Default Constructor, do not use.
     */
    private RmsTest() {
    }

    /**
     * 1 dimensional method of calc for byteality.
     */
    public double calc(final Byte1d x) {
        // n is both the divisor and the loop bound, so the mean covers every element that getSize
        // reports.
        int n = x.getSize();
        // An empty array returns 0 instead of dividing 0.0 by 0, which in double arithmetic would
        // give NaN. The same guard opens every calc overload below.
        if (n == 0) return 0;
        // The running total is a double, so the sum of many squares is not limited by the int
        // range even when each product is formed in int.
        double sum = 0;
        for (int i = 0; i < n; i++) {
            // Both bytes are promoted to int before multiplying. The largest square, (-128) *
            // (-128) = 16384, fits easily, so no cast is needed. Squaring also drops the sign:
            // [-2, 2, -2, 2] gives sum 16, mean 4 and result 2.
            sum += x.get(i) * x.get(i);
        }
        // For example, the elements [3, 4] give sum 25, mean 12.5 and result sqrt(12.5) ≈ 3.536.
        return Math.sqrt(sum / n);
    }

    /**
     * 1 dimensional method of calc for shortality.
     */
    public double calc(final Short1d x) {
        int n = x.getSize();
        if (n == 0) return 0;
        double sum = 0;
        for (int i = 0; i < n; i++) {
            // Shorts are also promoted to int. The largest square, (-32768) * (-32768) =
            // 1073741824, is below Integer.MAX_VALUE = 2147483647, so the int product is exact
            // before it is widened into sum.
            sum += x.get(i) * x.get(i);
        }
        return Math.sqrt(sum / n);
    }

    /**
     * 1 dimensional method of calc for intality.
     */
    public double calc(final Int1d x) {
        int n = x.getSize();
        if (n == 0) return 0;
        double sum = 0;
        for (int i = 0; i < n; i++) {
            // The cast makes the multiplication happen in double. An int product would overflow:
            // 50000 * 50000 = 2500000000 exceeds Integer.MAX_VALUE and would wrap to a negative
            // number, corrupting the result without any error.
            sum += (double) x.get(i) * x.get(i);
        }
        return Math.sqrt(sum / n);
    }

    /**
     * 1 dimensional method of calc for longality.
     */
    public double calc(final Long1d x) {
        int n = x.getSize();
        if (n == 0) return 0;
        double sum = 0;
        for (int i = 0; i < n; i++) {
            // Casting first avoids long overflow. For example, 4000000000 squared is 1.6e19, above
            // Long.MAX_VALUE ≈ 9.22e18. Longs with magnitude above 2^53 lose their low-order bits
            // in the conversion to double.
            sum += (double) x.get(i) * x.get(i);
        }
        return Math.sqrt(sum / n);
    }

    /**
     * 1 dimensional method of calc for floatality.
     */
    public double calc(final Float1d x) {
        int n = x.getSize();
        if (n == 0) return 0;
        double sum = 0;
        for (int i = 0; i < n; i++) {
            sum += x.get(i) * x.get(i);
        }
        // Dividing the double sum by the int n promotes n to double, so the mean is not truncated:
        // sum 5 over n = 2 gives 2.5, not 2.
        return Math.sqrt(sum / n);
    }

    /**
     * 1 dimensional method of calc for doublality.
     */
    public double calc(final Double1d x) {
        int n = x.getSize();
        if (n == 0) return 0;
        double sum = 0;
        for (int i = 0; i < n; i++) {
            // Squares of magnitudes above about 1.34e154 exceed the double range and become
            // Infinity, which makes the result Infinity. A NaN element makes the whole result NaN.
            sum += x.get(i) * x.get(i);
        }
        return Math.sqrt(sum / n);
    }

    /**
     * 1 dimensional method of calc for complexality.
     */
    public Number of(final Complex1d x) {
        // Only wraps the primitive result of calc in a Double for callers that expect a Number.
        // Any change to the complex computation belongs in calc, not here.
        return new Double(calc(x));
    }

    /**
     * 1 dimensional method of calc for complexality.
     */
    public double calc(final Complex1d x) {
        // The size check runs on the complex input before modulus is called, so an empty array
        // returns 0 without building a modulus array.
        int n = x.getSize();
        if (n == 0) return 0;
        // Each magnitude is sqrt(re*re + im*im), so squaring it below gives back re*re + im*im.
        // For example, 3+4i has modulus 5 and contributes 25.
        Double1d y = x.modulus();
        double sum = 0;
        for (int i = 0; i < n; i++) {
            // The mean is therefore taken over magnitudes. For example, [3+4i, 0] gives sum 25,
            // mean 12.5 and result ≈ 3.536, the same as the real array [5, 0].
            sum += y.get(i) * y.get(i);
        }
        return Math.sqrt(sum / n);
    }

    /**
     * 2 dimensional method of calc for byteality.
     */
    public double calc(final Byte2d x) {
        int n = x.getSize();
        if (n == 0) return 0;
        double sum = 0;
        // dimensions gives the extent of each axis. Index 0 drives the outer loop and index 1 the
        // inner loop, so cells are visited row by row.
        int[] dimensions = x.getDimensions();
        for (int i = 0; i < dimensions[0]; i++)
            for (int j = 0; j < dimensions[1]; j++) {
                // Each cell is read twice and squared in int. As with the one-dimensional byte
                // case, the product is at most 16384.
                sum += x.get(i, j) * x.get(i, j);
            }
        // The divisor is getSize, not the product of the loop bounds. For example, a 2 x 3 array
        // of all 2s gives sum 24, mean 4 and result 2.
        return Math.sqrt(sum / n);
    }

    /**
     * 2 dimensional method of calc for shortality.
     */
    public double calc(final Short2d x) {
        int n = x.getSize();
        if (n == 0) return 0;
        double sum = 0;
        int[] dimensions = x.getDimensions();
        for (int i = 0; i < dimensions[0]; i++)
            for (int j = 0; j < dimensions[1]; j++) {
                // The short square is formed in int and stays below Integer.MAX_VALUE, as in the
                // one-dimensional short overload.
                sum += x.get(i, j) * x.get(i, j);
            }
        return Math.sqrt(sum / n);
    }

    /**
     * 2 dimensional method of calc for intality.
     */
    public double calc(final Int2d x) {
        int n = x.getSize();
        if (n == 0) return 0;
        double sum = 0;
        int[] dimensions = x.getDimensions();
        for (int i = 0; i < dimensions[0]; i++)
            for (int j = 0; j < dimensions[1]; j++) {
                // The cast to double comes before the multiplication so that large int entries
                // cannot overflow when squared.
                sum += (double) x.get(i, j) * x.get(i, j);
            }
        return Math.sqrt(sum / n);
    }

    /**
     * 2 dimensional method of calc for longality.
     */
    public double calc(final Long2d x) {
        int n = x.getSize();
        if (n == 0) return 0;
        double sum = 0;
        int[] dimensions = x.getDimensions();
        for (int i = 0; i < dimensions[0]; i++)
            for (int j = 0; j < dimensions[1]; j++) {
                // The cast to double comes before the multiplication, so a long square never
                // overflows, but the conversion rounds values above 2^53.
                sum += (double) x.get(i, j) * x.get(i, j);
            }
        return Math.sqrt(sum / n);
    }

    /**
     * 2 dimensional method of calc for floatality.
     */
    public double calc(final Float2d x) {
        int n = x.getSize();
        if (n == 0) return 0;
        double sum = 0;
        int[] dimensions = x.getDimensions();
        for (int i = 0; i < dimensions[0]; i++)
            for (int j = 0; j < dimensions[1]; j++) {
                sum += x.get(i, j) * x.get(i, j);
            }
        return Math.sqrt(sum / n);
    }

    /**
     * 2 dimensional method of calc for doublality.
     */
    public double calc(final Double2d x) {
        int n = x.getSize();
        if (n == 0) return 0;
        double sum = 0;
        int[] dimensions = x.getDimensions();
        for (int i = 0; i < dimensions[0]; i++)
            for (int j = 0; j < dimensions[1]; j++) {
                // Two-dimensional double input follows the same pattern: square in double,
                // accumulate and divide by getSize.
                sum += x.get(i, j) * x.get(i, j);
            }
        return Math.sqrt(sum / n);
    }

    /**
     * 2 dimensional method of calc for complexality.
     */
    public Number of(final Complex2d x) {
        // Only boxes the two-dimensional complex result computed by calc.
        return new Double(calc(x));
    }

    /**
     * 2 dimensional method of calc for complexality.
     */
    public double calc(final Complex2d x) {
        int n = x.getSize();
        if (n == 0) return 0;
        // The magnitudes are computed once, before the loops. The loop bounds come from y, while
        // the divisor n comes from the complex input x.
        Double2d y = x.modulus();
        double sum = 0;
        int[] dimensions = y.getDimensions();
        for (int i = 0; i < dimensions[0]; i++)
            for (int j = 0; j < dimensions[1]; j++) {
                // Each squared magnitude equals re*re + im*im of the matching complex cell.
                sum += y.get(i, j) * y.get(i, j);
            }
        return Math.sqrt(sum / n);
    }

    /**
     * 3 dimensional method of calc for byteality.
     */
    public double calc(final Byte3d x) {
        int n = x.getSize();
        if (n == 0) return 0;
        double sum = 0;
        // Three entries of dimensions are read, one per nesting level, with the last index varying
        // fastest.
        int[] dimensions = x.getDimensions();
        for (int i = 0; i < dimensions[0]; i++)
            for (int j = 0; j < dimensions[1]; j++)
                for (int k = 0; k < dimensions[2]; k++) {
                    // Byte squares are small integers, and their double sum stays exact while it
                    // is below 2^53, so the visiting order does not change the result.
                    sum += x.get(i, j, k) * x.get(i, j, k);
                }
        return Math.sqrt(sum / n);
    }

    /**
     * 3 dimensional method of calc for shortality.
     */
    public double calc(final Short3d x) {
        int n = x.getSize();
        if (n == 0) return 0;
        double sum = 0;
        int[] dimensions = x.getDimensions();
        for (int i = 0; i < dimensions[0]; i++)
            for (int j = 0; j < dimensions[1]; j++)
                for (int k = 0; k < dimensions[2]; k++) {
                    sum += x.get(i, j, k) * x.get(i, j, k);
                }
        return Math.sqrt(sum / n);
    }

    /**
     * 3 dimensional method of calc for intality.
     */
    public double calc(final Int3d x) {
        int n = x.getSize();
        if (n == 0) return 0;
        double sum = 0;
        int[] dimensions = x.getDimensions();
        for (int i = 0; i < dimensions[0]; i++)
            for (int j = 0; j < dimensions[1]; j++)
                for (int k = 0; k < dimensions[2]; k++) {
                    // The cast to double comes before the multiplication to keep large int
                    // products from wrapping.
                    sum += (double) x.get(i, j, k) * x.get(i, j, k);
                }
        return Math.sqrt(sum / n);
    }

    /**
     * 3 dimensional method of calc for longality.
     */
    public double calc(final Long3d x) {
        int n = x.getSize();
        if (n == 0) return 0;
        double sum = 0;
        int[] dimensions = x.getDimensions();
        for (int i = 0; i < dimensions[0]; i++)
            for (int j = 0; j < dimensions[1]; j++)
                for (int k = 0; k < dimensions[2]; k++) {
                    // The long entries are widened to double before squaring, with the same range
                    // and rounding as in the lower ranks.
                    sum += (double) x.get(i, j, k) * x.get(i, j, k);
                }
        return Math.sqrt(sum / n);
    }

    /**
     * 3 dimensional method of calc for floatality.
     */
    public double calc(final Float3d x) {
        int n = x.getSize();
        if (n == 0) return 0;
        double sum = 0;
        int[] dimensions = x.getDimensions();
        for (int i = 0; i < dimensions[0]; i++)
            for (int j = 0; j < dimensions[1]; j++)
                for (int k = 0; k < dimensions[2]; k++) {
                    sum += x.get(i, j, k) * x.get(i, j, k);
                }
        return Math.sqrt(sum / n);
    }

    /**
     * 3 dimensional method of calc for doublality.
     */
    public double calc(final Double3d x) {
        int n = x.getSize();
        if (n == 0) return 0;
        double sum = 0;
        int[] dimensions = x.getDimensions();
        for (int i = 0; i < dimensions[0]; i++)
            for (int j = 0; j < dimensions[1]; j++)
                for (int k = 0; k < dimensions[2]; k++) {
                    sum += x.get(i, j, k) * x.get(i, j, k);
                }
        return Math.sqrt(sum / n);
    }

    /**
     * 3 dimensional method of calc for complexality.
     */
    public Number of(final Complex3d x) {
        // Only boxes the three-dimensional complex result computed by calc.
        return new Double(calc(x));
    }

    /**
     * 3 dimensional method of calc for complexality.
     */
    public double calc(final Complex3d x) {
        int n = x.getSize();
        if (n == 0) return 0;
        // Reading the precomputed double magnitudes keeps the loop body the same as in the
        // real-valued overloads.
        Double3d y = x.modulus();
        double sum = 0;
        int[] dimensions = y.getDimensions();
        for (int i = 0; i < dimensions[0]; i++)
            for (int j = 0; j < dimensions[1]; j++)
                for (int k = 0; k < dimensions[2]; k++) {
                    sum += y.get(i, j, k) * y.get(i, j, k);
                }
        return Math.sqrt(sum / n);
    }

    /**
     * 4 dimensional method of calc for byteality.
     */
    public double calc(final Byte4d x) {
        int n = x.getSize();
        if (n == 0) return 0;
        double sum = 0;
        // Four axis lengths are read. If dimensions held fewer than four entries, the loop headers
        // would throw ArrayIndexOutOfBoundsException.
        int[] dimensions = x.getDimensions();
        for (int i = 0; i < dimensions[0]; i++)
            for (int j = 0; j < dimensions[1]; j++)
                for (int k = 0; k < dimensions[2]; k++)
                    for (int l = 0; l < dimensions[3]; l++) {
                        // l is the fastest-varying index. Each cell is squared in int, which
                        // cannot overflow for byte values.
                        sum += x.get(i, j, k, l) * x.get(i, j, k, l);
                    }
        return Math.sqrt(sum / n);
    }

    /**
     * 4 dimensional method of calc for shortality.
     */
    public double calc(final Short4d x) {
        int n = x.getSize();
        if (n == 0) return 0;
        double sum = 0;
        int[] dimensions = x.getDimensions();
        for (int i = 0; i < dimensions[0]; i++)
            for (int j = 0; j < dimensions[1]; j++)
                for (int k = 0; k < dimensions[2]; k++)
                    for (int l = 0; l < dimensions[3]; l++) {
                        sum += x.get(i, j, k, l) * x.get(i, j, k, l);
                    }
        return Math.sqrt(sum / n);
    }

    /**
     * 4 dimensional method of calc for intality.
     */
    public double calc(final Int4d x) {
        int n = x.getSize();
        if (n == 0) return 0;
        double sum = 0;
        int[] dimensions = x.getDimensions();
        for (int i = 0; i < dimensions[0]; i++)
            for (int j = 0; j < dimensions[1]; j++)
                for (int k = 0; k < dimensions[2]; k++)
                    for (int l = 0; l < dimensions[3]; l++) {
                        // The double cast is kept at this rank as well, because an int square
                        // overflows from 46341 * 46341 upward.
                        sum += (double) x.get(i, j, k, l) * x.get(i, j, k, l);
                    }
        return Math.sqrt(sum / n);
    }

    /**
     * 4 dimensional method of calc for longality.
     */
    public double calc(final Long4d x) {
        int n = x.getSize();
        if (n == 0) return 0;
        double sum = 0;
        int[] dimensions = x.getDimensions();
        for (int i = 0; i < dimensions[0]; i++)
            for (int j = 0; j < dimensions[1]; j++)
                for (int k = 0; k < dimensions[2]; k++)
                    for (int l = 0; l < dimensions[3]; l++) {
                        // Casting to double first avoids long overflow for entries whose magnitude
                        // exceeds about 3.04e9.
                        sum += (double) x.get(i, j, k, l) * x.get(i, j, k, l);
                    }
        return Math.sqrt(sum / n);
    }

    /**
     * 4 dimensional method of calc for floatality.
     */
    public double calc(final Float4d x) {
        int n = x.getSize();
        if (n == 0) return 0;
        double sum = 0;
        int[] dimensions = x.getDimensions();
        for (int i = 0; i < dimensions[0]; i++)
            for (int j = 0; j < dimensions[1]; j++)
                for (int k = 0; k < dimensions[2]; k++)
                    for (int l = 0; l < dimensions[3]; l++) {
                        sum += x.get(i, j, k, l) * x.get(i, j, k, l);
                    }
        return Math.sqrt(sum / n);
    }

    /**
     * 4 dimensional method of calc for doublality.
     */
    public double calc(final Double4d x) {
        int n = x.getSize();
        if (n == 0) return 0;
        double sum = 0;
        int[] dimensions = x.getDimensions();
        for (int i = 0; i < dimensions[0]; i++)
            for (int j = 0; j < dimensions[1]; j++)
                for (int k = 0; k < dimensions[2]; k++)
                    for (int l = 0; l < dimensions[3]; l++) {
                        sum += x.get(i, j, k, l) * x.get(i, j, k, l);
                    }
        return Math.sqrt(sum / n);
    }

    /**
     * 4 dimensional method of calc for complexality.
     */
    public Number of(final Complex4d x) {
        // Only boxes the four-dimensional complex result computed by calc.
        return new Double(calc(x));
    }


    /**
     * 4 dimensional method of calc for complexality.
     */
    public double calc(final Complex4d x) {
        int n = x.getSize();
        if (n == 0) return 0;
        // The magnitudes are built first, so the nested loops below work only on doubles.
        Double4d y = x.modulus();
        double sum = 0;
        int[] dimensions = y.getDimensions();
        for (int i = 0; i < dimensions[0]; i++)
            for (int j = 0; j < dimensions[1]; j++)
                for (int k = 0; k < dimensions[2]; k++)
                    for (int l = 0; l < dimensions[3]; l++) {
                        sum += y.get(i, j, k, l) * y.get(i, j, k, l);
                    }
        return Math.sqrt(sum / n);
    }

    /**
     * 5 dimensional method of calc for byteality.
     */
    public double calc(final Byte5d x) {
        int n = x.getSize();
        if (n == 0) return 0;
        double sum = 0;
        // Five axis lengths are read. The loop depth must match the rank of the Byte5d argument.
        int[] dimensions = x.getDimensions();
        for (int i = 0; i < dimensions[0]; i++)
            for (int j = 0; j < dimensions[1]; j++)
                for (int k = 0; k < dimensions[2]; k++)
                    for (int l = 0; l < dimensions[3]; l++)
                        for (int m = 0; m < dimensions[4]; m++) {
                            // m is the fastest-varying index. A byte square never exceeds 16384,
                            // so the int product is exact.
                            sum += x.get(i, j, k, l, m) * x.get(i, j, k, l, m);
                        }
        return Math.sqrt(sum / n);
    }

    /**
     * 5 dimensional method of calc for shortality.
     */
    public double calc(final Short5d x) {
        int n = x.getSize();
        if (n == 0) return 0;
        double sum = 0;
        int[] dimensions = x.getDimensions();
        for (int i = 0; i < dimensions[0]; i++)
            for (int j = 0; j < dimensions[1]; j++)
                for (int k = 0; k < dimensions[2]; k++)
                    for (int l = 0; l < dimensions[3]; l++)
                        for (int m = 0; m < dimensions[4]; m++) {
                            // A short square reaches at most 1073741824, which still fits in int
                            // before it is added into the double sum.
                            sum += x.get(i, j, k, l, m) * x.get(i, j, k, l, m);
                        }
        return Math.sqrt(sum / n);
    }

    /**
     * 5 dimensional method of calc for intality.
     */
    public double calc(final Int5d x) {
        int n = x.getSize();
        if (n == 0) return 0;
        double sum = 0;
        int[] dimensions = x.getDimensions();
        for (int i = 0; i < dimensions[0]; i++)
            for (int j = 0; j < dimensions[1]; j++)
                for (int k = 0; k < dimensions[2]; k++)
                    for (int l = 0; l < dimensions[3]; l++)
                        for (int m = 0; m < dimensions[4]; m++) {
                            // The cast to double precedes the multiplication. For example, 50000 *
                            // 50000 would otherwise wrap past Integer.MAX_VALUE.
                            sum += (double) x.get(i, j, k, l, m) * x.get(i, j, k, l, m);
                        }
        return Math.sqrt(sum / n);
    }

    /**
     * 5 dimensional method of calc for longality.
     */
    public double calc(final Long5d x) {
        int n = x.getSize();
        if (n == 0) return 0;
        double sum = 0;
        int[] dimensions = x.getDimensions();
        for (int i = 0; i < dimensions[0]; i++)
            for (int j = 0; j < dimensions[1]; j++)
                for (int k = 0; k < dimensions[2]; k++)
                    for (int l = 0; l < dimensions[3]; l++)
                        for (int m = 0; m < dimensions[4]; m++) {
                            // Widening to double before squaring prevents long overflow at the
                            // cost of rounding beyond 2^53.
                            sum += (double) x.get(i, j, k, l, m) * x.get(i, j, k, l, m);
                        }
        return Math.sqrt(sum / n);
    }

    /**
     * 5 dimensional method of calc for floatality.
     */
    public double calc(final Float5d x) {
        int n = x.getSize();
        if (n == 0) return 0;
        double sum = 0;
        int[] dimensions = x.getDimensions();
        for (int i = 0; i < dimensions[0]; i++)
            for (int j = 0; j < dimensions[1]; j++)
                for (int k = 0; k < dimensions[2]; k++)
                    for (int l = 0; l < dimensions[3]; l++)
                        for (int m = 0; m < dimensions[4]; m++) {
                            sum += x.get(i, j, k, l, m) * x.get(i, j, k, l, m);
                        }
        // The float and double overloads differ from the integer ones only in the element type
        // that get returns.
        return Math.sqrt(sum / n);
    }

    /**
     * 5 dimensional method of calc for doublality.
     */
    public double calc(final Double5d x) {
        int n = x.getSize();
        if (n == 0) return 0;
        double sum = 0;
        int[] dimensions = x.getDimensions();
        for (int i = 0; i < dimensions[0]; i++)
            for (int j = 0; j < dimensions[1]; j++)
                for (int k = 0; k < dimensions[2]; k++)
                    for (int l = 0; l < dimensions[3]; l++)
                        for (int m = 0; m < dimensions[4]; m++) {
                            sum += x.get(i, j, k, l, m) * x.get(i, j, k, l, m);
                        }
        return Math.sqrt(sum / n);
    }

    /**
     * 5 dimensional method of calc for complexality.
     */
    public Number of(final Complex5d x) {
        // Only boxes the five-dimensional complex result computed by calc.
        return new Double(calc(x));
    }

    /**
     * 5 dimensional method of calc for complexality.
     */
    public double calc(final Complex5d x) {
        int n = x.getSize();
        if (n == 0) return 0;
        // The magnitudes are computed once, and their squares equal re*re + im*im for each cell.
        Double5d y = x.modulus();
        double sum = 0;
        int[] dimensions = y.getDimensions();
        for (int i = 0; i < dimensions[0]; i++)
            for (int j = 0; j < dimensions[1]; j++)
                for (int k = 0; k < dimensions[2]; k++)
                    for (int l = 0; l < dimensions[3]; l++)
                        for (int m = 0; m < dimensions[4]; m++) {
                            sum += y.get(i, j, k, l, m) * y.get(i, j, k, l, m);
                        }
        // The result is the square root of the mean squared magnitude. For example, a 1 x 1 x 1 x
        // 1 x 2 array [3+4i, 0] yields ≈ 3.536.
        return Math.sqrt(sum / n);
    }

}
