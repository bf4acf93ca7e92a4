package alvolio.ia.numeric;

/**
 * Base of the unary operators. Every form throws the UnsupportedOperationException built by
 * unsupported, naming the element type, so a subclass overrides only the types it supports.
 */
abstract class AbstractUnaryOperator extends AbstractOperator implements UnaryOperator {
    AbstractUnaryOperator(String name) {
        super(name);
    }
    
    public void unary(final boolean[] data, final int length) {
        throw unsupported("boolean");
    }
    
    public void unary(final byte[] data, final int length) {
        throw unsupported("byte");
    }
    
    public void unary(final short[] data, final int length) {
        throw unsupported("short");
    }
    
    public void unary(final int[] data, final int length) {
        throw unsupported("int");
    }
    
    public void unary(final long[] data, final int length) {
        throw unsupported("long");
    }
    
    public void unary(final float[] data, final int length) {
        throw unsupported("float");
    }
    
    public void unary(final double[] data, final int length) {
        throw unsupported("double");
    }
    
    public void unary(final double[] re, final double[] im, final int length) {
        throw unsupported("complex");
    }
    
}
