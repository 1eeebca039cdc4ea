/*
 * Indexed list of statement definitions, exposed as an array, by position, and as a count.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unchecked")

public interface IScriptStatements
{

	public IStatementDefinition[] getIStatements();


	public IStatementDefinition getIStatement(int index);


	public int getNumberStatements();
}
