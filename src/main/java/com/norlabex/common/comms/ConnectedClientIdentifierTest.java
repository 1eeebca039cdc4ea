/*
 * JUnit 3 tests for ConnectedClientIdentifier. They check that the getters return what the
 * two-argument constructor received. They also check that equals holds when agent and session ID
 * match, fails when either one differs, and is tested in both directions.
 */
package com.norlabex.common.comms;

import com.norlabex.common.channel.platform.Agent;
import com.norlabex.common.channel.platform.IAgent;
import com.norlabex.common.channel.platform.WinAgent;

import junit.framework.TestCase;

public class ConnectedClientIdentifierTest extends TestCase
{
    public static final String CLIENT_SESSION_ID = "clientSessID";
    public static final String CLIENT_SESSION_ID_1 = "clientSessID_1";
    public static final String CLIENT_SESSION_ID_2 = "clientSessID_2";
    public static final String CLIENT_SESSION_ID_3 = "clientSessID_3";

    public void testValues()
    {
        IAgent agent = new WinAgent();
        ConnectedClientIdentifier id = new ConnectedClientIdentifier(CLIENT_SESSION_ID, agent);

        // assertSame checks that the constructor keeps the very agent object passed in.
        assertSame("Should be the agent from the constructor", agent, id.getAgent());
        assertEquals("Should be same session id string", CLIENT_SESSION_ID, id.getClientSessionID());
    }

    public void testPositiveEquals ()
	{
        IAgent winAgent1 = new WinAgent();
        ConnectedClientIdentifier winClientSess1 = new ConnectedClientIdentifier(CLIENT_SESSION_ID_1, winAgent1);

        IAgent winAgent2 = new WinAgent();
        ConnectedClientIdentifier winClientSess2 = new ConnectedClientIdentifier(CLIENT_SESSION_ID_1, winAgent2);

		assertTrue("Identifier should equal itself", winClientSess1.equals(winClientSess1));
		// Passes only if two separately built WinAgent instances compare equal, because identifier
		// equality delegates to the agents' own equals.
		assertTrue("Two different objects but identical in ID values", winClientSess1.equals(winClientSess2));
    }


    public void testEqualsForDifferentSessionIDs ()
    {
        IAgent winAgent1 = new WinAgent();
        ConnectedClientIdentifier winClientSess1 = new ConnectedClientIdentifier(CLIENT_SESSION_ID_1, winAgent1);

        IAgent winAgent2 = new WinAgent();
        ConnectedClientIdentifier winClientSess2 = new ConnectedClientIdentifier(CLIENT_SESSION_ID_2, winAgent2);

        // The agent type is the same but the session strings differ, so the identifiers must not
        // match in either direction.
        assertFalse("Identifiers not equal - different client session IDs",
                    winClientSess1.equals(winClientSess2));

        assertFalse("Identifiers not equal - different client session IDs",
                winClientSess2.equals(winClientSess1));
    }

    public void testEqualsForDifferentClient ()
	{
        IAgent winAgent = new WinAgent();
        ConnectedClientIdentifier winClientSess = new ConnectedClientIdentifier(CLIENT_SESSION_ID_1, winAgent);

        // Agent(null) is paired with the same session ID as the WinAgent identifier, so only the
        // agent comparison can make these two unequal.
        IAgent webAgent = new Agent(null);
        ConnectedClientIdentifier webClientSess = new ConnectedClientIdentifier(CLIENT_SESSION_ID_1, webAgent);

		assertFalse("Different session ids", winClientSess.equals (webClientSess));
		assertFalse("Different session ids", webClientSess.equals (winClientSess));
    }

}
