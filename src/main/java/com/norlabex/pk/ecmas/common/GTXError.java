/*
 * A runtime exception that wraps another throwable, which getError returns as the cause. It also
 * collects procedure and process names. Each add inserts at the front, so the string forms list
 * the newest name first, one per line, each followed by a newline; an empty trace gives an empty
 * string.
 */
package com.norlabex.pk.ecmas.common;

import java.util.ArrayList;
import java.util.List;

public class GTXError extends RuntimeException {

	private static final long serialVersionUID = -1172017417616711088L;
	
	private List<String> procedures = new ArrayList<String>();
	private List<String> processes = new ArrayList<String>();

	
	public GTXError(Throwable error) {
		super(error);
	}
	
	public Throwable getError() {
		return getCause();
	}
	
	public void addProcedure(String procedure) {
		// Inserting at index 0 means that adding A and then B gives "B\nA\n".
		procedures.add(0, procedure);
	}
	
	public String getProceduresString() {
		StringBuilder buffer = new StringBuilder(128);
		for (int i = 0; i < procedures.size(); i++) {
			buffer.append(procedures.get(i));
			buffer.append('\n');
		}
		return buffer.toString();
	}
	
	public void addProcess(String process) {
		processes.add(0, process);
	}
	
	public String getProcessesString() {
		StringBuilder buffer = new StringBuilder(128);
		for (int i = 0; i < processes.size(); i++) {
			buffer.append(processes.get(i));
			buffer.append('\n');
		}
		return buffer.toString();
	}

}
