/*
 * Builds a JUnit 3 suite that runs the event definition tests, both the type-matching ones and the
 * match-anything ones, when suite is called.
 */
package com.norlabex.common.bpd.implementation;

import junit.framework.Test;
import junit.framework.TestSuite;

public class AllTests {

    public static Test suite() {
        TestSuite suite = new TestSuite("Test for com.norlabex.common.bpd.implementation"); //$NON-NLS-1$
        //$JUnit-BEGIN$
        suite.addTestSuite(EventDefinitionTest.class);
        suite.addTestSuite(AnyEventDefinitionTest.class);
        //$JUnit-END$
        return suite;
    }

}
