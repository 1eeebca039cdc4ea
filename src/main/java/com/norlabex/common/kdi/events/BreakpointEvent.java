package com.norlabex.common.kdi.events;

import com.norlabex.common.kdi.locations.Location;

import java.util.List;

/**
* <p>
* This class represents a debugger break at a specific location
* on a line in the code as is direct when setting a breakpoint.
* 
* </p>
*/
public class BreakpointEvent extends LocatableEvent
{

  private static final long serialVersionUID = 2989334873314190465L;

  /**
   * Constructor for a new BreakpointEvent object.
   * 
   * @param location the location that the breakpoint stopped at.
   * @param sourceText the source code for this location.
   * @param processState the process Id and Thread Id's.
   */
  public BreakpointEvent(Location location, String sourceText, List<String> processState)
  {
    super(location, sourceText, processState);
  }

  public String toString()
  {
    // LocatableEvent.toString dereferences the location, so a null location makes this throw
    // NullPointerException.
    return "Breakpoint reached at " + super.toString();
  }
}
