/*
 * Base for functions taking two Strings: it fixes both parameter types as String and builds the
 * signature from the subclass's getName, e.g. "matches(String, String)".
 */
package com.norlabex.common.bizrules.libraries.stringFunctions;

import com.norlabex.common.bizrules.Function;

public abstract class StringFuncTwoArgs extends Function {

	/**
	 * @see com.norlabex.common.bizrules.Function#getParameterTypes()
	 */
	@Override
	public Class<?>[] getParameterTypes() {
		Class<?>[] classes = {String.class, String.class};
		return classes;
	}
	
	/**
	 * @see com.norlabex.common.bizrules.Function#getSignatureString()
	 */
	@Override
	public String getSignatureString() {
		return getName() + "(String, String)";
	}
	

}
