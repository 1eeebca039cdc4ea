/*
 * Holds one test script reference, which its single getter returns.
 */
package com.norlabex.common.bpd.interfaces;

public interface ISetupTestScript {
   public com.norlabex.common.bpd.interfaces.ITestScriptReference getIScript();
}
