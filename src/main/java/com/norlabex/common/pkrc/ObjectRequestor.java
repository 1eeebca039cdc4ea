package com.norlabex.common.pkrc;

import org.w3c.dom.Document;

/**
 * Interface for callbacks for a requestObject request on the 
 * KernelRepositoryConnection mechanism.
 * If the operation succeeds, the callback for operation success
 * is called, if the operation fails, the callback for operation
 * failure is called.
 *
 * @see KernelRepositoryConnection
 */
public interface ObjectRequestor {
		
	/**
	 * Callback made when the object is succesfully retrieved.
	 * 
	 * @param context the context passed to the SHIPS Resource Cache Manager
	 * @param objectDefinition the object definition obtained
	 */
	public void getObjectSuccess(String context, Document objectDefinition);

	/**
	 * Callback made when the object cannot be retrieved.
	 * 
	 * @param context the context passed to the SHIPS Resource Cache Manager
	 * @param errorCode the reason for the failure
	 */
	public void getObjectFailed(String context, int errorCode);
}
