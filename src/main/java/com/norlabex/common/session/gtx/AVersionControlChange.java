package com.norlabex.common.session.gtx;

/**
 *  Provide abstract implementation of the IVersionControlChange interface
 *
 */
public abstract class AVersionControlChange implements IVersionControlChange {
	protected String path;
	protected String action;


	/**
	 * ONLY to be called from within the constructor to populate the readonly fields
	 *
	 * @param path the full path of the file
	 * @param action the action performed on the file
	 */
	protected void setVersionControlChange(String path, String action) {
		// The fields stay protected and mutable; they are read-only only if subclasses call this
		// just from their constructors.
		this.path = path;
		this.action = action;
	}

	public String getPath() {
		return path;
	}

	public String getAction() {
		return action;
	}

	/**
	 * Default implementation, which should be overridden if it is supported
	 */
	public String getPreviousWorkingCopyPath() {
		// null means this kind of change has no such path.
		return null;
	}

	/**
	 * Default implementation, which should be overridden if it is supported
	 */
	public String getRepositoryCopyPath() {
		return null;
	}


}
