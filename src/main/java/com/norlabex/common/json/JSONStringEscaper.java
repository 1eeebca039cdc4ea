package com.norlabex.common.json;

/**
 * Escapes text for use inside a JSON string literal.
 */
public class JSONStringEscaper {

	/**
	 * Quotes and backslashes gain a backslash, new lines, carriage returns and tabs become \n, \r
	 * and \t, and other control characters and all non-ASCII characters become backslash-u hex escapes.
	 */
	public static String escape(String string) {
		StringBuilder result = new StringBuilder(string.length());
		for (int i = 0; i < string.length(); i++) {
			char c = string.charAt(i);
			switch (c) {
			case '"':
				result.append("\\\"");
				break;
			case '\\':
				result.append("\\\\");
				break;
			case '\n':
				result.append("\\n");
				break;
			case '\r':
				result.append("\\r");
				break;
			case '\t':
				result.append("\\t");
				break;
			default:
				if (c < 0x20 || c > 0x7e) {
					result.append(String.format("\\u%04x", (int) c));
				} else {
					result.append(c);
				}
			}
		}
		return result.toString();
	}
}
