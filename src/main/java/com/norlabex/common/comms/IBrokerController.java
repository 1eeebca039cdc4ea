package com.norlabex.common.comms;

import com.norlabex.common.comms.broker.BrokerEvent;

/**
 * The IBrokerController is responsible for passing requests from the
 * Broker Client to the Broker Interface.
 */
public interface IBrokerController
{
    /**
     * Handle the passed broker event.
     * @param Request The broker event.
     */
    void onBrokerEvent(BrokerEvent Request)  throws BrokerControllerException;
}
