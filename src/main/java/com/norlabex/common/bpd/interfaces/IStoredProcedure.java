/*
 * Referenceable stored procedure with a fully qualified name, an SQL result type and a
 * prepare-call string. Its parameter list can be read as an array, by index, or as a count.
 */
package com.norlabex.common.bpd.interfaces;

public interface IStoredProcedure extends com.norlabex.common.bpd.interfaces.IReferenceable {
   public String getFullyQualifiedName();
   public com.norlabex.common.bpd.interfaces.IStoredProcedureParameter[] getIParameters();
   public com.norlabex.common.bpd.interfaces.IStoredProcedureParameter getIParameter(int i);
   public int getNumberParameters();
   public com.norlabex.common.bpd.interfaces.ISQLType getIResultType();
   public String getPrepareCallString();
}
