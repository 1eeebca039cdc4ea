package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          An inteface to be implemented by all objects that define the behaviour of a Condition.
 */
public interface ICondition extends IJavascriptFunction
{
}
