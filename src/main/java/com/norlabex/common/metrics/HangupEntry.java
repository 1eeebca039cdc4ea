/*
 * Entry for a hang-up that records a field name after the VXMLEntry fields. appendTo writes it
 * last, and readFrom takes it as the token after the superclass's fields.
 */
package com.norlabex.common.metrics;

import java.util.StringTokenizer;

public class HangupEntry extends VXMLEntry {
    private static final long serialVersionUID = -1604157647216278402L;

    public static final String HANGUP = "HANGUP";
    
    public String fieldName;

    public String getDescription() {
        return HANGUP;
    }

    void appendTo(StringBuffer message, String delimiter) {
        super.appendTo(message, delimiter);
        message.append(delimiter);
        message.append(fieldName);
    }

    void readFrom(StringTokenizer toks) {
        super.readFrom(toks);
        fieldName = toks.nextToken();
    }

}
