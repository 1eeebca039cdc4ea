/*
 * An object definition naming a queue, a connection factory, an int type, an initial context
 * factory and a provider URL.
 */
package com.norlabex.common.bpd.interfaces;

public
interface  IQueueDefinition
  extends   IObjectDefinition
{
  String         getQueueName             ();
  String         getConnectionFactory     ();
  int            getType                  ();
  String         getInitialContextFactory ();
  String         getProviderURL           ();
}
