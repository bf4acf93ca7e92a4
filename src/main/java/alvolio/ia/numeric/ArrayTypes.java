package alvolio.ia.numeric;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.math.BigInteger;
import java.util.Arrays;

import org.python.core.PyComplex;
import org.python.core.PyFloat;
import org.python.core.PyInteger;
import org.python.core.PyLong;
import org.python.core.PyObject;
import org.python.core.PySequence;

/**
 * The array classes of each rank by type code: 0 boolean, 1 byte, 2 short, 3 int, 4 long, 5 float,
 * 6 double and 7 complex. A wider type has a larger code, so the common type of two operands is the
 * larger of their codes.
 */
final class ArrayTypes {
    static final int BOOLEAN = 0;
    static final int BYTE = 1;
    static final int SHORT = 2;
    static final int INT = 3;
    static final int LONG = 4;
    static final int FLOAT = 5;
    static final int DOUBLE = 6;
    static final int COMPLEX = 7;

    static final Class<?>[] ARRAY_1D = {Bool1d.class, Byte1d.class, Short1d.class, Int1d.class,
        Long1d.class, Float1d.class, Double1d.class, Complex1d.class};
    static final Class<?>[] ARRAY_2D = {Bool2d.class, Byte2d.class, Short2d.class, Int2d.class,
        Long2d.class, Float2d.class, Double2d.class, Complex2d.class};
    static final Class<?>[] ARRAY_3D = {Bool3d.class, Byte3d.class, Short3d.class, Int3d.class,
        Long3d.class, Float3d.class, Double3d.class, Complex3d.class};
    /**
     * There are no boolean arrays of rank 4 and 5, so entry 0 is empty.
     */
    static final Class<?>[] ARRAY_4D = {null, Byte4d.class, Short4d.class, Int4d.class,
        Long4d.class, Float4d.class, Double4d.class, Complex4d.class};
    static final Class<?>[] ARRAY_5D = {null, Byte5d.class, Short5d.class, Int5d.class,
        Long5d.class, Float5d.class, Double5d.class, Complex5d.class};

    private static final Class<?>[][] ARRAY = {null, ARRAY_1D, ARRAY_2D, ARRAY_3D, ARRAY_4D, ARRAY_5D};

    private ArrayTypes() {
    }

    /**
     * The type code of a number; a BigInteger (a Python long from Jython) counts as a long, and any
     * other Number that is not one of the boxed types or Complex as a double.
     */
    static int type(Number value) {
        if (value instanceof Byte) {
            return BYTE;
        } else if (value instanceof Short) {
            return SHORT;
        } else if (value instanceof Integer) {
            return INT;
        } else if (value instanceof Long || value instanceof BigInteger) {
            return LONG;
        } else if (value instanceof Float) {
            return FLOAT;
        } else if (value instanceof Complex) {
            return COMPLEX;
        }
        return DOUBLE;
    }

    /**
     * The number converted to the type code through its own byteValue() … doubleValue(), so a
     * Complex narrows to its modulus.
     */
    static Number implicit(Number value, int type) {
        switch (type) {
            case BYTE:
                return value.byteValue();
            case SHORT:
                return value.shortValue();
            case INT:
                return value.intValue();
            case LONG:
                return value.longValue();
            case FLOAT:
                return value.floatValue();
            case DOUBLE:
                return value.doubleValue();
            case COMPLEX:
                return value instanceof Complex ? value : new Complex(value.doubleValue());
            default:
                throw new IllegalArgumentException("Not a numeric type code: " + type);
        }
    }

    /**
     * The number as a real value to compare elements with: a Complex with a nonzero imaginary part
     * gives NaN, which equals no element and orders with none.
     */
    static double comparable(Number value) {
        if (value instanceof Complex) {
            Complex complex = (Complex) value;
            return complex.getImag() == 0 ? complex.getReal() : Double.NaN;
        }
        return value.doubleValue();
    }

    /**
     * A new array of the given type code and the rank of source, built by that class's
     * constructor from source's class.
     */
    static ArrayData convert(ArrayData source, int type) {
        return create(ARRAY[source.getRank()][type], source);
    }

    /**
     * Turns a Jython sequence, nested once per dimension, into an array of that rank. The element
     * type is the widest of its items: int, long, double or complex.
     */
    static ArrayData asArrayData(PySequence sequence, int rank) {
        int[] dims = new int[rank];
        Arrays.fill(dims, -1);
        int type = scan(sequence, 0, dims);
        // A level below an empty sequence is never reached and keeps the extent 0.
        for (int d = 0; d < rank; d++) {
            dims[d] = Math.max(dims[d], 0);
        }
        if (type == COMPLEX) {
            Object real = Array.newInstance(double.class, dims);
            Object imag = Array.newInstance(double.class, dims);
            fill(sequence, real, imag);
            return create(ARRAY[rank][type], real, imag);
        }
        Class<?> element = type == INT ? int.class : type == LONG ? long.class : double.class;
        Object values = Array.newInstance(element, dims);
        fill(sequence, values, null);
        return create(ARRAY[rank][type], values);
    }

    // Records the extents level by level (-1 until the first sequence of a level is seen), checks
    // that every later sequence of that level has the same length and returns the widest item type.
    private static int scan(PyObject item, int level, int[] dims) {
        if (level == dims.length) {
            if (item instanceof PyComplex) {
                return COMPLEX;
            } else if (item instanceof PyFloat) {
                return DOUBLE;
            } else if (item instanceof PyLong) {
                return LONG;
            } else if (item instanceof PyInteger) {
                return INT;
            }
            throw new IllegalArgumentException("Not a number: " + item);
        }
        if (!(item instanceof PySequence)) {
            throw new IllegalArgumentException("Expected a sequence of rank " + (dims.length - level) + ": " + item);
        }
        PySequence sequence = (PySequence) item;
        int length = sequence.__len__();
        if (dims[level] >= 0 && length != dims[level]) {
            throw new IllegalArgumentException("The sequence is not rectangular");
        }
        dims[level] = length;
        int type = INT;
        for (int i = 0; i < length; i++) {
            type = Math.max(type, scan(sequence.__getitem__(i), level + 1, dims));
        }
        return type;
    }

    private static void fill(PySequence sequence, Object values, Object imag) {
        for (int i = 0; i < sequence.__len__(); i++) {
            PyObject item = sequence.__getitem__(i);
            if (item instanceof PySequence) {
                fill((PySequence) item, Array.get(values, i), imag == null ? null : Array.get(imag, i));
            } else if (imag != null) {
                PyComplex value = item instanceof PyComplex ? (PyComplex) item : new PyComplex(item.asDouble(), 0);
                Array.setDouble(values, i, value.real);
                Array.setDouble(imag, i, value.imag);
            } else if (values instanceof int[]) {
                Array.setInt(values, i, item.asInt());
            } else if (values instanceof long[]) {
                Array.setLong(values, i, item.asLong());
            } else {
                Array.setDouble(values, i, item.asDouble());
            }
        }
    }

    // Calls the constructor of type whose parameters match the classes of the arguments.
    private static ArrayData create(Class<?> type, Object... arguments) {
        Class<?>[] classes = new Class<?>[arguments.length];
        for (int i = 0; i < arguments.length; i++) {
            classes[i] = arguments[i].getClass();
        }
        try {
            return (ArrayData) type.getConstructor(classes).newInstance(arguments);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No conversion to " + type.getSimpleName(), e);
        }
    }
}
