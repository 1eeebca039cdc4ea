/*
 * Supplies the string functions matches and matchesIgnoreCase as a Library. getFunctions builds
 * the array on the first call, caches it in the field, and returns that same array on every later
 * call.
 */
package com.norlabex.common.bizrules.libraries;

import com.norlabex.common.bizrules.Function;
import com.norlabex.common.bizrules.Library;
import com.norlabex.common.bizrules.libraries.stringFunctions.StringMatchesFunc;
import com.norlabex.common.bizrules.libraries.stringFunctions.StringMatchesIgnoreCaseFunc;

/**
 * {@link Library} implementation that provides some useful functions for strings
 */
public class StringLibrary extends Library {

	private Function[] functions = null;
	/**
	 * @see com.norlabex.common.bizrules.Library#getFunctions()
	 */
	@Override
	public Function[] getFunctions() {
		// A non-null field means the array was already built, so callers share one array.
		if (functions != null)
			return functions;
		Function[] f = 
		{
				new StringMatchesFunc(),
				new StringMatchesIgnoreCaseFunc()
		};
		functions = f;
		return functions;
	}

}
