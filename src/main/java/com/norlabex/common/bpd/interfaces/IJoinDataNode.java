/*
 * Data node that adds an integer input count.
 */
package com.norlabex.common.bpd.interfaces;

public interface IJoinDataNode
    extends IDataNode
{
  int getInputCount();
}
