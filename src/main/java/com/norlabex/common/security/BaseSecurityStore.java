/*
 * Gives every security-store operation a default body that throws UnsupportedOperationException,
 * so a concrete subclass only overrides the operations its backing store supports. No state is
 * held and no method calls another, so there is no call order to keep. Any operation left without
 * an override fails when it is called, not when the code is compiled. Methods declared with throws
 * Exception let an override throw checked exceptions. Methods declaring only
 * UnsupportedOperationException limit overrides to unchecked ones.
 */
package com.norlabex.common.security;

import java.util.List;

/**
 * Abstract even though every method has a body, so it cannot be instantiated directly; a subclass
 * must be written to get a usable store.
 */
public abstract class BaseSecurityStore implements ISecurityStore
{
    /**
     * Session-limit lookup; the default throws, and because no checked exception is declared, an
     * override may only throw unchecked ones.
     */
    public int getMaxConcurrentSessions(String username) {
        throw new UnsupportedOperationException("Method getMaxConcurrentSessions() not yet implemented.");
    }

    /**
     * The result is a primitive int, so an override must pick some number for an unknown user,
     * since it cannot return null.
     */
    public int getGrace(String username) {
        throw new UnsupportedOperationException("Method getGrace() not yet implemented.");
    }

    /**
     * Failed-login count lookup; like the methods around it, it throws until a subclass overrides
     * it.
     */
    public int getFailedLogin(String username) {
        throw new UnsupportedOperationException("Method getGrace() not yet implemented.");
    }

    /**
     * The default throws instead of returning an empty list, so a caller cannot tell "no agents"
     * from "not supported" without catching the exception.
     */
    public List<String> listAgents() throws UnsupportedOperationException {
        throw new UnsupportedOperationException("Method listAgents() not yet implemented.");
    }

    /**
     * Returns a String for a group name; an override decides what to return for an unknown group,
     * while the default only throws.
     */
    public String getMaster(String groupName) throws UnsupportedOperationException {
        throw new UnsupportedOperationException("Method getMaster() not yet implemented.");
    }

    /**
     * Boolean tests whose throws clause names only the unchecked UnsupportedOperationException, so
     * an override cannot add checked exceptions and must wrap any I/O failure.
     */
    public boolean isAgent(String username) throws UnsupportedOperationException {
        throw new UnsupportedOperationException("Method isAgent() not yet implemented.");
    }

    public boolean isGroup(String groupName) throws UnsupportedOperationException{
        throw new UnsupportedOperationException("Method isGroup() not yet implemented.");
    }

    public List<String> listSubgroupsForGroup(String groupName) throws UnsupportedOperationException{
        throw new UnsupportedOperationException("Method listSubgroupsForGroup() not yet implemented.");
    }

    /**
     * The attribute lookups from here on declare throws Exception, so an override backed by a
     * database or directory may pass checked exceptions straight to the caller.
     */
    public EntityAttribute getAgentAttribute(String agentName, String attribute) throws Exception{
        throw new UnsupportedOperationException("Method getAgentAttribute() not yet implemented.");
    }

    public List<EntityAttribute> getAgentAttributes(String agentName) throws Exception{
        throw new UnsupportedOperationException("Method getAgentAttributes() not yet implemented.");
    }

    public List<String> listAttributesForAgent(String agentName) throws Exception{
        throw new UnsupportedOperationException("Method getAgentAttributes() not yet implemented.");
    }

    public EntityAttribute getGroupAttribute(String groupName, String attribute) throws Exception{
        throw new UnsupportedOperationException("Method getGroupAttribute() not yet implemented.");
    }

    public List<String> listAttributesForGroup(String groupName) throws Exception{
        throw new UnsupportedOperationException("Method getGroupAttributes() not yet implemented.");
    }

    /**
     * Write operations on agents and groups; each default throws before it reads its argument, so
     * a null user or group still yields UnsupportedOperationException rather than
     * NullPointerException.
     */
    public void addAgent(RuntimeUser user) throws Exception{
        throw new UnsupportedOperationException("Method addAgent() not yet implemented.");
    }

    public void updateAgent(RuntimeUser user) throws Exception{
        throw new UnsupportedOperationException("Method updateAgent() not yet implemented.");
    }

    public void addGroup(RuntimeGroup group) throws Exception{
        throw new UnsupportedOperationException("Method addGroup() not yet implemented.");
    }

    public void updateGroup(RuntimeGroup group) throws Exception{
        throw new UnsupportedOperationException("Method updateGroup() not yet implemented.");
    }

