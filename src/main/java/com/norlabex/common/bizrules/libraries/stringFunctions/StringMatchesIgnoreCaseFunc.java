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
		// The inline flags make the whole regex match without regard to case, Unicode letters
		// included, and leave its escapes and property classes as written.
		return super.invokeIt(string, "(?iu)" + regex);
	}

}
