package com.norlabex.common.bpd.interfaces;

/**
 * JMS Topic Publishers provide the driver code from which messages are
 * published to JMS topics.
 * 
 */
public interface IJMSTopicPublisher
    extends IJMSMessageProducer
{
}
