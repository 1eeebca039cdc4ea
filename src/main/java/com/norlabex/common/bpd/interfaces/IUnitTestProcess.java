package com.norlabex.common.bpd.interfaces;

/**
* A process definition used for unit testing.
*/
public interface IUnitTestProcess extends IProcessDefinition {
  /**
   * Names the package under test as a plain string.
   */
  public String getTargetPackage();
}
