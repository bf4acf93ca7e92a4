/*
 * Fixes the rank of a Slice1dIndexIterator at 2: construction throws unless exactly two iterators
 * have nonzero rank.
 */
package alvolio.ia.numeric;

/**
 * A block of rank 2: see Slice1dIndexIterator.
 */
public final class Slice2dIndexIterator extends Slice1dIndexIterator {
    private static final long serialVersionUID = 1L;

    public Slice2dIndexIterator(IndexIterator[] iterators, int[] dimensions) {
        super(iterators, dimensions, 2);
    }
}
