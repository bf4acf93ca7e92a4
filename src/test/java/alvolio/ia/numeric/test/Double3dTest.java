/*
 * Exercises the Double3d three-dimensional double array with JUnit 3 test methods covering
 * construction, arithmetic, comparison, slicing, writes, reductions, conversions, masks,
 * insert/delete, serialization and size. Before each test, setUp rebuilds the same fixtures from
 * fixed counters, so every test starts from identical values. Most arithmetic and set methods are
 * expected to change the receiver and return it, so expected values come from the untouched *_val
 * arrays while the Double3d fixtures wrap the separate *_s copies. Failure paths share one
 * pattern: clear exceptionCatched, make the call inside try/catch(Exception), then assert on the
 * flag. The insert and delete helpers build the expected array by slicing and appending, then
 * compare it with Double3d's own insert or delete run on a separate copy.
 */
package alvolio.ia.numeric.test;

import alvolio.ia.numeric.ArrayData;
import alvolio.ia.numeric.Bool1d;
import alvolio.ia.numeric.Bool3d;
import alvolio.ia.numeric.Byte3d;
import alvolio.ia.numeric.Complex3d;
import alvolio.ia.numeric.Double1d;
import alvolio.ia.numeric.Double2d;
import alvolio.ia.numeric.Double3d;
import alvolio.ia.numeric.DoubleArray;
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
 * Double3d class unit test
 *
 */
public class Double3dTest extends TestCase {

	/**
	 * Stores the array rank.
	 */
	private int RANK = 3;

	/* Arrays initialization */
	/**
	 * Stores the array values.
	 */	
	private double[][][] array1_val = new double[3][3][3];

	/**
	 * Stores the array values.
	 */	
	private double[][][] array2_val = new double[3][3][3];

	/**
	 * Stores the array values.
	 */	
	private double[][][] array3_val = new double[2][2][2];

	/**
	 * Stores the array values.
	 */	
	private double[][][] array4_val = new double[3][3][3];

	/**
	 * Stores the array values.
	 */	
	private double[][][] arrayPredTest_val = new double[3][3][3];

	/**
	 * Stores the array values.
	 */	
	private double[][][] array5_val = new double[3][3][3];

	/**
	 * Stores the array values.
	 */	
	private double[][][] array6_val = new double[3][3][3];
	
	/**
	 * Stores the array values.
	 */	
    private boolean[][][] arrayBool_val = new boolean[3][3][3];
    
	/**
	 * Stores the array values.
	 */	
    private byte[][][] arrayByte_val = new byte[3][3][3];
    
	/**
	 * Stores the array values.
	 */	
    private short[][][] arrayShort_val = new short[3][3][3];
    
	/**
	 * Stores the array values.
	 */	
    private int[][][] arrayInt_val = new int[3][3][3];
    
	/**
	 * Stores the array values.
	 */	
    private long[][][] arrayLong_val = new long[3][3][3];
    
	/**
	 * Stores the array values.
	 */	
    private float[][][] arrayFloat_val = new float[3][3][3];
    
	/**
	 * Stores the array values.
	 */	
    private double[][][] arrayDouble_val = new double[3][3][3];
    
	/**
	 * Stores the array values.
	 */	
	private double[][][] array1_val_s = new double[3][3][3];

	/**
	 * Stores the array values.
	 */	
	private double[][][] array2_val_s = new double[3][3][3];

	/**
	 * Stores the array values.
	 */	
	private double[][][] array3_val_s = new double[2][2][2];

	/**
	 * Stores the array values.
	 */	
	private double[][][] array4_val_s = new double[3][3][3];

	/**
	 * Stores the array values.
	 */	
	private double[][][] arrayPredTest_val_s = new double[3][3][3];
	
	/**
	 * Stores the array values.
	 */	
    private boolean[][][] arrayBool_val_s = new boolean[3][3][3];
    
	/**
	 * Stores the array values.
	 */	
    private byte[][][] arrayByte_val_s = new byte[3][3][3];
    
	/**
	 * Stores the array values.
	 */	
    private short[][][] arrayShort_val_s = new short[3][3][3];
    
	/**
	 * Stores the array values.
	 */	
    private int[][][] arrayInt_val_s = new int[3][3][3];
    
	/**
	 * Stores the array values.
	 */	
    private long[][][] arrayLong_val_s = new long[3][3][3];
    
	/**
	 * Stores the array values.
	 */	
    private float[][][] arrayFloat_val_s = new float[3][3][3];
    
	/**
	 * Stores the array values.
	 */	
    private double[][][] arrayDouble_val_s = new double[3][3][3];
	
	/**
	 * Stores the exception return.
	 */		
	private boolean exceptionCatched = false;

	/**
	 * Stores the Array string collection.
	 */		
	private String array1_string = "";

	/**
	 * Stores the 0 value.
	 */		
    private double test_ZERO = 0.0;
    
	/**
	 * Stores the INF value.
	 */		
    private double INF_VAL = Double.POSITIVE_INFINITY;

    /**
     * Reused by several tests to hold what getArray returns; each such test expects a non-null
     * array of length 0 for an empty Double3d, so this initial value is always overwritten before
     * it is read.
     */
    private double[][][] empty_array = new double[0][][];
    
    // Arrays declaration
    private Double3d array0, array1, array2, array3, array4, arrayPredTest, array5, array6;
    
    // Dimensions declaration
	int dim0i, dim0j, dim0k, dim1i, dim1j, dim1k, dim2i, dim2j, dim2k, 
	dim3i, dim3j, dim3k, dim4i, dim4j, dim4k, dim5i, dim5j, dim5k, dim6i, dim6j, dim6k;

	// Mask declaration
	private Bool3d arrayBool;
	
	// Conversion declaration
	private Byte3d arrayByte;
	/**
	 * arrayByte through arrayDouble are built in setUp and only their getClass() is used, in
	 * testAsType; arrayBool (declared above) also serves as the mask in testWhere2.
	 */
	private Short3d arrayShort;
	private Int3d arrayInt;
	private Long3d arrayLong;
	private Float3d arrayFloat;
	private Double3d arrayDouble;
    
    /**
     * JUnit 3 uses the name to choose the single test method this instance runs; suite() creates
     * one instance per public test method through this constructor.
     */
    public Double3dTest(final String name) {
        super(name);
     }

	/**
	 * Initialize the test.
	 */	    
    protected void setUp() { 
    	// p1 and p2 advance once per cell of the 3x3x3 loop (p1 0..26, p2 1..27) and p3 once per
    	// cell of the later 2x2x2 loop (3..10); every fixture value derives from these counters,
    	// so all tests see the same numbers.
    	byte p1 = 0;
    	byte p2 = 1;
    	byte p3 = 3;
    	// The bits of boolAux, lowest first, become the mask: each cell takes boolAux % 2 == 1 and
    	// the value is then halved, so cell n in row-major order reads bit n. The value is
    	// positive, so % 2 yields only 0 or 1.
    	int boolAux = 239381594;
    	
		// array1_string is built alongside the values as the exact text array1.toString() must
		// produce: '[', then per i-layer a newline, '[', a newline, the rows as [a,b,c] joined by
		// ',' and a newline, then a newline and ']'; layers are separated by ','. It ends with a
		// newline and ']'.
		array1_string = "[";
    	for (int i = 0; i < 3; i++){
    		if (i > 0){
    			array1_string += ',';
    		}
    		array1_string += "\n" + "[" + "\n";
	    	for (int j = 0; j < 3; j++){
	    		if (j > 0){
	    			array1_string += ",\n";
	    		}
	    		array1_string += '[';
		    	for (int k = 0; k < 3; k++){
		    		// Each cell's mask value is the current lowest bit; boolAux is halved only at
		    		// the end of the k loop, so every read in this iteration sees the same bit.
		    		arrayBool_val[i][j][k] = ((boolAux % 2) == 1);
		    		byte v1 = p1;
		    		// v1 = p1 % 21 - 10, so cells 0..20 hold -10..10 and cells 21..26 wrap to
		    		// -10..-5. E.g. [0][1][0] (n = 3) is -7, [1][0][0] (n = 9) is -1 and [2][1][0]
		    		// (n = 21) is -10. The range fits a byte, so the same value fits each typed
		    		// copy below.
		    		v1 %= 21; v1 -= 10;
		    		byte v2 = p2;
		    		// v2 = p2 % 2 + 1 gives 2 for even row-major index n and 1 for odd n. Since n
		    		// = 9i + 3j + k has the parity of i + j + k, array2 holds 2 where i + j + k is
		    		// even and 1 where it is odd, so its values do not change when indices are
		    		// permuted. No array2 cell is zero, which keeps the divide and modulo tests
		    		// finite.
		    		v2 %= 2; v2 ++;
		    		array1_val[i][j][k] = v1;
		    		array2_val[i][j][k] = v2;
		    		// array4 starts as an exact copy of array1; the 2x2x2 loop below later negates
		    		// its corner where i, j and k are all below 2.
		    		array4_val[i][j][k] = array1_val[i][j][k];
		    		arrayBool_val[i][j][k] = (boolAux % 2) == 1;
		    		arrayByte_val[i][j][k] = v1;
		    		arrayShort_val[i][j][k] = v1;
		    		arrayInt_val[i][j][k] = v1;
		    		arrayLong_val[i][j][k] = v1;
		    		arrayFloat_val[i][j][k] = v1;
		    		arrayDouble_val[i][j][k] = v1;
		    		// Masked cells hold positive infinity instead of the array1 value, so
		    		// arrayPredTest differs from array1 exactly where the mask is true.
		    		arrayPredTest_val[i][j][k] = ((arrayBool_val[i][j][k]) ? this.INF_VAL : array1_val[i][j][k]);
		    		// array5 holds its first index (0, 1 or 2) in every cell and array6 holds -(i
		    		// + 1), i.e. -1, -2 or -3, so every array6 cell is negative.
		    		array5_val[i][j][k] = (double)i;
		    		array6_val[i][j][k] = -(array5_val[i][j][k] + 1);
		    		// The *_s copies are what the Double3d fixtures wrap. testGetArray expects
		    		// getArray() to return the very array given to the constructor, so in-place
		    		// operations on array1 change array1_val_s while array1_val keeps the original
		    		// numbers that the assertions compare against.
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
		    		if (k > 0){
		    			array1_string += ',';
		    		}
		    		// A double appended to a String prints in Double.toString form, so -10 becomes
		    		// "-10.0"; the first row reads [-10.0,-9.0,-8.0].
		    		array1_string += array1_val[i][j][k];
		    		p1 ++; 
		    		p2 ++;
		    		// Halving shifts the next mask bit into the lowest position for the next cell.
		    		boolAux /= 2;
		    	}
		    	array1_string += ']';
	    	}
	    	array1_string += "\n" + "]";
    	}
    	array1_string += "\n" + "]";
    	
    	// This loop runs 8 times with p3 from 3 to 10, so array3 holds -7 through 0. Its 2x2x2
    	// shape differs from the 3x3x3 fixtures, and the tests use it to provoke shape-mismatch
    	// exceptions.
    	for (int i = 0; i < 2; i++){
	    	for (int j = 0; j < 2; j++){
		    	for (int k = 0; k < 2; k++){
		    		byte v1 = p3;
		    		v1 %= 21; v1 -= 10;
		    		array3_val[i][j][k] = v1;
		    		// Only corner cells with i, j, k in {0, 1} are negated: flat indices 0, 1, 3,
		    		// 4, 9, 10, 12 and 13, whose array1 values are -10, -9, -7, -6, -1, 0, 2 and
		    		// 3. Negating 0 gives -0.0, which == treats as equal to 0.0. The *_s copy is
		    		// rewritten too, because the first loop stored the un-negated value.
		    		array4_val[i][j][k] = -array1_val[i][j][k];
		    		array3_val_s[i][j][k] = array3_val[i][j][k];
		    		array4_val_s[i][j][k] = array4_val[i][j][k];
		    		p3 ++;
		    	}
	    	}
    	}
    	
    	// The default-constructed array is the empty fixture; testGetDimensions expects it to
    	// report rank 3 with all three extents 0.
    	array0 = new Double3d();
    	// array1 through arrayPredTest wrap the *_s arrays; array5 and array6 have no *_s copies
    	// and wrap their *_val arrays.
    	array1 = new Double3d(array1_val_s);
    	array2 = new Double3d(array2_val_s);
    	array3 = new Double3d(array3_val_s);
    	array4 = new Double3d(array4_val_s);
    	arrayPredTest = new Double3d(arrayPredTest_val_s);
    	array5 = new Double3d(array5_val);
    	array6 = new Double3d(array6_val);
    	// Extents are read back from the arrays rather than hard-coded: dim0* are all 0, dim3* are
    	// 2, and every other dim is 3.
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
    	
    	// These typed fixtures repeat array1's values in each element type (arrayBool holds the
    	// mask); each wraps its *_s array.
    	arrayBool = new Bool3d(arrayBool_val_s);
    	arrayByte = new Byte3d(arrayByte_val_s);
    	arrayShort = new Short3d(arrayShort_val_s);
    	arrayInt = new Int3d(arrayInt_val_s);
    	arrayLong = new Long3d(arrayLong_val_s);
    	arrayFloat = new Float3d(arrayFloat_val_s);
    	arrayDouble = new Double3d(arrayDouble_val_s);
    }

    /**
     * Test the default constructor
     */
    public void testConstructor0() {
    	// An empty Double3d reports size 0, and getArray is expected to give a non-null array of
    	// length 0 rather than null.
    	Double3d arrayR = new Double3d();
    	assertEquals(0, arrayR.getSize());
    	empty_array = arrayR.getArray();
    	assertNotNull(empty_array);
    	assertEquals(0, empty_array.length);
    }

    /**
     * Test the constructor with a null double[][][]
     */
    public void testConstructor00() {
    	Double3d arrayR = null;
    	this.exceptionCatched = false;
    	try {
    		// The cast selects the double[][][] constructor; a null argument is expected not to
    		// throw and to produce an empty array, which the checks below verify through getArray.
    		arrayR = new Double3d((double[][][])null);
    	} catch (Exception e){
    		this.exceptionCatched = true;
    	}
    	assertFalse(this.exceptionCatched);
    	empty_array = arrayR.getArray();
    	assertNotNull(empty_array);
    	assertEquals(0, empty_array.length);
    }

    /**
     * Test the Bool3d constructor
     */
    public void testConstructor1() {
    	// The Bool3d is expected to convert element by element, true to 1 and false to 0, keeping
    	// the 3x3x3 shape.
    	Bool3d arrayB = new Bool3d(arrayBool_val);
    	Double3d arrayR = new Double3d(arrayB);
    	assertEquals(dim1i * dim1j * dim1k, arrayR.getSize());
    	assertEquals(this.RANK, arrayR.getRank());
    	assertEquals(dim1i, arrayR.getDimensions()[0]);
    	assertEquals(dim1j, arrayR.getDimensions()[1]);
    	assertEquals(dim1k, arrayR.getDimensions()[2]);
    	for (int i = 0; i < arrayR.getDimensions()[0]; i++){
	    	for (int j = 0; j < arrayR.getDimensions()[1]; j++){
		    	for (int k = 0; k < arrayR.getDimensions()[2]; k++){
		    		assertEquals(arrayBool_val[i][j][k] ? 1 : 0, arrayR.get(i, j, k), 0);
		    	}
	    	}
    	}
    	
    	this.exceptionCatched = false;
    	try {
    		// Each typed constructor follows the same null rule as the double[][][] one: no
    		// exception and an empty result.
    		arrayR = new Double3d((Bool3d)null);
    	} catch (Exception e){
    		this.exceptionCatched = true;
    	}
    	assertFalse(this.exceptionCatched);
    	empty_array = arrayR.getArray();
    	assertNotNull(empty_array);
    	assertEquals(0, empty_array.length);
    }

    /**
     * Test the Byte3d constructor
     */
    public void testConstructor2() {
    	// The byte values -10..10 convert to double without loss, so the expected values are
    	// simply array1_val.
    	Byte3d arrayB = new Byte3d(arrayByte_val);
    	Double3d arrayR = new Double3d(arrayB);
    	assertEquals(dim1i * dim1j * dim1k, arrayR.getSize());
    	assertEquals(this.RANK, arrayR.getRank());
    	assertEquals(dim1i, arrayR.getDimensions()[0]);
    	assertEquals(dim1j, arrayR.getDimensions()[1]);
    	assertEquals(dim1k, arrayR.getDimensions()[2]);
    	for (int i = 0; i < arrayR.getDimensions()[0]; i++){
	    	for (int j = 0; j < arrayR.getDimensions()[1]; j++){
		    	for (int k = 0; k < arrayR.getDimensions()[2]; k++){
		    		assertEquals(array1_val[i][j][k], arrayR.get(i, j, k), 0);
		    	}
	    	}
    	}
    	
    	this.exceptionCatched = false;
    	try {
    		arrayR = new Double3d((Byte3d)null);
    	} catch (Exception e){
    		this.exceptionCatched = true;
    	}
    	assertFalse(this.exceptionCatched);
    	empty_array = arrayR.getArray();
    	assertNotNull(empty_array);
    	assertEquals(0, empty_array.length);
    }

    /**
     * Test the Complex3d constructor
     */
    public void testConstructor3() {
    	// Both parts of the Complex3d receive the same numbers, so the check against array1_val
    	// cannot tell whether the conversion reads the real or the imaginary part.
    	Complex3d arrayB = new Complex3d(arrayDouble_val, arrayDouble_val);
    	Double3d arrayR = new Double3d(arrayB);
    	assertEquals(dim1i * dim1j * dim1k, arrayR.getSize());
    	assertEquals(this.RANK, arrayR.getRank());
    	assertEquals(dim1i, arrayR.getDimensions()[0]);
    	assertEquals(dim1j, arrayR.getDimensions()[1]);
    	assertEquals(dim1k, arrayR.getDimensions()[2]);
    	for (int i = 0; i < arrayR.getDimensions()[0]; i++){
	    	for (int j = 0; j < arrayR.getDimensions()[1]; j++){
		    	for (int k = 0; k < arrayR.getDimensions()[2]; k++){
		    		assertEquals(array1_val[i][j][k], arrayR.get(i, j, k), 0);
		    	}
	    	}
    	}
    	
    	this.exceptionCatched = false;
    	try {
    		arrayR = new Double3d((Complex3d)null);
    	} catch (Exception e){
    		this.exceptionCatched = true;
    	}
    	assertFalse(this.exceptionCatched);
    	empty_array = arrayR.getArray();
    	assertNotNull(empty_array);
    	assertEquals(0, empty_array.length);
    }

    /**
     * Test the Double3d copy constructor
     */
    public void testConstructor4() {
    	// The source holds arrayDouble_val, whose values equal array1_val, so the copy is compared
    	// against array1_val.
    	Double3d arrayB = new Double3d(arrayDouble_val);
    	Double3d arrayR = new Double3d(arrayB);
    	assertEquals(dim1i * dim1j * dim1k, arrayR.getSize());
    	assertEquals(this.RANK, arrayR.getRank());
    	assertEquals(dim1i, arrayR.getDimensions()[0]);
    	assertEquals(dim1j, arrayR.getDimensions()[1]);
    	assertEquals(dim1k, arrayR.getDimensions()[2]);
    	for (int i = 0; i < arrayR.getDimensions()[0]; i++){
	    	for (int j = 0; j < arrayR.getDimensions()[1]; j++){
		    	for (int k = 0; k < arrayR.getDimensions()[2]; k++){
		    		assertEquals(array1_val[i][j][k], arrayR.get(i, j, k), 0);
		    	}
	    	}
    	}
    	
    	this.exceptionCatched = false;
    	try {
    		arrayR = new Double3d((Double3d)null);
    	} catch (Exception e){
    		this.exceptionCatched = true;
    	}
    	assertFalse(this.exceptionCatched);
    	empty_array = arrayR.getArray();
    	assertNotNull(empty_array);
    	assertEquals(0, empty_array.length);
    }

    /**
     * Test the double[][][] constructor
     */
    public void testConstructor5() {
    	// Wraps array1_val itself; the loop below only reads, so array1_val keeps its values.
    	Double3d arrayR = new Double3d(array1_val);
    	assertEquals(dim1i * dim1j * dim1k, arrayR.getSize());
    	assertEquals(this.RANK, arrayR.getRank());
    	assertEquals(dim1i, arrayR.getDimensions()[0]);
    	assertEquals(dim1j, arrayR.getDimensions()[1]);
    	assertEquals(dim1k, arrayR.getDimensions()[2]);
    	for (int i = 0; i < arrayR.getDimensions()[0]; i++){
	    	for (int j = 0; j < arrayR.getDimensions()[1]; j++){
		    	for (int k = 0; k < arrayR.getDimensions()[2]; k++){
		    		assertEquals(array1_val[i][j][k], arrayR.get(i, j, k), 0);
		    	}
	    	}
    	}
    	
    	this.exceptionCatched = false;
    	try {
    		// The null case here goes through the Double3d copy constructor, as the cast selects.
    		arrayR = new Double3d((Double3d)null);
    	} catch (Exception e){
    		this.exceptionCatched = true;
    	}
    	assertFalse(this.exceptionCatched);
    	empty_array = arrayR.getArray();
    	assertNotNull(empty_array);
    	assertEquals(0, empty_array.length);
    }

    /**
     * Test the Float3d constructor
     */
    public void testConstructor6() {
    	// Small integers are exact in float, so converting back to double reproduces array1_val
    	// exactly and a zero tolerance is used.
    	Float3d arrayB = new Float3d(arrayFloat_val);
    	Double3d arrayR = new Double3d(arrayB);
    	assertEquals(dim1i * dim1j * dim1k, arrayR.getSize());
    	assertEquals(this.RANK, arrayR.getRank());
    	assertEquals(dim1i, arrayR.getDimensions()[0]);
    	assertEquals(dim1j, arrayR.getDimensions()[1]);
    	assertEquals(dim1k, arrayR.getDimensions()[2]);
    	for (int i = 0; i < arrayR.getDimensions()[0]; i++){
	    	for (int j = 0; j < arrayR.getDimensions()[1]; j++){
		    	for (int k = 0; k < arrayR.getDimensions()[2]; k++){
		    		assertEquals(array1_val[i][j][k], arrayR.get(i, j, k), 0);
		    	}
	    	}
    	}
    	
    	this.exceptionCatched = false;
    	try {
    		arrayR = new Double3d((Float3d)null);
    	} catch (Exception e){
    		this.exceptionCatched = true;
    	}
    	assertFalse(this.exceptionCatched);
    	empty_array = arrayR.getArray();
    	assertNotNull(empty_array);
    	assertEquals(0, empty_array.length);
    }

