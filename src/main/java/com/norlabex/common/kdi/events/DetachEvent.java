package com.norlabex.common.kdi.events;

/**
* <p>
* This class represents the occurrence that the detach()
* method was called to detach from a debuggee session.
* 
* </p>
*/
public class DetachEvent implements IKdiEvent
{
  private static final long serialVersionUID = -760589180021111156L;

  /**
   * There are no fields, so every instance carries the same data and prints the same text.
   */
  public DetachEvent() {
    // no data for this event
  }

  /* (non-Javadoc)
   * @see com.norlabex.common.kdi.events.IKdiEvent#toString()
   */
  public String toString()
  {
    return "Detached from session";
  }
  
}
