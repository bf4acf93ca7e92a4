/*
 * Converts a rank-4 primitive array into a rank-4 array the caller has already allocated, with one
 * overload for each ordered pair of the seven primitive types (49 overloads). Each overload loops
 * over the outermost index and passes each pair of 3-d sub-arrays to the matching Cast3d overload.
 * Cast3d splits them into 2-d slices for Cast2d, so the element conversion happens two levels
 * down. Results are written into the caller's toData in place, nothing is returned, and the outer
 * structure of toData is never replaced.
 */
package alvolio.ia.numeric;

/**
 * Helper class to cast arrays.
 *
 */
class Cast4d
{

   /**
    * A static-only helper, so the constructor is private and never called.
    */
   private Cast4d()
   {
   }


   /**
    * The call depth is fixed at three levels: a 2×3×4×5 source makes 2 Cast3d calls and 2×3 = 6
    * Cast2d calls, each covering a 4×5 slice.
    */
   static void cast(boolean[][][][] fromData, boolean[][][][] toData)
   {
      // The bound comes from fromData only. With a source of outer length 2 and a destination of
      // outer length 1, sub-array 0 is passed down and then reading toData[1] throws
      // ArrayIndexOutOfBoundsException. A longer destination keeps its extra sub-arrays unchanged.
      for (int i = 0; i < fromData.length; i++)
         Cast3d.cast(fromData[i], toData[i]);
   }

