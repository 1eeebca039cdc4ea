package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IPageRefreshStatementDefinition;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Request to reload current page.
 */
public class PageRefreshStatementDefinition extends StatementDefinition
		implements IPageRefreshStatementDefinition {

	/**
	 * Create a new PageRefreshStatementDefinition.
	 */
	public PageRefreshStatementDefinition() {
		super();
	}

	/**
	 * Create a PageRefreshStatementDefinition from an XML Node.
	 */
	public PageRefreshStatementDefinition(Node node, Converter converter) {
		// The superclass reads its own part of the node first. Here only requestUrl is read, and
		// it stays null when the attribute is absent.
		super(node, converter);

		// get the node attributes
		NamedNodeMap attributes = node.getAttributes();

		// look at each attribute
		Node attribute = null;

		// attribute requestUrl
		attribute = attributes.getNamedItem("requestUrl");
		if (attribute != null) {
			requestUrl = attribute.getNodeValue();
		}

	} // PageRefreshStatementDefinition

	/**
	 * Get the type of this object, as it would appear in XML.
	 */
	@Override
	public String getTypeName() {
		return "PageRefreshStatementDefinition";
	} // getTypeName

	/**
	 * Copy attributes from a PageRefreshStatementDefinition. This is a shallow
	 * copy, so element objects will be shared between this and the source
	 * instance.
	 * <p>
	 * Parent objects are not affected.
	 */
	@Override
	public void copyFrom(Object object) {
		super.copyFrom(object);

		// The cast comes after the superclass copy, so an object of the wrong type throws
		// ClassCastException at this point at the latest.
		PageRefreshStatementDefinition sourceObject = (PageRefreshStatementDefinition) object;

		requestUrl = sourceObject.requestUrl;

	} // copyFrom

	/**
	 * Make a copy of this PageRefreshStatementDefinition. This is a shallow
	 * copy, so element objects will be shared between this and the source
	 * instance.
	 * <p>
	 * Parent objects are not affected.
	 */
	@Override
	public PageRefreshStatementDefinition cloneShallow() {
		PageRefreshStatementDefinition copiedObject = new PageRefreshStatementDefinition();
		copiedObject.copyFrom(this);
		return copiedObject;
	} // cloneShallow

	/**
	 * Append all of the XML attributes of this PageRefreshStatementDefinition
	 * to the buffer.
	 */
	@Override
	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
		// This is written after the superclass attributes.
		addAttribute(buffer, "requestUrl", requestUrl);
	} // addAttributes

	/**
	 * Append all of the XML elements of this PageRefreshStatementDefinition to
	 * the buffer.
	 */
	@Override
	protected void addElements(StringBuffer buffer, boolean localeWritten) {
		// The locale flag is always passed as false.
		super.addElements(buffer, false);
	} // addElements

	// attributes
	/**
	 * The request url.
	 */
	private String requestUrl;

	/**
	 * Get an XML Node holding all of the attributes and elements of the object
	 * corresponding to this node.
	 */
	@Override
	public Node getElementNode(Document document) {
		Element element = document.createElement("PageRefreshStatementDefinition");
		getElementContents(document, element);
		return (element);
	} // getElementNode

	/**
	 * Append all of the attributes and elements of the object corresponding to
	 * this node.
	 */
	@Override
	protected void getElementContents(Document document, Element element) {
		// add all the elements of the base class
		super.getElementContents(document, element);

		// request url
		if (requestUrl != null) {
			// This is set after the superclass contents, so DOM setAttribute would replace a base
			// attribute of the same name. A null url is omitted.
			element.setAttribute("requestUrl", requestUrl + "");
		}

	} // getElementContents

	/**
	 * Find all instances matching the search criterion.
	 */
	@Override
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
		List<IReference> _results = new ArrayList<>();
		// requestUrl is not searched, so only the superclass results are returned.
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
	 * Get the request url.
	 */
	@Override
	public String getRequestUrl() {
		return requestUrl;
	} // getRequestUrl

	/**
	 * Set the request url.
	 */
	public void setRequestUrl(String requestUrl) {
		this.requestUrl = requestUrl;
	} // setRequestUrl

} // PageRefreshStatementDefinition
