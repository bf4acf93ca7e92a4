/*
 * Keeps an operator's name, returned by toString and placed in the message of the
 * unsupported-operation exception it builds.
 */
package alvolio.ia.numeric;

abstract class AbstractOperator {
    private final String _name;
    AbstractOperator(String name) {
        _name = name;
    }
    /**
     * Returns the exception rather than throwing it, so callers write "throw unsupported(type)".
     */
    protected final UnsupportedOperationException unsupported(String type) {
        return new UnsupportedOperationException("operation '" + toString() + "' not supported for arrays of type " + type);
    }
    public String toString() {
        return _name;
    }
}
