package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          The interface which defines the behaviour of a condition node in the data-flow graph.
 */
public interface IConditionNode
{
    /**
     * <br>
     * @return the x coordinate for this condition node
     */
    public int getX();
    /**
     * <br>
     * @return the y coordinate for this condition node
     */
    public int getY();
    /**
     * <br>
     * @return the id of this condition node
     */
    public int getId();
}
