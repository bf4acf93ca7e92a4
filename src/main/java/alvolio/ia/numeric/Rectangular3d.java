/*
 * Shape checks for three-level arrays, meaning slabs of rows, over the same ten element types,
 * built on Rectangular2d.INSTANCE the same way the two-level checker is built on the one-level
 * one. isRectangular walks every slab and asks the lower checker two things: whether the slab is
 * itself rectangular, and whether it matches slab 0. A true result therefore means every slab
 * lines up with the first. isSameShape compares only the slab counts and the first slabs, and that
 * comparison in turn looks only at the first rows. The checkIs methods turn a false answer into a
 * call to the inherited notSameShape or notRectangular.
 */
package alvolio.ia.numeric;

import org.python.core.PyComplex;

final class Rectangular3d extends AbstractRectangularXd {
   /**
    * Single shared checker. The class keeps no per-call state, so this one instance serves every
    * caller.
    */
   public static final Rectangular3d INSTANCE = new Rectangular3d();
   /**
    * The two-level checker, which receives every slab-level question.
    */
   private final Rectangular2d _less;

   private Rectangular3d() {
      this._less = Rectangular2d.INSTANCE;
   }

   /**
    * Requires both arrays to be non-null, the first to be non-empty and both to have equal slab
    * counts, then hands slab 0 of each to Rectangular2d.isSameShape. That call in turn requires
    * the first slabs to be non-null, non-empty and of equal row count, and compares only
    * first[0][0] with second[0][0]. For two 2 x 3 x 4 arrays: 2 == 2, then 3 == 3, then the two
    * first rows go to Rectangular1d.
    */
   boolean isSameShape(boolean[][][] first, boolean[][][] second) {
      if (first != null && second != null) {
         // Checking first.length != 0 and equal lengths before indexing keeps first[0] and
         // second[0] in range.
         return first.length != 0 && first.length == second.length && this._less.isSameShape(first[0], second[0]);
      } else {
         return false;
      }
   }

   /**
    * A null or empty array is rectangular outright. The explicit length check is needed here
    * because values[0] is read next, whereas in the two-level version the loop alone covers the
    * empty case. Slab 0 is checked first so it can serve as the reference. A single null slab,
    * {null}, passes: Rectangular2d.isRectangular(null) is true and the loop never runs.
    */
   boolean isRectangular(boolean[][][] values) {
      if (values == null || values.length == 0) {
         return true;
      } else if (!this._less.isRectangular(values[0])) {
         return false;
      } else {
         int nSlabs = values.length;

         // Each later slab must match slab 0 under Rectangular2d.isSameShape and must itself be
         // rectangular. The scan stops at the first failure.
         for(int i = 1; i < nSlabs; ++i) {
            // Rectangular2d.isSameShape returns false for a null slab or one with no rows. So any
            // array with two or more slabs whose slab 0 has zero rows is reported as not
            // rectangular, for example new boolean[2][0][].
            if (!this._less.isSameShape(values[0], values[i])) {
               return false;
            }

            // The same-shape test above compares only the first rows of the two slabs, so this
            // call is what checks the remaining rows of slab i.
            if (!this._less.isRectangular(values[i])) {
               return false;
            }
         }

         return true;
      }
   }

   /**
    * rank and rank2 are forwarded untouched to notSameShape and play no part in the comparison.
    */
   void checkIsSameShape(boolean[][][] first, boolean[][][] second, int rank, int rank2) {
      if (!this.isSameShape(first, second)) {
         this.notSameShape(rank, rank2);
      }

   }

   /**
    * Calls notRectangular with rank only after isRectangular has returned false.
    */
   void checkIsRectangular(boolean[][][] values, int rank) {
      if (!this.isRectangular(values)) {
         this.notRectangular(rank);
      }

   }

   /**
    * The byte through double overloads below repeat the boolean code exactly, changing only the
    * array type passed to Rectangular2d.
    */
   boolean isSameShape(byte[][][] first, byte[][][] second) {
      if (first != null && second != null) {
         return first.length != 0 && first.length == second.length && this._less.isSameShape(first[0], second[0]);
      } else {
         return false;
      }
   }

   /**
    * Same order as the boolean version: the empty check, then slab 0, then each later slab for
    * shape and rectangularity.
    */
   boolean isRectangular(byte[][][] values) {
      if (values == null || values.length == 0) {
         return true;
      } else if (!this._less.isRectangular(values[0])) {
         return false;
      } else {
         int nSlabs = values.length;

         for(int i = 1; i < nSlabs; ++i) {
            if (!this._less.isSameShape(values[0], values[i])) {
               return false;
            }

            if (!this._less.isRectangular(values[i])) {
               return false;
            }
         }

         return true;
      }
   }

