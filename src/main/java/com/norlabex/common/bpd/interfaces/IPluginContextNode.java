/*
 * A navigation node type that adds no members of its own.
 */
package com.norlabex.common.bpd.interfaces;

public interface IPluginContextNode
  extends INavigationNode {

}
