/*
 * Adds procedure invocation to the property-access record contract, so callers can run a defined
 * procedure with script values as arguments.
 */
package com.norlabex.pk.ecmas.common;

import FESI.Data.ESValue;
import FESI.Exceptions.EcmaScriptException;

import com.norlabex.common.bpd.base.Procedure;

public interface IEcmascriptObject extends IEcmascriptRecord {
	/**
	 * Call a procedure on the underlying object
	 */
	public ESValue callProcedure(Procedure procedure, ESValue[] arguments) throws EcmaScriptException, NoSuchMethodException;
}
