package alvolio.ia.numeric.test.auxiliary;

import alvolio.ia.numeric.toolbox.AbstractArrayPredicate;

/**
 * Auxiliary test predicate: a boolean element is taken as it is, a number holds when it is zero or
 * below.
 */
public final class WhereTest1 extends AbstractArrayPredicate {
    public static final WhereTest1 PREDICATE = new WhereTest1();

    private WhereTest1() {
    }

    @Override
    public boolean calc(final boolean x) {
        return x;
    }

    @Override
    public boolean calc(final byte x) {
        return x <= 0;
    }

    @Override
    public boolean calc(final short x) {
        return x <= 0;
    }

    @Override
    public boolean calc(final double x) {
        return x <= 0;
    }
}
