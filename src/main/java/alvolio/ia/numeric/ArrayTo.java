/*
 * Each method casts the wrapped array to NumericData, has ArrayTypes.convert build a new array of
 * the named element type at the source's own rank, and then casts that result to the method's
 * class. The array is built before the cast, so a rank mismatch is caught only after the work is
 * done.
 */
package alvolio.ia.numeric;

/**
 * Conversions of a numeric array into a new array of another element type and the same rank.
 * Values are converted as the target class's constructor does. An array that is not numeric, such
 * as a boolean or String array, or a method of another rank, throws ClassCastException.
 */
public final class ArrayTo {
    /**
     * Never reassigned, so each call converts it afresh and returns a distinct new array.
     */
    private final ArrayData _array;

    /**
     * Only this package can construct one. A null array passes the NumericData cast and then fails
     * inside ArrayTypes.convert at getRank().
     */
    ArrayTo(ArrayData array) {
        _array = array;
    }

    /**
     * Example: for an Int2d, convert picks ARRAY_2D[1] and builds a Byte2d, and this cast to
     * Byte1d then throws ClassCastException.
     */
    public Byte1d byte1d() {
        return (Byte1d) ArrayTypes.convert((NumericData) _array, ArrayTypes.BYTE);
    }

    public Short1d short1d() {
        return (Short1d) ArrayTypes.convert((NumericData) _array, ArrayTypes.SHORT);
    }

    public Int1d int1d() {
        return (Int1d) ArrayTypes.convert((NumericData) _array, ArrayTypes.INT);
    }

    public Long1d long1d() {
        return (Long1d) ArrayTypes.convert((NumericData) _array, ArrayTypes.LONG);
    }

    public Float1d float1d() {
        return (Float1d) ArrayTypes.convert((NumericData) _array, ArrayTypes.FLOAT);
    }

    public Double1d double1d() {
        return (Double1d) ArrayTypes.convert((NumericData) _array, ArrayTypes.DOUBLE);
    }

    public Byte2d byte2d() {
        return (Byte2d) ArrayTypes.convert((NumericData) _array, ArrayTypes.BYTE);
    }

    public Short2d short2d() {
        return (Short2d) ArrayTypes.convert((NumericData) _array, ArrayTypes.SHORT);
    }

    public Int2d int2d() {
        return (Int2d) ArrayTypes.convert((NumericData) _array, ArrayTypes.INT);
    }

    public Long2d long2d() {
        return (Long2d) ArrayTypes.convert((NumericData) _array, ArrayTypes.LONG);
    }

    public Float2d float2d() {
        return (Float2d) ArrayTypes.convert((NumericData) _array, ArrayTypes.FLOAT);
    }

    public Double2d double2d() {
        return (Double2d) ArrayTypes.convert((NumericData) _array, ArrayTypes.DOUBLE);
    }

    public Byte3d byte3d() {
        return (Byte3d) ArrayTypes.convert((NumericData) _array, ArrayTypes.BYTE);
    }

    public Short3d short3d() {
        return (Short3d) ArrayTypes.convert((NumericData) _array, ArrayTypes.SHORT);
    }

    public Int3d int3d() {
        return (Int3d) ArrayTypes.convert((NumericData) _array, ArrayTypes.INT);
    }

    public Long3d long3d() {
        return (Long3d) ArrayTypes.convert((NumericData) _array, ArrayTypes.LONG);
    }

    public Float3d float3d() {
        return (Float3d) ArrayTypes.convert((NumericData) _array, ArrayTypes.FLOAT);
    }

    /**
     * DOUBLE is code 6, so a rank-3 source gets ARRAY_3D[6], Double3d. That class needs a
     * constructor taking the source's exact class; otherwise create throws
     * IllegalArgumentException.
     */
    public Double3d double3d() {
        return (Double3d) ArrayTypes.convert((NumericData) _array, ArrayTypes.DOUBLE);
    }
}
