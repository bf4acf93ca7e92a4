package alvolio.ia.numeric;

/**
 * The base of every array of rank 1.
 */
public abstract class AbstractArray1dData implements ArrayData {
    private static final long serialVersionUID = 1L;

    AbstractArray1dData() {
    }

    public final int getRank() {
        return 1;
    }

    public final int[] getDimensions() {
        return new int[] {getSize()};
    }

    public final ArrayAs as() {
        return new ArrayAs(this);
    }

    public final ArrayTo to() {
        return new ArrayTo(this);
    }
}
