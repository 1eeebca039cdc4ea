/*
 * Type definition for a view over a list definition, with its list columns and a modify index.
 */
package com.norlabex.common.bpd.interfaces;

public interface IViewDefinition extends ITypeDefinition {
  public IListDefinitionReference getIListDefinitionReference();
  public IListColumn[] getIListColumns();
  public IListColumn getIListColumn(int index);
  public int getNumberListColumns();  
  public int getModifyIndex();
}
