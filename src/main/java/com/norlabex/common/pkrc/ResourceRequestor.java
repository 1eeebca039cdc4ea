package com.norlabex.common.pkrc;

/** 
 * Callback to be implemented by the SHIPS Resource Cache Manager.
 * Provides methods to find resources in the cache, and to 
 * callback when loading is complete.
 */
public interface ResourceRequestor {
	
	/**
	 * Loads the requested resource into the SHIPS Resource Cache Manager.
	 * 
	 * @param packageName the file space context
	 * @param name the file root name
	 * @param content the resource content
	 * @param type the resource content type
	 * @param contextId the context identifier
	 * 
	 * @throws Exception
	 */
	public void loadResourcePackage(String packageName, String name, String content, String type, String contextId) throws Exception;
	
	
	/**
	 *  Determines if the given resource is already cached or not.
	 *  
	 * @param fileSpace the File space portion of the resource path
	 * @return <code>true</code> if this resource is already cached, <code>false</code> otherwise
	 */
	public boolean isCached(String fileSpace);

}
