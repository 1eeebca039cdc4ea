package com.norlabex.common.comms;

/**
 * IServerPushController passes one of these to both withdrawPushDescriptors and
 * processCommandDescriptors.
 */
public interface IResponseUpdater
{
    /**
     * Send a response back to the connected client, with the additon and withdrawn command descriptor lists
     *
     * @param add the list of commands to be added to what is deposited back to the client
     * @param withdraw the list of commands to be withdrawn from what is deposited back to the client
     */
    void sendResponse(ISendCommandDescriptorsList add, ISendCommandDescriptorsList withdraw);
}
