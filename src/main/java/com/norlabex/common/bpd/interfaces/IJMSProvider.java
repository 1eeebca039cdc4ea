package com.norlabex.common.bpd.interfaces;

/**
 * A JMS Provider class is defined to make it possible to list JMS providers and
 * the arguments they use.
 * 
 */
public interface IJMSProvider
{
  /**
   * Method names such as getIArgumentss are used as declared; callers must match them exactly.
   */
  String getClassname();

  IJMSProviderArgument[] getIArgumentss();

  IJMSProviderArgument getIArguments(int index);

  int getNumberArgumentss();
}
