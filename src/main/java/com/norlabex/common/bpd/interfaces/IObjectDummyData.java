/*
 * Sample data for one named object, given as a list of per-field dummy data entries.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IObjectDummyData
{
	public String getObjectName();
	public IFieldDummyData[] getIFields();
	public IFieldDummyData getIField(int position);
	public int getNumberFields();
}
