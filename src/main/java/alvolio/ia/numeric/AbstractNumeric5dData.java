package alvolio.ia.numeric;

import org.python.core.PySequence;

/**
 * Base class for 5-dim array classes of numeric types.
 */
public abstract class AbstractNumeric5dData extends AbstractArray5dData implements Numeric5dData {
    /**
     * Package-private, so only classes in this package can extend this base class.
     */
    AbstractNumeric5dData() {
    }
    /**
     * Create a clone of this array calling the constructor with the corresponding array
     * type and a given fill value.
     */
    abstract AbstractNumeric5dData clone(Number fill);
    /**
     * Negates this array.
     * @see #negate
     * @see #__neg__()
     */
    abstract Object jythonNegate();
    /**
     * Adds a compatible 5-dim data to this array.
     * @see #__iadd__(AbstractNumeric5dData)
     * @see #__add__(AbstractNumeric5dData)
     */
    abstract Object jythonAdd(AbstractNumeric5dData other);
    /**
     * Adds a scalar to this array.
     * @see #add(Number)
     * @see #__iadd__(Number)
     * @see #__add__(Number)
     */
    abstract Object jythonAdd(Number other);
    /**
     * Subtracts a compatible 5-dim data from this array.
     * @see #__isub__(AbstractNumeric5dData)
     * @see #__sub__(AbstractNumeric5dData)
     */
    abstract Object jythonSub(AbstractNumeric5dData other);
    /**
     * Subtracts a scalar to this array.
     * @see #sub(Number)
     * @see #__isub__(Number)
     * @see #__sub__(Number)
     */
    abstract Object jythonSub(Number other);
    /**
     * Multiplies this array with a compatible data.
     * @see #__imul__(AbstractNumeric5dData)
     * @see #__mul__(AbstractNumeric5dData)
     */
    abstract Object jythonMul(AbstractNumeric5dData other);
    /**
     * Multiplies this array with a scalar.
     * @see #mul(Number)
     * @see #__imul__(Number)
     * @see #__mul__(Number)
     */
    abstract Object jythonMul(Number other);
    /**
     * Divides this array with a compatible data.
     * @see #__idiv__(AbstractNumeric5dData)
     * @see #__div__(AbstractNumeric5dData)
     */
    abstract Object jythonDiv(AbstractNumeric5dData other);
    /**
     * Divides this array with a scalar.
     * @see #div(Number)
     * @see #__idiv__(Number)
     * @see #__div__(Number)
     */
    abstract Object jythonDiv(Number other);
    /**
     * takes the array to the power of a compatible data.
     * @see #__ipow__(AbstractNumeric5dData)
     * @see #__pow__(AbstractNumeric5dData)
     */
    abstract Object jythonPow(AbstractNumeric5dData other);
    /**
     * takes the array to the power of a scalar.
     * @see #pow(Number)
     * @see #__ipow__(Number)
     * @see #__pow__(Number)
     */
    abstract Object jythonPow(Number other);
    /**
     * Takes the modulo of a compatible 5-dim data with this array.
     * @see #__imod__(AbstractNumeric5dData)
     * @see #__mod__(AbstractNumeric5dData)
     */
    abstract Object jythonMod(AbstractNumeric5dData other);
    /**
     * Takes the module of a scalar with this array.
     * @see #mod(Number)
     * @see #__imod__(Number)
     * @see #__mod__(Number)
     */
    abstract Object jythonMod(Number other);
    /**
     * Returns whether a compatible 5-dim data is equal to this array.
     * @see #equals(Number)
     * @see #__eq__(AbstractNumeric5dData)
     */
    abstract Object jythonEq(AbstractNumeric5dData other);
    /**
     * Returns whether a scalar is equal to this array.
     * @see #equals(Number)
     * @see #__eq__(Number)
     */
    abstract Object jythonEq(Number other);
    /**
     * Returns whether a compatible 5-dim data is not equal to this array.
     * @see #equals(Number)
     * @see #__ne__(AbstractNumeric5dData)
     */
    abstract Object jythonNe(AbstractNumeric5dData other);
    /**
     * Returns whether a scalar is not equal to this array.
     * @see #equals(Number)
     * @see #__ne__(Number)
     */
    abstract Object jythonNe(Number other);
    /**
     * Bit-wise and with a compatible 5-dim data.
     * @see #__and__(AbstractNumeric5dData)
     */
    abstract Object jythonAnd(AbstractNumeric5dData other);
    /**
     * Bit-wise and with a scalar.
     * @see #__and__(Number)
     */
    abstract Object jythonAnd(Number other);
    /**
     * Bit-wise or with a compatible 5-dim data.
     * @see #__or__(AbstractNumeric5dData)
     */
    abstract Object jythonOr(AbstractNumeric5dData other);
    /**
     * Bit-wise or with a scalar.
     * @see #__or__(Number)
     */
    abstract Object jythonOr(Number other);
    /**
     * Bit-wise exclusive or with a compatible 5-dim data.
     * @see #__xor__(AbstractNumeric5dData)
     */
    abstract Object jythonXor(AbstractNumeric5dData other);
    /**
     * Bit-wise exclusive or with a scalar.
     * @see #__xor__(Number)
     */
    abstract Object jythonXor(Number other);
    /**
     * Creates a new array with elements converted to a given type.
     * A new array is allocated and there is no reference to the returned array from
     * this array.
     */
    public final NumericData toType(Class<?> type) {
        // Throws IllegalArgumentException from numericType when type is not one of the known 5d
        // numeric array classes.
        return to(numericType(type));
    }
    /**
     * Creates a new array with elements converted to a given type and return
     * a read only view on the array. The returned view can be for example be
     * assigned to another array without copying elements.
     */
    public final NumericData asType(Class<?> type) {
        // Uses the same class lookup as toType. Only the last step differs: it gives a read-only
        // view instead of a new array.
        return as(numericType(type));
    }
    /**
     * Maps an array class to its type index by identity (==), searching only slots 1 to 7 of
     * ArrayTypes.ARRAY_5D. A class held in any other slot is never matched.
     */
    private final int numericType(Class<?> type) {
        for (int t = ArrayTypes.BYTE; t <= ArrayTypes.COMPLEX; ++ t) {
            if (ArrayTypes.ARRAY_5D[t] == type) {
                return t;
            }
        }
        // Reached for any class not held in slots 1 to 7.
        throw new IllegalArgumentException("Not a known numeric 5d type");
    }
    final AbstractNumeric5dData as(int newType) {
        // The cast relies on asImplicit returning a numeric 5d array for this type index; any
        // other result fails with ClassCastException.
        return (AbstractNumeric5dData)asImplicit(newType);
    }
    final AbstractNumeric5dData to(int type) {
        return (AbstractNumeric5dData)toImplicit(type);
    }
    /**
     * Every PySequence operand below passes through here and becomes an array before any type
     * widening is done.
     */
    final AbstractNumeric5dData as(PySequence seq) {
        return (AbstractNumeric5dData)asArrayData(seq);
    }
    /**
     * Jython: Negates this array.
     * Does not modifies <code>this</code>.
     * @see #negate
     */
    public final Object __neg__() {
        // Negation works on a copy made by to(), so this array keeps its values.
        return to(type()).jythonNegate();
    }
    /**
     * Jython: implements <code>this</code> += <code>rhs</code>.
     */
    public final Object __iadd__(AbstractNumeric5dData rhs) {
        // rhs is brought to this array's type, not to the wider of the two. The in-place result
        // therefore keeps this element type even when rhs is wider.
        return jythonAdd(rhs.as(type()));
    }
    /**
     * Jython: implements <code>this</code> + <code>rhs</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __add__(AbstractNumeric5dData rhs) {
        // Copy this first, in the wider of the two types, then apply the in-place form to the
        // copy. In the other order, rhs would be narrowed to this type and this array would be
        // modified.
        return to(maxType(rhs)).__iadd__(rhs);
    }
    /**
     * Jython: implements <code>this</code> += <code>rhs</code>.
     */
    public final Object __iadd__(PySequence rhs) {
        // The sequence is turned into an array in this array's type before the in-place add.
        return __iadd__((AbstractNumeric5dData)as(rhs).asImplicit(type()));
    }
    /**
     * Jython: implements <code>this</code> + <code>rhs</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __add__(PySequence rhs) {
        return __add__(as(rhs));
    }
    /**
     * Jython: implements <code>lhs</code> + <code>this</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __radd__(PySequence lhs) {
        // The converted sequence becomes the left operand, so the order lhs + this is kept. The
        // non-commutative forms below rely on the same ordering.
        return as(lhs).__add__(this);
    }
    /**
     * Jython: implements <code>this</code> += <code>rhs</code>.
     */
    public final Object __iadd__(Number rhs) {
        return jythonAdd(implicit(rhs));
    }
    /**
     * Jython: implements <code>this</code> + <code>rhs</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __add__(Number rhs) {
        // maxType also accepts a scalar, so the copy is widened when the scalar's type is wider
        // than this array's.
        return to(maxType(rhs)).__iadd__(rhs);
    }
    /**
     * Jython: implements <code>lhs</code> + <code>this</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __radd__(Number lhs) {
        // Builds an array in the common type with every element set to lhs, then adds this to it
        // in place. The view from as() serves only as the template for clone(lhs), so this array
        // is not modified.
        return as(maxType(lhs)).clone(lhs).__iadd__(this);
    }
    /**
     * Jython: implements <code>this</code> -= <code>rhs</code>.
     */
    public final Object __isub__(AbstractNumeric5dData rhs) {
        return jythonSub(rhs.as(type()));
    }
    /**
     * Jython: implements <code>this</code> - <code>rhs</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __sub__(AbstractNumeric5dData rhs) {
        return to(maxType(rhs)).__isub__(rhs);
    }
    /**
     * Jython: implements <code>this</code> -= <code>rhs</code>.
     */
    public final Object __isub__(PySequence rhs) {
        return __isub__((AbstractNumeric5dData)as(rhs).asImplicit(type()));
    }
    /**
     * Jython: implements <code>this</code> - <code>rhs</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __sub__(PySequence rhs) {
        return __sub__(as(rhs));
    }
    /**
     * Jython: implements <code>lhs</code> - <code>this</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __rsub__(PySequence lhs) {
        return as(lhs).__sub__(this);
    }
    /**
     * Jython: implements <code>this</code> -= <code>rhs</code>.
     */
    public final Object __isub__(Number rhs) {
        return jythonSub(implicit(rhs));
    }
    /**
     * Jython: implements <code>this</code> - <code>rhs</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __sub__(Number rhs) {
        return to(maxType(rhs)).__isub__(rhs);
    }
    /**
     * Jython: implements <code>lhs</code> - <code>this</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __rsub__(Number lhs) {
        // The same fill-then-apply scheme keeps the order lhs - this. For lhs 5 and this [1, 3],
        // the filled array [5, 5] minus this gives [4, 2].
        return as(maxType(lhs)).clone(lhs).__isub__(this);
    }
    /**
     * Jython: implements <code>this</code> *= <code>rhs</code>.
     */
    public final Object __imul__(AbstractNumeric5dData rhs) {
        return jythonMul(rhs.as(type()));
    }
    /**
     * Jython: implements <code>this</code> * <code>rhs</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __mul__(AbstractNumeric5dData rhs) {
        return to(maxType(rhs)).__imul__(rhs);
    }
    /**
     * Jython: implements <code>this</code> *= <code>rhs</code>.
     */
    public final Object __imul__(PySequence rhs) {
        return __imul__((AbstractNumeric5dData)as(rhs).asImplicit(type()));
    }
    /**
     * Jython: implements <code>this</code> * <code>rhs</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __mul__(PySequence rhs) {
        return __mul__(as(rhs));
    }
    /**
     * Jython: implements <code>lhs</code> * <code>this</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __rmul__(PySequence lhs) {
        return as(lhs).__mul__(this);
    }
    /**
     * Jython: implements <code>this</code> *= <code>rhs</code>.
     */
    public final Object __imul__(Number rhs) {
        return jythonMul(implicit(rhs));
    }
    /**
     * Jython: implements <code>this</code> * <code>rhs</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __mul__(Number rhs) {
        return to(maxType(rhs)).__imul__(rhs);
    }
    /**
     * Jython: implements <code>lhs</code> * <code>this</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __rmul__(Number lhs) {
        return as(maxType(lhs)).clone(lhs).__imul__(this);
    }
    /**
     * Jython: implements <code>this</code> /= <code>rhs</code>.
     */
    public final Object __idiv__(AbstractNumeric5dData rhs) {
        return jythonDiv(rhs.as(type()));
    }
    /**
     * Jython: implements <code>this</code> / <code>rhs</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __div__(AbstractNumeric5dData rhs) {
        return to(maxType(rhs)).__idiv__(rhs);
    }
    /**
     * Jython: implements <code>this</code> /= <code>rhs</code>.
     */
    public final Object __idiv__(PySequence rhs) {
        // Unlike the other sequence forms, no conversion to this type is done here. The array
        // overload converts rhs itself through rhs.as(type()).
        return __idiv__(as(rhs));
    }
    /**
     * Jython: implements <code>this</code> / <code>rhs</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __div__(PySequence rhs) {
        return __div__(as(rhs));
    }
    /**
     * Jython: implements <code>lhs</code> / <code>this</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __rdiv__(PySequence lhs) {
        return as(lhs).__div__(this);
    }
    /**
     * Jython: implements <code>this</code> /= <code>rhs</code>.
     */
    public final Object __idiv__(Number rhs) {
        return jythonDiv(implicit(rhs));
    }
    /**
     * Jython: implements <code>this</code> / <code>rhs</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __div__(Number rhs) {
        return to(maxType(rhs)).__idiv__(rhs);
    }
    /**
     * Jython: implements <code>lhs</code> / <code>this</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __rdiv__(Number lhs) {
        // The filled array is the dividend. For lhs 12 and this [3, 4], the result is [4, 3].
        return as(maxType(lhs)).clone(lhs).__idiv__(this);
    }
    /**
     * Jython: implements <code>this</code> **= <code>rhs</code>.
     */
    public final Object __ipow__(AbstractNumeric5dData rhs) {
        return jythonPow(rhs.as(type()));
    }
    /**
     * Jython: implements <code>this</code> ** <code>rhs</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __pow__(AbstractNumeric5dData rhs) {
        return to(maxType(rhs)).__ipow__(rhs);
    }
    /**
     * Jython: implements <code>this</code> **= <code>rhs</code>.
     */
    public final Object __ipow__(PySequence rhs) {
        return __ipow__((AbstractNumeric5dData)as(rhs).asImplicit(type()));
    }
    /**
     * Jython: implements <code>this</code> ** <code>rhs</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __pow__(PySequence rhs) {
        return __pow__(as(rhs));
    }
    /**
     * Jython: implements <code>lhs</code> ** <code>this</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __rpow__(PySequence lhs) {
        return as(lhs).__pow__(this);
    }
    /**
     * Jython: implements <code>this</code> **= <code>rhs</code>.
     */
    public final Object __ipow__(Number rhs) {
        return jythonPow(implicit(rhs));
    }
    /**
     * Jython: implements <code>this</code> ** <code>rhs</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __pow__(Number rhs) {
        return to(maxType(rhs)).__ipow__(rhs);
    }
    /**
     * Jython: implements <code>lhs</code> ** <code>this</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __rpow__(Number lhs) {
        // The filled array is the base and this supplies the exponents. For lhs 2 and this [1, 3],
        // the result is [2, 8].
        return as(maxType(lhs)).clone(lhs).__ipow__(this);
    }
    /**
     * Jython: implements <code>this</code> %= <code>rhs</code>.
     */
    public final Object __imod__(AbstractNumeric5dData rhs) {
        return jythonMod(rhs.as(type()));
    }
    /**
     * Jython: implements <code>this</code> % <code>rhs</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __mod__(AbstractNumeric5dData rhs) {
        return to(maxType(rhs)).__imod__(rhs);
    }
    /**
     * Jython: implements <code>this</code> %= <code>rhs</code>.
     */
    public final Object __imod__(PySequence rhs) {
        return __imod__((AbstractNumeric5dData)as(rhs).asImplicit(type()));
    }
    /**
     * Jython: implements <code>this</code> % <code>rhs</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __mod__(PySequence rhs) {
        return __mod__(as(rhs));
    }
    /**
     * Jython: implements <code>lhs</code> % <code>this</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __rmod__(PySequence lhs) {
        return as(lhs).__mod__(this);
    }
    /**
     * Jython: implements <code>this</code> %= <code>rhs</code>.
     */
    public final Object __imod__(Number rhs) {
        return jythonMod(implicit(rhs));
    }
    /**
     * Jython: implements <code>this</code> % <code>rhs</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __mod__(Number rhs) {
        return to(maxType(rhs)).__imod__(rhs);
    }
    /**
     * Jython: implements <code>lhs</code> % <code>this</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __rmod__(Number lhs) {
        // The filled array is the left operand. For lhs 7 and this [2, 4], the result is [1, 3].
        return as(maxType(lhs)).clone(lhs).__imod__(this);
    }
    /**
     * Jython: implements <code>this</code> == <code>rhs</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __eq__(Number rhs) {
        // A null scalar is unequal to any array and is handled before jythonEq sees it. __ne__
        // returns the opposite value, so == and != stay complementary for null.
        if (rhs == null) {
            return Boolean.FALSE;
        }
        return jythonEq(rhs);
    }
    /**
     * Jython: implements <code>this</code> != <code>rhs</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __ne__(Number rhs) {
        if (rhs == null) {
            return Boolean.TRUE;
        }
        return jythonNe(rhs);
    }
    /**
     * Jython: implements <code>this</code> == <code>rhs</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __eq__(AbstractNumeric5dData rhs) {
        if (rhs == null) {
            return Boolean.FALSE;
        }
        // Both sides are read-only views in the common type. Comparisons use as() views, whereas
        // the arithmetic above copies with to().
        int type = maxType(rhs);
        return as(type).jythonEq(rhs.as(type));
    }
    /**
     * Jython: implements <code>this</code> != <code>rhs</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __ne__(AbstractNumeric5dData rhs) {
        if (rhs == null) {
            return Boolean.TRUE;
        }
        int type = maxType(rhs);
        return as(type).jythonNe(rhs.as(type));
    }
    /**
     * Jython: implements <code>this</code> == <code>rhs</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __eq__(PySequence rhs) {
        if (rhs == null) {
            return Boolean.FALSE;
        }
        // The sequence is converted first, because maxType is called with the resulting array.
        AbstractNumeric5dData other = as(rhs);
        int type = maxType(other);
        return as(type).jythonEq(other.as(type));
    }
    /**
     * Jython: implements <code>this</code> != <code>rhs</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __ne__(PySequence rhs) {
        if (rhs == null) {
            return Boolean.TRUE;
        }
        AbstractNumeric5dData other = as(rhs);
        int type = maxType(other);
        return as(type).jythonNe(other.as(type));
    }
    /**
     * Jython: implements <code>this</code> &amp; <code>rhs</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __and__(Number rhs) {
        // The scalar is handed over without widening either side, unlike the array form below.
        return jythonAnd(rhs);
    }
    /**
     * Jython: implements <code>this</code> &amp; <code>rhs</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __and__(AbstractNumeric5dData rhs) {
        // Both arrays are viewed in the common type, so jythonAnd gets operands of a single
        // element type.
        int type = maxType(rhs);
        return as(type).jythonAnd(rhs.as(type));
    }
    /**
     * Jython: implements <code>this</code> | <code>rhs</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __or__(Number rhs) {
        return jythonOr(rhs);
    }
    /**
     * Jython: implements <code>this</code> | <code>rhs</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __or__(AbstractNumeric5dData rhs) {
        int type = maxType(rhs);
        return as(type).jythonOr(rhs.as(type));
    }
    /**
     * Jython: implements <code>this</code> ^ <code>rhs</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __xor__(Number rhs) {
        return jythonXor(rhs);
    }
    /**
     * Jython: implements <code>this</code> ^ <code>rhs</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __xor__(AbstractNumeric5dData rhs) {
        int type = maxType(rhs);
        return as(type).jythonXor(rhs.as(type));
    }
}
