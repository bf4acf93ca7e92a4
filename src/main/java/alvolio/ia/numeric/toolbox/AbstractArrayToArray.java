/*
 * Maps one array to an ArrayData result, with a separate of overload for each of 39 concrete array
 * classes: Bool in ranks 1 to 3, String in rank 1, and Byte, Short, Int, Long, Float, Double and
 * Complex in ranks 1 to 5. The class holds no state and declares no abstract method, so a subclass
 * compiles while overriding any subset of the overloads. Any overload it leaves alone throws
 * through unsupported. The subclass therefore decides, class by class, which arrays it accepts and
 * what comes back.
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
 * A function from an array to an array, with one overload per array class. An array applies it to
 * itself through perform, which picks the overload for its own class. Every overload throws
 * UnsupportedOperationException unless a subclass overrides it.
 */
public abstract class AbstractArrayToArray {
    /**
     * Protected, so instances come only from subclasses or from code in this package; being
     * abstract already rules out direct construction.
     */
    protected AbstractArrayToArray() {
    }

    /**
     * The exception each overload throws when the subclass does not handle the array.
     */
    private UnsupportedOperationException unsupported(ArrayData array) {
        // The exception is built and returned, not thrown, so each overload writes throw
        // unsupported(...) and needs no return value. The text pairs the subclass's simple name
        // with the array's runtime class, so a subclass Transpose handed an Int2d gives "Transpose
        // is not defined for Int2d". An anonymous subclass has an empty simple name, so the
        // message then starts with " is not defined for". A null array raises NullPointerException
        // at array.getClass() instead.
        return new UnsupportedOperationException(getClass().getSimpleName() + " is not defined for " + array.getClass().getSimpleName());
    }

    /**
     * Java picks among these overloads at compile time from the argument's declared type, so a
     * call with a Bool1d argument binds here. A subclass must override this exact signature to
     * handle Bool1d, because a method of its own taking a broader type such as ArrayData is a
     * separate overload that such a call never reaches.
     */
    public ArrayData of(final Bool1d array) {
        throw unsupported(array);
    }

    public ArrayData of(final Bool2d array) {
        throw unsupported(array);
    }

    public ArrayData of(final Bool3d array) {
        throw unsupported(array);
    }

    /**
     * String arrays exist only in rank 1 and boolean arrays only up to rank 3, so these four are
     * the only non-numeric overloads.
     */
    public ArrayData of(final String1d array) {
        throw unsupported(array);
    }

    /**
     * From here the seven numeric element types repeat in the same order for each rank from 1 to
     * 5.
     */
    public ArrayData of(final Byte1d array) {
        throw unsupported(array);
    }

    public ArrayData of(final Short1d array) {
        throw unsupported(array);
    }

    public ArrayData of(final Int1d array) {
        throw unsupported(array);
    }

    public ArrayData of(final Long1d array) {
        throw unsupported(array);
    }

    public ArrayData of(final Float1d array) {
        throw unsupported(array);
    }

    public ArrayData of(final Double1d array) {
        throw unsupported(array);
    }

    public ArrayData of(final Complex1d array) {
        throw unsupported(array);
    }

    public ArrayData of(final Byte2d array) {
        throw unsupported(array);
    }

    public ArrayData of(final Short2d array) {
        throw unsupported(array);
    }

    public ArrayData of(final Int2d array) {
        throw unsupported(array);
    }

    public ArrayData of(final Long2d array) {
        throw unsupported(array);
    }

    public ArrayData of(final Float2d array) {
        throw unsupported(array);
    }

    public ArrayData of(final Double2d array) {
        throw unsupported(array);
    }

    public ArrayData of(final Complex2d array) {
        throw unsupported(array);
    }

    public ArrayData of(final Byte3d array) {
        throw unsupported(array);
    }

    public ArrayData of(final Short3d array) {
        throw unsupported(array);
    }

    public ArrayData of(final Int3d array) {
        throw unsupported(array);
    }

    public ArrayData of(final Long3d array) {
        throw unsupported(array);
    }

    public ArrayData of(final Float3d array) {
        throw unsupported(array);
    }

    public ArrayData of(final Double3d array) {
        throw unsupported(array);
    }

    public ArrayData of(final Complex3d array) {
        throw unsupported(array);
    }

    public ArrayData of(final Byte4d array) {
        throw unsupported(array);
    }

    public ArrayData of(final Short4d array) {
        throw unsupported(array);
    }

    public ArrayData of(final Int4d array) {
        throw unsupported(array);
    }

    public ArrayData of(final Long4d array) {
        throw unsupported(array);
    }

    public ArrayData of(final Float4d array) {
        throw unsupported(array);
    }

    public ArrayData of(final Double4d array) {
        throw unsupported(array);
    }

    public ArrayData of(final Complex4d array) {
        throw unsupported(array);
    }

    /**
     * Rank 5 is the highest rank with overloads; Complex5d below is the last of the 39.
     */
    public ArrayData of(final Byte5d array) {
        throw unsupported(array);
    }

    public ArrayData of(final Short5d array) {
        throw unsupported(array);
    }

    public ArrayData of(final Int5d array) {
        throw unsupported(array);
    }

    public ArrayData of(final Long5d array) {
        throw unsupported(array);
    }

    public ArrayData of(final Float5d array) {
        throw unsupported(array);
    }

    public ArrayData of(final Double5d array) {
        throw unsupported(array);
    }

    public ArrayData of(final Complex5d array) {
        throw unsupported(array);
    }
}
