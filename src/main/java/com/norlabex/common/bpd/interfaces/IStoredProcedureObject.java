/*
 * Object definition that names a procedure both plainly and in database-qualified form.
 */
package com.norlabex.common.bpd.interfaces;

public interface IStoredProcedureObject extends com.norlabex.common.bpd.interfaces.IObjectDefinition {
   public String getProcedureName();
   public String getDatabaseQualifiedName();
}
