package com.norlabex.common.kdi.processTree;

import java.io.Serializable;

/**
 * Class represents a node in a process tree
 */
public interface IProcessTreeNode extends Serializable {
    // Returns the display text of this node
    public String toString();
    // Returns the type of object this class represents
    public String getType();
    // Returns the name of the represented object
    public String getObjectName();
    // Determines if this object is a calling process
    public boolean isCallingProcess();
    /**
     * ProcessTreeModel uses this flag to pick a node when no node calls a process.
     */
    public boolean isBranchingProcess();
}
