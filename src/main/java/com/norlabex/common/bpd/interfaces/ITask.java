package com.norlabex.common.bpd.interfaces;

/**
* A task is a type of activity; its kind is given by getTaskType().
*/
public interface ITask extends IReferenceable {
  /**
   * Task kinds are plain ints; no constants are declared here.
   */
  public int getTaskType();
}