    /**
     * Test the Int3d constructor
     */
    public void testConstructor7() {
    	// int values -10..10 convert exactly; shape and values are checked as for the other typed
    	// constructors.
    	Int3d arrayB = new Int3d(arrayInt_val);
    	Double3d arrayR = new Double3d(arrayB);
    	assertEquals(dim1i * dim1j * dim1k, arrayR.getSize());
    	assertEquals(this.RANK, arrayR.getRank());
    	assertEquals(dim1i, arrayR.getDimensions()[0]);
    	assertEquals(dim1j, arrayR.getDimensions()[1]);
    	assertEquals(dim1k, arrayR.getDimensions()[2]);
    	for (int i = 0; i < arrayR.getDimensions()[0]; i++){
	    	for (int j = 0; j < arrayR.getDimensions()[1]; j++){
		    	for (int k = 0; k < arrayR.getDimensions()[2]; k++){
		    		assertEquals(array1_val[i][j][k], arrayR.get(i, j, k), 0);
		    	}
	    	}
    	}
    	
    	this.exceptionCatched = false;
    	try {
    		arrayR = new Double3d((Int3d)null);
    	} catch (Exception e){
    		this.exceptionCatched = true;
    	}
    	assertFalse(this.exceptionCatched);
    	empty_array = arrayR.getArray();
    	assertNotNull(empty_array);
    	assertEquals(0, empty_array.length);
    }

    /**
     * Test the (int, int, int) constructor
     */
    public void testConstructor8() {
    	// The extents are kept in argument order: getDimensions()[0] is 4, [1] is 3 and [2] is 2.
    	Double3d arrayR = new Double3d(4, 3, 2);
    	assertEquals(4, arrayR.getDimensions()[0]);
    	assertEquals(3, arrayR.getDimensions()[1]);
    	assertEquals(2, arrayR.getDimensions()[2]);

    	this.exceptionCatched = false;
    	try {
    		// A zero or negative extent is expected to be rejected with an exception, unlike the
    		// empty default constructor.
    		arrayR = new Double3d(0, 3, 3);
    	} catch (Exception e){
    		this.exceptionCatched = true;
    	}
    	assertTrue(this.exceptionCatched);

    	this.exceptionCatched = false;
    	try {
    		arrayR = new Double3d(-1, 3, 3);
    	} catch (Exception e){
    		this.exceptionCatched = true;
    	}
    	assertTrue(this.exceptionCatched);
    }

    /**
     * Test the (int, int, int, double) constructor
     */
    public void testConstructor9() {
    	// All 27 cells take the fill value, here array1_val[0][0][0] = -10.
    	Double3d arrayR = new Double3d(3, 3, 3, this.array1_val[0][0][0]);
    	assertEquals(dim1i * dim1j * dim1k, arrayR.getSize());
    	assertEquals(this.RANK, arrayR.getRank());
    	assertEquals(dim1i, arrayR.getDimensions()[0]);
    	assertEquals(dim1j, arrayR.getDimensions()[1]);
    	assertEquals(dim1k, arrayR.getDimensions()[2]);
    	for (int i = 0; i < arrayR.getDimensions()[0]; i++){
	    	for (int j = 0; j < arrayR.getDimensions()[1]; j++){
		    	for (int k = 0; k < arrayR.getDimensions()[2]; k++){
		    		assertEquals(this.array1_val[0][0][0], arrayR.get(i, j, k), 0);
		    	}
	    	}
    	}

    	this.exceptionCatched = false;
    	try {
    		arrayR = new Double3d(0, 3, 3, this.array1_val[0][0][0]);
    	} catch (Exception e){
    		this.exceptionCatched = true;
    	}
    	assertTrue(this.exceptionCatched);

    	this.exceptionCatched = false;
    	try {
    		arrayR = new Double3d(-1, 3, 3, this.array1_val[0][0][0]);
    	} catch (Exception e){
    		this.exceptionCatched = true;
    	}
    	assertTrue(this.exceptionCatched);
    }

    /**
     * Test the Long3d constructor
     */
    public void testConstructor10() {
    	// long values -10..10 convert to double exactly, so array1_val is the expected content.
    	Long3d arrayB = new Long3d(arrayLong_val);
    	Double3d arrayR = new Double3d(arrayB);
    	assertEquals(dim1i * dim1j * dim1k, arrayR.getSize());
    	assertEquals(this.RANK, arrayR.getRank());
    	assertEquals(dim1i, arrayR.getDimensions()[0]);
    	assertEquals(dim1j, arrayR.getDimensions()[1]);
    	assertEquals(dim1k, arrayR.getDimensions()[2]);
    	for (int i = 0; i < arrayR.getDimensions()[0]; i++){
	    	for (int j = 0; j < arrayR.getDimensions()[1]; j++){
		    	for (int k = 0; k < arrayR.getDimensions()[2]; k++){
		    		assertEquals(array1_val[i][j][k], arrayR.get(i, j, k), 0);
		    	}
	    	}
    	}
    	
    	this.exceptionCatched = false;
    	try {
    		arrayR = new Double3d((Long3d)null);
    	} catch (Exception e){
    		this.exceptionCatched = true;
    	}
    	assertFalse(this.exceptionCatched);
    	empty_array = arrayR.getArray();
    	assertNotNull(empty_array);
    	assertEquals(0, empty_array.length);
    }

    /**
     * Test the Short3d constructor
     */
    public void testConstructor12() {
    	// short values -10..10 convert exactly; the null case below follows the same rule as the
    	// other types.
    	Short3d arrayB = new Short3d(arrayShort_val);
    	Double3d arrayR = new Double3d(arrayB);
    	assertEquals(dim1i * dim1j * dim1k, arrayR.getSize());
    	assertEquals(this.RANK, arrayR.getRank());
    	assertEquals(dim1i, arrayR.getDimensions()[0]);
    	assertEquals(dim1j, arrayR.getDimensions()[1]);
    	assertEquals(dim1k, arrayR.getDimensions()[2]);
    	for (int i = 0; i < arrayR.getDimensions()[0]; i++){
	    	for (int j = 0; j < arrayR.getDimensions()[1]; j++){
		    	for (int k = 0; k < arrayR.getDimensions()[2]; k++){
		    		// The message concatenates the source Short3d, the result and array1 so a
		    		// failing run shows all three.
		    		assertEquals(arrayB.toString()+arrayR.toString()+array1.toString(),array1_val[i][j][k], arrayR.get(i, j, k), 0);
		    	}
	    	}
    	}
    	
    	this.exceptionCatched = false;
    	try {
    		arrayR = new Double3d((Short3d)null);
    	} catch (Exception e){
    		this.exceptionCatched = true;
    	}
    	assertFalse(this.exceptionCatched);
    	empty_array = arrayR.getArray();
    	assertNotNull(empty_array);
    	assertEquals(0, empty_array.length);
    }
    
    /**
     * abs is expected to work in place and return array1 itself; expected values come from the
     * untouched array1_val, e.g. -10 becomes 10 and 7 stays 7.
     */
    public void testAbs(){
    	Double3d arrayR = this.array1.abs();
    	assertSame(this.array1, arrayR);
    	for (int i = 0; i < arrayR.getDimensions()[0]; i++){
	    	for (int j = 0; j < arrayR.getDimensions()[1]; j++){
		    	for (int k = 0; k < arrayR.getDimensions()[2]; k++){
			    	assertEquals((double)((this.array1_val[i][j][k] < 0) ? -this.array1_val[i][j][k] : this.array1_val[i][j][k]), arrayR.get(i, j, k), 0);
		    	}
	    	}
    	}
    }
    
    public void testAccept(){
    }

    /**
     * Test the add(double value) method
     */
    public void testAdd1(){
    	// Adds array2_val[0][1][0], which is 1, to every cell in place, so -10 becomes -9. The
    	// message lists indices and operands to locate a failing cell.
    	Double3d arrayR = this.array1.add(this.array2_val[0][1][0]);
    	assertSame(array1, arrayR);
    	for (int i = 0; i < arrayR.getDimensions()[0]; i++){
	    	for (int j = 0; j < arrayR.getDimensions()[1]; j++){
		    	for (int k = 0; k < arrayR.getDimensions()[2]; k++){
	    	    	assertEquals("Add1: " + i + " " + j + " " + k + " " +
	    	    			this.array1_val[i][j][k] + " " + 
	    	    				this.array2_val[0][1][0] + 
	    	    			" " + arrayR.get(i, j, k), 
	    	    			this.array1_val[i][j][k] + this.array2_val[0][1][0], 
	    	    			arrayR.get(i, j, k), 
	    	    			1e-10);
		    	}
	    	}
    	}
    }

    /**
     * Test the add(DoubleArray x) method
     */
    public void testAdd2(){
    	// Elementwise sum with array2 (1 or 2 by parity of i + j + k), again in place; e.g.
    	// [0][0][0] gives -10 + 2 = -8.
    	Double3d arrayR = this.array1.add(this.array2);
    	assertSame(this.array1, arrayR);
    	for (int i = 0; i < arrayR.getDimensions()[0]; i++){
	    	for (int j = 0; j < arrayR.getDimensions()[1]; j++){
		    	for (int k = 0; k < arrayR.getDimensions()[2]; k++){
			    	assertEquals(this.array1_val[i][j][k] + this.array2_val[i][j][k], arrayR.get(i, j, k), 1e-10);
		    	}
	    	}
    	}
    	
    	this.exceptionCatched = false;
        try {
        	// array3 is 2x2x2, so adding it to the 3x3x3 array1 is expected to throw.
        	arrayR = this.array1.add(this.array3);
        } catch (Exception e){
        	this.exceptionCatched = true;
        }
        assertTrue(this.exceptionCatched);
    }

    /**
     * Test the append(DoubleArray array, int action) method
     */
    public void testAppendColumn1 (){
        // get(0) is array2's 3x3 layer at i = 0; appending it along axis 1 adds one j-layer, so
        // array1 grows in place to 3x4x3.
        Double3d arrayR = this.array1.append(this.array2.get(0),1);
        int dimRi = arrayR.getDimensions()[0];
        int dimRj = arrayR.getDimensions()[1];
        int dimRk = arrayR.getDimensions()[2];
        assertSame(array1, arrayR);
        assertEquals(dimRi, dim1i);
        assertEquals(dimRj, dim1j + 1);
        assertEquals(dimRk, dim1k);
        for (int i = 0; i < this.dim1i; i++){
        	for (int k = 0; k < this.dim1k; k++){
	            for (int j = 0; j < this.dim1j; j++){
		            assertEquals(this.array1_val[i][j][k], arrayR.get(i, j, k), 0);
	            }
	            // The new layer sits at j = dim1j = 3. Because array2's value depends only on the
	            // parity of i + j + k, array2_val[i][0][k] and array2_val[0][i][k] are the same
	            // number.
	            assertEquals(this.array2_val[i][0][k], arrayR.get(i, dim1j, k), 0);
        	}
        }
    }

    public void testAppendColumn2(){
        // Appending all of array2 along axis 1 gives 3x6x3: j 0..2 from array1 and j 3..5 from
        // array2.
        Double3d arrayR = this.array1.append(this.array2, 1);
        int dimRi = arrayR.getDimensions()[0];
        int dimRj = arrayR.getDimensions()[1];
        int dimRk = arrayR.getDimensions()[2];
        assertSame(array1, arrayR);
        assertEquals(dimRi, this.dim1i);
        assertEquals(dimRj, this.dim1j + this.dim2j);
        assertEquals(dimRk, this.dim1k);
            
        for (int k = 0; k < this.dim1k; k++){
            for (int i = 0; i < dimRi; i++){
                for (int j = 0; j < this.dim1j; j++){
                    assertEquals(this.array1_val[i][j][k], arrayR.get(i, j, k), 0);
                }
                for (int j = 0; j < this.dim2j; j++){
                    assertEquals(this.array2_val[i][j][k], arrayR.get(i, dim1j + j, k), 0);
                } 
            }
        }

        // Appending the empty array0 is expected to leave array2's 3x3x3 shape unchanged; dim1*
        // serve as expected sizes since array2 has the same shape.
        arrayR = this.array2.append(this.array0, 1);
        dimRi = arrayR.getDimensions()[0];
        dimRj = arrayR.getDimensions()[1];
        dimRk = arrayR.getDimensions()[2];
        assertEquals(dimRi, this.dim1i);
        assertEquals(dimRj, this.dim1j);
        assertEquals(dimRk, this.dim1k);
        
        this.exceptionCatched = false;
        try{
        	// array3's 2x2 cross-section does not match array1's 3x3 one, so the append is
        	// expected to throw.
        	arrayR = this.array1.append(this.array3, 1);
        } catch (Exception e){
        	this.exceptionCatched = true;
        }
        assertTrue(this.exceptionCatched);
    }

    public void testAppendDepth1(){
        // Along axis 2 the layer becomes a new k-plane at k = 3, giving 3x3x4.
        Double3d arrayR = this.array1.append(this.array2.get(0),2);
        int dimRi = arrayR.getDimensions()[0];
        int dimRj = arrayR.getDimensions()[1];
        int dimRk = arrayR.getDimensions()[2];
        assertSame(this.array1, arrayR);
        assertEquals(dimRi, this.dim1i);
        assertEquals(dimRj, this.dim1j);
        assertEquals(dimRk, this.dim1k + 1);
        
        for (int i = 0; i < this.dim1i; i++){
            for (int j = 0; j < this.dim1j; j++){
                for (int k = 0; k < this.dim1k; k++){
                    assertEquals(this.array1_val[i][j][k], arrayR.get(i, j, k), 0);
                }
                // array2_val[i][0][j] and array2_val[0][i][j] both have parity i + j, so either
                // names the same value.
                assertEquals(this.array2_val[i][0][j], arrayR.get(i, j, this.dim1k), 0);
            }
        }
    }

    public void testAppendDepth2(){
        // Full append along axis 2: k 0..2 from array1 and k 3..5 from array2, 3x3x6 overall.
        Double3d arrayR = this.array1.append(this.array2,2);
        int dimRi = arrayR.getDimensions()[0];
        int dimRj = arrayR.getDimensions()[1];
        int dimRk = arrayR.getDimensions()[2];
        assertSame(this.array1, arrayR);
        assertEquals(dimRi, this.dim1i);
        assertEquals(dimRj, this.dim1j);
        assertEquals(dimRk, this.dim1k + this.dim2k);
            
        for (int i = 0; i < dimRi; i++){
            for (int j = 0; j < dimRj; j++){
                for (int k = 0; k < this.dim1k; k++){
                    assertEquals(this.array1_val[i][j][k], arrayR.get(i, j, k), 0);
                }
                for (int k = 0; k < this.dim2k; k++){
                    assertEquals(this.array2_val[i][j][k], arrayR.get(i, j, this.dim1k + k), 0);
                } 
            }
        }

        // Appending the empty array along axis 2 keeps array2 at 3x3x3.
        arrayR = this.array2.append(this.array0, 2);
        dimRi = arrayR.getDimensions()[0];
        dimRj = arrayR.getDimensions()[1];
        dimRk = arrayR.getDimensions()[2];
        assertEquals(dimRi, this.dim2i);
        assertEquals(dimRj, this.dim2j);
        assertEquals(dimRk, this.dim2k);

        this.exceptionCatched = false;
        try{
        	arrayR = this.array1.append(this.array3, 2);
        } catch (Exception e){
        	this.exceptionCatched = true;
        }
        assertTrue(this.exceptionCatched);
    }

    public void testAppendRow1(){
        // Along axis 0 the layer becomes a fourth i-layer, giving 4x3x3.
        Double3d arrayR = this.array1.append(this.array2.get(0),0);
        int dimRi = arrayR.getDimensions()[0];
        int dimRj = arrayR.getDimensions()[1];
        int dimRk = arrayR.getDimensions()[2];
        assertSame(this.array1, arrayR);
        assertEquals(dimRi, this.dim1i + 1);
        assertEquals(dimRj, this.dim1j);
        assertEquals(dimRk, this.dim1k);

        for (int j = 0; j < this.dim1j; j++){
            for (int k = 0; k < this.dim1k; k++){
                for (int i = 0; i < this.dim1i; i++){
                    assertEquals("AppendRow1_1: " +i + " " + j + " " + k + " " + this.array1_val[i][j][k] + " " + arrayR.get(i, j, k),
                    		this.array1_val[i][j][k], arrayR.get(i, j, k), 0);
                }
                // The appended layer is read at i = dim1i = 3, indexed (j, k).
                assertEquals("AppendRow1_2: " + j + " " + k + " " + this.array2_val[j][0][k] + " " + arrayR.get(this.dim1i, j, k),
                		this.array2_val[j][0][k], arrayR.get(this.dim1i, j, k), 0);
            }
        }
    }

    public void testAppendRow2(){
        // Full append along axis 0 gives 6x3x3, array2's layers at i 3..5.
        Double3d arrayR = this.array1.append(this.array2,0);
        int dimRi = arrayR.getDimensions()[0];
        int dimRj = arrayR.getDimensions()[1];
        int dimRk = arrayR.getDimensions()[2];
        assertSame(this.array1, arrayR);
        assertEquals(dimRi, this.dim1i + this.dim2i);
        assertEquals(dimRj, this.dim1j);
        assertEquals(dimRk, this.dim1k);

        for (int j = 0; j < dimRj; j++){
            for (int k = 0; k < this.dim1k; k++){
                for (int i = 0; i < this.dim1i; i++){
                    assertEquals(this.array1_val[i][j][k], arrayR.get(i, j, k), 0);
                }
                for (int i = 0; i < this.dim2i; i++){
                    assertEquals(this.array2_val[i][j][k], arrayR.get(this.dim1i + i, j, k), 0);
                }
            }
        }

        arrayR = this.array2.append(this.array0, 0);
        dimRi = arrayR.getDimensions()[0];
        dimRj = arrayR.getDimensions()[1];
        dimRk = arrayR.getDimensions()[2];
        assertEquals(dimRi, this.dim2i);
        assertEquals(dimRj, this.dim2j);
        assertEquals(dimRk, this.dim2k);

        this.exceptionCatched = false;
        try {
        	arrayR = this.array1.append(this.array3, 0);
        } catch (Exception e){
        	this.exceptionCatched = true;
        }
        assertTrue(this.exceptionCatched);
    }

    public void testApply1(){
    	// ReductorTest1.FOLDR is expected to fold all cells into their sum, returned as a Double.
    	// For array1 cells 0..20 (values -10..10) sum to 0 and cells 21..26 add -10 - 9 - 8 - 7 -
    	// 6 - 5 = -45, so the total is -45.
    	Object arrayO = this.array1.apply(ReductorTest1.FOLDR);
    	assertEquals(arrayO.getClass().getName(), Double.class.getName());
    	Double arrayR = (Double)arrayO;
    	double sum = this.test_ZERO;
    	for (int i = 0; i < this.dim1i; i++){
	    	for (int j = 0; j < this.dim1j; j++){
		    	for (int k = 0; k < this.dim1k; k++){
		        	sum += this.array1_val[i][j][k];
		    	}
	    	}
    	}
        assertEquals(sum, arrayR.doubleValue(), 1e-10);
    }

    public void testApply2(){
    	// With an axis argument apply reduces along that axis only and returns a Double2d over the
    	// other two; axis 2 sums over k, so (0, 0) is -10 - 9 - 8 = -27.
    	Double2d arrayR = (Double2d)this.array1.apply(ReductorTest1.FOLDR, 2);
    	double sum;
		for (int i = 0; i < this.dim1i; i++){
			for (int j = 0; j < this.dim1j; j++){
				sum = this.test_ZERO;
				for (int k = 0; k < this.dim1k; k++){
					sum += this.array1_val[i][j][k];
				}
				assertEquals("Apply2: " + i + " " + j + " " + sum,
						sum, 
						arrayR.get(i, j), 
						1e-10);
			}
		}

		// Axis 1 sums over j and is indexed (i, k); (0, 0) is -10 - 7 - 4 = -21.
		arrayR = (Double2d)this.array1.apply(ReductorTest1.FOLDR, 1);
		for (int i = 0; i < this.dim1i; i++){
			for (int k = 0; k < this.dim1k; k++){
				sum = this.test_ZERO;
				for (int j = 0; j < this.dim1j; j++){
					sum += this.array1_val[i][j][k];
				}
				assertEquals(sum, arrayR.get(i, k), 1e-10);
			}
		}

		// Axis 0 sums over i and is indexed (j, k); (0, 0) is cells 0, 9 and 18, i.e. -10 - 1 + 8
		// = -3.
		arrayR = (Double2d)this.array1.apply(ReductorTest1.FOLDR, 0);
		for (int j = 0; j < this.dim1j; j++){
			for (int k = 0; k < this.dim1k; k++){
				sum = this.test_ZERO;
				for (int i = 0; i < this.dim1i; i++){
					sum += this.array1_val[i][j][k];
				}
				assertEquals(sum, arrayR.get(j, k), 1e-10);
			}
		}

		this.exceptionCatched = false;
		try {
			// A rank-3 array has axes 0..2 only, so axis 3 is expected to throw.
			arrayR = (Double2d)this.array1.apply(ReductorTest1.FOLDR, 3);
		} catch (Exception e) {
			this.exceptionCatched = true;
		}
		assertTrue(this.exceptionCatched);
    }

