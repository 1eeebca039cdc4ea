package com.norlabex.common.pkrc;

import java.io.InputStream;

/**
 * Interface for callbacks for a requestJar request on the 
 * KernelRepositoryConnection mechanism.
 * If the operation succeeds, the callback for operation success
 * is called, if the operation fails, the callback for operation
 * failure is called.
 * 
 * @see KernelRepositoryConnection
 */
public interface JarRequestor {
	/**
	 * Callback made when the JAR is successfully retrieved.
	 * 
	 * @param context the context passed to the SHIPS Resource Cache Manager
	 * @param jarStream the JAR obtained
	 */
	public void requestJarSuccess(String context, InputStream jarStream);
	/**
	 * Callback made when the JAR is successfully exported.
	 * 
	 * @param context the context passed to the SHIPS Resource Cache Manager
	 */
	public void exportJarSuccess(String context);

	/**
	 * Callback made when the JAR cannot be retrieved.
	 * 
	 * @param context the context passed to the SHIPS Resource Cache Manager
	 * @param errorCode the reason for the failure
	 */
	public void requestJarFailed(String context, int errorCode);
	/**
	 * Callback made when the JAR cannot be exported.
	 * 
	 * @param context the context passed to the SHIPS Resource Cache Manager
	 * @param errorCode the reason for the failure
	 */
	public void exportJarFailed(String context, int errorCode);
}
