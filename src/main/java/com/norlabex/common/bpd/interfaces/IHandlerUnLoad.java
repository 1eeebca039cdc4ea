package com.norlabex.common.bpd.interfaces;

/**
 * Javascript function which can be specified to evaluate on exit from a web
 * page
 */
public interface IHandlerUnLoad extends IHandler {
}
