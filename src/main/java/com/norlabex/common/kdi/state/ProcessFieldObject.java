/*
 * Represents a field holding an object or list: the inherited field type is fixed to OBJECT at
 * construction, while a separate object type and a list of child fields describe the contents.
 */
package com.norlabex.common.kdi.state;

import java.util.List;

public class ProcessFieldObject extends ProcessFieldPrimitive implements IProcessFieldObject {

	private static final long serialVersionUID = 3540441430487183740L;
	
	/**
	 * Meant to be USER_DEFINED_OBJECT or LIST from IProcessFieldObject, kept apart from the
	 * inherited field type.
	 */
	private int type;
	/**
	 * Null until setObjectFields is called.
	 */
	private List<IProcessFieldPrimitive> fields;

	public ProcessFieldObject(String name, String value, int type) {
		super(name, value, IProcessFieldPrimitive.OBJECT);
		this.type = type;
	}
	
	@Override
	public int getObjectType() {
		return this.type;
	}

	@Override
	public void setObjectType(int type) {
		this.type = type;
	}

	@Override
	public List<IProcessFieldPrimitive> getObjectFields() {
		return this.fields;
	}

	@Override
	public void setObjectFields(List<IProcessFieldPrimitive> fields) {
		this.fields = fields;
		
	}

}
