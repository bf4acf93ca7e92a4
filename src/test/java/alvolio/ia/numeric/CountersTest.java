/*
 * Checks the static operation counters against real array calls, then writes each counter's table
 * to a temporary folder and reads it back through the matching time-cost class. Because the
 * counters are static, setUp and tearDown both reset them so one test's calls never reach
 * another's counts. Each test makes its calls first, checks the totals and per-size tables, and
 * only then writes, reads back and estimates times from the same folder.
 */
package alvolio.ia.numeric;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

/**
 * Each counter fed by real array calls, written, and read back through its time-cost estimator.
 * The estimators run the operations again, so the counts are checked before them.
 */
public class CountersTest extends TestCase {
    /**
     * Fresh temporary folder per test, emptied and removed in tearDown.
     */
    private File dir;

    /**
     * The folder path with a trailing separator, so table names can be appended directly.
     */
    private String path;

    protected void setUp() throws Exception {
        reset(); // the counters are static and shared
        dir = Files.createTempDirectory("counters").toFile();
        path = dir.getPath() + File.separator;
    }

    /**
     * Files are deleted first because File.delete does not remove a folder that still holds files.
     */
    protected void tearDown() {
        reset();
        for (File f : dir.listFiles()) {
            f.delete();
        }
        dir.delete();
    }

    private static void reset() {
        new NumCount(); // clears the per-length tables too, which ReSet keeps
        Double1dNumCount.ReSet();
        Complex1dNumCount.ReSet();
        Double2dNumCount.ReSet();
    }

    public void testNumCountToTimeCost() throws Exception {
        // Two lengths times six calls gives the totals of 12 checked below for each operation.
        TimeCost cost = new TimeCost("Counters", 2, 3, 3, 7, 2); // lengths 3 and 5, 2 x 3 calls each
        double[] add = cost.TimeTest(); // add(Double1d)
        double[] sub = cost.TimeTest("Sub1"); // subtract(double)
        assertEquals(12, NumCount.Double1dAdd2GetV());
        assertEquals(12, NumCount.Double1dSub1GetV());
        assertEquals(6, NumCount.CreateDouble1dGetV()); // two arrays a length for Add2, one for Sub1
        // Indexed by array length, so only slots 3 and 5 are filled and their sum equals the
        // total.
        long[] counts = NumCount.Double1dAdd2GetD();
        assertEquals(6, counts[3]);
        assertEquals(6, counts[5]);
        assertEquals(12, Arrays.stream(counts).sum());

        // The written table must read back equal, which checks the file format in both directions.
        NumCount.Double1dOutput("Add2", path);
        assertTrue(Arrays.equals(counts, TimeCost.Double1dInput("Add2", path)));
        for (double t : add) {
            assertTrue(t > 0);
        }
        for (double t : sub) {
            assertTrue(t > 0);
        }
    }

    public void testDouble1dNumCountToDouble1dTimeCost() throws Exception {
        Double2d m2 = new Double2d(2, 2);
        new Double1d(2).dotProduct(m2);
        new Double1d(2).dotProduct(m2);
        // A dot product with a Double2d counts under DotProduct2 and with a Double1d under
        // DotProduct1; the first row of the detail table lists lengths in ascending order and the
        // second the calls per length, here two of length 2 and one of length 3.
        new Double1d(3).dotProduct(new Double2d(3, 3));
        new Double1d(3).dotProduct(new Double1d(3));
        Double1dPara ops = Double1dNumCount.DotProduct2;
        long[][] expected = { { 2, 3 }, { 2, 1 } };
        assertEquals(3, Double1dNumCount.Double1dGetCount(ops));
        assertEquals(1, Double1dNumCount.Double1dGetCount(Double1dNumCount.DotProduct1));
        assertEquals(3, NumCount.Double1dDotProduct2GetV());
        assertTrue(Arrays.deepEquals(expected, Double1dNumCount.Double1dGetDtl(ops)));

        // Both the counter's reader and the time-cost reader must parse the one written file the
        // same way.
        Double1dNumCount.Double1dNcOutput(ops, path);
        assertTrue(Arrays.deepEquals(expected, Double1dNumCount.Double1dNcInput(ops, path)));
        assertTrue(Arrays.deepEquals(expected, Double1dTimeCost.TcInput(ops._para, path)));
        assertTrue(Double1dTimeCost.TimeCost(ops._para, path) > 0);
    }

