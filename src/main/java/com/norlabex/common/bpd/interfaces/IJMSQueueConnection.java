package com.norlabex.common.bpd.interfaces;

/**
 * 
 * JMS queue connections are extensions to the standard JMS connection
 * capability. These implement the protocol stack from which JMS queues are
 * accessed.
 * 
 */
public interface IJMSQueueConnection
    extends IJMSConnection
{
}
