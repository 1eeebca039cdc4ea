/*
 * Holds a process's own fields and its implementation type as serializable state; both constructor
 * arguments are stored as given, and the list is not copied.
 */
package com.norlabex.common.kdi.state;

import java.util.List;

public class ProcessStateInformation implements IProcessStateInformation {

	private static final long serialVersionUID = -5027997008977666222L;
	
	private List<IProcessFieldPrimitive> processFields;
	/**
	 * Meant to be RULEBOOK or PROCESS from IProcessStateInformation, telling readers whether
	 * rulebook state should also be expected.
	 */
	private int type;
	
	public ProcessStateInformation(List<IProcessFieldPrimitive> processFields, int type)
	{
		this.processFields = processFields;
		this.type = type;
	}
	
	@Override
	public List<IProcessFieldPrimitive> getProcessFields() {
		return processFields;
	}

	@Override
	public void setProcessFields(List<IProcessFieldPrimitive> processFields) {
		this.processFields = processFields;
	}

	@Override
	public int getType() {
		return type;
	}

	@Override
	public void setType(int value) {
		this.type = value;
		
	}

}
