package alvolio.ia.numeric;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

public class ComplexTest extends TestCase {

    public void testArithmetic() {
        Complex a = new Complex(1, 2);
        Complex b = new Complex(3, -4);
        assertEquals(new Complex(4, -2), a.__add__(b));
        // (1+2i)(3-4i) = 3 - 4i + 6i + 8 = 11 + 2i
        assertEquals(new Complex(11, 2), a.__mul__(b));
        // (1+2i)/(3-4i) = (1+2i)(3+4i)/25 = (-5+10i)/25
        Complex q = (Complex) a.__div__(b);
        assertEquals(-0.2, q.getReal(), 1e-15);
        assertEquals(0.4, q.getImag(), 1e-15);
        // The root's imaginary part takes the sign of the number's.
        assertEquals(new Complex(2, -1), b.sqrt());
        // 5+1i modulo 3 is 2+1i, and 0 to the power 2 is 0.
        Complex mod = (Complex) new Complex(5, 1).__mod__(3.0);
        assertEquals(2, mod.getReal(), 1e-15);
        assertEquals(1, mod.getImag(), 1e-15);
        assertEquals(new Complex(0, 0), new Complex(0, 0).__pow__(new Complex(2, 0)));
    }

    public void testToStringValueOfRoundTrip() {
        Complex[] values = { new Complex(1.5, -2.25), new Complex(0.1 + 0.2, -1.0 / 3),
                new Complex(0, -3), new Complex(-7, 0), new Complex(-0.0, 1e-300) };
        for (Complex c : values) {
            // equals compares bit patterns, so this also checks that no digit is lost.
            assertEquals(c.toString(), c, Complex.valueOf(c.toString()));
        }
    }

    public void testMalformedStringThrows() {
        String[] bad = { "5+5j", "(1+2i)", "(1+2j", "j", "" };
        for (String s : bad) {
            try {
                Complex.valueOf(s);
                fail("accepted '" + s + "'");
            } catch (NumberFormatException expected) {
            }
        }
    }

    public static Test suite() {
        return new TestSuite(ComplexTest.class);
    }
}
