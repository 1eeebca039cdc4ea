/*
 * Holds a single package name, read as a string.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IPackageName
{
	public String getName();
}
