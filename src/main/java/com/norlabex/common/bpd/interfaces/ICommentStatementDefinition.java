package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          An inteface to be implemented by all objects that define the behaviour of a COMMENT statement.
 */
public interface ICommentStatementDefinition extends IStatementDefinition
{
    /**
     *
     * @return		the comment used by the comment statement.
     */
    public String getComment();
}
