/*
 * Resizes arrays of String, boolean, byte, short, int, long, float, double and Complex, of one to
 * five dimensions, along their first dimension only, through one shared stateless instance. Each
 * overload allocates an outer array of the requested length and copies the leading elements over,
 * up to the shorter of the two lengths. Multi-dimensional overloads take the inner shape from the
 * first row of the input and use it for every appended row. Retained rows are the same row objects
 * as in the input, so a later write through either array is seen by both.
 */
package alvolio.ia.numeric;

final class ShapeResizerDim0 extends AbstractShapeResizer {

    /**
     * The class declares no instance fields, so this one object can serve every caller and no call
     * depends on an earlier one.
     */
    public static final ShapeResizerDim0 INSTANCE = new ShapeResizerDim0();

    /**
     * Private, so code outside the class reaches the overloads only through INSTANCE.
     */
    private ShapeResizerDim0() {
    }

    /**
     * One-dimensional case: the result has exactly newDim0Length cells, and any cell past the old
     * length stays null; for example, resizing a length 3 array to 5 gives the three old strings
     * followed by two nulls.
     */
    public String[] resize(String[] data, int newDim0Length) {
        String[] resized = new String[newDim0Length];
        // Taking the minimum covers both directions: when growing it copies every old element, and
        // when shrinking (say 5 to 2) it copies only the first two so arraycopy never reads or
        // writes out of bounds.
        System.arraycopy(data, 0, resized, 0, Math.min(newDim0Length, data.length));
        return resized;
    }

    /**
     * Two-dimensional case: old rows are kept by reference and new rows are fresh String arrays
     * whose cells are null.
     */
    public String[][] resize(String[][] data, int newDim0Length) {
        // Only the outer level is allocated here, since kept rows reuse the input's row objects
        // and new rows are built in the loop below.
        String[][] resized = new String[newDim0Length][];
        int minLen = Math.min(newDim0Length, data.length);
        // The width for appended rows comes from row 0 alone, so data must have at least one row
        // even when the call only shrinks; for ragged input, later rows' widths play no part.
        int reclen1 = data[0].length;
        // arraycopy on an array of arrays copies references, so each kept row is shared with the
        // input rather than duplicated.
        System.arraycopy(data, 0, resized, 0, minLen);
        // Runs only when growing; for data of length 3 resized to 5, minLen is 3 and the loop
        // fills indices 3 and 4, while for a shrink the loop body never runs.
        for (int n = minLen; n < newDim0Length; n++) {
            resized[n] = new String[reclen1];
        }
        return resized;
    }

    /**
     * Three-dimensional case: new planes take the shape of data[0], so data[0] must itself hold at
     * least one row for data[0][0] to be read.
     */
    public String[][][] resize(String[][][] data, int newDim0Length) {
        String[][][] resized = new String[newDim0Length][][];
        int minLen = Math.min(newDim0Length, data.length);
        int reclen1 = data[0].length;
        int reclen2 = data[0][0].length;
        // Kept planes remain the input's own objects, including all their nested rows.
        System.arraycopy(data, 0, resized, 0, minLen);
        for (int n = minLen; n < newDim0Length; n++) {
            // Each appended plane is a fully allocated reclen1 by reclen2 block of nulls, not a
            // shared copy of another plane.
            resized[n] = new String[reclen1][reclen2];
        }
        return resized;
    }

    /**
     * Four-dimensional case: the same pattern one level deeper, reading sizes along the path
     * data[0][0][0].
     */
    public String[][][][] resize(String[][][][] data, int newDim0Length) {
        String[][][][] resized = new String[newDim0Length][][][];
        int minLen = Math.min(newDim0Length, data.length);
        int reclen1 = data[0].length;
        int reclen2 = data[0][0].length;
        // Reading data[0][0][0] needs data, data[0] and data[0][0] all to be non-empty.
        int reclen3 = data[0][0][0].length;
        System.arraycopy(data, 0, resized, 0, minLen);
        for (int n = minLen; n < newDim0Length; n++) {
            // Java allocates every nested level of this expression, so no appended element is a
            // null sub-array.
            resized[n] = new String[reclen1][reclen2][reclen3];
        }
        return resized;
    }

