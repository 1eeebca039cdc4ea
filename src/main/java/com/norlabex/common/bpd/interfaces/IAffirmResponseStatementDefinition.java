/*
 * Extends the statement definition contract with a single response string.
 */
package com.norlabex.common.bpd.interfaces;

public interface IAffirmResponseStatementDefinition extends IStatementDefinition {
	
	public String getResponse();

}
