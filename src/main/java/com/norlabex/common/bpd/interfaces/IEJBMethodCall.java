/*
 * Subtype of IExecutableFunctionNode that declares no members of its own.
 */
package com.norlabex.common.bpd.interfaces;

public interface IEJBMethodCall extends IExecutableFunctionNode{
}
