/*
 * Marker subtype of the generic event response; it adds no members.
 */
package com.norlabex.common.channel.dialogue.events;

import com.norlabex.common.comms.event.IEventResponse;

public interface IDialogueEventResponse extends IEventResponse
{
}
