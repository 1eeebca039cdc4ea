/*
 * Extends a record data node with a method name, class-method and iterating flags, parameter names
 * held in one string, and a list parameter name.
 */
package com.norlabex.common.bpd.interfaces;

public interface IFunctionDataNode extends IRecordDataNode
{
	String getMethodName();

	boolean getClassMethod();

	String getParameterNames();

	boolean getIterating();

	String getListParameterName();

}
