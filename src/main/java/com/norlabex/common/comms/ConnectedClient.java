package com.norlabex.common.comms;

import com.norlabex.common.channel.dialogue.events.IDialogueEventListener;
import com.norlabex.common.channel.multiClient.DotStripper;
import com.norlabex.common.comms.event.IEventListener;

import java.io.Serializable;

/**
 * This class represents a connected client.  Clients that represent
 * the same <em>client identifier</em> are equal, regardless of the
 * <code>IEventListener</code> they use.<p>
 * 
 * The client session id is just an arbitrary string that has no
 * external meaning.  It is unique to a particular client.   You will
 * probably want to create a session id that allows you to identify
 * something about the client session.  For example the session id could
 * contain information about a particular user and the time that the
 * client connected.<p>
 */
public class ConnectedClient implements Serializable
{
	private static final long serialVersionUID = 8862417281672696659L;
    private ConnectedClientIdentifier clientID;
    private IEventListener listener;
    
    /**
     * Empty constructor for the JavaBean pattern.
     */
    protected ConnectedClient()
    {
        // Session ID and agent are left null. Two clients built this way compare equal, since
        // nullSafeCompare treats two nulls as equal.
        this(new ConnectedClientIdentifier(null, null));
    }
    
    public ConnectedClient(ConnectedClientIdentifier identifier)
    {
        this.clientID = identifier;
    }

    public IEventListener getListener()
    {
        return this.listener;
    }

    /**
     * Changing the listener never alters equals or hashCode, so a client keeps its place in
     * hash-based collections.
     */
    public void updateListener(IEventListener listener)
    {
        this.listener = listener;
    }

    /**
     * Two <code>ConnectedClient</code> objects are considered to be
     * equal if they represent the same <em>client identifier</em>.
     */
    public boolean equals(Object obj)
    {
        // Only the client identifier counts here; the listener is ignored.
        if (obj instanceof ConnectedClient)
        {
            ConnectedClient ccObj = (ConnectedClient)obj;
            
            return ccObj.getClientID().equals(getClientID());        	
        }

        return false;
    }

    /**
     * This must agree with equals, so it is derived from the identifier alone.
     */
    public int hashCode()
    {
        return getClientID().hashCode();
    }

    /**
     * String representation of this object.
     */
    public String toString()
    {
        String listenerNm = "NO_LISTENER";

        if (listener != null)
        {
            DotStripper ds = new DotStripper(listener.getClass());

            listenerNm = ds.getShortString();
        }

        return "ID[" + clientID.getClientSessionID() +
            "] Agent[" + (clientID.getAgent() == null ? null : clientID.getAgent().getBasicFamilyName()) +
            "] Listener[" + listenerNm + "]";
    }

    /**
     * Notifies the listener's signaller if the listener is a dialogue event listener.
     */
    public void notifySignaller()
    {
        // Does nothing when there is no listener or when the listener is not a dialogue event
        // listener.
        if (listener instanceof IDialogueEventListener)
        {
            ((IDialogueEventListener)listener).notifySignaller();
        }
    }

	/**
	 * @return Returns the client identifier.
	 */
	public ConnectedClientIdentifier getClientID()
	{
		return clientID;
	}
    
}
