/*
 * JMS connection subtype for the XA queue case, adding no members.
 */
package com.norlabex.common.bpd.interfaces;

public interface IJMSXAQueueConnection
    extends IJMSConnection
{
}
