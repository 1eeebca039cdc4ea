package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IDuration;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A duration is a simulation time value.
 *
 */
public class Duration extends SimTimeValue implements IDuration {

/**
 * Dummy Constructor does nothing
 */
public Duration() {
	// cloneShallow builds its copy through this constructor and then fills it with copyFrom.
	super();
}

/**
 * Constructor to reconstruct the object from XML
 * @param xmlNode the XML representation of the object
 * @param converter the converter implementation of the XML processing instruction
 */
public Duration(Node xmlNode, Converter converter) {
	// All state is read by the superclass; Duration defines no XML attributes of its own.
	super(xmlNode, converter);
  
}

/**
 * Returns the type name; used at XML processing
 * @return the name of the type
 */
public String getTypeName()	{
	return "Duration";
}

/**
 * Assigns the contents of the source object to this object
 * CAUTION: Works without problems only for classes without object references, because these will be shared with the source object!
 * You should overwrite this method for every class which has references to other objects!
 * @param source the source object
 */
public void copyFrom(Object source)	{
	super.copyFrom(source);
}

/**
 * Clone the object and return the clone
 * CAUTION: Works without problems only for classes without object references, because these will be shared with the source object!
 * You should overwrite this method for every class which has references to other objects!
 * This is not automatically done by copyFrom, because this would produce problems if one 
 * wanted to copy from a super class to an inherited class!
 * @return the clone of the current object
 */
public Duration cloneShallow() {
	Duration myClone = new Duration();
	// Shallow: object references held in the inherited state are shared with the clone.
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
	// The tag name matches the literal returned by getTypeName.
	Element newElement = doc.createElement("Duration");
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
}

/**
 * Finds references; combines the results of its superclass with the results
 * of this class and returns all references matching the criterion
 * 
 * @param selector   the criterion that the references must match
 * @param factory    the callback to use for retrieving infoId
 * @param pathName   the pathName to return.
 * @param objectType the object type passed on to the search
 */
public List<IReference> findReferences(ISearchCriterion selector, IAnalyserFactory factory, String pathName, String objectType) {
	List<IReference> _results = new ArrayList<IReference>();
	// A fresh list is returned, separate from the superclass result; Duration contributes no
	// references itself.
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
	// Delegates entirely, so two Durations compare as the superclass decides; equals and hashCode
	// are overridden together so equal objects keep equal hash codes.
	return super.equals(obj);
}

/**
 * Returns the hashcode which is an invariant integer except consistency with isEqual will be destroyed
 * @return an integer number representing the hashcode of the object
 */
public int hashCode()	{
	// Kept as a pure delegate to match equals; changing one without the other breaks lookups in
	// hash-based sets and maps.
	return super.hashCode();
}


}
