package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ISecurityGroupDefinition;
import com.norlabex.common.bpd.interfaces.ISecurityRoleDefinition;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Security roles are a feature like actors which are used to provide security
 * to organisational elements or processes at the set value which are used.
 */
public class SecurityRoles extends TypeDefinition implements
									   com.norlabex.common.bpd.interfaces.ISecurityRoles 
{
    /**
     * Either array may be null after setRoles(null) or setGroups(null). The counters, serialisers
     * and reference search treat null as empty, while getRole and setRole then throw
     * NullPointerException.
     */
    private SecurityRoleDefinition roles[];
    private SecurityGroupDefinition groups[];
    
    /** Creates a new instance of SecurityRoles */
    public SecurityRoles() {
    }

    /** Creates a from a DOM node */
    public SecurityRoles(Node node,Converter converter) {
	super(node, converter);
	
	// loop over all children
	Node child = node.getFirstChild();
	java.util.Vector rolesV = new java.util.Vector();
	// Starting with empty typed arrays means a node with no such children yields zero-length
	// arrays, not null. It also gives toArray the element type to create.
	roles = new SecurityRoleDefinition[0];
	java.util.Vector groupsV = new java.util.Vector();
	groups = new SecurityGroupDefinition[0];
	// Children keep their document order within each array. Anything that is neither a role nor a
	// group definition is dropped.
	while (child != null) {
    	String childName = child.getNodeName();
    	// Check it is not a locale or a comment
    	if (!childName.endsWith("_loc")&&(childName.charAt(0)!='#')) {
    	// Reuse an already converted object if there is one
    	    Object newObject = getConverted(child);
    	    // Conversions are cached per DOM node, so a node met again maps to the same object.
    	    if (newObject==null) {
        	    newObject = converter.elementToObject(childName, child);
       	    	putConverted(child, newObject);
				}
			// A child with no Definition form is qualified as "SecurityRoles$" plus its name for a
			// nested lookup. That lookup runs only when nothing was converted.
			if (newObject==null||!(newObject instanceof Definition))
				{
				childName = "SecurityRoles"+"$"+childName;
       	    	if (newObject==null) {
           	    	newObject =	converter.elementToNestedObject(
               	    this, SecurityRoles.class, childName, child);
       	    		putConverted(child, newObject);
       	    	}
			}
			if (newObject instanceof SecurityRoleDefinition)
					{
					rolesV.addElement(newObject);
			}		else if (newObject instanceof SecurityGroupDefinition)
					{
					groupsV.addElement(newObject);
			}

			}
    	child = child.getNextSibling();
		}
	// turn temporary vector into real array
	roles = (SecurityRoleDefinition[]) 
			rolesV.toArray(roles);
	groups = (SecurityGroupDefinition[]) 
			groupsV.toArray(groups);
    
    }

    /** Type name */
    public String getTypeName() {return "SecurityRoles";}

    /** Copy all relevant data from another instance */
    public void copyFrom(Object object) {
    	super.copyFrom(object);
	SecurityRoles source = (SecurityRoles) object;
	// The arrays themselves are shared, so setRole or setGroup on either object shows in the
	// other. addRole, removeRole and newRoles replace the array and so detach it.
	roles = source.roles;
	groups = source.groups;
    }
    
    /** Creates a shallow clone by copying all data */
    public SecurityRoles cloneShallow() {
    	SecurityRoles clone = new SecurityRoles();
    	clone.copyFrom(this);
    	return clone;
    }
    
    /**
    * Reimplemented to write out all relevent attributes to buffer
    * @param buffer buffer to write attributes to
    */
	protected void addAttributes(StringBuffer buffer)
	{
    super.addAttributes(buffer);

	}//addAttributes
	
    /**
    * Reimplemented to write element and element to buffer
    * @param buffer buffer to write elements and elements to
    */
	protected void addElements(StringBuffer buffer, boolean localeWritten)
	{
    super.addElements(buffer, false);

	// All roles are written before all groups, so mixed input order is not kept. Input of role,
	// group, role is written as role, role, group.
	addArrayOfElements(buffer, roles);
	addArrayOfElements(buffer, groups);
	}//addElements


	/** Get a XML DOM Representation  */
    public Node getElementNode(Document target) {
	// get an Element to hold the node
	Element cn = target.createElement("SecurityRoles");
	getElementContents(target,cn);
	// and return it
	return cn;
    }
	
	protected void getElementContents(Document target,Element cn) {
    // Every slot must be filled before writing. A null entry, such as those left by newRoles,
    // fails when getElementNode is called on it.
    super.getElementContents(target,cn);

	// Now store components
	if (roles!=null) for (int i=0;i<roles.length;i++) 
	  cn.appendChild(roles[i].getElementNode(target));	if (groups!=null) for (int i=0;i<groups.length;i++) 
	  cn.appendChild(groups[i].getElementNode(target));	}

    /**
     * Gets all references from e.g. this composite, exploing any
     * containments recursively down to leaves of the containment graph.
     * Therefore any containment trees from the given object are explored too.
     *
     * A ReferenceAnalyser is given to collect all references matching
     * the given SearchCriterion.
     * @param theCriterion the search criterion to search for
     * @param theAnalyserFactory the analyser to collect all references
     * @param theLocation the location of this object in the BPD
     * @param objectType the java type of the object searched for
     */
	public List<IReference> findReferences(ISearchCriterion theCriterion, IAnalyserFactory theAnalyserFactory, String theLocation, String objectType)
	{
	List<IReference> _results = new ArrayList<IReference>();
	_results.addAll(super.findReferences(theCriterion, theAnalyserFactory, theLocation, objectType));

	if (roles != null) for (int i = 0; i < roles.length; i++) {
		// Every entry is reported under the same location with no index, e.g. "p.roles" for each
		// role.
		addToResults(theCriterion, theAnalyserFactory, _results, roles[i], theLocation + ".roles", objectType);
	}
	if (groups != null) for (int i = 0; i < groups.length; i++) {
		addToResults(theCriterion, theAnalyserFactory, _results, groups[i], theLocation + ".groups", objectType);
	}
	return _results;
	}//findReferences

   public boolean equals(Object o) {
      return super.equals(o);
   }
   
   public int hashCode() {
      return super.hashCode();
   }    

    /**
     * This contains the Security Roles for the instance.  Paricular
     * usage is currently undefined.
     * @return SecurityRoleDefinition[] 
     */
    public SecurityRoleDefinition[] getRoles() {return roles;}

    /**
     * Security roles are a feature like actors which are used to provide security
     * to organisational elements or processes at the set value which are used.
     */
    public void setRoles(SecurityRoleDefinition[] aRoles) {
    	roles = aRoles;}

    /**
     * This contains the Security Roles for the instance.  Paricular
     * usage is currently undefined.
     * @return ISecurityRoleDefinition[] 
     */
    public ISecurityRoleDefinition[] getIRoles() { return getRoles(); }

    /**
     * This contains the Security Roles for the instance.  Paricular
     * usage is currently undefined.
     */
    public SecurityRoleDefinition[] newRoles(int n) {
    // All n slots start as null. Fill each with setRole before writing.
    roles = new SecurityRoleDefinition[n];
    return roles;
    }

    /**
     * This contains the Security Roles for the instance.  Paricular
     * usage is currently undefined.
     */
    public void addRole(SecurityRoleDefinition newRole) {
    SecurityRoleDefinition newarray[] = null;
    // Each add copies the whole array. Four adds in a row copy 0+1+2+3 = 6 elements in total.
    if (roles==null) newarray = new SecurityRoleDefinition[1];
    else {
    newarray = new SecurityRoleDefinition[roles.length + 1];
    System.arraycopy(roles, 0, newarray, 0, roles.length);
    }
    roles = newarray;
    roles[roles.length-1] = newRole;
    }

    /**
     * This contains the Security Roles for the instance.  Paricular
     * usage is currently undefined.
     * @returns SecurityRoleDefinition
     */
    public SecurityRoleDefinition getRole(int n)
    {
    // Throws ArrayIndexOutOfBoundsException for n outside 0 to getNumberRoles()-1.
    return roles[n];
    }

    /**
     * This contains the Security Roles for the instance.  Paricular
     * usage is currently undefined.
     * @returns ISecurityRoleDefinition
     */
    public ISecurityRoleDefinition getIRole(int n)
    {
    return (ISecurityRoleDefinition) getRole(n);
    }

    /**
     * This contains the Security Roles for the instance.  Paricular
     * usage is currently undefined.
     */
    public void removeRole(SecurityRoleDefinition value) {
    java.util.Vector rolesV = new java.util.Vector();
    if (roles!=null) for (int i=0; i < roles.length; i++) {
    rolesV.addElement(roles[i]);
    }
    // Only the first entry equal to value is removed, with equality from the superclass. If value
    // is absent the contents are unchanged, but the array is still replaced, and a null array
    // becomes an empty one.
    rolesV.remove(value);
    roles = new SecurityRoleDefinition[0];
    roles = (SecurityRoleDefinition[]) 
    rolesV.toArray(roles);
    }

    /**
     * This contains the Security Roles for the instance.  Paricular
     * usage is currently undefined.
     */
    public void setRole(int pos, SecurityRoleDefinition value) {
    // Writes into the current array, so pos must be below its length. This cannot grow the array.
    roles[pos] = value;
    }

    /**
     * This contains the Security Roles for the instance.  Paricular
     * usage is currently undefined.
     */
    public int getNumberRoles() {
    // A null array counts as zero roles.
    return (roles!=null)?roles.length:0;
    }
    /**
     * Security roles are a feature like actors which are used to provide security
     * to organisational elements or processes at the set value which are used.
     * @return SecurityGroupDefinition[] 
     */
    public SecurityGroupDefinition[] getGroups() {return groups;}

    /**
     * Security roles are a feature like actors which are used to provide security
     * to organisational elements or processes at the set value which are used.
     */
    public void setGroups(SecurityGroupDefinition[] aGroups) {
    	groups = aGroups;}

    /**
     * Security roles are a feature like actors which are used to provide security
     * to organisational elements or processes at the set value which are used.
     * @return ISecurityGroupDefinition[] 
     */
    public ISecurityGroupDefinition[] getIGroups() { return getGroups(); }

    /**
     * Security roles are a feature like actors which are used to provide security
     * to organisational elements or processes at the set value which are used.
     */
    public SecurityGroupDefinition[] newGroups(int n) {
    groups = new SecurityGroupDefinition[n];
    return groups;
    }

    /**
     * Security roles are a feature like actors which are used to provide security
     * to organisational elements or processes at the set value which are used.
     */
    public void addGroup(SecurityGroupDefinition newGroup) {
    SecurityGroupDefinition newarray[] = null;
    // Same growth rule as addRole: a null array becomes one slot, otherwise the array is copied
    // into one slot longer.
    if (groups==null) newarray = new SecurityGroupDefinition[1];
    else {
    newarray = new SecurityGroupDefinition[groups.length + 1];
    System.arraycopy(groups, 0, newarray, 0, groups.length);
    }
    groups = newarray;
    groups[groups.length-1] = newGroup;
    }

    /**
     * Security roles are a feature like actors which are used to provide security
     * to organisational elements or processes at the set value which are used.
     * @returns SecurityGroupDefinition
     */
    public SecurityGroupDefinition getGroup(int n)
    {
    return groups[n];
    }

    /**
     * Security roles are a feature like actors which are used to provide security
     * to organisational elements or processes at the set value which are used.
     * @returns ISecurityGroupDefinition
     */
    public ISecurityGroupDefinition getIGroup(int n)
    {
    return (ISecurityGroupDefinition) getGroup(n);
    }

    /**
     * Security roles are a feature like actors which are used to provide security
     * to organisational elements or processes at the set value which are used.
     */
    public void removeGroup(SecurityGroupDefinition value) {
    java.util.Vector groupsV = new java.util.Vector();
    if (groups!=null) for (int i=0; i < groups.length; i++) {
    groupsV.addElement(groups[i]);
    }
    // Only the first equal entry is removed. A null array becomes an empty one.
    groupsV.remove(value);
    groups = new SecurityGroupDefinition[0];
    groups = (SecurityGroupDefinition[]) 
    groupsV.toArray(groups);
    }

    /**
     * Security roles are a feature like actors which are used to provide security
     * to organisational elements or processes at the set value which are used.
     */
    public void setGroup(int pos, SecurityGroupDefinition value) {
    // Writes into the current array, which may be shared with a clone.
    groups[pos] = value;
    }

    /**
     * Security roles are a feature like actors which are used to provide security
     * to organisational elements or processes at the set value which are used.
     */
    public int getNumberGroups() {
    // A null array counts as zero groups.
    return (groups!=null)?groups.length:0;
    }
    }
