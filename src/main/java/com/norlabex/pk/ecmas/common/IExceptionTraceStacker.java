/*
 * A single hook through which an exception records a procedure name in its trace.
 */
package com.norlabex.pk.ecmas.common;

public interface IExceptionTraceStacker {
	
	public void addProcedure(String procedure);
	
}
