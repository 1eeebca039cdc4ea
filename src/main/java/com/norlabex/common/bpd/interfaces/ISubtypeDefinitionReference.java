/*
 * Data adapter reference that returns the ISubtypeDefinition it refers to.
 */
package com.norlabex.common.bpd.interfaces;

public interface ISubtypeDefinitionReference extends com.norlabex.common.bpd.interfaces.IDataAdapterReference {
   public com.norlabex.common.bpd.interfaces.ISubtypeDefinition getISubtypeDefinition();
}
