/*
 * Type definition reference that returns the IStyleInformationDefinition it refers to.
 */
package com.norlabex.common.bpd.interfaces;

public interface IStyleInformationDefinitionReference extends com.norlabex.common.bpd.interfaces.ITypeDefinitionReference {
   public com.norlabex.common.bpd.interfaces.IStyleInformationDefinition getIStyleInformationDefinition();
}
