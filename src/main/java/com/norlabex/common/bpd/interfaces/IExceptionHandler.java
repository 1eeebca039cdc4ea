/*
 * Repository document that links an exception definition reference to a procedure string.
 */
package com.norlabex.common.bpd.interfaces;

public interface IExceptionHandler extends IRepositoryDocument{
	public IExceptionDefinitionReference getIExceptionReference();
	public String getProcedure();
}
