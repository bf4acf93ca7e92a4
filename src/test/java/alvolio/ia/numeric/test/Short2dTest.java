/*
 * Checks the rank-2 short array type against plain Java arrays built by hand. setUp fills each
 * pair of arrays: an expected array the tests only read, and a working copy that a Short2d wraps
 * and the tests change. Each test runs one operation on a wrapped fixture, compares the result
 * cell by cell with the expected array, then runs error cases through the shared exceptionCatched
 * flag. The two insert helpers and the delete helper build the expected result from slices joined
 * with append. They compare it with the library's own insert or delete, run on a cell-by-cell copy
 * of the base array. suite and main pass every test method to the JUnit text runner.
 */
package alvolio.ia.numeric.test;

import alvolio.ia.numeric.ArrayData;
import alvolio.ia.numeric.Bool1d;
import alvolio.ia.numeric.Bool2d;
import alvolio.ia.numeric.Bool3d;
import alvolio.ia.numeric.Byte2d;
import alvolio.ia.numeric.Complex2d;
import alvolio.ia.numeric.Double2d;
import alvolio.ia.numeric.Float2d;
import alvolio.ia.numeric.IndexIterator;
import alvolio.ia.numeric.Int1d;
import alvolio.ia.numeric.Int2d;
import alvolio.ia.numeric.Long2d;
import alvolio.ia.numeric.Range;
import alvolio.ia.numeric.ScalarIndexIterator;
import alvolio.ia.numeric.Selection;
import alvolio.ia.numeric.Short1d;
import alvolio.ia.numeric.Short2d;
import alvolio.ia.numeric.ShortArray;
import alvolio.ia.numeric.Slice1dIndexIterator;
import alvolio.ia.numeric.Slice2dIndexIterator;
import alvolio.ia.numeric.test.auxiliary.MeanTest;
import alvolio.ia.numeric.test.auxiliary.ReductorTest1;
import alvolio.ia.numeric.test.auxiliary.ShiftTest1;
import alvolio.ia.numeric.test.auxiliary.WhereTest1;
import alvolio.ia.numeric.toolbox.util.MoreMath;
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
 * JUnit 3 tests for Short2d. setUp runs before every test method, so each test gets fresh
 * fixtures. Most Short2d operations here change the array in place and return the same object.
 * That is why tests check assertSame and then compare against the untouched *_val arrays.
 */
public class Short2dTest extends TestCase {
  /**
   * Every Short2d here, including the empty one, reports rank 2.
   */
  private int RANK = 2;

  /**
   * Expected values for the short fixtures. Only setUp writes them, so after an in-place operation
   * each test still has the original numbers to compare against.
   */
  private short[][] array1_val = new short[4][4];
  private short[][] array2_val = new short[4][4];
  /**
   * The one 3x3 fixture. Every binary operation, append and set test uses its size mismatch
   * against the 4x4 arrays to provoke a shape error.
   */
  private short[][] array3_val = new short[3][3];
  private short[][] array4_val = new short[4][4];
  /**
   * Expected contents of arrayPredTest: array1 with the masked cells replaced. Only testWhere2
   * reads the wrapped copy.
   */
  private short[][] arrayPredTest_val = new short[4][4];
  /**
   * Expected row indices and their negatives. setUp wraps these two directly, without a working
   * copy, because nothing writes to array5 or array6.
   */
  private short[][] array5_val = new short[4][4];
  private short[][] array6_val = new short[4][4];

  /**
   * Working copies handed to the Short2d constructors in setUp. They start equal to the matching
   * *_val arrays and change as the tests run operations.
   */
  private short[][] array1_val_s = new short[4][4];
  private short[][] array2_val_s = new short[4][4];
  private short[][] array3_val_s = new short[3][3];
  private short[][] array4_val_s = new short[4][4];
  private short[][] arrayPredTest_val_s = new short[4][4];

  /**
   * One expected array per element type. Every numeric one holds array1's -8..7, so a conversion
   * test can compare any of them with array1_val. The boolean one is the fixed mask.
   */
  private boolean[][] arrayBool_val   = new boolean[4][4];
  private byte[][] arrayByte_val      = new byte[4][4];
  private short[][] arrayShort_val    = new short[4][4];
  private int[][] arrayInt_val        = new int[4][4];
  private long[][] arrayLong_val      = new long[4][4];
  private float[][] arrayFloat_val    = new float[4][4];
  private double[][] arrayDouble_val  = new double[4][4];

  /**
   * Working copies behind the typed Bool2d..Double2d fixtures, so those fixtures never share
   * storage with the expected arrays above.
   */
  private boolean[][] arrayBool_val_s   = new boolean[4][4];
  private byte[][] arrayByte_val_s      = new byte[4][4];
  private short[][] arrayShort_val_s    = new short[4][4];
  private int[][] arrayInt_val_s        = new int[4][4];
  private long[][] arrayLong_val_s      = new long[4][4];
  private float[][] arrayFloat_val_s    = new float[4][4];
  private double[][] arrayDouble_val_s  = new double[4][4];

  /**
   * A typed short zero. It starts the sums in the apply and reduce tests and is the threshold in
   * setUp's sign flip.
   */
  private short ZERO = 0;
  /**
   * Short.MAX_VALUE cannot collide with array1's range of -8..7.
   */
  private short INF_VAL = (short)(Short.MAX_VALUE);

  /**
   * Holds whatever getArray returns in the constructor tests, which check it is non-null with zero
   * rows. It starts as a zero-row array so it is never null.
   */
  private short[][] empty_array =  new short[0][];

  /**
   * array0 is built by the no-argument constructor and is the empty operand in the append tests.
   * The others wrap the arrays filled in setUp.
   */
  private Short2d array0, array1, array2, array3,
                array4, arrayPredTest, array5, array6;
  /**
   * Row and column counts read back from the fixtures in setUp. Loops bound by them follow what
   * Short2d reports rather than literal 4s and 3s.
   */
  int dim0i, dim0j, dim1i, dim1j, dim2i, dim2j,
      dim3i, dim3j,  dim4i, dim4j,  dim5i, dim5j,
      dim6i, dim6j;

  /**
   * Flat indices used for the default selections built in setUp. testGet4 replaces both with its
   * own index lists.
   */
  private int[] selection1_val = { 1 , 3 };
  private int[] selection2_val = { 1 , 4 };

  /**
   * Built in setUp from the two index arrays above. A test that needs other indices assigns new
   * Selection objects to these fields.
   */
  private Selection selection1, selection2;

  /**
   * Error blocks set this to false before the try and assert on it after the catch.
   */
  private boolean exceptionCatched = false;

  /**
   * Filled in setUp with the exact text expected from array1.toString(). testToString compares
   * against it.
   */
  private String array1_string = "";

  /**
   * Typed fixtures over the *_val_s copies. arrayBool is also the mask in testWhere2, and each
   * one's class is a target in testAsType.
   */
  private Bool2d arrayBool;
  private Byte2d arrayByte;
  private Short2d arrayShort;
  private Int2d arrayInt;
  private Long2d arrayLong;
  private Float2d arrayFloat;
  private Double2d arrayDouble;

  /**
   * TestSuite(Class) creates one instance per test method and passes that method's name through
   * this constructor to TestCase.
   */
  public Short2dTest(String name) {
    super(name);
  }

  /**
   * Builds all fixtures in row-major order. array1 holds -8..7 row by row: row 0 is -8,-7,-6,-5
   * and row 2 starts at 0. array2 is 1,1,1,2 / 2,1,1,1 / 2,2,1,1 / 1,2,2,1, never zero, so it is a
   * valid divisor and exponent everywhere. array3 is 3x3 with values -7..1 and exists to trigger
   * shape mismatches against the 4x4 arrays.
   */
  protected void setUp() {
    // Shared by both fill loops. The first loop covers all 4x4 cells; the second covers only the
    // top-left 3x3.
    int i, j;
    // seed1 feeds array1 and runs 0..15, seed2 feeds array2 and runs 1..16, and seed3 feeds array3
    // and runs 3..11. Each advances by one per cell in row-major order.
    byte seed1 = 0, seed2 = 1, seed3 = 3;
    // Bit source for the boolean mask. It is only divided by 2, so the mask comes out the same on
    // every run and in every test.
    int boolAux = 239381594;

    // The expected toString text is built in the same loop as the values, so the string and
    // array1_val cannot drift apart.
    array1_string = "[\n";
    for (i=0 ; i<4 ; i++) {
      // Puts the row separator before every row except the first. The closing bracket of the
      // previous row is already in place.
      if (i>0) array1_string+= ",\n";
      array1_string += '[';
      for (j=0; j<4; j++) {
        byte v1 = seed1;
        // seed1 runs 0..15 here, so the modulo leaves it unchanged and the subtraction gives
        // -8..7, inside both byte and short range.
        v1 = (byte)(v1 % 17);
        v1 = (byte)(v1 - 8);
        // As seed2 goes 1..5, seed2 % 5 - 2 gives -1,0,1,2,-2, and the pattern then repeats. The
        // next two steps remove the zeros and the signs.
        byte v2 = seed2;
        v2 = (byte)(v2 % 5);
        v2 = (byte)(v2 - 2);
        // Maps a zero result to 1. seed2 % 5 - 2 is 0 for seed2 = 2, 7 and 12; without this,
        // array2 would hold zeros and the divide and modulo tests would divide by zero.
        v2 += (v2 == 0 ?1:0);

        // array2_val gets the raw, possibly negative value first; the sign flip below then
        // rewrites it in place. For seed2 = 10 the raw -2 becomes 2.
        array1_val[i][j] = v1;
        array2_val[i][j] = v2;
        // Flips negatives to positive, e.g. seed2 = 5 gives -2, which becomes 2. array2 ends up
        // holding only 1 and 2.
        array2_val[i][j] *= array2_val[i][j]>ZERO?1:-1;
        // array4 starts as a plain copy of array1. The second loop negates only its top-left 3x3
        // block.
        array4_val[i][j] = array1_val[i][j];

        // Each cell takes the next lowest bit of boolAux, which is halved at the end of every
        // step, in row-major order. The mask is therefore fixed and the same on every run.
        arrayBool_val [i][j] = boolAux % 2 == 1;
        // Every numeric typed array receives the same v1. A widening or narrowing conversion to
        // short must therefore reproduce array1_val exactly.
        arrayByte_val [i][j] = v1;
        arrayShort_val [i][j] = v1;
        arrayInt_val  [i][j] = v1;
        arrayLong_val [i][j] = v1;
        arrayFloat_val[i][j] = v1;
        arrayDouble_val[i][j] = v1;
        // Cells where the mask is true hold Short.MAX_VALUE instead of the array1 value. The where
        // tests expect indices that depend only on the mask, not on these stored values.
        arrayPredTest_val[i][j] = arrayBool_val[i][j]?INF_VAL:array1_val[i][j];

        // array5 holds its row index (0..3). array6 holds -(row+1), that is -1..-4, all negative.
        // The predicate tests depend on these signs.
        array5_val[i][j] = (short)i;
        array6_val[i][j] =  (short)-(array5_val[i][j]+1);

        // The *_s arrays are what the Short2d objects wrap. testGetArray shows the constructor
        // keeps the passed array itself rather than a copy, so in-place operations write into the
        // *_s arrays while the *_val arrays keep the expected values. Wrapping the *_val arrays
        // instead would make every in-place test compare the array with itself.
        array1_val_s[i][j] = array1_val[i][j];
        array2_val_s[i][j] = array2_val[i][j];
        array4_val_s[i][j] = array4_val[i][j];
        arrayBool_val_s[i][j] = arrayBool_val[i][j];
        arrayByte_val_s[i][j] = arrayByte_val[i][j];
        arrayShort_val_s[i][j] = arrayShort_val[i][j];
        arrayInt_val_s[i][j] = arrayInt_val[i][j];
        arrayLong_val_s[i][j] = arrayLong_val[i][j];
        arrayFloat_val_s[i][j] = arrayFloat_val[i][j];
        arrayDouble_val_s[i][j] = arrayDouble_val[i][j];

        // The masked values are wrapped separately as arrayPredTest, so the where tests never run
        // on array1, which other tests change.
        arrayPredTest_val_s[i][j] = arrayPredTest_val[i][j];

        // Produces the text Short2d.toString must return for array1: "[\n[-8,-7,-6,-5],\n...\n]".
        // Each row is in brackets, values are separated by commas without spaces, and rows are
        // joined by ",\n".
        if (j>0) array1_string +=',';
        // Concatenating a short to a String writes its decimal form, e.g. "-8". Row 0 therefore
        // reads [-8,-7,-6,-5].
        array1_string+=array1_val[i][j];
        // Both seeds and the mask source advance once per cell. boolAux is halved at the end of
        // the step, so the next cell reads the next bit.
        seed1++;
        seed2++;
        boolAux /= 2;
      }
      // Closes the row's bracket. The next row's ",\n" prefix or the final "\n]" follows it.
      array1_string += ']';
    }
    // Completes the text as "[\n" + rows + "\n]", the framing testToString expects around the four
    // bracketed rows.
    array1_string += "\n]";

    // Second pass over the top-left 3x3 only. It builds array3 and overwrites the matching block
    // of array4.
    for (i=0 ; i<3 ; i++) {
      for (j=0; j<3; j++) {
        byte v1 = seed3;
        // seed3 is 3..11 in this loop, so % 21 leaves it unchanged and subtracting 10 gives -7..1
        // row by row. Row 0 is -7,-6,-5 and row 2 is -1,0,1.
        v1 = (byte)(v1 % 21);
        v1 = (byte)(v1 - 10);
        array3_val[i][j] = v1;

        // Overwrites rows 0..2, columns 0..2 of array4 with the negation of array1.
        // array1_val[2][0] is 0, so that cell stays equal, and row 3 and column 3 keep array1's
        // values. testNe2 therefore sees both equal and unequal cells.
        array4_val[i][j] = (short)-array1_val[i][j];

        // array3's working copy is filled cell by cell like the 4x4 ones, so array3 also wraps a
        // separate array from array3_val.
        array3_val_s[i][j] = array3_val[i][j];
        // Must come after the negation so the wrapped copy gets the negated block too; the earlier
        // copy into array4_val_s took the values before negation.
        array4_val_s[i][j] = array4_val[i][j];
        // Only seed3 advances here; seed1 and seed2 are not read after the first loop.
        seed3++;
      }
    }

    // The empty fixture. testGetDimensions and testGetRank show it reports rank 2 with dimensions
    // {0,0}, and the append tests accept it as an operand.
    array0 = new Short2d();

    // Each fixture is rebuilt from fresh working copies before every test, so in-place changes
    // made by one test never reach another.
    array1 = new Short2d(array1_val_s);
    array2 = new Short2d(array2_val_s);
    array3 = new Short2d(array3_val_s);
    array4 = new Short2d(array4_val_s);
    arrayPredTest = new Short2d(arrayPredTest_val_s);
    // array5 and array6 wrap the *_val arrays directly; here they are only passed to where and
    // apply, never changed.
    array5 = new Short2d(array5_val);
    // array6 wraps array6_val directly. Its values -1..-4 are all negative, which testWhere1
    // relies on to expect every index.
    array6 = new Short2d(array6_val);

    // getDimensions is read as {rows, columns}. For the 4x4 fixtures both counts are 4; for array3
    // both are 3.
    dim1i = array1.getDimensions()[0];
    dim1j = array1.getDimensions()[1];
    dim2i = array2.getDimensions()[0];
    dim2j = array2.getDimensions()[1];
    dim3i = array3.getDimensions()[0];
    dim3j = array3.getDimensions()[1];
    dim4i = array4.getDimensions()[0];
    dim4j = array4.getDimensions()[1];
    dim5i = array5.getDimensions()[0];
    dim5j = array5.getDimensions()[1];
    dim6i = array6.getDimensions()[0];
    dim6j = array6.getDimensions()[1];

    // Selection wraps an int array of flat indices. Nothing here checks the indices against an
    // array's size; that happens when get uses them.
    selection1 = new Selection(selection1_val);
    selection2 = new Selection(selection2_val);

    // Each typed fixture wraps its own *_s copy, so a test that changes arrayBool or arrayInt
    // leaves the expected arrays intact.
    arrayBool   = new Bool2d(arrayBool_val_s);
    arrayByte   = new Byte2d(arrayByte_val_s);
    arrayShort  = new Short2d(arrayShort_val_s);
    arrayInt    = new Int2d(arrayInt_val_s);
    arrayLong   = new Long2d(arrayLong_val_s);
    arrayFloat  = new Float2d(arrayFloat_val_s);
    arrayDouble = new Double2d(arrayDouble_val_s);
  }

  public void testConstructor0(){
    Short2d arrayR = new Short2d( );

    // The no-argument constructor gives size 0; testGetDimensions shows it still reports rank 2
    // with dimensions {0,0}.
    assertEquals(0,arrayR.getSize());
    // The empty array's getArray is a zero-length short[][] rather than null, so callers can read
    // its length directly.
    this.empty_array = arrayR.getArray();
    assertNotNull(this.empty_array);
    assertEquals(0,this.empty_array.length);
  }


