package com.norlabex.common.client.json;

import java.io.IOException;

/**
 * Helpers for writing JavaScript Object Notation (JSON).
 */
public class JSONUtil {

    /**
     * Appends a string as a quoted JSON string: quote, backslash and control characters are
     * escaped, and characters outside ASCII are written as \\uXXXX. Null is written as "".<P>
     */
    public static void escape(Appendable out, String value) throws IOException {
        out.append('"');
        if (value != null) {
            for (int i = 0; i < value.length(); i++) {
                char c = value.charAt(i);
                switch (c) {
                case '"':
                    out.append("\\\"");
                    break;
                case '\\':
                    out.append("\\\\");
                    break;
                case '\n':
                    out.append("\\n");
                    break;
                case '\r':
                    out.append("\\r");
                    break;
                case '\t':
                    out.append("\\t");
                    break;
                default:
                    if (c < ' ' || c > '~') {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
                }
            }
        }
        out.append('"');
    }
}
