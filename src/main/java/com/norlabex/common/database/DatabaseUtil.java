package com.norlabex.common.database;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Validation helpers for text that is appended to SQL statements.
 */
public class DatabaseUtil {
	/**
	 * A comma may be followed by at most one space; a second space stays at the start of the next
	 * spec and fails the identifier check.
	 */
	private static final Pattern patternComma =
			Pattern.compile(", ?");
	private static final Pattern patternDot =
			Pattern.compile("\\.");
	// An identifier starts with a letter, followed by letters, digits or underscores.
	private static final Pattern patternIdentifier =
			Pattern.compile("^[A-Z]\\w*$");

	/**
	 * Only allow a list of column names, compared in upper case, each optionally
	 * followed by a single space and ASC or DESC. For example,
	 * <br/>{@code X Asc, One."Two" Desc, "Three"}.
	 * <p/>
	 * Column names may be qualified with dots and each part may be enclosed
	 * in double quotes.
	 * 
	 * @param clause the text that will be appended to an
	 * "{@code ORDER BY }"
	 * @return true if the clause is a valid list of order by specifications
	 */
	public static boolean isValidOrderByClause(String clause) {
		// Locale.ENGLISH makes the upper-casing independent of the default locale, so the
		// identifier pattern needs only A-Z.
		if (clause == null) {
			return false;
		}
		// Convert to upper case for simpler RegEx.
		String[] orderBySpecs = patternComma.split(clause.toUpperCase(Locale.ENGLISH), -1);
		if (orderBySpecs.length < 1) {
			return false;
		}
		// Both splits use limit -1, so trailing empty pieces are kept: "X," and "One." leave an
		// empty part that the length check rejects.
		for (int i=0; i<orderBySpecs.length; i++) {
			String order = orderBySpecs[i];
			// The suffix is matched after upper-casing, so "asc" counts; a bare "ASC" has no
			// leading space and is checked as a column name.
			if (order.endsWith(" ASC")) {
				order = order.substring(0, order.length()-4);
			} else if (order.endsWith(" DESC")) {
				order = order.substring(0, order.length()-5);
			}
			String[] orderByParts = patternDot.split(order, -1);
			if (orderByParts.length < 1) {
				return false;
			}
			for (int j=0; j<orderByParts.length; j++) {
				String part = orderByParts[j];
				int len = part.length();
				if (len < 1) {
					return false;
				}
				// Remove double quotes if present.
				if (part.charAt(0) == '"' && part.charAt(len-1) == '"') {
					// Also rejects a lone quote, which starts and ends with the same character,
					// and an empty pair "".
					if (len < 3) {
						return false;
					}
					part = part.substring(1, len-1);
					len -= 2;
				}
				// Test the character rules per part. This is strict as opposed
				// to allowing all valid unicode alphabetical characters.
				if (!patternIdentifier.matcher(part).matches()) {
					return false;
				}
			}
		}
		return true;
	}

}
