package alvolio.ia.numeric;

/**
 * An array seen as its own class. Each method returns the array itself when it has that class and
 * throws ClassCastException otherwise; nothing is converted (see ArrayTo for conversions).
 */
public final class ArrayAs {
    private final ArrayData _array;

    ArrayAs(ArrayData array) {
        _array = array;
    }

    public Bool1d bool1d() {
        return (Bool1d) _array;
    }

    public String1d string1d() {
        return (String1d) _array;
    }

    public Int1d int1d() {
        return (Int1d) _array;
    }

    public Double1d double1d() {
        return (Double1d) _array;
    }

    public Byte2d byte2d() {
        return (Byte2d) _array;
    }

    public Short2d short2d() {
        return (Short2d) _array;
    }

    public Int2d int2d() {
        return (Int2d) _array;
    }

    public Double2d double2d() {
        return (Double2d) _array;
    }

    public Bool3d bool3d() {
        return (Bool3d) _array;
    }

    public Int3d int3d() {
        return (Int3d) _array;
    }

    public Double3d double3d() {
        return (Double3d) _array;
    }
}
