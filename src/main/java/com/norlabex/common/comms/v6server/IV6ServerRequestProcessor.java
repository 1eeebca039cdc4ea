/*
 * A request object holding its own data, acted on by calling into the given handler.
 */
package com.norlabex.common.comms.v6server;

public interface IV6ServerRequestProcessor {
    public void process(IV6ServerRequestHandler callBack);
}
