package com.norlabex.common.pkrc;

import java.util.List;

/**
 * Interface to SHIPS Repository Connection.
 * 
 * @see KernelRepositoryConnection for concrete implementation.
 */
public interface IKernelRepositoryConnection  {
	/**
	 * Sends a request to the Repository Server for the specified JAR.
	 * 
	 * If the pathToJar param is a "jar:" URL, the JAR is read through a
	 * JarURLConnection; otherwise the JAR is requested from the
	 * Repository Server located on the server-side.
	 * 
	 * @param pathToJar path to the jar file, or "jar:" URL
	 * 
	 * @return PackageJar
	 * 
	 * @throws KernelRepositoryException if an error occured
	 */
	public PackageJar requestJar(String pathToJar) throws KernelRepositoryException;

	/**
	 * Sends a GET request to the Repository Server for the specified object.
	 * 
	 * The pathToObject parameter is the path from the Repository Server
	 * the the object on the server-side.
	 * 
	 * @param pathToObject path to the object from the server-side
	 * @return the object definition
	 * @throws KernelRepositoryException 
	 */
	public String requestObject(String pathToObject) throws KernelRepositoryException ;
	
	/**
	 * Performs the request for a Listing.
	 * @param request
	 * @return the URLs contained in the listing
	 */
	public List<String> requestListing(String request) throws KernelRepositoryException;

	/**
	 * Opens the connections to the reposirtoy. Must be called after creation of Connection.
	 * 
	 */
	public void open() throws KernelRepositoryException;
}
