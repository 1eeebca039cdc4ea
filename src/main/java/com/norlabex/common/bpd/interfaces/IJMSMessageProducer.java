package com.norlabex.common.bpd.interfaces;

/**
 * JMS message producers are able to write to destinations. The most common
 * forms of message producer are via JMS queue senders and JMS topic publishers.
 * 
 */
public interface IJMSMessageProducer
{

}
