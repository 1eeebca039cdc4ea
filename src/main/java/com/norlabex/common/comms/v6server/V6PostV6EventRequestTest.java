/*
 * Tests that a V6PostV6EventRequest is non-null and Serializable, and that process forwards its
 * name and value arrays to postV6Event. The anonymous handler fails the test if any other callback
 * runs; postV6Event checks the arrays and sets methodCalled, which is asserted afterwards so a
 * handler that is never called also fails.
 */
package com.norlabex.common.comms.v6server;

import java.io.Serializable;

import junit.framework.Assert;
import junit.framework.TestCase;

public class V6PostV6EventRequestTest extends TestCase
{

   /**
    * A field because the anonymous handler cannot assign a local variable of the enclosing method.
    */
   boolean methodCalled;
   
   public V6PostV6EventRequestTest(String arg0)
   {
      super(arg0);
   }

   /**
    * Only checks for null; the Serializable part is enforced by the parameter type at compile
    * time.
    */
   private boolean assertSerializable(Serializable s)
   {
      return s!=null;
   }

   public void testConstructor()
   {
      String[] names = {"name1", "name2", "name3"};
      String[] values = {"value1", "value2", "value3"};
      
      V6PostV6EventRequest request = new V6PostV6EventRequest(names, values);
      
      assertTrue("isSerializable", assertSerializable(request));
   }
   
   public void testProcess()
   {
      String[] names = {"name1", "name2", "name3"};
      String[] values = {"value1", "value2", "value3"};
      
      V6PostV6EventRequest request = new V6PostV6EventRequest(names, values);
    
      methodCalled = false;
      
      request.process(new IV6ServerRequestHandler()
      {
         @Override
         public int handleV6ProcessExit(ParameterList resultParameters, int sessionExited)
         {
            Assert.fail();
            return 0;
         }
         
         @Override
         public void displayV6DefaultForm()
         {
            Assert.fail();
         }
         
         @Override
         public void displayV6DefaultInfoArea()
         {
            Assert.fail();
         }
         
         @Override
         public void displayV6DefaultResponseArea()
         {
            Assert.fail();
         }
         
         @Override
         public void postV6Event(String[] names, String[] values)
         {
            Assert.assertEquals("names array length", 3, names.length);
            Assert.assertEquals("value array length", 3, values.length);
            
            // Runs i from 1 to 3 to build the expected strings and uses i-1 as the index: i = 2
            // expects names[1] to be name2.
            for(int i = 1; i <= 3; ++i)
            {
               Assert.assertEquals("name" + i, "name" + i, names[i-1]);
               Assert.assertEquals("value" + i, "value" + i, values[i-1]);
            }
            
            methodCalled = true;
         }
      } );
      
      assertTrue(methodCalled);
   }
}
