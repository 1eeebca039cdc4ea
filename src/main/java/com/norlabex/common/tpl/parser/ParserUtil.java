package com.norlabex.common.tpl.parser;

/**
 * Holds common procedures used by the parser.
 * 
 */
public class ParserUtil {

    /**
     * Strips the leading and trailing quotes from a string token
     * @param quotedString the string with leading and trailing quotes
     * @return the quotedString without leading and trailing quotes
     */
    public static String stripQuotes(String quotedString) {
        // Quote characters are not checked. Any string of two or more characters loses its first
        // and last character, and a shorter one throws StringIndexOutOfBoundsException.
        return quotedString.substring(1, quotedString.length() - 1);
    }
}
