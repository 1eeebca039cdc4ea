/*
 * Navigation node reference whose one getter returns an IEventPost.
 */
package com.norlabex.common.bpd.interfaces;

public interface IEventPostReference extends INavigationNodeReference{
	public IEventPost getIEventPost();
}
