/*
 * Push-side contract: descriptor lists are deposited or redeposited for sending to the client,
 * redeposited ones can be cleared, the push thread released, and client events polled with a
 * timeout or handled.
 */
package com.norlabex.common.comms;

import com.norlabex.common.channel.ISendCommandDescriptor;
import com.norlabex.common.comms.event.IEvent;

import java.util.List;

public interface IServerPushInterface
{
	public void depositPushDescriptors(List<ISendCommandDescriptor> listing);

	public void redepositPushDescriptors(List<ISendCommandDescriptor> commands);

	public void clearRedepositedPushDescriptors();

	public void releasePushThread();

	public IEvent getNextClientEvent(long timeout);

	public void handleClientEvent(IEvent clientEvent);

}
