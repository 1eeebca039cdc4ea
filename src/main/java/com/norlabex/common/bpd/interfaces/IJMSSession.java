package com.norlabex.common.bpd.interfaces;

/**
 * JMS Sessions are opened from JMS connections and hold and manage the JMS
 * queues and topics used.
 * 
 */
public interface IJMSSession
{
}