    /**
     * Membership changes take both the user and the group object; the default ignores both and
     * changes nothing.
     */
    public void addAgentToGroup(RuntimeUser user, RuntimeGroup group) throws Exception{
        throw new UnsupportedOperationException("Method addAgentToGroup() not yet implemented.");
    }

    public void removeAgentFromGroup(RuntimeUser user, RuntimeGroup group) throws Exception{
        throw new UnsupportedOperationException("Method removeAgentFromGroup() not yet implemented.");
    }

    /**
     * Attribute-filtered queries return lists of runtime objects; the default never returns null
     * or an empty list, it only throws.
     */
    public List<RuntimeUser> getAgentsByAttribute(String groupName, String attribute, String attributeValue) throws Exception{
        throw new UnsupportedOperationException("Method getAgentsByAttribute() not yet implemented.");
    }

    public List<RuntimeGroup> getGroupsByAttribute(String userName, String attribute, String attributeValue) throws Exception{
        throw new UnsupportedOperationException("Method getGroupsByAttribute() not yet implemented.");
    }

    public List<RuntimeGroup> listAllGroupObjects() throws Exception{
        throw new UnsupportedOperationException("Method listAllGroupObjects() not yet implemented.");
    }

    public List<RuntimeGroup> listGroupObjectsForAgent(String username) throws Exception{
        throw new UnsupportedOperationException("Method listGroupObjectsForAgent() not yet implemented.");
    }

    public List<RuntimeUser> listAgentObjectsForGroup(String groupname) throws Exception{
        throw new UnsupportedOperationException("Method listAgentObjectsForGroup() not yet implemented.");
    }

    /**
     * All three arguments are ignored by this default, so passing null for the attribute name or
     * value makes no difference until an override handles them.
     */
    public List<RuntimeGroup> listSubGroupObjectsForGroup(String groupname, String attributeName, String attributeValue) throws Exception{
        throw new UnsupportedOperationException("Method listSubGroupObjectsForGroup() not yet implemented.");
    }

    public List<RuntimeUser> listAllAgentObjects() throws Exception{
        throw new UnsupportedOperationException("Method listAllAgentObjects() not yet implemented.");
    }

    /**
     * Single-object lookups by name or by numeric ID; by default these throw rather than return
     * null for a missing entry, so callers must not rely on a null result.
     */
    public RuntimeUser getUser(String username) throws Exception{
        throw new UnsupportedOperationException("Method getUser() not yet implemented.");
    }

    public RuntimeGroup getGroupByID(int groupID) throws Exception{
        throw new UnsupportedOperationException("Method getGroupByID() not yet implemented.");
    }

    public RuntimeGroup getGroup(String groupName) throws Exception{
        throw new UnsupportedOperationException("Method getGroup() not yet implemented.");
    }
    
    public List<RuntimeGroup> listBaseGroupsByAttribute(String attName, String attValue) throws Exception{
    	throw new UnsupportedOperationException("Method listBaseGroupsByAttribute() not yet implemented.");
    }

    /**
     * The up and down recursive listings share one signature shape, with a username plus an
     * attribute name and value; each must be overridden on its own.
     */
    public List<RuntimeGroup> listGroupsRecursiveUpForAgent(String username, String attributeName, String attributeVal) throws Exception{
    	throw new UnsupportedOperationException("Method listGroupsRecursiveUpForAgent() not yet implemented.");
    }

    public List<RuntimeGroup> listGroupsRecursiveDownForAgent(String username, String attributeName, String attributeVal) throws Exception{
    	throw new UnsupportedOperationException("Method listGroupsRecursiveDownForAgent() not yet implemented.");
    }

    /**
     * Attribute writers take a long timestamp, the same type EntityAttribute stores; the default
     * discards all of its arguments.
     */
    public void addAgentAttribute(String agentName, String attribute, String value, long timestamp) throws Exception{
        throw new UnsupportedOperationException("Method addAgentAttribute() not yet implemented.");
    }

    public void removeAttributeFromAgent(String agentName, String attribute) throws Exception{
        throw new UnsupportedOperationException("Method removeAttributeFromAgent() not yet implemented.");
    }

    public void addGroupAttribute(String groupName, String attribute, String value, long timestamp) throws Exception{
        throw new UnsupportedOperationException("Method addGroupAttribute() not yet implemented.");
    }

    public void removeAttributeFromGroup(String groupName, String attribute) throws Exception{
        throw new UnsupportedOperationException("Method removeAttributeFromGroup() not yet implemented.");
    }

