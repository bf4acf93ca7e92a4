/*
 * JUnit 3 test case for the two-dimensional byte array Byte2d. It covers construction from other
 * element types, element-wise arithmetic and comparison, slicing and assignment through ranges,
 * selections and index iterators, reductions, masks, insertion, deletion, serialization and size
 * measurement. JUnit calls setUp before every test method, and setUp rebuilds each fixture from
 * simple counters, so every test starts from the same 4x4 and 3x3 data whatever earlier tests
 * changed. Plain arrays ending in _val hold the expected values. Copies ending in _s are what the
 * Byte2d instances wrap, because in-place operations write through to the wrapped array. Most
 * failure checks clear exceptionCatched, make the call inside try, set the flag in the catch and
 * then assert on it.
 */
package alvolio.ia.numeric.test;

import alvolio.ia.numeric.ArrayData;
import alvolio.ia.numeric.Bool1d;
import alvolio.ia.numeric.Bool2d;
import alvolio.ia.numeric.Bool3d;
import alvolio.ia.numeric.Byte1d;
import alvolio.ia.numeric.Byte2d;
import alvolio.ia.numeric.ByteArray;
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
import alvolio.ia.numeric.Short2d;
import alvolio.ia.numeric.Slice1dIndexIterator;
import alvolio.ia.numeric.Slice2dIndexIterator;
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

