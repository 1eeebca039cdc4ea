/*
 * Reference whose one added getter returns the IStyleDefinition it points at.
 */
package com.norlabex.common.bpd.interfaces;

public interface IStyleDefinitionReference extends com.norlabex.common.bpd.interfaces.IReference {
   public com.norlabex.common.bpd.interfaces.IStyleDefinition getIStyleDefinition();
}