    public void testComplex1dNumCountToComplex1dTimeCost() throws Exception {
        Complex c = new Complex(1, 2);
        // Multiplying by a Complex counts under Mul1, by a Complex1d under Mul2; lengths 2, 2 and
        // 4 give the table {2, 4} over {2, 1}.
        new Complex1d(2).multiply(c);
        new Complex1d(2).multiply(c);
        new Complex1d(4).multiply(c);
        new Complex1d(4).multiply(new Complex1d(4));
        Complex1dPara ops = Complex1dNumCount.Mul1;
        long[][] expected = { { 2, 4 }, { 2, 1 } };
        assertEquals(3, Complex1dNumCount.Complex1dGetCount(ops));
        assertEquals(1, Complex1dNumCount.Complex1dGetCount(Complex1dNumCount.Mul2));
        assertTrue(Arrays.deepEquals(expected, Complex1dNumCount.Complex1dGetDtl(ops)));

        Complex1dNumCount.Complex1dNcOutput(ops, path);
        assertTrue(Arrays.deepEquals(expected, Complex1dTimeCost.TcInput(ops._para, path)));
        assertTrue(Complex1dTimeCost.TimeCost(ops._para, path) > 0);
    }

    public void testDouble2dNumCountToDouble2dTimeCost() throws Exception {
        // Three array additions give shapes 2x3 twice and 4x1 once under Add2; the scalar addition
        // counts under Add1 only.
        new Double2d(2, 3).add(new Double2d(2, 3));
        new Double2d(4, 1).add(new Double2d(4, 1));
        new Double2d(2, 3).add(new Double2d(2, 3));
        new Double2d(2, 3).add(1.0);
        Double2dDim ops = Double2dNumCount.Add2;
        long[][] expected = { { 2, 4 }, { 3, 1 }, { 2, 1 } }; // rows, columns, counts
        assertEquals(3, Double2dNumCount.Double2dOptGetV(ops));
        assertEquals(1, Double2dNumCount.Double2dOptGetV(Double2dNumCount.Add1));
        // The total adds both kinds: three array adds and one scalar add make 4, and the seven
        // Double2d objects built in the four lines above make 7.
        assertEquals(4, NumCount.Double2dAddGetV());
        assertEquals(7, NumCount.CreateDouble2dGetV());
        assertTrue(Arrays.deepEquals(expected, Double2dNumCount.Double2dDimGet(ops)));

        Double2dNumCount.Double2dNcOutput(ops, "Add2", path);
        assertTrue(Arrays.deepEquals(expected, Double2dTimeCost.Double2dInput(ops, "Add2", path)));
        assertTrue(new Double2dTimeCost().TimeCost(ops, "Add2", path) > 0);
    }