public class Byte2dTest
		extends TestCase {
	/**
	 * Expected rank of every Byte2d here. It includes the empty instance from the no-argument
	 * constructor, which testGetRank also requires to report 2.
	 */
	private int RANK = 2;
	// general
	private byte[][] array1_val = new byte[4][4];
	/**
	 * setUp fills this only with 1s and 2s (rows 1,1,1,2 / 2,1,1,1 / 2,2,1,1 / 1,2,2,1), so it can
	 * serve as a divisor, modulus or exponent with no zero and no negative entry.
	 */
	private byte[][] array2_val = new byte[4][4];
	/**
	 * A 3x3 grid holding -7 to 1 in row-major order. Its shape differs from the 4x4 fixtures, so
	 * element-wise calls that pair it with them are expected to throw.
	 */
	private byte[][] array3_val = new byte[3][3];
	/**
	 * Starts as a copy of array1's values, and then its top-left 3x3 block is negated. It matches
	 * array1 only at cell (2,0), where the value is 0, and along the untouched fourth row and
	 * column.
	 */
	private byte[][] array4_val = new byte[4][4];
	/**
	 * Holds 127 wherever the boolean fixture is true and array1's value elsewhere. It is the
	 * receiver for the mask-based where tests.
	 */
	private byte[][] arrayPredTest_val = new byte[4][4];
	/**
	 * Every cell holds its own row index, so row 0 is all zeros and rows 1 to 3 hold 1, 2 and 3.
	 */
	private byte[][] array5_val = new byte[4][4]; // 1d predicate test
	/**
	 * Every cell holds minus one minus its row index, so rows hold -1, -2, -3 and -4 and no cell
	 * is zero or positive.
	 */
	private byte[][] array6_val = new byte[4][4]; // 1d predicate test

	/**
	 * Duplicates of the _val grids that are handed to the Byte2d constructors. testGetArray shows
	 * that Byte2d keeps this very array rather than a copy, so in-place operations overwrite these
	 * while the _val originals stay as the reference values.
	 */
	private byte[][] array1_val_s = new byte[4][4];
	private byte[][] array2_val_s = new byte[4][4];
	private byte[][] array3_val_s = new byte[3][3];
	private byte[][] array4_val_s = new byte[4][4];
	private byte[][] arrayPredTest_val_s = new byte[4][4];

	/**
	 * Each cell is taken from one bit of a counter in setUp. The same values then feed the mask
	 * tests and the Bool2d conversion test.
	 */
	private boolean[][] arrayBool_val = new boolean[4][4];
	/**
	 * These grids hold array1's values converted to each primitive type. They are sources for the
	 * converting constructors and expected values in testTo.
	 */
	private byte[][] arrayByte_val = new byte[4][4];
	private short[][] arrayShort_val = new short[4][4];
	private int[][] arrayInt_val = new int[4][4];
	private long[][] arrayLong_val = new long[4][4];
	private float[][] arrayFloat_val = new float[4][4];
	private double[][] arrayDouble_val = new double[4][4];

	/**
	 * Copies for the wrapped typed instances, kept apart for the same write-through reason as the
	 * byte copies above.
	 */
	private boolean[][] arrayBool_val_s = new boolean[4][4];
	private byte[][] arrayByte_val_s = new byte[4][4];
	private short[][] arrayShort_val_s = new short[4][4];
	private int[][] arrayInt_val_s = new int[4][4];
	private long[][] arrayLong_val_s = new long[4][4];
	private float[][] arrayFloat_val_s = new float[4][4];
	private double[][] arrayDouble_val_s = new double[4][4];

	/**
	 * ZERO seeds the byte sums in the reduction tests. INF_VAL is the largest byte value, used to
	 * mark cells of arrayPredTest.
	 */
	private byte ZERO = 0;
	private byte INF_VAL = (byte)127;
	/**
	 * Receives getArray results in the constructor tests to check that empty instances expose a
	 * non-null zero-length array.
	 */
	private byte[][] empty_array = new byte[0][];

	/**
	 * Built by the no-argument constructor. testGetDimensions and testGetSize expect dimensions
	 * [0,0] and size 0, and the append tests use it as an empty operand.
	 */
	private Byte2d array0;
	private Byte2d array1;
	private Byte2d array2;
	private Byte2d array3;
	private Byte2d array4;
	private Byte2d arrayPredTest;
	private Byte2d array5;
	private Byte2d array6;

	
	/**
	 * Row and column counts read back from getDimensions in setUp, so loop bounds follow what
	 * Byte2d reports rather than literal sizes.
	 */
	int dim0i, dim0j, dim1i, dim1j, dim2i, dim2j;
	int dim3i, dim3j, dim4i, dim4j, dim5i, dim5j;
	int dim6i, dim6j;
	
	// selection
	private int[] selection1_val = { 1, 3 };
	/**
	 * The selection fields are built in setUp, and testGet4 replaces them with its own index
	 * lists.
	 */
	private int[] selection2_val = { 1, 4 };
	private Selection selection1;
	private Selection selection2;
	

	/**
	 * Shared flag for the expected-exception pattern. Each check resets it to false first, so a
	 * flag left over from an earlier check cannot satisfy the next assertion.
	 */
	private boolean exceptionCatched = false;

	/**
	 * Expected toString text, built cell by cell in setUp from array1_val in the same order as the
	 * values.
	 */
	private String array1_string = "";
	
	/**
	 * Typed instances wrapping the _s copies. The where and asType tests use them as masks and as
	 * sources of class objects.
	 */
	private Bool2d arrayBool;
	private Byte2d arrayByte;
	private Short2d arrayShort;
	private Int2d arrayInt;
	private Long2d arrayLong;
	private Float2d arrayFloat;
	private Double2d arrayDouble;
	

    /**
     * TestCase keeps the name and uses it to pick the single test method to run when the instance
     * is executed.
     */
    public Byte2dTest( String name ) {
        super( name );
    } // constructor
	

	/**
	 * setUp derives every value from three counters that advance once per cell in row-major order,
	 * so a cell's value depends only on its flat position. For example, cell (2,3) has p1 = 11 and
	 * gets 11 % 17 - 8 = 3.
	 */
	protected void setUp() {
		byte p1 = 0;
		byte p2 = 1;
		byte p3 = 3;
		// Each cell reads the low bit of boolAux (odd means true), and then boolAux is halved.
		// Sixteen successive low bits therefore fill the boolean grid in row-major order. Because
		// the value is positive and only ever halved, the remainder is always 0 or 1.
		int boolAux=239381594;

		// Grows to "[\n[-8,-7,-6,-5],\n[-4,-3,-2,-1],\n[0,1,2,3],\n[4,5,6,7]\n]". Commas and ",\n"
		// go only before the second and later items, so there are no trailing separators.
		array1_string ="[\n";
		for ( int i = 0; i < 4; i++ ) {
			if (i>0) array1_string +=",\n";
			array1_string +='[';	
			for ( int j = 0; j < 4; j++ ) {
				byte v1 = p1;
				// p1 runs from 0 to 15 here, so the modulo leaves it unchanged and subtracting 8
				// gives -8 to 7. Row 0 is -8,-7,-6,-5 and row 3 is 4,5,6,7.
				v1 %= 17;
				v1 -= 8;

				// p2 runs from 1 to 16. p2 % 5 - 2 gives -2 to 2, and a zero result is bumped to
				// 1. For example, p2 = 2 gives 0, which becomes 1, and p2 = 5 gives -2.
				byte v2 = p2;
				v2 %= 5;
				v2 -= 2;
				v2 += ( v2 == 0 ) ? (byte)1 : 0;

				array1_val[i][j] = v1;
				array2_val[i][j] = v2;
				// Multiplying negatives by -1 makes every array2 value positive. For example, p2 =
				// 5 yields -2, which becomes 2, so the grid holds only 1 and 2.
				array2_val[i][j] *= (array2_val[i][j] > ZERO) ? ((byte)1) : ((byte)-1);
				// array4 starts identical to array1. The second loop below negates its top-left
				// 3x3 block.
				array4_val[i][j] = array1_val[i][j];

				arrayBool_val[i][j] = ((boolAux % 2) == 1);
				arrayByte_val[i][j] = v1;
				arrayShort_val[i][j] = (short)(v1);
				arrayInt_val[i][j] = (int)(v1);
				arrayLong_val[i][j] = (long)(v1);
				arrayFloat_val[i][j] = (float)(v1);
				arrayDouble_val[i][j] = (double)(v1);
				// Cells whose mask bit is true get 127. The rest keep array1's value, so the where
				// tests can tell the two groups apart.
				arrayPredTest_val[i][j] = arrayBool_val[i][j] ? INF_VAL : array1_val[i][j];
				
				// array5 holds the row index and array6 holds -(row + 1). The predicate tests use
				// them because row 0 of array5 is the only non-negative row in either grid.
				array5_val[i][j] = (byte)(i);
				array6_val[i][j] = (byte)(-(array5_val[i][j]+1));
				
				// Copies the freshly computed values into the _s grids, which are the arrays
				// actually wrapped by the Byte2d instances.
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
				arrayPredTest_val_s[i][j] = arrayPredTest_val[i][j];
				
				if (j>0) array1_string +=',';
				array1_string+=array1_val[i][j];
				// All three advancing steps run once per inner iteration, which keeps the values,
				// the mask bits and the string in the same row-major order.
				p1++;
				p2++;
				boolAux/=2;
				
			}// for j
			array1_string +=']';
		}// for i
		array1_string +="\n]";
		
		// p3 continues from 3 to 11, and p3 % 21 - 10 gives -7 to 1. For example, (0,0) = -7 and
		// (2,2) = 1.
		for ( int i = 0; i < 3; i++ ) {
			for ( int j = 0; j < 3; j++ ) {
				byte v1 = p3;
				v1 %= 21;
				v1 -= 10;

				array3_val[i][j] = v1;
				// Negates array1 over the 3x3 block. Cell (2,0) holds 0 and stays equal, so
				// testNe2 expects false there and true in the other eight cells of the block.
				array4_val[i][j] =((byte)(- array1_val[i][j]));
				array3_val_s[i][j] = array3_val[i][j];
				array4_val_s[i][j] = array4_val[i][j];

				p3++;
			}// for j
		}// for i
		
		
		// array5 and array6 wrap their _val grids directly. The tests that read them only query
		// them and never assign into them.
		array0 = new Byte2d();
		array1 = new Byte2d(array1_val_s);
		array2 = new Byte2d(array2_val_s);
		array3 = new Byte2d(array3_val_s);
		array4 = new Byte2d(array4_val_s);
		arrayPredTest = new Byte2d(arrayPredTest_val_s);
		array5 = new Byte2d(array5_val);
		array6 = new Byte2d(array6_val);

		// Read after construction so the loops depend on Byte2d's own reported shape.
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
				
		// Selections wrap plain int arrays of flat indices.
		selection1 = new Selection(selection1_val);
		selection2 = new Selection(selection2_val);
		
		arrayBool = new Bool2d(arrayBool_val_s);
		arrayByte = new Byte2d(arrayByte_val_s);
		arrayShort = new Short2d(arrayShort_val_s);
		arrayInt = new Int2d(arrayInt_val_s);
		arrayLong = new Long2d(arrayLong_val_s);
		arrayFloat = new Float2d(arrayFloat_val_s);
		arrayDouble = new Double2d(arrayDouble_val_s);
	}/* setUp */

	/**
	 * The no-argument constructor gives size 0 and still exposes a non-null backing array of
	 * length 0.
	 */
	public void testConstructor0() {
		Byte2d arrayR = new Byte2d();
		assertEquals(0, arrayR.getSize());
		empty_array = (byte[][]) arrayR.getArray();
		assertNotNull(empty_array);
		assertEquals(0, empty_array.length);
	}/* testConstructor0 */
	/**
	 * The cast selects the byte[][] overload, because a bare null would be ambiguous among the
	 * constructors. The test expects no exception and an empty instance.
	 */
	public void testConstructor00() {
		Byte2d arrayR = null;
		exceptionCatched = false;
		try {
			arrayR = new Byte2d((byte[][])null);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertFalse(exceptionCatched);		
		empty_array = (byte[][]) arrayR.getArray();
		assertNotNull(empty_array);
		assertEquals(0, empty_array.length);
	}/* testConstructor00 */
	
	/**
	 * Conversion from Bool2d maps true to 1 and false to 0 and keeps the 4x4 shape. A null Bool2d
	 * yields an empty instance instead of throwing.
	 */
	public void testConstructor1() {
		Bool2d arrayB = new Bool2d(arrayBool_val);
		Byte2d arrayR = new Byte2d(arrayB);
		assertEquals(RANK, arrayR.getRank());
		assertEquals(dim1i, arrayR.getDimensions()[0]);
		assertEquals(dim1j, arrayR.getDimensions()[1]);
		for (int i = 0; i < arrayR.getDimensions()[0]; i++)
			for (int j = 0; j < arrayR.getDimensions()[1]; j++)
				assertEquals(((byte) (arrayBool_val[i][j] ? 1 : 0)), (arrayR.get(i, j) + 0));
		exceptionCatched = false;
		try {
			arrayR = new Byte2d((Bool2d)null);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertFalse(exceptionCatched);		
		empty_array = (byte[][]) arrayR.getArray();
		assertNotNull(empty_array);
		assertEquals(0, empty_array.length);
	} /* testConstructor1 */

	/**
	 * The copy constructor must reproduce shape and values. The null case again expects an empty
	 * result rather than an exception.
	 */
	public void testConstructor2() {
		Byte2d arrayB = new Byte2d(arrayByte_val);
		Byte2d arrayR = new Byte2d(arrayB);
		assertEquals(RANK, arrayR.getRank());
		assertEquals(dim1i, arrayR.getDimensions()[0]);
		assertEquals(dim1j, arrayR.getDimensions()[1]);
		for (int i = 0; i < arrayR.getDimensions()[0]; i++)
			for (int j = 0; j < arrayR.getDimensions()[1]; j++)
				assertEquals(array1_val[i][j], (arrayR.get(i, j) + 0));
		exceptionCatched = false;
		try {
			arrayR = new Byte2d((Byte2d)null);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertFalse(exceptionCatched);		
		empty_array = (byte[][]) arrayR.getArray();
		assertNotNull(empty_array);
		assertEquals(0, empty_array.length);
	} /* testConstructor2 */

	/**
	 * Real and imaginary parts are both set to array1's values, but the expected result is
	 * array1_val itself, so only the real part is expected to survive conversion to bytes.
	 */
	public void testConstructor3() {
		Complex2d arrayB = new Complex2d(arrayDouble_val, arrayDouble_val);
		Byte2d arrayR = new Byte2d(arrayB);
		assertEquals(RANK, arrayR.getRank());
		assertEquals(dim1i, arrayR.getDimensions()[0]);
		assertEquals(dim1j, arrayR.getDimensions()[1]);
		for (int i = 0; i < arrayR.getDimensions()[0]; i++)
			for (int j = 0; j < arrayR.getDimensions()[1]; j++)
				assertEquals(array1_val[i][j], (arrayR.get(i, j) + 0));
		exceptionCatched = false;
		try {
			arrayR = new Byte2d((Complex2d)null);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertFalse(exceptionCatched);		
		empty_array = (byte[][]) arrayR.getArray();
		assertNotNull(empty_array);
		assertEquals(0, empty_array.length);
	} /* testConstructor3 */

	/**
	 * The double values are whole numbers from -8 to 7, so conversion back to byte reproduces
	 * array1 exactly.
	 */
	public void testConstructor4() {
		Double2d arrayB = new Double2d(arrayDouble_val);
		Byte2d arrayR = new Byte2d(arrayB);
		assertEquals(RANK, arrayR.getRank());
		assertEquals(dim1i, arrayR.getDimensions()[0]);
		assertEquals(dim1j, arrayR.getDimensions()[1]);
		for (int i = 0; i < arrayR.getDimensions()[0]; i++)
			for (int j = 0; j < arrayR.getDimensions()[1]; j++)
				assertEquals(array1_val[i][j], arrayR.get(i, j) + 0);
		exceptionCatched = false;
		try {
			arrayR = new Byte2d((Double2d)null);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertFalse(exceptionCatched);		
		empty_array = (byte[][]) arrayR.getArray();
		assertNotNull(empty_array);
		assertEquals(0, empty_array.length);
	} /* testConstructor4 */

	/**
	 * Wraps array1_val itself rather than the _s copy. This is harmless here because the test only
	 * reads it.
	 */
	public void testConstructor5() {
		Byte2d arrayR = new Byte2d(array1_val);
		assertEquals(RANK, arrayR.getRank());
		assertEquals(dim1i, arrayR.getDimensions()[0]);
		assertEquals(dim1j, arrayR.getDimensions()[1]);
		for (int i = 0; i < arrayR.getDimensions()[0]; i++)
			for (int j = 0; j < arrayR.getDimensions()[1]; j++)
				assertEquals(array1_val[i][j], arrayR.get(i, j) + 0);
		exceptionCatched = false;
		try {
			arrayR = new Byte2d((Byte2d)null);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertFalse(exceptionCatched);		
		empty_array = (byte[][]) arrayR.getArray();
		assertNotNull(empty_array);
		assertEquals(0, empty_array.length);
	} /* testConstructor5 */

	public void testConstructor6() {
		Float2d arrayB = new Float2d(arrayFloat_val);
		Byte2d arrayR = new Byte2d(arrayB);
		assertEquals(RANK, arrayR.getRank());
		assertEquals(dim1i, arrayR.getDimensions()[0]);
		assertEquals(dim1j, arrayR.getDimensions()[1]);
		for (int i = 0; i < arrayR.getDimensions()[0]; i++)
			for (int j = 0; j < arrayR.getDimensions()[1]; j++)
				assertEquals(array1_val[i][j], arrayR.get(i, j) + 0);
		exceptionCatched = false;
		try {
			arrayR = new Byte2d((Float2d)null);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertFalse(exceptionCatched);		
		empty_array = (byte[][]) arrayR.getArray();
		assertNotNull(empty_array);
		assertEquals(0, empty_array.length);
	} /* testConstructor6 */

	/**
	 * The sized constructor rejects zero and negative row counts, unlike the no-argument
	 * constructor, which produces a 0x0 array.
	 */
	public void testConstructor7() {
		Byte2d arrayR = new Byte2d(4, 3);
		assertEquals(4, arrayR.getDimensions()[0]);
		assertEquals(3, arrayR.getDimensions()[1]);
		exceptionCatched = false;
		try {
			arrayR = new Byte2d(0, 3);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
		exceptionCatched = false;
		try {
			arrayR = new Byte2d(-1, 3);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
	}/* testConstructor7 */

	/**
	 * Besides shape and values, getSize must equal rows times columns, which is 16 here.
	 */
	public void testConstructor8() {
		Int2d arrayB = new Int2d(arrayInt_val);
		Byte2d arrayR = new Byte2d(arrayB);
		assertEquals((dim1i * dim1j), arrayR.getSize());
		assertEquals(RANK, arrayR.getRank());
		assertEquals(dim1i, arrayR.getDimensions()[0]);
		assertEquals(dim1j, arrayR.getDimensions()[1]);
		for (int i = 0; i < arrayR.getDimensions()[0]; i++)
			for (int j = 0; j < arrayR.getDimensions()[1]; j++)
				assertEquals(array1_val[i][j], arrayR.get(i, j) + 0);
		exceptionCatched = false;
		try {
			arrayR = new Byte2d((Int2d)null);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertFalse(exceptionCatched);		
		empty_array = (byte[][]) arrayR.getArray();
		assertNotNull(empty_array);
		assertEquals(0, empty_array.length);
	} /* testConstructor8 */

	/**
	 * Every cell is filled with array1_val[0][0], which is -8. Zero or negative row counts must
	 * throw, as with the unfilled sized constructor.
	 */
	public void testConstructor9() {
		Byte2d arrayR = new Byte2d(4, 4, array1_val[0][0]);
		assertEquals((dim1i * dim1j), arrayR.getSize());
		assertEquals(RANK, arrayR.getRank());
		assertEquals(dim1i, arrayR.getDimensions()[0]);
		assertEquals(dim1j, arrayR.getDimensions()[1]);
		for (int i = 0; i < arrayR.getDimensions()[0]; i++)
			for (int j = 0; j < arrayR.getDimensions()[1]; j++)
				assertEquals(array1_val[0][0], arrayR.get(i, j) + 0);
		exceptionCatched = false;
		try {
			arrayR = new Byte2d(0, 4,array1_val[0][0] );
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
		exceptionCatched = false;
		try {
			arrayR = new Byte2d(-1, 2,array1_val[0][0] );
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
	} /* testConstructor9 */

	/**
	 * Long values from -8 to 7 fit a byte, so the conversion is lossless and the expected grid is
	 * array1_val.
	 */
	public void testConstructor10() {
		Long2d arrayB = new Long2d(arrayLong_val);
		Byte2d arrayR = new Byte2d(arrayB);
		assertEquals((dim1i * dim1j), arrayR.getSize());
		assertEquals(RANK, arrayR.getRank());
		assertEquals(dim1i, arrayR.getDimensions()[0]);
		assertEquals(dim1j, arrayR.getDimensions()[1]);
		for (int i = 0; i < arrayR.getDimensions()[0]; i++)
			for (int j = 0; j < arrayR.getDimensions()[1]; j++)
				assertEquals(array1_val[i][j], arrayR.get(i, j) + 0);
		exceptionCatched = false;
		try {
			arrayR = new Byte2d((Long2d)null);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertFalse(exceptionCatched);		
		empty_array = (byte[][]) arrayR.getArray();
		assertNotNull(empty_array);
		assertEquals(0, empty_array.length);
	} /* testConstructor10 */

	/**
	 * Short to byte conversion, checked against the same expected grid.
	 */
	public void testConstructor12() {
		Short2d arrayB = new Short2d(arrayShort_val);
		Byte2d arrayR = new Byte2d(arrayB);
		assertEquals((dim1i * dim1j), arrayR.getSize());
		assertEquals(RANK, arrayR.getRank());
		assertEquals(dim1i, arrayR.getDimensions()[0]);
		assertEquals(dim1j, arrayR.getDimensions()[1]);	
		for (int i = 0; i < arrayR.getDimensions()[0]; i++)
			for (int j = 0; j < arrayR.getDimensions()[1]; j++)
				assertEquals(array1_val[i][j], arrayR.get(i, j) + 0);
		exceptionCatched = false;
		try {
			arrayR = new Byte2d((Short2d)null);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertFalse(exceptionCatched);		
		empty_array = (byte[][]) arrayR.getArray();
		assertNotNull(empty_array);
		assertEquals(0, empty_array.length);
	} /* testConstructor12 */

	/**
	 * abs works in place and returns the receiver. For example, -8 becomes 8, and all results from
	 * 0 to 8 fit in a byte.
	 */
	public void testAbs() {
		Byte2d arrayR = array1.abs();
		assertSame(array1, arrayR);
		for (int i = 0; i < arrayR.getDimensions()[0]; i++)
			for (int j = 0; j < arrayR.getDimensions()[1]; j++)
				assertEquals(array1_val[i][j] < 0 ? -array1_val[i][j] : array1_val[i][j], arrayR.get(i, j)
						+ 0);
	} /* testAbs */

	public void testAccept() {
	} /* testAccept */

	/**
	 * array2_val[0][1] is 1, so every element rises by one, for example -8 becomes -7. assertSame
	 * checks that the receiver itself was modified.
	 */
	public void testAdd1() {
		Byte2d arrayR = array1.add(array2_val[0][1]);
		assertSame(array1, arrayR);
		for (int i = 0; i < arrayR.getDimensions()[0]; i++)
			for (int j = 0; j < arrayR.getDimensions()[1]; j++)
				assertEquals(array1_val[i][j] + array2_val[0][1], arrayR.get(i, j) + 0);
	} /* testAdd1 */

	/**
	 * Element-wise addition of array2 (1s and 2s). A 3x3 operand and a null operand must both
	 * throw.
	 */
	public void testAdd2() {
		Byte2d arrayR = array1.add(array2);
		assertSame(array1, arrayR);
		for (int i = 0; i < arrayR.getDimensions()[0]; i++)
			for (int j = 0; j < arrayR.getDimensions()[1]; j++)
				assertEquals(array1_val[i][j] + array2_val[i][j], arrayR.get(i, j) + 0);

		exceptionCatched = false;
		try {
			arrayR = array1.add(array3);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
		exceptionCatched = false;
		try {
			arrayR = array1.add(null);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
	} /* testAdd2 */

	/**
	 * Row 0 of array2 (1,1,1,2) becomes a new fifth column, so the result is 4x5 and cell (3,4)
	 * holds 2.
	 */
	public void testAppendColumn1() {
		Byte2d arrayR = array1.append(array2.get(0), 1);
		int dimRi = arrayR.getDimensions()[0];
		int dimRj = arrayR.getDimensions()[1];
		assertSame(array1, arrayR);
		assertEquals(dimRi, dim1i);
		assertEquals(dimRj, dim1j + 1);

		for (int i = 0; i < dim1i; i++) {
			for (int j = 0; j < dim1j; j++)
				assertEquals(array1_val[i][j], arrayR.get(i, j) + 0);
			assertEquals(array2_val[0][i], arrayR.get(i, dim1j) + 0);
		}
	} /* testAppendColumn1 */

	/**
	 * Appending array2 along dimension 1 gives 4x8, with array2's columns after array1's.
	 */
	public void testAppendColumn2() {
		Byte2d arrayR = array1.append(array2, 1);
		int dimRi = arrayR.getDimensions()[0];
		int dimRj = arrayR.getDimensions()[1];
		assertSame(array1, arrayR);
		assertEquals(dimRi, dim1i);
		assertEquals(dimRj, dim1j + dim2j);
		for (int i = 0; i < dimRi; i++) {
			for (int j = 0; j < dim1j; j++)
				assertEquals(array1_val[i][j], arrayR.get(i, j) + 0);
			for (int j = 0; j < dim2j; j++)
				assertEquals(array2_val[i][j], arrayR.get(i, dim1j + j) + 0);
		}
		// Appending the empty array0 must leave array2 unchanged and still return the same
		// instance.
		arrayR = array2.append(array0, 1);
		dimRi = arrayR.getDimensions()[0];
		dimRj = arrayR.getDimensions()[1];
		assertSame(array2, arrayR);
		assertEquals(dimRi, dim2i);
		assertEquals(dimRj, dim2j);
		for (int i = 0; i < dimRi; i++)
			for (int j = 0; j < dimRj; j++)
				assertEquals(array2_val[i][j], arrayR.get(i, j) + 0);
		exceptionCatched = false;
		try {
			// array3 has 3 rows, which cannot sit beside 4 rows, so the append must throw.
			arrayR = array1.append(array3, 1);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
		exceptionCatched = false;
		try {
			arrayR = array1.append((Byte2d)null, 1);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
	} /* testAppendColumn2 */

	/**
	 * Row 0 of array2 is added as a fifth row, so the result is 5x4 and row 4 is 1,1,1,2.
	 */
	public void testAppendRow1() {
		Byte2d arrayR = array1.append(array2.get(0), 0);
		int dimRi = arrayR.getDimensions()[0];
		int dimRj = arrayR.getDimensions()[1];
		assertSame(array1, arrayR);
		assertEquals(dimRi, dim1i + 1);
		assertEquals(dimRj, dim1j);
		for (int j = 0; j < dim1j; j++) {
			for (int i = 0; i < dim1i; i++)
				assertEquals(array1_val[i][j], arrayR.get(i, j) + 0);
			assertEquals(array2_val[0][j], arrayR.get(dim1i, j) + 0);
		}
	} /* testAppendRow1 */

	/**
	 * Stacking array2 below array1 gives 8x4. The empty-operand and shape-mismatch cases mirror
	 * the column test.
	 */
	public void testAppendRow2() {
		Byte2d arrayR = array1.append(array2, 0);
		int dimRi = arrayR.getDimensions()[0];
		int dimRj = arrayR.getDimensions()[1];
		assertSame(array1, arrayR);
		assertEquals(dimRi, dim1i + dim2i);
		assertEquals(dimRj, dim1j);
		for (int j = 0; j < dimRj; j++) {
			for (int i = 0; i < dim1i; i++)
				assertEquals(array1_val[i][j], arrayR.get(i, j) + 0);
			for (int i = 0; i < dim2i; i++)
				assertEquals(array2_val[i][j], arrayR.get(i + dim1i, j) + 0);
		}
		arrayR = array2.append(array0, 0);
		dimRi = arrayR.getDimensions()[0];
		dimRj = arrayR.getDimensions()[1];
		assertSame(array2, arrayR);
		assertEquals(dimRi, dim2i);
		assertEquals(dimRj, dim2j);
		for (int i = 0; i < dimRi; i++)
			for (int j = 0; j < dimRj; j++)
				assertEquals(array2_val[i][j], arrayR.get(i, j) + 0);
		exceptionCatched = false;
		try {
			arrayR = array1.append(array3, 0);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
		exceptionCatched = false;
		try {
			arrayR = array1.append((Byte2d)null, 0);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
	}/* testAppendRow2 */

	/**
	 * apply with a whole-array reductor returns a boxed Byte. The expected sum is accumulated in a
	 * byte, and the 16 values from -8 to 7 sum to -8.
	 */
	public void testApply1() {
		Object arrayO =array1.apply(ReductorTest1.FOLDR);
		assertEquals(arrayO.getClass().getName(),Byte.class.getName());
		Byte arrayR = (Byte)arrayO;
		byte sum = ZERO;
		for (int i = 0; i < dim1i; i++)
			for (int j = 0; j < dim1j; j++)
				sum += array1_val[i][j];
		assertEquals(sum, arrayR.byteValue() + 0);

	}/* testApply1 */
	
	/**
	 * With argument 1 the reduction runs along each row, giving a Byte1d of row sums: -26, -10, 6
	 * and 22. With argument 0 it gives column sums: -8, -4, 0 and 4. Dimension 2 does not exist in
	 * a rank-2 array and must throw.
	 */
	public void testApply2() {
		Byte1d arrayR = (Byte1d)array1.apply(ReductorTest1.FOLDR,1);
		for (int i = 0; i < dim1i; i++){
			byte sum = ZERO;
			for (int j = 0; j < dim1j; j++)
				sum += array1_val[i][j];
			assertEquals(sum, arrayR.get(i)+ 0);
				}
		
		arrayR = (Byte1d)array1.apply(ReductorTest1.FOLDR,0);
		for (int j = 0; j < dim1j; j++){
			byte sum = ZERO;
			for (int i = 0; i < dim1i; i++)
				sum += array1_val[i][j];
			assertEquals(sum, arrayR.get(j)+ 0);
				}
		
		exceptionCatched = false;
		try {arrayR = (Byte1d)array1.apply(ReductorTest1.FOLDR,2);} 
		catch (Exception e){exceptionCatched = true;}
		assertTrue(exceptionCatched);
		
	} /* testApply2 */

	/**
	 * The predicate result is a Bool2d of the same shape. The test expects true only in row 0, the
	 * row of zeros, and false in rows 1 to 3, which hold 1 to 3.
	 */
	public void testApply3() {
		ArrayData arrayO = array5.apply(WhereTest1.PREDICATE);
		assertEquals(arrayO.getClass().getName(),Bool2d.class.getName());
		Bool2d arrayR = (Bool2d)arrayO;
			for (int i = 0; i < dim5i; i++)
				for (int j = 0; j < dim5j; j++){
					if (i == 0)	assertEquals(true, arrayR.get(i, j));
					else assertEquals(false, arrayR.get(i, j));
						}

		}
	
	public void testApply4() {
		assertTrue(true);
	} // testApply4
	
	/**
	 * The expected mean uses byte arithmetic: the sum is -8 and -8 / 16 truncates to 0, so the
	 * helper's result must have byteValue 0.
	 */
	public void testApply5() {
		Number res = array1.apply(MeanTest.FUNCTION);
		byte mean = ZERO;
		for (int i = 0; i < dim1i; i++)
			for (int j = 0; j < dim1j; j++)		{mean += array1_val[i][j];}
		mean/=(dim1i*dim1j);
		assertEquals(res.byteValue(), mean + 0);}
	
	public void testApply6() {
		assertTrue(true);
	} /* testApply6*/

	public void testApply7() {
		assertTrue(true);
	} /* testApply7*/

	
	/**
	 * as() yields the array as its own type. Asking for int2d must throw, which contrasts with
	 * to() in testTo, which converts.
	 */
	public void testAs() {
		ArrayData arrayD = new Byte2d(array1);
		Byte2d arrayR = arrayD.as().byte2d();
		for (int i = 0; i < dim1i; i++)
			for (int j = 0; j < dim1j; j++)
				assertEquals(array1.get(i, j), arrayR.get(i, j) + 0);
		exceptionCatched = false;
		try {arrayD.as().int2d();} 
		catch (Exception e)		{exceptionCatched = true;}
		assertTrue(exceptionCatched);
	} /* testAs */

	
	/**
	 * copy returns a distinct instance whose values match element by element.
	 */
	public void testCopy() {
		Byte2d arrayR = (Byte2d) array1.copy();
		assertNotSame(array1, arrayR);
		for (int i = 0; i < dim1i; i++)
			for (int j = 0; j < dim1j; j++)
				assertEquals(array1.get(i, j), arrayR.get(i, j) + 0);
	} /* testCopy */

	/**
	 * The divisor array2_val[0][3] is 2, and Java integer division truncates toward zero. For
	 * example, -7 / 2 gives -3 and 7 / 2 gives 3.
	 */
	public void testDivide1() {
		Byte2d arrayR = array1.divide(array2_val[0][3]);
		assertSame(array1, arrayR);
		for (int i = 0; i < dim1i; i++)
			for (int j = 0; j < dim1j; j++)
				assertEquals(array1_val[i][j] / array2_val[0][3], arrayR.get(i, j) + 0);
	} /* testDivide1 */

	/**
	 * Divisors are 1 or 2, so no division by zero arises. Shape mismatch and null must throw.
	 */
	public void testDivide2() {
		Byte2d arrayR = array1.divide(array2);
		assertSame(array1, arrayR);
		for (int i = 0; i < dim1i; i++)
			for (int j = 0; j < dim1j; j++)
				assertEquals(array1_val[i][j] / array2_val[i][j], arrayR.get(i, j) + 0);
		exceptionCatched = false;
		try { arrayR = array1.divide(array3);} 
		catch (Exception e) { exceptionCatched = true;}
		assertTrue(exceptionCatched);
		exceptionCatched = false;
		try {arrayR = array1.divide(null);} 
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);
	} /* testDivide2 */

	/**
	 * arrayEq is filled with -8, so eq(-8) is all true and eq(-4) is all false.
	 */
	public void testEq1() {
		Byte2d arrayEq = new Byte2d(dim1i, dim1j,array1_val[0][0]);
		Bool2d arrayR1 = arrayEq.eq(array1_val[0][0]);
		Bool2d arrayR2 = arrayEq.eq(array1_val[1][0]);
		for (int i = 0; i < dim1i; i++)
			for (int j = 0; j < dim1j; j++) {
				assertEquals(arrayR1.get(i, j), (arrayEq.get(i, j) == array1_val[0][0]));
				assertEquals(arrayR2.get(i, j), (arrayEq.get(i, j) == array1_val[1][0]));
			}
	} /* testEq1 */
	
	/**
	 * Against its own copy every cell is true. Against array2 the expected value is recomputed per
	 * cell, and for this data no cell of array1 equals array2, so arrayR2 is all false.
	 */
	public void testEq2() {
		Byte2d arrayEq1 = new Byte2d(array1);
		Byte2d arrayEq2 = new Byte2d(array2);
		Bool2d arrayR1 = array1.eq(arrayEq1);
		Bool2d arrayR2 = array1.eq(arrayEq2);
		for (int i = 0; i < dim1i; i++)
			for (int j = 0; j < dim1j; j++) {
				assertTrue(arrayR1.get(i, j));
				assertEquals(arrayR2.get(i, j), (array1_val[i][j] == array2_val[i][j]));
			}
		exceptionCatched = false;
		try { arrayR1 = array1.eq(array3); } 
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);
		exceptionCatched = false;
		try { arrayR1 = array1.eq(null);} 
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);

	} /* testEq2 */
	
	/**
	 * equals compares contents. Different values, a different shape and null all give false, and
	 * null must not throw.
	 */
	public void testEquals() {
		Byte2d arrayEq = new Byte2d(array1);
		assertTrue(array1.equals(arrayEq));
		assertFalse(array1.equals(array2));
		assertFalse(array1.equals(array3));
		assertFalse(array1.equals(null));
	} /* testEquals */

	/**
	 * The threshold is array1_val[0][1] = -7, so only cell (0,0), which holds -8, is false.
	 */
	public void testGe1() {
		Bool2d arrayR = array1.ge(array1_val[0][1]);
		assertEquals(arrayR.getDimensions()[0], dim1i);
		assertEquals(arrayR.getDimensions()[1], dim1j);
		for (int i = 0; i < dim1i; i++)
			for (int j = 0; j < dim1j; j++)
				assertEquals(arrayR.get(i, j), (array1_val[i][j] >= array1_val[0][1]));
	} /* testGe1 */

	public void testGe2() {
		Bool2d arrayR = array1.ge(array2);
		assertEquals(arrayR.getDimensions()[0], dim1i);
		assertEquals(arrayR.getDimensions()[1], dim1j);
		for (int i = 0; i < dim1i; i++)
			for (int j = 0; j < dim1j; j++)
				assertEquals(arrayR.get(i, j), (array1_val[i][j] >= array2_val[i][j]));
		exceptionCatched = false;
		try {arrayR = array1.ge(array3);} 
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);
		exceptionCatched = false;
		try {arrayR = array1.ge(null);} 
			catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);
	} /* testGe2 */

	/**
	 * get(int) returns row 1 as a Byte1d of four values, -4 to -1. Index 5 is beyond the four rows
	 * and must throw.
	 */
	public void testGet1() {
		Byte1d arrayR = array1.get(1);
		assertEquals(arrayR.getSize(), dim1j);
		for (int j = 0; j < dim1j; j++)
			assertEquals(arrayR.get(j), array1_val[1][j] + 0);
		exceptionCatched= false;
		try {arrayR = array1.get(dim1i + 1);} 
		catch (Exception e) {exceptionCatched = true;}
	assertTrue(exceptionCatched);
	} /* testGet1 */

	/**
	 * Cell (2,3) holds 3. Column 5 does not exist and must throw.
	 */
	public void testGet2() {
		assertEquals(array1.get(2, 3), array1_val[2][3] + 0);
		exceptionCatched = false;
		try { array1.get(2, 5); }
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);
	} /* testGet2 */

	/**
	 * Range(1,3) covers indices 1 and 2, excluding its end, so row 1 yields -3 and -2. Range(2,7)
	 * runs past the four columns, and a null range must throw.
	 */
	public void testGet31() {
		Range range = new Range(1, 3);
		Byte1d arrayR = array1.get(1, range);
		assertEquals(arrayR.getSize(), 2);
		assertEquals(arrayR.get(0), array1_val[1][1] + 0);
		assertEquals(arrayR.get(1), array1_val[1][2] + 0);
		range = new Range(2, 7);
		exceptionCatched= false;
		try {arrayR = array1.get(1, range);} 
			catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);
		exceptionCatched= false;
		try {arrayR = array1.get(1, null);} 
			catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);

	} /* testGet31 Byte1d get(int n, Range range) */

	/**
	 * A single Range selects whole rows, here rows 1 and 2 with all four columns.
	 */
	public void testGet32() {
		Range range = new Range(1, 3);
		Byte2d arrayR = array1.get(range);
		assertEquals(arrayR.getDimensions()[0], 2);
		assertEquals(arrayR.getDimensions()[1], dim1j);
		for (int j = 0; j < dim1j; j++) {
			assertEquals(arrayR.get(0, j), array1_val[1][j] + 0);
			assertEquals(arrayR.get(1, j), array1_val[2][j] + 0);
		}
		range = new Range(2, 7);
		exceptionCatched= false;
		try { arrayR = array1.get(range);} 
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);
	} /* testGet32 Byte2d get(Range n) */

	/**
	 * A Range followed by an int selects rows 1 and 2 of column 1, giving -3 and 1.
	 */
	public void testGet33() {
		Range range = new Range(1, 3);
		Byte1d arrayR = array1.get(range, 1);
		assertEquals(arrayR.getSize(), 2);
		assertEquals(arrayR.get(0), array1_val[1][1] + 0);
		assertEquals(arrayR.get(1), array1_val[2][1] + 0);
		range = new Range(2, 7);
		exceptionCatched= false;
		try { arrayR = array1.get(range, 1);} 
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);
	} /* testGet33 Byte1d get(Range range, int m) */
	
	/**
	 * Rows 1 to 2 crossed with columns 2 to 3 give the 2x2 block -2,-1 / 2,3. A null for either
	 * range must throw.
	 */
	public void testGet34() {
		Range range = new Range(1, 3);
		Range range2 = new Range(2, 4);
		Byte2d arrayR = array1.get(range, range2);
		assertEquals(arrayR.getDimensions().length, 2);
		assertEquals(2, arrayR.getDimensions()[0]);
		assertEquals(2, arrayR.getDimensions()[1]);
		assertEquals(arrayR.getSize(), 4);
		assertEquals(arrayR.get(0, 0), array1_val[1][2] + 0);
		assertEquals(arrayR.get(0, 1), array1_val[1][3] + 0);
		assertEquals(arrayR.get(1, 0), array1_val[2][2] + 0);
		assertEquals(arrayR.get(1, 1), array1_val[2][3] + 0);
		range = new Range(2, 7);
		exceptionCatched= false;
		try { arrayR = array1.get(range, range2);} 
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);
		exceptionCatched= false;
		try { arrayR = array1.get(null, range2);}
			catch (Exception e) {exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
		exceptionCatched= false;
		try { arrayR = array1.get(range, null);}
			catch (Exception e) {exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
	} /* testGet34 Byte2d get(Range range1, Range range2) */
	
	/**
	 * Selection indices are flat row-major positions, so 4 maps to cell (1,0). Index 16 equals the
	 * size and is out of range.
	 */
	public void testGet4() {
		int[] sel_val1 = {1, 2, 4};
		int[] sel_val2 = {1, 2, 16};
		
		selection1=new Selection(sel_val1);
		selection2=new Selection(sel_val2);
		Byte1d arrayR = array1.get(selection1);
		assertEquals(arrayR.getSize(), 3);
		assertEquals(array1.toString()+arrayR.toString(), arrayR.get(0), array1_val[0][sel_val1[0]] + 0);
		assertEquals(array1.toString()+arrayR.toString(), arrayR.get(1), array1_val[0][sel_val1[1]] + 0);
		assertEquals(array1.toString()+arrayR.toString(), arrayR.get(2), array1_val[1][0] + 0);
		exceptionCatched= false;
		try {arrayR = array1.get(selection2);}
		catch (Exception e){exceptionCatched = true;}
		assertTrue(exceptionCatched);
		exceptionCatched= false;
		try {arrayR = array1.get((Selection)null);}
		catch (Exception e){exceptionCatched = true;}
		assertTrue(exceptionCatched);
	}/* testGet4 Byte1d get(Selection selection)*/
		
	
	/**
	 * The second entry of the index array is set to 2 and the first keeps Java's default 0, so the
	 * Selection picks columns 0 and 2. With rows 1 and 2 from the Range, the result is the 2x2
	 * block -4,-2 / 0,2.
	 */
	public void testGetArrayAt() {
		IndexIterator[] iterators = new IndexIterator[2]; 
		iterators[0] = new Range(1, 3); 
		int[] is = new int[2];
		is[1] = 2;
		iterators[1] = new Selection(is);

		IndexIterator it = new Slice2dIndexIterator(iterators, array1.getDimensions());
		
		ArrayData arrayR = (ArrayData) array1.getArrayAt(it);

		Byte2d arrayRT = (Byte2d) arrayR;			
			assertEquals(array1.get(1, 0), arrayRT.get(0, 0) + 0);
			assertEquals(array1.get(1, 2), arrayRT.get(0, 1) + 0);
			assertEquals(array1.get(2, 0), arrayRT.get(1, 0) + 0);
			assertEquals(array1.get(2, 2), arrayRT.get(1, 1) + 0);
			
			// A scalar row index with a Slice1dIndexIterator drops the row dimension, so the
			// result is a Byte1d holding row 1's columns 0 and 2.
			IndexIterator[] iterators1b = new IndexIterator[2];
			iterators1b[0] = new ScalarIndexIterator(1);

			int[] is1b = new int[2];
			is1b[1] = 2;
			iterators1b[1] = new Selection(is1b);

			it = new Slice1dIndexIterator(iterators1b, array1.getDimensions());
			arrayR = array1.getArrayAt(it);
			assertEquals(array1.get(1, 0), ((Byte1d) arrayR).get(0) + 0);
			assertEquals(array1.get(1, 2), ((Byte1d) arrayR).get(1) + 0);
			
			// Range(1,5) runs past the four rows. getArrayAt is never called in this block, so the
			// exception is expected from building the iterator.
			exceptionCatched = false;
			try {
				IndexIterator[] iterators2a = new IndexIterator[2];
				iterators2a[0] = new Range(1, dim1i+1);

				int[] is2a = new int[2];
				is2a[1] = 2;
				iterators2a[1] = new Selection(is2a);
				it = new Slice2dIndexIterator(iterators2a, array1.getDimensions()); }
			catch (Exception e) { exceptionCatched = true;}
			assertTrue("A1",exceptionCatched);

			// A row selection of {0,4} names a missing row. As before, only the iterator
			// construction is inside the try.
			exceptionCatched = false;
			try {
				IndexIterator[] iterators2b = new IndexIterator[2];
				int[] is2b = new int[2];
				is2b[1] = dim1i;
				iterators2b[0] = new Selection(is2b);

				int[] is2bb = new int[2];
				is2bb[1] = 2;
				iterators2b[1] = new Selection(is2bb);
				it = new Slice2dIndexIterator(iterators2b, array1.getDimensions()); }
			catch (Exception e) { exceptionCatched = true;}
			assertTrue("A2",exceptionCatched);

			// Column index 4 is out of range. Here the call also sits inside the try, so either
			// the iterator or getArrayAt may raise the exception.
			exceptionCatched = false;
			try {
				IndexIterator[] iterators2c = new IndexIterator[2];
				iterators2c[0] = new ScalarIndexIterator(1);

				int[] is2c = new int[2];
				is2c[1] = dim1j;
				iterators2c[1] = new Selection(is2c);
				it = new Slice1dIndexIterator(iterators2c, array1.getDimensions());
				arrayR = array1.getArrayAt(it);}
			catch (Exception e) { exceptionCatched = true;}
			assertTrue("A3",exceptionCatched);
		
			exceptionCatched = false;
			try { arrayR = array1.getArrayAt(null);}
			catch (Exception e) { exceptionCatched = true;}
			assertTrue("A4",exceptionCatched);
		
	} /* testGetArrayAt ArrayData getArrayAt(IndexIterator slice) */

	/**
	 * getAt takes the same iterators and error cases as getArrayAt but is typed to return
	 * ByteArray. The result is still a Byte2d or a Byte1d depending on the iterator.
	 */
	public void testGetAt1() {
		IndexIterator[] iterators = new IndexIterator[2]; 
		iterators[0] = new Range(1, 3); 
		int[] is = new int[2];
		is[1] = 2;
		iterators[1] = new Selection(is);

		IndexIterator it = new Slice2dIndexIterator(iterators, array1.getDimensions());
		
		ByteArray arrayR = array1.getAt(it);
		Byte2d arrayRT = (Byte2d) arrayR;			
			assertEquals(array1.get(1, 0), arrayRT.get(0, 0) + 0);
			assertEquals(array1.get(1, 2), arrayRT.get(0, 1) + 0);
			assertEquals(array1.get(2, 0), arrayRT.get(1, 0) + 0);
			assertEquals(array1.get(2, 2), arrayRT.get(1, 1) + 0);
			
			IndexIterator[] iterators1b = new IndexIterator[2];
			iterators1b[0] = new ScalarIndexIterator(1);

			int[] is1b = new int[2];
			is1b[1] = 2;
			iterators1b[1] = new Selection(is1b);

			it = new Slice1dIndexIterator(iterators1b, array1.getDimensions());
			arrayR = array1.getAt(it);
			assertEquals(array1.get(1, 0), ((Byte1d) arrayR).get(0) + 0);
			assertEquals(array1.get(1, 2), ((Byte1d) arrayR).get(1) + 0);
			
			exceptionCatched = false;
			try {
				IndexIterator[] iterators2a = new IndexIterator[2];
				iterators2a[0] = new Range(1, dim1i+1);

				int[] is2a = new int[2];
				is2a[1] = 2;
				iterators2a[1] = new Selection(is2a);
				it = new Slice2dIndexIterator(iterators2a, array1.getDimensions()); }
			catch (Exception e) { exceptionCatched = true;}
			assertTrue("A1",exceptionCatched);

			exceptionCatched = false;
			try {
				IndexIterator[] iterators2b = new IndexIterator[2];
				int[] is2b = new int[2];
				is2b[1] = dim1i;
				iterators2b[0] = new Selection(is2b);

				int[] is2bb = new int[2];
				is2bb[1] = 2;
				iterators2b[1] = new Selection(is2bb);
				it = new Slice2dIndexIterator(iterators2b, array1.getDimensions()); }
			catch (Exception e) { exceptionCatched = true;}
			assertTrue("A2",exceptionCatched);

			exceptionCatched = false;
			try {
				IndexIterator[] iterators2c = new IndexIterator[2];
				iterators2c[0] = new ScalarIndexIterator(1);

				int[] is2c = new int[2];
				is2c[1] = dim1j;
				iterators2c[1] = new Selection(is2c);
				it = new Slice1dIndexIterator(iterators2c, array1.getDimensions());
				arrayR = array1.getAt(it);}
			catch (Exception e) { exceptionCatched = true;}
			assertTrue("A3",exceptionCatched);
		
			exceptionCatched = false;
			try { arrayR = array1.getAt(null);}
			catch (Exception e) { exceptionCatched = true;}
			assertTrue("A4",exceptionCatched);
		
	} /* testGetAt1 ByteArray getAt(IndexIterator slice) */

	/**
	 * The flat index counts cells in row-major order, so flat index i * 4 + j must address cell
	 * (i,j).
	 */
	public void testGetAt2() {
		int longindex = 0;
		for (int i = 0; i < dim1i; i++)
			for (int j = 0; j < dim1j; j++) {				
				assertEquals(array1.getAt(longindex), array1.get(i, j) + 0);
				longindex++;
			}
	} /* testGetAt2 byte getAt(int longindex) */

	/**
	 * getScalarAt returns boxed Bytes and also accepts negative indices counted back from the end.
	 * For example, -16 reaches (0,0) and -1 reaches (3,3). -17 and 16 fall outside both ranges and
	 * must throw.
	 */
	public void testGetScalarAt() {
		int longindex = 0;
		int iSize = (dim1i * dim1j);
		for (int i = 0; i < dim1i; i++)
			for (int j = 0; j < dim1j; j++) {				
				Object o1 = array1.getScalarAt(longindex);
				assertEquals(o1.getClass().getName(), Byte.class.getName());
				assertEquals(((Byte)o1).byteValue(), array1.get(i, j) + 0);
				o1 = array1.getScalarAt(longindex - iSize);
				assertEquals(o1.getClass().getName(), Byte.class.getName());
				assertEquals(((Byte)o1).byteValue(), array1.get(i, j) + 0);
				longindex++;
			}
		exceptionCatched = false;
		try {array1.getScalarAt(-iSize-1);}
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);
		exceptionCatched = false;

		try {array1.getScalarAt(longindex);}
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);
	} /* testGetScalarAt Object getScalarAt(int longIndex) */
	
	/**
	 * assertSame proves getArray hands back the wrapped array_s object itself, not a copy.
	 */
	public void testGetArray() {
		byte[][] arrayR_val = (byte[][]) array1.getArray();
		assertSame(arrayR_val, array1_val_s);
		for (int i = 0; i < dim1i; i++)
			for (int j = 0; j < dim1j; j++)
				assertEquals(arrayR_val[i][j], array1_val[i][j] + 0);
	} /* testGetArray byte[][] getArray() */

	/**
	 * getCopy returns a separate instance with equal size and values.
	 */
	public void testGetCopy() {
		ArrayData arrayA = array1.getCopy();
		Byte2d arrayR = (Byte2d) arrayA;
		assertNotSame(array1, arrayR);
		assertEquals(array1.getSize(), arrayR.getSize());
		for (int i = 0; i < dim1i; i++)
			for (int j = 0; j < dim1i; j++)
				assertEquals(arrayR.get(i, j), array1_val[i][j] + 0);
	} /* testGetCopy ArrayData getCopy() */

	/**
	 * array0 still reports two dimensions, both 0.
	 */
	public void testGetDimensions() {
		int[] dimensions = array1.getDimensions();
		assertEquals(dimensions.length, RANK);
		assertEquals(dimensions[0], 4);
		assertEquals(dimensions[1], 4);
		dimensions = array0.getDimensions();
		assertEquals(dimensions.length, RANK);
		assertEquals(dimensions[0], 0);
		assertEquals(dimensions[1], 0);
	} /* testGetDimensions int[] getDimensions() */

	/**
	 * The threshold is array1_val[1][0] = -4, so cells from -3 to 7 are true.
	 */
	public void testGt1() {
		Bool2d arrayR = array1.gt(array1_val[1][0]);
		assertEquals(arrayR.getSize(), array1.getSize());
		assertEquals(arrayR.getSize(), array1.getSize());
		for (int i = 0; i < dim1i; i++)
			for (int j = 0; j < dim1j; j++)
				assertEquals(arrayR.get(i, j), (array1_val[i][j] > array1_val[1][0]));
	} /* testGt1 Bool2d gt(byte number) */

	public void testGt2() {
		Bool2d arrayR = array1.gt(array2);
		assertEquals(arrayR.getSize(), array1.getSize());
		for (int i = 0; i < dim1i; i++)
			for (int j = 0; j < dim1j; j++)
				assertEquals(arrayR.get(i, j), (array1_val[i][j] > array2_val[i][j]));
		exceptionCatched = false;
		try {arrayR = array1.gt(array3); } 
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);
		exceptionCatched = false;
		try {arrayR = array1.gt(null); } 
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);
	} /* testGt2 Bool2d gt(Byte2d ArrayData) */

	/**
	 * Equal contents must give equal hash codes, whether built by constructor or by copy. array2's
	 * differing contents are expected to hash differently here.
	 */
	public void testHashCode() {
		int h1 = array1.hashCode();
		int h2 = array2.hashCode();
		Byte2d arrayR = new Byte2d(array1);
		int hR = arrayR.hashCode();
		assertEquals(h1, hR);
		assertEquals(h1, ((Byte2d) array1.copy()).hashCode());
		assertTrue(h2 != hR);
	}/* testHashCode int hashCode() */

	public void testInternal() {
		assertNotNull(array1.internal());
	} /* testInternal byte[][] internal() */

	/**
	 * The threshold is again -4, so le is true for the eight cells from -8 to -1 that hold -4 or
	 * less... only cells up to -4 count, that is -8 to -4.
	 */
	public void testLe1() {
		Bool2d arrayR = array1.le(array1_val[1][0]);
		assertEquals(arrayR.getSize(), array1.getSize());
		for (int i = 0; i < dim1i; i++)
			for (int j = 0; j < dim1j; j++)
				assertEquals(arrayR.get(i, j), (array1_val[i][j] <= array1_val[1][0]));
	} /* testLe1 Bool2d le(byte number) */

	public void testLe2() {
		Bool2d arrayR = array1.le(array2);
		assertEquals(arrayR.getSize(), array1.getSize());
		for (int i = 0; i < dim1i; i++)
			for (int j = 0; j < dim1j; j++)
				assertEquals(arrayR.get(i, j), (array1_val[i][j] <= array2_val[i][j]));
		exceptionCatched = false;
		try {arrayR = array1.le(array3); } 
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);
		exceptionCatched = false;
		try {arrayR = array1.le(null); } 
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);
	} /* testLe2 Bool2d le(ArrayData number) */

	/**
	 * lt with the threshold -4 is true for -8 to -5.
	 */
	public void testLt1() {
		Bool2d arrayR = array1.lt(array1_val[1][0]);
		assertEquals(arrayR.getSize(), array1.getSize());
		for (int i = 0; i < dim1i; i++)
			for (int j = 0; j < dim1j; j++)
				assertEquals(arrayR.get(i, j), (array1_val[i][j] < array1_val[1][0]));
	} /* testLt1 Bool2d lt(byte number)*/

	public void testLt2() {
		Bool2d arrayR = array1.lt(array2);
		assertEquals(arrayR.getSize(), array1.getSize());
		for (int i = 0; i < dim1i; i++)
			for (int j = 0; j < dim1j; j++)
				assertEquals(arrayR.get(i, j), (array1_val[i][j] < array2_val[i][j]));
		exceptionCatched = false;
		try {arrayR = array1.lt(array3); } 
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);
		exceptionCatched = false;
		try {arrayR = array1.lt(null); } 
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);
	} /* testLt2 Bool2d lt(ArrayData number) */


	public void testMApply1() {
		assertTrue(true);
	} // testMApply1
	 public void testMApply2() {
	    assertTrue(true);
	   } // testMApply2
	 
	/**
	 * The modulus array2_val[1][0] is 2. The expected values come from MoreMath.modulo, not Java's
	 * %, so the result for negative inputs follows that helper's convention.
	 */
	public void testModulo1() {
		Byte2d arrayR = array1.modulo(array2_val[1][0]);
		assertSame(arrayR, array1);
		for (int i = 0; i < dim1i; i++)
			for (int j = 0; j < dim1j; j++)
				assertEquals(arrayR.get(i, j), (alvolio.ia.numeric.toolbox.util.MoreMath.modulo(array1_val[i][j], array2_val[1][0]))+0);
	} /* testModulo1 Byte2d modulo(byte number)*/

	/**
	 * The error cases use array2 as the receiver. A 3x3 operand and null must still throw.
	 */
	public void testModulo2() {
		Byte2d arrayR = array1.modulo(array2);
		assertSame(arrayR, array1);
		for (int i = 0; i < dim1i; i++)
			for (int j = 0; j < dim1j; j++)
				assertEquals(arrayR.get(i, j), (alvolio.ia.numeric.toolbox.util.MoreMath.modulo(array1_val[i][j], array2_val[i][j]))+0);
		exceptionCatched = false;
		try {arrayR = array2.modulo(array3); } 
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);
		exceptionCatched = false;
		try {arrayR = array2.modulo(null); } 
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);
	} /* testModulo2 Byte2d modulo(ArrayData number)*/
	
	/**
	 * The factor array1_val[1][0] is -4, so results span -28 to 32 and all fit in a byte without
	 * wrapping.
	 */
	public void testMultiply1() {
		Byte2d arrayR = array1.multiply(array1_val[1][0]);
		assertSame(arrayR, array1);
		for (int i = 0; i < dim1i; i++)
			for (int j = 0; j < dim1j; j++)
				assertEquals(arrayR.get(i, j), (array1_val[i][j] * array1_val[1][0])+0);
	} /* testMultiply1 Byte2d multiply(byte number)*/

	/**
	 * The factors are 1 or 2, giving results from -16 to 14.
	 */
	public void testMultiply2() {
		Byte2d arrayR = array1.multiply(array2);
		assertSame(arrayR, array1);
		for (int i = 0; i < dim1i; i++)
			for (int j = 0; j < dim1j; j++)
				assertEquals(arrayR.get(i, j), (array1_val[i][j] * array2_val[i][j])+0);
		exceptionCatched = false;
		try {arrayR = array1.multiply(array3); } 
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);
		exceptionCatched = false;
		try {arrayR = array1.multiply(null); } 
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);
	} /* testMultiply2 Byte2d multiply(ArrayData number)*/

	/**
	 * The expected value is recomputed per cell. With -4 as the reference, only cell (1,0) is
	 * false.
	 */
	public void testNe1() {
		Bool2d arrayR = array1.ne(array1_val[1][0]);
		assertEquals(arrayR.getSize(), array1.getSize());
		for (int i = 0; i < dim1i; i++)
			for (int j = 0; j < dim1j; j++)
				assertEquals(arrayR.get(i, j), (array1_val[i][j] != array1_val[1][0]));
	} /* testNe1 Bool2d ne(byte number) */

	/**
	 * Compared with array4, cells in the top-left 3x3 block are true except (2,0). The fourth row
	 * and column match and are false.
	 */
	public void testNe2() {
		Bool2d arrayR = array1.ne(array4);
		assertEquals(arrayR.getSize(), array1.getSize());
		for (int i = 0; i < dim1i; i++)
			for (int j = 0; j < dim1j; j++)
				assertEquals("Ne2: " + i + " " + j + " " + arrayR.get(i, j) + " " + array1_val[i][j] + " " + array1_val[i][j],
						     arrayR.get(i, j), (array1.get(i,j) != array4.get(i,j)));
		exceptionCatched = false;
		try {arrayR = array1.ne(array3); } 
		catch (Exception e) {
			exceptionCatched = true;}
		assertTrue(exceptionCatched);
		
		exceptionCatched = false;
		try {arrayR = array1.ne(null); } 
		catch (Exception e) {
			exceptionCatched = true;}
		assertTrue(exceptionCatched);
	} /* testNe2 Bool2d ne(ArrayData number) */

	/**
	 * Negation in place. -8 becomes 8, which fits in a byte, so no cell overflows.
	 */
	public void testNegate() {
		Byte2d arrayR = array1.negate();
		assertSame(arrayR, array1);
		for (int i = 0; i < dim1i; i++)
			for (int j = 0; j < dim1j; j++)
				assertEquals(arrayR.get(i, j), (-array1_val[i][j])+0);
	} /* testNegate Byte2d negate() */

	/**
	 * The assertion means each row is rotated right by one column with wrap-around. For example,
	 * row 0 becomes -5,-8,-7,-6. The same instance is returned.
	 */
	public void testPerform() {
		Byte2d arrayR = (Byte2d)array1.perform ( new ShiftTest1(1,1));
		assertSame(arrayR, array1);
		assertEquals(arrayR.getSize(), array1.getSize());
		for (int i = 0; i < dim1i; i++)
			for (int j = 0; j < dim1j; j++)
				assertEquals(arrayR.get(i, (j+1)%dim1j), (array1_val[i][j])+0);
		
	} /* testPerform ArrayData perform(...) */

	/**
	 * The exponent array2_val[1][0] is 2, so each value is squared. -8 becomes 64, within byte
	 * range. The expected value passes through Math.pow and then casts to int and byte.
	 */
	public void testPower1() {
		Byte2d arrayR = array1.power(array2_val[1][0]);
		assertSame(arrayR, array1);
		assertEquals(arrayR.getSize(), dim1i * dim1j);
		assertEquals(dim1i, arrayR.getDimensions()[0]);
		assertEquals(dim1j, arrayR.getDimensions()[1]);
		for (int i = 0; i < dim1i; i++)
			for (int j = 0; j < dim1j; j++) {
				assertEquals(arrayR.get(i, j), ((byte) (int) java.lang.Math.pow(array1_val[i][j],
						 							array2_val[1][0]))+0);
							 				}
	} /* testPower1 Byte2d power(byte number) */

	/**
	 * Exponents are 1 or 2 per cell, so no result exceeds 64.
	 */
	public void testPower2() {
		Byte2d arrayR = array1.power(array2);
		assertSame(arrayR, array1);
		assertEquals(arrayR.getSize(), dim1i * dim1j);
		assertEquals(dim1i, arrayR.getDimensions()[0]);
		assertEquals(dim1j, arrayR.getDimensions()[1]);
		for (int i = 0; i < dim1i; i++)
			for (int j = 0; j < dim1j; j++)
				assertEquals(arrayR.get(i, j), ((byte) (int) java.lang.Math.pow(array1_val[i][j],
									array2_val[i][j]))+0);
		exceptionCatched = false;
		try {arrayR = array1.power(array3); } 
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);
		exceptionCatched = false;
		try {arrayR = array1.power(null); } 
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);		
	} /* testPower2 Byte2d power(ArrayData number) */

	/**
	 * reduce returns a primitive byte. The sum of -8 to 7 is -8.
	 */
	public void testReduce1() {
		byte res = array1.reduce(ReductorTest1.FOLDR);
		byte sum = ZERO;
		for (int i = 0; i < dim1i; i++)
			for (int j = 0; j < dim1j; j++)
				sum += array1_val[i][j];
		assertEquals(sum, res+ 0);		
	} /* testReduce1 byte reduce(Reductor1d reductor) */

	public void testReduce2() {
		assertTrue(true);
	} /* testReduce2 */

	/**
	 * set copies array2's values into array1 in place. A 3x3 source or null must throw.
	 */
	public void testSet1() {
		Byte2d arrayR = array1.set(array2);
		assertSame(arrayR, array1);
		assertEquals(arrayR.getSize(), array2.getSize());
		for (int i = 0; i < dim1i; i++)
			for (int j = 0; j < dim1j; j++)
				assertEquals(arrayR.get(i, j), (array2_val[i][j])+0);
		exceptionCatched = false;
		try {arrayR = array1.set(array3); } 
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);
		exceptionCatched = false;
		try {arrayR = array1.set(null); } 
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);
	} /* testSet1 set(ArrayData val) */

	/**
	 * Row 0 of array1 is replaced by row 0 of array2 and rows 1 to 3 keep their original values.
	 * Row indices -1 and 4 must throw.
	 */
	public void testSet2() {
		Byte1d array1d = (Byte1d)array2.get(0);
		Byte2d arrayR = array1.set(0,array1d);
		assertSame(arrayR, array1);
		assertEquals(arrayR.getSize(), dim1i * dim1j);
		for (int j = 0; j < dim1j; j++){
			assertEquals(arrayR.get(0, j), array1d.get(j)+0);
			for (int i = 1; i < dim1i; i++){
				assertEquals(arrayR.get(i, j), array1_val[i][j]+0);
			}
		}
		exceptionCatched = false;
		try {arrayR = array1.set(-1,array1d); }
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);
		exceptionCatched = false;
		try {arrayR = array1.set(4,(Byte1d)array2.get(2)); }
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);
		exceptionCatched = false;
		try {arrayR = array1.set(4,null); }
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);
	} /* testSet2 set(int index, Byte1d val) */

	/**
	 * Writes one cell. Row -1 and column 4 are outside the 4x4 grid.
	 */
	public void testSet21() {
		Byte2d arrayR = array1.set(0, 0, array2_val[0][0]);
		assertSame(arrayR, array1);
		assertEquals(arrayR.getSize(), dim1i * dim1j);
		assertEquals(array1.get(0, 0), array2_val[0][0]+0);
		exceptionCatched = false;
		try {arrayR = array1.set(-1, 0, array2_val[0][0]);}
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);
		exceptionCatched = false;
		try {arrayR = array1.set(0, 4, array2_val[0][0]); } 
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);
	} /* testSet21 set(int i, int j, byte val) */
	
	/**
	 * Fills columns 1 and 2 of row 1 with array2_val[0][0], which is 1. Range(2,5) reaches column
	 * 4, which does not exist.
	 */
	public void testSet31() {
		Range range = new Range(1, 3);
		Byte2d arrayR = array1.set(1, range, array2_val[0][0]);
		assertSame(arrayR, array1);
		assertEquals(arrayR.getSize(), dim1i * dim1j);
		assertEquals(array1.get(1, 1), array2_val[0][0]+0);
		assertEquals(array1.get(1, 2), array2_val[0][0]+0);
		range = new Range(2, 5);
		exceptionCatched = false;
		try {arrayR = array1.set(1, range, array2_val[0][0]); } 
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);
		range = new Range(1, 3);
		exceptionCatched = false;
		try {arrayR = array1.set(-1, range, array2_val[0][0]); } 
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);

		exceptionCatched = false;
		try {arrayR = array1.set(-1, null, array2_val[0][0]); } 
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);

		
	} /* testSet31 set(int i, Range range, byte val) */
	
	/**
	 * Copies array3's first row (-7,-6,-5) into columns 0 to 2 of row 1. A Range of length 2
	 * against a 3-value source must throw, as must out-of-range rows, out-of-range columns and
	 * nulls.
	 */
	public void testSet32() {
		Range range = new Range(0, dim3j);
		Byte1d array1d =(Byte1d) array3.get(0);
		Byte2d arrayR = array1.set(1, range, array1d);
		assertSame(arrayR, array1);
		assertEquals(arrayR.getSize(), dim1i * dim1j);
		for (int j = 0; j < dim3j; j++){assertEquals(arrayR.get(1, j), array1d.get(j)+0);}
		
		range = new Range(1, dim1j+1);
		exceptionCatched = false;
		try {arrayR = array1.set(1, range, array1d); } 
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);
		range = new Range(0, dim3j);
		exceptionCatched = false;
		try {arrayR = array1.set(-1, range, array1d); } 
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);
		
		range = new Range(1, 3);
		exceptionCatched = false;
		try {arrayR = array1.set(1, range, array1d); } 
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);

		range = new Range(1, 3);
		exceptionCatched = false;
		try {arrayR = array1.set(1, null, array1d); } 
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);
		
		range = new Range(1, 3);
		exceptionCatched = false;
		try {arrayR = array1.set(1, range, null); } 
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);
	} /* testSet32 set(int i, Range range, Byte1d val) */
	
	/**
	 * The same Byte1d (1,1,1,2) is written into both rows 1 and 2. A 3-value row cannot fill four
	 * columns and must throw.
	 */
	public void testSet4() {
		Range range = new Range(1, 3);
		Byte1d array1d = (Byte1d)array2.get(0);
		Byte2d arrayR = array1.set(range,array1d);
		assertSame(arrayR, array1);
		assertEquals(arrayR.getSize(), dim1i * dim1j);
		for (int i = 1; i <= 2; i++)
			for (int j = 0; j < dim1j; j++)
				assertEquals(arrayR.get(i, j), array1d.get(j)+0);
		range = new Range(2, 5);
		exceptionCatched = false;
		try {arrayR = array1.set(range,array1d);}
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);
		range = new Range(1, 3);
		exceptionCatched = false;
		try {arrayR = array1.set(range, (Byte1d)array3.get(0)); } 
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);

		exceptionCatched = false;
		try {arrayR = array1.set(null, (Byte1d)array3.get(0)); } 
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);

		exceptionCatched = false;
		try {arrayR = array1.set(range, null); } 
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);

	} /* testSet4 set(Range range, Byte1d val) */

	/**
	 * Fills rows 1 and 2 of column 1 with a single value. Column -1 must throw.
	 */
	public void testSet51() {
		Range range = new Range(1, 3);
		Byte2d arrayR = array1.set(range, 1, array2_val[0][0]); 
		assertSame(arrayR, array1);		
		assertEquals(arrayR.getSize(), dim1i * dim1j);
		assertEquals(array1.get(1, 1), array2_val[0][0]+0);
		assertEquals(array1.get(2, 1), array2_val[0][0]+0);
		range = new Range(2, 5);
		exceptionCatched = false;
		try {arrayR = array1.set(range, 1, array2_val[0][0]); } 
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);
		range = new Range(1, 3);
		exceptionCatched = false;
		try {arrayR = array1.set(range, -1, array2_val[0][0]); } 
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);
	} /* testSet51 set(Range range, int j, byte val) */
	
	/**
	 * Copies -7,-6,-5 down column 1 of rows 0 to 2. Range(1,5) overruns, and Range(1,3) is two
	 * long against three values.
	 */
	public void testSet52() {
		Range range = new Range(0, dim3i);
		Byte1d array1d = (Byte1d)array3.get(0);
		Byte2d arrayR = array1.set(range, 1, array1d);
		assertSame(arrayR, array1);
		assertEquals(arrayR.getSize(), dim1i * dim1j);
		for (int i = 0; i < dim3i; i++) assertEquals(arrayR.get(i, 1), array1d.get(i)+0);
		
		range = new Range(1, dim3i+2);
		exceptionCatched = false;
		try {arrayR = array1.set(range, 1, array1d); } 
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);
		
		range = new Range(0, dim3i);
		exceptionCatched = false;
		try {arrayR = array1.set(range, -1, array1d); } 
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);
		
		range = new Range(1, 3);
		exceptionCatched = false;
		try {arrayR = array1.set(range, 1, array1d); } 
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);

		exceptionCatched = false;
		try {arrayR = array1.set(null, 1, array1d); } 
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);

		exceptionCatched = false;
		try {arrayR = array1.set(range, 1, null); } 
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);

	} /* testSet52 set(Range range, int j, Byte1d val) */
	
	/**
	 * Rows 1 to 2 and columns 0 to 1 form a 2x2 block that is filled with one value.
	 */
	public void testSet61() {
		Range range1 = new Range(1, 3);
		Range range2 = new Range(0, 2);
		Byte2d arrayR = array1.set(range1, range2, array2_val[0][0]); 		
		assertSame(arrayR, array1);		
		assertEquals(arrayR.getSize(), dim1i * dim1j);
		assertEquals(array1.get(1, 0), array2_val[0][0]+0);
		assertEquals(array1.get(1, 1), array2_val[0][0]+0);
		assertEquals(array1.get(2, 0), array2_val[0][0]+0);
		assertEquals(array1.get(2, 1), array2_val[0][0]+0);
		range1 = new Range(2, 5);
		exceptionCatched = false;
		try {arrayR = array1.set(range1, range2, array2_val[0][0]); } 
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);

		exceptionCatched = false;
		try {arrayR = array1.set(null, range2, array2_val[0][0]); } 
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);
		
		exceptionCatched = false;
		try {arrayR = array1.set(range1, null, array2_val[0][0]); } 
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);
	}/* testSet61 set(Range x, Range y, byte val) */
	
	/**
	 * array3 fills rows 0 to 2 and columns 1 to 3, so for example (0,1) = -7 and (2,3) = 1. Each
	 * later case breaks the 3x3 match: 2 rows, 4 rows, a 4x4 source, or a null argument.
	 */
	public void testSet62() {
		Range range1 = new Range(0, dim3i);
		Range range2 = new Range(1, dim3j+1);
		Byte2d arrayR = array1.set(range1, range2, array3);
		assertSame(arrayR, array1);
		assertEquals(arrayR.getSize(), dim1i * dim1j);
		for (int i = 0; i < dim3i; i++)
			for (int j = 0; j < dim3j; j++){
				assertEquals(arrayR.get(i, j+1), (array3.get(i, j)+0));
					}
		range1 = new Range(2, dim3i + 1);
		exceptionCatched = false;
		try {arrayR = array1.set(range1, range2, array3); }
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);
		range1 = new Range(0, dim1i);
		exceptionCatched = false;
		try {arrayR = array1.set(range1, range2, array3); }
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);
		range1 = new Range(1, 3);
		exceptionCatched = false;
		try {arrayR = array1.set(range1, range2, array1); }
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);

		exceptionCatched = false;
		try {arrayR = array1.set(null, range2, array3); }
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);
		
		exceptionCatched = false;
		try {arrayR = array1.set(range2, null, array3); }
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);

		exceptionCatched = false;
		try {arrayR = array1.set(range2, range2, null); }
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);

	}/* testSet62 set(Range range1, Range range2, Byte2d val) */
	
	/**
	 * obj is array2's top-left 2x2 block, [[1,1],[2,1]]. It is written into rows 1 to 2 and
	 * columns 0 and 2, and setArrayAt must return a Byte2d.
	 */
	public void testSetArrayAt1() {
		Byte2d obj = (Byte2d) array2.get(new Range(0, 2), new Range(0, 2));
		Byte2d arrayCopy = new Byte2d(array1);
		IndexIterator[] iterators = new IndexIterator[2]; 
		iterators[0] = new Range(1, 3); 
		int[] is = new int[2];
		is[1] = 2;
		iterators[1] = new Selection(is);
		IndexIterator it = new Slice2dIndexIterator(iterators, array1.getDimensions());
		
		assertEquals(Byte2d.class,array1.setArrayAt(it,obj).getClass());
		assertEquals(array1.toString(),array2_val[0][0],array1.get(1, 0)+0);
		assertEquals(array1.toString(),array2_val[0][1],array1.get(1, 2)+0);
		assertEquals(array1.toString(),array2_val[1][0],array1.get(2, 0)+0);
		assertEquals(array1.toString(),array2_val[1][1],array1.get(2, 2)+0);

		// array1 is rebuilt from arrayCopy, which was taken before the first write, so the second
		// part starts from the setUp values.
		array1 = new Byte2d(arrayCopy);
		IndexIterator[] iterators1 = new IndexIterator[2]; 
		iterators1[0] = new ScalarIndexIterator(1); 
		int[] is1b = new int[2];
		is1b[1] = 2;
		iterators1[1] = new Selection(is1b);
		it = new Slice1dIndexIterator(iterators1, array1.getDimensions());
		
		// With a 1-D slice of two cells and a 2x2 source, the test expects row 1's columns 0 and 2
		// to receive obj's first two values in flat order, obj[0][0] and obj[0][1].
		assertEquals(Byte2d.class,array1.setArrayAt(it,obj).getClass());
		assertEquals(array1.toString(),array2_val[0][0],array1.get(1, 0)+0);
		assertEquals(array1.toString(),array2_val[0][1],array1.get(1, 2)+0);

		exceptionCatched = false;
		try {
			IndexIterator[] iterators2a = new IndexIterator[2];
			iterators2a[0] = new Range(1, dim1i+1);

			int[] is2a = new int[2];
			is2a[1] = 2;
			iterators2a[1] = new Selection(is2a);
			it = new Slice2dIndexIterator(iterators2a, array1.getDimensions()); }
		catch (Exception e) { exceptionCatched = true;}
		assertTrue("A1",exceptionCatched);

		exceptionCatched = false;
		try {
			IndexIterator[] iterators2b = new IndexIterator[2];
			int[] is2b = new int[2];
			is2b[1] = dim1i;
			iterators2b[0] = new Selection(is2b);

			int[] is2bb = new int[2];
			is2bb[1] = 2;
			iterators2b[1] = new Selection(is2bb);
			it = new Slice2dIndexIterator(iterators2b, array1.getDimensions()); }
		catch (Exception e) { exceptionCatched = true;}
		assertTrue("A2",exceptionCatched);

		exceptionCatched = false;
		try {
			IndexIterator[] iterators2c = new IndexIterator[2];
			iterators2c[0] = new ScalarIndexIterator(1);

			int[] is2c = new int[2];
			is2c[1] = dim1j;
			iterators2c[1] = new Selection(is2c);
			it = new Slice1dIndexIterator(iterators2c, array1.getDimensions());
			array1.setArrayAt(it,obj);}
		catch (Exception e) { exceptionCatched = true;}
		assertTrue("A3",exceptionCatched);
	
		exceptionCatched = false;
		try { array1.setArrayAt(null,obj);}
		catch (Exception e) { exceptionCatched = true;}
		assertTrue("A4",exceptionCatched);

		
		// The iterator covers rows {0,2} and columns {0,2}, both valid, so only the null value can
		// trigger the expected exception.
		exceptionCatched = false;
		IndexIterator[] iterators2d = new IndexIterator[2];
		int[] is2d = new int[2];
		is2d[1] = 2;
		iterators2d[0] = new Selection(is2d);

		int[] is2e = new int[2];
		is2e[1] = 2;
		iterators2d[1] = new Selection(is2e);
		it = new Slice2dIndexIterator(iterators2d, array1.getDimensions());
		try { array1.setArrayAt(it,null);}
		catch (Exception e) { exceptionCatched = true;}
		assertTrue("A5",exceptionCatched);
	} /* testSetArrayAt1 ArrayData setArrayAt(IndexIterator slice, ArrayData val) */

	/**
	 * A boxed Byte value is spread over every cell of the slice, so all four selected cells become
	 * 1.
	 */
	public void testSetArrayAt2() {
	    Byte obj = new Byte(array2_val[0][0]);
		Byte2d arrayCopy = new Byte2d(array1);
		IndexIterator[] iterators = new IndexIterator[2]; 
		iterators[0] = new Range(1, 3); 
		int[] is = new int[2];
		is[1] = 2;
		iterators[1] = new Selection(is);
		IndexIterator it = new Slice2dIndexIterator(iterators, array1.getDimensions());
		assertEquals(Byte2d.class,array1.setArrayAt(it,obj).getClass());
		assertEquals(array1.toString(),array2_val[0][0],array1.get(1, 0)+0);
		assertEquals(array1.toString(),array2_val[0][0],array1.get(1, 2)+0);
		assertEquals(array1.toString(),array2_val[0][0],array1.get(2, 0)+0);
		assertEquals(array1.toString(),array2_val[0][0],array1.get(2, 2)+0);

		array1 = new Byte2d(arrayCopy);
		IndexIterator[] iterators1 = new IndexIterator[2]; 
		iterators1[0] = new ScalarIndexIterator(1); 
		int[] is1b = new int[2];
		is1b[1] = 2;
		iterators1[1] = new Selection(is1b);
		it = new Slice1dIndexIterator(iterators1, array1.getDimensions());
		assertEquals(Byte2d.class,array1.setArrayAt(it,obj).getClass());
		assertEquals(array1.toString(),array2_val[0][0],array1.get(1, 0)+0);
		assertEquals(array1.toString(),array2_val[0][0],array1.get(1, 2)+0);

		exceptionCatched = false;
		try {
			IndexIterator[] iterators2a = new IndexIterator[2];
			iterators2a[0] = new Range(1, dim1i+1);

			int[] is2a = new int[2];
			is2a[1] = 2;
			iterators2a[1] = new Selection(is2a);
			it = new Slice2dIndexIterator(iterators2a, array1.getDimensions()); }
		catch (Exception e) { exceptionCatched = true;}
		assertTrue("A1",exceptionCatched);

		exceptionCatched = false;
		try {
			IndexIterator[] iterators2c = new IndexIterator[2];
			iterators2c[0] = new ScalarIndexIterator(1);

			int[] is2c = new int[2];
			is2c[1] = dim1j;
			iterators2c[1] = new Selection(is2c);
			it = new Slice1dIndexIterator(iterators2c, array1.getDimensions());
			array1.setArrayAt(it,obj);}
		catch (Exception e) { exceptionCatched = true;}
		assertTrue("A3",exceptionCatched);
	
		exceptionCatched = false;
		try { array1.setArrayAt(null,obj);}
		catch (Exception e) { exceptionCatched = true;}
		assertTrue("A4",exceptionCatched);

		
		exceptionCatched = false;
		IndexIterator[] iterators2d = new IndexIterator[2];
		int[] is2d = new int[2];
		is2d[1] = 2;
		iterators2d[0] = new Selection(is2d);

		int[] is2e = new int[2];
		is2e[1] = 2;
		iterators2d[1] = new Selection(is2e);
		it = new Slice2dIndexIterator(iterators2d, array1.getDimensions());
		
		// The cast picks the ArrayData overload for null, which is ambiguous otherwise, and it
		// must still throw.
		try { array1.setArrayAt(it,(ArrayData)null);}
		catch (Exception e) { exceptionCatched = true;}
		assertTrue("A5",exceptionCatched);
		
		exceptionCatched = false;
		IndexIterator[] iterators2f = new IndexIterator[2];
		int[] is2f = new int[2];
		is2f[1] = 2;
		iterators2f[0] = new Selection(is2f);

		int[] is2g = new int[2];
		is2g[1] = 2;
		iterators2f[1] = new Selection(is2g);
		it = new Slice2dIndexIterator(iterators2f, array1.getDimensions());

		// A Range is neither a number nor byte data, so using it as the value must throw.
		try { array1.setArrayAt(it,new Range(1, 2));}
		catch (Exception e) { exceptionCatched = true;}
		assertTrue("A5",exceptionCatched);

	} /* testSetArrayAt2 ArrayData setArrayAt(IndexIterator slice, Object val) */

	/**
	 * Same slices as the setArrayAt tests, but with a primitive byte that is written into every
	 * selected cell.
	 */
	public void testSetAt1() {
		Byte2d arrayCopy = new Byte2d(array1);
		IndexIterator[] iterators = new IndexIterator[2]; 
		iterators[0] = new Range(1, 3); 

		int[] is = new int[2];
		is[1] = 2;
		iterators[1] = new Selection(is);

		
		IndexIterator it = new Slice2dIndexIterator(iterators, array1.getDimensions());

		assertEquals(Byte2d.class,array1.setAt(it,array2_val[0][0]).getClass());
		assertEquals(array1.toString(),array2_val[0][0],array1.get(1, 0)+0);
		assertEquals(array1.toString(),array2_val[0][0],array1.get(1, 2)+0);
		assertEquals(array1.toString(),array2_val[0][0],array1.get(2, 0)+0);
		assertEquals(array1.toString(),array2_val[0][0],array1.get(2, 2)+0);

		
		array1 = new Byte2d(arrayCopy);
		IndexIterator[] iterators1 = new IndexIterator[2]; 
		iterators1[0] = new ScalarIndexIterator(1); 
		int[] is1b = new int[2];
		is1b[1] = 2;
		iterators1[1] = new Selection(is1b);		
		it = new Slice1dIndexIterator(iterators1, array1.getDimensions());
		
		assertEquals(Byte2d.class,array1.setAt(it,array2_val[0][0]).getClass());
		assertEquals(array1.toString(),array2_val[0][0],array1.get(1, 0)+0);
		assertEquals(array1.toString(),array2_val[0][0],array1.get(1, 2)+0);
		
		exceptionCatched = false;
		try {
			IndexIterator[] iterators2a = new IndexIterator[2];
			iterators2a[0] = new Range(1, dim1i+1);

			int[] is2a = new int[2];
			is2a[1] = 2;
			iterators2a[1] = new Selection(is2a);
			it = new Slice2dIndexIterator(iterators2a, array1.getDimensions()); }
		catch (Exception e) { exceptionCatched = true;}
		assertTrue("A1",exceptionCatched);

		exceptionCatched = false;
		try {
			IndexIterator[] iterators2b = new IndexIterator[2];
			int[] is2b = new int[2];
			is2b[1] = dim1i;
			iterators2b[0] = new Selection(is2b);

			int[] is2bb = new int[2];
			is2bb[1] = 2;
			iterators2b[1] = new Selection(is2bb);
			it = new Slice2dIndexIterator(iterators2b, array1.getDimensions()); }
		catch (Exception e) { exceptionCatched = true;}
		assertTrue("A2",exceptionCatched);

		exceptionCatched = false;
		try {
			IndexIterator[] iterators2c = new IndexIterator[2];
			iterators2c[0] = new ScalarIndexIterator(1);

			int[] is2c = new int[2];
			is2c[1] = dim1j;
			iterators2c[1] = new Selection(is2c);
			it = new Slice1dIndexIterator(iterators2c, array1.getDimensions());
			array1.setAt(it,array2_val[0][0]);}
		catch (Exception e) { exceptionCatched = true;}
		assertTrue("A3",exceptionCatched);
		
		exceptionCatched = false;
		try { array1.setAt(null,array2_val[0][0]);}
		catch (Exception e) { exceptionCatched = true;}
		assertTrue("A4",exceptionCatched);

	} /* testSetAt1 ArrayData setAt(IndexIterator slice, byte val) */

	/**
	 * Boxed Byte variant of setAt. A typed null Byte must throw.
	 */
	public void testSetAt2() {
	    Byte obj = new Byte(array2_val[0][0]);
		Byte2d arrayCopy = new Byte2d(array1);
		IndexIterator[] iterators = new IndexIterator[2]; 
		iterators[0] = new Range(1, 3); 
		int[] is = new int[2];
		is[1] = 2;
		iterators[1] = new Selection(is);
		IndexIterator it = new Slice2dIndexIterator(iterators, array1.getDimensions());
		assertEquals(Byte2d.class,array1.setAt(it,obj).getClass());
		assertEquals(array1.toString(),array2_val[0][0],array1.get(1, 0)+0);
		assertEquals(array1.toString(),array2_val[0][0],array1.get(1, 2)+0);
		assertEquals(array1.toString(),array2_val[0][0],array1.get(2, 0)+0);
		assertEquals(array1.toString(),array2_val[0][0],array1.get(2, 2)+0);

		array1 = new Byte2d(arrayCopy);
		IndexIterator[] iterators1 = new IndexIterator[2]; 
		iterators1[0] = new ScalarIndexIterator(1); 
		int[] is1b = new int[2];
		is1b[1] = 2;
		iterators1[1] = new Selection(is1b);
		it = new Slice1dIndexIterator(iterators1, array1.getDimensions());
		assertEquals(Byte2d.class,array1.setAt(it,obj).getClass());
		assertEquals(array1.toString(),array2_val[0][0],array1.get(1, 0)+0);
		assertEquals(array1.toString(),array2_val[0][0],array1.get(1, 2)+0);

		

		exceptionCatched = false;
		try {
			IndexIterator[] iterators2c = new IndexIterator[2];
			iterators2c[0] = new ScalarIndexIterator(1);

			int[] is2c = new int[2];
			is2c[1] = dim1j;
			iterators2c[1] = new Selection(is2c);
			it = new Slice1dIndexIterator(iterators2c, array1.getDimensions());
			array1.setAt(it,obj);}
		catch (Exception e) { exceptionCatched = true;}
		assertTrue("A1",exceptionCatched);

		
		exceptionCatched = false;
		try {
			IndexIterator[] iterators2a = new IndexIterator[2];
			int[] is2a = new int[2];
			is2a[1] = dim1i;
			iterators2a[0] = new Selection(is2a);

			int[] is2aa = new int[2];
			is2aa[1] = 2;
			iterators2a[1] = new Selection(is2aa);
			it = new Slice2dIndexIterator(iterators2a, array1.getDimensions());}
		catch (Exception e) {exceptionCatched = true;}
		assertTrue("A2",exceptionCatched);
		
		exceptionCatched = false;
		try {
			IndexIterator[] iterators2c = new IndexIterator[2];
			iterators2c[0] = new ScalarIndexIterator(1);

			int[] is2c = new int[2];
			is2c[1] = dim1j;
			iterators2c[1] = new Selection(is2c);
			it = new Slice1dIndexIterator(iterators2c, array1.getDimensions());
			array1.setAt(it,obj); } 
		catch (Exception e) {exceptionCatched = true;}
		assertTrue("A3",exceptionCatched);
		
		exceptionCatched = false;
		try {array1.setAt(null,obj); } 
		catch (Exception e) { exceptionCatched = true;}
		assertTrue("A4",exceptionCatched);

		
		exceptionCatched = false;
		IndexIterator[] iterators2d = new IndexIterator[2];
		int[] is2d = new int[2];
		is2d[1] = 2;
		iterators2d[0] = new Selection(is2d);

		int[] is2e = new int[2];
		is2e[1] = 2;
		iterators2d[1] = new Selection(is2e);
		it = new Slice2dIndexIterator(iterators2d, array1.getDimensions());

		try { array1.setAt(it,(Byte)null);}
		catch (Exception e) { exceptionCatched = true;}
		assertTrue("A5",exceptionCatched);
		
	} /* testSetAt2 ArrayData setAt(IndexIterator slice,  Object val) */

	/**
	 * The ByteArray variant must copy a 2x2 source cell by cell into the slice, exactly as
	 * setArrayAt does.
	 */
	public void testSetAt3() {
		Byte2d obj = (Byte2d) array2.get(new Range(0, 2), new Range(0, 2));
		Byte2d arrayCopy = new Byte2d(array1);
		IndexIterator[] iterators = new IndexIterator[2]; 
		iterators[0] = new Range(1, 3); 
		int[] is = new int[2];
		is[1] = 2;
		iterators[1] = new Selection(is);
		IndexIterator it = new Slice2dIndexIterator(iterators, array1.getDimensions());
		assertEquals(Byte2d.class,array1.setAt(it,obj).getClass());
		assertEquals(array1.toString(),array2_val[0][0],array1.get(1, 0)+0);
		assertEquals(array1.toString(),array2_val[0][1],array1.get(1, 2)+0);
		assertEquals(array1.toString(),array2_val[1][0],array1.get(2, 0)+0);
		assertEquals(array1.toString(),array2_val[1][1],array1.get(2, 2)+0);

		array1 = new Byte2d(arrayCopy);
		IndexIterator[] iterators1 = new IndexIterator[2]; 
		iterators1[0] = new ScalarIndexIterator(1); 
		int[] is1b = new int[2];
		is1b[1] = 2;
		iterators1[1] = new Selection(is1b);
		it = new Slice1dIndexIterator(iterators1, array1.getDimensions());
		assertEquals(Byte2d.class,array1.setAt(it,obj).getClass());
		assertEquals(array1.toString(),array2_val[0][0],array1.get(1, 0)+0);
		assertEquals(array1.toString(),array2_val[0][1],array1.get(1, 2)+0);


		exceptionCatched = false;
		try {
			IndexIterator[] iterators2a = new IndexIterator[2];
			iterators2a[0] = new Range(1, dim1i+1);

			int[] is2a = new int[2];
			is2a[1] = 2;
			iterators2a[1] = new Selection(is2a);
			it = new Slice2dIndexIterator(iterators2a, array1.getDimensions()); }
		catch (Exception e) { exceptionCatched = true;}
		assertTrue("A1",exceptionCatched);

		exceptionCatched = false;
		try {
			IndexIterator[] iterators2b = new IndexIterator[2];
			int[] is2b = new int[2];
			is2b[1] = dim1i;
			iterators2b[0] = new Selection(is2b);

			int[] is2bb = new int[2];
			is2bb[1] = 2;
			iterators2b[1] = new Selection(is2bb);
			it = new Slice2dIndexIterator(iterators2b, array1.getDimensions()); }
		catch (Exception e) { exceptionCatched = true;}
		assertTrue("A2",exceptionCatched);

		exceptionCatched = false;
		try {
			IndexIterator[] iterators2c = new IndexIterator[2];
			iterators2c[0] = new ScalarIndexIterator(1);

			int[] is2c = new int[2];
			is2c[1] = dim1j;
			iterators2c[1] = new Selection(is2c);
			it = new Slice1dIndexIterator(iterators2c, array1.getDimensions());
			array1.setAt(it,obj);}
		catch (Exception e) { exceptionCatched = true;}
		assertTrue("A3",exceptionCatched);
		
		exceptionCatched = false;
		try { array1.setAt(null,obj);}
		catch (Exception e) { exceptionCatched = true;}
		assertTrue("A4",exceptionCatched);

		
		exceptionCatched = false;
		IndexIterator[] iterators2d = new IndexIterator[2];
		int[] is2d = new int[2];
		is2d[1] = 2;
		iterators2d[0] = new Selection(is2d);

		int[] is2e = new int[2];
		is2e[1] = 2;
		iterators2d[1] = new Selection(is2e);
		it = new Slice2dIndexIterator(iterators2d, array1.getDimensions());

		try { array1.setAt(it,(ByteArray)null);}
		catch (Exception e) { exceptionCatched = true;}
		assertTrue("A5",exceptionCatched);
		
	} /* testSetAt3 ArrayData setAt(IndexIterator slice,   ByteArray val) */

	/**
	 * Each cell is written first through its non-negative flat index and then through the matching
	 * negative index. For example, 0 and -16 both address (0,0). -17 and 16 are outside both
	 * ranges.
	 */
	public void testSetAt4() {
		int iSize = (dim1i * dim1j);
		int longindex = 0;
		for (int i = 0; i < dim1i; i++)
			for (int j = 0; j < dim1i; j++) {
				array1.setAt(longindex, array2.get(i,j));
				assertEquals(array2.get(i,j), array1.get(i,j) + 0);				
				array1.setAt(longindex-iSize, array2.get(i,j));
				assertEquals(array2.get(i,j), array1.get(i,j) + 0);				
				longindex++;
			}
		
		exceptionCatched = false;
		try { array1.setAt(-iSize-1,array2.get(0, 0));}
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);

		exceptionCatched = false;
		try { array1.setAt(longindex,array2.get(0, 0));}
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);

	} /* testSetAt4 void setAt(int longindex, byte val) */
	
	/**
	 * Boxed Byte variant of flat setAt. A null value must also throw.
	 */
	public void testSetAt5() {
		int longindex = 0;
		int iSize = (dim1i * dim1j);
		Byte o1 = null;

		for (int i = 0; i < dim1i; i++)
			for (int j = 0; j < dim1i; j++) {
				o1 = new Byte(array2.get(i,j));
				array1.setAt(longindex, o1);
				assertEquals(array2.get(i,j), array1.get(i,j) + 0);				
				array1.setAt(longindex-iSize, o1);
				assertEquals(array2.get(i,j), array1.get(i,j) + 0);				
				longindex++;
			}
		
		exceptionCatched = false;
		try { array1.setAt(-iSize-1,o1);}
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);

		exceptionCatched = false;
		try { array1.setAt(longindex,o1);}
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);

		exceptionCatched = false;
		try { array1.setAt(longindex,null);}
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);

	} /* testSetAt5 void setAt(int longindex, Object val) */

	/**
	 * setScalarAt accepts boxed Bytes at positive or negative flat indices. It rejects a
	 * non-numeric object such as a Range, and null.
	 */
	public void testSetScalarAt() {
		int longindex = 0;
		int iSize = (dim1i * dim1j);
		Byte o1 = null;
		for (int i = 0; i < dim1i; i++)
			for (int j = 0; j < dim1i; j++) {
				o1 = new Byte(array2.get(i,j));
				array1.setScalarAt(longindex, o1);
				assertEquals(array2.get(i,j), array1.get(i,j) + 0);				
				array1.setScalarAt(longindex-iSize, o1);
				assertEquals(array2.get(i,j), array1.get(i,j) + 0);				
				longindex++;
			}
		
		exceptionCatched = false;
		try { array1.setScalarAt(-iSize-1,o1);}
		catch (Exception e) {	exceptionCatched = true;}
		assertTrue(exceptionCatched);

		exceptionCatched = false;
		try { array1.setScalarAt(longindex,o1);}
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);

		exceptionCatched = false;
		try {
			array1.setScalarAt(longindex, new Range(1, 3));
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);

		exceptionCatched = false;
		try { array1.setScalarAt(longindex,null);}
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);

	} /* testSetScalarAt void setScalarAt(int longindex, Object val) */

	/**
	 * Subtracting array1_val[1][0], which is -4, adds 4. For example, -8 becomes -4.
	 */
	public void testSubtract1() {
		Byte2d arrayR = array1.subtract(array1_val[1][0]);
		assertSame(array1, arrayR);		
		for (int i = 0; i < dim1i; i++)
			for (int j = 0; j < dim1j; j++)
				assertEquals(array1_val[i][j] - array1_val[1][0], arrayR.get(i, j)+0);
	}/* testSubtract1 Byte2d subtract(byte number ) */

	public void testSubtract2() {
		Byte2d arrayR = array1.subtract(array2);
		assertSame(array1, arrayR);		
		for (int i = 0; i < dim1i; i++)
			for (int j = 0; j < dim1j; j++)
				assertEquals(array1_val[i][j] - array2_val[i][j], arrayR.get(i, j)+0);
		exceptionCatched = false;
		try {arrayR = array1.subtract(array3);} 
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);

		exceptionCatched = false;
		try {arrayR = array1.subtract(null);} 
			catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);

		}/* testSubtract2 Byte2d subtract(ArrayData number ) */

	/**
	 * exceptionsCatched starts true and is ANDed with each block's flag, so it stays true only if
	 * every conversion threw. assertFalse therefore requires at least one to complete. A failed
	 * assertEquals raises JUnit's Error type, not an Exception, so it escapes these catches and
	 * fails the test.
	 */
	public void testTo() {
		ArrayData arrayD = new Byte2d(array1);
		boolean exceptionsCatched = true;
		
		exceptionCatched = false;
		try {
			Byte2d arrayRby = arrayD.to().byte2d();
			for (int i = 0; i < dim1i; i++)
				for (int j = 0; j < dim1j; j++)
					assertEquals(arrayByte_val[i][j], (arrayRby.get(i, j ) ) );} 
		catch (Exception e) {exceptionCatched = true;}
		exceptionsCatched &= exceptionCatched;			

		exceptionCatched = false;
		try {
			Short2d arrayRs = arrayD.to().short2d();
			for (int i = 0; i < dim1i; i++)
				for (int j = 0; j < dim1j; j++)
					assertEquals(arrayShort_val[i][j], (arrayRs.get(i, j ) ) ); } 
			catch (Exception e) {exceptionCatched = true;}
		exceptionsCatched &= exceptionCatched;			

		exceptionCatched = false;
		try { 
			Int2d arrayRi = arrayD.to().int2d();
			for (int i = 0; i < dim1i; i++)
				for (int j = 0; j < dim1j; j++)
					assertEquals(arrayInt_val[i][j], (arrayRi.get(i, j ) ));} 
		catch (Exception e) {exceptionCatched = true;}
		exceptionsCatched &= exceptionCatched;			
		
		exceptionCatched = false;
		try { 
			Long2d arrayRl = arrayD.to().long2d();
			for (int i = 0; i < dim1i; i++)
				for (int j = 0; j < dim1j; j++)
					assertEquals(arrayLong_val[i][j], (arrayRl.get(i, j ) ));} 
		catch (Exception e) {exceptionCatched = true;}
		exceptionsCatched &= exceptionCatched;			

		exceptionCatched = false;
		try {
			Float2d arrayRf = arrayD.to().float2d();
			for (int i = 0; i < dim1i; i++)
				for (int j = 0; j < dim1j; j++)
					assertEquals(arrayFloat_val[i][j], (arrayRf.get(i, j ) ), 0.0);} 
		catch (Exception e) {exceptionCatched = true;}
		exceptionsCatched &= exceptionCatched;			

		exceptionCatched = false;
		try {
			Double2d arrayRd = arrayD.to().double2d();
			for (int i = 0; i < dim1i; i++)
				for (int j = 0; j < dim1j; j++)
					assertEquals(arrayDouble_val[i][j], (arrayRd.get(i, j ) ), 0.0);}
		catch (Exception e) {exceptionCatched = true;}
		exceptionsCatched &= exceptionCatched;			

		 assertFalse(exceptionsCatched);
	}/* testTo ArrayData to() */

	/**
	 * toArray must return a new array with the same contents, unlike getArray, which returns the
	 * wrapped one.
	 */
	public void testToArray() {
		byte[][] arrayR_val = (byte[][]) array1.toArray();
		assertTrue(arrayR_val != array1.getArray());
		assertEquals(arrayR_val.length, array1_val.length);
		for (int i = 0; i < dim1i; i++)
			for (int j = 0; j < dim1j; j++)
				assertEquals(arrayR_val[i][j], array1_val[i][j] + 0);

	} /* testToArray byte[][] toArray() */

	/**
	 * The failure message prints the actual and expected text separated by ###, so formatting
	 * differences are visible.
	 */
	public void testToString() {
		assertEquals(array1.toString() + "\n###\n" + array1_string, array1.toString(), array1_string);
		
	} /* testToString String toString() */


	/**
	 * Every value of array6 is negative and the test expects all 16 flat indices in order. For
	 * array5, the test expects only row 0's indices 0 to 3.
	 */
	public void testWhere1() {
		Selection sel = array6.where(WhereTest1.PREDICATE);
		Int1d indexes = sel.toInt1d();
		int pos=0;
		
		for(int i=0;i<dim6i;i++)
			for(int j=0;j<dim6j;j++){
			assertEquals(indexes.get(pos), pos);
			pos++;
		}
		assertEquals(indexes.getSize(), pos);

		sel = array5.where(WhereTest1.PREDICATE);
		indexes = sel.toInt1d();
		
		assertEquals(indexes.getSize(), dim5j);
		for(int i=0;i<dim5i;i++){
			for(int j=0;j<dim5j;j++){
				if (i==0){
					assertEquals(indexes.get(j), i*dim5j+j);
					pos++;
				}
			}
		}

	}
	
	/**
	 * where with a same-shaped Bool2d mask returns the row-major flat indices of the true cells. i
	 * * dim1i + j equals i * dim1j + j here because the grid is square. The Selection must report
	 * rank 1, and dim(1) must throw.
	 */
	public void testWhere2() {
		Selection sel = arrayPredTest.where(arrayBool);
		Int1d indices = sel.toInt1d();
		int sum=0;

		for(int i=0;i<dim1i;i++)
			for(int j=0;j<dim1j;j++)
				if (arrayBool.get(i,j)) {
					assertEquals("C1"+i+sel.toString()+j+indices.toString()+ sum+arrayBool.toString()+arrayPredTest.toString(), indices.get(sum), i*dim1i+j);
					sum++;
				}
		assertEquals("A1",indices.getSize(),sum);
		assertEquals("A2",sel.length(),sum);
		assertEquals("A5",sel.rank(),1);
		assertEquals("A3",sel.dim(0),sum);
		exceptionCatched = false;
		try { sel.dim(1); }
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);
		// The loop discards append's return value, so building the 16-element flat mask relies on
		// append growing arrayB1d in place. The resulting indices must match the 2-D mask.
		Bool1d arrayB1d = new Bool1d(arrayBool.get(0));
		
		for(int i=1;i<dim1i;i++) arrayB1d.append(arrayBool.get(i));
		
		sel = arrayPredTest.where(arrayB1d);
		indices = sel.toInt1d();
		sum=0;
		
		for(int i=0;i<dim1i;i++)
			for(int j=0;j<dim1j;j++)
				if (arrayBool.get(i,j)) {
					assertEquals("C2"+i+sel.toString()+j+indices.toString()+ sum+arrayB1d.toString()+arrayPredTest.toString(), indices.get(sum), i*dim1i+j);
					sum++;
		}
		assertEquals("A1",indices.getSize(),sum);
		assertEquals("A2",sel.length(),sum);
		assertEquals("A5",sel.rank(),1);
		assertEquals("B3",sel.dim(0),sum);

		exceptionCatched = false;
		try { sel.dim(1); }
		catch (Exception e) {exceptionCatched = true;}
		assertTrue(exceptionCatched);

		// One extra row makes the mask 20 long, and the same indices are still expected, so a mask
		// longer than the array is accepted.
		arrayB1d = new Bool1d(arrayBool.get(0));
		for(int i=1;i<dim1i;i++) arrayB1d.append(arrayBool.get(i));
		arrayB1d.append(arrayBool.get(0));
		sel = arrayPredTest.where(arrayB1d);
		indices = sel.toInt1d();
		sum=0;
		
		for(int i=0;i<dim1i;i++)
			for(int j=0;j<dim1j;j++)
				if (arrayBool.get(i,j)) {
					assertEquals("C3"+i+sel.toString()+j+indices.toString()+ sum+arrayB1d.toString()+arrayPredTest.toString(), indices.get(sum), i*dim1i+j);
					sum++;
				}
		assertEquals("A1",indices.getSize(),sum);
		assertEquals("A2",sel.length(),sum);
		assertEquals("A5",sel.rank(),1);
		assertEquals("B3",sel.dim(0),sum);

		// Two stacked copies of the mask give a 2x4x4 Bool3d with 32 elements, and the first 16
		// still drive the same result.
		Bool3d arrayB3d = new Bool3d().append(arrayBool, 0).append(arrayBool, 0);
		
		sel = arrayPredTest.where(arrayB3d);
		indices = sel.toInt1d();
		sum=0;

		for(int i=0;i<dim1i;i++)
			for(int j=0;j<dim1j;j++)
				if (arrayBool.get(i,j)) {
					assertEquals("C4"+i+sel.toString()+j+indices.toString()+ sum+arrayB3d.toString()+arrayPredTest.toString(), indices.get(sum), i*dim1i+j);
					sum++;
				}
		assertEquals("A1",indices.getSize(),sum);
		assertEquals("A2",sel.length(),sum);
		assertEquals("A5",sel.rank(),1);
		assertEquals("B3",sel.dim(0),sum);

		
		// A 4-element mask is shorter than the 16 elements of the array and must throw. If it did
		// not, the inner assertEquals would raise an Error and fail the test rather than set the
		// flag. An empty mask must also throw.
		arrayB1d = new Bool1d(arrayBool.get(0));
		exceptionCatched = false;
		try {
			sel = arrayPredTest.where(arrayB1d);
			indices = sel.toInt1d();
			assertEquals(indices.getSize(),0);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		 assertTrue(exceptionCatched);
		 arrayB1d = new Bool1d();
		exceptionCatched = false;
		try {
			sel = arrayPredTest.where(arrayB1d);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);

	}

	/**
	 * asType rejects the boolean array class but accepts every numeric 2-D class, including Byte2d
	 * itself.
	 */
	public void testAsType(){
		exceptionCatched = false;
		try { array1.asType(arrayBool.getClass());} 
			catch (Exception e) {exceptionCatched = true;}
		assertTrue("A0",exceptionCatched);

		exceptionCatched = false;
		try { array1.asType(arrayByte.getClass());} 
			catch (Exception e) {exceptionCatched = true;}
		assertFalse("A1",exceptionCatched);	
		
		exceptionCatched = false;
		try { array1.asType(arrayShort.getClass());} 
		catch (Exception e) {exceptionCatched = true;}
		assertFalse("A2",exceptionCatched);

		exceptionCatched = false;
 		try { array1.asType(arrayInt.getClass());} 
			catch (Exception e) {exceptionCatched = true;}
		assertFalse("A3",exceptionCatched);

		exceptionCatched = false;
		try { array1.asType(arrayLong.getClass());} 
			catch (Exception e) {exceptionCatched = true;}
		assertFalse("A4",exceptionCatched);
		
		exceptionCatched = false;
		try { array1.asType(arrayFloat.getClass());} 
			catch (Exception e) {exceptionCatched = true;}
		assertFalse(exceptionCatched);
		exceptionCatched = false;
		try { array1.asType(arrayDouble.getClass());} 
			catch (Exception e) {exceptionCatched = true;}
		assertFalse(exceptionCatched);
	}/* testAsType*/

	public void testGetRank() {
		assertEquals(array0.getRank(),RANK);
		assertEquals(array1.getRank(), RANK);
	} /* testGetRank int getRank() */

	/**
	 * A 4x4 array has 16 elements and the empty array has none.
	 */
	public void testGetSize() {
		assertEquals(array1.getSize(), 16);
		assertEquals(array0.getSize(), 0);
	} /* testGetSize int getSize() */

	public void testDimensions() {
		int[] dim1 = array1.getDimensions();
		int[] dim0 = array0.getDimensions();
		assertEquals(dim1.length, RANK);
		assertEquals(dim1[0], 4);
		assertEquals(dim1[1], 4);		
		assertEquals(dim0.length, RANK);
		assertEquals(dim0[0], 0);
		assertEquals(dim0[1], 0);

	} /*dimensions int[] getDimensions() */

	/**
	 * A row of four values (91 to 94) is inserted along each dimension at the start, in the middle
	 * and at the end (position 4), and the helper checks each case.
	 */
	public void testInsert1() {	
	      byte[][] fArray = {
	            {0, 1, 2, 3},
	            {2, 3, 4, 5},
	            {6, 7, 8, 9},
	            {10, 11, 12, 13}
	      };
	      
	      Byte2d fBase = new Byte2d(fArray);
	      byte[] fi1Array = {90+1,90+2, 90+3, 90+4};

	      Byte1d fToInsertArray = new Byte1d(fi1Array);
	      
	      int iRank = fBase.getRank();
	      for (int i = 0; i < iRank; i++) {
	            insert(fBase, fToInsertArray, i, 0);
	            insert(fBase, fToInsertArray, i, 2);
	            insert(fBase, fToInsertArray, i, fArray.length);
	      }
	      
	} /*testInsert1 Byte2d.insert(Byte1d array, int dimension, int position) */

	/**
	 * Builds the expected array by hand from slices before and after the insertion point with the
	 * inserted data between them, then compares it with insert on a copy. For example, dimension 0
	 * at position 2 gives rows 0 to 1, then 91 to 94, then rows 2 to 3, a 5x4 array.
	 */
	public void insert(Byte2d fBase, Byte1d fToInsertArray, int iDim, int iPos) {
	      Byte2d slice1 = null;
	      Byte2d slice2 = null;
	      Byte2d fResult = null;
	      Range rDim0Slice1 = null;
	      Range rDim0Slice2 = null;
	      Range rDim1Slice1 = null;
	      Range rDim1Slice2 = null;
	      // The chosen dimension is split at iPos. The other dimension keeps its full range in
	      // both slices.
	      switch (iDim) {
	         case 0: 
	            rDim0Slice1 = new Range(0, iPos);
	            rDim0Slice2 = new Range(iPos, fBase.getDimension(iDim));
	            rDim1Slice1 = new Range(0, fBase.getDimension(1));
	            rDim1Slice2 = rDim1Slice1;
	            break;
	         case 1: 
	            rDim0Slice1 = new Range(0, fBase.getDimension(0));
	            rDim0Slice2 = rDim0Slice1;
	            rDim1Slice1 = new Range(0, iPos);
	            rDim1Slice2 = new Range(iPos, fBase.getDimension(iDim));
	            break;
	      }
	  
	      // At position 0 nothing precedes the insertion, so building starts from an empty Byte2d
	      // and relies on append to take on the appended data's shape.
	      if (iPos == 0) {
	         fResult = new Byte2d();
	      } else {
	         slice1 = (Byte2d)fBase.get(rDim0Slice1, rDim1Slice1);
	         // append works in place and returns its receiver, as the append tests show, so the
	         // expected result is assembled in its own instance.
	         fResult = new Byte2d((Byte2d)slice1);
	      }
	
	      fResult.append((Byte1d)fToInsertArray, iDim);
	      
	      // At the end position the tail slice would be empty, so it is not appended.
	      if (iPos != fBase.getDimension(iDim)) {
	         slice2 = (Byte2d)fBase.get(rDim0Slice2, rDim1Slice2);
	         fResult.append((Byte2d)slice2, iDim);
	      } 
	      
	      // The flat setAt and getAt loop makes an element-by-element copy, so insert runs on
	      // fToTest and fBase stays unchanged for the next call.
	      Byte2d fToTest = new Byte2d(fBase.getDimension(0), fBase.getDimension(1));
	      int iSize = fBase.getSize();
	      int i = 0;
	      for (i = 0; i < iSize; i++) {
	         fToTest.setAt(i, fBase.getAt(i));
	      }
	
	      fToTest.insert((Byte1d)fToInsertArray, iDim, iPos);
	      
	      assertEquals("Inserting a Byte1d at dim " + iDim + ", pos " + iPos, fResult, fToTest);
	      
	   } /* insert(Byte2d fBase, Byte1d fToInsertArray, int iDim, int iPos) */
	/**
	 * The inserted object is now a 4x4 block, so the results are 8x4 along dimension 0 or 4x8
	 * along dimension 1.
	 */
	public void testInsert2() {	
	      byte[][] fArray = {
	            {0, 1, 2, 3},
	            {2, 3, 4, 5},
	            {6, 7, 8, 9},
	            {10, 11, 12, 13}
	      };
	      Byte2d fBase = new Byte2d(fArray);
	      byte[][] fi1Array = {
	              {81,82, 83, 84},
		          {85,86,87,88 },
		          {89,90,91 ,92},
		          {93,94,95, 96}
			      };
	      Byte2d fToInsertArray = new Byte2d(fi1Array);
	      int iRank = fBase.getRank();
	      for (int i = 0; i < iRank; i++) {
	            insert(fBase, fToInsertArray, i, 0);
	            insert(fBase, fToInsertArray, i, 2);
	            insert(fBase, fToInsertArray, i, fArray.length);
	      }
	} /*testInsert2 Byte2d.insert(Byte2d toInsert, int dimension, int position) */
	
	/**
	 * Same slice-and-append construction as the Byte1d helper, with a Byte2d in the middle.
	 */
	public void insert(Byte2d fBase, Byte2d fToInsertArray, int iDim, int iPos) {
	      Byte2d slice1 = null;
	      Byte2d slice2 = null;
	      Byte2d fResult = null;
	      Range rDim0Slice1 = null;
	      Range rDim0Slice2 = null;
	      Range rDim1Slice1 = null;
	      Range rDim1Slice2 = null;
	      switch (iDim) {
	         case 0: 
	            rDim0Slice1 = new Range(0, iPos);
	            rDim0Slice2 = new Range(iPos, fBase.getDimension(iDim));
	            rDim1Slice1 = new Range(0, fBase.getDimension(1));
	            rDim1Slice2 = rDim1Slice1;
	            break;
	         case 1: 
	            rDim0Slice1 = new Range(0, fBase.getDimension(0));
	            rDim0Slice2 = rDim0Slice1;
	            rDim1Slice1 = new Range(0, iPos);
	            rDim1Slice2 = new Range(iPos, fBase.getDimension(iDim));
	            break;
	      }
	  
	      if (iPos == 0) {
	         fResult = new Byte2d();
	      } else {
	         slice1 = (Byte2d)fBase.get(rDim0Slice1, rDim1Slice1);
	         fResult = new Byte2d((Byte2d)slice1);
	      }
	
	      fResult.append((Byte2d)fToInsertArray, iDim);
	      
	      if (iPos != fBase.getDimension(iDim)) {
	         slice2 = (Byte2d)fBase.get(rDim0Slice2, rDim1Slice2);
	         fResult.append((Byte2d)slice2, iDim);
	      } 
	      Byte2d fToTest = new Byte2d(fBase.getDimension(0), fBase.getDimension(1));
	      int iSize = fBase.getSize();
	      
	      for (int i = 0; i < iSize; i++) {
	         fToTest.setAt(i, fBase.getAt(i));
	      }

	      fToTest.insert((Byte2d)fToInsertArray, iDim, iPos);
	      
	      assertEquals("Inserting a Byte2d at dim " + iDim + ", pos " + iPos, fResult, fToTest);

	} /* insert(Byte2d fBase, Byte2d fToInsertArray, int iDim, int iPos) */
	
	/**
	 * For each dimension, deletes one line at the start, in the middle and at the end, then all
	 * but one, then all. Next come four invalid calls: position -1, position 5, count -1, and
	 * count 4 from position 1, which overruns. fail raises an Error that catch (Exception) does
	 * not swallow, so a missing exception fails the test.
	 */
	public void testDelete() {
		 byte[][] fArray = {
				            {0, 1, 2, 3},
				            {2, 3, 4, 5},
				            {6, 7, 8, 9},
				            {10, 11, 12, 13}
				      };
	      Byte2d fBase = new Byte2d(fArray);
  
	      for (int i = 0; i < 2; i++) {
	         delete(fBase, i, 0, 1);
	         delete(fBase, i, 2, 1);
	         // getDimension(i) - 1 is 3, the last index, so this deletes the final row or column.
	         delete(fBase, i, fBase.getDimension(i) - 1, 1);
	         delete(fBase, i, 0, fBase.getDimension(i) - 1);
	         delete(fBase, i, 0, fBase.getDimension(i));
	         
	         try {
	            fBase.delete(i, -1, 1);
	            fail("Exception expected.");
	         } catch (Exception e) {
	         }
	         
	         try {
	            fBase.delete(i, fBase.getDimension(i) + 1, 1);
	            fail("Exception expected.");
	         } catch (Exception e) {
	         }
	         
	         try {
	            fBase.delete(i, 1, -1);
	            fail("Exception expected.");
	         } catch (Exception e) {
	         }

	         try {
	            fBase.delete(i, 1, fBase.getDimension(i));
	            fail("Exception expected.");
	         } catch (Exception e) {
	         }
	      }
	} /*testDelete void delete(int dimension, int position, int numberToDelete) */
	
	/**
	 * The expected result is the part before iPos followed by the part from iPos + iNumberToDelete
	 * to the end. For example, dimension 0, position 2, count 1 keeps rows 0 to 1 and then row 3,
	 * a 3x4 array.
	 */
	protected void delete(Byte2d fBase, int iDim, int iPos, int iNumberToDelete) {
	      Byte2d slice1 = null;
	      Byte2d slice2 = null;
	      Byte2d fResult = null;
	      Range rDim0Slice1 = null;
	      Range rDim0Slice2 = null;
	      Range rDim1Slice1 = null;
	      Range rDim1Slice2 = null;
	      
	      switch (iDim) {
	         case 0: 
	            rDim0Slice1 = new Range(0, iPos);
	            rDim0Slice2 = new Range(iPos + iNumberToDelete, fBase.getDimension(iDim));
	            rDim1Slice1 = new Range(0, fBase.getDimension(1));
	            rDim1Slice2 = rDim1Slice1;
	            break;
	         case 1: 
	            rDim0Slice1 = new Range(0, fBase.getDimension(0));
	            rDim0Slice2 = rDim0Slice1;
	            rDim1Slice1 = new Range(0, iPos);
	            rDim1Slice2 = new Range(iPos + iNumberToDelete, fBase.getDimension(iDim));
	            break;
	      }
	  
	      if (iPos == 0) {
	         fResult = new Byte2d();
	      } else {
	         slice1 = (Byte2d)fBase.get(rDim0Slice1, rDim1Slice1);
	         fResult = new Byte2d((Byte2d)slice1);
	      }
	  
	      // The tail is skipped when the deletion starts at the last index or removes the whole
	      // dimension. With position 0 and count 3, Range(3,4) keeps row 3. With count 4, both
	      // parts are skipped and the expected result is an empty Byte2d.
	      if (iPos != fBase.getDimension(iDim) - 1 
	               && iNumberToDelete != fBase.getDimension(iDim)) {
	         slice2 = (Byte2d)fBase.get(rDim0Slice2, rDim1Slice2);
	         fResult.append((Byte2d)slice2, iDim);
	      }

	      Byte2d fToTest = new Byte2d(fBase.getDimension(0), fBase.getDimension(1));
	      int iSize = fBase.getSize();
	      
	      for (int i = 0; i < iSize; i++) {
	         fToTest.setAt(i, fBase.getAt(i));
	      }
	      
	      fToTest.delete(iDim, iPos, iNumberToDelete);
	      
	      assertEquals("Byte2d delete function at dim " + iDim + ", pos " + iPos, fResult, fToTest);
	      
	} /*delete(int dimension, int position, int numberToDelete) */

	
	/**
	 * Takes a 1-D slice of a 2x2 array, writes the array to a file with Java serialization, reads
	 * it back and slices the copy the same way. Nothing is asserted, so the test passes when no
	 * step throws. The finally block removes the file even if a step fails.
	 */
	public void testSerialization() throws IOException, ClassNotFoundException {
        IndexIterator it;
        Byte2d fBase = new Byte2d(2,2);
        it = createIndexIteratorForSerialization();
        fBase.getArrayAt(it);
        
        File f = new File("spr15577_Byte2d.test");
        try {
            
            ObjectOutputStream ooe = new ObjectOutputStream(new FileOutputStream(f));
            ooe.writeObject(fBase);
            ooe.close();
            ObjectInputStream ois = new ObjectInputStream(new FileInputStream(f));
            Byte2d d = (Byte2d) ois.readObject();
            // A fresh iterator is built for the deserialized array instead of reusing the earlier
            // one.
            it = createIndexIteratorForSerialization();
            d.getArrayAt(it);
            ois.close();
        } finally {
            if (f.exists()) f.delete();
        }
    }

    /**
     * Row range 0 to 1 with scalar column 0 gives a one-cell Slice1dIndexIterator over a 2x2
     * shape.
     */
    private IndexIterator createIndexIteratorForSerialization() {
        int[] dim = { 2, 2};
        IndexIterator[] ii = new IndexIterator[2];
        ii[0] = new Range(0, 1);
        ii[1] = new ScalarIndexIterator(0);
        IndexIterator it = new Slice1dIndexIterator(ii, dim);
        return it;
    }

 /**
  * The expected size is 4 bytes per dimension plus 1 per element: 4 * 2 + 1 * 16 = 24.
  */
 public void testSizeCalculator(){
    long size = SizeMeters.sizeOf(array1);
    long sizeBase=1; // 1 byte per element
    long expected = 4 * array1.getRank() + sizeBase * array1.getSize();
    assertEquals("Array size", expected, size);
    
  }
	/**
	 * TestSuite collects every public void method whose name starts with "test" from the class.
	 */
	public static Test suite() {
		return new TestSuite(Byte2dTest.class);
	}

	/**
	 * Runs the suite with JUnit's text runner when the class is launched directly.
	 */
	public static void main(String args[]) {
		TestRunner.run(suite());
	}
}
