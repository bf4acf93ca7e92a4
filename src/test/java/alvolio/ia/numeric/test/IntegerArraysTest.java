package alvolio.ia.numeric.test;

import alvolio.ia.numeric.Byte2d;
import alvolio.ia.numeric.Byte5d;
import alvolio.ia.numeric.Double4d;
import alvolio.ia.numeric.Int4d;
import alvolio.ia.numeric.Range;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

/**
 * Integer arrays of rank 4 and 5 through their Jython operator methods: a result takes the wider
 * of the two types, and integer results wrap in their element type.
 */
public class IntegerArraysTest extends TestCase {

    public void testOperatorsOfRank4And5() {
        Int4d a = new Int4d(new int[][][][] {{{{1, 2}, {3, 4}}}});

        Int4d sum = (Int4d) a.__add__(Integer.valueOf(10));
        assertEquals(14, sum.get(0, 0, 1, 1));
        assertEquals(4, a.get(0, 0, 1, 1));

        Double4d halves = new Double4d(new double[][][][] {{{{0.5, 0.5}, {0.5, -0.5}}}});
        Double4d wider = (Double4d) a.__add__(halves);
        assertEquals(1.5, wider.get(0, 0, 0, 0), 0.0);
        assertEquals(3.5, wider.get(0, 0, 1, 1), 0.0);

        // Integer powers wrap like the other operators, and & leaves its left operand alone.
        Int4d threes = new Int4d(new int[][][][] {{{{3}}}});
        assertEquals(1870418611, ((Int4d) threes.__pow__(Integer.valueOf(21))).get(0, 0, 0, 0));
        assertEquals(0, ((Int4d) a.__and__(Integer.valueOf(6))).get(0, 0, 0, 0));
        assertEquals(1, a.get(0, 0, 0, 0));

        Byte5d b = new Byte5d(new byte[][][][][] {{{{{127, -128}}}}});
        Byte5d wrapped = (Byte5d) b.__add__(Byte.valueOf((byte) 1));
        assertEquals(-128, wrapped.get(0, 0, 0, 0, 0));
        assertEquals(-127, wrapped.get(0, 0, 0, 0, 1));
    }

    public void testEmptyBlockOfByte2d() {
        Byte2d b = new Byte2d(new byte[][] {{1, 2}, {3, 4}});
        assertEquals(0, b.get(new Range(1, 1), new Range(0, 2)).getSize());
    }

    public static Test suite() {
        return new TestSuite(IntegerArraysTest.class);
    }
}
