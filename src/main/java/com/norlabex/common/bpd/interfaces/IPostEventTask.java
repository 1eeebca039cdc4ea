/*
 * A task that refers to an event definition through getIEvent.
 */
package com.norlabex.common.bpd.interfaces;

public
interface  IPostEventTask
  extends   ITask
{
  IEventDefinitionReference getIEvent         ();
}