    /**
     * Removal of whole agents and groups; nothing is checked or touched before the exception is
     * thrown.
     */
    public void removeAgent(RuntimeUser user) throws Exception{
        throw new UnsupportedOperationException("Method removeAgent() not yet implemented.");
    }

    public void removeGroup(RuntimeGroup group) throws Exception{
        throw new UnsupportedOperationException("Method removeGroup() not yet implemented.");
    }

    /**
     * The argument order is sub-group first and parent second; an override must keep this order,
     * because swapping the two objects would still compile.
     */
    public void addGroupAsSubGroup(RuntimeGroup subGroup, RuntimeGroup parentGroup) throws Exception{
        throw new UnsupportedOperationException("Method addGroupAsSubGroup() not yet implemented.");
    }

    public void removeGroupAsSubGroup(RuntimeGroup subGroup, RuntimeGroup parentGroup) throws Exception{
        throw new UnsupportedOperationException("Method removeGroupAsSubGroup() not yet implemented.");
    }

    /**
     * Password encoding hook that returns the encoded String; it throws until a subclass supplies
     * an algorithm.
     */
    public String encryptPassword(String password) throws Exception{
        throw new UnsupportedOperationException("Method encryptPassword() not yet implemented.");
    }

    public List<RuntimeGroup> listParentGroupObjectsForGroup(String groupname, String attributeName, String attributeValue) throws Exception{
        throw new UnsupportedOperationException("Method listParentGroupObjectsForGroup() not yet implemented.");
    }

    public List<RuntimeGroup> listAgentGroupsWithAttribute(String userName) throws Exception{
        throw new UnsupportedOperationException("Method getAgentGroupswithAttribute() not yet implemented.");
    }

    /**
     * Paged listing takes page and pageSize as ints; the default throws before using them, so any
     * checks for zero, negative or overflowing values must be done by the override.
     */
    public List<RuntimeUser> listAgentsByAttributePaged(int page, int pageSize, String orderBy, String likeName, String name, String value) throws Exception{
        throw new UnsupportedOperationException("Method listAgentsByAttributePaged() not yet implemented.");
    }

    public List<RuntimeGroup> listGroupsByAttributePaged(int page, int pageSize, String orderBy, String likeName, String name, String value) throws Exception{
        throw new UnsupportedOperationException("Method listGroupsByAttributePaged() not yet implemented.");
    }

    /**
     * Password changes return an int whose meaning is left to the override; the default throws
     * instead of returning a status.
     */
    public int changePassword(String username, String newPassword) throws Exception{
        throw new UnsupportedOperationException("Method changePassword() not yet implemented.");
    }

    public int resetPassword(String username, String newPassword) throws Exception{
        throw new UnsupportedOperationException("Method resetPassword() not yet implemented.");
    }

    /**
     * Returns a list of Strings for an attribute name, with no entity given; throws by default.
     */
    public List<String> getAttribute(String attributeName) throws Exception{
        throw new UnsupportedOperationException("Method getAttribute() not yet implemented.");
    }

    public String getFullName(String username) throws Exception{
        throw new UnsupportedOperationException("Method getFullName() not yet implemented.");
    }

    /**
     * Role check declaring only the unchecked exception, so an override must wrap any checked
     * failure.
     */
    public boolean isCallerInRole(String username, String role) throws UnsupportedOperationException {
        throw new UnsupportedOperationException("Method isCallerInRole() not yet implemented.");
    }

    public List<String> listAgentsForGroup(String groupname) throws Exception{
        throw new UnsupportedOperationException("Method getAttribute() not yet implemented.");
    }

	/**
	 * String-based group listings; each throws independently, so overriding one does not make the
	 * others work.
	 */
	public List<String> listGroups() throws Exception{
        throw new UnsupportedOperationException("Method listAgentsForGroup() not yet implemented.");
    }


    public List<String> listGroupsForAgent(String username) throws Exception{
	   throw new UnsupportedOperationException("Method listGroupsForAgent() not yet implemented.");
    }

	/**
	 * No-argument login that returns an int; the default throws before any credential handling.
	 */
	public int login() throws Exception{	                
        throw new UnsupportedOperationException("Method login() not yet implemented.");
    }

	/**
	 * Identity match that declares only the unchecked exception, so it has the same override
	 * limits as the role check.
	 */
	public boolean matchesIdentity(String username, String identity) throws UnsupportedOperationException{
        throw new UnsupportedOperationException("Method matchesIdentity() not yet implemented.");
    }

}
