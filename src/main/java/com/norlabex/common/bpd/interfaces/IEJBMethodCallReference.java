/*
 * Navigation node reference whose one getter returns an IEJBMethodCall.
 */
package com.norlabex.common.bpd.interfaces;

public interface IEJBMethodCallReference extends INavigationNodeReference{
	public IEJBMethodCall getIEJBMethodCall();
}
