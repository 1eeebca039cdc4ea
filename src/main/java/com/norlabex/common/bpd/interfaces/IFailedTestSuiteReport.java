/*
 * Extends a test-suite report with the test-script failures it carries.
 */
package com.norlabex.common.bpd.interfaces;

public interface IFailedTestSuiteReport extends ITestSuiteReport
{
	ITestScriptFailures getIFailures();

}
