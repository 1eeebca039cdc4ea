package com.norlabex.common.j2ee.comms.mux;

import com.norlabex.common.client.grasp.Transportable;

/**
 * IMappedHandler defines the form-specific code that determines 
 * whether a particular Grasp contains any Transportables that are
 * mapped onto the server.
 * 	
 */
public interface IMappedHandler {

	/**
	 * Assesses whether the transportable is mapped onto the server or not.
	 * @param t the Transportable to check.
	 * @return true if the Transportable is mapped onto the server.
	 */
	public boolean isMapped(Transportable t);
	
}
