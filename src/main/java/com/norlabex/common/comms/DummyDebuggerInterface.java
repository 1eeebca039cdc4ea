/*
 * No-op IDebuggerInterface: getNextDebuggerEvent always returns null, so anything polling it never
 * receives a debugger event. Every other method has an empty body, and attachCreatedSession
 * declares RemoteException but never throws it.
 */
package com.norlabex.common.comms;

import com.norlabex.common.comms.debugger.IDebuggerCommand;
import com.norlabex.common.comms.debugger.IDebuggerCommandReply;
import com.norlabex.common.kdi.events.EventSet;

import java.rmi.RemoteException;

public class DummyDebuggerInterface implements IDebuggerInterface
{

    public IDebuggerCommand getNextDebuggerEvent()
    {
        return null;
    }

    public void debuggerEventProcessed(IDebuggerCommand debuggerEvent, IDebuggerCommandReply debuggerEventResponse)
    {}
    
    public void sendDebuggerNotification(EventSet notification)
    {}

    public void stopDebuggerThread()
    {}

    public void clear()
    {}

    public void attachCreatedSession() throws RemoteException {}
}
