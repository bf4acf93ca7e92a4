package alvolio.ia.numeric.toolbox.util;

/**
 * Provides methods to approximate the arctangent.
 *
 */
public final class AtanApprox {

    /** PI/2. */
    private static final double pihalbe = 1.5707963267948966;

    private AtanApprox() {
    }

    /** 
     * Approximates the value of the arctangent of x.
     * 
     * @param x value whose arctangent is computed
     * @param n order of the approximation in continuous fraction.
     * @return arctan(x)
     */
    public static double atan_contfrac(double x, int n) {
        double sgn = 1.;
        if (x < 0.) {
            sgn = -1.;
            x = -x;
        }
        // for x > 1 use arctan(x) = PI/2 - arctan(1/x)
        double z = x;
        // Folding to z <= 1 keeps the fraction where it converges fast. An infinite x gives z = 0
        // and so ±PI/2.
        if (x > 1.) {
            z = 1 / x;
        }
        double d = 0;
        final double z2 = z * z;
        // Evaluates z/(1 + z²/(3 + 4z²/(5 + 9z²/...))) from the innermost term outward. If n <= 0,
        // d stays 0 and the result is z. For z = 1 and n = 2, d is 0.8 and then 0.263, giving
        // 0.7917 against pi/4 = 0.7854.
        for (int i = n; i > 0; --i) {
            d = i * i * z2 / (2 * i + 1 + d);
        }
        final double y = z / (1. + d);
        if (x > 1.) {
            return sgn * (pihalbe - y);
        }
        return sgn * y;
    }

    /**
     * Calculates the arc tangent of y/x.
     * The {@code atan_contfrac} method is used to calculate the
     * arctangent.  The order of the approximation is set by n.
     * 
     * @param y numerator
     * @param x denominator
     * @param n order of approximation
     * @return arctan(y/x)
     * @see #atan_contfrac
     */
    public static double atan2(final double y, final double x, final int n) {
        double at = 0.;
        if (x != 0.) {
              at= atan_contfrac(y / x, n);
        }
        /* Quadrant */
        if (x > 0.) {
            return at;
        } else if (y >= 0. && x < 0.) {
            return at + Math.PI;
        } else if (y < 0. && x < 0.) {
            return at - Math.PI;
        } else if (y > 0. && x == 0.) {
            return pihalbe;
        } else if (y < 0. && x == 0.) {
            return -pihalbe;
        } else {
            return 0.;
        }
    }

}
