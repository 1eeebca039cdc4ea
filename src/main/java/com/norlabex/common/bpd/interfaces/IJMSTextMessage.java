package com.norlabex.common.bpd.interfaces;

/**
 * JMS Text Messages are the simple case of a JMS Message comprising just text.
 * 
 */
public interface IJMSTextMessage
    extends IJMSMessage
{
}
