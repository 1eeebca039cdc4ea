/*
 * Wraps a schema selector as a bean whose only own state is the xpath string. The DOM constructor
 * lets the superclass parse inherited content, then reads the xpath attribute. addAttributes and
 * getElementContents write it back out, copyFrom and cloneShallow carry it across, and the
 * remaining behaviour is inherited.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IXSselector;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * XSselector as a java bean.
 * 
 * @see com.norlabex.common.bpd.base.analysers.ISearchCriterion
 * @see com.norlabex.common.bpd.base.analysers.IReference
 * @see com.norlabex.common.bpd.base.analysers.IAnalyserFactory
 */
public class XSselector extends XSannotatedElement implements IXSselector
{
	/**
	 * Stays null when the source node has no xpath attribute; getElementContents then writes no
	 * xpath attribute.
	 */
	private String xpath;

	public XSselector()
	{
	}

	public XSselector(Node element, Converter converter)
	{
		// The superclass constructor handles inherited content first; this constructor only adds
		// the xpath attribute.
		super(element, converter);
		NamedNodeMap attrs = element.getAttributes();
		Node node = null;
		node = attrs.getNamedItem("xpath");
		if (node != null)
		{
			xpath = node.getNodeValue();
		}
	}

	public String getTypeName()
	{
		return "XSselector";
	}

	public void copyFrom(Object source)
	{
		super.copyFrom(source);
		// The cast throws ClassCastException if source is not an XSselector, but only after
		// super.copyFrom has already run.
		XSselector sourceObject = (XSselector)source;
		xpath = sourceObject.xpath;
	}

	/**
	 * copyFrom assigns field references, so the copy shares any inherited objects with this
	 * instance.
	 */
	public XSselector cloneShallow()
	{
		XSselector copiedObject = new XSselector();
		copiedObject.copyFrom(this);
		return (copiedObject);
	}
	
	protected void addAttributes(StringBuffer sb)
	{
		super.addAttributes(sb);
		addAttribute(sb, "xpath", xpath);
	}
	
	protected void addElements(StringBuffer sb, boolean localeWritten)
	{
		// No child elements of its own; output is whatever the superclass writes.
		super.addElements(sb, false);
	}

	public Node getElementNode(Document doc)
	{
		Element el = doc.createElement("XSselector");
		getElementContents(doc, el);
		return el;
	}

	protected void getElementContents(Document doc, Element el)
	{
		super.getElementContents(doc, el);
		if (this.xpath!=null)
		{
			el.setAttribute("xpath", this.xpath+"");
		}
	}
	public List<IReference> findReferences(ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, String fullPath, String objectType)
	{
		List<IReference> results = new ArrayList<IReference>();
		// xpath is not searched, so the results come only from the superclass search.
		results.addAll(super.findReferences(searchCriterion, analyserFactory, fullPath, objectType));
		return results;
	}
	
	/**
	 * Equality and hashing delegate entirely to the superclass.
	 */
	public boolean equals(Object o)
	{
		return super.equals(o);
	}
	
	public int hashCode()
	{
		return super.hashCode();
	}

	/**
	 * Getter for xsselector content
	 * 
	 * @return xpath
	 */
	public String getXpath()
	{
		return this.xpath;
	}

	/**
	 * Setter for xsselector content
	 * 
	 * @param aValue
	 */
	public void setXpath(String aValue)
	{
		this.xpath = aValue;
	}
}
