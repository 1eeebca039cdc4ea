/*
 * Executable navigation node subtype with no added members.
 */
package com.norlabex.common.bpd.interfaces;

public interface IRemotePluginStructureRunnerConnection extends IExecutableNavigationNode
{

}
