/*
 * Lists failure reports of test scripts, as an array, by index and by count.
 */
package com.norlabex.common.bpd.interfaces;

public interface ITestScriptFailures {
  public ITestScriptReport[] getIFailureReports();
  public ITestScriptReport getIFailureReport(int index);
  public int getNumberFailureReports();
}
