/*
 * Holds one user's full name, password characters, description, group type and list of Repository
 * objects; the name itself is passed to DefaultSecurityObject. The full name and description start
 * as the user name, the password as an empty array and the group type as 3.
 */
package com.norlabex.common.security;

import java.util.ArrayList;
import java.util.Enumeration;

public class User extends DefaultSecurityObject {
	public User(String name) {
		super(name);
		fullName = name;
		password = new char[0];
		description = name;
		groupType = 3;
		repositories = new ArrayList<Repository>();
	}
	public Enumeration<?> getChildren() {
		return null;
	}
	public boolean hasChildren() {
		return repositories.size() > 0;
	}
	public void setRepositories(ArrayList<Repository> rr) {
		repositories = rr;
	}
	public ArrayList<Repository> getRepositories() {
		return repositories;
	}
	public Repository getRepository(int row) {
		return repositories.get(row);
	}
	/**
	 * Duplicates are judged by Repository.equals through contains, so an equal repository is not
	 * added a second time.
	 */
	public void addRepository(Repository r) {
        if (!repositories.contains(r)) {
	    	repositories.add(r);
        }
    }
    public void removeRepository(Repository r) {
        if (repositories.contains(r)) {
	    	repositories.remove(r);
        }
    }
	/**
	 * An index at or beyond the end of the list is ignored instead of throwing.
	 */
	public void removeRepository(int index) {
		if (index < repositories.size()) {
			repositories.remove(index);
		}
	}
	public String getFullName() {
		if (fullName == null) {
			return "";
		}
		return fullName;
	}
	/**
	 * Returns the stored array itself, so a caller that changes it changes this user's password.
	 */
	public char[] getPasswd() {
		return password;
	}
	public String getDescription() {
		if (description == null) {
			return "";
		}
		return description;
	}
	public int getGroupType() {
		return groupType;
	}
	public void setFullName(String fullname) {
		fullName = fullname;
	}
	public void setPasswd(char[] passwd) {
		password = passwd;
	}
	/**
	 * Always allocates 40 characters and copies the input to the front. For example, "abc" leaves
	 * positions 3 to 39 as the zero character, so the password array has length 40 whatever the
	 * input length.
	 */
	public void setPasswd(String passwd) {
		if (passwd.length() > 40) {
			throw new IllegalArgumentException("Passwd length > 40!!!");
		} 
		password = new char[40];
		for (int i = 0; i < passwd.length(); i++) {
			password[i] = passwd.charAt(i);
		}
	}
    public void setDescription(String desc) {
    	description = desc;
    }
    public void setGroupType(int type) {
    	groupType = type;
    }
    private String fullName = null;
	private char[] password = null;
	private String description = null;
	private ArrayList<Repository> repositories = null;
    private int groupType = 0;
	private static final long serialVersionUID = -2708197361471640350L;
}
