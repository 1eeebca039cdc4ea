/*
 * Describes a page resource: a URLResource with an added markup string, mapped to and from XML.
 * Each step first runs the URLResource version and then handles markup. This holds for the node
 * constructor, copyFrom, addAttributes and getElementContents, so the superclass attributes come
 * before markup in the output.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IServiceBusyPage;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class ServiceBusyPage extends URLResource implements IServiceBusyPage
{
	public ServiceBusyPage()
	{
	}

	/**
	 * Leaves markup null when the node has no markup attribute.
	 */
	public ServiceBusyPage(Node p_node, Converter p_converter)
	{
		super(p_node, p_converter);
		NamedNodeMap _attributes = p_node.getAttributes();
		Node _attribute = null;

		// 'markup'
		_attribute = _attributes.getNamedItem("markup");
		if (_attribute != null)
		{
			markup = _attribute.getNodeValue();
		}

	}

	public String getTypeName()
	{
		return "ServiceBusyPage";
	}

	public void copyFrom(Object p_source)
	{
		super.copyFrom(p_source);
		// Throws ClassCastException if p_source is not a ServiceBusyPage.
		ServiceBusyPage _source = (ServiceBusyPage)p_source;

		markup = _source.markup;
	}

	public ServiceBusyPage cloneShallow()
	{
		ServiceBusyPage _clone = new ServiceBusyPage();

		_clone.copyFrom(this);

		return _clone;
	}

	protected void addAttributes(StringBuffer p_text)
	{
		super.addAttributes(p_text);

		addAttribute(p_text, "markup", markup);
	}

	protected void addElements(StringBuffer p_text, boolean p_localesOK)
	{
		// Always passes false for p_localesOK.
		super.addElements(p_text, false);
	}

	public Node getElementNode(Document p_document)
	{
		Element _element = p_document.createElement("ServiceBusyPage");
		getElementContents(p_document, _element);
		return _element;
	}

	protected void getElementContents(Document p_document, Element p_element)
	{
		super.getElementContents(p_document, p_element);
		// A null markup adds no attribute, so it reads back as null.
		if (markup != null)
		{
			p_element.setAttribute("markup", markup + "");
		}
	}
	public List<IReference> findReferences(ISearchCriterion p_criteria,
			IAnalyserFactory p_factory, String location, String p_type)
	{
		List<IReference> _results = new ArrayList<>();
		_results.addAll(super.findReferences(p_criteria, p_factory, location, p_type));

		return _results;
	}

	public boolean equals(Object p_object)
	{
		// Markup takes no part in this class's own equality or hash code; both delegate to
		// URLResource.
		return super.equals(p_object);
	}

	public int hashCode()
	{
		return super.hashCode();
	}

	private String markup;
	public String getMarkup()
	{
		return markup;
	}
	public void setMarkup(String p_markup)
	{
		markup = p_markup;
	}

}
