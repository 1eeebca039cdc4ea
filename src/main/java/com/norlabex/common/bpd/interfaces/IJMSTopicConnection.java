package com.norlabex.common.bpd.interfaces;

/**
 * JMS Topic Connections are extensions to the standard JMS Connection
 * capability from which JMS topics are accessed.
 * 
 */
public interface IJMSTopicConnection
    extends IJMSConnection
{
}
