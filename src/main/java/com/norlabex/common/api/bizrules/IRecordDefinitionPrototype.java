/*
 * Reads and writes a record's fields by name as FESI values, passing the same int hint through
 * both calls.
 */
package com.norlabex.common.api.bizrules;

import FESI.Data.ESValue;
import FESI.Exceptions.EcmaScriptException;

public interface IRecordDefinitionPrototype {

	public ESValue getProperty(String fieldName,int hint) throws EcmaScriptException ;
	public void putProperty(String fieldName, ESValue value,int hint) throws EcmaScriptException;
}
