/*
 * Applies per-row operators to two-dimensional primitive arrays: each method walks the first index
 * and hands whole rows, with a scalar or the matching rows of other arrays, to a BinaryOperator,
 * RangedBinaryOperator or UnaryOperator, which does the work along the second index. For boolean,
 * byte, short, int, long, float and double the same five shapes repeat: scalar with lengths,
 * scalar with ranges, array pair with lengths, array pair with ranges, and unary with lengths. The
 * double type adds forms with a real and imaginary operand, four arrays, and a two-array unary. No
 * fields are kept, so calls do not affect each other, and Loop3d reuses one instance plane by
 * plane.
 */
package alvolio.ia.numeric;

/**
 * Package-private and final, with no fields, so an instance carries nothing from one call to the
 * next and a single shared instance can serve every caller.
 */
final class Loop2d {

    Loop2d() {
    }

    public void binary(final RangedBinaryOperator binaryOperator, final boolean[][] img,
            final boolean val, final Range xRange, final Range yRange) {

        // Visits x = start, start + step, ... while x < end, so end is exclusive: start 1, end 6,
        // step 2 touches rows 1, 3 and 5. The loop advances only by step, so it relies on a
        // positive step to reach end. If start is not below end the operator is not called at all.
        // yRange is not read here; it goes to the operator, which decides which columns of each
        // row to visit.
        for (int x = xRange.getStart(), end = xRange.getEnd(), step = xRange.getStep(); x < end; x += step) {
            // img is indexed directly with x, so each visited index must lie inside img; otherwise
            // an ArrayIndexOutOfBoundsException stops the loop part-way, with earlier rows already
            // processed.
            binaryOperator.binary(img[x], val, yRange);
        }

    }

    public void binary(final BinaryOperator binaryOperator, final boolean[][] img,
            final boolean val, final int xLength, final int yLength) {

        // Rows 0 to xLength - 1 are passed in order; xLength of 0 makes no call, and an xLength
        // above img.length throws once x reaches img.length, after the earlier rows were handled.
        // yLength goes unchanged to the operator, which bounds its own pass over each row.
        for (int x = 0; x < xLength; x++) {
            binaryOperator.binary(img[x], val, yLength);
        }

    }

    public void binary(final RangedBinaryOperator binaryOperator, final boolean[][] img1,
            final boolean[][] img2, final Range xRange, final Range yRange) {

        // The two arrays are indexed differently: img1 at the range positions x1 and img2 from 0
        // upward, one per visited row. With start 2, end 7, step 2, rows 2, 4 and 6 of img1 pair
        // with rows 0, 1 and 2 of img2, so img2 needs only as many rows as the range selects.
        for (int x1 = xRange.getStart(), x2 = 0, end = xRange.getEnd(), stepX = xRange.getStep(); x1 < end; x1 += stepX, x2++) {
            binaryOperator.binary(img1[x1], img2[x2], yRange);
        }

    }

    public void binary(final BinaryOperator binaryOperator, final boolean[][] img1,
            final boolean[][] img2, final int xLength, final int yLength) {

        // Both arrays share index x, so img2 must hold at least xLength rows, matched position for
        // position with img1.
        for (int x = 0; x < xLength; x++) {
            binaryOperator.binary(img1[x], img2[x], yLength);
        }

    }

    public void unary(final UnaryOperator unaryOperator, final boolean[][] img, final int xLength, final int yLength) {

        for (int x = 0; x < xLength; x++) {
            // Each of the first xLength rows goes alone to the operator together with yLength;
            // there is no second operand.
            unaryOperator.unary(img[x], yLength);
        }

    }

    public void binary(final RangedBinaryOperator binaryOperator, final byte[][] img,
            final byte val, final Range xRange, final Range yRange) {

        // The byte overloads repeat the boolean loops step for step; only the element type of the
        // rows and of the scalar changes.
        for (int x = xRange.getStart(), end = xRange.getEnd(), step = xRange.getStep(); x < end; x += step) {
            binaryOperator.binary(img[x], val, yRange);
        }

    }

