package com.norlabex.common.bpd.interfaces;

/**
* A reference to an ITestSuite implementation.
*/
public interface ITestSuiteReference extends IObjectDefinitionReference {
  /**
   * Resolves the reference to the suite it points to.
   */
  public ITestSuite getITestSuite();
}
