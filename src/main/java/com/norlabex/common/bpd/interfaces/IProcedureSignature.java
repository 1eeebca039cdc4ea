/*
 * A referenceable signature made of a parameter list and a result.
 */
package com.norlabex.common.bpd.interfaces;

public
interface  IProcedureSignature extends IReferenceable
{
  IParameterList     getIParameterList ();
  IProcedureResult   getIResult        ();
}
