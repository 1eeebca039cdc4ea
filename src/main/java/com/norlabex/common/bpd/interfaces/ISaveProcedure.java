/*
 * Procedure subtype with no added members, distinct from IRestoreProcedure by type only.
 */
package com.norlabex.common.bpd.interfaces;

public interface ISaveProcedure extends IProcedure
{
}
