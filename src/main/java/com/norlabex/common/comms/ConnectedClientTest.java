/*
 * Checks that ConnectedClient equality follows its identifier alone. Clients built from separate
 * but equal identifiers are equal, while a different session ID or a different agent makes them
 * unequal.
 */
package com.norlabex.common.comms;

import com.norlabex.common.channel.platform.Agent;
import com.norlabex.common.channel.platform.IAgent;
import com.norlabex.common.channel.platform.WinAgent;

import org.jmock.MockObjectTestCase;

public class ConnectedClientTest extends MockObjectTestCase
{
    public static final String CLIENT_SESSION_1 = "clientSession_1";
    public static final String CLIENT_SESSION_2 = "clientSession_2";
    
    public void testEqualsPositive()
    {
        IAgent agent = new WinAgent();
        ConnectedClientIdentifier identifier1 = new ConnectedClientIdentifier(CLIENT_SESSION_1, agent);
        ConnectedClient c1 = new ConnectedClient(identifier1);
        
        // A second identifier object with the same agent and session ID, so the test exercises
        // value equality rather than reference identity.
        ConnectedClientIdentifier identifier2 = new ConnectedClientIdentifier(CLIENT_SESSION_1, agent);
        ConnectedClient c1Copy = new ConnectedClient(identifier2);
        
        assertEquals("Same identifier values, should be equal",c1,c1Copy);
        assertEquals("Same identifier values, should be equal",c1Copy,c1);
    }
    
    public void testEqualsNegative()
    {
        IAgent winAgent = new WinAgent();
        ConnectedClient c1 = new ConnectedClient(new ConnectedClientIdentifier(CLIENT_SESSION_1,winAgent));
        ConnectedClient c2 = new ConnectedClient(new ConnectedClientIdentifier(CLIENT_SESSION_2,winAgent));
        
        assertFalse("Should not be equal - different sessions",c1.equals(c2));
        
        // Same session ID as c1 but a different agent, so only the agent comparison can separate
        // them.
        IAgent webAgent = new Agent(null);
        ConnectedClient c3 = new ConnectedClient(new ConnectedClientIdentifier(CLIENT_SESSION_1,webAgent));
        
        assertFalse("Should not be equal - different clients",c1.equals(c3));
    }

}
