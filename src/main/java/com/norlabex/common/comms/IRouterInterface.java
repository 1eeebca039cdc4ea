package com.norlabex.common.comms;

import com.norlabex.common.routing.GTMediaEndPoint;
import com.norlabex.common.routing.GTSkill;
import com.norlabex.common.sip.ISIPEvent;

import java.rmi.RemoteException;
import java.util.List;

/**
 * RegistrationException and InviteCancelledException both extend RouterException, so a catch for
 * RouterException also receives them. Catch the subclasses first where they need different
 * handling. Every method crosses RMI and so declares RemoteException.
 */
public interface IRouterInterface extends IRemoteInterface
{
    /**
     * Public constant shared by implementers and callers. Compare it with equals, not ==, since a
     * string passed over RMI arrives as a distinct object.
     */
    public static final String NOT_REGISTERED_ADDRESS = "NOT_REGISTERED_ADDRESS";

    /**
     * Register with a router
     *
     * @param registrationParameters the parameters to register with
     */
    void register(RegistrationParameters registrationParameters) throws RegistrationException, RouterException, RemoteException;

    /**
     * Determine whether this router interface is registered with a call router
     * @return true if registered, false otherwise
     * @throws RemoteException
     */
    boolean isRegistered() throws RemoteException;

    /**
     * Unlike register, this declares RegistrationException but not RouterException, so other
     * router failures cannot be reported from here as a checked RouterException.
     */
    void unregister() throws RegistrationException, RemoteException;


    /**
     * Accept a call that has been presented for the router protocol
     * @param callID              The id of the call to accept
     * @param presentingAddress   The address that was presented for
     * @throws InviteCancelledException if the invite on which this session is arriving has been cancelled
     * @throws RouterException
     * @throws RemoteException
     */
    void accept( String callID, String presentingAddress ) throws InviteCancelledException, RouterException, RemoteException;


    /**
     * Make a transfer
     * @param callID      the call that is to be transferred
     * @param destination the destination
     * @throws com.norlabex.common.comms.RouterException
     * @throws java.rmi.RemoteException
     */
    public void transfer(String callID, String destination) throws RouterException, RemoteException;

    /**
     * Notify an agent that there is a supervisor change
     * @param agentID
     * @param event
     * @throws com.norlabex.common.comms.RouterException
     * @throws java.rmi.RemoteException
     */
    public void notify(String agentID, ISIPEvent event) throws RouterException, RemoteException;

    /**
     * Get the Address of a MediaEndPoint
     * @throws RemoteException
     */
    public String getAddress() throws RemoteException;

    /**
     * Kept separate from getAddress. It declares only RemoteException, so a failure here cannot
     * surface as a RouterException.
     */
    public String getRouterAddress() throws RemoteException;

    /**
     * Send a SIP REFER to a requested destination along with an indication of the replacing call ID
     * @param presentingAddress     the destination to be referred to, will be Registered so do a look up to work out the remote addresses
     * @param callID                the callID that is being referred to be replaced elsewhere
     * @param replacingCallId       the call ID that is to be sent to the other side to allow for replacement
     * @throws com.norlabex.common.comms.RouterException if something goes wrong in the refer
     * @throws java.rmi.RemoteException
     */
    public void sendRefer(String presentingAddress, String callID, String replacingCallId) throws RouterException, RemoteException;

    /**
     * Send a SIP BYE to a requested destination
     * @param address               the destination
     * @param callID                the call ID that is being dropped
     * @throws java.rmi.RemoteException
     */
    public void sendBye(String address, String callID) throws RemoteException;

    /**
     * Send a SIP UPDATE to a requested destination
     * @param address               the destination
     * @param callID                the call ID that is being updated
     * @throws java.rmi.RemoteException
     */
    public void update(String address, String callID) throws RouterException, RemoteException;

    /**
     * returns an instantaneous snapshot for the queue associated with the media end points and given skills
     * @param mediaKey			the media to return the queue length for
     * @param mediaEndPoints	the media end points to return the queue length for
     * @param skills		the skills to return the queue length for
     * @return an int		representing the current number of calls in the media skill queue
     * @throws com.norlabex.common.comms.RouterException
     * @throws java.rmi.RemoteException 
     */
    public int getQueueLength(String mediaKey, List<GTMediaEndPoint> mediaEndPoints, List<GTSkill> skills) throws RouterException, RemoteException;
}
