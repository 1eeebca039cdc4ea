package com.norlabex.common.kdi;

/**
 * Constants for KDI debugging requesters and listeners
 *
 */
public interface IDebugConstants {
	
	/**
	 * Kinds are plain strings, so compare them with equals rather than by identity.
	 */
	String PROCESS = "process";
	String PROCEDURE = "procedure";
	String RULEBOOK = "rulebook";
	
}
