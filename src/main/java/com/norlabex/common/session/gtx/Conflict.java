/*
 * Describes an update conflict as a version-control change with a normalised path, a null action,
 * the previous working copy and a prefix; getRepositoryCopyPath keeps the inherited null result.
 */
package com.norlabex.common.session.gtx;

/**
 *  describes a conflict when performing an update
 *
 */
public class Conflict extends AVersionControlChange {
	private String previousWorkingCopy;

	private String prefix;

	public Conflict(String path, String previousWorkingCopy, String prefix) {
		// Backslashes become forward slashes before the path is stored, so "a\b.txt" is kept as
		// "a/b.txt"; a null path fails here.
		path = path.replace('\\', '/');

		setVersionControlChange(path, null);
		setPreviousWorkingCopy(previousWorkingCopy);
		setPrefix(prefix);

	}


	/**********************************************************************
	 * IVersionControlChange implementation
	 */
	public String getPreviousWorkingCopyPath() {
		return getPreviousWorkingCopy();
	}


	/**********************************************************************
	 * Getters and Setters
	 */
	public String getPrefix() {
		return prefix;
	}

	private void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	private void setPreviousWorkingCopy(String previousWorkingCopy) {
		this.previousWorkingCopy = previousWorkingCopy;
	}

	private String getPreviousWorkingCopy() {
		return previousWorkingCopy;
	}



}
