package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGraphic;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A FormItem with no fields of its own. Every method defers to FormItem and changes only the type
 * name and the element name.
 */
public class Graphic 
	extends com.norlabex.common.bpd.implementation.FormItem
	implements IGraphic 
{
public Graphic()
{	}


/**
 * All attributes and children are read by the FormItem parser.
 */
public Graphic(Node root, Converter converter)
{
	super(root, converter);
	// Graphic has no members
}

/**
* getTypeName() returns the type/name by which a class is recognized in the xml schema.
* This is the type name or name for a string constructor call, if called via Converter
* @return String
*/
public String getTypeName()
{
	// Must stay equal to the element name created in getElementNode, so that written XML can be
	// read back.
	return "Graphic";
}

/**
* copyFrom - copies another Graphic into this one.
* @param otherObject Graphic - the object to copy from
*/
public void copyFrom(Object otherObject)
{
	super.copyFrom(otherObject);
}


/**
* cloneShallow returns a clone of this object.
* The underlying variants are not (in this base the only variants are this object's Locales)
* cloned, they are directly referenced.
* @return Graphic
*/
public Graphic cloneShallow()
{
	Graphic o = new Graphic();
	o.copyFrom(this);
	return o;
}

	
/**
* addAttributes creates xml for the object when converted to xml.
* the parallel method to XML parsing is the Graphic  (From Node...) Constructor 
* @param buf StringBuffer  
*/
protected void addAttributes(StringBuffer buf)
{
  super.addAttributes(buf);
}

/**
* addElements - adds components and etc to objects which support them.
*/
protected void addElements(StringBuffer buf, boolean locale)
{
	// The locale flag is always passed on as false, whatever the caller gave.
	super.addElements(buf, false);
}


/**
* getElementNode 
* - the child of xml relating to converting this object.
* @param doc Document
* @return Node - the root part of the xml.
*/
public Node getElementNode(Document doc)
{
	Element e = doc.createElement("Graphic");
	getElementContents(doc, e);
	return e;
}

protected void getElementContents(Document doc, Element e)
{
	super.getElementContents(doc, e);
}


public List<IReference> findReferences(ISearchCriterion criterion, 
			IAnalyserFactory analyserFactory, String location, String objectType)
{
	List<IReference> _results = new ArrayList<IReference>();
	// Results go into a fresh list, so callers can add to the returned list without touching the
	// parent's list.
	_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
	return _results;
}
	
public boolean equals(Object o)
{
	return super.equals(o);
}

public int hashCode()
{
	return super.hashCode();
}


}
