/*
 * Lists test suite references held by a suite, as an array, by index and count.
 */
package com.norlabex.common.bpd.interfaces;

public interface ITestSuites {
  public ITestSuiteReference[] getITestSuiteReferences();
  public ITestSuiteReference getITestSuiteReference(int index); 
  public int getNumberTestSuiteReferences();
}
