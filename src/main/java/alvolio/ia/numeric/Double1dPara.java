package alvolio.ia.numeric;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * Counts the calls of one Double1d operation, in total and per array length. Row 0 of the table
 * holds the lengths in ascending order, row 1 their counts; only columns 0..NUM-1 are in use and
 * the capacity is fixed at construction.
 */
public class Double1dPara {
    /** Name of the operation, also the file name used by Double1dNumCount. */
    public final String _para;

    private final long[][] _dtl;

    private int NUM;

    private long _count;

    /**
     * Creates an empty table.
     * 
     * @param capacity
     *            the most distinct lengths it records
     * @param name
     *            the operation name
     */
    public Double1dPara(int capacity, String name) {
        _para = name;
        _dtl = new long[2][capacity];
    }

    /**
     * Clears the total and the per-length table.
     */
    public void ReSet() {
        _count = 0;
        NUM = 0;
    }

    /**
     * Counts one more call.
     */
    public void NumCount() {
        _count++;
    }

    /**
     * Prints and returns the total number of calls.
     * 
     * @return the total
     */
    public long GetCount() {
        System.out.println(_para + "Num=" + _count);
        return _count;
    }

    /**
     * Counts one more call on an array of the given length. When the table is full, a new length
     * is reported and not counted.
     * 
     * @param length
     *            the array length
     */
    public void DtlCount(int length) {
        int point = Arrays.binarySearch(_dtl[0], 0, NUM, length);
        if (point >= 0) {
            _dtl[1][point]++;
            return;
        }
        if (NUM == _dtl[0].length) {
            System.err.println("The record space is not enough: " + _para + " length " + length);
            return;
        }
        // Entries from the insertion point on move one place right, keeping the lengths sorted.
        point = -point - 1;
        for (int i = 0; i < 2; i++) {
            System.arraycopy(_dtl[i], point, _dtl[i], point + 1, NUM - point);
        }
        _dtl[0][point] = length;
        _dtl[1][point] = 1;
        NUM++;
    }

    /**
     * Returns a copy of the used part of the table: the lengths in ascending order, then their
     * counts.
     * 
     * @return long[2][n]
     */
    public long[][] GetDtl() {
        return new long[][] { Arrays.copyOf(_dtl[0], NUM), Arrays.copyOf(_dtl[1], NUM) };
    }

    /**
     * Writes the table to Path+name, the layout Double1dTimeCost.TcInput reads: an int n, then the
     * n lengths, then the n counts, as big-endian longs.
     * 
     * @param name
     *            the file name
     * @param Path
     *            the folder, ending in a separator
     * @throws IOException
     *             if the file cannot be written
     */
    public void NcOutput(String name, String Path) throws IOException {
        long[][] dtl = GetDtl();
        try (DataOutputStream dos =
                new DataOutputStream(new BufferedOutputStream(new FileOutputStream(Path + name)))) {
            dos.writeInt(dtl[0].length);
            for (long[] row : dtl) {
                for (long d : row) {
                    dos.writeLong(d);
                }
            }
        }
    }

    /**
     * Reads a table written by NcOutput; this object's table is left unchanged.
     * 
     * @param name
     *            the file name
     * @param Path
     *            the folder, ending in a separator
     * @return long[2][n]: the lengths, then their counts
     * @throws IOException
     *             if the file cannot be read or is short
     */
    public long[][] NcInput(String name, String Path) throws IOException {
        try (DataInputStream dis =
                new DataInputStream(new BufferedInputStream(new FileInputStream(Path + name)))) {
            long[][] dtl = new long[2][dis.readInt()];
            for (long[] row : dtl) {
                for (int j = 0; j < row.length; j++) {
                    row[j] = dis.readLong();
                }
            }
            return dtl;
        }
    }
}