    /**
     * Five-dimensional case: sizes for new blocks come from the first element at each depth, down
     * to the fourth level.
     */
    public String[][][][][] resize(String[][][][][] data, int newDim0Length) {
        String[][][][][] resized = new String[newDim0Length][][][][];
        int minLen = Math.min(newDim0Length, data.length);
        int reclen1 = data[0].length;
        int reclen2 = data[0][0].length;
        int reclen3 = data[0][0][0].length;
        // When the third-level array is empty there is no data[0][0][0][0] to read, so the
        // innermost size falls back to 0 instead of indexing an empty array; the appended blocks
        // then have an empty third level, matching row 0.
        int reclen4 = reclen3 > 0 ? data[0][0][0][0].length : 0;
        System.arraycopy(data, 0, resized, 0, minLen);
        for (int n = minLen; n < newDim0Length; n++) {
            // With reclen3 at 0, the innermost size 0 is never used to build any array, since the
            // third level holds nothing.
            resized[n] = new String[reclen1][reclen2][reclen3][reclen4];
        }
        return resized;
    }

    /**
     * Boolean version of the one-dimensional case; cells beyond the old length start as false.
     */
    public boolean[] resize(boolean[] data, int newDim0Length) {
        boolean[] resized = new boolean[newDim0Length];
        System.arraycopy(data, 0, resized, 0, Math.min(newDim0Length, data.length));
        return resized;
    }

    /**
     * New boolean rows are filled with false and sized from row 0, while kept rows stay shared
     * with the input.
     */
    public boolean[][] resize(boolean[][] data, int newDim0Length) {
        boolean[][] resized = new boolean[newDim0Length][];
        int minLen = Math.min(newDim0Length, data.length);
        int reclen1 = data[0].length;
        System.arraycopy(data, 0, resized, 0, minLen);
        for (int n = minLen; n < newDim0Length; n++) {
            // Each appended row is a separate array, so writing to one never changes another.
            resized[n] = new boolean[reclen1];
        }
        return resized;
    }

    /**
     * Same shape rule as the String three-dimensional case, with false as the fill value.
     */
    public boolean[][][] resize(boolean[][][] data, int newDim0Length) {
        boolean[][][] resized = new boolean[newDim0Length][][];
        int minLen = Math.min(newDim0Length, data.length);
        int reclen1 = data[0].length;
        int reclen2 = data[0][0].length;
        System.arraycopy(data, 0, resized, 0, minLen);
        for (int n = minLen; n < newDim0Length; n++) {
            resized[n] = new boolean[reclen1][reclen2];
        }
        return resized;
    }

    /**
     * Four-dimensional boolean case; appended blocks are fully allocated and all false.
     */
    public boolean[][][][] resize(boolean[][][][] data, int newDim0Length) {
        boolean[][][][] resized = new boolean[newDim0Length][][][];
        int minLen = Math.min(newDim0Length, data.length);
        int reclen1 = data[0].length;
        int reclen2 = data[0][0].length;
        int reclen3 = data[0][0][0].length;
        System.arraycopy(data, 0, resized, 0, minLen);
        for (int n = minLen; n < newDim0Length; n++) {
            resized[n] = new boolean[reclen1][reclen2][reclen3];
        }
        return resized;
    }

    /**
     * Five-dimensional boolean case, using the same guard on an empty third level as the String
     * version.
     */
    public boolean[][][][][] resize(boolean[][][][][] data, int newDim0Length) {
        boolean[][][][][] resized = new boolean[newDim0Length][][][][];
        int minLen = Math.min(newDim0Length, data.length);
        int reclen1 = data[0].length;
        int reclen2 = data[0][0].length;
        int reclen3 = data[0][0][0].length;
        // An empty third level means there is no innermost array to measure, so 0 is used.
        int reclen4 = reclen3 > 0 ? data[0][0][0][0].length : 0;
        System.arraycopy(data, 0, resized, 0, minLen);
        for (int n = minLen; n < newDim0Length; n++) {
            resized[n] = new boolean[reclen1][reclen2][reclen3][reclen4];
        }
        return resized;
    }

