package com.norlabex.common.security;

import com.norlabex.common.util.logging.IBasicLogger;

import java.util.List;

/**
 * This is an interface describing the basic account and security information management functionality required. It includes methods for verifying logins, determining
 * code access rights and user access rights as well as retrieving common user/group relations and information
 * 
 * 
 */

public interface ISecurityStore
{
    // return messages from login
    static final int ACCEPT = 0;
    /**
     * These login codes overlap the response codes below: ERROR and FAIL_RESPONSE are both -1, and
     * ACCEPT equals ERROR_RESPONSE at 0. A caller must therefore know which set a method returns.
     * The test compares login(token, password) against SUCCESS_RESPONSE.
     */
    static final int ERROR = -1;
    static final int UNKNOWN_USER = -2;
    static final int SECURITY_STORE_INVALID = -6;

    // Return codes for the Security Authorisation; a securitystore
    // should parse the responce to determine the appropriate code
    //
    public static final int FAIL_RESPONSE = -1;
    /**
     * Zero marks an error, not a success. Values 2 to 11 are unused, and 12 to 17 are the further
     * login outcomes.
     */
    public static final int ERROR_RESPONSE = 0;
    public static final int SUCCESS_RESPONSE = 1;
    public static final int INVALID_RESPONSE = 12;
    public static final int FAILED_RESPONSE = 13;
    public static final int DISABLED_RESPONSE = 14;
    public static final int EXPIRED_RESPONSE = 15;
    public static final int WARNING_RESPONSE = 16;
    public static final int GRACE_RESPONSE = 17;

    // This are the return codes for password change
    //
    public static final int FAIL_LEN_RESPONSE = 18;
    public static final int FAIL_ALPHA_RESPONSE = 19;
    public static final int FAIL_DIFF_RESPONSE = 20;
    public static final int FAIL_HIST_RESPONSE = 21;
    public static final int FAIL_INV_CHAR_RESPONSE = 22;
    public static final int LICENSE_FAILURE_RESPONSE = 23;
    public static final int ACCOUNT_DORMANT_RESPONSE = 24;
	/**
	 * 25 is the highest code, so a new code should take 26 or above to stay distinct from every
	 * existing one.
	 */
	public static final int FAIL_MIXED_ALPHANUMERIC_RESPONSE = 25;

    /**
     * method to extract the number of allowed concurrent sessions for this login
     * 
     * @param username
     *            String: the username for the user logging in
     * @return int: value of concurrent session account attribute
     */
    int getMaxConcurrentSessions(String username);

    /**
     * method to retrieve the value of the number of grace logins for the account
     * 
     * @param username
     *            String: the username for the user logging in
     * @return int: value of number of grace logins for the account
     */
    public int getGrace(String username);

    /**
     * method to get the current login fail count for the user
     * 
     * @param username
     *            String: the username for the user logging in
     * @return int: the current login fail count
     */
    public int getFailedLogin(String username);

    /**
     * The no-argument form takes no credentials, so whatever it checks must already be held by the
     * store.
     */
    public int login() throws Exception;

    /**
     * @param token -
     *            the authentication token provided by the external source. The type and description of token is provider specific
     * @param password
     *            the password supplied for the login
     * @return Status of the users login attempt
     * @throws Exception
     */
    public int login(String token, String password) throws Exception;

    /**
     * This should set the value of a parameter of the security store
     * 
     * @param key
     *            String The object to be set
     * @param value
     *            String The value to set the object to
     * @throws Exception
     */
    public void setParameter(String key, String value) throws Exception;

    /**
     * @param key
     *            String The name of the value to retrieve
     * @return The value of the object
     * @throws Exception
     */
    public String getParameter(String key) throws Exception;

    /**
     * Global named attribute values. A list of named strings which are not specific to any user or group. You access the values by using the name which is common
     * to all the values.
     * 
     * @param name
     *            The name of the value you are looking for
     * @return The <code>List</code> containing all the values which have the name of name
     * @throws Exception
     */
    List<String> getAttribute(String name) throws Exception;

    /**
     * This method will cause the <em>SecurityStore</em> to configured based on the parameters supplied.
     */
    void setParameters(ISecurityArgumentProvider parameters, IBasicLogger logger) throws Exception;

