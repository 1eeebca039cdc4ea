package com.norlabex.common.util;

/**
 * General purpose class for batch search escaping. Search can either be escaped
 * with most of the major characters being escaped and the wildcard(*) and
 * question(?) mark characters being preserved, or escaped with more characters
 * including the wildcard and question mark characters.
 * 
 */
public class SearchEscapeStringUtility {
    /** base characters to escape */
    private static final String ESCAPE_CHARS = "+-&|!(){}[]^\\\"~:";

    /**
     * Escapes the string and the wild card characters: * and ?.
     * 
     * @param toEscape
     *            string to escape
     * @return the escaped string
     */
    public static String escapeString(String toEscape) {
        // Adding * and ? makes them literal characters rather than wildcards.
        return doStringEscape(toEscape, ESCAPE_CHARS + "*?");
    }

    /**
     * Escapes basic characters, preserving wild card characters: * and ?.
     * 
     * @param toEscape
     *            string to escape
     * @return escaped string
     */
    public static String escapeStringIgnoreWildcards(String toEscape) {
        return doStringEscape(toEscape, ESCAPE_CHARS);
    }

    /**
     * Does the actual escaping of the string, prefixing each character found
     * in escapeChars with a backslash.
     * 
     * @param toEscape
     *            string to escape.
     * @param escapeChars
     *            set of characters to escape
     * @return escaped string
     */
    private static String doStringEscape(String toEscape, String escapeChars) {
        // The capacity is only a starting hint, since each escaped character adds a backslash:
        // "a+b" becomes "a\+b". A null toEscape throws NullPointerException here.
        StringBuilder result = new StringBuilder(toEscape.length());
        for (int i = 0; i < toEscape.length(); i++) {

            boolean replaced = false;
            // The first match stops the scan, so a character is prefixed with at most one
            // backslash.
            for (int j = 0; j < escapeChars.length(); j++) {
                char charToExamine = toEscape.charAt(i);
                if (charToExamine == escapeChars.charAt(j)) {
                    result.append("\\").append(charToExamine);
                    replaced = true;
                    break;
                }
            }
            if (!replaced) {
                result.append(toEscape.charAt(i));
            }
        }
        return result.toString();
    }

}