    /**
     * Byte version; when growing, new cells are 0, and when shrinking the trailing bytes are
     * dropped.
     */
    public byte[] resize(byte[] data, int newDim0Length) {
        byte[] resized = new byte[newDim0Length];
        System.arraycopy(data, 0, resized, 0, Math.min(newDim0Length, data.length));
        return resized;
    }

    /**
     * New byte rows take row 0's width; kept rows are the input's own arrays.
     */
    public byte[][] resize(byte[][] data, int newDim0Length) {
        byte[][] resized = new byte[newDim0Length][];
        int minLen = Math.min(newDim0Length, data.length);
        int reclen1 = data[0].length;
        System.arraycopy(data, 0, resized, 0, minLen);
        for (int n = minLen; n < newDim0Length; n++) {
            resized[n] = new byte[reclen1];
        }
        return resized;
    }

    /**
     * Three-dimensional byte case; new planes copy only the dimensions of data[0], not its values.
     */
    public byte[][][] resize(byte[][][] data, int newDim0Length) {
        byte[][][] resized = new byte[newDim0Length][][];
        int minLen = Math.min(newDim0Length, data.length);
        int reclen1 = data[0].length;
        int reclen2 = data[0][0].length;
        System.arraycopy(data, 0, resized, 0, minLen);
        for (int n = minLen; n < newDim0Length; n++) {
            resized[n] = new byte[reclen1][reclen2];
        }
        return resized;
    }

    /**
     * Four-dimensional byte case; appended blocks are zero-filled at every leaf.
     */
    public byte[][][][] resize(byte[][][][] data, int newDim0Length) {
        byte[][][][] resized = new byte[newDim0Length][][][];
        int minLen = Math.min(newDim0Length, data.length);
        int reclen1 = data[0].length;
        int reclen2 = data[0][0].length;
        int reclen3 = data[0][0][0].length;
        System.arraycopy(data, 0, resized, 0, minLen);
        for (int n = minLen; n < newDim0Length; n++) {
            resized[n] = new byte[reclen1][reclen2][reclen3];
        }
        return resized;
    }

    /**
     * Five-dimensional byte case with the empty third level guard on the innermost size.
     */
    public byte[][][][][] resize(byte[][][][][] data, int newDim0Length) {
        byte[][][][][] resized = new byte[newDim0Length][][][][];
        int minLen = Math.min(newDim0Length, data.length);
        int reclen1 = data[0].length;
        int reclen2 = data[0][0].length;
        int reclen3 = data[0][0][0].length;
        int reclen4 = reclen3 > 0 ? data[0][0][0][0].length : 0;
        System.arraycopy(data, 0, resized, 0, minLen);
        for (int n = minLen; n < newDim0Length; n++) {
            resized[n] = new byte[reclen1][reclen2][reclen3][reclen4];
        }
        return resized;
    }

    /**
     * Short version; cells beyond the old length hold 0.
     */
    public short[] resize(short[] data, int newDim0Length) {
        short[] resized = new short[newDim0Length];
        System.arraycopy(data, 0, resized, 0, Math.min(newDim0Length, data.length));
        return resized;
    }

    /**
     * Appended short rows are zero-filled and as wide as row 0.
     */
    public short[][] resize(short[][] data, int newDim0Length) {
        short[][] resized = new short[newDim0Length][];
        int minLen = Math.min(newDim0Length, data.length);
        int reclen1 = data[0].length;
        System.arraycopy(data, 0, resized, 0, minLen);
        for (int n = minLen; n < newDim0Length; n++) {
            resized[n] = new short[reclen1];
        }
        return resized;
    }

