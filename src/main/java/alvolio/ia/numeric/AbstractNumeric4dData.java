/*
 * Maps Python operator methods on 4-dimensional numeric arrays onto abstract element-wise hooks
 * that concrete subclasses supply. A binary operator chooses a shared type code with maxType,
 * converts the receiver with to and calls the in-place variant. That variant converts the other
 * operand with as and calls a jython* hook in which the receiver is the left operand. Sequences
 * are turned into arrays by asArrayData, scalars are adapted with implicit or clone, and reverse
 * operators rebuild the left operand so that operand order is kept.
 */
package alvolio.ia.numeric;

import org.python.core.PySequence;

/**
 * This abstract class is the base of all 4-dimensional numeric arrays.
 */
public abstract class AbstractNumeric4dData extends AbstractArray4dData implements Numeric4dData {
    /**
     * Package-private, so subclasses must live in this package.
     */
    AbstractNumeric4dData() {

    }

    /**
     * Builds an array of this kind from the Number prototype; the reverse Number operators depend
     * on it to put a scalar on the left side.
     */
    abstract AbstractNumeric4dData clone(Number protoType);
    
    /**
     * The hook receiver is always the left operand in the callers here. Array arguments come
     * already converted to the receiver's type code, while Number arguments to the comparison and
     * bitwise hooks arrive as given.
     */
    abstract Object jythonNegate();
    
    abstract Object jythonAdd(AbstractNumeric4dData value);
    
    abstract Object jythonAdd(Number value);
    
    abstract Object jythonSub(AbstractNumeric4dData value);
    
    abstract Object jythonSub(Number value);

    abstract Object jythonMul(AbstractNumeric4dData value);
    
    abstract Object jythonMul(Number value);
    
    abstract Object jythonDiv(AbstractNumeric4dData value);
    
    abstract Object jythonDiv(Number value);
    
    abstract Object jythonPow(AbstractNumeric4dData value);
    
    abstract Object jythonPow(Number value);

    abstract Object jythonMod(AbstractNumeric4dData value);
    
    abstract Object jythonMod(Number value);
    
    abstract Object jythonEq(AbstractNumeric4dData value);
    
    abstract Object jythonEq(Number value);

    abstract Object jythonNe(AbstractNumeric4dData value);
    
    abstract Object jythonNe(Number value);
    
    abstract Object jythonAnd(AbstractNumeric4dData value);
    
    abstract Object jythonAnd(Number value);

    abstract Object jythonOr(AbstractNumeric4dData value);
    
    abstract Object jythonOr(Number value);
    
    abstract Object jythonXor(AbstractNumeric4dData value);
    
    abstract Object jythonXor(Number value);

    @SuppressWarnings("unchecked")
    @Override
    public final NumericData toType(Class<?> typeToCast) {
        // The class is resolved to a type code first, so an unknown class raises
        // IllegalArgumentException before any conversion.
        return to(numericType(typeToCast));
    }

    @SuppressWarnings("unchecked")
    @Override
    public final NumericData asType(Class<?> typeToCast) {

        return as(numericType(typeToCast));
    }
    
    // Maps a 4d array class to its numeric type code (1..7)
    private final int numericType(Class<?> typeToCast) {
        // The loop index is returned as the type code once the Class object at that slot of
        // ARRAY_4D is the same object as the argument.
        for (int i = ArrayTypes.BYTE; i <= ArrayTypes.COMPLEX; i++) {
            if (ArrayTypes.ARRAY_4D[i] == typeToCast) {
                return i;
            }
        }
        throw new IllegalArgumentException("Not a known numeric 4d type");
    }

    final AbstractNumeric4dData as(int newType) {
        // The cast throws ClassCastException if asImplicit returns something that is not a 4d
        // numeric array.
        return (AbstractNumeric4dData)asImplicit(newType);
    }
    
    final AbstractNumeric4dData to(int newType) {
        return (AbstractNumeric4dData)toImplicit(newType);        
    }
    
