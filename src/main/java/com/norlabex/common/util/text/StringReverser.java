/*
 * Reverses a string character by character but copies each bracketed or braced placeholder as a
 * block in forward order, so callers can scan text from its end without breaking placeholders.
 * Doubled opening brackets count as literal pairs.
 */
package com.norlabex.common.util.text;

public class StringReverser {

	/**
	 * reverses a string
	 * 
	 * @param string
	 * @return String the reversed string
	 */
	public static String reverse(String string) {
		if (string == null || string.length() == 0) {
			return string;
		}
		char[] chars = string.toCharArray();
		char[] result = new char[string.length()];

		int placeholderStart = -1;
		char placeHolderEndChar = ' ';
		for (int i = 0; i < chars.length; i++) {
			char current = chars[i];
			if (placeholderStart != -1) {
				if (current == placeHolderEndChar) {
					if (i + 1 < chars.length && chars[i + 1] == current) {
						result[chars.length - i - 1] = current;
						i++;
						result[chars.length - i - 1] = chars[i];
					} else {
						// The whole placeholder lands at the mirrored slot of its closing
						// character; for ab[x], the block goes to index 0, giving [x]ba.
						System.arraycopy(chars, placeholderStart, result, chars.length - i - 1, i - placeholderStart + 1);

						placeholderStart = -1;
					}
				}
			} else if (current == '[' || current == '{') {
				if (i + 1 < chars.length && chars[i + 1] == current) {
					result[chars.length - i - 1] = current;
					i++;
					result[chars.length - i - 1] = chars[i];
				} else {
					placeholderStart = i;
					placeHolderEndChar = (current == '[' ? ']' : '}');
				}
			} else {
				result[chars.length - i - 1] = current;
			}
		}
		if (placeholderStart != -1) {
			// A placeholder still open at the end of the input moves whole to the front of the
			// result.
			System.arraycopy(chars, placeholderStart, result, 0, chars.length - placeholderStart);
		}
		return new String(result);
	}
}
