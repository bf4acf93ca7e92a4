package alvolio.ia.numeric;

import org.python.core.PyComplex;

/**
 * The operators are final, so a subclass changes behaviour only through clone and the jython
 * hooks.
 */
public abstract class AbstractComplex3dData extends AbstractNumeric3dData implements ComplexData
{
  AbstractComplex3dData(){}

  abstract AbstractNumeric3dData clone(Complex c);
  abstract AbstractNumeric3dData clone(PyComplex c);

  /**
   * Every operator below ends in one of these hooks; the PyComplex overloads convert with type
   * first.
   */
  abstract Object jythonAdd(Complex c);
  abstract Object jythonSub(Complex c);
  abstract Object jythonMul(Complex c);
  abstract Object jythonDiv(Complex c);
  abstract Object jythonPow(Complex c);
  abstract Object jythonMod(Complex c);
  abstract Object jythonEq(Complex c);
  abstract Object jythonNe(Complex c);



  /**
   * Converts the value and delegates to {@link #jythonEq(Complex)}.
   */
  public final Object __eq__(PyComplex c)
  {
    return jythonEq(type(c));
  }



  /**
   * Converts the value and delegates to {@link #jythonNe(Complex)}.
   */
  public final Object __ne__(PyComplex c)
  {
    return jythonNe(type(c));
  }



  /**
   * Delegates to {@link #jythonEq(Complex)}.
   */
  public final Object __eq__(Complex c)
  {
    return jythonEq(c);
  }



  /**
   * Delegates to {@link #jythonNe(Complex)}.
   */
  public final Object __ne__(Complex c)
  {
    return jythonNe(c);
  }



  /**
   * Delegates to {@link #jythonAdd(Complex)}.
   */
  public final Object __iadd__(Complex c)
  {
    // Works on this array itself; Jython binds the name on the left of += to whatever the hook
    // returns.
    return jythonAdd(c);
  }



  /**
   * Converts the value and returns {@link #__iadd__(Complex)}.
   */
  public final Object __iadd__(PyComplex c)
  {
    return __iadd__(type(c));
  }



  /**
   * Adds the value to a copy of this array.
   */
  public final Object __add__(Complex c)
  {
    // The in-place hook runs on the copy, not on this array.
    return copy().__iadd__(c);
  }



  /**
   * Returns {@link #__add__(Complex)}.
   */
  public final Object __add__(PyComplex c)
  {
    return __add__(type(c));
  }



  /**
   * Returns a new array.
   */
  public final Object __radd__(Complex c)
  {
    // The value becomes a new array through clone, and this array is applied to it.
    return clone(c).__iadd__(this);
  }



  /**
   * Returns a new array.
   */
  public final Object __radd__(PyComplex c)
  {
    // The PyComplex goes straight to clone(PyComplex) without type(), so its conversion is left to
    // the subclass.
    return clone(c).__iadd__(this);
  }



  /**
   * Delegates to {@link #jythonSub(Complex)}.
   */
  public final Object __isub__(Complex c)
  {
    return jythonSub(c);
  }



  /**
   * Converts the value and returns {@link #__isub__(Complex)}.
   */
  public final Object __isub__(PyComplex c)
  {
    return __isub__(type(c));
  }



  /**
   * Subtracts the value from a copy of this array.
   */
  public final Object __sub__(Complex c)
  {
    return copy().__isub__(c);
  }



  /**
   * Returns {@link #__sub__(Complex)}.
   */
  public final Object __sub__(PyComplex c)
  {
    return __sub__(type(c));
  }



  /**
   * Returns a new array.
   */
  public final Object __rsub__(Complex c)
  {
    // Order matters here. The clone of the value is the left operand and this array the right, so
    // each result is value minus element, the reverse of __sub__.
    return clone(c).__isub__(this);
  }



  /**
   * Returns a new array.
   */
  public final Object __rsub__(PyComplex c)
  {
    return clone(c).__isub__(this);
  }



  /**
   * Delegates to {@link #jythonMul(Complex)}.
   */
  public final Object __imul__(Complex c)
  {
    return jythonMul(c);
  }



  /**
   * Converts the value and returns {@link #__imul__(Complex)}.
   */
  public final Object __imul__(PyComplex c)
  {
    return __imul__(type(c));
  }



