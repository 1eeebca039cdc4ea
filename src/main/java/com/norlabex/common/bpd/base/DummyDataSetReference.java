package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IDummyDataSet;
import com.norlabex.common.bpd.interfaces.IDummyDataSetReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Type definition of a Reference to a <code>DummyDataSet</code>.
 *
 */
public class DummyDataSetReference extends TypeDefinitionReference implements IDummyDataSetReference {

	
/**
 * Dummy Constructor does nothing
 */
public DummyDataSetReference() {
	// cloneShallow builds its copy through this constructor and then fills it with copyFrom.
	super();
}


/**
 * Constructor to reconstruct the object from XML
 * @param xmlNode the XML representation of the object
 * @param converter the converter implementation of the XML processing instruction
 */
public DummyDataSetReference(Node xmlNode, Converter converter) {
	super(xmlNode, converter);
  
}

/**
 * Returns the type name; used at XML processing
 * @return the name of the type
 */
public String getTypeName()	{
	return "DummyDataSetReference";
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
public DummyDataSetReference cloneShallow() {
	DummyDataSetReference myClone = new DummyDataSetReference();
	// The copy is shallow: any object the reference holds is shared with the clone, not
	// duplicated.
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
	// The localeWritten flag is not passed on; the superclass always receives false.
	super.addElements(xmlString, false);
}

/**
 * modified method of supertypes to create XML
 * adds all attributes in XML which this object has as well as the attributes of its super class
 * @param doc the root of the XML document
 * @return a reference to the generated XML object/
*/
public Node getElementNode(Document doc)		{
	// The tag name is the same literal that getTypeName returns.
	Element newElement = doc.createElement("DummyDataSetReference");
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


public List<IReference> findReferences(ISearchCriterion selector, IAnalyserFactory factory, String pathName, String objectType) {
	List<IReference> _results = new ArrayList<IReference>();
	// Results are collected into a new list, separate from the one the superclass returned; this
	// class adds no references of its own.
	_results.addAll(super.findReferences(selector, factory, pathName, objectType));
	return _results;
}

/**
 * Returns the object to which this reference is pointed to
 * @return the referenced object if possible, null if not
 */
final public DummyDataSet getDummyDataSet()	{
	// A null from getObject is returned as null; a non-null object of any other class throws
	// ClassCastException.
	return(DummyDataSet) getObject();
}

public IDummyDataSet getIDummyDataSet()	{
	// Returns the same object as getDummyDataSet, exposed through the interface type.
	return getDummyDataSet();
}

/**
 * Determines whether the reference can be set to this object
 * @param object potentially referenceable object
 * @return true if possible to refer to it, otherwise false
 */
public boolean canReference(Object object)	{
	// False for null; true for DummyDataSet and for any subclass of it.
	return(object instanceof DummyDataSet);
}

/**
 * returns as string that class of objects which can be referenced
 * @return the class name of the referenceable class
 */
public String getReferenceableType() {
	// Must name the same class that canReference checks.
	return "DummyDataSet";
}


}