    /**
     * These return plain names. The list*Objects methods further down return RuntimeUser or
     * RuntimeGroup.
     */
    public List<String> listGroups() throws Exception;

    public List<String> listAgents() throws Exception;

    public List<String> listGroupsForAgent(String name) throws Exception;

    public List<String> listAgentsForGroup(String name) throws Exception;

    /**
     * Determines the 'full name' of the entity represented by a particular name.
     * 
     * @param name
     *            <code>String</code> name of the entity to determine
     * @return <code>String</code> Name as defined in the system
     * @throws Exception 
     */
    String getFullName(String name) throws Exception;

    /**
     * Get the master for a group
     * 
     * @param groupname
     * @return
     * @throws Exception 
     */
    public String getMaster(String groupname) throws Exception;

    /**
     * Both password methods return an int status, and the constants from 18 up are the ones
     * declared for password change.
     */
    int changePassword(String login, String pwd) throws Exception;

    int resetPassword(String user, String pwd) throws Exception;

    /**
     * Unlike most methods here, logout declares no checked exception.
     */
    public int logout();

    /**
     * These two declare the unchecked UnsupportedOperationException. Implementations may refuse
     * them, and the compiler will not make callers handle that.
     */
    public boolean isCallerInRole(String thisId, String role) throws UnsupportedOperationException;

    /**
     * @param group
     *            The group to search for membership of
     * @param agent
     *            The specified user to search the membership of
     * @return <code>true</code> if the <code>agent</code> is a member of the specified group Otherwise returns
     *         <code>false</code>
     * @throws UnsupportedOperationException
     */
    public boolean matchesIdentity(String group, String agent) throws UnsupportedOperationException;

    /**
     * Names are returned here, while listSubGroupObjectsForGroup returns sorted group objects.
     */
    public List<String> listSubgroupsForGroup(String groupName) throws Exception;

    boolean isAgent(String agentName) throws Exception;

    boolean isGroup(String groupName) throws Exception;

    public EntityAttribute getAgentAttribute(String objectname, String attrname) throws Exception;

    public List<EntityAttribute> getAgentAttributes(String objectname) throws Exception;

    public List<String> listAttributesForAgent(String name) throws Exception;

    public EntityAttribute getGroupAttribute(String objectname, String attrname) throws Exception;

    public List<String> listAttributesForGroup(String name) throws Exception;

    void addAgent(RuntimeUser user) throws Exception;

    void updateAgent(RuntimeUser user) throws Exception;

    void addGroup(RuntimeGroup group) throws Exception;

    void updateGroup(RuntimeGroup group) throws Exception;

    void addAgentToGroup(RuntimeUser user, RuntimeGroup group) throws Exception;

    void removeAgentFromGroup(RuntimeUser user, RuntimeGroup group) throws Exception;

    /**
     * This method gets all user objects which satisfy the given parameters
     * 
     * @param agentName
     *            <code>String</code> the attribute to be used in searching
     * @param attrVal
     *            <code>String</code> the parameter/search criteria to search
     * @param tableid <code>String</code> if multiple tables rendered in designer 
     * @return List
     * @throws Exception
     */
    public List<RuntimeUser> getAgentsByAttribute(String agentName, String attrVal, String tableid) throws Exception;

    /**
     * tableid is documented on getAgentsByAttribute as needed only when several tables are
     * rendered in the designer.
     */
    public List<RuntimeGroup> getGroupsByAttribute(String attrib, String value, String tableid) throws Exception;

    public List<RuntimeGroup> listAllGroupObjects() throws Exception;

    /**
     * As documented for listAgentsByAttributePaged, min is the cursor position and max the count
     * of objects to return, not an end index.
     */
    public List<RuntimeGroup> listGroupsByAttributePaged(int min, int max, String orderby, String search, String att, String desc) throws Exception;

    public List<RuntimeGroup> listGroupObjectsForAgent(String agentname) throws Exception;

    public List<RuntimeUser> listAgentObjectsForGroup(String groupname) throws Exception;

    /**
     * Get a list of group objects which belong to the groupName.
     * 
     * @param groupname
     *            the name of the group
     * @param sortName
     *            the name to sort by
     * @param sortOrder
     *            the sort order
     * @return a list of group objects
     * @throws Exception 
     */
    public List<RuntimeGroup> listSubGroupObjectsForGroup(String groupname, String sortName, String sortOrder) throws Exception;

