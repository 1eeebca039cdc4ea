package com.norlabex.common.comms.debugger;

import java.io.Serializable;
import java.rmi.RemoteException;

/**
 * Interface defining a listener that will handle a special request to integrate
 * its own functionality into the debugger. All implementers of this interface
 * are defined to be serializable and must be able to be shared between a
 * debugger JVM and the computer transmitting its information. This interface is
 * available to extend the functionality of our existing tool.
 * 
 */
public interface IDebugRequestListener
    extends Serializable {
    
    /**
     * Method invoked to request the listener to return a defined object that
     * implements a well-defined interface. This object will then be dynamically
     * added to a set of objects standard with this debugger. The request can be
     * used as a hook to pass whatever value is needed to be used by this
     * listener.
     * 
     * @param request the request
     * 
     * @return an object implementing a recognized interface that will then be
     *         added to the universal controller as a sub-object to allow the
     *         user to manipulate the value
     * 
     * @throws RemoteException the remote exception if there is a situation that
     *             prevents this client listener from processing the request
     *             this ensures that the communications layer will handle the
     *             error and return a message back to the requestor indicating
     *             that the client could not handle the request
     */
    public IDebuggerCommandReply onDebugRequest(IDebuggerCommand request) throws RemoteException;
}
