/*
 * Joins the broker and remote contracts into one remote type, adding nothing.
 */
package com.norlabex.common.comms;

public interface IJNIBrokerInterface extends IBrokerInterface, IRemoteInterface
{

}
