/*
 * Extends a waiting statement definition with two string attributes, resourceURL and
 * modificationTime, which are kept as raw text and not parsed. Each step builds on the superclass:
 * the node constructor reads the superclass part before the two attributes, addAttributes and
 * getElementContents write superclass content first, and copyFrom copies superclass state before
 * these fields. Both writers emit the attributes in the same order, resourceURL then
 * modificationTime. Reference search, equality and hashing come unchanged from the superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IResourceRequestStatementDefinition;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class ResourceRequestStatementDefinition extends WaitingStatementDefinition implements IResourceRequestStatementDefinition
{
	private String resourceURL = null;
	/**
	 * Holds whatever text the attribute contained; no time format is checked.
	 */
	private String modificationTime = null;

	public ResourceRequestStatementDefinition()
	{
	}

	public ResourceRequestStatementDefinition(Node pNode,Converter pConverter)
	{
		// The superclass parses first, so inherited state is in place before this class reads its
		// own attributes.
		super(pNode,pConverter);

		NamedNodeMap attrMap = pNode.getAttributes();

		Node lNode = null;

		// Each attribute is optional, and a missing one leaves its field null.
		lNode = attrMap.getNamedItem("resourceURL");
		if (lNode != null)
			resourceURL = lNode.getNodeValue();

		lNode = attrMap.getNamedItem("modificationTime");
		if (lNode != null)
			modificationTime = lNode.getNodeValue();

	}

	public String getTypeName()
	{
		return "ResourceRequestStatementDefinition";
	}

	public void copyFrom(Object pSource)
	{
		// Superclass fields are copied first; if pSource is of another type, the cast below throws
		// ClassCastException.
		super.copyFrom(pSource);

		ResourceRequestStatementDefinition s = (ResourceRequestStatementDefinition) pSource;

		resourceURL = s.resourceURL;

		modificationTime = s.modificationTime;

	}

	public ResourceRequestStatementDefinition cloneShallow()
	{
		// The copy refers to the same String values, but because Strings are immutable, a later
		// setter call on one object leaves the other unchanged.
		ResourceRequestStatementDefinition o = new ResourceRequestStatementDefinition();
		o.copyFrom(this);
		return o;
	}

	protected void addAttributes(StringBuffer pBuffer)
	{
		super.addAttributes(pBuffer);

		addAttribute(pBuffer,"resourceURL",resourceURL);

		addAttribute(pBuffer,"modificationTime",modificationTime);

	}

	protected void addElements(StringBuffer pBuffer,boolean localeWritten)
	{
		super.addElements(pBuffer,false);

	}

	public Node getElementNode(Document pDoc)
	{
		Element lElement = pDoc.createElement("ResourceRequestStatementDefinition");
		getElementContents(pDoc,lElement);
		return lElement;
	}

	protected void getElementContents(Document pDoc,Element pElement)
	{
		super.getElementContents(pDoc,pElement);

		// When a field is null, its attribute is left off the element rather than written as empty
		// text.
		if (resourceURL != null)
			pElement.setAttribute("resourceURL",resourceURL+"");

		if (modificationTime != null)
			pElement.setAttribute("modificationTime",modificationTime+"");

	}

	public List<IReference> findReferences(ISearchCriterion pCriterion, IAnalyserFactory pFactory,String pLocation,String pObjectType)
	{
		List<IReference> _results = new ArrayList<IReference>();

		_results.addAll(super.findReferences(pCriterion,pFactory,pLocation,pObjectType));

		return _results;
	}

	public boolean equals(Object pObject)
	{
		return super.equals(pObject);
	}

	public int hashCode()
	{
		return super.hashCode();
	}

	public String getResourceURL()
	{
		return resourceURL;
	}

	public void setResourceURL(String pValue)
	{
		resourceURL = pValue;
	}

	public String getModificationTime()
	{
		return modificationTime;
	}

	public void setModificationTime(String pValue)
	{
		modificationTime = pValue;
	}

}
