/*
 * View item that wraps a single form item as its graphics component.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IObjectViewGraphicsComponent extends IObjectViewItem
{
	public IFormItem getIFormComponent();
}
