/*
 * Shape checks for two-level arrays of ten element types, held in one shared instance built on the
 * one-level checker Rectangular1d.INSTANCE. Every row comparison goes to that checker, so this
 * class handles only the outer row count and the order of the comparisons. isRectangular and
 * isSameShape return yes or no. When the answer is no, the checkIs variants call the inherited
 * notRectangular or notSameShape with the caller's rank values. isSameShape compares only the
 * first rows, so its answer covers the whole array only when both arrays already pass
 * isRectangular.
 */
package alvolio.ia.numeric;

import org.python.core.PyComplex;

final class Rectangular2d extends AbstractRectangularXd {
   /**
    * Sole instance, since the constructor is private. Rectangular3d takes this object as its
    * lower-rank checker.
    */
   public static final Rectangular2d INSTANCE = new Rectangular2d();
   /**
    * Checker for single rows. It is set once at construction and used by every overload in this
    * class.
    */
   private final Rectangular1d _less;

   private Rectangular2d() {
      this._less = Rectangular1d.INSTANCE;
   }

   /**
    * Two arrays match when both are non-null, the first has at least one row, both have the same
    * row count, and their first rows pass Rectangular1d's isSameShape. Only row 0 is compared, so
    * the answer holds for the whole array only when both sides are rectangular. Two empty arrays
    * give false, and a null on either side also gives false.
    */
   boolean isSameShape(boolean[][] first, boolean[][] second) {
      if (first != null && second != null) {
         // The length tests run before first[0] and second[0] are read. first.length != 0 together
         // with equal lengths means both arrays have a row 0, so neither index can go out of
         // range.
         return first.length != 0 && first.length == second.length && this._less.isSameShape(first[0], second[0]);
      } else {
         return false;
      }
   }

   /**
    * A null array counts as rectangular. Each later row is compared with row 0, and the first
    * mismatch ends the scan. With zero or one row the loop never runs and the result is true. For
    * a three-row array such as {{1,2},{3,4},{5}}, the loop makes at most two comparisons, at i = 1
    * and i = 2.
    */
   boolean isRectangular(boolean[][] values) {
      if (values == null) {
         return true;
      } else {
         int nRows = values.length;

         // Starting at 1 skips comparing row 0 with itself. Row 0 is the reference that every
         // other row must match.
         for(int i = 1; i < nRows; ++i) {
            if (!this._less.isSameShape(values[0], values[i])) {
               return false;
            }
         }

         return true;
      }
   }

   /**
    * rank and rank2 play no part in the test. They are passed unchanged to notSameShape to
    * describe the two arguments when their shapes differ.
    */
   void checkIsSameShape(boolean[][] first, boolean[][] second, int rank, int rank2) {
      if (!this.isSameShape(first, second)) {
         this.notSameShape(rank, rank2);
      }

   }

   /**
    * Passes rank to notRectangular only when isRectangular returns false, so a null array never
    * triggers it.
    */
   void checkIsRectangular(boolean[][] values, int rank) {
      if (!this.isRectangular(values)) {
         this.notRectangular(rank);
      }

   }

   /**
    * The byte, short, int, long, float and double overloads below repeat the boolean logic line
    * for line. Only the row type handed to Rectangular1d changes.
    */
   boolean isSameShape(byte[][] first, byte[][] second) {
      if (first != null && second != null) {
         return first.length != 0 && first.length == second.length && this._less.isSameShape(first[0], second[0]);
      } else {
         return false;
      }
   }

   /**
    * For byte rows, as for the others, an empty outer array passes because the loop body never
    * runs.
    */
   boolean isRectangular(byte[][] values) {
      if (values == null) {
         return true;
      } else {
         int nRows = values.length;

         for(int i = 1; i < nRows; ++i) {
            if (!this._less.isSameShape(values[0], values[i])) {
               return false;
            }
         }

         return true;
      }
   }

   void checkIsSameShape(byte[][] first, byte[][] second, int rank, int rank2) {
      if (!this.isSameShape(first, second)) {
         this.notSameShape(rank, rank2);
      }

   }

