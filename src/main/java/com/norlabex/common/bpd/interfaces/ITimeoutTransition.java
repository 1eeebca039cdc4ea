package com.norlabex.common.bpd.interfaces;

/**
* A transition that is taken after a fixed time has elapsed 
* in the source node, unless some other event has occurred earlier.
*/
public interface ITimeoutTransition extends ITransition {
}
