package com.norlabex.common.security;

import java.util.List;

/**
 * This is an interface describing the data management functionality required to initialise and manage a security database 
 * It includes methods for adding users, groups and updateing data but also including basic information
 * retrieval functions.
 * 
 * 
 */

public interface ISecurityConfigurator extends ISecurityStore {

    /**
     * This method should create a valid but otherwise empty security store
     * 
     * @throws SecurityStoreException
     */
    public void repairSecurityStore() throws SecurityStoreException;

	/**
	 * @param user
	 *            The user to change the groups/roles relation of
	 * @throws SecurityStoreException
	 **/
	public void addAgentToGroups(RuntimeUser user) throws SecurityStoreException;

	/**
	 * @param group
	 *            The group to change the agent relations of
	 * @throws Exception
	 **/
	public void addAgentToGroups(RuntimeGroup group) throws Exception;

	/**
	 * @param user
	 *            The user to change the groups/roles relation of
	 * @param group
	 *            The group to remove the user from
	 * @throws SecurityStoreException
	 **/
	@Override
	public void removeAgentFromGroup(RuntimeUser user, RuntimeGroup group)
			throws SecurityStoreException;

	/**
	 * removeAgentFromGroup above overrides the ISecurityStore method and narrows its throws clause
	 * to SecurityStoreException. Callers using this interface catch only that, while callers using
	 * ISecurityStore must catch Exception.
	 */
	public void removeAgentFromGroups(RuntimeUser user)
			throws SecurityStoreException;

	public void removeAgentsFromGroup(RuntimeGroup group)
			throws SecurityStoreException;

	/**
	 * This is declared separately from removeAgentFromGroups, and the shown signatures do not tell
	 * the two apart.
	 */
	public void removeAgentFromAllGroups(RuntimeUser user)
			throws SecurityStoreException;

	/**
	 * @param group
	 *            The group to add as a sub group
	 * @throws SecurityStoreException 
	 */
	public void addGroupAsSubGroup(RuntimeGroup group)
			throws SecurityStoreException;

	public void removeGroupAsSubGroup(RuntimeGroup group)
			throws SecurityStoreException;

	/**
	 * @param master
	 *            The master to remove from all groups
	 * @throws SecurityStoreException 
	 */
	public void removeMasterFromAllGroups(String master)
			throws SecurityStoreException;

	public List<RuntimeUser> getAgentObjects() throws SecurityStoreException;

	public List<RuntimeGroup> getGroupObjects() throws SecurityStoreException;

	List<RuntimeUser> getAgentsForGroup(RuntimeGroup group)
			throws SecurityStoreException;

	public int getNextGroupID() throws SecurityStoreException;
	
   /**
    * getMaster in ISecurityStore takes a group name, but this update takes the whole group object.
    */
   public void updateMaster(RuntimeGroup group) throws SecurityStoreException;
   
   void removeAllAttributesFromAgent(String name) throws SecurityStoreException;

   /**
    * order is a long, like the id argument of addAgentAttribute.
    */
   void replaceAgentAttributeValue(String name, String key, String value, long order) throws SecurityStoreException;

   void removeAllAttributesFromGroup(String name) throws SecurityStoreException;

   void replaceGroupAttributeValue(String name, String key, String value, long order) throws SecurityStoreException;

   /**
    * These two declare Exception rather than SecurityStoreException, so callers must catch the
    * broader type.
    */
   List<EntityAttribute> getAttributeForAllGroups(String key) throws Exception;

   List<String> getAvailableAttributesForGroups() throws Exception;
}
