/*
 * Type definition reference that returns the IStaleDataPageDefinition it refers to.
 */
package com.norlabex.common.bpd.interfaces;

public interface IStaleDataPageDefinitionReference extends com.norlabex.common.bpd.interfaces.ITypeDefinitionReference {
   public com.norlabex.common.bpd.interfaces.IStaleDataPageDefinition getIStaleDataPageDefinition();
}
