package com.norlabex.common.repository;

/**
 * Version control notification listener interface for receiving notifications
 * of file processed by version control.
 *
 */
public interface VersionControlNotificationListener
{
	/**
	 * Called with the file for each file that version control processes.
	 */
	public void notifyFileProcessed(String file);
}