    public void binary(final BinaryOperator binaryOperator, final byte[][] img,
            final byte val, final int xLength, final int yLength) {

        for (int x = 0; x < xLength; x++) {
            binaryOperator.binary(img[x], val, yLength);
        }

    }

    public void binary(final RangedBinaryOperator binaryOperator, final byte[][] img1,
            final byte[][] img2, final Range xRange, final Range yRange) {

        // As with booleans, img2 is packed from row 0, so it needs one row per visited position of
        // the range, not xRange.getEnd() rows.
        for (int x1 = xRange.getStart(), x2 = 0, end = xRange.getEnd(), stepX = xRange.getStep(); x1 < end; x1 += stepX, x2++) {
            binaryOperator.binary(img1[x1], img2[x2], yRange);
        }

    }

    public void binary(final BinaryOperator binaryOperator, final byte[][] img1,
            final byte[][] img2, final int xLength, final int yLength) {

        for (int x = 0; x < xLength; x++) {
            binaryOperator.binary(img1[x], img2[x], yLength);
        }

    }

    public void unary(final UnaryOperator unaryOperator, final byte[][] img, final int xLength, final int yLength) {

        for (int x = 0; x < xLength; x++) {
            unaryOperator.unary(img[x], yLength);
        }

    }

    public void binary(final RangedBinaryOperator binaryOperator, final short[][] img,
            final short val, final Range xRange, final Range yRange) {

        // Overloads are chosen at compile time from the array and scalar types; a short[][] cannot
        // convert to int[][], so short arrays always reach these short loops.
        for (int x = xRange.getStart(), end = xRange.getEnd(), step = xRange.getStep(); x < end; x += step) {
            binaryOperator.binary(img[x], val, yRange);
        }

    }

    public void binary(final BinaryOperator binaryOperator, final short[][] img,
            final short val, final int xLength, final int yLength) {

        for (int x = 0; x < xLength; x++) {
            binaryOperator.binary(img[x], val, yLength);
        }

    }

    public void binary(final RangedBinaryOperator binaryOperator, final short[][] img1,
            final short[][] img2, final Range xRange, final Range yRange) {

        for (int x1 = xRange.getStart(), x2 = 0, end = xRange.getEnd(), stepX = xRange.getStep(); x1 < end; x1 += stepX, x2++) {
            binaryOperator.binary(img1[x1], img2[x2], yRange);
        }

    }

    public void binary(final BinaryOperator binaryOperator, final short[][] img1,
            final short[][] img2, final int xLength, final int yLength) {

        for (int x = 0; x < xLength; x++) {
            binaryOperator.binary(img1[x], img2[x], yLength);
        }

    }

    public void unary(final UnaryOperator unaryOperator, final short[][] img, final int xLength, final int yLength) {

        for (int x = 0; x < xLength; x++) {
            unaryOperator.unary(img[x], yLength);
        }

    }

    public void binary(final RangedBinaryOperator binaryOperator, final int[][] img,
            final int val, final Range xRange, final Range yRange) {

        for (int x = xRange.getStart(), end = xRange.getEnd(), step = xRange.getStep(); x < end; x += step) {
            binaryOperator.binary(img[x], val, yRange);
        }

    }

    public void binary(final BinaryOperator binaryOperator, final int[][] img,
            final int val, final int xLength, final int yLength) {

        for (int x = 0; x < xLength; x++) {
            binaryOperator.binary(img[x], val, yLength);
        }

    }

    public void binary(final RangedBinaryOperator binaryOperator, final int[][] img1,
            final int[][] img2, final Range xRange, final Range yRange) {

        // When start is below end, the number of rows read from img2 is ceil((end - start) /
        // step): start 0, end 9, step 3 gives rows 0, 3 and 6 of img1 and 3 rows of img2.
        for (int x1 = xRange.getStart(), x2 = 0, end = xRange.getEnd(), stepX = xRange.getStep(); x1 < end; x1 += stepX, x2++) {
            binaryOperator.binary(img1[x1], img2[x2], yRange);
        }

    }

