/*
 * Declares the list operations a script-facing list exposes: add and remove return FESI values and
 * may throw EcmaScriptException, while size, toJavaIterator and firstSelected answer in plain Java
 * types.
 */
package com.norlabex.common.api.bizrules;

import FESI.Data.ESValue;
import FESI.Exceptions.EcmaScriptException;

import java.util.Iterator;

public interface IListDefinitionPrototype {

	public ESValue remove(Object element) throws EcmaScriptException ;	
	public ESValue add(Object element) throws EcmaScriptException ;
	public int size() ;
	public Iterator<Object> toJavaIterator()  ;
	public Object firstSelected() ;
}
