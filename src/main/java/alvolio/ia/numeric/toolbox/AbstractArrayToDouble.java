/*
 * Reduces a whole array to one number through paired methods. For each numeric array class, a
 * public of returning Number does nothing but call a public calc returning a primitive double. A
 * subclass usually overrides only calc and gets the Number form with no further code; overriding
 * of instead bypasses calc for that class. The four boolean and String classes have only an of, so
 * supporting them means overriding of. No field or abstract method exists, and any class left
 * untouched throws on use.
 */
package alvolio.ia.numeric.toolbox;

import alvolio.ia.numeric.ArrayData;
import alvolio.ia.numeric.Bool1d;
import alvolio.ia.numeric.Bool2d;
import alvolio.ia.numeric.Bool3d;
import alvolio.ia.numeric.String1d;
import alvolio.ia.numeric.Byte1d;
import alvolio.ia.numeric.Short1d;
import alvolio.ia.numeric.Int1d;
import alvolio.ia.numeric.Long1d;
import alvolio.ia.numeric.Float1d;
import alvolio.ia.numeric.Double1d;
import alvolio.ia.numeric.Complex1d;
import alvolio.ia.numeric.Byte2d;
import alvolio.ia.numeric.Short2d;
import alvolio.ia.numeric.Int2d;
import alvolio.ia.numeric.Long2d;
import alvolio.ia.numeric.Float2d;
import alvolio.ia.numeric.Double2d;
import alvolio.ia.numeric.Complex2d;
import alvolio.ia.numeric.Byte3d;
import alvolio.ia.numeric.Short3d;
import alvolio.ia.numeric.Int3d;
import alvolio.ia.numeric.Long3d;
import alvolio.ia.numeric.Float3d;
import alvolio.ia.numeric.Double3d;
import alvolio.ia.numeric.Complex3d;
import alvolio.ia.numeric.Byte4d;
import alvolio.ia.numeric.Short4d;
import alvolio.ia.numeric.Int4d;
import alvolio.ia.numeric.Long4d;
import alvolio.ia.numeric.Float4d;
import alvolio.ia.numeric.Double4d;
import alvolio.ia.numeric.Complex4d;
import alvolio.ia.numeric.Byte5d;
import alvolio.ia.numeric.Short5d;
import alvolio.ia.numeric.Int5d;
import alvolio.ia.numeric.Long5d;
import alvolio.ia.numeric.Float5d;
import alvolio.ia.numeric.Double5d;
import alvolio.ia.numeric.Complex5d;

/**
 * A function from an array to a number. A subclass overrides calc for the array classes it
 * handles; of boxes calc's result, and an array applies the function to itself through
 * apply, which picks the overload for its own class. Boolean and String arrays have no calc, and
 * every calc the subclass does not override throws UnsupportedOperationException.
 */
public abstract class AbstractArrayToDouble {
    /**
     * Protected: only subclasses and classes in this package can call it; with no fields there is
     * nothing to set up.
     */
    protected AbstractArrayToDouble() {
    }

    /**
     * The exception each overload throws when the subclass does not handle the array.
     */
    private UnsupportedOperationException unsupported(ArrayData array) {
        // Names the subclass first, then the array's runtime class: a subclass Mean given a
        // Float3d yields "Mean is not defined for Float3d". It is returned rather than thrown, so
        // callers' throw statements let the double-returning calc methods compile without a return
        // value.
        return new UnsupportedOperationException(getClass().getSimpleName() + " is not defined for " + array.getClass().getSimpleName());
    }

    /**
     * With no calc for boolean arrays this throws directly; a subclass supporting Bool1d overrides
     * of itself and may return any Number subtype, such as an Integer count, not only a Double.
     */
    public Number of(final Bool1d x) {
        throw unsupported(x);
    }

    public Number of(final Bool2d x) {
        throw unsupported(x);
    }

    public Number of(final Bool3d x) {
        throw unsupported(x);
    }

    /**
     * As with boolean arrays, overriding this is the only way to support String1d, and the result
     * need not be a Double.
     */
    public Number of(final String1d x) {
        throw unsupported(x);
    }

    /**
     * The double from calc is autoboxed, so unless a subclass overrides of, the Number returned is
     * a Double and never null: a calc yielding 2.5 gives Double 2.5, and NaN stays a Double NaN.
     * An exception from calc passes through unchanged.
     */
    public Number of(final Byte1d x) {
        return calc(x);
    }

    /**
     * A subclass overriding neither this nor of(Byte1d) makes of(Byte1d) fail here, one frame
     * below of.
     */
    public double calc(final Byte1d x) {
        throw unsupported(x);
    }

    public Number of(final Short1d x) {
        return calc(x);
    }

    public double calc(final Short1d x) {
        throw unsupported(x);
    }

    public Number of(final Int1d x) {
        return calc(x);
    }

    public double calc(final Int1d x) {
        throw unsupported(x);
    }

    public Number of(final Long1d x) {
        return calc(x);
    }

