/*
 * Applies element operators over 4-D arrays of each primitive type by looping over the first index
 * and passing each 3-D block, with the other three lengths, to one shared Loop3d. The methods keep
 * no state of their own. Binary forms take a scalar or a second array whose block x is paired with
 * block x of the first, and unary forms take one array. The double forms with extra arrays or the
 * re and im scalars hand all of them to the matching Loop3d overload. Only the first xLength
 * blocks are visited, and all lengths come from the caller rather than from the arrays.
 */
package alvolio.ia.numeric;

/**
 * Extends the Loop3d walk to 4-D arrays: this class walks the first index and hands each
 * 3-D block img[x] to Loop3d with the remaining lengths, in the form of Loop3d.
 */
class Loop4d {

    /**
     * Static, so every Loop4d shares one Loop3d; each call passes all it needs as arguments.
     */
    private static final Loop3d LOOP = new Loop3d();

    /**
     * Holds no fields, so creating an instance sets nothing up.
     */
    Loop4d() {
    }

    public void binary(final BinaryOperator binaryOperator, final byte[][][][] img, final byte val,
            final int xLength, final int yLength, final int zLength, final int uLength) {
        // x runs from 0 to xLength - 1: an xLength of 0 calls nothing, and an xLength above
        // img.length throws ArrayIndexOutOfBoundsException.
        for (int x = 0; x < xLength; x++) {
            // The same scalar val goes to every block.
            LOOP.binary(binaryOperator, img[x], val, yLength, zLength, uLength);
        }
    }

    public void binary(final BinaryOperator binaryOperator, final byte[][][][] img1, final byte[][][][] img2,
            final int xLength, final int yLength, final int zLength, final int uLength) {
        for (int x = 0; x < xLength; x++) {
            // img2 needs at least xLength blocks, and the same three inner lengths are passed for
            // img1[x] and img2[x].
            LOOP.binary(binaryOperator, img1[x], img2[x], yLength, zLength, uLength);
        }
    }

    public void unary(final UnaryOperator unaryOperator, final byte[][][][] img, final int xLength, final int yLength, final int zLength, final int uLength) {
        for (int x = 0; x < xLength; x++) {
            // Each block goes over with the three inner lengths; what the operator does is left to
            // Loop3d and the operator.
            LOOP.unary(unaryOperator, img[x], yLength, zLength, uLength);
        }
    }

    public void binary(final BinaryOperator binaryOperator, final short[][][][] img, final short val,
            final int xLength, final int yLength, final int zLength, final int uLength) {
        for (int x = 0; x < xLength; x++) {
            LOOP.binary(binaryOperator, img[x], val, yLength, zLength, uLength);
        }
    }

    public void binary(final BinaryOperator binaryOperator, final short[][][][] img1, final short[][][][] img2,
            final int xLength, final int yLength, final int zLength, final int uLength) {
        for (int x = 0; x < xLength; x++) {
            LOOP.binary(binaryOperator, img1[x], img2[x], yLength, zLength, uLength);
        }
    }

    public void unary(final UnaryOperator unaryOperator, final short[][][][] img, final int xLength, final int yLength, final int zLength, final int uLength) {
        for (int x = 0; x < xLength; x++) {
            LOOP.unary(unaryOperator, img[x], yLength, zLength, uLength);
        }
    }

    public void binary(final BinaryOperator binaryOperator, final int[][][][] img, final int val,
            final int xLength, final int yLength, final int zLength, final int uLength) {
        for (int x = 0; x < xLength; x++) {
            LOOP.binary(binaryOperator, img[x], val, yLength, zLength, uLength);
        }
    }

    public void binary(final BinaryOperator binaryOperator, final int[][][][] img1, final int[][][][] img2,
            final int xLength, final int yLength, final int zLength, final int uLength) {
        for (int x = 0; x < xLength; x++) {
            LOOP.binary(binaryOperator, img1[x], img2[x], yLength, zLength, uLength);
        }
    }

    public void unary(final UnaryOperator unaryOperator, final int[][][][] img, final int xLength, final int yLength, final int zLength, final int uLength) {
        for (int x = 0; x < xLength; x++) {
            LOOP.unary(unaryOperator, img[x], yLength, zLength, uLength);
        }
    }

    public void binary(final BinaryOperator binaryOperator, final long[][][][] img, final long val,
            final int xLength, final int yLength, final int zLength, final int uLength) {
        for (int x = 0; x < xLength; x++) {
            // Long4d's in-place operators with a number reach this overload with its four
            // getDimensions lengths.
            LOOP.binary(binaryOperator, img[x], val, yLength, zLength, uLength);
        }
    }

