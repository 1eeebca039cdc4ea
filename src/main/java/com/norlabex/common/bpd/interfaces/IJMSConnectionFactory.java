/*
 * Empty type extended by the queue and topic connection factory types.
 */
package com.norlabex.common.bpd.interfaces;

public interface IJMSConnectionFactory
{
}
