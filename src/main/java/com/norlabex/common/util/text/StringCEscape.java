/*
 * Rewrites tabs, carriage returns, line feeds and runs of two or more spaces as visible backslash
 * sequences, so that whitespace can be read in printed text. Single spaces are left alone, and a
 * string with no match comes back unchanged.
 */
package com.norlabex.common.util.text;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * escapes whitespace strings to readable character
 * sequences
 */
public class StringCEscape {

	private static final Pattern PATTERN = Pattern.compile("[\r\n\t]|( {2,})");

	/**
	 * @param string
	 * @return String
	 */
	public static String escapeWhiteSpace(String string) {
		Matcher matcher = PATTERN.matcher(string);
		if (matcher.find()) {
			StringBuffer sb = new StringBuffer(string.length() + 10);
			do {
				String group = matcher.group();
				String replacement = group;
				switch (group.charAt(0)) {
					case '\t' :
						// The backslash is doubled because appendReplacement treats a backslash as
						// an escape, so the output is one backslash followed by t.
						replacement = "\\\\t";
						break;
					case '\n' :
						replacement = "\\\\n";
						break;
					case '\r' :
						replacement = "\\\\r";
						break;
					case ' ' :
						// Each space in the run becomes its own backslash and underscore, so the
						// escaped text keeps the run's length readable.
						StringBuilder builder = new StringBuilder();

						for (int i = 0; i < group.length(); i++) {
							builder.append("\\\\_");
						}
						replacement = builder.toString();
						break;
				}
				matcher.appendReplacement(sb, replacement);
			} while (matcher.find());
			matcher.appendTail(sb);
			return sb.toString();
		} else {
			return string;
		}
	}
}
