package com.norlabex.common.bpd.interfaces;

/**
 * The JMS Delivery Modes which can be established for the list of delivery modes
 * available as part of a JMS Destination
 * 
 */
public interface IJMSDeliveryMode
{
}
