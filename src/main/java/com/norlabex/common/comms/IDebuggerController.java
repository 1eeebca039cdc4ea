package com.norlabex.common.comms;

import com.norlabex.common.comms.debugger.IDebuggerCommand;
import com.norlabex.common.comms.debugger.IDebuggerCommandReply;

import java.io.Serializable;

/**
 * Because this is Serializable, implementations must keep their non-transient fields serializable
 * as well.
 */
public interface IDebuggerController extends Serializable
{
    /**
     * Take a command stream from the debugger, parse it and handle
     * necessary processing and create a reply to send the debugger.
     *
     * @param command The command from the debugger.
     */
    IDebuggerCommandReply handleDebuggerCommand(IDebuggerCommand command);
}
