/*
 * Tests for Bool1d, the one-dimensional boolean array, using JUnit 3. They cover construction from
 * boolean and numeric arrays, element access by index, mask, range, selection and index iterator,
 * in-place logical operators, appending, insertion and deletion, type views and conversions,
 * serialization and size measurement. setUp runs before each test and rebuilds a fixed set of
 * small arrays from short arithmetic formulas, so every test starts from the same data. array1 to
 * array4 wrap the *_s copies, while the *_val arrays keep the expected values, because many
 * operations change the receiver in place and return that same instance. Error cases share one
 * pattern: clear exceptionCatched, make the call inside try, record any Exception, then assert on
 * the flag.
 */
package alvolio.ia.numeric.test;

import alvolio.ia.numeric.ArrayData;
import alvolio.ia.numeric.Bool1d;
import alvolio.ia.numeric.Bool2d;
import alvolio.ia.numeric.BooleanArray;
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
 * The reflective TestSuite in suite() picks up each public test* method, and JUnit 3 runs it on
 * its own instance after setUp, so field changes made in one test do not carry into another.
 */
public class Bool1dTest extends TestCase {

  // CHECKSTYLE OFF: LineLength

  private int RANK = 1;

  /**
   * Expected values filled in setUp. array5_val and array6_val are wrapped directly by array5 and
   * array6, so changes made through those two objects would show up here as well.
   */
  private boolean array1_val[] = new boolean[4];
  private boolean array2_val[] = new boolean[4];
  /**
   * Holds three elements where the others hold four, so array3 serves as the size-mismatch
   * argument throughout.
   */
  private boolean array3_val[] = new boolean[3];
  private boolean array4_val[] = new boolean[4];
  private boolean array5_val[] = new boolean[4];
  private boolean array6_val[] = new boolean[4];

  /**
   * Backing arrays for array1 to array4. testGetArray shows that Bool1d keeps the very array it
   * was given, so in-place operations on array1 rewrite array1_val_s while array1_val keeps the
   * original values for comparison.
   */
  private boolean array1_val_s[] = new boolean[4];
  private boolean array2_val_s[] = new boolean[4];
  private boolean array3_val_s[] = new boolean[3];
  private boolean array4_val_s[] = new boolean[4];

  // external variables
  private boolean arrayBool_val[] = new boolean[4];
  /**
   * Each numeric array holds -1, 0, 1, 2. Mapping nonzero to true gives {true, false, true, true},
   * which equals array1_val, so the conversion constructors compare against array1_val.
   */
  private byte    arrayByte_val[] = new byte[4];
  private short   arrayShort_val[] = new short[4];
  private int     arrayInt_val[] = new int[4];
  private long    arrayLong_val[] = new long[4];
  private float   arrayFloat_val[] = new float[4];
  private double  arrayDouble_val[] = new double[4];

  private boolean arrayBool_val_s[] = new boolean[4];
  private byte    arrayByte_val_s[] = new byte[4];
  private short   arrayShort_val_s[] = new short[4];
  private int     arrayInt_val_s[] = new int[4];
  private long    arrayLong_val_s[] = new long[4];
  private float   arrayFloat_val_s[] = new float[4];
  private double  arrayDouble_val_s[] = new double[4];
  /**
   * Receives getArray results in the constructor tests, so that an empty result can be checked for
   * being non-null and of length zero.
   */
  private boolean empty_array[] = new boolean[0];

  // arrays
  private Bool1d array0;
  /**
   * array1 = {true,false,true,true}, array2 = all true, array3 = {true,true,false}, array4 =
   * {false,true,false,true}, array5 = {true,false,true,false}, array6 = {false,true,false,true};
   * array0 is empty.
   */
  private Bool1d array1;
  private Bool1d array2;
  private Bool1d array3;
  private Bool1d array4;
  private Bool1d array5;
  private Bool1d array6;

  // sizes of arrays
  int dim0i, dim1i, dim2i, dim3i, dim4i, dim5i, dim6i;
  
  /**
   * selection1 picks valid indices 1 and 3. selection2 contains 4, one past the last index of a
   * four-element array, so it drives the out-of-bounds cases. selection3 covers the first three
   * positions, which matches the length of array3.
   */
  private int selection1_val[] = {1, 3};
  private int selection2_val[] = {1, 4};
  private int selection3_val[] = {0, 1, 2};
    
  private Selection selection1;
  private Selection selection2;
  private Selection selection3;
  /**
   * Shared by every error case. Each case clears it before its try block, so a true value can only
   * come from that case's own call.
   */
  private boolean exceptionCatched = false;
  
  /**
   * The expected toString text, built in setUp next to the values; it ends up as
   * "[true,false,true,true]".
   */
  private String array1_string = "";
  
  // CHECKSTYLE ON

  public Bool1dTest(String name) {
    super(name);
  }

  /**
   * The data comes from small modular formulas rather than literals; the loops below trace the
   * resulting values. All *_s arrays are filled together with their *_val twins so the two start
   * out equal.
   */
  protected void setUp() {

    // initialize values
    byte p1 = 0;
    byte p2 = 1;
    byte p3 = 3;
    // Each pass reads the lowest bit of boolAux and then halves it, so arrayBool_val takes its
    // four lowest bits, least significant first.
    int boolAux = 239381594; 
    
    array1_string = "[";
    // v1 is (p1 % 4) - 1 for p1 = 0..3, which gives -1, 0, 1, 2; so array1_val = {true, false,
    // true, true} and the numeric arrays hold -1, 0, 1, 2.
    for (int i = 0; i < 4; i++) {
      byte v1 = p1;
      v1 %= 4;
      v1--;
      // v2 is (p2 % 3) - 1 for p2 = 1..4, which gives 0, 1, -1, 0; each zero is then bumped to 1,
      // giving 1, 1, -1, 1, so array2_val is all true.
      byte v2 = p2;
      v2 %= 3;
      v2--; 
      v2 += v2 == 0 ? 1 : 0; 
      
      array1_val[i] = v1 != 0;
      array2_val[i] = v2 != 0;
      // This copies array1 for now; the second loop overwrites indices 0 to 2 with their negations
      // and leaves index 3 as true.
      array4_val[i] = array1_val[i];
      arrayBool_val[i] = (boolAux%2) == 1;
      arrayByte_val[i] = (byte) v1;
      arrayShort_val[i] = (short) v1;
      arrayInt_val[i] = (int) v1;
      arrayLong_val[i] = (long) v1;
      arrayFloat_val[i] = (float) v1;
      arrayDouble_val[i] = (double) v1;

      // Even indices are true: {true, false, true, false}. array6 is the exact complement, which
      // testWhere1 and testApply3 rely on.
      array5_val[i] = (i%2) == 0;
      array6_val[i] = !array5_val[i];
      
      array1_val_s[i] = array1_val[i];
      array2_val_s[i] = array2_val[i];
      array4_val_s[i] = array4_val[i];
      arrayBool_val_s[i] = arrayBool_val[i];
      arrayByte_val_s[i] = arrayByte_val[i];
      arrayShort_val_s[i] = arrayShort_val[i];
      arrayInt_val_s[i] = arrayInt_val[i];
      arrayLong_val_s[i] = arrayLong_val[i];
      arrayFloat_val_s[i] = arrayFloat_val[i];
      arrayDouble_val_s[i] = arrayDouble_val[i];
      
      // The comma goes only before the second and later elements, which yields
      // "[true,false,true,true]".
      if (i > 0) {
        array1_string += ',';
      }
      array1_string += array1_val[i];
      p1++;
      p2++;
      boolAux /= 2;
    }    
    array1_string += "]";
    // v3 is (p3 % 3) - 2 for p3 = 3..5, which gives -2, -1, 0; so array3 = {true, true, false}.
    // array4 becomes {false, true, false, true}.
    for (int i = 0; i < 3; i++) {
      byte v3 = p3;
      v3 %= 3;
      v3 -= 2;

      array3_val[i] = v3 != 0;
      array4_val[i] = !array1_val[i]; 
      array3_val_s[i] = array3_val[i];
      array4_val_s[i] = array4_val[i];
      p3++;
    }
    
    // assign value to internal variables
    array0 = new Bool1d();
    // The Bool1d objects wrap the *_s arrays so that in-place changes do not reach the *_val
    // expectations.
    array1 = new Bool1d(array1_val_s);
    array2 = new Bool1d(array2_val_s);
    array3 = new Bool1d(array3_val_s);
    array4 = new Bool1d(array4_val_s);
    // array5 and array6 wrap their *_val arrays directly; no test shown here modifies them.
    array5 = new Bool1d(array5_val);
    array6 = new Bool1d(array6_val);

    // Every length is 4 except dim3i, which is 3.
    dim1i = array1.getDimensions()[0];
    dim2i = array2.getDimensions()[0];
    dim3i = array3.getDimensions()[0];
    dim4i = array4.getDimensions()[0];
    dim5i = array5.getDimensions()[0];
    dim6i = array6.getDimensions()[0];
    selection1 = new Selection(selection1_val);
    selection2 = new Selection(selection2_val);
    selection3 = new Selection(selection3_val);
  }

  public void testConstructor0() {

    Bool1d arrayR;

    // test0
    arrayR = new Bool1d(); // no argument
    // The no-argument constructor yields length 0 but still a non-null backing array.
    assertEquals(0, arrayR.length());
    empty_array = arrayR.getArray();
    assertNotNull(empty_array);
    assertEquals(0, empty_array.length);
  }

