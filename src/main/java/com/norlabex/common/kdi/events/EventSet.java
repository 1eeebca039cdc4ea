package com.norlabex.common.kdi.events;

import java.util.HashSet;
import java.util.Iterator;

/**
* <p>
* This class represents a subclass of HashSet which is used for queuing events
* on the debugged process.
* 
* </p>
*/
public class EventSet extends HashSet<IKdiEvent>
{
  private static final long serialVersionUID = 5378917812515866978L;

  /* Unique identification for the process model when the event set was received. */
  private String sessionID;

  /**
   * sessionID stays null until setSessionID is called.
   */
  public EventSet()
  {}

  public EventSet(String sessionID)
  {
    this.sessionID = sessionID;
  }
  
  /**
   * Inner class which adapts the set's iterator to an EventIterator.
   */
  static class Iter implements EventIterator
  {

    private final Iterator<IKdiEvent> it;

    public Iter(Iterator<IKdiEvent> it)
    {
      this.it = it;
    }

    public boolean hasNext()
    {
      return it.hasNext();
    }

    public IKdiEvent next()
    {
      return it.next();
    }

    public IKdiEvent nextEvent()
    {
      // Behaves exactly like next(), including NoSuchElementException once the set is exhausted.
      return it.next();
    }

    public void remove()
    {
      // Removes the event from the backing set itself.
      it.remove();
    }

  }

  public EventIterator getEventIterator()
  {
    // Iteration order is HashSet's and unspecified; events that are equal by equals were merged
    // when added.
    return new Iter(iterator());
  }

  public String getSessionID()
  {
    return sessionID;
  }

  public void setSessionID(String sessionID)
  {
    this.sessionID = sessionID;
  }
}
