/*
 * Callback target for request processors, with one method per request: process exit, three default
 * display areas and event posting.
 */
package com.norlabex.common.comms.v6server;

public interface IV6ServerRequestHandler {
    public int handleV6ProcessExit(ParameterList results, int sessionExited);

    public void displayV6DefaultForm();

    public void displayV6DefaultInfoArea();

    public void displayV6DefaultResponseArea();

    public void postV6Event(String[] eventText, String[] flags);
}
