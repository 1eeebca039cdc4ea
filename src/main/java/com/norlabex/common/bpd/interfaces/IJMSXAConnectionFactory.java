/*
 * Empty JMS XA connection factory type with no members or supertype.
 */
package com.norlabex.common.bpd.interfaces;

public interface IJMSXAConnectionFactory
{
}
