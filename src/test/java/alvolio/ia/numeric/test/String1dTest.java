package alvolio.ia.numeric.test;

import alvolio.ia.numeric.ArrayData;
import alvolio.ia.numeric.Bool1d;
import alvolio.ia.numeric.Bool2d;
import alvolio.ia.numeric.Bool3d;
import alvolio.ia.numeric.Byte1d;
import alvolio.ia.numeric.Complex1d;
import alvolio.ia.numeric.Double1d;
import alvolio.ia.numeric.Float1d;
import alvolio.ia.numeric.IndexIterator;
import alvolio.ia.numeric.Int1d;
import alvolio.ia.numeric.Long1d;
import alvolio.ia.numeric.Range;
import alvolio.ia.numeric.Selection;
import alvolio.ia.numeric.Short1d;
import alvolio.ia.numeric.Slice1dIndexIterator;
import alvolio.ia.numeric.String1d;
import alvolio.ia.numeric.StringArray;
import alvolio.ia.numeric.test.auxiliary.MeanTest;
import alvolio.ia.numeric.test.auxiliary.ReductorTest1;
import alvolio.ia.numeric.toolbox.AbstractArrayPredicate;
import alvolio.share.util.SizeMeters;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

import org.python.core.PyList;

/**
 * Tests String1d against fixtures that setUp rebuilds before every test, so in-place changes to
 * array1 (append, set, setAt) cannot leak between tests. The many assertSame checks verify that
 * String1d stores and returns the caller's String references rather than copies.
 */
public class String1dTest extends TestCase {

    /**
     * A predicate that matches array elements against a regular expression.
     */
    private class ArrayRegex extends AbstractArrayPredicate {

        /**
         * A pattern regular expression.
         */
        private Pattern _pattern = null;


        /**
         * Constructor, specifying the pattern regular expression.
         * @param pattern Pattern regular expression.
         */
        public ArrayRegex(final String pattern) {
            // The pattern is compiled once, so a malformed expression fails when the predicate is
            // built rather than on each element.
            _pattern = Pattern.compile(pattern);
        }


        /**
         * Predicate method.
         * @param s Array element to be tested.
         * @return <code>true</code> if the whole element matches the
         * pattern, <code>false</code> otherwise.
         */
        @Override
        public boolean calc(final String s) {
            // matches() requires the whole element to match, not a substring. testWhere1 relies on
            // this so that "-1.0" is excluded by a pattern that begins with "1".
            Matcher m = _pattern.matcher(s);
            return m.matches();
        }

    }


    /**
     * Array rank (its only possible value is 1).
     */
    private int RANK = 1;

    /**
     * An array of four elements whose values are also copied into
     * <code>array1_val_s</code> and <code>array4_val</code>.
     * This array and its element may just be referenced, not modified.
     */
    private String[] array1_val = new String[4];

    /**
     * An array of four elements whose values are also copied into
     * <code>array2_val_s</code>.
     * This array and its element may just be referenced, not modified.
     */
    private String[] array2_val = new String[4];

    /**
     * An array of three elements whose values are also copied into
     * <code>array3_val_s</code>.
     * This array and its element may just be referenced, not modified.
     */
    private String[] array3_val = new String[3];

    /**
     * An array of four elements whose values are also copied into
     * <code>array4_val_s</code>.
     * This array and its element may just be referenced, not modified.
     */
    private String[] array4_val = new String[4];

    /**
     * An array of four elements used to initialize <code>array1</code>.
     * It is used only used when creating a new <code>String1d</code>.
     */
     private String[] array1_val_s = new String[4];

    /**
     * An array of four elements used to initialize <code>array2</code>.
     * It is used only used when creating a new <code>String1d</code>.
     */
     private String[] array2_val_s = new String[4];
 /**
     * An array of three elements used to initialize <code>array3</code>.
     * It is used only used when creating a new <code>String1d</code>.
     */
     private String[] array3_val_s = new String[3];

    /**
     * An array of four elements used to initialize <code>array4</code>.
     * It is used only used when creating a new <code>String1d</code>.
     */
     private String[] array4_val_s = new String[4];

    /**
     * The reference array used to create a <code>Bool1d</code>.
     */
    private boolean arrayBool_val[] = new boolean[4];

    /**
     * The reference array used to create a <code>Byte1d</code>.
     */
    private byte arrayByte_val[] = new byte[4];

    /**
     * The reference array used to create a <code>Short1d</code>.
     */
    private short arrayShort_val[] = new short[4];

    /**
     * The reference array used to create an <code>Int1d</code>.
     */
    private int arrayInt_val[] = new int[4];

    /**
     * The reference array used to create a <code>Long1d</code>.
     */
    private long arrayLong_val[] = new long[4];

    /**
     * The reference array used to create a <code>Float1d</code>.
     */
    private float arrayFloat_val[] = new float[4];

   /**
     * The reference array used to create <code>Double1d</code> and
     * <code>Complex1d</code> arrays.
     */
    private double arrayDouble_val[] = new double[4];


/**
     * A copy of <code>arrayBool_val</code>.
     */
    private boolean arrayBool_val_s[] = new boolean[4];

    /**
     * A copy of <code>arrayByte_val</code>.
     */
    private byte arrayByte_val_s[] = new byte[4];

    /**
     * A copy of <code>arrayShort_val</code>.
     */
    private short arrayShort_val_s[] = new short[4];

    /**
     * A copy of <code>arrayInt_val</code>.
     */
    private int arrayInt_val_s[] = new int[4];

    /**
     * A copy of <code>arrayLong_val</code>.
     */
    private long arrayLong_val_s[] = new long[4];

    /**
     * A copy of <code>arrayFloat_val</code>.
     */
    private float arrayFloat_val_s[] = new float[4];

   /**
     * A copy of <code>arrayDouble_val</code>.
     */
    private double arrayDouble_val_s[] = new double[4];






     /**
     * An empty array.
     */
    private String[] empty_array = new String[0];

    /**
     * An empty one-dimensional string array.
     */
    private String1d array0;

    /**
     * A one-dimensional string array of 4 elements
     * which is initialised using <code>array1_val_s</code>.
     * <code>array1_val_s</code> is used as a reference array.
     */
    private String1d array1;

    /**
     * A one-dimensional string array of 4 elements
     * which is initialised using <code>array2_val_s</code>.
     * <code>array2_val_s</code> is used as a reference array.
     */
    private String1d array2;

    /**
     * A one-dimensional string array of 3 elements
     * which is initialised using <code>array3_val_s</code>.
     * <code>array3_val_s</code> is used as a reference array.
     */
    private String1d array3;

    /**
     * A one-dimensional string array of 4 elements
     * which is initialised using <code>array4_val_s</code>.
     * <code>array4_val_s</code> is used as a reference array.
     */
    private String1d array4;


    /*
     * Dimensions of arrays.
     */
    int dim0i;
    /**
     * Filled in setUp from the built arrays: 4, 4, 3 and 4 elements.
     */
    int dim1i;
    int dim2i;
    int dim3i;
    int dim4i;

    /**
     * An array of int with values for selection <code>selection1</code>
     */
    private int[] selection1_val = new int[] {1, 3};

    /**
     * An array of int with values for selection <code>selection2</code>
     */
    private int[] selection2_val = new int[] {1, 4};

    /**
     * An array of int with values for selection <code>selection3</code>
     */
    private int[] selection3_val = new int[] {0, 1, 2};

    /**
     * A one-dimensional selection used for selection-based operations.
     */
    private Selection selection1;

    /**
     * A one-dimensional selection used for selection-based operations.
     */
    private Selection selection2;

    /**
     * A one-dimensional selection used for selection-based operations.
     */
    private Selection selection3;

    /**
     * A Boolean value relating to the catching of exceptions, used to
     * perform the sub-tests for a method.
     */
    private boolean exceptionCatched = false;

    /**
     * The string corresponding to the content of the array.
     */
    private String array1_string = "";


    /**
     * Default constructor.
     * @param name Name of the test.
     */
    public String1dTest(final String name) {
        // JUnit uses the name to choose which test method this instance runs.
        super(name);
    }


    /**
     * Set up all required data.
     */
    protected void setUp() {

        // Initialize the value arrays
        byte p1 = 0;
        byte p2 = 1;
        byte p3 = 3;


        // Bits of this value provide the boolean reference values
        int val_aux = 239381594;
        // array1_string is built alongside the values for testToString. The result is
        // ["-1.0","0.0","1.0","2.0"]: each element is quoted, and elements are separated by a bare
        // comma with no spaces.
        array1_string = "[";
        for (int i=0; i<4; i++) {
            // v1 = (p1 % 4) - 1 with p1 running 0..3 gives -1, 0, 1, 2. The numeric reference
            // arrays hold those values, and array1 becomes "-1.0", "0.0", "1.0", "2.0".
            byte v1 = p1;
            v1 = (byte)(v1 % 4);
            v1 = (byte)(v1-1);

            // v2 = (p2 % 3) - 1 with p2 running 1..4 gives 0, 1, -1, 0. The next line lifts each
            // zero to 1, so array2 is "1.0", "1.0", "-1.0", "1.0" and never holds "0.0".
            byte v2 = p2;
            v2 = (byte)(v2 % 3);
            v2 = (byte)(v2-1);
            v2 += (v2==0?1:0);


            // String.valueOf on a double always has a decimal point, so every element looks like
            // "-1.0". testApply3 and testWhere1 build their regular expressions around that shape.
            array1_val[i] = String.valueOf((double)v1);
            array2_val[i] = String.valueOf((double)v2);
            // array4 starts as a copy of array1. The second loop overwrites only its first three
            // slots.
            array4_val[i] = array1_val[i];

            // val_aux is halved once per pass, so only its four lowest bits are read, lowest
            // first. They give false, true, false, true.
            arrayBool_val[i] = val_aux%2 == 1;
            arrayByte_val[i] = v1;
            arrayShort_val[i] = v1;
            arrayInt_val[i] = v1;
            arrayLong_val[i] = v1;
            arrayFloat_val[i] = v1;
            arrayDouble_val[i] = v1;

            // The _s arrays get the same String references as the plain arrays, and only the _s
            // arrays are handed to the String1d constructors below. String1d keeps the array it is
            // given: testGetArray asserts that getArray() returns array1_val_s itself. In-place
            // sets on array1 therefore write into array1_val_s, while array1_val keeps the
            // original references for comparison.
            array1_val_s[i]= array1_val[i];
            array2_val_s[i] = array2_val[i];
            array4_val_s[i] = array4_val[i];

            arrayBool_val_s[i] = arrayBool_val[i];
            arrayByte_val_s[i] = arrayByte_val[i];
            arrayShort_val_s[i] = arrayShort_val[i];
            arrayInt_val_s[i] = arrayInt_val[i];
            arrayLong_val_s[i] = arrayLong_val[i];
            arrayFloat_val_s[i] = arrayFloat_val[i];
            arrayDouble_val_s[i] = arrayDouble_val[i];



            // The comma goes only between elements, so there is none before the closing bracket.
            if (i > 0) array1_string += ',';
            array1_string += '"' + array1_val[i] + '"';

            p1 += 1;
            p2 += 1;
            val_aux /= 2;

        }
        array1_string += "]";
        // p3 is still 3 here because the first loop never touches it. v1 = (p3 % 3) - 2 over p3 =
        // 3, 4, 5 gives -2, -1, 0, so array3 is "-2.0", "-1.0", "0.0".
        for (int i=0; i<3; i++) {
            byte v1 = p3;
            v1 = (byte)(v1 % 3);
            v1 = (byte)(v1-2);
            array3_val[i] = String.valueOf((double)v1);
            // -v1 is promoted to int before the cast to double, so the zero case yields "0.0" and
            // not "-0.0". array4 ends as "2.0", "1.0", "0.0", and index 3 keeps the "2.0" copied
            // from array1 in the first loop.
            array4_val[i] = String.valueOf((double)-v1);
            array3_val_s[i]= array3_val[i];
            // array4_val_s was filled from array1's values in the first loop. This overwrites
            // slots 0..2 again so that it matches the final array4_val.
            array4_val_s[i] = array4_val[i];
            p3 += 1;
        }




        // Create an empty array.

        array0 = new String1d();

        // Create the rest of the arrays.

        array1 = new String1d(array1_val_s);
        array2 = new String1d(array2_val_s);
        array3 = new String1d(array3_val_s);
        array4 = new String1d(array4_val_s);


        // To make things simpler put dimensions in easy to access variables.

        dim1i = array1.getDimensions()[0];
        dim2i = array2.getDimensions()[0];
        dim3i = array3.getDimensions()[0];
        dim4i = array4.getDimensions()[0];


        // Create selections

        selection1 = new Selection(selection1_val);
        selection2 = new Selection(selection2_val);
        selection3 = new Selection(selection3_val);

    }

