package alvolio.ia.numeric;

/**
 * Logical not in place. Only the boolean form exists; every other type throws.
 */
final class UnaryOperatorNot extends AbstractUnaryOperator {
    UnaryOperatorNot() {
        super("not");
    }
    
    /**
     * Applying it twice restores data.
     */
    public void unary(final boolean[] data, final int length) {
        for (int i = 0; i < length; ++i) {
            data[i] = !data[i];
        }
    }
    
}
