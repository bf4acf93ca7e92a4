/*
 * Gathers the nine test classes of this package into one named suite, which the parent suite adds
 * alongside the toolbox suite.
 */
package alvolio.ia.numeric.test;

import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * This TestSuite runs all the tests of the
 * <b>alvolio.ia.numeric.test</b> package.
 */
public class AllTests {
    public static Test suite() {
        TestSuite suite = new TestSuite("All tests");
        suite.addTest(Bool1dTest.suite());
        suite.addTest(Bool3dTest.suite());
        suite.addTest(Byte2dTest.suite());
        suite.addTest(Short2dTest.suite());
        suite.addTest(Double2dTest.suite());
        suite.addTest(Double3dTest.suite());
        suite.addTest(String1dTest.suite());
        suite.addTest(IntegerArraysTest.suite());
        suite.addTest(ComplexArraysTest.suite());
        return suite;
    }

    /**
     * Runs this package's suite alone with the JUnit text runner.
     */
    public static void main(String[] arguments) {
        TestRunner.run(suite());
    }
}