   void checkIsSameShape(byte[][][] first, byte[][][] second, int rank, int rank2) {
      if (!this.isSameShape(first, second)) {
         this.notSameShape(rank, rank2);
      }

   }

   void checkIsRectangular(byte[][][] values, int rank) {
      if (!this.isRectangular(values)) {
         this.notRectangular(rank);
      }

   }

   boolean isSameShape(short[][][] first, short[][][] second) {
      if (first != null && second != null) {
         return first.length != 0 && first.length == second.length && this._less.isSameShape(first[0], second[0]);
      } else {
         return false;
      }
   }

   boolean isRectangular(short[][][] values) {
      if (values == null || values.length == 0) {
         return true;
      } else if (!this._less.isRectangular(values[0])) {
         return false;
      } else {
         int nSlabs = values.length;

         for(int i = 1; i < nSlabs; ++i) {
            if (!this._less.isSameShape(values[0], values[i])) {
               return false;
            }

            if (!this._less.isRectangular(values[i])) {
               return false;
            }
         }

         return true;
      }
   }

   void checkIsSameShape(short[][][] first, short[][][] second, int rank, int rank2) {
      if (!this.isSameShape(first, second)) {
         this.notSameShape(rank, rank2);
      }

   }

   void checkIsRectangular(short[][][] values, int rank) {
      if (!this.isRectangular(values)) {
         this.notRectangular(rank);
      }

   }

   boolean isSameShape(int[][][] first, int[][][] second) {
      if (first != null && second != null) {
         return first.length != 0 && first.length == second.length && this._less.isSameShape(first[0], second[0]);
      } else {
         return false;
      }
   }

   boolean isRectangular(int[][][] values) {
      if (values == null || values.length == 0) {
         return true;
      } else if (!this._less.isRectangular(values[0])) {
         return false;
      } else {
         int nSlabs = values.length;

         for(int i = 1; i < nSlabs; ++i) {
            if (!this._less.isSameShape(values[0], values[i])) {
               return false;
            }

            if (!this._less.isRectangular(values[i])) {
               return false;
            }
         }

         return true;
      }
   }

   void checkIsSameShape(int[][][] first, int[][][] second, int rank, int rank2) {
      if (!this.isSameShape(first, second)) {
         this.notSameShape(rank, rank2);
      }

   }

   void checkIsRectangular(int[][][] values, int rank) {
      if (!this.isRectangular(values)) {
         this.notRectangular(rank);
      }

   }

   boolean isSameShape(long[][][] first, long[][][] second) {
      if (first != null && second != null) {
         return first.length != 0 && first.length == second.length && this._less.isSameShape(first[0], second[0]);
      } else {
         return false;
      }
   }

   boolean isRectangular(long[][][] values) {
      if (values == null || values.length == 0) {
         return true;
      } else if (!this._less.isRectangular(values[0])) {
         return false;
      } else {
         int nSlabs = values.length;

         for(int i = 1; i < nSlabs; ++i) {
            if (!this._less.isSameShape(values[0], values[i])) {
               return false;
            }

            if (!this._less.isRectangular(values[i])) {
               return false;
            }
         }

         return true;
      }
   }

   void checkIsSameShape(long[][][] first, long[][][] second, int rank, int rank2) {
      if (!this.isSameShape(first, second)) {
         this.notSameShape(rank, rank2);
      }

   }

   void checkIsRectangular(long[][][] values, int rank) {
      if (!this.isRectangular(values)) {
         this.notRectangular(rank);
      }

   }

   boolean isSameShape(float[][][] first, float[][][] second) {
      if (first != null && second != null) {
         return first.length != 0 && first.length == second.length && this._less.isSameShape(first[0], second[0]);
      } else {
         return false;
      }
   }

   boolean isRectangular(float[][][] values) {
      if (values == null || values.length == 0) {
         return true;
      } else if (!this._less.isRectangular(values[0])) {
         return false;
      } else {
         int nSlabs = values.length;

         for(int i = 1; i < nSlabs; ++i) {
            if (!this._less.isSameShape(values[0], values[i])) {
               return false;
            }

            if (!this._less.isRectangular(values[i])) {
               return false;
            }
         }

         return true;
      }
   }

   void checkIsSameShape(float[][][] first, float[][][] second, int rank, int rank2) {
      if (!this.isSameShape(first, second)) {
         this.notSameShape(rank, rank2);
      }

   }

   void checkIsRectangular(float[][][] values, int rank) {
      if (!this.isRectangular(values)) {
         this.notRectangular(rank);
      }

   }

   boolean isSameShape(double[][][] first, double[][][] second) {
      if (first != null && second != null) {
         return first.length != 0 && first.length == second.length && this._less.isSameShape(first[0], second[0]);
      } else {
         return false;
      }
   }

