package com.norlabex.common.bpd.interfaces;

/**
 * Interface used for implementing objects which can appear within a WHERE expression.
 */
public interface IWhereExpression {

}
