package com.norlabex.common.bpd.interfaces;

/**
 * JMS Queue Browsers allow the messages in a JMS queue to be looked at.
 * 
 */
public interface IJMSQueueBrowser
{
}
