/*
 * Names an executable node and lists the field definition references attached to it as an array,
 * an indexed element and a count.
 */
package com.norlabex.common.bpd.interfaces;

public
interface  IProcessExecutableNode
{
  String                     getExecutableNodeName     ();
  IFieldDefinitionReference[]  getIFields                  ();
  IFieldDefinitionReference    getIField                   (int index);
  int                        getNumberFields           ();
}
