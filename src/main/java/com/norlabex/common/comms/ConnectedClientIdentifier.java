/*
 * Identifies a connected client by its agent and client session ID, and also carries an optional
 * SIP address. Equality and hashing use only the agent and the session ID, each compared
 * null-safely. Two identifiers that differ only in SIP address are therefore equal, and either key
 * field may be null.
 */
package com.norlabex.common.comms;

import com.norlabex.common.channel.platform.IAgent;

import java.io.Serializable;

public class ConnectedClientIdentifier implements Serializable
{
    private static final long serialVersionUID = -2024315244939013936L;
    private String sipAddress;
    private String clientSessionID;
    private IAgent agent;
    
    /**
     * Dummy constructor for JavaBean pattern.
     */
    public ConnectedClientIdentifier()
    {
    }

    public ConnectedClientIdentifier(String sipAddress,
                                     String clientSessionID,
                                     IAgent agent)
    {
        // Delegating first sets the session ID and agent, so the SIP address is the only extra
        // field set here.
        this(clientSessionID, agent);
        this.sipAddress = sipAddress;
    }

    public ConnectedClientIdentifier(String clientSessionID, IAgent agent)
    {
        this.clientSessionID = clientSessionID;
        this.agent = agent;
    }

    /**
     * @return Returns the agent.
     */
    public IAgent getAgent()
    {
        return agent;
    }

    /**
     * @return Returns the client session id.
     */
    public String getClientSessionID()
    {
        return clientSessionID;
    }

    public String getSipAddress()
    {
        return sipAddress;
    }

    /**
     * Two nulls count as equal and a single null as unequal; otherwise the first object's equals
     * decides.
     */
    private boolean nullSafeCompare(Object first, Object second)
	{
		if (first == null && second == null)
		{
			return true;
		}
		else if (first != null && second != null)
		{
			return first.equals(second);
		}
		else
		{
			return false;
		}
	}

    /**
     * Equals test for connectedClientIdentifiers.
     *
     * The agent and the client session id of the other identifier are compared
     * to those of this; the SIP address is ignored.
     */
	public boolean equals(Object obj)
    {
        if (obj instanceof ConnectedClientIdentifier)
        {
			ConnectedClientIdentifier id = (ConnectedClientIdentifier)obj;

			if (nullSafeCompare(id.getAgent(), this.getAgent()) &&
			    nullSafeCompare(id.getClientSessionID(), this.getClientSessionID()))
			{
				return true;
			}
        }

        return false;
    }

    public int hashCode()
    {
        // Sums the hashes of the same two fields that equals compares, counting null as 0, so
        // equal identifiers always hash alike; with both fields null the result is 0.
        return nullCheckedHashCode(getAgent()) + nullCheckedHashCode(getClientSessionID());
    }

	private int nullCheckedHashCode(Object object)
	{
		return (object == null) ? 0 : object.hashCode();
	}

	public String toString()
	{
		// A null agent prints as "null" here instead of throwing.
		return "platform [" + (agent == null ? null : agent.getBasicFamilyName()) + "] "  +
			   "clientSession [" + clientSessionID + "]";
	}
}