   /**
    * The declared element types of the two sub-arrays fix at compile time which Cast3d overload
    * runs, so boolean to byte here continues as boolean to byte at every lower level.
    */
   static void cast(boolean[][][][] fromData, byte[][][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast3d.cast(fromData[i], toData[i]);
   }

   static void cast(boolean[][][][] fromData, short[][][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast3d.cast(fromData[i], toData[i]);
   }

   static void cast(boolean[][][][] fromData, int[][][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast3d.cast(fromData[i], toData[i]);
   }

   static void cast(boolean[][][][] fromData, long[][][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast3d.cast(fromData[i], toData[i]);
   }

   static void cast(boolean[][][][] fromData, float[][][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast3d.cast(fromData[i], toData[i]);
   }

   static void cast(boolean[][][][] fromData, double[][][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast3d.cast(fromData[i], toData[i]);
   }


   /**
    * An empty fromData skips the loop and never reads toData; a null fromData throws
    * NullPointerException on the length read.
    */
   static void cast(byte[][][][] fromData, boolean[][][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast3d.cast(fromData[i], toData[i]);
   }

   static void cast(byte[][][][] fromData, byte[][][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast3d.cast(fromData[i], toData[i]);
   }

   static void cast(byte[][][][] fromData, short[][][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast3d.cast(fromData[i], toData[i]);
   }

   static void cast(byte[][][][] fromData, int[][][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast3d.cast(fromData[i], toData[i]);
   }

   static void cast(byte[][][][] fromData, long[][][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast3d.cast(fromData[i], toData[i]);
   }

   static void cast(byte[][][][] fromData, float[][][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast3d.cast(fromData[i], toData[i]);
   }

   static void cast(byte[][][][] fromData, double[][][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast3d.cast(fromData[i], toData[i]);
   }


   /**
    * Sub-arrays of a jagged source may differ in shape. Each is matched to its destination only by
    * outer index, and any length checks at deeper levels happen in Cast3d and below.
    */
   static void cast(short[][][][] fromData, boolean[][][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast3d.cast(fromData[i], toData[i]);
   }

   static void cast(short[][][][] fromData, byte[][][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast3d.cast(fromData[i], toData[i]);
   }

   static void cast(short[][][][] fromData, short[][][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast3d.cast(fromData[i], toData[i]);
   }

   static void cast(short[][][][] fromData, int[][][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast3d.cast(fromData[i], toData[i]);
   }

   static void cast(short[][][][] fromData, long[][][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast3d.cast(fromData[i], toData[i]);
   }

   static void cast(short[][][][] fromData, float[][][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast3d.cast(fromData[i], toData[i]);
   }

   static void cast(short[][][][] fromData, double[][][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast3d.cast(fromData[i], toData[i]);
   }


   /**
    * Each toData[i] must already be allocated to full depth, because this method creates no arrays
    * and passes a null sub-array straight on to Cast3d.
    */
   static void cast(int[][][][] fromData, boolean[][][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast3d.cast(fromData[i], toData[i]);
   }

   static void cast(int[][][][] fromData, byte[][][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast3d.cast(fromData[i], toData[i]);
   }

   static void cast(int[][][][] fromData, short[][][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast3d.cast(fromData[i], toData[i]);
   }

   static void cast(int[][][][] fromData, int[][][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast3d.cast(fromData[i], toData[i]);
   }

   static void cast(int[][][][] fromData, long[][][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast3d.cast(fromData[i], toData[i]);
   }

   static void cast(int[][][][] fromData, float[][][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast3d.cast(fromData[i], toData[i]);
   }

   static void cast(int[][][][] fromData, double[][][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast3d.cast(fromData[i], toData[i]);
   }


   /**
    * Conversions to and from boolean use the same outer loop as numeric pairs; only the overload
    * reached at the bottom level differs.
    */
   static void cast(long[][][][] fromData, boolean[][][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast3d.cast(fromData[i], toData[i]);
   }

   static void cast(long[][][][] fromData, byte[][][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast3d.cast(fromData[i], toData[i]);
   }

   static void cast(long[][][][] fromData, short[][][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast3d.cast(fromData[i], toData[i]);
   }

   static void cast(long[][][][] fromData, int[][][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast3d.cast(fromData[i], toData[i]);
   }

   /**
    * A same-type pair still walks every sub-array, because this level never assigns toData[i] =
    * fromData[i] and the destination keeps its own sub-arrays.
    */
   static void cast(long[][][][] fromData, long[][][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast3d.cast(fromData[i], toData[i]);
   }

   static void cast(long[][][][] fromData, float[][][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast3d.cast(fromData[i], toData[i]);
   }

   static void cast(long[][][][] fromData, double[][][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast3d.cast(fromData[i], toData[i]);
   }


   static void cast(float[][][][] fromData, boolean[][][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast3d.cast(fromData[i], toData[i]);
   }

   static void cast(float[][][][] fromData, byte[][][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast3d.cast(fromData[i], toData[i]);
   }

   static void cast(float[][][][] fromData, short[][][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast3d.cast(fromData[i], toData[i]);
   }

   static void cast(float[][][][] fromData, int[][][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast3d.cast(fromData[i], toData[i]);
   }

   /**
    * Narrowing from float to long is handled in the Cast2d overload this call reaches through
    * Cast3d, not at this level.
    */
   static void cast(float[][][][] fromData, long[][][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast3d.cast(fromData[i], toData[i]);
   }

   static void cast(float[][][][] fromData, float[][][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast3d.cast(fromData[i], toData[i]);
   }

   static void cast(float[][][][] fromData, double[][][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast3d.cast(fromData[i], toData[i]);
   }


   static void cast(double[][][][] fromData, boolean[][][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast3d.cast(fromData[i], toData[i]);
   }

   /**
    * If a lower level throws, the sub-arrays before the failing index stay converted and the later
    * ones keep their old values; nothing is undone.
    */
   static void cast(double[][][][] fromData, byte[][][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast3d.cast(fromData[i], toData[i]);
   }

   static void cast(double[][][][] fromData, short[][][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast3d.cast(fromData[i], toData[i]);
   }

   static void cast(double[][][][] fromData, int[][][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast3d.cast(fromData[i], toData[i]);
   }

   static void cast(double[][][][] fromData, long[][][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast3d.cast(fromData[i], toData[i]);
   }

   static void cast(double[][][][] fromData, float[][][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast3d.cast(fromData[i], toData[i]);
   }

   /**
    * Here and in Cast3d every loop is bounded by the source's length, so the number of calls
    * follows the shape of fromData, not of toData.
    */
   static void cast(double[][][][] fromData, double[][][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast3d.cast(fromData[i], toData[i]);
   }
}