    public void binary(final BinaryOperator binaryOperator, final long[][][][] img1, final long[][][][] img2,
            final int xLength, final int yLength, final int zLength, final int uLength) {
        for (int x = 0; x < xLength; x++) {
            // Long4d reaches this overload only after sameShape, so both arrays report the same
            // getDimensions.
            LOOP.binary(binaryOperator, img1[x], img2[x], yLength, zLength, uLength);
        }
    }

    public void unary(final UnaryOperator unaryOperator, final long[][][][] img, final int xLength, final int yLength, final int zLength, final int uLength) {
        for (int x = 0; x < xLength; x++) {
            // Long4d.jythonNegate calls this overload with its four lengths.
            LOOP.unary(unaryOperator, img[x], yLength, zLength, uLength);
        }
    }

    public void binary(final BinaryOperator binaryOperator, final float[][][][] img, final float val,
            final int xLength, final int yLength, final int zLength, final int uLength) {
        for (int x = 0; x < xLength; x++) {
            LOOP.binary(binaryOperator, img[x], val, yLength, zLength, uLength);
        }
    }

    public void binary(final BinaryOperator binaryOperator, final float[][][][] img1, final float[][][][] img2,
            final int xLength, final int yLength, final int zLength, final int uLength) {
        for (int x = 0; x < xLength; x++) {
            LOOP.binary(binaryOperator, img1[x], img2[x], yLength, zLength, uLength);
        }
    }

    public void unary(final UnaryOperator unaryOperator, final float[][][][] img, final int xLength, final int yLength, final int zLength, final int uLength) {
        for (int x = 0; x < xLength; x++) {
            LOOP.unary(unaryOperator, img[x], yLength, zLength, uLength);
        }
    }

    public void binary(final BinaryOperator binaryOperator, final double[][][][] img, final double val,
            final int xLength, final int yLength, final int zLength, final int uLength) {
        for (int x = 0; x < xLength; x++) {
            LOOP.binary(binaryOperator, img[x], val, yLength, zLength, uLength);
        }
    }

    public void binary(final BinaryOperator binaryOperator, final double[][][][] img1, final double[][][][] img2,
            final int xLength, final int yLength, final int zLength, final int uLength) {
        for (int x = 0; x < xLength; x++) {
            // As in the other two-array forms, block x of img2 is read alongside block x of img1,
            // so img2 needs at least xLength blocks.
            LOOP.binary(binaryOperator, img1[x], img2[x], yLength, zLength, uLength);
        }
    }

    public void unary(final UnaryOperator unaryOperator, final double[][][][] img, final int xLength, final int yLength, final int zLength, final int uLength) {
        for (int x = 0; x < xLength; x++) {
            LOOP.unary(unaryOperator, img[x], yLength, zLength, uLength);
        }
    }

    /**
     * Complex forms: the real and imaginary parts of the array, then of the operand.
     */
    public void binary(final BinaryOperator binaryOperator, final double[][][][] img1, final double[][][][] img2,
            final double re, final double im, final int xLength, final int yLength, final int zLength, final int uLength) {
        for (int x = 0; x < xLength; x++) {
            // re and im are passed unchanged for every block, and img1 and img2 are indexed
            // together, so both need xLength blocks.
            LOOP.binary(binaryOperator, img1[x], img2[x], re, im, yLength, zLength, uLength);
        }
    }

    public void binary(final BinaryOperator binaryOperator, final double[][][][] img11, final double[][][][] img21,
            final double[][][][] img12, final double[][][][] img22, final int xLength, final int yLength, final int zLength, final int uLength) {
        for (int x = 0; x < xLength; x++) {
            // All four arrays are indexed with the same x and need at least xLength blocks each;
            // only the outer loop is done here.
            LOOP.binary(binaryOperator, img11[x], img21[x], img12[x], img22[x], yLength, zLength, uLength);
        }
    }

    public void unary(final UnaryOperator unaryOperator, final double[][][][] img1, final double[][][][] img2,
            final int xLength, final int yLength, final int zLength, final int uLength) {
        for (int x = 0; x < xLength; x++) {
            // img1[x] and img2[x] go together to Loop3d's two-array unary form with the same three
            // lengths.
            LOOP.unary(unaryOperator, img1[x], img2[x], yLength, zLength, uLength);
        }
    }
}
