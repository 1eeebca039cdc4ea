/*
 * Describes a field by name and type string, its owning record, and whether it holds an object.
 */
package com.norlabex.common.auto;

public interface ICommonFieldDescriptor {

  public ICommonRecordDescriptor getRecordDescriptor();
  
  public String getName();
  
  public String getType();
  
  public boolean isObject();
}
