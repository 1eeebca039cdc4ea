/*
 * Type definition holding three lists of dummy data, namely list, object and field entries, each
 * read as an array, by int index or as a count.
 */
package com.norlabex.common.bpd.interfaces;

public interface IDummyDataSet extends ITypeDefinition{
	public IListDummyData [] getILists();
	public IListDummyData getIList(int i);
	public int getNumberLists();
	public IObjectDummyData [] getIObjects();
	public IObjectDummyData getIObject(int i);
	public int getNumberObjects();
	public IFieldDummyData [] getIFields();
	public IFieldDummyData getIField(int i);
	public int getNumberFields();
}
