package alvolio.ia.numeric.toolbox.util;

import alvolio.ia.numeric.MutableComplex;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

public class MoreMathTest extends TestCase {
    private static final double[][] Z = { { 0.5, 1.2 }, { -1.3, 0.4 }, { 2.0, -0.7 } };

    public void testComplexSinh() {
        for (double[] z : Z) {
            MutableComplex mc = MoreMath.sinh(new MutableComplex().set(z[0], z[1]));
            // sinh(a+ib) = sinh a cos b + i cosh a sin b
            assertEquals(Math.sinh(z[0]) * Math.cos(z[1]), mc.getReal(), 1e-12);
            assertEquals(Math.cosh(z[0]) * Math.sin(z[1]), mc.getImag(), 1e-12);
        }
    }

    public void testComplexTanAndTanh() {
        for (double[] z : Z) {
            double a2 = 2 * z[0], b2 = 2 * z[1];
            // tan(a+ib) = (sin 2a + i sinh 2b) / (cos 2a + cosh 2b)
            MutableComplex t = MoreMath.tan(new MutableComplex().set(z[0], z[1]));
            double d = Math.cos(a2) + Math.cosh(b2);
            assertEquals(Math.sin(a2) / d, t.getReal(), 1e-12);
            assertEquals(Math.sinh(b2) / d, t.getImag(), 1e-12);
            // tanh(a+ib) = (sinh 2a + i sin 2b) / (cosh 2a + cos 2b)
            MutableComplex th = MoreMath.tanh(new MutableComplex().set(z[0], z[1]));
            d = Math.cosh(a2) + Math.cos(b2);
            assertEquals(Math.sinh(a2) / d, th.getReal(), 1e-12);
            assertEquals(Math.sin(b2) / d, th.getImag(), 1e-12);
        }
    }

    /** Unlike Java's %, the integer modulo takes the sign of the modulus. */
    public void testIntModuloTakesSignOfModulus() {
        assertEquals(2, MoreMath.modulo(-7, 3));
        assertEquals(-2, MoreMath.modulo(7, -3));
        assertEquals(-1, MoreMath.modulo(-7, -3));
        assertEquals(0, MoreMath.modulo(-6, 3));
        try {
            MoreMath.modulo(5, 0);
            fail("modulus 0 accepted");
        } catch (IllegalArgumentException expected) {
        }
    }

    /** The mean of two large central values does not wrap. */
    public void testMedianOfLargeValues() {
        assertEquals(2e9, MoreMath.median(new int[] {2000000000, 2000000000}), 0);
        assertEquals(Long.MAX_VALUE, MoreMath.median(new long[] {Long.MAX_VALUE, Long.MAX_VALUE}), 1e4);
    }

    public static Test suite() {
        return new TestSuite(MoreMathTest.class);
    }
}
