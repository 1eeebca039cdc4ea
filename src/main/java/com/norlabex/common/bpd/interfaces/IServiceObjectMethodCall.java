/*
 * Executable function node subtype with no members beyond those of IExecutableFunctionNode.
 */
package com.norlabex.common.bpd.interfaces;

public interface IServiceObjectMethodCall extends com.norlabex.common.bpd.interfaces.IExecutableFunctionNode {
}