    /**
     * Three-dimensional short case; data[0][0] must exist for the second size to be read.
     */
    public short[][][] resize(short[][][] data, int newDim0Length) {
        short[][][] resized = new short[newDim0Length][][];
        int minLen = Math.min(newDim0Length, data.length);
        int reclen1 = data[0].length;
        int reclen2 = data[0][0].length;
        System.arraycopy(data, 0, resized, 0, minLen);
        for (int n = minLen; n < newDim0Length; n++) {
            resized[n] = new short[reclen1][reclen2];
        }
        return resized;
    }

    /**
     * Four-dimensional short case; only the outer level is fresh for kept elements.
     */
    public short[][][][] resize(short[][][][] data, int newDim0Length) {
        short[][][][] resized = new short[newDim0Length][][][];
        int minLen = Math.min(newDim0Length, data.length);
        int reclen1 = data[0].length;
        int reclen2 = data[0][0].length;
        int reclen3 = data[0][0][0].length;
        System.arraycopy(data, 0, resized, 0, minLen);
        for (int n = minLen; n < newDim0Length; n++) {
            resized[n] = new short[reclen1][reclen2][reclen3];
        }
        return resized;
    }

    /**
     * Five-dimensional short case; reclen4 is read only when the third level of data[0][0] is
     * non-empty.
     */
    public short[][][][][] resize(short[][][][][] data, int newDim0Length) {
        short[][][][][] resized = new short[newDim0Length][][][][];
        int minLen = Math.min(newDim0Length, data.length);
        int reclen1 = data[0].length;
        int reclen2 = data[0][0].length;
        int reclen3 = data[0][0][0].length;
        int reclen4 = reclen3 > 0 ? data[0][0][0][0].length : 0;
        System.arraycopy(data, 0, resized, 0, minLen);
        for (int n = minLen; n < newDim0Length; n++) {
            resized[n] = new short[reclen1][reclen2][reclen3][reclen4];
        }
        return resized;
    }

    /**
     * Int version; for example, resizing {7, 8, 9} to 2 gives {7, 8}, and resizing it to 4 gives
     * {7, 8, 9, 0}.
     */
    public int[] resize(int[] data, int newDim0Length) {
        int[] resized = new int[newDim0Length];
        System.arraycopy(data, 0, resized, 0, Math.min(newDim0Length, data.length));
        return resized;
    }

    /**
     * Appended int rows are zero-filled and sized from row 0, and kept rows are the input's own
     * rows.
     */
    public int[][] resize(int[][] data, int newDim0Length) {
        int[][] resized = new int[newDim0Length][];
        int minLen = Math.min(newDim0Length, data.length);
        int reclen1 = data[0].length;
        System.arraycopy(data, 0, resized, 0, minLen);
        for (int n = minLen; n < newDim0Length; n++) {
            // A fresh array per index keeps the appended rows independent of one another.
            resized[n] = new int[reclen1];
        }
        return resized;
    }

    /**
     * Three-dimensional int case; new planes are reclen1 by reclen2 blocks of zeros.
     */
    public int[][][] resize(int[][][] data, int newDim0Length) {
        int[][][] resized = new int[newDim0Length][][];
        int minLen = Math.min(newDim0Length, data.length);
        int reclen1 = data[0].length;
        int reclen2 = data[0][0].length;
        System.arraycopy(data, 0, resized, 0, minLen);
        for (int n = minLen; n < newDim0Length; n++) {
            resized[n] = new int[reclen1][reclen2];
        }
        return resized;
    }

    /**
     * Four-dimensional int case, sized along data[0][0][0].
     */
    public int[][][][] resize(int[][][][] data, int newDim0Length) {
        int[][][][] resized = new int[newDim0Length][][][];
        int minLen = Math.min(newDim0Length, data.length);
        int reclen1 = data[0].length;
        int reclen2 = data[0][0].length;
        int reclen3 = data[0][0][0].length;
        System.arraycopy(data, 0, resized, 0, minLen);
        for (int n = minLen; n < newDim0Length; n++) {
            resized[n] = new int[reclen1][reclen2][reclen3];
        }
        return resized;
    }

