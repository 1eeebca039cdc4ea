/*
 * An object definition reference resolving to its IProcessDefinition.
 */
package com.norlabex.common.bpd.interfaces;

public
interface  IProcessDefinitionReference
  extends   IObjectDefinitionReference
{
  IProcessDefinition getIProcessDefinition  ();
}
