package alvolio.ia.numeric;

/**
 * An array of complex values as seen by Complex: when an array is the operand of a Complex
 * operator, Complex hands itself to these members, using the reflected one where order matters.
 */
public interface ComplexData {
    /**
     * Compares each element with the complex.
     * 
     * @param c
     *            the complex
     * @return the result
     */
    Object __eq__(Complex c);

    /**
     * Compares each element with the complex, true where they differ.
     * 
     * @param c
     *            the complex
     * @return the result
     */
    Object __ne__(Complex c);

    /**
     * Adds the complex to each element (this + c).
     * 
     * @param c
     *            the right operand
     * @return the result
     */
    Object __add__(Complex c);

    /**
     * Adds each element to the complex (c + this).
     * 
     * @param c
     *            the left operand
     * @return the result
     */
    Object __radd__(Complex c);

    /**
     * Subtracts the complex from each element (this - c).
     * 
     * @param c
     *            the right operand
     * @return the result
     */
    Object __sub__(Complex c);

    /**
     * Subtracts each element from the complex (c - this).
     * 
     * @param c
     *            the left operand
     * @return the result
     */
    Object __rsub__(Complex c);

    /**
     * Multiplies each element by the complex (this * c).
     * 
     * @param c
     *            the right operand
     * @return the result
     */
    Object __mul__(Complex c);

    /**
     * Multiplies the complex by each element (c * this).
     * 
     * @param c
     *            the left operand
     * @return the result
     */
    Object __rmul__(Complex c);

    /**
     * Divides each element by the complex (this / c).
     * 
     * @param c
     *            the right operand
     * @return the result
     */
    Object __div__(Complex c);

    /**
     * Divides the complex by each element (c / this).
     * 
     * @param c
     *            the left operand
     * @return the result
     */
    Object __rdiv__(Complex c);
}
