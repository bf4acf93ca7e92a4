package alvolio.ia.numeric;

import java.io.Serializable;

/**
 * Walks a set of positions of an array. A one-dimensional iterator (Range, Selection) lists
 * indices along one dimension; a slice iterator combines one iterator per dimension of the array.
 */
public interface IndexIterator extends Serializable {
    /**
     * Rank of the block of positions: 0 for a single index, 1 for a Range or a Selection.
     */
    int rank();

    /**
     * Extent of the block along its dimension i.
     */
    int dim(int i);

    /**
     * Number of positions walked.
     */
    int length();

    /**
     * The indices walked along dimension d of the array, in order.
     */
    int[] indices(int d);
}
