/*
 * External activity describing a message event through four settings: initial context factory,
 * message, provider URL and session ID. Each setting is a nested single-method interface that
 * returns a JavaScript function, so each value is given as a function rather than as a plain
 * string.
 */
package com.norlabex.common.bpd.interfaces;

/** The type definition for a message event activity. */
public interface IMessageEventActivity extends IExternalActivity 
{
    IInitialContextFactory getIInitialContextFactory() ;
    IMessage getIMessage() ;
    IProviderUrl getIProviderUrl() ;
    ISessionId getISessionId() ;
    interface IInitialContextFactory 
    {
        IJavascriptFunction getIInitialContextFactory() ;
    }
    interface IProviderUrl 
    {
        IJavascriptFunction getIProviderUrl() ;
    }
    interface IMessage 
    {
        IJavascriptFunction getIMessage() ;
    }
    interface ISessionId 
    {
        IJavascriptFunction getISessionId() ;
    }
}
