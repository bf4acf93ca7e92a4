package alvolio.ia.numeric.toolbox.test;

import alvolio.ia.numeric.Double1d;
import alvolio.ia.numeric.Double2d;
import alvolio.ia.numeric.toolbox.AbstractArrayReductor;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

/**
 * A reductor folds from the right, x0 op (x1 op (... op xn)): with subtraction the order shows,
 * over the whole array and along each dimension.
 */
public class FoldOrderTest extends TestCase {

    private static final AbstractArrayReductor MINUS = new AbstractArrayReductor() {
        @Override
        public double reduce(final double x, final double y) {
            return x - y;
        }
    };

    public void testFoldFromTheRight() {
        Double2d array = new Double2d(new double[][] {{1, 2, 3}, {4, 5, 6}});
        // 1 - (2 - (3 - (4 - (5 - 6)))) in row-major order.
        assertEquals(-3.0, (Double) array.apply(MINUS), 0.0);
        Double1d rows = (Double1d) array.apply(MINUS, 1);
        assertEquals(2.0, rows.get(0), 0.0);
        assertEquals(5.0, rows.get(1), 0.0);
        Double1d columns = (Double1d) array.apply(MINUS, 0);
        assertEquals(-3.0, columns.get(2), 0.0);
    }

    public static Test suite() {
        return new TestSuite(FoldOrderTest.class);
    }
}
