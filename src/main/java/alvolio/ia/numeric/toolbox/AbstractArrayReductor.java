package alvolio.ia.numeric.toolbox;

/**
 * Combines two elements into one, with one reduce per element type. An array folds its elements
 * from the right with it: x0 op (x1 op (... op xn)), along one dimension or over the whole array.
 * Every reduce throws UnsupportedOperationException unless a subclass overrides it.
 */
public abstract class AbstractArrayReductor {
    protected AbstractArrayReductor() {
    }

    private UnsupportedOperationException unsupported(String type) {
        return new UnsupportedOperationException(getClass().getSimpleName() + " is not defined for " + type + " elements");
    }

    public boolean reduce(final boolean x, final boolean y) {
        throw unsupported("boolean");
    }

    public byte reduce(final byte x, final byte y) {
        throw unsupported("byte");
    }

    public short reduce(final short x, final short y) {
        throw unsupported("short");
    }

    public double reduce(final double x, final double y) {
        throw unsupported("double");
    }

    public String reduce(final String x, final String y) {
        throw unsupported("String");
    }
}
