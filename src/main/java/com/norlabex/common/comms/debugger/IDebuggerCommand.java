package com.norlabex.common.comms.debugger;

import com.norlabex.common.kdi.IKdiSession;

import java.io.Serializable;

/**
 * Interface used for all commands sent using the DebuggerController.
 * 
 */
public interface IDebuggerCommand
    extends Serializable {
    /**
     * Private interface method used by the DebuggerController to process an
     * request of the specified type.
     *
     * @param session the session
     * 
     * @return the i debugger command reply
     */
    public IDebuggerCommandReply processDebugRequest(IKdiSession session);
}
