/*
 * Makes text safe to embed in a single-quoted script string literal, one character at a time.
 */
package com.norlabex.common.dialogue.SRGSParser.semanticTags;

public class TagUtils
{
    public static String escapeApostrophes( String text )
    {
        // Escape apostrophes, backslashes and line breaks so the text can be placed inside a single-quoted script string
        StringBuilder newStr = new StringBuilder(text.length());
        // A null text throws NullPointerException here.
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            switch (c)
            {
                case '\\':
                    newStr.append("\\\\");
                    break;
                case '\'':
                    newStr.append("\\'");
                    break;
                case '\n':
                    newStr.append("\\n");
                    break;
                case '\r':
                    newStr.append("\\r");
                    break;
                // U+2028 and U+2029 are line terminators in ECMAScript, so left raw they would end
                // the string literal.
                case '\u2028':
                    newStr.append("\\u2028");
                    break;
                case '\u2029':
                    newStr.append("\\u2029");
                    break;
                default:
                    newStr.append(c);
            }
        }

        text = newStr.toString();

        return text;
    }

}
