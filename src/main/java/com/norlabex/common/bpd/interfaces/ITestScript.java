package com.norlabex.common.bpd.interfaces;

/**
* An ITypeDefinition implementation containing the scripts 
* used when testing a single test case. 
*/
public interface ITestScript extends ITypeDefinition {
  /**
   * The statements a test case runs; the thinking time is applied before each of them.
   */
  public IScriptStatements getIScriptStatements();

  /**
  * @return a JavaScript expression used to simulate how long the user 
  * takes before each test script statement.
  */
  public String getSimulateThinkingTime();
  
  /**
  * @return the percentage load this test script represents in the overall
  * test suite.
  */
  public int getLoadPercentage();
  
  /**
  * A description of this test script.
  */
  public String getText();
}
