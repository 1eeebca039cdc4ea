package com.norlabex.common.bpd.interfaces;

/**
 * A JMS message consumer is linked to a destination and one or more message
 * producers. Once linked in this way it is possible to listen for new messages
 * to a messaging destination and process them when they arrive once such a
 * listen has been established. These are in practice handled by special cases
 * of JMS message consumer.
 * 
 */
public interface IJMSMessageConsumer
{
}
