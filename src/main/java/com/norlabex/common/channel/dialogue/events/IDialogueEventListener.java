/*
 * Extends the generic event listener with a signaller notification and a dialogue response.
 */
package com.norlabex.common.channel.dialogue.events;

import com.norlabex.common.comms.event.IEventListener;

public interface IDialogueEventListener extends IEventListener
{
	void notifySignaller();
	IDialogueEventResponse getResponse();
}
