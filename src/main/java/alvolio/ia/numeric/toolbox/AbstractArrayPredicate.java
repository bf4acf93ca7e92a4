package alvolio.ia.numeric.toolbox;

/**
 * A test on single elements, with one calc per element type. An array applies it to each of its
 * elements through apply, which gives a boolean array of the results, or where, which gives the
 * positions where it holds. Every calc throws UnsupportedOperationException unless a subclass
 * overrides it.
 */
public abstract class AbstractArrayPredicate {
    protected AbstractArrayPredicate() {
    }

    private UnsupportedOperationException unsupported(String type) {
        return new UnsupportedOperationException(getClass().getSimpleName() + " is not defined for " + type + " elements");
    }

    public boolean calc(final boolean x) {
        throw unsupported("boolean");
    }

    public boolean calc(final byte x) {
        throw unsupported("byte");
    }

    public boolean calc(final short x) {
        throw unsupported("short");
    }

    public boolean calc(final double x) {
        throw unsupported("double");
    }

    public boolean calc(final String x) {
        throw unsupported("String");
    }
}
