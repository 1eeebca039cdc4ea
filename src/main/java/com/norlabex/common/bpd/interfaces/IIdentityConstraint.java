package com.norlabex.common.bpd.interfaces;

/**
 * An identity constraint is attached to a portion of a workflow and restricts
 * execution to users of a specific identity type. This is a named special case
 * of a security constraint for which a single specific identity is required.
 */
public interface IIdentityConstraint
    extends ISecurityConstraint
{
  /**
   * The reference to the identity required by this security constraint.
   */
  IIdentityDefinitionReference getIIdentity();
}
