/*
 * Executable navigation node that reaches a data zone through a reference.
 */
package com.norlabex.common.bpd.interfaces;

public interface IDataZoneNode extends IExecutableNavigationNode{
	public IDataZoneReference getIDataZoneReference();
}
