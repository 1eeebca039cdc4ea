package com.norlabex.common.bpd.interfaces;

/**
 * This interface exposes the attributes specific to defining a virtual record
 */
public interface IVirtualRecord extends IObjectDefinition {
	/**
	 * Returns the record definition reference that the virtual record is built from.
	 *@return this IVirtualRecord's IRecordDefinitionReference object
	 */
	IRecordDefinitionReference getIRecordDefinitionReference();
	/**
	 * This method returns the array of IVirtualField objects that represent the virtual
	 * fields of this IVirtualRecord.
	 *         <p><font size="2"> <b><i>See: IVirtualField getIVirtualField()</i></b></font></p>
	 *         <p><font size="2"> <b><i>See: int getNumberVirtualFields()</i></b></font></p>
	 *
	 *@return an array of IVirtualField objects for this IVirtualRecord
	 */
	IVirtualField[] getIVirtualFields();
	/**
	 * This method returns an IVirtualField object that represent a virtual field of this
	 * IVirtualRecord.
	 *         <p><font size="2"> <b><i>See: IVirtualField[] getIVirtualFields()</i></b></font></p>
	 *         <p><font size="2"> <b><i>See: int getNumberVirtualFields()</i></b></font></p>
	 *
	 *@return an IVirtualField object for this IVirtualRecord
	 *@exception ArrayIndexOutOfBoundsException
	 */
	IVirtualField getIVirtualField(int childNo);
	/**
	 * This method returns the number of IVirtualField objects associated with this
	 * IVirtualRecord.
	 *         <p><font size="2"> <b><i>See: IVirtualField[] getIVirtualFields()</i></b></font></p>
	 *         <p><font size="2"> <b><i>See: IVirtualField getIVirtualField()</i></b></font></p>
	 *
	 *@return the number of IVirtualField objects associated with this IVirtualRecord
	 */
	int getNumberVirtualFields();

}