    /**
     * Five-dimensional int case; the ternary keeps the innermost size lookup from indexing an
     * empty array.
     */
    public int[][][][][] resize(int[][][][][] data, int newDim0Length) {
        int[][][][][] resized = new int[newDim0Length][][][][];
        int minLen = Math.min(newDim0Length, data.length);
        int reclen1 = data[0].length;
        int reclen2 = data[0][0].length;
        int reclen3 = data[0][0][0].length;
        int reclen4 = reclen3 > 0 ? data[0][0][0][0].length : 0;
        System.arraycopy(data, 0, resized, 0, minLen);
        for (int n = minLen; n < newDim0Length; n++) {
            resized[n] = new int[reclen1][reclen2][reclen3][reclen4];
        }
        return resized;
    }

    /**
     * Long version; new cells hold 0L and shrinking drops the trailing values.
     */
    public long[] resize(long[] data, int newDim0Length) {
        long[] resized = new long[newDim0Length];
        System.arraycopy(data, 0, resized, 0, Math.min(newDim0Length, data.length));
        return resized;
    }

    /**
     * New long rows are as wide as row 0; kept rows are shared with the input.
     */
    public long[][] resize(long[][] data, int newDim0Length) {
        long[][] resized = new long[newDim0Length][];
        int minLen = Math.min(newDim0Length, data.length);
        int reclen1 = data[0].length;
        System.arraycopy(data, 0, resized, 0, minLen);
        for (int n = minLen; n < newDim0Length; n++) {
            resized[n] = new long[reclen1];
        }
        return resized;
    }

    /**
     * Three-dimensional long case; needs at least one row in data[0].
     */
    public long[][][] resize(long[][][] data, int newDim0Length) {
        long[][][] resized = new long[newDim0Length][][];
        int minLen = Math.min(newDim0Length, data.length);
        int reclen1 = data[0].length;
        int reclen2 = data[0][0].length;
        System.arraycopy(data, 0, resized, 0, minLen);
        for (int n = minLen; n < newDim0Length; n++) {
            resized[n] = new long[reclen1][reclen2];
        }
        return resized;
    }

    /**
     * Four-dimensional long case; every appended leaf is 0L.
     */
    public long[][][][] resize(long[][][][] data, int newDim0Length) {
        long[][][][] resized = new long[newDim0Length][][][];
        int minLen = Math.min(newDim0Length, data.length);
        int reclen1 = data[0].length;
        int reclen2 = data[0][0].length;
        int reclen3 = data[0][0][0].length;
        System.arraycopy(data, 0, resized, 0, minLen);
        for (int n = minLen; n < newDim0Length; n++) {
            resized[n] = new long[reclen1][reclen2][reclen3];
        }
        return resized;
    }

    /**
     * Five-dimensional long case, with the same guard on an empty third level.
     */
    public long[][][][][] resize(long[][][][][] data, int newDim0Length) {
        long[][][][][] resized = new long[newDim0Length][][][][];
        int minLen = Math.min(newDim0Length, data.length);
        int reclen1 = data[0].length;
        int reclen2 = data[0][0].length;
        int reclen3 = data[0][0][0].length;
        int reclen4 = reclen3 > 0 ? data[0][0][0][0].length : 0;
        System.arraycopy(data, 0, resized, 0, minLen);
        for (int n = minLen; n < newDim0Length; n++) {
            resized[n] = new long[reclen1][reclen2][reclen3][reclen4];
        }
        return resized;
    }

    /**
     * Float version; cells beyond the old length start at 0.0f.
     */
    public float[] resize(float[] data, int newDim0Length) {
        float[] resized = new float[newDim0Length];
        System.arraycopy(data, 0, resized, 0, Math.min(newDim0Length, data.length));
        return resized;
    }

