/*
 * JMS session subtype extended by the XA queue and topic sessions.
 */
package com.norlabex.common.bpd.interfaces;

public interface IJMSXASession
    extends IJMSSession
{
}