    public void testApply3(){
    	// The predicate is applied cell by cell and yields a Bool3d. array5 holds its i index, and
    	// the test expects true only on the i = 0 layer (value 0) and false where the value is 1
    	// or 2.
    	ArrayData arrayO = this.array5.apply(WhereTest1.PREDICATE);
    	assertEquals(arrayO.getClass().getName(), Bool3d.class.getName());
    	Bool3d arrayR = (Bool3d)arrayO;
    	for (int i = 0; i < this.dim5i; i++){
	    	for (int j = 0; j < this.dim5j; j++){
		    	for (int k = 0; k < this.dim5k; k++){
		    		if (i == 0){
		    			assertEquals(true, arrayR.get(i, j, k));
		    		} else {
		    			assertEquals(false, arrayR.get(i, j, k));
		    		}
		    	}
	    	}
    	}
    }

    public void testApply4(){
    	assertTrue(true);
    }

    public void testApply5(){
    	// MeanTest.FUNCTION is expected to return the arithmetic mean: -45 / 27, about -1.667, for
    	// array1.
    	Number res = this.array1.apply(MeanTest.FUNCTION);
    	double mean = this.test_ZERO;
    	for (int i = 0; i < this.dim1i; i++){
	    	for (int j = 0; j < this.dim1j; j++){
		    	for (int k = 0; k < this.dim1k; k++){
		    		mean += this.array1_val[i][j][k];
		    	}
	    	}
    	}
    	// The divisor is the cell count, 3 * 3 * 3 = 27.
    	mean = mean/(this.dim1i * this.dim1j * this.dim1k); 	
    	assertEquals(res.doubleValue(), mean, 1e-10);
    }

    public void testApply6(){
    	assertTrue(true);
    }

    public void testApply7(){
    	assertTrue(true);
    }

    /**
     * Test the as() method
     */
    public void testAs(){
    	// as() is expected to view the data only as its own type: double3d() returns equal values,
    	// while int3d() throws.
    	ArrayData arrayD = new Double3d(this.array1);
    	Double3d arrayR = arrayD.as().double3d();
    	for (int i = 0; i < this.dim1i; i++){
    		for (int j = 0; j < this.dim1j; j++){
    			for (int k = 0; k < this.dim1k; k++){
		    		assertEquals(this.array1.get(i, j, k), arrayR.get(i, j, k), 0);
    			}
    		}
    	}
        
        this.exceptionCatched = false;
        try {
        	arrayD.as().int3d();
        } catch (Exception e){
        	this.exceptionCatched = true;
        }
        assertTrue(this.exceptionCatched);
    }

    /**
     * Test the copy() method
     */
    public void testCopy(){
    	// copy() must return a different object holding the same 27 values.
    	Double3d arrayR = this.array1.copy();
    	assertNotSame(this.array1, arrayR);
    	for (int i = 0; i < this.dim1i; i++){
	    	for (int j = 0; j < this.dim1j; j++){
		    	for (int k = 0; k < this.dim1k; k++){
		    		assertEquals(this.array1.get(i, j, k), arrayR.get(i, j, k), 0);
		    	}
	    	}
    	}
    }

    /**
     * Test the divide(double x) method
     */
    public void testDivide1(){
    	// Divides in place by array2_val[0][1][0], which is 1, so the values are unchanged and the
    	// check mainly confirms the returned reference and exact results.
    	Double3d arrayR = this.array1.divide(this.array2_val[0][1][0]);
    	assertSame(array1, arrayR);
    	for (int i = 0; i < this.dim1i; i++){
	    	for (int j = 0; j < this.dim1j; j++){
		    	for (int k = 0; k < this.dim1k; k++){
		    		assertEquals(this.array1_val[i][j][k] / this.array2_val[0][1][0], arrayR.get(i, j, k), 1e-10);
		    	}
	    	}
    	}
    }

    /**
     * Test the divide(DoubleArray x) method
     */
    public void testDivide2(){
    	// Divisors are 1 or 2 from array2, never 0; e.g. [0][0][0] gives -10 / 2 = -5.
    	Double3d arrayR = this.array1.divide(this.array2);
    	assertSame(this.array1, arrayR);
    	for (int i = 0; i < this.dim1i; i++){
	    	for (int j = 0; j < this.dim1j; j++){
		    	for (int k = 0; k < this.dim1k; k++){
		    		assertEquals(this.array1_val[i][j][k] / this.array2_val[i][j][k], arrayR.get(i, j, k), 1e-10);
		    	}
	    	}
    	}
    	
    	this.exceptionCatched = false;
    	try {
    		arrayR = this.array1.divide(this.array3);
    	} catch (Exception e){
    		this.exceptionCatched = true;
    	}
    	assertTrue(this.exceptionCatched);
    }

    /**
     * Test the eq(double value) method
     */
    public void testEq1(){
    	// arrayEq is 3x3x3 filled with -10, so eq(-10) must be true in every cell and
    	// eq(array1_val[1][0][0] = -1) false in every cell.
    	Double3d arrayEq = new Double3d(this.dim1i, this.dim1j, this.dim1k, this.array1_val[0][0][0]);
    	Bool3d arrayR1 = arrayEq.eq(this.array1_val[0][0][0]);
    	Bool3d arrayR2 = arrayEq.eq(this.array1_val[1][0][0]);
    	for (int i = 0; i < this.dim1i; i++){
	    	for (int j = 0; j < this.dim1j; j++){
		    	for (int k = 0; k < this.dim1k; k++){
		    		assertEquals(arrayR1.get(i, j, k), (arrayEq.get(i, j, k) == this.array1_val[0][0][0]));
		    	    assertEquals(arrayR2.get(i, j, k), (arrayEq.get(i, j, k) == this.array1_val[1][0][0]));
		    	}
	    	}
    	}
    }
    
    /**
     * Test the eq(DoubleArray value) method
     */
    public void testEq2(){
    	Double3d arrayEq1 = new Double3d(this.array1);
    	Double3d arrayEq2 = new Double3d(this.array2);
    	// arrayEq1 holds array1's values, so every cell compares true; the arrayEq2 result is
    	// checked against primitive == on each pair.
    	Bool3d arrayR1 = this.array1.eq(arrayEq1);
    	Bool3d arrayR2 = this.array1.eq(arrayEq2);
    	for (int i = 0; i < this.dim1i; i++){
	    	for (int j = 0; j < this.dim1j; j++){
		    	for (int k = 0; k < this.dim1k; k++){
		    		assertEquals(arrayR1.get(i, j, k), (this.array1_val[i][j][k] == arrayEq1.get(i, j, k)));
		    	    assertEquals(arrayR2.get(i, j, k), (this.array1_val[i][j][k] == arrayEq2.get(i, j, k)));
		    	}
	    	}
    	}

    	this.exceptionCatched = false;
    	try {
    		arrayR1 = this.array1.eq(this.array3);
    	} catch (Exception e){
    		this.exceptionCatched = true;
    	}
    	assertTrue(this.exceptionCatched);
    }

    /**
     * Test the equals() method
     */
    public void testEquals(){
    	Double3d arrayEq = this.array1.copy();
    	// equals is expected to compare contents and shape: a copy and a copy-constructed array
    	// are equal, while array2 (other values) and array3 (2x2x2) are not.
    	assertTrue("E0" + this.array1.toString() + arrayEq.toString(), this.array1.equals(arrayEq)); // smoke test
    	arrayEq = new Double3d(this.array1);
    	assertTrue("E1" + this.array1.toString() + arrayEq.toString(), this.array1.equals(arrayEq));
    	assertFalse("E2" + this.array1.toString() + this.array2.toString(), this.array1.equals(this.array2)); // different contents
    	assertFalse("E3" + this.array1.toString() + this.array3.toString(), this.array1.equals(this.array3)); // different sizes
    }

    /**
     * Test the ge(double value) method
     */
    public void testGe1(){
    	// The threshold array1_val[0][1][0] is -7: cells 3..20 (values -7..10) and 24..26 (-7, -6,
    	// -5) pass, 21 cells in all, while cells 0..2 and 21..23 (-10..-8) fail.
    	Bool3d arrayR = this.array1.ge(this.array1_val[0][1][0]);
    	assertEquals(arrayR.getDimensions()[0], this.dim1i);
    	assertEquals(arrayR.getDimensions()[1], this.dim1j);
    	assertEquals(arrayR.getDimensions()[2], this.dim1k);
    	for (int i = 0; i < this.dim1i; i++){
	    	for (int j = 0; j < this.dim1j; j++){
		    	for (int k = 0; k < this.dim1k; k++){
		    		assertEquals(arrayR.get(i, j, k), (this.array1_val[i][j][k] >=  this.array1_val[0][1][0]));
		    	}
	    	}
    	}
    }
    
    /**
     * Test the ge(DoubleArray x) method
     */
    public void testGe2(){
    	// Compared cell by cell with array2 (1 or 2); the shape must stay 3x3x3, and a 2x2x2
    	// argument must throw.
    	Bool3d arrayR = this.array1.ge(this.array2);
    	assertEquals(arrayR.getDimensions()[0], this.dim1i);
    	assertEquals(arrayR.getDimensions()[1], this.dim1j);
    	assertEquals(arrayR.getDimensions()[2], this.dim1k);
    	for (int i = 0; i < this.dim1i; i++){
	    	for (int j = 0; j < this.dim1j; j++){
		    	for (int k = 0; k < this.dim1k; k++){
		    		assertEquals(arrayR.get(i, j, k), (this.array1_val[i][j][k] >=  this.array2_val[i][j][k]));
		    	}
	    	}
    	}

    	this.exceptionCatched = false;
    	try {
    		arrayR = this.array1.ge(this.array3);
    	} catch (Exception e){
    		this.exceptionCatched = true;
    	}
    	assertTrue(this.exceptionCatched);
    }

    /**
     * Test the get(int i) method
     */
    public void testGet1(){
    	// get(int) returns layer i = 1 as a 3x3 Double2d indexed (j, k): cells 9..17, values
    	// -1..7.
    	Double2d arrayR = this.array1.get(1);
    	assertEquals(arrayR.getSize(), this.dim1j * this.dim1k);
    	for (int j = 0; j < this.dim1j; j++){
	    	for (int k = 0; k < this.dim1k; k++){
		    	assertEquals(arrayR.get(j, k), this.array1_val[1][j][k], 0);
	    	}
    	}
    	
        this.exceptionCatched = false;
        try {
        	// dim1i + 1 = 4 lies past the last layer index 2, so an exception is expected.
        	arrayR = this.array1.get(this.dim1i + 1);
        } catch (Exception e){
        	this.exceptionCatched = true;
        }
        assertTrue(this.exceptionCatched);
    }

    /**
     * Test the get(int i1, int i2, int i3) method
     */
    public void testGet2(){
    	// [2][1][0] is cell 21, value -10; j = 5 below is past the j extent 3.
    	assertEquals(this.array1.get(2, 1, 0), this.array1_val[2][1][0], 0);
        this.exceptionCatched = false;
        try {
        	this.array1.get(2, 5, 0);
        } catch (Exception e){
        	this.exceptionCatched = true;
        }
        assertTrue(this.exceptionCatched);
    }

    /**
     * Test the get(int i1, Range r2, int i3) method
     */
    public void testGet311(){
    	// Range(1, 3, 1) selects j = 1 and 2 with the end excluded, as the size-2 check and the
    	// two reads show; fixing i = 1 and k = 0 leaves a Double1d.
    	Range range = new Range(1, 3, 1);
    	Double1d arrayR = this.array1.get(1, range, 0);
    	assertEquals(arrayR.getSize(), 2);
    	assertEquals(arrayR.get(0), this.array1_val[1][1][0], 0);
    	assertEquals(arrayR.get(1), this.array1_val[1][2][0], 0);
    	
    	// Range(2, 8) runs past the k extent 3, so the read is expected to throw.
    	range = new Range(2, 8);
    	this.exceptionCatched = false;
        try {
        	arrayR = this.array1.get(1, 2, range);
        } catch (Exception e){
        	this.exceptionCatched = true;
        }
        assertTrue(this.exceptionCatched);
    }

    public void testGet312(){
    	// The two-argument Range(1, 3) also gives indices 1 and 2, here along k with i = 1 and j =
    	// 0 fixed.
    	Range range = new Range(1, 3);
    	Double1d arrayR = this.array1.get(1, 0, range);
    	assertEquals(arrayR.getSize(), 2);
    	assertEquals(arrayR.get(0), this.array1_val[1][0][1], 0);
    	assertEquals(arrayR.get(1), this.array1_val[1][0][2], 0);
    	
    	range = new Range(2, 8);
    	this.exceptionCatched = false;
        try {
        	arrayR = this.array1.get(1, range, 2);
        } catch (Exception e){
        	this.exceptionCatched = true;
        }
        assertTrue(this.exceptionCatched);
    }
    
    public void testGet313(){
    	// The range now runs along i, so the two results are [1][1][0] = -6 and [2][1][0] = -10.
    	Range range = new Range(1, 3);
    	Double1d arrayR = this.array1.get(range, 1, 0);
    	assertEquals(arrayR.getSize(), 2);
    	assertEquals(arrayR.get(0), this.array1_val[1][1][0], 0);
    	assertEquals(arrayR.get(1), this.array1_val[2][1][0], 0);
    	
    	range = new Range(2, 8);
    	this.exceptionCatched = false;
        try {
        	arrayR = this.array1.get(range, 1, 2);
        } catch (Exception e){
        	this.exceptionCatched = true;
        }
        assertTrue(this.exceptionCatched);
    }

    /**
     * Test the get(Range range) method
     */
    public void testGet32(){
    	// A single Range selects i-layers 1 and 2 with all of j and k, giving a 2x3x3 Double3d
    	// whose layer 0 is array1's layer 1.
    	Range range = new Range(1, 3);
    	Double3d arrayR = this.array1.get(range);
    	assertEquals(arrayR.getDimensions()[0], 2);
    	assertEquals(arrayR.getDimensions()[1], this.dim1j);
    	assertEquals(arrayR.getDimensions()[2], this.dim1k);
    	for (int i = 1; i < 3; i++){
	    	for (int j = 0; j < this.dim1j; j++){
		    	for (int k = 0; k < this.dim1k; k++){
	    			assertEquals(this.array1_val[i][j][k], arrayR.get(i - 1, j, k), 0);
		    	}
	    	}
    	}
    }

    /**
     * Test the get(int i1, Range r2, Range r3) method
     */
    public void testGet331(){
    	// Fixing i = 1 with j in 1..2 and k in 0..1 gives a 2x2 Double2d indexed (j - 1, k), size
    	// 4.
    	Range range1 = new Range(1, 3);
    	Range range2 = new Range(0, 2);
    	Double2d arrayR = this.array1.get(1, range1, range2);
    	assertEquals(arrayR.getSize(), 4);
    	assertEquals(arrayR.get(0, 0), this.array1_val[1][1][0], 0);
    	assertEquals(arrayR.get(0, 1), this.array1_val[1][1][1], 0);
    	assertEquals(arrayR.get(1, 0), this.array1_val[1][2][0], 0);
    	assertEquals(arrayR.get(1, 1), this.array1_val[1][2][1], 0);
    	
    	range2 = new Range(2, 8);
    	this.exceptionCatched = false;
        try {
        	arrayR = this.array1.get(range1, range2, 1);
        } catch (Exception e){
        	this.exceptionCatched = true;
        }
        assertTrue(this.exceptionCatched);
    }

    public void testGet332(){
    	// Here j is fixed at 1; rows follow i in 1..2 and columns k in 0..1.
    	Range range1 = new Range(1, 3);
    	Range range2 = new Range(0, 2);
    	Double2d arrayR = this.array1.get(range1, 1, range2);
    	assertEquals(arrayR.getSize(), 4);
    	assertEquals(arrayR.get(0, 0), this.array1_val[1][1][0], 0);
    	assertEquals(arrayR.get(0, 1), this.array1_val[1][1][1], 0);
    	assertEquals(arrayR.get(1, 0), this.array1_val[2][1][0], 0);
    	assertEquals(arrayR.get(1, 1), this.array1_val[2][1][1], 0);
    	
    	range2 = new Range(2, 8);
    	this.exceptionCatched = false;
        try {
        	arrayR = this.array1.get(range2, 1, range1);
        } catch (Exception e){
        	this.exceptionCatched = true;
        }
        assertTrue(this.exceptionCatched);
    }

    public void testGet333(){
    	// Fixing k = 1, rows follow i in 1..2 and columns j in 0..1, so (0, 1) is [1][1][1], cell
    	// 13, value 3.
    	Range range1 = new Range(1, 3);
    	Range range2 = new Range(0, 2);
    	Double2d arrayR = this.array1.get(range1, range2, 1);
    	assertEquals(arrayR.getSize(), 4);
    	assertEquals(arrayR.get(0, 0), this.array1_val[1][0][1], 0);
    	assertEquals(arrayR.get(0, 1), this.array1_val[1][1][1], 0);
    	assertEquals(arrayR.get(1, 0), this.array1_val[2][0][1], 0);
    	assertEquals(arrayR.get(1, 1), this.array1_val[2][1][1], 0);
    	
    	range1 = new Range(2, 8);
    	this.exceptionCatched = false;
        try {
        	arrayR = this.array1.get(range2, range1, 1);
        } catch (Exception e){
        	this.exceptionCatched = true;
        }
        assertTrue(this.exceptionCatched);
    }
    
    /**
     * Test the get(Range r1, Range r2, Range r3) method
     */
    public void testGet4(){
		// Range(1, 2) along k leaves a 2x2x1 block of size 4 holding [1..2][0..1][1].
		Range range1 = new Range(1, 3);
		Range range2 = new Range(0, 2);
		Range range3 = new Range(1, 2);
		Double3d arrayR = this.array1.get(range1, range2, range3);
		assertEquals(arrayR.getSize(), 4);
		assertEquals(arrayR.get(0, 0, 0), this.array1_val[1][0][1], 0);
		assertEquals(arrayR.get(0, 1, 0), this.array1_val[1][1][1], 0);
		assertEquals(arrayR.get(1, 0, 0), this.array1_val[2][0][1], 0);
		assertEquals(arrayR.get(1, 1, 0), this.array1_val[2][1][1], 0);

		range3 = new Range(2, 8);
		this.exceptionCatched = false;
		try {
			// Range(2, 8) on the i axis overruns the extent 3.
			arrayR = this.array1.get(range3, range1, range2);
		} catch (Exception e) {
			this.exceptionCatched = true;
		}
		assertTrue(this.exceptionCatched);
	}

    /**
     * Test the getArrayAt(IndexIterator it) method
     */
    public void testGetArrayAt() {
    	// The iterators pick i in {1, 2} via Range(1, 3), j in {0, 2} via a Selection over {0, 2}
    	// (is[0] keeps Java's default 0), and k = 0 via Range(0, 1); Slice3dIndexIterator combines
    	// them against array1's extents.
    	IndexIterator[] iterators = new IndexIterator[3];
    	iterators[0] = new Range(1, 3);
    	int[] is = new int[2];
    	is[1] = 2;
    	iterators[1] = new Selection(is);
    	iterators[2] = new Range(0, 1);
    	IndexIterator it = new Slice3dIndexIterator(iterators, this.array1.getDimensions());
    	
    	// getArrayAt keeps all three axes and returns a 2x2x1 Double3d in iteration order; (0, 1,
    	// 0) holds array1(1, 2, 0) because 2 is the second selected j.
    	ArrayData arrayR = this.array1.getArrayAt(it);
        Double3d arrayRT = (Double3d)arrayR;
        assertEquals(this.array1.get(1,0,0), arrayRT.get(0, 0, 0), 0);
        assertEquals(this.array1.get(1,2,0), arrayRT.get(0, 1, 0), 0);
        assertEquals(this.array1.get(2,0,0), arrayRT.get(1, 0, 0), 0);
        assertEquals(this.array1.get(2,2,0), arrayRT.get(1, 1, 0), 0);
    	IndexIterator[] iterators1 = new IndexIterator[3];
    	// A ScalarIndexIterator on i drops that axis; with Slice2dIndexIterator the result is a
    	// 2x1 Double2d over (j, k) at i = 1.
    	iterators1[0] = new ScalarIndexIterator(1);
    	int[] is1 = new int[2];
    	is1[1] = 2;
    	iterators1[1] = new Selection(is1);
    	iterators1[2] = new Range(0, 1);
    	it = new Slice2dIndexIterator(iterators1,this.array1.getDimensions());
    	
    	arrayR = this.array1.getArrayAt(it);
        assertEquals(this.array1.get(1,0,0),((Double2d)arrayR).get(0, 0), 0);
        assertEquals(this.array1.get(1,2,0),((Double2d)arrayR).get(1, 0), 0);
    	this.exceptionCatched = false;
    	// The A1 and A2 cases expect the iterator constructor itself to reject an out-of-bounds
    	// Range (1..4 on i) or Selection index (3 on i); getArrayAt is never reached.
    	try {
    		IndexIterator[] iterators2 = new IndexIterator[3];
    		iterators2[0] = new Range(1, this.dim1i+1);
    		int[] is2 = new int[2];
    		is2[1] = 2;
    		iterators2[1] = new Selection(is2);
    		iterators2[2] = new Range(0, 1);
    		it = new Slice3dIndexIterator(iterators2, this.array1.getDimensions());
    	} catch (Exception e) {
    		this.exceptionCatched = true;
    	}
    	assertTrue("A1", this.exceptionCatched);
    	this.exceptionCatched = false;
    	try {
    		IndexIterator[] iterators2 = new IndexIterator[3];
    		int[] is2 = new int[2];
    		is2[1] = this.dim1i;
    		iterators2[0] = new Selection(is2);
    		int[] is3 = new int[2];
    		is3[1] = 2;
    		iterators2[1] = new Selection(is3);
    		iterators2[2] = new Range(0, 1);
    		it = new Slice3dIndexIterator(iterators2, this.array1.getDimensions());
    	} catch (Exception e) {
    		this.exceptionCatched = true;
    	}
    	assertTrue("A2", this.exceptionCatched);
    	this.exceptionCatched = false;
    	// A3 selects j = 3, past the j extent; the exception may come from the iterator or from
    	// getArrayAt, both inside the try.
    	try {
    		IndexIterator[] iterators2 = new IndexIterator[3];
    		iterators2[0] = new Range(1, 2);
    		int[] is2 = new int[2];
    		is2[1] = this.dim1j;
    		iterators2[1] = new Selection(is2);
    		iterators2[2] = new Range(0, 1);
    		it = new Slice3dIndexIterator(iterators2, this.array1.getDimensions());
    		arrayR = this.array1.getArrayAt(it);
    	} catch (Exception e) {
    		this.exceptionCatched = true;
    	}
    	assertTrue("A3", this.exceptionCatched);
    	this.exceptionCatched = false;
    	try {
    		// A null iterator is expected to throw rather than return an empty result.
    		arrayR = this.array1.getArrayAt(null);
    	} catch (Exception e) {
    		this.exceptionCatched = true;
    	}
    	assertTrue("A4", this.exceptionCatched);
    }

