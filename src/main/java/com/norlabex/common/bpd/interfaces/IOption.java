/*
 * Interface with no members and no supertypes.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IOption
{
}
