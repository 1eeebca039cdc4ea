/*
 * Exposes one MIME type as the string returned by getMime.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IMimeType
{
	public String getMime();
}
