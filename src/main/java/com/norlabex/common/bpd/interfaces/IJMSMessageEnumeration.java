package com.norlabex.common.bpd.interfaces;

/**
 * Enumeration of JMS messages. Essentially these describe messages queued up
 * within a JMS queue or topic.
 * 
 */
public interface IJMSMessageEnumeration
    extends IGTEnumeration

{
}
