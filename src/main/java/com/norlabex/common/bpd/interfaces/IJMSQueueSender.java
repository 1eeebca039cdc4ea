package com.norlabex.common.bpd.interfaces;

/**
 * JMS Queue Senders provide the driver code from which message requests are
 * submitted to JMS queues.
 * 
 */
public interface IJMSQueueSender
    extends IJMSMessageProducer
{
}
