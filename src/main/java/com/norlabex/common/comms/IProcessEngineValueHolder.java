/*
 * Serializable collector of named FESI values and an error string, convertible to process engine
 * values given an evaluator.
 */
package com.norlabex.common.comms;

import FESI.Data.ESValue;
import FESI.Interpreter.Evaluator;

import java.io.Serializable;

public interface IProcessEngineValueHolder extends Serializable
{
	void addValue(String valueName, ESValue value);
	IProcessEngineValues toValues(Evaluator evaluator);
	void setResultError(String theError);

}
