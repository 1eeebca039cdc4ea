package com.norlabex.common.bpd.interfaces;

/**
 * JMS Topic Sessions are the topic case of JMS sessions, used to register
 * message consumers to listen to topics.
 * 
 */
public interface IJMSTopicSession
    extends IJMSSession
{
}
