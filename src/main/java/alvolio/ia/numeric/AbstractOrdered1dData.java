package alvolio.ia.numeric;

import org.python.core.PyComplex;
import org.python.core.PySequence;

/**
 * Base class for 1-dim array classes of numeric types with order relations.
 * It provides methods to compare arrays with other arrays and with scalars.
 * This base class does not implement the Python rich comparison API,
 * it rather implements the subset required for comparing with scalars and
 * other arrays of compatible types.
 */
public abstract class AbstractOrdered1dData extends AbstractNumeric1dData implements Ordered1dData {
    /**
     * Package-private, so only classes in this package can subclass it.
     */
    AbstractOrdered1dData() {
    }
    final AbstractOrdered1dData asOrdered(int newType) {
        // Fails with ClassCastException when the array in type newType is not an ordered 1d array.
        return (AbstractOrdered1dData)as(newType);
    }
    final AbstractOrdered1dData asOrdered(PySequence seq) {
        return (AbstractOrdered1dData)as(seq);
    }
    /**
     * The array overloads receive both operands in one common type. The scalar overloads receive
     * the scalar as given.
     */
    abstract Object jythonLe(Number other);
    abstract Object jythonLt(Number other);
    abstract Object jythonGe(Number other);
    abstract Object jythonGt(Number other);
    abstract Object jythonLe(AbstractOrdered1dData other);
    abstract Object jythonLt(AbstractOrdered1dData other);
    abstract Object jythonGe(AbstractOrdered1dData other);
    abstract Object jythonGt(AbstractOrdered1dData other);
    /**
     * Jython: &lt;Operator Le: <code>this</code> &lt;= <code>rhs</code>&gt;.
     * Does not modifies <code>this</code>.
     */
    public final Object __le__(Number rhs) {
        // The scalar goes to the subclass unchanged; this array is not widened here.
        return jythonLe(rhs);
    }
    /**
     * Jython: &lt;Operator Lt: <code>this</code> &lt; <code>rhs</code>&gt;.
     * Does not modifies <code>this</code>.
     */
    public final Object __lt__(Number rhs) {
        return jythonLt(rhs);
    }
    /**
     * Jython: &lt;Operator Ge: <code>this</code> &gt;= <code>rhs</code>&gt;.
     * Does not modifies <code>this</code>.
     */
    public final Object __ge__(Number rhs) {
        return jythonGe(rhs);
    }
    /**
     * Jython: &lt;Operator Gt: <code>this</code> &gt; <code>rhs</code>&gt;.
     * Does not modifies <code>this</code>.
     */
    public final Object __gt__(Number rhs) {
        return jythonGt(rhs);
    }
    /**
     * Jython: &lt;Operator Le: <code>this</code> &lt;= <code>rhs</code>&gt;.
     * Does not modifies <code>this</code>.
     */
    public final Object __le__(AbstractOrdered1dData rhs) {
        // Both sides are viewed, not copied, in the wider of the two types before comparing.
        int type = maxType(rhs);
        return asOrdered(type).jythonLe(rhs.asOrdered(type));
    }
    /**
     * Jython: &lt;Operator Lt: <code>this</code> &lt; <code>rhs</code>&gt;.
     * Does not modifies <code>this</code>.
     */
    public final Object __lt__(AbstractOrdered1dData rhs) {
        int type = maxType(rhs);
        return asOrdered(type).jythonLt(rhs.asOrdered(type));
    }
    /**
     * Jython: &lt;Operator Ge: <code>this</code> &gt;= <code>rhs</code>&gt;.
     * Does not modifies <code>this</code>.
     */
    public final Object __ge__(AbstractOrdered1dData rhs) {
        int type = maxType(rhs);
        return asOrdered(type).jythonGe(rhs.asOrdered(type));
    }
    /**
     * Jython: &lt;Operator Gt: <code>this</code> &gt; <code>rhs</code>&gt;.
     * Does not modifies <code>this</code>.
     */
    public final Object __gt__(AbstractOrdered1dData rhs) {
        int type = maxType(rhs);
        return asOrdered(type).jythonGt(rhs.asOrdered(type));
    }
    /**
     * Jython: &lt;Operator Le: <code>this</code> &lt;= <code>rhs</code>&gt;.
     * Does not modifies <code>this</code>.
     */
    public final Object __le__(PySequence rhs) {
        // The sequence is converted first so that maxType can compare array types. asOrdered then
        // requires the converted array to be ordered.
        AbstractOrdered1dData other = asOrdered(rhs);
        int type = maxType(other);
        return asOrdered(type).jythonLe(other.asOrdered(type));
    }
    /**
     * Jython: &lt;Operator Lt: <code>this</code> &lt; <code>rhs</code>&gt;.
     * Does not modifies <code>this</code>.
     */
    public final Object __lt__(PySequence rhs) {
        AbstractOrdered1dData other = asOrdered(rhs);
        int type = maxType(other);
        return asOrdered(type).jythonLt(other.asOrdered(type));
    }
    /**
     * Jython: &lt;Operator Ge: <code>this</code> &gt;= <code>rhs</code>&gt;.
     * Does not modifies <code>this</code>.
     */
    public final Object __ge__(PySequence rhs) {
        AbstractOrdered1dData other = asOrdered(rhs);
        int type = maxType(other);
        return asOrdered(type).jythonGe(other.asOrdered(type));
    }
    /**
     * Jython: &lt;Operator Gt: <code>this</code> &gt; <code>rhs</code>&gt;.
     * Does not modifies <code>this</code>.
     */
    public final Object __gt__(PySequence rhs) {
        AbstractOrdered1dData other = asOrdered(rhs);
        int type = maxType(other);
        return asOrdered(type).jythonGt(other.asOrdered(type));
    }
    /**
     * Jython: implements <code>this</code> == <code>rhs</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __eq__(PyComplex rhs) {
        // A Jython complex scalar is wrapped in Complex and passed to the overload matching that
        // class. Every PyComplex method below uses the same wrapping.
        return __eq__(new Complex(rhs));
    }
    /**
     * Jython: implements <code>this</code> != <code>rhs</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __ne__(PyComplex rhs) {
        return __ne__(new Complex(rhs));
    }
    /**
     * Jython: implements <code>this</code> += <code>rhs</code>.
     */
    public final Object __iadd__(PyComplex rhs) {
        return __iadd__(new Complex(rhs));
    }
    /**
     * Jython: implements <code>this</code> + <code>rhs</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __add__(PyComplex rhs) {
        return __add__(new Complex(rhs));
    }
    /**
     * Jython: implements <code>lhs</code> + <code>this</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __radd__(PyComplex lhs) {
        // The wrapped value stays the left operand, so the order lhs + this is kept.
        return __radd__(new Complex(lhs));
    }
    /**
     * Jython: implements <code>this</code> -= <code>rhs</code>.
     */
    public final Object __isub__(PyComplex rhs) {
        return __isub__(new Complex(rhs));
    }
    /**
     * Jython: implements <code>this</code> - <code>rhs</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __sub__(PyComplex rhs) {
        return __sub__(new Complex(rhs));
    }
    /**
     * Jython: implements <code>lhs</code> - <code>this</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __rsub__(PyComplex lhs) {
        // Order matters here: the result is lhs - this, not this - lhs.
        return __rsub__(new Complex(lhs));
    }
    /**
     * Jython: implements <code>this</code> *= <code>rhs</code>.
     */
    public final Object __imul__(PyComplex rhs) {
        return __imul__(new Complex(rhs));
    }
    /**
     * Jython: implements <code>this</code> * <code>rhs</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __mul__(PyComplex rhs) {
        return __mul__(new Complex(rhs));
    }
    /**
     * Jython: implements <code>lhs</code> * <code>this</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __rmul__(PyComplex lhs) {
        return __rmul__(new Complex(lhs));
    }
    /**
     * Jython: implements <code>this</code> /= <code>rhs</code>.
     */
    public final Object __idiv__(PyComplex rhs) {
        return __idiv__(new Complex(rhs));
    }
    /**
     * Jython: implements <code>this</code> / <code>rhs</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __div__(PyComplex rhs) {
        return __div__(new Complex(rhs));
    }
    /**
     * Jython: implements <code>lhs</code> / <code>this</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __rdiv__(PyComplex lhs) {
        // The wrapped lhs is the dividend and this is the divisor.
        return __rdiv__(new Complex(lhs));
    }
    /**
     * Jython: implements <code>this</code> **= <code>rhs</code>.
     */
    public final Object __ipow__(PyComplex rhs) {
        return __ipow__(new Complex(rhs));
    }
    /**
     * Jython: implements <code>this</code> ** <code>rhs</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __pow__(PyComplex rhs) {
        return __pow__(new Complex(rhs));
    }
    /**
     * Jython: implements <code>lhs</code> ** <code>this</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __rpow__(PyComplex lhs) {
        // The wrapped lhs is the base and the elements of this are the exponents.
        return __rpow__(new Complex(lhs));
    }
    /**
     * Jython: implements <code>this</code> %= <code>rhs</code>.
     */
    public final Object __imod__(PyComplex rhs) {
        return __imod__(new Complex(rhs));
    }
    /**
     * Jython: implements <code>this</code> % <code>rhs</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __mod__(PyComplex rhs) {
        return __mod__(new Complex(rhs));
    }
    /**
     * Jython: implements <code>lhs</code> % <code>this</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __rmod__(PyComplex lhs) {
        // The wrapped lhs is the left operand of the modulo.
        return __rmod__(new Complex(lhs));
    }
}
