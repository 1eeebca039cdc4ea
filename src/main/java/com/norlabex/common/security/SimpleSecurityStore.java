/*
 * Holds user names, passwords and group memberships in memory, filled from string properties by
 * setParameters. Login, group listing and role checks answer by a linear search of those lists.
 * The 'validusers' property gives name=password pairs, 'groupnames' gives the group names, and
 * each 'group<name>' property gives that group's members. Before setParameters runs, both lists
 * are empty, so every user is unknown and no group exists. The paged attribute queries,
 * changePassword and logout return fixed values and leave the lists as they are.
 */
package com.norlabex.common.security;

import com.norlabex.common.util.logging.IBasicLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

public class SimpleSecurityStore extends SecurityProviderAdaptor {

	/*
	 * A simple security store for providing username/password authentication
	 * and group membership information.  It obtains parameters through 
	 * string properties.
	 * 
	 *    Properties scheme is as follows:
	 *    
	 *    'validusers'  Valid user list, format: <username>=<password>,...
     *    'groupnames'  Comma-delimited list of groupnames.
	 *    'group<X>'    Where X is each group name, props are format: 
     *                  <agentname>,<agentname>,...
	 */
	
	List<UserHolder> users = new ArrayList<UserHolder>();
	List<GroupHolder> groups = new ArrayList<GroupHolder>();
	
	/* 
	 * Users and groups do not have a full representation (i.e. we 
	 * know that a group consists of members, but the group itself
	 * has no attributes).  In a relational or directory model this
	 * is known as the 'gid' or 'uid' pointing to a more complete 
	 * representation of the group or user... this way group and user
	 * membership can change or be altered without affecting their
	 * uid or gid.  This ignores that approach.
	 */
	
	static class UserHolder {
		/**
		 * The password is kept exactly as written in the property, and login compares it by String
		 * equality.
		 */
		public String name;
		public String password;
	}
	
	static class GroupHolder {
		public String name;
		/**
		 * Member names as listed in the group property, not trimmed and possibly repeated.
		 * listAgentsForGroup hands out this same list object.
		 */
		public List<String> members;
	}

	

	public int getMaxConcurrentSessions(String userLoginName) {
		return 1;  // ONE ONLY!!!
	}	



	/**
	 * Reports success without checking any credentials.
	 */
	public int login() throws Exception {
		return 1;  // ALLOW UNAUTHENTICATED
	}

    

	/**
	 * Returns UNKNOWN_USER when no entry has the name, 1 when the stored password equals the given
	 * one exactly, and 0 otherwise. A null password gives 0 for a known user.
	 */
	public int login(String username, String password) throws Exception {
		
		UserHolder holder = findUser(username);
		if (holder == null) {
			return ISecurityStore.UNKNOWN_USER;
		}
		if (holder.password.equals(password)) {
			return 1;
		}
		else {
			return 0;
		}
	}
    

    /**
     * Replaces both lists instead of merging, so a second call discards the earlier users and
     * groups. A missing property defaults to "" and gives an empty list.
     */
    public void setParameters(ISecurityArgumentProvider argProvider,IBasicLogger logger) throws Exception {

    	String validusers = argProvider.getValue("validusers","");
    	List<String> validuserslist = parseCommaDelimitedString(validusers);
    	users = parseValidUsers(validuserslist);
    	String groupnames = argProvider.getValue("groupnames","");
    	List<String> groupnameslist = parseCommaDelimitedString(groupnames);
    	groups = parseGroups(groupnameslist,argProvider);
    }
    
    
    /**
     * Empty fields are skipped and tokens are not trimmed, so "a,,b" gives two entries and "a, b"
     * keeps the space before b.
     */
    private List<String> parseCommaDelimitedString(String string) {
    	
    	List<String> list = new ArrayList<String>();
    	StringTokenizer st = new StringTokenizer(string,",");
    	while (st.hasMoreTokens()) {
    		String currentToken = st.nextToken();
    		list.add(currentToken);
    	}
    	return list;
    }
    
    
    private List<GroupHolder> parseGroups(List<String> groupnameslist,ISecurityArgumentProvider argProvider) {
    	
    	List<GroupHolder> realgroupslist = new ArrayList<GroupHolder>();
    	Iterator<String> iter = groupnameslist.iterator();
    	while (iter.hasNext()) {
    		String groupname = iter.next();
    		// Members come from a property named group followed by the group name; for example,
    		// the group admins is read from "groupadmins". If that property is missing, the group
    		// is empty.
    		String members = argProvider.getValue("group"+groupname,"");
    		List<String> membersList = parseCommaDelimitedString(members);
    		GroupHolder holder = new GroupHolder();
    		holder.name = groupname;
    		holder.members = membersList;
    		realgroupslist.add(holder);
    	}
    	return realgroupslist;
    }


