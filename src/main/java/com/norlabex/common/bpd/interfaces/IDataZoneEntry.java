/*
 * Model element that pairs a string key with a logical name.
 */
package com.norlabex.common.bpd.interfaces;

public interface IDataZoneEntry extends IObjectModelElement{
	public String getKey();
	public String getLogicalName();
}
