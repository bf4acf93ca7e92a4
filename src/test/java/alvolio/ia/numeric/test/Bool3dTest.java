package alvolio.ia.numeric.test;

import alvolio.ia.numeric.ArrayData;
import alvolio.ia.numeric.Bool1d;
import alvolio.ia.numeric.Bool2d;
import alvolio.ia.numeric.Bool3d;
import alvolio.ia.numeric.BooleanArray;
import alvolio.ia.numeric.Byte3d;
import alvolio.ia.numeric.Complex3d;
import alvolio.ia.numeric.Double3d;
import alvolio.ia.numeric.Float3d;
import alvolio.ia.numeric.IndexIterator;
import alvolio.ia.numeric.Int1d;
import alvolio.ia.numeric.Int3d;
import alvolio.ia.numeric.Long3d;
import alvolio.ia.numeric.Range;
import alvolio.ia.numeric.ScalarIndexIterator;
import alvolio.ia.numeric.Selection;
import alvolio.ia.numeric.Short3d;
import alvolio.ia.numeric.Slice1dIndexIterator;
import alvolio.ia.numeric.Slice2dIndexIterator;
import alvolio.ia.numeric.Slice3dIndexIterator;
import alvolio.ia.numeric.test.auxiliary.AllTest;
import alvolio.ia.numeric.test.auxiliary.MeanTest;
import alvolio.ia.numeric.test.auxiliary.ReductorTest1;
import alvolio.ia.numeric.test.auxiliary.ShiftTest1;
import alvolio.ia.numeric.test.auxiliary.WhereTest1;
import alvolio.share.util.SizeMeters;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * JUnit 3 tests for Bool3d. JUnit builds a new Bool3dTest instance and runs setUp before every
 * test method. The in-place operations that rewrite array1 and the others therefore never leak
 * from one test into the next.
 */
