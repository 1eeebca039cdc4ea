/*
 * JavaScript function subtype returned as the value side of an IAssignElement.
 */
package com.norlabex.common.bpd.interfaces;

public interface IAssignmentValue extends IJavascriptFunction
{
}
