/*
 * Gathers the six JUnit 3 test classes of this package into one named suite. A runner calls the
 * static suite() method to run every dialogue test together, and the order in which classes are
 * added sets the run order.
 */
package com.norlabex.common.channel.dialogue;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * performs all the tests for directory com.norlabex.common.channel.dialogue
 * @see junit.framework.TestCase
 */
public class AllTests {

	public static Test suite() {
		TestSuite suite = new TestSuite("Test for com.norlabex.common.channel.dialogue");
		//$JUnit-BEGIN$
		suite.addTestSuite(MatchActionParametersTest.class);
		suite.addTestSuite(ThreadIdentifierTest.class);
		suite.addTestSuite(ComponentDialogueInfoTest.class);
		suite.addTestSuite(MatchActionInfoTest.class);
		suite.addTestSuite(MatchActionResultTest.class);
		suite.addTestSuite(AppDialogueInfoTest.class);
		//$JUnit-END$
		return suite;
	}
}
