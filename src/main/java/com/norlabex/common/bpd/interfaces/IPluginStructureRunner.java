/*
 * An executable navigation node type adding no members of its own.
 */
package com.norlabex.common.bpd.interfaces;

public interface IPluginStructureRunner
  extends IExecutableNavigationNode {

}
