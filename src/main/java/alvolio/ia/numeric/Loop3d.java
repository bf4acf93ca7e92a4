/*
 * Extends the row loops of Loop2d to three-dimensional primitive arrays: each method walks the
 * first index and passes the selected plane, together with the remaining lengths or ranges, to a
 * shared Loop2d, which in turn passes rows to the operator. Control thus runs Loop3d over x,
 * Loop2d over y and the operator over z, so the operator sees one innermost row per call. The
 * overloads mirror Loop2d for every element type, including the double-only operand, four-array
 * and two-array unary forms. No state is kept between calls, so they can be made in any order.
 */
package alvolio.ia.numeric;

/**
 * Package-private with a no-argument constructor; its only field is the static Loop2d, so
 * instances hold nothing of their own.
 */
class Loop3d {

    /**
     * One Loop2d instance serves every method of every Loop3d; sharing it couples no calls
     * together because Loop2d has no fields.
     */
    private static final Loop2d LOOP = new Loop2d();

    Loop3d() {
    }

    public void binary(final BinaryOperator binaryOperator, final boolean[][][] img,
            final boolean val, final int xLength, final int yLength, final int zLength) {
        // Planes 0 to xLength - 1 go to Loop2d, which applies the same scalar over yLength rows
        // and hands zLength to the operator, so the operator runs xLength × yLength times, for
        // example 4 × 3 = 12 calls for a block of 4 planes of 3 rows.
        for (int x = 0; x < xLength; x++) {
            LOOP.binary(binaryOperator, img[x], val, yLength, zLength);
        }
    }

    public void binary(final RangedBinaryOperator binaryOperator, final boolean[][][] img,
            final boolean val, final Range xRange, final Range yRange, final Range zRange) {
        // Planes are chosen with an exclusive end and a step, and each selected plane keeps its
        // full yRange and zRange, so the visited rows are the product of the x and y selections: x
        // from 0 to 4 step 2 with y from 1 to 3 step 1 reaches rows (0,1), (0,2), (2,1) and (2,2).
        for (int x = xRange.getStart(), end = xRange.getEnd(), step = xRange.getStep(); x < end; x += step) {
            LOOP.binary(binaryOperator, img[x], val, yRange, zRange);
        }
    }

    public void binary(final BinaryOperator binaryOperator, final boolean[][][] img1,
            final boolean[][][] img2, final int xLength, final int yLength, final int zLength) {
        for (int x = 0; x < xLength; x++) {
            // Both arrays share the plane index here and the row index in Loop2d, so img2 must
            // match img1 up to xLength planes and yLength rows.
            LOOP.binary(binaryOperator, img1[x], img2[x], yLength, zLength);
        }
    }

    public void binary(final RangedBinaryOperator binaryOperator, final boolean[][][] img1,
            final boolean[][][] img2, final Range xRange, final Range yRange, final Range zRange) {
        // Along x, img2 is packed: x2 counts planes from 0 while img1 follows the range, and
        // Loop2d packs the y index the same way. So img2 needs only the selected block's size in x
        // and y: xRange 1 to 5 step 2 with yRange 0 to 6 step 3 pairs img1[1][0], img1[1][3],
        // img1[3][0], img1[3][3] with img2[0][0], img2[0][1], img2[1][0], img2[1][1].
        for (int x1 = xRange.getStart(), x2 = 0, end = xRange.getEnd(), stepX = xRange.getStep(); x1 < end; x1 += stepX, x2++) {
            LOOP.binary(binaryOperator, img1[x1], img2[x2], yRange, zRange);
        }
    }

    public void unary(final UnaryOperator unaryOperator, final boolean[][][] img, final int xLength,
            final int yLength, final int zLength) {
        for (int x = 0; x < xLength; x++) {
            // Each plane goes whole to the unary loop of Loop2d, so the operator sees rows
            // img[x][y] for every x below xLength and y below yLength.
            LOOP.unary(unaryOperator, img[x], yLength, zLength);
        }
    }

    public void binary(final BinaryOperator binaryOperator, final byte[][][] img, final byte val,
            final int xLength, final int yLength, final int zLength) {
        for (int x = 0; x < xLength; x++) {
            LOOP.binary(binaryOperator, img[x], val, yLength, zLength);
        }
    }

