package alvolio.ia.numeric;

import org.python.core.PyComplex;
import org.python.core.PySequence;

/**
 * Base class for 2-dim array classes of numeric types with order relations.
 * It provides methods to compare arrays with other arrays and with scalars.
 * This base class does not implement the Python rich comparison API,
 * it rather implements the subset required for comparing with scalars and
 * other arrays of compatible types.
 */
public abstract class AbstractOrdered2dData extends AbstractNumeric2dData implements Ordered2dData {
    /**
     * Package-private, so only classes in this package can extend it.
     */
    AbstractOrdered2dData() {
    }
    final AbstractOrdered2dData asOrdered(int newType) {
        // Throws ClassCastException when the array in type newType is not an ordered 2d array.
        return (AbstractOrdered2dData)as(newType);
    }
    final AbstractOrdered2dData asOrdered(PySequence seq) {
        return (AbstractOrdered2dData)as(seq);
    }
    /**
     * The array overloads get both operands already converted to one common type. The scalar
     * overloads get the scalar untouched.
     */
    abstract Object jythonLe(Number other);
    abstract Object jythonLt(Number other);
    abstract Object jythonGe(Number other);
    abstract Object jythonGt(Number other);
    abstract Object jythonLe(AbstractOrdered2dData other);
    abstract Object jythonLt(AbstractOrdered2dData other);
    abstract Object jythonGe(AbstractOrdered2dData other);
    abstract Object jythonGt(AbstractOrdered2dData other);
    /**
     * Jython: &lt;Operator Le: <code>this</code> &lt;= <code>rhs</code>&gt;.
     * Does not modifies <code>this</code>.
     */
    public final Object __le__(Number rhs) {
        // The scalar is passed straight to the subclass; no widening of this array takes place.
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
    public final Object __le__(AbstractOrdered2dData rhs) {
        // Both sides become read-only views in the wider of the two types, so no elements are
        // copied for the comparison.
        int type = maxType(rhs);
        return asOrdered(type).jythonLe(rhs.asOrdered(type));
    }
    /**
     * Jython: &lt;Operator Lt: <code>this</code> &lt; <code>rhs</code>&gt;.
     * Does not modifies <code>this</code>.
     */
    public final Object __lt__(AbstractOrdered2dData rhs) {
        int type = maxType(rhs);
        return asOrdered(type).jythonLt(rhs.asOrdered(type));
    }
    /**
     * Jython: &lt;Operator Ge: <code>this</code> &gt;= <code>rhs</code>&gt;.
     * Does not modifies <code>this</code>.
     */
    public final Object __ge__(AbstractOrdered2dData rhs) {
        int type = maxType(rhs);
        return asOrdered(type).jythonGe(rhs.asOrdered(type));
    }
    /**
     * Jython: &lt;Operator Gt: <code>this</code> &gt; <code>rhs</code>&gt;.
     * Does not modifies <code>this</code>.
     */
    public final Object __gt__(AbstractOrdered2dData rhs) {
        int type = maxType(rhs);
        return asOrdered(type).jythonGt(rhs.asOrdered(type));
    }
    /**
     * Jython: &lt;Operator Le: <code>this</code> &lt;= <code>rhs</code>&gt;.
     * Does not modifies <code>this</code>.
     */
    public final Object __le__(PySequence rhs) {
        // The sequence must become an array before maxType can weigh the two types. asOrdered then
        // requires that array to be ordered.
        AbstractOrdered2dData other = asOrdered(rhs);
        int type = maxType(other);
        return asOrdered(type).jythonLe(other.asOrdered(type));
    }
    /**
     * Jython: &lt;Operator Lt: <code>this</code> &lt; <code>rhs</code>&gt;.
     * Does not modifies <code>this</code>.
     */
    public final Object __lt__(PySequence rhs) {
        AbstractOrdered2dData other = asOrdered(rhs);
        int type = maxType(other);
        return asOrdered(type).jythonLt(other.asOrdered(type));
    }
    /**
     * Jython: &lt;Operator Ge: <code>this</code> &gt;= <code>rhs</code>&gt;.
     * Does not modifies <code>this</code>.
     */
    public final Object __ge__(PySequence rhs) {
        AbstractOrdered2dData other = asOrdered(rhs);
        int type = maxType(other);
        return asOrdered(type).jythonGe(other.asOrdered(type));
    }
    /**
     * Jython: &lt;Operator Gt: <code>this</code> &gt; <code>rhs</code>&gt;.
     * Does not modifies <code>this</code>.
     */
    public final Object __gt__(PySequence rhs) {
        AbstractOrdered2dData other = asOrdered(rhs);
        int type = maxType(other);
        return asOrdered(type).jythonGt(other.asOrdered(type));
    }
    /**
     * Jython: implements <code>this</code> == <code>rhs</code>.
     * Does not modifies <code>this</code>.
     */
    public final Object __eq__(PyComplex rhs) {
        // Jython supplies complex scalars as PyComplex. Each one is wrapped in Complex and sent to
        // the overload matching that class, as in every PyComplex method below.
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
        // The wrapped value remains the left operand, keeping the order lhs + this.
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
        // The result is lhs - this; swapping the operands would change the sign.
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
        // The wrapped lhs is divided by each element of this.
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
        // The wrapped lhs is raised to each element of this.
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
        // The wrapped lhs is the left operand of the modulo, with this on the right.
        return __rmod__(new Complex(lhs));
    }
}
