/*
 * Supplies a throwing default for each element-type form of BinaryOperator, from boolean through
 * double plus two complex forms, so an operator subclass overrides only the forms it computes and
 * the others fail when called. Each body builds its exception through unsupported from
 * AbstractOperator and throws it before touching dest, so a rejected call leaves the destination
 * unchanged.
 */
package alvolio.ia.numeric;

/**
 * Base of the binary operators. Every form throws the UnsupportedOperationException built by
 * unsupported, naming the element type, so a subclass overrides only the types it supports.
 */
abstract class AbstractBinaryOperator extends AbstractOperator implements BinaryOperator {
    AbstractBinaryOperator(String name) {
        super(name);
    }
    
    /**
     * Each type has a pair of forms: one takes src0 as a single value and the other as an array.
     * length is ignored in every default here, so only an overriding subclass decides how many
     * elements it covers.
     */
    public void binary(final boolean[] dest, final boolean src0, final int length) {
        throw unsupported("boolean");
    }
    
    public void binary(final boolean[] dest, final boolean[] src0, final int length) {
        throw unsupported("boolean");
    }
    
    public void binary(final byte[] dest, final byte src0, final int length) {
        throw unsupported("byte");
    }
    
    public void binary(final byte[] dest, final byte[] src0, final int length) {
        throw unsupported("byte");
    }
    
    public void binary(final short[] dest, final short src0, final int length) {
        throw unsupported("short");
    }
    
    public void binary(final short[] dest, final short[] src0, final int length) {
        throw unsupported("short");
    }
    
    public void binary(final int[] dest, final int src0, final int length) {
        throw unsupported("int");
    }
    
    public void binary(final int[] dest, final int[] src0, final int length) {
        throw unsupported("int");
    }
    
    public void binary(final long[] dest, final long src0, final int length) {
        throw unsupported("long");
    }
    
    public void binary(final long[] dest, final long[] src0, final int length) {
        throw unsupported("long");
    }
    
    public void binary(final float[] dest, final float src0, final int length) {
        throw unsupported("float");
    }
    
    public void binary(final float[] dest, final float[] src0, final int length) {
        throw unsupported("float");
    }
    
    public void binary(final double[] dest, final double src0, final int length) {
        throw unsupported("double");
    }
    
    public void binary(final double[] dest, final double[] src0, final int length) {
        throw unsupported("double");
    }
    
    /**
     * The complex forms report "complex" instead of "double" although their arrays hold doubles.
     * So a subclass that overrides only the double forms still rejects complex input.
     */
    public void binary(final double[] dest0, final double[] dest1, final double src0, final double src1, final int length) {
        throw unsupported("complex");
    }
    
    public void binary(final double[] dest0, final double[] dest1, final double[] src0, final double[] src1, final int length) {
        throw unsupported("complex");
    }
    
}
