package com.norlabex.common.bpd.interfaces;

/**
 * Maps a logical constraint name to the actual name used in components and forms.
 */
public interface ISecurityConstraintMapping 
{

    /**
     * logical constraint used in the deployment description
     */
	public String getLogicalConstraint();


    /**
     * actual constraint defined in components and forms
     */
	public String getActualConstraint();
}
