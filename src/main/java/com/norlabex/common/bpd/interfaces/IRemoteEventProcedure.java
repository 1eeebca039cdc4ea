/*
 * Reference subtype that adds nothing beyond the inherited name accessor.
 */
package com.norlabex.common.bpd.interfaces;

public interface IRemoteEventProcedure extends IReference
{
}
