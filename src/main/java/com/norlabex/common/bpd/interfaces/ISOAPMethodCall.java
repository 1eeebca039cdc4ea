/*
 * Executable function node subtype with no methods of its own.
 */
package com.norlabex.common.bpd.interfaces;

public interface ISOAPMethodCall extends IExecutableFunctionNode
{
}
