/*
 * An executable function node that adds a type string.
 */
package com.norlabex.common.bpd.interfaces;

public
interface  IProcedureCall
  extends   IExecutableFunctionNode
{
  String         getType      ();
}