    /**
     * Test for the constructor <code>String1d()</code>.
     * Ensure that a <code>String1d</code> is created with no elements
     * and that its backing array is empty, not null.
     */
    public void testConstructor0() {
        // Test 0: new String1d()
        String1d arrayR = new String1d();
        // must be an array of 0 elements
        assertEquals(0, arrayR.length());
        // Even an empty String1d exposes a zero-length array rather than null.
        empty_array = (String[]) arrayR.getArray();
        assertNotNull(empty_array);
        assertEquals(0, empty_array.length);
    }

    /**
     * Test for the constructor <code>String1d(String[] array)</code>.
     */
    public void testConstructor00() {
        // Test 0: new String1d((String[]) null)
        String1d arrayR = null;
        // Each negative case resets exceptionCatched before its try. The catch takes Exception
        // only, so a failing JUnit assertion inside a try block is an Error and still fails the
        // test.
        exceptionCatched = false;
        try {
            // A null String[] is accepted and yields an empty array whose backing array is
            // non-null, not an exception.
            arrayR = new String1d((String[]) null);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertFalse(exceptionCatched);
        empty_array = (String[]) arrayR.getArray();
        assertNotNull(empty_array);
        assertEquals(0, empty_array.length);
    }



    /**
     * Test for the constructor <code>String1d(Bool1d bool1d)</code>.
     */
    public void testConstructor1() {
        // Test 0: new String1d(Bool1d)
        Bool1d arrayB= new Bool1d(arrayBool_val);
        String1d arrayR = new String1d(arrayB);
        assertEquals(dim1i, arrayR.getDimensions()[0]);
        assertEquals(RANK, arrayR.getRank());
        for (int i=0; i<arrayR.getDimensions()[0]; i++) {
              // Booleans convert through String.valueOf, giving "true" or "false".
              assertEquals(String.valueOf(arrayBool_val[i]), (String) arrayR.get(i));
        }
        // Test 1: new String1d((Bool1d) null)
        exceptionCatched = false;
        try {
            // As with every typed source array here, a null source gives an empty String1d instead
            // of throwing.
            arrayR = new String1d((Bool1d) null);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertFalse(exceptionCatched);
        empty_array = (String[]) arrayR.getArray();
        assertNotNull(empty_array);
        assertEquals(0, empty_array.length);
    }

    /**
     * Test for the constructor <code>String1d(Byte1d byte1d)</code>.
     */
    public void testConstructor2() {
        // Test 0: new String1d(Byte1d)
        Byte1d arrayB= new Byte1d(arrayByte_val);
        String1d arrayR = new String1d(arrayB);
        assertEquals(RANK, arrayR.getRank());
        assertEquals(dim1i, arrayR.getDimensions()[0]);
        for (int i=0; i<arrayR.getDimensions()[0]; i++) {
            assertEquals(String.valueOf(arrayByte_val[i]), (String) arrayR.get(i));
        }
        // Test 1: new String1d((Byte1d) null)
        exceptionCatched = false;
        try {
            arrayR = new String1d((Byte1d) null);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertFalse(exceptionCatched);
        empty_array = (String[]) arrayR.getArray();
        assertNotNull(empty_array);
        assertEquals(0, empty_array.length);
    }

    /**
     * Test for the constructor <code>String1d(Complex1d complex1d)</code>.
     */
    public void testConstructor3() {
        // Test 0: new String1d(Complex1d)
        Complex1d arrayB= new Complex1d(arrayDouble_val, arrayDouble_val);
        // The same values serve as real and imaginary parts. Each element must equal that
        // Complex's own toString().
        String1d arrayR = new String1d(arrayB);
        assertEquals(RANK, arrayR.getRank());
        assertEquals(dim1i, arrayR.getDimensions()[0]);
        for (int i=0; i<arrayR.getDimensions()[0]; i++) {
              assertEquals(arrayB.get(i).toString(), (String) arrayR.get(i));
        }
        // Test 1: new String1d((Complex1d) null)
        exceptionCatched = false;
        try {
            arrayR = new String1d((Complex1d) null);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertFalse(exceptionCatched);
        empty_array = (String[]) arrayR.getArray();
        assertNotNull(empty_array);
        assertEquals(0, empty_array.length);
    }

    /**
     * Test for the constructor <code>String1d(Double1d Double1d)</code>.
     */
    public void testConstructor4() {
        // Test 0: new String1d(Double1d)
        Double1d arrayB= new Double1d(arrayDouble_val);
        String1d arrayR = new String1d(arrayB);
        assertEquals(RANK, arrayR.getRank());
        assertEquals(dim1i, arrayR.getDimensions()[0]);
        for (int i=0; i<arrayR.getDimensions()[0]; i++) {
              // Doubles convert as String.valueOf(double), so -1 becomes "-1.0". Int1d in
              // testConstructor8 gives "-1" for the same value.
              assertEquals(String.valueOf(arrayDouble_val[i]), (String) arrayR.get(i));
        }
        // Test 1: new String1d((Double1d) null)
        exceptionCatched = false;
        try {
            arrayR = new String1d((Double1d) null);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertFalse(exceptionCatched);
        empty_array = (String[]) arrayR.getArray();
        assertNotNull(empty_array);
        assertEquals(0, empty_array.length);
    }

    /**
     * Test for the constructor <code>String1d(String[] array)</code>
     * and <code>String1d(String1d string1d)</code>.
     */
    public void testConstructor5() {
        String1d arrayR = new String1d(array1_val);
        assertEquals(RANK, arrayR.getRank());
        assertEquals(dim1i, arrayR.getDimensions()[0]);
        for (int i=0; i<arrayR.getDimensions()[0]; i++) {
            assertEquals(array1_val[i], (String) arrayR.get(i));
            // assertSame holds because array1 and arrayR were built from arrays holding the same
            // String objects: array1_val_s copied array1_val's references.
            assertSame(array1.get(i),(String)  arrayR.get(i));
        }
        // Test 1: new String1d((String1d) null)
        exceptionCatched = false;
        try {
            arrayR = new String1d((String1d) null);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertFalse(exceptionCatched);
        empty_array = (String[]) arrayR.getArray();
        assertNotNull(empty_array);
        assertEquals(0, empty_array.length);
    }

    /**
     * Test for the constructor <code>String1d(Float1d float1d)</code>.
     */
    public void testConstructor6() {
        // Test 0: new String1d(Float1d)
        Float1d arrayB= new Float1d(arrayFloat_val);
        String1d arrayR = new String1d(arrayB);
        assertEquals(RANK, arrayR.getRank());
        assertEquals(dim1i, arrayR.getDimensions()[0]);
        for (int i=0; i<arrayR.getDimensions()[0]; i++) {
            assertEquals(String.valueOf(arrayFloat_val[i]), (String) arrayR.get(i));
        }
        // Test 1: new String1d((Float1d) null)
        exceptionCatched = false;
        try {
            arrayR = new String1d((Float1d) null);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertFalse(exceptionCatched);
        empty_array = (String[]) arrayR.getArray();
        assertNotNull(empty_array);
        assertEquals(0, empty_array.length);
    }

    /**
     * Test for the constructor <code>String1d(int dim1i)</code>.
     */
    public void testConstructor7() {
        // Test 0: new String1d(4)
        String1d arrayR = new String1d(4);
        assertEquals(4, arrayR.getDimensions()[0]);
        // Test 1: new String1d(0)
        exceptionCatched = false;
        try {
            arrayR = new String1d(0);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        exceptionCatched = false;
        // Test -1: new String1d(-1)
        try {
            // A negative size must throw.
            arrayR = new String1d(-1);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    /**
     * Test for the constructor <code>String1d(Int1d int1d)</code>.
     */
    public void testConstructor8() {
        // Test 0: new String1d(Int1d)
        Int1d arrayB= new Int1d(arrayInt_val);
        String1d arrayR = new String1d(arrayB);
        assertEquals(dim1i, arrayR.getSize());
        assertEquals(RANK, arrayR.getRank());
        assertEquals(dim1i, arrayR.getDimensions()[0]);
        for (int i=0; i<arrayR.getDimensions()[0]; i++) {
            assertEquals(String.valueOf(arrayInt_val[i]), (String) arrayR.get(i));
        }
        // Test 1: new String1d((Int1d) null)
        exceptionCatched = false;
        try {
            arrayR = new String1d((Int1d) null);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertFalse(exceptionCatched);
        empty_array = (String[]) arrayR.getArray();
        assertNotNull(empty_array);
        assertEquals(0, empty_array.length);
    }


    /**
     * Test for the constructor <code>String1d(int dim1i, String fill)</code>.
     */
    public void testConstructor9() {
        // Test 0: new String1d(dim1i, array1_val[0])
        String1d arrayR = new String1d(dim1i, array1_val[0]);
        assertEquals(dim1i, arrayR.getSize());
        assertEquals(RANK, arrayR.getRank());
        assertEquals(dim1i, arrayR.getDimensions()[0]);
        for (int i=0; i<arrayR.getDimensions()[0]; i++) {
            assertEquals(array1_val[0], (String) arrayR.get(i));
            // Every slot holds the fill reference itself, not a copy of it.
            assertSame(array1_val[0], (String) arrayR.get(i));
        }
        // Test 1: new String1d(0, array1_val[0])
        exceptionCatched = false;
        try {
            arrayR = new String1d(0, array1_val[0]);
        } catch (Exception e) {
            exceptionCatched = true;
        }

        // Test 2: new String1d(-1, array1_val[0])
        exceptionCatched = false;
        try {
            // A negative size must throw.
            arrayR = new String1d(-1, array1_val[0]);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    /**
     * Test for the constructor <code>String1d(Long1d long1d)</code>.
     */
    public void testConstructor10() {
        // Test 0: new String1d(Long1d)
        Long1d arrayB= new Long1d(arrayLong_val);
        String1d arrayR = new String1d(arrayB);
        assertEquals(dim1i, arrayR.getSize());
        assertEquals(RANK, arrayR.getRank());
        assertEquals(dim1i, arrayR.getDimensions()[0]);
        for (int i=0; i<arrayR.getDimensions()[0]; i++) {
              assertEquals(String.valueOf(arrayLong_val[i]), (String) arrayR.get(i));
        }
        // Test 1: new String1d((Long1d) null)
        exceptionCatched = false;
        try {
            arrayR = new String1d((Long1d) null);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertFalse(exceptionCatched);
        empty_array = (String[]) arrayR.getArray();
        assertNotNull(empty_array);
        assertEquals(0, empty_array.length);
    }


  /**
     * Test for the constructor <code>String1d(Short1d short1d)</code>.
     */
    public void testConstructor12() {
        // Test 0: new String1d(Short1d)
        Short1d arrayB= new Short1d(arrayShort_val);
        String1d arrayR = new String1d(arrayB);
        assertEquals(dim1i, arrayR.getSize());
        assertEquals(RANK, arrayR.getRank());
        assertEquals(dim1i, arrayR.getDimensions()[0]);
        for (int i=0; i<arrayR.getDimensions()[0]; i++) {
            assertEquals(String.valueOf(arrayShort_val[i]), (String) arrayR.get(i));
        }
        // Test 1: new String1d((Short1d) null)
        exceptionCatched = false;
        try {
            arrayR = new String1d((Short1d) null);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertFalse(exceptionCatched);
        empty_array = (String[]) arrayR.getArray();
        assertNotNull(empty_array);
        assertEquals(0, empty_array.length);
    }

    /**
     * Test for the constructor <code>String1d(PyObject obj)</code>.
     */
    public void testConstructor13() {
        // Test 0: new String1d(PyList)
        PyList py = new PyList();
        py.add(1); py.add(2);
        // Python items are stored in their string form: the ints become "1" and "2", the float
        // becomes "1.3", and strings are unchanged.
        String1d res = new String1d(py);
        String1d ref = new String1d(new String[]{"1", "2"});
        assertEquals(ref,res);
        py = new PyList();
        py.add(1); py.add(1.3);
        res = new String1d(py);
        ref = new String1d(new String[]{"1", "1.3"});
        assertEquals(ref,res);
        py = new PyList();
        py.add("a"); py.add("b");
        res = new String1d(py);
        ref = new String1d(new String[]{"a", "b"});
        assertEquals(ref,res);
    }


    /**
     * Test for the method <code>accept(Visitor visitor)</code>.
     */
    public void testAccept() {
        // Test 0: Null visitor.
        exceptionCatched = false;
        try {
            array1.accept(null);
        } catch (Exception e) {
            exceptionCatched = true;
        }
    }

    /**
     * Test for the method <code>append(String appended)</code>.
     */
    public void testAppend1() {
        // Test 0: Valid append.

        String1d arrayR = (String1d) array1.append(array2_val[0]);

        // Check that returned array is the same as original:
        // append operates in place

        assertSame(array1, arrayR);

        // Check the dimensions of the extended array.
        // Remember: dim1i was the initial size of array1.

        assertEquals(array1.getDimensions()[0], dim1i + 1);

        // Check that arrayR contains the correct data

        for (int i=0; i < dim1i; i++) {
            // append grows array1 in place to dim1i + 1 elements, and the original elements keep
            // their references.
            assertSame(array1_val_s[i], (String) arrayR.get(i));
        }
        // The appended value is expected to be in position dim1i
        assertSame(array2_val[0], (String) arrayR.get(dim1i));
    }

    /**
     * Test for the method <code>append(String1d appended)</code>.
     */
    public void testAppend2() {
        // Test 0: Valid append; append operates in place
        String1d arrayR = array1.append(array2);
        assertSame(array1, arrayR);

        // Check the dimensions of the extended array.
        // Remember: dim1i and dim2i were the initial sizes of array1 and array2

        assertEquals(array1.getDimensions()[0], dim1i + dim2i);

        // Check that arrayR contains the correct data

        for (int i=0; i < dim1i; i++) {
            assertEquals(array1_val_s[i], (String) arrayR.get(i));
        }
        for (int i=0; i < dim2i; i++) {
            assertEquals(array2_val[i], (String) arrayR.get(i+dim1i));
        }
        // Test 1: Valid append;
        // we append an empty array, so originals equal to returned
        exceptionCatched = false;
        try {
            // Appending an empty array returns the same instance and leaves its size unchanged.
            arrayR = array2.append(array0);

            // Check that returned array is the same as original.
            assertSame(array2, arrayR);

            // Check the dimensions of the extented array.
            // Remember: dim2i was the initial size of array2.
            assertEquals(array2.getDimensions()[0], dim2i);

            // Check that arrayR contains the correct data
            for (int i=0; i < dim2i; i++) {
                assertEquals(array2_val[i], (String) arrayR.get(i));
            }

        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertFalse(exceptionCatched);

        // Test -1: Try to append a null array.

        exceptionCatched = false;
        try {
            // A null append must throw, unlike the null arguments of the constructors.
            arrayR = array1.append((String1d) null);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    /**
     * Test for the method <code>apply</code> with a reductor.
     */
    public void testApply1() {
        // Test 0: Wrong applier.
        exceptionCatched = false;
        try {
            // A numeric reductor cannot be applied to a string array, so apply must throw rather
            // than return.
            array1.apply(ReductorTest1.FOLDR);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    /**
     * Test for the method <code>apply</code> with a reductor and a
     * level.
     */
    public void testApply2() {
        // Test 0: Wrong applier.
        exceptionCatched = false;
        try {
            array1.apply(ReductorTest1.FOLDR, 0);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);

       exceptionCatched = false;
       try {
          // Level 1 is rejected as well as level 0.
          array1.apply(ReductorTest1.FOLDR, 1);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }


    /**
     * Test for the method <code>apply(ArrayRegex arrayRegex)</code>.
     */
    public void testApply3() {

        // Test 0: Valid regex.

        // We will try to find the elemnts that represent float numbers
        ArrayData arrayO = array1.apply((new ArrayRegex("-??\\d+?\\.\\d+?")));

        // Check that the result has the appropriate type
        assertEquals(arrayO.getClass().getName(), Bool1d.class.getName());

        // Check that the result has the appropriate data;
        Bool1d arrayR = (Bool1d)arrayO;
        // The pattern "-??\\d+?\\.\\d+?" needs a dot between two digit runs, with an optional
        // leading minus. Every element of array1 matches it whole, so all four results must be
        // true.
        int i;
        for (i = 0; i < dim1i; i++) {
            // Every element matches this regex.
            assertEquals(array1.toString() + arrayR.toString(),
                         true,
                         arrayR.get(i));
        }
    }

    /**
     * Test for the method <code>apply(ArrayRegex arrayRegex,
     * int level)</code>.
     */
    public void testApply4() {

        assertTrue(true); // sorry, I don't know how to test this
    }

    /**
     * Test for the method <code>apply(ArrayFunction arrayFunction)</code>.
     */
    public void testApply5() {
        // Test 0: Wrong applier.
        exceptionCatched = false;
        try {
            array1.apply(MeanTest.FUNCTION);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    /**
     * Test for the method <code>apply(ArrayFunction arrayFunction, int level)</code>.
     */
    public void testApply6() {

        assertTrue(true); // sorry, I don't know how to test this
    }


    /**
     * Test for the method <code>apply(ArrayPredicate arrayPredicate, int level)</code>.
     */
    public void testApply7() {

        assertTrue(true); // sorry, I don't know how to test this
    }

    /**
     * Test for conversion methods from one-dimensional string
     * array to another type of one-dimensional array.
     */
    public void testAs() {

        // Create a new ArrayData from this array
        ArrayData arrayD = new String1d(array1);

        // Test 0: valid conversion

        // Convert the array to String1d
        String1d arrayR = arrayD.as().string1d();

        // Check that it was done correctly
        for (int i = 0; i < dim1i; i++) {
            assertEquals(array1.get(i), arrayR.get(i));
        }
        // Test -1: invalid conversion

        // Try a converstion to another one-dimensional array (must fail).

        exceptionCatched = false;
        try {
            // Only one conversion needs to throw. Once double1d() throws, int1d() is never
            // reached.
            arrayD.as().double1d();
            arrayD.as().int1d();
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    /**
     * Test for the method <code>copy()</code>.
     */
    public void testCopy() {
        // Test 0: Valid copying.
        String1d arrayR = array1.copy();
        assertNotSame(array1, arrayR);
        for (int i = 0; i < 4; i++) {
            assertEquals(array1.get(i), arrayR.get(i));
        }
    }

    /**
     * Test for equality (<code>eq</code>) method for one-dimensional
     * string arrays when comparing to a single value.
     */
    public void testEq1() {
        // Test 0: valid equality
        String1d arrayEq = new String1d(dim1i, array1_val[0]);
        // arrayEq holds "-1.0" in every slot. arrayR1 must be all true, and arrayR2, which
        // compares against "0.0", must be all false.
        Bool1d arrayR1 = arrayEq.eq(array1_val[0]);
        Bool1d arrayR2 = arrayEq.eq(array1_val[1]);
        for (int i = 0; i < 4; i++) {
            assertEquals(arrayR1.toString() + arrayR2.toString(),
                         arrayR1.get(i),
                         (arrayEq.get(i).equals(array1_val[0])));
            assertEquals(arrayR1.toString() + arrayR2.toString(),
                         arrayR2.get(i),
                         (arrayEq.get(i).equals(array1_val[1])));
        }
    }

    /**
     * Test for equality (<code>eq</code>) method for one-dimensional
     * string arrays when comparing to another one-dimensional string
     * array.
     */
    public void testEq2() {
        // Test 0: valid equality
        String1d arrayEq1 = new String1d(array1);
        String1d arrayEq2 = new String1d(array2);
        Bool1d arrayR1 = array1.eq(arrayEq1);
        // array1 and array2 differ at every index ("-1.0","0.0","1.0","2.0" against
        // "1.0","1.0","-1.0","1.0"), so arrayR2 is all false.
        Bool1d arrayR2 = array1.eq(arrayEq2);
        for (int i = 0; i < 4; i++) {
            assertTrue(arrayR1.get(i));
            assertEquals(arrayR2.get(i), (array1_val[i].equals(array2_val[i])));
        }
        // Test -1: invalid equality (different size)
        exceptionCatched = false;
        try {
            // array3 has 3 elements against array1's 4, and a size mismatch must throw.
            arrayR1 = array1.eq(array3);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);

        // Test -2: invalid equality (null parameter)
        exceptionCatched = false;
        try {
            arrayR1 = array1.eq( (String1d) null);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }


    /**
     * Test for the method <code>equals()</code>.
     */
    public void testEquals() {
        // Test 0: Valid and invalid equality
        String1d arrayEq = new String1d(array1);
        assertTrue(array1.equals(arrayEq));
        // array2 has the same length but different contents, and array3 has a different length.
        // Comparing with null gives false rather than an exception.
        assertFalse(array1.equals(array2));
        assertFalse(array1.equals(array3));
        assertFalse(array1.equals(null));
    }

    /**
     * Test for the retrieval method <code>get</code> that takes a
     * boolean mask as parameter.
     */
    public void testGet1() {
        // Creates a valid mask
        boolean[] mask_val1 = new boolean[4];
        mask_val1[0] = true;
        mask_val1[1] = true;
        mask_val1[3] = true;
        boolean[] mask_val2 = new boolean[5];
        mask_val2[0] = true;
        mask_val2[1] = true;
        mask_val2[3] = true;
        mask_val2[4] = true;


        // Creates a mask
        Bool1d mask1 = new Bool1d(mask_val1);


        // Test 0: Valid use of the method with a valid mask
        String1d arrayR = (String1d)array1.get(mask1);
        // The mask true, true, false, true selects indices 0, 1 and 3. The selected elements are
        // the same references.
        assertEquals(arrayR.getSize(), 3);
        // reference copy
        assertSame(arrayR.get(0), array1_val_s[0]);
        assertSame(arrayR.get(1), array1_val_s[1]);
        assertSame(arrayR.get(2), array1_val_s[3]);

        // Test 1: Invalid use of the method with wrong mask, mask 2
        Bool1d mask2 = new Bool1d(mask_val2);
        exceptionCatched = false;

        try {
            // A five-element mask against four elements must throw.
            arrayR = (String1d)array1.get(mask2);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);

          // Test -1: Invalid use of the method with null mask
        exceptionCatched = false;

        try {
            arrayR = (String1d)array1.get( (Bool1d) null);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    /**
     * Test for the retrieval method <code>get</code> that retrieves
     * the value in a given position.
     */
    public void testGet2() {

        // Test 0: valid gets.
        int i;
        for (i = 0; i < dim1i; i += 1) {
            // reference copy
            assertSame(array1.get(i), array1_val_s[i]);
        }
       exceptionCatched = false;
       try {
          // get(int) does not count negative indices from the end, so -1 must throw. getScalarAt
          // and setAt do accept them.
          array1.get(-1);
       } catch (Exception e) {
          exceptionCatched = true;
       }
       assertTrue(exceptionCatched);

       exceptionCatched = false;
       try {
          array1.get(dim1i + 1);
       } catch (Exception e) {
          exceptionCatched = true;
       }
       assertTrue(exceptionCatched);
    }

    /**
     * Test for the retrieval method <code>get</code> that retrieves a
     * range of positions.
     */
    public void testGet3() {

        // Creates a valid range.
        Range range = new Range(1, 3);

        // Test 0: Valid use of the method with a valid range.
        String1d arrayR = (String1d)array1.get(range);
        // The end of a Range is exclusive, so Range(1, 3) covers indices 1 and 2.
        assertEquals(arrayR.getSize(), 2);
        // reference copy
        assertSame(arrayR.get(0), array1_val_s[1]);
        assertSame(arrayR.get(1), array1_val_s[2]);

        // Test 1: invalid range
        range = new Range(2, 7);
        exceptionCatched = false;
        try {
            // Range(2, 7) runs past index 3.
            arrayR = (String1d)array1.get(range);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);

        // Test -1: Invalid use of the method with null range.
        exceptionCatched = false;

        try {
            arrayR = (String1d)array1.get( (Range) null);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);

    }



    /**
     * Test for the retrieval method <code>get</code> that retrieves a
     * selction of position values.
     */
    public void testGet4() {

        // Test 0: Valid use of the method with a valid selection
        String1d arrayR = (String1d)array1.get(selection1);

        // selection1 {1, 3} picks "0.0" and "2.0".
        assertEquals(arrayR.getSize(), 2);
        // reference copy
        assertSame(arrayR.get(0), array1_val_s[selection1_val[0]]);
        assertSame(arrayR.get(1), array1_val_s[selection1_val[1]]);


        // Test 1: Invalid use of the method with an invalid selection
        exceptionCatched = false;

        try {
            // selection2 names index 4, one past the end.
            arrayR = (String1d)array1.get(selection2);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);

               // Test -1: Invalid use of the method with null selection
        exceptionCatched = false;

        try {
            arrayR = (String1d)array1.get( (Selection) null);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

      /**
     * Test for the retrieval method <code>getArrayAt</code> that retrieves a
     * array at the position indicated by the IndexIterator.
     */
    public void testGetArrayAt() {

        // Test 0: Valid use of the method.
        IndexIterator it;
        it = new Slice1dIndexIterator(new IndexIterator[]{new Range(1, 3)}, array1.getDimensions());
        ArrayData arrayR = array1.getArrayAt(it);
        String1d arrayRT = (String1d) arrayR;
        // reference copy
        assertSame(array1.get(1), arrayRT.get(0));
        assertSame(array1.get(2), arrayRT.get(1));

        // Test 1: Valid use of the method.
        it = new Slice1dIndexIterator(new IndexIterator[]{new Selection(new int[]{0,2})}, array1.getDimensions());
        arrayR = array1.getArrayAt(it);
        arrayRT = (String1d) arrayR;
        // reference
        assertSame(array1.get(0), arrayRT.get(0));
        assertSame(array1.get(2), arrayRT.get(1));

        // Test 2A1: use of indexiterator dimension bigger than data
        exceptionCatched = false;
        try {
            // A Range that reaches past the dimension is rejected when the iterator is built,
            // before getArrayAt is called.
            it = new Slice1dIndexIterator(new IndexIterator[]{new Range(1, dim1i+1)}, array1.getDimensions());
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue("A1", exceptionCatched);

        // Test 2A2: use of indexiterator index bigger than data
        exceptionCatched = false;
        try {
            it = new Slice1dIndexIterator(new IndexIterator[]{new Selection(new int []{0, dim1i})}, array1.getDimensions());
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue("A2", exceptionCatched);

        // Test 2A3: use of indexiterator as correct but out of bounds
        exceptionCatched = false;
        try {
            // Range(4, 5) starts at the length. The exception may come either from building the
            // iterator or from getArrayAt, and either satisfies the check.
            it = new Slice1dIndexIterator(new IndexIterator[]{new Range(dim1i, dim1i+1)}, array1.getDimensions());
            arrayR = array1.getArrayAt(it);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue("A3", exceptionCatched);

        // Test 2A4: Null iterator
        exceptionCatched = false;
        try {
     	    arrayR = array1.getArrayAt(null);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue("A4", exceptionCatched);
    }



     /**
     * Test for the retrieval method <code>getAt</code> that retrieves a
     * value at the position indicated by the IndexIterator.
     */
    public void testGetAt1() {

        // Test 0: Valid use of the method with a valid range.
        IndexIterator it;
        it = new Slice1dIndexIterator(new IndexIterator[]{new Range(1, 3)}, array1.getDimensions());
        StringArray arrayR = array1.getAt(it);
        String1d arrayRT = (String1d) arrayR;
        // reference copy
        assertSame(array1.get(1), arrayRT.get(0));
        assertSame(array1.get(2), arrayRT.get(1));

        // Test 1: Valid use of the method with a valid selection
        it = new Slice1dIndexIterator(new IndexIterator[]{new Selection(new int[]{0,2})}, array1.getDimensions());
        arrayR = array1.getAt(it);
        arrayRT = (String1d) arrayR;
        // reference
        assertSame(array1.get(0), arrayRT.get(0));
        assertSame(array1.get(2), arrayRT.get(1));

        // Test 2A1: use of indexiterator dimension bigger than data
        exceptionCatched = false;
        try {
            it = new Slice1dIndexIterator(new IndexIterator[]{new Range(1, dim1i+1)}, array1.getDimensions());
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue("A1", exceptionCatched);

        // Test 2A2: use of indexiterator index bigger than data
        exceptionCatched = false;
        try {
            it = new Slice1dIndexIterator(new IndexIterator[]{new Selection(new int []{0, dim1i})}, array1.getDimensions());
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue("A2", exceptionCatched);

        // Test 2A3: use of indexiterator as correct but out of bounds
        exceptionCatched = false;
        try {
            it = new Slice1dIndexIterator(new IndexIterator[]{new Range(dim1i, dim1i+1)}, array1.getDimensions());
            arrayR = array1.getAt(it);
       } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue("A3", exceptionCatched);

        // Test 2A4: Null iterator
        exceptionCatched = false;
        try {
     	   arrayR = array1.getAt(null);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue("A4", exceptionCatched);
   }



    /**
     * Test for the retrieval method <code>getAt</code> that retrieves a
     * value in an specified position (throws exception if values is out of
     * bounds).
     */
    public void testGetAt2() {

        // Test 0: valid gets.
        int i;
        int longindex = 0;
        for (i = 0; i < dim1i; i += 1) {
            // getAt(int) returns the same reference as get(int).
            assertSame(array1.getAt(longindex), array1.get(i));
            longindex += 1;
        }
   }

    /**
     * Test for the method <code>getScalarAt(int longindex)</code>.
     */
    public void testGetScalarAt() {

        // Test 0: Valid use of the method.
        Object v1;
        int i;
        int longindex = 0;
        for (i = 0; i < dim1i; i += 1) {
            // getScalarAt counts negative indices from the end. longindex - dim1i runs -4..-1 as
            // longindex runs 0..3, so both calls read the same element.
            v1 = array1.getScalarAt(longindex);
            assertEquals(v1.getClass().getName(), String.class.getName());
            assertEquals((String)v1, array1.get(i));
            v1 = array1.getScalarAt(longindex - dim1i);
            assertEquals(v1.getClass().getName(), String.class.getName());
            assertEquals((String)v1, array1.get(i));
            longindex += 1;
        }

        // Test 1: Provide a position value too small (<-dim ).
        exceptionCatched = false;

        try {
            // -dim1i-1 = -5 is one below the smallest valid negative index.
            array1.getScalarAt(-dim1i-1);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);

        // Test 2: Provide a position value too big (>dim ).
        exceptionCatched = false;

        try {
            // After the loop longindex equals dim1i (4), one past the last valid index.
            array1.getScalarAt(longindex);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);

    }

    /**
     * Test for the method <code>getArray()</code>.
     */
    public void testGetArray() {
        // Test 0: Valid retrieval.
        String[] arrayR_val = array1.getArray();
        // getArray returns the very array passed to the constructor, not a copy. setUp's split
        // between the plain and _s arrays depends on this.
        assertSame(arrayR_val, array1_val_s);
    }

    /**
     * Test for the method <code>getCopy()</code>.
     */
   public void testGetCopy() {
        // Test 0: Valid retrieval.
        ArrayData arrayA = array1.getCopy();
        // getCopy is shallow: the result is a new container holding the same String references.
        String1d arrayR = (String1d)arrayA;
        assertNotSame(array1, arrayR);
        assertEquals(array1.getSize(), arrayR.getSize());
        for (int i = 0; i < dim1i; i++) {
           assertSame(arrayR.get(i), array1_val_s[i]);
        }
    }


    /**
     * Test for the method <code>getDimensions()</code>.
     */
    public void testGetDimensions() {
        // Test 0: Valid retrieval.
        int[] dimensions = array1.getDimensions();
        assertEquals(dimensions.length, RANK);
        assertEquals(dimensions[0], 4);
        // An empty array still has rank 1, with a dimension of 0.
        dimensions = array0.getDimensions();
        assertEquals(dimensions.length, RANK);
        assertEquals(dimensions[0], 0);
    }

    /**
     * Test for the method <code>hashCode()</code>.
     */
    public void testHashCode() {
        // Test 0: Valid hash codes.
        int h1, h2, hR;
        h1 = array1.hashCode();
        h2 = array2.hashCode();
        String1d arrayR = new String1d(array1);
        hR = arrayR.hashCode();
        // Equal contents must give equal hash codes whatever the instance. The h2 check requires
        // array2's different contents to hash differently for these particular values.
        assertEquals(h1, hR);
        assertEquals(h1, array1.copy().hashCode());
        assertTrue(h2 != hR);
    }

    /**
     * Test for (internal) method
     * <code>internal()</code>.
     */
    public void testInternal() {
        assertNotNull(array1.internal());
    }


    /**
     * Test for equality (<code>ne</code>) method for one-dimensional
     * string arrays when comparing to a single value.
     */
    public void testNe1() {
        // Test 0: valid 'not equal'
       Bool1d arrayR = array1.ne(array1_val[1]);
       // Comparing against "0.0" gives true, false, true, true.
       assertEquals(arrayR.getSize(), array1.getSize());
       for (int i = 0; i < dim1i; i++) {
          assertEquals(arrayR.get(i), (! array1_val[i].equals(array1_val[1])));
       }
    }


    /**
     * Test for equality (<code>ne</code>) method for one-dimensional
     * string arrays when comparing to another one-dimensional array
     */
    public void testNe2() {
        // Test 0: valid 'not equal'
        Bool1d arrayR = array1.ne(array4);
        // array4 is "2.0","1.0","0.0","2.0", so only index 3 equals array1 and the result is true,
        // true, true, false.
        assertEquals(arrayR.getSize(), array1.getSize());
        for (int i = 0; i < dim1i; i++) {
            assertEquals(arrayR.get(i), (! array1.get(i).equals(array4.get(i))));
        }

        // Test -2: invalid equality (different size)
        exceptionCatched = false;
        try {
            arrayR = array1.ne(array3);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
        // Test -3: invalid equality (null parameter)
        exceptionCatched = false;
        try {
            arrayR = array1.ne( (String1d) null);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

     /**
     * Test for comparison methods <code>eq, ne, gt, ge, lt, le</code>.
     */
    public void testComparison() {

        String1d strData = new String1d(new String[]{"ON", "ON", "OFF", "ON", "OFF"});
        Bool1d res = strData.ne("ON");
        Bool1d ref = new Bool1d(new boolean[]{false,false, true, false,true});

        assertEquals(ref, res);

        res = strData.eq("ON");
        ref = new Bool1d(new boolean[]{true,true, false, true,false});

        assertEquals(ref, res);

        // Comparisons are lexicographic on String. "OFF" sorts before "ON" because 'F' precedes
        // 'N', so lt marks the OFF entries, le is true everywhere and gt is false everywhere.
        res = strData.lt("ON");
        ref = new Bool1d(new boolean[]{false,false, true, false,true});

        assertEquals(ref, res);

        res = strData.le("ON");
        ref = new Bool1d(new boolean[]{true,true, true, true,true});

        assertEquals(ref, res);

        res = strData.gt("ON");
        ref = new Bool1d(new boolean[]{false,false, false, false,false});

        assertEquals(ref, res);

        res = strData.ge("ON");
        ref = new Bool1d(new boolean[]{true,true, false, true,false});

        assertEquals(ref, res);

    }


    /**
     * Test for the method <code>perform(Operation op)</code>.
     */
    public void testPerform() {

// Cannot be tested from here.
    }

    /**
     * Test for the method <code>reduce(ReductorF2F reductor)</code>.
     */
    public void testReduce1() {
        // Test 0
        exceptionCatched = false;
        try {
            array1.reduce(ReductorTest1.FOLDR);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    /**
     * Test for the method <code>reduce(ReductorF2F reductor, int level)</code>.
     */
    public void testReduce2() {

        assertTrue(true); // sorry, I don't know how to test this
    }

    /**
     * Test for the set method <code>set</code> that replaces the whole
     * one-dimensional array values with another array of the same size.
     */
    public void testSet1() {
        // Test 0: valid set
        String1d arrayR = array1.set(array2);

        // set operates in place.
        assertSame(arrayR, array1);

        // set(String1d) copies array2's element references into array1 in place. Sizes must match,
        // so array3 and null both throw.
        assertEquals(arrayR.getSize(), array2.getSize());
        for (int i = 0; i < dim1i; i++) {
            assertSame(arrayR.get(i), array2_val[i]);
        }
      // Test -1: invalid set (different size)
        exceptionCatched = false;
        try {
            arrayR = array1.set(array3);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
        exceptionCatched = false;
        // TEst -2: invalid null one-dimensional array.
        try {
            arrayR = array1.set(null);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    /**
     * Test for the set method <code>set</code> that sets up a single
     * value in a given position.
     */
    public void testSet2() {
        // Test 0: valid set as long as position exists.
        String1d arrayR = array1.set(0, array2_val[0]);

        // set operates in place.
        assertSame(arrayR, array1);

        assertEquals(arrayR.getSize(), dim1i);
        assertSame(array1.get(0), array2_val[0]);

       // Test -1: invalid set as position doesn't exist.
        exceptionCatched = false;
        try {
            // set(int, String) does not count negative indices from the end, so -1 must throw, as
            // must 4.
            arrayR = array1.set(-1, array2_val[0]);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
        exceptionCatched = false;
        try {
           arrayR = array1.set(4, array2_val[0]);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    /**
     * Test for the set method <code>set</code> that sets up a value
     * for a range of positions.
     */
    public void testSet3() {
        // Test 0: valid use of set for a range of same value.
        Range range = new Range(0, 3);
        // Range(0, 3) fills indices 0..2. Index 3 keeps the original reference, still equal to
        // array1_val[3].
        String1d arrayR = array1.set(range, array2_val[0]);

        // set operates in place.
        assertSame(arrayR, array1);

        assertEquals(arrayR.getSize(), dim1i);
        int i;
        for (i = 0; i < 3; i++) {
            assertSame(arrayR.get(i), array2_val[0]);
        }
        assertSame(arrayR.get(3), array1_val[3]);

        // Test 1: invalid range
        range = new Range(2, 5);
        exceptionCatched = false;
        try {
            // Range(2, 5) runs past index 3.
            arrayR = array1.set(range, array2_val[0]);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);

        // Test 2: invalid null range
        exceptionCatched = false;
        try {
            arrayR = array1.set((Range) null, array2_val[0]);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    /**
     * Test for the method <code>set(Range
     * range, String1d
     * string1d)</code>.
     */
    public void testSet4() {
        // Test 0: valid one-dimensional range set.
        Range range = new Range(0, 3);

        // The range length must equal the source length. Range(0, 3) matches array3's three
        // elements.
        String1d arrayR = array1.set(range, array3);

        // set operates in place.
        assertSame(arrayR, array1);

        assertEquals(arrayR.getSize(), dim1i);
        int i;
        for (i = 0; i < array3.getSize(); i++) {
            assertSame(arrayR.get(i), array3_val[i]);
        }
        assertSame(arrayR.get(3), array1_val[3]);

        // Test 1: invalid range (bigger than destination array).
        range = new Range(2, 4);
        exceptionCatched = false;
        try {
            // Range(2, 4) covers two positions but array3 has three, so the lengths differ.
            arrayR = array1.set(range, array3);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);

        // Test 2: invalid range (smaller than source array).
        range = new Range(0, 2);
        exceptionCatched = false;
        try {
            // Range(0, 2) covers two positions against array2's four.
            arrayR = array1.set(range, array2);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);

        // Test 3: invalid null array.
        exceptionCatched = false;
        try {
            arrayR = array1.set(range, (String1d) null);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);

        // Test 4: invalid null range.
        exceptionCatched = false;
        try {
            arrayR = array1.set((Range) null, array2);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }

    /**
     * Test for the set method <code>set</code> that sets a same value
     * for a selection.
     */
    public void testSet5() {
        // Test 0: valid use of set for a selection.
        String1d arrayR = array1.set(selection1, array2_val[0]);

        // set operates in place.
        assertSame(arrayR, array1);

        assertEquals(arrayR.getSize(), dim1i);
        // selection1 {1, 3}: positions 1 and 3 take array2_val[0], and positions 0 and 2 keep
        // array1's originals.
        assertSame("S1" + arrayR.toString() + array2.toString(),
                   arrayR.get(0),array1_val_s[0]);
        assertSame("S2" + arrayR.toString() + array2.toString(),
                   arrayR.get(1),array2_val[0]);
        assertSame("S3" + arrayR.toString() + array2.toString(),
                   arrayR.get(2),array1_val_s[2]);
        assertSame("S4" + arrayR.toString() + array2.toString(),
                   arrayR.get(3),array2_val[0]);


        // Test 1: Invalid use with wrong selection
        exceptionCatched = false;
        try {
            arrayR = array1.set(selection2, array2_val[0]);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);

        // Test 2: Invalid use with null selection
        exceptionCatched = false;
        try {
            arrayR = array1.set( (Selection) null, array2_val[0]);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);

     }

    /**
     * Test for the set method <code>set</code> that sets multiple
     * values for selection.
     */
    public void testSet6() {
        // Test 0: valid use of set for a selection.
        String1d arrayR = array1.set(selection3, array3);

        // set operates in place.
        assertSame(arrayR, array1);

        assertEquals(arrayR.getSize(), dim1i);
        // selection3 {0, 1, 2} receives array3's elements in order, and index 3 is untouched.
        assertSame("S1" + array1.toString() + array3.toString(), arrayR.get(0),array3_val[0]);
        assertSame("S2" + array1.toString() + array3.toString(), arrayR.get(1),array3_val[1]);
        assertSame("S3" + array1.toString() + array3.toString(), arrayR.get(2),array3_val[2]);
        assertSame("S4" + array1.toString() + array3.toString(), arrayR.get(3),array1_val_s[3]);

        // Test 1: Invalid use with wrong selection
        exceptionCatched = false;
        try {
            // selection2 has two indices, one of them out of range, against four source elements.
            arrayR = array1.set(selection2, array2);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);

        // Test 2: Invalid use with null array
        exceptionCatched = false;
        try {
            arrayR = array1.set(selection2, (String1d) null);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);

       // Test 3: Invalid use with null selection
        exceptionCatched = false;
        try {
            arrayR = array1.set( (Selection) null, array2);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);

    }

      /**
     * Test for the set method <code>setArrayAt</code> that replaces the following
     * values with data indicated by the IndexIterator.
     */
    public void testSetArrayAt1() {

        // Test 0: Valid use of the method.
        IndexIterator it;
        it = new Slice1dIndexIterator(new IndexIterator[]{new Range(1, 3)}, array1.getDimensions());
        // obj holds array2's first two elements. Both read "1.0", but assertSame tells which
        // object landed where.
        String1d obj = (String1d) array2.get(new Range(0,2));
        String1d arrayCopy = new String1d(array1);
        // setArrayAt modifies array1 in place and returns a String1d. arrayCopy lets the next case
        // start again from the original contents.
        assertEquals(String1d.class, array1.setArrayAt(it, obj).getClass());
        assertSame(array1.toString(), (String) array2_val[0], (String) array1.get(1));
        assertSame(array1.toString(), (String) array2_val[1], (String) array1.get(2));

        // Test 1: Valid use of the method.
        array1 = new String1d(arrayCopy);
        // array1 is rebuilt from the saved copy, so the selection case starts from the original
        // values.
        it = new Slice1dIndexIterator(new IndexIterator[]{new Selection(new int[]{0,2})}, array1.getDimensions());
        assertEquals(String1d.class, array1.setArrayAt(it, obj).getClass());
        assertSame(array1.toString(), (String) array2_val[0], (String) array1.get(0));
        assertSame(array1.toString(), (String) array2_val[1], (String) array1.get(2));

        // Test 2A1: use of indexiterator dimension bigger than data
        exceptionCatched = false;
        try {
            it = new Slice1dIndexIterator(new IndexIterator[]{new Range(1, dim1i+1)}, array1.getDimensions());
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue("A1", exceptionCatched);

        // Test 2A2: use of indexiterator index bigger than data
        exceptionCatched = false;
        try {
            it = new Slice1dIndexIterator(new IndexIterator[]{new Selection(new int []{0, dim1i})}, array1.getDimensions());
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue("A2", exceptionCatched);

        // Test 2A3: use of indexiterator as correct but out of bounds
        exceptionCatched = false;
        try {
            it = new Slice1dIndexIterator(new IndexIterator[]{new Range(dim1i, dim1i+1)}, array1.getDimensions());
            // Range(4, 5) lies entirely past the end.
            array1.setArrayAt(it, obj).getClass();
       } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue("A3", exceptionCatched);

        // Test 2A4: Null iterator
        exceptionCatched = false;
        try {
     	     array1.setArrayAt(null, obj);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue("A4", exceptionCatched);

        // Test 2A5: Null data
        exceptionCatched = false;
        it = new Slice1dIndexIterator(new IndexIterator[]{new Selection(new int []{0, 2})}, array1.getDimensions());
        try {
     	     array1.setArrayAt(it, null);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue("A5", exceptionCatched);

        // Test 3: the array itself as data, in another order: positions 0 and 1 swap.
        array1 = new String1d(arrayCopy);
        it = new Slice1dIndexIterator(new IndexIterator[]{new Selection(new int[]{1,0})}, array1.getDimensions());
        array1.setArrayAt(it, array1);
        assertSame(array1.toString(), (String) array1_val[1], (String) array1.get(0));
        assertSame(array1.toString(), (String) array1_val[0], (String) array1.get(1));



     }

     /**
     * Test for the set method <code>setArrayAt</code> that replaces the following
     * values with data indicated by the IndexIterator.
     */
    public void testSetArrayAt2() {

        // Test 0: Valid use of the method.
        IndexIterator it;
        it = new Slice1dIndexIterator(new IndexIterator[]{new Range(1, 3)}, array1.getDimensions());
        // A single String given to setArrayAt fills every position of the slice with that same
        // reference.
        String obj = array2_val[0];
        String1d arrayCopy = new String1d(array1);
        assertEquals(String1d.class, array1.setArrayAt(it, obj).getClass());
        assertSame(array1.toString(), (String) array2_val[0], (String) array1.get(1));
        assertSame(array1.toString(), (String) array2_val[0], (String) array1.get(2));

        // Test 1: Valid use of the method.
        array1 = new String1d(arrayCopy);
        it = new Slice1dIndexIterator(new IndexIterator[]{new Selection(new int[]{0,2})}, array1.getDimensions());
        assertEquals(String1d.class, array1.setArrayAt(it, obj).getClass());
        assertSame(array1.toString(), (String) array2_val[0], (String) array1.get(0));
        assertSame(array1.toString(), (String) array2_val[0], (String) array1.get(2));

        // Test 2A1: use of indexiterator dimension bigger than data
        exceptionCatched = false;
        try {
            it = new Slice1dIndexIterator(new IndexIterator[]{new Range(1, dim1i+1)}, array1.getDimensions());
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue("A1", exceptionCatched);

        // Test 2A2: use of indexiterator index bigger than data
        exceptionCatched = false;
        try {
            it = new Slice1dIndexIterator(new IndexIterator[]{new Selection(new int []{0, dim1i})}, array1.getDimensions());
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue("A2", exceptionCatched);

        // Test 2A3: use of indexiterator as correct but out of bounds
        exceptionCatched = false;
        try {
            it = new Slice1dIndexIterator(new IndexIterator[]{new Range(dim1i, dim1i+1)}, array1.getDimensions());
            array1.setArrayAt(it, obj);
       } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue("A3", exceptionCatched);

        // Test 2A4: Null iterator
        exceptionCatched = false;
        try {
     	     array1.setArrayAt(null, obj);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue("A4", exceptionCatched);

        // Test 2A5: Null data
        exceptionCatched = false;
        it = new Slice1dIndexIterator(new IndexIterator[]{new Selection(new int []{0, 2})}, array1.getDimensions());
        try {
     	     array1.setArrayAt(it, null);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue("A5", exceptionCatched);

        // Test 2A6: Data is not an array
        exceptionCatched = false;
        it = new Slice1dIndexIterator(new IndexIterator[]{new Selection(new int []{0, 2})}, array1.getDimensions());
        try {
     	     // Data that is neither a String nor a StringArray must be rejected.
     	     array1.setArrayAt(it, new Range(1,2));
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue("A5", exceptionCatched);
     }





     /**
     * Test for the set method <code>setAt</code> that replaces the following
     * values with data indicated by the IndexIterator.
     */
    public void testSetAt1() {

        // Test 0: Valid use of the method.
        IndexIterator it;
        it = new Slice1dIndexIterator(new IndexIterator[]{new Range(1, 3)}, array1.getDimensions());

        String1d arrayCopy = new String1d(array1);
        // setAt(iterator, String) fills every position of the slice with the same reference.
        assertEquals(String1d.class, array1.setAt(it, array2_val[0]).getClass());
        assertSame(array1.toString(), (String) array2_val[0], (String) array1.get(1));
        assertSame(array1.toString(), (String) array2_val[0], (String) array1.get(2));

        // Test 1: Valid use of the method.
        array1 = new String1d(arrayCopy);
        it = new Slice1dIndexIterator(new IndexIterator[]{new Selection(new int[]{0,2})}, array1.getDimensions());
        assertEquals(String1d.class, array1.setAt(it, array2_val[0]).getClass());
        assertSame(array1.toString(), (String) array2_val[0], (String) array1.get(0));
        assertSame(array1.toString(), (String) array2_val[0], (String) array1.get(2));

        // Test 2A1: use of indexiterator dimension bigger than data
        exceptionCatched = false;
        try {
            it = new Slice1dIndexIterator(new IndexIterator[]{new Range(1, dim1i+1)}, array1.getDimensions());
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue("A1", exceptionCatched);

        // Test 2A2: use of indexiterator index bigger than data
        exceptionCatched = false;
        try {
            it = new Slice1dIndexIterator(new IndexIterator[]{new Selection(new int []{0, dim1i})}, array1.getDimensions());
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue("A2", exceptionCatched);

        // Test 2A3: use of indexiterator as correct but out of bounds
        exceptionCatched = false;
        try {
            it = new Slice1dIndexIterator(new IndexIterator[]{new Range(dim1i, dim1i+1)}, array1.getDimensions());
            array1.setAt(it, array2_val[0]);
       } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue("A3", exceptionCatched);

        // Test 2A4: Null iterator
        exceptionCatched = false;
        try {
     	   array1.setAt(null, array2_val[0]);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue("A4", exceptionCatched);


     }



 /**
     * Test for the set method <code>setAt</code> that replaces the following
     * values with data indicated by the IndexIterator.
     */
    public void testSetAt2() {

        // Test 0: Valid use of the method.
        IndexIterator it;
        it = new Slice1dIndexIterator(new IndexIterator[]{new Range(1, 3)}, array1.getDimensions());
        String obj = array2_val[0];
        String1d arrayCopy = new String1d(array1);
        assertEquals(String1d.class, array1.setAt(it, obj).getClass());
        assertSame(array1.toString(), (String) array2_val[0], (String) array1.get(1));
        assertSame(array1.toString(), (String) array2_val[0], (String) array1.get(2));

        // Test 1: Valid use of the method.
        array1 = new String1d(arrayCopy);
        it = new Slice1dIndexIterator(new IndexIterator[]{new Selection(new int[]{0,2})}, array1.getDimensions());
        assertEquals(String1d.class, array1.setAt(it, obj).getClass());
        assertSame(array1.toString(), (String) array2_val[0], (String) array1.get(0));
        assertSame(array1.toString(), (String) array2_val[0], (String) array1.get(2));

        // Test 2A1: use of indexiterator dimension bigger than data
        exceptionCatched = false;
        try {
            it = new Slice1dIndexIterator(new IndexIterator[]{new Range(1, dim1i+1)}, array1.getDimensions());
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue("A1", exceptionCatched);

        // Test 2A2: use of indexiterator index bigger than data
        exceptionCatched = false;
        try {
            it = new Slice1dIndexIterator(new IndexIterator[]{new Selection(new int []{0, dim1i})}, array1.getDimensions());
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue("A2", exceptionCatched);

        // Test 2A3: use of indexiterator as correct but out of bounds
        exceptionCatched = false;
        try {
            it = new Slice1dIndexIterator(new IndexIterator[]{new Range(dim1i, dim1i+1)}, array1.getDimensions());
            array1.setAt(it, obj);
       } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue("A3", exceptionCatched);

        // Test 2A4: Null iterator
        exceptionCatched = false;
        try {
     	     array1.setAt(null, obj);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue("A4", exceptionCatched);

	// Test 2A5: null data
	    it = new Slice1dIndexIterator(new IndexIterator[]{new Selection(new int []{0, 2})}, array1.getDimensions());
 	    // Unlike setArrayAt, setAt with a null String does not throw. Both selected positions
 	    // become null.
 	    array1.setAt(it, (String) null);
        assertSame(array1.toString(), null, (String) array1.get(0));
        assertSame(array1.toString(), null, (String) array1.get(2));

 	  }

     /**
     * Test for the set method <code>setAt</code> that replaces the following
     * values with data indicated by the IndexIterator.
     */
    public void testSetAt3() {

        // Test 0: Valid use of the method.
        IndexIterator it;
        it = new Slice1dIndexIterator(new IndexIterator[]{new Range(1, 3)}, array1.getDimensions());

        String1d obj = (String1d) array2.get(new Range(0,2));
        String1d arrayCopy = new String1d(array1);
        assertEquals(String1d.class, array1.setAt(it, obj).getClass());
        assertSame(array1.toString(), (String) array2_val[0], (String) array1.get(1));
        assertSame(array1.toString(), (String) array2_val[1], (String) array1.get(2));

        // Test 1: Valid use of the method.
        array1 = new String1d(arrayCopy);
        it = new Slice1dIndexIterator(new IndexIterator[]{new Selection(new int[]{0,2})}, array1.getDimensions());
        assertEquals(String1d.class, array1.setAt(it, obj).getClass());
        assertSame(array1.toString(), (String) array2_val[0], (String) array1.get(0));
        assertSame(array1.toString(), (String) array2_val[1], (String) array1.get(2));

        // Test 2A1: use of indexiterator dimension bigger than data
        exceptionCatched = false;
        try {
            it = new Slice1dIndexIterator(new IndexIterator[]{new Range(1, dim1i+1)}, array1.getDimensions());
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue("A1", exceptionCatched);

        // Test 2A2: use of indexiterator index bigger than data
        exceptionCatched = false;
        try {
            it = new Slice1dIndexIterator(new IndexIterator[]{new Selection(new int []{0, dim1i})}, array1.getDimensions());
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue("A2", exceptionCatched);

        // Test 2A3: use of indexiterator as correct but out of bounds
        exceptionCatched = false;
        try {
            it = new Slice1dIndexIterator(new IndexIterator[]{new Range(dim1i, dim1i+1)}, array1.getDimensions());
            array1.setAt(it, obj);
       } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue("A3", exceptionCatched);

        // Test 2A4: Null iterator
        exceptionCatched = false;
        try {
     	     array1.setAt(null, obj);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue("A4", exceptionCatched);

	// Test 2A5: Null data
	exceptionCatched = false;
	it = new Slice1dIndexIterator(new IndexIterator[]{new Selection(new int []{0, 2})}, array1.getDimensions());
        try {
            // A null StringArray is rejected, whereas the null String in testSetAt2 is stored.
            array1.setAt(it, (StringArray) null);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue("A5", exceptionCatched);

     }


    /**
     * Test for the set method <code>setAt</code> that replaces the
     * value in an specified position (throws exception if values is
     *  out of bounds).
     */
    public void testSetAt4() {

        // Test 0: valid sets.

            // We assign values from array2 to array1
        int longindex = 0;
        int i;
        for (i = 0; i < dim1i; i++) {

            // Each position is written twice, first through index 0..3 and then through -4..-1.
            // Both must address the same element.
            this.array1.setAt(longindex,array2.get(i));
            assertSame(array2.get(i), this.array1.get(i));
            // a negative value correspond to inverse indexing
            this.array1.setAt(longindex-dim1i,array2.get(i));
            assertSame(array2.get(i), this.array1.get(i));
            longindex += 1;
        }

        // Test -1: Invalid sets with a too small index.
        exceptionCatched = false;
        try {
            // -5 is one below the smallest valid negative index.
            this.array1.setAt(-dim1i-1,array2.get(0));
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);

        // Test -2: Invalid sets with a too big index.
        exceptionCatched = false;
        try {
            // longindex is 4 here, one past the end.
            this.array1.setAt(longindex, array2.get(0));
        } catch (Exception e) {
            exceptionCatched = true;

        }
        assertTrue(exceptionCatched);
   }


      /**
     * Test for the set method <code>setAt</code> that replaces the
     * value in an specified position (throws exception if values is
     *  out of bounds).
     */
    public void testSetAt5() {

        // Test 0: valid sets.

            // We assign values from array2 to array1
        int longindex = 0;
        String o1 = null;
        int i;
        for (i = 0; i < dim1i; i++) {
            o1 = array2.get(i);
            this.array1.setAt(longindex,o1);
            assertSame(array2.get(i), this.array1.get(i));
            //a negative value correspond to inverse indexing
            this.array1.setAt(longindex-dim1i,o1);
            assertSame(array2.get(i), this.array1.get(i));
            longindex += 1;
        }

        // Test -1: Invalid sets with a too small index.
        exceptionCatched = false;
        try {
            this.array1.setAt(-dim1i-1,o1);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);

        // Test -2: Invalid sets with a too big index.
        exceptionCatched = false;
        try {
            this.array1.setAt(longindex, o1);
        } catch (Exception e) {
            exceptionCatched = true;

        }
        assertTrue(exceptionCatched);
            // Test -3: Invalid sets with a null value.
        exceptionCatched = false;
        try {
            this.array1.setAt(longindex, null);
        } catch (Exception e) {
            exceptionCatched = true;

        }
        assertTrue(exceptionCatched);
   }




 /**
     * Test for the set method <code>setScalarAt(int lindex,
     * Object obj)</code> that replaces the value in an specified
     * position with the scalar object indicated in "obj" (throws
     * exception if values is out of
     *  bounds).
     */
    public void testSetScalarAt() {

        // Test 0: valid sets.

            // We assign values from array2 to array1
        int longindex = 0;
        String o1 = null;
        int i;
        for (i = 0; i < dim1i; i++) {
            o1 = array2.get(i);
            // setScalarAt takes an Object but follows the same indexing as setAt(int, String),
            // including negative indices from the end.
            this.array1.setScalarAt(longindex,o1);
            assertSame(array2.get(i), this.array1.get(i));
            //a negative value correspond to inverse indexing
            this.array1.setScalarAt(longindex-dim1i,o1);
            assertSame(array2.get(i), this.array1.get(i));
            longindex += 1;
        }

        // Test -1: Invalid sets with a too small index.
        exceptionCatched = false;
        try {
            this.array1.setScalarAt(-dim1i-1,o1);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);

        // Test -2: Invalid sets with a too big index.
        exceptionCatched = false;
        try {
            this.array1.setScalarAt(longindex, o1);
        } catch (Exception e) {
            exceptionCatched = true;

        }
        assertTrue(exceptionCatched);
            // Test -3: Invalid sets with a range
        exceptionCatched = false;
        try {
            this.array1.setScalarAt(longindex, (Object) new Range(1,3));
        } catch (Exception e) {
            exceptionCatched = true;

        }
        assertTrue(exceptionCatched);

           // Test -4: Invalid sets with a null
        exceptionCatched = false;
        try {
            this.array1.setScalarAt(longindex, (Object) null);
        } catch (Exception e) {
            exceptionCatched = true;

        }
        assertTrue(exceptionCatched);
   }

     /**
     * Test for conversion methods from one-dimensional string
     * array to one-dimensional numeric arrays.
     */
    public void testTo() {

        // Create a new ArrayData from this array
        ArrayData arrayD = new String1d(array1);

        // Every conversion below is expected to fail
        boolean exceptionsCatched = true;

        // Convert the array to Byte1d
        exceptionCatched = false;
        // exceptionsCatched is ANDed with each attempt's flag, so the final assertion passes only
        // if every to() conversion throws. If a conversion succeeded with wrong values, its
        // assertEquals failure is an Error and not an Exception, so it escapes the catch and fails
        // the test directly.
        try {
            Byte1d arrayRby = arrayD.to().byte1d();

            // Check that it was done correctly
            for (int i = 0; i < dim1i; i++) {
                assertEquals(arrayByte_val[i], arrayRby.get(i));
            }
        } catch (Exception e) {
            exceptionCatched = true;
        }
        exceptionsCatched &= exceptionCatched;
        exceptionCatched = false;
        try {
            Short1d arrayRs = arrayD.to().short1d();

            // Check that it was done correctly
            for (int i = 0; i < dim1i; i++) {
                assertEquals(arrayShort_val[i], arrayRs.get(i));
            }
        } catch (Exception e) {
            exceptionCatched = true;
        }
        exceptionsCatched &= exceptionCatched;


        exceptionCatched = false;
        try {
            Int1d arrayRi = arrayD.to().int1d();

            // Check that it was done correctly
            for (int i = 0; i < dim1i; i++) {
                assertEquals(arrayInt_val[i], arrayRi.get(i));
            }
        } catch (Exception e) {
            exceptionCatched = true;
        }
        exceptionsCatched &= exceptionCatched;


        exceptionCatched = false;
        try {
            Long1d arrayRl = arrayD.to().long1d();

            // Check that it was done correctly
            for (int i = 0; i < dim1i; i++) {
                assertEquals(arrayLong_val[i], arrayRl.get(i));
            }
        } catch (Exception e) {
            exceptionCatched = true;
        }
        exceptionsCatched &= exceptionCatched;

        exceptionCatched = false;
        try {
            Float1d arrayRf = arrayD.to().float1d();

            // Check that it was done correctly
            for (int i = 0; i < dim1i; i++) {
                assertEquals(arrayFloat_val[i], arrayRf.get(i), 0.0);
            }
        } catch (Exception e) {
            exceptionCatched = true;
        }
        exceptionsCatched &= exceptionCatched;



        exceptionCatched = false;
        try {
            Double1d arrayRd = arrayD.to().double1d();

            // Check that it was done correctly
            for (int i = 0; i < dim1i; i++) {
                assertEquals(arrayDouble_val[i], arrayRd.get(i), 0.0);
            }
        } catch (Exception e) {
            exceptionCatched = true;
        }
        exceptionsCatched &= exceptionCatched;
        assertTrue(exceptionsCatched);

    }

    /**
     * Test for the method <code>toArray()</code>.
     */
    public void testToArray() {
        // Test 0: Valid conversion.
        String[] arrayR_val = array1.toArray();
        // toArray returns a new array, but its elements are the same String references as in
        // array1.
        assertTrue(arrayR_val != array1.getArray());
        assertEquals(arrayR_val.length, array1_val.length);
        for (int i = 0; i < dim1i; i++) {
            assertSame(arrayR_val[i], array1_val_s[i]);
        }
    }


    /**
     * Test for the method <code>toString()</code>.
     */
    public void testToString() {

        // Test 0: Valid conversion.
        assertEquals(array1.toString() + "\n###\n" + array1_string, array1.toString(), array1_string);
    }


    /**
     * Test for the method <code>where(ArrayPredicate predicate)</code>.
     */
    public void testWhere1() {

      // Test 0: searches for the one position that contaisn 1 in the string
      // there is no specific regex for floating numbers; just the 1.... pattern
      // we will not do a test setting values to zero.

      Selection sel = array1.where(new ArrayRegex("1\\.\\d+?"));
      // "1\\.\\d+?" matched against whole elements finds only "1.0" at index 2. "-1.0" fails
      // because matches() needs the whole element.
      Int1d indices = sel.toInt1d();
      assertEquals(indices.getSize(), 1);
      assertEquals(indices.get(0),2);

      // No element starts with 9, so the result is an empty selection and not an exception.
      sel = array1.where(new ArrayRegex("9\\.\\d+?"));
      indices = sel.toInt1d();
      assertEquals(indices.getSize(), 0);

    }


    /**
     * Test for the method <code>where(Bool1d boolArray)</code>.
     */
    public void testWhere2() {

        // Test 0: Get elements corresponding to true ones.
        boolean[] a = new boolean[4];
        // The mask true, false, false, true selects indices 0 and 3.
        a[0] = true; a[3] = true;
        Bool1d arrayB = new Bool1d(a);
        Selection sel = array1.where(arrayB);
        Int1d indices = sel.toInt1d();
        assertEquals(indices.getSize(),2);
        assertEquals(indices.get(0),0);
        assertEquals(indices.get(1),3);

        // Test 1: Get elements corresponding to true ones
        //         but no true values.
        boolean[] b = new boolean[4];
        // An all-false mask yields an empty selection.
        arrayB = new Bool1d(b);
        sel = array1.where(arrayB);
        indices = sel.toInt1d();
        assertEquals(indices.getSize(),0);

        // Test 2: Wrong size for boolean mask
        boolean[] c = new boolean[3];
        c[2] = true;
        arrayB = new Bool1d(c);
        exceptionCatched = false;
        try {
            // A mask shorter than the array must throw. The assertEquals inside is reached only if
            // it does not.
            sel = array1.where(arrayB);
            indices = sel.toInt1d();
            assertEquals(indices.getSize(),0);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);


        // Test 3: Mask longer than the array
        boolean[] d = new boolean[5];
        d[2] = true; d[4] = true;
        arrayB = new Bool1d(d);
        // A mask longer than the array is accepted. Index 2 is kept and the true value at index 4,
        // past array1's end, is dropped. get(Bool1d) in testGet1 instead rejects a five-element
        // mask.
        sel = array1.where(arrayB);
        indices = sel.toInt1d();
        assertEquals(indices.getSize(),1);
        assertEquals(indices.get(0),2);

        // Test -1: Null mask
        exceptionCatched = false;
        try {
            sel = array1.where( (Bool1d) null);
        } catch (Exception e) {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }



      /**
     * Test for the method <code>where(Bool2d boolArray)</code>.
     */
    public void testWhere3() {

        // Test 0: Get elements corresponding to true ones.
        boolean[][] a = new boolean[2][];
        a[0] = new boolean[]{true,false} ;
        a[1] = new boolean[]{false,true} ;
        Bool2d arrayB = new Bool2d(a);
        // A Bool2d mask is read as one flat sequence in row order: {{T,F},{F,T}} becomes T,F,F,T
        // and selects indices 0 and 3.
        Selection sel = array1.where(arrayB);
        Int1d indices = sel.toInt1d();
        assertEquals(indices.getSize(),2);
        assertEquals(indices.get(0),0);
        assertEquals(indices.get(1),3);

        // Test 1: Get elements corresponding to true ones
        //         but no true values.
        boolean[][] b = new boolean[][]{new boolean[2],new boolean[2]};
        arrayB = new Bool2d(b);
        sel = array1.where(arrayB);
        indices = sel.toInt1d();
        assertEquals(indices.getSize(),0);

        // Test 2: Same mask again
        arrayB = new Bool2d(b);
        sel = array1.where(arrayB);
        indices = sel.toInt1d();
        assertEquals(indices.getSize(),0);


        // Test 3: Mask with more elements than the array
        boolean[][] d = new boolean[3][];
        d[0] = new boolean[2];
        d[1] = new boolean[]{true,false};
        d[2] = new boolean[]{true,false};

         arrayB = new Bool2d(d);
        // A 3x2 mask is read row by row as F,F,T,F,T,F. Index 2 is kept and index 4 lies beyond
        // array1, so exactly one index results. Reading by column would give indices 1 and 2
        // instead.
        sel = array1.where(arrayB);
        indices = sel.toInt1d();
        assertEquals(indices.getSize(),1);
        assertEquals(indices.get(0),2);


        // Test 4: Three-dimensional mask with more elements than the array
        boolean[][][] e = new boolean[2][][];
        e[0] = new boolean[2][];
        e[0][0] = new boolean[2];
        e[0][1] = new boolean[]{true,false};
        e[1] = new boolean[2][];
        e[1][0] = new boolean[]{true,false};
        e[1][1] = new boolean[]{true,false};

        Bool3d arrayB3 = new Bool3d(e);
        // The 2x2x2 mask flattens to F,F,T,F,T,F,T,F. It is true at 2, 4 and 6, and only 2 lies
        // inside array1.
        sel = array1.where(arrayB3);
        indices = sel.toInt1d();
        assertEquals(indices.getSize(),1);
        assertEquals(indices.get(0),2);

        // Test -1: Null mask
        exceptionCatched = false;
        try {
            sel = array1.where( (Bool1d) null);
        } catch (Exception ex) {
            exceptionCatched = true;
        }
        assertTrue(exceptionCatched);
    }


/**
     * Test for the method <code>where(ArrayPredicateData arrayPredicateData)</code>.
     */
    public void testWhere4() {
    }



     /**
      * Test of getRank.
      */

    public void testGetRank() {
        // Test 0: valid rank.
        assertEquals(array0.getRank(), RANK);
        assertEquals(array1.getRank(), RANK);
    }

    /**
     * Test of getSize
     */
    public void testGetSize() {
        // Test 0: valid size.
        assertEquals(array1.getSize(), 4);
        assertEquals(array0.getSize(), 0);
    }

    /**
     * Test of length
     */
    public void testLength() {
        // Test 0: valid length.
        assertEquals(array1.length(), 4);
        assertEquals(array0.length(), 0);
    }


    /**
     * Test of dimension.
     */

    public void testDimensions() {
        // Test 0: valid size.
        int[] dim1 = array1.getDimensions();
        int[] dim0 = array0.getDimensions();
        assertEquals(dim1.length, 1);
        assertEquals(dim1[0], 4);
        assertEquals(dim0.length, 1);
        assertEquals(dim0[0], 0);
    }

    public void testSerialization() throws IOException, ClassNotFoundException {
        String1d fBase = new String1d(8);
        IndexIterator it = this.createIndexIteratorForSerialization();
        // The array is sliced once before it is written, and the read-back copy must support the
        // same slicing.
        fBase.getArrayAt(it);

        // The file is created in the working directory and removed in the finally block even if
        // serialization fails.
        File f = new File("spr15577_String1d.test");
        try {

            ObjectOutputStream ooe = new ObjectOutputStream(new FileOutputStream(f));
            ooe.writeObject(fBase);
            ooe.close();
            ObjectInputStream ois = new ObjectInputStream(new FileInputStream(f));
            String1d d = (String1d)ois.readObject();
            // A new iterator is built for the read-back array instead of reusing the one already
            // run above.
            it = this.createIndexIteratorForSerialization();
            d.getArrayAt(it);

            ois.close();
        } finally {
            if (f.exists()) {
                f.delete();
            }

        }
    }


    private IndexIterator createIndexIteratorForSerialization() {
        int[] dim = {8};
        IndexIterator[] ii = new IndexIterator[1];
        // With an exclusive end, Range(0, 7) over a dimension of 8 covers indices 0..6 and stays
        // within bounds.
        ii[0] = new Range(0, 7);
        IndexIterator i = new Slice1dIndexIterator(ii, dim);
        return i;
    }


    public void testSizeCalculator() {
        long size = SizeMeters.sizeOf(this.array1);
        // The expected size is 4 plus SizeMeters.sizeOf of each element. If SizeMeters changes how
        // it counts the array itself, this constant no longer matches.
        long expected = 4L;
        for (String s : this.array1.getArray()) {
            expected += SizeMeters.sizeOf(s);
        }
        assertEquals("Array size", expected, size);
    }

    /**
     * Set up testing suite.
     * @return Testing suite for this test case.
     */
    public static Test suite() {
        // TestSuite(Class) collects every public method whose name starts with "test".
        return new TestSuite(String1dTest.class);
    }


    /**
     * Test runner.
     * @param argument Arguments passed in to run the test case.
     */
    public static void main(final String[] argument) {
        TestRunner.run(suite());
    }


}
