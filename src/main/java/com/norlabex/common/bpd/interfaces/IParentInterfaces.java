/*
 * Exposes IInterfaceDefinitionReference elements three ways: as an array, one by int index, and as
 * an int count.
 */
package com.norlabex.common.bpd.interfaces;

public
interface  IParentInterfaces {
  IInterfaceDefinitionReference[]   getIInterfaceDefinitionss   ();
  IInterfaceDefinitionReference     getIInterfaceDefinitions    (int index);
  int                               getNumberInterfaceDefinitionss();

}
