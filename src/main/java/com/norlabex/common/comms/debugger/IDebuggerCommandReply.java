package com.norlabex.common.comms.debugger;

/**
 * Interface defining what value is returned from a DebuggerCommand.
 * 
 */
public interface IDebuggerCommandReply {
    /**
     * Returns the value that was requested when the command was created.
     * 
     * @return the value
     */
    public Object getValue();
}
