/*
 * A reference that resolves to a module and also carries a label.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IModuleReference extends IReference
{
	public IModule getIModule();
	public String getLabel();
}
