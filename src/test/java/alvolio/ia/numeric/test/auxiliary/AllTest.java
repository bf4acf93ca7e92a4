package alvolio.ia.numeric.test.auxiliary;

import alvolio.ia.numeric.toolbox.AbstractArrayReductor;

/**
 * Auxiliary test reductor: the AND of boolean elements, true only when all of them are.
 */
public final class AllTest extends AbstractArrayReductor {
    public static final AllTest FOLDR = new AllTest();

    private AllTest() {
    }

    @Override
    public boolean reduce(final boolean x, final boolean y) {
        return x && y;
    }
}