    /**
     * Appended float rows are sized from row 0 and zero-filled.
     */
    public float[][] resize(float[][] data, int newDim0Length) {
        float[][] resized = new float[newDim0Length][];
        int minLen = Math.min(newDim0Length, data.length);
        int reclen1 = data[0].length;
        System.arraycopy(data, 0, resized, 0, minLen);
        for (int n = minLen; n < newDim0Length; n++) {
            resized[n] = new float[reclen1];
        }
        return resized;
    }

    /**
     * Three-dimensional float case; kept planes are the input's own objects.
     */
    public float[][][] resize(float[][][] data, int newDim0Length) {
        float[][][] resized = new float[newDim0Length][][];
        int minLen = Math.min(newDim0Length, data.length);
        int reclen1 = data[0].length;
        int reclen2 = data[0][0].length;
        System.arraycopy(data, 0, resized, 0, minLen);
        for (int n = minLen; n < newDim0Length; n++) {
            resized[n] = new float[reclen1][reclen2];
        }
        return resized;
    }

    /**
     * Four-dimensional float case; new blocks have the same dimensions as data[0].
     */
    public float[][][][] resize(float[][][][] data, int newDim0Length) {
        float[][][][] resized = new float[newDim0Length][][][];
        int minLen = Math.min(newDim0Length, data.length);
        int reclen1 = data[0].length;
        int reclen2 = data[0][0].length;
        int reclen3 = data[0][0][0].length;
        System.arraycopy(data, 0, resized, 0, minLen);
        for (int n = minLen; n < newDim0Length; n++) {
            resized[n] = new float[reclen1][reclen2][reclen3];
        }
        return resized;
    }

    /**
     * Five-dimensional float case; reclen4 drops to 0 when the third level is empty.
     */
    public float[][][][][] resize(float[][][][][] data, int newDim0Length) {
        float[][][][][] resized = new float[newDim0Length][][][][];
        int minLen = Math.min(newDim0Length, data.length);
        int reclen1 = data[0].length;
        int reclen2 = data[0][0].length;
        int reclen3 = data[0][0][0].length;
        int reclen4 = reclen3 > 0 ? data[0][0][0][0].length : 0;
        System.arraycopy(data, 0, resized, 0, minLen);
        for (int n = minLen; n < newDim0Length; n++) {
            resized[n] = new float[reclen1][reclen2][reclen3][reclen4];
        }
        return resized;
    }

    /**
     * Double version; when growing, the new tail is 0.0.
     */
    public double[] resize(double[] data, int newDim0Length) {
        double[] resized = new double[newDim0Length];
        System.arraycopy(data, 0, resized, 0, Math.min(newDim0Length, data.length));
        return resized;
    }

    /**
     * New double rows take row 0's width, and kept rows are shared with the input.
     */
    public double[][] resize(double[][] data, int newDim0Length) {
        double[][] resized = new double[newDim0Length][];
        int minLen = Math.min(newDim0Length, data.length);
        int reclen1 = data[0].length;
        System.arraycopy(data, 0, resized, 0, minLen);
        for (int n = minLen; n < newDim0Length; n++) {
            resized[n] = new double[reclen1];
        }
        return resized;
    }

    /**
     * Three-dimensional double case; data[0][0] supplies the second size.
     */
    public double[][][] resize(double[][][] data, int newDim0Length) {
        double[][][] resized = new double[newDim0Length][][];
        int minLen = Math.min(newDim0Length, data.length);
        int reclen1 = data[0].length;
        int reclen2 = data[0][0].length;
        System.arraycopy(data, 0, resized, 0, minLen);
        for (int n = minLen; n < newDim0Length; n++) {
            resized[n] = new double[reclen1][reclen2];
        }
        return resized;
    }

    /**
     * Four-dimensional double case, with fully allocated appended blocks.
     */
    public double[][][][] resize(double[][][][] data, int newDim0Length) {
        double[][][][] resized = new double[newDim0Length][][][];
        int minLen = Math.min(newDim0Length, data.length);
        int reclen1 = data[0].length;
        int reclen2 = data[0][0].length;
        int reclen3 = data[0][0][0].length;
        System.arraycopy(data, 0, resized, 0, minLen);
        for (int n = minLen; n < newDim0Length; n++) {
            resized[n] = new double[reclen1][reclen2][reclen3];
        }
        return resized;
    }

