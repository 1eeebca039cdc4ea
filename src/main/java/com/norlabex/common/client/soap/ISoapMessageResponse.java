package com.norlabex.common.client.soap;

/**
 * The response to an ISoapMessage.
 */
public interface ISoapMessageResponse
{
}
