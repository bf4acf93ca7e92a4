/*
 * Describes an arithmetic run of indices along one dimension; the constructors fix start, end and
 * step, and length and indices derive everything from them.
 */
package alvolio.ia.numeric;

/**
 * Indices start, start + step, ... below end: end is exclusive. Bounds are checked where the range
 * is used, not here.
 */
public final class Range implements IndexIterator {
    private static final long serialVersionUID = 1L;

    private final int _start;
    private final int _end;
    private final int _step;

    public Range(int start, int end) {
        this(start, end, 1);
    }

    public Range(int start, int end, int step) {
        // Step must be at least 1, because length divides by it.
        if (step <= 0) {
            throw new IllegalArgumentException("Range step must be positive: " + step);
        }
        _start = start;
        _end = end;
        _step = step;
    }

    public int getStart() {
        return _start;
    }

    public int getEnd() {
        return _end;
    }

    public int getStep() {
        return _step;
    }

    public int rank() {
        return 1;
    }

    public int dim(int i) {
        if (i != 0) {
            throw new IndexOutOfBoundsException("A range has no dimension " + i);
        }
        return length();
    }

    public int length() {
        // Ceiling of (end - start) / step: start 2, end 9, step 3 gives (9 - 2 + 3 - 1) / 3 = 3,
        // which is the indices 2, 5 and 8. An end at or below start gives 0.
        return _end <= _start ? 0 : (_end - _start + _step - 1) / _step;
    }

    public int[] indices(int d) {
        int[] indices = new int[length()];
        for (int i = 0; i < indices.length; i++) {
            indices[i] = _start + i * _step;
        }
        return indices;
    }
}
