/*
 * Entry for a call transfer that adds a destination after the VXMLEntry fields. appendTo writes it
 * last and readFrom reads it as the next token, so a written line reads back.
 */
package com.norlabex.common.metrics;

import java.util.StringTokenizer;

public class CallTransferEntry extends VXMLEntry {
    private static final long serialVersionUID = 4267371318540987153L;
    public static final String CALL_TRANSFER = "CALL_TRANSFER";
    
    
    public String destination;

    public String getDescription() {
        return CALL_TRANSFER;
    }
    
    void readFrom(StringTokenizer toks) {
        super.readFrom(toks);
        // StringTokenizer throws NoSuchElementException if the line ends before this token.
        destination = toks.nextToken();
    }
    

    void appendTo(StringBuffer message, String delimiter) {
        super.appendTo(message, delimiter);
        message.append(delimiter);
        message.append(destination);
    }

}
