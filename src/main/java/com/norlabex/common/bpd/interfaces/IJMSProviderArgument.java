/*
 * Name and value string pair used as a JMS provider argument.
 */
package com.norlabex.common.bpd.interfaces;

public interface IJMSProviderArgument
{
  String getName();

  String getValue();
}
