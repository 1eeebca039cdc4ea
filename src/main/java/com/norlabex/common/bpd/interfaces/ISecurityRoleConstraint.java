package com.norlabex.common.bpd.interfaces;

/**
 * Constraint requiring authorisation for one referenced role.
 */
public interface ISecurityRoleConstraint extends ISecurityConstraint 
{
    /**
     * role for which user must be authorized
     */
	public ISecurityRoleDefinitionReference getIRole();
}
