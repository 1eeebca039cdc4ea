package com.norlabex.common.session.gtx;

/**
 *  Represents the action a file took during an update
 *
 */
public interface IVersionControlChange {
	public String getPath();

	public String getAction();

	/**
	 * May be null where a change type has no such path.
	 */
	public String getPreviousWorkingCopyPath();

	public String getRepositoryCopyPath();
}
