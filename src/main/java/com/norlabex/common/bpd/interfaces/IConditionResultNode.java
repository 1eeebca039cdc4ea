package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          It is used to represent the properties of logical conditions asigned to logical connections.
 */
public interface IConditionResultNode extends IConditionNode
{

}
