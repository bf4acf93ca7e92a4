/*
 * Converts one two-dimensional primitive array into another the caller has already allocated, with
 * one overload for each ordered pair of boolean, byte, short, int, long, float and double, 49 in
 * all. The compile-time types of the two arguments pick the overload, so the conversion rule is
 * fixed when the call is compiled, not at run time. Every overload uses the same two loops: for
 * each row of fromData it takes the row of toData at the same index, then writes each element
 * through the Java conversion for that pair. The class holds no state. Each call only reads
 * fromData and only writes the toData rows it reaches.
 */
package alvolio.ia.numeric;

/**
 * Helper class to cast arrays.
 *
 */
class Cast2d
{

   /**
    * Holds only static helpers; the private constructor keeps it from being instantiated. Cast3d,
    * and through it Cast4d and Cast5d, reach the per-element conversion rules here.
    */
   private Cast2d()
   {
   }


   /**
    * Casts each row of fromData into the matching row of toData, one element at a time. toData must
    * already be allocated and is only written, never replaced. Both loops are bounded by fromData:
    * a longer toData row keeps its extra elements, and a shorter one throws
    * ArrayIndexOutOfBoundsException after the earlier elements are written. Same-type overloads
    * copy element by element too, so toData never shares a row with fromData.
    */
   static void cast(boolean[][] fromData, boolean[][] toData)
   {
      // Both loops take their bounds from fromData. If toData has more rows, the extra rows are
      // left as they were. If it has fewer, toData[i] throws ArrayIndexOutOfBoundsException, and
      // the rows before it have already been written.
      for (int i = 0; i < fromData.length; i++)
      {
         // Holding both rows in locals means the outer arrays are indexed once per row instead of
         // once per element. A null row in fromData throws NullPointerException at from.length. A
         // null row in toData throws only when the matching source row has at least one element.
         final boolean[] from = fromData[i];
         final boolean[] to = toData[i];
         // Each row is bounded by its own length, so ragged arrays work. Source rows of lengths 2
         // and 5 need target rows of at least 2 and 5 elements, and an empty source row writes
         // nothing.
         for (int j = 0; j < from.length; j++)
            to[j] = from[j];
      }
   }

