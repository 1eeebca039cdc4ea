package com.norlabex.common.bpd.interfaces;

/**
* The selection and expansion state of a tree node.
*/
public interface ITreeNode {
  public boolean getIsSelected();
  public boolean getIsExpanded();
  /**
   * Besides selection and expansion, a node also carries a depopulate flag.
   */
  public boolean getDepopulate();
}
