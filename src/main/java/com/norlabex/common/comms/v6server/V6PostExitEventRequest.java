package com.norlabex.common.comms.v6server;

import java.io.Serializable;

/**
 * Posts an exit event back to the V6 launch mechanism.
 */
public class V6PostExitEventRequest implements IV6ServerRequestProcessor, Serializable {
    /**
     * Holds results by reference, without a copy, so later changes to the list are seen when
     * process runs.
     */
    private static final long serialVersionUID = -394636526583000596L;

    private ParameterList results;
    private int sessionExited;

    /**
     * Accepts the two values to pass to the handler to process.
     */
    public V6PostExitEventRequest(ParameterList results, int sessionExited) {
        this.results = results;
        this.sessionExited = sessionExited;
    }

    /**
     * Processes the request by calling the handleV6ProcessExit method on the handler.
     * PRE: none.
     * PST: handleV6ProcessExit will have been called on the request.
     */
    @Override
    public void process(IV6ServerRequestHandler callBack) {
        // The handler's int return value is discarded.
        callBack.handleV6ProcessExit(results, sessionExited);
    }
}
