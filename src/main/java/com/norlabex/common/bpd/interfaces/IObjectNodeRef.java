/*
 * Referenceable type that declares no members of its own.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IObjectNodeRef extends IReferenceable
{
}
