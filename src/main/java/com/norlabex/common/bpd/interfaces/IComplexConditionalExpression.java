package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          An interface to be used by all objects that represent the behaviour of a complex conditional expression.
 */
public interface IComplexConditionalExpression extends IConditionalExpression
{

    /**
     * Each side is an IConditionalExpression, possibly another complex one, so expressions form a
     * binary tree joined by getLogic().
     */
    public interface ILeft
    {
        public IConditionalExpression getIExpression();
    }
    public ILeft getILeft();
    /**
     *          returns a logical operand to identify the logical expression used to combine
     *          a list of simple expressions.
     */

    public int getLogic();

    public interface IRight
    {
        public IConditionalExpression getIExpression();
    }
    public IRight getIRight();
}
