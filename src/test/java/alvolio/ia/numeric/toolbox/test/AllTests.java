package alvolio.ia.numeric.toolbox.test;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * This TestSuite runs the tests of the <b>alvolio.ia.numeric.toolbox</b> types.
 */
public class AllTests {
    public static Test suite() {
        TestSuite suite = new TestSuite("All tests");
        suite.addTest(FoldOrderTest.suite());
        return suite;
    }
}
