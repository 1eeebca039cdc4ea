package com.norlabex.common.bizrules.libraries.stringFunctions;

public class StringMatchesIgnoreCaseFunc extends StringMatchesFunc {

	/**
	 * @see com.norlabex.common.bizrules.libraries.stringFunctions.StringMatchesFunc#getName()
	 */
	@Override
	public String getName() {
		return super.getName() + "IgnoreCase";
	}

	/**
	 * @see com.norlabex.common.bizrules.libraries.stringFunctions.StringMatchesFunc#invokeIt(java.lang.String, java.lang.String)
	 */
	@Override
	public boolean invokeIt(String string, String regex) {
		// The regex is lowercased as well, which changes case-sensitive escapes; for example "\\S"
		// becomes "\\s". Lowercasing uses the default locale.
		return super.invokeIt(string.toLowerCase(), regex.toLowerCase());
	}

}
