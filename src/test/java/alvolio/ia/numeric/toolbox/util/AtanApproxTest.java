/*
 * Checks AtanApprox results against Math.PI and Math.atan with JUnit 3: the error of atan_contfrac
 * at sqrt(3) must shrink as its integer argument grows, and atan2 must handle each quadrant and
 * axis correctly.
 */
package alvolio.ia.numeric.toolbox.util;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

public class AtanApproxTest extends TestCase {
    public AtanApproxTest(String arg0) {
        super(arg0);
    }

    public void testAtan() throws Exception {
        assertTrue(Math.abs(AtanApprox.atan_contfrac(Math.sqrt(3),5) - Math.PI/3.0) < 1.0E-5);
        assertTrue(Math.abs(AtanApprox.atan_contfrac(Math.sqrt(3),10) - Math.PI/3.0) < 1.0E-11);
        // Double.MIN_VALUE is the smallest positive double, so these bounds require an exact match
        // with PI/3.
        assertTrue(Math.abs(AtanApprox.atan_contfrac(Math.sqrt(3),15) - Math.PI/3.0) < Double.MIN_VALUE);
        assertTrue(Math.abs(AtanApprox.atan_contfrac(Math.sqrt(3),20) - Math.PI/3.0) < Double.MIN_VALUE);
    }

    public void testAtan2() throws Exception {
        assertTrue(Math.abs(AtanApprox.atan2(5.0,2.0, 15) - Math.atan(2.5)) < Double.MIN_VALUE);
        // With x negative and y positive, the expected angle is atan(y/x) shifted up by PI.
        assertTrue(Math.abs(AtanApprox.atan2(5.0,-2.0, 15) - Math.atan(-2.5) - Math.PI) < Double.MIN_VALUE);
        assertTrue(Math.abs(AtanApprox.atan2(-5.0,-2.0, 15) - Math.atan( 2.5) + Math.PI) < Double.MIN_VALUE);
        assertTrue(Math.abs(AtanApprox.atan2(5.0, 0.0, 15) - Math.PI/2) < Double.MIN_VALUE);
        assertTrue(Math.abs(AtanApprox.atan2(-5.0, 0.0, 15) + Math.PI/2) < Double.MIN_VALUE);
        assertTrue(AtanApprox.atan2(0.0,0.0, 15) == 0.0);
    }

    public static Test suite() {
        return new TestSuite(AtanApproxTest.class);
    }
}
