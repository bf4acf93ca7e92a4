package alvolio.ia.numeric;

import org.python.core.PySequence;

/**
 * The base of every array of rank 5.
 */
public abstract class AbstractArray5dData implements ArrayData {
    private static final long serialVersionUID = 1L;

    AbstractArray5dData() {
    }

    public final int getRank() {
        return 5;
    }

    public int getSize() {
        int size = 1;
        for (int dim : getDimensions()) {
            size *= dim;
        }
        return size;
    }

    public final ArrayAs as() {
        return new ArrayAs(this);
    }

    public final ArrayTo to() {
        return new ArrayTo(this);
    }

    /**
     * Type code of the elements, an index of ArrayTypes.ARRAY_5D.
     */
    abstract int type();

    final int maxType(Number other) {
        return Math.max(type(), ArrayTypes.type(other));
    }

    final int maxType(AbstractArray5dData other) {
        return Math.max(type(), other.type());
    }

    /**
     * The number converted to this array's element type.
     */
    final Number implicit(Number other) {
        return ArrayTypes.implicit(other, type());
    }

    /**
     * This array if it has the type code already, else a converted copy.
     */
    final AbstractArray5dData asImplicit(int newType) {
        return newType == type() ? this : toImplicit(newType);
    }

    /**
     * A converted copy, even when the type code is this array's own.
     */
    final AbstractArray5dData toImplicit(int newType) {
        return (AbstractArray5dData) ArrayTypes.convert(this, newType);
    }

    final ArrayData asArrayData(PySequence other) {
        return ArrayTypes.asArrayData(other, 5);
    }
}
