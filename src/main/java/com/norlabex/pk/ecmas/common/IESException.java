/*
 * Contract for script exception objects that carry their definition, name and error message,
 * together with engine, procedure and process traces. The traces grow through set or add calls and
 * are read back as strings. It extends the callable script object contract.
 */
package com.norlabex.pk.ecmas.common;

import com.norlabex.common.bpd.base.ExceptionDefinition;

import java.util.List;

public interface IESException extends IEcmascriptObject {
	
	public ExceptionDefinition getExceptionDefinition();
	
	public void setErrorMessage(String message);
	
	public String getErrorMessage();

	public void setFESITrace(List<String> trace);
	
	public List<String> getFESITrace();
	
	public String getFESITraceString();
	
	public void addProcedure(String procedure);
	
	public String getProceduresString();
	
	public void addProcess(String process);
	
	public String getProcessesString();
	
	public String getName();
	
	public List<String> getInheritedURLs();
	
	public List<String> getInheritedNames();
	
}
