package com.norlabex.common.bpd.interfaces;

/**
 * 
 * JMS destinations are linked either to JMS queues or JMS topics. This is the
 * topic case.
 * 
 * 
 */
public interface IJMSTopic
    extends IJMSDestination
{
}
