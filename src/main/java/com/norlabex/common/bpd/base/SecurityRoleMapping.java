package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A security constraint mapping for Security Roles.
 */
public class SecurityRoleMapping extends SecurityConstraintMapping implements
									   com.norlabex.common.bpd.interfaces.ISecurityRoleMapping 
{
    
    /** Creates a new instance of SecurityRoleMapping */
    public SecurityRoleMapping() {
    }

    /** Creates a from a DOM node */
    public SecurityRoleMapping(Node node,Converter converter) {
	// All state is read by SecurityConstraintMapping. This type only fixes the element name and
	// the type name.
	super(node, converter);
    }

    /** Type name */
    public String getTypeName() {return "SecurityRoleMapping";}

    /** Copy all relevant data from another instance */
    public void copyFrom(Object object) {
    	super.copyFrom(object);
    }
    
    /** Creates a shallow clone by copying all data */
    public SecurityRoleMapping cloneShallow() {
    	// The clone gets only what the superclass copies, since this type holds no fields of its
    	// own.
    	SecurityRoleMapping clone = new SecurityRoleMapping();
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
	Element cn = target.createElement("SecurityRoleMapping");
	// The element is named "SecurityRoleMapping", the same string getTypeName returns.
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

   /**
    * Equality and hash come only from the superclass.
    */
   public boolean equals(Object o) {
      return super.equals(o);
   }
   
   public int hashCode() {
      return super.hashCode();
   }    

}
