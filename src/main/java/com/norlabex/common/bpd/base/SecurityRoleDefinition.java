package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IColourDefinition;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A Security Role Definition is used to specify a Role, perhaps a Supervisor
 * or Manager.	An Organisational Element or Process may then be 
 * constrained that it may check out particular elements, or process
 * new ones.
 */
public class SecurityRoleDefinition extends TypeDefinition implements
									   com.norlabex.common.bpd.interfaces.ISecurityRoleDefinition 
{
    private String description;
    /**
     * Stays 0 when the attribute is absent.
     */
    private int hourlyCost;
    /**
     * Stays false when the attribute is absent.
     */
    private boolean isSystem;
    /**
     * Only one colour is held. If several ColourDefinition children appear, the last one wins.
     */
    private ColourDefinition colour;
    
    /** Creates a new instance of SecurityRoleDefinition */
    public SecurityRoleDefinition() {
    }

    /** Creates a from a DOM node */
    public SecurityRoleDefinition(Node node,Converter converter) {
	super(node, converter);

	// extract all expected attributes
	NamedNodeMap attMap = node.getAttributes();
	Node attNode = null;
	// Each attribute is optional. A missing one leaves its field at the default: null, 0 or false.
	attNode = attMap.getNamedItem("description");
	if (attNode!=null) {
		description = (attNode.getNodeValue()); }
	attNode = attMap.getNamedItem("hourlyCost");
	if (attNode!=null) {
		// Throws NumberFormatException, ending construction, for text that is not a decimal int.
		// This includes an empty value, a decimal such as "12.5", and anything outside the int
		// range.
		hourlyCost = Integer.parseInt(attNode.getNodeValue()); }
	attNode = attMap.getNamedItem("isSystem");
	if (attNode!=null) {
		// Only "true" in any letter case gives true. Any other text, such as "yes" or "1", gives
		// false without error.
		isSystem = Boolean.valueOf(attNode.getNodeValue()).booleanValue(); }

	// loop over all children
	Node child = node.getFirstChild();
	// Children are read in document order, and only a ColourDefinition is kept.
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
			// A child with no Definition form is qualified as "SecurityRoleDefinition$" plus its
			// name for a nested lookup. That lookup runs only when nothing was converted.
			if (newObject==null||!(newObject instanceof Definition))
				{
				childName = "SecurityRoleDefinition"+"$"+childName;
       	    	if (newObject==null) {
           	    	newObject =	converter.elementToNestedObject(
               	    this, SecurityRoleDefinition.class, childName, child);
       	    		putConverted(child, newObject);
       	    	}
			}
			if (newObject instanceof ColourDefinition)
					{
					colour = (ColourDefinition) newObject;
			}

			}
    	child = child.getNextSibling();
		}
    
    }

    /** Type name */
    public String getTypeName() {return "SecurityRoleDefinition";}

    /** Copy all relevant data from another instance */
    public void copyFrom(Object object) {
    	super.copyFrom(object);
	SecurityRoleDefinition source = (SecurityRoleDefinition) object;
	// The three attribute values are copied. The colour object is shared with the source, not
	// copied.
	description = source.description;
	hourlyCost = source.hourlyCost;
	isSystem = source.isSystem;
	colour = source.colour;
    }
    
    /** Creates a shallow clone by copying all data */
    public SecurityRoleDefinition cloneShallow() {
    	SecurityRoleDefinition clone = new SecurityRoleDefinition();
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

	addAttribute(buffer, "description", description);
	// hourlyCost and isSystem are always written, even at their defaults.
	addAttribute(buffer, "hourlyCost", hourlyCost);
	addAttribute(buffer, "isSystem", isSystem);
	}//addAttributes
	
    /**
    * Reimplemented to write element and element to buffer
    * @param buffer buffer to write elements and elements to
    */
	protected void addElements(StringBuffer buffer, boolean localeWritten)
	{
    super.addElements(buffer, false);

	addElement(buffer, colour);
	}//addElements


	/** Get a XML DOM Representation  */
    public Node getElementNode(Document target) {
	// get an Element to hold the node
	Element cn = target.createElement("SecurityRoleDefinition");
	getElementContents(target,cn);
	// and return it
	return cn;
    }
	
	protected void getElementContents(Document target,Element cn) {
    super.getElementContents(target,cn);

	// Store attributes
	if (description!=null) cn.setAttribute("description",
		description+"");
	// hourlyCost and isSystem are always set, e.g. "0" and "false" for an untouched object, while
	// description is skipped when null. Reading such an element back gives the same field values.
	cn.setAttribute("hourlyCost",
		hourlyCost+"");
	cn.setAttribute("isSystem",
		isSystem+"");
	// Now store components
	if (colour!=null) cn.appendChild(colour.getElementNode(target));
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

	// The colour is reported under the location with ".colour" appended, e.g. "p.role" gives
	// "p.role.colour".
	addToResults(theCriterion, theAnalyserFactory, _results, colour, theLocation + ".colour", objectType);
	return _results;
	}//findReferences

   /**
    * Equality and hash come only from the superclass. Description, hourlyCost, isSystem and colour
    * take no part in them.
    */
   public boolean equals(Object o) {
      return super.equals(o);
   }
   
   public int hashCode() {
      return super.hashCode();
   }    

    /**
     * A security role definition is used to specify a Role, perhaps a Supervisor
     * or Manager.  An Organisational Element or Process may then be 
     * constrained that it may check out particular elements, or process
     * new ones.
     * @return String 
     */
    public String getDescription() {return description;}

    /**
     * A Security Role Definition is used to specify a Role, perhaps a Supervisor
     * or Manager.	An Organisational Element or Process may then be 
     * constrained that it may check out particular elements, or process
     * new ones.
     */
    public void setDescription(String aDescription) {
    	description = aDescription;}

    /**
     * A security role definition is used to specify a role, perhaps a Supervisor
     * or Manager.  An Organisational Element or Process may then be 
     * constrained that it may check out particular elements, or process
     * new ones.
     * @return int 
     */
    public int getHourlyCost() {return hourlyCost;}

    /**
     * A Security Role Definition is used to specify a Role, perhaps a Supervisor
     * or Manager.	An Organisational Element or Process may then be 
     * constrained that it may check out particular elements, or process
     * new ones.
     */
    public void setHourlyCost(int aHourlyCost) {
    	hourlyCost = aHourlyCost;}

    /**
     * Whether this role is marked as a system role
     * @return boolean 
     */
    public boolean getIsSystem() {return isSystem;}

    /**
     * Marks this role as a system role or not
     */
    public void setIsSystem(boolean aIsSystem) {
    	isSystem = aIsSystem;}

    /**
     * A Security Role Definition is used to specify a Role, perhaps a Supervisor
     * or Manager.	An Organisational Element or Process may then be 
     * constrained that it may check out particular elements, or process
     * new ones.
     * @return ColourDefinition 
     */
    public ColourDefinition getColour() {return colour;}

    /**
     * A Security Role Definition is used to specify a Role, perhaps a Supervisor
     * or Manager.	An Organisational Element or Process may then be 
     * constrained that it may check out particular elements, or process
     * new ones.
     */
    public void setColour(ColourDefinition aColour) {
    	colour = aColour;}

    /**
     * A Security Role Definition is used to specify a Role, perhaps a Supervisor
     * or Manager.	An Organisational Element or Process may then be 
     * constrained that it may check out particular elements, or process
     * new ones.
     * @return IColourDefinition 
     */
    public IColourDefinition getIColour() { return getColour(); }
}
