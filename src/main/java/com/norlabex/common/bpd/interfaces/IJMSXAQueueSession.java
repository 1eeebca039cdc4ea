/*
 * XA session subtype for queues that adds no members.
 */
package com.norlabex.common.bpd.interfaces;

public interface IJMSXAQueueSession
    extends IJMSXASession
{
}
