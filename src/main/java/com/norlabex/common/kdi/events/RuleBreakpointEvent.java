package com.norlabex.common.kdi.events;

import com.norlabex.common.kdi.locations.Location;

import java.util.List;

/**
* <p>
* This class represents a debugger break when a rule is reached.
* 
* </p>
*/
public class RuleBreakpointEvent extends LocatableEvent
{

  private static final long serialVersionUID = -8766107359007973545L;

  /**
   * Constructor for a new RuleBreakpointEvent object.
   * 
   * @param location the location that the step stopped at.
   * @param sourceText the source code for this location.
   * @param processState the process Id and Thread Id's.
   */
  public RuleBreakpointEvent(Location location, String sourceText, List<String> processState)
  {
    super(location, sourceText, processState);
  }

  public String toString()
  {
    // Produces "Rule reached at " followed by the location text. Throws NullPointerException if
    // the location is null.
    return "Rule reached at " + super.toString();
  }

}
