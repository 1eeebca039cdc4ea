package com.norlabex.common.kdi.events;

import com.norlabex.common.kdi.processTree.ProcessTreeModel;

/**
* <p>
* This class represents the occurrence of the debuggee process
* becoming stable.
* 
* </p>
*/
public class TreeStableEvent implements IKdiEvent
{

  private static final long serialVersionUID = -296024015804884373L;

  /**
   * The field is not transient, so serializing the event also serializes the tree. A tree that is
   * not serializable makes that fail.
   */
  private ProcessTreeModel processTree;

  /**
   * Creates a new TreeStableEvent for the given process tree.
   * 
   * @param processTree the process tree which has become stable.
   */
  public TreeStableEvent(ProcessTreeModel processTree)
  {
    super();
    this.processTree = processTree;
  }

  public String toString()
  {
    return "Process tree stable";
  }

  public ProcessTreeModel getProcessTree()
  {
    return processTree;
  }

}
