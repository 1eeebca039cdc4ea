/*
 * Holds IProcedure elements as an array, by index and as a count.
 */
package com.norlabex.common.bpd.interfaces;

public
interface IProcedureList
{
  IProcedure[]   getIProcedures       ();
  IProcedure     getIProcedure        (int index);
  int            getNumberProcedures  ();
}
