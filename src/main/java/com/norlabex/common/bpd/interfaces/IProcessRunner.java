/*
 * A process definition adding one flag, getUseANDJoin.
 */
package com.norlabex.common.bpd.interfaces;

public
interface  IProcessRunner
  extends   IProcessDefinition
{
  boolean        getUseANDJoin      ();
}
