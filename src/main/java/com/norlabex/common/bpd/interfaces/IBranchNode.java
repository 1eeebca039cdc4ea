package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          An inteface to be implemented by all objects that define the behaviour of a branch node.
 */
public interface IBranchNode extends IActivityNode
{
    /**
     * <br>
     * @return the branch node's type property.
     */

    public int getType();
}
