package com.norlabex.common.bpd.interfaces;

/**
 * The XA topic case of the JMS XA session.
 * 
 */
public interface IJMSXATopicSession
    extends IJMSXASession
{
}