    /**
     * Test the getAt(IndexIterator it) method
     */
    public void testGetAt1() {
    	// getAt with an iterator mirrors getArrayAt but returns a DoubleArray; the same 2x2x1 and
    	// 2x1 results are expected.
    	IndexIterator[] iterators = new IndexIterator[3];
    	iterators[0] = new Range(1, 3);
    	int[] is = new int[2];
    	is[1] = 2;
    	iterators[1] = new Selection(is);
    	iterators[2] = new Range(0, 1);
    	IndexIterator it = new Slice3dIndexIterator(iterators, this.array1.getDimensions());
    	
    	DoubleArray arrayR = this.array1.getAt(it);
        Double3d arrayRT = (Double3d)arrayR;
        assertEquals(this.array1.get(1,0,0), arrayRT.get(0, 0, 0), 0);
        assertEquals(this.array1.get(1,2,0), arrayRT.get(0, 1, 0), 0);
        assertEquals(this.array1.get(2,0,0), arrayRT.get(1, 0, 0), 0);
        assertEquals(this.array1.get(2,2,0), arrayRT.get(1, 1, 0), 0);
    	IndexIterator[] iterators1 = new IndexIterator[3];
    	iterators1[0] = new ScalarIndexIterator(1);
    	int[] is1 = new int[2];
    	is1[1] = 2;
    	iterators1[1] = new Selection(is1);
    	iterators1[2] = new Range(0, 1);
    	it = new Slice2dIndexIterator(iterators1,this.array1.getDimensions());
    	
    	arrayR = this.array1.getAt(it);
        assertEquals(this.array1.get(1,0,0),((Double2d)arrayR).get(0, 0), 0);
        assertEquals(this.array1.get(1,2,0),((Double2d)arrayR).get(1, 0), 0);
    	this.exceptionCatched = false;
    	try {
    		IndexIterator[] iterators2 = new IndexIterator[3];
    		iterators2[0] = new Range(1, this.dim1i+1);
    		int[] is2 = new int[2];
    		is2[1] = 2;
    		iterators2[1] = new Selection(is2);
    		iterators2[2] = new Range(0, 1);
    		it = new Slice3dIndexIterator(iterators2, this.array1.getDimensions());
    	} catch (Exception e) {
    		this.exceptionCatched = true;
    	}
    	assertTrue("A1", this.exceptionCatched);
    	this.exceptionCatched = false;
    	try {
    		IndexIterator[] iterators2 = new IndexIterator[3];
    		int[] is2 = new int[2];
    		is2[1] = this.dim1i;
    		iterators2[0] = new Selection(is2);
    		int[] is3 = new int[2];
    		is3[1] = 2;
    		iterators2[1] = new Selection(is3);
    		iterators2[2] = new Range(0, 1);
    		it = new Slice3dIndexIterator(iterators2, this.array1.getDimensions());
    	} catch (Exception e) {
    		this.exceptionCatched = true;
    	}
    	assertTrue("A2", this.exceptionCatched);
    	this.exceptionCatched = false;
    	try {
    		IndexIterator[] iterators2 = new IndexIterator[3];
    		iterators2[0] = new Range(1, 2);
    		int[] is2 = new int[2];
    		is2[1] = 2;
    		iterators2[1] = new Selection(is2);
    		// A3 here puts Range(0, 4) on k, one past its extent.
    		iterators2[2] = new Range(0, this.dim1j+1);
    		it = new Slice3dIndexIterator(iterators2, this.array1.getDimensions());
    		arrayR = this.array1.getAt(it);
    	} catch (Exception e) {
    		this.exceptionCatched = true;
    	}
    	assertTrue("A3", this.exceptionCatched);
    	this.exceptionCatched = false;
    	try {
    		arrayR = this.array1.getAt(null);
    	} catch (Exception e) {
    		this.exceptionCatched = true;
    	}
    	assertTrue("A4", this.exceptionCatched);
    }

    /**
     * Test the getAt(int index) method
     */
    public void testGetAt2() {
    	// getAt(int) is expected to walk cells in row-major order with k fastest, so flat index n
    	// = 9i + 3j + k; e.g. getAt(21) equals get(2, 1, 0).
    	int longindex = 0;
    	for (int i = 0; i < this.dim1i; i++){
	    	for (int j = 0; j < this.dim1j; j++){
		    	for (int k = 0; k < this.dim1k; k++){
		    		assertEquals(this.array1.getAt(longindex), this.array1.get(i, j, k), 0);
		    		longindex ++;
		    	}
	    	}
    	}
    }
    
    /**
     * Test the getScalarAt(int idx) method
     */
    public void testGetScalarAt(){
       // getScalarAt is expected to box each element as a Double, which the class-name check
       // enforces.
       int longindex = 0;
       int iSize = this.dim1i*this.dim1j*this.dim1k;
       for (int i = 0; i < this.dim1i; i++){
           for (int j = 0; j < this.dim1j; j++){
               for (int k = 0; k < this.dim1k; k++){
            	   Object o1 = this.array1.getScalarAt(longindex);
            	   assertEquals(o1.getClass().getName(), Double.class.getName());
            	   assertEquals(((Double)o1).doubleValue(), this.array1.get(i, j, k), 0);
            	   
            	   // A negative index counts from the end: n - 27 addresses the same cell as n, so
            	   // -27 is cell 0 and -1 is cell 26.
            	   o1 = this.array1.getScalarAt(longindex - iSize);
            	   assertEquals(o1.getClass().getName(), Double.class.getName());
            	   assertEquals(((Double)o1).doubleValue(), this.array1.get(i, j, k), 0);

                   longindex++;
               }
           }
       }
       
       this.exceptionCatched = false;
       try{
    	   // -28 is one below the negative range and 27, after the loop, one past the positive
    	   // range; both must throw.
    	   this.array1.getScalarAt(- iSize - 1);
       }
       catch (Exception e) {
           this.exceptionCatched = true;
       }
       assertTrue(this.exceptionCatched);
   	   
       this.exceptionCatched = false;
       try{
    	   this.array1.getScalarAt(longindex);
       }
       catch (Exception e) {
           this.exceptionCatched = true;
       }
       assertTrue(this.exceptionCatched);
    }

    /**
     * Test the getArray() method
     */
    public void testGetArray(){
        // assertSame checks identity: the Double3d built on array1_val_s is expected to return
        // that array, not a copy.
        double[][][] arrayR_val = this.array1.getArray();
        assertSame(arrayR_val, this.array1_val_s);
    }

    /**
     * Test the getCopy() method
     */
    public void testGetCopy(){
    	// getCopy returns ArrayData; it must be a distinct Double3d of equal size and values.
    	ArrayData arrayA = this.array1.getCopy();
    	Double3d arrayR = (Double3d)arrayA;
    	assertNotSame(this.array1, arrayR);
    	assertEquals(this.array1.getSize(), arrayR.getSize());
    	for (int i = 0; i < this.dim1i; i++){
	    	for (int j = 0; j < this.dim1j; j++){
		    	for (int k = 0; k < this.dim1k; k++){
		    		assertEquals(arrayR.get(i, j, k), this.array1_val[i][j][k], 0);
		    	}
	    	}
    	}
    }

    /**
     * Test the getDimensions() method
     */
    public void testGetDimensions(){
        // A 3x3x3 fixture reports rank 3 and extent 3 on each axis.
        int[] dimensions = this.array1.getDimensions();
        assertEquals(dimensions.length, this.RANK);
        assertEquals(dimensions[0], 3);
        assertEquals(dimensions[1], 3);
        assertEquals(dimensions[2], 3);

        // Even the empty array reports three dimensions, each 0.
        dimensions = this.array0.getDimensions();
        assertEquals(dimensions.length, this.RANK);
        assertEquals(dimensions[0], 0);
        assertEquals(dimensions[1], 0);
        assertEquals(dimensions[2], 0);
    }

    /**
     * Test the gt(double value) method
     */
    public void testGt1(){
    	// Threshold array1_val[1][0][0] = -1: only cells 10..20 (values 0..10) are greater, 11
    	// cells.
    	Bool3d arrayR = this.array1.gt(this.array1_val[1][0][0]);
    	assertEquals(arrayR.getSize(), this.array1.getSize());
    	for (int i = 0; i < this.dim1i; i++){
	    	for (int j = 0; j < this.dim1j; j++){
		    	for (int k = 0; k < this.dim1k; k++){
		    		assertEquals(arrayR.get(i, j, k), (this.array1_val[i][j][k] >  this.array1_val[1][0][0]));
		    	}
	    	}
    	}
    }
    
    /**
     * Test the gt(DoubleArray x) method
     */
    public void testGt2(){
    	// Compared with array2 cell by cell; array1 exceeds array2 only where its value is above 1
    	// or 2, and array3 must be rejected.
    	Bool3d arrayR = this.array1.gt(this.array2);
    	assertEquals(arrayR.getSize(), this.array1.getSize());
    	for (int i = 0; i < this.dim1i; i++){
	    	for (int j = 0; j < this.dim1j; j++){
		    	for (int k = 0; k < this.dim1k; k++){
		    		assertEquals(arrayR.get(i, j, k), (this.array1_val[i][j][k] >  this.array2_val[i][j][k]));
		    	}
	    	}
    	}

    	this.exceptionCatched = false;
    	try {
    		arrayR = this.array1.gt(this.array3);
    	} catch (Exception e) {
    		this.exceptionCatched = true;
    	}
    	assertTrue(this.exceptionCatched);
    }

    /**
     * Test the hashCode() method
     */
    public void testHashCode(){
    	// Equal contents must give equal hashes both for the copy constructor and for copy();
    	// array2 holds other values and is expected to hash differently.
    	int h1 = this.array1.hashCode();
    	int h2 = this.array2.hashCode();
    	Double3d arrayR = new Double3d(this.array1);
    	int hR = arrayR.hashCode();
    	assertEquals(h1, hR);
    	assertEquals(h1, this.array1.copy().hashCode()); // smoke test
    	assertTrue(h2 != hR); // different contents
    }
    
    /**
     * Test the internal() method
     */
	public void testInternal(){
    	// Only checks that internal() returns something non-null.
    	assertNotNull(this.array1.internal());
    }

    /**
     * Test the le(double value) method
     */
    public void testLe1(){
    	// With threshold -1, 16 cells are less than or equal: all 27 minus the 11 that are
    	// greater.
    	Bool3d arrayR = this.array1.le(this.array1_val[1][0][0]);
    	assertEquals(arrayR.getSize(), this.array1.getSize());
    	for (int i = 0; i < this.dim1i; i++){
	    	for (int j = 0; j < this.dim1j; j++){
		    	for (int k = 0; k < this.dim1k; k++){
		    		assertEquals(arrayR.get(i, j, k), (this.array1_val[i][j][k] <=  this.array1_val[1][0][0]));
		    	}
	    	}
    	}
    }
    
    /**
     * Test the le(DoubleArray x) method
     */
    public void testLe2(){
    	// Compared with array2; array1's negative cells are all at or below it, and a 2x2x2
    	// argument must throw.
    	Bool3d arrayR = this.array1.le(this.array2);
    	assertEquals(arrayR.getSize(), this.array1.getSize());
    	for (int i = 0; i < this.dim1i; i++){
	    	for (int j = 0; j < this.dim1j; j++){
		    	for (int k = 0; k < this.dim1k; k++){
		    		assertEquals(arrayR.get(i, j, k), (this.array1_val[i][j][k] <=  this.array2_val[i][j][k]));
		    	}
	    	}
    	}

    	this.exceptionCatched = false;
    	try {
    		arrayR = this.array1.le(this.array3);
    	} catch (Exception e) {
    		this.exceptionCatched = true;
    	}
    	assertTrue(this.exceptionCatched);
    }

    /**
     * Test the lt(double value) method
     */
    public void testLt1(){
    	// Strictly below -1 leaves 15 cells, since cell 9 is the only one equal to -1.
    	Bool3d arrayR = this.array1.lt(this.array1_val[1][0][0]);
    	assertEquals(arrayR.getSize(), this.array1.getSize());
    	for (int i = 0; i < this.dim1i; i++){
	    	for (int j = 0; j < this.dim1j; j++){
		    	for (int k = 0; k < this.dim1k; k++){
				    assertEquals(arrayR.get(i, j, k), (this.array1_val[i][j][k] <  this.array1_val[1][0][0]));
		    	}
	    	}
    	}
    }
    
    /**
     * Test the lt(DoubleArray x) method
     */
    public void testLt2(){
    	// Elementwise lt against array2, checked against primitive < on each pair.
    	Bool3d arrayR = this.array1.lt(this.array2);
    	assertEquals(arrayR.getSize(), this.array1.getSize());
    	for (int i = 0; i < this.dim1i; i++){
	    	for (int j = 0; j < this.dim1j; j++){
		    	for (int k = 0; k < this.dim1k; k++){
				    assertEquals(arrayR.get(i, j, k), (this.array1_val[i][j][k] <  this.array2_val[i][j][k]));
		    	}
	    	}
    	}

    	this.exceptionCatched = false;
    	try {
    		arrayR = this.array1.lt(this.array3);
    	} catch (Exception e) {
    		this.exceptionCatched = true;
    	}
    	assertTrue(this.exceptionCatched);
    }

    public void testMApply1(){
    	assertTrue(true);
    }

    public void testMApply2(){
    	assertTrue(true);
    }

    /**
     * Test the modulo(double value) method
     */
    public void testModulo1(){
    	// The divisor array2_val[1][0][0] is 1; expected values come from MoreMath.modulo on the
    	// original array1_val, so Double3d.modulo must agree with that helper, negative values
    	// included.
    	Double3d arrayR = this.array1.modulo(this.array2_val[1][0][0]);
    	assertSame(arrayR, this.array1);
    	for (int i = 0; i < this.dim1i; i++){
	    	for (int j = 0; j < this.dim1j; j++){
		    	for (int k = 0; k < this.dim1k; k++){
		    		assertEquals(arrayR.get(i, j, k), MoreMath.modulo(this.array1_val[i][j][k], this.array2_val[1][0][0]), 1e-10);
		    	}
	    	}
    	}
    }
    
    /**
     * Test the modulo(DoubleArray x) method
     */
    public void testModulo2(){
    	// Divisors are 1 or 2 from array2; each expected value again comes from MoreMath.modulo.
    	Double3d arrayR = this.array1.modulo(this.array2);
    	assertSame(arrayR, this.array1);
    	for (int i = 0; i < this.dim1i; i++){
	    	for (int j = 0; j < this.dim1j; j++){
		    	for (int k = 0; k < this.dim1k; k++){
		    		assertEquals(arrayR.get(i, j, k), MoreMath.modulo(this.array1_val[i][j][k], this.array2_val[i][j][k]), 1e-10);
		    	}
	    	}
    	}

    	this.exceptionCatched = false;
    	try {
    		arrayR = this.array1.modulo(this.array3);
    	} catch (Exception e) {
    		this.exceptionCatched = true;
    	}
    	assertTrue(this.exceptionCatched);
    }

    /**
     * Test the multiply(double value) method
     */
    public void testMultiply1(){
    	// Multiplying in place by array1_val[1][0][0] = -1 flips each sign, e.g. -10 becomes 10.
    	Double3d arrayR = this.array1.multiply(this.array1_val[1][0][0]);
    	assertSame(arrayR, this.array1);
    	for (int i = 0; i < this.dim1i; i++){
	    	for (int j = 0; j < this.dim1j; j++){
		    	for (int k = 0; k < this.dim1k; k++){
		    		assertEquals(arrayR.get(i, j, k), this.array1_val[i][j][k] * this.array1_val[1][0][0], 1e-10);
		    	}
	    	}
    	}
    }

    /**
     * Test the multiply(DoubleArray x) method
     */
    public void testMultiply2(){
        // Elementwise product with array2; e.g. [0][0][0] gives -10 * 2 = -20.
        Double3d arrayR = this.array1.multiply(this.array2);
        assertSame(arrayR, this.array1);
    	for (int i = 0; i < this.dim1i; i++){
	    	for (int j = 0; j < this.dim1j; j++){
		    	for (int k = 0; k < this.dim1k; k++){
		    		assertEquals(arrayR.get(i, j, k), this.array1_val[i][j][k] * this.array2_val[i][j][k], 1e-10);
		    	}
	    	}
    	}
    	
    	this.exceptionCatched = false;
    	try {
    		arrayR = this.array1.multiply(this.array3);
    	} catch (Exception e) {
    		this.exceptionCatched = true;
    	}
    	assertTrue(this.exceptionCatched);
    }

    /**
     * Test the ne(double value) method
     */
    public void testNe1(){
    	// Only cell 9 equals -1, so 26 cells are expected true.
    	Bool3d arrayR = this.array1.ne(this.array1_val[1][0][0]);
    	assertEquals(arrayR.getSize(), this.array1.getSize());
    	for (int i = 0; i < this.dim1i; i++){
	    	for (int j = 0; j < this.dim1j; j++){
		    	for (int k = 0; k < this.dim1k; k++){
		    		assertEquals(arrayR.get(i, j, k), (this.array1_val[i][j][k] !=  this.array1_val[1][0][0]));
		    	}
	    	}
    	}
    }
    
    /**
     * Test the ne(DoubleArray x) method
     */
    public void testNe2(){
    	// array4 differs from array1 only in its negated corner. The expected value uses primitive
    	// !=, under which -0.0 and 0.0 are equal, so cell 10 (value 0) reads false and seven cells
    	// (flat 0, 1, 3, 4, 9, 12, 13) read true.
    	Bool3d arrayR = this.array1.ne(this.array4);
    	assertEquals(arrayR.getSize(), this.array1.getSize());
    	for (int i = 0; i < this.dim1i; i++){
	    	for (int j = 0; j < this.dim1j; j++){
		    	for (int k = 0; k < this.dim1k; k++){
		    		assertEquals("Ne2: " + i + " " + j + " " + k + " " + arrayR.get(i, j, k) + " " + 
		    				this.array1_val[i][j][k] + " " + this.array1_val[i][j][k],
		    				arrayR.get(i, j, k),
		    				(this.array1.get(i, j, k) !=  this.array4.get(i, j, k)));
		    	}
	    	}
    	}
    	
    	this.exceptionCatched = false;
    	try {
    		arrayR = this.array1.ne(this.array3);
    	} catch (Exception e) {
    		this.exceptionCatched = true;
    	}
    	assertTrue(this.exceptionCatched);
    }

    /**
     * Test the negate() method
     */
    public void testNegate(){
    	// negate works in place; e.g. -10 becomes 10 and 0 becomes -0.0, which the delta
    	// comparison accepts.
    	Double3d arrayR = this.array1.negate();
    	assertSame(arrayR, this.array1);
    	for (int i = 0; i < this.dim1i; i++){
	    	for (int j = 0; j < this.dim1j; j++){
		    	for (int k = 0; k < this.dim1k; k++){
		    		assertEquals(arrayR.get(i, j, k), - this.array1_val[i][j][k], 1e-10);
		    	}
	    	}
    	}
    }

    /**
     * Test the perform(Function func) method
     */
    public void testPerform(){
    	// ShiftTest1(1, 2) is expected to rotate each k-row by one place in place: the value at k
    	// moves to (k + 1) % 3, so row [-10, -9, -8] becomes [-8, -10, -9].
    	Double3d arrayR = (Double3d)this.array1.perform(new ShiftTest1(1, 2));
    	assertSame(arrayR, this.array1);
    	assertEquals(arrayR.getSize(), this.array1.getSize());
    	for (int i = 0; i < this.dim1i; i++){
	    	for (int j = 0; j < this.dim1j; j++){
		    	for (int k = 0; k < this.dim1k; k++){
		    		// The modulo wraps the last element back to k = 0.
		    		assertEquals(arrayR.get(i, j, (k + 1) % this.dim1k), this.array1_val[i][j][k], 0);
		    	}
	    	}
    	}
    }

    /**
     * Test the power(double value) method
     */
    public void testPower1(){
    	// Squares in place; e.g. -10 becomes 100.
    	Double3d arrayR = this.array1.power(2.0);
    	assertSame(arrayR, this.array1);
    	assertEquals(arrayR.getSize(), this.dim1i * this.dim1j * this.dim1k);
    	for (int i = 0; i < this.dim1i; i++){
	    	for (int j = 0; j < this.dim1j; j++){
		    	for (int k = 0; k < this.dim1k; k++){
		            assertEquals(arrayR.get(i, j, k), Math.pow(this.array1_val[i][j][k],2), 1e-10);
		    	}
	    	}
    	}
    }

    /**
     * Test the power(DoubleArray x) method
     */
    public void testPower2(){
    	// Exponents are 1 or 2 from array2; e.g. [0][0][0] gives (-10)^2 = 100 and [0][0][1] gives
    	// (-9)^1 = -9.
    	Double3d arrayR = this.array1.power(this.array2);
    	assertSame(arrayR, this.array1);
    	assertEquals(arrayR.getSize(), this.dim1i * this.dim1j * this.dim1k);
    	for (int i = 0; i < this.dim1i; i++){
	    	for (int j = 0; j < this.dim1j; j++){
		    	for (int k = 0; k < this.dim1k; k++){
		            assertEquals(arrayR.get(i, j, k), Math.pow(this.array1_val[i][j][k], this.array2_val[i][j][k]), 1e-10);
		    	}
	    	}
    	}
    }

