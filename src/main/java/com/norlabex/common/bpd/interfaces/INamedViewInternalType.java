/*
 * Holds one integer, getAutoType, and is the type INamedView returns as its built-in type.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface INamedViewInternalType
{
	public int getAutoType();
}
