package com.norlabex.common.bpd.interfaces;

/**
* A reference to an ITestScript implementation.
*/
public interface ITestScriptReference extends ITypeDefinitionReference {
  /**
   * Resolves the reference to the test script it points to.
   */
  public ITestScript getITestScript();
}
