/*
 * Object definition holding data zone entries, offered as an array, by int index and as a count.
 */
package com.norlabex.common.bpd.interfaces;

public interface IDataZone extends IObjectDefinition{
	public IDataZoneEntry [] getIDzEntries();
	public IDataZoneEntry getIDzEntrie(int i);
	public int getNumberDzEntries();
}
