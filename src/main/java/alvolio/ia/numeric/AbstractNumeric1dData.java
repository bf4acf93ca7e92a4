/*
 * Implements the Jython operator hooks for rank 1 numeric arrays on top of abstract element-wise
 * primitives that each concrete element type supplies. Each operator takes another array, a Jython
 * sequence or a single Number. A sequence is first built into a rank 1 array through
 * ArrayTypes.asArrayData and then follows the array path. Binary forms take the larger of the two
 * type codes, make a copy of this array at that code with to(), and run the in-place form on the
 * copy. In-place forms bring the right operand to the receiver's type code with as() or
 * implicit(). Reverse forms rebuild the operation with the foreign value on the left.
 */
package alvolio.ia.numeric;

import org.python.core.PySequence;

/**
 * This abstract class is the base of all 1-dimensional numeric arrays.
 */
public abstract class AbstractNumeric1dData extends AbstractArray1dData implements NumericData {
    AbstractNumeric1dData() {

    }

    /**
     * Given a Number, returns an array that the reverse operators use as their left operand; they
     * call it on this array already at the larger type code, then apply the operator in place with
     * this array on the right.
     */
    abstract AbstractNumeric1dData clone(Number protoType);
    
    abstract Object jythonNegate();
    
    /**
     * The array and Number primitives are reached with an operand already at the receiver's type
     * code, except the Number overloads of ==, !=, and, or and xor, which pass the number
     * unconverted.
     */
    abstract Object jythonAdd(AbstractNumeric1dData value);
    
    abstract Object jythonAdd(Number value);
    
    abstract Object jythonSub(AbstractNumeric1dData value);
    
    abstract Object jythonSub(Number value);

    abstract Object jythonMul(AbstractNumeric1dData value);
    
    abstract Object jythonMul(Number value);
    
    abstract Object jythonDiv(AbstractNumeric1dData value);
    
    abstract Object jythonDiv(Number value);
    
    abstract Object jythonPow(AbstractNumeric1dData value);
    
    abstract Object jythonPow(Number value);

    abstract Object jythonMod(AbstractNumeric1dData value);
    
    abstract Object jythonMod(Number value);
    
    abstract Object jythonEq(AbstractNumeric1dData value);
    
    abstract Object jythonEq(Number value);

    abstract Object jythonNe(AbstractNumeric1dData value);
    
    abstract Object jythonNe(Number value);
    
    abstract Object jythonAnd(AbstractNumeric1dData value);
    
    abstract Object jythonAnd(Number value);

    abstract Object jythonOr(AbstractNumeric1dData value);
    
    abstract Object jythonOr(Number value);
    
    abstract Object jythonXor(AbstractNumeric1dData value);
    
    abstract Object jythonXor(Number value);

    /**
     * Type code of the elements, an index of ArrayTypes.ARRAY_1D.
     */
    abstract int type();

    /**
     * The larger of the two type codes is the result type of a binary operator; with this array at
     * code 2 and a number whose ArrayTypes.type is 5, the result is 5 and both sides end up at 5.
     */
    final int maxType(Number other) {
        return Math.max(type(), ArrayTypes.type(other));
    }

    final int maxType(AbstractNumeric1dData other) {
        return Math.max(type(), other.type());
    }

    /**
     * The number converted to this array's element type.
     */
    final Number implicit(Number other) {
        return ArrayTypes.implicit(other, type());
    }

    /**
     * This array if it has the type code already, else a converted copy.
     */
    final AbstractNumeric1dData asImplicit(int newType) {
        return newType == type() ? this : toImplicit(newType);
    }

    /**
     * A converted copy, even when the type code is this array's own.
     */
    final AbstractNumeric1dData toImplicit(int newType) {
        return (AbstractNumeric1dData) ArrayTypes.convert(this, newType);
    }

