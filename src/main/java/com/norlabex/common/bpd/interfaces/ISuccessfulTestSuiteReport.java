/*
 * Test suite report subtype that adds no members of its own.
 */
package com.norlabex.common.bpd.interfaces;

public interface ISuccessfulTestSuiteReport extends com.norlabex.common.bpd.interfaces.ITestSuiteReport {
}
