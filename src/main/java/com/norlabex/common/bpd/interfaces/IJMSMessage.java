package com.norlabex.common.bpd.interfaces;

/**
 * JMS messages are passed to and from JMS sessions.
 * 
 */
public interface IJMSMessage
{

}
