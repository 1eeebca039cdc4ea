/*
 * Checks the initialisation value object. Both nested value objects exist from construction, and
 * the username and agent are read through the outer accessors. The kernel values render in a fixed
 * line format with the password masked. A missing agent causes no exception, and the runtime
 * parameter map is replaced by reference.
 */
package com.norlabex.common.comms.initialisation;

import com.norlabex.common.channel.platform.WinAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import junit.framework.TestCase;

public class ProcEngEJBInitValsTest extends TestCase {

    public static final String USER_NAME = "testUser";
    /**
     * Built from the JVM default zone, which is also the default the kernel values use for tzId,
     * so the expected text holds on any machine.
     */
    public static final String TZID = "" + TimeZone.getDefault().getID();
    
    public void testInitVals(){
        ProcEngEJBInitVals initVals = new ProcEngEJBInitVals();
        ProcEngEJBInitVals.KernelSessInitVals kernelInitVals = initVals.getKernelSessVals();
        assertNotNull("Should always have kernel vals",kernelInitVals);
        ProcEngEJBInitVals.EJBInitVals ejbInitVals = initVals.getEjbInitVals();
        assertNotNull("Should always have ejb vals",ejbInitVals);
        kernelInitVals.username = USER_NAME;
        assertEquals("Should have retrieved user name",USER_NAME,initVals.getUsername());
        assertEquals("--KERNEL INIT VALUES--\n" +
                     "username [" + USER_NAME + "]\n" + 
                     "password [<none supplied>]\n" + 
                     "tzId [" + TZID + "]\n" + 
                     "clientRuntimeParams [0]\n" +
                     "jsonDistributedSessionValues [null]\n", kernelInitVals.toString());
        ejbInitVals.agent = new WinAgent();
        // The family name is looked up on the agent set directly on the nested EJB values.
        assertEquals("Should be windows basic family","GT_WINDOWS",initVals.getBasicFamilyName());
    }
    
    public void testNoAgent() {
        try {
            ProcEngEJBInitVals initVals = new ProcEngEJBInitVals();
            initVals.toString();
            initVals.getBasicFamilyName();
        } catch (Exception e) {
            // Any exception from rendering or from the family lookup without an agent fails the
            // test.
            assertTrue("Failed to get string",false);
        }
    }
    
    public void testSetGetClientRunTimeParams() {
        ProcEngEJBInitVals initVals = new ProcEngEJBInitVals();
        Map<String,Object> runTimeClientParams = initVals.getClientRunTimeParams();
        assertNotNull("Should have client runtime params",runTimeClientParams);
        Map<String,Object> newMap = new HashMap<String,Object>();
        initVals.setClientRunTimeParams(newMap);
        // assertSame checks that the setter stores the given map itself rather than a copy.
        assertSame(newMap,initVals.getClientRunTimeParams());
    }
    
    public void testPassword() throws Exception {
        ProcEngEJBInitVals initVals = new ProcEngEJBInitVals();
        // Any non-empty password, here one with punctuation and a non-ASCII character, is shown
        // only as <supplied>.
        initVals.getKernelSessVals().password = "!\"\u0200$%^&*()_+asdfghjkl";
        initVals.getKernelSessVals().username = "fred";
        
        assertEquals("--KERNEL INIT VALUES--\n" +
                     "username [fred]\n" + 
                     "password [<supplied>]\n" + 
                     "tzId [" + TZID + "]\n" +
                     "clientRuntimeParams [0]\n" +
                     "jsonDistributedSessionValues [null]\n",initVals.getKernelSessVals().toString());
    }

}
