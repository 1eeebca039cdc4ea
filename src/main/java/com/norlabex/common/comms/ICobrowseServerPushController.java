/*
 * Declares how cobrowse messages are deposited as strings and later handed to an
 * ICobrowseResponseUpdater for delivery.
 */
package com.norlabex.common.comms;

import java.util.List;

public interface ICobrowseServerPushController
{
    public void withdrawPushMessages(ICobrowseResponseUpdater updater);
    public void depositPushMessage(String msg);
    public void processCobrowseMessages(ICobrowseResponseUpdater updater, List<String> collectionOfMessages);
}
