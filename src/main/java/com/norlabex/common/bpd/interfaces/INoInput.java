/*
 * Standard prompt that adds an event component, given as a string.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface INoInput extends IStandardPrompt
{
	public String getEventComponent();
}