    public void binary(final RangedBinaryOperator binaryOperator, final byte[][][] img, final byte val,
            final Range xRange, final Range yRange, final Range zRange) {
        // The byte, short, int, long, float and double overloads that follow repeat the boolean
        // walks; only the element type of the planes and the scalar differs.
        for (int x = xRange.getStart(), end = xRange.getEnd(), step = xRange.getStep(); x < end; x += step) {
            LOOP.binary(binaryOperator, img[x], val, yRange, zRange);
        }
    }

    public void binary(final BinaryOperator binaryOperator, final byte[][][] img1,
            final byte[][][] img2, final int xLength, final int yLength, final int zLength) {
        for (int x = 0; x < xLength; x++) {
            LOOP.binary(binaryOperator, img1[x], img2[x], yLength, zLength);
        }
    }

    public void binary(final RangedBinaryOperator binaryOperator, final byte[][][] img1,
            final byte[][][] img2, final Range xRange, final Range yRange, final Range zRange) {
        // As in the boolean form, img2 is packed in x here and in y inside Loop2d, so its outer
        // two dimensions need only the number of positions the two ranges select.
        for (int x1 = xRange.getStart(), x2 = 0, end = xRange.getEnd(), stepX = xRange.getStep(); x1 < end; x1 += stepX, x2++) {
            LOOP.binary(binaryOperator, img1[x1], img2[x2], yRange, zRange);
        }
    }

    public void unary(final UnaryOperator unaryOperator, final byte[][][] img, final int xLength,
            final int yLength, final int zLength) {
        for (int x = 0; x < xLength; x++) {
            LOOP.unary(unaryOperator, img[x], yLength, zLength);
        }
    }

    public void binary(final BinaryOperator binaryOperator, final short[][][] img, final short val,
            final int xLength, final int yLength, final int zLength) {
        for (int x = 0; x < xLength; x++) {
            LOOP.binary(binaryOperator, img[x], val, yLength, zLength);
        }
    }

    public void binary(final RangedBinaryOperator binaryOperator, final short[][][] img,
            final short val, final Range xRange, final Range yRange, final Range zRange) {
        for (int x = xRange.getStart(), end = xRange.getEnd(), step = xRange.getStep(); x < end; x += step) {
            LOOP.binary(binaryOperator, img[x], val, yRange, zRange);
        }
    }

    public void binary(final BinaryOperator binaryOperator, final short[][][] img1,
            final short[][][] img2, final int xLength, final int yLength, final int zLength) {
        for (int x = 0; x < xLength; x++) {
            LOOP.binary(binaryOperator, img1[x], img2[x], yLength, zLength);
        }
    }

    public void binary(final RangedBinaryOperator binaryOperator, final short[][][] img1,
            final short[][][] img2, final Range xRange, final Range yRange, final Range zRange) {
        // An empty x range, where start is not below end, returns without calling Loop2d, so
        // neither array is touched.
        for (int x1 = xRange.getStart(), x2 = 0, end = xRange.getEnd(), stepX = xRange.getStep(); x1 < end; x1 += stepX, x2++) {
            LOOP.binary(binaryOperator, img1[x1], img2[x2], yRange, zRange);
        }
    }

    public void unary(final UnaryOperator unaryOperator, final short[][][] img, final int xLength,
            final int yLength, final int zLength) {
        for (int x = 0; x < xLength; x++) {
            LOOP.unary(unaryOperator, img[x], yLength, zLength);
        }
    }

    public void binary(final BinaryOperator binaryOperator, final int[][][] img, final int val,
            final int xLength, final int yLength, final int zLength) {
        for (int x = 0; x < xLength; x++) {
            LOOP.binary(binaryOperator, img[x], val, yLength, zLength);
        }
    }

    public void binary(final RangedBinaryOperator binaryOperator, final int[][][] img, final int val,
            final Range xRange, final Range yRange, final Range zRange) {
        for (int x = xRange.getStart(), end = xRange.getEnd(), step = xRange.getStep(); x < end; x += step) {
            LOOP.binary(binaryOperator, img[x], val, yRange, zRange);
        }
    }

    public void binary(final BinaryOperator binaryOperator, final int[][][] img1,
            final int[][][] img2, final int xLength, final int yLength, final int zLength) {
        for (int x = 0; x < xLength; x++) {
            LOOP.binary(binaryOperator, img1[x], img2[x], yLength, zLength);
        }
    }

