/*
 * Security constraint reference that also returns an ISecurityRoleDefinition through its one added
 * getter.
 */
package com.norlabex.common.bpd.interfaces;

public interface ISecurityRoleDefinitionReference extends com.norlabex.common.bpd.interfaces.ISecurityConstraintReference {
   public ISecurityRoleDefinition getISecurityRoleDefinition();
}
