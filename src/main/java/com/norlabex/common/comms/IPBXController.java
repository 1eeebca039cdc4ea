package com.norlabex.common.comms;

import com.norlabex.common.routing.GTPhone;
import com.norlabex.common.routing.GTPhoneCall;

/**
 * Every post method takes the GTPhoneCall first, then the parties involved. This interface is not
 * RMI remote: it does not extend Remote, and no method declares RemoteException.
 */
public interface IPBXController
{
    /**
     * Post an callHeldEvent
     *
     * @param call          the call that has been held
     * @param heldParty     the held party
     * @param holdingParty  the holding party
     */
    void postHeldEvent(GTPhoneCall call, GTPhone heldParty, GTPhone holdingParty);

    /**
     * Post an serviceInitiatedEvent
     *
     * @param call               the call that initiated the service
     * @param initiatingParty    the party that initiated the service
     * @param heldParty          the party that is held and will hear music
     */
    void postServiceInitiatedEvent(GTPhoneCall call, GTPhone initiatingParty, GTPhone heldParty);

    /**
     * Post a postEstablishedEvent
     *
     * @param call          the call that has been established
     * @param localParty    the party that retrieved the call
     * @param heldParty     the party that has been held and retrieved
     */
    void postEstablishedEvent(GTPhoneCall call, GTPhone localParty, GTPhone heldParty);

    /**
     * Post a callClearedEvent
     *
     * @param call      the call that has been cleared
     * @param leavingID the leaving party
     */
    void postCallClearedEvent(GTPhoneCall call, GTPhone leavingID);

    /**
      * Post a postRetrievedEvent
      *
      * @param call          the call that has been retrieved
      * @param localParty    the party that retrieved the call
      * @param heldParty     the party that has been held and retrieved
      */
    void postRetrievedEvent(GTPhoneCall call, GTPhone localParty, GTPhone heldParty);
    /**
    * Post a failedEvent
    *
    * @param call          the call that failed
    * @param localParty    the local party
    * @param heldParty     the held party
    */
   void postFailedEvent(GTPhoneCall call, GTPhone localParty, GTPhone heldParty);

    /**
     * Links back to IUniversalController, whose getPBXController returns this type, so each can
     * reach the other.
     */
    IUniversalController getUniversalController();
 }
