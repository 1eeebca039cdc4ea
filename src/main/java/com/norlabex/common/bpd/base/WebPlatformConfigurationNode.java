/*
 * Wraps a DOM element as a navigation node that holds at most one web platform configuration
 * definition reference and one parameter, on top of what the superclass keeps. The constructor
 * walks the element's children and converts each one through the Converter, using a per-child
 * cache. It keeps only the objects whose type matches a field. getElementNode and addElements
 * write the two members back out, reference first and then parameter. copyFrom and cloneShallow
 * share the member objects rather than duplicating them, and findReferences searches the
 * superclass first and then the two members under dotted location paths.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IParameter;
import com.norlabex.common.bpd.interfaces.IWebPlatformConfigurationDefinitionReference;
import com.norlabex.common.bpd.interfaces.IWebPlatformConfigurationNode;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class WebPlatformConfigurationNode extends ExecutableNavigationNode
		implements
			IWebPlatformConfigurationNode {

	public WebPlatformConfigurationNode() {
	}

	public WebPlatformConfigurationNode(Node element, Converter conv) {
		super(element, conv);
		// Children are visited in document order, so if several children convert to the same type,
		// the last one wins.
		for (Node child = element.getFirstChild(); child != null; child = child
				.getNextSibling()) {
			String nodeName = child.getNodeName();
			// Skips localisation siblings whose names end in "_loc", and DOM pseudo-nodes such as
			// #text and #comment, whose names start with '#'.
			if (!nodeName.endsWith("_loc") && nodeName.charAt(0) != '#') {
				// A child that was already converted is reused from the cache, so one DOM node
				// maps to one object across repeated parsing.
				Object o = getConverted(child);
				if (o == null) {
					o = conv.elementToObject(nodeName, child);
					putConverted(child, o);
				}
				// When the plain conversion gives nothing, a second attempt uses the name
				// qualified with this class, e.g. "Parameter" becomes
				// "WebPlatformConfigurationNode$Parameter", and that result is cached in place of
				// the null.
				if (o == null || !(o instanceof Definition)) {
					nodeName = "WebPlatformConfigurationNode$" + nodeName;
					if (o == null) {
						o = conv.elementToNestedObject(this,
								WebPlatformConfigurationNode.class, nodeName,
								child);
						putConverted(child, o);
					}
				}
				// Objects of any other type are converted and cached but not kept in a field.
				if (o instanceof WebPlatformConfigurationDefinitionReference) {
					webPlatformConfigurationDefinitionReference = (WebPlatformConfigurationDefinitionReference) o;
				} else if (o instanceof Parameter) {
					parameter = (Parameter) o;
				}
			}
		}
	}

	public String getTypeName() {
		return "WebPlatformConfigurationNode";
	}

	public void copyFrom(Object other) {
		super.copyFrom(other);
		// Throws ClassCastException if other is not a WebPlatformConfigurationNode; both members
		// are assigned by reference, so the source and this node share them.
		WebPlatformConfigurationNode src = (WebPlatformConfigurationNode) other;
		webPlatformConfigurationDefinitionReference = src.webPlatformConfigurationDefinitionReference;
		parameter = src.parameter;
	}

	/**
	 * Builds an empty node and fills it through copyFrom, so the clone shares its member objects
	 * with this one.
	 */
	public WebPlatformConfigurationNode cloneShallow() {
		WebPlatformConfigurationNode o = new WebPlatformConfigurationNode();
		o.copyFrom(this);
		return o;
	}

	protected void addAttributes(StringBuffer buf) {
		super.addAttributes(buf);
	}

	protected void addElements(StringBuffer buf, boolean addLocale) {
		super.addElements(buf, false);
		addElement(buf, webPlatformConfigurationDefinitionReference);
		addElement(buf, parameter);
	}

	public Node getElementNode(Document doc) {
		Element e = doc.createElement("WebPlatformConfigurationNode");
		getElementContents(doc, e);
		return e;
	}

	protected void getElementContents(Document doc, Element e) {
		super.getElementContents(doc, e);
		Node el;
		// Null members are left out rather than written as empty elements, which matches the
		// constructor leaving a field null when no child of that type exists.
		if (webPlatformConfigurationDefinitionReference != null) {
			el = webPlatformConfigurationDefinitionReference
					.getElementNode(doc);
			e.appendChild(el);
		}
		if (parameter != null) {
			el = parameter.getElementNode(doc);
			e.appendChild(el);
		}
	}

	public List<IReference> findReferences(ISearchCriterion iSC,
			IAnalyserFactory iAF, String parentLocation, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(iSC, iAF, parentLocation,
				objectType));
		// Each member is searched under a path built from the caller's location, e.g.
		// parentLocation "site.nav" gives "site.nav.webPlatformConfigurationDefinitionReference"
		// and "site.nav.parameter".
		addToResults(iSC, iAF, _results, webPlatformConfigurationDefinitionReference,
				parentLocation + ".webPlatformConfigurationDefinitionReference",
				objectType);
		addToResults(iSC, iAF, _results, parameter, parentLocation
				+ ".parameter", objectType);
		return _results;
	}

	public boolean equals(Object obj) {
		return super.equals(obj);
	}

	public int hashCode() {
		return super.hashCode();
	}

	private WebPlatformConfigurationDefinitionReference webPlatformConfigurationDefinitionReference;

	public WebPlatformConfigurationDefinitionReference getWebPlatformConfigurationDefinitionReference() {
		return webPlatformConfigurationDefinitionReference;
	}

	public void setWebPlatformConfigurationDefinitionReference(
			WebPlatformConfigurationDefinitionReference webPlatformConfigurationDefinitionReference) {
		this.webPlatformConfigurationDefinitionReference = webPlatformConfigurationDefinitionReference;
	}

	public IWebPlatformConfigurationDefinitionReference getIWebPlatformConfigurationDefinitionReference() {
		return this.getWebPlatformConfigurationDefinitionReference();
	}

	private Parameter parameter;

	public Parameter getParameter() {
		return parameter;
	}

	public void setParameter(Parameter parameter) {
		this.parameter = parameter;
	}

	public IParameter getIParameter() {
		return this.getParameter();
	}
}
