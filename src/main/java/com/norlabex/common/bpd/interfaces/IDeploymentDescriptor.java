/*
 * Package entry that adds only a name string.
 */
package com.norlabex.common.bpd.interfaces;

public interface IDeploymentDescriptor extends IPackageEntry{
	public String getName();
}
