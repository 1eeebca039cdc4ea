package com.norlabex.common.comms;

import com.norlabex.common.comms.debugger.IDebuggerCommand;
import com.norlabex.common.comms.debugger.IDebuggerCommandReply;
import com.norlabex.common.kdi.events.EventSet;

import java.rmi.RemoteException;

/**
 * Interface to the debugger wrapper.
 *
 */
public interface IDebuggerInterface extends IRemoteInterface
{
    /**
     * This is the remote counterpart of IUniversalControllerDebugger.getNextDebuggerEvent. As that
     * method's note says, a change to one side needs the matching change on the other side of the
     * RMI boundary.
     */
    public IDebuggerCommand getNextDebuggerEvent() throws RemoteException, DebuggerInterfaceException;
    /**
     * Reports that a debugger command has been processed, together with its reply.
     * @param thisEvent the processed command
     * @param reply the reply to the command
     * @throws java.rmi.RemoteException if something goes wrong with the remote invocation
     */
    void debuggerEventProcessed(IDebuggerCommand thisEvent, IDebuggerCommandReply reply) throws RemoteException, DebuggerInterfaceException;
    void sendDebuggerNotification(EventSet eventSet) throws RemoteException;
    void stopDebuggerThread() throws RemoteException;
    void attachCreatedSession() throws RemoteException;
}
