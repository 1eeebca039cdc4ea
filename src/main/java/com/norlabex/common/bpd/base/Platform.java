/*
 * Models a platform type definition that round-trips between a DOM element and Java fields. The
 * node constructor reads optional attributes into fields that otherwise keep their declared
 * defaults. It also converts child elements and keeps a PlatformReference child as motherFamily.
 * addAttributes and addElements write the same values into a StringBuffer, while getElementNode
 * and getElementContents build a DOM element from them. copyFrom and cloneShallow copy every field
 * declared here after the superclass state, and findReferences extends the superclass search with
 * motherFamily.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IPlatform;
import com.norlabex.common.bpd.interfaces.IPlatformReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class Platform extends TypeDefinition implements IPlatform {
	/**
	 * Leaves every field at its declared default (identificationPolicy 1, httpContentType
	 * "text/ascii", cssCapable true), which cloneShallow then overwrites through copyFrom.
	 */
	public Platform() {
	}

	/**
	 * The superclass constructor reads the same node first; each attribute below overwrites its
	 * field only when present, so absent attributes keep the declared defaults.
	 */
	public Platform(Node node, Converter converter) {
		super(node, converter);
		NamedNodeMap attributes = node.getAttributes();
		Node attribute = null;
		attribute = attributes.getNamedItem("appComment");
		if (attribute != null)
			this.appComment = attribute.getNodeValue();
		attribute = attributes.getNamedItem("appProduct");
		if (attribute != null)
			this.appProduct = attribute.getNodeValue();
		attribute = attributes.getNamedItem("basicFamily");
		// Boolean.valueOf yields true only for "true" ignoring case; e.g. "TRUE" gives true, while
		// "yes" or "1" gives false.
		if (attribute != null)
			this.basicFamily = Boolean.valueOf(attribute.getNodeValue())
					.booleanValue();
		attribute = attributes.getNamedItem("contains");
		if (attribute != null)
			this.contains = attribute.getNodeValue();
		attribute = attributes.getNamedItem("containsStr");
		if (attribute != null)
			this.containsStr = attribute.getNodeValue();
		attribute = attributes.getNamedItem("matchRE");
		if (attribute != null)
			this.matchRE = attribute.getNodeValue();
		attribute = attributes.getNamedItem("notMatchRE");
		if (attribute != null)
			this.notMatchRE = attribute.getNodeValue();
		attribute = attributes.getNamedItem("identificationPolicy");
		// Integer.parseInt throws NumberFormatException on a non-numeric value, which aborts
		// construction; when the attribute is absent the policy stays 1.
		if (attribute != null)
			this.identificationPolicy = Integer.parseInt(attribute
					.getNodeValue());
		attribute = attributes.getNamedItem("usesRepresentations");
		if (attribute != null)
			this.usesRepresentations = Boolean.valueOf(attribute.getNodeValue())
					.booleanValue();
		attribute = attributes.getNamedItem("allowsValidation");
		if (attribute != null)
			this.allowsValidation = Boolean.valueOf(attribute.getNodeValue())
					.booleanValue();
		attribute = attributes.getNamedItem("allowsClientRules");
		if (attribute != null)
			this.allowsClientRules = Boolean.valueOf(attribute.getNodeValue())
					.booleanValue();
		attribute = attributes.getNamedItem("httpContentType");
		if (attribute != null)
			this.httpContentType = attribute.getNodeValue();
		attribute = attributes.getNamedItem("responsibleForCompleteForm");
		if (attribute != null)
			this.responsibleForCompleteForm = Boolean.valueOf(
					attribute.getNodeValue()).booleanValue();
		attribute = attributes.getNamedItem("cssCapable");
		if (attribute != null)
			this.cssCapable = Boolean.valueOf(attribute.getNodeValue())
					.booleanValue();
		attribute = attributes.getNamedItem("ajaxCapable");
		if (attribute != null)
			this.ajaxCapable = Boolean.valueOf(attribute.getNodeValue())
					.booleanValue();
		attribute = attributes.getNamedItem("doctype");
		if (attribute != null)
			this.doctype = attribute.getNodeValue();
		attribute = attributes.getNamedItem("headMarkup");
		if (attribute != null)
			this.headMarkup = attribute.getNodeValue();
		attribute = attributes.getNamedItem("namespace");
		if (attribute != null)
			this.namespace = attribute.getNodeValue();
		Node childNode = node.getFirstChild();
		for (; childNode != null; childNode = childNode.getNextSibling()) {
			String nodeName = childNode.getNodeName();
			// Skips locale companion elements whose names end in "_loc" and DOM nodes whose names
			// start with '#', such as #text and #comment, so whitespace between elements is
			// ignored.
			if (!nodeName.endsWith("_loc") && nodeName.charAt(0) != '#') {
				// Reuses an object already recorded for this node through getConverted; only when
				// none is found does it ask the converter and record the result with putConverted.
				Object nodeObject = getConverted(childNode);
				if (nodeObject == null) {
					nodeObject = converter.elementToObject(nodeName, childNode);
					putConverted(childNode, nodeObject);
				}
				// A result that is null or not a Definition is treated as a nested type and its
				// name is qualified with the owning class, e.g. child "Foo" becomes
				// "Platform$Foo"; the nested converter is tried only when the first attempt gave
				// null.
				if (nodeObject == null
						|| !(nodeObject instanceof Definition)) {
					nodeName = "Platform" + "$" + nodeName;
					if (nodeObject == null) {
						nodeObject = converter.elementToNestedObject(this,
								Platform.class, nodeName, childNode);
						putConverted(childNode, nodeObject);
					}
				}
				// Each PlatformReference child overwrites motherFamily, so with several such
				// children the last one in document order wins; other converted children are not
				// stored on this object.
				if (nodeObject instanceof PlatformReference)
					this.motherFamily = ((PlatformReference) nodeObject);
			}
		}
	}

	public String getTypeName() {
		return "Platform";
	}

	/**
	 * Casts the argument to Platform, so any other type raises ClassCastException after the
	 * superclass has already copied its part; motherFamily is assigned by reference, so both
	 * objects share one PlatformReference.
	 */
	public void copyFrom(Object object) {
		super.copyFrom(object);
		Platform sourceObject = (Platform) object;
		this.appComment = sourceObject.appComment;
		this.appProduct = sourceObject.appProduct;
		this.basicFamily = sourceObject.basicFamily;
		this.contains = sourceObject.contains;
		this.containsStr = sourceObject.containsStr;
		this.matchRE = sourceObject.matchRE;
		this.notMatchRE = sourceObject.notMatchRE;
		this.identificationPolicy = sourceObject.identificationPolicy;
		this.usesRepresentations = sourceObject.usesRepresentations;
		this.allowsValidation = sourceObject.allowsValidation;
		this.allowsClientRules = sourceObject.allowsClientRules;
		this.httpContentType = sourceObject.httpContentType;
		this.motherFamily = sourceObject.motherFamily;
		this.responsibleForCompleteForm = sourceObject.responsibleForCompleteForm;
		this.cssCapable = sourceObject.cssCapable;
		this.ajaxCapable = sourceObject.ajaxCapable;
		this.doctype = sourceObject.doctype;
		this.headMarkup = sourceObject.headMarkup;
		this.namespace = sourceObject.namespace;
		this.path = sourceObject.path;
	}

	/**
	 * Shallow because copyFrom assigns references: the clone and the original share motherFamily
	 * and all strings.
	 */
	public Platform cloneShallow() {
		Platform copiedObject = new Platform();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	/**
	 * Writes the same attribute names the node constructor reads, after the superclass attributes;
	 * path is not among them.
	 */
	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
		addAttribute(buffer, "appComment", this.appComment);
		addAttribute(buffer, "appProduct", this.appProduct);
		addAttribute(buffer, "basicFamily", this.basicFamily);
		addAttribute(buffer, "contains", this.contains);
		addAttribute(buffer, "containsStr", this.containsStr);
		addAttribute(buffer, "matchRE", this.matchRE);
		addAttribute(buffer, "notMatchRE", this.notMatchRE);
		addAttribute(buffer, "identificationPolicy", this.identificationPolicy);
		addAttribute(buffer, "usesRepresentations", this.usesRepresentations);
		addAttribute(buffer, "allowsValidation", this.allowsValidation);
		addAttribute(buffer, "allowsClientRules", this.allowsClientRules);
		addAttribute(buffer, "httpContentType", this.httpContentType);
		addAttribute(buffer, "responsibleForCompleteForm",
				this.responsibleForCompleteForm);
		addAttribute(buffer, "cssCapable", this.cssCapable);
		addAttribute(buffer, "ajaxCapable", this.ajaxCapable);
		addAttribute(buffer, "doctype", this.doctype);
		addAttribute(buffer, "headMarkup", this.headMarkup);
		addAttribute(buffer, "namespace", this.namespace);
	}

	/**
	 * Passes false to the superclass whatever localeWritten is, then appends motherFamily as a
	 * child element.
	 */
	protected void addElements(StringBuffer buffer, boolean localeWritten) {
		super.addElements(buffer, false);
		addElement(buffer, this.motherFamily);
	}

	public Node getElementNode(Document document) {
		Element element = document.createElement("Platform");
		getElementContents(document, element);
		return element;
	}

	/**
	 * String attributes are set only when non-null, while the booleans and identificationPolicy
	 * are always written, so a default Platform produces basicFamily="false" and
	 * identificationPolicy="1"; motherFamily becomes a child element, not an attribute.
	 */
	protected void getElementContents(Document document, Element element) {
		super.getElementContents(document, element);
		if (this.appComment != null)
			element.setAttribute("appComment", this.appComment + "");
		if (this.appProduct != null)
			element.setAttribute("appProduct", this.appProduct + "");
		element.setAttribute("basicFamily", this.basicFamily + "");
		if (this.contains != null)
			element.setAttribute("contains", this.contains + "");
		if (this.containsStr != null)
			element.setAttribute("containsStr", this.containsStr + "");
		if (this.matchRE != null)
			element.setAttribute("matchRE", this.matchRE + "");
		if (this.notMatchRE != null)
			element.setAttribute("notMatchRE", this.notMatchRE + "");
		element
				.setAttribute("identificationPolicy",
						this.identificationPolicy + "");
		element
				.setAttribute("usesRepresentations", this.usesRepresentations
						+ "");
		element.setAttribute("allowsValidation", this.allowsValidation + "");
		element
				.setAttribute("allowsClientRules", this.allowsClientRules + "");
		if (this.httpContentType != null)
			element.setAttribute("httpContentType", this.httpContentType + "");
		if (this.motherFamily != null)
			element.appendChild(this.motherFamily.getElementNode(document));
		element.setAttribute("responsibleForCompleteForm",
				this.responsibleForCompleteForm + "");
		element.setAttribute("cssCapable", this.cssCapable + "");
		element.setAttribute("ajaxCapable", this.ajaxCapable + "");
		if (this.doctype != null)
			element.setAttribute("doctype", this.doctype + "");
		if (this.headMarkup != null)
			element.setAttribute("headMarkup", this.headMarkup + "");
		if (this.namespace != null)
			element.setAttribute("namespace", this.namespace + "");
	}

	/**
	 * Collects the superclass matches first, then checks motherFamily under the location extended
	 * with ".motherFamily"; e.g. location "app.platforms[0]" reports it as
	 * "app.platforms[0].motherFamily".
	 */
	public List<IReference> findReferences(ISearchCriterion criterion,
			IAnalyserFactory analyserFactory, String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results
				.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		addToResults(criterion, analyserFactory, _results, this.motherFamily,
				location + ".motherFamily", objectType);
		return _results;
	}

	/**
	 * Equality and hash code come entirely from the superclass, so none of the fields declared
	 * here affect them.
	 */
	public boolean equals(Object o) {
		return super.equals(o);
	}

	public int hashCode() {
		return super.hashCode();
	}

	private String appComment;

	public String getAppComment() {
		return this.appComment;
	}

	public void setAppComment(String appComment) {
		this.appComment = appComment;
	}

	private String appProduct;

	public String getAppProduct() {
		return this.appProduct;
	}

	public void setAppProduct(String appProduct) {
		this.appProduct = appProduct;
	}

	private boolean basicFamily;

	public boolean getBasicFamily() {
		return this.basicFamily;
	}

	public void setBasicFamily(boolean basicFamily) {
		this.basicFamily = basicFamily;
	}

	private String contains;

	public String getContains() {
		return this.contains;
	}

	public void setContains(String contains) {
		this.contains = contains;
	}

	private String containsStr;

	public String getContainsStr() {
		return this.containsStr;
	}

	public void setContainsStr(String containsStr) {
		this.containsStr = containsStr;
	}

	private String matchRE;

	public String getMatchRE() {
		return this.matchRE;
	}

	public void setMatchRE(String matchRE) {
		this.matchRE = matchRE;
	}

	private String notMatchRE;

	public String getNotMatchRE() {
		return this.notMatchRE;
	}

	public void setNotMatchRE(String notMatchRE) {
		this.notMatchRE = notMatchRE;
	}

	/**
	 * Defaults to 1 when the attribute is absent; this class only stores and serialises the
	 * number.
	 */
	private int identificationPolicy = 1;
	private boolean usesRepresentations;

	public int getIdentificationPolicy() {
		return this.identificationPolicy;
	}

	public void setIdentificationPolicy(int identificationPolicy) {
		this.identificationPolicy = identificationPolicy;
	}

	public boolean getUsesRepresentations() {
		return this.usesRepresentations;
	}

	public void setUsesRepresentations(boolean usesRepresentations) {
		this.usesRepresentations = usesRepresentations;
	}

	private boolean allowsValidation = false;

	public boolean getAllowsValidation() {
		return this.allowsValidation;
	}

	public void setAllowsValidation(boolean allowsValidation) {
		this.allowsValidation = allowsValidation;
	}

	private boolean allowsClientRules = false;

	public boolean getAllowsClientRules() {
		return this.allowsClientRules;
	}

	public void setAllowsClientRules(boolean allowsClientRules) {
		this.allowsClientRules = allowsClientRules;
	}

	/**
	 * Default kept when the httpContentType attribute is absent; since it is non-null,
	 * getElementContents writes it out.
	 */
	private String httpContentType = "text/ascii";
	/**
	 * Set from the last PlatformReference child in the constructor, serialised as a child element
	 * and searched by findReferences.
	 */
	private PlatformReference motherFamily;
	private boolean responsibleForCompleteForm;

	public String getHttpContentType() {
		return this.httpContentType;
	}

	public void setHttpContentType(String httpContentType) {
		this.httpContentType = httpContentType;
	}

	public PlatformReference getMotherFamily() {
		return this.motherFamily;
	}

	public void setMotherFamily(PlatformReference motherFamily) {
		this.motherFamily = motherFamily;
	}

	public boolean getResponsibleForCompleteForm() {
		return this.responsibleForCompleteForm;
	}

	/**
	 * Returns the same instance as getMotherFamily, typed as IPlatformReference for the interface.
	 */
	public IPlatformReference getIMotherFamily() {
		return getMotherFamily();
	}

	public void setResponsibleForCompleteForm(
			boolean responsibleForCompleteForm) {
		this.responsibleForCompleteForm = responsibleForCompleteForm;
	}

	/**
	 * Defaults to true, unlike the other capability flags, which default to false.
	 */
	private boolean cssCapable = true;

	public boolean getCssCapable() {
		return this.cssCapable;
	}

	public void setCssCapable(boolean cssCapable) {
		this.cssCapable = cssCapable;
	}

	private boolean ajaxCapable = false;

	public boolean getAjaxCapable() {
		return this.ajaxCapable;
	}

	private String doctype;

	public void setAjaxCapable(boolean ajaxCapable) {
		this.ajaxCapable = ajaxCapable;
	}

	public String getDoctype() {
		return this.doctype;
	}

	public void setDoctype(String doctype) {
		this.doctype = doctype;
	}

	private String headMarkup;

	public String getHeadMarkup() {
		return this.headMarkup;
	}

	public void setHeadMarkup(String headMarkup) {
		this.headMarkup = headMarkup;
	}

	private String namespace;

	public String getNamespace() {
		return this.namespace;
	}

	public void setNamespace(String namespace) {
		this.namespace = namespace;
	}

	/**
	 * Copied by copyFrom, but this class neither reads it from nor writes it to XML, so it changes
	 * only through setPath.
	 */
	private String path;

	public String getPath() {
		return this.path;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
