/*
 * Converts the elements of a rank-3 primitive array into a rank-3 array the caller has already
 * allocated, with one overload for each ordered pair of boolean, byte, short, int, long, float and
 * double (49 in all). Each overload walks only the outermost index of the source and hands each
 * pair of 2-d slices to the Cast2d overload with the same element types, so the per-element
 * conversion is done there. The destination is filled in place and nothing is returned, so the
 * caller must size it to at least the source's outer length.
 */
package alvolio.ia.numeric;

/**
 * Helper class to cast arrays.
 *
 */
class Cast3d
{

   /**
    * Holds only static overloads; the private constructor stops instances from being made.
    */
   private Cast3d()
   {
   }


   /**
    * Even when the types match, this level never assigns toData[i]; each destination slice the
    * caller allocated is kept and passed down to be filled.
    */
   static void cast(boolean[][][] fromData, boolean[][][] toData)
   {
      // The bound comes from fromData alone. A shorter toData throws
      // ArrayIndexOutOfBoundsException at toData[i]: with a source of outer length 3 and a
      // destination of length 2, slices 0 and 1 are passed to Cast2d before i = 2 fails. Extra
      // destination slices past fromData.length are left untouched.
      for (int i = 0; i < fromData.length; i++)
         Cast2d.cast(fromData[i], toData[i]);
   }

