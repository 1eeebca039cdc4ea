/*
 * Executable navigation node type that declares no members of its own.
 */
package com.norlabex.common.bpd.interfaces;

public interface IDoNothingNode extends IExecutableNavigationNode{
}
