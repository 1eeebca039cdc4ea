/*
 * Declares no methods itself, only the nested ILocale, which extends ILocalisedData.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IObjectModelElement
{
	public interface ILocale extends ILocalisedData
	{
	}
}