    /**
     * Test the reduce(Reductor red) method
     */
    public void testReduce1(){
    	// reduce with FOLDR is expected to return the plain double sum, -45 for array1.
    	double res = this.array1.reduce(ReductorTest1.FOLDR);
    	double sum = this.test_ZERO;
    	for (int i = 0; i < this.dim1i; i++){
	    	for (int j = 0; j < this.dim1j; j++){
		    	for (int k = 0; k < this.dim1k; k++){
		    		sum += this.array1_val[i][j][k];
		    	}
	    	}
    	}
        assertEquals(sum, res, 1e-10);
    }

    /**
     * Test the reduceDim0(Reductor red) method
     */
    public void testReduceDim0(){
    	// reduceDim0 collapses the i axis, leaving (j, k); (0, 0) is -10 - 1 + 8 = -3, the same as
    	// apply along axis 0.
    	Double2d res = this.array1.reduceDim0(ReductorTest1.FOLDR);
    	for (int j = 0; j < this.dim1j; j++){
	    	double sum;
	    	for (int k = 0; k < this.dim1k; k++){
	    		sum = this.test_ZERO;
	        	for (int i = 0; i < this.dim1i; i++){
	    			sum += this.array1_val[i][j][k];
	        	}
	        	assertEquals(sum, res.get(j, k), 1e-10);
	    	}
    	}
    }

    public void testReduceDim1(){
    	// reduceDim1 collapses the j axis, leaving (i, k); (0, 0) is -10 - 7 - 4 = -21.
    	Double2d res = this.array1.reduceDim1(ReductorTest1.FOLDR);
    	for (int i = 0; i < this.dim1i; i++){
	    	double sum;
	    	for (int k = 0; k < this.dim1k; k++){
	    		sum = this.test_ZERO;
	        	for (int j = 0; j < this.dim1j; j++){
	    			sum += this.array1_val[i][j][k];
	        	}
	        	assertEquals(sum, res.get(i, k), 1e-10);
	    	}
    	}
    }

    /**
     * Test the reduceDim2(Reductor red) method
     */
    public void testReduceDim2(){
    	// reduceDim2 collapses the k axis, leaving (i, j); (0, 0) is -10 - 9 - 8 = -27.
    	Double2d res = this.array1.reduceDim2(ReductorTest1.FOLDR);
    	for (int i = 0; i < this.dim1i; i++){
	    	double sum;
	    	for (int j = 0; j < this.dim1j; j++){
	    		sum = this.test_ZERO;
	        	for (int k = 0; k < this.dim1k; k++){
	    			sum += this.array1_val[i][j][k];
	        	}
	        	assertEquals(sum, res.get(i, j), 1e-10);
	    	}
    	}
    }

    /**
     * Test the set(Double3d array) method
     */
    public void testSet1(){
    	// set(array) is expected to copy array2's values into array1 in place; array3's different
    	// shape must throw.
    	Double3d arrayR = (Double3d)this.array1.set(this.array2);
    	assertSame(arrayR, this.array1);
    	assertEquals(arrayR.getSize(), this.array2.getSize());
    	for (int i = 0; i < this.dim1i; i++){
	    	for (int j = 0; j < this.dim1j; j++){
		    	for (int k = 0; k < this.dim1k; k++){
		    		assertEquals(arrayR.get(i, j, k), this.array2_val[i][j][k], 0);
		    	}
	    	}
    	}

    	this.exceptionCatched = false;
        try {
        	arrayR = (Double3d)this.array1.set(this.array3);
        } catch (Exception e) {
        	this.exceptionCatched = true;
        }
        assertTrue(this.exceptionCatched);
    }

    public void testSet2(){
    	// set(0, layer) overwrites layer i = 0 with array2's layer 0 and leaves layers 1 and 2 as
    	// they were.
    	Double2d array2d1 = this.array2.get(0);
    	Double3d arrayR = (Double3d)this.array1.set(0,array2d1);
    	assertSame(arrayR,this.array1);
    	assertEquals(arrayR.getSize(), this.dim1i * this.dim1j * this.dim1k);

    	for (int j = 0; j < this.dim1j; j++) {
	    	for (int k = 0; k < this.dim1k; k++) {
	    		assertEquals(arrayR.get(0, j, k), array2d1.get(j, k), 0);
				for (int i = 1; i < this.dim1i; i++) {					
		    		assertEquals(arrayR.get(i, j, k), this.array1_val[i][j][k], 0);
				}
	    	}
    	}
    	
    	this.exceptionCatched = false;
        try {
        	// -1 and 4 are outside the layer indices 0..2 and must throw.
        	arrayR = (Double3d)this.array1.set(-1, array2d1);
        } catch (Exception e) {
        	this.exceptionCatched = true;
        }
        assertTrue(this.exceptionCatched);
    	this.exceptionCatched = false;
        try {
        	arrayR = (Double3d)this.array1.set(4, array2d1);
        } catch (Exception e) {
        	this.exceptionCatched = true;
        }
        assertTrue(this.exceptionCatched);

    	this.exceptionCatched = false;
        try {
        	// array3.get(0) is 2x2 and cannot fill a 3x3 layer.
        	array2d1 = this.array3.get(0);
        	arrayR = (Double3d)this.array1.set(0, array2d1);
        } catch (Exception e) {
        	this.exceptionCatched = true;
        }
        assertTrue(this.exceptionCatched);
   
    }

    public void testSet3(){
    	// Writes one cell, so [0][0][0] becomes 2; below, -1 on i and 4 on k are out of range.
    	Double3d arrayR = (Double3d)this.array1.set(0, 0, 0, this.array2_val[0][0][0]);
    	assertSame(arrayR,this.array1);
    	assertEquals(arrayR.getSize(), this.dim1i * this.dim1j * this.dim1k);
		assertEquals(arrayR.get(0, 0, 0), this.array2_val[0][0][0], 0);
    	
		this.exceptionCatched = false;
        try {
        	arrayR = (Double3d)this.array1.set(-1, 0, 0, this.array2_val[0][0][0]);
        } catch (Exception e) {
        	this.exceptionCatched = true;
        }
        assertTrue(this.exceptionCatched);

		this.exceptionCatched = false;
        try {
        	arrayR = (Double3d)this.array1.set(0, 0, 4, this.array2_val[0][0][0]);
        } catch (Exception e) {
        	this.exceptionCatched = true;
        }
        assertTrue(this.exceptionCatched);
    }

    public void testSet41(){
    	Range range = new Range(1, 3);
    	// Fills k = 1 and 2 of row (i = 1, j = 0) with the scalar 2.
    	Double3d arrayR = (Double3d)this.array1.set(1, 0, range, this.array2_val[0][0][0]);
    	assertEquals(arrayR.getSize(), this.dim1i * this.dim1j * this.dim1k);
		assertEquals(this.array1.get(1, 0, 1), this.array2_val[0][0][0], 0);
		assertEquals(this.array1.get(1, 0, 2), this.array2_val[0][0][0], 0);

		range = new Range(2, 8);
		this.exceptionCatched = false;
        try {
        	// i = -1, j = 5 and a k range to 8 are each out of bounds; any one of them should
        	// raise the exception.
        	arrayR = (Double3d)this.array1.set(-1, 5, range, this.array2_val[0][0][0]);
        } catch (Exception e) {
        	this.exceptionCatched = true;
        }
        assertTrue(this.exceptionCatched);
    }

    public void testSet42(){
    	Range range = new Range(1, 3);
    	// The range runs along j here, filling (1, 1, 0) and (1, 2, 0).
    	Double3d arrayR = (Double3d)this.array1.set(1, range, 0, this.array2_val[0][0][0]);
    	assertEquals(arrayR.getSize(), this.dim1i * this.dim1j * this.dim1k);
		assertEquals(this.array1.get(1, 1, 0), this.array2_val[0][0][0], 0);
		assertEquals(this.array1.get(1, 2, 0), this.array2_val[0][0][0], 0);

		range = new Range(2, 8);
		this.exceptionCatched = false;
        try {
        	arrayR = (Double3d)this.array1.set(-1, range, 5, this.array2_val[0][0][0]);
        } catch (Exception e) {
        	this.exceptionCatched = true;
        }
        assertTrue(this.exceptionCatched);
    }

    public void testSet43(){
    	Range range = new Range(1, 3);
    	// The range runs along i, filling (1, 1, 0) and (2, 1, 0).
    	Double3d arrayR = (Double3d)this.array1.set(range, 1, 0, this.array2_val[0][0][0]);
    	assertEquals(arrayR.getSize(), this.dim1i * this.dim1j * this.dim1k);
		assertEquals(this.array1.get(1, 1, 0), this.array2_val[0][0][0], 0);
		assertEquals(this.array1.get(2, 1, 0), this.array2_val[0][0][0], 0);

		range = new Range(2, 8);
		this.exceptionCatched = false;
        try {
        	arrayR = (Double3d)this.array1.set(range, -1, 5, this.array2_val[0][0][0]);
        } catch (Exception e) {
        	this.exceptionCatched = true;
        }
        assertTrue(this.exceptionCatched);
    }

    public void testSet51(){
    	Range range = new Range(1, 3);
    	// The source is array2's k = 1..2 at (0, 0), a two-element Double1d matching the range
    	// length, so array1(1, 0, 1) receives array2_val[0][0][1].
    	Double3d arrayR = (Double3d)this.array1.set(1, 0, range, this.array2.get(0, 0, range));
    	assertEquals(arrayR.getSize(), this.dim1i * this.dim1j * this.dim1k);
		assertEquals(this.array1.get(1, 0, 1), this.array2_val[0][0][1], 0);
		assertEquals(this.array1.get(1, 0, 2), this.array2_val[0][0][2], 0);

		range = new Range(2, 8);
		this.exceptionCatched = false;
        try {
        	arrayR = (Double3d)this.array1.set(-1, 5, range, this.array2.get(0, 0, range));
        } catch (Exception e) {
        	this.exceptionCatched = true;
        }
        assertTrue(this.exceptionCatched);
    }

    public void testSet52(){
    	Range range = new Range(1, 3);
    	// The same two source values are written along j at i = 1, k = 0.
    	Double3d arrayR = (Double3d)this.array1.set(1, range, 0, this.array2.get(0, 0, range));
    	assertEquals(arrayR.getSize(), this.dim1i * this.dim1j * this.dim1k);
		assertEquals(this.array1.get(1, 1, 0), this.array2_val[0][0][1], 0);
		assertEquals(this.array1.get(1, 2, 0), this.array2_val[0][0][2], 0);

		range = new Range(2, 8);
		this.exceptionCatched = false;
        try {
        	arrayR = (Double3d)this.array1.set(-1, range, 5, this.array2.get(0, 0, range));
        } catch (Exception e) {
        	this.exceptionCatched = true;
        }
        assertTrue(this.exceptionCatched);
    }

    public void testSet53(){
    	Range range = new Range(1, 3);
    	// The same two source values are written along i at j = 1, k = 0.
    	Double3d arrayR = (Double3d)this.array1.set(range, 1, 0, this.array2.get(0, 0, range));
    	assertEquals(arrayR.getSize(), this.dim1i * this.dim1j * this.dim1k);
		assertEquals(this.array1.get(1, 1, 0), this.array2_val[0][0][1], 0);
		assertEquals(this.array1.get(2, 1, 0), this.array2_val[0][0][2], 0);

    	range = new Range(2, 8);
		this.exceptionCatched = false;
        try {
        	arrayR = (Double3d)this.array1.set(range, -1, 5, this.array2.get(0, 0, range));
        } catch (Exception e) {
        	this.exceptionCatched = true;
        }
        assertTrue(this.exceptionCatched);
    }

    /**
     * Test the set methods with two ranges and a double value
     */
    public void testSet61(){
    	Range range1 = new Range(1, 3);
    	Range range2 = new Range(0, 2);
    	// Fills the 2x2 block i in 1..2, j in 0..1 at k = 0 with a single scalar.
    	Double3d arrayR = (Double3d)this.array1.set(range1, range2, 0, this.array2_val[0][0][0]);
    	assertEquals(arrayR.getSize(), this.dim1i * this.dim1j * this.dim1k);
		assertEquals(array1.get(1, 0, 0), this.array2_val[0][0][0], 0);
		assertEquals(array1.get(1, 1, 0), this.array2_val[0][0][0], 0);
		assertEquals(array1.get(2, 0, 0), this.array2_val[0][0][0], 0);
		assertEquals(array1.get(2, 1, 0), this.array2_val[0][0][0], 0);

    	range1 = new Range(0, 8);
    	range2 = new Range(1, 4);
		this.exceptionCatched = false;
        try {
        	// Range(0, 8) overruns i and k = -1 is negative; the call must throw.
        	arrayR = (Double3d)this.array1.set(range1, range2, -1, this.array2_val[0][0][0]);
        } catch (Exception e) {
        	this.exceptionCatched = true;
        }
        assertTrue(this.exceptionCatched);
    }

    public void testSet62(){
    	Range range1 = new Range(1, 3);
    	Range range2 = new Range(0, 2);
    	// Fills i in 1..2 and k in 0..1 at j = 0.
    	Double3d arrayR = (Double3d)this.array1.set(range1, 0, range2, this.array2_val[0][0][0]);
    	assertEquals(arrayR.getSize(), this.dim1i * this.dim1j * this.dim1k);
		assertEquals(this.array1.get(1, 0, 0), this.array2_val[0][0][0], 0);
		assertEquals(this.array1.get(1, 0, 1), this.array2_val[0][0][0], 0);
		assertEquals(this.array1.get(2, 0, 0), this.array2_val[0][0][0], 0);
		assertEquals(this.array1.get(2, 0, 1), this.array2_val[0][0][0], 0);

    	range1 = new Range(0, 8);
    	range2 = new Range(1, 4);
		this.exceptionCatched = false;
        try {
        	arrayR = (Double3d)this.array1.set(range1, range2, -1, this.array2_val[0][0][0]);
        } catch (Exception e) {
        	this.exceptionCatched = true;
        }
        assertTrue(this.exceptionCatched);
    }

    public void testSet63(){
    	Range range1 = new Range(1, 3);
    	Range range2 = new Range(0, 2);
    	// Fills j in 1..2 and k in 0..1 at i = 0.
    	Double3d arrayR = (Double3d)this.array1.set(0, range1, range2, this.array2_val[0][0][0]);
    	assertEquals(arrayR.getSize(), this.dim1i * this.dim1j * this.dim1k);
		assertEquals(this.array1.get(0, 1, 0), this.array2_val[0][0][0], 0);
		assertEquals(this.array1.get(0, 1, 1), this.array2_val[0][0][0], 0);
		assertEquals(this.array1.get(0, 2, 0), this.array2_val[0][0][0], 0);
		assertEquals(this.array1.get(0, 2, 1), this.array2_val[0][0][0], 0);

    	range1 = new Range(0, 8);
    	range2 = new Range(1, 4);
		this.exceptionCatched = false;
        try {
        	arrayR = (Double3d)this.array1.set(-1, range1, range2, this.array2_val[0][0][0]);
        } catch (Exception e) {
        	this.exceptionCatched = true;
        }
        assertTrue(this.exceptionCatched);
    }

    /** 
     * Test the set methods with two ranges and a Double2d value
     */
    public void testSet71(){
		Range range1 = new Range(1, 3);
		Range range2 = new Range(0, 2);
		// The 2x2 source array2.get(0, range1, range2) holds array2_val[0][1..2][0..1]; its rows
		// map onto array1's i = 1..2 and its columns onto j = 0..1 at k = 0.
		Double3d arrayR = (Double3d)this.array1.set(range1, range2, 0, this.array2.get(0, range1, range2));
		assertEquals(arrayR.getSize(), this.dim1i * this.dim1j * this.dim1k);
		assertEquals(array1.get(1, 0, 0), this.array2_val[0][1][0], 0);
	    assertEquals(array1.get(1, 1, 0), this.array2_val[0][1][1], 0);
	    assertEquals(array1.get(2, 0, 0), this.array2_val[0][2][0], 0);
	    assertEquals(array1.get(2, 1, 0), this.array2_val[0][2][1], 0);

	    range1 = new Range(0, 8);
	    range2 = new Range(1, 4);
	    this.exceptionCatched = false;
	    try {
			arrayR = (Double3d)this.array1.set(range1, range2, -1, this.array2.get(0, range1, range2));
		} catch (Exception e) {
			this.exceptionCatched = true;
		}
		assertTrue(this.exceptionCatched);
	}

	public void testSet72() {
		Range range1 = new Range(1, 3);
		Range range2 = new Range(0, 2);
		// Same source, written with rows along i and columns along k at j = 0.
		Double3d arrayR = (Double3d)this.array1.set(range1, 0, range2, this.array2.get(0, range1, range2));
		assertEquals(arrayR.getSize(), this.dim1i * this.dim1j * this.dim1k);
		assertEquals(array1.get(1, 0, 0), this.array2_val[0][1][0], 0);
	    assertEquals(array1.get(1, 0, 1), this.array2_val[0][1][1], 0);
	    assertEquals(array1.get(2, 0, 0), this.array2_val[0][2][0], 0);
	    assertEquals(array1.get(2, 0, 1), this.array2_val[0][2][1], 0);
	    
	    range1 = new Range(0, 8);
	    range2 = new Range(1, 4);
	    this.exceptionCatched = false;
	    try {
			arrayR = (Double3d)this.array1.set(range1, -1, range2, this.array2.get(0, range1, range2));
		} catch (Exception e) {
			this.exceptionCatched = true;
		}
		assertTrue(this.exceptionCatched);
	}
	
	public void testSet73() {
		Range range1 = new Range(1, 3);
		Range range2 = new Range(0, 2);
		// Same source, written with rows along j and columns along k at i = 0.
		Double3d arrayR = (Double3d)this.array1.set(0, range1, range2, this.array2.get(0, range1, range2));
		assertEquals(arrayR.getSize(), this.dim1i * this.dim1j * this.dim1k);
		assertEquals(array1.get(0, 1, 0), this.array2_val[0][1][0], 0);
	    assertEquals(array1.get(0, 1, 1), this.array2_val[0][1][1], 0);
	    assertEquals(array1.get(0, 2, 0), this.array2_val[0][2][0], 0);
	    assertEquals(array1.get(0, 2, 1), this.array2_val[0][2][1], 0);

	    range1 = new Range(0, 8);
	    range2 = new Range(1, 4);
	    this.exceptionCatched = false;
	    try {
			arrayR = (Double3d)this.array1.set(-1, range1, range2, this.array2.get(0, range1, range2));
		} catch (Exception e) {
			this.exceptionCatched = true;
		}
		assertTrue(this.exceptionCatched);
	}

    /** 
     * Test the set(Range r1, Range r2, Range r3, double val) method
     */
    public void testSet8(){
		Range range0 = new Range(0, 1);
		Range range1 = new Range(1, 3);
		Range range2 = new Range(0, 2);
		// Three ranges give a 1x2x2 block (i = 0, j = 1..2, k = 0..1) filled with the scalar 2.
		Double3d arrayR = (Double3d)this.array1.set(range0, range1, range2, this.array2_val[0][0][0]);
	    assertEquals(arrayR.getSize(), this.dim1i * this.dim1j * this.dim1k);
	    assertEquals(array1.get(0, 1, 0), this.array2_val[0][0][0], 0);
	    assertEquals(array1.get(0, 1, 1), this.array2_val[0][0][0], 0);
	    assertEquals(array1.get(0, 2, 0), this.array2_val[0][0][0], 0);
	    assertEquals(array1.get(0, 2, 1), this.array2_val[0][0][0], 0);

		range0 = new Range(0, 3);
		range1 = new Range(0, 8);
		range2 = new Range(1, 4);
		this.exceptionCatched = false;
		try {
			arrayR = (Double3d)this.array1.set(range0, range1, range2, this.array2_val[0][0][0]);
		} catch (Exception e) {
			this.exceptionCatched = true;
		}
		assertTrue(this.exceptionCatched);
	}

    /**
     * Test the set(Range r1, Range r2, Range r3, Double3d value) method
     */
    public void testSet9() {
		Range range0 = new Range(0, 1);
		Range range1 = new Range(1, 3);
		Range range2 = new Range(0, 2);
		// The source block is array2 over the same ranges; the expected cells read 1 where j + k
		// is odd and 2 where it is even, following array2's parity pattern.
		Double3d arrayR = (Double3d)this.array1.set(range0, range1, range2, this.array2.get(range0, range1, range2));
	    assertEquals(arrayR.getSize(), this.dim1i * this.dim1j * this.dim1k);
	    assertEquals(array1.get(0, 1, 0), this.array2_val[0][1][0], 0);
	    assertEquals(array1.get(0, 1, 1), this.array2_val[0][2][0], 0);
	    assertEquals(array1.get(0, 2, 0), this.array2_val[0][1][1], 0);
	    assertEquals(array1.get(0, 2, 1), this.array2_val[0][2][1], 0);

		range0 = new Range(0, 3);
		range1 = new Range(0, 8);
		range2 = new Range(1, 4);
		this.exceptionCatched = false;
		try {
			arrayR = (Double3d)this.array1.set(range0, range1, range2, this.array2.get(range0, range1, range2));
		} catch (Exception e) {
			this.exceptionCatched = true;
		}
		assertTrue(this.exceptionCatched);
	}

