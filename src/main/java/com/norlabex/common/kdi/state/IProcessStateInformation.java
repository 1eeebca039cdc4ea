package com.norlabex.common.kdi.state;

import java.io.Serializable;
import java.util.List;

/**
 * getType should be RULEBOOK or PROCESS. Process fields exclude rulebook and context fields, which
 * travel in their own objects within IStateData.
 */
public interface IProcessStateInformation extends Serializable {
	/**
	 * defines a rulebook implementation
	 */
	public final static int RULEBOOK = 1;
	/**
	 * defines a general process implementation
	 */
	public final static int PROCESS = 2;
	
	/**
	 * Returns the Type of implementation
	 */
	public int getType();
	
	/**
	 * Sets the implementation type
	 */
	public void setType(int value);
	
	/**
	 * Gets process fields defined in the process
	 * (do not include rulebook fields or context fields)
	 */
	public List<IProcessFieldPrimitive> getProcessFields();
	
	/**
	 * Sets process fields in the process
	 */
	public void setProcessFields(List<IProcessFieldPrimitive> list);
}
