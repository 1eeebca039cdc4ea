package com.norlabex.common.kdi.events;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
* <p>
* This interface represents a remote object capable of maintaining a queue of incoming debug events.
* 
* </p>
*/
public interface IKdiEventQueue extends Remote
  {

    /**
     * Removes an object from the head of the queue transferring it to a new owner.
     * 
     * @return the event set removed from the queue.
     * @throws RemoteException
     */
    EventSet remove() throws RemoteException;

    /**
     * Adds an EventSet to the queue.
     * 
     * @param eventSet the event set to be added into the queue.
     * @throws RemoteException
     */
    void put(EventSet eventSet) throws RemoteException;

    /**
     * Clears out all elements from the queue.
     * 
     * @throws RemoteException
     */
    void clear() throws RemoteException;

  }
