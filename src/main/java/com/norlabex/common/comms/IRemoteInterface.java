package com.norlabex.common.comms;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Base for the RMI remote interfaces here; every method must declare RemoteException.
 */
public interface IRemoteInterface extends Remote
{
	/**
	 * Clear the object ready for re-use
	 * @throws java.rmi.RemoteException if something goes wrong with the remote invocation
	 */
	void clear() throws RemoteException;
}