    /** 
     * Test the set(Range r, Double2d value) method
     */
    public void testSet10() {
		Range range0 = new Range(0, 2);
		Double2d array2d = new Double2d(this.array2.get(0)); 
		// set(range, layer) writes the same 3x3 layer into every selected i, here layers 0 and 1;
		// layer 2 is not checked.
		Double3d arrayR = (Double3d)this.array1.set(range0, array2d);
        assertEquals(arrayR.getSize(), this.dim1i * this.dim1j * this.dim1k);
        for (int i = 0; i < 2; i++){
	    	for (int j = 0; j < this.dim1j; j++){
		    	for (int k = 0; k < this.dim1k; k++){
		    		assertEquals(this.array1.get(i, j, k), array2d.get(j, k), 0);
		    	}
	    	}
        }

		// Range(0, 4) selects a fourth layer that does not exist.
		range0 = new Range(0, 4);
		this.exceptionCatched = false;
		try {
			arrayR = (Double3d)this.array1.set(range0, array2d);
		} catch (Exception e) {
			this.exceptionCatched = true;
		}
		assertTrue(this.exceptionCatched);

		range0 = new Range(0, 1);
		this.exceptionCatched = false;
		try {
			// A 2x2 layer from array3 cannot fill 3x3 layers.
			arrayR = (Double3d)this.array1.set(range0, this.array3.get(0));
		} catch (Exception e) {
			this.exceptionCatched = true;
		}
		assertTrue(this.exceptionCatched);
		
		this.exceptionCatched = false;
		try {
			// A null range must throw rather than select nothing.
			arrayR = (Double3d)this.array1.set(null, array2d);
		} catch (Exception e) {
			this.exceptionCatched = true;
		}
		assertTrue(this.exceptionCatched);

		range0 = new Range(0, 1);
		this.exceptionCatched = false;
		try {
			// A null layer must throw.
			arrayR = (Double3d) this.array1.set(range0, null);
		} catch (Exception e) {
			this.exceptionCatched = true;
		}
		assertTrue(this.exceptionCatched);
		
	}

    /**
     * Test the setArrayAt(IndexIterator it, ArrayData a) method
     */
    public void testSetArrayAt1() {
    	// obj is array2's 2x2x1 block (i, j in 0..1, k = 0), flattened as [0][0][0], [0][1][0],
    	// [1][0][0], [1][1][0].
    	Double3d obj = (Double3d)this.array2.get(new Range(0,2), new Range(0,2), new Range(0,1));
    	Double3d arrayCopy = new Double3d(this.array1);
    	IndexIterator[] iterators = new IndexIterator[3];
    	iterators[0] = new Range(1, 3);
    	int[] is = new int[2];
    	is[1] = 2;
    	iterators[1] = new Selection(is);
    	iterators[2] = new Range(0, 1);
    	IndexIterator it = new Slice3dIndexIterator(iterators, this.array1.getDimensions());

    	// setArrayAt is expected to return a Double3d; cells (1,0,0), (1,2,0), (2,0,0) and (2,2,0)
    	// receive obj's values in iteration order.
    	assertEquals(Double3d.class,this.array1.setArrayAt(it,obj).getClass());
    	assertEquals(this.array1.toString(),this.array2_val[0][0][0],this.array1.get(1,0,0), 0);
    	assertEquals(this.array1.toString(),this.array2_val[0][1][0],this.array1.get(1,2,0), 0);
    	assertEquals(this.array1.toString(),this.array2_val[1][0][0],this.array1.get(2,0,0), 0);
    	assertEquals(this.array1.toString(),this.array2_val[1][1][0],this.array1.get(2,2,0), 0);
    	// array1 is rebuilt from the saved copy so the Slice2d case starts from the original
    	// values.
    	this.array1 = new Double3d(arrayCopy);
    	IndexIterator[] iterators1 = new IndexIterator[3];
    	iterators1[0] = new ScalarIndexIterator(1);
    	int[] is1 = new int[2];
    	is1[1] = 2;
    	iterators1[1] = new Selection(is1);
    	iterators1[2] = new Range(0, 1);
    	it = new Slice2dIndexIterator(iterators1,this.array1.getDimensions());
    
    	assertEquals(Double3d.class,this.array1.setArrayAt(it,obj).getClass());
    	// The 2D iterator covers only two cells, (1,0,0) and (1,2,0), while obj holds four values;
    	// the test expects the first two in obj's row-major order, array2_val[0][0][0] and
    	// array2_val[0][1][0].
    	assertEquals("A1" + this.array1.toString() + "\n" + obj, this.array2_val[0][0][0],this.array1.get(1,0,0),0);
    	assertEquals("A2" + this.array1.toString() + "\n" + obj, this.array2_val[0][1][0],this.array1.get(1,2,0),0);
    	this.exceptionCatched = false;
    	try {
    		IndexIterator[] iterators2 = new IndexIterator[3];
    		iterators2[0] = new Range(1, this.dim1i+1);
    		int[] is2 = new int[2];
    		is2[1] = 2;
    		iterators2[1] = new Selection(is2);
    		iterators2[2] = new Range(0, 1);
    		it = new Slice3dIndexIterator(iterators2, this.array1.getDimensions());
    	} catch (Exception e) {
    		this.exceptionCatched = true;
    	}
    	assertTrue("A1", this.exceptionCatched);
    	this.exceptionCatched = false;
    	try {
    		IndexIterator[] iterators2 = new IndexIterator[3];
    		int[] is2 = new int[2];
    		is2[1] = this.dim1i;
    		iterators2[0] = new Selection(is2);
    		int[] is3 = new int[2];
    		is3[1] = 2;
    		iterators2[1] = new Selection(is3);
    		iterators2[2] = new Range(0, 1);
    		it = new Slice3dIndexIterator(iterators2, this.array1.getDimensions());
    	} catch (Exception e) {
    		this.exceptionCatched = true;
    	}
    	assertTrue("A2", this.exceptionCatched);
    	this.exceptionCatched = false;
    	try {
    		IndexIterator[] iterators2 = new IndexIterator[3];
    		iterators2[0] = new Range(1, 2);
    		int[] is2 = new int[2];
    		is2[1] = 2;
    		iterators2[1] = new Selection(is2);
    		iterators2[2] = new Range(0, this.dim1j+1);
    		it = new Slice3dIndexIterator(iterators2, this.array1.getDimensions());
    		// A3 puts Range(0, 4) on k; the call sits inside the try so either the iterator or
    		// setArrayAt may throw.
    		this.array1.setArrayAt(it,obj);
    	} catch (Exception e) {
    		this.exceptionCatched = true;
    	}
    	assertTrue("A3", this.exceptionCatched);
    	this.exceptionCatched = false;
    	try {
    		this.array1.setArrayAt(null, obj);
    	} catch (Exception e) {
    		this.exceptionCatched = true;
    	}
    	assertTrue("A4", this.exceptionCatched);
    	this.exceptionCatched = false;
    	IndexIterator[] iterators2 = new IndexIterator[3];
    	int[] is2 = new int[2];
    	is2[1] = 2;
    	iterators2[0] = new Selection(is2);
    	int[] is3 = new int[2];
    	is3[1] = 2;
    	iterators2[1] = new Selection(is3);
    	iterators2[2] = new Range(0, 1);
    	it = new Slice3dIndexIterator(iterators2, this.array1.getDimensions());
    	try {
    		// The iterator here is valid, so only the null value can cause the expected exception.
    		this.array1.setArrayAt(it,null);
    	} catch (Exception e) {
    		this.exceptionCatched = true;
    	}
    	assertTrue("A5", this.exceptionCatched);
    }

    /**
     * Test the setArrayAt(IndexIterator it, Object value) method with a Double
     */
    public void testSetArrayAt2() {
    	// A boxed Double is written into every selected cell, so all four read 2.
    	Double obj = new Double(this.array2_val[0][0][0]);
    	Double3d arrayCopy = new Double3d(this.array1);
    	IndexIterator[] iterators = new IndexIterator[3];
    	iterators[0] = new Range(1, 3);
    	int[] is = new int[2];
    	is[1] = 2;
    	iterators[1] = new Selection(is);
    	iterators[2] = new Range(0, 1);
    	IndexIterator it = new Slice3dIndexIterator(iterators, this.array1.getDimensions());

    	assertEquals(Double3d.class,this.array1.setArrayAt(it,obj).getClass());
    	assertEquals(this.array1.toString(),this.array2_val[0][0][0],this.array1.get(1,0,0), 0);
    	assertEquals(this.array1.toString(),this.array2_val[0][0][0],this.array1.get(1,2,0), 0);
    	assertEquals(this.array1.toString(),this.array2_val[0][0][0],this.array1.get(2,0,0), 0);
    	assertEquals(this.array1.toString(),this.array2_val[0][0][0],this.array1.get(2,2,0), 0);
    	this.array1 = new Double3d(arrayCopy);
    	IndexIterator[] iterators1 = new IndexIterator[3];
    	iterators1[0] = new ScalarIndexIterator(1);
    	int[] is1 = new int[2];
    	is1[1] = 2;
    	iterators1[1] = new Selection(is1);
    	iterators1[2] = new Range(0, 1);
    	it = new Slice2dIndexIterator(iterators1,this.array1.getDimensions());

    	assertEquals(Double3d.class,this.array1.setArrayAt(it,obj).getClass());
    	assertEquals(this.array1.toString(),this.array2_val[0][0][0],this.array1.get(1,0,0),0);
    	assertEquals(this.array1.toString(),this.array2_val[0][0][0],this.array1.get(1,2,0),0);
    	this.exceptionCatched = false;
    	try {
    		IndexIterator[] iterators2 = new IndexIterator[3];
    		iterators2[0] = new Range(1, this.dim1i+1);
    		int[] is2 = new int[2];
    		is2[1] = 2;
    		iterators2[1] = new Selection(is2);
    		iterators2[2] = new Range(0, 1);
    		it = new Slice3dIndexIterator(iterators2, this.array1.getDimensions());
    	} catch (Exception e) {
    		this.exceptionCatched = true;
    	}
    	assertTrue("A1", this.exceptionCatched);
    	this.exceptionCatched = false;
    	try {
    		IndexIterator[] iterators2 = new IndexIterator[3];
    		int[] is2 = new int[2];
    		is2[1] = this.dim1i;
    		iterators2[0] = new Selection(is2);
    		int[] is3 = new int[2];
    		is3[1] = 2;
    		iterators2[1] = new Selection(is3);
    		iterators2[2] = new Range(0, 1);
    		it = new Slice3dIndexIterator(iterators2, this.array1.getDimensions());
    	} catch (Exception e) {
    		this.exceptionCatched = true;
    	}
    	assertTrue("A2", this.exceptionCatched);
    	this.exceptionCatched = false;
    	try {
    		IndexIterator[] iterators2 = new IndexIterator[3];
    		iterators2[0] = new Range(1, 2);
    		int[] is2 = new int[2];
    		is2[1] = 2;
    		iterators2[1] = new Selection(is2);
    		iterators2[2] = new Range(0, this.dim1j+1);
    		it = new Slice3dIndexIterator(iterators2, this.array1.getDimensions());
    		this.array1.setArrayAt(it,obj);
    	} catch (Exception e) {
    		this.exceptionCatched = true;
    	}
    	assertTrue("A3", this.exceptionCatched);
    	this.exceptionCatched = false;
    	try {
    		this.array1.setArrayAt(null, obj);
    	} catch (Exception e) {
    		this.exceptionCatched = true;
    	}
    	assertTrue("A4", this.exceptionCatched);
    	this.exceptionCatched = false;
    	IndexIterator[] iterators2 = new IndexIterator[3];
    	int[] is2 = new int[2];
    	is2[1] = 2;
    	iterators2[0] = new Selection(is2);
    	iterators2[1] = new Range(0, 1);
    	iterators2[2] = new Range(0, 1);
    	// Iterator over i in {0, 2}, j = 0, k = 0, used only to check that a null value is
    	// rejected.
    	it = new Slice3dIndexIterator(iterators2, this.array1.getDimensions());
    	try {
    		this.array1.setArrayAt(it,null);
    	} catch (Exception e) {
    		this.exceptionCatched = true;
    	}
    	assertTrue("A5", this.exceptionCatched);
    	this.exceptionCatched = false;
    	IndexIterator[] iterators3 = new IndexIterator[3];
    	int[] is3 = new int[2];
    	is3[1] = 2;
    	iterators3[0] = new Selection(is3);
    	int[] is4 = new int[2];
    	is4[1] = 2;
    	iterators3[1] = new Selection(is4);
    	iterators3[2] = new Range(0, 1);
    	it = new Slice3dIndexIterator(iterators3, this.array1.getDimensions());
    	try {
    		// A Range is not an acceptable value object, so setArrayAt is expected to throw.
    		this.array1.setArrayAt(it,new Range(1, 2));
    	} catch (Exception e) {
    		this.exceptionCatched = true;
    	}
    	assertTrue("A5", this.exceptionCatched);
    }
    
    /**
     * Test the setAt(IndexIterator it, double value) method
     */
    public void testSetAt1() {
    	// setAt with a primitive double fills every selected cell with 2, first through the 3D and
    	// then the 2D iterator.
    	Double3d arrayCopy = new Double3d(this.array1);
    	IndexIterator[] iterators = new IndexIterator[3];
    	iterators[0] = new Range(1, 3);
    	int[] is = new int[2];
    	is[1] = 2;
    	iterators[1] = new Selection(is);
    	iterators[2] = new Range(0, 1);
    	IndexIterator it = new Slice3dIndexIterator(iterators, this.array1.getDimensions());

    	assertEquals(Double3d.class,this.array1.setAt(it,this.array2_val[0][0][0]).getClass());
    	assertEquals(this.array1.toString(),this.array2_val[0][0][0],this.array1.get(1,0,0),0);
    	assertEquals(this.array1.toString(),this.array2_val[0][0][0],this.array1.get(1,2,0),0);
    	assertEquals(this.array1.toString(),this.array2_val[0][0][0],this.array1.get(2,0,0),0);
    	assertEquals(this.array1.toString(),this.array2_val[0][0][0],this.array1.get(2,2,0),0);
    	this.array1 = new Double3d(arrayCopy);
    	IndexIterator[] iterators1 = new IndexIterator[3];
    	iterators1[0] = new ScalarIndexIterator(1);
    	int[] is1 = new int[2];
    	is1[1] = 2;
    	iterators1[1] = new Selection(is1);
    	iterators1[2] = new Range(0, 1);
    	it = new Slice2dIndexIterator(iterators1,this.array1.getDimensions());

    	assertEquals(Double3d.class,this.array1.setAt(it,this.array2_val[0][0][0]).getClass());
    	assertEquals(this.array1.toString(),this.array2_val[0][0][0],this.array1.get(1,0,0),0);
    	assertEquals(this.array1.toString(),this.array2_val[0][0][0],this.array1.get(1,2,0),0);
    	this.exceptionCatched = false;
    	try {
    		IndexIterator[] iterators2 = new IndexIterator[3];
    		iterators2[0] = new Range(1, this.dim1i+1);
    		int[] is2 = new int[2];
    		is2[1] = 2;
    		iterators2[1] = new Selection(is2);
    		iterators2[2] = new Range(0, 1);
    		it = new Slice3dIndexIterator(iterators2, this.array1.getDimensions());
    	} catch (Exception e) {
    		this.exceptionCatched = true;
    	}
    	assertTrue("A1", this.exceptionCatched);
    	this.exceptionCatched = false;
    	try {
    		IndexIterator[] iterators2 = new IndexIterator[3];
    		int[] is2 = new int[2];
    		is2[1] = this.dim1i;
    		iterators2[0] = new Selection(is2);
    		int[] is3 = new int[2];
    		is3[1] = 2;
    		iterators2[1] = new Selection(is3);
    		iterators2[2] = new Range(0, 1);
    		it = new Slice3dIndexIterator(iterators2, this.array1.getDimensions());
    	} catch (Exception e) {
    		this.exceptionCatched = true;
    	}
    	assertTrue("A2", this.exceptionCatched);
    	this.exceptionCatched = false;
    	try {
    		IndexIterator[] iterators2 = new IndexIterator[3];
    		iterators2[0] = new Range(1, 2);
    		int[] is2 = new int[2];
    		is2[1] = 2;
    		iterators2[1] = new Selection(is2);
    		iterators2[2] = new Range(0, this.dim1j+1);
    		it = new Slice3dIndexIterator(iterators2, this.array1.getDimensions());
    		this.array1.setAt(it,this.array2_val[0][0][0]);
    	} catch (Exception e) {
    		this.exceptionCatched = true;
    	}
    	assertTrue("A3", this.exceptionCatched);
    	this.exceptionCatched = false;
    	try {
    		this.array1.setAt(null, this.array2_val[0][0][0]);
    	} catch (Exception e) {
    		this.exceptionCatched = true;
    	}
    	assertTrue("A4", this.exceptionCatched);
    }

    /**
     * Test the setAt(IndexIterator it, Double value) method
     */
    public void testSetAt2() {
    	// setAt with a boxed Double behaves like the primitive overload; a null Double must throw.
    	Double obj = new Double(this.array2_val[0][0][0]);
    	Double3d arrayCopy = new Double3d(this.array1);
    	IndexIterator[] iterators = new IndexIterator[3];
    	iterators[0] = new Range(1, 3);
    	int[] is = new int[2];
    	is[1] = 2;
    	iterators[1] = new Selection(is);
    	iterators[2] = new Range(0, 1);
    	IndexIterator it = new Slice3dIndexIterator(iterators, this.array1.getDimensions());

    	assertEquals(Double3d.class,this.array1.setAt(it,obj).getClass());
    	assertEquals(this.array1.toString(),this.array2_val[0][0][0],this.array1.get(1,0,0),0);
    	assertEquals(this.array1.toString(),this.array2_val[0][0][0],this.array1.get(1,2,0),0);
    	assertEquals(this.array1.toString(),this.array2_val[0][0][0],this.array1.get(2,0,0),0);
    	assertEquals(this.array1.toString(),this.array2_val[0][0][0],this.array1.get(2,2,0),0);
    	this.array1 = new Double3d(arrayCopy);
    	IndexIterator[] iterators1 = new IndexIterator[3];
    	iterators1[0] = new ScalarIndexIterator(1);
    	int[] is1 = new int[2];
    	is1[1] = 2;
    	iterators1[1] = new Selection(is1);
    	iterators1[2] = new Range(0, 1);
    	it = new Slice2dIndexIterator(iterators1,this.array1.getDimensions());

    	assertEquals(Double3d.class,this.array1.setAt(it,obj).getClass());
    	assertEquals(this.array1.toString(),this.array2_val[0][0][0],this.array1.get(1,0,0),0);
    	assertEquals(this.array1.toString(),this.array2_val[0][0][0],this.array1.get(1,2,0),0);
    	this.exceptionCatched = false;
    	try {
    		IndexIterator[] iterators2 = new IndexIterator[3];
    		int[] is2 = new int[2];
    		is2[1] = 2;
    		iterators2[0] = new Selection(is2);
    		// A1 puts Range(1, 4) on j, past its extent.
    		iterators2[1] = new Range(1, this.dim1i+1);
    		iterators2[2] = new Range(0, 1);
    		it = new Slice3dIndexIterator(iterators2, this.array1.getDimensions());
    	} catch (Exception e) {
    		this.exceptionCatched = true;
    	}
    	assertTrue("A1", this.exceptionCatched);
    	this.exceptionCatched = false;
    	try {
    		IndexIterator[] iterators2 = new IndexIterator[3];
    		int[] is2 = new int[2];
    		is2[1] = this.dim1i;
    		iterators2[0] = new Selection(is2);
    		int[] is3 = new int[2];
    		is3[1] = 2;
    		iterators2[1] = new Selection(is3);
    		iterators2[2] = new Range(0, 1);
    		it = new Slice3dIndexIterator(iterators2, this.array1.getDimensions());
    	} catch (Exception e) {
    		this.exceptionCatched = true;
    	}
    	assertTrue("A2", this.exceptionCatched);
    	this.exceptionCatched = false;
    	try {
    		IndexIterator[] iterators2 = new IndexIterator[3];
    		iterators2[0] = new Range(1, 2);
    		int[] is2 = new int[2];
    		is2[1] = 2;
    		iterators2[1] = new Selection(is2);
    		iterators2[2] = new Range(0, this.dim1j+1);
    		it = new Slice3dIndexIterator(iterators2, this.array1.getDimensions());
    		this.array1.setAt(it,obj);
    	} catch (Exception e) {
    		this.exceptionCatched = true;
    	}
    	assertTrue("A3", this.exceptionCatched);
    	this.exceptionCatched = false;
    	try {
    		this.array1.setAt(null, obj);
    	} catch (Exception e) {
    		this.exceptionCatched = true;
    	}
    	assertTrue("A4", this.exceptionCatched);
    	this.exceptionCatched = false;
    	IndexIterator[] iterators2 = new IndexIterator[3];
    	int[] is2 = new int[2];
    	is2[1] = 2;
    	iterators2[0] = new Selection(is2);
    	int[] is3 = new int[2];
    	is3[1] = 2;
    	iterators2[1] = new Selection(is3);
    	iterators2[2] = new Range(0, 1);
    	it = new Slice3dIndexIterator(iterators2, this.array1.getDimensions());
    	try {
    		this.array1.setAt(it,(Double)null);
    	} catch (Exception e) {
    		this.exceptionCatched = true;
    	}
    	assertTrue("A5", this.exceptionCatched);
   }
    
