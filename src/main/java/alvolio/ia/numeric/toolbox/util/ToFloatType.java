/*
 * Turns arrays of byte, short, int, long, float, double or complex elements, of rank one to five,
 * into float arrays of the same rank by passing each input to the matching Float constructor. Java
 * selects the of overload from the argument's compile-time type, so a Long2d goes to the Long2d
 * overload and returns a Float2d. The class keeps no instance fields, so the single FUNCTION
 * instance can be used for any number of calls in any order, and each result is typed only as
 * ArrayData.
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
 * Final and package-private: only code in this package can call it, and no subclass can change how
 * any of the 35 element-kind and rank pairs is mapped.
 */
final class ToFloatType extends AbstractArrayToArray {
    /**
     * Private so FUNCTION remains the only instance.
     */
    private ToFloatType() {
    }

    /**
     * Created once during class initialisation and shared by all callers.
     */
    public static final ToFloatType FUNCTION = new ToFloatType();

    /**
     * Byte, short and int inputs are passed as they are to the Float constructor of the same rank,
     * which decides how each element becomes a float.
     */
    public ArrayData of(final Byte1d d) {
        return new Float1d(d);
    }

    public ArrayData of(final Byte2d d) {
        return new Float2d(d);
    }

    public ArrayData of(final Byte3d d) {
        return new Float3d(d);
    }

    public ArrayData of(final Byte4d d) {
        return new Float4d(d);
    }

    public ArrayData of(final Byte5d d) {
        return new Float5d(d);
    }

    public ArrayData of(final Short1d d) {
        return new Float1d(d);
    }

    public ArrayData of(final Short2d d) {
        return new Float2d(d);
    }

    public ArrayData of(final Short3d d) {
        return new Float3d(d);
    }

    public ArrayData of(final Short4d d) {
        return new Float4d(d);
    }

    public ArrayData of(final Short5d d) {
        return new Float5d(d);
    }

    public ArrayData of(final Int1d d) {
        return new Float1d(d);
    }

    public ArrayData of(final Int2d d) {
        return new Float2d(d);
    }

    public ArrayData of(final Int3d d) {
        return new Float3d(d);
    }

    public ArrayData of(final Int4d d) {
        return new Float4d(d);
    }

    public ArrayData of(final Int5d d) {
        return new Float5d(d);
    }

    /**
     * Long inputs reach the Float constructor with no arithmetic here; how values wider than float
     * are rounded is up to that constructor.
     */
    public ArrayData of(final Long1d d) {
        return new Float1d(d);
    }

    public ArrayData of(final Long2d d) {
        return new Float2d(d);
    }

    public ArrayData of(final Long3d d) {
        return new Float3d(d);
    }

    public ArrayData of(final Long4d d) {
        return new Float4d(d);
    }

    public ArrayData of(final Long5d d) {
        return new Float5d(d);
    }

     /**
      * A float input still yields a new Float1d built from it, never the argument itself.
      */
     public ArrayData of(final Float1d d) {
        return new Float1d(d);
    }

    public ArrayData of(final Float2d d) {
        return new Float2d(d);
    }

    public ArrayData of(final Float3d d) {
        return new Float3d(d);
    }

    public ArrayData of(final Float4d d) {
        return new Float4d(d);
    }

    public ArrayData of(final Float5d d) {
        return new Float5d(d);
    }

     /**
      * Double inputs are narrowed to float arrays of equal rank, for example a Double3d to a
      * Float3d, by the Float constructor rather than by this method.
      */
     public ArrayData of(final Double1d d) {
        return new Float1d(d);
    }

    public ArrayData of(final Double2d d) {
        return new Float2d(d);
    }

    public ArrayData of(final Double3d d) {
        return new Float3d(d);
    }

    public ArrayData of(final Double4d d) {
        return new Float4d(d);
    }

    public ArrayData of(final Double5d d) {
        return new Float5d(d);
    }

     /**
      * Complex inputs become real float arrays of equal rank; which part of each complex value is
      * kept is set by the Float constructor.
      */
     public ArrayData of(final Complex1d d) {
        return new Float1d(d);
    }

    public ArrayData of(final Complex2d d) {
        return new Float2d(d);
    }

    public ArrayData of(final Complex3d d) {
        return new Float3d(d);
    }

    public ArrayData of(final Complex4d d) {
        return new Float4d(d);
    }

    /**
     * Rank five is the highest rank given an overload here.
     */
    public ArrayData of(final Complex5d d) {
        return new Float5d(d);
    }
}
