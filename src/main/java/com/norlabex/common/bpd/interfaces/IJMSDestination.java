package com.norlabex.common.bpd.interfaces;

/**
 * JMSDestination objects are used to register the allowed message destinations
 * for JMS.
 * <P>
 * This is the parent of the destination kinds, which are either topics or
 * queues.
 * 
 */
public interface IJMSDestination
{

}