    public void binary(final RangedBinaryOperator binaryOperator, final int[][][] img1,
            final int[][][] img2, final Range xRange, final Range yRange, final Range zRange) {
        // An x index beyond img1 or an x2 beyond img2 throws ArrayIndexOutOfBoundsException,
        // leaving the planes visited before it already processed.
        for (int x1 = xRange.getStart(), x2 = 0, end = xRange.getEnd(), stepX = xRange.getStep(); x1 < end; x1 += stepX, x2++) {
            LOOP.binary(binaryOperator, img1[x1], img2[x2], yRange, zRange);
        }
    }

    public void unary(final UnaryOperator unaryOperator, final int[][][] img, final int xLength,
            final int yLength, final int zLength) {
        for (int x = 0; x < xLength; x++) {
            LOOP.unary(unaryOperator, img[x], yLength, zLength);
        }
    }

    public void binary(final BinaryOperator binaryOperator, final long[][][] img, final long val,
            final int xLength, final int yLength, final int zLength) {
        for (int x = 0; x < xLength; x++) {
            LOOP.binary(binaryOperator, img[x], val, yLength, zLength);
        }
    }

    public void binary(final RangedBinaryOperator binaryOperator, final long[][][] img,
            final long val, final Range xRange, final Range yRange, final Range zRange) {
        for (int x = xRange.getStart(), end = xRange.getEnd(), step = xRange.getStep(); x < end; x += step) {
            LOOP.binary(binaryOperator, img[x], val, yRange, zRange);
        }
    }

    public void binary(final BinaryOperator binaryOperator, final long[][][] img1,
            final long[][][] img2, final int xLength, final int yLength, final int zLength) {
        for (int x = 0; x < xLength; x++) {
            LOOP.binary(binaryOperator, img1[x], img2[x], yLength, zLength);
        }
    }

    public void binary(final RangedBinaryOperator binaryOperator, final long[][][] img1,
            final long[][][] img2, final Range xRange, final Range yRange, final Range zRange) {
        for (int x1 = xRange.getStart(), x2 = 0, end = xRange.getEnd(), stepX = xRange.getStep(); x1 < end; x1 += stepX, x2++) {
            LOOP.binary(binaryOperator, img1[x1], img2[x2], yRange, zRange);
        }
    }

    public void unary(final UnaryOperator unaryOperator, final long[][][] img, final int xLength,
            final int yLength, final int zLength) {
        for (int x = 0; x < xLength; x++) {
            LOOP.unary(unaryOperator, img[x], yLength, zLength);
        }
    }

    public void binary(final BinaryOperator binaryOperator, final float[][][] img, final float val,
            final int xLength, final int yLength, final int zLength) {
        for (int x = 0; x < xLength; x++) {
            LOOP.binary(binaryOperator, img[x], val, yLength, zLength);
        }
    }

    public void binary(final RangedBinaryOperator binaryOperator, final float[][][] img,
            final float val, final Range xRange, final Range yRange, final Range zRange) {
        // The scalar reaches the operator unchanged for each selected row of each selected plane;
        // this loop only picks planes.
        for (int x = xRange.getStart(), end = xRange.getEnd(), step = xRange.getStep(); x < end; x += step) {
            LOOP.binary(binaryOperator, img[x], val, yRange, zRange);
        }
    }

    public void binary(final BinaryOperator binaryOperator, final float[][][] img1,
            final float[][][] img2, final int xLength, final int yLength, final int zLength) {
        for (int x = 0; x < xLength; x++) {
            LOOP.binary(binaryOperator, img1[x], img2[x], yLength, zLength);
        }
    }

    public void binary(final RangedBinaryOperator binaryOperator, final float[][][] img1,
            final float[][][] img2, final Range xRange, final Range yRange, final Range zRange) {
        for (int x1 = xRange.getStart(), x2 = 0, end = xRange.getEnd(), stepX = xRange.getStep(); x1 < end; x1 += stepX, x2++) {
            LOOP.binary(binaryOperator, img1[x1], img2[x2], yRange, zRange);
        }
    }

    public void unary(final UnaryOperator unaryOperator, final float[][][] img, final int xLength,
            final int yLength, final int zLength) {
        for (int x = 0; x < xLength; x++) {
            LOOP.unary(unaryOperator, img[x], yLength, zLength);
        }
    }

    public void binary(final BinaryOperator binaryOperator, final double[][][] img,
            final double val, final int xLength, final int yLength, final int zLength) {
        for (int x = 0; x < xLength; x++) {
            LOOP.binary(binaryOperator, img[x], val, yLength, zLength);
        }
    }

