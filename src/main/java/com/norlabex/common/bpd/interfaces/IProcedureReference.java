/*
 * A reference resolving to an IProcedure through getIProcedure.
 */
package com.norlabex.common.bpd.interfaces;

public
interface IProcedureReference
  extends   IReference
{
  public IProcedure getIProcedure ();
}
