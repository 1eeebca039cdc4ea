package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IPackageName;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A single package name.
 */
public class PackageName extends Definition implements IPackageName {

	/**
	 * Create a new PackageName.
	 */
	public PackageName() {
		super();
	}

	/**
	 * Create a PackageName from an XML Node.
	 */
	public PackageName(Node node, Converter converter) {
		// This constructor reads only the name attribute, and child nodes are ignored.
		super();

		// get the node attributes
		NamedNodeMap attributes = node.getAttributes();

		// look at each attribute
		Node attribute = null;

		// attribute name
		attribute = attributes.getNamedItem("name");
		// A missing name attribute leaves name null, and getElementContents then omits it from the
		// element.
		if (attribute != null) {
			name = attribute.getNodeValue();
		}

	} // PackageName

	/**
	 * Get the type of this object, as it would appear in XML.
	 */
	@Override
	public String getTypeName() {
		return "PackageName";
	} // getTypeName

	/**
	 * Copy attributes from a PackageName. This is a shallow copy, so element
	 * objects will be shared between this and the source instance.
	 * <p>
	 * Parent objects are not affected.
	 */
	public void copyFrom(Object object) {
		// Any other type throws ClassCastException. Only the name is copied.
		PackageName sourceObject = (PackageName) object;

		name = sourceObject.name;

	} // copyFrom

	/**
	 * Make a copy of this PackageName. This is a shallow copy, so element
	 * objects will be shared between this and the source instance.
	 * <p>
	 * Parent objects are not affected.
	 */
	public PackageName cloneShallow() {
		PackageName copiedObject = new PackageName();
		copiedObject.copyFrom(this);
		return copiedObject;
	} // cloneShallow

	/**
	 * Append all of the XML attributes of this PackageName to the buffer.
	 */
	@Override
	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
		addAttribute(buffer, "name", name);
	} // addAttributes

	/**
	 * Append all of the XML elements of this PackageName to the buffer.
	 */
	@Override
	protected void addElements(StringBuffer buffer, boolean localeWritten) {
		super.addElements(buffer, false);
	} // addElements

	/**
	 * Name of the PackageName.
	 */
	private String name;

	/**
	 * Get an XML Node holding all of the attributes and elements of the object
	 * corresponding to this node.
	 */
	public Node getElementNode(Document document) {
		Element element = document.createElement("PackageName");
		getElementContents(document, element);
		return (element);
	} // getElementNode

	/**
	 * Append all of the attributes and elements of the object corresponding to
	 * this node.
	 */
	protected void getElementContents(Document document, Element element) {
		// name
		if (name != null) {
			// Appending "" to a non-null String leaves its text unchanged.
			element.setAttribute("name", name + "");
		}

	} // getElementContents

	/**
	 * Find all instances matching the search criterion.
	 */
	@Override
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
		List<IReference> _results = new ArrayList<>();
		_results.addAll(super.findReferences(criterion, analyserFactory,
				location, objectType));
		return _results;
	}

	/**
	 * Determine whether or not an object is equal to this object.
	 */
	@Override
	public boolean equals(Object o) {
		return super.equals(o);
	}

	/**
	 * Get a hashCode for this object.
	 */
	@Override
	public int hashCode() {
		return super.hashCode();
	}

	// properties

	/**
	 * Name of the PackageName.
	 */
	@Override
	public String getName() {
		return name;
	} // getName

	/**
	 * Name of the PackageName.
	 */
	public void setName(String name) {
		this.name = name;
	} // setName

} // PackageName
