/*
 * A reference resolving to its IProductDefinition.
 */
package com.norlabex.common.bpd.interfaces;

public
interface  IProductDefinitionReference
  extends   IReference
{
  IProductDefinition  getIProductDefinition ();
}
