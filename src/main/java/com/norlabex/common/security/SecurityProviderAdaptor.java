package com.norlabex.common.security;

import com.norlabex.common.util.logging.IBasicLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * If you want to build your own SecurityStore implementation you are probably best off extending
 * SecurityProviderAdaptor and over-riding some/all of the methods as appropriate.<p>
 * The methods in the base implementation are empty
 */
public abstract class SecurityProviderAdaptor implements ISecurityStore {

	/**
	 * The base implementation limits the user to 1 concurrent session
	 */
	public int getMaxConcurrentSessions(String username) {
		// Matches the default allowsConcurrentSessions of 1 on RuntimeUser.
		return 1;
	}

	/**
	 * The base implementation sets the grace logins for a user as 1
	 */
	public int getGrace(String username) {
		// Differs from the RuntimeUser field default for grace, which is 0.
		return 1;
	}

	/**
	 * The base implementation allows 3 failed logins before a user is disabled
	 */
	public int getFailedLogin(String username) {
		return 3;
	}

	/**
	 * The base implementation always returns 0
	 */
	public int login() throws Exception {
		// Nothing is checked; the result is 0 on every call.
		return 0;
	}

	/**
	 * The base implementation always returns 0
	 */
	public int login(String username, String password) throws Exception {
		// The credentials are not examined; the result is 0 for any input, null included.
		return 0;
	}

	/**
	 * No-op
	 */
	public void setParameters(ISecurityArgumentProvider argProvider, IBasicLogger logger) throws Exception {
		
	}
	
	/**
	 * No parameter is stored in this base implementation
	 */
	public void setParameter(String parameterName, String parameterValue) {
		
	}
	
	/**
	 * The base implementation always returns null
	 */
	public String getParameter(String parameterName) {
		// Because setParameter stores nothing, a value that was set is never read back here.
		return null;
	}
	

	/**
	 * The base implementation always returns an empty List 
	 */
	public List<String> getAttribute(String attributeName) throws Exception {
		// A new list on each call, so callers may change it without affecting later results.
		return new ArrayList<String>();
	}

	/**
	 * The base implementation always returns an empty List 
	 */
	public List<String> listGroups() throws Exception {
		return new ArrayList<String>();
	}

	/**
	 * The base implementation always returns an empty List 
	 */
	public List<String> listGroupsForAgent(String username) throws Exception {
		return new ArrayList<String>();
	}

	/**
	 * The base implementation always returns an empty List 
	 */
	public List<String> listAgentsForGroup(String groupname) throws Exception {
		return new ArrayList<String>();
	}

	/**
	 * The base implementation always returns the username provided
	 */
	public String getFullName(String username) throws Exception {
		// A null username gives back null.
		return username;
	}

	/**
	 * The base implementation always returns -1
	 */
	public int changePassword(String username, String newPassword) throws Exception {
		// Changes nothing and returns -1 for any input.
		return -1;
	}

	/**
	 * The base implementation always returns -1
	 */
	public int resetPassword(String username, String newPassword) throws Exception {
		return -1;
	}

	/**
	 * The base implementation always returns 0
	 */
	public int logout() {
		return 0;
	}

	/**
	 * The base implementation always returns true
	 */
	public boolean isCallerInRole(String username, String role) throws UnsupportedOperationException {
		// Every role check returns true until a subclass overrides this.
		return true;
	}

	/**
	 * The base implementation always returns true
	 */
	public boolean matchesIdentity(String username, String identity)
		throws UnsupportedOperationException {
		// Every identity check returns true until a subclass overrides this.
		return true;
	}

	/**
	 * The base implementation always returns an empty List 
	 */
	public List<String> listAgents() throws Exception {
		return new ArrayList<String>();
	}

	/**
	 * The base implementation returns null
	 */
	public String getMaster(String groupName) throws Exception {
		return null;
	}

