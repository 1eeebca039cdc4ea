/*
 * Statement definition that adds a group name string.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGroupStatementDefinition
    extends IStatementDefinition
{
  String getGroupName();
}
