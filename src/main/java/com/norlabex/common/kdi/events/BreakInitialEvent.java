package com.norlabex.common.kdi.events;

import com.norlabex.common.kdi.locations.Location;

import java.util.List;

/**
* <p>
* This class represents a debugger break on the initial process of
* the debuggee.
* 
* </p>
*/
public class BreakInitialEvent extends StepEvent
{

  private static final long serialVersionUID = 832687471110546521L;

  /**
   * Constructor for a new BreakInitialEvent object.
   * 
   * @param loc the location that the step stopped at.
   * @param text the source code for this location.
   * @param processState the process Id and Thread Id's.
   */
  public BreakInitialEvent(Location loc, String text, List<String> processState)
  {
    super(loc, text, processState);
  }

  public String toString()
  {
    // Builds on StepEvent's text, so the result reads "Break on initial:Stepped to " followed by
    // the location, with no space after the colon.
    return "Break on initial:" + super.toString();
  }

}
