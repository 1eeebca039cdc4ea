package com.norlabex.common.bpd.interfaces;

public interface ITime {
  /**
  * @return TRUE if the time value is a duration.
  */
  public boolean getIsDuration();
  /**
   * The value is a script function; getIsDuration says whether it is a duration.
   */
  public IJavascriptFunction getIValue();
}
