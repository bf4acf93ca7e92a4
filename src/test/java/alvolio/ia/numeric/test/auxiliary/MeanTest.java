package alvolio.ia.numeric.test.auxiliary;

import alvolio.ia.numeric.Byte2d;
import alvolio.ia.numeric.Double2d;
import alvolio.ia.numeric.Double3d;
import alvolio.ia.numeric.Short2d;
import alvolio.ia.numeric.toolbox.AbstractArrayToDouble;

import java.lang.reflect.Array;

/**
 * Auxiliary test function: the arithmetic mean of the elements of the numeric arrays that the
 * suites test.
 */
public final class MeanTest extends AbstractArrayToDouble {
    public static final MeanTest FUNCTION = new MeanTest();

    private MeanTest() {
    }

    @Override
    public double calc(final Byte2d x) {
        return sum(x.getArray()) / x.getSize();
    }

    @Override
    public double calc(final Short2d x) {
        return sum(x.getArray()) / x.getSize();
    }

    @Override
    public double calc(final Double2d x) {
        return sum(x.getArray()) / x.getSize();
    }

    @Override
    public double calc(final Double3d x) {
        return sum(x.getArray()) / x.getSize();
    }

    // Adds the elements of a Java array of any rank.
    private static double sum(final Object data) {
        double sum = 0;
        for (int i = 0; i < Array.getLength(data); i++) {
            Object item = Array.get(data, i);
            sum += item instanceof Number ? ((Number) item).doubleValue() : sum(item);
        }
        return sum;
    }
}
