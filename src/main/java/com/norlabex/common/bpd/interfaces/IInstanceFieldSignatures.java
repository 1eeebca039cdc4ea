/*
 * Lists IFieldDefinition entries as an array, by index or as a count.
 */
package com.norlabex.common.bpd.interfaces;

public interface IInstanceFieldSignatures
{
  IFieldDefinition[] getIFields();

  IFieldDefinition getIField(int index);

  int getNumberFields();
}
