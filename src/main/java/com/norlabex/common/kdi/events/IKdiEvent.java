package com.norlabex.common.kdi.events;

import java.io.Serializable;

/**
* <p>
* This interface represents an event which can happen in a debuggee process.
* 
* </p>
*/
public interface IKdiEvent extends Serializable
{
  
  /**
   * Object already supplies toString, so implementors are not forced to override it.
   */
  public abstract String toString();
}
