/*
 * Adds an integer index to a FollowLink step. The node constructor lets FollowLink read its
 * attributes first and then parses index. copyFrom, cloneShallow and both output paths carry the
 * index alongside the parent's data, while equality and hashing still come from the parent
 * unchanged.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFollowParagraphLink;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class FollowParagraphLink extends FollowLink implements IFollowParagraphLink
{

	/*******************************Constructors *****************************/
	public FollowParagraphLink()
	{
		super();
	}

	public FollowParagraphLink(Node pNode, Converter converter)
	{
		super(pNode,converter);
		NamedNodeMap lMap = pNode.getAttributes();
		Node lNode = null;
		// A missing index attribute leaves the field at 0. A present one must be a decimal
		// integer, because Integer.parseInt throws NumberFormatException for text such as "2a" or
		// an empty value.
		lNode = lMap.getNamedItem("index");
		if (lNode != null)
			this.index = Integer.parseInt(lNode.getNodeValue());
	}

	public String getTypeName()
	{
		return "FollowParagraphLink";
	}

	public void copyFrom(Object pObject)
	{
		super.copyFrom(pObject);
		// The cast is unchecked, so the source must be a FollowParagraphLink or a subclass.
		FollowParagraphLink lSourceObject = (FollowParagraphLink) pObject;
		index = lSourceObject.index;
	}

	public FollowParagraphLink cloneShallow()
	{
		FollowParagraphLink lFollowParagraphLink = new FollowParagraphLink();
		lFollowParagraphLink.copyFrom(this);
		return lFollowParagraphLink;
	}

	protected void addAttributes(StringBuffer pBuffer)
	{
		super.addAttributes(pBuffer);
		// The int goes to the parent's addAttribute every time, so the buffer output also always
		// includes index.
		addAttribute(pBuffer, "index", index);
	}

	protected void addElements(StringBuffer pBuffer,
			@SuppressWarnings("unused") boolean hasExistingLocale)
	{
		super.addElements(pBuffer, false);
	}

	//Serialisation
	public Node getElementNode(Document doc)
	{
		Element lElementNode = doc.createElement("FollowParagraphLink");

		getElementContents(doc, lElementNode);

		return lElementNode;
	}

	protected void getElementContents(Document doc, Element pElementNode)
	{
		super.getElementContents(doc, pElementNode);
		// Written even when 0, unlike the null-checked attribute in FollowLink. For example, an
		// index parsed from "3" is stored as 3 and written back as "3".
		pElementNode.setAttribute("index", this.index + "");
	}

	//Search criteria
	public List<IReference> findReferences(ISearchCriterion pSearchCriterion, IAnalyserFactory analyserFactory, String path, String objectType) {

		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(pSearchCriterion, analyserFactory, path, objectType));
		return _results;
	}

	/*Object equals and hash code */
	public boolean equals(Object o)
	{
		return super.equals(o);
	}

	public int hashCode()
	{
		return super.hashCode();
	}

	/********************* Attributes accessors *****************************/
	/**
	 * The index of the paragraph link.
	 */
	private int index;
	public int getIndex()
	{
		return index;
	}

	public void setIndex(int pIndex)
	{
		this.index = pIndex;
	}

}