    public void binary(final BinaryOperator binaryOperator, final int[][] img1,
            final int[][] img2, final int xLength, final int yLength) {

        for (int x = 0; x < xLength; x++) {
            binaryOperator.binary(img1[x], img2[x], yLength);
        }

    }

    public void unary(final UnaryOperator unaryOperator, final int[][] img, final int xLength, final int yLength) {

        for (int x = 0; x < xLength; x++) {
            unaryOperator.unary(img[x], yLength);
        }

    }

    public void binary(final RangedBinaryOperator binaryOperator, final long[][] img,
            final long val, final Range xRange, final Range yRange) {

        for (int x = xRange.getStart(), end = xRange.getEnd(), step = xRange.getStep(); x < end; x += step) {
            binaryOperator.binary(img[x], val, yRange);
        }

    }

    public void binary(final BinaryOperator binaryOperator, final long[][] img,
            final long val, final int xLength, final int yLength) {

        for (int x = 0; x < xLength; x++) {
            binaryOperator.binary(img[x], val, yLength);
        }

    }

    public void binary(final RangedBinaryOperator binaryOperator, final long[][] img1,
            final long[][] img2, final Range xRange, final Range yRange) {

        for (int x1 = xRange.getStart(), x2 = 0, end = xRange.getEnd(), stepX = xRange.getStep(); x1 < end; x1 += stepX, x2++) {
            binaryOperator.binary(img1[x1], img2[x2], yRange);
        }

    }

    public void binary(final BinaryOperator binaryOperator, final long[][] img1,
            final long[][] img2, final int xLength, final int yLength) {

        for (int x = 0; x < xLength; x++) {
            binaryOperator.binary(img1[x], img2[x], yLength);
        }

    }

    public void unary(final UnaryOperator unaryOperator, final long[][] img, final int xLength, final int yLength) {

        for (int x = 0; x < xLength; x++) {
            unaryOperator.unary(img[x], yLength);
        }

    }

    public void binary(final RangedBinaryOperator binaryOperator, final float[][] img,
            final float val, final Range xRange, final Range yRange) {

        for (int x = xRange.getStart(), end = xRange.getEnd(), step = xRange.getStep(); x < end; x += step) {
            binaryOperator.binary(img[x], val, yRange);
        }

    }

    public void binary(final BinaryOperator binaryOperator, final float[][] img,
            final float val, final int xLength, final int yLength) {

        for (int x = 0; x < xLength; x++) {
            binaryOperator.binary(img[x], val, yLength);
        }

    }

    public void binary(final RangedBinaryOperator binaryOperator, final float[][] img1,
            final float[][] img2, final Range xRange, final Range yRange) {

        for (int x1 = xRange.getStart(), x2 = 0, end = xRange.getEnd(), stepX = xRange.getStep(); x1 < end; x1 += stepX, x2++) {
            binaryOperator.binary(img1[x1], img2[x2], yRange);
        }

    }

    public void binary(final BinaryOperator binaryOperator, final float[][] img1,
            final float[][] img2, final int xLength, final int yLength) {

        for (int x = 0; x < xLength; x++) {
            binaryOperator.binary(img1[x], img2[x], yLength);
        }

    }

    public void unary(final UnaryOperator unaryOperator, final float[][] img, final int xLength, final int yLength) {

        for (int x = 0; x < xLength; x++) {
            unaryOperator.unary(img[x], yLength);
        }

    }

    public void binary(final RangedBinaryOperator binaryOperator, final double[][] img,
            final double val, final Range xRange, final Range yRange) {

        for (int x = xRange.getStart(), end = xRange.getEnd(), step = xRange.getStep(); x < end; x += step) {
            binaryOperator.binary(img[x], val, yRange);
        }

    }

