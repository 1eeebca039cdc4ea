package com.norlabex.common.autogeneration;

import com.norlabex.common.auto.ICommonFieldDescriptor;
import com.norlabex.common.auto.ICommonRecordDescriptor;
import com.norlabex.common.bpd.base.FieldDefinition;
import com.norlabex.common.bpd.base.ObjectField;

/**
 * The field descriptor of one field definition of a record.
 */
public class FieldDescriptor implements ICommonFieldDescriptor {

  private FieldDefinition fieldDefinition;

  public FieldDescriptor(FieldDefinition fieldDefinition) {
    this.fieldDefinition = fieldDefinition;
  }

  public FieldDefinition getFieldDefinition() {
    return fieldDefinition;
  }

  /**
   * A descriptor built from a field definition alone has no record descriptor.
   */
  public ICommonRecordDescriptor getRecordDescriptor() {
    return null;
  }

  public String getName() {
    return fieldDefinition.getName();
  }

  /**
   * The name of the referenced type for an object field, else the field's own type name.
   */
  public String getType() {
    if (isObject() && ((ObjectField) fieldDefinition).getTypeDefinition() != null)
      return ((ObjectField) fieldDefinition).getTypeDefinition().getName();
    return fieldDefinition.getTypeName();
  }

  public boolean isObject() {
    return fieldDefinition instanceof ObjectField;
  }
}
