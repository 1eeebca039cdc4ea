package com.norlabex.common.comms;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Entry point for instrument event destined for <code>IM</code>
 *
 */
public interface IMessengerController extends Remote
{


	/**
	 * Forward an instant message to a destination.
	 *
	 * @param to      	to address of destination
	 * @param message 	text of instant message
	 * @throws java.rmi.RemoteException if something goes wrong with the remote invocation
	 * @throws MessengerControllerException if an error during forwarding occurs
	 */
	void sendMessage(String to, String message) throws RemoteException, MessengerControllerException;

	/**
	 * Forward an instant message to a destination using exiting subscription event package.
	 *
	 * @param to      		to address of destination
	 * @param message 	  	text of instant message
	 * @param subscriptionID in relation to Event
	 * @throws MessengerControllerException passing exceptions raised by the MessageInterface
	 * @throws java.rmi.RemoteException if something goes wrong with the remote invocation
	 */
	void sendMessage(String to, String message, String subscriptionID)
			throws RemoteException, MessengerControllerException;

	/**
	 * Clear the object ready for re-use
	 * @throws java.rmi.RemoteException if something goes wrong with the remote invocation
	 */
	void clear() throws RemoteException;
}
