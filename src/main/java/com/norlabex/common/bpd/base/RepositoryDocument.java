/*
 * Maps a repository document to and from XML, adding a single optional version attribute to what
 * the referenceable superclass already reads and writes. Each marshalling step runs the superclass
 * work first and then handles the version, so the superclass attributes and children come ahead of
 * it. When the version is null it is left out of the output.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IRepositoryDocument;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Implementation class. Implements all basic XML marshalling.
 */
public class RepositoryDocument
	extends Referenceable
	implements IRepositoryDocument
{

	/**
	 * Constructs a new, empty instance of RepositoryDocument.
	 */
	public RepositoryDocument()
	{
	}

	/**
	 * Constructs a new instance of RepositoryDocument from its XML
	 * representation.
	 */
	public RepositoryDocument(Node node, Converter converter)
	{
		// The superclass reads its own attributes and children from the same node before the
		// version is looked up.
		super(node, converter);
		NamedNodeMap attributes = node.getAttributes();
		Node attribute = null;
		if ((attribute = attributes.getNamedItem("version")) != null)
		{
			version = attribute.getNodeValue();
		}

	}

	public String getTypeName()
	{
		return "RepositoryDocument";
	}

	public void copyFrom(Object object)
	{
		// The superclass fields are copied first; the cast throws ClassCastException unless the
		// source is a RepositoryDocument.
		super.copyFrom(object);
		RepositoryDocument sourceObject = (RepositoryDocument) object;
		version = sourceObject.version;
	}

	public RepositoryDocument cloneShallow()
	{
		RepositoryDocument copiedObject = new RepositoryDocument();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	protected void addAttributes(StringBuffer buffer)
	{
		super.addAttributes(buffer);
		addAttribute(buffer, "version", version);
	}

	protected void addElements(StringBuffer buffer, boolean localeWritten)
	{
		super.addElements(buffer, false);

	}

	public Node getElementNode(Document document)
	{
		Element element = document.createElement("RepositoryDocument");
		getElementContents(document, element);
		return element;
	}

	protected void getElementContents(Document document, Element element)
	{
		// The element is filled with the superclass content first, and the version attribute is
		// set only when it is not null.
		super.getElementContents(document, element);
		if (version != null)
		{
			element.setAttribute("version", version + "");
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
		// The version takes no part in equality or hashing; both are left entirely to the
		// superclass.
		return super.equals(o);
	}

	public int hashCode()
	{
		return super.hashCode();
	}

	/*
	 * Methods for the version property
	 */

	private String version;

	public String getVersion()
	{
		return version;
	}

	public void setVersion(String version)
	{
		this.version = version;
	}
}
