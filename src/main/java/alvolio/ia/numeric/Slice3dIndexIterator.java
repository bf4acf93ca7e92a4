/*
 * Fixes the rank of a Slice1dIndexIterator at 3: construction throws unless exactly three
 * iterators have nonzero rank.
 */
package alvolio.ia.numeric;

/**
 * A block of rank 3: see Slice1dIndexIterator.
 */
public final class Slice3dIndexIterator extends Slice1dIndexIterator {
    private static final long serialVersionUID = 1L;

    public Slice3dIndexIterator(IndexIterator[] iterators, int[] dimensions) {
        super(iterators, dimensions, 3);
    }
}