public class Bool3dTest
        extends TestCase {

    /**
     * Expected rank for every Bool3d built in these tests, the empty array0 included. It is
     * compared both with getRank and with the length of the array that getDimensions returns.
     */
    private int RANK = 3;

    //
    // Test values
    //
    private boolean[][][] array1_val = new boolean[3][3][3];
    /**
     * Besides array1_val, these 3x3x3 arrays are filled in the first setUp loop. array3_val is the
     * only 2x2x2 one and is filled by the second loop from its own counter, p3.
     */
    private boolean[][][] array2_val = new boolean[3][3][3];
    private boolean[][][] array3_val = new boolean[2][2][2];
    private boolean[][][] array4_val = new boolean[3][3][3];
    /**
     * Built in setUp from arrayBool_val and array1_val. arrayPredTest wraps its *_s copy and is
     * the receiver of every where call in testWhere2.
     */
    private boolean[][][] arrayPredTest_val = new boolean[3][3][3];
    /**
     * Complementary k-parity masks read by testApply3 and testWhere1. Their values depend only on
     * k, so the expected results there need no lookup into the value arrays.
     */
    private boolean[][][] array5_val = new boolean[3][3][3];
    private boolean[][][] array6_val = new boolean[3][3][3];
    /**
     * Bit pattern taken one bit per element from boolAux in setUp. Wrapped as arrayBool, it is
     * both the mask passed to where in testWhere2 and the source of that test's expected indices.
     */
    private boolean[][][] arrayBool_val = new boolean[3][3][3];
    /**
     * The six numeric arrays hold the same signed values, -10..10, in different element types. The
     * constructor tests convert them to Bool3d, and testTo compares conversion results against
     * them.
     */
    private byte[][][] arrayByte_val = new byte[3][3][3];
    private short[][][] arrayShort_val = new short[3][3][3];
    private int[][][] arrayInt_val = new int[3][3][3];
    private long[][][] arrayLong_val = new long[3][3][3];
    private float[][][] arrayFloat_val = new float[3][3][3];
    private double[][][] arrayDouble_val = new double[3][3][3];
    
    //Copies of the values that back the test arrays, so that the original values
    //stay unchanged for checking when the test arrays are modified
    private boolean[][][] array1_val_s = new boolean[3][3][3];
    private boolean[][][] array2_val_s = new boolean[3][3][3];
    private boolean[][][] array3_val_s = new boolean[2][2][2];
    private boolean[][][] array4_val_s = new boolean[3][3][3];
    private boolean[][][] arrayPredTest_val_s = new boolean[3][3][3];
    private boolean[][][] arrayBool_val_s = new boolean[3][3][3];
    private byte[][][] arrayByte_val_s = new byte[3][3][3];
    private short[][][] arrayShort_val_s = new short[3][3][3];
    private int[][][] arrayInt_val_s = new int[3][3][3];
    private long[][][] arrayLong_val_s = new long[3][3][3];
    private float[][][] arrayFloat_val_s = new float[3][3][3];
    private double[][][] arrayDouble_val_s = new double[3][3][3];

    /**
     * Shared flag for the negative cases. Each case resets it to false, runs code expected to
     * throw, sets it in the catch and asserts on it afterwards. The reset matters because an
     * earlier case in the same test may have left it true.
     */
    private boolean exceptionCatched = false;

    /**
     * Expected toString text of array1, rebuilt in setUp in the same bracket-and-newline layout
     * that testToString compares against.
     */
    private String array1_string = "";
    /**
     * Value written into arrayPredTest wherever arrayBool is true. It is fixed at true, so those
     * positions are true whatever array1 holds there.
     */
    private boolean INF_VAL = true;

    //Test Array Instances
    private boolean[][][] empty_array = new boolean[0][][];
    /**
     * array0 is the empty Bool3d from the no-argument constructor. array1 to array6 wrap the
     * arrays filled in setUp and are rebuilt before each test, so in-place changes made by one
     * test never reach another.
     */
    private Bool3d array0, array1, array2, array3, array4, arrayPredTest, array5, array6;
    /**
     * Extents read back from the test arrays in setUp. Loop bounds and shape checks therefore
     * follow what Bool3d reports instead of literal sizes.
     */
    int dim0i, dim0j, dim0k, dim1i, dim1j, dim1k, dim2i, dim2j, dim2k, dim3i, dim3j, dim3k, dim4i, dim4j, dim4k, dim5i,
            dim5j, dim5k, dim6i, dim6j, dim6k;
    /**
     * Wraps arrayBool_val_s. testWhere2 uses it both as a Bool3d mask and, through get, as the
     * source of the expected selection.
     */
    private Bool3d arrayBool;

    /**
     * Tests super classes interface implementation Tests all interface functions defined in Arrays.
     */

    public Bool3dTest(final String name) {
        // JUnit 3 passes the name of the test method, which TestCase uses to pick the single
        // method this instance runs.
        super(name);
    }

    /**
     * Rebuilds every value array and wrapper from fixed counters, so each test starts from
     * identical data. p1 drives array1 and the numeric arrays, p2 drives array2, p3 drives array3,
     * and boolAux supplies arrayBool's bits. Each pass of the inner k loop fills one element of
     * every 3x3x3 array in row-major order and appends that element's text to array1_string.
     */
    protected void setUp() {
        // Local values
        byte p1 = (byte) 0;
        byte p2 = (byte) 1;
        // p3 is used only by the second loop, for the eight array3 elements. Starting it at 3 puts
        // the single zero value at the last of them.
        byte p3 = (byte) 3;
        int boolAux = 239381594;

        // Initialization of input values.
        array1_string = "[";
        // The outer loop runs over i and writes one bracketed block of the string per i. A comma
        // goes only between blocks, never before the first.
        for (int i = 0; i < 3; i++) {
            if (i > 0) {
                array1_string += ",";
            }
            array1_string += "\n[\n";
            for (int j = 0; j < 3; j++) {
                if (j > 0) {
                    array1_string += ",\n";
                }
                array1_string += "[";
                for (int k = 0; k < 3; k++) {
                    // boolAux is positive, so % 2 yields only 0 or 1. Halving it at the end of
                    // each step moves to the next bit. The 27 elements thus take the 27 low bits
                    // of boolAux, least significant first, in row-major order.
                    arrayBool_val[i][j][k] = (((boolAux % 2) == 1));
                    // Taking p1 modulo 21 keeps v1 in -10..10. After element 20 the counter wraps,
                    // so elements 21..26 get -10..-5 and stay non-zero.
                    byte v1 = (byte) (p1 % 21); //Warning! Error in byte val generation when > 21!!!
                    v1 -= (byte) 10;
                    // p2 starts at 1, so p2 % 2 runs 1, 0, 1, 0 and v2 runs 2, 1, 2, 1 after the
                    // increment below. The value alternates, but it never reaches 0.
                    byte v2 = (byte) (p2 % 2);
                    v2++;

                    // array1_val is false only where v1 is 0. That happens once, at p1 = 10, which
                    // is flat index 10 = (1, 0, 1). Every other array1 element is true, so (1, 0,
                    // 1) is the one place where reductions, comparisons and equality tests against
                    // array1 can differ.
                    array1_val[i][j][k] = v1 != 0;
                    // v2 is always 1 or 2, never 0, so every array2_val element is true.
                    array2_val[i][j][k] = v2 != 0;
                    array4_val[i][j][k] = array1_val[i][j][k];
                    arrayBool_val[i][j][k] = (((boolAux % 2) == 1));
                    // The numeric arrays hold the same v1 values from which array1_val was derived
                    // as v1 != 0. Every numeric-to-boolean constructor test can therefore expect
                    // array1_val: non-zero maps to true and zero to false.
                    arrayByte_val[i][j][k] = (byte) v1;
                    arrayShort_val[i][j][k] = (short) v1;
                    arrayInt_val[i][j][k] = (int) v1;
                    arrayLong_val[i][j][k] = (long) v1;
                    arrayFloat_val[i][j][k] = (float) v1;
                    arrayDouble_val[i][j][k] = (double) v1;

                    // The arrayPredTest_val is full filled with INF_VAL values where the
                    // arrayBool_val has true value. If the arrayBool_val has false value,
                    // then array1_val value is copied
                    arrayPredTest_val[i][j][k] = arrayBool_val[i][j][k] ? INF_VAL : array1_val[i][j][k];

                    // array5 is true at k = 0 and k = 2, and array6 is its complement (true only
                    // at k = 1). The where and apply tests predict their results from k alone.
                    array5_val[i][j][k] = (k % 2 == 0);
                    array6_val[i][j][k] = (!(k % 2 == 0));

                    // Values are copied so that the originals are not modified
                    // when the test arrays are changed
                    array1_val_s[i][j][k] = array1_val[i][j][k];
                    array2_val_s[i][j][k] = array2_val[i][j][k];
                    array4_val_s[i][j][k] = array4_val[i][j][k];
                    arrayBool_val_s[i][j][k] = arrayBool_val[i][j][k];
                    arrayByte_val_s[i][j][k] = arrayByte_val[i][j][k];
                    arrayShort_val_s[i][j][k] = arrayShort_val[i][j][k];
                    arrayInt_val_s[i][j][k] = arrayInt_val[i][j][k];
                    arrayLong_val_s[i][j][k] = arrayLong_val[i][j][k];
                    arrayFloat_val_s[i][j][k] = arrayFloat_val[i][j][k];
                    arrayDouble_val_s[i][j][k] = arrayDouble_val[i][j][k];
                    arrayPredTest_val_s[i][j][k] = arrayPredTest_val[i][j][k];

                    // A comma goes only between the elements of one row, never before k = 0. Row
                    // (0, 0) therefore renders as [true,true,true], since p1 0, 1 and 2 give v1
                    // -10, -9 and -8.
                    if (k > 0) {
                        array1_string += ",";
                    }

                    // A boolean appended to a String renders as "true" or "false".
                    array1_string += array1_val[i][j][k];
                    // The counters and boolAux advance once per element, after every array has
                    // taken its value for that element. Moving them above the assignments would
                    // shift every pattern by one position and move array1's false element away
                    // from (1, 0, 1).
                    p1++;
                    p2++;
                    boolAux = boolAux / 2;
                }

                array1_string += "]";
            }

            array1_string += "\n]";
        }

        // The finished text begins "[\n[\n[true,true,true],\n[true,true,true],..." and the second
        // i-block opens with the row [true,false,true], the only false in array1.
        array1_string += "\n]";
        // p3 runs from 3 to 10 here, so v1 runs from -7 to 0. array3 (2x2x2) is true everywhere
        // except [1][1][1]. Its shape differs from the 3x3x3 arrays in all three dimensions, so it
        // serves as the mismatched operand throughout.
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 2; j++) {
                for (int k = 0; k < 2; k++) {
                    // p3 stays below 21 here, so the modulo leaves it unchanged and v1 is simply
                    // p3 - 10.
                    byte v1 = (byte) (p3 % 21); //Warning! Error in byte val generation when > 21!!!
                    v1 -= (byte) 10;
                    array3_val[i][j][k] = (v1 != 0 ? true : false);
                    // This negates array4 in the 2x2x2 corner i, j, k in 0..1, overwriting the
                    // plain copy of array1 taken in the first loop. array4 then differs from
                    // array1 in exactly 8 positions, which is what testNe2 counts on.
                    array4_val[i][j][k] = (!array1_val[i][j][k]);
                    // array3's *_s copy is filled in the same step as the value itself, as in the
                    // first loop, so array3 starts out equal to array3_val.
                    array3_val_s[i][j][k] = array3_val[i][j][k];
                    // array4_val_s was already filled before the negation, so it has to be
                    // refreshed here too. Otherwise array4 would still equal array1.
                    array4_val_s[i][j][k] = array4_val[i][j][k];
                    p3++;
                }
            }
        }

        // Initizalization of test arrays with the previous values
        array0 = new Bool3d();
        // getArray hands back the very array given to the constructor (testGetArray asserts
        // sameness). The test arrays are therefore built on the *_s copies. In-place operations
        // such as or, and, xor, not, set and append write into those copies, while array1_val,
        // array2_val and the rest keep the original values for the expected results.
        array1 = new Bool3d(array1_val_s);
        array2 = new Bool3d(array2_val_s);
        array3 = new Bool3d(array3_val_s);
        array4 = new Bool3d(array4_val_s);
        arrayPredTest = new Bool3d(arrayPredTest_val_s);
        // array5 and array6 wrap array5_val and array6_val directly, without a *_s copy.
        array5 = new Bool3d(array5_val);
        array6 = new Bool3d(array6_val);

        // Cached extents: every dim*i/j/k is 3 except dim3i, dim3j and dim3k, which are 2.
        dim0i = array0.getDimensions()[0];
        dim0j = array0.getDimensions()[1];
        dim0k = array0.getDimensions()[2];
        dim1i = array1.getDimensions()[0];
        dim1j = array1.getDimensions()[1];
        dim1k = array1.getDimensions()[2];
        dim2i = array2.getDimensions()[0];
        dim2j = array2.getDimensions()[1];
        dim2k = array2.getDimensions()[2];
        dim3i = array3.getDimensions()[0];
        dim3j = array3.getDimensions()[1];
        dim3k = array3.getDimensions()[2];
        dim4i = array4.getDimensions()[0];
        dim4j = array4.getDimensions()[1];
        dim4k = array4.getDimensions()[2];
        dim5i = array5.getDimensions()[0];
        dim5j = array5.getDimensions()[1];
        dim5k = array5.getDimensions()[2];
        dim6i = array6.getDimensions()[0];
        dim6j = array6.getDimensions()[1];
        dim6k = array6.getDimensions()[2];

        // arrayBool is built last but the same way as array1, on its *_s copy, so the original
        // arrayBool_val stays available for comparison.
        arrayBool = new Bool3d(arrayBool_val_s);
    }

    /** Bool3d constructor test without parameters. */
    
    public void testConstructor0()
    {
        // The no-argument constructor is expected to give size 0 and a non-null, zero-length
        // backing array. testGetDimensions shows that its three extents are then all 0.
        Bool3d arrayR = new Bool3d();
        
        assertEquals(0, arrayR.getSize());
        // The empty_array field is reused as scratch space for the backing array that each
        // constructor test reads back.
        empty_array = arrayR.getArray();
        assertNotNull(empty_array);
        assertEquals(0, empty_array.length);
    }

    /** Bool3d constructor test with null parameter. */
    
    public void testConstructor00()
    {
        Bool3d arrayR = null;
        exceptionCatched = false;
        try 
        {
            // A null source is tolerated: no exception, and the result wraps a zero-length array.
            arrayR = new Bool3d((boolean[][][]) null);
        }
        catch (Exception e) 
        {
            exceptionCatched = true;
        }
        assertFalse(exceptionCatched);
        // arrayR can be dereferenced here only because the constructor did not throw. Had it
        // thrown, the assertFalse above would already have failed the test.
        empty_array = arrayR.getArray();
        assertNotNull(empty_array);
        assertEquals(0, empty_array.length);
    }

    /** Bool3d constructor test with Bool3d parameter. */
    
    public void testConstructor1()
    {
        // arrayB wraps arrayBool_val itself, not its *_s copy. This test only reads through get,
        // so the original array stays as setUp left it.
        Bool3d arrayB = new Bool3d(arrayBool_val);
        Bool3d arrayR = new Bool3d(arrayB);
        // The dim1 values stand in for the expected 3x3x3 shape in every same-shape constructor
        // test, because all the source arrays are 3x3x3.
        assertEquals(dim1i * dim1j * dim1k, arrayR.getSize());
        assertEquals(RANK, arrayR.getRank());
        assertEquals(dim1i, arrayR.getDimensions()[0]);
        assertEquals(dim1j, arrayR.getDimensions()[1]);
        assertEquals(dim1k, arrayR.getDimensions()[2]);
        for (int i = 0; i < arrayR.getDimensions()[0]; i++)
        {
            for (int j = 0; j < arrayR.getDimensions()[1]; j++)
            {
                for (int k = 0; k < arrayR.getDimensions()[2]; k++)
                {
                    assertEquals(arrayBool_val[i][j][k], arrayR.get(i, j, k));
                }
            }
        }

        // The null case reuses arrayR. After the call it must wrap a zero-length array, exactly
        // like the no-argument constructor.
        exceptionCatched = false;
        try 
        {
            arrayR = new Bool3d((Bool3d) null);
        }
        catch (Exception e) 
        {
            exceptionCatched = true;
        }
        assertFalse(exceptionCatched);
        empty_array = arrayR.getArray();
        assertNotNull(empty_array);
        assertEquals(0, empty_array.length);
    }

    /** Bool3d constructor test with Byte3d parameter. */
    
    public void testConstructor2()
    {
        // The single false result comes from the byte 0 at (1, 0, 1). The other values, -10..-1
        // and 1..10, are all non-zero.
        Byte3d arrayB = new Byte3d(arrayByte_val);
        Bool3d arrayR = new Bool3d(arrayB);
        assertEquals(dim1i * dim1j * dim1k, arrayR.getSize());
        assertEquals(RANK, arrayR.getRank());
        assertEquals(dim1i, arrayR.getDimensions()[0]);
        assertEquals(dim1j, arrayR.getDimensions()[1]);
        assertEquals(dim1k, arrayR.getDimensions()[2]);
        for (int i = 0; i < arrayR.getDimensions()[0]; i++)
        {
            for (int j = 0; j < arrayR.getDimensions()[1]; j++)
            {
                for (int k = 0; k < arrayR.getDimensions()[2]; k++)
                {
                    assertEquals(array1_val[i][j][k], arrayR.get(i, j, k));
                }
            }
        }
        exceptionCatched = false;
        try
        {
            arrayR = new Bool3d((Byte3d) null);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertFalse(exceptionCatched);
        empty_array = arrayR.getArray();
        assertNotNull(empty_array);
        assertEquals(0, empty_array.length);
    }

    /** Bool3d constructor test with Complex3d parameter. */
    
    public void testConstructor3()
    {
        // Real and imaginary parts come from the same values, so an element is zero only where v1
        // was 0. The result must therefore match array1_val.
        Complex3d arrayB = new Complex3d(arrayDouble_val, arrayDouble_val);
        Bool3d arrayR = new Bool3d(arrayB);
        assertEquals(dim1i * dim1j * dim1k, arrayR.getSize());
        assertEquals(RANK, arrayR.getRank());
        assertEquals(dim1i, arrayR.getDimensions()[0]);
        assertEquals(dim1j, arrayR.getDimensions()[1]);
        assertEquals(dim1k, arrayR.getDimensions()[2]);
        for (int i = 0; i < arrayR.getDimensions()[0]; i++)
        {
            for (int j = 0; j < arrayR.getDimensions()[1]; j++)
            {
                for (int k = 0; k < arrayR.getDimensions()[2]; k++)
                {
                    assertEquals(array1_val[i][j][k], arrayR.get(i, j, k));
                }
            }
        }
        exceptionCatched = false;
        try
        {
            arrayR = new Bool3d((Complex3d) null);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertFalse(exceptionCatched);
        empty_array = arrayR.getArray();
        assertNotNull(empty_array);
        assertEquals(0, empty_array.length);

    }

    /** Bool3d constructor test with Double3d parameter. */

    public void testConstructor4()
    {
        // Values such as -10.0 and 0.0 are exact in double, so the zero test that turns them into
        // booleans has no rounding to deal with.
        Double3d arrayB = new Double3d(arrayDouble_val);
        Bool3d arrayR = new Bool3d(arrayB);
        assertEquals(dim1i * dim1j * dim1k, arrayR.getSize());
        assertEquals(RANK, arrayR.getRank());
        assertEquals(dim1i, arrayR.getDimensions()[0]);
        assertEquals(dim1j, arrayR.getDimensions()[1]);
        assertEquals(dim1k, arrayR.getDimensions()[2]);
        for (int i = 0; i < arrayR.getDimensions()[0]; i++)
        {
            for (int j = 0; j < arrayR.getDimensions()[1]; j++)
            {
                for (int k = 0; k < arrayR.getDimensions()[2]; k++)
                {
                    assertEquals(array1_val[i][j][k], arrayR.get(i, j, k));
                }
            }
        }
        exceptionCatched = false;
        try
        {
            arrayR = new Bool3d((Double3d) null);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertFalse(exceptionCatched);
        empty_array = arrayR.getArray();
        assertNotNull(empty_array);
        assertEquals(0, empty_array.length);
    }

    /** Bool3d constructor test with boolean[][][] parameter. */

    public void testConstructor5()
    {
        // This wraps array1_val directly, the same original that the expectations read from. The
        // test only calls get, so that array keeps its values.
        Bool3d arrayR = new Bool3d(array1_val);
        assertEquals(dim1i * dim1j * dim1k, arrayR.getSize());
        assertEquals(RANK, arrayR.getRank());
        assertEquals(dim1i, arrayR.getDimensions()[0]);
        assertEquals(dim1j, arrayR.getDimensions()[1]);
        assertEquals(dim1k, arrayR.getDimensions()[2]);
        for (int i = 0; i < arrayR.getDimensions()[0]; i++)
        {
            for (int j = 0; j < arrayR.getDimensions()[1]; j++)
            {
                for (int k = 0; k < arrayR.getDimensions()[2]; k++)
                {
                    assertEquals(array1_val[i][j][k], arrayR.get(i, j, k));
                }
            }
        }
        // The null case goes through the Bool3d overload, the same one testConstructor1 uses.
        exceptionCatched = false;
        try
        {
            arrayR = new Bool3d((Bool3d) null);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertFalse(exceptionCatched);
        empty_array = arrayR.getArray();
        assertNotNull(empty_array);
        assertEquals(0, empty_array.length);
    }

    /** Bool3d constructor test with Float3d parameter. */

    public void testConstructor6()
    {
        // Float also holds the integers -10..10 exactly, so the expected pattern is again
        // array1_val's.
        Float3d arrayB = new Float3d(arrayFloat_val);
        Bool3d arrayR = new Bool3d(arrayB);
        assertEquals(dim1i * dim1j * dim1k, arrayR.getSize());
        assertEquals(RANK, arrayR.getRank());
        assertEquals(dim1i, arrayR.getDimensions()[0]);
        assertEquals(dim1j, arrayR.getDimensions()[1]);
        assertEquals(dim1k, arrayR.getDimensions()[2]);
        for (int i = 0; i < arrayR.getDimensions()[0]; i++)
        {
            for (int j = 0; j < arrayR.getDimensions()[1]; j++)
            {
                for (int k = 0; k < arrayR.getDimensions()[2]; k++)
                {
                    assertEquals(array1_val[i][j][k], arrayR.get(i, j, k));
                }
            }
        }
        exceptionCatched = false;
        try
        {
            arrayR = new Bool3d((Float3d) null);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertFalse(exceptionCatched);
        empty_array = arrayR.getArray();
        assertNotNull(empty_array);
        assertEquals(0, empty_array.length);
    }

    /** Bool3d constructor test with Int3d parameter. */

    public void testConstructor7()
    {
        // int source. Only the zero at (1, 0, 1) maps to false.
        Int3d arrayB = new Int3d(arrayInt_val);
        Bool3d arrayR = new Bool3d(arrayB);
        assertEquals(dim1i * dim1j * dim1k, arrayR.getSize());
        assertEquals(RANK, arrayR.getRank());
        assertEquals(dim1i, arrayR.getDimensions()[0]);
        assertEquals(dim1j, arrayR.getDimensions()[1]);
        assertEquals(dim1k, arrayR.getDimensions()[2]);
        for (int i = 0; i < arrayR.getDimensions()[0]; i++)
        {
            for (int j = 0; j < arrayR.getDimensions()[1]; j++)
            {
                for (int k = 0; k < arrayR.getDimensions()[2]; k++)
                {
                    assertEquals(array1_val[i][j][k], arrayR.get(i, j, k));
                }
            }
        }
        exceptionCatched = false;
        try
        {
            arrayR = new Bool3d((Int3d) null);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertFalse(exceptionCatched);
        empty_array = arrayR.getArray();
        assertNotNull(empty_array);
        assertEquals(0, empty_array.length);

    }

    /** Bool3d constructor test with int, int, int parameter. */

    public void testConstructor8()
    {
        // The extents are given in order: i = 4, j = 3, k = 2.
        Bool3d arrayR = new Bool3d(4, 3, 2);

        assertEquals(4, arrayR.getDimensions()[0]);
        assertEquals(3, arrayR.getDimensions()[1]);
        assertEquals(2, arrayR.getDimensions()[2]);
        exceptionCatched = false;
        try
        {
            // A zero extent is expected to be rejected here, even though the no-argument
            // constructor yields 0x0x0.
            arrayR = new Bool3d(0, 3, 3);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
        exceptionCatched = false;
        try
        {
            // A negative extent must be rejected the same way as a zero one.
            arrayR = new Bool3d(-1, 3, 3);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    /** Bool3d constructor test with int, int, int, boolean parameter. */

    public void testConstructor9()
    {
        // The fill value array1_val[0][0][0] is true (p1 = 0, so v1 = -10).
        Bool3d arrayR = new Bool3d(3, 3, 3, array1_val[0][0][0]);
        assertEquals(dim1i * dim1j * dim1k, arrayR.getSize());
        assertEquals(RANK, arrayR.getRank());
        assertEquals(dim1i, arrayR.getDimensions()[0]);
        assertEquals(dim1j, arrayR.getDimensions()[1]);
        assertEquals(dim1k, arrayR.getDimensions()[2]);
        for (int i = 0; i < arrayR.getDimensions()[0]; i++)
        {
            for (int j = 0; j < arrayR.getDimensions()[1]; j++)
            {
                for (int k = 0; k < arrayR.getDimensions()[2]; k++)
                {
                    assertEquals(array1_val[0][0][0], arrayR.get(i, j, k));
                }
            }
        }

        exceptionCatched = false;
        try
        {
            // The fill-value overload is expected to apply the same extent checks as the three-int
            // constructor: 0 and -1 must both throw.
            arrayR = new Bool3d(0, 3, 3, array1_val[0][0][0]);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
        exceptionCatched = false;
        try
        {
            arrayR = new Bool3d(-1, 3, 3, array1_val[0][0][0]);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    /** Bool3d constructor test with Long3d parameter. */

    public void testConstructor10()
    {
        // long source. The expectation is again array1_val, as for every other integer type.
        Long3d arrayB = new Long3d(arrayLong_val);
        Bool3d arrayR = new Bool3d(arrayB);
        assertEquals(dim1i * dim1j * dim1k, arrayR.getSize());
        assertEquals(RANK, arrayR.getRank());
        assertEquals(dim1i, arrayR.getDimensions()[0]);
        assertEquals(dim1j, arrayR.getDimensions()[1]);
        assertEquals(dim1k, arrayR.getDimensions()[2]);
        for (int i = 0; i < arrayR.getDimensions()[0]; i++)
        {
            for (int j = 0; j < arrayR.getDimensions()[1]; j++)
            {
                for (int k = 0; k < arrayR.getDimensions()[2]; k++)
                {
                    assertEquals(array1_val[i][j][k], arrayR.get(i, j, k));
                }
            }
        }
        exceptionCatched = false;
        try
        {
            arrayR = new Bool3d((Long3d) null);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertFalse(exceptionCatched);
        empty_array = arrayR.getArray();
        assertNotNull(empty_array);
        assertEquals(0, empty_array.length);

    }

    /** Bool3d constructor test with Short3d parameter. */

    public void testConstructor12()
    {
        // short source with the same -10..10 values and the same expected pattern.
        Short3d arrayB = new Short3d(arrayShort_val);
        Bool3d arrayR = new Bool3d(arrayB);
        assertEquals(dim1i * dim1j * dim1k, arrayR.getSize());
        assertEquals(RANK, arrayR.getRank());
        assertEquals(dim1i, arrayR.getDimensions()[0]);
        assertEquals(dim1j, arrayR.getDimensions()[1]);
        assertEquals(dim1k, arrayR.getDimensions()[2]);
        for (int i = 0; i < arrayR.getDimensions()[0]; i++)
        {
            for (int j = 0; j < arrayR.getDimensions()[1]; j++)
            {
                for (int k = 0; k < arrayR.getDimensions()[2]; k++)
                {
                    // The message carries the source array, the result and array1 as text, so a
                    // mismatch shows all three.
                    assertEquals(arrayB.toString() + arrayR.toString() + array1.toString(), array1_val[i][j][k], arrayR.get(i, j, k));
                }
            }
        }
        exceptionCatched = false;
        try
        {
            arrayR = new Bool3d((Short3d) null);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertFalse(exceptionCatched);
        empty_array = arrayR.getArray();
        assertNotNull(empty_array);
        assertEquals(0, empty_array.length);

    }

    public void testAbs()
    {
        //Only  for numeric
    }

    /** Bool3d test accept function. */

    public void testAccept()
    {
        // This function is for plug-ins. It can not be tested in unit tests.
    }

    /**
     * The arithmetic-named tests map to boolean operators: Add uses or, Modulo uses xor and
     * Multiply uses and. Each scalar or same-shape form works on the receiver in place and returns
     * it.
     */
    public void testAdd1()
    {
        // or with a scalar rewrites array1 and returns it. array2_val[0][1][0] is true, so every
        // element must become true.
        Bool3d arrayR = array1.or(array2_val[0][1][0]);
        assertSame(array1, arrayR);
        for (int i = 0; i < arrayR.getDimensions()[0]; i++)
        {
            for (int j = 0; j < arrayR.getDimensions()[1]; j++)
            {
                for (int k = 0; k < arrayR.getDimensions()[2]; k++)
                {
                    // The expectation applies Java's non-short-circuit | to the original values in
                    // array1_val. It does not depend on array1 having been rewritten.
                    assertEquals("Error Add1", array1_val[i][j][k] | array2_val[0][1][0],
                            arrayR.get(i, j, k));
                }
            }
        }
    }

    public void testAdd2()
    {
        // array2 is all true, so the result is all true as well. The comparison still uses the
        // element-wise | so that it holds for any data.
        Bool3d arrayR = array1.or(array2);
        assertSame(array1, arrayR);
        for (int i = 0; i < arrayR.getDimensions()[0]; i++) {
            for (int j = 0; j < arrayR.getDimensions()[1]; j++) {
                for (int k = 0; k < arrayR.getDimensions()[2]; k++) {
                    assertEquals(array1_val[i][j][k] | array2_val[i][j][k], arrayR.get(i, j, k));
                }
            }
        }
        exceptionCatched = false;
        try
        {
            // array3 is 2x2x2 against 3x3x3, so the element-wise operation is expected to throw.
            arrayR = array1.or(array3);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    public void testAppendColumn1()
    {
        // A 3x3 plane appended along dimension 1 grows j from 3 to 4. array1 itself is extended
        // and returned.
        Bool3d arrayR = array1.append(array2.get(0), 1);
        // The dimensions are read after the call from the returned array, which the next assertion
        // requires to be array1 itself.
        int dimRi = arrayR.getDimensions()[0];
        int dimRj = arrayR.getDimensions()[1];
        int dimRk = arrayR.getDimensions()[2];
        assertSame(array1, arrayR);
        assertEquals(dimRi, dim1i);
        assertEquals(dimRj, dim1j+1);
        assertEquals(dimRk, dim1k);
        for (int i = 0; i < dim1i; i++)
        {
            for (int k = 0; k < dim1k ; k++)
            {
                for (int j = 0; j < dim1j; j++)
                {
                    assertEquals(array1_val[i][j][k], arrayR.get(i, j, k));
                }
                // dim1j (3) is the index of the new j slot. Every array2 value is true, so each
                // appended position must read true.
                assertEquals(array2_val[i][0][k], arrayR.get(i, dim1j, k));
            }
        }
    }

    public void testAppendColumn2()
    {
        // Appending a whole 3x3x3 array along dimension 1 gives 3x6x3. array1's values keep j 0..2
        // and array2's values fill j 3..5.
        Bool3d arrayR = array1.append(array2, 1);
        int dimRi = arrayR.getDimensions()[0];
        int dimRj = arrayR.getDimensions()[1];
        int dimRk = arrayR.getDimensions()[2];
        assertSame(array1, arrayR);
        assertEquals(dimRi, dim1i);
        assertEquals(dimRj, dim1j + dim2j);
        assertEquals(dimRk, dim1k);
        for (int k = 0; k < dim1k; k++)
        {
            for (int i = 0; i < dimRi; i++)
            {
                for (int j = 0; j < dim1j; j++)
                {
                    assertEquals(array1_val[i][j][k], arrayR.get(i, j, k));
                }
                for (int j = 0; j < dim2j; j++)
                {
                    assertEquals(array2_val[i][j][k], arrayR.get(i, dim1j + j, k));
                }
            }
        }

        // Append an empty array (array0)
        arrayR = array2.append(array0, 1);
        // The shape checks use the dim1 values, which equal array2's 3x3x3. Appending the empty
        // array0 must leave the shape unchanged.
        dimRi = arrayR.getDimensions()[0];
        dimRj = arrayR.getDimensions()[1];
        dimRk = arrayR.getDimensions()[2];
        assertEquals(dimRi, dim1i);
        assertEquals(dimRj, dim1j);
        assertEquals(dimRk, dim1k);

        // Invalid append call. Can not append arrays that differ more than one dimension
        exceptionCatched = false;
        try
        {
            // array3 is 2x2x2, so the two extents that must match (2 against 3) differ whichever
            // dimension is appended along.
            arrayR = array1.append(array3, 1);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    public void testAppendDepth1()
    {

        // Appending along dimension 2 grows k from 3 to 4.
        Bool3d arrayR = array1.append(array2.get(0), 2);
        int dimRi = arrayR.getDimensions()[0];
        int dimRj = arrayR.getDimensions()[1];
        int dimRk = arrayR.getDimensions()[2];
        assertSame(array1, arrayR);
        assertEquals(dimRi, dim1i);
        assertEquals(dimRj, dim1j);
        assertEquals(dimRk, dim1k + 1);
        for (int i = 0; i < dim1i; i++)
        {
            for (int j = 0; j < dim1j; j++)
            {
                for (int k = 0; k < dim1k; k++)
                {
                    assertEquals(array1_val[i][j][k], arrayR.get(i, j, k));
                }
                // The new slot is k = dim1k, which is 3. The expected value indexes array2_val by
                // [i][0][j], and like every array2 value it is true.
                assertEquals(array2_val[i][0][j], arrayR.get(i, j, dim1k));
            }
        }
    }

    public void testAppendDepth2()
    {
        // Appending along dimension 2 gives 3x3x6. The second loop checks array2's values at k +
        // 3.
        Bool3d arrayR = array1.append(array2, 2);
        int dimRi = arrayR.getDimensions()[0];
        int dimRj = arrayR.getDimensions()[1];
        int dimRk = arrayR.getDimensions()[2];
        assertSame(array1, arrayR);
        assertEquals(dimRi, dim1i);
        assertEquals(dimRj, dim1j);
        assertEquals(dimRk, dim1k + dim2k);
        for (int i = 0; i < dimRi; i++)
        {
            for (int j = 0; j < dimRj; j++)
            {
                for (int k = 0; k < dim1k; k++)
                {
                    assertEquals(array1_val[i][j][k], arrayR.get(i, j, k));
                }
                for (int k = 0; k < dim2k; k++)
                {
                    assertEquals(array2_val[i][j][k], arrayR.get(i, j, dim1k + k));
                }
            }
        }

        // Append an empty array
        arrayR = array2.append(array0, 2);
        dimRi = arrayR.getDimensions()[0];
        dimRj = arrayR.getDimensions()[1];
        dimRk = arrayR.getDimensions()[2];
        assertEquals(dimRi, dim2i);
        assertEquals(dimRj, dim2j);
        assertEquals(dimRk, dim2k);

        // Invalid append call. Can not append arrays that differ more than one dimension
        exceptionCatched = false;
        try
        {
            arrayR = array1.append(array3, 2);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    public void testAppendRow1()
    {
        // Appending along dimension 0 grows i from 3 to 4.
        Bool3d arrayR = array1.append(array2.get(0), 0);
        int dimRi = arrayR.getDimensions()[0];
        int dimRj = arrayR.getDimensions()[1];
        int dimRk = arrayR.getDimensions()[2];
        assertSame(array1, arrayR);
        assertEquals(dimRi, dim1i + 1);
        assertEquals(dimRj, dim1j);
        assertEquals(dimRk, dim1k);
        for (int j = 0; j < dim1j; j++)
        {
            for (int k = 0; k < dim1k; k++)
            {
                for (int i = 0; i < dim1i; i++)
                {
                    assertEquals("AppendRow1_1: " + i + " " + j + " " + k + " " + array1_val[i][j][k] + " " + arrayR.get(i, j, k), array1_val[i][j][k], arrayR.get(i, j, k));
                }
                // i = dim1i (3) is the appended plane. The message carries the indices and both
                // values, so a mismatch can be located.
                assertEquals("AppendRow1_2: " + j + " " + k + " " + array2_val[j][0][k] + " " + arrayR.get(dim1i, j, k), array2_val[j][0][k], arrayR.get(dim1i, j, k));
            }
        }
    }

    public void testAppendRow2()
    {
        // Appending along dimension 0 gives 6x3x3, with array2's planes at i 3..5.
        Bool3d arrayR = array1.append(array2, 0);
        int dimRi = arrayR.getDimensions()[0];
        int dimRj = arrayR.getDimensions()[1];
        int dimRk = arrayR.getDimensions()[2];
        assertSame(array1, arrayR);
        assertEquals(dimRi, dim1i + dim2i);
        assertEquals(dimRj, dim1j);
        assertEquals(dimRk, dim1k);
        for (int j = 0; j < dimRj; j++)
        {
            for (int k = 0; k < dim1k; k++)
            {
                for (int i = 0; i < dim1i; i++)
                {
                    assertEquals(array1_val[i][j][k], arrayR.get(i, j, k));
                }
                for (int i = 0; i < dim2i; i++)
                {
                    assertEquals(array2_val[i][j][k], arrayR.get(dim1i + i, j, k));
                }
            }
        }

        // Append an empty array
        arrayR = array2.append(array0, 0);
        dimRi = arrayR.getDimensions()[0];
        dimRj = arrayR.getDimensions()[1];
        dimRk = arrayR.getDimensions()[2];
        assertEquals(dimRi, dim2i);
        assertEquals(dimRj, dim2j);
        assertEquals(dimRk, dim2k);

        // Invalid append call. Can not append arrays that differ more than one dimension
        exceptionCatched = false;
        try
        {
            arrayR = array1.append(array3, 0);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    public void testApply1()
    {
        // AllTest.FOLDR reduces the whole array to a single Boolean, the AND of all elements. It
        // is expected false here because of array1's one false element at (1, 0, 1).
        Object arrayO = array1.apply(AllTest.FOLDR);
        // The result's runtime class must be exactly Boolean, which is checked by comparing class
        // names.
        assertEquals(arrayO.getClass().getName(), Boolean.class.getName());
        Boolean arrayR = (Boolean) arrayO;
        boolean all = true;
        for (int i = 0; i < dim1i; i++)
        {
            for (int j = 0; j < dim1j; j++)
            {
                for (int k = 0; k < dim1k; k++)
                {
                    // The expected value is built with the non-short-circuit & over the original
                    // array1 values. It starts from true, so an empty loop would give true.
                    all = all & array1_val[i][j][k];

                }
            }
        }
        assertEquals(all, arrayR.booleanValue());
        exceptionCatched = false;
        try
        {
            // ReductorTest1.FOLDR is expected to be rejected on a Bool3d.
            arrayO = array1.apply(ReductorTest1.FOLDR);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    public void testApply2()
    {
        // Reducing along dimension 2 collapses k and leaves a Bool2d indexed (i, j). Only (1, 0)
        // is false.
        Bool2d arrayR = (Bool2d) array1.apply(AllTest.FOLDR, 2);


        for (int i = 0; i < dim1i; i++)
        {
            for (int j = 0; j < dim1j; j++)
            {
                boolean all = true;

                for (int k = 0; k < dim1k; k++)
                {
                    all &= array1_val[i][j][k];

                }
                // The message carries i, j and the expected value, so a failing reduction shows
                // which (i, j) column broke.
                assertEquals("Apply2: " + i + " " + j + " " + all, all, arrayR.get(i, j));

            }
        }
        // Reducing along dimension 1 leaves (i, k). Only (1, 1) is false.
        arrayR = (Bool2d) array1.apply(AllTest.FOLDR, 1);
        for (int i = 0; i < dim1i; i++)
        {
            for (int k = 0; k < dim1k; k++)
            {
                boolean all = true;
                for (int j = 0; j < dim1j; j++)
                {
                    all &= array1_val[i][j][k];
                }
                assertEquals(all, arrayR.get(i, k));
            }
        }
        // Reducing along dimension 0 leaves (j, k). Only (0, 1) is false.
        arrayR = (Bool2d) array1.apply(AllTest.FOLDR, 0);
        for (int j = 0; j < dim1j; j++)
        {
            for (int k = 0; k < dim1k; k++)
            {
                boolean all = true;
                for (int i = 0; i < dim1i; i++)
                {
                    all &= array1_val[i][j][k];
                }
                assertEquals(all, arrayR.get(j, k));
            }
        }

        exceptionCatched = false;
        try
        {
            // The rejected reductor must also throw in the per-dimension form.
            arrayR = (Bool2d) array1.apply(ReductorTest1.FOLDR, 0);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
        exceptionCatched = false;
        try
        {
            // The rank is 3, so the valid reduction dimensions are 0, 1 and 2. Dimension 3 must
            // throw.
            arrayR = (Bool2d) array1.apply(AllTest.FOLDR, 3);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    public void testApply3()
    {
        // The result keeps the 3x3x3 shape and is expected true exactly where k is even, which are
        // the positions where array5 holds true.
        ArrayData arrayO = array5.apply(WhereTest1.PREDICATE);
        assertEquals(arrayO.getClass().getName(), Bool3d.class.getName());
        Bool3d arrayR = (Bool3d) arrayO;
        for (int i =0; i < dim5i; i++)
            for (int j = 0; j < dim5j; j++)
                for (int k = 0; k < dim5k; k++)
                {
                    if (k % 2 == 0)
                    {
                        assertEquals(true, arrayR.get(i, j, k));
                    }
                    else
                    {
                        assertEquals(false, arrayR.get(i, j, k));
                    }
                }
    }

    /**
     * This method holds no check of its own: assertTrue(true) always passes. testApply6,
     * testApply7, testMApply1 and testMApply2 are the same.
     */
    public void testApply4()
    {
        assertTrue(true);
    }

    public void testApply5()
    {
        exceptionCatched = false;
        try
        {
            // MeanTest.FUNCTION is expected to be rejected on a boolean array.
            array1.apply(MeanTest.FUNCTION);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    public void testApply6()
    {
        assertTrue(true);
    }

    public void testApply7()
    {
        assertTrue(true);
    }

    public void testAs()
    {
        // arrayD is typed as ArrayData, so the as() view is the only way used here to get a typed
        // Bool3d back.
        ArrayData arrayD = new Bool3d(array1);
        // as() does not convert the element type: asking a Bool3d for bool3d succeeds, and asking
        // it for int3d is expected to throw.
        Bool3d arrayR = arrayD.as().bool3d();
        for (int i = 0; i < dim1i; i++)
        {
            for (int j = 0; j < dim1j; j++)
            {
                for (int k = 0; k < dim1k; k++)
                {
                    assertEquals(array1.get(i, j, k), arrayR.get(i, j, k));
                }
            }
        }

        exceptionCatched = false;
        try
        {
            arrayD.as().int3d();
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    public void testCopy()
    {
        Bool3d arrayR = array1.copy();
        // copy must return a distinct object. The loop then checks that every element matches
        // array1.
        assertNotSame(array1, arrayR);
        for (int i = 0; i < dim1i; i++)
        {
            for (int j = 0; j < dim1j; j++)
            {
                for (int k = 0; k < dim1k; k++)
                {
                    assertEquals(array1.get(i, j, k), arrayR.get(i, j, k));
                }
            }
        }
    }

    public void testEq1()
    {
        // arrayEq is 3x3x3 and filled with array1_val[0][0][0], which is true.
        Bool3d arrayEq = new Bool3d(dim1i, dim1j, dim1k, array1_val[0][0][0]);
        // array1_val[1][0][0] is also true (p1 = 9, so v1 = -1). Both comparisons therefore yield
        // all-true arrays.
        Bool3d arrayR1 = arrayEq.eq(array1_val[0][0][0]);
        Bool3d arrayR2 = arrayEq.eq(array1_val[1][0][0]);
        for (int i = 0; i < dim1i; i++)
        {
            for (int j = 0; j < dim1j; j++)
            {
                for (int k = 0; k < dim1k; k++)
                {
                    // Each result element is compared with the == of the source element and the
                    // scalar, which is the boolean meaning of eq.
                    assertEquals(arrayR1.get(i, j, k), arrayEq.get(i, j, k) == (array1_val[0][0][0]));
                    assertEquals(arrayR2.get(i, j, k), arrayEq.get(i, j, k) == (array1_val[1][0][0]));
                }
            }
        }
    }

    public void testEq2()
    {
        // arrayEq1 holds array1's values, so arrayR1 is expected to be all true.
        Bool3d arrayEq1 = new Bool3d(array1);
        Bool3d arrayEq2 = new Bool3d(array2);
        Bool3d arrayR1 = array1.eq(arrayEq1);
        // Since array2 is all true, this result is false only at (1, 0, 1).
        Bool3d arrayR2 = array1.eq(arrayEq2);

        for (int i = 0; i < dim1i; i++)
        {
            for (int j = 0; j < dim1j; j++)
            {
                for (int k = 0; k < dim1k; k++)
                {
                    assertEquals(arrayR1.get(i, j, k), array1_val[i][j][k] == (arrayEq1.get(i, j, k)));
                    assertEquals(arrayR2.get(i, j, k), array1_val[i][j][k] == (arrayEq2.get(i, j, k)));
                }
            }
        }

        exceptionCatched = false;
        try
        {
            arrayR1 = array1.eq(array3);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    public void testEquals()
    {
        Bool3d arrayEq = array1.copy();
        // The messages start with a case tag, E0 to E3, followed by both arrays as text, so a
        // failure names the case and shows the data.
        assertTrue("E0" + array1.toString() + arrayEq.toString(), array1.equals(arrayEq));
        // An array built from array1 by the Bool3d constructor must also compare equal, not just
        // one made by copy.
        arrayEq = new Bool3d(array1);
        assertTrue("E1" + array1.toString() + arrayEq.toString(), array1.equals(arrayEq));
        // array1 and array2 differ only at (1, 0, 1).
        assertFalse("E2" + array1.toString() + array2.toString(), array1.equals(array2));
        // array3 differs in shape.
        assertFalse("E3" + array1.toString() + array3.toString(), array1.equals(array3));
    }

    public void testGet1()
    {
        // get(1) is the 3x3 plane at i = 1, indexed (j, k). Its (0, 1) entry is array1's only
        // false value.
        Bool2d arrayR = array1.get(1);
        assertEquals(arrayR.getSize(), dim1j * dim1k);
        for (int j = 0; j < dim1j; j++)
        {
            for (int k = 0; k < dim1k; k++)
            {
                assertEquals(arrayR.get(j, k), array1_val[1][j][k]);
            }
        }

        exceptionCatched = false;
        try
        {
            // Index 4 is past the last plane index, 2.
            arrayR = array1.get(dim1i + 1);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    public void testGet2()
    {
        // Element (2, 1, 0) has p1 = 21, which wraps to v1 = -10, so it is expected to be true.
        assertEquals(array1.get(2, 1, 0), array1_val[2][1][0]);

        exceptionCatched = false;
        try
        {
            // j = 5 is outside the extent 3, so the read must throw.
            array1.get(2, 5, 0);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    public void testGet311()
    {
        // Ranges exclude their end: Range(1, 3, 1) covers 1 and 2, giving two elements.
        Range range = new Range(1, 3, 1);
        // Fixing i = 1 and k = 0 and ranging over j gives a Bool1d of length 2.
        Bool1d arrayR = array1.get(1, range, 0);
        assertEquals(arrayR.getSize(), 2);
        assertEquals(arrayR.get(0), array1_val[1][1][0]);
        assertEquals(arrayR.get(1), array1_val[1][2][0]);

        // Range(2, 8) reaches past the extent 3.
        range = new Range(2, 8);
        exceptionCatched = false;
        try
        {
            arrayR = array1.get(1, 2, range);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    public void testGet312()
    {
        Range range = new Range(1, 3);
        // This reads elements (1, 0, 1) and (1, 0, 2). The first is the false element and the
        // second is true, so the order of the result is checked too.
        Bool1d arrayR = array1.get(1, 0, range);
        assertEquals(arrayR.getSize(), 2);
        assertEquals(arrayR.get(0), array1_val[1][0][1]);
        assertEquals(arrayR.get(1), array1_val[1][0][2]);

        range = new Range(2, 8);
        exceptionCatched = false;
        try
        {
            // Range(2, 8) now runs over j, past the extent 3.
            arrayR = array1.get(1, range, 2);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    public void testGet313()
    {
        Range range = new Range(1, 3);
        // A range over i with j = 1 and k = 0 reads (1, 1, 0) and then (2, 1, 0).
        Bool1d arrayR = array1.get(range, 1, 0);
        assertEquals(arrayR.getSize(), 2);
        assertEquals(arrayR.get(0), array1_val[1][1][0]);
        assertEquals(arrayR.get(1), array1_val[2][1][0]);

        range = new Range(2, 8);
        exceptionCatched = false;
        try
        {
            arrayR = array1.get(range, 1, 2);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    public void testGet32()
    {
        Range range = new Range(1, 3);
        // A single range selects planes along i and keeps j and k whole. The result therefore
        // stays rank 3, with shape 2x3x3.
        Bool3d arrayR = array1.get(range);

        assertEquals(arrayR.getDimensions()[0], 2);
        assertEquals(arrayR.getDimensions()[1], dim1j);
        assertEquals(arrayR.getDimensions()[2], dim1k);

        for (int i = 1; i < 3; i++)
        {
            for (int j = 0; j < dim1j; j++)
            {
                for (int k = 0; k < dim1k; k++)
                {
                    // The result's index is i - 1 because the range starts at 1.
                    assertEquals(array1_val[i][j][k], arrayR.get(i - 1, j, k));
                }
            }
        }
    }

    public void testGet331()
    {
        Range range1 = new Range(1, 3);
        Range range2 = new Range(0, 2);
        // The fixed i drops out, and the result is a Bool2d indexed (j - 1, k).
        Bool2d arrayR = array1.get(1, range1, range2);
        // Two j values by two k values give 4 elements.
        assertEquals(arrayR.getSize(), 4);
        assertEquals(arrayR.get(0, 0), array1_val[1][1][0]);
        assertEquals(arrayR.get(0, 1), array1_val[1][1][1]);
        assertEquals(arrayR.get(1, 0), array1_val[1][2][0]);
        assertEquals(arrayR.get(1, 1), array1_val[1][2][1]);

        range2 = new Range(2, 8);
        exceptionCatched = false;
        try
        {
            // Range(2, 8) now sits on j, where it runs past the extent 3.
            arrayR = array1.get(range1, range2, 1);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    public void testGet332()
    {
        Range range1 = new Range(1, 3);
        Range range2 = new Range(0, 2);
        // The fixed middle index removes j, so the result is indexed (i - 1, k).
        Bool2d arrayR = array1.get(range1, 1, range2);
        assertEquals(arrayR.getSize(), 4);
        assertEquals(arrayR.get(0, 0), array1_val[1][1][0]);
        assertEquals(arrayR.get(0, 1), array1_val[1][1][1]);
        assertEquals(arrayR.get(1, 0), array1_val[2][1][0]);
        assertEquals(arrayR.get(1, 1), array1_val[2][1][1]);

        range2 = new Range(2, 8);
        exceptionCatched = false;
        try
        {
            arrayR = array1.get(range2, 1, range1);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    public void testGet333()
    {
        Range range1 = new Range(1, 3);
        Range range2 = new Range(0, 2);
        // The result is indexed (i - 1, j). Its (0, 0) entry is array1's one false element, (1, 0,
        // 1).
        Bool2d arrayR = array1.get(range1, range2, 1);
        assertEquals(arrayR.getSize(), 4);
        assertEquals(arrayR.get(0, 0), array1_val[1][0][1]);
        assertEquals(arrayR.get(0, 1), array1_val[1][1][1]);
        assertEquals(arrayR.get(1, 0), array1_val[2][0][1]);
        assertEquals(arrayR.get(1, 1), array1_val[2][1][1]);

        range1 = new Range(2, 8);
        exceptionCatched = false;
        try
        {
            arrayR = array1.get(range2, range1, 1);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    public void testGet4()
    {
        Range range1 = new Range(1, 3);
        Range range2 = new Range(0, 2);
        // Range(1, 2) picks only k = 1, so the result is 2x2x1 = 4 elements.
        Range range3 = new Range(1, 2);
        Bool3d arrayR = array1.get(range1, range2, range3);
        assertEquals(arrayR.getSize(), 4);
        assertEquals(arrayR.get(0, 0, 0), array1_val[1][0][1]);
        assertEquals(arrayR.get(0, 1, 0), array1_val[1][1][1]);
        assertEquals(arrayR.get(1, 0, 0), array1_val[2][0][1]);
        assertEquals(arrayR.get(1, 1, 0), array1_val[2][1][1]);

        range3 = new Range(2, 8);
        exceptionCatched = false;
        try
        {
            // Range(2, 8) now sits on i, past the 3 planes.
            arrayR = array1.get(range3, range1, range2);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    public void testGetArrayAt()
    {
        IndexIterator[] iterators = new IndexIterator[3];
        iterators[0] = new Range(1, 3);
        // A new int[2] is zero-filled, so the selection is {0, 2}. The iterator covers i in {1,
        // 2}, j in {0, 2} and k = 0, a 2x2x1 block. Result element (a, b, 0) comes from (1 + a,
        // sel[b], 0).
        int[] is = new int[2];
        is[1] = 2;
        iterators[1] = new Selection(is);
        iterators[2] = new Range(0, 1);
        IndexIterator it = new Slice3dIndexIterator(iterators,
                array1.getDimensions());

        // getArrayAt returns ArrayData. With a Slice3dIndexIterator the result is expected to be a
        // Bool3d at runtime, so the cast below must succeed.
        ArrayData arrayR = array1.getArrayAt(it);
        Bool3d arrayRT = (Bool3d)arrayR;

        assertEquals(array1.get(1, 0, 0), arrayRT.get(0, 0, 0));
        assertEquals(array1.get(1, 2, 0), arrayRT.get(0, 1, 0));
        assertEquals(array1.get(2, 0, 0), arrayRT.get(1, 0, 0));
        assertEquals(array1.get(2, 2, 0), arrayRT.get(1, 1, 0));

        IndexIterator[] iterators1 = new IndexIterator[3];
        // ScalarIndexIterator(1) fixes i = 1 and drops that dimension. The result is a Bool2d
        // indexed by (selected j position, k).
        iterators1[0] = new ScalarIndexIterator(1);
        int[] is1 = new int[2];
        is1[1] = 2;
        iterators1[1] = new Selection(is1);
        iterators1[2] = new Range(0, 1);
        it = new Slice2dIndexIterator(iterators1, array1
                .getDimensions());

        arrayR = array1.getArrayAt(it);
        assertEquals(array1.get(1, 0, 0), ((Bool2d)arrayR).get(0, 0));
        assertEquals(array1.get(1, 2, 0), ((Bool2d)arrayR).get(1, 0));

        exceptionCatched = false;
        try
        {
            IndexIterator[] iterators2 = new IndexIterator[3];
            // Range(1, 4) runs past the extent 3. The exception is expected from building the
            // iterator itself, before getArrayAt is reached.
            iterators2[0] = new Range(1, dim1i + 1);
            int[] is2 = new int[2];
            is2[1] = 2;
            iterators2[1] = new Selection(is2);
            iterators2[2] = new Range(0, 1);
            it = new Slice3dIndexIterator(iterators2, array1
                    .getDimensions());
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        // The tags A1 to A4 name which invalid case did not throw.
        assertTrue("A1", exceptionCatched);
        exceptionCatched = false;
        try
        {
            IndexIterator[] iterators2 = new IndexIterator[3];
            int[] is2 = new int[2];
            // Selection {0, 3}: index 3 is out of range for an extent of 3.
            is2[1] = dim1i;
            // This time the out-of-range selection is on dimension 0, whose extent is also 3.
            iterators2[0] = new Selection(is2);
            int[] is3 = new int[2];
            is3[1] = 2;
            iterators2[1] = new Selection(is3);
            iterators2[2] = new Range(0, 1);
            it = new Slice3dIndexIterator(iterators2, array1
                    .getDimensions());
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue("A2", exceptionCatched);

        exceptionCatched = false;
        try
        {
            IndexIterator[] iterators2 = new IndexIterator[3];
            iterators2[0] = new Range(1, 2);
            int[] is2 = new int[2];
            // Selection {0, 3} on dimension 1. The exception may come from building the iterator
            // or from getArrayAt, and both are inside the try.
            is2[1] = dim1j;
            iterators2[1] = new Selection(is2);
            iterators2[2] = new Range(0, 1);
            it = new Slice3dIndexIterator(iterators2, array1
                    .getDimensions());
            arrayR = array1.getArrayAt(it);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue("A3", exceptionCatched);

        exceptionCatched = false;
        try
        {
            // A null iterator must be rejected.
            arrayR = array1.getArrayAt(null);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue("A4", exceptionCatched);
    }

    public void testGetAt1()
    {
        IndexIterator[] iterators = new IndexIterator[3];
        iterators[0] = new Range(1, 3);
        int[] is = new int[2];
        is[1] = 2;
        iterators[1] = new Selection(is);
        iterators[2] = new Range(0, 1);
        IndexIterator it = new Slice3dIndexIterator(iterators,
                array1.getDimensions());

        // These are the same slices as in testGetArrayAt, read through getAt, whose declared
        // result is BooleanArray. The casts expect Bool3d and Bool2d at runtime.
        BooleanArray arrayR = array1.getAt(it);
        Bool3d arrayRT = (Bool3d)arrayR;

        assertEquals(array1.get(1, 0, 0), arrayRT.get(0, 0, 0));
        assertEquals(array1.get(1, 2, 0), arrayRT.get(0, 1, 0));
        assertEquals(array1.get(2, 0, 0), arrayRT.get(1, 0, 0));
        assertEquals(array1.get(2, 2, 0), arrayRT.get(1, 1, 0));

        IndexIterator[] iterators1 = new IndexIterator[3];
        iterators1[0] = new ScalarIndexIterator(1);
        int[] is1 = new int[2];
        is1[1] = 2;
        iterators1[1] = new Selection(is1);
        iterators1[2] = new Range(0, 1);
        it = new Slice2dIndexIterator(iterators1, array1.getDimensions());

        arrayR = array1.getAt(it);
        assertEquals(array1.get(1, 0, 0), ((Bool2d)arrayR).get(0, 0));
        assertEquals(array1.get(1, 2, 0), ((Bool2d)arrayR).get(1, 0));

        exceptionCatched = false;
        try
        {
            IndexIterator[] iterators2 = new IndexIterator[3];
            // Range(1, 4) over i runs past the extent 3 and is expected to fail while the iterator
            // is being built.
            iterators2[0] = new Range(1, dim1i + 1);
            int[] is2 = new int[2];
            is2[1] = 2;
            iterators2[1] = new Selection(is2);
            iterators2[2] = new Range(0, 1);
            it = new Slice3dIndexIterator(iterators2, array1.getDimensions());
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue("A1", exceptionCatched);
        exceptionCatched = false;
        try
        {
            IndexIterator[] iterators2 = new IndexIterator[3];
            int[] is2 = new int[2];
            // Selection {0, 3} on i, where index 3 is out of range.
            is2[1] = dim1i;
            iterators2[0] = new Selection(is2);
            int[] is3 = new int[2];
            is3[1] = 2;
            iterators2[1] = new Selection(is3);
            iterators2[2] = new Range(0, 1);
            it = new Slice3dIndexIterator(iterators2, array1.getDimensions());
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue("A2", exceptionCatched);

        exceptionCatched = false;
        try
        {
            IndexIterator[] iterators2 = new IndexIterator[3];
            iterators2[0] = new Range(1, 2);
            int[] is2 = new int[2];
            is2[1] = 2;
            iterators2[1] = new Selection(is2);
            // Range(0, 4) on dimension 2 runs past the extent 3.
            iterators2[2] = new Range(0, dim1j + 1);
            it = new Slice3dIndexIterator(iterators2, array1.getDimensions());
            arrayR = array1.getAt(it);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue("A3", exceptionCatched);

        exceptionCatched = false;
        try
        {
            // A null iterator must be rejected by getAt as well.
            arrayR = array1.getAt(null);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue("A4", exceptionCatched);
    }

    public void testGetAt2()
    {
        // The flat index follows row-major order: i * 9 + j * 3 + k.
        int longindex = 0;

        for (int i = 0; i < dim1i; i++)
        {
            for (int j = 0; j < dim1j; j++)
            {
                for (int k = 0; k < dim1k; k++)
                {
                    // getAt with a flat index must return the same element as get(i, j, k). For
                    // example, index 10 is (1, 0, 1), the false element.
                    assertEquals(array1.getAt(longindex), array1.get(i, j, k));
                    longindex++;
                }
            }
        }
    }

    public void testGetScalarAt()
    {
        int longindex = 0;
        // iSize is 27, the element count. Subtracting it from a positive index gives the matching
        // negative index.
        int iSize = dim1i * dim1j * dim1k;

        for (int i = 0; i < dim1i; i++)
        {
            for (int j = 0; j < dim1j; j++)
            {
                for (int k = 0; k < dim1k; k++)
                {
                    Object o1 = array1.getScalarAt(longindex);
                    // getScalarAt boxes the element, and the box's class must be exactly Boolean.
                    assertEquals(o1.getClass().getName(), Boolean.class.getName());
                    assertEquals(((Boolean)o1).booleanValue(), array1.get(i, j, k));

                    // A negative index counts back from the end, so index - 27 addresses the same
                    // element: -27 is (0,0,0) and -1 is (2,2,2).
                    o1 = array1.getScalarAt(longindex - iSize);
                    assertEquals(o1.getClass().getName(), Boolean.class.getName());
                    assertEquals(((Boolean)o1).booleanValue(), array1.get(i, j, k));

                    longindex++;
                }
            }
        }
        exceptionCatched = false;
        try
        {
            // -28 is one before the first valid negative index. After the loop, longindex is 27,
            // one past the last valid positive index.
            array1.getScalarAt(-iSize - 1);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
        exceptionCatched = false;
        try
        {
            array1.getScalarAt(longindex);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    public void testGetArray()
    {
        boolean[][][] arrayR_val = array1.getArray();
        // The array given to the constructor is returned as is, not copied.
        assertSame(arrayR_val, array1_val_s);
    }

    public void testGetCopy()
    {
        // getCopy is the ArrayData-typed copy. It must be a distinct Bool3d with array1's size and
        // values.
        ArrayData arrayA = array1.getCopy();
        Bool3d arrayR = (Bool3d)arrayA;
        assertNotSame(array1, arrayR);
        assertEquals(array1.getSize(), arrayR.getSize());
        for (int i = 0; i < dim1i; i++)
        {
            for (int j = 0; j < dim1j; j++)
            {
                for (int k = 0; k < dim1k; k++)
                {
                    assertEquals(arrayR.get(i, j, k), array1_val[i][j][k]);
                }
            }
        }
    }

    public void testGetDimensions()
    {
        // getDimensions returns one extent per dimension, in i, j, k order.
        int[] dimensions = array1.getDimensions();
        assertEquals(dimensions.length, RANK);
        assertEquals(dimensions[0], 3);
        assertEquals(dimensions[1], 3);
        assertEquals(dimensions[2], 3);

        // The empty array still reports rank 3, with every extent 0.
        dimensions = array0.getDimensions();
        assertEquals(dimensions.length, RANK);
        assertEquals(dimensions[0], 0);
        assertEquals(dimensions[1], 0);
        assertEquals(dimensions[2], 0);
    }

    public void testHashCode()
    {
        int h1 = array1.hashCode();
        int h2 = array2.hashCode();
        // Arrays with equal contents must hash equally, whether they were built by the constructor
        // or by copy.
        Bool3d arrayR = new Bool3d(array1);
        int hR = arrayR.hashCode();
        assertEquals(h1, hR);
        assertEquals(h1, array1.copy().hashCode());
        // array1 and array2 differ at (1, 0, 1), and their hash codes are expected to differ as
        // well.
        assertTrue(h2 != hR);
    }

    public void testInternal()
    {
        // This checks only that internal() returns a non-null value. Its contents are not
        // examined.
        assertNotNull(array1.internal());
    }

    public void testMApply1()
    {
        assertTrue(true);
    }

    public void testMApply2()
    {
        assertTrue(true);
    }

    public void testModulo1()
    {
        // xor with true flips every element of array1 in place.
        Bool3d arrayR = array1.xor(array2_val[1][0][0]);
        // After the flip, array1 is false everywhere except (1, 0, 1), which becomes true.
        assertSame(arrayR, array1);
        for (int i = 0; i < dim1i; i++)
        {
            for (int j = 0; j < dim1j; j++)
            {
                for (int k = 0; k < dim1k; k++)
                {

                    assertEquals(arrayR.get(i, j, k), array1_val[i][j][k] ^ (array2_val[1][0][0]));
                }
            }
        }
    }

    public void testModulo2()
    {
        // array2 is all true, so this xor negates array1 in place and gives the same result as
        // testModulo1.
        Bool3d arrayR = array1.xor(array2);
        assertSame(arrayR, array1);
        for (int i = 0; i < dim1i; i++)
        {
            for (int j = 0; j < dim1j; j++)
            {
                for (int k = 0; k < dim1k; k++)
                {

                    assertEquals(arrayR.get(i, j, k), array1_val[i][j][k] ^ array2_val[i][j][k]);
                }
            }
        }
        exceptionCatched = false;
        try
        {
            // The mismatch case uses array2 as the receiver. Its 3x3x3 shape still differs from
            // array3's.
            arrayR = array2.xor(array3);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    public void testMultiply1()
    {
        // and with true (array1_val[1][0][0]) leaves array1 unchanged.
        Bool3d arrayR = array1.and(array1_val[1][0][0]);
        assertSame(arrayR, array1);
        for (int i = 0; i < dim1i; i++)
        {
            for (int j = 0; j < dim1j; j++)
            {
                for (int k = 0; k < dim1k; k++)
                {

                    assertEquals(arrayR.get(i, j, k), array1_val[i][j][k] & array1_val[1][0][0]);
                }
            }
        }
    }

    public void testMultiply2()
    {
        // array2 is all true, so the and leaves array1's values as they were.
        Bool3d arrayR = array1.and(array2);
        assertSame(arrayR, array1);
        for (int i = 0; i < dim1i; i++)
        {
            for (int j = 0; j < dim1j; j++)
            {
                for (int k = 0; k < dim1k; k++)
                {

                    assertEquals(arrayR.get(i, j, k), array1_val[i][j][k] & array2_val[i][j][k]);
                }
            }
        }
        exceptionCatched = false;
        try
        {
            arrayR = array1.and(array3);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    public void testNe1()
    {
        // ne with true gives the same values as xor with true, but only the size of the result is
        // checked against array1.
        Bool3d arrayR = array1.ne(array1_val[1][0][0]);
        assertEquals(arrayR.getSize(), array1.getSize());
        for (int i = 0; i < dim1i; i++)
        {
            for (int j = 0; j < dim1j; j++)
            {
                for (int k = 0; k < dim1k; k++)
                {
                    // Only (1, 0, 1) differs from true, so that is the only true result.
                    assertEquals(arrayR.get(i, j, k), array1_val[i][j][k] ^ (array1_val[1][0][0]));
                }
            }
        }
    }

    public void testNe2()
    {
        // array4 differs from array1 only in the 2x2x2 corner, so exactly those 8 results are
        // true.
        Bool3d arrayR = array1.ne(array4);
        assertEquals(arrayR.getSize(), array1.getSize());
        for (int i = 0; i < dim1i; i++)
        {
            for (int j = 0; j < dim1j; j++)
            {
                for (int k = 0; k < dim1k; k++)
                {
                    // The expected value is computed from array1 and array4 through get, so it
                    // uses the arrays as wrapped rather than the raw value arrays.
                    assertEquals("Ne2: " + i + " " + j + " " + k + " " + arrayR.get(i, j, k) + " " + array1_val[i][j][k] + " " + array1_val[i][j][k], arrayR.get(i, j, k), array1.get(i, j, k) ^ array4.get(i, j, k));
                }
            }
        }
        exceptionCatched = false;
        try
        {
            arrayR = array1.ne(array3);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    public void testNegate()
    {
        // not flips array1 in place and returns it. (1, 0, 1) becomes the only true element.
        Bool3d arrayR = array1.not();
        assertSame(arrayR, array1);
        for (int i = 0; i < dim1i; i++)
        {
            for (int j = 0; j < dim1j; j++)
            {
                for (int k = 0; k < dim1k; k++)
                {
                    assertEquals(arrayR.get(i, j, k), !array1_val[i][j][k]);
                }
            }
        }
    }

    public void testPerform()
    {
        // The expectation is a cyclic shift by one along the last dimension. The element from k
        // ends at (k + 1) % 3, so k = 2 wraps to 0. The same object is returned.
        Bool3d arrayR = (Bool3d) array1.perform(new ShiftTest1(1, 2));
        assertSame(arrayR, array1);
        assertEquals(arrayR.getSize(), array1.getSize());
        for (int i = 0; i < dim1i; i++)
        {
            for (int j = 0; j < dim1j; j++)
            {
                for (int k = 0; k < dim1k; k++)
                {
                    // Trace: the value that sat at k = 2 before the shift is checked at k = 0
                    // after it, and the one from k = 0 is checked at k = 1.
                    assertEquals(arrayR.get(i, j, (k + 1) % dim1k), array1_val[i][j][k]);
                }
            }
        }
    }

    public void testSet1()
    {
        // set copies array2's values into array1 and returns array1, so every element reads true
        // afterwards.
        Bool3d arrayR = array1.set(array2);
        assertSame(arrayR, array1);
        assertEquals(arrayR.getSize(), array2.getSize());
        for (int i = 0; i < dim1i; i++)
        {
            for (int j = 0; j < dim1j; j++)
            {
                for (int k = 0; k < dim1k; k++)
                {
                    assertEquals(arrayR.get(i, j, k), array2_val[i][j][k]);
                }
            }
        }
        exceptionCatched = false;
        try
        {
            // array3's shape differs, so set must throw.
            arrayR = array1.set(array3);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    public void testSet2()
    {
        // array2.get(0) is the 3x3 plane at i = 0.
        Bool2d array2d = array2.get(0);
        // set(0, plane) replaces only plane i = 0. The inner loop checks that planes 1 and 2 still
        // hold array1's original values.
        Bool3d arrayR = array1.set(0, array2d);
        assertSame(arrayR, array1);
        assertEquals(arrayR.getSize(), dim1i * dim1j * dim1k);

        for (int j = 0; j < dim1j; j++)
        {
            for (int k = 0; k < dim1k; k++)
            {
                assertEquals(arrayR.get(0, j, k), array2d.get(j, k));
                for (int i = 1; i < dim1i; i++)
                {
                    assertEquals(arrayR.get(i, j, k), array1_val[i][j][k]);
                }
            }
        }

        // Set in wrong dimension 1
        exceptionCatched = false;
        try
        {
            // Plane index -1 is below the valid range 0..2.
            arrayR = array1.set(-1, array2d);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);

        // Set in wrong dimension 2
        exceptionCatched = false;
        try
        {
            // 4 is past the last plane index, 2.
            arrayR = array1.set(4, array2d);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);

        // Set a different dimension array
        exceptionCatched = false;
        try
        {
            // array3.get(0) is 2x2 and cannot replace a 3x3 plane.
            array2d = array3.get(0);
            arrayR = array1.set(0, array2d);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    public void testSet3()
    {
        // set(i, j, k, value) writes one element in place and returns array1.
        Bool3d arrayR = array1.set(0, 0, 0, array2_val[0][0][0]);
        assertSame(arrayR, array1);
        assertEquals(arrayR.getSize(), dim1i * dim1j * dim1k);

        assertEquals(arrayR.get(0, 0, 0), array2_val[0][0][0]);

        // Set in wrong dimension 1
        exceptionCatched = false;
        try
        {
            arrayR = array1.set(-1, 0, 0, array2_val[0][0][0]);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);

        // Set in wrong dimension 2
        exceptionCatched = false;
        try
        {
            // k = 4 is past the last index, 2.
            arrayR = array1.set(0, 0, 4, array2_val[0][0][0]);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    public void testSet41()
    {
        Range range = new Range(1, 3);
        // This writes the value at k = 1 and k = 2 of row (1, 0).
        Bool3d arrayR = array1.set(1, 0, range, array2_val[0][0][0]);
        // Only the two written positions are checked. The rest of the array is not examined.
        assertEquals(arrayR.getSize(), dim1i * dim1j * dim1k);
        assertEquals(array1.get(1, 0, 1), array2_val[0][0][0]);
        assertEquals(array1.get(1, 0, 2), array2_val[0][0][0]);

        range = new Range(2, 8);
        exceptionCatched = false;
        try
        {
            // -1, 5 and Range(2, 8) are all out of range.
            arrayR = array1.set(-1, 5, range, array2_val[0][0][0]);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    public void testSet42()
    {
        Range range = new Range(1, 3);
        // The range over j at i = 1 and k = 0 writes (1, 1, 0) and (1, 2, 0).
        Bool3d arrayR = array1.set(1, range, 0, array2_val[0][0][0]);
        assertEquals(arrayR.getSize(), dim1i * dim1j * dim1k);
        assertEquals(array1.get(1, 1, 0), array2_val[0][0][0]);
        assertEquals(array1.get(1, 2, 0), array2_val[0][0][0]);

        range = new Range(2, 8);
        exceptionCatched = false;
        try
        {
            // -1, Range(2, 8) over j, and k = 5 are all out of bounds.
            arrayR = array1.set(-1, range, 5, array2_val[0][0][0]);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    public void testSet43()
    {
        Range range = new Range(1, 3);
        // The range over i writes (1, 1, 0) and (2, 1, 0).
        Bool3d arrayR = array1.set(range, 1, 0, array2_val[0][0][0]);
        assertEquals(arrayR.getSize(), dim1i * dim1j * dim1k);
        assertEquals(array1.get(1, 1, 0), array2_val[0][0][0]);
        assertEquals(array1.get(2, 1, 0), array2_val[0][0][0]);

        range = new Range(2, 8);
        exceptionCatched = false;
        try
        {
            arrayR = array1.set(range, -1, 5, array2_val[0][0][0]);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    public void testSet51()
    {
        Range range = new Range(1, 3);
        // The value is the Bool1d of array2 at (0, 0, 1..2), whose two elements match the range
        // length.
        Bool3d arrayR = array1.set(1, 0, range, array2.get(0, 0, range));
        assertEquals(arrayR.getSize(), dim1i * dim1j * dim1k);
        assertEquals(array1.get(1, 0, 1), array2_val[0][0][1]);
        assertEquals(array1.get(1, 0, 2), array2_val[0][0][2]);

        range = new Range(2, 8);
        exceptionCatched = false;
        try
        {
            // array2.get(0, 0, Range(2, 8)) is evaluated before set and can already throw, which
            // the catch also counts.
            arrayR = array1.set(-1, 5, range, array2.get(0, 0, range));
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    public void testSet52()
    {
        Range range = new Range(1, 3);
        // The Bool1d source runs along k of array2 but is written along j. Its elements are placed
        // in order, so (1, 1, 0) gets array2_val[0][0][1] and (1, 2, 0) gets array2_val[0][0][2].
        Bool3d arrayR = array1.set(1, range, 0, array2.get(0, 0, range));
        assertEquals(arrayR.getSize(), dim1i * dim1j * dim1k);
        assertEquals(array1.get(1, 1, 0), array2_val[0][0][1]);
        assertEquals(array1.get(1, 2, 0), array2_val[0][0][2]);

        range = new Range(2, 8);
        exceptionCatched = false;
        try
        {
            arrayR = array1.set(-1, range, 5, array2.get(0, 0, range));
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    public void testSet53()
    {
        Range range = new Range(1, 3);
        // The same two-element source is written along i, into (1, 1, 0) and (2, 1, 0).
        Bool3d arrayR = array1.set(range, 1, 0, array2.get(0, 0, range));
        assertEquals(arrayR.getSize(), dim1i * dim1j * dim1k);
        assertEquals(array1.get(1, 1, 0), array2_val[0][0][1]);
        assertEquals(array1.get(2, 1, 0), array2_val[0][0][2]);

        range = new Range(2, 8);
        exceptionCatched = false;
        try
        {
            arrayR = array1.set(range, -1, 5, array2.get(0, 0, range));
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    public void testSet61()
    {
        Range range1 = new Range(1, 3);
        Range range2 = new Range(0, 2);
        // This writes the 2x2 block i in 1..2, j in 0..1 at k = 0.
        Bool3d arrayR = array1.set(range1, range2, 0, array2_val[0][0][0]);
        assertEquals(arrayR.getSize(), dim1i * dim1j * dim1k);
        assertEquals(array1.get(1, 0, 0), array2_val[0][0][0]);
        assertEquals(array1.get(1, 1, 0), array2_val[0][0][0]);
        assertEquals(array1.get(2, 0, 0), array2_val[0][0][0]);
        assertEquals(array1.get(2, 1, 0), array2_val[0][0][0]);

        range1 = new Range(0, 8);
        range2 = new Range(1, 4);
        exceptionCatched = false;
        try
        {
            // Range(0, 8), Range(1, 4) and k = -1 all fall outside the 3x3x3 bounds.
            arrayR = array1.set(range1, range2, -1, array2_val[0][0][0]);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    public void testSet62()
    {
        Range range1 = new Range(1, 3);
        Range range2 = new Range(0, 2);
        // Fixing j = 0 writes the block i in 1..2, k in 0..1.
        Bool3d arrayR = array1.set(range1, 0, range2, array2_val[0][0][0]);
        assertEquals(arrayR.getSize(), dim1i * dim1j * dim1k);
        assertEquals(array1.get(1, 0, 0), array2_val[0][0][0]);
        assertEquals(array1.get(1, 0, 1), array2_val[0][0][0]);
        assertEquals(array1.get(2, 0, 0), array2_val[0][0][0]);
        assertEquals(array1.get(2, 0, 1), array2_val[0][0][0]);

        range1 = new Range(0, 8);
        range2 = new Range(1, 4);
        exceptionCatched = false;
        try
        {
            // The error call has the same argument order as testSet61's, with every index out of
            // range.
            arrayR = array1.set(range1, range2, -1, array2_val[0][0][0]);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    public void testSet63()
    {
        Range range1 = new Range(1, 3);
        Range range2 = new Range(0, 2);
        // Fixing i = 0 writes the block j in 1..2, k in 0..1.
        Bool3d arrayR = array1.set(0, range1, range2, array2_val[0][0][0]);
        assertEquals(arrayR.getSize(), dim1i * dim1j * dim1k);
        assertEquals(array1.get(0, 1, 0), array2_val[0][0][0]);
        assertEquals(array1.get(0, 1, 1), array2_val[0][0][0]);
        assertEquals(array1.get(0, 2, 0), array2_val[0][0][0]);
        assertEquals(array1.get(0, 2, 1), array2_val[0][0][0]);

        range1 = new Range(0, 8);
        range2 = new Range(1, 4);
        exceptionCatched = false;
        try
        {
            arrayR = array1.set(-1, range1, range2, array2_val[0][0][0]);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    public void testSet71()
    {
        Range range1 = new Range(1, 3);
        Range range2 = new Range(0, 2);
        // Plane element (a, b) is array2_val[0][1 + a][b] and lands at (1 + a, b, 0).
        Bool3d arrayR = array1.set(range1, range2, 0, array2.get(0, range1, range2));
        assertEquals(arrayR.getSize(), dim1i * dim1j * dim1k);
        assertEquals(array1.get(1, 0, 0), array2_val[0][1][0]);
        assertEquals(array1.get(1, 1, 0), array2_val[0][1][1]);
        assertEquals(array1.get(2, 0, 0), array2_val[0][2][0]);
        assertEquals(array1.get(2, 1, 0), array2_val[0][2][1]);

        range1 = new Range(0, 8);
        range2 = new Range(1, 4);
        exceptionCatched = false;
        try
        {
            arrayR = array1.set(range1, range2, -1, array2.get(0, range1, range2));
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    public void testSet72()
    {
        Range range1 = new Range(1, 3);
        Range range2 = new Range(0, 2);
        // The plane taken from array2 at i = 0, j 1..2, k 0..1 lands with its first index on i and
        // its second on k, at (1 + a, 0, b).
        Bool3d arrayR = array1.set(range1, 0, range2, array2.get(0, range1, range2));
        assertEquals(arrayR.getSize(), dim1i * dim1j * dim1k);
        assertEquals(array1.get(1, 0, 0), array2_val[0][1][0]);
        assertEquals(array1.get(1, 0, 1), array2_val[0][1][1]);
        assertEquals(array1.get(2, 0, 0), array2_val[0][2][0]);
        assertEquals(array1.get(2, 0, 1), array2_val[0][2][1]);

        range1 = new Range(0, 8);
        range2 = new Range(1, 4);
        exceptionCatched = false;
        try
        {
            // Both ranges and j = -1 are out of bounds. array2.get with these ranges is evaluated
            // first and may already throw, which the catch also counts.
            arrayR = array1.set(range1, -1, range2, array2.get(0, range1, range2));
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    public void testSet73()
    {
        Range range1 = new Range(1, 3);
        Range range2 = new Range(0, 2);
        // Here the plane lands at (0, 1 + a, b).
        Bool3d arrayR = array1.set(0, range1, range2, array2.get(0, range1, range2));
        assertEquals(arrayR.getSize(), dim1i * dim1j * dim1k);
        assertEquals(array1.get(0, 1, 0), array2_val[0][1][0]);
        assertEquals(array1.get(0, 1, 1), array2_val[0][1][1]);
        assertEquals(array1.get(0, 2, 0), array2_val[0][2][0]);
        assertEquals(array1.get(0, 2, 1), array2_val[0][2][1]);

        range1 = new Range(0, 8);
        range2 = new Range(1, 4);
        exceptionCatched = false;
        try
        {
            arrayR = array1.set(-1, range1, range2, array2.get(0, range1, range2));
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    public void testSet8()
    {
        Range range0 = new Range(0, 1);
        Range range1 = new Range(1, 3);
        Range range2 = new Range(0, 2);
        // Range(0, 1) selects a single plane, so the target block is 1x2x2.
        Bool3d arrayR = array1.set(range0, range1, range2, array2_val[0][0][0]);
        assertEquals(arrayR.getSize(), dim1i * dim1j * dim1k);
        assertEquals(array1.get(0, 1, 0), array2_val[0][0][0]);
        assertEquals(array1.get(0, 1, 1), array2_val[0][0][0]);
        assertEquals(array1.get(0, 2, 0), array2_val[0][0][0]);
        assertEquals(array1.get(0, 2, 1), array2_val[0][0][0]);

        range0 = new Range(0, 3);
        range1 = new Range(0, 8);
        range2 = new Range(1, 4);
        exceptionCatched = false;
        try
        {
            // Range(0, 3) is valid, but Range(0, 8) and Range(1, 4) are not.
            arrayR = array1.set(range0, range1, range2, array2_val[0][0][0]);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    public void testSet9()
    {
        Range range0 = new Range(0, 1);
        Range range1 = new Range(1, 3);
        Range range2 = new Range(0, 2);
        // The source block comes from array2 through the same three ranges, so source and target
        // are both 1x2x2.
        Bool3d arrayR = array1.set(range0, range1, range2, array2.get(range0, range1, range2));
        assertEquals(arrayR.getSize(), dim1i * dim1j * dim1k);
        assertEquals(array1.get(0, 1, 0), array2_val[0][1][0]);
        assertEquals(array1.get(0, 1, 1), array2_val[0][1][1]);
        assertEquals(array1.get(0, 2, 0), array2_val[0][2][0]);
        assertEquals(array1.get(0, 2, 1), array2_val[0][2][1]);

        range0 = new Range(0, 3);
        range1 = new Range(0, 8);
        range2 = new Range(1, 4);
        exceptionCatched = false;
        try
        {
            arrayR = array1.set(range0, range1, range2, array2.get(range0, range1, range2));
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    public void testSet10()
    {
        Range range0 = new Range(0, 2);
        // array2d is a Bool2d built from plane 0 of array2.
        Bool2d array2d = new Bool2d(array2.get(0));

        // The same 3x3 plane is written into planes 0 and 1, and plane 2 keeps array1's values.
        Bool3d arrayR = array1.set(range0, array2d);
        assertEquals(arrayR.getSize(), dim1i * dim1j * dim1k);

        for (int i = 0; i < 2; i++)
        {
            for (int j = 0; j < dim1j; j++)
            {
                for (int k = 0; k < dim1k; k++)
                {
                    // The loop checks only planes 0 and 1, each of which must now equal array2d.
                    assertEquals(array1.get(i, j, k), array2d.get(j, k));
                }
            }
        }

        // Range(0, 4) runs past the 3 planes.
        range0 = new Range(0, 4);
        exceptionCatched = false;
        try
        {
            arrayR = array1.set(range0, array2d);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);

        range0 = new Range(0, 1);
        exceptionCatched = false;
        try
        {
            // A 2x2 plane cannot fill a 3x3 plane.
            arrayR = array1.set(range0, array3.get(0));
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);

        exceptionCatched = false;
        try
        {
            // A null range is expected to be rejected.
            arrayR = array1.set(null, array2d);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);

        range0 = new Range(0, 1);
        exceptionCatched = false;
        try
        {
            // A null value is expected to be rejected.
            arrayR = array1.set(range0, null);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    public void testSetArrayAt1()
    {
        // obj is 2x2x1, the same shape as the block the iterator below selects.
        Bool3d obj = array2.get(new Range(0, 2), new Range(0, 2),
                new Range(0, 1));
        // arrayCopy is a Bool3d made from array1 before any write. It is used to start the second
        // case afresh.
        Bool3d arrayCopy = new Bool3d(array1);

        IndexIterator[] iterators = new IndexIterator[3];
        iterators[0] = new Range(1, 3);
        int[] is = new int[2];
        is[1] = 2;
        iterators[1] = new Selection(is);
        iterators[2] = new Range(0, 1);
        IndexIterator it = new Slice3dIndexIterator(iterators,
                array1.getDimensions());

        // setArrayAt must return an object whose class is exactly Bool3d.
        assertEquals(Bool3d.class, array1.setArrayAt(it, obj).
                getClass());
        // obj(a, b, 0) lands at (1 + a, sel[b], 0). For example, obj(0, 1, 0), which is
        // array2_val[0][1][0], goes to (1, 2, 0).
        assertEquals(array1.toString(), array2_val[0][0][0], array1.get(1, 0, 0));
        assertEquals(array1.toString(), array2_val[0][1][0], array1.get(1, 2, 0));
        assertEquals(array1.toString(), array2_val[1][0][0], array1.get(2, 0, 0));
        assertEquals(array1.toString(), array2_val[1][1][0], array1.get(2, 2, 0));

        // The previous setArrayAt wrote into array1, so it is restored from the copy before the
        // next case.
        array1 = new Bool3d(arrayCopy);
        IndexIterator[] iterators1 = new IndexIterator[3];
        iterators1[0] = new ScalarIndexIterator(1);
        int[] is1 = new int[2];
        is1[1] = 2;
        iterators1[1] = new Selection(is1);
        iterators1[2] = new Range(0, 1);
        it = new Slice2dIndexIterator(iterators1,
                array1.getDimensions());

        // This iterator visits only two positions, (1,0,0) and (1,2,0). The expected values are
        // obj's first two elements in row-major order, obj(0,0,0) and obj(0,1,0).
        assertEquals(Bool3d.class, array1.setArrayAt(it, obj).
                getClass());
        assertEquals("A1"+array1.toString()+"\n"+obj, array2_val[0][0][0], array1.get(1, 0, 0));
        assertEquals("A2"+array1.toString()+"\n"+obj, array2_val[0][1][0], array1.get(1, 2, 0));

        // The invalid cases match testGetArrayAt's: a range past i, a selection holding 3 on i,
        // Range(0, 4) on k, and a null iterator.
        exceptionCatched = false;
        try
        {
            IndexIterator[] iterators2 = new IndexIterator[3];
            iterators2[0] = new Range(1, dim1i + 1);
            int[] is2 = new int[2];
            is2[1] = 2;
            iterators2[1] = new Selection(is2);
            iterators2[2] = new Range(0, 1);
            it = new Slice3dIndexIterator(iterators2, array1
                    .getDimensions());
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue("A1", exceptionCatched);
        exceptionCatched = false;
        try
        {
            IndexIterator[] iterators2 = new IndexIterator[3];
            int[] is2 = new int[2];
            is2[1] = dim1i;
            iterators2[0] = new Selection(is2);
            int[] is3 = new int[2];
            is3[1] = 2;
            iterators2[1] = new Selection(is3);
            iterators2[2] = new Range(0, 1);
            it = new Slice3dIndexIterator(iterators2, array1.getDimensions());

        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue("A2", exceptionCatched);

        exceptionCatched = false;
        try
        {
            IndexIterator[] iterators2 = new IndexIterator[3];
            iterators2[0] = new Range(1, 2);
            int[] is2 = new int[2];
            is2[1] = 2;
            iterators2[1] = new Selection(is2);
            iterators2[2] = new Range(0, dim1j + 1);
            it = new Slice3dIndexIterator(iterators2, array1.getDimensions());
            // Here the write itself is inside the try, so an exception from setArrayAt also
            // counts.
            array1.setArrayAt(it, obj);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue("A3", exceptionCatched);

        exceptionCatched = false;
        try
        {
            // A null iterator must be rejected even when the value is valid.
            array1.setArrayAt(null, obj);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue("A4", exceptionCatched);

        exceptionCatched = false;
        IndexIterator[] iterators2 = new IndexIterator[3];
        int[] is2 = new int[2];
        is2[1] = 2;
        iterators2[0] = new Selection(is2);
        int[] is3 = new int[2];
        is3[1] = 2;
        iterators2[1] = new Selection(is3);
        iterators2[2] = new Range(0, 1);
        // This iterator is valid (i and j in {0, 2}, k = 0), so only the null value can cause the
        // expected exception.
        it = new Slice3dIndexIterator(iterators2, array1
                .getDimensions());

        try
        {
            array1.setArrayAt(it, null);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue("A5", exceptionCatched);
    }

    public void testSetArrayAt2()
    {
        // A scalar Boolean is written into every position the iterator selects.
        Boolean obj = new Boolean(array2_val[0][0][0]);
        Bool3d arrayCopy = new Bool3d(array1);

        IndexIterator[] iterators = new IndexIterator[3];
        iterators[0] = new Range(1, 3);
        int[] is = new int[2];
        is[1] = 2;
        iterators[1] = new Selection(is);
        iterators[2] = new Range(0, 1);
        IndexIterator it = new Slice3dIndexIterator(iterators,
                array1.getDimensions());

        // Each of the four selected positions takes the same scalar value.
        assertEquals(Bool3d.class, array1.setArrayAt(it, obj).
                getClass());
        assertEquals(array1.toString(), array2_val[0][0][0], array1.get(1, 0, 0));
        assertEquals(array1.toString(), array2_val[0][0][0], array1.get(1, 2, 0));
        assertEquals(array1.toString(), array2_val[0][0][0], array1.get(2, 0, 0));
        assertEquals(array1.toString(), array2_val[0][0][0], array1.get(2, 2, 0));

        array1 = new Bool3d(arrayCopy);
        IndexIterator[] iterators1 = new IndexIterator[3];
        iterators1[0] = new ScalarIndexIterator(1);
        int[] is1 = new int[2];
        is1[1] = 2;
        iterators1[1] = new Selection(is1);
        iterators1[2] = new Range(0, 1);
        it = new Slice2dIndexIterator(iterators1,
                array1.getDimensions());

        assertEquals(Bool3d.class, array1.setArrayAt(it, obj).
                getClass());
        assertEquals(array1.toString(), array2_val[0][0][0], array1.get(1, 0, 0));
        assertEquals(array1.toString(), array2_val[0][0][0], array1.get(1, 2, 0));

        exceptionCatched = false;
        try
        {
            IndexIterator[] iterators2 = new IndexIterator[3];
            iterators2[0] = new Range(1,dim1i + 1);
            int[] is2 = new int[2];
            is2[1] = 2;
            iterators2[1] = new Selection(is2);
            iterators2[2] = new Range(0, 1);
            it = new Slice3dIndexIterator(iterators2, array1
                    .getDimensions());
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue("A1", exceptionCatched);
        exceptionCatched = false;
        try
        {
            IndexIterator[] iterators2 = new IndexIterator[3];
            int[] is2 = new int[2];
            is2[1] = dim1i;
            iterators2[0] = new Selection(is2);
            int[] is3 = new int[2];
            is3[1] = 2;
            iterators2[1] = new Selection(is3);
            iterators2[2] = new Range(0, 1);
            it = new Slice3dIndexIterator(iterators2, array1.getDimensions());
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue("A2", exceptionCatched);

        exceptionCatched = false;
        try
        {
            IndexIterator[] iterators2 = new IndexIterator[3];
            iterators2[0] = new Range(1, 2);
            int[] is2 = new int[2];
            is2[1] = 2;
            iterators2[1] = new Selection(is2);
            iterators2[2] = new Range(0, dim1j + 1);
            it = new Slice3dIndexIterator(iterators2, array1.getDimensions());
            array1.setArrayAt(it, obj);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue("A3", exceptionCatched);

        exceptionCatched = false;
        try
        {
            array1.setArrayAt(null, obj);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue("A4", exceptionCatched);

        exceptionCatched = false;
        // This iterator selects i in {0, 2}, j = 0 and k = 0, all valid, so only the null value
        // can cause the expected exception.
        IndexIterator[] iterators2 = new IndexIterator[3];
        int[] is2 = new int[2];
        is2[1] = 2;
        iterators2[0] = new Selection(is2);
        iterators2[1] = new Range(0, 1);
        iterators2[2] = new Range(0, 1);
        it = new Slice3dIndexIterator(iterators2, array1
                .getDimensions());
        try
        {
            array1.setArrayAt(it, null);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue("A5", exceptionCatched);

        exceptionCatched = false;
        // This is the same valid iterator shape as testSetArrayAt1's last case, so only the Range
        // value can make the call throw.
        IndexIterator[] iterators3 = new IndexIterator[3];
        int[] is3 = new int[2];
        is3[1] = 2;
        iterators3[0] = new Selection(is3);
        int[] is4 = new int[2];
        is4[1] = 2;
        iterators3[1] = new Selection(is4);
        iterators3[2] = new Range(0, 1);
        it = new Slice3dIndexIterator(iterators3, array1
                .getDimensions());
        try
        {
            // A Range is not accepted as the value to store.
            array1.setArrayAt(it, new Range(1, 2));
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue("A5", exceptionCatched);
    }

    public void testSetAt1()
    {
        Bool3d arrayCopy = new Bool3d(array1);
        IndexIterator[] iterators = new IndexIterator[3];
        iterators[0] = new Range(1, 3);
        int[] is = new int[2];
        is[1] = 2;
        iterators[1] = new Selection(is);
        iterators[2] = new Range(0, 1);
        IndexIterator it = new Slice3dIndexIterator(iterators,
                array1.getDimensions());

        // setAt with a primitive boolean fills each selected position, like setArrayAt with a
        // Boolean.
        assertEquals(Bool3d.class, array1.setAt(it, (array2_val[0][0][0])).getClass());
        assertEquals(array1.toString(), array2_val[0][0][0], array1.get(1, 0, 0));
        assertEquals(array1.toString(), array2_val[0][0][0], array1.get(1, 2, 0));
        assertEquals(array1.toString(), array2_val[0][0][0], array1.get(2, 0, 0));
        assertEquals(array1.toString(), array2_val[0][0][0], array1.get(2, 2, 0));
        array1 = new Bool3d(arrayCopy);
        IndexIterator[] iterators1 = new IndexIterator[3];
        iterators1[0] = new ScalarIndexIterator(1);
        int[] is1 = new int[2];
        is1[1] = 2;
        iterators1[1] = new Selection(is1);
        iterators1[2] = new Range(0, 1);
        it = new Slice2dIndexIterator(iterators1, array1.getDimensions());


        assertEquals(Bool3d.class, array1.setAt(it, array2_val[0][0][0]).getClass());
        assertEquals(array1.toString(), array2_val[0][0][0], array1.get(1, 0, 0));
        assertEquals(array1.toString(), array2_val[0][0][0], array1.get(1, 2, 0));

        exceptionCatched = false;
        try
        {
            IndexIterator[] iterators2 = new IndexIterator[3];
            iterators2[0] = new Range(1, dim1i + 1);
            int[] is2 = new int[2];
            is2[1] = 2;
            iterators2[1] = new Selection(is2);
            iterators2[2] = new Range(0, 1);
            it = new Slice3dIndexIterator(iterators2, array1.getDimensions());
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue("A1", exceptionCatched);
        exceptionCatched = false;
        try
        {
            IndexIterator[] iterators2 = new IndexIterator[3];
            int[] is2 = new int[2];
            is2[1] = dim1i;
            iterators2[0] = new Selection(is2);
            int[] is3 = new int[2];
            is3[1] = 2;
            iterators2[1] = new Selection(is3);
            iterators2[2] = new Range(0, 1);
            it = new Slice3dIndexIterator(iterators2, array1.getDimensions());
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue("A2", exceptionCatched);

        exceptionCatched = false;
        try
        {
            IndexIterator[] iterators2 = new IndexIterator[3];
            iterators2[0] = new Range(1, 2);
            int[] is2 = new int[2];
            is2[1] = 2;
            iterators2[1] = new Selection(is2);
            iterators2[2] = new Range(0, dim1j + 1);
            it = new Slice3dIndexIterator(iterators2, array1.getDimensions());
            // The setAt call is inside this try, so a failure either in building the iterator or
            // in the write counts.
            array1.setAt(it, array2_val[0][0][0]);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue("A3", exceptionCatched);

        exceptionCatched = false;
        try
        {
            array1.setAt(null, array2_val[0][0][0]);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue("A4", exceptionCatched);
    }

    public void testSetAt2()
    {
        // The value is boxed so that the call reaches setAt's Boolean overload.
        Boolean obj = new Boolean(array2_val[0][0][0]);
        Bool3d arrayCopy = new Bool3d(array1);
        IndexIterator[] iterators = new IndexIterator[3];
        iterators[0] = new Range(1, 3);
        int[] is = new int[2];
        is[1] = 2;
        iterators[1] = new Selection(is);
        iterators[2] = new Range(0, 1);
        IndexIterator it = new Slice3dIndexIterator(iterators,
                array1.getDimensions());

        assertEquals(Bool3d.class, array1.setAt(it, obj).getClass());
        assertEquals(array1.toString(), array2_val[0][0][0], array1.get(1, 0, 0));
        assertEquals(array1.toString(), array2_val[0][0][0], array1.get(1, 2, 0));
        assertEquals(array1.toString(), array2_val[0][0][0], array1.get(2, 0, 0));
        assertEquals(array1.toString(), array2_val[0][0][0], array1.get(2, 2, 0));

        array1 = new Bool3d(arrayCopy);
        IndexIterator[] iterators1 = new IndexIterator[3];
        iterators1[0] = new ScalarIndexIterator(1);
        int[] is1 = new int[2];
        is1[1] = 2;
        iterators1[1] = new Selection(is1);
        iterators1[2] = new Range(0, 1);
        it = new Slice2dIndexIterator(iterators1, array1.getDimensions());
        assertEquals(Bool3d.class, array1.setAt(it, obj).getClass());

        assertEquals(array1.toString(), array2_val[0][0][0], array1.get(1, 0, 0));
        assertEquals(array1.toString(), array2_val[0][0][0], array1.get(1, 2, 0));

        exceptionCatched = false;
        try
        {
            IndexIterator[] iterators2 = new IndexIterator[3];
            int[] is2 = new int[2];
            is2[1] = 2;
            iterators2[0] = new Selection(is2);
            // Range(1, 4) now sits on j, with a selection on i.
            iterators2[1] = new Range(1, dim1i + 1);
            iterators2[2] = new Range(0, 1);
            it = new Slice3dIndexIterator(iterators2, array1.getDimensions());
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue("A1", exceptionCatched);
        exceptionCatched = false;
        try
        {
            IndexIterator[] iterators2 = new IndexIterator[3];
            int[] is2 = new int[2];
            is2[1] = dim1i;
            iterators2[0] = new Selection(is2);
            int[] is3 = new int[2];
            is3[1] = 2;
            iterators2[1] = new Selection(is3);
            iterators2[2] = new Range(0, 1);
            it = new Slice3dIndexIterator(iterators2, array1.getDimensions());
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue("A2", exceptionCatched);

        exceptionCatched = false;
        try
        {
            IndexIterator[] iterators2 = new IndexIterator[3];
            iterators2[0] = new Range(1, 2);
            int[] is2 = new int[2];
            is2[1] = 2;
            iterators2[1] = new Selection(is2);
            iterators2[2] = new Range(0, dim1j + 1);
            it = new Slice3dIndexIterator(iterators2, array1.getDimensions());
            array1.setAt(it, obj);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue("A3", exceptionCatched);

        exceptionCatched = false;
        try
        {
            array1.setAt(null, obj);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue("A4", exceptionCatched);

        exceptionCatched = false;
        IndexIterator[] iterators2 = new IndexIterator[3];
        int[] is2 = new int[2];
        is2[1] = 2;
        iterators2[0] = new Selection(is2);
        int[] is3 = new int[2];
        is3[1] = 2;
        iterators2[1] = new Selection(is3);
        iterators2[2] = new Range(0, 1);
        it = new Slice3dIndexIterator(iterators2, array1.getDimensions());
        try
        {
            // The cast selects the Boolean overload, so it is the null Boolean that must be
            // rejected.
            array1.setAt(it, (Boolean)null);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue("A5", exceptionCatched);
    }

    public void testSetAt3()
    {
        // obj is the 2x2x1 block of array2 at i 0..1, j 0..1, k = 0.
        Bool3d obj = array2.get(new Range(0, 2), new Range(0, 2),
                new Range(0, 1));
        Bool3d arrayCopy = new Bool3d(array1);

        IndexIterator[] iterators = new IndexIterator[3];
        iterators[0] = new Range(1, 3);
        int[] is = new int[2];
        is[1] = 2;
        iterators[1] = new Selection(is);
        iterators[2] = new Range(0, 1);
        IndexIterator it = new Slice3dIndexIterator(iterators,
                array1.getDimensions());

        assertEquals(Bool3d.class, array1.setAt(it, obj).
                getClass());
        assertEquals(array1.toString(), array2_val[0][0][0], array1.get(1, 0, 0));
        // obj(0, 1, 0), which is array2_val[0][1][0], lands at (1, 2, 0), the second selected j.
        assertEquals(array1.toString(), array2_val[0][1][0], array1.get(1, 2, 0));
        assertEquals(array1.toString(), array2_val[1][0][0], array1.get(2, 0, 0));
        assertEquals(array1.toString(), array2_val[1][1][0], array1.get(2, 2, 0));

        array1 = new Bool3d(arrayCopy);
        IndexIterator[] iterators1 = new IndexIterator[3];
        iterators1[0] = new ScalarIndexIterator(1);
        int[] is1 = new int[2];
        is1[1] = 2;
        iterators1[1] = new Selection(is1);
        iterators1[2] = new Range(0, 1);
        it = new Slice2dIndexIterator(iterators1,
                array1.getDimensions());

        assertEquals(Bool3d.class, array1.setAt(it, obj).
                getClass());
        assertEquals(array1.toString(), array2_val[0][0][0], array1.get(1, 0, 0));
        // With i fixed at 1, the two positions take obj's first two elements in row-major order.
        assertEquals(array1.toString(), array2_val[0][1][0], array1.get(1, 2, 0));

        exceptionCatched = false;
        try
        {
            IndexIterator[] iterators2 = new IndexIterator[3];
            iterators2[0] = new Range(1,dim1i + 1);
            int[] is2 = new int[2];
            is2[1] = 2;
            iterators2[1] = new Selection(is2);
            iterators2[2] = new Range(0, 1);
            it = new Slice3dIndexIterator(iterators2, array1
                    .getDimensions());
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue("A1", exceptionCatched);
        exceptionCatched = false;
        try
        {
            IndexIterator[] iterators2 = new IndexIterator[3];
            int[] is2 = new int[2];
            is2[1] = dim1i;
            iterators2[0] = new Selection(is2);
            int[] is3 = new int[2];
            is3[1] = 2;
            iterators2[1] = new Selection(is3);
            iterators2[2] = new Range(0, 1);
            it = new Slice3dIndexIterator(iterators2, array1
                    .getDimensions());

        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue("A2", exceptionCatched);

        exceptionCatched = false;
        try
        {
            IndexIterator[] iterators2 = new IndexIterator[3];
            iterators2[0] = new Range(1, 2);
            int[] is2 = new int[2];
            is2[1] = 2;
            iterators2[1] = new Selection(is2);
            // Range(0, 3) is valid on dimension 2. The iterator then selects 1x2x3 = 6 positions
            // against obj's 4 elements, and that mismatch is expected to throw.
            iterators2[2] = new Range(0, dim1j);
            it = new Slice3dIndexIterator(iterators2, array1
                    .getDimensions());
            array1.setAt(it, obj);

        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue("A3", exceptionCatched);

        exceptionCatched = false;
        try
        {
            array1.setAt(null, obj);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue("A4", exceptionCatched);

        exceptionCatched = false;
        IndexIterator[] iterators2 = new IndexIterator[3];
        int[] is2 = new int[2];
        is2[1] = 2;
        iterators2[0] = new Selection(is2);
        int[] is3 = new int[2];
        is3[1] = 2;
        iterators2[1] = new Selection(is3);
        iterators2[2] = new Range(0, 1);
        it = new Slice3dIndexIterator(iterators2, array1
                .getDimensions());

        try
        {
            // The cast selects the BooleanArray overload for the null value.
            array1.setAt(it, (BooleanArray)null);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue("A5", exceptionCatched);
    }

    public void testSetAt4()
    {
        // Each element is set by its positive and by its negative long index
        int iSize = dim1i * dim1j * dim1k;
        int longindex = 0;

        for (int i = 0; i < dim1i; i++)
        {
            for (int j = 0; j < dim1i; j++)
            {
                for (int k = 0; k < dim1k; k++)
                {
                    // Every element is written once by its positive index and once by its negative
                    // index (index - 27). Both writes must land on the same element.
                    array1.setAt(longindex, array2.get(i, j, k));
                    assertEquals(array2.get(i, j, k), array1.get(i, j, k));
                    array1.setAt(longindex - iSize, array2.get(i, j, k));
                    assertEquals(array2.get(i, j, k), array1.get(i, j, k));

                    longindex++;
                }
            }
        }
        exceptionCatched = false;
        try
        {
            // -28, and 27 (longindex after the loop), lie one step outside each end of the valid
            // range.
            array1.setAt(-iSize - 1, array2.get(0, 0, 0));
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
        exceptionCatched = false;
        try
        {
            array1.setAt(longindex, array2.get(0, 0, 0));
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    public void testSetAt5()
    {
        // Each element is set by its positive and by its negative long index
        int iSize = dim1i * dim1j * dim1k;
        int longindex = 0;
        Boolean o1 = null;

        for (int i = 0; i < dim1i; i++)
        {
            for (int j = 0; j < dim1i; j++)
            {
                for (int k = 0; k < dim1k; k++)
                {
                    // Boxed on each pass so that the Boolean overload of setAt is exercised.
                    o1 = new Boolean(array2.get(i, j, k));
                    array1.setAt(longindex, o1);
                    assertEquals(array2.get(i, j, k), array1.get(i, j, k));
                    array1.setAt(longindex - iSize, o1);
                    assertEquals(array2.get(i, j, k), array1.get(i, j, k));

                    longindex++;
                }
            }
        }
        exceptionCatched = false;
        try
        {
            array1.setAt(-iSize - 1, o1);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
        exceptionCatched = false;
        try
        {
            array1.setAt(longindex, o1);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
        exceptionCatched = false;
        try
        {
            // A null value at index 27 must be rejected.
            array1.setAt(longindex, null);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    public void testSetScalarAt()
    {
        // Each element is set by its positive and by its negative long index
        int iSize = dim1i * dim1j * dim1k;
        int longindex = 0;
        Boolean o1 = null;

        for (int i = 0; i < dim1i; i++)
        {
            for (int j = 0; j < dim1i; j++)
            {
                for (int k = 0; k < dim1k; k++)
                {
                    o1 = new Boolean(array2.get(i, j, k));
                    // setScalarAt takes an Object, and a Boolean is accepted as the value.
                    array1.setScalarAt(longindex, o1);
                    assertEquals(array2.get(i, j, k), array1.get(i, j, k));
                    array1.setScalarAt(longindex - iSize, o1);
                    assertEquals(array2.get(i, j, k), array1.get(i, j, k));

                    longindex++;
                }
            }
        }
        exceptionCatched = false;
        try
        {
            array1.setScalarAt(-iSize - 1, o1);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
        exceptionCatched = false;
        try
        {
            array1.setScalarAt(longindex, o1);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
        exceptionCatched = false;
        try
        {
            // A Range is not a valid scalar value.
            array1.setScalarAt(longindex, new Range(1, 3));
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
        exceptionCatched = false;
        try
        {
            array1.setScalarAt(longindex, null);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    public void testTo()
    {
        ArrayData arrayD = new Bool3d(array1);
        // The combined flag starts true and is AND-ed with each conversion's flag. It stays true
        // only if all six to() conversions throw. The asserts inside each try run only when a
        // conversion returns. A failed assert raises AssertionFailedError, which extends Error and
        // not Exception, so the catch blocks do not swallow it.
        boolean exceptionsCatched = true;
        exceptionCatched = false;
        try
        {
            Byte3d arrayRby = arrayD.to().byte3d();
            for (int i = 0; i < dim1i; i++)
            {
                for (int j = 0; j < dim1j; j++)
                {
                    for (int k = 0; k < dim1k; k++)
                    {
                        assertEquals(arrayByte_val[i][j][k], arrayRby.get(i, j, k));
                    }
                }
            }
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        exceptionsCatched &= exceptionCatched;

        exceptionCatched = false;
        try
        {
            Short3d arrayRs = arrayD.to().short3d();
            for (int i = 0; i < dim1i; i++)
            {
                for (int j = 0; j < dim1j; j++)
                {
                    for (int k = 0; k < dim1k; k++)
                    {
                        assertEquals(arrayShort_val[i][j][k], arrayRs.get(i, j, k));
                    }
                }
            }
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        exceptionsCatched &= exceptionCatched;

        exceptionCatched = false;
        try
        {
            Int3d arrayRi = arrayD.to().int3d();
            for (int i = 0; i < dim1i; i++)
            {
                for (int j = 0; j < dim1j; j++)
                {
                    for (int k = 0; k < dim1k; k++)
                    {
                        assertEquals(arrayInt_val[i][j][k], arrayRi.get(i, j, k));
                    }
                }
            }
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        exceptionsCatched &= exceptionCatched;

        exceptionCatched = false;
        try
        {
            Long3d arrayRl = arrayD.to().long3d();
            for (int i = 0; i < dim1i; i++)
            {
                for (int j = 0; j < dim1j; j++)
                {
                    for (int k = 0; k < dim1k; k++)
                    {
                        assertEquals(arrayLong_val[i][j][k], arrayRl.get(i, j, k));
                    }
                }
            }
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        exceptionsCatched &= exceptionCatched;

        exceptionCatched = false;
        try
        {
            Float3d arrayRf = arrayD.to().float3d();
            for (int i = 0; i < dim1i; i++)
            {
                for (int j = 0; j < dim1j; j++)
                {
                    for (int k = 0; k < dim1k; k++)
                    {
                        // The float and double comparisons use a delta of 0.0, so the values would
                        // have to match exactly.
                        assertEquals(arrayFloat_val[i][j][k], arrayRf.get(i, j, k), 0.0);
                    }
                }
            }
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        exceptionsCatched &= exceptionCatched;

        exceptionCatched = false;
        try
        {
            Double3d arrayRd = arrayD.to().double3d();
            for (int i = 0; i < dim1i; i++)
            {
                for (int j = 0; j < dim1j; j++)
                {
                    for (int k = 0; k < dim1k; k++)
                    {
                        assertEquals(arrayDouble_val[i][j][k], arrayRd.get(i, j, k), 0.0);
                    }
                }
            }
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        exceptionsCatched &= exceptionCatched;
        assertTrue(exceptionsCatched);
    }

    public void testToArray()
    {
        // toArray returns a separate array with the same contents, unlike getArray.
        boolean[][][] arrayR_val = array1.toArray();
        assertTrue(arrayR_val != array1.getArray());
        // The shape is checked on the first row and the first column only. The loops then check
        // every element against array1_val.
        assertEquals(arrayR_val.length, array1_val.length);
        assertEquals(arrayR_val[0].length, array1_val[0].length);
        assertEquals(arrayR_val[0][0].length, array1_val[0][0].length);
        for (int i = 0; i < dim1i; i++)
            for (int j = 0; j < dim1j; j++)
                for (int k = 0; k < dim1k; k++)
                {
                    assertEquals(arrayR_val[i][j][k], array1_val[i][j][k]);
                }
    }

    public void testToString()
    {
        // The expected text is the array1_string built in setUp.
        assertEquals("#" + array1.toString() + "#" + array1_string,
                array1.toString(), array1_string);
    }

    public void testWhere1()
    {
        // where returns flat row-major indices (i * 9 + j * 3 + k) in ascending order. For array5,
        // which is true at even k, these are 0, 2, 3, 5, 6, 8 and so on: 18 indices.
        Selection sel = array5.where(WhereTest1.PREDICATE);
        Int1d indexes = sel.toInt1d();
        int pos = 0;
        // iTotal_i_SubDim is the stride of i, dim5j * dim5k = 9, used to build the flat indices.
        int iTotal_i_SubDim = dim5j * dim5k;
        for (int i = 0; i < dim5i; i++)
        {
            for (int j = 0; j < dim5j; j++)
            {
                for (int k = 0; k < dim5k; k++)
                {
                    if (k % 2 == 0)
                    {
                        // pos counts the matches so far, so indexes.get(pos) is the next expected
                        // flat index. For example, pos 2 expects (0, 1, 0), which is 3.
                        assertEquals(indexes.get(pos),
                                i * iTotal_i_SubDim + j * dim5k + k);
                        pos++;
                    }
                }
            }
        }

        //Check array6
        sel = array6.where(WhereTest1.PREDICATE);
        // For array6 only k = 1 holds, giving 1, 4, 7 and so on: 9 indices.
        indexes = sel.toInt1d();
        pos = 0;
        iTotal_i_SubDim = dim6j * dim6k;
        for (int i = 0; i < dim6i; i++)
        {
            for (int j = 0; j < dim6j; j++)
            {
                for (int k = 0; k < dim6k; k++)
                {
                    if (k % 2 != 0)
                    {
                        assertEquals(indexes.get(pos),
                                i * iTotal_i_SubDim + j * dim6k + k);

                        pos++;
                    }
                }
            }
        }

    }

    public void testWhere2()
    {
        // count walks every flat index and sum counts the selected ones. At a true position,
        // indices.get(sum) must equal count.
        int count = 0, sum;
        // With a same-shape Bool3d mask, the expected indices depend only on where the mask is
        // true. The values stored in arrayPredTest play no part in the check.
        Selection sel = arrayPredTest.where(arrayBool);
        Int1d indices = sel.toInt1d();
        sum = 0;

        //***********************************************************************************
        //Complete array. Prediate and test with same size values -> equals
        for (int i = 0; i < dim1i; i++)
            for (int j = 0; j < dim1j; j++)
                for (int k = 0; k < dim1k; k++)
                {
                    if (arrayBool.get(i, j, k))
                    {
                        assertEquals("C1" + i + sel.toString() + j + indices.toString() +
                                sum + arrayBool.toString() + arrayPredTest.toString(), indices.get(sum), count);
                        sum++;
                    }
                    count++;
                }

        // The Int1d's size and the Selection's length must both equal the number of true mask
        // values.
        assertEquals("A1", indices.getSize(), sum);
        assertEquals("A2", sel.length(), sum);
        // A Selection is rank 1 and its single extent equals the number of selected indices.
        // Asking for dim(1) is expected to throw.
        assertEquals("A5", sel.rank(), 1);
        assertEquals("A3", sel.dim(0), sum);
        exceptionCatched = false;
        try
        {
            sel.dim(1);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
        
        //****************************************************************
        Bool1d arrayB1d = new Bool1d();
        // Each append adds one row of 3 to arrayB1d in place. 9 rows give 27 entries, one per
        // element in row-major order, so this flat mask must select the same indices as the 3D
        // one.
        for (int i = 0; i < dim1i; i++)
            for (int j = 0; j < dim1j; j++)
                arrayB1d.append(arrayBool.get(i, j, new Range(0, dim1k)));

        // A Bool1d mask of 27 entries is applied to the 3x3x3 array by flat position.
        sel = arrayPredTest.where(arrayB1d);
        // Only the arrayBool true values are true in arrayPred
        indices = sel.toInt1d();
        sum = 0;
        count = 0;
        for (int i = 0; i < dim1i; i++)
            for (int j = 0; j < dim1j; j++)
                for (int k = 0; k < dim1k; k++)
                {
                    if (arrayBool.get(i, j, k))
                    {
                        assertEquals("C2" + sel.toString() + arrayB1d.toString() + arrayPredTest.toString() + arrayPredTest.get(i, j, k),
                                indices.get(sum), count);
                        sum++;
                    }
                    count++;
                }

        assertEquals("A1", indices.getSize(), sum);
        assertEquals("A2", sel.length(), sum);
        assertEquals("A5", sel.rank(), 1);
        assertEquals("B3", sel.dim(0), sum);
        exceptionCatched = false;
        try
        {
            sel.dim(1);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue("A4", exceptionCatched);

        //******************************************************************************
        //Predicate and test with sizes out of range  by one postion
        arrayB1d = new Bool1d();
        for (int i = 0; i < dim1i; i++)
            for (int j = 0; j < dim1j; j++)
                arrayB1d.append(arrayBool.get(i, j, new Range(0, dim1k)));

        // One extra row makes the mask 30 entries long. The expected indices are unchanged, so
        // mask entries past the 27th produce no index.
        arrayB1d.append(arrayBool.get(0, 0, new Range(0, dim1k)));

        sel = arrayPredTest.where(arrayB1d);
        // Only the arrayBool true values are true in arrayPred

        indices = sel.toInt1d();
        sum = 0;
        count = 0;
        for (int i = 0; i < dim1i; i++)
            for (int j = 0; j < dim1j; j++)
                for (int k = 0; k < dim1k; k++)
                {
                    if (arrayBool.get(i, j, k))
                    {
                        assertEquals("C3" + i + j + k + sel.toString() + arrayBool.toString() + sum +
                                arrayB1d.toString() + arrayPredTest.toString(), indices.get(sum), count);
                        sum++;
                    }
                    count++;
                }

        assertEquals("A1", indices.getSize(), sum);
        assertEquals("A2", sel.length(), sum);
        assertEquals("A5", sel.rank(), 1);
        assertEquals("B3", sel.dim(0), sum);

        //******************************************************************************
        // 3D predicate
        Bool3d arrayB3d = new Bool3d().append(arrayBool, 0).append(arrayBool,0);
        
        
        // Appending arrayBool twice along i to an empty Bool3d gives a 6x3x3 mask whose first 27
        // entries are arrayBool. The expected indices are arrayBool's alone, so the surplus
        // entries must select nothing.
        sel = arrayPredTest.where(arrayB3d);
        indices = sel.toInt1d();
        sum = 0;
        count = 0;
        for (int i = 0; i < dim1i; i++)
            for (int j = 0; j < dim1j; j++)
                for (int k = 0; k < dim1k; k++)
                {
                    if (arrayBool.get(i, j, k))
                    {
                        assertEquals("C4" + i + sel.toString() + j + indices.toString() + 
                                sum + arrayB3d.toString() + arrayPredTest.toString(), indices.get(sum), count);
                        sum++;
                    }
                    count++;
                }

        assertEquals("A1", indices.getSize(), sum);
        assertEquals("A2", sel.length(), sum);
        assertEquals("A5", sel.rank(), 1);
        assertEquals("B3", sel.dim(0), sum);

//************************************************************************************************
//        The predicate can not be trated as 1D with multiple values
        // Predicate shorter than the array
        arrayB1d = new Bool1d(arrayBool.get(0, 0, new Range(0, dim1k)));
        exceptionCatched = false;
        try
        {
            // where must throw for this 3-entry mask. The size-0 assertion runs only if it does
            // not throw, and in that case exceptionCatched stays false and the check below fails.
            sel = arrayPredTest.where(arrayB1d);
            indices = sel.toInt1d();
            assertEquals(indices.getSize(), 0);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);

        //*******************************************************************************************
        // Empty predicate
        arrayB1d = new Bool1d();
        exceptionCatched = false;
        try
        {
            // A zero-length mask must make where throw.
            sel = arrayPredTest.where(arrayB1d);
        }
        catch (Exception e)
        {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    public void testGetRank()
    {
        // The empty array0 must also report rank 3.
        assertEquals(array0.getRank(), RANK);
        assertEquals(array1.getRank(), RANK);
    }

    public void testGetSize()
    {
        // 3 * 3 * 3 = 27.
        assertEquals(array1.getSize(), 27);
        assertEquals(array0.getSize(), 0);
    }

    public void testDimensions()
    {
        // These are the same shape checks as testGetDimensions, applied to array1 and array0.
        int[] dim1 = array1.getDimensions();
        int[] dim0 = array0.getDimensions();

        assertEquals(dim1.length, RANK);
        assertEquals(dim1[0], 3);
        assertEquals(dim1[1], 3);
        assertEquals(dim1[2], 3);

        assertEquals(dim0.length, RANK);
        assertEquals(dim0[0], 0);
        assertEquals(dim0[1], 0);
        assertEquals(dim0[2], 0);
    }

    public void testInsert1() {
        boolean[][][] fArray = {
                {
                        { true, true, true},
                        { true, true, false},
                        { true, false, true}
                },
                {
                        { true, false, false},
                        { false, true, true},
                        { false, true, false}
                },
                {
                        { false, false, true},
                        { false, false, false},
                        { true, true, true}
                }
        };
        boolean[][][] iArray = {
                {
                        { false, false, false},
                        { false, true, false},
                        { true, true, true}
                }
        };
        // fBase is the 3x3x3 base shared by all nine insert calls. fToInsertArray is the single
        // plane iArray[0].
        Bool3d fBase = new Bool3d(fArray);
        Bool2d fToInsertArray = new Bool2d(iArray[0]);
        int iRank = fBase.getRank();
        // Each dimension is tried at position 0, at position 2 and at position 3 (fArray.length,
        // the end). Inserting a 3x3 plane grows that dimension from 3 to 4.
        for (int i = 0; i < iRank; i++) {
            insert(fBase, fToInsertArray, i, 0);
            insert(fBase, fToInsertArray, i, 2);
            insert(fBase, fToInsertArray, i, fArray.length);
        }
    }

    /**
     * Builds the expected result of inserting a Bool2d at position iPos along iDim. It takes the
     * part before iPos, appends the inserted plane, then appends the part from iPos on. It then
     * checks that Bool3d.insert produces an equal array.
     */
    public void insert(Bool3d fBase, Bool2d fToInsertArray, int iDim, int iPos) {
        Bool3d slice1 = null, slice2 = null, fResult = null;
        Range rDim0Slice1 = null, rDim0Slice2 = null,
                rDim1Slice1 = null, rDim1Slice2 = null,
                rDim2Slice1 = null, rDim2Slice2 = null;
        // Each case builds two triples of ranges. slice1 covers the entries before iPos along
        // iDim, slice2 those from iPos to the end, and the other two dimensions are taken whole.
        // Example, iDim 1 and iPos 2: slice1 is 3x2x3, the plane makes it 3x3x3, and slice2 adds
        // 3x1x3, for 3x4x3 in all.
        switch (iDim) {
            case 0:
                rDim0Slice1 = new Range(0, iPos);
                rDim0Slice2 = new Range(iPos, fBase.getDimension(iDim));
                rDim1Slice1 = new Range(0, fBase.getDimension(1));
                rDim1Slice2 = rDim1Slice1;
                rDim2Slice1 = new Range(0, fBase.getDimension(2));
                rDim2Slice2 = rDim2Slice1;
                break;
            case 1:
                rDim0Slice1 = new Range(0, fBase.getDimension(0));
                rDim0Slice2 = rDim0Slice1;
                rDim1Slice1 = new Range(0, iPos);
                rDim1Slice2 = new Range(iPos, fBase.getDimension(iDim));
                rDim2Slice1 = new Range(0, fBase.getDimension(2));
                rDim2Slice2 = rDim2Slice1;
                break;
            case 2:
                rDim0Slice1 = new Range(0, fBase.getDimension(0));
                rDim0Slice2 = rDim0Slice1;
                rDim1Slice1 = new Range(0, fBase.getDimension(1));
                rDim1Slice2 = rDim1Slice1;
                rDim2Slice1 = new Range(0, iPos);
                rDim2Slice2 = new Range(iPos, fBase.getDimension(iDim));
                break;
            // Only 0, 1 and 2 are passed, so the ranges are always set here. Any other iDim would
            // leave them null.
            default:
                break;
        }
        // With iPos 0 there is no leading part, so the expected result starts as an empty Bool3d.
        // The first append then gives it its shape, just as appending to new Bool3d() does for the
        // 3D mask in testWhere2.
        if (iPos == 0) {
            fResult = new Bool3d();
        } else {
            slice1 = fBase.get(rDim0Slice1, rDim1Slice1, rDim2Slice1);
            // fResult is a new Bool3d over slice1 because append then extends it in place.
            fResult = new Bool3d(slice1);
        }
        fResult.append(fToInsertArray, iDim);
        // When iPos equals the extent, the trailing range would be empty (for example Range(3,
        // 3)), so nothing follows the inserted block.
        if (iPos != fBase.getDimension(iDim)) {
            slice2 = fBase.get(rDim0Slice2, rDim1Slice2, rDim2Slice2);
            fResult.append(slice2, iDim);
        }
        // The insert is performed on a fresh array filled element by element from fBase, never on
        // fBase itself. The same fBase is reused for all nine calls in testInsert1 and
        // testInsert2, so it has to stay unchanged.
        Bool3d fToTest = new Bool3d(fBase.getDimension(0), fBase.getDimension(1), fBase.getDimension(2));

        // Copy the base values element by element
        int iSize = fBase.getSize();
        for(int i=0;i<iSize;i++)
            fToTest.setAt(i, fBase.getAt(i));
        
        // The insert runs on fToTest, which has fBase's shape and values.
        fToTest.insert(fToInsertArray, iDim, iPos);
        // The comparison goes through Bool3d.equals on the whole arrays, covering shape and values
        // together.
        assertEquals("Inserting a Bool2d at dim " + iDim + ", pos " + iPos, fResult, fToTest);
    }

    public void testInsert2() {
        boolean[][][] fArray = {
                {
                        { true, true, true},
                        { true, true, false},
                        { true, false, true}
                },
                {
                        { true, false, false},
                        { false, true, true},
                        { false, true, false}
                },
                {
                        { false, false, true},
                        { false, false, false},
                        { true, true, true}
                }
        };
        boolean[][][] iArray = {
                {
                        { false, false, false},
                        { false, false, true},
                        { false, true, false}
                },
                {
                        { false, true, true},
                        { true, false, false},
                        { true, false, true}
                },
                {
                        { true, true, false},
                        { true, true, true},
                        { false, false, false}
                }
        };
        // fToInsertArray is a full 3x3x3 Bool3d here, which selects the Bool3d overload of insert.
        Bool3d fBase = new Bool3d(fArray);
        Bool3d fToInsertArray = new Bool3d(iArray);
        int iRank = fBase.getRank();
        // Same positions as testInsert1, but inserting a 3x3x3 block, so the chosen dimension
        // grows from 3 to 6.
        for (int i = 0; i < iRank; i++) {
            insert(fBase, fToInsertArray, i, 0);
            insert(fBase, fToInsertArray, i, 2);
            insert(fBase, fToInsertArray, i, fArray.length);
        }
    }

    /**
     * Same reference construction as the Bool2d overload, but the inserted piece is a whole
     * Bool3d. Along iDim the extent grows by the inserted array's extent, here from 3 to 6.
     */
    public void insert(Bool3d fBase, Bool3d fToInsertArray, int iDim, int iPos) {
        // Example, iDim 0 and iPos 2: slice1 is 2x3x3, the inserted block makes it 5x3x3, and
        // slice2 adds 1x3x3, for 6x3x3 in all.
        Bool3d slice1 = null, slice2 = null, fResult = null;
        Range rDim0Slice1 = null, rDim0Slice2 = null,
                rDim1Slice1 = null, rDim1Slice2 = null,
                rDim2Slice1 = null, rDim2Slice2 = null;
        switch (iDim) {
            case 0:
                rDim0Slice1 = new Range(0, iPos);
                rDim0Slice2 = new Range(iPos, fBase.getDimension(iDim));
                rDim1Slice1 = new Range(0, fBase.getDimension(1));
                rDim1Slice2 = rDim1Slice1;
                rDim2Slice1 = new Range(0, fBase.getDimension(2));
                rDim2Slice2 = rDim2Slice1;
                break;
            case 1:
                rDim0Slice1 = new Range(0, fBase.getDimension(0));
                rDim0Slice2 = rDim0Slice1;
                rDim1Slice1 = new Range(0, iPos);
                rDim1Slice2 = new Range(iPos, fBase.getDimension(iDim));
                rDim2Slice1 = new Range(0, fBase.getDimension(2));
                rDim2Slice2 = rDim2Slice1;
                break;
            case 2:
                rDim0Slice1 = new Range(0, fBase.getDimension(0));
                rDim0Slice2 = rDim0Slice1;
                rDim1Slice1 = new Range(0, fBase.getDimension(1));
                rDim1Slice2 = rDim1Slice1;
                rDim2Slice1 = new Range(0, iPos);
                rDim2Slice2 = new Range(iPos, fBase.getDimension(iDim));
                break;
            default:
                break;
        }
        if (iPos == 0) {
            fResult = new Bool3d();
        } else {
            slice1 = fBase.get(rDim0Slice1, rDim1Slice1, rDim2Slice1);
            fResult = new Bool3d(slice1);
        }
        fResult.append(fToInsertArray, iDim);
        // When iPos is 3, slice2 would be the empty Range(3, 3), so the trailing append is
        // skipped.
        if (iPos != fBase.getDimension(iDim)) {
            slice2 = fBase.get(rDim0Slice2, rDim1Slice2, rDim2Slice2);
            fResult.append(slice2, iDim);
        }
        // The base values are copied through flat setAt and getAt, as in the Bool2d overload, so
        // fBase stays unchanged across the calls.
        Bool3d fToTest = new Bool3d(fBase.getDimension(0), fBase.getDimension(1), fBase.getDimension(2));

        int iSize = fBase.getSize();
        for(int i=0;i<iSize;i++)
            fToTest.setAt(i, fBase.getAt(i));

        fToTest.insert(fToInsertArray, iDim, iPos);
        assertEquals("Inserting a Bool3d at dim " + iDim + ", pos " + iPos, fResult, fToTest);

    }

    public void testDelete() {
        boolean[][][] fArray = {
                {
                        { true, true, true},
                        { true, true, false},
                        { true, false, true}
                },
                {
                        { true, false, false},
                        { false, true, true},
                        { false, true, false}
                },
                {
                        { false, false, true},
                        { false, false, false},
                        { true, true, true}
                }
        };
        // The helper deletes from a copy. Only the error calls below act on fBase directly, and
        // each of them is expected to throw.
        Bool3d fBase = new Bool3d(fArray);
        for (int i = 0; i < fBase.getRank(); i++) {
            // Positions 0, 2 and extent - 1 each remove one entry. Because the extent is 3, the
            // calls with 2 and with extent - 1 cover the same case.
            delete(fBase, i, 0, 1);
            delete(fBase, i, 2, 1);
            delete(fBase, i, fBase.getDimension(i) - 1, 1);
            // Deleting extent - 1 = 2 entries from position 0 keeps only the last entry along that
            // dimension.
            delete(fBase, i, 0, fBase.getDimension(i) - 1);
            // Deleting the whole extent must leave an array equal to new Bool3d(), since the
            // expected result never receives an append.
            delete(fBase, i, 0, fBase.getDimension(i));
            // Errors
            try {
                // A negative start position is expected to be rejected.
                fBase.delete(i, -1, 1);
                // fail throws AssertionFailedError, which extends Error and not Exception, so the
                // empty catch cannot hide a missing exception.
                fail("Exception expected.");
            } catch (Exception e) {
            }
            try {
                // Position 4 is past the extent of 3.
                fBase.delete(i, fBase.getDimension(i) + 1, 1);
                fail("Exception expected.");
            } catch (Exception e) {
            }
            try {
                // A negative count is expected to be rejected.
                fBase.delete(i, 1, -1);
                fail("Exception expected.");
            } catch (Exception e) {
            }
            try {
                // Position 1 plus 3 entries overruns the extent of 3.
                fBase.delete(i, 1, fBase.getDimension(i));
                fail("Exception expected.");
            } catch (Exception e) {
            }
        }
    }

    /**
     * Builds the expected result of removing iNumberToDelete entries starting at iPos along iDim.
     * It keeps the part before iPos and appends the part from iPos + iNumberToDelete on. It then
     * checks that Bool3d.delete on a copy produces an equal array.
     */
    protected void delete(Bool3d fBase, int iDim, int iPos, int iNumberToDelete) {
        // Example, iDim 0, iPos 0 and 2 entries deleted: fResult starts empty and takes fBase's
        // plane 2 through Range(2, 3), giving 1x3x3.
        Bool3d slice1 = null, slice2 = null, fResult = null;
        Range rDim0Slice1 = null, rDim0Slice2 = null,
                rDim1Slice1 = null, rDim1Slice2 = null,
                rDim2Slice1 = null, rDim2Slice2 = null;
        switch (iDim) {
            case 0:
                rDim0Slice1 = new Range(0, iPos);
                // slice2 starts just after the removed block, at iPos + iNumberToDelete.
                rDim0Slice2 = new Range(iPos + iNumberToDelete, fBase.getDimension(iDim));
                rDim1Slice1 = new Range(0, fBase.getDimension(1));
                rDim1Slice2 = rDim1Slice1;
                rDim2Slice1 = new Range(0, fBase.getDimension(2));
                rDim2Slice2 = rDim2Slice1;
                break;
            case 1:
                rDim0Slice1 = new Range(0, fBase.getDimension(0));
                rDim0Slice2 = rDim0Slice1;
                rDim1Slice1 = new Range(0, iPos);
                rDim1Slice2 = new Range(iPos + iNumberToDelete, fBase.getDimension(iDim));
                rDim2Slice1 = new Range(0, fBase.getDimension(2));
                rDim2Slice2 = rDim2Slice1;
                break;
            case 2:
                rDim0Slice1 = new Range(0, fBase.getDimension(0));
                rDim0Slice2 = rDim0Slice1;
                rDim1Slice1 = new Range(0, fBase.getDimension(1));
                rDim1Slice2 = rDim1Slice1;
                rDim2Slice1 = new Range(0, iPos);
                rDim2Slice2 = new Range(iPos + iNumberToDelete, fBase.getDimension(iDim));
                break;
            default:
                break;
        }
        if (iPos == 0) {
            fResult = new Bool3d();
        } else {
            slice1 = fBase.get(rDim0Slice1, rDim1Slice1, rDim2Slice1);
            fResult = new Bool3d(slice1);
        }
        // The trailing part is skipped when it would be empty. For example, iPos 2 with one entry
        // deleted on an extent of 3 gives Range(3, 3). Deleting all 3 entries from iPos 0 leaves
        // only the empty start.
        if (iPos != fBase.getDimension(iDim) - 1 && iNumberToDelete != fBase.getDimension(iDim)) {
            //All array has not been deleted
            slice2 = fBase.get(rDim0Slice2, rDim1Slice2, rDim2Slice2);
            fResult.append(slice2, iDim);
        }
        // fToTest receives fBase's shape and values through flat setAt and getAt, so delete never
        // touches fBase.
        Bool3d fToTest = new Bool3d(fBase.getDimension(0), fBase.getDimension(1), fBase.getDimension(2));
        int iSize = fBase.getSize();
        for(int i=0;i<iSize;i++)
            fToTest.setAt(i, fBase.getAt(i));
        
        // delete works on fToTest in place. The outcome is compared with fResult through equals.
        fToTest.delete(iDim, iPos, iNumberToDelete);
        assertEquals("Bool3d delete function at dim " + iDim + ", pos " + iPos, fResult, fToTest);
    }


    /**
     * Test whether 3d Boolean arrays can be serialized and deserialized.
     */
    public void testSerialization() throws IOException, ClassNotFoundException {
        // Built with the three-int constructor. Its values are never checked, only that slicing
        // works before and after the round trip.
        Bool3d fBase = new Bool3d(3, 3, 3);
        IndexIterator it = createIndexIteratorForSerialization();
        // The results of getArrayAt are discarded. The test passes as long as the array, before
        // and after the round trip, can be sliced without an exception.
        fBase.getArrayAt(it);

        // The file is written to the working directory and removed in the finally block, even when
        // reading back fails.
        File f = new File("spr15577_Bool3d.test");
        try {
            // writeObject needs Bool3d and everything it holds to be serializable. Otherwise it
            // throws NotSerializableException, an IOException, and the test fails.
            ObjectOutputStream ooe = new ObjectOutputStream(new FileOutputStream(f));
            ooe.writeObject(fBase);
            ooe.close();

            ObjectInputStream ois = new ObjectInputStream(new FileInputStream(f));
            // The cast checks that the object read back is a Bool3d.
            Bool3d d = (Bool3d)ois.readObject();
            it = createIndexIteratorForSerialization();
            d.getArrayAt(it);
            ois.close();
        } finally {
            if(f.exists()) f.delete();
        }
    }

    /**
     * Helper method for the serialization test.
     * @return The iterator.
     */
    private IndexIterator createIndexIteratorForSerialization() {
        // Picks i in 0..1 with j and k fixed at 0, so getArrayAt yields a Bool1d of the two
        // elements (0,0,0) and (1,0,0).
        int[] dim = {3,3,3};
        IndexIterator[] ii = new IndexIterator[3];
        ii[0] = new Range(0,2);
        ii[1] = new ScalarIndexIterator(0);
        ii[2] = new ScalarIndexIterator(0);
        return new Slice1dIndexIterator(ii,dim);
    }

    public void testSizeCalculator() {
        // SizeMeters.sizeOf measures array1 as setUp built it, 3x3x3.
        long size = SizeMeters.sizeOf( this.array1);
        long sizeBase = 1;
        // One byte per element plus four per dimension: 27 * 1 + 4 * 3 = 39.
        long expected = (sizeBase * this.array1.getSize()) + (4*this.array1.getRank());
        assertEquals("Array size", expected, size);
    }


    /*******************************************************
     * JUnit stuff
     *******************************************************/

    public static Test suite()
    {
        // JUnit 3 gathers every public void method whose name starts with test.
        return new TestSuite(Bool3dTest.class);
    }

    public static void main(final String[] arguments)
    {
        // Runs the suite with the JUnit 3 text runner, which prints the results to standard
        // output.
        TestRunner.run(suite());
    }
}