  /**
   * Multiplies a copy of this array by the value.
   */
  public final Object __mul__(Complex c)
  {
    return copy().__imul__(c);
  }



  /**
   * Returns {@link #__mul__(Complex)}.
   */
  public final Object __mul__(PyComplex c)
  {
    return __mul__(type(c));
  }



  /**
   * Returns a new array.
   */
  public final Object __rmul__(Complex c)
  {
    return clone(c).__imul__(this);
  }



  /**
   * Returns a new array.
   */
  public final Object __rmul__(PyComplex c)
  {
    return clone(c).__imul__(this);
  }



  /**
   * Delegates to {@link #jythonDiv(Complex)}.
   */
  public final Object __idiv__(Complex c)
  {
    return jythonDiv(c);
  }



  /**
   * Converts the value and returns {@link #__idiv__(Complex)}.
   */
  public final Object __idiv__(PyComplex c)
  {
    return __idiv__(type(c));
  }



  /**
   * Divides a copy of this array by the value.
   */
  public final Object __div__(Complex c)
  {
    return copy().__idiv__(c);
  }



  /**
   * Returns {@link #__div__(Complex)}.
   */
  public final Object __div__(PyComplex c)
  {
    return __div__(type(c));
  }



  /**
   * Returns a new array.
   */
  public final Object __rdiv__(Complex c)
  {
    // The value is the dividend and each element the divisor, so a zero element is what divides
    // here.
    return clone(c).__idiv__(this);
  }



  /**
   * Returns a new array.
   */
  public final Object __rdiv__(PyComplex c)
  {
    return clone(c).__idiv__(this);
  }



  /**
   * Delegates to {@link #jythonPow(Complex)}.
   */
  public final Object __ipow__(Complex c)
  {
    return jythonPow(c);
  }



  /**
   * Converts the value and returns {@link #__ipow__(Complex)}.
   */
  public final Object __ipow__(PyComplex c)
  {
    return __ipow__(type(c));
  }



  /**
   * Raises a copy of this array to the power of the value.
   */
  public final Object __pow__(Complex c)
  {
    return copy().__ipow__(c);
  }



  /**
   * Returns {@link #__pow__(Complex)}.
   */
  public final Object __pow__(PyComplex c)
  {
    return __pow__(type(c));
  }



  /**
   * Returns a new array.
   */
  public final Object __rpow__(Complex c)
  {
    // The value is the base and each element an exponent; value 2 with element 3 gives 8.
    return clone(c).__ipow__(this);
  }



  /**
   * Returns a new array.
   */
  public final Object __rpow__(PyComplex c)
  {
    return clone(c).__ipow__(this);
  }



  /**
   * Delegates to {@link #jythonMod(Complex)}.
   */
  public final Object __imod__(Complex c)
  {
    return jythonMod(c);
  }



  /**
   * Converts the value and returns {@link #__imod__(Complex)}.
   */
  public final Object __imod__(PyComplex c)
  {
    return __imod__(type(c));
  }



  /**
   * Applies the modulo to a copy of this array.
   */
  public final Object __mod__(Complex c)
  {
    return copy().__imod__(c);
  }



  /**
   * Returns {@link #__mod__(Complex)}.
   */
  public final Object __mod__(PyComplex c)
  {
    return __mod__(type(c));
  }



  /**
   * Returns a new array.
   */
  public final Object __rmod__(Complex c)
  {
    // The value is the left operand of the modulo and each element the right.
    return clone(c).__imod__(this);
  }



  /**
   * Returns a new array.
   */
  public final Object __rmod__(PyComplex c)
  {
    return clone(c).__imod__(this);
  }



  /**
   * Convert the complex number from a PyComplex number to a Complex
   * number.
   */
  Complex type(PyComplex pc)
  {
    // A null argument throws NullPointerException when its fields are read.
    return new Complex(pc.real,
                       pc.imag);
  }



  /**
   * Return a copy of the array as a Complex array.
   */
  public AbstractComplex3dData copy()
  {
    // getCopy must return an instance of this class, or the cast throws ClassCastException.
    return (AbstractComplex3dData) getCopy();
  }

}
