package com.norlabex.common.client.soap;

/**
 * A SOAP message received from a SOAP aware client.
 */
public interface ISoapMessage
{
}
