package com.norlabex.common.bpd.interfaces;

public interface ITestSuite extends IObjectDefinition {
  public ISetupTestScript getISetupTestScript();
  public ITearDownTestScript getITearDownTestScript();
  
  /**
  * @return whether the setup and teardown test scripts are always 
  * to be run.
  */
  public String getAlwaysRunSetupTeardown();
  
  /**
  * @return the set of test scripts associated with this test suite.
  */
  public ITestScripts getITestScripts();
  /**
   * Child suites are held as references, so one suite can include others.
   */
  public ITestSuites getITestSuites();
  public ITestSuiteReports getITestReports();
  /**
   * Suite variables as name-value pairs, readable as an array, by index or as a count.
   */
  public INameValuePair[] getIVariables();
  public INameValuePair getIVariable(int index);
  public int getNumberVariables();
}
