package com.norlabex.common.bpd.interfaces;

/**
 * Deployment settings: logical-to-actual constraint name mappings and per-component assignments,
 * each exposed as array, indexed item and count.
 */
public interface ISecurityConstraintsDeploymentDescriptor extends ITypeDefinition
{

    /**
     * Mapping between logical constraint names and actual names defined for the components
     */
	public ISecurityConstraintMapping[] getISecurityConstraintMappings();


	public ISecurityConstraintMapping getISecurityConstraintMapping(int index);


	public int getNumberSecurityConstraintMappings();


    /**
     * Assignment of constraints to individual components
     */
	public ISecurityConstraintAssignment[] getISecurityConstraintAssignments();


	public ISecurityConstraintAssignment getISecurityConstraintAssignment(int index);


	public int getNumberSecurityConstraintAssignments();
}
