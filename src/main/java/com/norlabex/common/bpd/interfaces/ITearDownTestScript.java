package com.norlabex.common.bpd.interfaces;

/**
* Locates the test script to execute to tear down the code 
* under test after testing. 
*/
public interface ITearDownTestScript {
  /**
   * Returns a reference, so the script itself is reached through getITestScript().
   */
  public ITestScriptReference getIScript();
}
