/*
 * Javascript function subtype that declares nothing further.
 */
package com.norlabex.common.bpd.interfaces;

public interface IRuleBookCondition extends IJavascriptFunction
{
}
