/*
 * Security constraint reference that resolves to an identity definition.
 */
package com.norlabex.common.bpd.interfaces;

public interface IIdentityDefinitionReference
    extends ISecurityConstraintReference
{
  IIdentityDefinition getIIdentityDefinition();
}
