/*
 * Converts a five-dimensional primitive array into a pre-allocated five-dimensional array of the
 * same or another primitive type. It walks the outermost index and hands each pair of
 * four-dimensional slices to the matching Cast4d.cast overload. Each of the 49 overloads covers
 * one source/destination pair among boolean, byte, short, int, long, float and double, and all
 * have the same body, so the compiler picks the overload from the static array types at the call
 * site. Nothing is allocated here: the caller builds dst with its shape beforehand, and the
 * handling of elements is left to Cast4d.
 */
package alvolio.ia.numeric;

class Cast5d {
  /**
   * The private constructor leaves the class as a holder of static methods, so no instance is ever
   * created.
   */
  private Cast5d() {}

  /**
   * The loop bound is src.length, so dst needs at least that many entries. A shorter dst throws
   * ArrayIndexOutOfBoundsException after the earlier slices have already been passed on, and extra
   * dst entries are left untouched. An empty src makes no calls, and a null src throws
   * NullPointerException at src.length.
   */
  static void cast(boolean[][][][][] src, boolean[][][][][] dst) {
    for (int i = 0; i < src.length; ++i)
      Cast4d.cast(src[i], dst[i]);
  }

  /**
   * Slices are passed one at a time in increasing index order. With a src of length 3, Cast4d.cast
   * runs for indexes 0, 1 and 2. Nothing here ties the slice shapes together, so a jagged source
   * is passed on slice by slice as it stands.
   */
  static void cast(boolean[][][][][] src, byte[][][][][] dst) {
    for (int i = 0; i < src.length; ++i)
      Cast4d.cast(src[i], dst[i]);
  }

  static void cast(boolean[][][][][] src, short[][][][][] dst) {
    for (int i = 0; i < src.length; ++i)
      Cast4d.cast(src[i], dst[i]);
  }

  static void cast(boolean[][][][][] src, int[][][][][] dst) {
    for (int i = 0; i < src.length; ++i)
      Cast4d.cast(src[i], dst[i]);
  }

  static void cast(boolean[][][][][] src, long[][][][][] dst) {
    for (int i = 0; i < src.length; ++i)
      Cast4d.cast(src[i], dst[i]);
  }

  static void cast(boolean[][][][][] src, float[][][][][] dst) {
    for (int i = 0; i < src.length; ++i)
      Cast4d.cast(src[i], dst[i]);
  }

  static void cast(boolean[][][][][] src, double[][][][][] dst) {
    for (int i = 0; i < src.length; ++i)
      Cast4d.cast(src[i], dst[i]);
  }

  /**
   * Reversed pairs such as byte to boolean exist alongside boolean to byte, so each of the seven
   * types can appear on either side.
   */
  static void cast(byte[][][][][] src, boolean[][][][][] dst) {
    for (int i = 0; i < src.length; ++i)
      Cast4d.cast(src[i], dst[i]);
  }

  /**
   * Same-type pairs still go through Cast4d instead of assigning dst[i] = src[i], so dst keeps its
   * own sub-arrays. If src and dst are the same array, each call receives the same slice twice.
   */
  static void cast(byte[][][][][] src, byte[][][][][] dst) {
    for (int i = 0; i < src.length; ++i)
      Cast4d.cast(src[i], dst[i]);
  }

  static void cast(byte[][][][][] src, short[][][][][] dst) {
    for (int i = 0; i < src.length; ++i)
      Cast4d.cast(src[i], dst[i]);
  }

  static void cast(byte[][][][][] src, int[][][][][] dst) {
    for (int i = 0; i < src.length; ++i)
      Cast4d.cast(src[i], dst[i]);
  }

  static void cast(byte[][][][][] src, long[][][][][] dst) {
    for (int i = 0; i < src.length; ++i)
      Cast4d.cast(src[i], dst[i]);
  }

  static void cast(byte[][][][][] src, float[][][][][] dst) {
    for (int i = 0; i < src.length; ++i)
      Cast4d.cast(src[i], dst[i]);
  }

  static void cast(byte[][][][][] src, double[][][][][] dst) {
    for (int i = 0; i < src.length; ++i)
      Cast4d.cast(src[i], dst[i]);
  }

  static void cast(short[][][][][] src, boolean[][][][][] dst) {
    for (int i = 0; i < src.length; ++i)
      Cast4d.cast(src[i], dst[i]);
  }

  static void cast(short[][][][][] src, byte[][][][][] dst) {
    for (int i = 0; i < src.length; ++i)
      Cast4d.cast(src[i], dst[i]);
  }

  static void cast(short[][][][][] src, short[][][][][] dst) {
    for (int i = 0; i < src.length; ++i)
      Cast4d.cast(src[i], dst[i]);
  }

  static void cast(short[][][][][] src, int[][][][][] dst) {
    for (int i = 0; i < src.length; ++i)
      Cast4d.cast(src[i], dst[i]);
  }

  static void cast(short[][][][][] src, long[][][][][] dst) {
    for (int i = 0; i < src.length; ++i)
      Cast4d.cast(src[i], dst[i]);
  }

  static void cast(short[][][][][] src, float[][][][][] dst) {
    for (int i = 0; i < src.length; ++i)
      Cast4d.cast(src[i], dst[i]);
  }

  static void cast(short[][][][][] src, double[][][][][] dst) {
    for (int i = 0; i < src.length; ++i)
      Cast4d.cast(src[i], dst[i]);
  }

