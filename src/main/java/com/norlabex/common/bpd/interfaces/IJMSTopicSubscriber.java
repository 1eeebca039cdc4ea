package com.norlabex.common.bpd.interfaces;

/**
 * JMS Topic Subscribers consume the messages published to JMS topics.
 * 
 */
public interface IJMSTopicSubscriber
    extends IJMSMessageConsumer
{
}
