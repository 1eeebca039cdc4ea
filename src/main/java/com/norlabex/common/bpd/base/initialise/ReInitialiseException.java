/*
 * Initialisation failure that carries the Definition involved and a text reason.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.Definition;

public class ReInitialiseException extends InitialisationException {
	private static final long serialVersionUID = 8814649036354998734L;

	private final String reason;

	private final Definition definition;
	
	public ReInitialiseException(Definition definition, String reason)
	{
		super(reason);
		this.definition = definition;
		this.reason = reason; 
	}

	public Definition getDefinition() {
		return definition; 
	}

	public String getReason() {
		return reason;
	}

	/**
	 * Returns only the reason, without the class name that Throwable.toString would add.
	 */
	public String toString()
	{
		return reason;
	}

}
