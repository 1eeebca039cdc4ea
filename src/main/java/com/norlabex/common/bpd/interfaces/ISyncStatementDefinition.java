/*
 * Statement definition that wraps another statement definition, which getIStatement returns.
 */
package com.norlabex.common.bpd.interfaces;

public interface ISyncStatementDefinition extends com.norlabex.common.bpd.interfaces.IStatementDefinition {
   public com.norlabex.common.bpd.interfaces.IStatementDefinition getIStatement();
}
