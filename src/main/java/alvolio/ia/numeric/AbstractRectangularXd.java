package alvolio.ia.numeric;

/**
 * Base of the shape checkers Rectangular2d and Rectangular3d. It holds the two errors their
 * checkIsSameShape and checkIsRectangular methods raise once a check has failed.
 */
abstract class AbstractRectangularXd {

   /**
    * Throws IllegalArgumentException naming both ranks, as passed to checkIsSameShape. It never
    * returns normally.
    */
   final void notSameShape(int rank, int rank2) {
      throw new IllegalArgumentException("arrays do not have the same shape (rank " + rank
            + " and rank " + rank2 + ")");
   }

   /**
    * Throws IllegalArgumentException for a ragged array of the given rank, one whose sub-arrays at
    * some level differ in length. It never returns normally.
    */
   final void notRectangular(int rank) {
      throw new IllegalArgumentException("array of rank " + rank
            + " is not rectangular: its sub-arrays at some level differ in length");
   }
}