    /**
     * Five-dimensional double case, using the same empty third level guard as the other element
     * types.
     */
    public double[][][][][] resize(double[][][][][] data, int newDim0Length) {
        double[][][][][] resized = new double[newDim0Length][][][][];
        int minLen = Math.min(newDim0Length, data.length);
        int reclen1 = data[0].length;
        int reclen2 = data[0][0].length;
        int reclen3 = data[0][0][0].length;
        int reclen4 = reclen3 > 0 ? data[0][0][0][0].length : 0;
        System.arraycopy(data, 0, resized, 0, minLen);
        for (int n = minLen; n < newDim0Length; n++) {
            resized[n] = new double[reclen1][reclen2][reclen3][reclen4];
        }
        return resized;
    }

    /**
     * Complex version; as with String, new cells are null, so callers must create Complex values
     * before using them.
     */
    public Complex[] resize(Complex[] data, int newDim0Length) {
        Complex[] resized = new Complex[newDim0Length];
        System.arraycopy(data, 0, resized, 0, Math.min(newDim0Length, data.length));
        return resized;
    }

    /**
     * Appended Complex rows are arrays of nulls as wide as row 0, while kept rows and their
     * elements are the input's own objects.
     */
    public Complex[][] resize(Complex[][] data, int newDim0Length) {
        Complex[][] resized = new Complex[newDim0Length][];
        int minLen = Math.min(newDim0Length, data.length);
        int reclen1 = data[0].length;
        System.arraycopy(data, 0, resized, 0, minLen);
        for (int n = minLen; n < newDim0Length; n++) {
            resized[n] = new Complex[reclen1];
        }
        return resized;
    }

    /**
     * Three-dimensional Complex case; new planes hold null references at every leaf.
     */
    public Complex[][][] resize(Complex[][][] data, int newDim0Length) {
        Complex[][][] resized = new Complex[newDim0Length][][];
        int minLen = Math.min(newDim0Length, data.length);
        int reclen1 = data[0].length;
        int reclen2 = data[0][0].length;
        System.arraycopy(data, 0, resized, 0, minLen);
        for (int n = minLen; n < newDim0Length; n++) {
            resized[n] = new Complex[reclen1][reclen2];
        }
        return resized;
    }

    /**
     * Four-dimensional Complex case; sizes are read along data[0][0][0].
     */
    public Complex[][][][] resize(Complex[][][][] data, int newDim0Length) {
        Complex[][][][] resized = new Complex[newDim0Length][][][];
        int minLen = Math.min(newDim0Length, data.length);
        int reclen1 = data[0].length;
        int reclen2 = data[0][0].length;
        int reclen3 = data[0][0][0].length;
        System.arraycopy(data, 0, resized, 0, minLen);
        for (int n = minLen; n < newDim0Length; n++) {
            resized[n] = new Complex[reclen1][reclen2][reclen3];
        }
        return resized;
    }

    /**
     * Five-dimensional Complex case, following the same pattern as the other element types.
     */
    public Complex[][][][][] resize(Complex[][][][][] data, int newDim0Length) {
        Complex[][][][][] resized = new Complex[newDim0Length][][][][];
        int minLen = Math.min(newDim0Length, data.length);
        int reclen1 = data[0].length;
        int reclen2 = data[0][0].length;
        int reclen3 = data[0][0][0].length;
        // An empty third level gives 0 here, so no element of an empty array is read.
        int reclen4 = reclen3 > 0 ? data[0][0][0][0].length : 0;
        System.arraycopy(data, 0, resized, 0, minLen);
        for (int n = minLen; n < newDim0Length; n++) {
            // Every appended block is freshly allocated down to the innermost level, and its
            // Complex cells are all null.
            resized[n] = new Complex[reclen1][reclen2][reclen3][reclen4];
        }
        return resized;
    }
}
