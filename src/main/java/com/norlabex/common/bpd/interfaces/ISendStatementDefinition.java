/*
 * Waiting statement that also carries an event source, an event type and a window, all as strings,
 * plus one ISendStatementArguments bundle.
 */
package com.norlabex.common.bpd.interfaces;

public interface ISendStatementDefinition extends com.norlabex.common.bpd.interfaces.IWaitingStatementDefinition {
   public String getEventSource();
   public String getEventType();
   public String getWindow();
   public com.norlabex.common.bpd.interfaces.ISendStatementArguments getIEventArguments();
}