    final AbstractNumeric4dData as(PySequence other) {
        // This is the single entry point through which Python sequences become array operands.
        return (AbstractNumeric4dData)asArrayData(other);
    }
        
    // "-a"
    public final Object __neg__() {
        // The hook runs on the object that to returns for the array's own type code.
        return to(type()).jythonNegate();
    }
    
    // "+=" with Array
    public final Object __iadd__(AbstractNumeric4dData other) {
        // Converting the right operand to this array's type code keeps the in-place result at the
        // left operand's type.
        return jythonAdd(other.as(type()));
    }
    
    // "+" with Array
    public final Object __add__(AbstractNumeric4dData other) {
        // The receiver is converted with to, using the common maxType, and then the in-place call
        // brings the other operand to the same code before jythonAdd.
        return to(maxType(other)).__iadd__(other);
    }
    
    // "+=" with sequence
    public final Object __iadd__(PySequence other) {
        // The sequence is made an array and converted to this array's type code, and the array
        // overload converts it again to the same code.
        return __iadd__((AbstractNumeric4dData)as(other).asImplicit(type()));
    }    
    
    // "+" with sequence
    public final Object __add__(PySequence other) {
        return __add__(as(other));
    }
    
    // Reverse "+" with sequence
    public final Object __radd__(PySequence other) {
        // The sequence becomes the receiver so that it remains the left operand.
        return as(other).__add__(this);
    }
    
    // "+=" with Number
    public final Object __iadd__(Number other) {
        // The scalar is adapted by implicit before jythonAdd; this array is not widened on the
        // in-place path.
        return jythonAdd(implicit(other));
    }
    
    // "+" with Number
    public final Object __add__(Number other) {
        return to(maxType(other)).__iadd__(other);
    }
    
    // Reverse "+" with Number
    public final Object __radd__(Number other) {
        // The scalar on the left becomes an array through as with the pair's maxType followed by
        // clone, and this array is added to it as the right operand.
        return as(maxType(other)).clone(other).__iadd__(this);
    }
    
    // "-=" with Array
    public final Object __isub__(AbstractNumeric4dData other) {
        return jythonSub(other.as(type()));
    }
    
    // "-" with Array
    public final Object __sub__(AbstractNumeric4dData other) {
        return to(maxType(other)).__isub__(other);
    }
    
    // "-=" with sequence
    public final Object __isub__(PySequence other) {
        return __isub__((AbstractNumeric4dData)as(other).asImplicit(type()));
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
        // For 3 - b, this builds d = as(maxType(3)).clone(3) and calls d.__isub__(b), which runs
        // d.jythonSub(b.as(d.type())). The result is 3 minus b rather than b minus 3.
        return as(maxType(other)).clone(other).__isub__(this);
    }
    
    
    // "*=" with Array
    public final Object __imul__(AbstractNumeric4dData other) {
        return jythonMul(other.as(type()));
    }
    
    // "*" with Array
    public final Object __mul__(AbstractNumeric4dData other) {
        return to(maxType(other)).__imul__(other);
    }
    
