/*
 * Remote parameter that also reports its SQL type through one getter.
 */
package com.norlabex.common.bpd.interfaces;

public interface IStoredProcedureParameter extends com.norlabex.common.bpd.interfaces.IRemoteParameter {
   public com.norlabex.common.bpd.interfaces.ISQLType getIParameterType();
}
