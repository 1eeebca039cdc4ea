/*
 * Describes a record: its name, its field descriptors, a read-only check for each field, and
 * whether it is a list.
 */
package com.norlabex.common.auto;

import java.util.List;

public interface ICommonRecordDescriptor {

  public String getName();
	
  public List<ICommonFieldDescriptor> getFields();
  
  public boolean isReadOnly(String fieldName);

  public boolean isList();

}
