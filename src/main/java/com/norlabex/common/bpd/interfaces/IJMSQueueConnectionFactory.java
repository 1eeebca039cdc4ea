package com.norlabex.common.bpd.interfaces;

/**
 * JMS Queue Connections are established with a JMS Queue Connection factory.
 * 
 */
public interface IJMSQueueConnectionFactory
    extends IJMSConnectionFactory

{
}
