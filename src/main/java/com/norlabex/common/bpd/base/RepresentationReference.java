/*
 * Maps a reference to a representation to and from XML, adding an optional platform attribute to
 * the type definition reference handled by the superclass. The superclass reads and writes its own
 * content first in each step, and this class then handles the platform. The resolved target is
 * fetched through getObject and cast to Representation. canReference and getReferenceableType
 * limit and name the kind of object this reference may point at.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IRepresentation;
import com.norlabex.common.bpd.interfaces.IRepresentationReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Implementation class. Implements all basic XML marshalling.
 */
public class RepresentationReference
	extends TypeDefinitionReference
	implements IRepresentationReference
{

	/**
	 * Constructs a new, empty instance of RepresentationReference.
	 */
	public RepresentationReference()
	{
	}

	/**
	 * Constructs a new instance of RepresentationReference from its XML
	 * representation.
	 */
	public RepresentationReference(Node node, Converter converter)
	{
		// The superclass reads its attributes first; a missing platform attribute leaves the field
		// null.
		super(node, converter);
		NamedNodeMap attributes = node.getAttributes();
		Node attribute = null;
		if ((attribute = attributes.getNamedItem("platform")) != null)
		{
			platform = attribute.getNodeValue();
		}

	}

	public String getTypeName()
	{
		return "RepresentationReference";
	}

	public void copyFrom(Object object)
	{
		// The superclass fields are copied first; the cast throws ClassCastException unless the
		// source is a RepresentationReference.
		super.copyFrom(object);
		RepresentationReference sourceObject = (RepresentationReference) object;
		platform = sourceObject.platform;
	}

	public RepresentationReference cloneShallow()
	{
		RepresentationReference copiedObject = new RepresentationReference();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	protected void addAttributes(StringBuffer buffer)
	{
		super.addAttributes(buffer);
		addAttribute(buffer, "platform", platform);
	}

	protected void addElements(StringBuffer buffer, boolean localeWritten)
	{
		super.addElements(buffer, false);

	}

	public Node getElementNode(Document document)
	{
		Element element = document.createElement("RepresentationReference");
		getElementContents(document, element);
		return element;
	}

	protected void getElementContents(Document document, Element element)
	{
		super.getElementContents(document, element);
		// The platform attribute is set only when it is not null, after the superclass content.
		if (platform != null)
		{
			element.setAttribute("platform", platform + "");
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

	public final com.norlabex.common.bpd.base.Representation getRepresentation()
	{
		// The resolved object is cast without a check, so a target that is not a Representation
		// raises ClassCastException. A null target is returned as null.
		return (com.norlabex.common.bpd.base.Representation) getObject();
	}

	public com.norlabex.common.bpd.interfaces.IRepresentation getIRepresentation()
	{
		return getRepresentation();
	}

	public boolean canReference(Object object)
	{
		// Only Representation instances, subclasses included, are accepted as targets; null is
		// rejected because instanceof is false for null.
		return object instanceof com.norlabex.common.bpd.base.Representation;
	}

	public String getReferenceableType()
	{
		// The type name returned here is the same string that Representation.getTypeName returns.
		return "Representation";
	}

	/*
	 * Methods for the platform property
	 */

	private String platform = null;

	public String getPlatform()
	{
		return platform;
	}

	public void setPlatform(String platform)
	{
		this.platform = platform;
	}
}
