/*
 * Subtype of standard page definition that declares no methods of its own.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IMultiClientEndPageDefinition extends IStandardPageDefinition
{
}
