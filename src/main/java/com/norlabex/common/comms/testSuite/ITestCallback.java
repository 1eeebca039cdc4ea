/*
 * Callback that receives a TestResults object together with a test name.
 */
package com.norlabex.common.comms.testSuite;

public interface ITestCallback {

    public void onTestCompleted(TestResults buildTestResults, String test);

}
