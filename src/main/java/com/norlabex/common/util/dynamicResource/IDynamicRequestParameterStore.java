package com.norlabex.common.util.dynamicResource;

import java.io.Serializable;

/**
 * Interface for storing DynamicRequestParameters objects. This is used to store long and/or secret
 * parameters required for rendering.
 */
public interface IDynamicRequestParameterStore extends Serializable
{
	/**
	 * Add a DynamicRequestParameters object so that it can be retrieved at a later stage. This returns
	 * an integer which becomes the index to the parameters in the store.
	 * 
	 * @param parameters the DynamicRequestParameters object to store
	 * @return an integer identifier to locate the object in the store
	 */
	public int addDynamicRequestParameters(DynamicRequestParameters parameters);
	
	/**
	 * Get the DynamicRequestParameters object with the specified identifier.
	 * 
	 * @param id DynamicRequestParameters identifier
	 * @return the DynamicRequestParameters with the specified identifier
	 */
	public DynamicRequestParameters getDynamicRequestParameters(int id);
}
