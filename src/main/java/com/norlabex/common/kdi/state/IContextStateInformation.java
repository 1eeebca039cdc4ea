package com.norlabex.common.kdi.state;

import java.io.Serializable;
import java.util.List;

/**
 * Instances serialize only if the list implementation passed in is also serializable.
 */
public interface IContextStateInformation extends Serializable {
	
	/**
	 * Gets fields in the context
	 * @return list of fields in the context
	 */
	public List<IProcessFieldPrimitive> getContextFields();
	
	/**
	 * Sets fields in the context
	 * @param contextFields fields to set
	 */
	public void setContextFields(List<IProcessFieldPrimitive> contextFields);

}
