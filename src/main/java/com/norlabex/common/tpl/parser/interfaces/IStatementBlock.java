package com.norlabex.common.tpl.parser.interfaces;

/**
 * I am a collector for statements that are run when the the parent of this statement block is run.  My
 * examples are an If statement and a Loop statement.  My parent is any element that needs to contain
 * statements (like IfStatement and LoopStatement)
 */
public interface IStatementBlock extends IStatement {

    /**
     * IF blocks, WHILE blocks and whole procedures all collect their child statements through this
     * method.
     */
    public void add( IStatement theStatement);

}
