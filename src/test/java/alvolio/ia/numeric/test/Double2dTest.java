/*
 * Exercises the two-dimensional double array type Double2d through JUnit 3 test methods. setUp
 * fills several small matrices from byte counters, wraps copies of them in Double2d and in the
 * sibling Bool2d, Byte2d, Short2d, Int2d, Long2d and Float2d types, and keeps the plain Java
 * arrays aside as reference values. Each test drives one operation and compares the outcome
 * element by element against those reference arrays. Arithmetic operations are expected to work in
 * place and return the receiver, while comparisons return new Bool2d masks and slicing returns
 * Double1d or Double2d results. Error paths use a shared exceptionCatched flag that is cleared,
 * set in a catch block and then asserted. JUnit builds a fresh instance and reruns setUp for every
 * test method, so mutations made by one test never reach another.
 */
package alvolio.ia.numeric.test;

import alvolio.ia.numeric.ArrayData;
import alvolio.ia.numeric.Bool1d;
import alvolio.ia.numeric.Bool2d;
import alvolio.ia.numeric.Bool3d;
import alvolio.ia.numeric.Byte2d;
import alvolio.ia.numeric.Complex2d;
import alvolio.ia.numeric.Double1d;
import alvolio.ia.numeric.Double2d;
import alvolio.ia.numeric.DoubleArray;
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
 * JUnit test for class alvolio.ia.numeric.Double2d
 * 
 */
public class Double2dTest extends TestCase {

	// DATA
	
    private int RANK = 2;
    
    /**
     * Reference values for the fixtures. array1 to array4 and arrayPredTest are built from the
     * separate _s copies, so in-place operations on them leave these arrays as they were. After
     * setUp, array1_val holds 4*i+j-8 in row-major order: rows {-8,-7,-6,-5}, {-4,-3,-2,-1},
     * {0,1,2,3} and {4,5,6,7}.
     */
    private double[][] array1_val = new double[4][4];
	private double[][] array2_val = new double[4][4];
	/**
	 * Deliberately 3x3 rather than 4x4, so every element-wise operation between array1 and array3
	 * gives a shape mismatch for the error checks. After setUp its rows are {-7,-6,-5}, {-4,-3,-2}
	 * and {-1,0,1}.
	 */
	private double[][] array3_val = new double[3][3];
	private double[][] array4_val = new double[4][4];
	/**
	 * Holds positive infinity wherever arrayBool_val is true and the array1 value elsewhere;
	 * testWhere2 selects on it through a boolean mask.
	 */
	private double[][] arrayPredTest_val = new double[4][4];
	/**
	 * array5_val[i][j] equals the row index i, and array6_val[i][j] is -(i+1), so every element of
	 * array6 is negative (-1 to -4). Unlike the others, these two arrays are wrapped directly,
	 * with no _s copy.
	 */
	private double[][] array5_val = new double[4][4];
	private double[][] array6_val = new double[4][4];
	
	/**
	 * Storage actually handed to the Double2d constructors. testGetArray shows getArray returns
	 * the very array passed in, so in-place operations on array1 and the other fixtures change
	 * these arrays and not the _val ones.
	 */
	private double[][] array1_val_s = new double[4][4];
	private double[][] array2_val_s = new double[4][4];
	private double[][] array3_val_s = new double[3][3];
	private double[][] array4_val_s = new double[4][4];
	private double[][] arrayPredTest_val_s = new double[4][4];
	
	/**
	 * Per-type copies of the same v1 values as array1_val (and one mask bit per cell), used as
	 * expected values when converting between element types.
	 */
	private boolean[][] arrayBool_val = new boolean[4][4];
	private byte[][] arrayByte_val = new byte[4][4];
	private short[][] arrayShort_val = new short[4][4];
	private int[][] arrayInt_val = new int[4][4];
	private long[][] arrayLong_val = new long[4][4];
	private float[][] arrayFloat_val = new float[4][4];
	private double[][] arrayDouble_val = new double[4][4];
	
	/**
	 * Copies handed to the typed array constructors in setUp, for the same reason as the double _s
	 * arrays: the reference _val arrays must stay unchanged.
	 */
	private boolean[][] arrayBool_val_s = new boolean[4][4];
	private byte[][] arrayByte_val_s = new byte[4][4];
	private short[][] arrayShort_val_s = new short[4][4];
	private int[][] arrayInt_val_s = new int[4][4];
	private long[][] arrayLong_val_s = new long[4][4];
	private float[][] arrayFloat_val_s = new float[4][4];
	private double[][] arrayDouble_val_s = new double[4][4];
	
	/**
	 * Used both as the delta for exact double comparisons and as the starting value of running
	 * sums.
	 */
	private double ZERO = 0.0;
	private double INF_VAL = Double.POSITIVE_INFINITY;
	/**
	 * Overwritten by the constructor tests with the result of getArray, which must be a non-null
	 * array of length zero.
	 */
	private double[][] empty_array = new double[0][];
	
	/**
	 * Built with the no-argument constructor, so its dimensions are {0, 0}; the append tests use
	 * it to show that appending an empty array changes nothing.
	 */
	private Double2d array0;
	private Double2d array1;
	private Double2d array2;
	private Double2d array3;
	private Double2d array4;
	private Double2d arrayPredTest;
	private Double2d array5;
	private Double2d array6;

	/**
	 * Each pair is read back from the matching fixture's getDimensions in setUp instead of being
	 * hard-coded, so the loops follow the fixture shapes.
	 */
	int dim0i, dim0j;
	int dim1i, dim1j;
	int dim2i, dim2j;
	int dim3i, dim3j;
	int dim4i, dim4j;
	int dim5i, dim5j;
	int dim6i, dim6j;
	
	/**
	 * Initial selection indices; testGet4 replaces both Selection objects with its own before
	 * reading through them.
	 */
	private int[] selection1_val = {1, 3};
	private int[] selection2_val = {1, 4};
	
	private Selection selection1, selection2;
	
	/**
	 * Shared across checks, so every check sets it back to false before its try block; otherwise a
	 * true value left by the previous check would satisfy the next assertTrue.
	 */
	private boolean exceptionCatched = false;
	
	/**
	 * Expected toString output of array1, built in setUp alongside the values so the text always
	 * matches the numbers.
	 */
	private String array1_string = "";

	// Other objects:
	private Bool2d arrayBool;
	/**
	 * Typed companions built from the _s copies; testAsType passes only their runtime classes to
	 * asType.
	 */
	private Byte2d arrayByte;
	private Short2d arrayShort;
	private Int2d arrayInt;
	private Long2d arrayLong;
	private Float2d arrayFloat;
	private Double2d arrayDouble;
	
	/**
	 * Creates a new Double2dTest
	 */
	public Double2dTest(String name) { super(name); };


	/**
	 * Initialise the arrays to be used
	 * in the following tests
	 */
	@Override
    protected void setUp() {
		// p1 and p2 advance once per cell over the 4x4 loop, p1 from 0 to 15 and p2 from 1 to 16;
		// p3 counts from 3 over the later 3x3 loop.
		byte p1=0, p2=1;
		byte p3=3;
		// Provides the boolean mask: each cell takes the lowest bit and then halves the value, so
		// the cell at row-major position k receives bit k.
		int boolAux = 239381594;
		
		// Mirrors the expected toString layout: an opening "[", one "[a,b,c,d]" per row joined by
		// ",\n", and a closing "\n]". Appending a double to a String gives forms such as "-8.0".
		array1_string = "[\n";
		for (int i=0; i<4; i++) {
			if (i>0) array1_string+=",\n";
			array1_string+='[';
			for (int j=0; j<4; j++) {
				byte v1 = p1;
				// p1 never exceeds 15, so % 17 never wraps and v1 is simply p1 - 8, ranging from
				// -8 to 7; byte arithmetic is enough for these values.
				v1 %= 17; v1 -= 8;
				byte v2 = p2;
				// p2 % 5 - 2 cycles through -1,0,1,2,-2, and any 0 is bumped to 1; for example
				// p2=2 gives 0, which becomes 1. The rows come out as {-1,1,1,2}, {-2,-1,1,1},
				// {2,-2,-1,1} and {1,2,-2,-1}, with no zero, so dividing by array2 never divides
				// by zero.
				v2 %= 5; v2 -= 2; v2 += (v2==0? 1:0);
				array1_val[i][j] = v1; 
				array2_val[i][j] = v2; 
				// array4 starts as a copy of array1; the 3x3 loop further down negates its
				// top-left block, which gives testNe2 cells that differ.
				array4_val[i][j] = array1_val[i][j];
				// Reads the current low bit of boolAux; boolAux is positive, so % 2 gives 0 or 1.
				arrayBool_val[i][j] = ((boolAux%2)==1);
				arrayByte_val[i][j] = v1; 
				arrayShort_val[i][j] = v1; 
				arrayInt_val[i][j] = v1;
				arrayLong_val[i][j] = v1;
				arrayFloat_val[i][j] = v1;
				arrayDouble_val[i][j] = v1;
				// Puts infinity where the mask is true, so the where tests run on data whose
				// masked cells stand out from the ordinary values.
				arrayPredTest_val[i][j] = (arrayBool_val[i][j]? INF_VAL : array1_val[i][j]);
				array5_val[i][j] = i;
				// Depends on array5_val being set first in the same iteration.
				array6_val[i][j] = -(array5_val[i][j]+1.0);
				
				// The _s copies are filled cell by cell rather than by sharing rows, so the
				// fixtures and the reference arrays never share storage.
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
				// The comma goes before every value except the first in a row, giving
				// "[-8.0,-7.0,-6.0,-5.0]" for row 0.
				if (j>0) array1_string+=',';
				array1_string+=array1_val[i][j];
				p1++;
				p2++;
				// Shifts the next bit into the lowest position for the next cell.
				boolAux = boolAux/2;
			}
			array1_string+=']';
		}
		array1_string+="\n]";
		
		// Second pass over a 3x3 block; it also rewrites the top-left 3x3 of array4, after array4
		// was copied from array1 in the first pass.
		for (int i=0; i<3; i++) 
			for (int j=0; j<3; j++) {
				byte v1 = p3;
				// p3 runs from 3 to 11 and never reaches 21, so v1 is p3 - 13, giving -7 to 1.
				v1 %= 21; v1 -= 10;
				array3_val[i][j] = v1; 
				// Negates array1's top-left block. The cell [2][0] holds 0.0 and becomes -0.0,
				// which compares equal to 0.0 with ==, so array4 differs from array1 in 8 of the 9
				// negated cells.
				array4_val[i][j] = -array1_val[i][j];
				array3_val_s[i][j] = array3_val[i][j];
				array4_val_s[i][j] = array4_val[i][j];
				p3++;
			}
		
		// The fixtures are wrapped only after both loops have finished, so the constructors see
		// the final values, including array4's negated block.
		array0 = new Double2d();
		array1 = new Double2d(array1_val_s);
		array2 = new Double2d(array2_val_s);
		array3 = new Double2d(array3_val_s);
		array4 = new Double2d(array4_val_s);
		arrayPredTest = new Double2d(arrayPredTest_val_s);
		// array5 and array6 wrap their reference arrays directly; no test changes them in place,
		// so no separate copy is needed.
		array5 = new Double2d(array5_val);
		array6 = new Double2d(array6_val);
		
		// The dimensions are queried from the built objects, so they reflect what the constructor
		// actually produced: 4x4 for most fixtures and 3x3 for array3.
		dim1i = array1.getDimensions()[0]; dim1j = array1.getDimensions()[1];
		dim2i = array2.getDimensions()[0]; dim2j = array2.getDimensions()[1];
		dim3i = array3.getDimensions()[0]; dim3j = array3.getDimensions()[1];
		dim4i = array4.getDimensions()[0]; dim4j = array4.getDimensions()[1];
		dim5i = array5.getDimensions()[0]; dim5j = array5.getDimensions()[1];
		dim6i = array6.getDimensions()[0]; dim6j = array6.getDimensions()[1];
		
		// Replaced inside testGet4 before any read through them.
		selection1 = new Selection(selection1_val); 
		selection2 = new Selection(selection2_val); 
		
		// Built from the _s copies so that any in-place operation on these typed arrays leaves the
		// reference values as they were.
		arrayBool = new Bool2d(arrayBool_val_s);
		arrayByte = new Byte2d(arrayByte_val_s);
		arrayShort = new Short2d(arrayShort_val_s);
		arrayInt = new Int2d(arrayInt_val_s);
		arrayLong = new Long2d(arrayLong_val_s);
		arrayFloat = new Float2d(arrayFloat_val_s);
		arrayDouble = new Double2d(arrayDouble_val_s);
		
    }

    // constructors

	public void testConstructor0() {
		// The no-argument constructor must give size 0, and getArray must return a non-null outer
		// array of length zero rather than null.
		Double2d arrayR = new Double2d();
		assertEquals(0, arrayR.getSize());
		empty_array = arrayR.getArray();
		assertNotNull(empty_array);
		assertEquals(0, empty_array.length);
	}

