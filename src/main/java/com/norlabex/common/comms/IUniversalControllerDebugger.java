package com.norlabex.common.comms;

import com.norlabex.common.comms.debugger.IDebuggerCommand;
import com.norlabex.common.comms.debugger.IDebuggerCommandReply;
import com.norlabex.common.comms.event.IEvent;

import java.rmi.RemoteException;

/**
 * getSessionID here matches the one in ISessionProxy. IUniversalController extends both, so a
 * single implementation covers them.
 */
public interface IUniversalControllerDebugger
{
    /**
     * returns the debugger command from the internal queue. If you wrap this method, you should also
     * wrap the wrapper on the respective side of the RMI interface
     * @return the next debugger command
     */
    public IDebuggerCommand getNextDebuggerEvent();
    void setDebugChannelWriter(IDebugChannelWriter channel);
    /**
     * Takes only the reply, whereas IDebuggerInterface.debuggerEventProcessed also passes the
     * command. A wrapper across RMI has to map between the two forms.
     */
    public void debuggerEventProcessed(IDebuggerCommandReply reply);
    void handleDebuggerEvent(IEvent dbgEvent);
    void postEventToEventQueue(IEvent dbgEvent);

    /**
     * Clears all connections to the debugger framework
     */
    void clear();

    /**
     * Gets the debug channel writer linked to this universal controller
     * @return a debug channel writer, or null if none is assigned
     */
    IDebugChannelWriter getDebugChannelWriter();

    /**
     * Gets the session ID associated with this controller
     * @return the session ID
     */
    public String getSessionID();

    /**
     * Gets the debugger session controller.
     * @return the debugger session controller
     * @throws RemoteException
     */
    IDebuggerController getDebuggerController() throws RemoteException;

    /**
     * Called by the channel answer call to notify the interpreter that the debugger is attached and ready to run.
     * This will call the debugger command channel writer.  It will have to block until the debugger is connected
     */
    void debugToolReadyToRun();
    /**
     * This will block until a debugger connection becomes available.
     */
    void waitForDebuggerConnection();
}
