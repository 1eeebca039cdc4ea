/*
 * A statement that copies a named list into a newly named list, with a keep flag.
 */
package com.norlabex.common.tpl.parser.interfaces;

public interface ICopyList extends IStatement {
  
  public void setNewName(IParsedValue theListName);
  
  public void setFromName(IParsedValue theListName);
  
  public void setKeep(boolean keepFrom);

}
