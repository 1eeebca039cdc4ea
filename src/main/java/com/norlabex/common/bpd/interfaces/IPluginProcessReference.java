/*
 * A process definition reference resolving to its IPluginProcess.
 */
package com.norlabex.common.bpd.interfaces;

public
interface  IPluginProcessReference extends IProcessDefinitionReference
{
  IPluginProcess    getIPluginProcess ();
}
