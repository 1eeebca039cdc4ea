/*
 * Declares a referenceable subtype that adds no members of its own.
 */
package com.norlabex.common.bpd.interfaces;

public interface IActivityNodeRef extends IReferenceable
{
}
