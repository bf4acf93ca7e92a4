/*
 * Turns arrays of byte, short, int, long, float, double or complex elements, of rank one to five,
 * into complex arrays of the same rank by passing each input to the Complex constructor of that
 * rank. Java chooses the of overload from the argument's compile-time type, so an Int3d goes to
 * the Int3d overload and comes back as a Complex3d. The class declares no instance fields, so
 * calls do not depend on one another and need no set order.
 */
package alvolio.ia.numeric.toolbox.util;

import alvolio.ia.numeric.ArrayData;
import alvolio.ia.numeric.Byte1d;
import alvolio.ia.numeric.Byte2d;
import alvolio.ia.numeric.Byte3d;
import alvolio.ia.numeric.Byte4d;
import alvolio.ia.numeric.Byte5d;
import alvolio.ia.numeric.Complex1d;
import alvolio.ia.numeric.Complex2d;
import alvolio.ia.numeric.Complex3d;
import alvolio.ia.numeric.Complex4d;
import alvolio.ia.numeric.Complex5d;
import alvolio.ia.numeric.Double1d;
import alvolio.ia.numeric.Double2d;
import alvolio.ia.numeric.Double3d;
import alvolio.ia.numeric.Double4d;
import alvolio.ia.numeric.Double5d;
import alvolio.ia.numeric.Float1d;
import alvolio.ia.numeric.Float2d;
import alvolio.ia.numeric.Float3d;
import alvolio.ia.numeric.Float4d;
import alvolio.ia.numeric.Float5d;
import alvolio.ia.numeric.Int1d;
import alvolio.ia.numeric.Int2d;
import alvolio.ia.numeric.Int3d;
import alvolio.ia.numeric.Int4d;
import alvolio.ia.numeric.Int5d;
import alvolio.ia.numeric.Long1d;
import alvolio.ia.numeric.Long2d;
import alvolio.ia.numeric.Long3d;
import alvolio.ia.numeric.Long4d;
import alvolio.ia.numeric.Long5d;
import alvolio.ia.numeric.Short1d;
import alvolio.ia.numeric.Short2d;
import alvolio.ia.numeric.Short3d;
import alvolio.ia.numeric.Short4d;
import alvolio.ia.numeric.Short5d;
import alvolio.ia.numeric.toolbox.AbstractArrayToArray;

/**
 * Final and package-private, so only code in this package can reach it and no subclass can alter
 * its overloads; it covers 35 input types, seven element kinds times five ranks, each returning
 * ArrayData that a caller must cast to reach the concrete Complex type.
 */
final class ToComplexType extends AbstractArrayToArray {
    /**
     * Private so no other code can create an instance; FUNCTION is the one to share.
     */
    private ToComplexType() {
    }

    /**
     * Created once during class initialisation; since the class keeps no per-call data, this one
     * instance serves every conversion.
     */
    public static final ToComplexType FUNCTION = new ToComplexType();

    /**
     * Whole-number inputs, from byte through short, int and long, reach the Complex constructor as
     * they are; how real values are placed into complex elements is decided there, not in this
     * method.
     */
    public ArrayData of(final Byte1d d) {
        return new Complex1d(d);
    }

    public ArrayData of(final Byte2d d) {
        return new Complex2d(d);
    }

    public ArrayData of(final Byte3d d) {
        return new Complex3d(d);
    }

    public ArrayData of(final Byte4d d) {
        return new Complex4d(d);
    }

    public ArrayData of(final Byte5d d) {
        return new Complex5d(d);
    }

    public ArrayData of(final Short1d d) {
        return new Complex1d(d);
    }

    public ArrayData of(final Short2d d) {
        return new Complex2d(d);
    }

    public ArrayData of(final Short3d d) {
        return new Complex3d(d);
    }

    public ArrayData of(final Short4d d) {
        return new Complex4d(d);
    }

    public ArrayData of(final Short5d d) {
        return new Complex5d(d);
    }

    public ArrayData of(final Int1d d) {
        return new Complex1d(d);
    }

    public ArrayData of(final Int2d d) {
        return new Complex2d(d);
    }

    public ArrayData of(final Int3d d) {
        return new Complex3d(d);
    }

    public ArrayData of(final Int4d d) {
        return new Complex4d(d);
    }

    public ArrayData of(final Int5d d) {
        return new Complex5d(d);
    }

    public ArrayData of(final Long1d d) {
        return new Complex1d(d);
    }

    public ArrayData of(final Long2d d) {
        return new Complex2d(d);
    }

    public ArrayData of(final Long3d d) {
        return new Complex3d(d);
    }

    public ArrayData of(final Long4d d) {
        return new Complex4d(d);
    }

    public ArrayData of(final Long5d d) {
        return new Complex5d(d);
    }

     /**
      * Floating-point inputs follow the same rule, with no arithmetic done here: a Float2d becomes
      * a Complex2d, a Double5d a Complex5d.
      */
     public ArrayData of(final Float1d d) {
        return new Complex1d(d);
    }

    public ArrayData of(final Float2d d) {
        return new Complex2d(d);
    }

    public ArrayData of(final Float3d d) {
        return new Complex3d(d);
    }

    public ArrayData of(final Float4d d) {
        return new Complex4d(d);
    }

    public ArrayData of(final Float5d d) {
        return new Complex5d(d);
    }

     public ArrayData of(final Double1d d) {
        return new Complex1d(d);
    }

    public ArrayData of(final Double2d d) {
        return new Complex2d(d);
    }

    public ArrayData of(final Double3d d) {
        return new Complex3d(d);
    }

    public ArrayData of(final Double4d d) {
        return new Complex4d(d);
    }

    public ArrayData of(final Double5d d) {
        return new Complex5d(d);
    }

     /**
      * An input that is already complex still yields a new Complex1d built from it, so the
      * returned object is never the argument itself.
      */
     public ArrayData of(final Complex1d d) {
        return new Complex1d(d);
    }

    public ArrayData of(final Complex2d d) {
        return new Complex2d(d);
    }

    public ArrayData of(final Complex3d d) {
        return new Complex3d(d);
    }

    public ArrayData of(final Complex4d d) {
        return new Complex4d(d);
    }

    /**
     * Rank five is the highest rank with an overload in this class.
     */
    public ArrayData of(final Complex5d d) {
        return new Complex5d(d);
    }
}
