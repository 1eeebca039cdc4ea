/*
 * Collects failed test-suite reports as an array, by index and as a count.
 */
package com.norlabex.common.bpd.interfaces;

public interface IFailedTestSuiteReports
{
	IFailedTestSuiteReport[] getIFailedSuites();

	IFailedTestSuiteReport getIFailedSuite(int index);

	int getNumberFailedSuites();

}
