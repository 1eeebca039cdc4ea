package com.norlabex.common.comms.testSuite;

import java.io.Serializable;

/**
 * Represents a single test failure or error.
 */
public class TestFailure implements Serializable {

    /**
     * Null reasons are stored as empty strings, so getReason never returns null; process may still
     * be null.
     */
    private static final long serialVersionUID = -5347221756374580199L;

    private String process;
    private String reason;

    public TestFailure(String process, String reason) {
        this.process = process;
        this.reason = (reason != null) ? reason : "";
    }

    /**
     * @return the process that generated the failure
     */
    public String getProcess() {
        return process;
    }

    /**
     * @return the reason for the failure.
     */
    public String getReason() {
        return reason;
    }
}
