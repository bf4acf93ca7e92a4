package alvolio.ia.numeric;

/**
 * The base of every array of rank 2.
 */
public abstract class AbstractArray2dData implements ArrayData {
    private static final long serialVersionUID = 1L;

    AbstractArray2dData() {
    }

    public final int getRank() {
        return 2;
    }

    public int getSize() {
        int size = 1;
        for (int dim : getDimensions()) {
            size *= dim;
        }
        return size;
    }

    /**
     * Extent of one dimension.
     */
    public int getDimension(int dim) {
        return getDimensions()[dim];
    }

    public final ArrayAs as() {
        return new ArrayAs(this);
    }

    public final ArrayTo to() {
        return new ArrayTo(this);
    }
}
