package com.norlabex.common.bpd.interfaces;

/**
 * JMS Queue Sessions are the queue case of JMS sessions.
 * 
 */
public interface IJMSQueueSession
    extends IJMSSession
{
}