    public void binary(final RangedBinaryOperator binaryOperator, final double[][][] img,
            final double val, final Range xRange, final Range yRange, final Range zRange) {
        // Here the double scalar goes the same way, with zRange handed through Loop2d to the
        // operator without being read.
        for (int x = xRange.getStart(), end = xRange.getEnd(), step = xRange.getStep(); x < end; x += step) {
            LOOP.binary(binaryOperator, img[x], val, yRange, zRange);
        }
    }

    public void binary(final BinaryOperator binaryOperator, final double[][][] img1,
            final double[][][] img2, final int xLength, final int yLength, final int zLength) {
        for (int x = 0; x < xLength; x++) {
            LOOP.binary(binaryOperator, img1[x], img2[x], yLength, zLength);
        }
    }

    public void binary(final RangedBinaryOperator binaryOperator, final double[][][] img1,
            final double[][][] img2, final Range xRange, final Range yRange, final Range zRange) {
        for (int x1 = xRange.getStart(), x2 = 0, end = xRange.getEnd(), stepX = xRange.getStep(); x1 < end; x1 += stepX, x2++) {
            LOOP.binary(binaryOperator, img1[x1], img2[x2], yRange, zRange);
        }
    }

    public void unary(final UnaryOperator unaryOperator, final double[][][] img, final int xLength,
            final int yLength, final int zLength) {
        for (int x = 0; x < xLength; x++) {
            LOOP.unary(unaryOperator, img[x], yLength, zLength);
        }
    }

    /**
     * The real and imaginary parts of the operand reach Loop2d unchanged for every selected plane,
     * together with the y and z ranges.
     */
    public void binary(final RangedBinaryOperator binaryOperator, final double[][][] img1,
            final double[][][] img2, final double re, final double im,
            final Range xRange, final Range yRange, final Range zRange) {
        // Both arrays are read at x1 here and, inside Loop2d, at the same row index, so img2 must
        // cover the same selected positions as img1 instead of a packed block.
        for (int x1 = xRange.getStart(), end = xRange.getEnd(), step = xRange.getStep(); x1 < end; x1 += step) {
            LOOP.binary(binaryOperator, img1[x1], img2[x1], re, im, yRange, zRange);
        }
    }

    /**
     * The operand's parts pass unchanged to every plane and, through Loop2d, to every row.
     */
    public void binary(final BinaryOperator binaryOperator, final double[][][] img1,
            final double[][][] img2, final double re, final double im, final int xLength,
            final int yLength, final int zLength) {
        // Both arrays take plane index x1, so img2 needs at least xLength planes of at least
        // yLength rows each.
        for (int x1 = 0; x1 < xLength; x1++) {
            LOOP.binary(binaryOperator, img1[x1], img2[x1], re, im, yLength, zLength);
        }
    }

    public void binary(final RangedBinaryOperator binaryOperator, final double[][][] img11,
            final double[][][] img21, final double[][][] img12, final double[][][] img22,
            final Range xRange, final Range yRange, final Range zRange) {
        // img11 and img21 are read at range positions and img12 and img22 at the packed counter
        // x2; Loop2d repeats that split along y, so the second pair needs only the selected
        // block's size in x and y.
        for (int x1 = xRange.getStart(), x2 = 0, end = xRange.getEnd(), stepX = xRange.getStep(); x1 < end; x1 += stepX, x2++) {
            LOOP.binary(binaryOperator, img11[x1], img21[x1], img12[x2], img22[x2], yRange, zRange);
        }
    }

    public void binary(final BinaryOperator binaryOperator, final double[][][] img11,
            final double[][][] img21, final double[][][] img12, final double[][][] img22,
            final int xLength, final int yLength, final int zLength) {
        for (int x = 0; x < xLength; x++) {
            // All four arrays share x here and y inside Loop2d, so each must provide xLength
            // planes of at least yLength rows; each operator call gets the four matching rows.
            LOOP.binary(binaryOperator, img11[x], img21[x], img12[x], img22[x], yLength, zLength);
        }
    }

    public void unary(final UnaryOperator unaryOperator, final double[][][] img1,
            final double[][][] img2, final int xLength, final int yLength, final int zLength) {
        for (int x = 0; x < xLength; x++) {
            // The two arrays advance together through planes and, through Loop2d, rows; each call
            // of the operator gets one row from each.
            LOOP.unary(unaryOperator, img1[x], img2[x], yLength, zLength);
        }
    }

}
