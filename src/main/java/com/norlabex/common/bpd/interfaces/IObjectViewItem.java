/*
 * Base of the view items, with a name, a pane name, a show-as value and horizontal and vertical
 * fill flags.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IObjectViewItem
{
	public String getName();
	public String getPaneName();
	public String getShowAsValue();
	public boolean getFillHorizontally();
	public boolean getFillVertically();
}
