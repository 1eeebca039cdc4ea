package com.norlabex.common.bpd.interfaces;

/**
 * 
 * JMS Queues are part of JMS sessions and are created from session commands.
 * In general the queuing operations are performed by JMS queue senders and JMS
 * queue receivers.
 * 
 */
public interface IJMSQueue
{
}
