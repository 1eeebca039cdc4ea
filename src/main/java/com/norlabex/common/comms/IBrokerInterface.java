package com.norlabex.common.comms;

import com.norlabex.api.listener.EventListenerRemoteData;
import com.norlabex.api.listener.EventListenerRemoteEvent;
import com.norlabex.api.snolist.GtMarshalAsciiIn;
import com.norlabex.api.snolist.GtMarshalAsciiOut;
import com.norlabex.api.snolist.GtMarshalInBuffer;
import com.norlabex.api.snolist.GtMarshalOutBuffer;
import com.norlabex.common.broker.BrokerConnectionDetails;
import com.norlabex.common.comms.broker.BrokerEvent;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.List;

/**
 * Interface for communicating with brokers.
 */

public interface IBrokerInterface extends Serializable
{
    /**
     * Registers the listeners required to listen to broker data and events.
     * 
     * @param haSessionID HA SessionID.
     * @param dataListeners List of data listeners.
     * @param eventListeners List of event listeners.
     * @throws RemoteException
     */
    
    public void registerBrokerEventListener(String haSessionID, List<EventListenerRemoteData> dataListeners, List<EventListenerRemoteEvent> eventListeners) throws RemoteException;
    
    /**
     * Establish a new communication session with the 
     * currently connected broker.
     * @throws BrokerInterfaceException
     */
    void newBrokerSession(Object connectionHandle, BrokerConnectionDetails connDetails) throws RemoteException, BrokerInterfaceException;


    /**
     * Get the <oid> of the broker process.
     * @return The int representation of the <oid> of the broker process.
     */
    int getOID() throws RemoteException;
    
    /**
     * Send a command to the broker.
     * @param command The broker command.
     * @param params The parameters of the command.
     * @return The broker's answer.
     */
    String brokerMessage(int command, String params) throws RemoteException;

    /**
     * Forward the passed <I>BrMessage</I> to the broker process defined
     * by <I>oid</I>.
     *
     * @param aspOID The broker <code>oid</code> to send the message to.
     * @param BrMessage The message to send to the broker.
     *
     * @exception BrokerInterfaceException Thrown if the message cannot be forwarded.
     */
    void forwardMessage(int aspOID, GtMarshalOutBuffer BrMessage)
        throws RemoteException, BrokerInterfaceException;

    /**
     * Send the passed message to the broker process defined
     * by the <i>haSessionID</i>.
     *  
     * @param haSessionID Unique session id that can be used to retrieve the Broker process id.
     * @param BrMessage The message to send to the broker.
     * @throws RemoteException
     * @throws BrokerInterfaceException
     */
    void forwardMessage(String haSessionID, GtMarshalOutBuffer BrMessage)
        throws RemoteException, BrokerInterfaceException;
    
    
    /**
     * Forward the passed <I>ascii buffer</I> to the broker process defined
     * by <I>oid</I>.
     *
     * @param aspOID The broker <code>oid</code> to send the message to.
     * @param BrMessage The message to send to the broker.
     *
     * @see forwardMessage(int, GtMarshalOutBuffer)
     */
    void forwardMessage(int aspOID, GtMarshalAsciiOut BrMessage)
        throws RemoteException, BrokerInterfaceException;
    
    
    /**
     * Send the passed <i>ascii buffer</i> to the broker process defined
     * by the <i>haSessionID</i>.
     *  
     * @param haSessionID Unique session id that can be used to retrieve the Broker process id.
     * @param BrMessage The message to send to the broker.
     *
     * @see forwardMessage(int, GtMarshalOutBuffer)
     */
    void forwardMessage(String haSessionID, GtMarshalAsciiOut BrMessage)
        throws RemoteException, BrokerInterfaceException;

    /**
     * Get a reply buffer from the broker that was previously sent
     * to the broker using forward message.
     *
     * @return A reply sourced from the broker.
     */
    GtMarshalInBuffer getReply() throws RemoteException, BrokerInterfaceException;

    /**
     * Get a reply buffer from the broker that was previously sent
     * to the broker using forward message with a specified timeout.
     *
     * @param timeout Maximum time to wait for a reply.
     *
     * @return a reply from the broker.
     */
     
    GtMarshalInBuffer getReply(long timeout) throws RemoteException,
        BrokerInterfaceException;
    
    /**
     * Get an ascii buffer from the broker that was previously sent
     * to the broker using forward ascii message.
     *
     * @return an ascii buffer from the broker.
     */
    GtMarshalAsciiIn getAsciiReply() throws RemoteException, BrokerInterfaceException;

    /**
     * Get an ascii buffer from the broker that was previously sent
     * to the broker using forward ascii message with a specified timeout.
     *
     * @param timeout Maximum time to wait for a reply.
     *
     * @return an ascii buffer from the broker.
     */
     
    GtMarshalAsciiIn getAsciiReply(long timeout) throws RemoteException,
        BrokerInterfaceException;

    /**
     * Pend a request for the broker process defined by the <i>haSessionID</i>.
     */
    void pendRequest(String haSessionID, String request, boolean option) throws RemoteException;

    /**
     * Pend a request for the broker process defined by <i>oid</i>.
     */
    void pendRequest(int oid, String request, boolean option) throws RemoteException;

    /**
     * @return The session id string.
     */
    String getSessionIDString() throws RemoteException;

     /**
     * Releases the broker link.
     */
    void releaseBrokerLink() throws RemoteException;

    /**
     * Return the next asynchronous broker event.
     * @param timeout
     * @return The next broker event.
     * @throws RemoteException
     */
   public BrokerEvent getNextAsyncEvent(long timeout) throws RemoteException;
}
