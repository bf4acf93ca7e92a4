package alvolio.ia.numeric;

import org.python.core.PyComplex;

/**
 * Shape check for one-dimensional arrays of each element type, the last link of the chain that
 * Rectangular3d and Rectangular2d walk. A row has no inner shape, so only lengths are compared.
 */
final class Rectangular1d {
   /**
    * The one shared stateless instance; Rectangular2d reads it when it is built.
    */
   public static final Rectangular1d INSTANCE = new Rectangular1d();

   private Rectangular1d() {
   }

   /**
    * True when both arrays are non-null and have the same length. Unlike the higher ranks, two
    * empty rows match, so a 2-D array whose rows are all empty still passes
    * Rectangular2d.isRectangular. A null on either side gives false.
    */
   boolean isSameShape(boolean[] det, boolean[] det2) {
      if (det != null && det2 != null) {
         return det.length == det2.length;
      } else {
         return false;
      }
   }

   /**
    * The byte overload, and every one after it, repeats the boolean rule.
    */
   boolean isSameShape(byte[] det, byte[] det2) {
      if (det != null && det2 != null) {
         return det.length == det2.length;
      } else {
         return false;
      }
   }

   boolean isSameShape(short[] det, short[] det2) {
      if (det != null && det2 != null) {
         return det.length == det2.length;
      } else {
         return false;
      }
   }

   boolean isSameShape(int[] det, int[] det2) {
      if (det != null && det2 != null) {
         return det.length == det2.length;
      } else {
         return false;
      }
   }

   boolean isSameShape(long[] det, long[] det2) {
      if (det != null && det2 != null) {
         return det.length == det2.length;
      } else {
         return false;
      }
   }

   boolean isSameShape(float[] det, float[] det2) {
      if (det != null && det2 != null) {
         return det.length == det2.length;
      } else {
         return false;
      }
   }

   boolean isSameShape(double[] det, double[] det2) {
      if (det != null && det2 != null) {
         return det.length == det2.length;
      } else {
         return false;
      }
   }

   boolean isSameShape(Complex[] det, Complex[] det2) {
      if (det != null && det2 != null) {
         return det.length == det2.length;
      } else {
         return false;
      }
   }

   boolean isSameShape(PyComplex[] det, PyComplex[] det2) {
      if (det != null && det2 != null) {
         return det.length == det2.length;
      } else {
         return false;
      }
   }

   boolean isSameShape(String[] det, String[] det2) {
      if (det != null && det2 != null) {
         return det.length == det2.length;
      } else {
         return false;
      }
   }
}
