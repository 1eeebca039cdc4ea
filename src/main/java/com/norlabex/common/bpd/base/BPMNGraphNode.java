/*
 * Adds an integer order to the Vertice base and carries it through each path that class provides:
 * it is read from the DOM "order" attribute, copied in copyFrom, and written by addAttributes and
 * getElementContents. Each override calls its super version first and then handles order, so the
 * inherited data and order move together.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IBPMNGraphNode;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class BPMNGraphNode extends Vertice
	implements IBPMNGraphNode
{
	public BPMNGraphNode()
	{
		super();
	}
	public BPMNGraphNode(Node domNode, Converter converter)
	{
		super(domNode, converter);
		NamedNodeMap attributes = domNode.getAttributes();
		Node nodeAttribute = null;
		// A missing "order" attribute leaves order at 0; a value that is not a plain integer makes
		// Integer.parseInt throw NumberFormatException out of the constructor.
		nodeAttribute = attributes.getNamedItem("order");
		if (nodeAttribute != null)
			order = java.lang.Integer.parseInt(nodeAttribute.getNodeValue());
	}
	public String getTypeName()
	{
		return "BPMNGraphNode";
	}
	public void copyFrom(Object source)
	{
		super.copyFrom(source);
		// The cast throws ClassCastException when source is not a BPMNGraphNode, and by then
		// super.copyFrom has already run.
		BPMNGraphNode sourceObject = (BPMNGraphNode) source;
		order = sourceObject.order;
	}
	public BPMNGraphNode cloneShallow()
	{
		BPMNGraphNode copiedObject = new BPMNGraphNode();
		copiedObject.copyFrom(this);
		return copiedObject;
	}
	protected void addAttributes(StringBuffer sbOut)
	{
		super.addAttributes(sbOut);
		addAttribute(sbOut, "order", order);
	}
	protected void addElements(StringBuffer sbOut, boolean bLocale)
	{
		// The bLocale argument is ignored; false is always passed up.
		super.addElements(sbOut, false);
	}
	public Node getElementNode(Document domDocument)
	{
		Element element = domDocument.createElement("BPMNGraphNode");
		getElementContents(domDocument, element);
		return element;
	}
	protected void getElementContents(Document domDocument, Element element)
	{
		super.getElementContents(domDocument, element);
		// order is always written, so a node that had no attribute comes back with order="0".
		element.setAttribute("order", order + "");
	}
	public List<IReference> findReferences(ISearchCriterion sc,
		IAnalyserFactory factory, String _location, String objectType)
	{
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(sc, factory, _location,
			objectType));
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
	public int getOrder()
	{
		return order;
	}
	public void setOrder(int newValue)
	{
		order = newValue;
	}
	private int order;
}
