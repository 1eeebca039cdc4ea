/*
 * Topic connection factory subtype that adds no members.
 */
package com.norlabex.common.bpd.interfaces;

public interface IJMSXATopicConnectionFactory
    extends IJMSTopicConnectionFactory
{
}
