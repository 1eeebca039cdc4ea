/*
 * Verifies that V6PostExitEventRequest passes the results list and session value it was built with
 * to handleV6ProcessExit. A stub handler stores the two arguments it receives and ignores every
 * other callback, and the test compares the stored values with the constructor inputs.
 */
package com.norlabex.common.comms.v6server;

import junit.framework.TestCase;

public class V6PostExitEventRequestTest extends TestCase
{

   static final class TestRequestHandler implements IV6ServerRequestHandler
   {
      public ParameterList results;

      public int sessionExited;

      @Override
      public int handleV6ProcessExit(ParameterList results, int sessionExited)
      {
         this.results = results;
         this.sessionExited = sessionExited;
         // V6PostExitEventRequest.process discards this return value, so any int serves here.
         return 0;
      }
      
      @Override
      public void displayV6DefaultForm()
      {
      }
      
      @Override
      public void displayV6DefaultInfoArea()
      {
      }
      
      @Override
      public void displayV6DefaultResponseArea()
      {
      }
      
      @Override
      public void postV6Event(String[] eventText, String[] flagHandles)
      {
      }
   }
   
   public V6PostExitEventRequestTest(String name)
   {
      super(name);
   }
   
   public void testProcess()
   {
      ParameterList results = new ParameterList();
      int sessionExited = 0;
      
      V6PostExitEventRequest test = new V6PostExitEventRequest(results, sessionExited);
      
      TestRequestHandler handler = new TestRequestHandler();
      
      test.process(handler);
      
      assertEquals(results, handler.results);
      assertEquals(sessionExited, handler.sessionExited);
   }

}