   boolean isRectangular(double[][][] values) {
      if (values == null || values.length == 0) {
         return true;
      } else if (!this._less.isRectangular(values[0])) {
         return false;
      } else {
         int nSlabs = values.length;

         for(int i = 1; i < nSlabs; ++i) {
            if (!this._less.isSameShape(values[0], values[i])) {
               return false;
            }

            if (!this._less.isRectangular(values[i])) {
               return false;
            }
         }

         return true;
      }
   }

   void checkIsSameShape(double[][][] first, double[][][] second, int rank, int rank2) {
      if (!this.isSameShape(first, second)) {
         this.notSameShape(rank, rank2);
      }

   }

   void checkIsRectangular(double[][][] values, int rank) {
      if (!this.isRectangular(values)) {
         this.notRectangular(rank);
      }

   }

   /**
    * For Complex, as for every type here, no element is read; only array lengths and slab and row
    * references are examined.
    */
   boolean isSameShape(Complex[][][] first, Complex[][][] second) {
      if (first != null && second != null) {
         return first.length != 0 && first.length == second.length && this._less.isSameShape(first[0], second[0]);
      } else {
         return false;
      }
   }

   /**
    * Complex slabs get the same walk: slab 0 must be rectangular, and every other slab must match
    * it and be rectangular.
    */
   boolean isRectangular(Complex[][][] values) {
      if (values == null || values.length == 0) {
         return true;
      } else if (!this._less.isRectangular(values[0])) {
         return false;
      } else {
         int nSlabs = values.length;

         for(int i = 1; i < nSlabs; ++i) {
            if (!this._less.isSameShape(values[0], values[i])) {
               return false;
            }

            if (!this._less.isRectangular(values[i])) {
               return false;
            }
         }

         return true;
      }
   }

   void checkIsSameShape(Complex[][][] first, Complex[][][] second, int rank, int rank2) {
      if (!this.isSameShape(first, second)) {
         this.notSameShape(rank, rank2);
      }

   }

   void checkIsRectangular(Complex[][][] values, int rank) {
      if (!this.isRectangular(values)) {
         this.notRectangular(rank);
      }

   }

   /**
    * Jython's PyComplex arrays follow the same rule: equal slab counts, then a comparison of the
    * first slabs.
    */
   boolean isSameShape(PyComplex[][][] first, PyComplex[][][] second) {
      if (first != null && second != null) {
         return first.length != 0 && first.length == second.length && this._less.isSameShape(first[0], second[0]);
      } else {
         return false;
      }
   }

   boolean isRectangular(PyComplex[][][] values) {
      if (values == null || values.length == 0) {
         return true;
      } else if (!this._less.isRectangular(values[0])) {
         return false;
      } else {
         int nSlabs = values.length;

         for(int i = 1; i < nSlabs; ++i) {
            if (!this._less.isSameShape(values[0], values[i])) {
               return false;
            }

            if (!this._less.isRectangular(values[i])) {
               return false;
            }
         }

         return true;
      }
   }

   void checkIsSameShape(PyComplex[][][] first, PyComplex[][][] second, int rank, int rank2) {
      if (!this.isSameShape(first, second)) {
         this.notSameShape(rank, rank2);
      }

   }

   void checkIsRectangular(PyComplex[][][] values, int rank) {
      if (!this.isRectangular(values)) {
         this.notRectangular(rank);
      }

   }

   /**
    * String arrays use the same rule. A String array with zero slabs makes this return false even
    * when the other array is empty too.
    */
   boolean isSameShape(String[][][] first, String[][][] second) {
      if (first != null && second != null) {
         return first.length != 0 && first.length == second.length && this._less.isSameShape(first[0], second[0]);
      } else {
         return false;
      }
   }

   /**
    * For String, as elsewhere, a one-slab array is rectangular whenever that slab is, because the
    * loop starts at 1.
    */
   boolean isRectangular(String[][][] values) {
      if (values == null || values.length == 0) {
         return true;
      } else if (!this._less.isRectangular(values[0])) {
         return false;
      } else {
         int nSlabs = values.length;

         for(int i = 1; i < nSlabs; ++i) {
            if (!this._less.isSameShape(values[0], values[i])) {
               return false;
            }

            if (!this._less.isRectangular(values[i])) {
               return false;
            }
         }

         return true;
      }
   }

   void checkIsSameShape(String[][][] first, String[][][] second, int rank, int rank2) {
      if (!this.isSameShape(first, second)) {
         this.notSameShape(rank, rank2);
      }

   }

   /**
    * Final overload. Like the rest, it leaves the response to a non-rectangular array to
    * notRectangular.
    */
   void checkIsRectangular(String[][][] values, int rank) {
      if (!this.isRectangular(values)) {
         this.notRectangular(rank);
      }

   }
}
