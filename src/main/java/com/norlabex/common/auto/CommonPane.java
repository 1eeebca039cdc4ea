/*
 * Base pane that stores a layout policy for subclasses to set and layoutPolicy() to return.
 */
package com.norlabex.common.auto;

public abstract class CommonPane implements ICommonPane {

	protected int layoutPolicy;

	public int layoutPolicy() {
		return layoutPolicy;
	}
}
