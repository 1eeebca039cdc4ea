package com.norlabex.common.comms;

/**
 * Adds withdraw, process and release-state calls on top of the deposit and event methods of
 * IServerPushInterface.
 */
public interface IServerPushController extends IServerPushInterface
{
    /**
     * This method is called to tell the client side of the channel that all information
     * has been sent which was requested by the send and clear command. When an iteration of
     * this type of command occurs the send and clear command descriptor that was used to
     * initiate this session is now redeposited. The push controller will then remove that
     * command descriptor and all of the others that were previously been sent which formed
     * the response and respond with this new command descriptor instead.
     *
     * @param updater the object that will now send the response back to the client.
     * @todo what about messages to the appliation ie. to index?
     */
    public void withdrawPushDescriptors(IResponseUpdater updater);

	/**
	 * Takes the same IResponseUpdater type as withdrawPushDescriptors, so one updater can serve
	 * both calls.
	 */
	public void processCommandDescriptors(IResponseUpdater updater);

	public boolean released();

}
