package com.norlabex.common.comms;

import com.norlabex.common.channel.ISendCommandDescriptor;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Interface for communicating with a connected client.
 */

public interface IClientInterface extends IRemoteInterface
{
    /**
     * Deactivate the client interface.
     */
    void deActivate() throws RemoteException;

	/**
	 * Marshal the specified command list over the comms layer.
     *
     * @throws ClientInterfaceException
	 */
	void update(List<ISendCommandDescriptor> commands)
        throws RemoteException, ClientInterfaceException;

	/**
	 * Wait for and get the next client event.
     *
     * @param timeout The time to wait for a new client event.
	 *
	 * @return The next command.
     *
     * @throws ClientInterfaceException If there was any problem getting the client event.
	 */
	ISendCommandDescriptor getNextClientEvent(long timeout)
        throws RemoteException, ClientInterfaceException;

    /**
     * Chose the passed socket.
     * @param socket The socket to chose.
     * @throws RemoteException
     */
    void chooseSocket(int socket) throws RemoteException, ClientInterfaceException;
}