   void checkIsRectangular(byte[][] values, int rank) {
      if (!this.isRectangular(values)) {
         this.notRectangular(rank);
      }

   }

   boolean isSameShape(short[][] first, short[][] second) {
      if (first != null && second != null) {
         return first.length != 0 && first.length == second.length && this._less.isSameShape(first[0], second[0]);
      } else {
         return false;
      }
   }

   boolean isRectangular(short[][] values) {
      if (values == null) {
         return true;
      } else {
         int nRows = values.length;

         for(int i = 1; i < nRows; ++i) {
            if (!this._less.isSameShape(values[0], values[i])) {
               return false;
            }
         }

         return true;
      }
   }

   void checkIsSameShape(short[][] first, short[][] second, int rank, int rank2) {
      if (!this.isSameShape(first, second)) {
         this.notSameShape(rank, rank2);
      }

   }

   void checkIsRectangular(short[][] values, int rank) {
      if (!this.isRectangular(values)) {
         this.notRectangular(rank);
      }

   }

   boolean isSameShape(int[][] first, int[][] second) {
      if (first != null && second != null) {
         return first.length != 0 && first.length == second.length && this._less.isSameShape(first[0], second[0]);
      } else {
         return false;
      }
   }

   boolean isRectangular(int[][] values) {
      if (values == null) {
         return true;
      } else {
         int nRows = values.length;

         for(int i = 1; i < nRows; ++i) {
            if (!this._less.isSameShape(values[0], values[i])) {
               return false;
            }
         }

         return true;
      }
   }

   void checkIsSameShape(int[][] first, int[][] second, int rank, int rank2) {
      if (!this.isSameShape(first, second)) {
         this.notSameShape(rank, rank2);
      }

   }

   void checkIsRectangular(int[][] values, int rank) {
      if (!this.isRectangular(values)) {
         this.notRectangular(rank);
      }

   }

   boolean isSameShape(long[][] first, long[][] second) {
      if (first != null && second != null) {
         return first.length != 0 && first.length == second.length && this._less.isSameShape(first[0], second[0]);
      } else {
         return false;
      }
   }

   boolean isRectangular(long[][] values) {
      if (values == null) {
         return true;
      } else {
         int nRows = values.length;

         for(int i = 1; i < nRows; ++i) {
            if (!this._less.isSameShape(values[0], values[i])) {
               return false;
            }
         }

         return true;
      }
   }

   void checkIsSameShape(long[][] first, long[][] second, int rank, int rank2) {
      if (!this.isSameShape(first, second)) {
         this.notSameShape(rank, rank2);
      }

   }

   void checkIsRectangular(long[][] values, int rank) {
      if (!this.isRectangular(values)) {
         this.notRectangular(rank);
      }

   }

   boolean isSameShape(float[][] first, float[][] second) {
      if (first != null && second != null) {
         return first.length != 0 && first.length == second.length && this._less.isSameShape(first[0], second[0]);
      } else {
         return false;
      }
   }

   boolean isRectangular(float[][] values) {
      if (values == null) {
         return true;
      } else {
         int nRows = values.length;

         for(int i = 1; i < nRows; ++i) {
            if (!this._less.isSameShape(values[0], values[i])) {
               return false;
            }
         }

         return true;
      }
   }

   void checkIsSameShape(float[][] first, float[][] second, int rank, int rank2) {
      if (!this.isSameShape(first, second)) {
         this.notSameShape(rank, rank2);
      }

   }

   void checkIsRectangular(float[][] values, int rank) {
      if (!this.isRectangular(values)) {
         this.notRectangular(rank);
      }

   }

   boolean isSameShape(double[][] first, double[][] second) {
      if (first != null && second != null) {
         return first.length != 0 && first.length == second.length && this._less.isSameShape(first[0], second[0]);
      } else {
         return false;
      }
   }

