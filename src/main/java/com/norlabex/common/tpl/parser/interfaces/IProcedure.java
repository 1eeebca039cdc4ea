package com.norlabex.common.tpl.parser.interfaces;

/**
 * I am the collector for the statements at the top level of a procedure definition.  I am the entry
 * point for the interface for a procedure.
 *
 */
public interface IProcedure extends IStatementBlock {

}
