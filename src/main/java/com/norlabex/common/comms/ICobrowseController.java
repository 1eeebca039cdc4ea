package com.norlabex.common.comms;

import com.norlabex.common.comms.event.ICobrowseEvent;

import java.util.Map;

/**
 * A CobrowseController is responsible for taking raw message objects from a client and storing them
 * for delivery to the client server. This involves handling requests from the client server.
 */
public interface ICobrowseController
{
    public void handleRequest(ICobrowseEvent event);
    /**
     * The listener set here is the one that answers requests coming from the channel provider.
     */
    public void setChannelProviderCobrowseListener(ICobrowseRequestListener listener);
    public ICobrowseServerPushController getCobrowseServerPushController();
    /**
     * The raw Map leaves key and value types unchecked by this interface.
     */
    public String createInitialPageContent(Map parameterMap);
    public void clean();
}