	/**
	 * The base implementation always returns false
	 */
	public boolean isAgent(String username) throws Exception {
		// False for every name, even though getUser builds a RuntimeUser for any name.
		return false;
	}

	/**
	 * The base implementation always returns false
	 */
	public boolean isGroup(String groupName) throws Exception {
		return false;
	}

	/**
	 * The base implementation always returns an empty List 
	 */
	public List<String> listSubgroupsForGroup(String groupName) throws Exception {
		return new ArrayList<String>();
	}

	/**
	 * The base implementation always returns null
	 */
	public EntityAttribute getAgentAttribute(String agentName, String attribute) throws Exception {
		// Null rather than an empty object, so callers must check before use.
		return null;
	}

	/**
	 * The base implementation always returns null
	 */
	public List<EntityAttribute> getAgentAttributes(String agentName) throws Exception {
		// Returns null, not an empty list as the other list methods here do, so callers must check
		// for null.
		return null;
	}

	/**
	 * The base implementation always returns an empty List 
	 */
	public List<String> listAttributesForAgent(String agentName) throws Exception {
		return new ArrayList<String>();
	}

	/**
	 * The base implementation always returns null
	 */
	public EntityAttribute getGroupAttribute(String groupName, String attribute) throws Exception {
		return null;
	}

	/**
	 * The base implementation always returns an empty List 
	 */
	public List<String> listAttributesForGroup(String groupName) throws Exception {
		return new ArrayList<String>();
	}

	/**
	 * No-op
	 */
	public void addAgent(RuntimeUser user) throws Exception {
		
	}

	/**
	 * No-op
	 */
	public void updateAgent(RuntimeUser user) throws Exception {
		
	}

	/**
	 * No-op
	 */
	public void addGroup(RuntimeGroup group) throws Exception {
		
	}

	/**
	 * No-op
	 */
	public void updateGroup(RuntimeGroup group) throws Exception {
		
	}

	/**
	 * No-op
	 */
	public void addAgentToGroup(RuntimeUser user, RuntimeGroup group) throws Exception {
		
	}

	/**
	 * No-op
	 */
	public void removeAgentFromGroup(RuntimeUser user, RuntimeGroup group) throws Exception {
		
	}

	/**
	 * The base implementation always returns an empty List 
	 */
	public List<RuntimeUser> getAgentsByAttribute(String groupName, String attribute, String attributeValue)
		throws Exception {
		return new ArrayList<RuntimeUser>();
	}

	/**
	 * The base implementation always returns an empty List 
	 */
	public List<RuntimeGroup> getGroupsByAttribute(String userName, String attribute, String attributeValue)
			throws Exception {
		return new ArrayList<RuntimeGroup>();
	}

	/**
	 * The base implementation always returns an empty List 
	 */
	public List<RuntimeGroup> listAllGroupObjects() throws Exception {
		return new ArrayList<RuntimeGroup>();
	}

	/**
	 * The base implementation always returns an empty List 
	 */
	public List<RuntimeGroup> listGroupObjectsForAgent(String username) throws Exception {
		return new ArrayList<RuntimeGroup>();
	}

	/**
	 * The base implementation always returns an empty List 
	 */
	public List<RuntimeUser> listAgentObjectsForGroup(String groupname) throws Exception {
		return new ArrayList<RuntimeUser>();
	}

	/**
	 * The base implementation always returns an empty List 
	 */
	public List<RuntimeGroup> listSubGroupObjectsForGroup(String groupname, String attributeName,
			String attributeValue) throws Exception {
		return new ArrayList<RuntimeGroup>();
	}

	/**
	 * The base implementation always returns an empty List 
	 */
	public List<RuntimeUser> listAllAgentObjects() throws Exception {
		return new ArrayList<RuntimeUser>();
	}

	/**
	 * The base implementation always returns an empty RuntimeUser (the values are '')
	 */
	public RuntimeUser getUser(String username) throws Exception {
		// A fresh object each call. Its empty username makes every such result equal to the others
		// and to a default-built RuntimeUser.
		return new RuntimeUser("", "", "");
	}