    /**
     * Get a list of the parent group objects of the <code>groupname</code>.
     * 
     * @param groupname
     *            the name of the group
     * @param sortName
     *            the name to sort by
     * @param sortOrder
     *            the sort order
     * @return a list of group objects
     * @throws Exception 
     */
    public List<RuntimeGroup> listParentGroupObjectsForGroup(String groupname, String sortName, String sortOrder) throws Exception;

    /**
     * Get a list of all agent objects.
     * 
     * @return a list of agent objects
     * @throws Exception
     */
    List<RuntimeUser> listAllAgentObjects() throws Exception;

    /**
     * Get a paged list of agent objects.
     * 
     * @param min
     *            the location of the cursor in the list of objects
     * @param max
     *            how many objects should be returned
     * @param orderby
     *            the attribute to sort
     * @param search
     *            the value to be searched
     * @param att
     *            the attribute to be used in searching
     * @param desc
     *            the order of the result, descending or ascending
     * @return a paged list of agent objects
     */
    List<RuntimeUser> listAgentsByAttributePaged(int min, int max, String orderby, String search, String att, String desc) throws Exception;

    /**
     * Users are looked up by name here, while groups can also be fetched by numeric id through
     * getGroupByID.
     */
    RuntimeUser getUser(String username) throws Exception;

    /**
     * Return a groups by its group id.
     * 
     * @param groupid
     *            <code>int</code> the group id
     * @return RuntimeGroup the group object
     * @throws Exception
     */
    RuntimeGroup getGroupByID(int groupid) throws Exception;

    /**
     * Return a group using its group name.
     * 
     * @param name
     *            <code>String</code> the name of the group
     * @return Group object
     * @throws Exception
     */
    RuntimeGroup getGroup(String name) throws Exception;

    /**
     * Return a list of groups (temporary object) which have a certain attribute.
     * 
     * @param att
     *            <code>String</code> the attribute name
     * @param value
     *            <code>String</code> the attribute value
     * @return List list of group
     * @throws Exception
     */
    List<RuntimeGroup> listBaseGroupsByAttribute(String att, String value) throws Exception;

    /**
     * Return a list of groups (temporary object) which a user (or agent) belongs to. This function will look for groups recursively upwards from existing groups
     * which the user is in
     * 
     * @param name
     *            <code>String</code> name of the agent
     * @param att
     *            <code>String</code> criteria
     * @param ord
     *            <code>String</code> order
     * @return List list of group
     * @throws Exception
     */
    List<RuntimeGroup> listGroupsRecursiveUpForAgent(String name, String att, String ord) throws Exception;

    /**
     * Return a list of groups (temporary object) which a user (or agent) belongs to. This function will look for groups recursively downwards from existing
     * groups which the user is in
     * 
     * @param name
     *            <code>String</code> name of the agent
     * @param att
     *            <code>String</code> criteria
     * @param ord
     *            <code>String</code> order
     * @return List list of group
     * @throws Exception
     */
    List<RuntimeGroup> listGroupsRecursiveDownForAgent(String name, String att, String ord) throws Exception;

    /**
     * id is a long and is passed straight through with the attribute value.
     */
    void addAgentAttribute(String agentname, String attrname, String attrvalue, long id) throws Exception;

    void removeAttributeFromAgent(String agentname, String attrname) throws Exception;

    void addGroupAttribute(String groupname, String attrname, String attrvalue, long id) throws Exception;

    void removeAttributeFromGroup(String groupName, String attrname) throws Exception;

    void removeAgent(RuntimeUser user) throws Exception;

    void removeGroup(RuntimeGroup group) throws Exception;

    /**
     * @param group
     *            The group to add as a sub group
     * @param parent
     *            The parent group
     * @throws Exception 
     */
    void addGroupAsSubGroup(RuntimeGroup group, RuntimeGroup parent) throws Exception;

    void removeGroupAsSubGroup(RuntimeGroup group, RuntimeGroup parent) throws Exception;

    /**
     * Only the password is passed here. GTAuthSecurityStore also offers a form taking the
     * username, which the test uses to build stored passwords.
     */
    public String encryptPassword(String passwd) throws Exception;

    public List<RuntimeGroup> listAgentGroupsWithAttribute(String attName) throws Exception;
}
