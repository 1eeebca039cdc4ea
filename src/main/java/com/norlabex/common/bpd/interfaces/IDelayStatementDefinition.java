/*
 * Statement definition that carries one delay value as a long.
 */
package com.norlabex.common.bpd.interfaces;

public interface IDelayStatementDefinition extends IStatementDefinition {
	public long getDelay();
}
