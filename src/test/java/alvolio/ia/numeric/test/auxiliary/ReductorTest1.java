package alvolio.ia.numeric.test.auxiliary;

import alvolio.ia.numeric.toolbox.AbstractArrayReductor;

/**
 * Auxiliary test reductor: the sum of numeric elements, wrapping in the element type as Java's
 * arithmetic does.
 */
public final class ReductorTest1 extends AbstractArrayReductor {
    public static final ReductorTest1 FOLDR = new ReductorTest1();

    private ReductorTest1() {
    }

    @Override
    public byte reduce(final byte x, final byte y) {
        return (byte) (x + y);
    }

    @Override
    public short reduce(final short x, final short y) {
        return (short) (x + y);
    }

    @Override
    public double reduce(final double x, final double y) {
        return x + y;
    }
}
