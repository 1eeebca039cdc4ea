/*
 * Implements the matches function: invoke checks for exactly two String arguments, then invokeIt
 * tests the first string against the second as a regular expression. Control characters are turned
 * into spaces before the match.
 */
package com.norlabex.common.bizrules.libraries.stringFunctions;

/**
 * Function that tests whether a string matches a regular expression.
 */
public class StringMatchesFunc extends StringFuncTwoArgs {

	/**
	 * @see com.norlabex.common.bizrules.Function#getName()
	 */
	@Override
	public String getName() {
		return "matches";
	}

	/**
	 * The whole string must match, as String.matches requires. Spaces replace control characters
	 * because '.' excludes line terminators by default, which would stop ".*" from reaching past a
	 * trailing "\r\n".
	 */
	public boolean invokeIt(String string, String regex) {
		// replace any control characters with spaces first
		string = string.replaceAll("\\p{Cntrl}", " ");
		return string.matches(regex);
	}

	/**
	 * @see com.norlabex.common.bizrules.Function#getReturnType()
	 */
	@Override
	public Class<?> getReturnType() {
		return Boolean.class;
	}

	/**
	 * @see com.norlabex.common.bizrules.Function#invoke(java.lang.Object[])
	 */
	@Override
	public Object invoke(Object[] parameters) throws Exception {
		// The count is checked before the types; either failure throws NoSuchMethodException, and
		// a match result is returned boxed as a Boolean.
		if (parameters.length == 2) {
			if ((parameters[0] instanceof String) &&
					(parameters[1] instanceof String)) {
				String string = (String)parameters[0];
				String regex = (String)parameters[1];
				boolean retval = invokeIt(string, regex);
				return retval;
			} else {
				throw new NoSuchMethodException("Incorrect argument type to " + getName());
			}
		}
		throw new NoSuchMethodException("Wrong number of arguments to " + getName());
	}

}
