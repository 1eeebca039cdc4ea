package com.norlabex.common.bpd.interfaces;

/**
 * JMS Queue Receivers consume the messages submitted to JMS queues.
 * 
 */
public interface IJMSQueueReceiver
    extends IJMSMessageConsumer
{
}
