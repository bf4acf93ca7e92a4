package alvolio.share.util;

import java.lang.reflect.Array;

/**
 * Stand-in for the outside alvolio.share.util.SizeMeters, which cannot be had: written for the
 * suites that call it, on the test classpath only. sizeOf measures what an object holds: the
 * characters of a String (2 bytes each), the elements of a Java array (their primitive sizes, or
 * sizeOf for object elements), and for an array of the library 4 bytes per dimension plus the
 * elements of the Java array that its getArray() returns.
 */
public final class SizeMeters {
    private SizeMeters() {
    }

    public static long sizeOf(final Object object) {
        if (object instanceof String) {
            return 2L * ((String) object).length();
        }
        if (object.getClass().isArray()) {
            return elements(object);
        }
        try {
            int rank = (Integer) object.getClass().getMethod("getRank").invoke(object);
            return 4L * rank + elements(object.getClass().getMethod("getArray").invoke(object));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot measure " + object.getClass().getName(), e);
        }
    }

    private static long elements(final Object array) {
        Class<?> type = array.getClass().getComponentType();
        int n = Array.getLength(array);
        if (type == boolean.class || type == byte.class) {
            return n;
        } else if (type == short.class || type == char.class) {
            return 2L * n;
        } else if (type == int.class || type == float.class) {
            return 4L * n;
        } else if (type == long.class || type == double.class) {
            return 8L * n;
        }
        long size = 0;
        for (int i = 0; i < n; i++) {
            Object item = Array.get(array, i);
            size += item == null ? 0 : sizeOf(item);
        }
        return size;
    }
}
