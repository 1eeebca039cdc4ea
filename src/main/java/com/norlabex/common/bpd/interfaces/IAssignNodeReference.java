/*
 * Navigation node reference whose single getter returns an IAssignNode.
 */
package com.norlabex.common.bpd.interfaces;

public interface IAssignNodeReference extends INavigationNodeReference
{
 // Child properties

 public IAssignNode getIAssignNode();

}
