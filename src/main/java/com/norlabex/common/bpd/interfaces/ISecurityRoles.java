/*
 * Type definition holding two collections: role definitions and group definitions. Each collection
 * can be read as a whole array, one entry at a time by int index, or as a count.
 */
package com.norlabex.common.bpd.interfaces;

public interface ISecurityRoles extends com.norlabex.common.bpd.interfaces.ITypeDefinition {
   public com.norlabex.common.bpd.interfaces.ISecurityRoleDefinition[] getIRoles();
   public com.norlabex.common.bpd.interfaces.ISecurityRoleDefinition getIRole(int i);
   public int getNumberRoles();
   public com.norlabex.common.bpd.interfaces.ISecurityGroupDefinition[] getIGroups();
   public com.norlabex.common.bpd.interfaces.ISecurityGroupDefinition getIGroup(int i);
   public int getNumberGroups();
}
