package com.norlabex.common.kdi.events;

import com.norlabex.common.kdi.locations.Location;

import java.util.List;

/**
* <p>
* This class represents a debugger break after a step instruction
* has been issued.
* 
* </p>
*/
public class StepEvent extends LocatableEvent
{

  private static final long serialVersionUID = 8244579332536628228L;

  public StepEvent(Location loc, String text, List<String> processState)
  {
    super(loc, text, processState);
  }

  public String toString()
  {
    // BreakInitialEvent prefixes this text, so it appears inside that subclass's output as well.
    return "Stepped to " + super.toString();
  }
}
