/*
 * Topic connection subtype that adds no members.
 */
package com.norlabex.common.bpd.interfaces;

public interface IJMSXATopicConnection
    extends IJMSTopicConnection
{
}