    public void binary(final BinaryOperator binaryOperator, final double[][] img,
            final double val, final int xLength, final int yLength) {

        for (int x = 0; x < xLength; x++) {
            binaryOperator.binary(img[x], val, yLength);
        }

    }

    public void binary(final RangedBinaryOperator binaryOperator, final double[][] img1,
            final double[][] img2, final Range xRange, final Range yRange) {

        for (int x1 = xRange.getStart(), x2 = 0, end = xRange.getEnd(), stepX = xRange.getStep(); x1 < end; x1 += stepX, x2++) {
            binaryOperator.binary(img1[x1], img2[x2], yRange);
        }

    }

    public void binary(final BinaryOperator binaryOperator, final double[][] img1,
            final double[][] img2, final int xLength, final int yLength) {

        for (int x = 0; x < xLength; x++) {
            binaryOperator.binary(img1[x], img2[x], yLength);
        }

    }

    public void unary(final UnaryOperator unaryOperator, final double[][] img, final int xLength, final int yLength) {

        for (int x = 0; x < xLength; x++) {
            unaryOperator.unary(img[x], yLength);
        }

    }

    /**
     * The real and imaginary parts of the operand go unchanged to the operator with every row;
     * this loop does not combine them.
     */
    public void binary(final BinaryOperator binaryOperator, final double[][] img1,
            final double[][] img2, final double re, final double im,
            final int xLength, final int yLength) {

        // Both arrays use index x, so img2 needs at least xLength rows, each paired with the img1
        // row at the same position.
        for (int x = 0; x < xLength; x++) {
            binaryOperator.binary(img1[x], img2[x], re, im, yLength);
        }

    }

    public void binary(final RangedBinaryOperator binaryOperator, final double[][] img1,
            final double[][] img2, final double re, final double im,
            final Range xRange, final Range yRange) {

        // Unlike the other two-array ranged loops, img2 is read at x1 as well, so it must hold
        // rows at the same selected positions as img1: start 1, end 4, step 1 pairs row 1 with row
        // 1, row 2 with row 2 and row 3 with row 3.
        for (int x1 = xRange.getStart(), end = xRange.getEnd(), step = xRange.getStep(); x1 < end; x1 += step) {
            binaryOperator.binary(img1[x1], img2[x1], re, im, yRange);
        }

    }

    public void binary(final BinaryOperator binaryOperator, final double[][] img11,
            final double[][] img21, final double[][] img12, final double[][] img22,
            final int xLength, final int yLength) {

        // The four arrays share index x, so each must hold at least xLength rows; the operator
        // gets one row from each, in the order img11, img21, img12, img22.
        for (int x = 0; x < xLength; x++) {
            binaryOperator.binary(img11[x], img21[x], img12[x], img22[x], yLength);
        }

    }

    public void binary(final RangedBinaryOperator binaryOperator, final double[][] img11,
            final double[][] img21, final double[][] img12, final double[][] img22,
            final Range xRange, final Range yRange) {

        // img11 and img21 are read at the range position x1, while img12 and img22 are read at the
        // packed index x2 counting from 0: with start 3, end 9, step 3, rows 3 and 6 of the first
        // pair meet rows 0 and 1 of the second pair.
        for (int x1 = xRange.getStart(), x2 = 0, end = xRange.getEnd(), step = xRange.getStep(); x1 < end; x1 += step, x2++) {
            binaryOperator.binary(img11[x1], img21[x1], img12[x2], img22[x2], yRange);
        }

    }

    public void unary(final UnaryOperator unaryOperator, final double[][] img1, final double[][] img2,
            final int xLength, final int yLength) {

        for (int x = 0; x < xLength; x++) {
            // The two arrays advance together, and each call passes one row from each, plus
            // yLength, to the unary operator.
            unaryOperator.unary(img1[x], img2[x], yLength);
        }

    }

}