    private List<UserHolder> parseValidUsers(List<String> userlist) {

    	List<UserHolder> realuserlist = new ArrayList<UserHolder>();
    	Iterator<String> iter = userlist.iterator();
    	while (iter.hasNext()) {
    		String userpasspair = iter.next();
    		UserHolder holder = new UserHolder();
    		// Splits on the first '=', so "alice=p=q" gives the name alice and the password "p=q".
    		// An entry with no '=', such as "bob", gets an empty password.
    		int pos = userpasspair.indexOf('=');
    		if (pos != -1) {
  	    		holder.name = userpasspair.substring(0,pos);
   	    		holder.password = userpasspair.substring(pos+1);
    		}
    		else {
    			holder.name = userpasspair;
    			holder.password = ""; 
    		}
    		realuserlist.add(holder);
    	}
    	return realuserlist;
    }
    

    /**
     * Returns the first entry with the name, so when names are duplicated the later entries never
     * match. Returns null when there is no match.
     */
    private UserHolder findUser(String name) {
    	
    	Iterator<UserHolder> iter = users.iterator();
    	while (iter.hasNext()) {
    		UserHolder holder = iter.next();
    		if (holder.name.equals(name)) {
    			return holder;
    		}
    	}
    	return null;
    }
    
    
    private GroupHolder findGroup(String name) {
    	
    	Iterator<GroupHolder> iter = groups.iterator();
    	while (iter.hasNext()) {
    		GroupHolder holder = iter.next();
    		if (holder.name.equals(name)) {
    			return holder;
    		}
    	}
    	return null;
    }
    

    /**
     * A null holder, which findGroup returns for an unknown group, counts as having no members.
     */
    private boolean memberInGroup(GroupHolder holder,String name) {
		
    	if (holder == null) {
    		return false;
    	}
    	
    	Iterator<String> iter = holder.members.iterator();
    	while (iter.hasNext()) {
    		String memberName = iter.next();
    		if (memberName.equals(name)) {
    			return true;
    		}
    	}
    	return false;
    }
   
    
    public List<String> listGroups() throws Exception {

    	List<String> groupnames = new ArrayList<String>();
    	Iterator<GroupHolder> iter = groups.iterator();
    	while (iter.hasNext()) {
    		GroupHolder holder = iter.next();
    		groupnames.add(holder.name);
    	}
    	return groupnames;
    }


    public List<String> listGroupsForAgent(String username) throws Exception {
    	
    	List<String> groupnames = new ArrayList<String>();
    	Iterator<GroupHolder> iter = groups.iterator();
    	while (iter.hasNext()) {
    		GroupHolder holder = iter.next();
    		if (memberInGroup(holder,username)) {
    			groupnames.add(holder.name);
    		}
    	}
    	return groupnames;
    }

    
    /**
     * Returns null for an unknown group. Otherwise it returns the group's own member list, not a
     * copy, so a caller that changes it changes the store.
     */
    public List<String> listAgentsForGroup(String groupname)  throws Exception {

    	GroupHolder holder = findGroup(groupname);
    	if (holder != null) {
    		return holder.members;
    	}
    	return null;
    }
    

    public List<RuntimeUser> listAgentsByAttributePaged(int page, int pageSize,
			String orderBy, String likeName, String name, String value)
			throws Exception {
	   return new ArrayList<RuntimeUser>();
	}
    
    
    public List<RuntimeGroup> listGroupsByAttributePaged(int page, int pageSize,
			String orderBy, String likeName, String name, String value)
			throws Exception {
    	return new ArrayList<RuntimeGroup>();
    }


	/**
	 * Users have no full names here, so the login name is returned unchanged.
	 */
	public String getFullName(String username) throws Exception {
    	
    	return username;
    }

    
    public int changePassword(String username,String newPassword) throws Exception {
		
    	return -1;
    }
    

    public int logout() {
    	return 0;
    }
    

    /**
     * Treats the role as a group name: the result is true only when that group exists and lists
     * the user name exactly.
     */
    public boolean isCallerInRole(String username,String role) throws UnsupportedOperationException {

    	GroupHolder holder = findGroup(role);
    	return memberInGroup(holder,username);
    }

    
    public boolean matchesIdentity(String username,String identity) throws UnsupportedOperationException {
    	
    	return username.equals(identity);
    }
    

}
