/*
 * Combines suite reports into successful and failed groups, with overall statistics and time
 * taken.
 */
package com.norlabex.common.bpd.interfaces;

public interface ITestSuiteReports {
  public long getTimeTaken();
  public ISuccessStatistics getIStatistics();
  public ISuccessfulTestSuiteReports getISuccessfulReports();
  public IFailedTestSuiteReports getIFailedReports();
}
