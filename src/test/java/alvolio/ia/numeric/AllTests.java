package alvolio.ia.numeric;

import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * All the JUnit tests relevant to the Alvolio Interactive Analysis project.
 *
 */
public class AllTests {

  /**
   * The suite of all test suites relevant to the alvolio.ia.numeric package.
   * @return Test
   */
  public static Test suite() {
    // Both package suites run under one name, so a single runner call covers the test and toolbox
    // packages.
    TestSuite suite = new TestSuite("All tests");
    suite.addTest(alvolio.ia.numeric.test.AllTests.suite());
    suite.addTest(alvolio.ia.numeric.toolbox.AllTests.suite());
    suite.addTest(ComplexTest.suite());
    suite.addTest(CountersTest.suite());
    suite.addTest(JythonOperatorsTest.suite());
    return suite;
  }

  /**
   * Runs the combined suite with the JUnit text runner.
   */
  public static void main(String[] arguments) {
    TestRunner.run(suite());
  }

}
