package com.norlabex.common.util.text;

public class StringResizer {

	/**
	 * resizes string randomly
	 * 
	 * @param string
	 * @param minimum
	 * @param maximum
	 * @return String
	 */
	public static String randomResize(String string, int minimum, int maximum) {
		// Math.round makes both bounds reachable, e.g. minimum 80 and maximum 120 gives a
		// percentage from 80 to 120 inclusive.
		int percentage = (int) Math.round(Math.random() * (maximum - minimum)) + minimum;
		return StringResizer.resize(string, percentage);
	}

	/**
	 * resizes string to specified size
	 * 
	 * @param string
	 * @param percentage
	 * @return String
	 */
	public static String resize(String string, int percentage) {
		// Null is returned as is, and so is any string at exactly 100 percent.
		if (string != null) {
			int stringLength = StringResizer.getStringLength(string);
			if (percentage > 100) {
				return expandString(string, stringLength, percentage);
			} else if (percentage < 100) {
				return shrinkString(string, stringLength, percentage);
			}
		}
		return string;
	}

	/**
	 * determines requested length of string
	 * 
	 * @param currentLength
	 * @param percentage
	 * @return int
	 */
	private static int requestedLength(int currentLength, int percentage) {
		// Truncates, so 7 characters at 150 percent gives 10, not 10.5.
		return (int) (currentLength * (percentage / 100.0f));
	}

	/**
	 * determines if string has nearby character
	 * 
	 * @param string
	 * @param pos
	 * @param c
	 * @return boolean
	 */
	private static boolean hasNearbyChar(String string, int pos, char c) {
		// A bracket beside the same bracket on either side counts as escaped text, not as a
		// placeholder edge.
		return (pos + 1 < string.length() && string.charAt(pos + 1) == c) || (pos - 1 >= 0 && string.charAt(pos - 1) == c);
	}

	/**
	 * gets length of string
	 * 
	 * @param string
	 * 
	 * @return int
	 */
	private static int getStringLength(String string) {
		// Counts only characters outside placeholders, brackets included in the placeholder; an
		// unclosed placeholder hides the rest of the string. E.g. "abcde[place]12345" has length
		// 10.
		int length = 0;

		boolean inPlaceHolder = false;
		char placeHolderEndChar = ' ';
		for (int i = 0; i < string.length(); i++) {
			char c = string.charAt(i);
			if ((c == '[' || c == '{') && !hasNearbyChar(string, i, c)) {
				inPlaceHolder = true;
				placeHolderEndChar = (c == '[' ? ']' : '}');
			}
			if (!inPlaceHolder) {
				length++;
			}
			if (c == placeHolderEndChar && !hasNearbyChar(string, i, c)) {
				inPlaceHolder = false;
			}
		}
		return length;
	}

	/**
	 * expands length of string
	 * 
	 * @param string
	 * @param currentLength
	 * @param percentage
	 * @return String
	 */
	private static String expandString(String string, int currentLength, int percentage) {
		// Underscores go at the end, so placeholders stay untouched.
		int charactersToAdd = requestedLength(currentLength, percentage) - currentLength;
		StringBuilder sb = new StringBuilder(string.length() + charactersToAdd);
		sb.append(string);
		for (int i = 0; i < charactersToAdd; i++) {
			sb.append('_');
		}
		return sb.toString();
	}

	/**
	 * character test tests 
	 * possible characters
	 * 
	 * @see CharacterTest
	 */
	private interface CharacterTest {
		boolean check(char c);
	}

	private static class VowelCharacterTest implements CharacterTest {
		public boolean check(char c) {
			return c == 'a' || c == 'e' || c == 'i' || c == 'o' || c == 'u';
		}
	}

	private static class AnyCharacterTest implements CharacterTest {
		public boolean check(char c) {
			return true;
		}
	}

	/**
	 * Order matters: lowercase vowels are removed first, and other characters only if more still
	 * have to go.
	 */
	private static CharacterTest[] characterTests = new CharacterTest[] { new VowelCharacterTest(), new AnyCharacterTest() };

	/**
	 * shrinks length of string
	 * 
	 * @param string
	 * @param currentLength
	 * @param percentage
	 * @return String
	 */
	private static String shrinkString(String string, int currentLength, int percentage) {
		int charactersToRemove = calculateCharactersToRemove(currentLength, percentage);
		// An unclosed placeholder at the end is kept as is; only the text before it is shrunk.
		int tailStart = unclosedPlaceHolderStart(string);
		String tail = string.substring(tailStart);
		string = string.substring(0, tailStart);
		// Working on the reversed text removes characters from the end first; StringReverser keeps
		// placeholders in forward order, so '[' is still met before ']'.
		String reversedString = StringReverser.reverse(string);
		for (CharacterTest characterTest : characterTests) {
			if (charactersToRemove > 0) {
				StringBuilder sb = new StringBuilder(string.length());
				boolean inPlaceHolder = false;
				char placeHolderEndChar = ' ';
				for (int i = 0; i < reversedString.length(); i++) {
					char c = reversedString.charAt(i);
					if ((c == '[' || c == '{') && !hasNearbyChar(reversedString, i, c)) {
						inPlaceHolder = true;
						if (c == '[') {
							placeHolderEndChar = ']';
						} else {
							placeHolderEndChar = '}';
						}
					}
					// Placeholder characters, brackets included, are never removed.
					if (inPlaceHolder || charactersToRemove <= 0 || !characterTest.check(c)) {
						sb.append(c);
					} else {
						charactersToRemove--;
					}
					if (c == placeHolderEndChar && !hasNearbyChar(reversedString, i, c)) {
						inPlaceHolder = false;
					}
				}
				reversedString = sb.toString();
			}
		}
		return StringReverser.reverse(reversedString) + tail;
	}

	/**
	 * finds start of a placeholder left open at the end of string
	 * 
	 * @param string
	 * @return int, string length if there is none
	 */
	private static int unclosedPlaceHolderStart(String string) {
		boolean inPlaceHolder = false;
		char placeHolderEndChar = ' ';
		int start = string.length();
		for (int i = 0; i < string.length(); i++) {
			char c = string.charAt(i);
			if ((c == '[' || c == '{') && !hasNearbyChar(string, i, c)) {
				if (!inPlaceHolder) {
					start = i;
				}
				inPlaceHolder = true;
				placeHolderEndChar = (c == '[' ? ']' : '}');
			}
			if (c == placeHolderEndChar && !hasNearbyChar(string, i, c)) {
				inPlaceHolder = false;
			}
		}
		return inPlaceHolder ? start : string.length();
	}

	/**
	 * calculates total characters to be removed
	 * 
	 * @param currentLength
	 * @param percentage
	 * @return int
	 */
	private static int calculateCharactersToRemove(int currentLength, int percentage) {
		int charactersToRemove = currentLength - requestedLength(currentLength, percentage);
		// At least one countable character is kept: a length of 10 at 0 percent removes 9. A
		// length of 0 gives -1, which removes nothing.
		if (charactersToRemove == currentLength) {
			charactersToRemove--;
		}
		return charactersToRemove;
	}
}
