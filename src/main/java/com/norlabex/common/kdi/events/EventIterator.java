package com.norlabex.common.kdi.events;

import java.util.Iterator;

/**
* <p>
* This interface represents an Iterator capable of yielding the events in an EventSet.
* 
* </p>
*/
public interface EventIterator extends Iterator<IKdiEvent>
{
  /**
   * Returns the next object.
   */
  IKdiEvent nextEvent();
}
