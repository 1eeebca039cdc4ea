package com.norlabex.common.bpd.interfaces;

/**
 * Javascript function which can be specified to evaluate on initial entry into
 * a web page
 */
public interface IHandlerOnLoad
    extends IHandler
{

}
