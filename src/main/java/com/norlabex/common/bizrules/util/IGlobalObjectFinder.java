package com.norlabex.common.bizrules.util;

import FESI.Data.ESValue;

/**
 * Interface for finding objects by name and kind in the global scope.
 */

public interface IGlobalObjectFinder
{
	/**
	 * Find an object in the global scope.
	 * @param name Name to search for
	 * @param kind Kind of object to look for
	 * @return The object found
	 */
	public ESValue lookupGlobal (String name, int kind);
}
