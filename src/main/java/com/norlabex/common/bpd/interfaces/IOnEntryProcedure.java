/*
 * Procedure subtype that declares no methods of its own.
 */
package com.norlabex.common.bpd.interfaces;

public interface IOnEntryProcedure extends IProcedure
{
}
