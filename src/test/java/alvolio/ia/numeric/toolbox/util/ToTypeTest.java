package alvolio.ia.numeric.toolbox.util;

import alvolio.ia.numeric.ArrayData;
import alvolio.ia.numeric.Double2d;
import alvolio.ia.numeric.Int2d;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

/**
 * The type conversion functions as an array applies them: a caller holding only an ArrayData
 * reference gets the array of the other element type and the same rank.
 */
public class ToTypeTest extends TestCase {

    public void testConversionsThroughPerform() {
        ArrayData ints = new Int2d(new int[][] {{1, -2, 3}, {4, 5, -6}});
        ArrayData doubles = ints.perform(ToDoubleType.FUNCTION);
        assertEquals(Double2d.class, doubles.getClass());
        assertEquals(2, doubles.getRank());
        assertEquals(-6.0, ((Double2d) doubles).get(1, 2), 0.0);
        assertEquals(3.0, ((Double2d) doubles).get(0, 2), 0.0);
    }

    public static Test suite() {
        return new TestSuite(ToTypeTest.class);
    }
}
