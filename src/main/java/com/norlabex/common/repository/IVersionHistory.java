package com.norlabex.common.repository;

import java.util.List;

/**
 * The current version comes back as an identifier string, not as an IVersion.
 */
public interface IVersionHistory
{

	/**
	 * Gets the first version in the history.
	 */
	public IVersion getRootVersion();

	/**
	 * Gets the current version identifier.
	 */
	public String getCurrentVersion();

	/**
	 * Gets an array of the version labels.
	 */
	public String[] getVersionLabels();

	/**
	 * Gets a list of IVersions of this instance.
	 */
	public List<IVersion> getHistory();

}
