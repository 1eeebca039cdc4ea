/*
 * View item that pairs a procedure reference with a button.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IObjectViewProcedure extends IObjectViewItem
{
	public IProcedureReference getIProcedure();
	public IButton getIButton();
}
