/*
 * Reference that resolves to a package entry, which is how IModule lists its ignored packages.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IPackageEntryReference extends IReference
{
	public IPackageEntry getIPackageEntry();
}
