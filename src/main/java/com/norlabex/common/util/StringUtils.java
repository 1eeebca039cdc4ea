package com.norlabex.common.util;

import java.util.HashSet;

/**
 * Utility class implemented with static methods useful to anyone working with
 * java.lang.String objects.
 * 
 */
public final class StringUtils {

    private StringUtils() {

    }

    /**
     * Checks to see if a string contains whitespace
     * 
     * @param name
     *            The string to test for containing whitespace
     * @return true if name contains whitespace, false otherwise
     */
    public static boolean containsWhiteSpace(String name) {
        if (name == null) {
            return false;
        }
        int length = name.length();
        for (int i = 0; i < length; ++i) {
            if (Character.isWhitespace(name.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Strip trailing spaces from a string
     * 
     * @param str
     *            the string to strip the trailing spaces from
     * @return The string with trailing spaces stripped.
     */
    public static String stripTrailingSpaces(String str) {
        if (str == null) {
            return null;
        }
        int index = str.length();
        // Only the space character is removed, so "ab \t " becomes "ab \t".
        while (index > 0 && str.charAt(index - 1) == ' ') {
            --index;
        }
        String substring = str.substring(0, index);
        return substring;
    }

    /**
     * Removes all occurrences of the delimeter from the given string.
     * 
     * @param str
     *            the string to strip the occurrences from.
     * @param c
     *            the character to strip.
     * @return string with occurrences of 'c' removed.
     */
    public static String strip(String str, char c) {

        // null yields "" here, unlike stripTrailingSpaces, which returns null.
        if (str == null) {
            return "";
        }

        StringBuilder buffer = new StringBuilder(str.length());
        int start = 0;
        int end;
        // The pieces between occurrences are joined, so strip("a,b,,c", ',') gives "abc".
        for (end = str.indexOf(c); end != -1; end = str.indexOf(c, end + 1)) {
            buffer.append(str.substring(start, end));
            start = end + 1;
        }
        buffer.append(str.substring(start));
        return buffer.toString();
    }

    /**
     * Accepts a string and returns a string that is reformatted such that lines
     * are broken at spaces that are between 0..lineLength characters from each
     * other.
     * 
     * Returns a string with \n representing the newline boundaries.
     * 
     * @param longString
     *            the string to wrap.
     * @param lineLength
     *            the maximum line length before wrapping to the next line.
     * @return wrapped string
     */
    public static String wordWrap(String longString, int lineLength) {

        // longString must not be null. The result has no trailing newline.
        StringBuilder sb = new StringBuilder();

        int startIndex = 0;
        int fromIndex;
        int spaceIndex;
        while (startIndex < longString.length()) {
            String line;
            // fromIndex is the position just past a full line, and lastIndexOf includes it. For
            // "aaa bbb ccc" with lineLength 4 the result is "aaa\nbbb\nccc".
            fromIndex = startIndex + lineLength;
            if (fromIndex > longString.length()) {
                sb.append(longString.substring(startIndex));
                break;
            }

            spaceIndex = longString.lastIndexOf(' ', fromIndex);

            // spaceIndex == -1, then no spaces found on line. Search for first
            // space
            // if spaceIndex < startIndex, then there are not spaces on this
            // line
            // use the first space we find instead.
            if ((spaceIndex == -1) || (spaceIndex < startIndex)) {
                // A word longer than lineLength is not split. The line runs on to the next space,
                // so it can exceed lineLength.
                spaceIndex = longString.indexOf(' ', fromIndex);
            }

            if (spaceIndex == -1) {
                sb.append(longString.substring(startIndex));
                break;
            }

            line = longString.substring(startIndex, spaceIndex);
            sb.append(line);
            sb.append("\n");
            startIndex = spaceIndex + 1;
        }
        return sb.toString();
    }

    /**
     * 
     * @param string
     *            the string to search through
     * @param character
     *            the character to try to match
     * @return the index of the first occurrence capitalized or lowercased form
     *         of character in string, or -1 if character does not occur.
     */
    public static int indexOfIgnoreCase(String string, char character) {
        if (string == null) {
            return -1;
        }
        // Both case forms are compared, and only single-character case mappings are considered.
        char lower = Character.toLowerCase(character);
        char upper = Character.toUpperCase(character);

        for (int i = 0; i < string.length(); ++i) {
            char current = string.charAt(i);
            if ((current == lower) || (current == upper)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Removes the first and last characters of a string. Usually used when
     * removing quotes from quoted strings.
     * 
     * @param quotedString
     *            the string to scanned.
     * 
     * @return the string without its first and last characters.
     */
    public static String stripQuotes(String quotedString) {
        // The string needs at least two characters, or null, "" and one-character strings throw.
        // The ends are removed without checking that they are quotes.
        return quotedString.substring(1, quotedString.length() - 1);
    }

    /**
     * Returns a substring backed by its own copy of the characters, rather
     * than one that may share storage with the original string.
     * 
     * @param originalString
     *            string to generate from
     * @param start
     *            start index
     * @param end
     *            end index
     */
    public static String unlinkedSubstring(String originalString, int start, int end) {
        return new String(originalString.substring(start, end));
    }

    public static String unlinkedSubstring(String originalString, int start) {
        return unlinkedSubstring(originalString, start, originalString.length());
    }

    public static HashSet<String> stringArrayToHashSet(String[] originalArray) {
        // A null array gives null, not an empty set.
        if (originalArray == null) {
            return null;
        }
        int originalArrayLength = originalArray.length;
        // Duplicates collapse, so the set can be smaller than the array. A null element is added
        // as a member.
        HashSet<String> retval = new HashSet<String>(originalArrayLength);
        for (int index = 0; index < originalArrayLength; ++index) {
            retval.add(originalArray[index]);
        }

        return retval;
    }

    /**
     * Returns the empty string for null, otherwise the string itself.
     * 
     */
    public static String nullAsBlank(String string) {
        return (string == null) ? "" : string;
    }

    /**
     * 
     * @param string
     * @return true if the string is non-empty and its first character is c
     */
    public static boolean startsWith(String string, char c) {
        // string must not be null. The length check keeps charAt(0) from throwing on "".
        return ((string.length() > 0) && (string.charAt(0) == c));
    }

    /**
     * 
     * @param string
     * @return true if the string is non-empty and its last character is c
     */
    public static boolean endsWith(String string, char c) {
        return ((string.length() > 0) && (string.charAt(string.length() - 1) == c));
    }

    /**
     * null is returned as null rather than "".
     */
    public static String trim(String text) {
        // null strings have nothing to trim, so they are returned
        // unchanged instead of causing an NPE.
        if (text != null) {
            text = text.trim();
        }
        return text;
    }
}
