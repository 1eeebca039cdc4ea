/*
 * Data adapter built on a base field definition and a parent subtype reference. On a violation it
 * uses an int action code and strings naming an exception, events, a value and a procedure, and it
 * also carries null and undefined allowances and a validation message.
 */
package com.norlabex.common.bpd.interfaces;

public interface ISubtypeDefinition extends com.norlabex.common.bpd.interfaces.IDataAdapter {
   public com.norlabex.common.bpd.interfaces.IFieldDefinition getIBaseType();
   public com.norlabex.common.bpd.interfaces.ISubtypeDefinitionReference getIParentSubtype();
   public int getViolationAction();
   public String getViolationException();
   public String getViolationExceptionEvent();
   public String getViolationValue();
   public String getViolationEvent();
   public String getViolationProcedure();
   public boolean getNullAllowed();
   public boolean getUndefinedAllowed();
   public String getValidationMessage();
   public boolean getIgnoreInvalidFormAssignment();
}
