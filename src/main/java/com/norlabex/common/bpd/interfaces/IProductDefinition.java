/*
 * A referenceable definition whose members are package specifiers, as an array, by index and as a
 * count.
 */
package com.norlabex.common.bpd.interfaces;

public
interface  IProductDefinition
  extends IReferenceable
{
  IPackageSpecifier[]  getIMembers  ();
  IPackageSpecifier    getIMember   (int index);
  int                  getNumberMembers();
}
