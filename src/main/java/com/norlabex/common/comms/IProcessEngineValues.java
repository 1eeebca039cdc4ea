package com.norlabex.common.comms;

import FESI.Data.ESValue;

import com.norlabex.common.bpd.base.FieldDefinition;

import java.io.Serializable;

/**
 * Serializable, so names, values and the error string can be handed back to a client.
 */
public interface IProcessEngineValues extends Serializable
{

	/**
	 * This is used to return the key that is network safe.
	 *
	 * @return An array of Strings
	 */
	public String[] getNames();

	/**
	 * Getter for the ESValue that the key identifies.
	 *
	 * @param key The index of the key in the names array.
	 * @param fieldDefn The field definition of the value.
	 * @return The desired ESValue or a null.
	 */
	public ESValue getValue(int key, FieldDefinition fieldDefn) throws ProcessEngineValueException;

	/**
	 * Setter which allows us to set an error string that can then be retrieved by the client.
	 *
	 * @param theError The string that describes the error that occurred.
	 */
	public void setErrorString(String theError);

	/**
	 * Getter for the error string.
	 *
	 * @return The string representing the error string.
	 */
	public String getErrorString();

	/**
	 * Lookup by name. The int overload takes an index into getNames(), so an index is only
	 * meaningful against the same names array.
	 */
	ESValue getValue(String name, FieldDefinition fieldDefn) throws ProcessEngineValueException;
}
