package com.norlabex.common.bpd.interfaces;

/**
 * Connection settings for a repository; the password is returned as a String.
 */
public interface IRepositoryConnection
{

    /**
     * Repository url to which the connection is applied
     */
	public String getServerURL();


    /**
     * user name to use for the connection
     */
	public String getUsername();


    /**
     * password to use for the connection
     */
	public String getPassword();
}