   boolean isRectangular(double[][] values) {
      if (values == null) {
         return true;
      } else {
         int nRows = values.length;

         for(int i = 1; i < nRows; ++i) {
            if (!this._less.isSameShape(values[0], values[i])) {
               return false;
            }
         }

         return true;
      }
   }

   void checkIsSameShape(double[][] first, double[][] second, int rank, int rank2) {
      if (!this.isSameShape(first, second)) {
         this.notSameShape(rank, rank2);
      }

   }

   void checkIsRectangular(double[][] values, int rank) {
      if (!this.isRectangular(values)) {
         this.notRectangular(rank);
      }

   }

   /**
    * Complex rows go to the Complex overload of Rectangular1d. At this level no element value is
    * read, only array lengths and row references.
    */
   boolean isSameShape(Complex[][] first, Complex[][] second) {
      if (first != null && second != null) {
         return first.length != 0 && first.length == second.length && this._less.isSameShape(first[0], second[0]);
      } else {
         return false;
      }
   }

   /**
    * Complex grids are scanned like the primitive ones: row 0 is the reference, and the scan stops
    * at the first row that differs.
    */
   boolean isRectangular(Complex[][] values) {
      if (values == null) {
         return true;
      } else {
         int nRows = values.length;

         for(int i = 1; i < nRows; ++i) {
            if (!this._less.isSameShape(values[0], values[i])) {
               return false;
            }
         }

         return true;
      }
   }

   void checkIsSameShape(Complex[][] first, Complex[][] second, int rank, int rank2) {
      if (!this.isSameShape(first, second)) {
         this.notSameShape(rank, rank2);
      }

   }

   void checkIsRectangular(Complex[][] values, int rank) {
      if (!this.isRectangular(values)) {
         this.notRectangular(rank);
      }

   }

   /**
    * Jython's PyComplex rows follow the same rule, and again only lengths and row references are
    * read here.
    */
   boolean isSameShape(PyComplex[][] first, PyComplex[][] second) {
      if (first != null && second != null) {
         return first.length != 0 && first.length == second.length && this._less.isSameShape(first[0], second[0]);
      } else {
         return false;
      }
   }

   boolean isRectangular(PyComplex[][] values) {
      if (values == null) {
         return true;
      } else {
         int nRows = values.length;

         for(int i = 1; i < nRows; ++i) {
            if (!this._less.isSameShape(values[0], values[i])) {
               return false;
            }
         }

         return true;
      }
   }

   void checkIsSameShape(PyComplex[][] first, PyComplex[][] second, int rank, int rank2) {
      if (!this.isSameShape(first, second)) {
         this.notSameShape(rank, rank2);
      }

   }

   void checkIsRectangular(PyComplex[][] values, int rank) {
      if (!this.isRectangular(values)) {
         this.notRectangular(rank);
      }

   }

   /**
    * String grids use the same test: both non-null, a non-empty first grid, equal row counts and
    * matching first rows.
    */
   boolean isSameShape(String[][] first, String[][] second) {
      if (first != null && second != null) {
         return first.length != 0 && first.length == second.length && this._less.isSameShape(first[0], second[0]);
      } else {
         return false;
      }
   }

   /**
    * As with the numeric overloads, a String grid is rejected at the first row whose shape differs
    * from row 0.
    */
   boolean isRectangular(String[][] values) {
      if (values == null) {
         return true;
      } else {
         int nRows = values.length;

         for(int i = 1; i < nRows; ++i) {
            if (!this._less.isSameShape(values[0], values[i])) {
               return false;
            }
         }

         return true;
      }
   }

   void checkIsSameShape(String[][] first, String[][] second, int rank, int rank2) {
      if (!this.isSameShape(first, second)) {
         this.notSameShape(rank, rank2);
      }

   }

   /**
    * Last overload. Like the others, it reports a failure through notRectangular with the given
    * rank.
    */
   void checkIsRectangular(String[][] values, int rank) {
      if (!this.isRectangular(values)) {
         this.notRectangular(rank);
      }

   }
}
