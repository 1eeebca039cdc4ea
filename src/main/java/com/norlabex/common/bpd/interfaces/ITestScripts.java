/*
 * Lists references to test scripts, as an array, by index and count.
 */
package com.norlabex.common.bpd.interfaces;

public interface ITestScripts {
  public ITestScriptReference[] getIScripts();
  public ITestScriptReference getIScript(int index);
  public int getNumberScripts();
}