   /**
    * true becomes 1 and false becomes 0, in every numeric target type.
    */
   static void cast(boolean[][] fromData, byte[][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
      {
         final boolean[] from = fromData[i];
         final byte[] to = toData[i];
         for (int j = 0; j < from.length; j++)
            to[j] = from[j] ? (byte) 1 : (byte) 0;
      }
   }

   static void cast(boolean[][] fromData, short[][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
      {
         final boolean[] from = fromData[i];
         final short[] to = toData[i];
         for (int j = 0; j < from.length; j++)
            to[j] = from[j] ? (short) 1 : (short) 0;
      }
   }

   /**
    * A true element gives the int 1 and a false element gives 0, so a row {true, false, true}
    * becomes {1, 0, 1}.
    */
   static void cast(boolean[][] fromData, int[][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
      {
         final boolean[] from = fromData[i];
         final int[] to = toData[i];
         for (int j = 0; j < from.length; j++)
            to[j] = from[j] ? 1 : 0;
      }
   }

   static void cast(boolean[][] fromData, long[][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
      {
         final boolean[] from = fromData[i];
         final long[] to = toData[i];
         for (int j = 0; j < from.length; j++)
            to[j] = from[j] ? 1L : 0L;
      }
   }

   static void cast(boolean[][] fromData, float[][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
      {
         final boolean[] from = fromData[i];
         final float[] to = toData[i];
         for (int j = 0; j < from.length; j++)
            to[j] = from[j] ? 1f : 0f;
      }
   }

   static void cast(boolean[][] fromData, double[][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
      {
         final boolean[] from = fromData[i];
         final double[] to = toData[i];
         for (int j = 0; j < from.length; j++)
            to[j] = from[j] ? 1.0 : 0.0;
      }
   }


   /**
    * Any nonzero value becomes true and zero becomes false, in every numeric source type. For float
    * and double, -0.0 gives false and NaN gives true.
    */
   static void cast(byte[][] fromData, boolean[][] toData)
   {
      // The test compares the whole value against zero, so a negative byte such as -1 also gives
      // true.
      for (int i = 0; i < fromData.length; i++)
      {
         final byte[] from = fromData[i];
         final boolean[] to = toData[i];
         for (int j = 0; j < from.length; j++)
            to[j] = from[j] != 0;
      }
   }

   static void cast(byte[][] fromData, byte[][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
      {
         final byte[] from = fromData[i];
         final byte[] to = toData[i];
         for (int j = 0; j < from.length; j++)
            to[j] = from[j];
      }
   }

   /**
    * Widening conversions keep the value exactly, except long to float or double and int to float,
    * which round to the nearest representable value as Java does.
    */
   static void cast(byte[][] fromData, short[][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
      {
         final byte[] from = fromData[i];
         final short[] to = toData[i];
         for (int j = 0; j < from.length; j++)
            to[j] = from[j];
      }
   }

   /**
    * Widening from byte keeps the sign: -128 stays -128 and does not become 128.
    */
   static void cast(byte[][] fromData, int[][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
      {
         final byte[] from = fromData[i];
         final int[] to = toData[i];
         for (int j = 0; j < from.length; j++)
            to[j] = from[j];
      }
   }

   static void cast(byte[][] fromData, long[][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
      {
         final byte[] from = fromData[i];
         final long[] to = toData[i];
         for (int j = 0; j < from.length; j++)
            to[j] = from[j];
      }
   }

   static void cast(byte[][] fromData, float[][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
      {
         final byte[] from = fromData[i];
         final float[] to = toData[i];
         for (int j = 0; j < from.length; j++)
            to[j] = from[j];
      }
   }

   static void cast(byte[][] fromData, double[][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
      {
         final byte[] from = fromData[i];
         final double[] to = toData[i];
         for (int j = 0; j < from.length; j++)
            to[j] = from[j];
      }
   }


   /**
    * The test is made on the full short value, so 256 gives true. Narrowing to byte first would
    * have given 0 and therefore false.
    */
   static void cast(short[][] fromData, boolean[][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
      {
         final short[] from = fromData[i];
         final boolean[] to = toData[i];
         for (int j = 0; j < from.length; j++)
            to[j] = from[j] != 0;
      }
   }

   /**
    * Narrowing between integer types keeps the low bits, as a Java cast does: 300 becomes 44 as a
    * byte.
    */
   static void cast(short[][] fromData, byte[][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
      {
         final short[] from = fromData[i];
         final byte[] to = toData[i];
         for (int j = 0; j < from.length; j++)
            to[j] = (byte) from[j];
      }
   }

   static void cast(short[][] fromData, short[][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
      {
         final short[] from = fromData[i];
         final short[] to = toData[i];
         for (int j = 0; j < from.length; j++)
            to[j] = from[j];
      }
   }

   static void cast(short[][] fromData, int[][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
      {
         final short[] from = fromData[i];
         final int[] to = toData[i];
         for (int j = 0; j < from.length; j++)
            to[j] = from[j];
      }
   }

   static void cast(short[][] fromData, long[][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
      {
         final short[] from = fromData[i];
         final long[] to = toData[i];
         for (int j = 0; j < from.length; j++)
            to[j] = from[j];
      }
   }

   /**
    * Every short value, from -32768 to 32767, fits in a float's 24-bit significand, so the stored
    * float equals the source value exactly.
    */
   static void cast(short[][] fromData, float[][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
      {
         final short[] from = fromData[i];
         final float[] to = toData[i];
         for (int j = 0; j < from.length; j++)
            to[j] = from[j];
      }
   }

   static void cast(short[][] fromData, double[][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
      {
         final short[] from = fromData[i];
         final double[] to = toData[i];
         for (int j = 0; j < from.length; j++)
            to[j] = from[j];
      }
   }


   /**
    * Any nonzero int gives true, including Integer.MIN_VALUE.
    */
   static void cast(int[][] fromData, boolean[][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
      {
         final int[] from = fromData[i];
         final boolean[] to = toData[i];
         for (int j = 0; j < from.length; j++)
            to[j] = from[j] != 0;
      }
   }

   /**
    * Only the low eight bits are kept: 200 is 0xC8, which is -56 as a signed byte.
    */
   static void cast(int[][] fromData, byte[][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
      {
         final int[] from = fromData[i];
         final byte[] to = toData[i];
         for (int j = 0; j < from.length; j++)
            to[j] = (byte) from[j];
      }
   }

   /**
    * Only the low sixteen bits are kept: 70000 minus 65536 gives 4464, and 40000 gives -25536.
    */
   static void cast(int[][] fromData, short[][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
      {
         final int[] from = fromData[i];
         final short[] to = toData[i];
         for (int j = 0; j < from.length; j++)
            to[j] = (short) from[j];
      }
   }

   static void cast(int[][] fromData, int[][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
      {
         final int[] from = fromData[i];
         final int[] to = toData[i];
         for (int j = 0; j < from.length; j++)
            to[j] = from[j];
      }
   }

   static void cast(int[][] fromData, long[][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
      {
         final int[] from = fromData[i];
         final long[] to = toData[i];
         for (int j = 0; j < from.length; j++)
            to[j] = from[j];
      }
   }

   /**
    * Above 2^24 a float cannot hold every int, so 16777217 is stored as 16777216.
    */
   static void cast(int[][] fromData, float[][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
      {
         final int[] from = fromData[i];
         final float[] to = toData[i];
         for (int j = 0; j < from.length; j++)
            to[j] = from[j];
      }
   }

   /**
    * Every int fits in a double's 53-bit significand, so this widening is always exact.
    */
   static void cast(int[][] fromData, double[][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
      {
         final int[] from = fromData[i];
         final double[] to = toData[i];
         for (int j = 0; j < from.length; j++)
            to[j] = from[j];
      }
   }


   /**
    * The full 64-bit value is compared, so 4294967296L gives true even though its low 32 bits are
    * all zero.
    */
   static void cast(long[][] fromData, boolean[][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
      {
         final long[] from = fromData[i];
         final boolean[] to = toData[i];
         for (int j = 0; j < from.length; j++)
            to[j] = from[j] != 0L;
      }
   }

   static void cast(long[][] fromData, byte[][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
      {
         final long[] from = fromData[i];
         final byte[] to = toData[i];
         for (int j = 0; j < from.length; j++)
            to[j] = (byte) from[j];
      }
   }

   static void cast(long[][] fromData, short[][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
      {
         final long[] from = fromData[i];
         final short[] to = toData[i];
         for (int j = 0; j < from.length; j++)
            to[j] = (short) from[j];
      }
   }

   /**
    * Only the low 32 bits are kept: 4294967297L (2^32 + 1) becomes 1, and 2147483648L becomes
    * -2147483648.
    */
   static void cast(long[][] fromData, int[][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
      {
         final long[] from = fromData[i];
         final int[] to = toData[i];
         for (int j = 0; j < from.length; j++)
            to[j] = (int) from[j];
      }
   }

   static void cast(long[][] fromData, long[][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
      {
         final long[] from = fromData[i];
         final long[] to = toData[i];
         for (int j = 0; j < from.length; j++)
            to[j] = from[j];
      }
   }

   /**
    * Large longs round to the nearest float: 16777217L becomes 16777216.0f, and Long.MAX_VALUE
    * becomes about 9.223372E18.
    */
   static void cast(long[][] fromData, float[][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
      {
         final long[] from = fromData[i];
         final float[] to = toData[i];
         for (int j = 0; j < from.length; j++)
            to[j] = from[j];
      }
   }

   /**
    * Above 2^53 a double cannot hold every long, so 9007199254740993L becomes 9007199254740992.0.
    */
   static void cast(long[][] fromData, double[][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
      {
         final long[] from = fromData[i];
         final double[] to = toData[i];
         for (int j = 0; j < from.length; j++)
            to[j] = from[j];
      }
   }


   /**
    * The comparison is exact, with no tolerance, so even the smallest positive float, about
    * 1.4E-45, gives true.
    */
   static void cast(float[][] fromData, boolean[][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
      {
         final float[] from = fromData[i];
         final boolean[] to = toData[i];
         for (int j = 0; j < from.length; j++)
            to[j] = from[j] != 0f;
      }
   }

   /**
    * float and double narrow to an integer type as a Java cast does: the value is truncated toward
    * zero, NaN gives 0, and out-of-range values saturate at the int or long limit before byte and
    * short keep the low bits. 3.9 gives 3 and -3.9 gives -3.
    */
   static void cast(float[][] fromData, byte[][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
      {
         final float[] from = fromData[i];
         final byte[] to = toData[i];
         for (int j = 0; j < from.length; j++)
            to[j] = (byte) from[j];
      }
   }

   /**
    * The value goes through int first, then keeps its low sixteen bits: 40000.5f truncates to
    * 40000, which is stored as -25536.
    */
   static void cast(float[][] fromData, short[][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
      {
         final float[] from = fromData[i];
         final short[] to = toData[i];
         for (int j = 0; j < from.length; j++)
            to[j] = (short) from[j];
      }
   }

   /**
    * Values outside the int range clamp to the nearest limit: 3.0E10f gives 2147483647, -3.0E10f
    * gives -2147483648, and NaN gives 0.
    */
   static void cast(float[][] fromData, int[][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
      {
         final float[] from = fromData[i];
         final int[] to = toData[i];
         for (int j = 0; j < from.length; j++)
            to[j] = (int) from[j];
      }
   }

   /**
    * 1.0E20f clamps to Long.MAX_VALUE and NaN gives 0. Values that fit in a long lose their
    * fraction, so 2.5f becomes 2.
    */
   static void cast(float[][] fromData, long[][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
      {
         final float[] from = fromData[i];
         final long[] to = toData[i];
         for (int j = 0; j < from.length; j++)
            to[j] = (long) from[j];
      }
   }

   static void cast(float[][] fromData, float[][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
      {
         final float[] from = fromData[i];
         final float[] to = toData[i];
         for (int j = 0; j < from.length; j++)
            to[j] = from[j];
      }
   }

   /**
    * Every float is exactly representable as a double, so no value changes. 0.1f shows up as
    * 0.10000000149011612 because that is the float's exact binary value.
    */
   static void cast(float[][] fromData, double[][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
      {
         final float[] from = fromData[i];
         final double[] to = toData[i];
         for (int j = 0; j < from.length; j++)
            to[j] = from[j];
      }
   }


   static void cast(double[][] fromData, boolean[][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
      {
         final double[] from = fromData[i];
         final boolean[] to = toData[i];
         for (int j = 0; j < from.length; j++)
            to[j] = from[j] != 0.0;
      }
   }

   /**
    * The value is truncated to an int, then keeps its low eight bits: -129.9 becomes -129, which
    * is 127 as a byte.
    */
   static void cast(double[][] fromData, byte[][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
      {
         final double[] from = fromData[i];
         final byte[] to = toData[i];
         for (int j = 0; j < from.length; j++)
            to[j] = (byte) from[j];
      }
   }

   /**
    * 1.0E10 first clamps to the int limit 2147483647, whose low sixteen bits are all ones, so the
    * stored short is -1.
    */
   static void cast(double[][] fromData, short[][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
      {
         final double[] from = fromData[i];
         final short[] to = toData[i];
         for (int j = 0; j < from.length; j++)
            to[j] = (short) from[j];
      }
   }

   /**
    * Out-of-range values clamp: -1.0E10 gives Integer.MIN_VALUE. Infinities clamp the same way,
    * and NaN gives 0.
    */
   static void cast(double[][] fromData, int[][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
      {
         final double[] from = fromData[i];
         final int[] to = toData[i];
         for (int j = 0; j < from.length; j++)
            to[j] = (int) from[j];
      }
   }

   /**
    * Truncation toward zero: -7.99 gives -7. Doubles beyond the long range, including infinities,
    * clamp to Long.MIN_VALUE or Long.MAX_VALUE.
    */
   static void cast(double[][] fromData, long[][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
      {
         final double[] from = fromData[i];
         final long[] to = toData[i];
         for (int j = 0; j < from.length; j++)
            to[j] = (long) from[j];
      }
   }

   /**
    * double to float rounds to the nearest float, and values beyond the float range become
    * infinities.
    */
   static void cast(double[][] fromData, float[][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
      {
         final double[] from = fromData[i];
         final float[] to = toData[i];
         for (int j = 0; j < from.length; j++)
            to[j] = (float) from[j];
      }
   }

   /**
    * Plain assignment copies the bits, so NaN stays NaN and -0.0 keeps its sign in the target row.
    */
   static void cast(double[][] fromData, double[][] toData)
   {
      for (int i = 0; i < fromData.length; i++)
      {
         final double[] from = fromData[i];
         final double[] to = toData[i];
         for (int j = 0; j < from.length; j++)
            to[j] = from[j];
      }
   }
}
