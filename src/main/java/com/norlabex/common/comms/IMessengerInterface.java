package com.norlabex.common.comms;

import java.rmi.RemoteException;

/**
 * This is RMI remote through IRemoteInterface, so implementers also provide clear(). Unlike
 * IMessengerController.sendMessage, both overloads take a subject, and the four-argument one adds
 * a subscription ID.
 */
public interface IMessengerInterface extends IRemoteInterface
{
	/**
	 * Forward an instant message to a destination.
	 *
	 * @param to      to address of destination
	 * @param subject subject of instant message
	 * @param message text of instant message
	 * @throws java.rmi.RemoteException if something goes wrong with the remote invocation
	 * @throws MessengerInterfaceException if an error during forwarding occurs
	 */
	void sendMessage(String to, String subject, String message)
		throws RemoteException, MessengerInterfaceException;

	/**
	 * Forward an instant message to a destination using exiting subscription event package.
	 *
	 * @param to      to address of destination
	 * @param subject subject of instant message
	 * @param message text of instant message
	 * @param subscriptionID subscription event package
	 * @throws java.rmi.RemoteException if something goes wrong with the remote invocation
	 * @throws MessengerInterfaceException if an error during forwarding occurs
	 */
	void sendMessage(String to, String subject, String message, String subscriptionID)
		throws RemoteException, MessengerInterfaceException;

}
