/*
 * A navigation node reference resolving to its IProcedureCall.
 */
package com.norlabex.common.bpd.interfaces;

public
interface  IProcedureCallReference
  extends   INavigationNodeReference
{
  IProcedureCall    getIProcedureCall ();
}
