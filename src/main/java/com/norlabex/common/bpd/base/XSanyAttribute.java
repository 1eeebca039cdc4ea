/*
 * Reuses the wildcard model of XSany for an attribute wildcard. It adds no fields, reads the same
 * four attributes and annotation child through the inherited constructors, and differs only in its
 * type name and the element name it writes.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IXSanyAttribute;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XSanyAttribute extends XSany implements IXSanyAttribute
{

	public XSanyAttribute()
	{
		super();
	}

	public XSanyAttribute(Node elementNode, Converter _converter){
		super(elementNode, _converter);
	}

	public String getTypeName()
	{
		return "XSanyAttribute";
	}

	public void copyFrom(Object _object)
	{
		super.copyFrom(_object);
	}

	/**
	 * Copies through the inherited copyFrom, so the clone carries the four XSany attributes and
	 * the shared annotation reference.
	 */
	public XSanyAttribute cloneShallow()
	{
		XSanyAttribute xSanyAttribute = new XSanyAttribute();
		xSanyAttribute.copyFrom(this);
		return(xSanyAttribute);
	}


	protected void addAttributes(StringBuffer sb)
	{
		super.addAttributes(sb);

	}

	protected void addElements(StringBuffer sb, boolean localeWritten)
	{
		super.addElements(sb, false);
	}

	public Node getElementNode(Document doc)
	{
		// Only the tag name changes; the inherited getElementContents still sets maxOccurs,
		// minOccurs, namespace and processContents.
		Element element =  doc.createElement("XSanyAttribute");
		getElementContents(doc, element);
		return element;
	}

	protected void getElementContents(Document doc, Element element)
	{
		super.getElementContents(doc, element);

	}
			
	public List<IReference> findReferences(ISearchCriterion criterion,
		IAnalyserFactory analyserFactory,
		String _location, String objectType){
	
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, _location, objectType));

	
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
