/*
 * Collection of successful test suite reports, readable as an array, by int index, or as a count.
 */
package com.norlabex.common.bpd.interfaces;

public interface ISuccessfulTestSuiteReports {
   public com.norlabex.common.bpd.interfaces.ISuccessfulTestSuiteReport[] getISuccessfulSuites();
   public com.norlabex.common.bpd.interfaces.ISuccessfulTestSuiteReport getISuccessfulSuite(int i);
   public int getNumberSuccessfulSuites();
}
