package alvolio.ia.numeric;

import alvolio.ia.numeric.toolbox.AbstractArrayToArray;
import alvolio.ia.numeric.toolbox.AbstractArrayToDouble;

import java.io.Serializable;

/**
 * The root type of every array, whatever its element type and rank.
 */
public interface ArrayData extends Serializable {
    /**
     * Number of dimensions, 1 to 5; an empty array keeps its rank.
     */
    int getRank();

    /**
     * Number of elements.
     */
    int getSize();

    /**
     * Extent of each dimension, one entry per rank.
     */
    int[] getDimensions();

    /**
     * A new array of the same class holding a copy of the elements.
     */
    ArrayData getCopy();

    /**
     * This array seen as its own class: only the matching method succeeds; nothing is converted.
     */
    ArrayAs as();

    /**
     * Conversions of a numeric array into a new array of another element type and the same rank.
     */
    ArrayTo to();

    /**
     * Hands this array to the function, which picks its overload for this array's class.
     */
    Number apply(AbstractArrayToDouble function);

    /**
     * Hands this array to the function, which picks its overload for this array's class.
     */
    ArrayData perform(AbstractArrayToArray function);
}