    public double calc(final Long1d x) {
        throw unsupported(x);
    }

    public Number of(final Float1d x) {
        return calc(x);
    }

    public double calc(final Float1d x) {
        throw unsupported(x);
    }

    public Number of(final Double1d x) {
        return calc(x);
    }

    public double calc(final Double1d x) {
        throw unsupported(x);
    }

    /**
     * Complex arrays use the same double-returning path, so a complex input must come back as one
     * real double; no overload here has a complex result.
     */
    public Number of(final Complex1d x) {
        return calc(x);
    }

    public double calc(final Complex1d x) {
        throw unsupported(x);
    }

    /**
     * Each rank from 2 on repeats the of/calc pair unchanged. Inside of(Byte2d), calc(x) binds to
     * calc(Byte2d) at compile time, so a calc(ArrayData) added in a subclass would not be picked.
     */
    public Number of(final Byte2d x) {
        return calc(x);
    }

    public double calc(final Byte2d x) {
        throw unsupported(x);
    }

    public Number of(final Short2d x) {
        return calc(x);
    }

    public double calc(final Short2d x) {
        throw unsupported(x);
    }

    public Number of(final Int2d x) {
        return calc(x);
    }

    public double calc(final Int2d x) {
        throw unsupported(x);
    }

    public Number of(final Long2d x) {
        return calc(x);
    }

    public double calc(final Long2d x) {
        throw unsupported(x);
    }

    public Number of(final Float2d x) {
        return calc(x);
    }

    public double calc(final Float2d x) {
        throw unsupported(x);
    }

    public Number of(final Double2d x) {
        return calc(x);
    }

    public double calc(final Double2d x) {
        throw unsupported(x);
    }

    public Number of(final Complex2d x) {
        return calc(x);
    }

    public double calc(final Complex2d x) {
        throw unsupported(x);
    }

    public Number of(final Byte3d x) {
        return calc(x);
    }

    public double calc(final Byte3d x) {
        throw unsupported(x);
    }

    public Number of(final Short3d x) {
        return calc(x);
    }

    public double calc(final Short3d x) {
        throw unsupported(x);
    }

    public Number of(final Int3d x) {
        return calc(x);
    }

    public double calc(final Int3d x) {
        throw unsupported(x);
    }

    public Number of(final Long3d x) {
        return calc(x);
    }

    public double calc(final Long3d x) {
        throw unsupported(x);
    }

    public Number of(final Float3d x) {
        return calc(x);
    }

    public double calc(final Float3d x) {
        throw unsupported(x);
    }

    public Number of(final Double3d x) {
        return calc(x);
    }

    public double calc(final Double3d x) {
        throw unsupported(x);
    }

    public Number of(final Complex3d x) {
        return calc(x);
    }

    public double calc(final Complex3d x) {
        throw unsupported(x);
    }

    public Number of(final Byte4d x) {
        return calc(x);
    }

    public double calc(final Byte4d x) {
        throw unsupported(x);
    }

    public Number of(final Short4d x) {
        return calc(x);
    }

    public double calc(final Short4d x) {
        throw unsupported(x);
    }

    public Number of(final Int4d x) {
        return calc(x);
    }

    public double calc(final Int4d x) {
        throw unsupported(x);
    }

    public Number of(final Long4d x) {
        return calc(x);
    }

    public double calc(final Long4d x) {
        throw unsupported(x);
    }

    public Number of(final Float4d x) {
        return calc(x);
    }

    public double calc(final Float4d x) {
        throw unsupported(x);
    }

    public Number of(final Double4d x) {
        return calc(x);
    }

    public double calc(final Double4d x) {
        throw unsupported(x);
    }

    public Number of(final Complex4d x) {
        return calc(x);
    }

    public double calc(final Complex4d x) {
        throw unsupported(x);
    }

    /**
     * Rank 5 is the last rank, making 35 of/calc pairs: seven element types times five ranks.
     */
    public Number of(final Byte5d x) {
        return calc(x);
    }

    public double calc(final Byte5d x) {
        throw unsupported(x);
    }

    public Number of(final Short5d x) {
        return calc(x);
    }

    public double calc(final Short5d x) {
        throw unsupported(x);
    }

    public Number of(final Int5d x) {
        return calc(x);
    }

    public double calc(final Int5d x) {
        throw unsupported(x);
    }

    public Number of(final Long5d x) {
        return calc(x);
    }

    public double calc(final Long5d x) {
        throw unsupported(x);
    }

    public Number of(final Float5d x) {
        return calc(x);
    }

    public double calc(final Float5d x) {
        throw unsupported(x);
    }

    public Number of(final Double5d x) {
        return calc(x);
    }

    public double calc(final Double5d x) {
        throw unsupported(x);
    }

    public Number of(final Complex5d x) {
        return calc(x);
    }

    /**
     * Like every calc it returns double, and an override must keep that primitive return type;
     * only of can hand back another Number.
     */
    public double calc(final Complex5d x) {
        throw unsupported(x);
    }
}
