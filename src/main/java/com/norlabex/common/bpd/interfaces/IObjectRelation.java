/*
 * Referenceable relation that joins a from-object to a to-object.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IObjectRelation extends IReferenceable
{
	public IFromObject getIFromObject();
	public IToObject getIToObject();
}
