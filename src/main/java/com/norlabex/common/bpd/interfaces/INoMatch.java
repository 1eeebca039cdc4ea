/*
 * Standard prompt that, like INoInput, adds an event component given as a string.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface INoMatch extends IStandardPrompt
{
	public String getEventComponent();
}
