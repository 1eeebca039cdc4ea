package com.norlabex.common.security;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This is a default implementation of a group
 * 
 * 
 */
public class Group extends DefaultSecurityObject {
	private static final long serialVersionUID = 3679113700321704538L;

	public Group(String name) {
		super(name);
		users = new Hashtable<String, User>();
	}

	/**
	 * The name defaults to "unset".
	 */
	public Group(int groupType) {
		this("unset");
		this.groupType = groupType;
	}

	public Group(String name, int groupType) {
		this(name);
		this.groupType = groupType;
	}

	@Override
	public Enumeration<User> getChildren() {
		return users.elements();
	}

	@Override
	public boolean hasChildren() {
		return users.size() > 0;
	}

	/**
	 * Users are keyed by trimmed name. A duplicate name replaces the stored user, whose parent is
	 * cleared, and the new user's parent is set to this group.
	 */
	public void addChild(User newUser) {
		String key = newUser.getObjName().trim();
		User oldUser = users.put(key, newUser);
		if (oldUser != null && oldUser != newUser) {
			oldUser.setParent(null);
		}
		newUser.setParent(this);
	}

	public void removeChild(String del) {
		User oldUser = users.remove(del);
		if (oldUser != null) {
			oldUser.setParent(null);
		}
	}

	/**
	 * Unlike removeChild, this leaves each removed user's parent set.
	 */
	public void removeAllChildren() {
		users.clear();
	}

	public int getGroupType() {
		return groupType;
	}

	public void setGroupType(int type) {
		groupType = type;
	}

	private java.util.Hashtable<String, User> users = null;
	private int groupType = 0;
}
