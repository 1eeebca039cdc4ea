package com.norlabex.common.bpd.interfaces;

/**
 * Attaches a constraint to a component identified by an address string.
 */
public interface ISecurityConstraintAssignment extends IObjectModelElement 
{

    /**
     * Address of the component whose availability the constraint restricts
     */
	public String getProcessDefinitionAddress();


    /**
     * Constraint defined for the specified component
     */
	public ISecurityConstraint getISecurityConstraint();
}
