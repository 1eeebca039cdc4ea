/*
 * Versioned collection of rule libraries, readable as an array, by index, or as a count.
 */
package com.norlabex.common.bpd.interfaces;

public interface IRuleLibraryDescriptor
{

    /**
     * Rule library version
     */
	public String getVersion();


    /**
     * Rule library
     */
	public IRuleLib[] getILibs();


	public IRuleLib getILib(int index);


	public int getNumberLibs();
}
