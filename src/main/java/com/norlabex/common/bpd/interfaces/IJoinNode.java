package com.norlabex.common.bpd.interfaces;

/**
 * Subclass of activity node at which transitions are joined.
 */
public interface IJoinNode
    extends IActivityNode
{
  /**
   * The kind of join of this node.
   */
  int getType();
}
