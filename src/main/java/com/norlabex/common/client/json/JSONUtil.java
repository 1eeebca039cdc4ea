package com.norlabex.common.client.json;

import com.norlabex.common.json.JSONStringEscaper;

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
            out.append(JSONStringEscaper.escape(value));
        }
        out.append('"');
    }
}
