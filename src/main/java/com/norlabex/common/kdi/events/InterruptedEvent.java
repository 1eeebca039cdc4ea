package com.norlabex.common.kdi.events;

import com.norlabex.common.kdi.locations.Location;

import java.util.List;

/**
* <p>
* This class represents a debugger break at a specific location
* on a line in the code.
* 
* </p>
*/
public class InterruptedEvent extends LocatableEvent
{

  private static final long serialVersionUID = -1754129844856364059L;

  public InterruptedEvent(Location location, List<String> processState)
  {
    // An interruption has no source text; write() stores the null as an empty string.
    super(location, null, processState);
  }

  public String toString()
  {
    return "Interrupted at " + super.toString();
  }
}