    /**
     * The rank argument 1 asks asArrayData for an array of this class's rank.
     */
    final ArrayData asArrayData(PySequence other) {
        return ArrayTypes.asArrayData(other, 1);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final NumericData toType(Class<?> typeToCast) {
        // Goes through to(), so a new array comes back even when the class is this array's own.
        return to(numericType(typeToCast));
    }

    @SuppressWarnings("unchecked")
    @Override
    public final NumericData asType(Class<?> typeToCast) {

        // Goes through as(), so this array itself comes back when the class maps to its own type
        // code.
        return as(numericType(typeToCast));
    }
    
    // Maps a 1d array class to its numeric type code (1..7)
    private final int numericType(Class<?> typeToCast) {
        // Entry 0 of ARRAY_1D is never checked. Classes are compared with ==, so only the exact
        // class object stored in the table matches; a subclass does not.
        for (int i = ArrayTypes.BYTE; i <= ArrayTypes.COMPLEX; i++) {
            if (ArrayTypes.ARRAY_1D[i] == typeToCast) {
                return i;
            }
        }
        // Reached when no table entry from BYTE to COMPLEX is the given class.
        throw new IllegalArgumentException("Not a known numeric 1d type");
    }

    /**
     * as and to mirror asImplicit and toImplicit: to always goes through ArrayTypes.convert, as
     * may return this array.
     */
    final AbstractNumeric1dData as(int newType) {
        return asImplicit(newType);
    }
    
    final AbstractNumeric1dData to(int newType) {
        return toImplicit(newType);        
    }
    
    /**
     * The cast throws ClassCastException if asArrayData yields an ArrayData that is not an
     * AbstractNumeric1dData.
     */
    final AbstractNumeric1dData as(PySequence other) {
        // Turns a Jython sequence into a 1d array, so every sequence overload can reuse the array
        // overloads.
        return (AbstractNumeric1dData)asArrayData(other);
    }
        
    // "-a"
    public final Object __neg__() {
        // Negation runs on the result of ArrayTypes.convert at the same type code, not on this
        // array directly.
        return to(type()).jythonNegate();
    }
    
    // "+=" with Array
    public final Object __iadd__(AbstractNumeric1dData other) {
        // other.as(type()) returns other itself when it already has this array's type code, so
        // jythonAdd always sees matching element types and the result keeps this array's code.
        return jythonAdd(other.as(type()));
    }
    
    // "+" with Array
    public final Object __add__(AbstractNumeric1dData other) {
        // Example: this at code 3 and other at code 6 give a copy of this at 6, and the __iadd__
        // on that copy calls other.as(6), which is other itself.
        return to(maxType(other)).__iadd__(other);
    }
    
    // "+=" with sequence
    public final Object __iadd__(PySequence other) {
        // Brings the built array to this array's code before the array overload, whose own
        // as(type()) then returns it unchanged.
        return __iadd__(as(other).asImplicit(type()));
    }    
    
    // "+" with sequence
    public final Object __add__(PySequence other) {
        // The result type is the larger of this array's code and the code the built array gets.
        return __add__(as(other));
    }
    
    // Reverse "+" with sequence
    public final Object __radd__(PySequence other) {
        // The built array is the left operand and this array the right, so a sequence on the left
        // of + keeps its place.
        return as(other).__add__(this);
    }
    
    // "+=" with Number
    public final Object __iadd__(Number other) {
        // implicit converts the number to this array's type code, so the in-place form never
        // changes the result type.
        return jythonAdd(implicit(other));
    }
    
    // "+" with Number
    public final Object __add__(Number other) {
        return to(maxType(other)).__iadd__(other);
    }
    
    // Reverse "+" with Number
    public final Object __radd__(Number other) {
        // This array is brought to the larger code, clone(other) makes the left operand from the
        // number, and __iadd__ applies this array on the right.
        return as(maxType(other)).clone(other).__iadd__(this);
    }
    
    // "-=" with Array
    public final Object __isub__(AbstractNumeric1dData other) {
        return jythonSub(other.as(type()));
    }
    
    // "-" with Array
    public final Object __sub__(AbstractNumeric1dData other) {
        return to(maxType(other)).__isub__(other);
    }
    
    // "-=" with sequence
    public final Object __isub__(PySequence other) {
        return __isub__(as(other).asImplicit(type()));
    }    
    
    // "-" with sequence
    public final Object __sub__(PySequence other) {
        return __sub__(as(other));
    }
    
    // Reverse "-" with sequence
    public final Object __rsub__(PySequence other) {
        return as(other).__sub__(this);
    }
    
    // "-=" with Number
    public final Object __isub__(Number other) {
        return jythonSub(implicit(other));
    }
    
    // "-" with Number
    public final Object __sub__(Number other) {
        return to(maxType(other)).__isub__(other);
    }
    
    // Reverse "-" with Number
    public final Object __rsub__(Number other) {
        // Order matters here: the clone built from the number is the minuend and this array the
        // subtrahend, so 10 - a is computed, not a - 10.
        return as(maxType(other)).clone(other).__isub__(this);
    }
    
    
    // "*=" with Array
    public final Object __imul__(AbstractNumeric1dData other) {
        return jythonMul(other.as(type()));
    }
    
    // "*" with Array
    public final Object __mul__(AbstractNumeric1dData other) {
        return to(maxType(other)).__imul__(other);
    }
    
    // "*=" with sequence
    public final Object __imul__(PySequence other) {
        return __imul__(as(other).asImplicit(type()));
    }    
    
    // "*" with sequence
    public final Object __mul__(PySequence other) {
        return __mul__(as(other));
    }
    
    // Reverse "*" with sequence
    public final Object __rmul__(PySequence other) {
        return as(other).__mul__(this);
    }
    
    // "*=" with Number
    public final Object __imul__(Number other) {
        return jythonMul(implicit(other));
    }
    
    // "*" with Number
    public final Object __mul__(Number other) {
        return to(maxType(other)).__imul__(other);
    }
    
    // Reverse "*" with Number
    public final Object __rmul__(Number other) {
        return as(maxType(other)).clone(other).__imul__(this);
    }
    
    
    // "/=" with Array
    public final Object __idiv__(AbstractNumeric1dData other) {
        return jythonDiv(other.as(type()));
    }
    
    // "/" with Array
    public final Object __div__(AbstractNumeric1dData other) {
        return to(maxType(other)).__idiv__(other);
    }
    
    // "/=" with sequence
    public final Object __idiv__(PySequence other) {
        return __idiv__(as(other));
    }    
    
    // "/" with sequence
    public final Object __div__(PySequence other) {
        return __div__(as(other));
    }
    
    // Reverse "/" with sequence
    public final Object __rdiv__(PySequence other) {
        return as(other).__div__(this);
    }
    
    // "/=" with Number
    public final Object __idiv__(Number other) {
        return jythonDiv(implicit(other));
    }
    
    // "/" with Number
    public final Object __div__(Number other) {
        return to(maxType(other)).__idiv__(other);
    }
    
    // Reverse "/" with Number
    public final Object __rdiv__(Number other) {
        // As in reverse subtraction, for 1 / a the clone built from 1 is the dividend and this
        // array the divisor.
        return as(maxType(other)).clone(other).__idiv__(this);
    }
    

    // "**=" with Array
    public final Object __ipow__(AbstractNumeric1dData other) {
        return jythonPow(other.as(type()));
    }
    
    // "**" with Array
    public final Object __pow__(AbstractNumeric1dData other) {
        return to(maxType(other)).__ipow__(other);
    }
    
    // "**=" with sequence
    public final Object __ipow__(PySequence other) {
        return __ipow__(as(other).asImplicit(type()));
    }
    
    // "**" with sequence
    public final Object __pow__(PySequence other) {
        return __pow__(as(other));
    }
    
    // Reverse "**" with sequence
    public final Object __rpow__(PySequence other) {
        return as(other).__pow__(this);
    }
    
    // "**=" with Number
    public final Object __ipow__(Number other) {
        return jythonPow(implicit(other));
    }
    
    // "**" with Number
    public final Object __pow__(Number other) {
        return to(maxType(other)).__ipow__(other);
    }
    
    // Reverse "**" with Number
    public final Object __rpow__(Number other) {
        // For 2 ** a the clone built from 2 is the base and this array the exponent.
        return as(maxType(other)).clone(other).__ipow__(this);
    }    
    
    
    // "%=" with Array
    public final Object __imod__(AbstractNumeric1dData other) {
        return jythonMod(other.as(type()));
    }
    
    // "%" with Array
    public final Object __mod__(AbstractNumeric1dData other) {
        return to(maxType(other)).__imod__(other);
    }
    
    // "%=" with sequence
    public final Object __imod__(PySequence other) {
        return __imod__(as(other).asImplicit(type()));
    }    
    
    // "%" with sequence
    public final Object __mod__(PySequence other) {
        return __mod__(as(other));
    }
    
    // Reverse "%" with sequence
    public final Object __rmod__(PySequence other) {
        return as(other).__mod__(this);
    }
    
    // "%=" with Number
    public final Object __imod__(Number other) {
        return jythonMod(implicit(other));
    }
    
    // "%" with Number
    public final Object __mod__(Number other) {
        return to(maxType(other)).__imod__(other);
    }
    
    // Reverse "%" with Number
    public final Object __rmod__(Number other) {
        return as(maxType(other)).clone(other).__imod__(this);
    }
    
    // "==" with Number
    public final Object __eq__(Number other) {
        // A null number never reaches the primitive: == yields FALSE here and != yields TRUE.
        if (other == null) {
            return Boolean.FALSE;
        }
        
        // Unlike the arithmetic operators, the number is passed without implicit conversion to
        // this array's code.
        return jythonEq(other);
    }
    
    // "!=" with Number
    public final Object __ne__(Number other) {
        if (other == null) {
            return Boolean.TRUE;
        }
        
        return jythonNe(other);
    }
    
    // "==" with Array
    public final Object __eq__(AbstractNumeric1dData other) {
        if (other == null) {
            return Boolean.FALSE;
        }
        
        // as() leaves an array unchanged when it already has the larger code, so only the side
        // with the smaller code is converted.
        int type = maxType(other);
        return as(type).jythonEq(other.as(type));
    }
    
    // "!=" with Array
    public final Object __ne__(AbstractNumeric1dData other) {
        if (other == null) {
            return Boolean.TRUE;
        }
        
        int type = maxType(other);
        return as(type).jythonNe(other.as(type));
    }
    
    // "==" with sequence
    public final Object __eq__(PySequence other) {
        if (other == null) {
            return Boolean.FALSE;
        }
        
        // The sequence is built into an array first and then compared as an array operand is.
        AbstractNumeric1dData newOther = as(other);        
        int type = maxType(newOther);
        return as(type).jythonEq(newOther.as(type));
    }
    
    // "!=" with sequence
    public final Object __ne__(PySequence other) {
        if (other == null) {
            return Boolean.TRUE;
        }
        
        AbstractNumeric1dData newOther = as(other);        
        int type = maxType(newOther);
        return as(type).jythonNe(newOther.as(type));
    }

    /**
     * Bitwise and operator.
     */
    final public Object __and__(Number other) {
        // The number goes to jythonAnd unconverted, and this array keeps its own type code.
        return jythonAnd(other);
    }
    
    final public Object __and__(AbstractNumeric1dData other) {
        // Both operands are brought to the larger type code, as for ==, before the bitwise
        // primitive runs.
        int type = maxType(other);
        return as(type).jythonAnd(other.as(type));
    }
    
    /**
     * Bitwise or operator
     */
    final public Object __or__(Number other) {
        return jythonOr(other);        
    }
    
    final public Object __or__(AbstractNumeric1dData other) {
        int type = maxType(other);
        return as(type).jythonOr(other.as(type));        
    }
    
    /**
     * Bitwise xor operator
     */
    final public Object __xor__(Number other) {
        return jythonXor(other);
    }
    
    final public Object __xor__(AbstractNumeric1dData other) {
        // Same widening as the array forms of and and or.
        int type = maxType(other);
        return as(type).jythonXor(other.as(type));
    }
}
