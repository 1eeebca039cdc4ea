package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          An interface to be used by all objects that represent the behaviour of conditional expressions.
 */
public interface IConditionalExpression
{
    // has no methods - just identity base class to support polymorphism
}