	/**
	 * The base implementation always returns an empty RuntimeGroup (the values are '')
	 */
	public RuntimeGroup getGroupByID(int groupID) throws Exception {
		// A new object on each call, whatever the id passed.
		return new RuntimeGroup("", "");
	}

	/**
	 * The base implementation always returns an empty RuntimeGroup (the values are '')
	 */
	public RuntimeGroup getGroup(String groupName) throws Exception {
		// A new object on each call, whatever the name passed.
		return new RuntimeGroup("", "");
	}

	/**
	 * The base implementation always returns an empty List 
	 */
	public List<RuntimeGroup> listBaseGroupsByAttribute(String attName, String attValue) throws Exception {
		return new ArrayList<RuntimeGroup>();
	}

	/**
	 * The base implementation always returns an empty List 
	 */
	public List<RuntimeGroup> listGroupsRecursiveUpForAgent(String username, String attributeName, String attributeVal)
			throws Exception {
		return new ArrayList<RuntimeGroup>();
	}

	/**
	 * The base implementation always returns an empty List 
	 */
	public List<RuntimeGroup> listGroupsRecursiveDownForAgent(String username, String attributeName, String attributeVal)
			throws Exception {
		return new ArrayList<RuntimeGroup>();
	}

	/**
	 * No-op
	 */
	public void addAgentAttribute(String agentName, String attribute, String value, long timestamp)
			throws Exception {
		
	}
	
	/**
	 * No-op
	 */
	public void removeAttributeFromAgent(String agentName, String attribute) throws Exception {
	}

	/**
	 * No-op
	 */
	public void addGroupAttribute(String groupName, String attribute, String value, long timestamp)
			throws Exception {
	}

	/**
	 * No-op
	 */
	public void removeAttributeFromGroup(String groupName, String attribute) throws Exception {
	}
	
	/**
	 * No-op
	 */
	public void removeAgent(RuntimeUser user) throws Exception {
	}

	/**
	 * No-op
	 */
	public void removeGroup(RuntimeGroup group) throws Exception {
	}

	/**
	 * No-op
	 */
	public void addGroupAsSubGroup(RuntimeGroup subGroup, RuntimeGroup parentGroup) throws Exception {
	}

	/**
	 * No-op
	 */
	public void removeGroupAsSubGroup(RuntimeGroup subGroup, RuntimeGroup parentGroup) throws Exception {
	}

	/**
	 * The base implementation always returns an empty String ("")
	 */
	public String encryptPassword(String password) throws Exception {
		// The input is ignored; every call returns the same empty string.
		return "";
	}

	/**
	 * The base implementation always returns an empty List 
	 */
	public List<RuntimeGroup> listParentGroupObjectsForGroup(String groupname, String attributeName,
			String attributeValue) throws Exception {
		return new ArrayList<RuntimeGroup>();
	}

	/**
	 * The base implementation always returns an empty List 
	 */
	public List<RuntimeGroup> listAgentGroupsWithAttribute(String userName) throws Exception {
		return new ArrayList<RuntimeGroup>();
	}

	/**
	 * The base implementation always returns an empty List 
	 */
	public List<RuntimeUser> listAgentsByAttributePaged(int page, int pageSize, String orderBy, String likeName, 
			String name, String value) throws Exception {
        // page and pageSize are not checked, and no range is imposed on them.
        return new ArrayList<RuntimeUser>();
    }
   
	/**
	 * The base implementation always returns an empty List 
	 */
    public List<RuntimeGroup> listGroupsByAttributePaged(int page, int pageSize, String orderBy, String likeName, 
    		String name, String value) throws Exception {
        // page and pageSize are not checked, and no range is imposed on them.
        return new ArrayList<RuntimeGroup>();
    }
	
}
