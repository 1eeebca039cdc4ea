/*
 * Collection of statement errors, exposed as an array, by index, and as a count.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unchecked")

public interface IScriptErrors
{

	public IStatementError[] getIErrors();


	public IStatementError getIError(int index);


	public int getNumberErrors();
}
