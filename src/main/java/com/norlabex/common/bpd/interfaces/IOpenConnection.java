/*
 * Step subtype that declares no methods of its own.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IOpenConnection extends IStep
{
}