  /**
   * A null slice inside src or dst is not checked here and reaches Cast4d.cast unchanged.
   */
  static void cast(int[][][][][] src, boolean[][][][][] dst) {
    for (int i = 0; i < src.length; ++i)
      Cast4d.cast(src[i], dst[i]);
  }

  static void cast(int[][][][][] src, byte[][][][][] dst) {
    for (int i = 0; i < src.length; ++i)
      Cast4d.cast(src[i], dst[i]);
  }

  static void cast(int[][][][][] src, short[][][][][] dst) {
    for (int i = 0; i < src.length; ++i)
      Cast4d.cast(src[i], dst[i]);
  }

  static void cast(int[][][][][] src, int[][][][][] dst) {
    for (int i = 0; i < src.length; ++i)
      Cast4d.cast(src[i], dst[i]);
  }

  static void cast(int[][][][][] src, long[][][][][] dst) {
    for (int i = 0; i < src.length; ++i)
      Cast4d.cast(src[i], dst[i]);
  }

  static void cast(int[][][][][] src, float[][][][][] dst) {
    for (int i = 0; i < src.length; ++i)
      Cast4d.cast(src[i], dst[i]);
  }

  static void cast(int[][][][][] src, double[][][][][] dst) {
    for (int i = 0; i < src.length; ++i)
      Cast4d.cast(src[i], dst[i]);
  }

  static void cast(long[][][][][] src, boolean[][][][][] dst) {
    for (int i = 0; i < src.length; ++i)
      Cast4d.cast(src[i], dst[i]);
  }

  static void cast(long[][][][][] src, byte[][][][][] dst) {
    for (int i = 0; i < src.length; ++i)
      Cast4d.cast(src[i], dst[i]);
  }

  static void cast(long[][][][][] src, short[][][][][] dst) {
    for (int i = 0; i < src.length; ++i)
      Cast4d.cast(src[i], dst[i]);
  }

  static void cast(long[][][][][] src, int[][][][][] dst) {
    for (int i = 0; i < src.length; ++i)
      Cast4d.cast(src[i], dst[i]);
  }

  static void cast(long[][][][][] src, long[][][][][] dst) {
    for (int i = 0; i < src.length; ++i)
      Cast4d.cast(src[i], dst[i]);
  }

  static void cast(long[][][][][] src, float[][][][][] dst) {
    for (int i = 0; i < src.length; ++i)
      Cast4d.cast(src[i], dst[i]);
  }

  static void cast(long[][][][][] src, double[][][][][] dst) {
    for (int i = 0; i < src.length; ++i)
      Cast4d.cast(src[i], dst[i]);
  }

  /**
   * No exception is caught, so a failure inside Cast4d for slice i stops the loop. Slices before i
   * have already been passed on, and those after i stay as they were.
   */
  static void cast(float[][][][][] src, boolean[][][][][] dst) {
    for (int i = 0; i < src.length; ++i)
      Cast4d.cast(src[i], dst[i]);
  }

  static void cast(float[][][][][] src, byte[][][][][] dst) {
    for (int i = 0; i < src.length; ++i)
      Cast4d.cast(src[i], dst[i]);
  }

  static void cast(float[][][][][] src, short[][][][][] dst) {
    for (int i = 0; i < src.length; ++i)
      Cast4d.cast(src[i], dst[i]);
  }

  static void cast(float[][][][][] src, int[][][][][] dst) {
    for (int i = 0; i < src.length; ++i)
      Cast4d.cast(src[i], dst[i]);
  }

  static void cast(float[][][][][] src, long[][][][][] dst) {
    for (int i = 0; i < src.length; ++i)
      Cast4d.cast(src[i], dst[i]);
  }

  static void cast(float[][][][][] src, float[][][][][] dst) {
    for (int i = 0; i < src.length; ++i)
      Cast4d.cast(src[i], dst[i]);
  }

  static void cast(float[][][][][] src, double[][][][][] dst) {
    for (int i = 0; i < src.length; ++i)
      Cast4d.cast(src[i], dst[i]);
  }

  static void cast(double[][][][][] src, boolean[][][][][] dst) {
    for (int i = 0; i < src.length; ++i)
      Cast4d.cast(src[i], dst[i]);
  }

  static void cast(double[][][][][] src, byte[][][][][] dst) {
    for (int i = 0; i < src.length; ++i)
      Cast4d.cast(src[i], dst[i]);
  }

  static void cast(double[][][][][] src, short[][][][][] dst) {
    for (int i = 0; i < src.length; ++i)
      Cast4d.cast(src[i], dst[i]);
  }

  static void cast(double[][][][][] src, int[][][][][] dst) {
    for (int i = 0; i < src.length; ++i)
      Cast4d.cast(src[i], dst[i]);
  }

  static void cast(double[][][][][] src, long[][][][][] dst) {
    for (int i = 0; i < src.length; ++i)
      Cast4d.cast(src[i], dst[i]);
  }

  static void cast(double[][][][][] src, float[][][][][] dst) {
    for (int i = 0; i < src.length; ++i)
      Cast4d.cast(src[i], dst[i]);
  }

  /**
   * The double to double overload completes the 7 by 7 grid of pairs. Adding an element type needs
   * a new row and column of overloads here, and each call compiles only if Cast4d has the matching
   * four-dimensional overload.
   */
  static void cast(double[][][][][] src, double[][][][][] dst) {
    for (int i = 0; i < src.length; ++i)
      Cast4d.cast(src[i], dst[i]);
  }
}