  public void testConstructor00(){
    Short2d arrayR = null;

    exceptionCatched = false;
    try {
      // The cast picks the short[][] constructor, because a bare null would match several
      // single-argument constructors. A null source does not throw; it yields an empty array whose
      // getArray has length 0, and the typed nulls below behave the same way.
      arrayR = new Short2d((short[][])null);
    } catch (Exception e) {
	// Reached only if the constructor throws; assertFalse below then fails the test.
	exceptionCatched=true;
    }
    assertFalse(exceptionCatched);

    // Even after a null source, getArray still yields an empty array, which the two asserts below
    // check.
    this.empty_array = arrayR.getArray();
    assertNotNull(this.empty_array);
    assertEquals(0,this.empty_array.length);
  }

  public void testConstructor1(){
    // Wraps the expected mask itself. The conversion below only reads it.
    Bool2d arrayB = new Bool2d(this.arrayBool_val);
    // Converting from booleans gives 1 for true and 0 for false, which is the expected value the
    // loop below computes per cell.
    Short2d arrayR = new Short2d(arrayB);

    // Conversion keeps the source shape: rank 2 and 4x4, the same as array1's dimensions cached in
    // setUp.
    assertEquals(RANK, arrayR.getRank());
    assertEquals(dim1i, arrayR.getDimensions()[0]);
    assertEquals(dim1j, arrayR.getDimensions()[1]);

    for (int i=0; i < arrayR.getDimensions()[0]; i++)
      for (int j=0; j < arrayR.getDimensions()[1]; j++)
        assertEquals(
          (short)(arrayBool_val[i][j]?1:0)  ,
          (short)arrayR.get(i,j)
        );

    exceptionCatched = false;
    try {
      // The Bool2d cast picks that overload. A null source of this type also yields an empty array
      // instead of throwing.
      arrayR = new Short2d((Bool2d)null);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertFalse(exceptionCatched);

    this.empty_array = arrayR.getArray();
    assertNotNull(this.empty_array);
    assertEquals(0,this.empty_array.length);
   }

  public void testConstructor2(){
    Byte2d arrayB = new Byte2d(arrayByte_val);
    // Bytes -8..7 widen to short unchanged, so each cell must equal array1_val.
    Short2d arrayR = new Short2d(arrayB);

    assertEquals(RANK, arrayR.getRank());
    assertEquals(dim1i, arrayR.getDimensions()[0]);
    assertEquals(dim1j, arrayR.getDimensions()[1]);

    for (int i=0; i < arrayR.getDimensions()[0]; i++)
      for (int j=0; j < arrayR.getDimensions()[1]; j++)
        assertEquals(
          array1_val[i][j]  ,
          (short)arrayR.get(i,j)
        );

    exceptionCatched = false;
    try {
      arrayR = new Short2d((Byte2d)null);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertFalse(exceptionCatched);

    this.empty_array = arrayR.getArray();
    assertNotNull(this.empty_array);
    assertEquals(0,this.empty_array.length);
  }

  public void testConstructor3(){
    // Real and imaginary parts hold the same values, so the expected array1 values hold whichever
    // part the conversion keeps.
    Complex2d arrayB = new Complex2d(arrayDouble_val,arrayDouble_val);
    // The assertions below show the result carries the shared -8..7 values in array1's 4x4 shape.
    Short2d arrayR = new Short2d(arrayB);

    assertEquals(RANK, arrayR.getRank());
    assertEquals(dim1i, arrayR.getDimensions()[0]);
    assertEquals(dim1j, arrayR.getDimensions()[1]);

    for (int i=0; i < arrayR.getDimensions()[0]; i++)
      for (int j=0; j < arrayR.getDimensions()[1]; j++)
        assertEquals(
          array1_val[i][j]  ,
          (short)arrayR.get(i,j)
        );

    exceptionCatched = false;
    try {
      arrayR = new Short2d((Complex2d)null);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertFalse(exceptionCatched);

    this.empty_array = arrayR.getArray();
    assertNotNull(this.empty_array);
    assertEquals(0,this.empty_array.length);
  }

  public void testConstructor4(){
    Double2d arrayB = new Double2d(arrayDouble_val);
    // The doubles are whole numbers -8.0..7.0, so converting them to short is exact. Fractional
    // values are not covered here.
    Short2d arrayR = new Short2d(arrayB);

    assertEquals(RANK, arrayR.getRank());
    assertEquals(dim1i, arrayR.getDimensions()[0]);
    assertEquals(dim1j, arrayR.getDimensions()[1]);

    for (int i=0; i < arrayR.getDimensions()[0]; i++)
      for (int j=0; j < arrayR.getDimensions()[1]; j++)
        assertEquals(
          array1_val[i][j]  ,
          (short)arrayR.get(i,j)
        );

    exceptionCatched = false;
    try {
      arrayR = new Short2d((Double2d)null);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertFalse(exceptionCatched);

    this.empty_array = arrayR.getArray();
    assertNotNull(this.empty_array);
    assertEquals(0,this.empty_array.length);
  }

  public void testConstructor5(){
    // Wraps array1_val directly. This test only reads it, so the expected array stays intact.
    Short2d arrayR = new Short2d(array1_val);

    assertEquals(RANK, arrayR.getRank());
    assertEquals(dim1i, arrayR.getDimensions()[0]);
    assertEquals(dim1j, arrayR.getDimensions()[1]);

    for (int i=0; i < arrayR.getDimensions()[0]; i++)
      for (int j=0; j < arrayR.getDimensions()[1]; j++)
        assertEquals(array1_val[i][j], (short)arrayR.get(i,j));

    exceptionCatched = false;
    try {
      // The Short2d cast selects the copy constructor rather than the short[][] one covered in
      // testConstructor00. Both take null without throwing.
      arrayR = new Short2d((Short2d)null);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertFalse(exceptionCatched);

    this.empty_array = arrayR.getArray();
    assertNotNull(this.empty_array);
    assertEquals(0,this.empty_array.length);
  }

  public void testConstructor6(){
    Float2d arrayB = new Float2d(arrayFloat_val);
    // Whole-number floats convert to the same short values as the other sources.
    Short2d arrayR = new Short2d(arrayB);

    assertEquals(RANK, arrayR.getRank());
    assertEquals(dim1i, arrayR.getDimensions()[0]);
    assertEquals(dim1j, arrayR.getDimensions()[1]);

    for (int i=0; i < arrayR.getDimensions()[0]; i++)
      for (int j=0; j < arrayR.getDimensions()[1]; j++)
        assertEquals(array1_val[i][j]  , (short)arrayR.get(i,j));

    exceptionCatched = false;
    try {
      // A null Float2d is treated like the other typed nulls: no exception and an empty result.
      arrayR = new Short2d((Float2d)null);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertFalse(exceptionCatched);

    this.empty_array = arrayR.getArray();
    assertNotNull(this.empty_array);
    assertEquals(0,this.empty_array.length);
  }

  public void testConstructor7(){
    // Unlike the no-argument constructor, an explicit first dimension of 0 or -1 is rejected.
    Short2d arrayR = new Short2d(4,3);

    // Dimensions come back in argument order: 4 rows, 3 columns.
    assertEquals(4, arrayR.getDimensions()[0]);
    assertEquals(3, arrayR.getDimensions()[1]);

    exceptionCatched = false;
    try {
      // A zero row count with 3 columns must throw, even though the no-argument constructor does
      // produce a size-0 array.
      arrayR = new Short2d(0,3);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);

    exceptionCatched = false;
    try {
      // A negative row count is rejected too.
      arrayR = new Short2d(-1,3);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);
  }

  public void testConstructor8(){
    Int2d arrayB = new Int2d(arrayInt_val);
    // Values -8..7 fit in a short, so narrowing from int or long loses nothing here.
    Short2d arrayR = new Short2d(arrayB);

    // Size is the product of the two dimensions, 4*4 = 16.
    assertEquals(dim1i*dim1j, arrayR.getSize());
    assertEquals(RANK, arrayR.getRank());
    assertEquals(dim1i, arrayR.getDimensions()[0]);
    assertEquals(dim1j, arrayR.getDimensions()[1]);

    for (int i=0; i < arrayR.getDimensions()[0]; i++)
      for (int j=0; j < arrayR.getDimensions()[1]; j++)
        assertEquals(array1_val[i][j], (short)arrayR.get(i,j));

    exceptionCatched = false;
    try {
      arrayR = new Short2d((Int2d)null);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertFalse(exceptionCatched);

    this.empty_array = arrayR.getArray();
    assertNotNull(this.empty_array);
    assertEquals(0,this.empty_array.length);
    }
  public void testConstructor9(){
    // Fill constructor: every cell gets array1_val[0][0], i.e. -8.
    Short2d arrayR = new Short2d(4,4,array1_val[0][0]);

    // The fill constructor gives the full 16 cells, each holding -8.
    assertEquals(dim1i*dim1j, arrayR.getSize());
    assertEquals(RANK, arrayR.getRank());
    assertEquals(dim1i, arrayR.getDimensions()[0]);
    assertEquals(dim1j, arrayR.getDimensions()[1]);

    for (int i=0; i < arrayR.getDimensions()[0]; i++)
      for (int j=0; j < arrayR.getDimensions()[1]; j++)
        assertEquals(array1_val[0][0], (short)arrayR.get(i,j));

    exceptionCatched = false;
    try {
      // A zero or negative row count is rejected here too, with or without a fill value.
      arrayR = new Short2d(0,4,array1_val[0][0]);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);

    exceptionCatched = false;
    try {
      arrayR = new Short2d(-1,2,array1_val[0][0]);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);
  }

  public void testConstructor10(){
    Long2d arrayB = new Long2d(arrayLong_val);
    // long to short narrowing keeps -8..7 intact, as with int.
    Short2d arrayR = new Short2d(arrayB);

    assertEquals(dim1i*dim1j, arrayR.getSize());
    assertEquals(RANK, arrayR.getRank());
    assertEquals(dim1i, arrayR.getDimensions()[0]);
    assertEquals(dim1j, arrayR.getDimensions()[1]);

    for (int i=0; i < arrayR.getDimensions()[0]; i++)
      for (int j=0; j < arrayR.getDimensions()[1]; j++)
        assertEquals(array1_val[i][j], (short)arrayR.get(i,j));
    exceptionCatched = false;
    try {
      // A null Long2d source yields an empty array, like the other typed nulls.
      arrayR = new Short2d((Long2d)null);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertFalse(exceptionCatched);

    this.empty_array = arrayR.getArray();
    assertNotNull(this.empty_array);
    assertEquals(0,this.empty_array.length);
  }



  public void testConstructor12(){
    Short2d arrayB = new Short2d(arrayShort_val);
    // A copy built from another Short2d has equal size, shape and cells. testCopy checks
    // separately that copying gives a new object.
    Short2d arrayR = new Short2d(arrayB);

    assertEquals(dim1i*dim1j, arrayR.getSize());
    assertEquals(RANK, arrayR.getRank());
    assertEquals(dim1i, arrayR.getDimensions()[0]);
    assertEquals(dim1j, arrayR.getDimensions()[1]);

    // get(i,j) returns a short here, so it is compared with array1_val without a cast.
    for (int i=0; i < arrayR.getDimensions()[0]; i++)
      for (int j=0; j < arrayR.getDimensions()[1]; j++)
        assertEquals(array1_val[i][j], arrayR.get(i,j));

    exceptionCatched = false;
    try {
      arrayR = new Short2d((Short2d)null);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertFalse(exceptionCatched);

    this.empty_array = arrayR.getArray();
    assertNotNull(this.empty_array);
    assertEquals(0,this.empty_array.length);
  }

  public void testAbs(){
    // abs returns the receiver rather than a new array, so the checks below read array1 itself.
    Short2d arrayR = array1.abs( );

    // abs works in place and returns this; e.g. -8 becomes 8.
    assertSame(array1, arrayR);
    // The expected absolute value is built in int arithmetic, e.g. 8 for -8. The short read back
    // widens to int for the comparison.
    for (int i=0; i < arrayR.getDimensions()[0]; i++)
      for (int j=0; j < arrayR.getDimensions()[1]; j++)
        assertEquals(
          array1_val[i][j]<0?-array1_val[i][j]:array1_val[i][j],
          arrayR.get(i,j)
        );
  }

  public void testAccept(){
  }

  public void testAdd1(){
    // array2_val[0][1] is 1, so every cell rises by one: -8..7 becomes -7..8.
    Short2d arrayR = array1.add(array2_val[0][1]);

    assertSame(array1, arrayR);
    for (int i=0; i < arrayR.getDimensions()[0]; i++)
      for (int j=0; j < arrayR.getDimensions()[1]; j++)
        assertEquals(
          array1_val[i][j]+array2_val[0][1],  // added short to short yields int
          arrayR.get(i,j)
        );
  }

  public void testAdd2(){
    // Cell by cell, e.g. (0,0) is -8+1 = -7 and (0,3) is -5+2 = -3.
    Short2d arrayR = array1.add(array2);

    assertSame(array1, arrayR);
    for (int i=0; i < arrayR.getDimensions()[0]; i++)
      for (int j=0; j < arrayR.getDimensions()[1]; j++)
        assertEquals(array1_val[i][j]+array2_val[i][j], arrayR.get(i,j));


    exceptionCatched = false;
    try {
      // array3 is 3x3 against 4x4, so the shape mismatch must throw; the same pattern recurs in
      // the other binary operations.
      arrayR = array1.add(array3);
    } catch (Exception e) {
      exceptionCatched=true;
    }
    assertTrue(exceptionCatched);

    exceptionCatched = false;
    try {
      // A null operand must throw, unlike the null constructor sources, which quietly yield an
      // empty array.
      arrayR = array1.add(null);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);
  }

  public void testAppendColumn1(){
    Short2d arrayR;

    // get(0) is array2's first row {1,1,1,2}. On axis 1 it becomes a fifth column, so cell (i,4)
    // holds array2_val[0][i].
    arrayR = array1.append(array2.get(0), 1);
    // Read after the call, because append changes array1's shape in place; dim1i and dim1j still
    // hold the original 4x4.
    int dimRi = arrayR.getDimensions()[0];
    int dimRj = arrayR.getDimensions()[1];
    assertSame(array1, arrayR); // modified in place
    assertEquals(dimRi, dim1i);
    assertEquals(dimRj, dim1j+1);

    // The first four columns keep their values; only column index 4 (dim1j) is new.
    for (int i=0; i < dim1i; i++){
      for (int j=0; j< dim1j; j++)
        assertEquals(array1_val[i][j],arrayR.get(i,j));
      // Down the new column the rows get 1,1,1,2, taken from array2's row 0.
      assertEquals((short)array2_val[0][i],arrayR.get(i,dim1j));
    }
  }

  public void testAppendColumn2(){
    Short2d arrayR;

    // Side by side with all of array2, the result is 4x8, with array2's columns at indices 4..7.
    arrayR = array1.append(array2, 1);
    int dimRi = arrayR.getDimensions()[0];
    int dimRj = arrayR.getDimensions()[1];
    assertSame(array1, arrayR); // modified in place
    assertEquals(dimRi, dim1i);
    assertEquals(dimRj, dim1j+dim2j);
    for (int i=0; i < dimRi; i++){
      for (int j=0; j< dim1j; j++)
        assertEquals((short)array1_val[i][j],arrayR.get(i,j));
      for (int j=0; j < dim2j; j++)
        assertEquals((short)array2_val[i][j],arrayR.get(i,dim1j+j));
    }

    // Appending the 0x0 array leaves shape and values unchanged.
    arrayR = array2.append(array0, 1); // appending an empty array
    dimRi = arrayR.getDimensions()[0];
    dimRj = arrayR.getDimensions()[1];
    assertSame(array2, arrayR); // modified in place
    assertEquals(dimRi, dim2i);
    assertEquals(dimRj, dim2j);

    for (int i=0; i < dimRi; i++)
      for (int j=0; j < dimRj; j++)
        assertEquals((short)array2_val[i][j], arrayR.get(i,j));

    exceptionCatched = false;
    try {
      // A 3-row array cannot be placed beside 4 rows, so this must throw.
      arrayR =  array1.append(array3, 1);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);

    exceptionCatched = false;
    try {
      // The cast picks the Short2d overload, because a bare null would match both append
      // overloads.
      arrayR =  array1.append((Short2d)null, 1);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);
  }

  public void testAppendRow1(){
    Short2d arrayR;

    // On axis 0 the same row becomes a fifth row.
    arrayR = array1.append(array2.get(0), 0);
    // For axis 0, rows grow from 4 to 5 and columns stay 4.
    int dimRi = arrayR.getDimensions()[0];
    int dimRj = arrayR.getDimensions()[1];
    assertSame(array1, arrayR); // modified in place
    assertEquals(dimRi, dim1i+1);
    assertEquals(dimRj, dim1j);

    // Loops run column-first here. That has no effect on the check, which covers every cell of the
    // old rows plus the new row 4.
    for (int j=0; j< dim1j; j++){
      for (int i=0; i < dim1i; i++)
        assertEquals((short)array1_val[i][j],arrayR.get(i,j));
      // The new row, index dim1i = 4, holds array2's first row, 1,1,1,2.
      assertEquals((short)array2_val[0][j],arrayR.get(dim1i,j));
    }
  }

  public void testAppendRow2(){
    Short2d arrayR;

    // Stacking array2 below array1 gives 8x4, with array2 in rows 4..7.
    arrayR = array1.append(array2, 0);
    int dimRi = arrayR.getDimensions()[0];
    int dimRj = arrayR.getDimensions()[1];
    assertSame(array1, arrayR); // modified in place
    assertEquals(dimRi, dim1i+dim2i);
    assertEquals(dimRj, dim1j);
    for (int j=0; j< dimRj; j++){
      for (int i=0; i < dim1i; i++)
        assertEquals((short)array1_val[i][j],arrayR.get(i,j));
      for (int i=0; i < dim2i; i++)
        assertEquals((short)array2_val[i][j],arrayR.get(i+dim1i,j));
    }

    // Appending the empty array on axis 0 likewise leaves array2 at 4x4 with its values intact.
    arrayR = array2.append(array0, 0); // appending an empty array
    dimRi = arrayR.getDimensions()[0];
    dimRj = arrayR.getDimensions()[1];
    assertSame(array2, arrayR); // modified in place
    assertEquals(dimRi, dim2i);
    assertEquals(dimRj, dim2j);

    for (int i=0; i < dimRi; i++)
      for (int j=0; j < dimRj; j++)
        assertEquals((short)array2_val[i][j], arrayR.get(i,j));

    exceptionCatched = false;
    try {
      // Three columns cannot stack under four, so axis 0 rejects array3 as well.
      arrayR =  array1.append(array3, 0);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);

    exceptionCatched = false;
    try {
      // The Short2d cast again picks the array overload, so the null is checked for that overload.
      arrayR =  array1.append((Short2d)null, 0);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);
  }

  public void testApply1(){
    // The auxiliary FOLDR reductor runs over all 16 cells. Whatever it returns is checked by class
    // name before the cast.
    Object arrayO = array1.apply(ReductorTest1.FOLDR);

    // Reducing the whole array yields a boxed Short, not a Short1d.
    assertEquals(arrayO.getClass().getName(), Short.class.getName());

    // Safe to cast only after the class-name check above has passed.
    Short arrayR =(Short)arrayO;

    // Sums with short wrap-around to mirror short arithmetic; for array1 the sum of -8..7 is -8.
    short sum = ZERO;
    // The expected value is recomputed as a plain running sum in short arithmetic, in row-major
    // order.
    for (int i=0; i<dim1i; i++)
      for (int j=0; j<dim1j; j++)
  sum= (short)(sum+array1_val[i][j]);

    assertEquals(sum,(short)arrayR.shortValue());
  }

  public void testApply2(){
    Short1d arrayR;

    // Axis 1 reduces within each row, giving one value per row: -26, -10, 6, 22 for array1. Axis 0
    // gives one value per column: -8, -4, 0, 4.
    arrayR = (Short1d)array1.apply(ReductorTest1.FOLDR, 1);

    // Index i of the axis 1 result must equal the sum of row i.
    for (int i=0; i<dim1i; i++){
      short sum = ZERO;
      for (int j=0; j<dim1j; j++)
  sum= (short)(sum+array1_val[i][j]);

      assertEquals(sum,arrayR.get(i));
    }

    // On axis 0 the result has one entry per column, so index j must equal the sum of column j.
    arrayR = (Short1d)array1.apply(ReductorTest1.FOLDR, 0);

    for (int j=0; j<dim1j; j++){
      short sum = ZERO;
      for (int i=0; i<dim1i; i++)
  sum= (short)(sum+array1_val[i][j]);

      assertEquals(sum,arrayR.get(j));
    }
    //Errors
    exceptionCatched = false;
    try {
      // A rank-2 array has no axis 2.
      arrayR = (Short1d)array1.apply(ReductorTest1.FOLDR, 2);
    } catch (Exception e) {
      exceptionCatched=true;
    }
    assertTrue(exceptionCatched);
  }

  public void testApply3(){
    // The result is a Bool2d of the same shape. For array5 only row 0, holding 0, is true.
    ArrayData arrayO = array5.apply(WhereTest1.PREDICATE);

    // Applying a predicate gives a boolean array, not a short one.
    assertEquals(arrayO.getClass().getName(), Bool2d.class.getName());

    Bool2d arrayR = (Bool2d)arrayO;

    // Row 0 of array5 holds 0 and rows 1..3 hold 1..3. Only row 0's four cells may be true.
    for (int i=0; i<dim5i; i++)
      for (int j=0; j<dim5j; j++)
  if (i==0) assertEquals(true , arrayR.get(i,j));
  else  assertEquals(false , arrayR.get(i,j));
  }

  public void testApply4(){
    assertTrue(true);
  }

  public void testApply5(){
    // MeanTest.FUNCTION returns a Number. Only its shortValue is compared, so any fractional part
    // of the mean does not matter.
    Number res = (Number)array1.apply(MeanTest.FUNCTION);

    short mean = ZERO;
    for (int i=0; i<dim1i; i++)
      for (int j=0; j< dim1j; j++)
  mean= (short)( mean + array1_val[i][j]);

    // Integer division truncates toward zero: the sum -8 over 16 cells gives 0, so the mean's
    // shortValue must be 0.
    mean = (short)(mean/(dim1i*dim1j));

    // Both sides are short, so this uses the short overload of assertEquals.
    assertEquals(res.shortValue(),mean);
  }

  public void testApply6(){
    assertTrue(true);
  }

  public void testApply7(){
    assertTrue(true);
  }

  public void testAs(){
    // Typed as ArrayData so the conversions go through the generic as() view rather than Short2d
    // methods.
    ArrayData arrayD = new Short2d(array1);

    // as() gives the same element type only. short2d succeeds and int2d throws, unlike to() in
    // testTo, which converts.
    Short2d arrayR = arrayD.as().short2d();
    // The view's short2d() must hold array1's values cell for cell.
    for (int i=0 ;i < dim1i ; i++)
      for (int j=0 ;j < dim1j ; j++)
  assertEquals(array1.get(i,j),arrayR.get(i,j));

    exceptionCatched = false;
    try {
       // Asking as() for an int array on short data is a type change and must throw. testAsType
       // shows asType accepts the Int2d class.
       arrayD.as().int2d();
    } catch (Exception e) {
      exceptionCatched = true;
  }
  assertTrue(exceptionCatched);
  }

  public void testCopy(){
    // copy() makes a new object. testHashCode relies on that copy also having equal contents.
    Short2d arrayR = array1.copy();

    // A different object, as opposed to the in-place operations elsewhere, which return the
    // receiver.
    assertNotSame(array1, arrayR);

    for (int i=0; i<dim1i ; i ++)
      for (int j=0; j<dim1j ; j++)
  assertEquals(array1.get(i,j), arrayR.get(i,j));
  }

  public void testDivide1(){
    // array2_val[0][3] is 2. Java integer division truncates toward zero, so -7 becomes -3, not
    // -4.
    Short2d arrayR = array1.divide(array2_val[0][3]);

    // Still the receiver: dividing by a scalar works in place like the other arithmetic.
    assertSame(array1, arrayR);
    for (int i=0; i < dim1i; i++)
      for (int j=0; j < dim1j; j++)
        assertEquals(
          (short)(array1_val[i][j] / array2_val[0][3]),// div. short by short yields
                                                        // int which is cast
          arrayR.get(i,j)
        );
  }

  public void testDivide2(){
    // array2 holds only 1 and 2, so no cell divides by zero. For example (1,0) is -4/2 = -2 and
    // (0,3) is -5/2 = -2.
    Short2d arrayR = array1.divide(array2);

    assertSame(array1, arrayR);
    for (int i=0; i < dim1i; i++)
      for (int j=0; j < dim1j; j++)
        assertEquals(  array1_val[i][j] / array2_val[i][j], arrayR.get(i,j));


    exceptionCatched = false;
    try {
      arrayR = array1.divide(array3);
    } catch (Exception e) {
      exceptionCatched=true;
    }
    assertTrue(exceptionCatched);

    exceptionCatched = false;
    try {
      arrayR = array1.divide(null);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);
  }

  public void testEq1(){
    // Four rows by four columns, all filled with -8.
    Short2d arrayEq = new Short2d(dim1i,dim1j, array1_val[0][0]);
    // All cells are -8, so arrayR1 must be all true and arrayR2, compared with -4, all false.
    Bool2d arrayR1 = arrayEq.eq(array1_val[0][0]);
    // -4 never occurs in arrayEq, so every cell of arrayR2 must be false.
    Bool2d arrayR2 = arrayEq.eq(array1_val[1][0]);

    // The expected values are recomputed from arrayEq itself, so the check holds whatever fill
    // value is used.
    for (int i=0; i<dim1i ; i++)
      for (int j=0; j<dim1j; j++){
        assertEquals(arrayR1.get(i,j), (arrayEq.get(i,j) == array1_val[0][0]));
        assertEquals(arrayR2.get(i,j), (arrayEq.get(i,j) == array1_val[1][0]));
      }
  }

  public void testEq2(){
    Bool2d arrayR1, arrayR2;
    // Separate copies with the same contents, so eq must compare values, not object identity.
    Short2d arrayEq1 = new Short2d(array1);
    Short2d arrayEq2 = new Short2d(array2);

    // A copy compared with its source must give true in every cell.
    arrayR1 = array1.eq(arrayEq1);
    arrayR2 = array1.eq(arrayEq2);

    for (int i=0; i<dim1i ; i++)
      for (int j=0; j<dim1j; j++){
        assertTrue(arrayR1.get(i,j));
        // With these fixtures no cell of array1 equals the same cell of array2: rows 0 and 1 are
        // negative and row 2 (0,1,2,3) misses 2,2,1,1. arrayR2 is therefore all false.
        assertEquals(arrayR2.get(i,j), (array1_val[i][j]==array2_val[i][j]));
    }
    //Error
    exceptionCatched = false;
    try {
      // Shapes 4x4 and 3x3 differ, so eq must throw rather than compare part of the arrays.
      arrayR1 =  array1.eq(array3);
    } catch (Exception e) {
  exceptionCatched=true;
    }
    assertTrue(exceptionCatched);

    exceptionCatched = false;
    try {
      // A null operand must throw here, while equals(null) in testEquals returns false.
      arrayR1 =  array1.eq(null);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);
  }

  public void testEquals(){
      Short2d arrayEq = new Short2d(array1);
      // A copy-constructed array with the same cells is equal.
      assertTrue(array1.equals(arrayEq));
      // array2 has the same 4x4 shape but different cells, so it is not equal.
      assertFalse(array1.equals(array2));
      // A different shape compares unequal.
      assertFalse(array1.equals(array3));
      // null compares unequal rather than throwing.
      assertFalse(array1.equals(null));
  }

  public void testGe1(){
    // The threshold array1_val[0][1] is -7, so only cell (0,0), holding -8, is false.
    Bool2d arrayR = array1.ge(array1_val[0][1]);

    // The mask keeps array1's 4x4 shape.
    assertEquals(arrayR.getDimensions()[0],dim1i);
    assertEquals(arrayR.getDimensions()[1],dim1j);

    for (int i=0; i<dim1i ; i++){
      for (int j=0; j<dim1j; j++){
        assertEquals(arrayR.get(i,j), (array1_val[i][j] >= array1_val[0][1]));
      }
    }
  }

  public void testGe2(){
    // Rows 0 and 1 are negative against array2's 1s and 2s, so they are all false. Six cells are
    // true: (2,2), (2,3) and all of row 3.
    Bool2d arrayR = array1.ge(array2);

    assertEquals(arrayR.getDimensions()[0],dim1i);
    assertEquals(arrayR.getDimensions()[1],dim1j);

    for (int i=0; i<dim1i ; i++){
      for (int j=0; j<dim1j; j++){
        assertEquals(arrayR.get(i,j), (array1_val[i][j] >= array2_val[i][j]));
      }
    }

    exceptionCatched = false;
    try {
      // The shape mismatch throws for comparisons as well as for arithmetic.
      arrayR = array1.ge(array3);
    } catch (Exception e) {
      exceptionCatched=true;
    }
    assertTrue(exceptionCatched);

    exceptionCatched = false;
    try {
      arrayR = array1.ge(null);
    } catch (Exception e) {
      exceptionCatched=true;
    }
    assertTrue(exceptionCatched);
  }

  public void testGet1(){
    // get with one int returns row 1 as a Short1d: -4,-3,-2,-1.
    Short1d arrayR = array1.get(1);

    assertEquals(arrayR.getSize(), dim1j);

    for (int j=0; j<dim1j ; j++)
      assertEquals(arrayR.get(j), array1_val[1][j]);
    //Error
    exceptionCatched = false;
    try {
      // dim1i+1 is row 5, past the last row index 3.
      arrayR =  array1.get(dim1i+1);
    } catch (Exception e) {
  exceptionCatched=true;
    }
    assertTrue(exceptionCatched);
  }

  public void testGet2(){
    // (2,3) holds 3.
    assertEquals(array1.get(2,3), array1_val[2][3]);
            // Error
    exceptionCatched = false;
    try {
      // Column 5 is past the last column index 3.
      array1.get(2,5);
    } catch (Exception e) {
  exceptionCatched=true;
    }
    assertTrue(exceptionCatched);
  }

  public void testGet31(){
    // Range is half-open: Range(1,3) covers indices 1 and 2, hence size 2. Range(2,7) runs past
    // the 4 columns.
    Range range = new Range(1,3);
    // Row 1 at columns 1 and 2 gives -3 and -2.
    Short1d arrayR = array1.get(1, range);

    assertEquals(arrayR.getSize(), 2);

    // Position 0 of the result maps to column 1, because the slice starts at the range's first
    // index.
    assertEquals(arrayR.get(0), array1_val[1][1]);
    assertEquals(arrayR.get(1), array1_val[1][2]);

    range = new Range(2,7);
    // ERROR
    exceptionCatched = false;
    try {
      arrayR =  array1.get(1, range);
    } catch (Exception e) {
  exceptionCatched=true;
    }
    assertTrue(exceptionCatched);

    exceptionCatched = false;
    try {
      // A null range must throw rather than select the whole row.
      arrayR =  array1.get(1, null);
    } catch (Exception e) {
  exceptionCatched=true;
    }
    assertTrue(exceptionCatched);
  }

  public void testGet32(){
    Range range = new Range(1,3);
    Short2d arrayR = array1.get(range);

    // get(Range) slices rows and keeps all 4 columns.
    assertEquals(arrayR.getDimensions()[0], 2);
    assertEquals(arrayR.getDimensions()[1], dim1j);


    // Result row 0 is source row 1 (-4..-1) and result row 1 is source row 2 (0..3).
    for (int j=0; j<dim1j ; j++){
      assertEquals(arrayR.get(0,j), array1_val[1][j]);
      assertEquals(arrayR.get(1,j), array1_val[2][j]);
    }

    range = new Range(2,7);
    //ERROR
    exceptionCatched = false;
    try {
      arrayR =  array1.get(range);
    } catch (Exception e) {
      exceptionCatched=true;
    }
    assertTrue(exceptionCatched);
  }

  public void testGet33(){
    Range range = new Range(1,3);
    // Range over rows, then an int column: column 1 at rows 1 and 2, that is -3 and 1.
    Short1d arrayR = array1.get(range,1);

    assertEquals(arrayR.getSize(), 2);

    assertEquals(arrayR.get(0), array1_val[1][1]);
    assertEquals(arrayR.get(1), array1_val[2][1]);

    range = new Range(2,7);
    // ERROR
    exceptionCatched = false;
    try {
      arrayR =  array1.get(range, 1);
    } catch (Exception e) {
  exceptionCatched=true;
    }
    assertTrue(exceptionCatched);
    }

  public void testGet34(){
    Range range = new Range(1,3), range2 = new Range(2,4);
    // Rows 1..2 and columns 2..3 give a 2x2 block.
    Short2d arrayR = array1.get(range, range2);

    assertEquals(arrayR.getDimensions().length, 2);
    assertEquals(2,arrayR.getDimensions()[0]);
    assertEquals(2,arrayR.getDimensions()[1]);

    assertEquals(arrayR.getSize(), 4);

    // The block holds -2,-1 over 2,3.
    assertEquals(arrayR.get(0,0), array1_val[1][2]);
    assertEquals(arrayR.get(0,1), array1_val[1][3]);
    assertEquals(arrayR.get(1,0), array1_val[2][2]);
    assertEquals(arrayR.get(1,1), array1_val[2][3]);
          // Errors
    range = new Range(2,7);
    exceptionCatched = false;
    try {
      arrayR =  array1.get(range, range2);
    } catch (Exception e) {
  exceptionCatched=true;
    }
    assertTrue(exceptionCatched);

    exceptionCatched = false;
    try {
      // A null range is rejected on either axis; this call and the next check both positions.
      arrayR =  array1.get(null, range2);
    } catch (Exception e) {
  exceptionCatched=true;
    }
    assertTrue(exceptionCatched);

    exceptionCatched = false;
    try {
      arrayR =  array1.get(range, null);
    } catch (Exception e) {
  exceptionCatched=true;
    }
    assertTrue(exceptionCatched);
  }

  public void testGet4(){
    // Flat indices 1, 2 and 4 map to cells (0,1), (0,2) and (1,0).
    int[] sel_val1 = { 1 , 2 , 4};
    int[] sel_val2 = { 1 , 2 , 16};

    selection1 = new Selection(sel_val1);
    selection2 = new Selection(sel_val2);


    // A Selection on a 2D array indexes the flattened row-major order, so index 4 is cell (1,0).
    // Index 16 in sel_val2 is one past the last of the 16 cells.
    Short1d arrayR = array1.get(selection1);

    assertEquals(arrayR.getSize(), 3);

    // The first argument is only a failure message that prints both arrays. The value compared is
    // array1_val[0][1], which is -7.
    assertEquals(array1.toString()+arrayR.toString(),
                 arrayR.get(0), array1_val[0][sel_val1[0]]);
    assertEquals(array1.toString()+arrayR.toString(),
                 arrayR.get(1), array1_val[0][sel_val1[1]]);
    assertEquals(array1.toString()+arrayR.toString(),
                 arrayR.get(2), array1_val[1][0]);

    //Error
    exceptionCatched = false;
    try {
      arrayR =  array1.get(selection2);
    } catch (Exception e) {
      exceptionCatched=true;
    }
    assertTrue(exceptionCatched);
    exceptionCatched = false;
    try {
      // The Selection cast picks that overload for the null argument.
      arrayR =  array1.get((Selection)null);
    } catch (Exception e) {
  exceptionCatched=true;
    }
    assertTrue(exceptionCatched);
  }

  public void testGetArrayAt(){
    Short2d arrayRT;
    ArrayData arrayR;

    IndexIterator[] iterators = new IndexIterator[2];

    iterators[0] = (IndexIterator)new Range(1,3);
    iterators[1] = (IndexIterator)new Selection(new int[]{0,2});
    // Range(1,3) over rows and Selection{0,2} over columns pick the 2x2 block
    // (1,0),(1,2),(2,0),(2,2).
    IndexIterator it = new Slice2dIndexIterator(iterators, array1.getDimensions());

    // getArrayAt returns ArrayData. A two-axis iterator gives a Short2d, hence the cast.
    arrayR = array1.getArrayAt(it);
    arrayRT = (Short2d)arrayR;

    assertEquals(array1.get(1,0), arrayRT.get(0,0));
    assertEquals(array1.get(1,2), arrayRT.get(0,1));
    assertEquals(array1.get(2,0), arrayRT.get(1,0));
    assertEquals(array1.get(2,2), arrayRT.get(1,1));

    IndexIterator[] iterators1 = new IndexIterator[2];

    // A scalar index fixes row 1 and contributes no axis to the result.
    iterators1[0] = (IndexIterator)new ScalarIndexIterator(1);
    iterators1[1] = (IndexIterator)new Selection(new int[]{0,2});
    // A scalar row index drops that axis, so the result is a Short1d of the two selected cells in
    // row 1.
    it = new Slice1dIndexIterator(iterators1, array1.getDimensions());

    arrayR = array1.getArrayAt(it);

    assertEquals(array1.get(1,0), ((Short1d)arrayR).get(0));
    assertEquals(array1.get(1,2), ((Short1d)arrayR).get(1));


    exceptionCatched = false;
    try {
      IndexIterator[] iterators2 = new IndexIterator[2];

      iterators2[0] = (IndexIterator)new Range(1,dim1i+1);
      iterators2[1] = (IndexIterator)new Selection(new int[]{0,2});
      // Range(1,5) exceeds the 4 rows. The throw must come from the iterator's constructor, since
      // getArrayAt is not called in this block.
      it = new Slice2dIndexIterator(iterators2, array1.getDimensions());
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue("A1",exceptionCatched);

    exceptionCatched = false;
    try {
      IndexIterator[] iterators2 = new IndexIterator[2];

      // Row index 4 is one past the last row; again only the iterator is built.
      iterators2[0] = (IndexIterator)new Selection(new int[]{0,dim1i});
      iterators2[1] = (IndexIterator)new Selection(new int[]{0,2});
      it = new Slice2dIndexIterator(iterators2, array1.getDimensions());
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue("A2", exceptionCatched);

    exceptionCatched = false;
    try {
      IndexIterator[] iterators2 = new IndexIterator[2];

      iterators2[0] = (IndexIterator)new ScalarIndexIterator(1);
      // Column index 4 is out of range. getArrayAt is also called here, so either call may throw.
      iterators2[1] = (IndexIterator)new Selection(new int[]{0,dim1j});
      it = new Slice1dIndexIterator(iterators2, array1.getDimensions());
      arrayR = array1.getArrayAt(it);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue("A3", exceptionCatched);

    exceptionCatched = false;
    try {
      // A null iterator must throw.
      arrayR = array1.getArrayAt(null);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue("A4",exceptionCatched);
  }

  public void testGetAt1(){
    ShortArray arrayR;
    Short2d arrayRT;

    IndexIterator[] iterators = new IndexIterator[2];

    iterators[0] = (IndexIterator)new Range(1,3);
    iterators[1] = (IndexIterator)new Selection(new int[]{0,2});
    IndexIterator it = (new Slice2dIndexIterator(iterators, array1.getDimensions()));

    // getAt is declared to return ShortArray rather than ArrayData. It selects the same cells as
    // getArrayAt in testGetArrayAt.
    arrayR = array1.getAt(it);
    arrayRT = (Short2d)arrayR;

    assertEquals(array1.get(1,0), arrayRT.get(0,0));
    assertEquals(array1.get(1,2), arrayRT.get(0,1));
    assertEquals(array1.get(2,0), arrayRT.get(1,0));
    assertEquals(array1.get(2,2), arrayRT.get(1,1));

    IndexIterator[] iterators1 = new IndexIterator[2];

    iterators1[0] = (IndexIterator)new ScalarIndexIterator(1);
    iterators1[1] = (IndexIterator)new Selection(new int[]{0,2});
    it = (new Slice1dIndexIterator(iterators1, array1.getDimensions()));

    // With the 1D iterator the result is a Short1d, so the ShortArray must be cast down before
    // get(int).
    arrayR = array1.getAt(it);

    assertEquals(array1.get(1,0), ((Short1d)arrayR).get(0));
    assertEquals(array1.get(1,2), ((Short1d)arrayR).get(1));


    exceptionCatched = false;
    try {
      IndexIterator[] iterators2 = new IndexIterator[2];

      // The same out-of-range Range(1,5) as in testGetArrayAt. Only the iterator is built, so its
      // constructor must throw.
      iterators2[0] = (IndexIterator)new Range(1,dim1i+1);
      iterators2[1] = (IndexIterator)new Selection(new int[]{0,2});
      it = (new Slice2dIndexIterator(iterators2, array1.getDimensions()));
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue("A1",exceptionCatched);

    exceptionCatched = false;
    try {
      IndexIterator[] iterators2 = new IndexIterator[2];

      iterators2[0] = (IndexIterator)new Selection(new int[]{0,dim1i});
      iterators2[1] = (IndexIterator)new Selection(new int[]{0,2});
      it = (new Slice2dIndexIterator(iterators2, array1.getDimensions()));
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue("A2",exceptionCatched);

    exceptionCatched = false;
    try {
      IndexIterator[] iterators2 = new IndexIterator[2];

      iterators2[0] = (IndexIterator)new ScalarIndexIterator(1);
      iterators2[1] = (IndexIterator)new Selection(new int[]{0,dim1j});
      it = new Slice1dIndexIterator(iterators2, array1.getDimensions());
      arrayR = array1.getAt(it);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue("A3",exceptionCatched);

    exceptionCatched = false;
    try {
      // getAt also rejects a null iterator.
      arrayR = array1.getAt(null);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue("A4",exceptionCatched);
  }

  public void testGetAt2(){
    // Counts up in step with the nested loops, so after cell (i,j) it has reached i*4+j+1.
    int longindex = 0;

    for (int i=0; i<dim1i ; i++)
      for (int j=0; j<dim1j; j++){
       // A single int index is the row-major flat index i*4+j.
       assertEquals(array1.getAt(longindex), array1.get(i,j));
       longindex++;
  }
  }

  public void testGetScalarAt(){
      int longindex=0;
      int iSize=dim1i*dim1j;

      for (int i=0; i<dim1i ; i++)
           for (int j=0; j<dim1j; j++){
               // The value comes back boxed, so its class is checked before it is unboxed.
               Object o1=array1.getScalarAt(longindex);
               assertEquals(o1.getClass().getName(), Short.class.getName());
               assertEquals(((Short)o1).shortValue(), array1.get(i,j));

               // Negative flat indices count back from the end: longindex-16 maps -16 to cell 0
               // and -1 to cell 15. -17 and 16 fall outside both ranges and must throw.
               o1=array1.getScalarAt(longindex-iSize);
               assertEquals(o1.getClass().getName(), Short.class.getName());
               assertEquals(((Short)o1).shortValue(), array1.get(i,j));

               longindex++;
           }

      //Error
      exceptionCatched = false;
      try {
          // -17 is one below the smallest accepted index, -16.
          array1.getScalarAt(-iSize-1);
      } catch (Exception e) {
          exceptionCatched = true;
      }
      assertTrue(exceptionCatched);

      exceptionCatched = false;
      try {
          // longindex is 16 after the loops, one past the last cell.
          array1.getScalarAt(longindex);
      } catch (Exception e) {
          exceptionCatched = true;
      }

      assertTrue(exceptionCatched);
  }


  public void testGetArray(){
    int i, j;
    // The test expects the wrapped array itself to be returned here, not a copy.
    short[][] arrayR_val = array1.getArray();

    // getArray returns the wrapped array itself, not a copy; the *_s copies made in setUp depend
    // on this.
    assertSame(arrayR_val,array1_val_s);

    for (i=0; i<dim1i; i++)
      for (j=0; j<dim1j ; j++)
        assertEquals(arrayR_val[i][j], array1_val[i][j]);
  }

  public void testGetCopy(){
    // getCopy returns ArrayData; the runtime class is Short2d, which the cast below checks.
    ArrayData arrayA = array1.getCopy();
    Short2d arrayR = (Short2d)arrayA;
    assertNotSame(array1, arrayR);
    assertEquals(array1.getSize(),arrayR.getSize());

    // Both loops run to dim1i. array1 is 4x4, so all 16 cells are still covered.
    for (int i=0; i<dim1i ;i++)
       for (int j=0; j<dim1i; j++)
	 assertEquals(arrayR.get(i,j),array1_val[i][j]);
  }

  public void testGetDimensions(){
    int [] dimensions;

    dimensions = array1.getDimensions();
    assertEquals(dimensions.length, RANK);
    assertEquals(dimensions[0], 4);
    assertEquals(dimensions[1], 4);
    // The empty array still has two dimensions, both 0.
    dimensions = array0.getDimensions();
    assertEquals(dimensions.length, RANK);
    assertEquals(dimensions[0], 0);
    assertEquals(dimensions[1], 0);
  }

  public void testGt1(){
    Bool2d arrayR;

    // The threshold array1_val[1][0] is -4, so cells holding -3 and up, flat indices 5..15, are
    // true.
    arrayR = array1.gt(array1_val[1][0]);

    assertEquals(arrayR.getSize(),array1.getSize());
    assertEquals(arrayR.getSize(),array1.getSize());

    for (int i=0 ;i<dim1i;i++)
      for (int j=0; j<dim1j; j++)
        assertEquals(arrayR.get(i,j), (array1_val[i][j] > array1_val[1][0]));
  }

  public void testGt2(){
    Bool2d arrayR;

    // No cell is equal (see testEq2), so gt gives the same six true cells as ge: (2,2), (2,3) and
    // row 3.
    arrayR = array1.gt(array2);

    assertEquals(arrayR.getSize(),array1.getSize());

    for (int i=0 ;i<dim1i;i++)
      for (int j=0; j<dim1j; j++)
        assertEquals(  arrayR.get(i,j),  (array1_val[i][j] > array2_val[i][j]));

    exceptionCatched = false;
    try {
      arrayR =  array1.gt(array3);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);

    exceptionCatched = false;
    try {
      arrayR =  array1.gt(null);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);
  }

  public void testHashCode(){
    // array2 differs from array1 in its contents, so its hash is compared against array1's below.
    int h1 = array1.hashCode();
    int h2 = array2.hashCode();
    // Same contents as array1 but a separate object, so the hashes must match through content, not
    // identity.
    Short2d arrayR = new Short2d(array1);
    int hR = arrayR.hashCode();

    assertEquals(h1,hR);
    // Equal contents must hash equally, whether built by the copy constructor or by copy().
    assertEquals(h1,array1.copy().hashCode());
    // The test expects array2's hash to differ from array1's for these particular values.
    assertTrue(h2!=hR);
  }

  public void testInternal(){
    // Only requires internal() to return something non-null; its type and contents are not
    // examined.
    assertNotNull(array1.internal());
  }

  public void testLe1(){
    Bool2d arrayR;

    // -4 is the threshold, so flat indices 0..4, holding -8..-4, are true.
    arrayR = array1.le(array1_val[1][0]);

    assertEquals(arrayR.getSize(), array1.getSize());

    for (int i=0 ;i<dim1i;i++)
       for (int j=0; j<dim1j; j++)
	 assertEquals(arrayR.get(i,j), (array1_val[i][j] <= array1_val[1][0]));
  }

  public void testLe2(){
    Bool2d arrayR;

    // For these fixtures this is the complement of gt: rows 0 and 1 plus (2,0) and (2,1) are true.
    arrayR = array1.le(array2);

    assertEquals(arrayR.getSize(),array1.getSize());

    for (int i=0 ;i<dim1i;i++)
      for (int j=0; j<dim1j; j++)
        assertEquals(  arrayR.get(i,j),  (array1_val[i][j] <= array2_val[i][j]));

    exceptionCatched = false;
    try {
      arrayR =  array1.le(array3);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);

    exceptionCatched = false;
    try {
      arrayR =  array1.le(null);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);
  }

  public void testLt1(){
    Bool2d arrayR;

    // Strictly below -4 leaves only row 0, flat indices 0..3.
    arrayR = array1.lt(array1_val[1][0]);
    assertEquals(arrayR.getSize(),array1.getSize());

    for (int i=0 ;i<dim1i;i++)
      for (int j=0; j<dim1j; j++)
	assertEquals(arrayR.get(i,j), (array1_val[i][j]<array1_val[1][0]));
  }

  public void testLt2(){
    Bool2d arrayR;

    // No cell is equal, so lt marks the same ten cells as le.
    arrayR = array1.lt(array2);

    assertEquals(arrayR.getSize(),array1.getSize());

    for (int i=0 ;i<dim1i;i++)
      for (int j=0; j<dim1j; j++)
  assertEquals(  arrayR.get(i,j),  (array1_val[i][j] < array2_val[i][j]));

    exceptionCatched = false;
    try {
      arrayR =  array1.lt(array3);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);

    exceptionCatched = false;
    try {
      arrayR =  array1.lt(null);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);
  }

  public void testMApply1(){
      assertTrue(true);
  }

  public void testMApply2(){
      assertTrue(true);
  }

  public void testModulo1(){
    // The divisor array2_val[1][0] is 2. The expected values come from MoreMath.modulo rather than
    // Java's %, so negative inputs follow that helper's rule.
    Short2d arrayR = array1.modulo(array2_val[1][0]);

    assertSame(arrayR, array1);
    for (int i=0; i < dim1i; i++)
       for (int j=0; j < dim1j; j++)
        assertEquals( arrayR.get(i,j),
          (short)(MoreMath.modulo(array1_val[i][j], array2_val[1][0]))
        );
  }

  public void testModulo2(){
    // array2 holds no zeros, so every cell has a valid modulus.
    Short2d arrayR = array1.modulo(array2);

    assertSame(arrayR, array1);
    for (int i=0; i < dim1i; i++)
      for (int j=0; j < dim1j; j++)
        assertEquals(arrayR.get(i,j),
                     MoreMath.modulo(array1_val[i][j], array2_val[i][j]));

      //Errors
      exceptionCatched = false;
      try {
	// The error cases run on array2 rather than array1; the 3x3 mismatch must still throw.
	arrayR = array2.modulo(array3);
      } catch (Exception e) {
	  exceptionCatched=true;
      }
      assertTrue(exceptionCatched);

      exceptionCatched = false;
      try {
	arrayR = array2.modulo(null);
      } catch (Exception e) {
	  exceptionCatched=true;
      }
      assertTrue(exceptionCatched);
  }

  public void testMultiply1(){
    // The multiplier array1_val[1][0] is -4, so -8 becomes 32 and 7 becomes -28. All products fit
    // in a short.
    Short2d arrayR = array1.multiply(array1_val[1][0]);

    assertSame(arrayR, array1);
    for (int i=0; i<dim1i ; i++)
      for (int j=0; j<dim1j; j++)
        assertEquals(  arrayR.get(i,j),
                       (short)(array1_val[i][j]*array1_val[1][0])
        );
  }

  public void testMultiply2(){
    Short2d arrayR;

    // Each cell is kept or doubled, since array2 holds 1 or 2. For example (0,3) goes from -5 to
    // -10.
    arrayR = array1.multiply(array2);

    assertSame(arrayR,array1);
    for (int i=0; i<dim1i ; i++)
      for (int j=0; j<dim1j; j++)
        assertEquals(  arrayR.get(i,j),(short)( array1_val[i][j]*array2_val[i][j]));

    exceptionCatched = false;
    try {
      arrayR = array1.multiply(array3);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);

    exceptionCatched = false;
    try {
      arrayR = array1.multiply(null);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);
  }

  public void testNe1(){
    Bool2d arrayR;

    // Only flat index 4, holding -4, compares equal, so the other 15 cells must be true.
    arrayR = array1.ne(array1_val[1][0]);

    assertEquals(arrayR.getSize(),array1.getSize());

    for (int i=0 ;i<dim1i;i++)
      for (int j=0; j<dim1j; j++){
	assertEquals(arrayR.get(i,j), (array1_val[i][j] != array1_val[1][0]));
      }
  }


  public void testNe2(){
    Bool2d arrayR;

    // array4 differs from array1 only in the negated top-left block, except at cell (2,0), which
    // holds 0 in both.
    arrayR = array1.ne(array4);

    assertEquals(arrayR.getSize(),array1.getSize());

    for (int i=0; i<dim1i ; i++)
      for (int j=0; j<dim1j; j++)
        assertEquals("Ne2: "+i+" "+j+" "+arrayR.get(i,j)+" "+array1_val[i][j]+" "+ array1_val[i][j],
                     arrayR.get(i,j),  array1.get(i,j) != array4.get(i,j));

    exceptionCatched = false;
    try {
      arrayR =  array1.ne(array3);
    } catch (Exception e) {
      exceptionCatched=true;
    }
    assertTrue(exceptionCatched);

    exceptionCatched = false;
    try {
      arrayR =  array1.ne(null);
    } catch (Exception e) {
 exceptionCatched=true;
    }
    assertTrue(exceptionCatched);
  }

  public void testNegate(){
    // -8..7 negates to 8..-7. No value here sits at Short.MIN_VALUE, so nothing overflows.
    Short2d arrayR = array1.negate();

    assertSame(arrayR, array1);
    for (int i=0; i<dim1i ; i++)
      for (int j=0; j<dim1j; j++)
  assertEquals(  arrayR.get(i,j), -array1_val[i][j]);
  }

  public void testPerform(){
    // Applied in place. The assertion expects each row rotated one column to the right, with
    // column 3 wrapping to column 0.
    Short2d arrayR = (Short2d)array1.perform(new ShiftTest1(1,1));

    assertSame(arrayR, array1);
    assertEquals(arrayR.getSize(), array1.getSize());

    // Cell (i,(j+1)%4) must hold the old (i,j). Row 0 becomes -5,-8,-7,-6.
    for (int i=0; i<dim1i ; i++)
      for (int j=0; j<dim1j; j++)
        assertEquals(arrayR.get(i,(j+1)%dim1j), array1_val[i][j]);
  }

  public void testPower1(){
    // The exponent array2_val[1][0] is 2, so each cell is squared, e.g. -8 becomes 64. The
    // expected value goes through Math.pow in doubles and back to short.
    Short2d arrayR = array1.power(array2_val[1][0]);

    assertSame(arrayR, array1);
    assertEquals(arrayR.getSize(), dim1i*dim1j);
    assertEquals(dim1i, arrayR.getDimensions()[0]);
    assertEquals(dim1j, arrayR.getDimensions()[1]);
    for (int i=0; i<dim1i ; i++)
       for (int j=0; j<dim1j; j++)
          assertEquals(arrayR.get(i,j),
                       (short)(Math.pow((double)array1_val[i][j],
                               (double)array2_val[1][0])));
  }

  public void testPower2(){
    Short2d arrayR;

    // Exponents are 1 or 2. For example (0,3) gives (-5)^2 = 25 and (1,0) gives (-4)^2 = 16.
    arrayR = array1.power(array2);

    assertSame(arrayR,array1);
    assertEquals(arrayR.getSize(), dim1i*dim1j);
    assertEquals(dim1i, arrayR.getDimensions()[0]);
    assertEquals(dim1j, arrayR.getDimensions()[1]);
    for (int i=0; i<dim1i ; i++)
      for (int j=0; j<dim1j; j++)
        assertEquals(arrayR.get(i,j),
                     (short)Math.pow((double)array1_val[i][j],(double)array2_val[i][j]));

    exceptionCatched = false;
    try {
      arrayR = array1.power(array3);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);

    exceptionCatched = false;
    try {
      arrayR = array1.power(null);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);
  }

  public void testReduce1(){
    // Cast to short before comparison; for array1 the sum is -8.
    short res = (short)array1.reduce(ReductorTest1.FOLDR);
    short sum = ZERO;
    for (int i=0; i<dim1i; i++)
      for (int j=0; j<dim1j; j++)
	sum = (short)(sum+array1_val[i][j]);

    // Both sides are cast to short so the short overload of assertEquals compares the same width.
    assertEquals((short)sum,(short)res);
  }

  public void testReduce2(){
    assertTrue(true);
  }


  public void testSet1() {
    // Copies array2's values into array1 in place.
    Short2d arrayR = array1.set(array2);

    assertSame(arrayR, array1);
    // Size stays 16 because array2 has the same 4x4 shape.
    assertEquals(arrayR.getSize(), array2.getSize());

    for (int i = 0; i < dim1i; i++)
      for (int j = 0; j < dim1j; j++)
        assertEquals(arrayR.get(i,j), array2_val[i][j]);

    //Errors
    exceptionCatched = false;
    try {
      // A 3x3 source cannot be copied into the 4x4 array.
      arrayR =  array1.set(array3);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);

    exceptionCatched = false;
    try {
      arrayR = array1.set(null);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);
  }

  public void testSet2() {
    Short1d array1d = array2.get(0);
    // Row 0 becomes array2's first row, 1,1,1,2. Rows 1..3 must keep their original values.
    Short2d arrayR = array1.set(0, array1d);

    assertSame(arrayR, array1);
    assertEquals(arrayR.getSize(), dim1i*dim1j);

    for (int j = 0; j < dim1j; j++) {
      assertEquals(arrayR.get(0,j), array1d.get(j));
      for (int i = 1; i < dim1i; i++)
        assertEquals(arrayR.get(i,j), array1_val[i][j]);
    }

    //Errors
    exceptionCatched = false;
    try {
      // Unlike the flat index in getScalarAt, a negative row here must throw.
      arrayR = array1.set(-1, array1d);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);

    exceptionCatched = false;
    try {
      // Row 4 is one past the last row.
      arrayR = array1.set(4, array2.get(2));
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);

    exceptionCatched = false;
    try {
      // Out-of-range row and null source together must throw; which check fires first is not
      // tested.
      arrayR = array1.set(4, null);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);
  }

  public void testSet21() {
    // Sets only cell (0,0), to 1, and returns the receiver.
    Short2d arrayR = array1.set(0, 0, array2_val[0][0]);

    assertSame(arrayR, array1);
    assertEquals(arrayR.getSize(), dim1i*dim1j);

    assertEquals(array1.get(0,0), (short)array2_val[0][0]);

    //Errors
    exceptionCatched = false;
    try {
      // A negative row index must throw.
      arrayR = array1.set(-1, 0, array2_val[0][0]);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);

    exceptionCatched = false;
    try {
      // Column 4 is out of range.
      arrayR = array1.set(0, 4, array2_val[0][0]);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);
  }

  public void testSet31() {
    Range range = new Range(1,3);
    // Fills row 1, columns 1 and 2, with array2_val[0][0], i.e. 1.
    Short2d arrayR = array1.set(1, range,array2_val[0][0]);

    assertSame(arrayR, array1);
    assertEquals(arrayR.getSize(), dim1i*dim1j);

    assertEquals(array1.get(1,1), (short)array2_val[0][0]);
    assertEquals(array1.get(1,2), (short)array2_val[0][0]);

    //Errors
    range = new Range(2,5);
    exceptionCatched = false;
    try {
      // Range(2,5) reaches column 4, one past the end.
      arrayR = array1.set(1, range, array2_val[0][0]);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);

    range = new Range(1,3);
    exceptionCatched = false;
    try {
      arrayR = array1.set(-1, range, array2_val[0][0]);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);


    exceptionCatched = false;
    try {
      // Both the row and the range are invalid here; either one must cause the throw.
      arrayR = array1.set(-1, null, array2_val[0][0]);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);
  }

  public void testSet32() {
    Range range = new Range(0, dim3j);
    Short1d array1d = array3.get(0);
    // Writes array3's 3-element first row into row 1, columns 0..2. Range(1,5) runs past column 3,
    // and Range(1,3) covers 2 cells for 3 values, so both must throw.
    Short2d arrayR = array1.set(1, range, array1d);

    assertSame(arrayR, array1);
    assertEquals(arrayR.getSize(), dim1i*dim1j);

    // Row 1 at columns 0..2 now holds -7,-6,-5 from array3's first row.
    for (int j = 0; j < dim3j; j++)
      assertEquals(arrayR.get(1,j), array1d.get(j));

    //Errors
    range = new Range(1, dim1j+1);
    exceptionCatched = false;
    try {
      arrayR = array1.set(1, range, array1d);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);

    range = new Range(0, dim3j);
    exceptionCatched = false;
    try {
      arrayR = array1.set(-1, range, array1d);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);

    range = new Range(1,3);
    exceptionCatched = false;
    try {
      arrayR = array1.set(1, range, array1d);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);

    range = new Range(1,3);
    exceptionCatched = false;
    try {
      arrayR = array1.set(1, null, array1d);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);

    range = new Range(1,3);
    exceptionCatched = false;
    try {
      // A null source must throw even with a valid row and range.
      arrayR = array1.set(1, range, null);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);
  }

  public void testSet4() {
    Range range = new Range(1,3);
    Short1d array1d = array2.get(0);
    // The one row is written into each of rows 1 and 2. array3.get(0) has 3 elements against 4
    // columns and must be rejected.
    Short2d arrayR = array1.set(range, array1d);

    assertSame(arrayR, array1);
    assertEquals(arrayR.getSize(), dim1i * dim1j);

    // Rows 1 and 2 must both equal 1,1,1,2 afterwards.
    for (int i = 1; i <= 2; i++)
    	for (int j = 0; j < dim1j; j++)
    	    assertEquals(arrayR.get(i,j), array1d.get(j));

    //Errors

    range = new Range(2,5);
    exceptionCatched = false;
    try {
      // Range(2,5) reaches row 4, past the last row.
      arrayR = array1.set(range, array1d);
    } catch (Exception e) {
      exceptionCatched=true;
    }
    assertTrue(exceptionCatched);

    range = new Range(1,3);
    exceptionCatched = false;
    try {
      arrayR = array1.set(range, array3.get(0));
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);

    exceptionCatched = false;
    try {
      // A null range must throw, even with a short row as the source.
      arrayR = array1.set(null, array3.get(0));
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);

    exceptionCatched = false;
    try {
      arrayR = array1.set(range, null);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);
  }

  public void testSet51() {
    Range range = new Range(1, 3);
    // Fills column 1 at rows 1 and 2.
    Short2d arrayR = array1.set(range, 1, array2_val[0][0]);

    assertSame(arrayR, array1);
    assertEquals(arrayR.getSize(), dim1i*dim1j);

    assertEquals(array1.get(1,1), (short)array2_val[0][0]);
    assertEquals(array1.get(2,1), (short)array2_val[0][0]);

    //Error
    range = new Range(2,5);
    exceptionCatched = false;
    try {
      // Range(2,5) runs past row 3.
      arrayR = array1.set(range, 1,array2_val[0][0]);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);

    range = new Range(1,3);
    exceptionCatched = false;
    try {
      // Column -1 is rejected.
      arrayR = array1.set(range, -1, array2_val[0][0]);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);
  }

  public void testSet52() {
    Range range = new Range(0, dim3i);
    Short1d array1d = array3.get(0);
    // Writes array3's first row down column 1 for rows 0..2; Range(1,5) runs past row 3.
    Short2d arrayR = array1.set(range, 1, array1d);

    assertSame(arrayR, array1);
    assertEquals(arrayR.getSize(), dim1i*dim1j);

    // Column 1 at rows 0..2 now holds -7,-6,-5.
    for (int i = 0; i < dim3i; i++)
      assertEquals(arrayR.get(i,1), array1d.get(i));

    //Errors
    range = new Range(1, dim3i+2);
    exceptionCatched = false;
    try {
      arrayR = array1.set(range, 1, array1d);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);

    range = new Range(0, dim3i);
    exceptionCatched = false;
    try {
      arrayR = array1.set(range, -1, array1d);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);

    range = new Range(1,3);
    exceptionCatched = false;
    try {
      // Two target rows cannot take three values.
      arrayR = array1.set(range, 1, array1d);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);

    exceptionCatched = false;
    try {
      arrayR = array1.set(null, 1, array1d);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);

    exceptionCatched = false;
    try {
      arrayR = array1.set(range, 1, null);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);
  }

  public void testSet61() {
    Range range1 = new Range(1, 3);
    Range range2 = new Range(0, 2);
    // Fills the 2x2 block at rows 1..2, columns 0..1.
    Short2d arrayR = array1.set(range1, range2, array2_val[0][0]);

    assertSame(arrayR, array1);
    assertEquals(arrayR.getSize(), dim1i*dim1j);

    // All four cells of the block now hold 1.
    assertEquals((short)array1.get(1,0), (short)array2_val[0][0]);
    assertEquals((short)array1.get(1,1), (short)array2_val[0][0]);
    assertEquals((short)array1.get(2,0), (short)array2_val[0][0]);
    assertEquals((short)array1.get(2,1), (short)array2_val[0][0]);

    //Errors
    range1 = new Range(2,5);
    exceptionCatched = false;
    try {
      // Range(2,5) runs past row 3.
      arrayR = array1.set(range1, range2, array2_val[0][0]);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);

    exceptionCatched = false;
    try {
      arrayR = array1.set(null, range2, array2_val[0][0]);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);

    exceptionCatched = false;
    try {
      arrayR = array1.set(range1, null, array2_val[0][0]);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);
  }

  public void testSet62() {
    Range range1 = new Range(0, dim3i);
    Range range2 = new Range(1, dim3j+1);
    // Places the whole 3x3 array3 at rows 0..2, columns 1..3. Range(2,4) gives 2 rows and
    // Range(0,4) gives 4 for the 3 needed. array1 is 4x4 against a 2x3 target. Each of these
    // mismatches must throw.
    Short2d arrayR = array1.set(range1, range2, array3);

    assertSame(arrayR, array1);
    assertEquals(arrayR.getSize(), dim1i*dim1j);

    // Target columns are shifted by one, so array3's (i,j) lands at array1's (i,j+1).
    for (int i=0; i<dim3i ; i++)
      for (int j=0; j<dim3j; j++)
  assertEquals(  arrayR.get(i,j+1), array3.get(i,j));

    //Errors
    range1 = new Range(2,dim3i+1);
    exceptionCatched = false;
    try {
      arrayR = array1.set(range1, range2, array3);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);

    range1 = new Range(0,dim1i);
    exceptionCatched = false;
    try {
      arrayR = array1.set(range1, range2, array3);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);

    range1 = new Range(1,3);
    exceptionCatched = false;
    try {
      // A 4x4 source against a two-row target selected by Range(1,3).
      arrayR = array1.set(range1, range2, array1);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);

    exceptionCatched = false;
    try {
      arrayR = array1.set(null, range2, array3);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);

    exceptionCatched = false;
    try {
      // range2 stands in as the row range here; what is checked is that a null column range
      // throws.
      arrayR = array1.set(range2, null, array3);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);

    exceptionCatched = false;
    try {
      // A valid 3-row target with a null source array must throw.
      arrayR = array1.set(range2, range2, null);
    } catch (Exception e) {
	exceptionCatched=true;
    }
    assertTrue(exceptionCatched);

  }

  public void testSetArrayAt1(){
      // obj is array2's top-left 2x2 block, {{1,1},{2,1}}.
      Short2d obj = array2.get(new Range(0,2),new Range(0,2));
      // A saved copy of array1, used to restore it between the 2D and 1D parts.
      Short2d arrayCopy = new Short2d(array1);

      IndexIterator[] iterators = new IndexIterator[2];
      iterators[0] = (IndexIterator)new Range(1,3);
      iterators[1] = (IndexIterator)new Selection(new int[]{0,2});

      // Targets the same four cells as testGetArrayAt.
      IndexIterator it = new Slice2dIndexIterator(iterators, array1.getDimensions());

      // The block's values land on (1,0),(1,2),(2,0),(2,2) in that order.
      assertEquals(Short2d.class, array1.setArrayAt(it, obj).getClass());

      // array1's current text is the failure message.
      assertEquals(array1.toString(), (short)array2_val[0][0], array1.get(1,0));
      assertEquals(array1.toString(), (short)array2_val[0][1], array1.get(1,2));
      assertEquals(array1.toString(), (short)array2_val[1][0], array1.get(2,0));
      assertEquals(array1.toString(), (short)array2_val[1][1], array1.get(2,2));

      // Restores array1 from the saved copy, since setArrayAt changed it in place.
      array1 = new Short2d(arrayCopy);

      IndexIterator[] iterators1 = new IndexIterator[2];

      iterators1[0] = (IndexIterator)new ScalarIndexIterator(1);
      iterators1[1] = (IndexIterator)new Selection(new int[]{0,2});
      it = new Slice1dIndexIterator(iterators1, array1.getDimensions());

      // The 1D slice has two cells. The assertions show they take obj's first two values in
      // row-major order, array2_val[0][0] and [0][1].
      assertEquals(Short2d.class, array1.setArrayAt(it, obj).getClass());

      // Only row 1 changes. Cells (1,0) and (1,2) take 1 and 1.
      assertEquals(array1.toString(), (short)array2_val[0][0], array1.get(1,0));
      assertEquals(array1.toString(), (short)array2_val[0][1], array1.get(1,2));

      //Errors
      exceptionCatched = false;
      try {
	IndexIterator[] iterators2 = new IndexIterator[2];

	iterators2[0] = (IndexIterator)new Range(1,dim1i+1);
	iterators2[1] = (IndexIterator)new Selection(new int[]{0,2});

	// Only the iterator is built here, so its constructor must throw for the out-of-range rows.
	it = new Slice2dIndexIterator(iterators2, array1.getDimensions());
      } catch (Exception e) {
	exceptionCatched = true;
      }
      assertTrue("A1",exceptionCatched);

      exceptionCatched = false;
      try {
	IndexIterator[] iterators2 = new IndexIterator[2];

	iterators2[0] = (IndexIterator)new Selection(new int[]{0,dim1i});
	iterators2[1] = (IndexIterator)new Selection(new int[]{0,2});

	it = new Slice2dIndexIterator(iterators2, array1.getDimensions());
      } catch (Exception e) {
	exceptionCatched = true;
      }
      assertTrue("A2",exceptionCatched);

      exceptionCatched = false;
      try {
 	IndexIterator[] iterators2 = new IndexIterator[2];

 	iterators2[0] = (IndexIterator)new ScalarIndexIterator(1);
	iterators2[1] = (IndexIterator)new Selection(new int[]{0,dim1j});

	it = new Slice1dIndexIterator(iterators2, array1.getDimensions());
	// The iterator constructor or setArrayAt may throw; either counts.
	array1.setArrayAt(it, obj);
      } catch (Exception e) {
	exceptionCatched = true;
      }
      assertTrue("A3",exceptionCatched);

      exceptionCatched = false;
      try {
	// A null iterator must throw.
	array1.setArrayAt(null, obj);
      } catch (Exception e) {
	exceptionCatched = true;
      }
      assertTrue("A4",exceptionCatched);

      exceptionCatched = false;
      IndexIterator[] iterators2 = new IndexIterator[2];

      iterators2[0] = (IndexIterator)new Selection(new int[]{0,2});
      iterators2[1] = (IndexIterator)new Selection(new int[]{0,2});

      // The iterator is valid and built outside the try, so only the null value can cause the
      // throw checked by A5.
      it = new Slice2dIndexIterator(iterators2, array1.getDimensions());

      try {
	// A null value is rejected even with a valid target.
	array1.setArrayAt(it, null);
      } catch (Exception e) {
	exceptionCatched = true;
      }
      assertTrue("A5",exceptionCatched);
  }

  public void testSetArrayAt2(){
      // A boxed Short is written to every selected cell.
      Short obj=new Short(array2_val[0][0]);
      // A saved copy of array1, restored before the 1D part.
      Short2d arrayCopy=new Short2d(array1);

      IndexIterator[] iterators = new IndexIterator[2];
      iterators[0] = (IndexIterator)new Range(1,3);
      iterators[1] = (IndexIterator)new Selection(new int[]{0,2});

      IndexIterator it = new Slice2dIndexIterator(iterators, array1.getDimensions());

      // All four cells get the same value, 1.
      assertEquals(Short2d.class, array1.setArrayAt(it, obj).getClass());

      assertEquals(array1.toString(),(short)array2_val[0][0], array1.get(1,0));
      assertEquals(array1.toString(),(short)array2_val[0][0], array1.get(1,2));
      assertEquals(array1.toString(),(short)array2_val[0][0], array1.get(2,0));
      assertEquals(array1.toString(),(short)array2_val[0][0], array1.get(2,2));

      array1 = new Short2d(arrayCopy);
      IndexIterator[] iterators1 = new IndexIterator[2];

      iterators1[0] = (IndexIterator)new ScalarIndexIterator(1);

      iterators1[1] = (IndexIterator)new Selection(new int[]{0,2});
      it = new Slice1dIndexIterator(iterators1, array1.getDimensions());

      // Row 1's two selected cells both get 1.
      assertEquals(Short2d.class, array1.setArrayAt(it,obj).getClass());

      assertEquals(array1.toString(),(short)array2_val[0][0], array1.get(1,0));
      assertEquals(array1.toString(),(short)array2_val[0][0], array1.get(1,2));

      //Errors
      exceptionCatched = false;
      try {
	IndexIterator[] iterators2 = new IndexIterator[2];

	iterators2[0] = (IndexIterator)new Range(1,dim1i+1);
	iterators2[1] = (IndexIterator)new Selection(new int[]{0,2});

	it = new Slice2dIndexIterator(iterators2, array1.getDimensions());
      } catch (Exception e) {
	exceptionCatched = true;
      }
      assertTrue("A1",exceptionCatched);

      exceptionCatched = false;
      try {
	IndexIterator[] iterators2 = new IndexIterator[2];

	iterators2[0] = (IndexIterator)new ScalarIndexIterator(1);
	iterators2[1] = (IndexIterator)new Selection(new int[]{0,dim1j});

	it = new Slice1dIndexIterator(iterators2, array1.getDimensions());
	array1.setArrayAt(it, obj);
      } catch (Exception e) {
	exceptionCatched = true;
      }
      assertTrue("A3",exceptionCatched);

      exceptionCatched = false;
      try {
	array1.setArrayAt(null, obj);
      } catch (Exception e) {
	exceptionCatched = true;
      }
      assertTrue("A4",exceptionCatched);

      exceptionCatched = false;
      IndexIterator[] iterators2 = new IndexIterator[2];

      iterators2[0] = (IndexIterator)new Selection(new int[]{0,2});
      iterators2[1] = (IndexIterator)new Selection(new int[]{0,2});

      it = new Slice2dIndexIterator(iterators2, array1.getDimensions());

      try {
  	// The null is rejected for setArrayAt, as with the ShortArray value in testSetArrayAt1.
  	array1.setArrayAt(it,null);
      } catch (Exception e) {
	exceptionCatched = true;
      }
      assertTrue("A5",exceptionCatched);

      exceptionCatched = false;
      IndexIterator[] iterators3 = new IndexIterator[2];

      iterators3[0] = (IndexIterator)new Selection(new int[]{0,2});
      iterators3[1] = (IndexIterator)new Selection(new int[]{0,2});

      it = new Slice2dIndexIterator(iterators3, array1.getDimensions());

      try {
    // A value that is neither a Short nor a ShortArray, such as a Range, is rejected.
    array1.setArrayAt(it,new Range(1, 2));
      } catch (Exception e) {
	exceptionCatched = true;
      }
      // The label A5 is reused for this second check.
      assertTrue("A5",exceptionCatched);
  }

  public void testSetAt1(){
      Short2d arrayCopy=new Short2d(array1);
      IndexIterator[] iterators = new IndexIterator[2];

      iterators[0] = (IndexIterator)new Range(1,3);
      iterators[1] = (IndexIterator)new Selection(new int[]{0,2});
      IndexIterator  it = new Slice2dIndexIterator(iterators, array1.getDimensions());

      // The primitive short overload fills each selected cell with 1.
      assertEquals(Short2d.class, array1.setAt(it,array2_val[0][0]).getClass());

      assertEquals(array1.toString(),(short)array2_val[0][0],array1.get(1,0));
      assertEquals(array1.toString(),(short)array2_val[0][0],array1.get(1,2));
      assertEquals(array1.toString(),(short)array2_val[0][0],array1.get(2,0));
      assertEquals(array1.toString(),(short)array2_val[0][0],array1.get(2,2));

      array1 = new Short2d(arrayCopy);
      IndexIterator[] iterators1 = new IndexIterator[2];

      iterators1[0] = (IndexIterator)new ScalarIndexIterator(1);
      iterators1[1] = (IndexIterator)new Selection(new int[]{0,2});
      it = new Slice1dIndexIterator(iterators1, array1.getDimensions());

      // With a scalar row only (1,0) and (1,2) are written.
      assertEquals(Short2d.class, array1.setAt(it,array2_val[0][0]).getClass());

      assertEquals(array1.toString(),(short)array2_val[0][0],array1.get(1,0));
      assertEquals(array1.toString(),(short)array2_val[0][0],array1.get(1,2));

      //Errors
      exceptionCatched = false;
      try {
	IndexIterator[] iterators2 = new IndexIterator[2];

	iterators2[0] = (IndexIterator)new Range(1,dim1i+1);
	iterators2[1] = (IndexIterator)new Selection(new int[]{0,2});

	it = new Slice2dIndexIterator(iterators2, array1.getDimensions());
      } catch (Exception e) {
	exceptionCatched = true;
      }
      assertTrue("A1",exceptionCatched);

      exceptionCatched = false;
      try {
	IndexIterator[] iterators2 = new IndexIterator[2];

	iterators2[0] = (IndexIterator)new Selection(new int[]{0,dim1i});
	iterators2[1] = (IndexIterator)new Selection(new int[]{0,2});

	it = new Slice2dIndexIterator(iterators2, array1.getDimensions());
      } catch (Exception e) {
	exceptionCatched = true;
      }
      assertTrue("A2",exceptionCatched);

      exceptionCatched = false;
      try {
	IndexIterator[] iterators2 = new IndexIterator[2];

	iterators2[0] = (IndexIterator)new ScalarIndexIterator(1);
	iterators2[1] = (IndexIterator)new Selection(new int[]{0,dim1j});

	it = new Slice1dIndexIterator(iterators2, array1.getDimensions());
	array1.setAt(it, array2_val[0][0]);
      } catch (Exception e) {
	exceptionCatched = true;
      }
      assertTrue("A3",exceptionCatched);

      exceptionCatched = false;
      try {
	// A null iterator is rejected by the primitive overload too.
	array1.setAt(null, array2_val[0][0]);
      } catch (Exception e) {
	exceptionCatched = true;
      }
      assertTrue("A4",exceptionCatched);

  }

  public void testSetAt2(){
      Short obj=new Short(array2_val[0][0]);
      Short2d arrayCopy=new Short2d(array1);

      IndexIterator[] iterators = new IndexIterator[2];
      iterators[0] = (IndexIterator)new Range(1,3);
      iterators[1] = (IndexIterator)new Selection(new int[]{0,2});

      IndexIterator  it = new Slice2dIndexIterator(iterators, array1.getDimensions());

      // The boxed Short overload gives the same result as the primitive one in testSetAt1.
      assertEquals(Short2d.class, array1.setAt(it,obj).getClass());
      assertEquals(array1.toString(),(short)array2_val[0][0],array1.get(1,0));
      assertEquals(array1.toString(),(short)array2_val[0][0],array1.get(1,2));
      assertEquals(array1.toString(),(short)array2_val[0][0],array1.get(2,0));
      assertEquals(array1.toString(),(short)array2_val[0][0],array1.get(2,2));


      array1 = new Short2d(arrayCopy);
      IndexIterator[] iterators1 = new IndexIterator[2];

      iterators1[0] = (IndexIterator)new ScalarIndexIterator(1);
      iterators1[1] = (IndexIterator)new Selection(new int[]{0,2});

      it = new Slice1dIndexIterator(iterators1, array1.getDimensions());

      assertEquals(Short2d.class, array1.setAt(it,obj).getClass());

      assertEquals(array1.toString(),(short)array2_val[0][0],array1.get(1,0));
      assertEquals(array1.toString(),(short)array2_val[0][0],array1.get(1,2));

      //Errors
      exceptionCatched = false;
      try {
	IndexIterator[] iterators2 = new IndexIterator[2];

	iterators2[0] = (IndexIterator)new ScalarIndexIterator(1);
	iterators2[1] = (IndexIterator)new Selection(new int[]{0,dim1j});

	it = new Slice1dIndexIterator(iterators2, array1.getDimensions());
	array1.setAt(it, obj);
      } catch (Exception e) {
	exceptionCatched = true;
      }
      assertTrue("A1",exceptionCatched);

      exceptionCatched = false;
      try {
	IndexIterator[] iterators2 = new IndexIterator[2];

	iterators2[0] = (IndexIterator)new Selection(new int[]{0,dim1i});
	iterators2[1] = (IndexIterator)new Selection(new int[]{0,2});

	it = new Slice2dIndexIterator(iterators2, array1.getDimensions());
      } catch (Exception e) {
	exceptionCatched = true;
      }
      assertTrue("A2",exceptionCatched);

      exceptionCatched = false;
      try {
	IndexIterator[] iterators2 = new IndexIterator[2];

	iterators2[0] = (IndexIterator)new ScalarIndexIterator(1);
	iterators2[1] = (IndexIterator)new Selection(new int[]{0,dim1j});

	it = new Slice1dIndexIterator(iterators2, array1.getDimensions());
	array1.setAt(it, obj);
      } catch (Exception e) {
	exceptionCatched = true;
      }
      assertTrue("A3",exceptionCatched);

      exceptionCatched = false;
      try {
	array1.setAt(null, obj);
      } catch (Exception e) {
	exceptionCatched = true;
      }
      assertTrue("A4",exceptionCatched);

      exceptionCatched = false;
      IndexIterator[] iterators2 = new IndexIterator[2];

      iterators2[0] = (IndexIterator)new Selection(new int[]{0,2});
      iterators2[1] = (IndexIterator)new Selection(new int[]{0,2});

      it = new Slice2dIndexIterator(iterators2, array1.getDimensions());

      try {
  	// The cast picks the boxed Short overload of setAt.
  	array1.setAt(it,(Short)null);
      } catch (Exception e) {
	exceptionCatched = true;
      }
      // A null boxed value must throw rather than unbox.
      assertTrue("A5",exceptionCatched);
  }

  public void testSetAt3(){
    Short2d obj = array2.get(new Range(0,2),new Range(0,2));
    Short2d arrayCopy = new Short2d(array1);
    IndexIterator[] iterators = new IndexIterator[2];

    iterators[0] = (IndexIterator)new Range(1,3);
    iterators[1] = (IndexIterator)new Selection(new int[]{0,2});
    IndexIterator  it = new Slice2dIndexIterator(iterators, array1.getDimensions());

    // The ShortArray cast picks the overload that copies obj's values in row-major order rather
    // than filling one value.
    assertEquals(Short2d.class, array1.setAt(it,(ShortArray)obj).getClass());

    assertEquals(array1.toString(),(short) array2_val[0][0], array1.get(1,0));
    assertEquals(array1.toString(),(short)array2_val[0][1], array1.get(1,2));
    assertEquals(array1.toString(),(short)array2_val[1][0], array1.get(2,0));
    assertEquals(array1.toString(),(short)array2_val[1][1], array1.get(2,2));

    array1 = new Short2d(arrayCopy);
    IndexIterator[] iterators1 = new IndexIterator[2];

    iterators1[0] = (IndexIterator)new ScalarIndexIterator(1);
    iterators1[1] = (IndexIterator)new Selection(new int[]{0,2});

    it = new Slice1dIndexIterator(iterators1, array1.getDimensions());

    assertEquals(Short2d.class, array1.setAt(it,(ShortArray)obj).getClass());

    assertEquals(array1.toString(),(short)array2_val[0][0], array1.get(1,0));
    assertEquals(array1.toString(),(short)array2_val[0][1], array1.get(1,2));

    //Errors

    exceptionCatched = false;
    try {
      IndexIterator[] iterators2 = new IndexIterator[2];

      iterators2[0] = (IndexIterator)new Range(1,dim1i+1);
      iterators2[1] = (IndexIterator)new Selection(new int[]{0,2});

      it = new Slice2dIndexIterator(iterators2, array1.getDimensions());
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue("A1",exceptionCatched);

    exceptionCatched = false;
    try {
      IndexIterator[] iterators2 = new IndexIterator[2];

      iterators2[0] = (IndexIterator)new Selection(new int[]{0,dim1i});
      iterators2[1] = (IndexIterator)new Selection(new int[]{0,2});

      it = new Slice2dIndexIterator(iterators2, array1.getDimensions());
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue("A2",exceptionCatched);

    exceptionCatched = false;
    try {
      IndexIterator[] iterators2 = new IndexIterator[2];

      iterators2[0] = (IndexIterator)new ScalarIndexIterator(1);
      iterators2[1] = (IndexIterator)new Selection(new int[]{0,dim1j});

      it = new Slice1dIndexIterator(iterators2, array1.getDimensions());
      array1.setAt(it, (ShortArray)obj);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue("A3",exceptionCatched);

    exceptionCatched = false;
    try {
      array1.setAt(null, (ShortArray)obj);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue("A4",exceptionCatched);

    exceptionCatched = false;
    IndexIterator[] iterators2 = new IndexIterator[2];

    iterators2[0] = (IndexIterator)new Selection(new int[]{0,2});
    iterators2[1] = (IndexIterator)new Selection(new int[]{0,2});

    it = new Slice2dIndexIterator(iterators2, array1.getDimensions());

    try {
	// The ShortArray cast picks the array overload for the null value.
	array1.setAt(it,(ShortArray)null);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue("A5",exceptionCatched);
  }

  public void testSetAt4() {
    int iSize=dim1i*dim1j;
    int longindex = 0;

    // Both loops run to dim1i. array1 is square, so all 16 cells are visited in the same flat
    // order as longindex.
    for (int i=0;i<dim1i;i++)
      for (int j=0;j<dim1i;j++) {
        // The value is written at flat index i*4+j; get(i,j) must then read it back.
        array1.setAt(longindex, array2.get(i,j));
        assertEquals(array2.get(i,j),array1.get(i,j));

        // The same cell addressed by its negative flat index; the write must land on (i,j) again.
        array1.setAt(longindex-iSize, array2.get(i,j));
        assertEquals(array2.get(i,j),array1.get(i,j));
  longindex++;
        }
      //Errors
      exceptionCatched = false;
      try {
        // -17 is below -16, the smallest valid negative index.
        array1.setAt(-iSize-1, array2.get(0,0));
      } catch (Exception e) {
  exceptionCatched = true;
      }
      assertTrue(exceptionCatched);

      exceptionCatched = false;
      try {
          // longindex is 16 after the loops, one past the last cell.
          array1.setAt(longindex, array2.get(0,0));
      } catch (Exception e) {
        exceptionCatched = true;
      }
      assertTrue(exceptionCatched);
  }

  public void testSetAt5() {
      int longindex=0;
      int iSize=dim1i*dim1j;
      Short o1=null;

      for (int i=0;i<dim1i;i++)
           for (int j=0;j<dim1i;j++) {
               // A boxed value, so the flat setAt overload that takes a Short is used.
               o1=new Short(array2.get(i,j));

               // The same flat and negative-index writes as in testSetAt4, through the boxed
               // overload.
               array1.setAt(longindex, o1);
               assertEquals(array2.get(i,j),array1.get(i,j));

               array1.setAt(longindex-iSize, o1);
               assertEquals(array2.get(i,j),array1.get(i,j));
               longindex++;
           }

      //Errors
      exceptionCatched = false;
      try {
          array1.setAt(-iSize-1, o1);
      } catch (Exception e) {
          exceptionCatched = true;
      }
      assertTrue(exceptionCatched);

      exceptionCatched = false;
      try {
          array1.setAt(longindex, o1);
      } catch (Exception e) {
        exceptionCatched = true;
      }
      assertTrue(exceptionCatched);

      exceptionCatched = false;
      try {
          // The index is also out of range, so either that or the null value may cause the throw.
          array1.setAt(longindex, null);
      } catch (Exception e) {
          exceptionCatched = true;
      }
      assertTrue(exceptionCatched);
  }

  public void testSetScalarAt(){
    int longindex = 0;
    int iSize=dim1i*dim1j;
    Short  o1=null;

    for (int i = 0; i < dim1i; i++)
      for (int j = 0; j < dim1i; j++) {
        o1=new Short(array2.get(i, j));

        // setScalarAt takes an object; given a Short it writes the same cell as setAt does.
        array1.setScalarAt(longindex, o1);
        assertEquals(array2.get(i, j), array1.get(i, j));

        // A negative index counts back from the end, so longindex-16 lands on the same cell.
        array1.setScalarAt(longindex - iSize, o1);
        assertEquals(array2.get(i, j), array1.get(i, j));
        longindex++;
      }

    //Errors
    exceptionCatched = false;
    try {
      array1.setScalarAt(-iSize - 1, o1);
    }
    catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);

    exceptionCatched = false;
    try {
      array1.setScalarAt(longindex, o1);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);

    exceptionCatched = false;
    try {
      // A Range is not a Short and must be rejected.
      array1.setScalarAt(longindex, new Range(1, 3));
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);

    exceptionCatched = false;
    try {
      // A null value with an out-of-range index must throw.
      array1.setScalarAt(longindex, null);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);
  }

  public void testSubtract1(){
    // Subtracting -4 raises each cell by 4, so -8..7 becomes -4..11.
    Short2d arrayR = array1.subtract(array1_val[1][0]);

    assertSame(array1, arrayR);
    for (int i=0; i<dim1i ; i++)
      for (int j=0; j<dim1j; j++)
        assertEquals(arrayR.get(i,j),
                     (array1_val[i][j] - array1_val[1][0])
        );
  }

  public void testSubtract2(){
    // For example (0,3) gives -5-2 = -7.
    Short2d arrayR = array1.subtract(array2);

    assertSame(array1, arrayR);
    for (int i=0; i<dim1i ; i++)
      for (int j=0; j<dim1j; j++)
        assertEquals(  arrayR.get(i,j), (array1_val[i][j] - array2_val[i][j]));

      //Errors
      exceptionCatched = false;
      try {
	// A 3x3 operand must throw.
	arrayR = array1.subtract(array3);
      } catch (Exception e) {
	  exceptionCatched=true;
      }
      assertTrue(exceptionCatched);

      exceptionCatched = false;
      try {
	arrayR = array1.subtract(null);
      } catch (Exception e) {
	  exceptionCatched=true;
      }
      assertTrue(exceptionCatched);
  }

  public void testTo(){
    Byte2d arrayRby;
    Short2d arrayRs;
    Int2d arrayRi;
    Long2d arrayRl;
    Float2d arrayRf;
    Double2d arrayRd;
    // A separate copy, so a conversion cannot change array1.
    ArrayData arrayD = new Short2d(array1);

    // Starts true and is ANDed with each conversion's flag, so it stays true only if every
    // conversion threw. assertFalse therefore requires at least one conversion to succeed. A
    // failed assertEquals inside a try throws an Error, not an Exception, so the catch does not
    // hide a wrong value.
    boolean exceptionsCatched = true;

    exceptionCatched = false;
    try {
      // to() converts. -8..7 fit in a byte, so the values must match arrayByte_val.
      arrayRby = arrayD.to().byte2d();

      for (int i=0 ;i<dim1i;i++)
        for (int j=0 ;j<dim1j;j++)
          assertEquals(arrayByte_val[i][j],arrayRby.get(i,j));
    } catch (Exception e) {
      exceptionCatched = true;
    }
    exceptionsCatched &= exceptionCatched;

    exceptionCatched = false;
    try {
      // Converting short to short must keep every value.
      arrayRs = arrayD.to().short2d();

      for (int i=0 ;i<dim1i;i++)
        for (int j=0 ;j<dim1j;j++)
          assertEquals(arrayShort_val[i][j],arrayRs.get(i,j));
    } catch (Exception e) {
      exceptionCatched = true;
    }
    exceptionsCatched &= exceptionCatched;

    exceptionCatched = false;
    try {
      arrayRi = arrayD.to().int2d();

      for (int i=0 ;i<dim1i;i++)
        for (int j=0 ;j<dim1j;j++)
          assertEquals(arrayInt_val[i][j],arrayRi.get(i,j));
    } catch (Exception e) {
      exceptionCatched = true;
    }
    exceptionsCatched &= exceptionCatched;

    exceptionCatched = false;
    try {
      arrayRl = arrayD.to().long2d();

      for (int i=0 ;i<dim1i;i++)
        for (int j=0 ;j<dim1j;j++)
          assertEquals(arrayLong_val[i][j],arrayRl.get(i,j));

    } catch (Exception e) {

      exceptionCatched = true;
    }
    exceptionsCatched &= exceptionCatched;

    exceptionCatched = false;
    try {
      // The delta of 0 is met because whole numbers up to 8 in size are exact in float.
      arrayRf = arrayD.to().float2d();

      for (int i=0 ;i<dim1i;i++)
        for (int j=0 ;j<dim1j;j++)
          assertEquals(arrayFloat_val[i][j],arrayRf.get(i,j),0.);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    exceptionsCatched &= exceptionCatched;

    exceptionCatched = false;
    try {
      arrayRd = arrayD.to().double2d();

      for (int i=0 ;i<dim1i;i++)
        for (int j=0 ;j<dim1j;j++)
          assertEquals(arrayDouble_val[i][j],arrayRd.get(i,j),0.);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    exceptionsCatched &= exceptionCatched;

    // Fails only when every conversion threw.
    assertFalse(exceptionsCatched);
  }

  public void testToArray(){
    short [][] arrayR_val = array1.toArray();

    // toArray gives a new array, unlike getArray.
    assertTrue(arrayR_val!=array1.getArray());
    // The row count matches; the loop checks the cells.
    assertEquals(arrayR_val.length, array1_val.length);

    // Adding 0 turns the expected short into an int. The comparison still checks the same value.
    for (int i=0; i<dim1i ; i++)
      for (int j=0; j<dim1j; j++)
        assertEquals(arrayR_val[i][j], (array1_val[i][j]+0));

 }

  public void testToString(){
    // The first argument is the failure message, showing actual and expected text separated by
    // ###.
    assertEquals(array1.toString() + "\n###\n"+ array1_string,
                 array1.toString(),
                 array1_string );
  }

  public void testWhere1(){
    Selection sel;
    Int1d indexes;

    // Every array6 value is negative, and all 16 flat indices must come back in order. For array5
    // only row 0 (value 0) matches, giving flat indices 0..3; rows holding 1..3 do not.
    sel = array6.where(WhereTest1.PREDICATE);

    // The selection is converted to an Int1d so its flat indices can be read by position.
    indexes = sel.toInt1d();

    int pos=0;
    for (int i=0; i<dim6i ; i++)
      for (int j=0; j<dim6j; j++) {
  // Indices come back in ascending flat order, so position pos must hold pos.
  assertEquals(indexes.get(pos),pos);
  pos ++;
      }
    // After 16 cells pos is 16, which must equal the number of indices returned.
    assertEquals(indexes.getSize(), pos);

    // array5 holds 0..3 by row, and only the zero row matches.
    sel = array5.where(WhereTest1.PREDICATE);
    indexes = sel.toInt1d();
    // Exactly four indices, one per column of row 0.
    assertEquals(indexes.getSize(), dim5j);

    for (int i=0; i<dim5i ; i++)
      for (int j=0; j<dim5j; j++) {
  // For row 0 the flat index i*4+j is just j, i.e. 0..3.
  if (i==0) {
    assertEquals( indexes.get(j), i*dim5j + j);
    pos ++;
        }
      }
  }

  public void testWhere2(){
    Selection sel;
    Int1d indices;

    // A same-shape Bool2d mask selects the row-major flat indices of its true cells.
    sel = (Selection)arrayPredTest.where(arrayBool);
    // toInt1d lists the selected flat indices in the order compared below.
    indices = sel.toInt1d();

    int sum=0;
    for (int i=0; i<dim1i ; i++)
      for (int j=0; j<dim1j; j++) {
        // The expected index is computed only for true mask cells, in row-major order. sum counts
        // how many have been seen so far.
        if (arrayBool.get(i,j)) {
          assertEquals("C1"+i+sel.toString()+j+indices.toString()+sum+arrayBool.toString()+arrayPredTest.toString(),
                       indices.get(sum),
                       i*dim1i + j);

          sum++;
        }
      }
    // The selection is one-dimensional: length(), rank() and dim(0) must all match the number of
    // true cells.
    assertEquals("A1",indices.getSize(), sum);
    assertEquals("A2",sel.length(), sum);
    assertEquals("A5",sel.rank(), 1);
    assertEquals("A3",sel.dim(0), sum);

    exceptionCatched=false;
    try {
      // The selection has rank 1, so dimension 1 does not exist.
      sel.dim(1);
    } catch (Exception e) {
      exceptionCatched=true;
    }
    assertTrue(exceptionCatched);

    //Partial selection
    Bool1d arrayB1d = new Bool1d(arrayBool.get(0));
    // The result of append is not assigned, so this relies on append extending the Bool1d in
    // place.
    for (int i = 1; i< dim1i;i++)
      arrayB1d.append(arrayBool.get(i));

    // A flat mask of 16 entries must select the same indices as the 2D mask.
    sel = (Selection)arrayPredTest.where(arrayB1d);
    indices = sel.toInt1d();

    sum=0;
    for (int i=0; i<dim1i ; i++)
      for (int j=0; j<dim1j; j++) {
        if (arrayBool.get(i,j)) {
          assertEquals("C2"+i+sel.toString()+j+indices.toString()+sum+arrayB1d.toString()+arrayPredTest.toString(),
                       indices.get(sum),
                       i*dim1i + j);

          sum++;
        }
      }

    assertEquals("A1",indices.getSize(), sum);
    assertEquals("A2",sel.length(), sum);
    assertEquals("A5",sel.rank(), 1);
    assertEquals("B3",sel.dim(0), sum);

    exceptionCatched=false;
    try {
      sel.dim(1);
    } catch (Exception e) {
      exceptionCatched=true;
    }
    assertTrue(exceptionCatched);


    //Partial selection with too many elements
    arrayB1d = new Bool1d(arrayBool.get(0));
    for (int i = 1; i< dim1i;i++)
      arrayB1d.append(arrayBool.get(i));
    // Adds 4 entries past the array's 16 cells. The expected result matches the 2D mask, so the
    // extra entries are ignored.
    arrayB1d.append(arrayBool.get(0));

    // The expected indices stay those of the 2D mask, despite the 20-entry mask.
    sel = (Selection)arrayPredTest.where(arrayB1d);
    indices = sel.toInt1d();

    sum=0;
    for (int i=0; i<dim1i ; i++)
      for (int j=0; j<dim1j; j++) {
        if (arrayBool.get(i,j)) {
          assertEquals("C3"+i+sel.toString()+j+indices.toString()+sum+arrayB1d.toString()+arrayPredTest.toString(),

                       indices.get(sum),
                       i*dim1i + j);

      sum++;
    }
      }

    assertEquals("A1",indices.getSize(), sum);
    assertEquals("A2",sel.length(), sum);
    assertEquals("A5",sel.rank(), 1);
    assertEquals("B3",sel.dim(0), sum);

    //Different Arrays
    Bool3d arrayB3d = (new Bool3d()).append(arrayBool,0).append(arrayBool,0);
    // where also accepts a mask of a different rank.
    sel = (Selection)arrayPredTest.where(arrayB3d);
    indices = sel.toInt1d();

    sum=0;
    for (int i=0; i<dim1i ; i++)
      for (int j=0; j<dim1j; j++) {
        if (arrayBool.get(i,j)) {
          assertEquals("C4"+i+sel.toString()+j+indices.toString()+sum+arrayB3d.toString()+arrayPredTest.toString(),
                       indices.get(sum),
                       i*dim1i + j);

          sum++;
        }
      }

    assertEquals("A1",indices.getSize(), sum);
    assertEquals("A2",sel.length(), sum);
    assertEquals("A5",sel.rank(), 1);
    assertEquals("B3",sel.dim(0), sum);

    //Errors
    arrayB1d = new Bool1d(arrayBool.get(0));
    exceptionCatched = false;
    try {
      // where or toInt1d must throw. If neither does, the assertTrue below fails.
      sel = arrayPredTest.where(arrayB1d);
      indices = sel.toInt1d();
      assertEquals(indices.getSize(), 0);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);

    // An empty mask must also be rejected.
    arrayB1d = new Bool1d();
    exceptionCatched = false;
    try {
      sel = (Selection)arrayPredTest.where(arrayB1d);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);
  }

  public void testAsType(){
    exceptionCatched = false;
    try {
      // A boolean target is the only one that must throw; every numeric class, Byte2d through
      // Double2d, must be accepted. Contrast testAs, where as().int2d throws.
      array1.asType(arrayBool.getClass());
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue("A0",exceptionCatched);

    exceptionCatched = false;
    try {
      // Narrowing to byte is accepted too.
      array1.asType(arrayByte.getClass());
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertFalse("A1",exceptionCatched);

    exceptionCatched = false;
    try {
      array1.asType(arrayShort.getClass());
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertFalse("A2",exceptionCatched);

    exceptionCatched = false;
    try {
      // asType accepts the Int2d class, while as().int2d in testAs throws.
      array1.asType(arrayInt.getClass());
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertFalse("A3",exceptionCatched);

    exceptionCatched = false;
    try {
      array1.asType(arrayLong.getClass());
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertFalse("A4",exceptionCatched);

    exceptionCatched = false;
    try {
      array1.asType(arrayFloat.getClass());
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertFalse(exceptionCatched);

    exceptionCatched = false;
    try {
      array1.asType(arrayDouble.getClass());
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertFalse(exceptionCatched);
  }

  public void testGetRank(){
    // Rank is 2 for both empty and filled arrays.
    assertEquals(array0.getRank(), RANK);
    assertEquals(array1.getRank(), RANK);
  }

  public void testGetSize(){
    assertEquals(array1.getSize(), 16);
    // The empty array has size 0, yet rank 2.
    assertEquals(array0.getSize(), 0);
  }

  public void testDimensions(){
    int[] dim1 = array1.getDimensions();
    // The same checks as testGetDimensions, read into locals.
    int[] dim0 = array0.getDimensions();

    assertEquals(dim1.length, RANK);
    assertEquals(dim1[0],4);
    assertEquals(dim1[1],4);

    assertEquals(dim0.length, RANK);
    assertEquals(dim0[0],0);
    assertEquals(dim0[1],0);
  }

  public void testInsert1() {
    short [] fi1Array;

    // A 4x4 base separate from the fixtures, so insert can be checked without setUp state.
    short [][] fArray = {
        {0,1,2,3},
        {2,3,4,5},
        {6,7,8,9},
        {10,11,12,13}
    };

    Short2d     fBase = new Short2d(fArray);
    // Four values, matching both the row length and the column height of fBase.
    fi1Array = new short[] {91,92,93,94};
    Short1d     fToInsertArray    = new Short1d(fi1Array);

    // 2 for a Short2d, so the loop covers axis 0 and axis 1.
    int iRank   = fBase.getRank();
    for (int i = 0 ; i < iRank; i++) {
      // Positions 0, 2 and 4 cover insertion at the start, in the middle and after the last row or
      // column; 4 is the length of both axes here.
      insert(fBase,fToInsertArray,i,0)               ;
      insert(fBase,fToInsertArray,i,2)               ;
      insert(fBase,fToInsertArray,i,fArray.length)   ;
    }
  }

  /**
   * Builds the expected result independently from the part before iPos, the inserted data and the
   * part from iPos on, joined with append. It is compared with Short2d.insert applied to a copy of
   * fBase.
   */
  public  void insert(Short2d fBase, Short1d fToInsertArray,int iDim, int iPos) {
    Short2d slice1 = null;
    Short2d slice2 = null;
    Short2d fResult = null;

    Range rDim0Slice1 = null;
    Range rDim0Slice2 = null;
    Range rDim1Slice1 = null;
    Range rDim1Slice2 = null;

    // Only 0 and 1 are handled. Any other iDim would leave the ranges null.
    switch (iDim) {
      case 0:
        // Axis 0 cuts the rows at iPos and keeps all columns; axis 1 cuts the columns and keeps
        // all rows.
        rDim0Slice1 = new Range(0,iPos);
        // The trailing part runs from iPos to the end. For iPos = 4 this gives Range(4,4), which
        // is built but not used.
        rDim0Slice2 = new Range(iPos,fBase.getDimension(iDim));
        rDim1Slice1 = new Range(0,fBase.getDimension(1));
        rDim1Slice2 = rDim1Slice1;
        break;
      case 1:
        rDim0Slice1 = new Range(0,fBase.getDimension(0));
        rDim0Slice2 = rDim0Slice1;
        rDim1Slice1 = new Range(0,iPos);
        rDim1Slice2 = new Range(iPos,fBase.getDimension(iDim));
        break;
    }

    if (iPos == 0) {
      // At position 0 the leading part is empty, so the result starts from a 0x0 array, which
      // append accepts as the append tests show.
      fResult = new Short2d();
    } else {
      // For iDim = 0 and iPos = 2 this is rows 0..1, a 2x4 block.
      slice1  = fBase.get(rDim0Slice1,rDim1Slice1);
      fResult = new Short2d(slice1);
    }

    // A Short1d appended on axis 0 becomes a new row; on axis 1 it becomes a new column.
    fResult.append(fToInsertArray, iDim);

    // At the end position there is no trailing part to add.
    if (iPos != fBase.getDimension(iDim)) {
      // Continuing the example, rows 2..3 follow the inserted row, giving 5x4: rows 0,1, then
      // 91..94, then rows 2,3.
      slice2  = fBase.get(rDim0Slice2,rDim1Slice2);
      fResult.append(slice2, iDim);
    }

    // Copies fBase cell by cell so insert changes only the copy and fBase stays the same across
    // all calls.
    Short2d fToTest = new Short2d(fBase.getDimension(0),fBase.getDimension(1));
    // Copied by flat index, which testGetAt2 shows follows row-major order.
    int iSize = fBase.getSize();
    for (int i = 0; i < iSize; i++)
      fToTest.setAt(i,fBase.getAt(i));

    // insert changes fToTest in place; the assertion below compares it with the append-built
    // result.
    fToTest.insert(fToInsertArray, iDim, iPos);

    // Short2d.equals compares shape and contents, as testEquals shows for a 3x3 against a 4x4.
    assertEquals("Inserting a Short1d at dim "+iDim+", pos " + iPos, fResult, fToTest);
  }

  public void testInsert2() {
    short [][] fi1Array;

    short [][] fArray = {
        {0,1,2,3},
        {2,3,4,5},
        {6,7,8,9},
        {10,11,12,13}
    };

    Short2d     fBase = new Short2d(fArray);
    // Values 81..96 differ from every base value, so a misplaced block shows up in the comparison.
    fi1Array = new short[][] {{81,82,83,84},
         {85,86,87,88},
         {89,90,91,92},
         {93,94,95,96}};
    // A 4x4 block, so inserting along either axis keeps the other dimension at 4.
    Short2d     fToInsertArray    = new Short2d(fi1Array);

    int iRank   = fBase.getRank();
    for (int i = 0 ; i < iRank; i++) {
      insert(fBase,fToInsertArray,i,0)               ;
      insert(fBase,fToInsertArray,i,2)               ;
      insert(fBase,fToInsertArray,i,fArray.length)   ;
    }
  }

  /**
   * Same construction as the Short1d overload, but the inserted block is a whole Short2d and the
   * result grows by 4 along iDim. At axis 1, position 2, the result is 4x8 with the block in
   * columns 2..5.
   */
  public  void insert(Short2d fBase, Short2d fToInsertArray,int iDim, int iPos) {
    Short2d slice1 = null;
    Short2d slice2 = null;
    Short2d fResult = null;

    Range rDim0Slice1 = null;
    Range rDim0Slice2 = null;
    Range rDim1Slice1 = null;
    Range rDim1Slice2 = null;

    switch (iDim) {
      case 0:
        rDim0Slice1 = new Range(0,iPos);
        rDim0Slice2 = new Range(iPos,fBase.getDimension(iDim));
        rDim1Slice1 = new Range(0,fBase.getDimension(1));
        rDim1Slice2 = rDim1Slice1;
        break;
      case 1:
        rDim0Slice1 = new Range(0,fBase.getDimension(0));
        rDim0Slice2 = rDim0Slice1;
        rDim1Slice1 = new Range(0,iPos);
        rDim1Slice2 = new Range(iPos,fBase.getDimension(iDim));
        break;
    }

    if (iPos == 0) {
      fResult = new Short2d();
    } else {
      slice1  = fBase.get(rDim0Slice1,rDim1Slice1);
      fResult = new Short2d(slice1);
    }

    // Appending a Short2d stacks rows on axis 0 and columns on axis 1, as testAppendRow2 and
    // testAppendColumn2 show.
    fResult.append(fToInsertArray, iDim);

    if (iPos != fBase.getDimension(iDim)) {
      slice2  = fBase.get(rDim0Slice2,rDim1Slice2);
      fResult.append(slice2, iDim);
    }

    // Built fresh with fBase's shape, so the flat copy below fills every cell.
    Short2d fToTest = new Short2d(fBase.getDimension(0),fBase.getDimension(1));
    int iSize = fBase.getSize();
    for (int i = 0; i < iSize; i++)
      fToTest.setAt(i,fBase.getAt(i));

    // Insert with a 2D block must match the result built with append.
    fToTest.insert(fToInsertArray, iDim, iPos);

    assertEquals("Inserting a Short2d at dim "+iDim+", pos " + iPos, fResult, fToTest);
  }

  public void testDelete() {
    short [][] fArray = {
        {0,1,2,3},
        {2,3,4,5},
        {6,7,8,9},
        {10,11,12,13}
    };

    // Every delete call below works on a copy, so fBase stays 4x4 for each of them and for the
    // error calls.
    Short2d     fBase = new Short2d(fArray);

    // For each axis this deletes one element at the start, in the middle and at the end, then all
    // but the last, then everything. Position 5, a negative position, a negative count, and a
    // count of 4 from position 1 (one past the end) must all throw.
    for (int i = 0; i < 2; i++) {
        delete(fBase, i, 0, 1);
        delete(fBase, i, 2, 1);
        // Position 3 with a count of 1 deletes the last row or column.
        delete(fBase, i, fBase.getDimension(i) - 1, 1);
        // Positions 0..2 are removed, leaving only the last row or column.
        delete(fBase, i, 0, fBase.getDimension(i) - 1);
        // The whole axis is removed; the expected result is the empty Short2d.
        delete(fBase, i, 0, fBase.getDimension(i));
      try {
        // fail() throws an AssertionFailedError, which is an Error, so catching Exception cannot
        // swallow it.
        fBase.delete(i, -1, 1);
        fail("Exception expected.");
      } catch (Exception e) {
        ;
      }
      try {
        // Position 5 is past the end of a 4-long axis.
        fBase.delete(i, fBase.getDimension(i) + 1, 1);
        fail("Exception expected.");
      } catch (Exception e) {
        ;
      }
      try {
        fBase.delete(i, 1, -1);
        fail("Exception expected.");
      } catch (Exception e) {
        ;
      }
      try {
        // From position 1, a count of 4 would need five rows or columns.
        fBase.delete(i, 1, fBase.getDimension(i));
        fail("Exception expected.");
      } catch (Exception e) {
        ;
      }
    }
  }

  /**
   * Like insert, this builds the expected array from the part before iPos and the part after the
   * deleted block, then compares it with Short2d.delete run on a copy.
   */
  protected void delete(Short2d fBase, int iDim, int iPos, int iNumberToDelete) {
    Short2d slice1 = null;
    Short2d slice2 = null;
    Short2d fResult = null;

    Range rDim0Slice1 = null;
    Range rDim0Slice2 = null;
    Range rDim1Slice1 = null;
    Range rDim1Slice2 = null;

    // Only 0 and 1 are handled, matching the two axes of a Short2d.
    switch (iDim) {
      case 0:
        // The trailing part starts after the deleted block, at iPos+iNumberToDelete.
        rDim0Slice1 = new Range(0, iPos);
        rDim0Slice2 = new Range(iPos + iNumberToDelete,
                                fBase.getDimension(iDim));
        rDim1Slice1 = new Range(0, fBase.getDimension(1));
        rDim1Slice2 = rDim1Slice1;
        break;
      case 1:
        rDim0Slice1 = new Range(0, fBase.getDimension(0));
        rDim0Slice2 = rDim0Slice1;
        rDim1Slice1 = new Range(0, iPos);
        rDim1Slice2 = new Range(iPos + iNumberToDelete,
                                fBase.getDimension(iDim));
        break;
    }

    // Position 0 has no leading part. For example delete(fBase,0,0,3) leaves only row 3, appended
    // to an empty array.
    if (iPos == 0) {
      fResult = new Short2d();
    } else {
      slice1 = fBase.get(rDim0Slice1, rDim1Slice1);
      fResult = new Short2d(slice1);
    }

    // No trailing part is added when the deleted block is the last element or spans the whole
    // axis. Deleting all 4 rows must leave an array equal to an empty Short2d.
    if (! ( (iPos == fBase.getDimension(iDim) - 1) ||
           (iNumberToDelete == fBase.getDimension(iDim)))) {
      // The trailing part starts at iPos+iNumberToDelete. For position 2, count 1, that is
      // Range(3,4).
      slice2 = fBase.get(rDim0Slice2, rDim1Slice2);
      fResult.append(slice2, iDim);
    }

    // A fresh array of the same shape, filled by flat index so delete runs on a copy.
    Short2d fToTest = new Short2d(fBase.getDimension(0), fBase.getDimension(1));
    int iSize = fBase.getSize();
    for (int i = 0; i < iSize; i++) {
      fToTest.setAt(i, fBase.getAt(i));
    }

    // delete changes fToTest in place. The comparison then needs shape and values to match the
    // expected array.
    fToTest.delete(iDim, iPos, iNumberToDelete);
    assertEquals("Short2d delete function at dim " + iDim + ", pos " + iPos, fResult, fToTest);
  }

  public void testSerialization() throws IOException, ClassNotFoundException {

    // getArrayAt is called before writing and again on the object read back. This checks that a
    // deserialized Short2d still supports iterator slicing, not just that it reads back.
    Short2d fBase = new Short2d(2,2);
    // The slice is taken before writing. Its result is discarded; only an exception would fail the
    // test.
    IndexIterator it = createIndexIteratorForSerialization();
    fBase.getArrayAt(it);
    // The file goes to the working directory and is removed in finally, even when a stream call
    // throws.
    File f = new File("spr15577_Short2d.test");
    try {
        // Closing the output stream before the read makes sure the whole object is in the file.
        ObjectOutputStream ooe = new ObjectOutputStream(new FileOutputStream(f));
        ooe.writeObject(fBase);
        ooe.close();
        ObjectInputStream ois = new ObjectInputStream(new FileInputStream(f));
        // readObject returns Object; the cast checks that a Short2d comes back.
        Short2d d = (Short2d) ois.readObject();
        it = createIndexIteratorForSerialization();
        // A fresh iterator is sliced against the read-back array; any exception here fails the
        // test.
        d.getArrayAt(it);
        ois.close();
    }
    finally {
        // Removes the file only if it exists, so a failure before writing does not raise another
        // exception here.
        if (f.exists()) {
            f.delete();
        }
    }
  }

  /**
   * Builds a new 1D slice iterator for a 2x2 shape. It is called twice, so the original and the
   * read-back array each get their own.
   */
  private IndexIterator createIndexIteratorForSerialization() {
      // Must match fBase's 2x2 shape for the slice to be valid.
      int [] dim = {2, 2};
      IndexIterator [] ii = new IndexIterator[2];
      // Range(0,1) over rows and scalar column 0 pick a single cell of the 2x2 array.
      ii[0] = new Range(0, 1);
      // The scalar 0 fixes column 0 and contributes no axis to the result.
      ii[1] = new ScalarIndexIterator(0);
      return new Slice1dIndexIterator(ii, dim);
  }

  public void testSizeCalculator() {
    long size = SizeMeters.sizeOf(array1);
    // Short.SIZE is 16 bits and Byte.SIZE is 8, so sizeBase is 2 bytes per element.
    long sizeBase = (Short.SIZE/Byte.SIZE);
    // Expected footprint is 4 bytes per dimension for the int sizes plus 2 bytes per short; for
    // 4x4 that is 4*2 + 2*16 = 40.
    long expected = 4L*array1.getRank() + (sizeBase)*array1.getSize();
    // SizeMeters.sizeOf must report exactly this count for array1, with no extra bytes.
    assertEquals("Array size", expected, size);
  }

  /**
   * Collects every public test* method for the text runner.
   */
  public static Test suite() {
    // Builds the suite by reflection from the public test* methods of this class.
    return new TestSuite(Short2dTest.class);
  }

  /**
   * Runs the whole suite through the JUnit text runner, which prints results to the console.
   */
  public static void main(String[] arguments) {
    TestRunner.run(suite());
  }
}
