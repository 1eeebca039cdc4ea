/*
 * Outcome of one test script run: its name, errors and time taken.
 */
package com.norlabex.common.bpd.interfaces;

public interface ITestScriptReport {
  public String getScriptName();
  public IScriptErrors getIErrors();
  public long getTimeTaken();
}
