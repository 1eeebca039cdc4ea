/*
 * Collects named FESI values as their string forms and returns them, with an error string, as one
 * process engine values object. Each value is stored via toString when added and read back as an
 * ESString whatever the field definition; adding a repeated name replaces the earlier string.
 */
package com.norlabex.common.comms;

import FESI.Data.ESString;
import FESI.Data.ESValue;
import FESI.Interpreter.Evaluator;

import com.norlabex.common.bpd.base.FieldDefinition;

import java.util.HashMap;
import java.util.Map;

public class StringProcessEngineValuesHolder implements IProcessEngineValueHolder
{
	private static final long serialVersionUID = 9153894082660140843L;
	private static class Values implements IProcessEngineValues
	{
		private Map<String, String> valueMap = new HashMap<String, String>();
		private String errorString;

		private static final long serialVersionUID = -3241012559595480826L;

		public Values()
		{
		}

		private static final String[] EMPTY_STRING_ARRAY = new String[0];


		public String[] getNames()
		{
			return valueMap.keySet().toArray(EMPTY_STRING_ARRAY);
		}

		public ESValue getValue(String name, FieldDefinition fieldDefn)
		{
			String stringValue = valueMap.get(name);

			return new ESString(stringValue);
		}

		/**
		 * The index follows the HashMap key set's iteration order, which is unspecified, so it
		 * only lines up with a names array taken from the same unchanged map.
		 */
		public ESValue getValue(int nameIndex,  FieldDefinition fieldDefn) throws ProcessEngineValueException
		{
		    String name = getNames()[nameIndex];

		    return getValue(name, fieldDefn);
		}

		public void setErrorString(String theError)
		{
			this.errorString = theError;
		}

		public String getErrorString()
		{
			return errorString;
		}


		public void addValue(String name, String string)
		{
			valueMap.put(name, string);
		}

	}

	private Values values = new Values();

	public void addValue(String name, ESValue value)
	{
		values.addValue(name, value.toString());
	}

	public IProcessEngineValues toValues(Evaluator evaluator)
	{
		// Returns the same Values instance on every call, so values added later still appear in
		// it; the evaluator is not used.
		return values;
	}

	public void setResultError(String theError)
	{
		values.setErrorString(theError);
	}
}
