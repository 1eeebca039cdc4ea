/*
 * RMI view of a universal controller, exposing only its session ID and messenger controller.
 */
package com.norlabex.common.comms;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface IRemoteUniversalController extends Remote
{
	String getSessionID() throws RemoteException;
	IMessengerController getMessengerController() throws RemoteException;
}
