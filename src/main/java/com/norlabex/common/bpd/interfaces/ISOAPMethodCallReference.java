/*
 * Navigation node reference that returns the SOAP method call it points to.
 */
package com.norlabex.common.bpd.interfaces;

public interface ISOAPMethodCallReference extends INavigationNodeReference
{

	public ISOAPMethodCall getISOAPMethodCall();

}
