package com.norlabex.common.repository;

import java.util.Date;

/**
 * Versions link through predecessor and successor arrays, so a history may branch as well as run
 * in a line.
 */
public interface IVersion
{
	/**
	 * Gets the author of the version.
	 */
	public String getAuthor();

	/**
	 * Gets the revision label of the version.
	 */
	public String getRevision();

	/**
	 * Gets the date/time of the version.
	 */
	public Date getDate();

	/**
	 * Gets the message associated with the version.
	 */
	public String getMessage();

	/**
	 * Gets the context denoting labels (release, milestone, etc.) for this instance.
	 */
	public String[] getLabels();

	/**
	 * Gets an array of predecessor IVersions for this instance.
	 */
	public IVersion[] getPredecessors();

	/**
	 * Gets an array of successor IVersions for this instance.
	 */
	public IVersion[] getSuccessors();
}
