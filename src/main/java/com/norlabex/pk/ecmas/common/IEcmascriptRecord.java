package com.norlabex.pk.ecmas.common;

import FESI.Data.ESValue;
import FESI.Exceptions.EcmaScriptException;

/**
 * Property access by name; every call carries an int hint.
 */
public interface IEcmascriptRecord extends IEcmascriptType {
	
	/**
	 * Gets the named property.
	 */
	public ESValue getProperty(String propertyName, int hint) throws EcmaScriptException;
	
	/**
	 * Sets the named property.
	 */
	public void putProperty(String propertyName, ESValue value, int hint) throws EcmaScriptException;
}
