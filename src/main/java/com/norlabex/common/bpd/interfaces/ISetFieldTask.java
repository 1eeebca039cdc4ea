/*
 * Task that pairs a field definition reference with a script function that supplies the field's
 * value.
 */
package com.norlabex.common.bpd.interfaces;

public interface ISetFieldTask extends com.norlabex.common.bpd.interfaces.ITask {
   public com.norlabex.common.bpd.interfaces.IFieldDefinitionReference getIField();
   public com.norlabex.common.bpd.interfaces.IJavascriptFunction getIValue();
}
