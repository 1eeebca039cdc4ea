package com.norlabex.common.security;

/**
 * An interface containing all of the constants for BusinessPath
 * security.
 * @see SecurityStore
 */
public interface SecurityConstants {
	
	/* AUTHORIZATION TYPES */	
	/**
	 * A Restricted User is able to view content in assigned Learning Objects only
	 */
	public final static int RESTRICTED_USER = 1;

	/**
	 * A Trainee User is able to view assigned or published Learning Objects
	 */
	public final static int TRAINEE_USER = 2;

	/**
	 * A Standard User is able to edit, create and view Learning Objects that they
	 * are the owner of
	 */
	public final static int STANDARD_USER = 3;

	/**
	 * A Deployer User is able to edit, create and view unpublished, published and
	 * archived Learning Objects. Deployer Users are able to move arbitrary Learning 
	 * Objects from one state to another
	 */
	public final static int DEPLOYER_USER = 4;

	/** 
	 * An Administrator User is able to edit, create, move and view all Learning Objects.  In
	 * addition, an Administrator is able to assign security clearances, produce reports 
	 */
	public final static int ADMINISTRATOR_USER = 5;
}