   /**
    * The compiler picks the overload from the declared array types, so a boolean source with a
    * byte[][][] destination always reaches Cast2d.cast(boolean[][], byte[][]).
    */
   static void cast(boolean[][][] fromData, byte[][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast2d.cast(fromData[i], toData[i]);
   }

   static void cast(boolean[][][] fromData, short[][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast2d.cast(fromData[i], toData[i]);
   }

   static void cast(boolean[][][] fromData, int[][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast2d.cast(fromData[i], toData[i]);
   }

   static void cast(boolean[][][] fromData, long[][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast2d.cast(fromData[i], toData[i]);
   }

   static void cast(boolean[][][] fromData, float[][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast2d.cast(fromData[i], toData[i]);
   }

   static void cast(boolean[][][] fromData, double[][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast2d.cast(fromData[i], toData[i]);
   }


   /**
    * An empty fromData returns at once without reading toData, so toData may even be null in that
    * case; a null fromData throws NullPointerException when its length is read.
    */
   static void cast(byte[][][] fromData, boolean[][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast2d.cast(fromData[i], toData[i]);
   }

   static void cast(byte[][][] fromData, byte[][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast2d.cast(fromData[i], toData[i]);
   }

   static void cast(byte[][][] fromData, short[][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast2d.cast(fromData[i], toData[i]);
   }

   static void cast(byte[][][] fromData, int[][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast2d.cast(fromData[i], toData[i]);
   }

   static void cast(byte[][][] fromData, long[][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast2d.cast(fromData[i], toData[i]);
   }

   static void cast(byte[][][] fromData, float[][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast2d.cast(fromData[i], toData[i]);
   }

   static void cast(byte[][][] fromData, double[][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast2d.cast(fromData[i], toData[i]);
   }


   /**
    * Shapes are not compared here. Slice i of a jagged source is paired with slice i of the
    * destination whatever their lengths, so any mismatch below the outer level only shows up
    * inside Cast2d.
    */
   static void cast(short[][][] fromData, boolean[][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast2d.cast(fromData[i], toData[i]);
   }

   static void cast(short[][][] fromData, byte[][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast2d.cast(fromData[i], toData[i]);
   }

   static void cast(short[][][] fromData, short[][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast2d.cast(fromData[i], toData[i]);
   }

   static void cast(short[][][] fromData, int[][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast2d.cast(fromData[i], toData[i]);
   }

   static void cast(short[][][] fromData, long[][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast2d.cast(fromData[i], toData[i]);
   }

   static void cast(short[][][] fromData, float[][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast2d.cast(fromData[i], toData[i]);
   }

   static void cast(short[][][] fromData, double[][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast2d.cast(fromData[i], toData[i]);
   }


   static void cast(int[][][] fromData, boolean[][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast2d.cast(fromData[i], toData[i]);
   }

   static void cast(int[][][] fromData, byte[][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast2d.cast(fromData[i], toData[i]);
   }

   static void cast(int[][][] fromData, short[][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast2d.cast(fromData[i], toData[i]);
   }

   static void cast(int[][][] fromData, int[][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast2d.cast(fromData[i], toData[i]);
   }

   /**
    * Widening pairs and narrowing pairs share this same loop; how a value changes type is decided
    * entirely by the matching Cast2d overload.
    */
   static void cast(int[][][] fromData, long[][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast2d.cast(fromData[i], toData[i]);
   }

   static void cast(int[][][] fromData, float[][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast2d.cast(fromData[i], toData[i]);
   }

   static void cast(int[][][] fromData, double[][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast2d.cast(fromData[i], toData[i]);
   }


   static void cast(long[][][] fromData, boolean[][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast2d.cast(fromData[i], toData[i]);
   }

   static void cast(long[][][] fromData, byte[][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast2d.cast(fromData[i], toData[i]);
   }

   static void cast(long[][][] fromData, short[][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast2d.cast(fromData[i], toData[i]);
   }

   static void cast(long[][][] fromData, int[][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast2d.cast(fromData[i], toData[i]);
   }

   static void cast(long[][][] fromData, long[][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast2d.cast(fromData[i], toData[i]);
   }

   static void cast(long[][][] fromData, float[][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast2d.cast(fromData[i], toData[i]);
   }

   static void cast(long[][][] fromData, double[][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast2d.cast(fromData[i], toData[i]);
   }


   /**
    * The work is one Cast2d call per outer index: a 4×10×10 source makes four calls, each covering
    * a 10×10 slice.
    */
   static void cast(float[][][] fromData, boolean[][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast2d.cast(fromData[i], toData[i]);
   }

   static void cast(float[][][] fromData, byte[][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast2d.cast(fromData[i], toData[i]);
   }

   static void cast(float[][][] fromData, short[][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast2d.cast(fromData[i], toData[i]);
   }

   static void cast(float[][][] fromData, int[][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast2d.cast(fromData[i], toData[i]);
   }

   static void cast(float[][][] fromData, long[][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast2d.cast(fromData[i], toData[i]);
   }

   static void cast(float[][][] fromData, float[][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast2d.cast(fromData[i], toData[i]);
   }

   static void cast(float[][][] fromData, double[][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast2d.cast(fromData[i], toData[i]);
   }


   /**
    * Boolean sources and targets follow the same outer loop, and the mapping between booleans and
    * numbers is left to Cast2d.
    */
   static void cast(double[][][] fromData, boolean[][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast2d.cast(fromData[i], toData[i]);
   }

   static void cast(double[][][] fromData, byte[][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast2d.cast(fromData[i], toData[i]);
   }

   static void cast(double[][][] fromData, short[][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast2d.cast(fromData[i], toData[i]);
   }

   static void cast(double[][][] fromData, int[][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast2d.cast(fromData[i], toData[i]);
   }

   static void cast(double[][][] fromData, long[][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast2d.cast(fromData[i], toData[i]);
   }

   /**
    * If Cast2d throws partway through, slices with a lower outer index stay converted and later
    * slices keep their previous contents, because nothing here rolls earlier slices back.
    */
   static void cast(double[][][] fromData, float[][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast2d.cast(fromData[i], toData[i]);
   }

   /**
    * Same-type casts also run the full loop rather than returning early, so identical types still
    * cost one Cast2d call per slice.
    */
   static void cast(double[][][] fromData, double[][][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
         Cast2d.cast(fromData[i], toData[i]);
   }
}