    /**
     * Test the setAt(IndexIterator it, DoubleArray value) method
     */
    public void testSetAt3() {
    	// setAt with a DoubleArray source, the same 2x2x1 block as in testSetArrayAt1.
    	Double3d obj = (Double3d)this.array2.get(new Range(0,2), new Range(0,2), new Range(0,1));
    	Double3d arrayCopy = new Double3d(this.array1);
    	IndexIterator[] iterators = new IndexIterator[3];
    	iterators[0] = new Range(1, 3);
    	int[] is = new int[2];
    	is[1] = 2;
    	iterators[1] = new Selection(is);
    	iterators[2] = new Range(0, 1);
    	IndexIterator it = new Slice3dIndexIterator(iterators, this.array1.getDimensions());

    	assertEquals(Double3d.class,this.array1.setAt(it,obj).getClass());
    	assertEquals(this.array1.toString(),this.array2_val[0][0][0],this.array1.get(1,0,0),0);
    	assertEquals(this.array1.toString(),this.array2_val[0][1][0],this.array1.get(1,2,0),0);
    	assertEquals(this.array1.toString(),this.array2_val[1][0][0],this.array1.get(2,0,0),0);
    	assertEquals(this.array1.toString(),this.array2_val[1][1][0],this.array1.get(2,2,0),0);
    	this.array1 = new Double3d(arrayCopy);
    	IndexIterator[] iterators1 = new IndexIterator[3];
    	iterators1[0] = new ScalarIndexIterator(1);
    	int[] is1 = new int[2];
    	is1[1] = 2;
    	iterators1[1] = new Selection(is1);
    	iterators1[2] = new Range(0, 1);
    	it = new Slice2dIndexIterator(iterators1,this.array1.getDimensions());

    	assertEquals(Double3d.class,this.array1.setAt(it,obj).getClass());
    	assertEquals(this.array1.toString(),this.array2_val[0][0][0],this.array1.get(1,0,0),0);
    	assertEquals(this.array1.toString(),this.array2_val[0][1][0],this.array1.get(1,2,0),0);
    	this.exceptionCatched = false;
    	try {
    		IndexIterator[] iterators2 = new IndexIterator[3];
    		iterators2[0] = new Range(1, this.dim1i+1);
    		int[] is2 = new int[2];
    		is2[1] = 2;
    		iterators2[1] = new Selection(is2);
    		iterators2[2] = new Range(0, 1);
    		it = new Slice3dIndexIterator(iterators2, this.array1.getDimensions());
    	} catch (Exception e) {
    		this.exceptionCatched = true;
    	}
    	assertTrue("A1", this.exceptionCatched);
    	this.exceptionCatched = false;
    	try {
    		IndexIterator[] iterators2 = new IndexIterator[3];
    		int[] is2 = new int[2];
    		is2[1] = this.dim1i;
    		iterators2[0] = new Selection(is2);
    		int[] is3 = new int[2];
    		is3[1] = 2;
    		iterators2[1] = new Selection(is3);
    		iterators2[2] = new Range(0, 1);
    		it = new Slice3dIndexIterator(iterators2, this.array1.getDimensions());
    	} catch (Exception e) {
    		this.exceptionCatched = true;
    	}
    	assertTrue("A2", this.exceptionCatched);
    	this.exceptionCatched = false;
    	try {
    		IndexIterator[] iterators2 = new IndexIterator[3];
    		iterators2[0] = new Range(1, 2);
    		int[] is2 = new int[2];
    		is2[1] = 2;
    		iterators2[1] = new Selection(is2);
    		// Range(0, 3) fits the k extent, so this iterator is valid and covers 1 x 2 x 3 = 6
    		// cells; obj supplies only 4 values and setAt is expected to throw, while the 2-cell
    		// Slice2d case above succeeds.
    		iterators2[2] = new Range(0, this.dim1j);
    		it = new Slice3dIndexIterator(iterators2, this.array1.getDimensions());
    		this.array1.setAt(it,obj);
    	} catch (Exception e) {
    		this.exceptionCatched = true;
    	}
    	assertTrue("A3", this.exceptionCatched);
    	this.exceptionCatched = false;
    	try {
    		this.array1.setAt(null, obj);
    	} catch (Exception e) {
    		this.exceptionCatched = true;
    	}
    	assertTrue("A4", this.exceptionCatched);
    	this.exceptionCatched = false;
    	IndexIterator[] iterators2 = new IndexIterator[3];
    	int[] is2 = new int[2];
    	is2[1] = 2;
    	iterators2[0] = new Selection(is2);
    	int[] is3 = new int[2];
    	is3[1] = 2;
    	iterators2[1] = new Selection(is3);
    	iterators2[2] = new Range(0, 1);
    	it = new Slice3dIndexIterator(iterators2, this.array1.getDimensions());
    	try {
    		// The cast selects the DoubleArray overload, so this checks a null array source.
    		this.array1.setAt(it,(DoubleArray)null);
    	} catch (Exception e) {
    		this.exceptionCatched = true;
    	}
    	assertTrue("A5", this.exceptionCatched);
    }

    public void testSetAt4() {
    	// Writes each array2 value through the flat index, then through that index minus 27, and
    	// reads it back by (i, j, k); this ties flat index 9i + 3j + k and its negative alias to
    	// the same cell.
    	int iSize = this.dim1i * this.dim1j * this.dim1k;
    	int longindex = 0;
    	for (int i = 0; i < this.dim1i; i++){
    	   for (int j = 0; j < this.dim1i; j++){
    	       for (int k = 0; k < this.dim1k; k++){
    	           this.array1.setAt(longindex, this.array2.get(i, j, k));
    	    	   assertEquals(this.array2.get(i, j, k), this.array1.get(i, j, k), 0);
    	    		
    	           this.array1.setAt(longindex - iSize, this.array2.get(i, j, k));
    	    	   assertEquals(this.array2.get(i, j, k), this.array1.get(i, j, k), 0);

    	    	   longindex++;
    	       }
    	   }
    	}
    	
    	this.exceptionCatched = false;
    	try {
    		// -28 and 27, the value longindex holds after the loop, are just outside both index
    		// ranges and must throw.
    		this.array1.setAt(- iSize - 1, this.array2.get(0, 0, 0));
    	} catch (Exception e) {
    		this.exceptionCatched = true;
    	}
    	assertTrue(this.exceptionCatched);
    	
    	this.exceptionCatched = false;
    	try {
    		this.array1.setAt(longindex, this.array2.get(0, 0, 0));
    	} catch (Exception e) {
    		this.exceptionCatched = true;
    	}
    	assertTrue(this.exceptionCatched);
    }

    /**
     * Test the setAt(int index, Double value) method
     */
    public void testSetAt5() {
    	// Same flat and negative-index checks as testSetAt4, through the boxed Double overload.
    	int iSize = this.dim1i * this.dim1j * this.dim1k;
    	int longindex = 0;
    	Double o1 = null;
    	for (int i = 0; i < this.dim1i; i++){
    	   for (int j = 0; j < this.dim1i; j++){
    	       for (int k = 0; k < this.dim1k; k++){
    	    	   o1 = new Double(this.array2.get(i, j, k));
    	           this.array1.setAt(longindex, o1);
    	    	   assertEquals(this.array2.get(i, j, k), this.array1.get(i, j, k), 0);
    	    	   
    	           this.array1.setAt(longindex - iSize, o1);
    	    	   assertEquals(this.array2.get(i, j, k), this.array1.get(i, j, k), 0);
    	    	   
    	    	   longindex++;
    	       }
    	   }
    	}

    	this.exceptionCatched = false;
    	try {
    	    this.array1.setAt(- iSize - 1, o1);
    	} catch (Exception e) {
    	    this.exceptionCatched = true;
    	}
    	assertTrue(this.exceptionCatched);

    	this.exceptionCatched = false;
    	try {
    	    this.array1.setAt(longindex, o1);
    	} catch (Exception e) {
    	    this.exceptionCatched = true;
    	}
    	assertTrue(this.exceptionCatched);

    	this.exceptionCatched = false;
    	try {
    	    // A null Double is passed at index 27, which is also out of range, so either cause may
    	    // raise the exception.
    	    this.array1.setAt(longindex, (Double)null);
    	} catch (Exception e) {
    	    this.exceptionCatched = true;
    	}
    	assertTrue(this.exceptionCatched);
    }

    /**
     * Test the setScalarAt(int index, Object value) method
     */
    public void testSetScalarAt() {
        // setScalarAt takes an Object; Double values are expected to behave like setAt with flat
        // and negative indices.
        int iSize = this.dim1i*this.dim1j*this.dim1k;
        int longindex = 0;
        Double o1 = null;
        for (int i = 0; i < this.dim1i; i++){
           for (int j = 0; j < this.dim1i; j++){
               for (int k = 0; k < this.dim1k; k++){
                  o1 = new Double(this.array2.get(i, j, k));
                  this.array1.setScalarAt(longindex, o1);
                  assertEquals(this.array2.get(i, j, k), this.array1.get(i, j, k), 0);
                      
                  this.array1.setScalarAt(longindex - iSize, o1);
                  assertEquals(this.array2.get(i, j, k), this.array1.get(i, j, k), 0);

                  longindex++;
               }
           }
        }

        this.exceptionCatched = false;
        try {
           this.array1.setScalarAt(- iSize - 1, o1);
        } catch (Exception e) {
           this.exceptionCatched = true;
        }
        assertTrue(this.exceptionCatched);
            
        this.exceptionCatched = false;
        try {
           this.array1.setScalarAt(longindex, o1);
        } catch (Exception e) {
           this.exceptionCatched = true;
        }
        assertTrue(this.exceptionCatched);

        this.exceptionCatched = false;
        try {
           // A Range is not a scalar, so it must be rejected even apart from the out-of-range
           // index.
           this.array1.setScalarAt(longindex, new Range(1, 3));
        } catch (Exception e) {
           this.exceptionCatched = true;
        }
        assertTrue(this.exceptionCatched);

        this.exceptionCatched = false;
        try {
           this.array1.setScalarAt(longindex, (Double)null);
        } catch (Exception e) {
           this.exceptionCatched = true;
        }
        assertTrue(this.exceptionCatched);
     }

    /**
     * Test the subtract(double x) method
     */
    public void testSubtract1(){
    	// Subtracting -1 in place adds one, e.g. -10 becomes -9.
    	Double3d arrayR = this.array1.subtract(this.array1_val[1][0][0]);
    	assertSame(arrayR, this.array1);
    	assertEquals(arrayR.getSize(), this.dim1i * this.dim1j * this.dim1k);
    	for (int i = 0; i < this.dim1i; i++){
	    	for (int j = 0; j < this.dim1j; j++){
		    	for (int k = 0; k < this.dim1k; k++){
		    		assertEquals(arrayR.get(i, j, k), this.array1_val[i][j][k] - this.array1_val[1][0][0], 1e-10);
		    	}
	    	}
    	}
    }
    
    /**
     * Test the subtract(DoubleArray x) method
     */
    public void testSubtract2(){
    	// Elementwise difference with array2; e.g. [0][0][0] gives -10 - 2 = -12.
    	Double3d arrayR = this.array1.subtract(this.array2);
    	assertSame(arrayR, this.array1);
    	for (int i = 0; i < this.dim1i; i++){
	    	for (int j = 0; j < this.dim1j; j++){
		    	for (int k = 0; k < this.dim1k; k++){
		    		assertEquals(arrayR.get(i, j, k), this.array1_val[i][j][k] - this.array2_val[i][j][k], 1e-10);
		    	}
	    	}
    	}

    	this.exceptionCatched = false;
    	try {
    		arrayR = this.array1.subtract(this.array3);
    	} catch (Exception e) {
    		this.exceptionCatched = true;
    	}
    	assertTrue(this.exceptionCatched);
    }

    /**
     * Test the to() method
     */
    public void testTo(){
    	// Unlike as(), to() is expected to convert to every numeric element type; values -10..10
    	// fit even in a byte.
    	ArrayData arrayD = new Double3d(this.array1);

    	// exceptionsCatched stays true only if all six conversions throw, and assertFalse requires
    	// at least one to succeed. A failed assertEquals inside a try raises junit's
    	// AssertionFailedError, an Error rather than an Exception, so it escapes the catch and
    	// fails the test directly.
    	boolean exceptionsCatched = true;
    	this.exceptionCatched = false;
    	try {
    		Byte3d arrayRby = arrayD.to().byte3d();
    		for (int i = 0; i < this.dim1i; i++){
    			for (int j = 0; j < this.dim1j; j++){
    				for (int k = 0; k < this.dim1k; k++){
			    		assertEquals(this.arrayByte_val[i][j][k], arrayRby.get(i, j, k));
    				}
    			}
    		}
    	} catch (Exception e) {
    		this.exceptionCatched = true;
    	}
    	exceptionsCatched &= this.exceptionCatched;
    	
    	this.exceptionCatched = false;
    	try {
    		Short3d arrayRs = arrayD.to().short3d();
    		for (int i = 0; i < this.dim1i; i++){
    			for (int j = 0; j < this.dim1j; j++){
    				for (int k = 0; k < this.dim1k; k++){
			    		assertEquals(this.arrayShort_val[i][j][k], arrayRs.get(i, j, k));
    				}
    			}
    		}
    	} catch (Exception e) {
    		this.exceptionCatched = true;
    	}
    	exceptionsCatched &= this.exceptionCatched;

    	this.exceptionCatched = false;
    	try {
    		Int3d arrayRi = arrayD.to().int3d();
    		for (int i = 0; i < this.dim1i; i++){
    			for (int j = 0; j < this.dim1j; j++){
    				for (int k = 0; k < this.dim1k; k++){
			    		assertEquals(this.arrayInt_val[i][j][k], arrayRi.get(i, j, k));
    				}
    			}
    		}
    	} catch (Exception e) {
    		this.exceptionCatched = true;
    	}
    	exceptionsCatched &= this.exceptionCatched;

    	this.exceptionCatched = false;
    	try {
    		Long3d arrayRl = arrayD.to().long3d();
    		for (int i = 0; i < this.dim1i; i++){
    			for (int j = 0; j < this.dim1j; j++){
    				for (int k = 0; k < this.dim1k; k++){
			    		assertEquals(this.arrayLong_val[i][j][k], arrayRl.get(i, j, k));
    				}
    			}
    		}
    	} catch (Exception e) {
    		this.exceptionCatched = true;
    	}
    	exceptionsCatched &= this.exceptionCatched;

    	this.exceptionCatched = false;
    	try {
    		Float3d arrayRf = arrayD.to().float3d();
    		for (int i = 0; i < this.dim1i; i++){
    			for (int j = 0; j < this.dim1j; j++){
    				for (int k = 0; k < this.dim1k; k++){
			    		assertEquals(this.arrayFloat_val[i][j][k], arrayRf.get(i, j, k), 0);
    				}
    			}
    		}
    	} catch (Exception e) {
    		this.exceptionCatched = true;
    	}
    	exceptionsCatched &= this.exceptionCatched;

    	this.exceptionCatched = false;
    	try {
    		Double3d arrayRd = arrayD.to().double3d();
    		for (int i = 0; i < this.dim1i; i++){
    			for (int j = 0; j < this.dim1j; j++){
    				for (int k = 0; k < this.dim1k; k++){
			    		assertEquals(this.arrayDouble_val[i][j][k], arrayRd.get(i, j, k), 0);
    				}
    			}
    		}
    	} catch (Exception e) {
    		this.exceptionCatched = true;
    	}
    	exceptionsCatched &= this.exceptionCatched;

    	assertFalse(exceptionsCatched);
    }

    /**
     * Test the toArray() method
     */
    public void testToArray(){
        // toArray must return a new double[][][], not the one getArray gives, with equal lengths
        // and values.
        double[][][] arrayR_val = this.array1.toArray();
        assertTrue(arrayR_val != this.array1.getArray());
        assertEquals(arrayR_val.length, this.array1_val.length);
        assertEquals(arrayR_val[0].length, this.array1_val[0].length);
        assertEquals(arrayR_val[0][0].length, this.array1_val[0][0].length);
    	for (int i = 0; i < this.dim1i; i++){
	    	for (int j = 0; j < this.dim1j; j++){
		    	for (int k = 0; k < this.dim1k; k++){
		    		assertEquals(arrayR_val[i][j][k], this.array1_val[i][j][k], 0);
		    	}
	    	}
    	}
    }

    /**
     * Test the toString() method
     */
    public void testToString(){
    	// The message shows the actual and expected text between '#' marks so line breaks are
    	// visible.
    	assertEquals("#" + this.array1.toString() + "#" + this.array1_string,this.array1.toString(), this.array1_string);
    }

    /**
     * Test the where(predicate) method
     */
	public void testWhere1() {
		// Every array6 cell is negative and the test expects the predicate to hold in each, so the
		// selection lists all flat indices 0..26 in order.
		Selection sel = this.array6.where(WhereTest1.PREDICATE);

		Int1d indexes = (Int1d)sel.toInt1d();
    	int pos = 0;
    	for (int i = 0; i < this.dim6i; i++){
	    	for (int j = 0; j < this.dim6j; j++){
		    	for (int k = 0; k < this.dim6k; k++){
	        		assertEquals(indexes.get(pos), pos);
	        		pos++;
		    	}
	    	}
    	}
    	assertEquals(indexes.getSize(), pos);
    	
		// For array5 only the i = 0 layer is expected to match, giving 9 indices 0..8, each i * 9
		// + j * 3 + k.
		sel = this.array5.where(WhereTest1.PREDICATE);
    	indexes = sel.toInt1d();
    	pos = 0;
    	int iTotal_i_SubDim = this.dim5j * this.dim5k;
    	assertEquals(indexes.getSize(), iTotal_i_SubDim);
    	for (int i = 0; i < this.dim5i; i++){
	    	for (int j = 0; j < this.dim5j; j++){
		    	for (int k = 0; k < this.dim5k; k++){
		    		if (i == 0){
		    			assertEquals(indexes.get(pos), i * iTotal_i_SubDim + j * this.dim5k + k); 
		    			pos++;
		    		}
		    	}
	    	}
    	}
	}

	public void testWhere2() {
		int count = 0;
		// where with a same-shape Bool3d mask is expected to yield the row-major flat indices of
		// the true cells in ascending order; count tracks the flat index and sum the hits so far.
		Selection sel = this.arrayPredTest.where(this.arrayBool);
		Int1d indices = sel.toInt1d();
		int sum = 0;
		for (int i = 0; i < this.dim1i; i++) {
			for (int j = 0; j < this.dim1j; j++) {
				for (int k = 0; k < this.dim1k; k++) {
					if (this.arrayBool.get(i, j, k)) {
					assertEquals("C1" + i + sel.toString() + j + indices.toString() + sum + this.arrayBool.toString() + this.arrayPredTest.toString(),
							indices.get(sum), count);
					sum++;
					}
				count++;
				}
			}
		}
		assertEquals("A1", indices.getSize(), sum);
		assertEquals("A2", sel.length(), sum);
		assertEquals("A5", sel.rank(), 1);
		assertEquals("A3", sel.dim(0), sum);

		this.exceptionCatched = false;
		try {
			// The selection is one-dimensional, so asking for axis 1 must throw.
			sel.dim(1);
		} catch (Exception e) {
			this.exceptionCatched = true;
		}
		assertTrue(this.exceptionCatched);

		// Appending each k-row of the mask in (i, j) order builds a 27-entry Bool1d equal to the
		// mask flattened row-major; where is expected to give the same indices as with the 3D
		// mask.
		Bool1d arrayB1d = new Bool1d();
		for (int i = 0; i < this.dim1i; i++) {
			for (int j = 0; j < this.dim1j; j++) {
				arrayB1d.append(this.arrayBool.get(i,j,new Range(0, this.dim1k)));
			}
		}
		sel = this.arrayPredTest.where(arrayB1d);
		indices = sel.toInt1d();
		sum = 0;
		count = 0;
		for (int i = 0; i < this.dim1i; i++) {
			for (int j = 0; j < this.dim1j; j++) {
				for (int k = 0; k < this.dim1k; k++) {
					if (this.arrayBool.get(i, j, k)) {
						assertEquals("C2" + sel.toString() + arrayB1d.toString() + this.arrayPredTest.toString() + this.arrayPredTest.get(i,j,k), indices.get(sum),
							count);
						sum++;
					}
					count++;
				}
			}
		}
		assertEquals("A1", indices.getSize(), sum);
		assertEquals("A2", sel.length(), sum);
		assertEquals("A5", sel.rank(), 1);
		assertEquals("B3", sel.dim(0), sum);

		this.exceptionCatched = false;
		try {
			sel.dim(1);
		} catch (Exception e) {
			this.exceptionCatched = true;
		}
		assertTrue("A4", this.exceptionCatched);

		arrayB1d = new Bool1d();
		for (int i = 0; i < this.dim1i; i++) {
			for (int j = 0; j < this.dim1j; j++) {
				arrayB1d.append(this.arrayBool.get(i,j,new Range(0, this.dim1k)));
			}
		}
		// Three extra entries make the mask 30 long; the expected indices still cover only the 27
		// cells, so entries past the array's size must be ignored.
		arrayB1d.append(this.arrayBool.get(0,0,new Range(0, this.dim1k)));
		sel = this.arrayPredTest.where(arrayB1d);
		indices = sel.toInt1d();
		sum = 0;
		count = 0;
		for (int i = 0; i < this.dim1i; i++) {
			for (int j = 0; j < this.dim1j; j++) {
				for (int k = 0; k < this.dim1k; k++) {
					if (this.arrayBool.get(i, j, k)) {
						assertEquals("C3" + i + j + k + sel.toString() + this.arrayBool.toString() + sum + arrayB1d.toString() + this.arrayPredTest.toString(), indices.get(sum),
							count);
						sum++;
					}
					count++;
				}
			}
		}
		assertEquals("A1", indices.getSize(), sum);
		assertEquals("A2", sel.length(), sum);
		assertEquals("A5", sel.rank(), 1);
		assertEquals("B3", sel.dim(0), sum);

		// Stacking the mask twice along axis 0 from an empty Bool3d gives a 6x3x3 mask; again only
		// indices within array1's 27 cells are expected.
		Bool3d arrayB3d = (new Bool3d()).append(this.arrayBool, 0).append(this.arrayBool, 0);
		sel = this.arrayPredTest.where(arrayB3d);
		indices = sel.toInt1d();
		sum = 0;
		count = 0;
		for (int i = 0; i < this.dim1i; i++) {
			for (int j = 0; j < this.dim1j; j++) {
				for (int k = 0; k < this.dim1k; k++) {
					if (this.arrayBool.get(i, j, k)) {
						assertEquals("C4" + i + sel.toString() + j + indices.toString() + sum + arrayB3d.toString() + this.arrayPredTest.toString(), indices.get(sum),
							count);
						sum++;
					}
					count++;
				} 
			}
		}
		assertEquals("A1", indices.getSize(), sum);
		assertEquals("A2", sel.length(), sum);
		assertEquals("A5", sel.rank(), 1);
		assertEquals("B3", sel.dim(0), sum);

		// A 3-entry mask, shorter than the array, is expected to make where or toInt1d throw. The
		// assertEquals inside the try would raise an Error, not an Exception, so it is not counted
		// as caught.
		arrayB1d = new Bool1d(this.arrayBool.get(0, 0, new Range(0, this.dim1k)));
		this.exceptionCatched = false;
		try {
			sel = this.arrayPredTest.where(arrayB1d);
			indices = sel.toInt1d();
			assertEquals(indices.getSize(), 0);
		} catch (Exception e) {
			this.exceptionCatched = true;
		}
		assertTrue(this.exceptionCatched);

		// An empty mask must throw as well.
		arrayB1d = new Bool1d();
		this.exceptionCatched = false;
		try {
			sel = this.arrayPredTest.where(arrayB1d);
		} catch (Exception e) {
			this.exceptionCatched = true;
		}
		assertTrue(this.exceptionCatched);
	}
	
