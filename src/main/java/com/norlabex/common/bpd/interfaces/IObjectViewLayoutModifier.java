/*
 * View item whose only addition is an integer type code.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IObjectViewLayoutModifier extends IObjectViewItem
{
	public int getType();
}
