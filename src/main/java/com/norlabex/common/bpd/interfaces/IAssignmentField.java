/*
 * JavaScript function subtype returned as the target side of an IAssignElement.
 */
package com.norlabex.common.bpd.interfaces;

public interface IAssignmentField extends IJavascriptFunction
{
}