    public void testReSetClearsTheTotals() {
        new Double1d(3).add(1.0).get(0);
        // Only the length-3 array is recorded per length, which is why slot 3 of the table below
        // holds 1.
        new Double1d(NumCount.GetDimValue()).add(1.0); // too long for the per-length table
        new Double2d(2, 2).multiply(2.0);
        // Called directly so the ReSet below can be seen clearing this total too.
        NumCount.MatrixMulDoubleCount();
        assertEquals(2, NumCount.CreateDouble1dGetV());
        assertEquals(2, NumCount.Double1dAdd1GetV());
        assertEquals(1, NumCount.Double1dGetGetV());
        assertEquals(1, NumCount.Double2dMulGetV());

        // All three ReSets are needed: each clears only its own counters.
        NumCount.ReSet();
        Double2dNumCount.ReSet();
        Double1dNumCount.ReSet();
        assertEquals(0, Double1dNumCount.Double1dGetCount(Double1dNumCount.Add1));
        assertEquals(0, Double1dNumCount.Double1dGetDtl(Double1dNumCount.Add1)[0].length);
        assertEquals(0, NumCount.CreateDouble1dGetV());
        assertEquals(0, NumCount.Double1dAdd1GetV());
        assertEquals(0, NumCount.Double1dGetGetV());
        assertEquals(0, NumCount.CreateDouble2dGetV());
        assertEquals(0, NumCount.Double2dMulGetV());
        assertEquals(0, NumCount.MatrixMulDoubleGetV());
        assertEquals(0, Double2dNumCount.Mul1.OptGetValue());
        assertEquals(0, Double2dNumCount.Double2dDimGet(Double2dNumCount.Mul1)[0].length);
        assertEquals(1, NumCount.Double1dAdd1GetD()[3]); // ReSet keeps the per-length tables
    }

    public void testOnlyCallsThatRanAreCounted() {
        try {
            // A call that throws on bad arguments must leave both the total and the per-length
            // table untouched.
            new Double1d(3).add(new Double1d(2));
            fail("Arrays of different lengths were added");
        } catch (IllegalArgumentException expected) {
        }
        try {
            // The failed construction must not be counted as a created Double2d.
            new Double2d(0, 3);
            fail("A Double2d without rows was made");
        } catch (IllegalArgumentException expected) {
        }
        assertEquals(0, NumCount.Double1dAdd2GetV());
        assertEquals(0, Double1dNumCount.Double1dGetCount(Double1dNumCount.Add2));
        assertEquals(0, NumCount.CreateDouble2dGetV());

        new Complex1d(2).getReal();
        assertEquals(3, NumCount.CreateDouble1dGetV()); // the two above, and one copy of the parts
    }

    public void testFullShapeTableKeepsItsShapes() {
        // With room for only one shape, the later 4x1 is dropped and the first shape keeps its
        // count of 1.
        Double2dDim full = new Double2dDim(1, "Full");
        Double2dNumCount.Double2dDimCount(full, 2, 3);
        Double2dNumCount.Double2dDimCount(full, 4, 1);
        assertTrue(Arrays.deepEquals(new long[][] { { 2 }, { 3 }, { 1 } }, Double2dNumCount.Double2dDimGet(full)));
    }

    public void testShapesStayInAscendingOrder() {
        Double2dDim shapes = new Double2dDim(3, "Shapes");
        // Shapes are kept sorted by rows, then columns, so 2x5 lands before 4x1 although it came
        // last.
        Double2dNumCount.Double2dDimCount(shapes, 2, 3);
        Double2dNumCount.Double2dDimCount(shapes, 4, 1);
        Double2dNumCount.Double2dDimCount(shapes, 2, 5);
        assertTrue(Arrays.deepEquals(new long[][] { { 2, 2, 4 }, { 3, 5, 1 }, { 1, 1, 1 } }, Double2dNumCount.Double2dDimGet(shapes)));
    }

    public void testFilesThatCannotBeReadOrWrittenThrow() {
        try {
            // No table named Missing was written, so reading it must fail with an IOException.
            new Double2dTimeCost().TimeCost(Double2dNumCount.Add2, "Missing", path);
            fail("A missing table was read");
        } catch (IOException expected) {
        }
        try {
            // The subfolder does not exist, so writing must fail rather than create it.
            Double2dNumCount.Double2dNcOutput(Double2dNumCount.Add2, "Add2", path + "missing" + File.separator);
            fail("A table was written to a missing folder");
        } catch (IOException expected) {
        }
    }

    public static Test suite() {
        return new TestSuite(CountersTest.class);
    }
}
