/*
 * Describes a result by the IFieldDefinition returned from getIResultType.
 */
package com.norlabex.common.bpd.interfaces;

public
interface  IProcedureResult
{
  IFieldDefinition     getIResultType    ();
}