    /**
     * Test asType(Class) method
     */
	public void testAsType() {
		// Conversion to Bool3d must fail, while every numeric type including Double3d must
		// succeed.
		this.exceptionCatched = false;
		try {
			this.array1.asType(arrayBool.getClass());
		} catch (Exception e) {
			this.exceptionCatched = true;
		}
		assertTrue("A0", this.exceptionCatched);
		
		this.exceptionCatched = false;
		try {
			this.array1.asType(arrayByte.getClass());
		} catch (Exception e) {
			this.exceptionCatched = true;
		}
		assertFalse("A1", this.exceptionCatched);
		this.exceptionCatched = false;
		try {
			this.array1.asType(arrayShort.getClass());
		} catch (Exception e) {
			this.exceptionCatched = true;
		}
		assertFalse("A2", this.exceptionCatched);
		this.exceptionCatched = false;
		try {
			this.array1.asType(arrayInt.getClass());
		} catch (Exception e) {
			this.exceptionCatched = true;
		}
		assertFalse("A3", this.exceptionCatched);
		this.exceptionCatched = false;
		try {
			this.array1.asType(arrayLong.getClass());
		} catch (Exception e) {
			this.exceptionCatched = true;
		}
		assertFalse("A4", this.exceptionCatched);
		this.exceptionCatched = false;
		try {
			this.array1.asType(arrayFloat.getClass());
		} catch (Exception e) {
			this.exceptionCatched = true;
		}
		assertFalse("A5", this.exceptionCatched);
		this.exceptionCatched = false;
		try {
			this.array1.asType(arrayDouble.getClass());
		} catch (Exception e) {
			this.exceptionCatched = true;
		}
		assertFalse("A6", this.exceptionCatched);
	}
	
    /**
     * Test getRank() method
     */
	public void testGetRank() {
		// Rank is 3 even for the empty array.
		assertEquals(array0.getRank(), RANK);
		assertEquals(array1.getRank(), RANK);
	}
	
    /**
     * Test getSize() method
     */
	public void testGetSize() {
		// 3 * 3 * 3 = 27 cells; the empty array has 0.
		assertEquals(array1.getSize(), 27);
		assertEquals(array0.getSize(), 0);		
	}
	
	/**
	 * Test getDimensions() method
	 */
	public void testDimensions() {
    	// Repeats the getDimensions checks on array1 and the empty array0.
    	int dim1[] = array1.getDimensions();
    	int dim0[] = array0.getDimensions();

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
    	// Each fBase cell holds its own row-major flat index (0..26) and the inserted values are
    	// 90..98, so misplaced data is easy to spot in a failure message.
    	double fArray[][][] = {{{0,1,2},{3,4,5},{6,7,8}},{{9,10,11},{12,13,14},{15,16,17}},{{18,19,20},{21,22,23},{24,25,26}}};
    	Double3d fBase = new Double3d(fArray);
    	double fi1Array[][] = {{90,91,92},{93,94,95},{96,97,98}};
    	Double2d fToInsertArray = new Double2d(fi1Array);
    	int iRank = fBase.getRank();

		/* Inserting in the first, last or middle section
		 */
		for (int i=0; i<iRank; i++) 
		{			
			// For each axis insertion is tried at the start (0), the middle (2) and the end
			// (fArray.length = 3, which equals every extent).
			insert(fBase,fToInsertArray,i,0);
			insert(fBase,fToInsertArray,i,2);
			insert(fBase,fToInsertArray,i,fArray.length);
		}
	}
    
	/**
	 * The test to be executed for insert to verify the logic.
	 * 
	 * @param fBase
	 *            the array to insert in
	 * @param fToInsertArray
	 *            the data to insert
	 * @param iDim
	 *            the dimension in which to insert
	 * @param iPos
	 *            the position at which to insert
	 */
    public void insert(Double3d fBase, Double2d fToInsertArray, int iDim, int iPos)
    {
		// The expected result is built by hand: the part of fBase before iPos along iDim, then the
		// inserted data, then the part from iPos on. Double3d.insert then runs on a separate copy
		// and assertEquals compares through equals. fBase is only read, so every call in the loop
		// starts from the same data.
		Double3d slice1 = null;
		Double3d slice2 = null;
		Double3d fResult = null;

		// Ranges
		Range rDim0Slice1 = null ;
		Range rDim0Slice2 = null ;
		Range rDim1Slice1 = null ;
		Range rDim1Slice2 = null ;
		Range rDim2Slice1 = null ;
		Range rDim2Slice2 = null ;

		// Set the ranges
		switch (iDim)
	    {
	    
	    	// Only the split axis gets two different ranges, [0, iPos) and [iPos, extent); the
	    	// other axes take their full extent in both slices. Any other iDim leaves all ranges
	    	// null.
	    	case 0:
		    	rDim0Slice1 = new Range(0,iPos);
		    	rDim0Slice2 = new Range( iPos, fBase.getDimension(iDim));
		    	rDim1Slice1 = new Range(0, fBase.getDimension(1));
		    	rDim1Slice2 = rDim1Slice1;
		    	rDim2Slice1 = new Range(0, fBase.getDimension(2));
		    	rDim2Slice2 = rDim2Slice1;
	    		break;
		
	    	case 1:
		    	rDim0Slice1 = new Range(0, fBase.getDimension(0));
		    	rDim0Slice2 = rDim0Slice1;	    		
		    	rDim1Slice1 = new Range(0,iPos);
		    	rDim1Slice2 = new Range( iPos, fBase.getDimension(iDim));
		    	rDim2Slice1 = new Range(0, fBase.getDimension(2));
		    	rDim2Slice2 = rDim2Slice1;
	    		break;

	    	case 2:    	
		    	rDim0Slice1 = new Range(0, fBase.getDimension(0));
		    	rDim0Slice2 = rDim0Slice1;	    		
		    	rDim1Slice1 = new Range(0, fBase.getDimension(1));
		    	rDim1Slice2 = rDim1Slice1;
		    	rDim2Slice1 = new Range(0,iPos);
		    	rDim2Slice2 = new Range( iPos, fBase.getDimension(iDim));
	    		break;

	    	default:
	    		break;
        }
	    
		// Range(0, 0) would select nothing, so for iPos 0 the expected array starts empty and
		// grows by append, which the test expects to adopt the appended shape.
		if (iPos == 0) { // Special case: nothing precedes the insertion point
		    fResult = new Double3d();
		} else {
			slice1 = fBase.get(rDim0Slice1,rDim1Slice1,rDim2Slice1);
			fResult = new Double3d(slice1);
		}
		// E.g. iDim 1, iPos 2: the 3x2x3 prefix plus one j-layer gives 3x3x3, and the 3x1x3 suffix
		// makes 3x4x3.
		fResult.append(fToInsertArray,iDim);

	    // last slice if applicable
		if( iPos != fBase.getDimension(iDim)) 
		{
	    	// Reached only when iPos is below the extent; at iPos = extent the suffix range would
	    	// be empty.
	    	slice2 = fBase.get(rDim0Slice2,rDim1Slice2,rDim2Slice2);
	    	fResult.append(slice2,iDim);
		}
 
		// Create an array of the same type/size as fBase
		Double3d fToTest = new Double3d(fBase.getDimension(0), fBase.getDimension(1), fBase.getDimension(2));
		// fToTest is filled cell by cell through flat indices, so Double3d.insert works on
		// separate storage and fBase stays unchanged for the next call.
		int iSize = fBase.getSize();
		// Initialize it with the same values as fBase
		for (int i=0; i<iSize; i++)
			fToTest.setAt(i, fBase.getAt(i) );
		// Compute result
		fToTest.insert(fToInsertArray, iDim, iPos);
		
		// The message names the axis and position so a failing case is identifiable.
		assertEquals(new StringBuilder().append("Inserting a Double2d").append(" at dim ").append(iDim).append(", pos ").append(iPos).toString(), 
				fResult, fToTest);
    }

	/**
	 * Same positions as testInsert1, but inserting a full 3x3x3 block, which adds three slices
	 * along the chosen axis.
	 */
	public void testInsert2() {
    	double fArray[][][] = {{{0,1,2},{3,4,5},{6,7,8}},{{9,10,11},{12,13,14},{15,16,17}},{{18,19,20},{21,22,23},{24,25,26}}};
    	Double3d fBase = new Double3d(fArray);
    	double fi1Array[][][] = {{{70,71,72},{73,74,75},{76,77,78}},{{80,81,82},{83,84,85},{86,87,88}},{{90,91,92},{93,94,95},{96,97,98}}};
    	// The inserted block holds 70..98 in three groups, distinct from fBase's 0..26.
    	Double3d fToInsertArray = new Double3d(fi1Array);
    	int iRank = fBase.getRank();

		/* Inserting in the first, last or middle section
		 */
		for (int i=0; i<iRank; i++) 
		{			
			insert(fBase,fToInsertArray,i,0);
			insert(fBase,fToInsertArray,i,2);
			insert(fBase,fToInsertArray,i,fArray.length);
		}
	}

	/**
	 * The test to be executed for insert to verify the logic.
	 * 
	 * @param fBase
	 *            the array to insert in
	 * @param fToInsertArray
	 *            the data to insert
	 * @param iDim
	 *            the dimension in which to insert
	 * @param iPos
	 *            the position at which to insert
	 */
    public void insert(Double3d fBase, Double3d fToInsertArray, int iDim, int iPos)
    {
		// Same steps as the Double2d overload; only the inserted type differs, so each insert
		// grows the chosen axis by 3 instead of 1.
		Double3d slice1 = null;
		Double3d slice2 = null;
		Double3d fResult = null;

		// Ranges
		Range rDim0Slice1 = null ;
		Range rDim0Slice2 = null ;
		Range rDim1Slice1 = null ;
		Range rDim1Slice2 = null ;
		Range rDim2Slice1 = null ;
		Range rDim2Slice2 = null ;

		// Set the ranges
		switch (iDim)
	    {
	    
	    	case 0:
		    	rDim0Slice1 = new Range(0,iPos);
		    	rDim0Slice2 = new Range( iPos, fBase.getDimension(iDim));
		    	rDim1Slice1 = new Range(0, fBase.getDimension(1));
		    	rDim1Slice2 = rDim1Slice1;
		    	rDim2Slice1 = new Range(0, fBase.getDimension(2));
		    	rDim2Slice2 = rDim2Slice1;
	    		break;
		
	    	case 1:
		    	rDim0Slice1 = new Range(0, fBase.getDimension(0));
		    	rDim0Slice2 = rDim0Slice1;	    		
		    	rDim1Slice1 = new Range(0,iPos);
		    	rDim1Slice2 = new Range( iPos, fBase.getDimension(iDim));
		    	rDim2Slice1 = new Range(0, fBase.getDimension(2));
		    	rDim2Slice2 = rDim2Slice1;
	    		break;

	    	case 2:    	
		    	rDim0Slice1 = new Range(0, fBase.getDimension(0));
		    	rDim0Slice2 = rDim0Slice1;	    		
		    	rDim1Slice1 = new Range(0, fBase.getDimension(1));
		    	rDim1Slice2 = rDim1Slice1;
		    	rDim2Slice1 = new Range(0,iPos);
		    	rDim2Slice2 = new Range( iPos, fBase.getDimension(iDim));
	    		break;

	    	default:
	    		break;
        }
	    
		// As above, an empty start stands in for the empty prefix.
		if (iPos == 0) { // Special case: nothing precedes the insertion point
		    fResult = new Double3d();
		} else {
			slice1 = fBase.get(rDim0Slice1,rDim1Slice1,rDim2Slice1);
			fResult = new Double3d(slice1);
		}
		// E.g. iDim 0, iPos 0: the empty start plus the 3x3x3 block, then all of fBase as suffix,
		// giving 6x3x3 with the new block first.
		fResult.append(fToInsertArray,iDim);

	    // last slice if applicable
		if( iPos != fBase.getDimension(iDim)) 
		{
	    	slice2 = fBase.get(rDim0Slice2,rDim1Slice2,rDim2Slice2);
	    	fResult.append(slice2,iDim);
		}
 
		// Create an array of the same type/size as fBase
		Double3d fToTest = new Double3d(fBase.getDimension(0), fBase.getDimension(1), fBase.getDimension(2));
		int iSize = fBase.getSize();
		// Initialize it with the same values as fBase
		for (int i=0; i<iSize; i++)
			fToTest.setAt(i, fBase.getAt(i) );
		// Compute result
		fToTest.insert(fToInsertArray, iDim, iPos);
		
		assertEquals(new StringBuilder().append("Inserting a Double3d").append(" at dim ").append(iDim).append(", pos ").append(iPos).toString(), 
				fResult, fToTest);
    }
    
	/**
	 * Test the delete function for each dimension, producing
	 * the right exceptions.
	 */
    public void testDelete()
    {
    	// Cell values equal their flat indices, as in the insert tests.
    	double fArray[][][] = {{{0,1,2},{3,4,5},{6,7,8}},{{9,10,11},{12,13,14},{15,16,17}},{{18,19,20},{21,22,23},{24,25,26}}};
    	Double3d fBase = new Double3d(fArray);

		for (int  i = 0; i < fBase.getRank(); i++)
		{
			
			// With extent 3, deleting one slice at 0 keeps slices 1 and 2.
			delete(fBase, i, 0, 1); // Test deleting 1 slice at the beginning
			// With every extent 3, position 2 is also the last slice, so this call and the next
			// pass the same arguments; both keep slices 0 and 1.
			delete(fBase, i, 2, 1); // Test deleting 1 slice in the middle
			delete(fBase, i, fBase.getDimension(i) - 1, 1); // Test deleting 1 slice at the end
			// Deleting extent - 1 = 2 slices from 0 keeps only slice 2.
			delete(fBase, i, 0, fBase.getDimension(i) - 1); // Test deleting all but one slice
			// Deleting all three slices is expected to leave an empty array.
			delete(fBase, i, 0, fBase.getDimension(i)); // Test deleting all slices
			
			try {
				// Each call below is made on fBase and must throw; fail() raises
				// AssertionFailedError, an Error that catch(Exception) does not catch, so a call
				// that returns normally fails the test.
				fBase.delete(i, -1, 1);
				fail("Exception expected.");
			} catch( Exception e ) {
				// Exception was expected, all is fine
			}
			
			try {
				// Position 4 lies past the extent 3.
				fBase.delete(i, fBase.getDimension(i) + 1, 1);
				fail("Exception expected.");
			} catch( Exception e ) {
				// Exception was expected, all is fine
			}

			try {
				// A negative count must be rejected.
				fBase.delete(i, 1, -1);
				fail("Exception expected.");
			} catch( Exception e ) {
				// Exception was expected, all is fine
			}
			
			try {
				// Position 1 plus count 3 runs past the extent 3.
				fBase.delete(i, 1, fBase.getDimension(i) );
				fail("Exception expected.");
			} catch( Exception e ) {
				// Exception was expected, all is fine
			}
		}
    }
    
	/**
	 * Runs a delete on a copy of fBase and compares it with the result
	 * built from slices.
	 * 
	 * @param fBase The array to start with.
	 * @param iDim The dimension in which to delete.
	 * @param iPos The positions
	 * @param iNumberToDelete The number of values to delete.
	 */
    protected void delete(Double3d fBase, int iDim, int iPos, int iNumberToDelete)
    {
		// The expected result joins the part before iPos with the part from iPos + iNumberToDelete
		// on; it is compared with Double3d.delete run on a separate copy of fBase.
		Double3d slice1 = null;
		Double3d slice2 = null;
		Double3d fResult = null;

		// Ranges
		Range rDim0Slice1 = null ;
		Range rDim0Slice2 = null ;
		Range rDim1Slice1 = null ;
		Range rDim1Slice2 = null ;
		Range rDim2Slice1 = null ;
		Range rDim2Slice2 = null ;

		// Set the ranges
		switch (iDim)
	    {
	    
	    	case 0:
		    	rDim0Slice1 = new Range(0,iPos);
		    	// The suffix starts after the deleted run; e.g. pos 0 and count 2 give Range(2,
		    	// 3).
		    	rDim0Slice2 = new Range( iPos + iNumberToDelete, fBase.getDimension(iDim));
		    	rDim1Slice1 = new Range(0, fBase.getDimension(1));
		    	rDim1Slice2 = rDim1Slice1;
		    	rDim2Slice1 = new Range(0, fBase.getDimension(2));
		    	rDim2Slice2 = rDim2Slice1;
	    		break;
		
	    	case 1:
		    	rDim0Slice1 = new Range(0, fBase.getDimension(0));
		    	rDim0Slice2 = rDim0Slice1;	    		
		    	rDim1Slice1 = new Range(0,iPos);
		    	rDim1Slice2 = new Range( iPos + iNumberToDelete, fBase.getDimension(iDim));
		    	rDim2Slice1 = new Range(0, fBase.getDimension(2));
		    	rDim2Slice2 = rDim2Slice1;
	    		break;

	    	case 2:    	
		    	rDim0Slice1 = new Range(0, fBase.getDimension(0));
		    	rDim0Slice2 = rDim0Slice1;	    		
		    	rDim1Slice1 = new Range(0, fBase.getDimension(1));
		    	rDim1Slice2 = rDim1Slice1;
		    	rDim2Slice1 = new Range(0,iPos);
		    	rDim2Slice2 = new Range( iPos + iNumberToDelete, fBase.getDimension(iDim));
	    		break;

	    	default:
	    		break;
        }
	    
		// Special case: nothing precedes the deleted section
		if (iPos == 0) {
			// Nothing precedes position 0, so the expected array starts empty.
			fResult = new Double3d();
		} else {
			slice1 = fBase.get(rDim0Slice1,rDim1Slice1,rDim2Slice1);
			fResult = new Double3d(slice1);
		}

	    // last slice if applicable
		if( iPos != fBase.getDimension(iDim)-1 && iNumberToDelete != fBase.getDimension(iDim)) 
		{
	    	// The suffix is skipped when iPos is the last index or the whole extent is deleted;
	    	// e.g. delete(2, 1) keeps only the 2-slice prefix, and delete(0, 3) leaves the empty
	    	// start, which fToTest must then equal.
	    	slice2 = fBase.get(rDim0Slice2,rDim1Slice2,rDim2Slice2);
	    	fResult.append(slice2,iDim);
		}
 
		// Create an array of the same type/size as fBase
		Double3d fToTest = new Double3d(fBase.getDimension(0), fBase.getDimension(1), fBase.getDimension(2));
		// fToTest is filled through flat indices, so delete acts on its own storage and fBase
		// keeps its 3x3x3 shape for the following calls.
		int iSize = fBase.getSize();
		// Initialize it with the same values as fBase
		for (int i=0; i<iSize; i++)
			fToTest.setAt(i, fBase.getAt(i) );
		// Compute result
		fToTest.delete(iDim, iPos, iNumberToDelete);
		
		// The message names the axis and position so a failing case is identifiable.
		assertEquals(new StringBuilder().append("Double3d").append(" delete function at dim ").append(iDim).append(", pos ").append(iPos).toString(), 
				fResult, fToTest);
    }

	/**
	 * Checks if a Double3d can be correctly serialized and used.
	 */
	public void testSerialization() throws IOException, ClassNotFoundException {
		// Serializes a Double3d to a file, reads it back and runs getArrayAt on both; nothing is
		// compared, so the test passes as long as none of these steps throws.
		Double3d fBase = new Double3d(3, 3, 3);
		IndexIterator it = createIndexIteratorForSerialization();
		// The result is discarded; only the call itself is exercised.
		fBase.getArrayAt(it);
		// The file is relative to the working directory and is removed in the finally block even
		// when writing or reading fails.
		File f = new File("spr15577_Double3d.test");
		try {
			ObjectOutputStream ooe = new ObjectOutputStream(
					new FileOutputStream(f));
			// Standard Java serialization of the whole object; ooe is closed before the file is
			// reopened for reading.
			ooe.writeObject(fBase);
			ooe.close();

			ObjectInputStream ois = new ObjectInputStream(new FileInputStream(f));
			// A fresh iterator is built for the deserialized array rather than reusing the first
			// one.
			Double3d d = (Double3d) ois.readObject();
			it = createIndexIteratorForSerialization();
			d.getArrayAt(it);
			ois.close();
		} finally {
			// The exists check keeps the cleanup quiet when the file was never created.
			if (f.exists())
				f.delete();
		}
	}
	
	/**
	 * Range(0, 2) on the first axis with scalar 0 on the others selects (0,0,0) and (1,0,0) of a
	 * 3x3x3 shape; Slice1dIndexIterator keeps the range axis, giving a one-dimensional selection
	 * of 2 cells.
	 */
	private IndexIterator createIndexIteratorForSerialization() {
		int[] dim = new int[] { 3, 3, 3 };
		IndexIterator[] ii = new IndexIterator[3];
		ii[0] = new Range(0, 2);
		ii[1] = new ScalarIndexIterator(0);
		ii[2] = new ScalarIndexIterator(0);
		return new Slice1dIndexIterator(ii, dim);
	}

	public void testSizeCalculator() {
		// SizeMeters.sizeOf is expected to count 4 bytes per dimension plus 8 bytes per double
		// element: 4 * 3 + 8 * 27 = 228 for array1.
		long size = SizeMeters.sizeOf(array1);
		long sizeBase = 8;
		long expected = 4 * array1.getRank() + sizeBase * (array1.getSize());
		assertEquals("Array size", expected, size);
	}

	/**
	 * Add all the tests suites of the class.
	 * 
	 * @return	The tests.
	 */	    
    public static Test suite() {
        // TestSuite collects every public method starting with "test" and runs each on its own
        // instance, with setUp before each.
        return new TestSuite(Double3dTest.class);
    }

    public static void main(String arguments[]) {
        // Runs the suite with JUnit's text runner when the class is started directly.
        TestRunner.run(suite());
    }
}
