package com.norlabex.common.bpd.interfaces;

/**
 * This is the factory class from which JMS Topic Connections are created.
 * 
 */
public interface IJMSTopicConnectionFactory
    extends IJMSConnectionFactory
{
}
