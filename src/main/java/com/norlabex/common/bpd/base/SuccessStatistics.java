/*
 * Stores three counters named passes, fails and errors. The node constructor parses them from
 * attributes, copyFrom and cloneShallow duplicate them, and addAttributes and getElementContents
 * write them out. The StringBuffer path adds the inherited attributes first; the DOM path writes
 * only the three counters.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ISuccessStatistics;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class SuccessStatistics extends Definition
	implements ISuccessStatistics
{
	public SuccessStatistics(){}
	/**
	 * The superclass is built through its no-argument constructor, so only these three attributes
	 * are read from the node. Child elements are not examined.
	 */
	public SuccessStatistics(Node elementNode, Converter converter)
	{
		// Process all attributes of the node.
		NamedNodeMap attributes = elementNode.getAttributes();
		Node attributeNode = null;
		attributeNode = attributes.getNamedItem("passes");
		if(attributeNode != null) 
		{
			// Long.parseLong needs a plain signed decimal such as "42" or "-3". Text like "12a" or
			// "" throws NumberFormatException, and a missing attribute leaves the counter at 0.
			this.passes = Long.parseLong(attributeNode.getNodeValue());
		}
		attributeNode = attributes.getNamedItem("fails");
		if(attributeNode != null) 
		{
			this.fails = Long.parseLong(attributeNode.getNodeValue());
		}
		attributeNode = attributes.getNamedItem("errors");
		if(attributeNode != null) 
		{
			this.errors = Long.parseLong(attributeNode.getNodeValue());
		}
	}
	public String getTypeName()
	{
		return "SuccessStatistics";
	}
	/**
	 * Copies only the three counters and does not call super.copyFrom, so cloneShallow carries
	 * over nothing else. A source of another type throws ClassCastException.
	 */
	public void copyFrom(Object source)
	{
		SuccessStatistics typedSource = (SuccessStatistics)source;
		this.passes = typedSource.passes;
		this.fails = typedSource.fails;
		this.errors = typedSource.errors;
	}
	public SuccessStatistics cloneShallow()
	{
		SuccessStatistics returnVal = new SuccessStatistics();
		returnVal.copyFrom(this);
		return returnVal;
	}
	/**
	 * Appends the inherited attributes first, then the three counters, which are written even when
	 * zero.
	 */
	protected void addAttributes(StringBuffer buffer)
	{
		super.addAttributes(buffer);
		addAttribute(buffer, "passes", this.passes);
		addAttribute(buffer, "fails", this.fails);
		addAttribute(buffer, "errors", this.errors);
	}
	protected void addElements(StringBuffer buffer, boolean addToLocale)
	{
		super.addElements(buffer, false);
	}
	public Node getElementNode(Document document)
	{
		Element element = document.createElement("SuccessStatistics");
		getElementContents(document, element);
		return element;
	}
	/**
	 * Sets the three counters as decimal attributes, for example passes="5", and does not call
	 * super.getElementContents.
	 */
	protected void getElementContents(Document document, Element element)
	{
		element.setAttribute("passes", this.passes + "");

		element.setAttribute("fails", this.fails + "");

		element.setAttribute("errors", this.errors + "");
	}
	public List<IReference> findReferences(ISearchCriterion finder, IAnalyserFactory analysers, String path, String objectType)
	{
		List<IReference> results = new ArrayList<IReference>();
		results.addAll(super.findReferences(finder, analysers, path, objectType));
		return results;
	}
	public boolean equals(Object obj)
	{
		return super.equals(obj);
	}
	public int hashCode()
	{
		return super.hashCode();
	}
	private long passes;
	public long getPasses()
	{
		return this.passes;
	}
	public void setPasses(long value)
	{
		this.passes = value;
	}
	private long fails;
	public long getFails()
	{
		return this.fails;
	}
	public void setFails(long value)
	{
		this.fails = value;
	}
	private long errors;
	public long getErrors()
	{
		return this.errors;
	}
	public void setErrors(long value)
	{
		this.errors = value;
	}
}
