package com.norlabex.common.bpd.interfaces;

/**
 * This interface is the top level interface for waiting statement definitions.
 */
public interface IWaitingStatementDefinition extends IStatementDefinition {

}
