package com.norlabex.common.tpl.parser.interfaces;

/**
 * I am a statement that has side effects.  This distinguishes me from values, but other than that
 * I don't have any extra functionality.
 */
public interface IExpressionStatement extends IStatement {

}
