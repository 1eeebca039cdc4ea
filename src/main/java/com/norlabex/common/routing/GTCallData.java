/*
 * Holds a name and value pair that has no setters. getTypeName returns a type name read once, at
 * class load, from com.norlabex.common.bpd.base.GTCallData.getESClassname().
 */
package com.norlabex.common.routing;

public class GTCallData
{
	private static final String TYPE_NAME = com.norlabex.common.bpd.base.GTCallData.getESClassname();
	
	public GTCallData(String name, String value)
	{
		this.name = name;
		this.value = value;
	}
	
	public static String getTypeName()
	{
		return TYPE_NAME;
	}
	
	public String getName()
	{
		return this.name;
	}
	
	public String getValue()
	{
		return this.value;
	}
	
	private String name;
	private String value;
}