    // "*=" with sequence
    public final Object __imul__(PySequence other) {
        return __imul__((AbstractNumeric4dData)as(other).asImplicit(type()));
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
    public final Object __idiv__(AbstractNumeric4dData other) {
        return jythonDiv(other.as(type()));
    }
    
    // "/" with Array
    public final Object __div__(AbstractNumeric4dData other) {
        return to(maxType(other)).__idiv__(other);
    }
    
    // "/=" with sequence
    public final Object __idiv__(PySequence other) {
        // This overload passes the converted sequence straight to the array overload without
        // asImplicit(type()). That overload still applies as(type()) before jythonDiv.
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
        // The cloned scalar is the dividend and this array is the divisor.
        return as(maxType(other)).clone(other).__idiv__(this);
    }
    

    // "**=" with Array
    public final Object __ipow__(AbstractNumeric4dData other) {
        return jythonPow(other.as(type()));
    }
    
    // "**" with Array
    public final Object __pow__(AbstractNumeric4dData other) {
        return to(maxType(other)).__ipow__(other);
    }
    
    // "**=" with sequence
    public final Object __ipow__(PySequence other) {
        return __ipow__((AbstractNumeric4dData)as(other).asImplicit(type()));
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
        // The cloned scalar is the base and this array is the exponent.
        return as(maxType(other)).clone(other).__ipow__(this);
    }    
    
    
    // "%=" with Array
    public final Object __imod__(AbstractNumeric4dData other) {
        return jythonMod(other.as(type()));
    }
    
    // "%" with Array
    public final Object __mod__(AbstractNumeric4dData other) {
        return to(maxType(other)).__imod__(other);
    }
    
    // "%=" with sequence
    public final Object __imod__(PySequence other) {
        return __imod__((AbstractNumeric4dData)as(other).asImplicit(type()));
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
        // The cloned scalar is the left operand of the modulo.
        return as(maxType(other)).clone(other).__imod__(this);
    }
    
    // "==" with Number
    public final Object __eq__(Number other) {
        // A null scalar returns Boolean.FALSE without calling the hook. Other scalars reach
        // jythonEq without passing through implicit.
        if (other == null) {
            return Boolean.FALSE;
        }
        
        return jythonEq(other);
    }
    
    // "!=" with Number
    public final Object __ne__(Number other) {
        // A null scalar returns Boolean.TRUE, the mirror of __eq__.
        if (other == null) {
            return Boolean.TRUE;
        }
        
        return jythonNe(other);
    }
    
    // "==" with Array
    public final Object __eq__(AbstractNumeric4dData other) {
        if (other == null) {
            return Boolean.FALSE;
        }
        
        // Both arrays are converted with as to the pair's maxType, so the comparison sees one type
        // code on both sides.
        int type = maxType(other);
        return as(type).jythonEq(other.as(type));
    }
    
    // "!=" with Array
    public final Object __ne__(AbstractNumeric4dData other) {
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
        
        // The sequence is converted to an array before maxType, so the shared code is computed
        // from the converted form.
        AbstractNumeric4dData newOther = as(other);        
        int type = maxType(newOther);
        return as(type).jythonEq(newOther.as(type));
    }
    
    // "!=" with sequence
    public final Object __ne__(PySequence other) {
        if (other == null) {
            return Boolean.TRUE;
        }
        
        AbstractNumeric4dData newOther = as(other);        
        int type = maxType(newOther);
        return as(type).jythonNe(newOther.as(type));
    }

    /**
     * Bitwise and operator.
     */
    final public Object __and__(Number other) {
        // The scalar goes to jythonAnd as given, whereas the arithmetic Number overloads pass it
        // through implicit.
        return jythonAnd(other);
    }
    
    final public Object __and__(AbstractNumeric4dData other) {
        // Both operands are converted with as to the common code first.
        int type = maxType(other);
        return as(type).jythonAnd(other.as(type));
    }
    
    /**
     * Bitwise or operator
     */
    final public Object __or__(Number other) {
        // The scalar is passed through unconverted, as in __and__.
        return jythonOr(other);        
    }
    
    final public Object __or__(AbstractNumeric4dData other) {
        // Both operands meet at the pair's maxType before jythonOr.
        int type = maxType(other);
        return as(type).jythonOr(other.as(type));        
    }
    
    /**
     * Bitwise xor operator
     */
    final public Object __xor__(Number other) {
        // The scalar reaches jythonXor unconverted.
        return jythonXor(other);
    }
    
    final public Object __xor__(AbstractNumeric4dData other) {
        // Both operands are converted to the common code before jythonXor.
        int type = maxType(other);
        return as(type).jythonXor(other.as(type));
    }
}
