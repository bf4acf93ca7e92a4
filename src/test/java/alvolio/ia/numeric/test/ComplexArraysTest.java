package alvolio.ia.numeric.test;

import alvolio.ia.numeric.Bool3d;
import alvolio.ia.numeric.Complex;
import alvolio.ia.numeric.Complex1d;
import alvolio.ia.numeric.Complex3d;
import alvolio.ia.numeric.Double3d;

import java.util.Arrays;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

/**
 * Complex arrays at work: Complex1d arithmetic in place with a Complex and with another
 * Complex1d, and a Complex3d built from a Double3d compared through __eq__.
 */
public class ComplexArraysTest extends TestCase {

    private static final double DELTA = 1e-12;

    public ComplexArraysTest(String name) {
        super(name);
    }

    private static void assertComplex(double re, double im, Complex actual) {
        assertEquals(re, actual.getReal(), DELTA);
        assertEquals(im, actual.getImag(), DELTA);
    }

    public void testComplex1dArithmetic() {
        Complex1d x = new Complex1d(new double[] {1, 3}, new double[] {2, -1});
        Complex1d y = new Complex1d(new double[] {1, 2}, new double[] {1, 0});

        // In place, returning the array itself.
        assertSame(x, x.add(new Complex(1, 1)));
        assertComplex(2, 3, x.get(0));
        assertComplex(4, 0, x.get(1));

        x.multiply(y);
        assertComplex(-1, 5, x.get(0));
        assertComplex(8, 0, x.get(1));

        x.subtract(y);
        assertComplex(-2, 4, x.get(0));
        assertComplex(6, 0, x.get(1));

        x.divide(new Complex(0, 2));
        assertComplex(2, 1, x.get(0));
        assertComplex(0, -3, x.get(1));

        x.negate();
        assertComplex(-2, -1, x.get(0));
        assertComplex(0, 3, x.get(1));

        x.abs();
        assertComplex(Math.sqrt(5), 0, x.get(0));
        assertComplex(3, 0, x.get(1));

        // y is untouched by the operations above; divide by another Complex1d.
        assertComplex(1, 1, y.get(0));
        Complex1d z = new Complex1d(new double[] {0, 4}, new double[] {2, 2});
        z.divide(y);
        assertComplex(1, 1, z.get(0));
        assertComplex(2, 1, z.get(1));

        // An array combined with itself: (1+i)(1+i) = 2i and (2+0i)(2+0i) = 4.
        y.multiply(y);
        assertComplex(0, 2, y.get(0));
        assertComplex(4, 0, y.get(1));

        // power and modulo follow Complex.__pow__ and Complex.__mod__ element by element.
        Complex1d w = new Complex1d(new double[] {1, 2}, new double[] {1, 1});
        w.power(new Complex(2, 0));
        assertComplex(0, 2, w.get(0));
        assertComplex(3, 4, w.get(1));
        Complex1d v = new Complex1d(new double[] {3}, new double[] {4});
        v.modulo(new Complex(1, 1));
        Complex expected = (Complex) new Complex(3, 4).__mod__(new Complex(1, 1));
        assertComplex(expected.getReal(), expected.getImag(), v.get(0));
        assertComplex(0, 1, v.get(0));

        // The Jython operator works on a copy and leaves the array as it was.
        Complex1d sum = (Complex1d) z.__add__(new Complex(0, -1));
        assertComplex(1, 0, sum.get(0));
        assertComplex(1, 1, z.get(0));
    }

    public void testComplex3dFromDouble3dEquality() {
        double[][][] values = {{{1, -2}, {0, 4}}, {{5, 6}, {7, 8}}};
        Double3d reals = new Double3d(values);
        Complex3d complex = new Complex3d(reals);
        assertComplex(-2, 0, complex.get(0, 0, 1));
        assertTrue(Arrays.equals(new int[] {2, 2, 2}, complex.getDimensions()));

        // The Double3d is converted to Complex3d before the element-wise comparison.
        Bool3d same = (Bool3d) complex.__eq__(reals);
        boolean[][][] allTrue = {{{true, true}, {true, true}}, {{true, true}, {true, true}}};
        assertTrue(Arrays.deepEquals(allTrue, same.getArray()));

        double[][][] changed = {{{1, -2}, {0, 3}}, {{5, 6}, {-7, 8}}};
        Bool3d some = (Bool3d) complex.__eq__(new Double3d(changed));
        boolean[][][] expected = {{{true, true}, {true, false}}, {{true, true}, {false, true}}};
        assertTrue(Arrays.deepEquals(expected, some.getArray()));

        // Equal real parts with a nonzero imaginary part do not compare equal.
        double[][][] imag = new double[2][2][2];
        imag[1][0][1] = 1;
        Complex3d shifted = new Complex3d(reals.toArray(), imag);
        Bool3d mixed = (Bool3d) shifted.__eq__(reals);
        boolean[][][] expectedMixed = {{{true, true}, {true, true}}, {{true, false}, {true, true}}};
        assertTrue(Arrays.deepEquals(expectedMixed, mixed.getArray()));
    }

    public static Test suite() {
        return new TestSuite(ComplexArraysTest.class);
    }
}
