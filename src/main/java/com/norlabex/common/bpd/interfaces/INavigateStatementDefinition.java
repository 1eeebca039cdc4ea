/*
 * Waiting statement definition that adds two strings: an event type and a navigation URL.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface INavigateStatementDefinition extends IWaitingStatementDefinition
{
	public String getEventType();
	public String getNavigationURL();
}
