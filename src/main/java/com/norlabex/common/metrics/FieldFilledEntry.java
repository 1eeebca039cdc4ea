/*
 * Entry for a filled field that carries its name and a confidence level after the VXMLEntry
 * fields. appendTo writes them in the same order readFrom reads them back.
 */
package com.norlabex.common.metrics;

import java.util.StringTokenizer;

public class FieldFilledEntry extends VXMLEntry {
    public static final String FIELD_FILLED = "FIELD_FILLED";
    private static final long serialVersionUID = 3939701785425698035L;
    public String fieldName;
    
    public double confidenceLevel;
    
    
    public FieldFilledEntry() {
        
    }
    
    public String getDescription() {
        return FIELD_FILLED;
    }

    protected void appendTo(StringBuffer message, String delimiter) {
        super.appendTo(message, delimiter);
        message.append(delimiter);
        message.append(fieldName);
        message.append(delimiter);
        // append(double) writes the Double.toString form, e.g. 0.85 as "0.85", which
        // Double.parseDouble in readFrom accepts.
        message.append(confidenceLevel);
    }

    protected void readFrom(StringTokenizer toks) {
        super.readFrom(toks);
        fieldName = toks.nextToken();
        // A token that is not a number throws NumberFormatException.
        confidenceLevel = Double.parseDouble(toks.nextToken());
    }
}
