/*
 * Converts numeric arrays of any element type (byte, short, int, long, float, double or complex)
 * and of rank one to five into byte arrays of the same rank. Each overload hands its argument to
 * the Byte1d through Byte5d constructor that matches the input's rank, so a Float3d becomes a
 * Byte3d and a Complex5d becomes a Byte5d. How each element is turned into a byte is left to those
 * constructors. The class holds no state, its constructor is private, and callers use the one
 * shared FUNCTION instance.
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

/** {@link alvolio.ia.numeric.toolbox.AbstractArrayToArray} type converting arrays to byte arrays. */
final class ToByteType extends AbstractArrayToArray {

    /** Function object. */
    static public final ToByteType FUNCTION = new ToByteType();

    // Constructor (force Singleton pattern)
    private ToByteType () {}

    /**
     * A byte input still goes through a constructor, so the result is a new Byte1d object and not
     * the argument itself; the other byte ranks below follow the same pattern.
     */
    @Override
    public ArrayData of (final Byte1d array) {
        return new Byte1d(array);
    }

    @Override
    public ArrayData of (final Byte2d array) {
        return new Byte2d(array);
    }

    @Override
    public ArrayData of (final Byte3d array) {
        return new Byte3d(array);
    }

    @Override
    public ArrayData of (final Byte4d array) {
        return new Byte4d(array);
    }

    @Override
    public ArrayData of (final Byte5d array) {
        return new Byte5d(array);
    }

    /**
     * Short arrays map to the byte type of equal rank; the element conversion is done by the
     * Byte1d constructor that takes a Short1d, not in this class.
     */
    @Override
    public ArrayData of (final Short1d array) {
        return new Byte1d(array);
    }

    @Override
    public ArrayData of (final Short2d array) {
        return new Byte2d(array);
    }

    @Override
    public ArrayData of (final Short3d array) {
        return new Byte3d(array);
    }

    @Override
    public ArrayData of (final Short4d array) {
        return new Byte4d(array);
    }

    @Override
    public ArrayData of (final Short5d array) {
        return new Byte5d(array);
    }

    /**
     * Int inputs keep the same rank-for-rank rule, from Int1d to Byte1d up to Int5d to Byte5d.
     */
    @Override
    public ArrayData of (final Int1d array) {
        return new Byte1d(array);
    }

    @Override
    public ArrayData of (final Int2d array) {
        return new Byte2d(array);
    }

    @Override
    public ArrayData of (final Int3d array) {
        return new Byte3d(array);
    }

    @Override
    public ArrayData of (final Int4d array) {
        return new Byte4d(array);
    }

    @Override
    public ArrayData of (final Int5d array) {
        return new Byte5d(array);
    }

    /**
     * Long inputs map the same way; the result's rank always equals the input's rank.
     */
    @Override
    public ArrayData of (final Long1d array) {
        return new Byte1d(array);
    }

    @Override
    public ArrayData of (final Long2d array) {
        return new Byte2d(array);
    }

    @Override
    public ArrayData of (final Long3d array) {
        return new Byte3d(array);
    }

    @Override
    public ArrayData of (final Long4d array) {
        return new Byte4d(array);
    }

    @Override
    public ArrayData of (final Long5d array) {
        return new Byte5d(array);
    }

    /**
     * For float inputs, the Byte1d constructor decides how fractional or out-of-range values
     * become bytes; this method only chooses which constructor to call.
     */
    @Override
    public ArrayData of (final Float1d array) {
        return new Byte1d(array);
    }

    @Override
    public ArrayData of (final Float2d array) {
        return new Byte2d(array);
    }

    @Override
    public ArrayData of (final Float3d array) {
        return new Byte3d(array);
    }

    @Override
    public ArrayData of (final Float4d array) {
        return new Byte4d(array);
    }

    @Override
    public ArrayData of (final Float5d array) {
        return new Byte5d(array);
    }

    /**
     * Double inputs are handled like float inputs, with the element rule again set by the Byte*d
     * constructor of matching rank.
     */
    @Override
    public ArrayData of (final Double1d array) {
        return new Byte1d(array);
    }

    @Override
    public ArrayData of (final Double2d array) {
        return new Byte2d(array);
    }

    @Override
    public ArrayData of (final Double3d array) {
        return new Byte3d(array);
    }

    @Override
    public ArrayData of (final Double4d array) {
        return new Byte4d(array);
    }

    @Override
    public ArrayData of (final Double5d array) {
        return new Byte5d(array);
    }

    /**
     * For complex inputs, the rule that reduces each complex element to a single byte is in the
     * Byte1d constructor that takes a Complex1d.
     */
    @Override
    public ArrayData of (final Complex1d array) {
        return new Byte1d(array);
    }

    @Override
    public ArrayData of (final Complex2d array) {
        return new Byte2d(array);
    }

    @Override
    public ArrayData of (final Complex3d array) {
        return new Byte3d(array);
    }

    @Override
    public ArrayData of (final Complex4d array) {
        return new Byte4d(array);
    }

    /**
     * Every overload returns the general ArrayData type, so a caller that needs Byte5d methods
     * must cast the result.
     */
    @Override
    public ArrayData of (final Complex5d array) {
        return new Byte5d(array);
    }

}
