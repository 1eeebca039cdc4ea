package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.interfaces.IComboBind;

/**
 * Class ComboBind is a subclass of Bind.
 * Java class representing the BPD ComboBind element.
 * Attributes are accessed by setting and by query methods.
 */
public class ComboBind extends Bind implements IComboBind {

	/**
	 * Creates a new instance of the an empty ComboBind
	 */
	public ComboBind() {
		// default implementation ignored
	}

	/**
	 * Creates a new instance of the a ComboBind from
	 * the specified node that represents a ComboBind XML element
	 * Sub elements are converted using the Converter.
	 */
	public ComboBind(org.w3c.dom.Node node, Converter converter) {
		super(node,converter);

		org.w3c.dom.NamedNodeMap attrMap = node.getAttributes();
		org.w3c.dom.Node attrNode = null;

		// The list attribute is optional. When it is absent the field stays null.
		attrNode = attrMap.getNamedItem("list");
		if (attrNode != null) {
			this.list = attrNode.getNodeValue();
		}

	}

	/**
	 * Get the class type name.
	 */
	public String getTypeName() { return "ComboBind"; }

	/**
	 * Copy from provided object to this object.
	 * Shallow copy (same references).
	 * Copy base provider data into this object.
	 */
	public void copyFrom(Object object) {
		super.copyFrom(object);
		// The argument must be a ComboBind or a subclass, else ClassCastException.
		ComboBind sourceObject = (ComboBind) object;
		this.list = sourceObject.list;
	}

	/**
	 * Create and return a new instance of this object.
	 * Shallow copy (same references).
	 */
	public ComboBind cloneShallow() {
		// The copy is always of class ComboBind, whatever the runtime class of this object.
		ComboBind copiedObject = new ComboBind();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	/**
	 * Add attributes to a marshalled form of this object.
	 * Attributes added depends on base class.
	 */
	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
		addAttribute(buffer,"list",this.list);
	}

	/**
	 * Add sub-elements to a marshalled form of this object.
	 * Elements added depends on base class.
	 */
	protected void addElements(StringBuffer buffer, boolean localeWritten) {
		// The base class is always passed false, whatever localeWritten the caller gives.
		super.addElements(buffer,false);
	}

	/**
	 * Returned a serialisable org.w3c.dom representation of this object.
	 * All sub-components will be re-invoked.
	 */
	public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document) {
		org.w3c.dom.Element element = document.createElement("ComboBind");
		getElementContents(document,element);
		return element;
	}

	/**
	 * Edit the org.w3c.dom representation of this object
	 * adding required attributes and elements to the document element
	 * to document a serialised object.
	 */
	protected void getElementContents(org.w3c.dom.Document document, org.w3c.dom.Element element) {
		super.getElementContents(document,element);

		// A null list is left out of the element, so reading the element back gives null again.
		if (this.list != null) {
			element.setAttribute("list", this.list + "");
		}
	}

	/**
	 * Collects the references found in this object.
	 */
	public java.util.List<com.norlabex.common.bpd.base.analysers.IReference> findReferences(com.norlabex.common.bpd.base.analysers.ISearchCriterion criterion, com.norlabex.common.bpd.base.analysers.IAnalyserFactory analyserFactory, String location, String objectType) {
		java.util.List<com.norlabex.common.bpd.base.analysers.IReference> _results = new java.util.ArrayList<com.norlabex.common.bpd.base.analysers.IReference>();
		_results.addAll(super.findReferences(criterion,analyserFactory,location,objectType));
		return _results;
	}

	/**
	 * Equality as defined by the superclass.
	 */
	public boolean equals(Object o) {
		// Equality and hashCode both defer to the superclass, so list plays no part in either.
		return super.equals(o);
	}

	/** {@inheritDoc} */
	public int hashCode() {
		return super.hashCode();
	}

	/**
	 * Field list.
	 */
	private String list;

	/**
	 * Returns field value list
	 * @return the required    field value list
	 */
	public String getList() {
		return this.list;
	}

	/**
	 * Sets field value list
	 */
	public void setList(String list) {
		this.list = list;
	}

}
