/*
 * Describes one named field as an int type code plus a value kept as a string; the type code is
 * one of the constants below, ranging from UNKNOWN at -1 to UNDEFINED at 10.
 */
package com.norlabex.common.kdi.state;

import java.io.Serializable;

public interface IProcessFieldPrimitive extends Serializable {
	
	public final static int UNKNOWN = -1;
	public final static int NULL = 0;
	public final static int STRING = 1;
	public final static int NUMBER = 2;
	public final static int INTEGER = 3;
	public final static int FLOAT = 4;
	public final static int DECIMAL = 5;
	public final static int CHARACTER = 6;
	public final static int BOOLEAN = 7;
	public final static int DATE = 8;
	/**
	 * ProcessFieldObject always uses OBJECT as its field type and keeps its own object type
	 * separately.
	 */
	public final static int OBJECT = 9;
	public final static int UNDEFINED = 10;
	
	public int getType();
	public void setType(int value);
	
	public String getName();
	public void setName(String name);
	
	public String getValue();
	public void setValue(String value);
	
	
	
}
