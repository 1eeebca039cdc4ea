/*
 * Reference that resolves to a pane.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IPaneReference extends IReference
{
	public IPane getIPane();
}
