package com.norlabex.common.kdi.state;

import java.util.List;

public interface IProcessFieldObject extends IProcessFieldPrimitive{
	
	/**
	 * Object kinds for getObjectType. They overlap STRING and NUMBER in IProcessFieldPrimitive, so
	 * never compare them with getType.
	 */
	public final static int USER_DEFINED_OBJECT = 1;
	public final static int LIST = 2;
	
	/**
	 * returns the type of object
	 *  (must be one defined in this interface)
	 */
	public int getObjectType();
	
	/**
	 * set type of object
	 *  (must be one defined in this interface)
	 * @param type
	 */
	public void setObjectType(int type);
	
	/**
	 * get all fields, if any, in this object
	 */
	public List<IProcessFieldPrimitive> getObjectFields();
	
	/**
	 * add list of field children
	 */
	public void setObjectFields(List<IProcessFieldPrimitive> fields);
}
