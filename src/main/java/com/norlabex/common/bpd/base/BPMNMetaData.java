/*
 * Carries layout and label data for one diagram item: integer x and y, the nodeText and reference
 * strings, and optional pre- and post-transition lists. The DOM constructor fills these from
 * attributes and from converted child elements. copyFrom, addAttributes, addElements,
 * getElementContents and findReferences each handle the same fields, so a new field has to be
 * added to every one of them to be kept through copying, output and reference searches.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IBPMNMetaData;
import com.norlabex.common.bpd.interfaces.IBPMNMetaDataPostTransitionsList;
import com.norlabex.common.bpd.interfaces.IBPMNMetaDataPreTransitionsList;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class BPMNMetaData extends Definition
	implements IBPMNMetaData
{
	public BPMNMetaData()
	{
		super();
	}
	public BPMNMetaData(Node domNode, Converter converter)
	{
		NamedNodeMap attributes = domNode.getAttributes();
		Node nodeAttribute = null;
		// Absent x or y attributes leave the value at 0, and a non-integer value makes
		// Integer.parseInt throw NumberFormatException; absent nodeText or reference leave those
		// fields null.
		nodeAttribute = attributes.getNamedItem("x");
		if (nodeAttribute != null)
			x = java.lang.Integer.parseInt(nodeAttribute.getNodeValue());
		nodeAttribute = attributes.getNamedItem("y");
		if (nodeAttribute != null)
			y = java.lang.Integer.parseInt(nodeAttribute.getNodeValue());
		nodeAttribute = attributes.getNamedItem("nodeText");
		if (nodeAttribute != null)
			nodeText = nodeAttribute.getNodeValue();
		nodeAttribute = attributes.getNamedItem("reference");
		if (nodeAttribute != null)
			reference = nodeAttribute.getNodeValue();
		for (Node node = domNode.getFirstChild(); node != null; 
			node = node.getNextSibling())
		{
			String nodeName = node.getNodeName();
			// Children named with a "_loc" suffix or a leading '#' (DOM text, comment and similar
			// nodes) are not converted.
			if (nodeName.endsWith("_loc") || nodeName.charAt(0) == '#')
				continue;
			Object factoryClass = getConverted(node);
			if (factoryClass == null)
			{
				factoryClass = converter.elementToObject(nodeName, node);
				putConverted(node, factoryClass);
			}
			// If neither getConverted nor elementToObject gives an object, the converter is tried
			// once more with "BPMNMetaData$" prefixed to the element name.
			if (factoryClass == null || !(factoryClass instanceof Definition))
			{
				nodeName = "BPMNMetaData$" + nodeName;
				if (factoryClass == null)
				{
					factoryClass = converter.elementToNestedObject(this, 
						BPMNMetaData.class, nodeName, node);
					putConverted(node, factoryClass);
				}
			}
			// Converted children are matched by type, not by element name; if several children of
			// one list type appear the last one wins, and other types are ignored.
			if (factoryClass instanceof BPMNMetaDataPreTransitionsList)
				preTransitions = (BPMNMetaDataPreTransitionsList) factoryClass;
			else if (factoryClass instanceof BPMNMetaDataPostTransitionsList)
				postTransitions = (BPMNMetaDataPostTransitionsList) factoryClass;
		}
	}
	public String getTypeName()
	{
		return "BPMNMetaData";
	}
	public void copyFrom(Object source)
	{
		BPMNMetaData sourceObject = (BPMNMetaData) source;
		x = sourceObject.x;
		y = sourceObject.y;
		nodeText = sourceObject.nodeText;
		reference = sourceObject.reference;
		// The transition lists are shared, not copied, so a cloneShallow result and its source
		// edit the same list objects.
		preTransitions = sourceObject.preTransitions;
		postTransitions = sourceObject.postTransitions;
	}
	public BPMNMetaData cloneShallow()
	{
		BPMNMetaData copiedObject = new BPMNMetaData();
		copiedObject.copyFrom(this);
		return copiedObject;
	}
	protected void addAttributes(StringBuffer sbOut)
	{
		super.addAttributes(sbOut);
		addAttribute(sbOut, "x", x);
		addAttribute(sbOut, "y", y);
		addAttribute(sbOut, "nodeText", nodeText);
		addAttribute(sbOut, "reference", reference);
	}
	protected void addElements(StringBuffer sbOut, boolean bLocale)
	{
		// bLocale is ignored and false is passed up; preTransitions is emitted before
		// postTransitions.
		super.addElements(sbOut, false);
		addElement(sbOut, preTransitions);
		addElement(sbOut, postTransitions);
	}
	public Node getElementNode(Document domDocument)
	{
		Element element = domDocument.createElement("BPMNMetaData");
		getElementContents(domDocument, element);
		return element;
	}
	protected void getElementContents(Document domDocument, Element element)
	{
		// x and y are always written, even when 0, while null strings and null lists are left out,
		// so reading the element back gives null for those fields again.
		element.setAttribute("x", x + "");
		element.setAttribute("y", y + "");
		if (nodeText != null)
			element.setAttribute("nodeText", nodeText + "");
		if (reference != null)
			element.setAttribute("reference", reference + "");
		if (preTransitions != null)
			element.appendChild(preTransitions.getElementNode(domDocument));
		if (postTransitions != null)
			element.appendChild(postTransitions.getElementNode(domDocument));
	}
	public List<IReference> findReferences(ISearchCriterion sc,
		IAnalyserFactory factory, String _location, String objectType)
	{
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(sc, factory, _location,
			objectType));
		// Both lists are passed even when null, under the locations "<location>.preTransitions"
		// and "<location>.postTransitions".
		addToResults(sc, factory, _results, preTransitions, _location +
			".preTransitions", objectType);
		addToResults(sc, factory, _results, postTransitions, _location +
			".postTransitions", objectType);
		return _results;
	}
	public boolean equals(Object object)
	{
		return super.equals(object);
	}
	public int hashCode()
	{
		return super.hashCode();
	}

	public int getX()
	{
		return x;
	}
	public void setX(int newValue)
	{
		x = newValue;
	}
	public int getY()
	{
		return y;
	}
	public void setY(int newValue)
	{
		y = newValue;
	}
	public String getNodeText()
	{
		return nodeText;
	}
	public void setNodeText(String newValue)
	{
		nodeText = newValue;
	}
	public String getReference()
	{
		return reference;
	}
	public void setReference(String newValue)
	{
		reference = newValue;
	}
	public BPMNMetaDataPreTransitionsList getPreTransitions()
	{
		return preTransitions;
	}
	public void setPreTransitions(BPMNMetaDataPreTransitionsList newValue)
	{
		preTransitions = newValue;
	}
	public IBPMNMetaDataPreTransitionsList getIPreTransitions()
	{
		return getPreTransitions();
	}
	public BPMNMetaDataPostTransitionsList getPostTransitions()
	{
		return postTransitions;
	}
	public void setPostTransitions(BPMNMetaDataPostTransitionsList newValue)
	{
		postTransitions = newValue;
	}
	public IBPMNMetaDataPostTransitionsList getIPostTransitions()
	{
		return getPostTransitions();
	}
	private int x;
	private int y;
	private String nodeText;
	private String reference;
	private BPMNMetaDataPreTransitionsList preTransitions;
	private BPMNMetaDataPostTransitionsList postTransitions;
}
