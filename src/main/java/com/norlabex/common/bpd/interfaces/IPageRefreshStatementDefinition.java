/*
 * Statement definition that adds one string, a request URL.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IPageRefreshStatementDefinition extends IStatementDefinition
{
	public String getRequestUrl();
}
