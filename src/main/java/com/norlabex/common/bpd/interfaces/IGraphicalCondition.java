/*
 * Condition modelled as a graph of condition nodes and logic flows, each offered as an array, by
 * index or as a count, plus description, pretty name and variable info.
 */
package com.norlabex.common.bpd.interfaces;

import java.util.Collection;

public interface IGraphicalCondition
    extends ICondition
{
  IConditionNode[] getIComponents();

  IConditionNode getIComponent(int index);

  int getNumberComponents();

  ILogicFlow[] getILogicFlows();

  ILogicFlow getILogicFlow(int index);

  int getNumberLogicFlows();

  String getDescription();

  String getPrettyName();

  Collection getVariableInfo();
}
