package com.norlabex.common.bpd.interfaces;

/**
 * Referenceable rule library named by the class name from getClasssname().
 */
public interface IRuleLib  extends IReferenceable 
{

    /**
     * name of the rule library
     */
	public String getClasssname();
}
