/*
 * Holds IProcedureSignature elements as an array, by int index and as a count.
 */
package com.norlabex.common.bpd.interfaces;

public
interface  IProcedureSignatureList
{
  IProcedureSignature[]      getIProceduress       ();
  IProcedureSignature        getIProcedures        (int index);
  int                        getNumberProceduress  ();
}
