/*
 * Javascript function subtype that declares no methods of its own.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IParameterAssignment extends IJavascriptFunction
{
}
