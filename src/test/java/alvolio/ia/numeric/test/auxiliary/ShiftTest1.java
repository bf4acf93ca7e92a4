package alvolio.ia.numeric.test.auxiliary;

import alvolio.ia.numeric.ArrayData;
import alvolio.ia.numeric.Bool1d;
import alvolio.ia.numeric.Bool3d;
import alvolio.ia.numeric.Byte2d;
import alvolio.ia.numeric.Double2d;
import alvolio.ia.numeric.Double3d;
import alvolio.ia.numeric.Short2d;
import alvolio.ia.numeric.toolbox.AbstractArrayToArray;

import java.lang.reflect.Array;

/**
 * Auxiliary test function: rotates an array in place along one dimension, so that the element at
 * index i moves to (i + shift) modulo the extent, and returns the same array.
 */
public final class ShiftTest1 extends AbstractArrayToArray {
    private final int _shift;
    private final int _dimension;

    public ShiftTest1(final int shift, final int dimension) {
        _shift = shift;
        _dimension = dimension;
    }

    @Override
    public ArrayData of(final Bool1d array) {
        rotate(array.getArray(), 0);
        return array;
    }

    @Override
    public ArrayData of(final Bool3d array) {
        rotate(array.getArray(), 0);
        return array;
    }

    @Override
    public ArrayData of(final Byte2d array) {
        rotate(array.getArray(), 0);
        return array;
    }

    @Override
    public ArrayData of(final Short2d array) {
        rotate(array.getArray(), 0);
        return array;
    }

    @Override
    public ArrayData of(final Double2d array) {
        rotate(array.getArray(), 0);
        return array;
    }

    @Override
    public ArrayData of(final Double3d array) {
        rotate(array.getArray(), 0);
        return array;
    }

    // Rotates the items of data when level is the dimension, else each of its sub-arrays.
    private void rotate(final Object data, final int level) {
        int n = Array.getLength(data);
        if (level < _dimension) {
            for (int i = 0; i < n; i++) {
                rotate(Array.get(data, i), level + 1);
            }
            return;
        }
        Object copy = Array.newInstance(data.getClass().getComponentType(), n);
        System.arraycopy(data, 0, copy, 0, n);
        for (int i = 0; i < n; i++) {
            Array.set(data, Math.floorMod(i + _shift, n), Array.get(copy, i));
        }
    }
}
