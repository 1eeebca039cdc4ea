/*
 * Lists success reports of test scripts, as an array, by index and by count.
 */
package com.norlabex.common.bpd.interfaces;

public interface ITestScriptSuccesses {
  public ITestScriptReport[] getISuccessReports();
  public ITestScriptReport getISuccessReport(int index);
  public int getNumberSuccessReports();
}
