package com.norlabex.common.client.validation;

/**
 * Util.generateRegularExpression switches on the literal characters, not on these constants, so
 * both must be changed together.
 */
public interface CharacterClasses {

	public static final char CHAR_LETTER = 'A'; 	//matches : [a-zA-Z]. Single character.

	public static final char CHAR_DIGIT = '9'; 		//matches : [0-9]. Single character.

	public static final char CHAR_SPACE = 'S'; 		//matches : \x20. Single character.

	public static final char CHAR_LOWERCASE = 'L'; 	//matches : [lowercase]. Single character.

	public static final char CHAR_UPPERCASE = 'U';	//matches :[UPPERCASE]. Single character. 

	public static final char CHAR_PUNCTUATION = 'P';//matches :[\?|\.|\,|\;]. Single character.
	
	public static final char CHAR_CHARACTER = 'C'; 	//matches : \S (any non-whitespace). Single character.

	public static final char CHAR_LITERAL = '"'; 	// anything within the double quotes.

	public static final char CHAR_BUILTIN_OPEN = '<'; // built in open.

	public static final char CHAR_BUILTIN_CLOSE = '>'; // built in close.

	/** Built-in Patterns */

	public static final String BUILT_IN_24_HOUR_TIME = "24-Hour Time";	

	/**
	 * Built-in names are matched by prefix inside "<...>". No name is a prefix of another, so the
	 * order of the checks does not matter.
	 */
	public static final String BUILT_IN_12_HOUR_TIME = "12-Hour Time";	

	public static final String BUILT_IN_MM_DD_YYYY = "Date (MM/DD/YYYY)";

	public static final String BUILT_IN_MM_DD_YY = "Date (MM/DD/YY)";

	public static final String BUILT_IN_DD_MM_YYYY = "Date (DD/MM/YYYY)";

	public static final String BUILT_IN_DD_MM_YY = "Date (DD/MM/YY)";

	public static final String BUILT_IN_DECIMAL_NUM = "Decimal Number";

	/**
	 * Carries its sizes after the name, for example <Fixed Pt Number [28,7]>.
	 */
	public static final String BUILT_IN_FIXED_PT_NUM = "Fixed Pt Number";

}
