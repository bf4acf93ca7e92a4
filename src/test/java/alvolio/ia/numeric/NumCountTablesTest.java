package alvolio.ia.numeric;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

public class NumCountTablesTest extends TestCase {
    private File dir;

    protected void setUp() throws Exception {
        Double1dNumCount.ReSet(); // the tables are static and shared
        dir = Files.createTempDirectory("numcount").toFile();
    }

    protected void tearDown() {
        Double1dNumCount.ReSet();
        for (File f : dir.listFiles()) {
            f.delete();
        }
        dir.delete();
    }

    public void testCountsByLengthWriteReadAndReset() throws Exception {
        Double1dPara ops = Double1dNumCount.Mul1;
        for (int len : new int[] { 10, 3, 10, 7 }) {
            Double1dNumCount.Double1dCount(ops);
            Double1dNumCount.Double1dDtlCount(ops, len);
        }
        long[][] expected = { { 3, 7, 10 }, { 1, 1, 2 } };
        assertEquals(4, Double1dNumCount.Double1dGetCount(ops));
        assertTrue(Arrays.deepEquals(expected, Double1dNumCount.Double1dGetDtl(ops)));

        String path = dir.getPath() + File.separator;
        Double1dNumCount.Double1dNcOutput(ops, path);
        assertTrue(new File(dir, ops._para).isFile());
        long[][] read = Double1dNumCount.Double1dNcInput(ops, path);
        assertTrue(Arrays.deepToString(read), Arrays.deepEquals(expected, read));

        Double1dNumCount.ReSet();
        assertEquals(0, Double1dNumCount.Double1dGetCount(ops));
        assertEquals(0, Double1dNumCount.Double1dGetDtl(ops)[0].length);
    }

    public static Test suite() {
        return new TestSuite(NumCountTablesTest.class);
    }
}
