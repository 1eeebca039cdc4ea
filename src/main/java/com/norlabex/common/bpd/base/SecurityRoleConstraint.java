package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ISecurityRoleDefinitionReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A Security Role Constraint references one Security Role.	When used in 
 * conjunction with a Security Role Mapping, nodes which reference the mapping
 * may only be completed by members of the paticular role, either explicitly 
 * referenced by the Security Role Constraint, or by inheritance.
 */
public class SecurityRoleConstraint extends SecurityConstraint implements
								      com.norlabex.common.bpd.interfaces.ISecurityRoleConstraint 
{
    /**
     * The single role that limits who may complete the node. It stays null until it is set or read
     * from a child element, and while null it is left out of both XML forms.
     */
    private SecurityRoleDefinitionReference role;
    
    /** Creates a new instance of SecurityRoleConstraint */
    public SecurityRoleConstraint() {
    }

    /** Creates a from a DOM node */
    public SecurityRoleConstraint(Node node,Converter converter) {
	// The superclass is built first. The loop below only picks out the role child.
	super(node, converter);
	// loop over all children
	Node child = node.getFirstChild();
	// Children are read in document order. Only a SecurityRoleDefinitionReference is kept, and if
	// several appear the last one wins.
	while (child != null) {
    	String childName = child.getNodeName();
    	// Check it is not a locale or a comment
    	if (!childName.endsWith("_loc")&&(childName.charAt(0)!='#')) {
    	// Reuse an already converted object if there is one
    	    Object newObject = getConverted(child);
    	    // Conversions are cached per DOM node, so a node met again maps to the same object
    	    // instead of a fresh one.
    	    if (newObject==null) {
        	    newObject = converter.elementToObject(childName, child);
       	    	putConverted(child, newObject);
				}
			// A child the generic converter cannot turn into a Definition is qualified as
			// "SecurityRoleConstraint$" plus its name, e.g. "SecurityRoleConstraint$Foo", for a
			// nested lookup. That lookup runs only when nothing was converted at all.
			if (newObject==null||!(newObject instanceof Definition))
				{
				childName = "SecurityRoleConstraint"+"$"+childName;
       	    	if (newObject==null) {
           	    	newObject =	converter.elementToNestedObject(
               	    this, SecurityRoleConstraint.class, childName, child);
       	    		putConverted(child, newObject);
       	    	}
			}
			if (newObject instanceof SecurityRoleDefinitionReference)
					{
					// Any other converted child is dropped here, although it remains in the
					// conversion cache.
					role = (SecurityRoleDefinitionReference) newObject;
			}

			}
    	child = child.getNextSibling();
		}
    
    }

    /** Type name */
    public String getTypeName() {return "SecurityRoleConstraint";}

    /** Copy all relevant data from another instance */
    public void copyFrom(Object object) {
    	super.copyFrom(object);
	SecurityRoleConstraint source = (SecurityRoleConstraint) object;
	// The reference object is shared with the source, not copied, so a clone and its source point
	// at one SecurityRoleDefinitionReference.
	role = source.role;
    }
    
    /** Creates a shallow clone by copying all data */
    public SecurityRoleConstraint cloneShallow() {
    	SecurityRoleConstraint clone = new SecurityRoleConstraint();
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

	// The role is written after whatever the superclass writes, and nothing is written for it when
	// it is null.
	addElement(buffer, role);
	}//addElements


	/** Get a XML DOM Representation  */
    public Node getElementNode(Document target) {
	// get an Element to hold the node
	Element cn = target.createElement("SecurityRoleConstraint");
	getElementContents(target,cn);
	// and return it
	return cn;
    }
	
	protected void getElementContents(Document target,Element cn) {
    // Superclass content goes in first so the role element follows it, the same order addElements
    // uses.
    super.getElementContents(target,cn);

	// Now store components
	if (role!=null) cn.appendChild(role.getElementNode(target));
	}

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

	// The role is reported under the location with ".role" appended, e.g. "p.constraint" gives
	// "p.constraint.role".
	addToResults(theCriterion, theAnalyserFactory, _results, role, theLocation + ".role", objectType);
	return _results;
	}//findReferences

   /**
    * Equality and hash come only from the superclass, so the role takes no part in them.
    */
   public boolean equals(Object o) {
      return super.equals(o);
   }
   
   public int hashCode() {
      return super.hashCode();
   }    

    /**
     * A Security Role Constraint references one security role which
     * restricts the completion of the node to valid participants of that role
     * @return SecurityRoleDefinitionReference 
     */
    public SecurityRoleDefinitionReference getRole() {return role;}

    /**
     * A Security Role Constraint references one security role which
     * restricts the completion of the node to valid participants of that role
     */
    public void setRole(SecurityRoleDefinitionReference aRole) {
    	role = aRole;}

    /**
     * A Security Role Constraint references one security role which
     * restricts the completion of the node to valid participants of that role
     * @return ISecurityRoleDefinitionReference 
     */
    public ISecurityRoleDefinitionReference getIRole() { return getRole(); }
}
