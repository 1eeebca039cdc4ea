package com.norlabex.common.bpd.interfaces;

/**
 * Identifies a required field by both its name and its index.
 */
public interface IRequiredField 
{

    /**
     * The name of the required field.
     */
	public String getName();


    /**
     * The index of the required field.
     */
	public int getFieldIndex();


}
