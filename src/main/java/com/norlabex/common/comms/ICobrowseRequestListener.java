package com.norlabex.common.comms;

import java.util.Map;

/**
 * A CobrowseRequestListener is pulling Cobrowse requests from the channel and is responding to
 * method invocations from the channel provider.
 */
public interface ICobrowseRequestListener
{
    public void sendRequestToChatServer(String msg);
    /**
     * The raw Map leaves key and value types to the caller.
     */
    public String generateInitialPage(Map paramMap);
}
