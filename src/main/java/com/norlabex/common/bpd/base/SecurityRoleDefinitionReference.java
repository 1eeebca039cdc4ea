package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ISecurityRoleDefinition;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A Security Role Definition References a Role definition. In concrete BPDs
 * this is via its extended SecurityConstraintReference.
 */
public class SecurityRoleDefinitionReference extends SecurityConstraintReference implements
									   com.norlabex.common.bpd.interfaces.ISecurityRoleDefinitionReference 
{
    
    /** Creates a new instance of SecurityRoleDefinitionReference */
    public SecurityRoleDefinitionReference() {
    }

    /** Creates a from a DOM node */
    public SecurityRoleDefinitionReference(Node node,Converter converter) {
	// This type adds no state of its own. Everything it holds is read by
	// SecurityConstraintReference.
	super(node, converter);
    }

    /** Type name */
    public String getTypeName() {return "SecurityRoleDefinitionReference";}

    /** Copy all relevant data from another instance */
    public void copyFrom(Object object) {
    	// Nothing of its own to copy.
    	super.copyFrom(object);
    }
    
    /** Creates a shallow clone by copying all data */
    public SecurityRoleDefinitionReference cloneShallow() {
    	SecurityRoleDefinitionReference clone = new SecurityRoleDefinitionReference();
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

	}//addElements


	/** Get a XML DOM Representation  */
    public Node getElementNode(Document target) {
	// get an Element to hold the node
	Element cn = target.createElement("SecurityRoleDefinitionReference");
	getElementContents(target,cn);
	// and return it
	return cn;
    }
	
	protected void getElementContents(Document target,Element cn) {
    super.getElementContents(target,cn);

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

	// Adds no references beyond those the superclass finds.
	return _results;
	}//findReferences

    /*
     * Get The referenced Object
     */
    public final SecurityRoleDefinition getSecurityRoleDefinition()
    { return (SecurityRoleDefinition)this.getObject(); }

    /**
     * A Security Role Definition References a Role definition. In concrete BPDs
     * this is via its extended SecurityConstraintReference.
     * @return ISecurityRoleDefinition 
     */
    public ISecurityRoleDefinition getISecurityRoleDefinition() { 
 	// Throws ClassCastException if the referenced object is not a SecurityRoleDefinition.
 	// canReference accepts only that type and its subclasses.
 	return getSecurityRoleDefinition(); 
    }

    /*
     * Can this reference the object
     */
    public boolean canReference(Object theObject) {
	// Subclasses of SecurityRoleDefinition pass too. Null is rejected, since instanceof is false
	// for null.
	return (theObject instanceof SecurityRoleDefinition);
    }

    /*
     * What is the java type of the object this can reference
     */
    public String getReferenceableType() {
	// This must stay equal to SecurityRoleDefinition.getTypeName(); both give
	// "SecurityRoleDefinition".
	return "SecurityRoleDefinition";
    }
}
