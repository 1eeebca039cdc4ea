package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IDynamicDataNode;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A <code>DynamicDataNode</code> is an <code>IconNode</code> with the additional
 * attributes <code>unmodifiedDataAllowed</code> and <code>apostropheSuffixAllowed</code>.
 */
public class DynamicDataNode extends IconNode implements IDynamicDataNode {

/**
 * Dummy Constructor does nothing
 */
public DynamicDataNode() {
}

/**
 * Constructor to reconstruct the object from XML
 * @param xmlNode the XML representation of the object
 * @param converter the converter implementation of the XML processing instruction
 */
public DynamicDataNode(Node xmlNode, Converter converter) {
	// The superclass reads its own attributes first; the field initializers below run after this
	// call returns, so the defaults are in place before the reads that follow.
	super(xmlNode, converter);
  
  	Node attribute = null;
    // Only an Element node has attributes; for any other node type DOM returns null here and the
    // reads below throw NullPointerException.
    NamedNodeMap attributes = xmlNode.getAttributes();
  
	// initialize unmodifiedDataAllowed
	attribute = attributes.getNamedItem("unmodifiedDataAllowed");
    if (attribute != null) {
    	// Boolean.valueOf yields true only for "true" in any letter case; a present value such as
    	// "yes" or "1" gives false, not the default true.
    	unmodifiedDataAllowed = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
    }
	// Hier gilt der Defaultwert unmodifiedDataAllowed
    
	// initialize apostropheSuffixAllowed
	attribute = attributes.getNamedItem("apostropheSuffixAllowed");
    if (attribute != null) {
    	// Same parsing rule; when the attribute is absent the field keeps its default false.
    	apostropheSuffixAllowed = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
    }
	// Hier gilt der Defaultwert apostropheSuffixAllowed
    
}

/**
 * Returns the type name; used at XML processing
 * @return the name of the type
 */
public String getTypeName()	{
	return "DynamicDataNode";
}

/**
 * Assigns the contents of the source object to this object
 * CAUTION: Works without problems only for classes without object references, because these will be shared with the source object!
 * You should overwrite this method for every class which has references to other objects!
 * @param source the source object
 */
public void copyFrom(Object source)	{
	super.copyFrom(source);
	// The cast throws ClassCastException for any other source type, but only after super.copyFrom
	// has already copied the inherited state.
	DynamicDataNode src = (DynamicDataNode) source;	// needed to access member variables
	unmodifiedDataAllowed =  src.unmodifiedDataAllowed;
	apostropheSuffixAllowed =  src.apostropheSuffixAllowed;
}

/**
 * Clone the object and return the clone
 * CAUTION: Works without problems only for classes without object references, because these will be shared with the source object!
 * You should overwrite this method for every class which has references to other objects!
 * This is not automatically done by copyFrom, because this would produce problems if one 
 * wanted to copy from a super class to an inherited class!
 * @return the clone of the current object
 */
public DynamicDataNode cloneShallow() {
	// Both boolean flags are copied by value, so the clone is independent for them; inherited
	// references stay shared.
	DynamicDataNode myClone = new DynamicDataNode();
	myClone.copyFrom(this);
	return myClone;
}

/**
 * The following methods are used for generation of XML information.
 */

/**
 * adds all attributes in XML which this object has as well as the attributes of its super class
 * @param xmlString a reference of the XML document
 */
protected void addAttributes(StringBuffer xmlString)	{
	super.addAttributes(xmlString);
	// Written under the same names the XML constructor reads, so a saved node reloads with the
	// same flags.
	addAttribute (xmlString, "unmodifiedDataAllowed", unmodifiedDataAllowed );
	addAttribute (xmlString, "apostropheSuffixAllowed", apostropheSuffixAllowed );
}

/**
 * adds all elements in XML which this object may have as well as the elements of its super classes
 * the only elements which are allowed, are objects
 * @param xmlString a reference of the XML document
 * @param localeWritten ignored; false is passed to the superclass.
 */
protected void addElements(StringBuffer xmlString, boolean localeWritten)	{
	// The localeWritten flag is ignored; the superclass always receives false.
	super.addElements(xmlString, false);
}

/**
 * modified method of supertypes to create XML
 * adds all attributes in XML which this object has as well as the attributes of its super class
 * @param doc the root of the XML document
 * @return a reference to the generated XML object/
*/
public Node getElementNode(Document doc)		{
	Element newElement = doc.createElement("DynamicDataNode");
	getElementContents(doc, newElement);
	return newElement;
}

/**
 * Puts required information in node and subnodes
 * @param doc the xml document
 * @param xmlNode the node to which the information should be added
 */
protected void getElementContents(Document doc, Element xmlNode) {
	super.getElementContents(doc, xmlNode);
	// Concatenation writes "true" or "false", which the XML constructor parses back unchanged.
	xmlNode.setAttribute("unmodifiedDataAllowed", unmodifiedDataAllowed + "");
	xmlNode.setAttribute("apostropheSuffixAllowed", apostropheSuffixAllowed + "");
}

/**
 * Finds references; combines the results of its superclass with the results
 * of this class and returns all references matching the criterion
 * @param selector   the criterion that the references must match
 * @param factory    the callback to use for retrieving infoId
 * @param pathName   the pathName to return.
 * @param objectType the object type passed on to the search
 */
public List<IReference> findReferences(ISearchCriterion selector, IAnalyserFactory factory, String pathName, String objectType) {
	List<IReference> _results = new ArrayList<IReference>();
	// A new list is returned; the two flags are plain booleans and add no references to it.
	_results.addAll(super.findReferences(selector, factory, pathName, objectType));
	return _results;
}

/**
 * Determines whether objects are equal
 * Both must have the same classes, and the same values for their members
 * CAUTION: works only for classes without object members, because it performs no overwriteable comparison for them!
 * @param obj the object which should be compared to the current object
 * @return true if objects are equal; otherwise false
 */
public boolean equals(Object obj)	{
	// Delegates unchanged; kept paired with hashCode so equal objects keep equal hash codes.
	return super.equals(obj);
}

/**
 * Returns the hashcode which is an invariant integer except consistency with isEqual will be destroyed
 * @return an integer number representing the hashcode of the object
 */
public int hashCode()	{
	// Pure delegate, matching equals.
	return super.hashCode();
}

/**
 * Stores if this DynamicDataNode allows the 'unconsumed' data flow of the
 * unmodified preceiding token into the BPD
 */
private boolean unmodifiedDataAllowed = true;
/**
 * Returns whether the 'unconsumed' data flow of the unmodified preceiding token into the BPD is allowed.
 */
public boolean getUnmodifiedDataAllowed() {
	return unmodifiedDataAllowed;
}
/**
 * Sets whether the 'unconsumed' data flow of the unmodified preceiding token into the BPD is allowed.
 */
public void setUnmodifiedDataAllowed(boolean unmodifiedDataAllowed) {
	this.unmodifiedDataAllowed = unmodifiedDataAllowed;
}
/** 
 * Texts of dynamic data nodes may ends with a zero-or-one-expression. 
 * Value 'true' for this attribute turns this this on.
 * @see #getApostropheSuffixAllowed
 */
private boolean apostropheSuffixAllowed = false;
/** 
 * Returns the value of the attribute <code>apostropheSuffixAllowed</code>.
 * Texts of dynamic data nodes may ends with a zero-or-one-expression.
 * Value <code>true</code> for this attribute turns this on.
 * @return the value of attribute <code>apostropheSuffixAllowed</code> 
*/
public boolean getApostropheSuffixAllowed() {
	return apostropheSuffixAllowed;
}
/** 
 * Sets the value of the attribute <code>apostropheSuffixAllowed</code>.
 * @param apostropheSuffixAllowed
 * Texts of dynamic data nodes may ends with a zero-or-one-expression.
 * Value 'true' for this attribute turns this on.
 */
public void setApostropheSuffixAllowed(boolean apostropheSuffixAllowed) {
	this.apostropheSuffixAllowed = apostropheSuffixAllowed;
}

}  //class DynamicDataNode
