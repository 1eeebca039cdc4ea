package com.norlabex.common.kdi.events;

/**
* <p>
* This class represents the occurrence of a new debug session being created
* in the debuggee or one being destroyed.
* 
* </p>
*/
public class SessionEvent implements IKdiEvent
{

  private static final long serialVersionUID = -4175429981008866824L;

  /**
   * Display text only; toString appends one of these after the session ID.
   */
  private static final String SESSION_DESTROYED = "Session detroyed";

  private static final String NEW_SESSION_CREATED = "New Session created";

  private boolean connected;

  private String currentSessionID;

  /**
   * Leaves connected false and the ID null, so toString reports a destroyed session with ID null.
   */
  public SessionEvent()
  {}

  /**
   * Constructor.
   * 
   * @param currentSessionID the unique identifier for the current session in which the events are stored.
   * @param connected true if the session has been newly established, else false if it has been destroyed.
   */
  public SessionEvent(String currentSessionID, boolean connected)
  {
    super();
    this.currentSessionID = currentSessionID;
    this.connected = connected;
  }

  /**
   * Get the value to indicate whether a new session has been established, or one has been destroyed.
   * 
   * @return true if the session has been newly established, false if it has been destroyed.
   */
  public boolean isConnected()
  {
    return connected;
  }

  /**
   * Set the value to indicate whether a new session has been established, or one has been destroyed.
   * 
   * @param connected true if the session has been newly established, false if one has been destroyed.
   */
  public void setConnected(boolean connected)
  {
    this.connected = connected;
  }

  /**
   * Get the current sessionID.
   * 
   * @return the unique identifier of the current session in which the events are stored.
   */
  public String getCurrentSessionID()
  {
    return currentSessionID;
  }

  /**
   * Set the current sessionID.
   * 
   * @param currentSessionID the new unique identifier of the current session.
   */
  public void setCurrentSessionID(String currentSessionID)
  {
    this.currentSessionID = currentSessionID;
  }

  /* (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  public String toString()
  {
    // For ID "s1" with connected true, this gives "s1 New Session created".
    return currentSessionID + " " + (isConnected() ? NEW_SESSION_CREATED : SESSION_DESTROYED);
  }
}
