package com.norlabex.common.kdi;

import com.norlabex.common.kdi.locations.Location;

/**
 * Defines an interface for KDI objects that are associated with a particular location in the
 * running instance of the process engine
 * 
 */
public interface Locatable {

	Location getLocation();
	
}
