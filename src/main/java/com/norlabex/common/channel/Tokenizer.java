/*
 * Splits a string on one delimiter character, one token per nextToken call; adjacent delimiters
 * yield an empty token, and every call after the input is used up returns an empty string.
 */
package com.norlabex.common.channel;

public class Tokenizer {
    private String s;
    private char delim;
    private int nextIndex;
    private StringBuffer tmp;

    public Tokenizer(String s, char delim) {
        this.s = s;
        this.delim = delim;
        this.nextIndex = 0;
        this.tmp = new StringBuffer();
    }

    public String nextToken() {
        char c;
        tmp.delete(0, tmp.length());
        while (nextIndex < s.length()) {
            c = s.charAt(nextIndex);
            nextIndex++;
            if (c == delim) {
                return tmp.toString();
            }
            tmp.append(c);
        }
        return tmp.toString();
    }

}
