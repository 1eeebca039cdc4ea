/*
 * Type definition whose only added accessor returns its root as an ITorPackage.
 */
package com.norlabex.common.bpd.interfaces;

public interface IRequirementsTree extends ITypeDefinition
{
	public ITorPackage getIRoot();
}