	public void testConstructor00() {
		Double2d arrayR = null;
		exceptionCatched = false;
		try {
			// The cast picks the double[][] overload, since a bare null would be ambiguous among
			// the constructor overloads. A null source is expected not to throw and to yield an
			// empty array.
			arrayR = new Double2d((double[][])null);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertFalse(exceptionCatched);
		empty_array = arrayR.getArray();
		assertNotNull(empty_array);
		assertEquals(0, empty_array.length);
	}

	public void testConstructor1() {

		// The Bool2d conversion is expected to map true to 1.0 and false to 0.0 while keeping the
		// 4x4 shape.
		Bool2d arrayB = new Bool2d(arrayBool_val);
		Double2d arrayR = new Double2d(arrayB);
		
		assertEquals(RANK, arrayR.getRank());
		assertEquals(dim1i, arrayR.getDimensions()[0]); 
		assertEquals(dim1j, arrayR.getDimensions()[1]); 
	
		for (int i=0; i<arrayR.getDimensions()[0]; i++)
			for (int j=0; j<arrayR.getDimensions()[1]; j++) 
				assertEquals((arrayBool_val[i][j]? 1 : 0), arrayR.get(i, j), ZERO); 
		
		exceptionCatched = false;
		try {
			// As with every conversion constructor here, a null source of the given type must not
			// throw and must leave an empty array; the cast selects the overload.
			arrayR = new Double2d((Bool2d)null);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertFalse(exceptionCatched);
		empty_array = arrayR.getArray();
		assertNotNull(empty_array);
		assertEquals(0, empty_array.length);
	}
	
	public void testConstructor2() {

		Byte2d arrayB = new Byte2d(arrayByte_val);
		Double2d arrayR = new Double2d(arrayB);
		
		assertEquals(RANK, arrayR.getRank());
		assertEquals(dim1i, arrayR.getDimensions()[0]); 
		assertEquals(dim1j, arrayR.getDimensions()[1]); 
	
		for (int i=0; i<arrayR.getDimensions()[0]; i++)
			for (int j=0; j<arrayR.getDimensions()[1]; j++) 
				assertEquals(array1_val[i][j], arrayR.get(i, j), ZERO); 

		exceptionCatched = false;
		try {
			arrayR = new Double2d((Byte2d)null);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertFalse(exceptionCatched);
		empty_array = arrayR.getArray();
		assertNotNull(empty_array);
		assertEquals(0, empty_array.length);
	}
	
	public void testConstructor3() {

		// Real and imaginary parts get the same values, so the check confirms shape and values but
		// cannot tell which part the conversion keeps.
		Complex2d arrayB = new Complex2d(arrayDouble_val, arrayDouble_val);
		Double2d arrayR = new Double2d(arrayB);
		
		assertEquals(RANK, arrayR.getRank());
		assertEquals(dim1i, arrayR.getDimensions()[0]); 
		assertEquals(dim1j, arrayR.getDimensions()[1]); 
	
		for (int i=0; i<arrayR.getDimensions()[0]; i++)
			for (int j=0; j<arrayR.getDimensions()[1]; j++) 
				assertEquals(array1_val[i][j], arrayR.get(i, j), ZERO); 

		exceptionCatched = false;
		try {
			arrayR = new Double2d((Complex2d)null);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertFalse(exceptionCatched);
		empty_array = arrayR.getArray();
		assertNotNull(empty_array);
		assertEquals(0, empty_array.length);
	}
	
	public void testConstructor4() {

		Double2d arrayB = new Double2d(arrayDouble_val);
		// Building from another Double2d must reproduce the same shape and values as the source.
		Double2d arrayR = new Double2d(arrayB);
		
		assertEquals(RANK, arrayR.getRank());
		assertEquals(dim1i, arrayR.getDimensions()[0]); 
		assertEquals(dim1j, arrayR.getDimensions()[1]); 
	
		for (int i=0; i<arrayR.getDimensions()[0]; i++)
			for (int j=0; j<arrayR.getDimensions()[1]; j++) 
				assertEquals(array1_val[i][j], arrayR.get(i, j), ZERO); 

		exceptionCatched = false;
		try {
			arrayR = new Double2d((Double2d)null);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertFalse(exceptionCatched);
		empty_array = arrayR.getArray();
		assertNotNull(empty_array);
		assertEquals(0, empty_array.length);
	}
	
	public void testConstructor5() {

		// Wraps the reference array itself, not an _s copy; this test only reads it, so the
		// reference values stay intact.
		Double2d arrayR = new Double2d(array1_val);
		
		assertEquals(RANK, arrayR.getRank());
		assertEquals(dim1i, arrayR.getDimensions()[0]); 
		assertEquals(dim1j, arrayR.getDimensions()[1]); 
	
		for (int i=0; i<arrayR.getDimensions()[0]; i++)
			for (int j=0; j<arrayR.getDimensions()[1]; j++) 
				assertEquals(array1_val[i][j], arrayR.get(i, j), ZERO); 

		exceptionCatched = false;
		try {
			arrayR = new Double2d((Double2d)null);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertFalse(exceptionCatched);
		empty_array = arrayR.getArray();
		assertNotNull(empty_array);
		assertEquals(0, empty_array.length);
	}
	
	public void testConstructor6() {

		// Values from -8 to 7 are exact in float, so an exact delta of ZERO works after widening
		// to double.
		Float2d arrayB = new Float2d(arrayFloat_val);
		Double2d arrayR = new Double2d(arrayB);
		
		assertEquals(RANK, arrayR.getRank());
		assertEquals(dim1i, arrayR.getDimensions()[0]); 
		assertEquals(dim1j, arrayR.getDimensions()[1]); 
	
		for (int i=0; i<arrayR.getDimensions()[0]; i++)
			for (int j=0; j<arrayR.getDimensions()[1]; j++) 
				assertEquals(array1_val[i][j], arrayR.get(i, j), ZERO); 

		exceptionCatched = false;
		try {
			arrayR = new Double2d((Float2d)null);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertFalse(exceptionCatched);
		empty_array = arrayR.getArray();
		assertNotNull(empty_array);
		assertEquals(0, empty_array.length);
	}

	public void testConstructor7() {

		// Arguments are (rows, columns): 4 and 3 give dimensions {4, 3}. A zero or negative row
		// count must throw, unlike the no-argument constructor, which yields a 0x0 array.
		Double2d arrayR = new Double2d(4, 3);
		
		assertEquals(4, arrayR.getDimensions()[0]); 
		assertEquals(3, arrayR.getDimensions()[1]); 
		
		exceptionCatched = false;
		try {
			arrayR = new Double2d(0, 3);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
		
		exceptionCatched = false;
		try {
			arrayR = new Double2d(-1, 3);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
	}
	
	public void testConstructor8() {

		// Besides shape, this also checks getSize equals rows times columns, 4*4 = 16.
		Int2d arrayB = new Int2d(arrayInt_val);
		Double2d arrayR = new Double2d(arrayB);
		
		assertEquals(dim1i*dim1j, arrayR.getSize());
		assertEquals(RANK, arrayR.getRank());
		assertEquals(dim1i, arrayR.getDimensions()[0]); 
		assertEquals(dim1j, arrayR.getDimensions()[1]); 
	
		for (int i=0; i<arrayR.getDimensions()[0]; i++)
			for (int j=0; j<arrayR.getDimensions()[1]; j++) 
				assertEquals(array1_val[i][j], arrayR.get(i, j), ZERO); 

		exceptionCatched = false;
		try {
			arrayR = new Double2d((Int2d)null);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertFalse(exceptionCatched);
		empty_array = arrayR.getArray();
		assertNotNull(empty_array);
		assertEquals(0, empty_array.length);
	}

	public void testConstructor9() {

		// The fill constructor must put the same value, here array1_val[0][0] = -8, in every cell;
		// zero or negative row counts must throw.
		Double2d arrayR = new Double2d(4, 4, array1_val[0][0]);
		
		assertEquals(dim1i*dim1j, arrayR.getSize());
		assertEquals(RANK, arrayR.getRank());
		assertEquals(dim1i, arrayR.getDimensions()[0]); 
		assertEquals(dim1j, arrayR.getDimensions()[1]); 
	
		for (int i=0; i<arrayR.getDimensions()[0]; i++)
			for (int j=0; j<arrayR.getDimensions()[1]; j++) 
				assertEquals(array1_val[0][0], arrayR.get(i, j), ZERO); 

		exceptionCatched = false;
		try {
			arrayR = new Double2d(0, 4, array1_val[0][0]);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
		
		exceptionCatched = false;
		try {
			arrayR = new Double2d(-1, 2, array1_val[0][0]);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
	}

	public void testConstructor10() {

		// Long values from -8 to 7 convert exactly to double.
		Long2d arrayB = new Long2d(arrayLong_val);
		Double2d arrayR = new Double2d(arrayB);
		
		assertEquals(dim1i*dim1j, arrayR.getSize());
		assertEquals(RANK, arrayR.getRank());
		assertEquals(dim1i, arrayR.getDimensions()[0]); 
		assertEquals(dim1j, arrayR.getDimensions()[1]); 
	
		for (int i=0; i<arrayR.getDimensions()[0]; i++)
			for (int j=0; j<arrayR.getDimensions()[1]; j++) 
				assertEquals(array1_val[i][j], arrayR.get(i, j), ZERO); 

		exceptionCatched = false;
		try {
			arrayR = new Double2d((Long2d)null);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertFalse(exceptionCatched);
		empty_array = arrayR.getArray();
		assertNotNull(empty_array);
		assertEquals(0, empty_array.length);
	}

	public void testConstructor12() {

		// Same pattern as the Int2d case, starting from Short2d.
		Short2d arrayB = new Short2d(arrayShort_val);
		Double2d arrayR = new Double2d(arrayB);
		
		assertEquals(dim1i*dim1j, arrayR.getSize());
		assertEquals(RANK, arrayR.getRank());
		assertEquals(dim1i, arrayR.getDimensions()[0]); 
		assertEquals(dim1j, arrayR.getDimensions()[1]); 
	
		for (int i=0; i<arrayR.getDimensions()[0]; i++)
			for (int j=0; j<arrayR.getDimensions()[1]; j++) 
				assertEquals(array1_val[i][j], arrayR.get(i, j), ZERO); 

		exceptionCatched = false;
		try {
			arrayR = new Double2d((Short2d)null);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertFalse(exceptionCatched);
		empty_array = arrayR.getArray();
		assertNotNull(empty_array);
		assertEquals(0, empty_array.length);
	}

	// methods
	
	public void testAbs() {

		// abs works in place and returns the receiver, so expected values come from the untouched
		// array1_val: -8 becomes 8 and 3 stays 3.
		Double2d arrayR = array1.abs();

		// Assert same object
		assertSame(array1, arrayR);

		// Assert array contents
		for (int i=0; i<arrayR.getDimensions()[0]; i++)
			for (int j=0; j<arrayR.getDimensions()[1]; j++) 
				assertEquals((array1_val[i][j]<ZERO? -array1_val[i][j] : array1_val[i][j]), arrayR.get(i, j), ZERO);
		
	}

	public void testAccept() {
	}

	public void testAdd1() {
		// Adds array2_val[0][1] = 1 to every cell in place: -8 becomes -7 and 7 becomes 8.
		Double2d arrayR = array1.add(array2_val[0][1]);

		// Assert same object
		assertSame(array1, arrayR);

		// Assert array contents
		for (int i=0; i<arrayR.getDimensions()[0]; i++) 
			for (int j=0; j<arrayR.getDimensions()[1]; j++) 
				assertEquals(array1_val[i][j]+array2_val[0][1], arrayR.get(i, j), 1e-10);
	}

	public void testAdd2() {
		// Element-wise sum in place, for example [0][0]: -8 + -1 = -9. A 3x3 operand or null must
		// throw.
		Double2d arrayR = array1.add(array2);

		// Assert same object
		assertSame(array1, arrayR);

		// Assert array contents
		for (int i=0; i<arrayR.getDimensions()[0]; i++) 
			for (int j=0; j<arrayR.getDimensions()[1]; j++) 
				assertEquals(array1_val[i][j]+array2_val[i][j], arrayR.get(i, j), 1e-10);
		
		exceptionCatched = false;
		try {
			arrayR = array1.add(array3);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
		
		exceptionCatched = false;
		try {
			arrayR = array1.add((Double2d)null);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
	}

	public void testAppendColumn1() {
		// append with dimension 1 adds a column: row 0 of array2, {-1,1,1,2}, becomes column 4, so
		// the result is 4x5 and get(i,4) equals array2_val[0][i].
		Double2d arrayR = array1.append(array2.get(0), 1);
		int dimRi = arrayR.getDimensions()[0];
		int dimRj = arrayR.getDimensions()[1];

		// Assert same object
		assertSame(array1, arrayR);

		// Assert array contents
		assertEquals(dimRi, dim1i); assertEquals(dimRj, dim1j+1);
		for (int i=0; i<dim1i; i++) {
			for (int j=0; j<dim1j; j++) 
				assertEquals(array1_val[i][j], arrayR.get(i, j), ZERO);
			// The appended vector runs down the new last column, so its element i lands in row i
			// at column dim1j.
			assertEquals(array2_val[0][i], arrayR.get(i, dim1j), ZERO);
		}			
	}

	public void testAppendColumn2() {
		// Appending a whole 4x4 array along dimension 1 gives 4x8, with array2's columns starting
		// at offset dim1j.
		Double2d arrayR = array1.append(array2, 1);
		int dimRi = arrayR.getDimensions()[0];
		int dimRj = arrayR.getDimensions()[1];

		// Assert same object
		assertSame(array1, arrayR);

		// Assert array contents
		assertEquals(dimRi, dim1i); assertEquals(dimRj, dim1j+dim2j);
		for (int i=0; i<dimRi; i++) {
			for (int j=0; j<dim1j; j++) 
				assertEquals(array1_val[i][j], arrayR.get(i, j), ZERO);
			for (int j=0; j<dim2j; j++) 
				assertEquals(array2_val[i][j], arrayR.get(i, dim1j+j), ZERO);
		}			

		// Appending the empty 0x0 array0 is expected to leave array2 untouched and still return
		// it, even though its row count 0 differs from 4.
		arrayR = array2.append(array0, 1);
		dimRi = arrayR.getDimensions()[0];
		dimRj = arrayR.getDimensions()[1];

		// Assert same object
		assertSame(array2, arrayR);

		// Assert array contents
		assertEquals(dimRi, dim2i); assertEquals(dimRj, dim2j);
		for (int i=0; i<dimRi; i++)
			for (int j=0; j<dimRj; j++) 
				assertEquals(array2_val[i][j], arrayR.get(i, j), ZERO);

		exceptionCatched = false;
		try {
			// array3 has 3 rows against array1's 4, so a column-wise append must fail.
			arrayR = array1.append(array3, 1);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
		
		exceptionCatched = false;
		try {
			arrayR = array1.append((Double2d)null, 1);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
		
	}

	public void testAppendRow1() {
		// Dimension 0 appends a row: the result is 5x4 and the vector {-1,1,1,2} becomes row 4.
		Double2d arrayR = array1.append(array2.get(0), 0);
		int dimRi = arrayR.getDimensions()[0];
		int dimRj = arrayR.getDimensions()[1];

		// Assert same object
		assertSame(array1, arrayR);

		// Assert array contents
		assertEquals(dimRi, dim1i+1); assertEquals(dimRj, dim1j);
		for (int j=0; j<dim1j; j++) {
			for (int i=0; i<dim1i; i++) 
				assertEquals(array1_val[i][j], arrayR.get(i, j), ZERO);
			assertEquals(array2_val[0][j], arrayR.get(dim1i, j), ZERO);
		}			
	}

	public void testAppendRow2() {

		// Row-wise append of 4x4 onto 4x4 gives 8x4, with array2's rows starting at row dim1i.
		Double2d arrayR = array1.append(array2, 0);
		int dimRi = arrayR.getDimensions()[0];
		int dimRj = arrayR.getDimensions()[1];

		// Assert same object
		assertSame(array1, arrayR);

		// Assert array contents
		assertEquals(dimRi, dim1i+dim2i); assertEquals(dimRj, dim1j);
		for (int j=0; j<dimRj; j++) {
			for (int i=0; i<dim1i; i++) 
				assertEquals(array1_val[i][j], arrayR.get(i, j), ZERO);
			for (int i=0; i<dim2i; i++) 
				assertEquals(array2_val[i][j], arrayR.get(i+dim1i, j), ZERO);
		}			

		arrayR = array2.append(array0, 0);
		dimRi = arrayR.getDimensions()[0];
		dimRj = arrayR.getDimensions()[1];

		// Assert same object
		assertSame(array2, arrayR);

		// Assert array contents
		assertEquals(dimRi, dim2i); assertEquals(dimRj, dim2j);
		for (int i=0; i<dimRi; i++)
			for (int j=0; j<dimRj; j++) 
				assertEquals(array2_val[i][j], arrayR.get(i, j), ZERO);

		exceptionCatched = false;
		try {
			arrayR = array1.append(array3, 0);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
		
		exceptionCatched = false;
		try {
			arrayR = array1.append((Double2d)null, 0);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
	}

	public void testApply1() {

		// apply with a reductor returns a plain Object, expected to be a Double holding the total
		// of all cells: the sum of -8..7 is -8.
		Object arrayO1 = array1.apply(ReductorTest1.FOLDR);

		// Assert contents
		assertEquals(arrayO1.getClass().getName(), Double.class.getName());
		Double arrayR = (Double) arrayO1;

		double sum = ZERO;
		for (int i=0; i<dim1i; i++)
			for (int j=0; j<dim1j; j++) sum +=   array1_val[i][j];
		assertEquals(sum, (double)arrayR, 1e-10);
			
	}

	public void testApply2() {

		// Apply along dimension 1
		Double1d arrayR = (Double1d)array1.apply(ReductorTest1.FOLDR,1);

		// Assert array contents
		for (int i=0; i<dim1i; i++) {
			double sum = ZERO;
			for (int j=0; j<dim1j; j++) sum += array1_val[i][j];
			assertEquals(sum, arrayR.get(i), 1e-10);
		}

		// Apply along dimension 0
		arrayR = (Double1d)array1.apply(ReductorTest1.FOLDR,0);

		// Assert array contents
		for (int j=0; j<dim1j; j++) {
			double sum = ZERO;
			for (int i=0; i<dim1i; i++) sum += array1_val[i][j];
			assertEquals(sum, arrayR.get(j), 1e-10);
		}

		// Invalid dimension value
		exceptionCatched = false;
		try {
			arrayR = (Double1d)array1.apply(ReductorTest1.FOLDR,2);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
	}

	public void testApply3() {

		// Applying a predicate yields a Bool2d mask of the same shape. array5 rows hold 0,1,2,3,
		// and the test expects true only on row 0, whose cells are 0.
		ArrayData arrayO = array5.apply(WhereTest1.PREDICATE);
	
		// Assert contents
		assertEquals(arrayO.getClass().getName(), Bool2d.class.getName());
		Bool2d arrayR = (Bool2d) arrayO;

		for (int i=0; i<dim5i; i++)
			for (int j=0; j<dim5j; j++) 
				if (i==0) assertEquals(true , arrayR.get(i,j));
				else assertEquals(false , arrayR.get(i,j));
	}

	public void testApply4() {
		assertTrue(true);
	}

	public void testApply5() {

		// The mean function returns a Number; for array1 it must be -8 / 16 = -0.5.
		Number res = array1.apply(MeanTest.FUNCTION);

		double mean = ZERO;
		for (int i=0; i<dim1i; i++) {
			for (int j=0; j<dim1j; j++) {
				mean += array1_val[i][j];
			}
		}
		mean /= (double)(dim1i*dim1j);

		assertEquals(res.doubleValue(), mean, 1e-10); 
	}

	public void testApply6() {
		assertTrue(true);
	}

	public void testApply7() {
		assertTrue(true);
	}

	public void testAs() {
		// as() is expected to reinterpret without converting element types: as().double2d()
		// succeeds on a Double2d while as().int2d() throws, in contrast with to() in testTo.
		ArrayData arrayD = new Double2d(array1);
		
		// Acceptable cast
		Double2d arrayR = arrayD.as().double2d();
		for (int i=0; i<dim1i; i++) {
			for (int j=0; j<dim1j; j++)
				assertEquals(array1.get(i,j), arrayR.get(i,j), ZERO);
		}
		
		// Unacceptable casting
		exceptionCatched = false;
		try {
			arrayD.as().int2d();
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
	}

	public void testCopy() {
		// copy must return a distinct object with the same values, not the receiver.
		Double2d arrayR = array1.copy();
		
		// Assert different object
		assertNotSame(array1, arrayR);
		
		// Assert array contents
		for (int i=0; i<dim1i; i++) {
			for (int j=0; j<dim1j; j++) 
				assertEquals(array1.get(i,j), arrayR.get(i,j), 0.0);
		}
	}
	
	public void testDivide1() {
		// Divides by array2_val[0][3] = 2 in place, so -8 becomes -4 and 7 becomes 3.5.
		Double2d arrayR = array1.divide(array2_val[0][3]);
	
		// Assert same object
		assertSame(array1, arrayR);
		
		// Assert array contents
		for (int i=0; i<dim1i; i++) {
			for (int j=0; j<dim1j; j++) 
				assertEquals(array1_val[i][j]/array2_val[0][3], arrayR.get(i,j), 1e-10);
		}
	}

	public void testDivide2() {
		// Element-wise division in place; array2 holds no zero, so every quotient is finite, for
		// example [2][1]: 1 / -2 = -0.5.
		Double2d arrayR = array1.divide(array2);
	
		// Assert same object
		assertSame(array1, arrayR);
		
		// Assert array contents
		for (int i=0; i<dim1i; i++) {
			for (int j=0; j<dim1j; j++) 
				assertEquals(array1_val[i][j]/array2_val[i][j], arrayR.get(i,j), 1e-10);
		}
			
		exceptionCatched = false;
		try {
			arrayR = array1.divide(array3);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
		
		exceptionCatched = false;
		try {
			arrayR = array1.divide(null);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
	}
	
	public void testDotProduct() {
		Double1d d, res, ref;
		Double2d m;
		int i;
		
		// Test #1 Correct multiplications
		
		d = new Double1d(new double[] {-1, 0, 1, 2});
		// Matrix times vector: row 0 gives (-8)(-1) + (-7)(0) + (-6)(1) + (-5)(2) = -8, and rows 1
		// to 3 give 0, 8 and 16.
		res = array1.dotProduct(d);
		ref = new Double1d(new double[] {-8, 0, 8, 16});
		
		assertEquals("Size", ref.getSize(), res.getSize());
		for (i = 0; i < ref.getSize(); i++) {
			assertEquals("Element at: "+i, ref.getAt(i), res.getAt(i), 1.0e-10);
		}
		
		// Test #2 Error: incompatible sizes
		
		d = new Double1d(new double[] {-1, 0, 1});
		// The vector length must equal the column count (4). fail sits inside the try, but JUnit's
		// failure is an Error that catch (Exception) does not swallow, so a missing exception
		// still fails the test.
		try {
			res = array1.dotProduct(d);
			fail("Exception expected");
		} catch (Exception e) {
			// ok
		}
		
		// Test #3 Error: incompatible sizes
		
		d = new Double1d(new double[] {-1, 0, 1, 2, 3});
		try {
			res = array1.dotProduct(d);
			fail("Exception expected");
		} catch (Exception e) {
			// ok
		}
		
		// Test #3b Error: passing a matrix
		
		m = new Double2d(new double[][] {{1, 2}, {3, 4}, {5, 6}, {7, 8}});
		try {
			// A 4x2 matrix against the 5-element vector left over from the previous step must
			// throw.
			res = m.dotProduct(d);
			fail("Exception expected");
		} catch (Exception e) {
			// ok
		}
		
		// Test #4 Error: the matrix has more columns than the vector has elements
		
		d = new Double1d(new double[] {-1, 0, 1, 2});
		// Four rows but five columns against a 4-element vector: the column count, not the row
		// count, has to match.
		m = new Double2d(new double[][] {{1, 2, 3, 4, 5}, {101, 102, 103, 104, 105}, {201, 202, 203, 204, 205}, {301, 302, 303, 304, 305}});
		try {
			res = m.dotProduct(d);
			fail("Exception expected");
		} catch (Exception e) {
			// ok
		}
		
		// Test #5 Correct multiplications by an extended matrix
		
		d = new Double1d(new double[] {-1, 0, 1, 2});
		// m is a separate copy of array1 with a fifth row {8,9,10,11}, so array1 stays as it was;
		// the extra row gives -8 + 0 + 10 + 22 = 24.
		m = new Double2d(array1);
		m.append(new Double1d(new double[] {8, 9, 10, 11}), 0);
		res = m.dotProduct(d);
		ref = new Double1d(new double[] {-8, 0, 8, 16, 24});

		assertEquals("Size", ref.getSize(), res.getSize());
		for (i = 0; i < ref.getSize(); i++) {
			assertEquals("Element at: "+i, ref.getAt(i), res.getAt(i), 1.0e-10);
		}
		
		// Test #6 Error: passing a null vector
		
		try {
			// The Double1d cast picks the vector overload for the null argument.
			res = array1.dotProduct((Double1d)null);
			fail("Exception expected");
		} catch (Exception e) {
			// ok
		}
	}

	public void testDotProduct2() {
		Double1d d;
		Double2d m, res, ref;
		int i;
		
		// Test #1 Error: too few rows in m
		
		m = new Double2d();
		d = new Double1d(new double[] {-1, 0, 1, 2});
		m.append(d, 0);
		m.append(d, 0);
		m.append(d, 0);
		try {
			res = array1.dotProduct(m);
			fail("Exception expected");
		} catch (Exception e) {
		}
		
		// Test #2 Correct multiplication with an extended matrix
		
		m.append(d, 0);
		res = array1.dotProduct(m);
		ref = new Double2d(new double[][] {{+26, 0, -26, -52}, {+10, 0, -10, -20},
				{-6, 0, +6, +12}, {-22, 0, +22, +44}});

		assertEquals("Size", ref.getSize(), res.getSize());
		// getAt walks both arrays by the same row-major linear index, so comparing sizes first and
		// then every linear position covers shape and values.
		for (i = 0; i < ref.getSize(); i++) {
			assertEquals("Item at: "+i, ref.getAt(i), res.getAt(i), 1.0e-10);
		}

		// Test #2b Error: too many rows in m
		
		m.append(d, 0);
		try {
			res = array1.dotProduct(m);
			fail("Exception expected");
		} catch (Exception e) {
		}
		
		// Test #3 Correct Multiplication using m with extended number of cols
		
		d = new Double1d(new double[] {-1, 0, 1, 2, 3});
		m = new Double2d();
		m.append(d, 0);
		m.append(d, 0);
		m.append(d, 0);
		m.append(d, 0);
		res = array1.dotProduct(m);
		ref = new Double2d(new double[][] {{+26, 0, -26, -52, -78}, {+10, 0, -10, -20, -30},
				{-6, 0, +6, +12, 18}, {-22, 0, +22, +44, 66}});
		
		assertEquals("Size", ref.getSize(), res.getSize());
		for (i = 0; i < ref.getSize(); i++) {
			assertEquals("Item at: "+i, ref.getAt(i), res.getAt(i), 1.0e-10);
		}

		// Test #3b Correct Multiplication using m with reduced number of cols
		
		d = new Double1d(new double[] {-1, 0, 1});
		m = new Double2d();
		m.append(d, 0);
		m.append(d, 0);
		m.append(d, 0);
		m.append(d, 0);
		res = array1.dotProduct(m);
		ref = new Double2d(new double[][] {{+26, 0, -26}, {+10, 0, -10},
				{-6, 0, +6}, {-22, 0, +22}});

		assertEquals("Size", ref.getSize(), res.getSize());
		for (i = 0; i < ref.getSize(); i++) {
			assertEquals("Item at: "+i, ref.getAt(i), res.getAt(i), 1.0e-10);
		}
		
		// Test #3c Correct multiplication with fewer rows than cols in a
		
		Double2d a = new Double2d();
		d = new Double1d(new double[] {-1, 0, 1, 2});
		m = new Double2d();
		m.append(d, 0); m.append(d, 0); m.append(d, 0); m.append(d, 0);
		a.append(array1.get(0), 0);
		a.append(array1.get(1), 0);
		a.append(array1.get(2), 0);
		res = a.dotProduct(m);
		ref = new Double2d(new double[][] {{+26, 0, -26, -52}, {+10, 0, -10, -20},
				{-6, 0, +6, +12}});
		
		assertEquals("Size", ref.getSize(), res.getSize());
		for (i = 0; i < ref.getSize(); i++) {
			assertEquals("Item at: "+i, ref.getAt(i), res.getAt(i), 1.0e-10);
		}
		
		// Complete case #3c: Unequal number of rows and cols, still m is ok.
		
		a.append(array1.get(3), 0);
		a.append(d, 0);
		res = a.dotProduct(m);
		ref = new Double2d(new double[][] {{+26, 0, -26, -52}, {+10, 0, -10, -20},
				{-6, 0, +6, +12}, {-22, 0, +22, +44}, {-2, 0, +2, +4}});
		assertEquals("Size", ref.getSize(), res.getSize());
		for (i = 0; i < ref.getSize(); i++) {
			assertEquals("Item at: "+i, ref.getAt(i), res.getAt(i), 1.0e-10);
		}
		
		// Test #4. Error: passing a null matrix
		
		try {
			res = array1.dotProduct((Double2d)null);
			fail("Exception expected");
		} catch (Exception e) {
			// ok
		}
	}

	public void testEq1() {
		
		// Every cell of arrayEq is -8, so eq(-8) must be true everywhere and eq(array1_val[1][0] =
		// -4) false everywhere.
		Double2d arrayEq = new Double2d(dim1i, dim1j, array1_val[0][0]);
		   
		Bool2d arrayR1 = arrayEq.eq(array1_val[0][0]); 
		Bool2d arrayR2 = arrayEq.eq(array1_val[1][0]); 

		// Assert array contents
		for (int i=0; i<dim1i; i++) {
			for (int j=0; j<dim1j; j++) {
				assertEquals(arrayR1.get(i,j), arrayEq.get(i,j)==array1_val[0][0]);
				assertEquals(arrayR2.get(i,j), arrayEq.get(i,j)==array1_val[1][0]);
			}
		}	
	}

	public void testEq2() {
		
		// The first mask compares array1 with a copy of itself and must be all true. No cell of
		// array1 equals the same cell of array2, so the second mask comes out all false.
		Double2d arrayEq1 = new Double2d(array1);
		Double2d arrayEq2 = new Double2d(array2);
		   
		Bool2d arrayR1 = array1.eq(arrayEq1); 
		Bool2d arrayR2 = array1.eq(arrayEq2); 

		// Assert array contents
		for (int i=0; i<dim1i; i++) {
			for (int j=0; j<dim1j; j++) {
				assertTrue(arrayR1.get(i,j));
				assertEquals(arrayR2.get(i,j), array1_val[i][j]==array2_val[i][j]);
			}
		}	

		exceptionCatched = false;
		try {
			arrayR1 = array1.eq(array3);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
		
		exceptionCatched = false;
		try {
			arrayR1 = array1.eq(null);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
	}

	public void testEquals() {
		
		// equals compares contents: an equal copy gives true, and different values, a 3x3 shape or
		// null give false.
		Double2d arrayEq = new Double2d(array1);
		   
		assertTrue(array1.equals(arrayEq));
		assertFalse(array1.equals(array2));
		assertFalse(array1.equals(array3));
		assertFalse(array1.equals(null));
	}

	public void testGe1() {

		// ge(-7): every cell of array1 except [0][0] = -8 is at least -7.
		Bool2d arrayR = array1.ge(array1_val[0][1]);
		
		// Assert size
		assertEquals(arrayR.getDimensions()[0], dim1i); 
		assertEquals(arrayR.getDimensions()[1], dim1j); 
		
		for (int i=0; i<dim1i; i++)
			for (int j=0; j<dim1j; j++)
				assertEquals(arrayR.get(i,j), array1_val[i][j]>=array1_val[0][1]);
	}
	
	public void testGe2() {
		
		// Element-wise >= against array2 returns a mask of the same 4x4 shape; a mismatched shape
		// or null must throw.
		Bool2d arrayR = array1.ge(array2);
		
		// Assert size
		assertEquals(arrayR.getDimensions()[0], dim1i); 
		assertEquals(arrayR.getDimensions()[1], dim1j); 
		
		for (int i=0; i<dim1i; i++)
			for (int j=0; j<dim1j; j++)
				assertEquals(arrayR.get(i,j), array1_val[i][j]>=array2_val[i][j]);
		
		exceptionCatched = false;
		try {
			arrayR = array1.ge(array3);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
		
		exceptionCatched = false;
		try {
			arrayR = array1.ge(null);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
	}
	
	public void testGet1() {

		// get with one index returns that row as a Double1d, so row 1 is {-4,-3,-2,-1}; index 5 is
		// beyond the 4 rows and must throw.
		Double1d arrayR = array1.get(1);
		
		assertEquals(arrayR.getSize(), dim1j);
		for (int j=0; j<dim1j; j++) 
			assertEquals(arrayR.get(j), array1_val[1][j], ZERO);
		
		exceptionCatched = false;
		try {
			arrayR = array1.get(dim1i+1);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
		
	}

	public void testGet2() {

		// get(2,3) is 3; column 5 lies outside the 4 columns.
		assertEquals(array1.get(2,3), array1_val[2][3], ZERO);

		exceptionCatched = false;
		try {
			array1.get(2,5);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
		
	}

	public void testGet31() {

		// Range(1,3) covers indices 1 and 2 with the end excluded, so get(1, range) returns
		// {-3,-2}. Range(2,7) runs past the 4 columns and null is rejected.
		Range range = new Range(1, 3);
		
		// Obtain Double1d by arrayR = a[scalar, range] -------------------------
		
		Double1d arrayR = array1.get(1, range);
		
		assertEquals(arrayR.getSize(), 2);
		assertEquals(arrayR.get(0), array1_val[1][1], ZERO);
		assertEquals(arrayR.get(1), array1_val[1][2], ZERO);
		
		// Errors:
		
		range = new Range(2, 7);
		
		exceptionCatched = false;
		try {
			arrayR = array1.get(1, range);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
		
		exceptionCatched = false;
		try {
			arrayR = array1.get(1, null);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
		
	}

	public void testGet32() {

		Range range = new Range(1, 3);
		
		// Obtain by arrayR = a[range] ---------------------------------
		
		Double2d arrayR = array1.get(range);

		// Assert size
		assertEquals(arrayR.getDimensions()[0], 2); 
		assertEquals(arrayR.getDimensions()[1], dim1j); 
		
		for (int j=0; j<dim1j; j++) {
			assertEquals(arrayR.get(0,j), array1_val[1][j], ZERO);
			assertEquals(arrayR.get(1,j), array1_val[2][j], ZERO);
		}
		
		// Errors:
		
		range = new Range(2, 7);
		
		exceptionCatched = false;
		try {
			arrayR = array1.get(range);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
		
	}

	public void testGet33() {

		Range range = new Range(1, 3);
		
		// Obtain by Double1d arrayR = a[range, scalar] ----------------------------
		
		Double1d arrayR = array1.get(range, 1);
		
		assertEquals(arrayR.getSize(), 2);
		assertEquals(arrayR.get(0), array1_val[1][1], ZERO);
		assertEquals(arrayR.get(1), array1_val[2][1], ZERO);
		
		// Errors:
		
		range = new Range(2, 7);
		
		exceptionCatched = false;
		try {
			arrayR = array1.get(range, 1);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
		
	}

	public void testGet34() {

		Range range = new Range(1, 3);
		Range range2 = new Range(2, 4);
		
		// Obtain by Double2d arrayR = a[range,range2] ------------------------------------
		
		Double2d arrayR = array1.get(range, range2);

		assertEquals(arrayR.getDimensions().length, 2);
		assertEquals(2, arrayR.getDimensions()[0]);
		assertEquals(2, arrayR.getDimensions()[1]);
		assertEquals(arrayR.getSize(), 4);
		assertEquals(arrayR.get(0,0), array1_val[1][2], ZERO);
		assertEquals(arrayR.get(0,1), array1_val[1][3], ZERO);
		assertEquals(arrayR.get(1,0), array1_val[2][2], ZERO);
		assertEquals(arrayR.get(1,1), array1_val[2][3], ZERO);
		
		// Errors:
		
		range = new Range(2, 7);
		
		exceptionCatched = false;
		try {
			arrayR = array1.get(range,range2);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
		
		exceptionCatched = false;
		try {
			arrayR = array1.get(null,range2);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
		
		exceptionCatched = false;
		try {
			arrayR = array1.get(range,null);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);

	}

	public void testGet4() {

		// Selection indices are linear row-major positions over the 16 cells: 1 gives (0,1) = -7,
		// 2 gives (0,2) = -6 and 4 gives (1,0) = -4. Index 16 is one past the last cell.
		int[] sel_val1 = {1, 2, 4};
		int[] sel_val2 = {1, 2, 16};
		
		selection1 = new Selection(sel_val1);
		selection2 = new Selection(sel_val2);

		// Obtain Double1d by arrayR = a[selection] ---------------------------------
		
		Double1d arrayR = array1.get(selection1);
		
		assertEquals(arrayR.getSize(), 3);
		assertEquals(array1 + arrayR.toString(), arrayR.get(0), array1_val[0][sel_val1[0]], ZERO);
		assertEquals(array1 + arrayR.toString(), arrayR.get(1), array1_val[0][sel_val1[1]], ZERO);
		assertEquals(array1 + arrayR.toString(), arrayR.get(2), array1_val[1][0], ZERO);
		
		// Errors:
		
		exceptionCatched = false;
		try {
			arrayR = array1.get(selection2);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);

		exceptionCatched = false;
		try {
			arrayR = array1.get((Selection)null);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);

	}

	public void testGetArrayAt() {
		
		// Test #1 Slice2dII Correct use
		
		IndexIterator[] iterators = new IndexIterator[2];
		iterators[0] = new Range(1,3);
		iterators[1] = new Selection(new int[]{0, 2});
		IndexIterator it = new Slice2dIndexIterator(iterators, array1.getDimensions());
		ArrayData arrayR = array1.getArrayAt(it);
		
		Double2d arrayRT = (Double2d) arrayR; 
		assertEquals(array1.get(1,0), arrayRT.get(0,0), ZERO);
		assertEquals(array1.get(1,2), arrayRT.get(0,1), ZERO);
		assertEquals(array1.get(2,0), arrayRT.get(1,0), ZERO);
		assertEquals(array1.get(2,2), arrayRT.get(1,1), ZERO);

		// Test #2 Slice1dII Correct use
		
		iterators = new IndexIterator[2];
		iterators[0] = new ScalarIndexIterator(1);
		iterators[1] = new Selection(new int[]{0, 2});
		it = new Slice1dIndexIterator(iterators, array1.getDimensions());
		arrayR = array1.getArrayAt(it);
		
		assertEquals(array1.get(1,0), ((Double1d) arrayR).get(0), ZERO);
		assertEquals(array1.get(1,2), ((Double1d) arrayR).get(1), ZERO);

		// Test #3 Slice2dII Error: one of the coordinates exceed the size
		// of the dimension to slice.
		
		exceptionCatched = false;
		// Only the iterator is built inside this try, so the test expects the Slice2dIndexIterator
		// constructor itself to reject Range(1,5) against dimensions {4,4}.
		try {
			iterators = new IndexIterator[2];
			iterators[0] = new Range(1,dim1i+1);
			iterators[1] = new Selection(new int[]{0, 2});
			it = new Slice2dIndexIterator(iterators, array1.getDimensions());
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue("A1",exceptionCatched);

		// Test #4 Slice2dII Error: one of the coordinates exceed the size
		// of the dimension to slice.
		
		exceptionCatched = false;
		try {
			iterators = new IndexIterator[2];
			// A Selection containing index 4, one past the last row, must likewise be rejected
			// when the iterator is built.
			iterators[0] = new Selection(new int[]{0, dim1i});
			iterators[1] = new Selection(new int[]{0, 2});
			it = new Slice2dIndexIterator(iterators, array1.getDimensions());
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue("A2",exceptionCatched);
		
		// Test #5 Slice1dII Error: coordinate exceeds the size
		// of the dimension to slice which is 4

		exceptionCatched = false;
		// Here getArrayAt is inside the try as well, so an exception from either building the
		// iterator or reading through it satisfies the check.
		try {
			iterators = new IndexIterator[2];
			iterators[0] = new ScalarIndexIterator(1);
			iterators[1] = new Selection(new int[]{0, dim1j});
			it = new Slice1dIndexIterator(iterators, array1.getDimensions());
			arrayR = array1.getArrayAt(it);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue("A3",exceptionCatched);

		// Test #6 Passing a null IndexIterator
		
		exceptionCatched = false;
		try {
			arrayR = array1.getArrayAt(null);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue("A4",exceptionCatched);
		

	}

	public void testGetAt1() {
		
		// Test #1 Slice2dII Correct use
		
		IndexIterator[] iterators = new IndexIterator[2];
		iterators[0] = new Range(1,3);
		iterators[1] = new Selection(new int[]{0, 2});
		IndexIterator it = new Slice2dIndexIterator(iterators, array1.getDimensions());
		// Same cases as testGetArrayAt but through getAt, whose DoubleArray result is cast to
		// Double2d or Double1d depending on the iterator.
		DoubleArray arrayR = array1.getAt(it);
		
		Double2d arrayRT = (Double2d) arrayR; 
		assertEquals(array1.get(1,0), arrayRT.get(0,0), ZERO);
		assertEquals(array1.get(1,2), arrayRT.get(0,1), ZERO);
		assertEquals(array1.get(2,0), arrayRT.get(1,0), ZERO);
		assertEquals(array1.get(2,2), arrayRT.get(1,1), ZERO);

		// Test #2 Slice1dII Correct use
		
		iterators = new IndexIterator[2];
		iterators[0] = new ScalarIndexIterator(1);
		iterators[1] = new Selection(new int[]{0, 2});
		it = new Slice1dIndexIterator(iterators, array1.getDimensions());
		arrayR = array1.getAt(it);
		
		assertEquals(array1.get(1,0), ((Double1d) arrayR).get(0), ZERO);
		assertEquals(array1.get(1,2), ((Double1d) arrayR).get(1), ZERO);

		// Test #3 Slice2dII Error: one of the coordinates exceed the size
		// of the dimension to slice.
		
		exceptionCatched = false;
		try {
			iterators = new IndexIterator[2];
			iterators[0] = new Range(1,dim1i+1);
			iterators[1] = new Selection(new int[]{0, 2});
			it = new Slice2dIndexIterator(iterators, array1.getDimensions());
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue("A1",exceptionCatched);

		// Test #4 Slice2dII Error: one of the coordinates exceed the size
		// of the dimension to slice.
		
		exceptionCatched = false;
		try {
			iterators = new IndexIterator[2];
			iterators[0] = new Selection(new int[]{0, dim1i});
			iterators[1] = new Selection(new int[]{0, 2});
			it = new Slice2dIndexIterator(iterators, array1.getDimensions());
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue("A2",exceptionCatched);
		
		// Test #5 Slice1dII Error: coordinate exceeds the size
		// of the dimension to slice which is 4

		exceptionCatched = false;
		try {
			iterators = new IndexIterator[2];
			iterators[0] = new ScalarIndexIterator(1);
			iterators[1] = new Selection(new int[]{0, dim1j});
			it = new Slice1dIndexIterator(iterators, array1.getDimensions());
			arrayR = array1.getAt(it);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue("A3",exceptionCatched);

		// Test #6 Passing a null IndexIterator
		
		exceptionCatched = false;
		try {
			arrayR = array1.getAt(null);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue("A4",exceptionCatched);
		
	}
	
	public void testGetAt2() {

		// getAt with one int reads the linear row-major position, so index i*4 + j must match
		// get(i,j); for example 6 gives (1,2) = -2.
		for (int i=0, longindex=0; i<dim1i; i++)
			for (int j=0; j<dim1j; j++) {
				assertEquals(array1.getAt(longindex), array1.get(i,j), 0.0);
				longindex++;
			}
		
	}

	public void testGetScalarAt() {

		Object o1;
		// getScalarAt also accepts negative indices counting from the end: longindex - 16 reaches
		// the same cell, so -16 is (0,0) and -1 is (3,3). Only -17 and 16 fall outside; results
		// come back as boxed Double.
		int iSize = dim1i*dim1j;

		for (int i=0, longindex=0; i<dim1i; i++)
			for (int j=0; j<dim1j; j++) {
		
				o1 = array1.getScalarAt(longindex);
				assertEquals(o1.getClass().getName(), Double.class.getName());
				assertEquals(((Double) o1).doubleValue(), array1.get(i,j), ZERO);
		
				o1 = array1.getScalarAt(longindex-(iSize));
				assertEquals(o1.getClass().getName(), Double.class.getName());
				assertEquals(((Double) o1).doubleValue(), array1.get(i,j), ZERO);

				longindex++;
			}
			
		exceptionCatched = false;
		try {
			array1.getScalarAt(-(iSize)-1);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);

		exceptionCatched = false;
		try {
			array1.getScalarAt((iSize));
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);

	}

	public void testGetArray() {
		
		// getArray must hand back the backing array itself, the same object as array1_val_s passed
		// in setUp, so writes to it reach array1.
		double[][] arrayR_val = array1.getArray();

		// Assert same array object
		assertSame(arrayR_val, array1_val_s);

		// Assert array contents
		for (int i=0; i<dim1i; i++)
			for (int j=0; j<dim1j; j++) 
				assertEquals(arrayR_val[i][j], array1_val[i][j], ZERO);

	}

	public void testGetCopy() {
		// getCopy returns a new ArrayData whose runtime type is Double2d with equal size and
		// values.
		ArrayData arrayA = array1.getCopy();
		Double2d arrayR = (Double2d)arrayA;

		// Assert not same object
		assertNotSame(array1, arrayR);

		// Assert same Size
		assertEquals(array1.getSize(), arrayR.getSize());
		for (int i=0; i<dim1i; i++)
			for (int j=0; j<dim1i; j++) {
				assertEquals(arrayR.get(i,j), array1_val[i][j], 0.0);
			}
		
	}

	public void testGetDimensions() {
		// Even the empty array0 reports rank 2, with both dimensions 0.
		int[] dimensions = array1.getDimensions();

		// Assert dimensions
		assertEquals(dimensions.length, RANK);
		assertEquals(dimensions[0], 4);
		assertEquals(dimensions[1], 4);
		
		dimensions = array0.getDimensions();

		// Assert dimensions
		assertEquals(dimensions.length, RANK);
		assertEquals(dimensions[0], 0);
		assertEquals(dimensions[1], 0);
		
	}

	/**
	 * gt(-4) is true for the 11 cells after (1,0) in row-major order and false for row 0 and for
	 * (1,0) itself.
	 */
	public void testGt1() {
		
		// Correct use
		Bool2d arrayR = array1.gt(array1_val[1][0]);

		// Assert size
		assertEquals(arrayR.getSize(), array1.getSize());
		
		// Assert array contents
		assertEquals(arrayR.getSize(), array1.getSize());
		for (int i=0; i<dim1i; i++) 
			for (int j=0; j<dim1j; j++)
				assertEquals(arrayR.get(i, j), array1_val[i][j]>array1_val[1][0]);
		
	}

	/**
	 * Element-wise > against array2; the mask has array1's size, and a mismatched shape or null
	 * must throw.
	 */
	public void testGt2() {
		
		// Correct use
		Bool2d arrayR = array1.gt(array2);

		// Assert size
		assertEquals(arrayR.getSize(), array1.getSize());
		
		// Assert array contents
		for (int i=0; i<dim1i; i++) 
			for (int j=0; j<dim1j; j++)
				assertEquals(arrayR.get(i, j), array1_val[i][j]>array2_val[i][j]);
		
		// Errors
		exceptionCatched = false;
		try {
			arrayR = array1.gt(array3);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
		
		exceptionCatched = false;
		try {
			arrayR = array1.gt(null);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
		
	}

	public void testHashCode() {
		
		// Equal contents must hash alike, whether built with the copy constructor or copy(); the
		// last check expects array2's hash to differ from array1's for these values.
		int h1 = array1.hashCode();
		int h2 = array2.hashCode();

		Double2d arrayR = new Double2d(array1);
		int hR = arrayR.hashCode();

		assertEquals(h1, hR);
		assertEquals(h1, array1.copy().hashCode());
		assertTrue(h2!=hR);

	}

	public void testInternal() {

		// Only checks that internal() returns something non-null.
		assertNotNull(array1.internal());

	}

	/**
	 * le(-4) is true for the five cells up to and including (1,0): row 0 and -4 itself.
	 */
	public void testLe1() {
		
		// Correct use
		Bool2d arrayR = array1.le(array1_val[1][0]);

		// Assert size
		assertEquals(arrayR.getSize(), array1.getSize());
		
		// Assert array contents
		for (int i=0; i<dim1i; i++) 
			for (int j=0; j<dim1j; j++)
				assertEquals(arrayR.get(i, j), array1_val[i][j]<=array1_val[1][0]);
	}

	/**
	 * Element-wise <= against array2, with the same error checks as the other comparisons.
	 */
	public void testLe2() {
		
		// Correct use
		Bool2d arrayR = array1.le(array2);

		// Assert size
		assertEquals(arrayR.getSize(), array1.getSize());
		
		// Assert array contents
		for (int i=0; i<dim1i; i++) 
			for (int j=0; j<dim1j; j++)
				assertEquals(arrayR.get(i, j), array1_val[i][j]<=array2_val[i][j]);
		
		// Errors
		exceptionCatched = false;
		try {
			arrayR = array1.le(array3);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
		
		exceptionCatched = false;
		try {
			arrayR = array1.le(null);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);	
	}

	/**
	 * lt(-4) is true only for row 0, where the values are -8 to -5.
	 */
	public void testLt1() {
		
		// Correct use
		Bool2d arrayR = array1.lt(array1_val[1][0]);

		// Assert size
		assertEquals(arrayR.getSize(), array1.getSize());
		
		// Assert array contents
		for (int i=0; i<dim1i; i++) 
			for (int j=0; j<dim1j; j++)
				assertEquals(arrayR.get(i, j), array1_val[i][j]<array1_val[1][0]);
	}

	/**
	 * Element-wise < against array2; a 3x3 operand or null must throw.
	 */
	public void testLt2() {
		
		// Correct use
		Bool2d arrayR = array1.lt(array2);

		// Assert size
		assertEquals(arrayR.getSize(), array1.getSize());
		
		// Assert array contents
		for (int i=0; i<dim1i; i++) 
			for (int j=0; j<dim1j; j++)
				assertEquals(arrayR.get(i, j), array1_val[i][j]<array2_val[i][j]);
		
		// Errors
		exceptionCatched = false;
		try {
			arrayR = array1.lt(array3);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
	
		exceptionCatched = false;
		try {
			arrayR = array1.lt(null);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);		
	}

	public void testMApply1() {
		assertTrue(true);
	}

	public void testMApply2() {
		assertTrue(true);
	}

	public void testModulo1() {
		// Modulo by array2_val[1][0] = -2 in place, with MoreMath.modulo as the reference for
		// every cell, so the sign handling follows that helper.
		Double2d arrayR = array1.modulo(array2_val[1][0]);
		
		// Assert same object
		assertSame(arrayR, array1);
		
		// Assert array contents
		for (int i=0; i<dim1i; i++) {
			for (int j=0; j<dim1j; j++) 
				assertEquals(arrayR.get(i,j), MoreMath.modulo(array1_val[i][j], array2_val[1][0]), 1e-10);
		}
	}

	public void testModulo2() {
		
		// Element-wise modulo in place; the error checks start from array2 instead of array1 but
		// use the same 3x3 and null operands.
		Double2d arrayR = array1.modulo(array2);
	
		// Assert same object
		assertSame(arrayR, array1);
		
		// Assert array contents
		for (int i=0; i<dim1i; i++) {
			for (int j=0; j<dim1j; j++) 
				assertEquals(arrayR.get(i,j), MoreMath.modulo(array1_val[i][j], array2_val[i][j]), 1e-10);
		}
			
		exceptionCatched = false;
		try {
			arrayR = array2.modulo(array3);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
		
		exceptionCatched = false;
		try {
			arrayR = array2.modulo(null);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
	}
	
	public void testMultiply1() {
		// Multiplies every cell by array1_val[1][0] = -4 in place, so 7 becomes -28.
		Double2d arrayR = array1.multiply(array1_val[1][0]);

		// Assert same object
		assertSame(arrayR, array1);

		// Assert array contents
		for (int i=0; i<dim1i; i++) {
			for (int j=0; j<dim1j; j++) 
				assertEquals(arrayR.get(i,j), array1_val[i][j]*array1_val[1][0], 1e-10);
		}
	}

	public void testMultiply2() {
		// Element-wise product in place, for example [3][3]: 7 * -1 = -7.
		Double2d arrayR = array1.multiply(array2);

		// Assert same object
		assertSame(arrayR, array1);

		// Assert array contents
		for (int i=0; i<dim1i; i++) {
			for (int j=0; j<dim1j; j++) 
				assertEquals(arrayR.get(i,j), array1_val[i][j]*array2_val[i][j], 1e-10);
		}
			
		exceptionCatched = false;
		try {
			arrayR = array1.multiply(array3);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
		
		exceptionCatched = false;
		try {
			arrayR = array1.multiply(null);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
	}

	/**
	 * ne(-4) is false only at (1,0), the one cell holding -4.
	 */
	public void testNe1() {
		
		// Correct use
		Bool2d arrayR = array1.ne(array1_val[1][0]);

		// Assert size
		assertEquals(arrayR.getSize(), array1.getSize());
		
		// Assert array contents
		for (int i=0; i<dim1i; i++) 
			for (int j=0; j<dim1j; j++)
				assertEquals(arrayR.get(i, j), array1_val[i][j]!=array1_val[1][0]);
	}

	public void testNe2() {
		
		// Correct use
		Bool2d arrayR = array1.ne(array4);

		// Assert size
		assertEquals(arrayR.getSize(), array1.getSize());
		
		// Assert array contents
		for (int i=0; i<dim1i; i++) 
			for (int j=0; j<dim1j; j++)
				assertEquals("Ne2: "+i+" "+j+" "+arrayR.get(i, j)+" "+array1_val[i][j]+" "+array1_val[i][j],
						arrayR.get(i, j), array1.get(i, j)!=array4.get(i, j));
		
		// Errors
		exceptionCatched = false;
		try {
			arrayR = array1.ne(array3);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);

		exceptionCatched = false;
		try {
			arrayR = array1.ne(null);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
		
	}

	public void testNegate() {
		// negate works in place: -8 becomes 8 and 0.0 becomes -0.0, which passes the delta check
		// against -0.0.
		Double2d arrayR = array1.negate();

		// Assert object changes, unary operation
		assertSame(arrayR, array1);

		// Assert array contents
		for (int i=0; i<dim1i; i++) {
			for (int j=0; j<dim1j; j++) 
				assertEquals(arrayR.get(i,j), -array1_val[i][j], 1e-10);
		}
		
	}

	public void testPerform() {
		
		// After perform with ShiftTest1(1,1), the value that was at (i,j) must sit at (i,(j+1)%4);
		// row 0 {-8,-7,-6,-5} becomes {-5,-8,-7,-6}. The receiver itself is returned.
		Double2d arrayR = (Double2d) (array1.perform(new ShiftTest1(1, 1)));
		
		// Assert same object
		assertSame(arrayR, array1);
		
		// Assert size
		assertEquals(arrayR.getSize(), array1.getSize());
		
		// Assert array contents
		for (int i=0; i<dim1i; i++) 
			for (int j=0; j<dim1j; j++)
				assertEquals(arrayR.get(i, (j+1)%dim1j), array1_val[i][j], ZERO);
		
	}

	public void testPower1() {
		// Raises every cell to array2_val[1][0] = -2, so -8 gives 0.015625. At (2,0) the base is 0
		// and both sides are positive infinity, which JUnit's double assertEquals accepts as
		// equal.
		Double2d arrayR = array1.power(array2_val[1][0]);
		
		// Assert same object
		assertSame(arrayR, array1);
		
		// Assert size
		assertEquals(arrayR.getSize(), dim1i*dim1j);
		assertEquals(dim1i, arrayR.getDimensions()[0]);
		assertEquals(dim1j, arrayR.getDimensions()[1]);

		// Assert array contents
		for (int i=0; i<dim1i; i++) 
			for (int j=0; j<dim1j; j++)
				assertEquals(arrayR.get(i, j), Math.pow(array1_val[i][j], array2_val[1][0]), 1e-10);
		
	}

	public void testPower2() {
		// Element-wise power with integer exponents from -2 to 2, so negative bases still give
		// real results; at (2,0) the base 0 meets exponent 2, giving 0.
		Double2d arrayR = array1.power(array2);

		// Assert same object
		assertSame(arrayR, array1);
		
		// Assert size
		assertEquals(arrayR.getSize(), dim1i*dim1j);
		assertEquals(dim1i, arrayR.getDimensions()[0]);
		assertEquals(dim1j, arrayR.getDimensions()[1]);

		// Assert array contents
		for (int i=0; i<dim1i; i++) 
			for (int j=0; j<dim1j; j++)
				assertEquals(arrayR.get(i, j), Math.pow(array1_val[i][j], array2_val[i][j]), 1e-10);
		
		// Invalid sizes
		exceptionCatched = false;
		try {
			arrayR = array1.power(array3);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
		
		// Null argument
		exceptionCatched = false;
		try {
			arrayR = array1.power(null);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
	}

	public void testReduce1() {
		
		// reduce returns a primitive double, here the total -8.
		double res = array1.reduce(ReductorTest1.FOLDR);

		double sum = ZERO;
		for (int i=0; i<dim1i; i++)
			for (int j=0; j<dim1j; j++) sum +=   array1_val[i][j];
		assertEquals(sum, res, 1e-10);
		
	}

	public void testReduce2() {
		assertTrue(true);
	}

	public void testSet1() {
		// set with a Double2d overwrites array1's values with array2's in place; a 3x3 source or
		// null must throw.
		Double2d arrayR = array1.set(array2);

		// Assert same object
		assertSame(arrayR, array1);

		// Assert size
		assertEquals(arrayR.getSize(), array2.getSize());
		
		// Assert array contents
		for (int i=0; i<dim1i; i++)
			for (int j=0; j<dim1j; j++)
				assertEquals(arrayR.get(i, j), array2_val[i][j], ZERO);		
		
		// Errors
		exceptionCatched = false;
		try {
			arrayR = array1.set(array3);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);

		exceptionCatched = false;
		try {
			arrayR = array1.set(null);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);		
		
	}

	public void testSet2() {
		// set with a row index and Double1d replaces row 0 with {-1,1,1,2} and leaves rows 1-3 as
		// they were; row indices -1 and 4 are outside the 4 rows.
		Double1d array1d = array2.get(0);
		Double2d arrayR = array1.set(0, array1d);

		// Assert same object
		assertSame(arrayR, array1);

		// Assert size
		assertEquals(arrayR.getSize(), dim1i*dim1j);
		
		// Assert array contents
		for (int j=0; j<dim1j; j++) {
			assertEquals(arrayR.get(0, j), array1d.get(j), ZERO);
			for (int i=1; i<dim1i; i++) {
				assertEquals(arrayR.get(i, j), array1_val[i][j], ZERO);			
			}
		}
		
		// Errors
		exceptionCatched = false;
		try {
			arrayR = array1.set(-1, array1d);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
		
		exceptionCatched = false;
		try {
			arrayR = array1.set(4, array2.get(2));
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
		
		exceptionCatched = false;
		try {
			arrayR = array1.set(4, null);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
		
	}

	public void testSet21() {
		// Writes one cell; row -1 and column 4 are out of range.
		Double2d arrayR = array1.set(0, 0, array2_val[0][0]);

		// Assert same object
		assertSame(arrayR, array1);

		// Assert size
		assertEquals(arrayR.getSize(), dim1i*dim1j);
		
		// Assert element
		assertEquals(array1.get(0,0), array2_val[0][0], ZERO);
		
		// Errors
		exceptionCatched = false;
		try {
			arrayR = array1.set(-1, 0, array2_val[0][0]);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
		
		exceptionCatched = false;
		try {
			arrayR = array1.set(0, 4, array2_val[0][0]);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
	}

	public void testSet31() {
		Range range = new Range(1,3);
		// Fills row 1 at columns 1 and 2 with array2_val[0][0] = -1; Range(2,5) runs past the 4
		// columns.
		Double2d arrayR = array1.set(1, range, array2_val[0][0]);

		// Assert same object
		assertSame(arrayR, array1);

		// Assert size
		assertEquals(arrayR.getSize(), dim1i*dim1j);
		
		// Assert elements
		assertEquals(array1.get(1,1), array2_val[0][0], ZERO);
		assertEquals(array1.get(1,2), array2_val[0][0], ZERO);
		
		// Errors
		range = new Range(2,5);
		exceptionCatched = false;
		try {
			arrayR = array1.set(1, range, array2_val[0][0]);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
		
		range = new Range(1,3);
		exceptionCatched = false;
		try {
			arrayR = array1.set(-1, range, array2_val[0][0]);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
		
		exceptionCatched = false;
		try {
			arrayR = array1.set(-1, null, array2_val[0][0]);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
	}

	public void testSet32() {
		// Range(0,3) paired with array3's row 0, {-7,-6,-5}, writes row 1 columns 0-2 and leaves
		// column 3. The range length must equal the vector length, so Range(1,3), which covers 2
		// cells, must fail.
		Range range = new Range(0,dim3j);
		Double1d array1d = array3.get(0);
		Double2d arrayR = array1.set(1, range, array1d);

		// Assert same object
		assertSame(arrayR, array1);

		// Assert size
		assertEquals(arrayR.getSize(), dim1i*dim1j);
		
		// Assert elements
		for (int j=0; j<dim3j; j++) {
			assertEquals(arrayR.get(1,j), array1d.get(j), ZERO);
		}
		
		// Errors
		range = new Range(1,dim1j+1);
		exceptionCatched = false;
		try {
			arrayR = array1.set(1, range, array1d);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
		
		range = new Range(0, dim3j);
		exceptionCatched = false;
		try {
			arrayR = array1.set(-1, range, array1d);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);

		range = new Range(1,3);
		exceptionCatched = false;
		try {
			arrayR = array1.set(1, range, array1d);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);

		range = new Range(1,3);
		exceptionCatched = false;
		try {
			arrayR = array1.set(1, null, array1d);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);

		range = new Range(1,3);
		exceptionCatched = false;
		try {
			arrayR = array1.set(1, range, null);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);

	}

	public void testSet4() {

		Range range = new Range(1,3);
		Double1d array1d = array2.get(0);
		// A Range of rows with a Double1d writes the same vector {-1,1,1,2} into rows 1 and 2. The
		// vector must match the 4 columns, so array3's 3-element row must fail.
		Double2d arrayR = array1.set(range, array1d);

		// Assert same object
		assertSame(arrayR, array1);

		// Assert size
		assertEquals(arrayR.getSize(), dim1i*dim1j);
		
		// Assert elements
		for (int i=1; i<=2; i++)
			for (int j=0; j<dim1j; j++) {
				assertEquals(arrayR.get(i, j), array1d.get(j), ZERO);
			}
		
		// Errors
		range = new Range(2,5);
		exceptionCatched = false;
		try {
			arrayR = array1.set(range, array1d);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
		
		range = new Range(1,3);
		exceptionCatched = false;
		try {
			arrayR = array1.set(range, array3.get(0));
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
	
		exceptionCatched = false;
		try {
			arrayR = array1.set(null, array3.get(0));
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);

		exceptionCatched = false;
		try {
			arrayR = array1.set(range, null);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);

	}

	public void testSet51() {
		Range range = new Range(1,3);
		// Range first and column second fills column 1 at rows 1 and 2 with -1.
		Double2d arrayR = array1.set(range, 1, array2_val[0][0]);

		// Assert same object
		assertSame(arrayR, array1);

		// Assert size
		assertEquals(arrayR.getSize(), dim1i*dim1j);
		
		// Assert elements
		assertEquals(array1.get(1,1), array2_val[0][0], ZERO);
		assertEquals(array1.get(2,1), array2_val[0][0], ZERO);
		
		// Errors
		range = new Range(2,5);
		exceptionCatched = false;
		try {
			arrayR = array1.set(range, 1, array2_val[0][0]);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
		
		range = new Range(1, 3);
		exceptionCatched = false;
		try {
			arrayR = array1.set(range, -1, array2_val[0][0]);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
		
	}

	public void testSet52() {
		Range range = new Range(0, dim3i);
		Double1d array1d = array3.get(0);
		// Writes array3's row 0 down column 1 at rows 0-2; Range(1,5) passes the 4 rows and
		// Range(1,3) is one cell shorter than the vector.
		Double2d arrayR = array1.set(range, 1, array1d);

		// Assert same object
		assertSame(arrayR, array1);

		// Assert size
		assertEquals(arrayR.getSize(), dim1i*dim1j);
		
		// Assert elements
		for (int i=0; i<dim3i; i++) {
			assertEquals(arrayR.get(i,1), array1d.get(i), ZERO);
		}
		
		// Errors
		range = new Range(1,dim3i+2);
		exceptionCatched = false;
		try {
			arrayR = array1.set(range, 1, array1d);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
		
		range = new Range(0, dim3i);
		exceptionCatched = false;
		try {
			arrayR = array1.set(range, -1, array1d);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);

		range = new Range(1,3);
		exceptionCatched = false;
		try {
			arrayR = array1.set(range, 1, array1d);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);

		exceptionCatched = false;
		try {
			arrayR = array1.set(null, 1, array1d);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);

		exceptionCatched = false;
		try {
			arrayR = array1.set(range, 1, null);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);

	}

	public void testSet61() {
		Range range1 = new Range(1,3);
		Range range2 = new Range(0,2);
		// Fills the block at rows 1-2 and columns 0-1 with -1.
		Double2d arrayR = array1.set(range1, range2, array2_val[0][0]);

		// Assert same object
		assertSame(arrayR, array1);

		// Assert size
		assertEquals(arrayR.getSize(), dim1i*dim1j);
		
		// Assert element
		assertEquals(array1.get(1,0), array2_val[0][0], ZERO);
		assertEquals(array1.get(1,1), array2_val[0][0], ZERO);
		assertEquals(array1.get(2,0), array2_val[0][0], ZERO);
		assertEquals(array1.get(2,1), array2_val[0][0], ZERO);
		
		// Errors
		range1 = new Range(2,5);
		exceptionCatched = false;
		try {
			arrayR = array1.set(range1, range2, array2_val[0][0]);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);

		exceptionCatched = false;
		try {
			arrayR = array1.set(null, range2, array2_val[0][0]);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);

		exceptionCatched = false;
		try {
			arrayR = array1.set(range1, null, array2_val[0][0]);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);

	}

	public void testSet62() {

		// Assigning a 2d Array:
		
		Range range1 = new Range(0,dim3i);
		Range range2 = new Range(1,dim3j+1);
		// Places the 3x3 array3 into rows 0-2 and columns 1-3, so arrayR(i, j+1) equals array3(i,
		// j). Both ranges must match the source shape: Range(2,4) and Range(0,4) fail for rows,
		// and a 4x4 source into a 2x3 region fails.
		Double2d arrayR = array1.set(range1, range2, array3);

		// Assert same object
		assertSame(arrayR, array1);

		// Assert size
		assertEquals(arrayR.getSize(), dim1i*dim1j);
		
		// Assert element
		for (int i=0; i<dim3i; i++)
			for (int j=0; j<dim3j; j++) {
				assertEquals(arrayR.get(i, j+1), array3.get(i, j), ZERO);
		}
		
		// Errors
		range1 = new Range(2,dim3i+1);
		exceptionCatched = false;
		try {
			arrayR = array1.set(range1, range2, array3);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
		
		range1 = new Range(0,dim1i);
		exceptionCatched = false;
		try {
			arrayR = array1.set(range1, range2, array3);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);

		range1 = new Range(1,3);
		exceptionCatched = false;
		try {
			arrayR = array1.set(range1, range2, array1);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);

		exceptionCatched = false;
		try {
			arrayR = array1.set(null, range2, array3);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);

		exceptionCatched = false;
		try {
			arrayR = array1.set(range2, null, array3);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);

		exceptionCatched = false;
		try {
			arrayR = array1.set(range2, range2, (Double2d)null);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);

	}
	
	public void testSetArrayAt1() {
		
		// obj is array2's top-left 2x2, {{-1,1},{-2,-1}}; written through the 2x2 slice its values
		// land in row-major order at (1,0), (1,2), (2,0) and (2,2).
		Double2d obj = array2.get(new Range(0,2), new Range(0,2));
		Double2d arrayCopy = new Double2d(array1);
		
		// Test #1 Slice2dII Correct use
		
		IndexIterator[] iterators = new IndexIterator[2];
		iterators[0] = new Range(1,3);
		iterators[1] = new Selection(new int[]{0, 2});
		IndexIterator it = new Slice2dIndexIterator(iterators, array1.getDimensions());
		assertEquals(Double2d.class, array1.setArrayAt(it, obj).getClass());
		assertEquals(array1.toString(), array2_val[0][0], array1.get(1,0), ZERO);
		assertEquals(array1.toString(), array2_val[0][1], array1.get(1,2), ZERO);
		assertEquals(array1.toString(), array2_val[1][0], array1.get(2,0), ZERO);
		assertEquals(array1.toString(), array2_val[1][1], array1.get(2,2), ZERO);
		
		// Rebuilds array1 from the snapshot taken before the first write, so the second case
		// starts from setUp's values.
		array1 = new Double2d(arrayCopy);
		
		// Test #2 Slice1dII Correct use

		IndexIterator[] iterators1 = new IndexIterator[2];
		iterators1[0] = new ScalarIndexIterator(1);
		iterators1[1] = new Selection(new int[]{0, 2});
		it = new Slice1dIndexIterator(iterators1, array1.getDimensions());
		// Through the one-row slice of two cells, row 1 columns 0 and 2 are expected to receive
		// obj's first two values in row-major order, -1 and 1.
		assertEquals(Double2d.class, array1.setArrayAt(it, obj).getClass());
		assertEquals(array1.toString(), array2_val[0][0], array1.get(1,0), ZERO);
		assertEquals(array1.toString(), array2_val[0][1], array1.get(1,2), ZERO);

		// Test #3 Slice2dII Error: one of the coordinates exceed the size
		// of the dimension to slice.
		
		exceptionCatched = false;
		try {
			iterators = new IndexIterator[2];
			iterators[0] = new Range(1,dim1i+1);
			iterators[1] = new Selection(new int[]{0, 2});
			it = new Slice2dIndexIterator(iterators, array1.getDimensions());
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue("A1",exceptionCatched);

		// Test #4 Slice2dII Error: one of the coordinates exceed the size
		// of the dimension to slice.
		
		exceptionCatched = false;
		try {
			iterators = new IndexIterator[2];
			iterators[0] = new Selection(new int[]{0, dim1i});
			iterators[1] = new Selection(new int[]{0, 2});
			it = new Slice2dIndexIterator(iterators, array1.getDimensions());
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue("A2",exceptionCatched);
		
		// Test #5 Slice1dII Error: coordinate exceeds the size
		// of the dimension to slice which is 4

		exceptionCatched = false;
		try {
			iterators = new IndexIterator[2];
			iterators[0] = new ScalarIndexIterator(1);
			iterators[1] = new Selection(new int[]{0, dim1j});
			it = new Slice1dIndexIterator(iterators, array1.getDimensions());
			array1.setArrayAt(it, obj);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue("A3",exceptionCatched);
		
		// Test #6 Passing a null IndexIterator
		
		exceptionCatched = false;
		try {
			array1.setArrayAt(null, obj);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue("A4",exceptionCatched);

		// Test #7 Passing a null object to set in an existing IndexIterator
		
		exceptionCatched = false;
		iterators = new IndexIterator[2];
		iterators[0] = new Selection(new int[]{0, 2});
		iterators[1] = new Selection(new int[]{0, 2});
		it = new Slice2dIndexIterator(iterators, array1.getDimensions());
		try {
			// The ArrayData cast picks the overload for the null value, which must be rejected
			// even with a valid iterator.
			array1.setArrayAt(it, (ArrayData)null);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue("A5",exceptionCatched);

	}
	
	public void testSetArrayAt2() {
		
		// A boxed Double given to setArrayAt is spread over every selected cell, so all four cells
		// become -1.
		Double obj = new Double(array2_val[0][0]);
		Double2d arrayCopy = new Double2d(array1);
		
		// Test #1 Slice2dII Correct use
		
		IndexIterator[] iterators = new IndexIterator[2];
		iterators[0] = new Range(1,3);
		iterators[1] = new Selection(new int[]{0, 2});
		IndexIterator it = new Slice2dIndexIterator(iterators, array1.getDimensions());
		assertEquals(Double2d.class, array1.setArrayAt(it, obj).getClass());
		assertEquals(array1.toString(), array2_val[0][0], array1.get(1,0), ZERO);
		assertEquals(array1.toString(), array2_val[0][0], array1.get(1,2), ZERO);
		assertEquals(array1.toString(), array2_val[0][0], array1.get(2,0), ZERO);
		assertEquals(array1.toString(), array2_val[0][0], array1.get(2,2), ZERO);
		
		array1 = new Double2d(arrayCopy);
		
		// Test #2 Slice1dII Correct use

		IndexIterator[] iterators1 = new IndexIterator[2];
		iterators1[0] = new ScalarIndexIterator(1);
		iterators1[1] = new Selection(new int[]{0, 2});
		it = new Slice1dIndexIterator(iterators1, array1.getDimensions());
		assertEquals(Double2d.class, array1.setArrayAt(it, obj).getClass());
		assertEquals(array1.toString(), array2_val[0][0], array1.get(1,0), ZERO);
		assertEquals(array1.toString(), array2_val[0][0], array1.get(1,2), ZERO);

		// Test #3 Slice2dII Error: one of the coordinates exceed the size
		// of the dimension to slice.
		
		exceptionCatched = false;
		try {
			iterators = new IndexIterator[2];
			iterators[0] = new Range(1,dim1i+1);
			iterators[1] = new Selection(new int[]{0, 2});
			it = new Slice2dIndexIterator(iterators, array1.getDimensions());
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue("A1",exceptionCatched);

		// Test #4 Slice1dII Error: coordinate exceeds the size
		// of the dimension to slice which is 4

		exceptionCatched = false;
		try {
			iterators = new IndexIterator[2];
			iterators[0] = new ScalarIndexIterator(1);
			iterators[1] = new Selection(new int[]{0, dim1j});
			it = new Slice1dIndexIterator(iterators, array1.getDimensions());
			array1.setArrayAt(it, obj);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue("A3",exceptionCatched);
		
		// Test #5 Passing a null IndexIterator
		
		exceptionCatched = false;
		try {
			array1.setArrayAt(null, obj);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue("A4",exceptionCatched);

		// Test #6 Passing a null object to set in an existing IndexIterator
		
		exceptionCatched = false;
		iterators = new IndexIterator[2];
		iterators[0] = new Selection(new int[]{0, 2});
		iterators[1] = new Selection(new int[]{0, 2});
		it = new Slice2dIndexIterator(iterators, array1.getDimensions());
		try {
			array1.setArrayAt(it, (Double1d)null);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue("A5",exceptionCatched);
		
		// Test #7 Incompatible type objects
		
		exceptionCatched = false;
		iterators = new IndexIterator[2];
		iterators[0] = new Selection(new int[]{0, 2});
		iterators[1] = new Selection(new int[]{0, 2});
		it = new Slice2dIndexIterator(iterators, array1.getDimensions());
		try {
			// A Range is neither a number nor an array of matching type, so setArrayAt must reject
			// it.
			array1.setArrayAt(it, new Range(1,2));
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue("A5",exceptionCatched);		

	}

	public void testSetAt1() {

		Double2d arrayCopy = new Double2d(array1);
		
		// Test #1 Slice2dII Correct use
		
		IndexIterator[] iterators = new IndexIterator[2];
		iterators[0] = new Range(1,3);
		iterators[1] = new Selection(new int[]{0, 2});
		IndexIterator it = new Slice2dIndexIterator(iterators, array1.getDimensions());
		// setAt with a primitive double fills every cell the iterator selects and returns the
		// Double2d.
		assertEquals(Double2d.class, array1.setAt(it, array2_val[0][0]).getClass());
		assertEquals(array1.toString(), array2_val[0][0], array1.get(1,0), ZERO);
		assertEquals(array1.toString(), array2_val[0][0], array1.get(1,2), ZERO);
		assertEquals(array1.toString(), array2_val[0][0], array1.get(2,0), ZERO);
		assertEquals(array1.toString(), array2_val[0][0], array1.get(2,2), ZERO);
		
		array1 = new Double2d(arrayCopy);
		
		// Test #2 Slice1dII Correct use

		IndexIterator[] iterators1 = new IndexIterator[2];
		iterators1[0] = new ScalarIndexIterator(1);
		iterators1[1] = new Selection(new int[]{0, 2});
		it = new Slice1dIndexIterator(iterators1, array1.getDimensions());
		assertEquals(Double2d.class, array1.setAt(it, array2_val[0][0]).getClass());
		assertEquals(array1.toString(), array2_val[0][0], array1.get(1,0), ZERO);
		assertEquals(array1.toString(), array2_val[0][0], array1.get(1,2), ZERO);

		// Test #3 Slice2dII Error: one of the coordinates exceed the size
		// of the dimension to slice.
		
		exceptionCatched = false;
		try {
			iterators = new IndexIterator[2];
			iterators[0] = new Range(1,dim1i+1);
			iterators[1] = new Selection(new int[]{0, 2});
			it = new Slice2dIndexIterator(iterators, array1.getDimensions());
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue("A1",exceptionCatched);

		// Test #4 Slice2dII Error: one of the coordinates exceed the size
		// of the dimension to slice.
		
		exceptionCatched = false;
		try {
			iterators = new IndexIterator[2];
			iterators[0] = new Selection(new int[]{0, dim1i});
			iterators[1] = new Selection(new int[]{0, 2});
			it = new Slice2dIndexIterator(iterators, array1.getDimensions());
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue("A2",exceptionCatched);
		
		// Test #5 Slice1dII Error: coordinate exceeds the size
		// of the dimension to slice which is 4

		exceptionCatched = false;
		try {
			iterators = new IndexIterator[2];
			iterators[0] = new ScalarIndexIterator(1);
			iterators[1] = new Selection(new int[]{0, dim1j});
			it = new Slice1dIndexIterator(iterators, array1.getDimensions());
			array1.setAt(it, array2_val[0][0]);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue("A3",exceptionCatched);
		
		// Test #6 Passing a null IndexIterator
		
		exceptionCatched = false;
		try {
			array1.setAt(null, array2_val[0][0]);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue("A4",exceptionCatched);
		
	}

	public void testSetAt2() {

		// Same fill through the boxed-Double overload of setAt; a null Double must throw.
		Double obj = new Double(array2_val[0][0]);
		Double2d arrayCopy = new Double2d(array1);
		
		// Test #1 Slice2dII Correct use
		
		IndexIterator[] iterators = new IndexIterator[2];
		iterators[0] = new Range(1,3);
		iterators[1] = new Selection(new int[]{0, 2});
		IndexIterator it = new Slice2dIndexIterator(iterators, array1.getDimensions());
		assertEquals(Double2d.class, array1.setAt(it, obj).getClass());
		assertEquals(array1.toString(), array2_val[0][0], array1.get(1,0), ZERO);
		assertEquals(array1.toString(), array2_val[0][0], array1.get(1,2), ZERO);
		assertEquals(array1.toString(), array2_val[0][0], array1.get(2,0), ZERO);
		assertEquals(array1.toString(), array2_val[0][0], array1.get(2,2), ZERO);
		
		array1 = new Double2d(arrayCopy);
		
		// Test #2 Slice1dII Correct use

		IndexIterator[] iterators1 = new IndexIterator[2];
		iterators1[0] = new ScalarIndexIterator(1);
		iterators1[1] = new Selection(new int[]{0, 2});
		it = new Slice1dIndexIterator(iterators1, array1.getDimensions());
		assertEquals(Double2d.class, array1.setAt(it, obj).getClass());
		assertEquals(array1.toString(), array2_val[0][0], array1.get(1,0), ZERO);
		assertEquals(array1.toString(), array2_val[0][0], array1.get(1,2), ZERO);

		// Test #3 Slice1dII Error: coordinate exceeds the size
		// of the dimension to slice which is 4

		exceptionCatched = false;
		try {
			iterators1 = new IndexIterator[2];
			iterators1[0] = new ScalarIndexIterator(1);
			iterators1[1] = new Selection(new int[]{0, dim1j});
			it = new Slice1dIndexIterator(iterators1, array1.getDimensions());
			array1.setAt(it, obj);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue("A1",exceptionCatched);

		// Test #4 Slice2dII Error: one of the coordinates exceed the size
		// of the dimension to slice.
		
		exceptionCatched = false;
		try {
			iterators = new IndexIterator[2];
			iterators[0] = new Selection(new int[]{0, dim1i});
			iterators[1] = new Selection(new int[]{0, 2});
			it = new Slice2dIndexIterator(iterators, array1.getDimensions());
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue("A2",exceptionCatched);
		
		// Test #5 Slice1dII Error: coordinate exceeds the size
		// of the dimension to slice which is 4
		
		exceptionCatched = false;
		try {
			iterators1 = new IndexIterator[2];
			iterators1[0] = new ScalarIndexIterator(1);
			iterators1[1] = new Selection(new int[]{0, dim1j});
			it = new Slice1dIndexIterator(iterators1, array1.getDimensions());
			array1.setAt(it, obj);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue("A3",exceptionCatched);
		
		// Test #6 Passing a null IndexIterator
		
		exceptionCatched = false;
		try {
			array1.setAt(null, obj);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue("A4",exceptionCatched);

		// Test #7 Passing a null object to set in an existing IndexIterator
		
		exceptionCatched = false;
		iterators = new IndexIterator[2];
		iterators[0] = new Selection(new int[]{0, 2});
		iterators[1] = new Selection(new int[]{0, 2});
		it = new Slice2dIndexIterator(iterators, array1.getDimensions());
		try {
			array1.setAt(it, (Double)null);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue("A5",exceptionCatched);
		
	}

	public void testSetAt3() {

		// Same as testSetArrayAt1 but through setAt taking a DoubleArray, so values come from obj
		// in row-major order.
		Double2d obj = array2.get(new Range(0,2), new Range(0,2));
		Double2d arrayCopy = new Double2d(array1);
		
		// Test #1 Slice2dII Correct use
		
		IndexIterator[] iterators = new IndexIterator[2];
		iterators[0] = new Range(1,3);
		iterators[1] = new Selection(new int[]{0, 2});
		IndexIterator it = new Slice2dIndexIterator(iterators, array1.getDimensions());
		assertEquals(Double2d.class, array1.setAt(it, obj).getClass());
		assertEquals(array1.toString(), array2_val[0][0], array1.get(1,0), ZERO);
		assertEquals(array1.toString(), array2_val[0][1], array1.get(1,2), ZERO);
		assertEquals(array1.toString(), array2_val[1][0], array1.get(2,0), ZERO);
		assertEquals(array1.toString(), array2_val[1][1], array1.get(2,2), ZERO);
		
		array1 = new Double2d(arrayCopy);
		
		// Test #2 Slice1dII Correct use

		IndexIterator[] iterators1 = new IndexIterator[2];
		iterators1[0] = new ScalarIndexIterator(1);
		iterators1[1] = new Selection(new int[]{0, 2});
		it = new Slice1dIndexIterator(iterators1, array1.getDimensions());
		assertEquals(Double2d.class, array1.setAt(it, obj).getClass());
		assertEquals(array1.toString(), array2_val[0][0], array1.get(1,0), ZERO);
		assertEquals(array1.toString(), array2_val[0][1], array1.get(1,2), ZERO);
	
		// Test #3 Slice2dII Error: one of the coordinates exceed the size
		// of the dimension to slice.
		
		exceptionCatched = false;
		try {
			iterators = new IndexIterator[2];
			iterators[0] = new Range(1,dim1i+1);
			iterators[1] = new Selection(new int[]{0, 2});
			it = new Slice2dIndexIterator(iterators, array1.getDimensions());
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue("A1",exceptionCatched);

		// Test #4 Slice2dII Error: one of the coordinates exceed the size
		// of the dimension to slice.
		
		exceptionCatched = false;
		try {
			iterators = new IndexIterator[2];
			iterators[0] = new Selection(new int[]{0, dim1i});
			iterators[1] = new Selection(new int[]{0, 2});
			it = new Slice2dIndexIterator(iterators, array1.getDimensions());
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue("A2",exceptionCatched);
		
		// Test #5 Slice1dII Error: coordinate exceeds the size
		// of the dimension to slice which is 4

		exceptionCatched = false;
		try {
			iterators1 = new IndexIterator[2];
			iterators1[0] = new ScalarIndexIterator(1);
			iterators1[1] = new Selection(new int[]{0, dim1j});
			it = new Slice1dIndexIterator(iterators1, array1.getDimensions());
			array1.setAt(it, obj);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue("A3",exceptionCatched);
		
		// Test #6 Passing a null IndexIterator
		
		exceptionCatched = false;
		try {
			array1.setAt(null, obj);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue("A4",exceptionCatched);
		
		// Test #7 Passing a null object to set
		
		exceptionCatched = false;
		iterators = new IndexIterator[2];
		iterators[0] = new Selection(new int[]{0, 2});
		iterators[1] = new Selection(new int[]{0, 2});
		it = new Slice2dIndexIterator(iterators, array1.getDimensions());
		try {
			// The cast selects the DoubleArray overload for the null value.
			array1.setAt(it, (DoubleArray)null);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue("A5",exceptionCatched);

	}
	
	public void testSetAt4() {

		// long index
		int iSize = dim1i*dim1j;
		// Each cell is written twice, once through its linear index and once through the negative
		// form longindex - 16, and both must land on (i,j).
		for (int i=0, longindex=0; i<dim1i; i++)
			for (int j=0; j<dim1i; j++) {
				this.array1.setAt(longindex, array2.get(i,j));
				assertEquals(array2.get(i,j), this.array1.get(i,j), ZERO);
				this.array1.setAt(longindex-(iSize), array2.get(i,j) );
				assertEquals(array2.get(i,j), this.array1.get(i,j), ZERO);
			  	longindex++;
			}
			
		// Errors
		
		exceptionCatched = false;
		try {
			// -17 and 16 are just outside the accepted range of -16 to 15.
			this.array1.setAt(-(iSize)-1, array2.get(0, 0));
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);

		exceptionCatched = false;
		try {
			this.array1.setAt(iSize, array2.get(0, 0));
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
		
	}

	public void testSetAt5() {

		// long index
		int longindex = 0;
		int iSize = dim1i*dim1j;
		Double o1 = null;
		for (int i=0; i<dim1i; i++)
			for (int j=0; j<dim1i; j++) {
				// Boxed values through setAt with an int index follow the same positive and
				// negative indexing as the primitive overload.
				o1 = new Double(array2.get(i,j));
				this.array1.setAt(longindex, o1);
				assertEquals(array2.get(i,j), this.array1.get(i,j), ZERO);
				this.array1.setAt(longindex-(iSize), o1);
				assertEquals(array2.get(i,j), this.array1.get(i,j), ZERO);
			  	longindex++;
			}
			
		// Invalid long coordinate
		exceptionCatched = false;
		try {
			this.array1.setAt(-(iSize)-1, o1);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);

		exceptionCatched = false;
		try {
			this.array1.setAt(iSize, o1);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
		
		// Invalid object
		exceptionCatched = false;
		try {
			this.array1.setAt(iSize, null);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
		
	}

	public void testSetScalarAt() {

		// long index
		int longindex = 0;
		int iSize = dim1i*dim1j;
		Double o1 = null;
		for (int i=0; i<dim1i; i++)
			for (int j=0; j<dim1i; j++) {
				o1 = new Double(array2.get(i,j));
				// setScalarAt takes an Object: a Double is stored at the linear or negative index,
				// while a Range or null must be rejected.
				array1.setScalarAt(longindex, o1);
				assertEquals(array2.get(i,j), array1.get(i,j), ZERO);
				array1.setScalarAt(longindex-(iSize), o1);
				assertEquals(array2.get(i,j), array1.get(i,j), ZERO);
			  	longindex++;
			}
			
		// Invalid long coordinate
		exceptionCatched = false;
		try {
			array1.setScalarAt(-(iSize)-1, o1);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);

		exceptionCatched = false;
		try {
			array1.setScalarAt(iSize, o1);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
		
		// Invalid object type
		exceptionCatched = false;
		try {
			array1.setScalarAt(iSize, new Range(1, 3));
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
		
		// Invalid object
		exceptionCatched = false;
		try {
			array1.setScalarAt(iSize, null);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
		
	}

	/**
	 * Subtracts array1_val[1][0] = -4 in place, so -8 becomes -4 and 7 becomes 11.
	 */
	public void testSubtract1() {

		// Correct use
		Double2d arrayR = array1.subtract(array1_val[1][0]);

		// Assert same object
		assertSame(array1, arrayR);

		// Assert contents
		for (int i=0; i<dim1i; i++)
			for (int j=0; j<dim1j; j++)
				assertEquals(array1_val[i][j]-array1_val[1][0], arrayR.get(i, j), 1e-10);
	}

	/**
	 * Element-wise difference in place, for example [0][0]: -8 - -1 = -7.
	 */
	public void testSubtract2() {

		// Correct use
		Double2d arrayR = array1.subtract(array2);

		// Assert same object
		assertSame(array1, arrayR);

		// Assert contents
		for (int i=0; i<dim1i; i++)
			for (int j=0; j<dim1j; j++)
				assertEquals(array1_val[i][j]-array2_val[i][j], arrayR.get(i, j), 1e-10);
		
		// Errors
		exceptionCatched = false;
		try {
			arrayR = array1.subtract(array3);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);
		
		exceptionCatched = false;
		try {
			arrayR = array1.subtract(null);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);		
	}

	public void testTo() {
		// exceptionsCatched starts true and is ANDed with each block's flag, so it ends false if
		// at least one conversion ran without an exception. Assertion failures inside the blocks
		// are Errors that catch (Exception) does not swallow.
		ArrayData arrayD = new Double2d(array1);
		boolean exceptionsCatched = true;
		
		// Acceptable casting
		exceptionCatched = false;
		try {
			// to() converts element types; the values -8 to 7 fit in a byte, so they must match
			// arrayByte_val exactly.
			Byte2d arrayRby = arrayD.to().byte2d();
			for (int i=0; i<dim1i; i++) {
				for (int j=0; j<dim1j; j++) 
					assertEquals(arrayByte_val[i][j], arrayRby.get(i,j));
			}
		} catch (Exception e) {
			exceptionCatched = true;
		}
		exceptionsCatched &= exceptionCatched;
		
		exceptionCatched = false;
		try {
			Short2d arrayRs = arrayD.to().short2d();
			for (int i=0; i<dim1i; i++) {
				for (int j=0; j<dim1j; j++) 
					assertEquals(arrayShort_val[i][j], arrayRs.get(i,j));
			}
		} catch (Exception e) {
			exceptionCatched = true;
		}
		exceptionsCatched &= exceptionCatched;
		
		exceptionCatched = false;
		try {
			Int2d arrayRi = arrayD.to().int2d();
			for (int i=0; i<dim1i; i++) {
				for (int j=0; j<dim1j; j++) 
					assertEquals(arrayInt_val[i][j], arrayRi.get(i,j));
			}
		} catch (Exception e) {
			exceptionCatched = true;
		}
		exceptionsCatched &= exceptionCatched;
		
		exceptionCatched = false;
		try {
			Long2d arrayRl = arrayD.to().long2d();
			for (int i=0; i<dim1i; i++) {
				for (int j=0; j<dim1j; j++) 
					assertEquals(arrayLong_val[i][j], arrayRl.get(i,j));
			}
		} catch (Exception e) {
			exceptionCatched = true;
		}
		exceptionsCatched &= exceptionCatched;
		
		exceptionCatched = false;
		try {
			Float2d arrayRf = arrayD.to().float2d();
			for (int i=0; i<dim1i; i++) {
				for (int j=0; j<dim1j; j++) 
					assertEquals(arrayFloat_val[i][j], arrayRf.get(i,j), ZERO);
			}
		} catch (Exception e) {
			exceptionCatched = true;
		}
		exceptionsCatched &= exceptionCatched;
		
		exceptionCatched = false;
		try {
			Double2d arrayRd = arrayD.to().double2d();
			for (int i=0; i<dim1i; i++) {
				for (int j=0; j<dim1j; j++) 
					assertEquals(arrayDouble_val[i][j], arrayRd.get(i,j), ZERO);
			}
		} catch (Exception e) {
			exceptionCatched = true;
		}
		exceptionsCatched &= exceptionCatched;
		
		assertFalse(exceptionsCatched);
		
	}

	public void testToArray() {

		// toArray must return a different array from getArray but with the same length and values.
		double[][] arrayR_val = array1.toArray();

		// Assert different array object
		assertTrue(arrayR_val != array1.getArray());

		// Assert same length
		assertEquals(arrayR_val.length, array1_val.length);

		// Assert array contents
		for (int i=0; i<dim1i; i++)
			for (int j=0; j<dim1j; j++) 
				assertEquals(arrayR_val[i][j], array1_val[i][j], ZERO);

	}

	public void testToString() {
		
		// The message shows the object and the expected text separated by "###"; the output must
		// match array1_string exactly, starting with "[\n[-8.0,-7.0,-6.0,-5.0],\n".
		assertEquals(array1 + "\n###\n" + array1_string, array1.toString(), array1_string);
	}

	public void testWhere1() {
		
		// Test case 1 ------------------------------------------------
		
		Selection sel = array6.where(WhereTest1.PREDICATE);
		
		Int1d indexes = sel.toInt1d();
		
		int pos = 0;
		for (int i=0; i<dim6i; i++)
			for (int j=0; j<dim6j; j++) {
				assertEquals(indexes.get(pos), pos);
				pos++;
			}
		assertEquals(indexes.getSize(), pos);
		
		// Test case 2 ------------------------------------------------
		
		sel = array5.where(WhereTest1.PREDICATE);
		
		indexes = sel.toInt1d();
		assertEquals(indexes.getSize(), dim5j);
		
		for (int i=0; i<dim5i; i++)
			for (int j=0; j<dim5j; j++) {
				if (i==0) {
					assertEquals(indexes.get(j), i*dim5j+j);
					pos++;
				}
			}
		
	}

	public void testWhere2() {

		// Test case 1 --------------------------------------------------
		
		Selection sel = arrayPredTest.where(arrayBool);

		Int1d indices = sel.toInt1d();
		int sum = 0;
		for (int i=0; i<dim1i; i++)
			for (int j=0; j<dim1j; j++) {
				if (arrayBool.get(i,j)) {
					assertEquals("C1"+i+sel.toString()+j+indices.toString()+sum+arrayBool.toString()+arrayPredTest.toString(),
							indices.get(sum), i*dim1i+j);
					sum++;
				}
			}
		assertEquals("A1", indices.getSize(), sum);
		assertEquals("A2", sel.length(), sum);
		assertEquals("A5", sel.rank(), 1);
		assertEquals("A3", sel.dim(0), sum);

		exceptionCatched = false;
		try {
			sel.dim(1);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);					
		
		// Test case 2 ------------------------------------------------
		
		Bool1d arrayB1d = new Bool1d(arrayBool.get(0));
		for (int i=1; i<dim1i; i++)
			arrayB1d.append(arrayBool.get(i));
		
		sel = arrayPredTest.where(arrayB1d);

		indices = sel.toInt1d();
		sum = 0;
		for (int i=0; i<dim1i; i++)
			for (int j=0; j<dim1j; j++) {
				if (arrayBool.get(i,j)) {
					assertEquals("C2"+i+sel.toString()+j+indices.toString()+sum+arrayB1d.toString()+arrayPredTest.toString(),
							indices.get(sum), i*dim1i+j);
					sum++;
				}
			}
		assertEquals("A1", indices.getSize(), sum);
		assertEquals("A2", sel.length(), sum);
		assertEquals("A5", sel.rank(), 1);
		assertEquals("B3", sel.dim(0), sum);

		exceptionCatched = false;
		try {
			sel.dim(1);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);					
		
		// Test case 3 ------------------------------------------------
		
		arrayB1d = new Bool1d(arrayBool.get(0));
		for (int i=1; i<dim1i; i++)
			arrayB1d.append(arrayBool.get(i));
		arrayB1d.append(arrayBool.get(0));
		
		sel = arrayPredTest.where(arrayB1d);

		indices = sel.toInt1d();
		sum = 0;
		for (int i=0; i<dim1i; i++)
			for (int j=0; j<dim1j; j++) {
				if (arrayBool.get(i,j)) {
					assertEquals("C3"+i+sel.toString()+j+indices.toString()+sum+arrayB1d.toString()+arrayPredTest.toString(),
							indices.get(sum), i*dim1i+j);
					sum++;
				}
			}
		assertEquals("A1", indices.getSize(), sum);
		assertEquals("A2", sel.length(), sum);
		assertEquals("A5", sel.rank(), 1);
		assertEquals("B3", sel.dim(0), sum);

		// Test case 4 ------------------------------------------------
		
		Bool3d arrayB3d = new Bool3d().append(arrayBool, 0).append(arrayBool, 0);
		
		sel = arrayPredTest.where(arrayB3d);

		indices = sel.toInt1d();
		sum = 0;
		for (int i=0; i<dim1i; i++)
			for (int j=0; j<dim1j; j++) {
				if (arrayBool.get(i,j)) {
					assertEquals("C4"+i+sel.toString()+j+indices.toString()+sum+arrayB3d.toString()+arrayPredTest.toString(),
							indices.get(sum), i*dim1i+j);
					sum++;
				}
			}
		assertEquals("A1", indices.getSize(), sum);
		assertEquals("A2", sel.length(), sum);
		assertEquals("A5", sel.rank(), 1);
		assertEquals("B3", sel.dim(0), sum);

		// Test case 5 ------------------------------------------------
		
		arrayB1d = new Bool1d(arrayBool.get(0));
		
		exceptionCatched = false;
		try {
			sel = arrayPredTest.where(arrayB1d);
			indices = sel.toInt1d();
		    assertEquals(indices.getSize(), 0);
		} catch (Exception e) {
			exceptionCatched = true;
		}
		assertTrue(exceptionCatched);					
		
		// Test case 6 ------------------------------------------------
		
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
	    * asType must refuse a Bool2d target but accept each numeric type from Byte2d to Double2d.
	    */
	   public void testAsType() {
		   exceptionCatched = false;
		   try {array1.asType(arrayBool.getClass());}
		   catch (Exception e) {
			   exceptionCatched = true;
		   }
		   assertTrue("A0", exceptionCatched);

		   exceptionCatched = false;
		   try {array1.asType(arrayByte.getClass());}
		   catch (Exception e) {
			   exceptionCatched = true;
		   }
		   assertFalse("A1", exceptionCatched);
		   
		   exceptionCatched = false;
		   try {array1.asType(arrayShort.getClass());}
		   catch (Exception e) {
			   exceptionCatched = true;
		   }
		   assertFalse("A2", exceptionCatched);
		   
		   exceptionCatched = false;
		   try {array1.asType(arrayInt.getClass());}
		   catch (Exception e) {
			   exceptionCatched = true;
		   }
		   assertFalse("A3", exceptionCatched);
		   
		   exceptionCatched = false;
		   try {array1.asType(arrayLong.getClass());}
		   catch (Exception e) {
			   exceptionCatched = true;
		   }
		   assertFalse("A4", exceptionCatched);
		   
		   exceptionCatched = false;
		   try {array1.asType(arrayFloat.getClass());}
		   catch (Exception e) {
			   exceptionCatched = true;
		   }
		   assertFalse(exceptionCatched);

		   exceptionCatched = false;
		   try {array1.asType(arrayDouble.getClass());}
		   catch (Exception e) {
			   exceptionCatched = true;
		   }
		   assertFalse(exceptionCatched);
	   }

	public void testGetRank() {		

		// Rank is 2 even for the empty array0.
		assertEquals(array0.getRank(), RANK);
		assertEquals(array1.getRank(), RANK);
		
	}
	
	public void testGetSize() {		

		// Size counts cells: 4*4 = 16 for array1 and 0 for array0.
		assertEquals(array1.getSize(), 16);
		assertEquals(array0.getSize(), 0);
		
	}
	
	public void testDimensions() {		
		
		int[] dim1 = array1.getDimensions();
		int[] dim0 = array0.getDimensions();

		assertEquals(dim1.length, RANK);
		assertEquals(dim1[0], 4);
		assertEquals(dim1[1], 4);
		assertEquals(dim0.length, RANK);
		assertEquals(dim0[0], 0);
		assertEquals(dim0[1], 0);
		
	}
	
	public void testInsert1() {

		// Rows are distinct, so a misplaced insertion shows up as a mismatch.
		double [][] fArray={{0, 1, 2, 3}, {2, 3, 4, 5}, {6, 7, 8, 9}, {10,11,12,13}};

		Double2d fBase=new Double2d(fArray);
		
		double [] fi1Array={91, 92, 93, 94};	
		Double1d fToInsertArray=new Double1d(fi1Array);		
		int iRank = fBase.getRank();
		// For each of the two dimensions, inserts before the first element, at position 2 and at
		// the end (position 4).
		for(int i=0;i<iRank;i++) {	
			/** Insert before first element */
			insert(fBase, fToInsertArray, i, 0);

			
			/** Insert at specified position */
			insert(fBase, fToInsertArray, i, 2);

			/** Append */	
			insert(fBase, fToInsertArray, i, fArray.length);
	   }
		
	}
	
	/**
	 * Builds the expected result by hand from slices and append, then compares it with
	 * Double2d.insert. For dimension 0 and position 2: rows 0-1, then {91,92,93,94}, then rows
	 * 2-3, giving 5x4.
	 */
	public void insert(Double2d fBase, Double1d fToInsertArray, int iDim, int iPos) {
		Double2d slice1 = null, slice2 = null;
		Double2d fResult = null;
		Range rDim0Slice1 = null, rDim0Slice2 = null, rDim1Slice1 = null, rDim1Slice2 = null;
	
		switch (iDim) {
			case 0:
				  rDim0Slice1 = new Range(0, iPos);
				  // The second slice runs from iPos to the end of the dimension, the part that
				  // follows the inserted data.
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
	
		// At position 0 there is nothing before the insertion, so the expected array starts empty
		// and the append gives it its shape.
		if (iPos == 0)
			fResult = new Double2d();
		else {
		  slice1 = fBase.get(rDim0Slice1, rDim1Slice1);
		  fResult=new Double2d(slice1);
		}
		// Appending along iDim adds the vector as a row for dimension 0 or as a column for
		// dimension 1.
		fResult.append(fToInsertArray, iDim);
		// When iPos equals the dimension length the insertion is at the end and nothing follows
		// it.
		if (iPos != fBase.getDimension(iDim)) {
		   slice2 = fBase.get(rDim0Slice2, rDim1Slice2);
		   fResult.append(slice2, iDim);
		}

		// The copy is filled cell by cell through linear indices, so insert changes only fToTest
		// and fBase stays the same for the next call.
		Double2d fToTest = new Double2d(fBase.getDimension(0), fBase.getDimension(1));

		int iSize=fBase.getSize();
		for (int i=0; i<iSize; i++)
			fToTest.setAt(i,fBase.getAt(i));
		fToTest.insert(fToInsertArray, iDim, iPos);

		// Compared with equals, so both shape and values must agree.
		assertEquals("Inserting a Double1d at dim "+iDim+", pos "+iPos, fResult, fToTest);
	}

	public void testInsert2() {
			
		double [][] fArray={{0, 1, 2, 3}, {2, 3, 4, 5}, {6, 7, 8, 9}, {10,11,12,13}};

		Double2d fBase=new Double2d(fArray);

		// Inserting a whole 4x4 array gives 8x4 along dimension 0 or 4x8 along dimension 1.
		double [][] fi1Array={{81, 82, 83, 84}, {85, 86, 87, 88}, {89, 90, 91, 92}, {93, 94, 95, 96}};	
		Double2d fToInsertArray=new Double2d(fi1Array);		
		int iRank = fBase.getRank();
		for(int i=0;i<iRank;i++) {	
			/** Insert before first element */
			insert(fBase, fToInsertArray, i, 0);

			
			/** Insert at specified position */
			insert(fBase, fToInsertArray, i, 2);

			/** Append */	
			insert(fBase, fToInsertArray, i, fArray.length);
	   }
		
	}

	/**
	 * Same construction as the Double1d helper, with a Double2d inserted instead of a vector.
	 */
	public void insert(Double2d fBase, Double2d fToInsertArray, int iDim, int iPos) {
		Double2d slice1 = null, slice2 = null;
		Double2d fResult = null;
		Range rDim0Slice1 = null, rDim0Slice2 = null, rDim1Slice1 = null, rDim1Slice2 = null;
	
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
	
		if (iPos == 0)
			fResult = new Double2d();
		else {
		  slice1 = fBase.get(rDim0Slice1, rDim1Slice1);
		  fResult=new Double2d(slice1);
		}
		fResult.append(fToInsertArray, iDim);
		if (iPos != fBase.getDimension(iDim)) {
		   slice2 = fBase.get(rDim0Slice2, rDim1Slice2);
		   fResult.append(slice2, iDim);
		}

		Double2d fToTest = new Double2d(fBase.getDimension(0), fBase.getDimension(1));

		int iSize=fBase.getSize();
		for (int i=0; i<iSize; i++)
			fToTest.setAt(i,fBase.getAt(i));
		fToTest.insert(fToInsertArray, iDim, iPos);

		assertEquals("Inserting a Double2d at dim "+iDim+", pos "+iPos, fResult, fToTest);
	}

	public void testDelete()
	{

		// Deletion cases per dimension: the first element, one in the middle, the last, all but
		// the last, and all of them, each checked against a result built from slices.
		double [][] fArray={{0, 1, 2, 3}, {2, 3, 4, 5}, {6, 7, 8, 9}, {10,11,12,13}};
		Double2d fBase=new Double2d(fArray);


		for(int i=0;i<2;i++){	
			// The helper deletes from a copy, so fBase keeps its 4x4 shape across all calls.
			delete(fBase, i, 0, 1);	// Delete the first element
			delete(fBase, i, 2, 1); // Delete an element from the center
			delete(fBase, i, fBase.getDimension(i) - 1, 1); // Delete the last element 
			delete(fBase, i, 0, fBase.getDimension(i) - 1); // All element except the last one
			delete(fBase, i, 0, fBase.getDimension(i)); // Delete all elements

			// Exception expected - negative position
			try	{
				// Each error case calls delete on fBase directly and expects it to throw; a
				// negative position is rejected.
				fBase.delete(i, -1, 1);
				fail("Exception expected.");
			} catch (Exception e) {
			}

			// Exception expected - position out of bounds
			try{
				// Position 5 is beyond the 4 elements of either dimension.
				fBase.delete(i, fBase.getDimension(i) + 1, 1);
				fail("Exception expected.");
			} catch (Exception e) {
			}

			// Exception expected - negative number of elements
			try	{
				// A negative count is rejected.
				fBase.delete(i, 1, -1);
				fail("Exception expected.");
			} catch (Exception e)  {
			}

			// Exception expected - too many element to delete
			try {
				// Starting at 1, deleting 4 elements would need indices up to 4, past the end.
				fBase.delete(i, 1, fBase.getDimension(i));
				fail("Exception expected.");
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * Keeps the ranges [0, iPos) and [iPos + n, length) along iDim. For dimension 0, position 2,
	 * count 1: rows 0-1 followed by row 3, giving 3x4.
	 */
	protected void delete(Double2d fBase, int iDim, int iPos, int iNumberToDelete) {
		Double2d slice1 = null, slice2 = null;
		Double2d fResult = null;
		Range rDim0Slice1 = null, rDim0Slice2 = null, rDim1Slice1 = null, rDim1Slice2 = null;
	
		switch (iDim) {
			case 0:
			  rDim0Slice1 = new Range(0, iPos);
			  // The second slice starts right after the deleted run.
			  rDim0Slice2 = new Range(iPos + iNumberToDelete, fBase.getDimension(iDim));
			  rDim1Slice1 = new Range(0,fBase.getDimension(1));
			  rDim1Slice2 = rDim1Slice1;
			break;

			case 1:
			  rDim0Slice1 = new Range(0, fBase.getDimension(0));
			  rDim0Slice2 = rDim0Slice1;
			  rDim1Slice1 = new Range(0, iPos);
			  rDim1Slice2 = new Range(iPos + iNumberToDelete, fBase.getDimension(iDim));
			break;
		}
		// With nothing kept before iPos, the expected result starts as an empty array.
		if (iPos == 0) 
			fResult = new Double2d();
		else {
		  slice1 = fBase.get(rDim0Slice1, rDim1Slice1);
		  fResult = new Double2d(slice1);
		}
		// The second slice is skipped when the run starts at the last index, as in (3,1), or the
		// count equals the whole length, as in (0,4); for (0,3) it is the single last row from
		// Range(3,4).
		if (iPos != fBase.getDimension(iDim)-1)
		  if(iNumberToDelete!= fBase.getDimension(iDim)) {
			// if the deleted elements were the last of this column it doesn't
			// have to append some slice2 after
		   	slice2 = fBase.get(rDim0Slice2, rDim1Slice2);
		   	fResult.append(slice2, iDim);
		  }

		// Filled from fBase through linear indices, so delete acts only on this copy.
		Double2d fToTest = new Double2d(fBase.getDimension(0), fBase.getDimension(1));

		int iSize=fBase.getSize();
		for (int i=0; i<iSize; i++)
			fToTest.setAt(i,fBase.getAt(i));
		fToTest.delete(iDim, iPos, iNumberToDelete);

		assertEquals("Double2d delete function at dim "+iDim+", pos "+iPos, fResult, fToTest);
	}
	
	public void testSerialization() throws IOException, ClassNotFoundException {
		// Slices the array once before writing it out and again after reading it back; the test
		// asserts no values and passes only if neither round of slicing nor the stream work
		// throws.
		Double2d fBase = new Double2d(2,2);
		IndexIterator it = createIndexIteratorForSerialization();
		fBase.getArrayAt(it);
		
		// The temporary file lives in the working directory and is removed in the finally block
		// whether or not writing or reading throws.
		File f = new File("spr15577_Double2d.test");
	    try {
		    ObjectOutputStream ooe  = new ObjectOutputStream(new FileOutputStream(f));
			ooe.writeObject(fBase);
	        ooe.close();
	        ObjectInputStream ois = new ObjectInputStream(new FileInputStream(f));
	        Double2d d = (Double2d)ois.readObject();
	      	it = createIndexIteratorForSerialization();
	        d.getArrayAt(it);
	        ois.close();
	    }
	    finally {
	    	if (f.exists()) {
	    		f.delete();
	    	}
	    }
	}
	/**
	 * Selects row 0 through Range(0,1) and fixes column 0 with a scalar iterator, giving a
	 * one-element Double1d slice of the 2x2 array.
	 */
	private IndexIterator createIndexIteratorForSerialization() {
		int[] dim = new int[] {2,2};
		IndexIterator[] ii = new IndexIterator[2];
		ii[0] = new Range(0, 0+1);
		ii[1] = new ScalarIndexIterator(0);
		return new Slice1dIndexIterator(ii, dim);
	}
	
	public void testSizeCalculator() {
		// SizeMeters is expected to count 4 bytes per dimension plus 8 per double element: 4*2 +
		// 8*16 = 136 for array1.
		long size = SizeMeters.sizeOf(this.array1);
		
		// Element size in bytes
		long sizeBase = 8L;
		long expected = 4L * this.array1.getRank() + sizeBase * this.array1.getSize();
		
		assertEquals("Array size", expected, size);
	}
	
	// test manager

    public static Test suite() { return new TestSuite(Double2dTest.class); }
    
    /**
     * Runs the suite in the text runner; TestSuite collects every public test* method of this
     * class.
     */
    public static void main(String arguments[]) { TestRunner.run (suite()); }

}

// End of File ///////////////////////////////////////////////////////////////////////////////
