/*
 * Defines a bind given by process name, node name and a data flow, with a dynamic flag.
 */
package com.norlabex.common.bpd.interfaces;

public interface IFormHolderBind extends IBind
{
	String getProcess();

	String getNodeName();

	IDataFlow getIDataFlow();

	boolean getDynamic();

}
