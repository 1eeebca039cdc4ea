/*
 * Report on one test suite: its name, time taken, statistics and successful scripts.
 */
package com.norlabex.common.bpd.interfaces;

public interface ITestSuiteReport {
  public String getTestSuiteName();
  public long getTimeTaken();
  public ISuccessStatistics getIStatistics();
  public ITestScriptSuccesses getISuccesses();
}
