package com.norlabex.common.comms;

import java.util.Collection;

/**
 * A ResponseUpdater is used by the channel to send data to the client server from the Control Centre
 */
public interface ICobrowseResponseUpdater
{
    /**
     * Sends a whole batch of strings in one call rather than one message at a time.
     */
    public void sendResponse(Collection<String> cobrowseDataList);
}
