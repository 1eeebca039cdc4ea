package com.norlabex.common.bpd.base.analysers;

/**
 * The set is used to set a new value in place of an existing value for some item that we need to search for
 * refactor or otherwise manipulate.
 *
 */
public interface ISetter {
	
	/**
	 * 
	 * @param name
	 * Set the name of the Item we are interested in to the given name.
	 */
	public void set(String name);
	
}
