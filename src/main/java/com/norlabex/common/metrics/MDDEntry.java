/*
 * Metric entry that adds one mdd text field after the session ID in a delimited line.
 */
package com.norlabex.common.metrics;

import java.util.StringTokenizer;

/**
 * Metric entry carrying an MDD value.
 * extends the MetricEntryMessage
 */

public class MDDEntry extends MetricEntryMessage {

    private static final long serialVersionUID = -141194770925269454L;

    public static final String MDD = "MDD";

    public String mdd;

    public String getDescription() {
        return MDD;
    }

    void appendTo(StringBuffer message, String delimeter) {
        super.appendTo(message, delimeter);
        message.append(delimeter).append(mdd);
    }

    /**
     * The factory has already consumed the description token, so with delimiter | the rest S1|x
     * gives sessionID S1 and mdd x, reversing appendTo's MDD|S1|x.
     */
    void readFrom(StringTokenizer toks) {
        super.readFrom(toks);
        mdd = toks.nextToken();

    }

}
