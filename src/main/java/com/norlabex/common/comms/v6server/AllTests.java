package com.norlabex.common.comms.v6server;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * This test suite is for the tests in the com.norlabex.common.comms.v6server package.
 * It currently covers the tests of the Request classes.
 */
public class AllTests
{
   /**
    * Each request test class is wrapped in its own TestSuite, so every test method in it runs.
    */
   public static Test suite()
   {
      TestSuite suite = new TestSuite("Test for com.norlabex.common.comms.v6server");
      
      //Requests
      suite.addTest(new TestSuite(V6PostExitEventRequestTest.class));
      suite.addTest(new TestSuite(V6PostV6EventRequestTest.class));
      
      return suite;
   }
}
