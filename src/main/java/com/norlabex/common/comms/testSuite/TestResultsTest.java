/*
 * Checks that isTestProcess is false for a path on a fresh TestResults and becomes true once
 * addTestProcess has registered that path.
 */
package com.norlabex.common.comms.testSuite;

import junit.framework.TestCase;

public class TestResultsTest extends TestCase
{

   private static String testProcessPath = "Test.Path";
   
   public void testIsTestProcess()
   {
      TestResults testResults = new TestResults();
      assertFalse("Should not be seen as test process yet", testResults.isTestProcess(testProcessPath));
      
      testResults.addTestProcess(testProcessPath);
      
      assertTrue("Should be seen as a test process", testResults.isTestProcess(testProcessPath));
   }

}
