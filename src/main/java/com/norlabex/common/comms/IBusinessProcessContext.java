package com.norlabex.common.comms;

import com.norlabex.common.bpd.base.PlatformsTable;

/**
 * Provides access to shared state between all instances of 
 * a business process definition.
 */
public interface IBusinessProcessContext
{
	/**
	 * Returns the platforms table from the state shared by all instances of the process
	 * definition.
	 */
	PlatformsTable getPlatformsTable();
}
