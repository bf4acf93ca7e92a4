package alvolio.ia.numeric.toolbox;

import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * This TestSuite runs all the tests of the
 * <b>alvolio.ia.numeric.toolbox</b> package.
 *
 */
public class AllTests {
	/**
	 * @return {@code TestSuite} instance.
	 */
	public static Test suite() {
		TestSuite suite = new TestSuite("All tests");

		// Full names are required because both nested classes are also called AllTests. Their
		// sub-suites run in the order added.
		suite.addTest(alvolio.ia.numeric.toolbox.test.AllTests.suite());
		suite.addTest(alvolio.ia.numeric.toolbox.util.AllTests.suite());

		return suite;
	}

    /**
     * Runs {@link #suite()}.
     * @param arguments String array.
     */
    public static void main( String[] arguments ) {
        TestRunner.run ( suite() );
    }
}
