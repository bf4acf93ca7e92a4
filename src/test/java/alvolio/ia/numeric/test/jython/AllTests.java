package alvolio.ia.numeric.test.jython;

import alvolio.share.testharness.PyTestModule;

import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * This TestSuite runs the Python based test in this package.
 */
public class AllTests {
    /**
     * Creates a {@code PyTestModule} instance.
     * @param pyModuleName Python module name.
     * @return a {@code PyTestModule} instance.
     *
     */
    private static Test py ( String pyModuleName ) {
        // Each test is given only by module name, so the compiler never checks it; a misspelt or
        // moved module shows up only when the suite runs.
        return new PyTestModule ( pyModuleName ) ;
    }

    /**
     *  Creates the test suite.
     *  @return {@code TestSuite} instance.
     */
    public static Test suite() {
        TestSuite suite = new TestSuite();

        // Tests run in the order they are added. Names must match the Python modules exactly, case
        // included, as with CompatibilityTest and vvTest.
        suite.addTest(py("alvolio.ia.numeric.test.jython.demotest"));
        suite.addTest(py("alvolio.ia.numeric.test.jython.double1dtest"));
        suite.addTest(py("alvolio.ia.numeric.test.jython.sprtest"));
        suite.addTest(py("alvolio.ia.numeric.test.jython.scrtest"));

        suite.addTest(py("alvolio.ia.numeric.test.jython.casttest1d"));
        suite.addTest(py("alvolio.ia.numeric.test.jython.casttest2d"));
        suite.addTest(py("alvolio.ia.numeric.test.jython.casttest3d"));
        suite.addTest(py("alvolio.ia.numeric.test.jython.casttest4d"));
        suite.addTest(py("alvolio.ia.numeric.test.jython.casttest5d"));

        suite.addTest(py("alvolio.ia.numeric.test.jython.set_get_1d"));
        suite.addTest(py("alvolio.ia.numeric.test.jython.set_get_2d"));

        suite.addTest(py("alvolio.ia.numeric.test.jython.constructors"));

        suite.addTest(py("alvolio.ia.numeric.test.jython.logical"));
        suite.addTest(py("alvolio.ia.numeric.test.jython.binary"));

        suite.addTest(py("alvolio.ia.numeric.test.jython.CompatibilityTest"));

        suite.addTest(py("alvolio.ia.numeric.test.jython.vvTest"));

        return suite;
    }

    /**
     * Runs {@link #suite()}.
     * @param arguments String array.
     */
    public static void main( String[] arguments ) {
        // The text runner reports results on the console; other runners can use suite() directly.
        TestRunner.run ( suite() );
    }
}