  public void testConstructor00() {

    Bool1d arrayR = null;

    // test00
    exceptionCatched = false;
    try {
      // A null boolean[] is accepted and gives an empty array rather than an exception.
      arrayR = new Bool1d((boolean []) null); // null
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertFalse(exceptionCatched);
    empty_array = arrayR.getArray();
    assertNotNull(empty_array);
    assertEquals(0, empty_array.length);

  }  

  public void testConstructor1() {

    Bool1d arrayR = null;
    // Built over arrayBool_val; dim1i works as its expected length because that array also has
    // four elements.
    Bool1d arrayB = new Bool1d(arrayBool_val);

    // test0
    arrayR = new Bool1d(arrayB); // standard
    // The copy must keep the length, the rank of 1 and every value of the source.
    assertEquals(dim1i, arrayR.getDimensions()[0]);
    assertEquals(RANK, arrayR.getRank());
    for (int i = 0; i < arrayR.getDimensions()[0]; i++) {
      assertEquals(arrayBool_val[i], arrayR.get(i));
    }

    // test1
    exceptionCatched = false;
    try {
      // Copying from a null Bool1d gives an empty array instead of throwing.
      arrayR = new Bool1d((Bool1d) null); // null
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertFalse(exceptionCatched);
    empty_array = arrayR.getArray();
    assertNotNull(empty_array);
    assertEquals(0, empty_array.length);
  }

  public void testConstructor2() {

    Bool1d arrayR = null;
    // Byte1d {-1, 0, 1, 2} converts element by element, nonzero to true, which gives array1_val.
    Byte1d arrayB = new Byte1d(arrayByte_val);

    // test0
    arrayR = new Bool1d(arrayB); // standard
    assertEquals(RANK, arrayR.getRank());
    assertEquals(dim1i, arrayR.getDimensions()[0]);
    for (int i = 0; i < arrayR.getDimensions()[0]; i++) {
      assertEquals(array1_val[i], arrayR.get(i));
    }

    // test10
    exceptionCatched = false;
    try {
      arrayR = new Bool1d((Byte1d) null); // null
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertFalse(exceptionCatched);
    empty_array = arrayR.getArray();
    assertNotNull(empty_array);
    assertEquals(0, empty_array.length);
  }

  public void testConstructor3() {

    Bool1d arrayR = null;
    // Both parts are the same values, so an element is zero only where the real part is zero
    // (index 1). The expectation array1_val therefore holds whether the conversion tests the real
    // part alone or the whole complex value.
    Complex1d arrayB = new Complex1d(arrayDouble_val, arrayDouble_val);

    // test0
    arrayR = new Bool1d(arrayB); // standard
    assertEquals(RANK, arrayR.getRank());
    assertEquals(dim1i, arrayR.getDimensions()[0]);
    for (int i = 0; i < arrayR.getDimensions()[0]; i++) {
      assertEquals(array1_val[i], arrayR.get(i));
    }

    // test10
    exceptionCatched = false;
    try {
      arrayR = new Bool1d((Complex1d) null); // null
    } catch (Exception e) {
      exceptionCatched = true;
    }
    // For a null Complex1d only the absence of an exception is checked; the emptiness of the
    // result is not.
    assertFalse(exceptionCatched);
  }

  public void testConstructor4() {
    Bool1d arrayR = null;
    // Double1d {-1.0, 0.0, 1.0, 2.0} maps to array1_val by the same nonzero rule.
    Double1d arrayB = new Double1d(arrayDouble_val);

    // test0
    arrayR = new Bool1d(arrayB); // standard
    assertEquals(RANK, arrayR.getRank());
    assertEquals(dim1i, arrayR.getDimensions()[0]);
    for (int i = 0; i < arrayR.getDimensions()[0]; i++) {
      assertEquals(array1_val[i], arrayR.get(i));
    }

    // test10
    exceptionCatched = false;
    try {
      arrayR = new Bool1d((Double1d) null); // null
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertFalse(exceptionCatched);
    empty_array = arrayR.getArray();
    assertNotNull(empty_array);
    assertEquals(0, empty_array.length);
  }

  public void testConstructor5() {
    Bool1d arrayR = null;

    // test0
    arrayR = new Bool1d(array1_val); // standard
    // This is the constructor that takes boolean[]; every value must come through unchanged.
    assertEquals(RANK, arrayR.getRank());
    assertEquals(dim1i, arrayR.getDimensions()[0]);
    for (int i = 0; i < arrayR.getDimensions()[0]; i++) {
      assertEquals(array1_val[i], arrayR.get(i));
    }

    // test1
    exceptionCatched = false;
    try {
      // The null case here goes through the Bool1d copy overload, the same call as in
      // testConstructor1; the boolean[] null case is in testConstructor00.
      arrayR = new Bool1d((Bool1d) null); // null
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertFalse(exceptionCatched);
    empty_array = arrayR.getArray();
    assertNotNull(empty_array);
    assertEquals(0, empty_array.length);
  }

  public void testConstructor6() {
    Bool1d arrayR = null;
    // Float1d goes through the same nonzero-to-true conversion.
    Float1d arrayB = new Float1d(arrayFloat_val);

    // test0
    arrayR = new Bool1d(arrayB); // standard
    assertEquals(RANK, arrayR.getRank());
    assertEquals(dim1i, arrayR.getDimensions()[0]);
    for (int i = 0; i < arrayR.getDimensions()[0]; i++) {
      assertEquals(array1_val[i], arrayR.get(i));
    }

    // test10
    exceptionCatched = false;
    try {
      arrayR = new Bool1d((Float1d) null); // null
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertFalse(exceptionCatched);
    empty_array = arrayR.getArray();
    assertNotNull(empty_array);
    assertEquals(0, empty_array.length);
  }

  public void testConstructor7() {
    Bool1d arrayR = null;
    
    // Test 0
    arrayR = new Bool1d(4);
    // The size constructor sets the length from its argument.
    assertEquals(4, arrayR.getDimensions()[0]);

    // negative exception
    exceptionCatched=false;
    try {
      arrayR = new Bool1d(0);
    } catch (Exception e) { exceptionCatched = true; }
    // The flag is cleared again after the size-0 call, so only the negative size is required to
    // throw; size 0 may go either way.
    exceptionCatched=false;
    try {
      arrayR = new Bool1d(-1);
    } catch (Exception e) { exceptionCatched = true; }
    assertTrue(exceptionCatched);
  }

  public void testConstructor8() {
    Bool1d arrayR = null;
    // Int1d {-1, 0, 1, 2} gives array1_val.
    Int1d arrayB = new Int1d(arrayInt_val);

    // test0
    arrayR = new Bool1d(arrayB); // standard
    // For rank 1, getSize and the single dimension are both the element count.
    assertEquals(dim1i, arrayR.getSize());
    assertEquals(RANK, arrayR.getRank());
    assertEquals(dim1i, arrayR.getDimensions()[0]);
    for (int i = 0; i < arrayR.getDimensions()[0]; i++) {
      assertEquals(array1_val[i], arrayR.get(i));
    }

    // test10
    exceptionCatched = false;
    try {
      arrayR = new Bool1d((Int1d) null); // null
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertFalse(exceptionCatched);
    empty_array = arrayR.getArray();
    assertNotNull(empty_array);
    assertEquals(0, empty_array.length);
  }

  public void testConstructor9() {
    Bool1d arrayR = null;

    // test0
    arrayR = new Bool1d(dim1i, array1_val[0]); // standard
    // The fill constructor puts array1_val[0] (true) in all dim1i positions.
    assertEquals(dim1i, arrayR.getSize());
    assertEquals(RANK, arrayR.getRank());
    assertEquals(dim1i, arrayR.getDimensions()[0]);
    for (int i = 0; i < arrayR.getDimensions()[0]; i++) {
      assertEquals(array1_val[0], arrayR.get(i));
    }

    // negative exception
    exceptionCatched=false;
    try {
      arrayR = new Bool1d(0, array1_val[0]);
    } catch (Exception e) { exceptionCatched = true; }
    // As in testConstructor7, the flag reset means only the negative length is asserted to throw.
    exceptionCatched=false;
    try {
      arrayR = new Bool1d(-1, array1_val[0]);
    } catch (Exception e) { exceptionCatched = true; }
    assertTrue(exceptionCatched);
  }

  public void testConstructor10() {
    Bool1d arrayR = null;

    // Long1d goes through the same conversion.
    Long1d arrayB = new Long1d(arrayLong_val);

    // test0
    arrayR = new Bool1d(arrayB); // standard
    assertEquals(dim1i, arrayR.getSize());
    assertEquals(RANK, arrayR.getRank());
    assertEquals(dim1i, arrayR.getDimensions()[0]);
    for (int i = 0; i < arrayR.getDimensions()[0]; i++) {
      assertEquals(array1_val[i], arrayR.get(i));
    }

    // test10
    exceptionCatched = false;
    try {
      arrayR = new Bool1d((Long1d) null); // null
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertFalse(exceptionCatched);
    empty_array = arrayR.getArray();
    assertNotNull(empty_array);
    assertEquals(0, empty_array.length);
  }

  public void testConstructor12() {
    Bool1d arrayR = null;
    // Short1d goes through the same conversion.
    Short1d arrayB = new Short1d(arrayShort_val);

    // test0
    arrayR = new Bool1d(arrayB); // standard
    assertEquals(dim1i, arrayR.getSize());
    assertEquals(RANK, arrayR.getRank());
    assertEquals(dim1i, arrayR.getDimensions()[0]);
    for (int i = 0; i < arrayR.getDimensions()[0]; i++) {
      assertEquals(array1_val[i], arrayR.get(i));
    }

    // test10
    exceptionCatched = false;
    try {
      arrayR = new Bool1d((Short1d) null); // null
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertFalse(exceptionCatched);
    empty_array = arrayR.getArray();
    assertNotNull(empty_array);
    assertEquals(0, empty_array.length);
  }

  public void testAbs() {
  }

  public void testAccept() {

    // standard
    exceptionCatched = false;
    try {
      this.array1.accept(null);
    } catch (Exception e) {
      exceptionCatched = true;
    }
  }

  public void testAdd1() {

    // The scalar or works in place: array2_val[1] is true, so every element becomes true, and
    // assertSame shows that the receiver itself is returned.
    Bool1d arrayR = this.array1.or(array2_val[1]); // standard
    assertSame(this.array1, arrayR);
    for (int i = 0; i < arrayR.getDimensions()[0]; i++) {
      assertEquals(this.array1_val[i] || this.array2_val[1], arrayR.get(i));
    }

  }

  public void testAdd2() {
    Bool1d arrayR;

    // test0
    arrayR = this.array1.or(this.array2); // standard
    // The element-wise or with array2 (all true) makes array1 all true, again in place.
    assertSame(this.array1, arrayR);
    for (int i = 0; i < arrayR.getDimensions()[0]; i++) {
      assertEquals(this.array1_val[i] || this.array2_val[i], arrayR.get(i));
    }

    // exception
    exceptionCatched = false;
    try {
      // Sizes 4 and 3 differ, so the operation must throw.
      arrayR = this.array1.or(this.array3);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);

    // test10
    exceptionCatched = false;
    try {
      // Unlike the constructors, which accept null, the operators reject a null operand.
      arrayR = this.array1.or(null); // null
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);
  }

  public void testAppend1() {
    Bool1d arrayR;

    // test0
    arrayR = this.array1.append(this.array2_val[0]); // standard

    // append grows the receiver in place from 4 to 5 elements, and the new last element is
    // array2_val[0], which is true.
    assertSame(this.array1, arrayR);
    assertEquals(this.array1.getDimensions()[0], dim1i + 1);

    for (int i = 0; i < dim1i; i++) {
      assertEquals(this.array1_val[i], arrayR.get(i));
    }
    assertEquals(this.array2_val[0], arrayR.get(dim1i));
  }

  public void testAppend2() {
    Bool1d arrayR;

    // test0
    arrayR = this.array1.append(this.array2);

    assertSame(this.array1, arrayR);
    // After appending array2 the length is 8: positions 0 to 3 keep array1 and positions 4 to 7
    // hold array2.
    assertEquals(this.array1.getDimensions()[0], dim1i + dim2i);

    for (int i = 0; i < dim1i; i++) {
      assertEquals(this.array1_val[i], arrayR.get(i));
    }
    for (int i = 0; i < dim2i; i++) {
      assertEquals(this.array2_val[i], arrayR.get(i + dim1i));
    }


    // test10
    exceptionCatched = false;
    try {
      // Appending the empty array0 leaves array2 unchanged. The assertions sit inside the try, but
      // a failed assertion is a JUnit Error and not an Exception, so the catch does not hide it.
      arrayR = this.array2.append(this.array0); // array0 empty, no exception
      assertSame(this.array2, arrayR);

      assertEquals(this.array2.getDimensions()[0], dim2i);
      for (int i = 0; i < dim2i; i++) {
        assertEquals(this.array2_val[i], arrayR.get(i));
      }

    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertFalse(exceptionCatched);

    // exception
    exceptionCatched = false;
    try {
      // A null argument to append must throw.
      arrayR = this.array1.append(null); // null argument
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);

  }

  public void testApply1() {

    // AllTest.FOLDR yields a Boolean holding the conjunction of all elements; array1 has false at
    // index 1, so the expected value is false.
    Object arrayO = this.array1.apply(AllTest.FOLDR); // standard
    assertEquals(arrayO.getClass().getName(), Boolean.class.getName());
    Boolean arrayR = (Boolean) arrayO;

    boolean all = true;
    for (int i = 0; i < dim1i; i++) {
      all = all && this.array1_val[i];
    }
    assertEquals(all, arrayR.booleanValue());

    // Exception
    // type not compatible Reductor
    exceptionCatched = false;
    try {
      // ReductorTest1.FOLDR is not accepted on a boolean array and must raise an exception.
      arrayO = this.array1.apply(ReductorTest1.FOLDR);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);
  }

  public void testApply2() {

    // standard type not compatible
    exceptionCatched = false;
    try {
      // The form that takes a dimension argument, 0 here, must reject the same reductor.
      this.array1.apply(ReductorTest1.FOLDR, 0);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);

  }

  public void testApply3() {

    // Applying the predicate returns a Bool1d of the same length. The expected pattern is true at
    // even indices, which is array5's own content.
    ArrayData arrayO = this.array5.apply(WhereTest1.PREDICATE); // standard
    assertEquals(arrayO.getClass().getName(), Bool1d.class.getName());
    Bool1d arrayR = (Bool1d) arrayO;
    for (int i = 0; i < dim5i; i++) {
      if (i%2 == 0) {
        assertEquals(true, arrayR.get(i));
      } else {
        assertEquals(false, arrayR.get(i));
      }
    }

  }

  public void testApply4() {

    assertTrue(true);
  }

  public void testApply5() {

    exceptionCatched = false;
    try {
      // MeanTest.FUNCTION cannot be applied to a boolean array and must throw.
      this.array1.apply(MeanTest.FUNCTION);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);
  }

  public void testApply6() {

    assertTrue(true);
  }

  public void testApply7() {

    assertTrue(true);
  }

  public void testAs() {

    Bool1d arrayR;
    // The copy is typed as ArrayData so that as() is reached through the interface; array1 itself
    // is not touched.
    ArrayData arrayD = new Bool1d(this.array1);

    // standard
    arrayR = arrayD.as().bool1d(); // standard

    // as().bool1d() must return the same element values.
    for (int i = 0; i < dim1i; i++) {
      assertEquals(array1.get(i), arrayR.get(i));
    }

    // type not compatible
    exceptionCatched = false;
    try {
      // Asking a boolean array for an int1d view must throw rather than reinterpret the data.
      arrayD.as().int1d();
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);

  }

  public void testCopy() {

    Bool1d arrayR;
    arrayR = this.array1.copy();

    // copy returns a distinct object whose values are compared one by one below.
    assertNotSame(array1, arrayR);
    for (int i = 0; i < 4; i++) {
      assertEquals(this.array1.get(i), arrayR.get(i));
    }
  }

  public void testEq1() {

    Bool1d arrayR1;
    Bool1d arrayR2;
    Bool1d arrayEq;

    // standard
    arrayEq = new Bool1d(dim1i, array1_val[0]);
    // arrayEq is all true (array1_val[0]). eq(true) must give all true, and eq(array1_val[1]),
    // which is false, must give all false. The message prints both results on failure.
    arrayR1 = arrayEq.eq(array1_val[0]);
    arrayR2 = arrayEq.eq(array1_val[1]);

    for (int i = 0; i < 4; i++) {
      assertEquals(arrayR1.toString() + arrayR2.toString(),
      arrayR1.get(i), (arrayEq.get(i) == array1_val[0]));
      assertEquals(arrayR1.toString() + arrayR2.toString(),
      arrayR2.get(i), (arrayEq.get(i) == array1_val[1]));
    }
  }

  public void testEq2() {

    Bool1d arrayR1;
    Bool1d arrayR2;

    Bool1d arrayEq1;
    Bool1d arrayEq2;

    // standard
    arrayEq1 = new Bool1d(this.array1);
    arrayEq2 = new Bool1d(this.array2);

    // Comparing with its own copy gives all true. Comparing with array2 (all true) gives back
    // array1's own pattern {true, false, true, true}.
    arrayR1 = this.array1.eq(arrayEq1);
    arrayR2 = this.array1.eq(arrayEq2);

    for (int i = 0; i < 4; i++) {
      assertTrue(arrayR1.get(i));
      assertEquals(arrayR2.get(i), (this.array1_val[i] == this.array2_val[i]));
    }

    // test1
    exceptionCatched = false;
    try {
      // eq with an array of a different length must throw, as must eq with null below.
      arrayR1 = this.array1.eq(array3);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);

    // test10
    exceptionCatched = false;
    try {
      arrayR1 = this.array1.eq(null); // null
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);
  }

  public void testEquals() {

   Bool1d arrayEq;

    // standard
    arrayEq = new Bool1d(this.array1);
    // equals compares contents. The copy is equal; array2 differs at index 1; array3 differs in
    // length; null gives false rather than throwing.
    assertTrue(this.array1.equals(arrayEq));

    // not equal
    assertFalse(this.array1.equals(this.array2));

    // diferend sizes
    assertFalse(this.array1.equals(array3));

    // null
    assertFalse(this.array1.equals(null));

  }

  public void testGet1() {

    Bool1d arrayR;
    Bool1d mask1;
    Bool1d mask2;
    // This mask keeps positions 0, 1 and 3, so the result has 3 elements.
    boolean mask_val1[] = new boolean[] {
      true, true, false, true
    };
    boolean mask_val2[] = new boolean[] {
      true, true, false, true, true
    };

    // standard
    mask1 = new Bool1d(mask_val1);
    // The mask returns the array1 values at the true positions of the mask, in order.
    arrayR = this.array1.get(mask1);

    assertEquals(arrayR.getSize(), 3);
    assertEquals(arrayR.get(0), array1_val[0]);
    assertEquals(arrayR.get(1), array1_val[1]);
    assertEquals(arrayR.get(2), array1_val[3]);

    // diferend sizes
    mask2 = new Bool1d(mask_val2);
    // A mask of length 5 on a four-element array must throw, unlike where(Bool1d), which accepts
    // the longer mask in testWhere2.
    exceptionCatched = false;
    try {
      arrayR = this.array1.get(mask2);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);

    // test2
    exceptionCatched = false;
    try {
      // A null mask must throw.
      arrayR = this.array1.get((Bool1d) null); // null
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);
  }

  public void testGet2() {

    // standard
    for (int i = 0; i < dim1i; i++) {
      // get(int) reads the backing values by position.
      assertEquals(array1.get(i), array1_val[i]);
    }

    // test1
    exceptionCatched = false;
    try {
      // A negative index must throw; get does not count from the end the way getScalarAt does.
      this.array1.get(-1);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);

    // out of bounds
    exceptionCatched = false;
    try {
      // Index 5 (dim1i + 1) is outside the valid range 0..3.
      this.array1.get(dim1i + 1);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);

  }

  public void testGet3() {

    Bool1d arrayR;

    // Standard
    Range range = new Range(1, 3);
    // The range end is exclusive, so Range(1, 3) yields positions 1 and 2, giving a size of 2.
    arrayR = this.array1.get(range);

    assertEquals(arrayR.getSize(), 2);
    assertEquals(arrayR.get(0), this.array1_val[1]);
    assertEquals(arrayR.get(1), this.array1_val[2]);

    // OutOfBounds test
    range = new Range(2, 7);
    // Range(2, 7) runs past the last index 3 and must throw.
    exceptionCatched = false;
    try {
      arrayR = this.array1.get(range);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);
    
    // test with null
    exceptionCatched = false;
    try {
      // A null range must throw.
      arrayR = this.array1.get((Range) null); // null
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);
  }

  public void testGet4() {

    Bool1d arrayR;

    // standard
    arrayR = this.array1.get(selection1);

    // selection1 {1, 3} gives array1_val[1] = false and array1_val[3] = true.
    assertEquals(arrayR.getSize(), 2);
    assertEquals(array1.toString() + arrayR.toString(),
      arrayR.get(0), array1_val[selection1_val[0]]);
    assertEquals(array1.toString() + arrayR.toString(),
      arrayR.get(1), array1_val[selection1_val[1]]);

    // out of bounds
    exceptionCatched = false;
    try {
      // selection2 contains index 4 and must throw.
      arrayR = this.array1.get(selection2);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);

    // null
    exceptionCatched = false;
    try {
      // A null selection must throw.
      arrayR = this.array1.get((Selection) null); // null
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);

  }

  public void testGetArrayAt() {

    IndexIterator it;
    IndexIterator iterators[];
    ArrayData arrayR;
    Bool1d arrayRT;

    // standard
    iterators = new IndexIterator[] {
      new Range(1, 3)
    };
    // The iterator combines one index iterator per dimension with the array's dimensions. Range(1,
    // 3) visits positions 1 and 2, which become elements 0 and 1 of the result.
    it = new Slice1dIndexIterator(iterators, this.array1.getDimensions());
    arrayR = this.array1.getArrayAt(it);

    arrayRT = (Bool1d) arrayR;
    assertEquals(this.array1.get(1), arrayRT.get(0));
    assertEquals(this.array1.get(2), arrayRT.get(1));

    // other Iterator
    iterators = new IndexIterator[] {
      new Selection(new int[] {0, 2})
    };
    // A Selection works the same way: {0, 2} gives elements 0 and 2, in that order.
    it = new Slice1dIndexIterator(iterators, this.array1.getDimensions());
    arrayR = this.array1.getArrayAt(it);
    arrayRT = (Bool1d) arrayR;
    assertEquals(this.array1.get(0), arrayRT.get(0));
    assertEquals(this.array1.get(2), arrayRT.get(1));

    // outOfBound - for Range test2
    exceptionCatched = false;
    try {
      // Range(1, 5) exceeds the length of 4; the constructor of the iterator is expected to throw,
      // since getArrayAt is not called in this case.
      it = new Slice1dIndexIterator(new IndexIterator[] {
        new Range(1, dim1i + 1)
      }, this.array1.getDimensions());
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue("A1", exceptionCatched);

    //outOfBound - for Selection test1
    exceptionCatched = false;
    try {
      // Selection {0, 4} has index 4 out of range, and again only the construction is inside the
      // try.
      it = new Slice1dIndexIterator(new IndexIterator[] {
        new Selection(new int[] {
          0, dim1i
        })
      }, this.array1.getDimensions());

    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue("A2", exceptionCatched);

    //outOfBound - for Range test1
    exceptionCatched = false;
    try {
      // Range(4, 5) lies wholly past the end; the exception may come either from building the
      // iterator or from getArrayAt, since both are inside the try.
      it = new Slice1dIndexIterator(new IndexIterator[] {
        new Range(dim1i, dim1i + 1)
      }, this.array1.getDimensions());
      arrayR = this.array1.getArrayAt(it); // @todo FIXME: where should it be thrown?
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue("A3", exceptionCatched);

    //outOfBound - for null
    exceptionCatched = false;
    try {
      // A null iterator must throw.
      arrayR = this.array1.getArrayAt(null); // @todo FIXME: where should it be thrown?
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue("A4", exceptionCatched);

  }

  public void testGetAt1() {

    IndexIterator it;
    IndexIterator iterators[];
    BooleanArray arrayR;
    Bool1d arrayRT;

    // standard
    iterators = new IndexIterator[] {
      new Range(1, 3)
    };
    it = new Slice1dIndexIterator(iterators, this.array1.getDimensions());
    // getAt performs the same extraction as getArrayAt but is typed as BooleanArray; the cast to
    // Bool1d shows the concrete result type.
    arrayR = this.array1.getAt(it);

    arrayRT = (Bool1d) arrayR;
    assertEquals(this.array1.get(1), arrayRT.get(0));
    assertEquals(this.array1.get(2), arrayRT.get(1));

    // other Iterator
    iterators = new IndexIterator[] {
      new Selection(new int[] {0, 2})
    };
    it = new Slice1dIndexIterator(iterators, this.array1.getDimensions());
    arrayR = this.array1.getAt(it);
    arrayRT = (Bool1d) arrayR;
    assertEquals(this.array1.get(0), arrayRT.get(0));
    assertEquals(this.array1.get(2), arrayRT.get(1));

    // outOfBound - for Range test2
    exceptionCatched = false;
    try {
      it = new Slice1dIndexIterator(new IndexIterator[] {
        new Range(1, dim1i + 1)
      }, this.array1.getDimensions());
    } catch (Exception e) {
      exceptionCatched = true;
    }
    // The bounds cases repeat those of testGetArrayAt and label their assertions A1 to A4 so a
    // failure can be located.
    assertTrue("A1", exceptionCatched);

    //outOfBound - for Selection test1
    exceptionCatched = false;
    try {
      it = new Slice1dIndexIterator(new IndexIterator[] {
        new Selection(new int[] {
          0, dim1i
        })
      }, this.array1.getDimensions());

    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue("A2", exceptionCatched);

    //outOfBound - for Range test1
    exceptionCatched = false;
    try {
      it = new Slice1dIndexIterator(new IndexIterator[] {
        new Range(dim1i, dim1i + 1)
      }, this.array1.getDimensions());
      arrayR = this.array1.getAt(it); // @todo FIXME: where should it be thrown?
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue("A3", exceptionCatched);

    //outOfBound - for null
    exceptionCatched = false;
    try {
      arrayR = this.array1.getAt(null); // @todo FIXME: where should it be thrown?
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue("A4", exceptionCatched);
  }

  public void testGetAt2() {

    // standard
    for (int i = 0, longindex = 0; i < dim1i; i++, longindex++) {
      // For rank 1 the flat index of getAt matches the position used by get.
      assertEquals(this.array1.getAt(longindex), this.array1.get(i));
    }
  }

  public void testGetScalarAt() {

    Object arrayR;
    // standard
    for (int i = 0, longindex = 0; i < dim1i; i++, longindex++) {
      // getScalarAt boxes the element into a Boolean.
      arrayR = this.array1.getScalarAt(longindex);
      assertEquals(arrayR.getClass().getName(), Boolean.class.getName());
      assertEquals(((Boolean) arrayR).booleanValue(), this.array1.get(i));
      // A negative index counts from the end: i = 0 gives -4, which is element 0, and i = 3 gives
      // -1, which is element 3.
      arrayR = this.array1.getScalarAt(longindex - dim1i); // negative index
      assertEquals(arrayR.getClass().getName(), Boolean.class.getName());
      assertEquals(((Boolean) arrayR).booleanValue(), this.array1.get(i));
    }

    // test1
    exceptionCatched = false;
    try {
      // -5 lies one beyond the first element counted from the end and must throw.
      this.array1.getScalarAt(-dim1i - 1);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);

    // out of bounds
    exceptionCatched = false;
    try {
      // Index 4 is one past the last element and must throw.
      this.array1.getScalarAt(dim1i);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);

  }

  public void testGetArray() {

    boolean arrayR_val[];

    // standard
    arrayR_val = this.array1.getArray();

    // getArray returns the backing array itself, the array1_val_s passed in setUp, and not a copy.
    assertSame(arrayR_val, this.array1_val_s);

  }

  public void testGetCopy() {
    Bool1d arrayR;
    ArrayData arrayA;

    // standard
    arrayA = this.array1.getCopy();

    // getCopy returns ArrayData; the cast shows that the concrete type stays Bool1d.
    arrayR = (Bool1d) arrayA;
    assertNotSame(array1, arrayR);

    // same number of elements
    assertEquals(this.array1.getSize(), arrayR.getSize());

    // same elements
    for (int i = 0; i < dim1i; i++) {
      assertEquals(arrayR.get(i), this.array1_val[i]);
    }
  }

  public void testGetDimensions() {

    int dimensions[];

    // standard
    dimensions = this.array1.getDimensions();

    // The dimensions array has one entry, as many as the rank.
    assertEquals(dimensions.length, RANK);
    assertEquals(dimensions[0], 4);

    // Even the empty array0 reports rank 1, with a single dimension of 0.
    dimensions = this.array0.getDimensions();

    assertEquals(dimensions.length, RANK);
    assertEquals(dimensions[0], 0);
  }

  public void testHashCode() {

    int h1, h2;
    Bool1d arrayR;
    int hR;

    // standard:
    h1 = this.array1.hashCode();
    // Hash codes must follow content. A copy made either way hashes like array1, and array2, which
    // differs at index 1, must hash differently from array1's copy.
    h2 = this.array2.hashCode();

    arrayR = new Bool1d(this.array1);
    hR = arrayR.hashCode();

    assertEquals(h1, hR);

    assertEquals(h1, this.array1.copy().hashCode());

    // This asserts inequality, so the hash must actually tell these two specific contents apart.
    assertTrue(h2 != hR);

  }

  /**
   * Only checks that internal() returns something non-null.
   */
  public void testInternal() {

    // standard
    assertNotNull(this.array1.internal());

  }

  public void testModulo1() {

    Bool1d arrayR;

    // standard
    arrayR = this.array1.xor(this.array2_val[1]);

    // xor with array2_val[1] (true) negates every element in place: {true,false,true,true} becomes
    // {false,true,false,false}.
    assertSame(arrayR, this.array1);

    for (int i = 0; i < dim1i; i++) {
      assertEquals(arrayR.get(i), this.array1_val[i] ^ this.array2_val[1]);
    }

  }

  public void testModulo2() {

    Bool1d arrayR;

    // standard
    arrayR = this.array1.xor(this.array2);
    // xor with array2, which is all true, gives the same negation, element by element and in
    // place.
    assertSame(arrayR, this.array1);
    for (int i = 0; i < dim1i; i++) {
      assertEquals(arrayR.get(i), this.array1_val[i] ^ this.array2_val[i]);
    }

    // exception: diferent size
    exceptionCatched = false;
    try {
      // array2.xor(array3) has lengths 4 and 3 and must throw.
      arrayR = this.array2.xor(this.array3);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);

    // exception: null argument
    exceptionCatched = false;
    try {
      arrayR = this.array2.xor(null); // null argument
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);
  }

  public void testMultiply1() {

    Bool1d arrayR;

    // standard
    arrayR = this.array1.and(this.array1_val[1]);

    // and with array1_val[1] (false) clears every element in place.
    assertSame(arrayR, this.array1);

    for (int i = 0; i < dim1i; i++) {
      assertEquals(arrayR.get(i), this.array1_val[i] && this.array1_val[1]);
    }

  }

  public void testMultiply2() {

    Bool1d arrayR;

    // standard
    arrayR = this.array1.and(this.array2);
    // and with the all-true array2 leaves array1 unchanged.
    assertSame(arrayR, this.array1);
    for (int i = 0; i < dim1i; i++) {
      assertEquals(arrayR.get(i), (this.array1_val[i] && this.array2_val[i]));
    }

    // exception: diferent size
    exceptionCatched = false;
    try {
      // A size mismatch in and must throw, as must null below.
      arrayR = this.array1.and(this.array3);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);

    // exception: null argument
    exceptionCatched = false;
    try {
      arrayR = this.array1.and(null);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);

  }

  public void testNe1() {
    Bool1d arrayR;

    // standard
    arrayR = this.array1.ne(this.array1_val[1]);

    // ne with false is an xor with false, which gives array1's own values; there is no assertSame
    // here, so whether ne returns a new array is left open.
    assertEquals(arrayR.getSize(), this.array1.getSize());

    for (int i = 0; i < dim1i; i++) {
      assertEquals(arrayR.get(i), this.array1_val[i] ^ this.array1_val[1]);
    }

  }

  public void testNe2() {

    Bool1d arrayR;

    // standard
    arrayR = this.array1.ne(this.array4);
    // ne of {true,false,true,true} and {false,true,false,true} gives {true,true,true,false}.
    assertEquals(arrayR.getSize(), this.array1.getSize());
    for (int i = 0; i < dim1i; i++) {
      assertEquals(arrayR.get(i), this.array1.get(i) ^ this.array4.get(i));
    }

    // exception: diferend size
    exceptionCatched = false;
    try {
      // A length mismatch in ne must throw, as must null below.
      arrayR = this.array1.ne(this.array3);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);

    // exception: null argument
    exceptionCatched = false;
    try {
      arrayR = this.array1.ne(null);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);

  }

  public void testNegate() {

    Bool1d arrayR;
    // standard
    arrayR = this.array1.not();

    // not negates in place and returns the receiver: {false, true, false, false}.
    assertSame(arrayR, this.array1);

    for (int i = 0; i < dim1i; i++) {
      assertEquals(arrayR.get(i), !this.array1_val[i]);
    }
  }

  public void testPerform() {

    Bool1d arrayR;

    // standard
    arrayR = (Bool1d) this.array1.perform(new ShiftTest1(1, 0));

    // ShiftTest1(1, 0) moves each element up by one position with wrap-around, so
    // {true,false,true,true} becomes {true,true,false,true}; it works in place.
    assertSame(arrayR, this.array1);
    assertEquals(arrayR.getSize(), this.array1.getSize());

    for (int i = 0; i < dim1i; i++) {
      assertEquals(arrayR.get((i + 1) % dim1i), this.array1_val[i]);
    }

  }

  public void testReduce1() {

    // not compatible function
    exceptionCatched = false;
    try {
      // reduce rejects a reductor that does not fit boolean data.
      this.array1.reduce(ReductorTest1.FOLDR);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);

  }

  public void testReduce2() {

    assertTrue(true);

  }

  public void testSet1() {

    Bool1d arrayR;

    // standard
    arrayR = this.array1.set(this.array2);
    // set(Bool1d) copies array2's values into the receiver, so array1 becomes all true while
    // keeping its own identity.
    assertSame(arrayR, this.array1);
    assertEquals(arrayR.getSize(), this.array2.getSize());
    for (int i = 0; i < dim1i; i++) {
      assertEquals(arrayR.get(i), this.array2_val[i]);
    }

    // diferend number of elemnts
    exceptionCatched = false;
    try {
      // Copying from a three-element array into a four-element one must throw.
      arrayR = this.array1.set(this.array3);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);

    // null argument
    exceptionCatched = false;
    try {
      arrayR = this.array1.set(null);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);

  }

  public void testSet2() {

    Bool1d arrayR;

    // standard
    arrayR = this.array1.set(0, this.array2_val[0]);

    // Only position 0 is overwritten, and the length stays 4.
    assertSame(arrayR, this.array1);
    assertEquals(arrayR.getSize(), dim1i);
    assertEquals(this.array1.get(0), this.array2_val[0]);

    // negative index
    exceptionCatched = false;
    try {
      // set by index does not accept negative positions, unlike setAt(long, ...).
      arrayR = this.array1.set(-1, this.array2_val[0]);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);

    // out of bounds
    exceptionCatched = false;
    try {
      // Index 4 is past the end.
      arrayR = this.array1.set(4, this.array2_val[0]);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);
  }

  public void testSet3() {
    Range range;
    Bool1d arrayR;

    // standard
    range = new Range(0, 3);
    // Range(0, 3) fills positions 0 to 2 with true and leaves position 3 as it was.
    arrayR = this.array1.set(range, this.array2_val[0]);

    assertSame(arrayR, this.array1);
    assertEquals(arrayR.getSize(), dim1i);
    for (int i = 0; i < 3; i++) {
      assertEquals(arrayR.get(i), this.array2_val[0]);
    }
    assertEquals(arrayR.get(3), this.array1_val[3]);

    // test1
    range = new Range(2, 5);
    exceptionCatched = false;
    try {
      // Range(2, 5) runs past the end and must throw.
      arrayR = this.array1.set(range, this.array2_val[0]);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);
    
    // test10
    exceptionCatched = false;
    try {
      // A null range must throw.
      arrayR = this.array1.set((Range) null, this.array2_val[0]);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);
  }

  public void testSet4() {

    Range range;
    Bool1d arrayR;

    // standard
    range = new Range(0, 3);
    // Copies array3 {true,true,false} into positions 0 to 2, which gives {true,true,false,true}.
    arrayR = this.array1.set(range, this.array3);

    assertSame(arrayR, this.array1);
    assertEquals(arrayR.getSize(), dim1i);

    for (int i = 0; i < this.array3.getSize(); i++) {
      assertEquals(arrayR.get(i), this.array3_val[i]);
    }
    assertEquals(arrayR.get(3), this.array1_val[3]);

    // exceptions:
    // test1: out of range bounds
    range = new Range(2, 4);
    exceptionCatched = false;
    try {
      // Range(2, 4) lies within bounds but covers two positions while array3 holds three, so the
      // mismatch in count must throw.
      arrayR = this.array1.set(range, this.array3);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);

    // test2: array diferend size then range
    range = new Range(0, 2);
    exceptionCatched = false;
    try {
      // Range(0, 2) covers two positions while array2 has four values.
      arrayR = this.array1.set(range, this.array2);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched); //array diferend size

    // test3: array null
    exceptionCatched = false;
    try {
      // A null source array must throw; the null range case follows.
      arrayR = this.array1.set(range, null);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);

    // test3: ranrge null
    exceptionCatched = false;
    try {
      arrayR = this.array1.set((Range) null, this.array2);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);
  }

  public void testSet5() {

    Bool1d arrayR;

    // standard
    arrayR = this.array1.set(selection1, this.array2_val[0]);

    // Setting selection1 {1, 3} to true leaves indices 0 and 2 as they were, which gives
    // {true,true,true,true}; the S1 to S4 labels show which position failed.
    assertSame(arrayR, this.array1);
    assertEquals(arrayR.getSize(), dim1i);

    assertEquals("S1" + arrayR.toString() + this.array2.toString(),
      arrayR.get(0), this.array1_val[0]);
    assertEquals("S2" + arrayR.toString() + this.array2.toString(),
      arrayR.get(1), this.array2_val[0]);
    assertEquals("S3" + arrayR.toString() + this.array2.toString(),
      arrayR.get(2), this.array1_val[2]);
    assertEquals("S4" + arrayR.toString() + this.array2.toString(),
      arrayR.get(3), this.array2_val[0]);

    // out of bounds
    exceptionCatched = false;
    try {
      // selection2 reaches index 4 and must throw.
      arrayR = this.array1.set(selection2, this.array2_val[0]);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);

    // null
    exceptionCatched = false;
    try {
      // A null selection must throw.
      arrayR = this.array1.set((Selection) null, this.array2_val[0]); // null
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);
  }

  public void testSet6() {

    Bool1d arrayR;

    // standard
    arrayR = this.array1.set(selection3, this.array3);

    // selection3 {0, 1, 2} receives array3 in order, which gives {true,true,false,true}.
    assertSame(arrayR, this.array1);
    assertEquals(arrayR.getSize(), dim1i);

    assertEquals("S1" + this.array1.toString() + this.array3.toString(),
      arrayR.get(0), this.array3_val[0]);
    assertEquals("S2" + this.array1.toString() + this.array3.toString(),
      arrayR.get(1), this.array3_val[1]);
    assertEquals("S3" + this.array1.toString() + this.array3.toString(),
      arrayR.get(2), this.array3_val[2]);
    assertEquals("S4" + this.array1.toString() + this.array3.toString(),
      arrayR.get(3), this.array1_val[3]);

    // diferent size of array
    exceptionCatched = false;
    try {
      // selection2 is out of bounds and also covers two positions against four values; either
      // problem can raise the exception.
      arrayR = this.array1.set(selection2, this.array2); // diferend number of elements
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);

    exceptionCatched = false;
    try {
      // A null source with selection2 must throw; selection2 is out of bounds as well, so either
      // cause can trigger it.
      arrayR = this.array1.set(selection2, null); // array null
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);

    // null selection
    exceptionCatched = false;
    try {
      // A null selection with a valid source must throw.
      arrayR = this.array1.set((Selection) null, this.array2); // selection null
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);
  }

  public void testSetArrayAt1() {

    IndexIterator it;
    IndexIterator iterators[];
    Bool1d obj;

    // obj holds the first two elements of array2, both true.
    obj = this.array2.get(new Range(0, 2));
    // setArrayAt writes into array1, so this snapshot lets each later case start again from the
    // original values.
    Bool1d arrayCopy = new Bool1d(this.array1); // keep copy of original array1

    // standard
    it = new Slice1dIndexIterator(new IndexIterator[] {
      new Range(1, 3)
    }, this.array1.getDimensions());
    // setArrayAt returns a Bool1d. Range(1, 3) receives obj[0] and obj[1] at positions 1 and 2.
    assertEquals(Bool1d.class, this.array1.setArrayAt(it, obj).getClass());
    assertEquals(this.array1.toString(), array2_val[0], this.array1.get(1));
    assertEquals(this.array1.toString(), array2_val[1], this.array1.get(2));

    // other Iterator
    array1 = new Bool1d(arrayCopy); // set original array1
    iterators = new IndexIterator[] {
      new Selection(new int[] {0, 2})
    };
    it = new Slice1dIndexIterator(iterators, this.array1.getDimensions());
    // After the restore, Selection {0, 2} receives obj[0] and obj[1] at positions 0 and 2.
    assertEquals(Bool1d.class, this.array1.setArrayAt(it, obj).getClass());
    assertEquals(this.array1.toString(), array2_val[0], this.array1.get(0));
    assertEquals(this.array1.toString(), array2_val[1], this.array1.get(2));

    // outOfBound - for Range test2
    exceptionCatched = false;
    try {
      it = new Slice1dIndexIterator(new IndexIterator[] {
        new Range(1, dim1i + 1)
      }, this.array1.getDimensions());
    } catch (Exception e) {
      exceptionCatched = true;
    }
    // The four bounds cases repeat the pattern of testGetArrayAt for the setter.
    assertTrue("A1", exceptionCatched);

    //outOfBound - for Selection test1
    exceptionCatched = false;
    try {
      it = new Slice1dIndexIterator(new IndexIterator[] {
        new Selection(new int[] {
          0, dim1i
        })
      }, this.array1.getDimensions());

    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue("A2", exceptionCatched);

    //outOfBound - for Range test1
    exceptionCatched = false;
    try {
      it = new Slice1dIndexIterator(new IndexIterator[] {
        new Range(dim1i, dim1i + 1)
      }, this.array1.getDimensions());
      this.array1.setArrayAt(it, obj); // @todo FIXME: where should exception be thrown?
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue("A3", exceptionCatched);

    //outOfBound - for null
    exceptionCatched = false;
    try {
      this.array1.setArrayAt(null, obj); // @todo FIXME: where should exception be thrown?
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue("A4", exceptionCatched);

    // obj null
    exceptionCatched = false;
    // The flag is cleared before the iterator is built outside the try, so only the call with a
    // null source can set it.
    iterators = new IndexIterator[] {
      new Selection(new int[] {0, 2})
    };
    it = new Slice1dIndexIterator(iterators, this.array1.getDimensions());
    try {
      this.array1.setArrayAt(it, null);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue("A5", exceptionCatched);

    // the array itself as data, in another order: positions 0 and 1 swap
    array1 = new Bool1d(arrayCopy); // set original array1
    // The array is its own source. Starting from {true,false,...}, the assertions require position
    // 0 to receive old[1] (false) and position 1 to receive old[0] (true). So source elements are
    // consumed in order into positions 1 then 0, and the read of old[1] must see its value before
    // position 1 was overwritten.
    it = new Slice1dIndexIterator(new IndexIterator[] {
      new Selection(new int[] {1, 0})
    }, this.array1.getDimensions());
    this.array1.setArrayAt(it, this.array1);
    assertEquals(this.array1.toString(), arrayCopy.get(1), this.array1.get(0));
    assertEquals(this.array1.toString(), arrayCopy.get(0), this.array1.get(1));

  }

  public void testSetArrayAt2() {

    IndexIterator it;
    IndexIterator iterators[];
    Boolean obj;

    // A scalar Boolean source: every visited position receives the same value.
    obj = new Boolean(this.array2_val[0]);
    Bool1d arrayCopy = new Bool1d(this.array1); // keep copy of original array1

    // standard
    it = new Slice1dIndexIterator(new IndexIterator[] {
      new Range(1, 3)
    }, this.array1.getDimensions());
    // Range(1, 3) sets both position 1 and position 2 to array2_val[0].
    assertEquals(Bool1d.class, this.array1.setArrayAt(it, obj).getClass());
    assertEquals(this.array1.toString(), array2_val[0], this.array1.get(1));
    assertEquals(this.array1.toString(), array2_val[0], this.array1.get(2));

    // other Iterator
    array1 = new Bool1d(arrayCopy); // set original array1
    iterators = new IndexIterator[] {
      new Selection(new int[] {0, 2})
    };
    it = new Slice1dIndexIterator(iterators, this.array1.getDimensions());
    assertEquals(Bool1d.class, this.array1.setArrayAt(it, obj).getClass());
    assertEquals(this.array1.toString(), array2_val[0], this.array1.get(0));
    assertEquals(this.array1.toString(), array2_val[0], this.array1.get(2));

    // outOfBound - for Range test2
    exceptionCatched = false;
    try {
      it = new Slice1dIndexIterator(new IndexIterator[] {
        new Range(1, dim1i + 1)
      }, this.array1.getDimensions());
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue("A1", exceptionCatched);

    //outOfBound - for Selection test1
    exceptionCatched = false;
    try {
      it = new Slice1dIndexIterator(new IndexIterator[] {
        new Selection(new int[] {
          0, dim1i
        })
      }, this.array1.getDimensions());

    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue("A2", exceptionCatched);

    //outOfBound - for Range test1
    exceptionCatched = false;
    try {
      it = new Slice1dIndexIterator(new IndexIterator[] {
        new Range(dim1i, dim1i + 1)
      }, this.array1.getDimensions());
      this.array1.setArrayAt(it, obj); // @todo FIXME: where should exception be thrown?
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue("A3", exceptionCatched);

    //outOfBound - for null
    exceptionCatched = false;
    try {
      this.array1.setArrayAt(null, obj); // @todo FIXME: where should exception be thrown?
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue("A4", exceptionCatched);

    // obj null
    exceptionCatched = false;
    iterators = new IndexIterator[] {
      new Selection(new int[] {0, 2})
    };
    it = new Slice1dIndexIterator(iterators, this.array1.getDimensions());
    try {
      this.array1.setArrayAt(it, (Object) null);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue("A5", exceptionCatched);

    // bad obj reference
    exceptionCatched = false;
    iterators = new IndexIterator[] {
      new Selection(new int[] {0, 2})
    };
    it = new Slice1dIndexIterator(iterators, this.array1.getDimensions());
    try {
      // A Range object is neither a boolean nor an array of booleans, so it must be rejected as
      // data.
      this.array1.setArrayAt(it, new Range(1, 2));
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue("A5", exceptionCatched);

  }

  public void testSetAt1() {

    IndexIterator it;
    IndexIterator iterators[];

    Bool1d arrayCopy = new Bool1d(this.array1); // keep copy of original array1

    // standard
    it = new Slice1dIndexIterator(new IndexIterator[] {
      new Range(1, 3)
    }, this.array1.getDimensions());
    // setAt with a primitive boolean behaves like the scalar form of setArrayAt and returns a
    // Bool1d.
    assertEquals(Bool1d.class, this.array1.setAt(it, this.array2_val[0]).getClass());
    assertEquals(this.array1.toString(), array2_val[0], this.array1.get(1));
    assertEquals(this.array1.toString(), array2_val[0], this.array1.get(2));

    // other Iterator
    array1 = new Bool1d(arrayCopy); // set original array1
    iterators = new IndexIterator[] {
      new Selection(new int[] {0, 2})
    };
    it = new Slice1dIndexIterator(iterators, this.array1.getDimensions());
    assertEquals(Bool1d.class, this.array1.setAt(it, this.array2_val[0]).getClass());
    assertEquals(this.array1.toString(), array2_val[0], this.array1.get(0));
    assertEquals(this.array1.toString(), array2_val[0], this.array1.get(2));

    // outOfBound - for Range test2
    exceptionCatched = false;
    try {
      it = new Slice1dIndexIterator(new IndexIterator[] {
        new Range(1, dim1i + 1)
      }, this.array1.getDimensions());
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue("A1", exceptionCatched);

    //outOfBound - for Selection test1
    exceptionCatched = false;
    try {
      it = new Slice1dIndexIterator(new IndexIterator[] {
        new Selection(new int[] {
          0, dim1i
        })
      }, this.array1.getDimensions());

    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue("A2", exceptionCatched);

    //outOfBound - for Range test1
    exceptionCatched = false;
    try {
      it = new Slice1dIndexIterator(new IndexIterator[] {
        new Range(dim1i, dim1i + 1)
      }, this.array1.getDimensions());
      this.array1.setAt(it, this.array2_val[0]); // @todo FIXME: where should exception be thrown?
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue("A3", exceptionCatched);

    //outOfBound - for null
    exceptionCatched = false;
    try {
      this.array1.setAt(null, this.array2_val[0]); // @todo FIXME: where should exception be thrown?
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue("A4", exceptionCatched);
  }

  public void testSetAt2() {

    IndexIterator it;
    IndexIterator iterators[];
    Boolean obj;

    // The boxed Boolean overload of setAt; the null case at the end must throw.
    obj = new Boolean(this.array2_val[0]);
    Bool1d arrayCopy = new Bool1d(this.array1); // keep copy of original array1

    // standard
    it = new Slice1dIndexIterator(new IndexIterator[] {
      new Range(1, 3)
    }, this.array1.getDimensions());
    assertEquals(Bool1d.class, this.array1.setAt(it, obj).getClass());
    assertEquals(this.array1.toString(), array2_val[0], this.array1.get(1));
    assertEquals(this.array1.toString(), array2_val[0], this.array1.get(2));

    // other Iterator
    array1 = new Bool1d(arrayCopy); // set original array1
    iterators = new IndexIterator[] {
      new Selection(new int[] {0, 2})
    };
    it = new Slice1dIndexIterator(iterators, this.array1.getDimensions());
    assertEquals(Bool1d.class, this.array1.setAt(it, obj).getClass());
    assertEquals(this.array1.toString(), array2_val[0], this.array1.get(0));
    assertEquals(this.array1.toString(), array2_val[0], this.array1.get(2));

    // outOfBound - for Range test2
    exceptionCatched = false;
    try {
      it = new Slice1dIndexIterator(new IndexIterator[] {
        new Range(1, dim1i + 1)
      }, this.array1.getDimensions());
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue("A1", exceptionCatched);

    //outOfBound - for Selection test1
    exceptionCatched = false;
    try {
      it = new Slice1dIndexIterator(new IndexIterator[] {
        new Selection(new int[] {
          0, dim1i
        })
      }, this.array1.getDimensions());

    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue("A2", exceptionCatched);

    //outOfBound - for Range test1
    exceptionCatched = false;
    try {
      it = new Slice1dIndexIterator(new IndexIterator[] {
        new Range(dim1i, dim1i + 1)
      }, this.array1.getDimensions());
      this.array1.setAt(it, obj); // @todo FIXME: where should exception be thrown?
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue("A3", exceptionCatched);

    //outOfBound - for null
    exceptionCatched = false;
    try {
      this.array1.setAt(null, obj); // @todo FIXME: where should exception be thrown?
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue("A4", exceptionCatched);

    //Obj null
    exceptionCatched = false;
    iterators = new IndexIterator[] {
      new Selection(new int[] {0, 2})
    };
    it = new Slice1dIndexIterator(iterators, this.array1.getDimensions());
    try {
      // The cast selects the Boolean overload, so the null must be rejected there.
      this.array1.setAt(it, (Boolean) null);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue("A5", exceptionCatched);

  }

  public void testSetAt3() {

    IndexIterator it;
    IndexIterator iterators[];
    Bool1d obj;

    // obj is the first two elements of array2. This setAt overload takes a Bool1d source and must
    // place them the way setArrayAt does.
    obj =  this.array2.get(new Range(0, 2));
    Bool1d arrayCopy = new Bool1d(this.array1); // keep copy of original array1

    // standard
    it = new Slice1dIndexIterator(new IndexIterator[] {
      new Range(1, 3)
    }, this.array1.getDimensions());
    assertEquals(Bool1d.class, this.array1.setAt(it, obj).getClass());
    assertEquals(this.array1.toString(), array2_val[0], this.array1.get(1));
    assertEquals(this.array1.toString(), array2_val[1], this.array1.get(2));

    // other Iterator
    array1 = new Bool1d(arrayCopy); // set original array1
    iterators = new IndexIterator[] {
      new Selection(new int[] {0, 2})
    };
    it = new Slice1dIndexIterator(iterators, this.array1.getDimensions());
    assertEquals(Bool1d.class, this.array1.setAt(it, obj).getClass());
    assertEquals(this.array1.toString(), array2_val[0], this.array1.get(0));
    assertEquals(this.array1.toString(), array2_val[1], this.array1.get(2));

    // outOfBound - for Range test2
    exceptionCatched = false;
    try {
      it = new Slice1dIndexIterator(new IndexIterator[] {
        new Range(1, dim1i + 1)
      }, this.array1.getDimensions());
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue("A1", exceptionCatched);

    //outOfBound - for Selection test1
    exceptionCatched = false;
    try {
      it = new Slice1dIndexIterator(new IndexIterator[] {
        new Selection(new int[] {
          0, dim1i
        })
      }, this.array1.getDimensions());

    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue("A2", exceptionCatched);

    //outOfBound - for Range test1
    exceptionCatched = false;
    try {
      it = new Slice1dIndexIterator(new IndexIterator[] {
        new Range(dim1i, dim1i + 1)
      }, this.array1.getDimensions());
      this.array1.setAt(it, obj); // @todo FIXME: where should exception be thrown?
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue("A3", exceptionCatched);

    //outOfBound - for null
    exceptionCatched = false;
    try {
      this.array1.setAt(null, obj); // @todo FIXME: where should exception be thrown?
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue("A4", exceptionCatched);

    // obj null
    exceptionCatched = false;
    iterators = new IndexIterator[] {
      new Selection(new int[] {0, 2})
    };
    it = new Slice1dIndexIterator(iterators, this.array1.getDimensions());
    try {
      // The cast picks the BooleanArray overload for the null source.
      this.array1.setAt(it, (BooleanArray) null);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue("A5", exceptionCatched);
  }

  public void testSetAt4() {
    // setAt by flat index accepts negative values counted from the end: longindex - 4 runs from -4
    // to -1 and reaches the same element i.
    for (int i = 0, longindex = 0; i < dim1i; i++, longindex++) {
      // standard
      this.array1.setAt(longindex, this.array2.get(i));
      assertEquals(this.array2.get(i), this.array1.get(i));
      this.array1.setAt(longindex - dim1i, this.array2.get(i)); // negative index
      assertEquals(this.array2.get(i), this.array1.get(i));
    }

    // test1
    exceptionCatched = false;
    try {
      // -5 is one beyond the negative range and must throw.
      this.array1.setAt(-dim1i - 1, this.array2.get(0));
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);

    // out of bounds
    exceptionCatched = false;
    try {
      // Index 4 is one past the end.
      this.array1.setAt(dim1i, this.array2.get(0));
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);
  }
  
  
  public void testSetAt5() {
    Boolean o1 = null;
    for (int i = 0, longindex = 0; i < dim1i; i++, longindex++) {
      // The boxed overload of setAt by flat index, with the same positive and negative indexing.
      o1 = new Boolean(this.array2.get(i));
      // standard
      this.array1.setAt(longindex, o1);
      assertEquals(this.array2.get(i), this.array1.get(i));
      this.array1.setAt(longindex - dim1i, o1); // negative index
      assertEquals(this.array2.get(i), this.array1.get(i));
    }

    // test1
    exceptionCatched = false;
    try {
      this.array1.setAt(-dim1i - 1, o1);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);

    // out of bounds
    exceptionCatched = false;
    try {
      this.array1.setAt(dim1i, o1);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);
    
    // null
    exceptionCatched = false;
    try {
      // Index dim1i is out of range as well as the value being null, so either one can raise the
      // exception.
      this.array1.setAt(dim1i, (Boolean) null);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);    
    
  }  
  
  
  public void testSetScalarAt() {
    Boolean o1 = null;
    for (int i = 0, longindex = 0; i < dim1i; i++, longindex++) {
      o1 = new Boolean(this.array2.get(i));
      // standard
      array1.setScalarAt(longindex, o1);
      // setScalarAt takes an Object and, for Boolean values, stores it the way setAt does.
      assertEquals(array2.get(i), array1.get(i));
      // A negative index wraps from the end here too: -4 reaches element 0.
      array1.setScalarAt(longindex - dim1i, o1); // negative index
      assertEquals(array2.get(i), array1.get(i));
    }

    // test1
    exceptionCatched = false;
    try {
      array1.setScalarAt(-dim1i - 1, o1);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);

    // out of bounds
    exceptionCatched = false;
    try {
      array1.setScalarAt(dim1i, o1);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);
    
    // bad type
    exceptionCatched = false;
    try {
      // A Range value is rejected; index dim1i is also out of range, so either check can throw.
      array1.setScalarAt(dim1i, new Range(1,3));
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);
    
    // null
    exceptionCatched = false;
    try {
      // A null value at an out-of-range index must throw.
      array1.setScalarAt(dim1i, (Boolean) null);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);    
    
  }  
  
  
  
  public void testTo() {

    ArrayData arrayD;
    // Starts true and is combined by AND with the flag of each conversion below, so the final
    // assertion holds only if all six conversions threw. A conversion that returns values leaves
    // its flag false; mismatched values fail at once, since assertion Errors are not caught.
    boolean exceptionsCatched = true;

    // standard
    arrayD = new Bool1d(this.array1);

    // ClassCastException Byte1d
     exceptionCatched = false;
    try {
      // to().byte1d() would have to reproduce {-1, 0, 1, 2} to pass the loop; any Exception is
      // recorded instead.
      Byte1d arrayRby = arrayD.to().byte1d();
      for (int i = 0; i < dim1i; i++) {
        assertEquals(arrayByte_val[i], arrayRby.get(i));
      }
    } catch (Exception e) {
      exceptionCatched = true;
    }
    // This folds the byte flag into the combined result; the same step follows each conversion
    // below.
    exceptionsCatched &= exceptionCatched;

      // ClassCastException Short1d
    exceptionCatched = false;
    try {
      Short1d arrayRs = arrayD.to().short1d();
      for (int i = 0; i < dim1i; i++) {
        assertEquals(arrayShort_val[i], arrayRs.get(i));
      }
    } catch (Exception e) {
      exceptionCatched = true;
    }
    exceptionsCatched &= exceptionCatched;

      // ClassCastException Int1d
    exceptionCatched = false;
    try {
      Int1d arrayRi = arrayD.to().int1d();
      for (int i = 0; i < dim1i; i++) {
        assertEquals(arrayInt_val[i], arrayRi.get(i));
      }
    } catch (Exception e) {
      exceptionCatched = true;
    }
    exceptionsCatched &= exceptionCatched;

      // ClassCastException Long1d
    exceptionCatched = false;
    try {
      Long1d arrayRl = arrayD.to().long1d();
      for (int i = 0; i < dim1i; i++) {
        assertEquals(arrayLong_val[i], arrayRl.get(i));
      }
    } catch (Exception e) {
      exceptionCatched = true;
    }
    exceptionsCatched &= exceptionCatched;

      // ClassCastException Float1d
    exceptionCatched = false;
    try {
      Float1d arrayRf = arrayD.to().float1d();
      for (int i = 0; i < dim1i; i++) {
        assertEquals(arrayFloat_val[i], arrayRf.get(i), 0.0);
      }
    } catch (Exception e) {
      exceptionCatched = true;
    }
    exceptionsCatched &= exceptionCatched;

    // ClassCastException Double1d
    exceptionCatched = false;
    try {
      Double1d arrayRd = arrayD.to().double1d();
      for (int i = 0; i < dim1i; i++) {
        assertEquals(arrayDouble_val[i], arrayRd.get(i), 0.0);
      }
    } catch (Exception e) {
      exceptionCatched = true;
    }
    exceptionsCatched &= exceptionCatched;
    // Every one of the six conversions must have thrown.
    assertTrue(exceptionsCatched);

  }

  public void testToArray() {

    boolean arrayR_val[];

    // standard
    arrayR_val = this.array1.toArray();

    // toArray returns a new array, unlike getArray, but with the same values.
    assertTrue(arrayR_val != this.array1.getArray());
    assertEquals(arrayR_val.length, this.array1_val.length);

    for (int i = 0; i < dim1i; i++) {
      assertEquals(arrayR_val[i], this.array1_val[i]);
    }

  }

  public void testToString() {

    // The message prints the actual and the expected text separated by ### when they differ.
    assertEquals(this.array1.toString() + "\n###\n" + array1_string,
      this.array1.toString(), array1_string);
  }

  public void testWhere1() {

    Selection sel;
    Int1d indexes;

    // standard
    sel = this.array5.where(WhereTest1.PREDICATE);
    // toInt1d turns the selected positions into an Int1d that can be compared directly.
    indexes = sel.toInt1d();


    // array5 {true,false,true,false} gives indices {0, 2}; i / 2 maps i = 0 to slot 0 and i = 2 to
    // slot 1.
    assertEquals(indexes.getSize(), 2);
    for (int i = 0; i < 4; i++) {
      if (i%2 == 0) {
        assertEquals(indexes.get(i/2), i);
      }
    }

    // standard
    sel = this.array6.where(WhereTest1.PREDICATE);
    // The complement array6 is searched with the same predicate.
    indexes = sel.toInt1d();


    // array6 gives indices {1, 3}; i / 2 maps i = 1 to slot 0 and i = 3 to slot 1.
    assertEquals(indexes.getSize(), 2);
    for (int i = 0; i < 4; i++) {
      if (i%2 != 0) {
        assertEquals(indexes.get(i/2), i);
      }
    }
  }

  public void testWhere2() {
    boolean a [];
    Bool1d arrayB;

    Selection sel;
    Int1d indices;

    // condition selecting the first and the last element
    a = new boolean [] {true, false, false, true};
    // The mask {true,false,false,true} must give indices 0 and 3.
    arrayB = new Bool1d(a);
    sel = this.array1.where(arrayB);
    indices = sel.toInt1d();

    // selected values: a = { array1[0], array1[3] };
    assertEquals( indices.getSize(), 2);
    assertEquals( indices.get(0), 0 );
    assertEquals( indices.get(1), 3 );

    // condition: all false
    boolean b [] = new boolean [] {false, false, false, false};
    // An all-false mask gives an empty selection rather than an exception.
    arrayB = new Bool1d(b);
    sel = this.array1.where(arrayB);
    indices = sel.toInt1d();

    // empty selection
    assertEquals( indices.getSize(), 0 );

    // condition: size of condion array diferend to size of original array
    boolean c [] = new boolean [] {false, false, true};
    // A mask shorter than the array must throw. The size assertion inside the try is an Error if
    // reached, so the catch does not hide it.
    arrayB = new Bool1d(c);
    exceptionCatched = false;
    try {
      sel = this.array1.where(arrayB);
      indices = sel.toInt1d();
      assertEquals( indices.getSize(), 0 );
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);

    // A longer mask is accepted: of its true entries at 2 and 4, only 2 falls within the four
    // elements, so the result is {2}.
    boolean d [] = new boolean [] {false, false, true, false, true};
    arrayB = new Bool1d(d);
    sel = this.array1.where(arrayB);
    indices = sel.toInt1d();

    assertEquals( indices.getSize(), 1 );
    assertEquals( indices.get( 0 ), 2 );

    // null array
    exceptionCatched = false;
    try {
      // A null mask must throw.
      sel = this.array1.where((Bool1d) null);
    } catch (Exception e) {
      exceptionCatched = true;
    }
    assertTrue(exceptionCatched);
  }


  public void testWhere3() {
    boolean a[][];
    Bool2d arrayB;
    Selection sel;
    Int1d indices;

    // condition selecting the first and the last element
    a = new boolean[][] {new boolean[] {true, false}, new boolean[] {false, true}};
    // The 2x2 Bool2d is read as a flat sequence of four entries: {true,false},{false,true} gives
    // true at flat positions 0 and 3.
    arrayB = new Bool2d(a);
    sel = this.array1.where(arrayB);
    indices = sel.toInt1d();

    // selected values: a = { array1[0], array1[3] };
    assertEquals(indices.getSize(),2);
    assertEquals(indices.get(0), 0 );
    assertEquals(indices.get(1), 3 );

    // condition: all false
    boolean b[][] = new boolean [2][2];
    // A new boolean[2][2] is all false, so no index is selected.
    arrayB = new Bool2d(b);
    sel = this.array1.where(arrayB);
    indices = sel.toInt1d();

    // empty selection
    assertEquals(indices.getSize(), 0 );


    // A second Bool2d over the same b gives the same empty result.
    arrayB = new Bool2d(b);
    sel = this.array1.where(arrayB);
    indices = sel.toInt1d();

    // empty selection
    assertEquals(indices.getSize(), 0 );


    // condition: size of condion array diferend to size of original array
    boolean d[][] = new boolean [3][];
    // Rows {F,F},{T,F},{T,F} flatten row by row to F,F,T,F,T,F. Only flat position 2 falls within
    // the four elements, which gives {2}; reading column by column would give {1, 2}, so the
    // assertions fix the row-major order.
    d[0] = new boolean []{false, false};
    d[1] = new boolean []{true, false};
    d[2] = new boolean []{true, false};
    arrayB = new Bool2d(d);
    sel = this.array1.where(arrayB);
    indices = sel.toInt1d();

    assertEquals(indices.getSize(), 1 );
    assertEquals(indices.get( 0 ), 2 );

    // Calling where again with the same mask gives the same single index 2.
    sel = this.array1.where(arrayB);
    indices = sel.toInt1d();

    assertEquals(indices.getSize(), 1 );
    assertEquals(indices.get( 0 ), 2 );

    // null array
    exceptionCatched = false;
    try {
      // The null case is cast to the Bool1d overload.
      sel = this.array1.where((Bool1d) null);
    } catch (Exception ex) {
      exceptionCatched = true;
    }
    assertTrue( exceptionCatched );

  }

  public void testWhere4() {
  }

  public void testGetRank() {
    // Rank is 1 whether the array is empty or not.
    assertEquals(this.array0.getRank(), RANK);
    assertEquals(this.array1.getRank(), RANK);

  }

  public void testGetSize() {
    // getSize and length below agree for both arrays: 4 and 0.
    assertEquals(this.array1.getSize(), 4);
    assertEquals(this.array0.getSize(), 0);
  }

  public void testLength() {
    assertEquals(this.array1.length(), 4);
    assertEquals(this.array0.length(), 0);
  }

  public void testDimensions() {

    int dim1[] = this.array1.getDimensions();
    int dim0[] = this.array0.getDimensions();

    // getDimensions has one entry for both arrays, holding their lengths 4 and 0.
    assertEquals(dim1.length, 1);
    assertEquals(dim1[0], 4);

    assertEquals(dim0.length, 1);
    assertEquals(dim0[0], 0);

  }

  public void testInsert() {

    // Insertion at the start, at the middle and at the end position 4, which is one past the last
    // element.
    insert(0);
    insert(2);
    insert(array1_val_s.length);
  }

  protected void insert(int iPos) {

    // The single value inserted; the array case below inserts a whole block instead.
    boolean numberToInsert = true;
    Bool1d fModified = createItemAfterInsertionSingle(array1_val_s, iPos, numberToInsert);
    Bool1d fClone = new Bool1d(array1_val_s);
    // The argument order is value first, then position; the expected array is built independently
    // by the helper.
    fClone.insert(numberToInsert, iPos);

    // 1. test insertion of a number
    assertEquals("Inserting a number", fModified, fClone);

    // 2. test insertion of aray
    fModified = createItemAfterInsertionArray(array1_val_s, iPos);
    fClone = new Bool1d(array1_val_s);
    // fToInsert starts as a copy of the same four values and is then cleared by and(false), giving
    // four falses; its length matches src, which createItemAfterInsertionArray assumes.
    Bool1d fToInsert = new Bool1d(fClone);
    fToInsert.and(false);
    fClone.insert(fToInsert, iPos);

    // Bool1d equality compares contents, so this checks every value and the doubled length.
    assertEquals("Inserting an array", fModified, fClone);
  }

  /**
   * Builds the expected array by hand: copy src before iPos, put the value at iPos, then shift the
   * rest up by one. For iPos 2 this gives {true,false,true,true,true}.
   */
  protected Bool1d createItemAfterInsertionSingle(boolean src[], int iPos, boolean numberToInsert) {

    boolean arr[] = new boolean[src.length + 1];
    int i;

    for (i = 0;i < iPos;i++) {
      arr[i] = src[i];
    }

    // iPos may equal src.length, in which case the value lands at the end and the loop below
    // copies nothing.
    arr[iPos] = numberToInsert;

    for (i = iPos;i < src.length;i++) {
      arr[i + 1] = src[i];
    }

    return new Bool1d(arr);
  }

  /**
   * Assumes the inserted block has src.length elements, all false, so the result doubles the
   * length. For iPos 2 this gives {true,false, false,false,false,false, true,true}.
   */
  protected Bool1d createItemAfterInsertionArray(boolean src[], int iPos) {

    // double the size
    boolean arr[] = new boolean[src.length * 2];
    int i;

    for (i = 0;i < iPos;i++) {
      arr[i] = src[i];
    }

    // The false block occupies positions iPos to iPos + src.length - 1.
    for (i = 0;i < src.length;i++) {
      arr[i + iPos] = false;
    }

    // The tail of src moves up by src.length, past the inserted block.
    for (i = iPos;i < src.length;i++) {
      arr[i + src.length] = src[i];
    }

    return new Bool1d(arr);
  }

  public void testDelete() {
    // Covers removing one element at the start, middle and end, all but the last element, and all
    // four elements, which leaves an empty array.
    delete(0, 1);
    delete(2, 1);
    delete(array1_val_s.length - 1, 1);
    delete(0, array1_val_s.length - 1);
    delete(0, array1_val_s.length);

    Bool1d fClone = new Bool1d(array1_val_s);

    // test bounds exceptions checkings
    try {
      // fail() raises an assertion Error, not an Exception, so the empty catch only absorbs the
      // exception delete is expected to throw.
      fClone.delete(-1, 1);
      fail("Exception expected.");
    }
    catch (Exception e) {}

    try {
      // Start position 5 lies past the end.
      fClone.delete(array1_val_s.length + 1, 1);
      fail("Exception expected.");
    }
    catch (Exception e) {}

    try {
      // A negative count must be rejected.
      fClone.delete(1, -1);
      fail("Exception expected.");
    }
    catch (Exception e) {}

    try {
      // Starting at 1 and removing 4 would reach position 4, which is past the end.
      fClone.delete(1, array1_val_s.length);
      fail("Exception expected.");
    }
    catch (Exception e) {}

  }

  protected void delete(int iPos, int iNumberToDelete) {

    Bool1d fModified = createItemAfterDeleteSingle(array1_val_s, iPos, iNumberToDelete);
    Bool1d fClone = new Bool1d(array1_val_s);
    // Deletion changes fClone in place; the result is compared by content with the hand-built
    // array.
    fClone.delete(iPos, iNumberToDelete);
    assertEquals("Bool1d deleting function", fModified, fClone);
  }

  /**
   * Expected result of removing iNumberToDelete elements at iPos. For delete(2, 1) on
   * {true,false,true,true} it gives {true,false,true}. The count must not exceed src.length, or
   * the array size below becomes negative.
   */
  protected Bool1d createItemAfterDeleteSingle(boolean src[], int iPos, int iNumberToDelete) {

    boolean arr[] = new boolean[src.length - iNumberToDelete];
    int i;

    for (i = 0;i < iPos;i++) {
      arr[i] = src[i];
    }

    // Elements after the removed block move down by iNumberToDelete.
    for (i = iPos + iNumberToDelete;i < src.length;i++) {
      arr[i - iNumberToDelete] = src[i];
    }

    return new Bool1d(arr);
  }

  public void testSerialization() throws IOException, ClassNotFoundException
  {
    // An eight-element array with default contents; no values are compared here, only that access
    // works before and after the round trip.
    Bool1d fBase = new Bool1d(8);

    IndexIterator it = createIndexIteratorForSerialization();
    // The result is discarded; the call only exercises iterator-based access on the original.
    fBase.getArrayAt(it);

    // The file is created in the working directory and removed in the finally block even if a step
    // throws.
    File f = new File("spr15577_Bool1d.test");

    try {

      // Serialize
      ObjectOutputStream ooe = new ObjectOutputStream(new FileOutputStream(f));
      // Bool1d must be serializable, or writeObject throws and the test fails.
      ooe.writeObject(fBase);
      ooe.close();

      // Deserialize
      ObjectInputStream ois = new ObjectInputStream(new FileInputStream(f));
      Bool1d d = (Bool1d) ois.readObject();

      // iterate over the deserialized array
      it = createIndexIteratorForSerialization();
      // A fresh iterator is used on the restored object; the test passes if this access does not
      // throw.
      d.getArrayAt(it);

      ois.close();
    }
    finally {
      if (f.exists()) f.delete();
    }
  }

  /**
   * Range(0, 7) over dimensions {8} visits positions 0 to 6, since the end is exclusive.
   */
  private IndexIterator createIndexIteratorForSerialization() {
    int dim[] = {8};
    IndexIterator ii[] = new IndexIterator[1];
    ii[0] = new Range(0, 7);
    return new Slice1dIndexIterator(ii, dim);
  }

  public void testSizeCalculator() {
    // SizeMeters.sizeOf measures the array object.
    long size = SizeMeters.sizeOf(array1);
    long sizeBase = 1;

    // The expected size counts 4 bytes per dimension entry plus 1 byte per boolean: 4 * 1 + 1 * 4
    // = 8.
    long expected = 4 * (long) array1.getRank() + sizeBase * array1.getSize();
    assertEquals("Array size", expected, size);
  }

  /**
   * The suite is built by reflection from every public test* method of this class.
   */
  public static Test suite() {
    return new TestSuite(Bool1dTest.class);
  }

  /**
   * Runs the suite with the text runner when the class is started directly.
   */
  public static void main(String[] arguments) {
    TestRunner.run(suite());
  }
}
