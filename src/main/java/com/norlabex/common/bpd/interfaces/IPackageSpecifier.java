/*
 * Sequence of package names, read as an array, by position or as a count.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IPackageSpecifier
{
	public IPackageName[] getIPackageNames();
	public IPackageName getIPackageName(int position);
	public int getNumberPackageNames();
}
