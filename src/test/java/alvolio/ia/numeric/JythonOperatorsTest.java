package alvolio.ia.numeric;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

import org.python.core.PyException;
import org.python.util.PythonInterpreter;

/**
 * The arrays' operators as a Jython script meets them: Python's +, * and == reach the __add__
 * family, and each result takes the wider type.
 */
public class JythonOperatorsTest extends TestCase {

    public void testOperatorsFromJython() {
        PythonInterpreter python = new PythonInterpreter();
        python.exec("from alvolio.ia.numeric import Double2d, Int1d, Int2d, Long1d\n"
                + "a = Int1d([1, 2, 3])\n"
                + "big = Long1d([2L**62]) + 1L\n"
                + "plus = a + 1.5\n"
                + "times = a * [2, 0, -1]\n"
                + "shifted = a + 2j\n"
                + "same = Int1d([5, 3]) == 3+4j\n"
                + "nested = Int2d([[1, 2], [3, 4]]) + [[1, 1], [1, 2.5]]\n");
        Double1d plus = python.get("plus", Double1d.class);
        assertEquals(4.5, plus.get(2), 0.0);
        Int1d times = python.get("times", Int1d.class);
        assertEquals(-3, times.get(2));
        Complex1d shifted = python.get("shifted", Complex1d.class);
        assertEquals(new Complex(2, 2), shifted.get(1));
        // A complex value equals no real element, whatever its modulus.
        assertFalse(python.get("same", Bool1d.class).get(0));
        Double2d nested = python.get("nested", Double2d.class);
        assertEquals(6.5, nested.get(1, 1), 0.0);
        // A Python long is a long scalar, not a double.
        assertEquals((1L << 62) + 1, python.get("big", Long1d.class).get(0));
        // The receiver of the non-in-place operators is left unchanged.
        assertEquals(1, python.get("a", Int1d.class).get(0));

        try {
            python.exec("a + Int1d([1, 2])");
            fail("Arrays of different shapes were added");
        } catch (PyException e) {
            assertTrue(e.toString().contains("differ in shape"));
        }
        try {
            python.exec("Double2d([[1.0, 2.0], [3.0]])");
            fail("A ragged array was kept");
        } catch (PyException e) {
            assertTrue(e.toString().contains("not rectangular"));
        }
    }

    public static Test suite() {
        return new TestSuite(JythonOperatorsTest.class);
    }
}
