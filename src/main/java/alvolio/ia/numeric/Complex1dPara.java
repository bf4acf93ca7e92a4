package alvolio.ia.numeric;

/**
 * Counts the calls of one Complex1d operation, in total and per array length: the same table as
 * Double1dPara, read back by Complex1dTimeCost.
 */
public class Complex1dPara extends Double1dPara {
    /**
     * Creates an empty table.
     * 
     * @param capacity
     *            the most distinct lengths it records
     * @param name
     *            the operation name
     */
    public Complex1dPara(int capacity, String name) {
        super(capacity, name);
    }
}
