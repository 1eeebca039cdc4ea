/*
 * Holds the fields of a context as serializable state; the list given to the constructor or setter
 * is stored as is, not copied, so later changes to it show through.
 */
package com.norlabex.common.kdi.state;

import java.util.List;

public class ContextStateInformation implements IContextStateInformation {

	private static final long serialVersionUID = 6654877046167809359L;
	
	private List<IProcessFieldPrimitive> contextFields;
	
	public ContextStateInformation(List<IProcessFieldPrimitive> contextFields)
	{
		this.contextFields = contextFields;
	}

	@Override
	public List<IProcessFieldPrimitive> getContextFields() {
		return contextFields;
	}

	@Override
	public void setContextFields(List<IProcessFieldPrimitive> contextFields) {
		this.contextFields = contextFields;
	}

}
