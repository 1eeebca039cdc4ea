/*
 * Object definition grouping four signature sets: class and instance procedures, and class and
 * instance fields.
 */
package com.norlabex.common.bpd.interfaces;

public interface IInterfaceDefinition
    extends IObjectDefinition
{
  IClassProcedureSignatures getIClassProcedureSignatures();

  IInstanceProcedureSignatures getIInstanceProcedureSignatures();

  IClassFieldSignatures getIClassFieldSignatures();

  IInstanceFieldSignatures getIInstanceFieldSignatures();
}
