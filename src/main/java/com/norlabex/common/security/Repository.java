/*
 * A named security object that stores a user-space string and always reports itself as a leaf with
 * no children.
 */
package com.norlabex.common.security;

import java.util.Enumeration;

public class Repository extends DefaultSecurityObject  {
	private static final long serialVersionUID = -53052246582242446L;

	// *************** Constructors *************** //
	
	public Repository(String name, String userSpace) {
		super(name);
		
		this.userSpace = userSpace;
	}
	
	// *************** Access methods *************** //

	@Override
	public Enumeration<?> getChildren() {
		// Returns null rather than an empty enumeration, so callers should check hasChildren
		// first.
		return null;
	}
	
	@Override
	public boolean hasChildren() {
		return false;
	}
	
	public String getUserSpace() {
		return userSpace;
	}

	public void setUserSpace(String s) {
		userSpace = s;
	}

	// *************** Class variables *************** //
	
	private String userSpace = null;
}
