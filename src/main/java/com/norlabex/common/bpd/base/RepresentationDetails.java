/*
 * Maps representation details to and from XML, adding one free-text parameters value to the
 * superclass content. The value may come from a parameters attribute or, when that is absent, from
 * a verbatim child element of the same name. It is always written back as a verbatim element,
 * whether to a string buffer or to a DOM element. The attribute form is therefore read but never
 * produced.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IRepresentationDetails;
import com.norlabex.common.util.XML;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Implementation class. Implements all basic XML marshalling.
 */
public class RepresentationDetails
	extends ObjectModelElement
	implements IRepresentationDetails
{

	/**
	 * Constructs a new, empty instance of RepresentationDetails.
	 */
	public RepresentationDetails()
	{
	}

	/**
	 * Constructs a new instance of RepresentationDetails from its XML
	 * representation.
	 */
	public RepresentationDetails(Node node, Converter converter)
	{
		super(node, converter);
		NamedNodeMap attributes = node.getAttributes();
		Node attribute = null;
		// The attribute form takes precedence; the verbatim child element is consulted only when
		// no parameters attribute is present.
		if ((attribute = attributes.getNamedItem("parameters")) != null)
		{
			parameters = attribute.getNodeValue();
		}
		if (parameters == null)
		{
			parameters = getVerbatimValue(node, "parameters");
		}

	}

	public String getTypeName()
	{
		return "RepresentationDetails";
	}

	public void copyFrom(Object object)
	{
		super.copyFrom(object);
		RepresentationDetails sourceObject = (RepresentationDetails) object;
		parameters = sourceObject.parameters;
	}

	public RepresentationDetails cloneShallow()
	{
		RepresentationDetails copiedObject = new RepresentationDetails();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	protected void addAttributes(StringBuffer buffer)
	{
		// Nothing is added here because parameters are written as a verbatim element by
		// addElements rather than as an attribute.
		super.addAttributes(buffer);
	}

	protected void addElements(StringBuffer buffer, boolean localeWritten)
	{
		super.addElements(buffer, false);
		// The parameters value goes out as verbatim element content, which keeps text that would
		// be awkward inside an attribute value.
		addVerbatim(buffer, "parameters", parameters);
	}

	public Node getElementNode(Document document)
	{
		Element element = document.createElement("RepresentationDetails");
		getElementContents(document, element);
		return element;
	}

	protected void getElementContents(Document document, Element element)
	{
		super.getElementContents(document, element);
		// A null value writes no parameters element, and reading the result back leaves the field
		// null.
		if (parameters != null)
		{
			XML.createVerbatimElement(parameters, element, document, "parameters");
		}
	}

	public List<IReference> findReferences(ISearchCriterion criterion,
		IAnalyserFactory analyserFactory, String location, String objectType)
	{
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory,
			location, objectType));
		return _results;
	}

	public boolean equals(Object o)
	{
		// The parameters text takes no part in equality or hashing; both come entirely from the
		// superclass.
		return super.equals(o);
	}

	public int hashCode()
	{
		return super.hashCode();
	}

	/*
	 * Methods for the parameters property
	 */

	private String parameters;

	public String getParameters()
	{
		return parameters;
	}

	public void setParameters(String parameters)
	{
		this.parameters = parameters;
	}
}
