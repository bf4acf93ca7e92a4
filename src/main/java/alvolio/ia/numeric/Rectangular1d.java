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
   boolean isSameShape(boolean[] first, boolean[] second) {
      if (first != null && second != null) {
         return first.length == second.length;
      } else {
         return false;
      }
   }

   /**
    * The byte overload, and every one after it, repeats the boolean rule.
    */
   boolean isSameShape(byte[] first, byte[] second) {
      if (first != null && second != null) {
         return first.length == second.length;
      } else {
         return false;
      }
   }

   boolean isSameShape(short[] first, short[] second) {
      if (first != null && second != null) {
         return first.length == second.length;
      } else {
         return false;
      }
   }

   boolean isSameShape(int[] first, int[] second) {
      if (first != null && second != null) {
         return first.length == second.length;
      } else {
         return false;
      }
   }

   boolean isSameShape(long[] first, long[] second) {
      if (first != null && second != null) {
         return first.length == second.length;
      } else {
         return false;
      }
   }

   boolean isSameShape(float[] first, float[] second) {
      if (first != null && second != null) {
         return first.length == second.length;
      } else {
         return false;
      }
   }

   boolean isSameShape(double[] first, double[] second) {
      if (first != null && second != null) {
         return first.length == second.length;
      } else {
         return false;
      }
   }

   boolean isSameShape(Complex[] first, Complex[] second) {
      if (first != null && second != null) {
         return first.length == second.length;
      } else {
         return false;
      }
   }

   boolean isSameShape(PyComplex[] first, PyComplex[] second) {
      if (first != null && second != null) {
         return first.length == second.length;
      } else {
         return false;
      }
   }

   boolean isSameShape(String[] first, String[] second) {
      if (first != null && second != null) {
         return first.length == second.length;
      } else {
         return false;
      }
   }
}
