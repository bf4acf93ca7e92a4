/*
 * Combines the suites returned by AtanApproxTest, MoreMathTest and ToTypeTest into one JUnit 3
 * suite that a runner executes together.
 */
package alvolio.ia.numeric.toolbox.util;

import junit.framework.Test;
import junit.framework.TestSuite;

public class AllTests {
    public AllTests() {
    }
    public static Test suite() {
        TestSuite suite= new TestSuite("All tests");

        suite.addTest(AtanApproxTest.suite());
        suite.addTest(MoreMathTest.suite());
        suite.addTest(ToTypeTest.suite());

        return suite;
    }
}
