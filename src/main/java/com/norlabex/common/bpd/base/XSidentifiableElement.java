/*
 * Abstract base that adds one optional id attribute to ObjectModelElement. The DOM constructor
 * reads the id, copyFrom copies it, and the text and DOM output methods write it after the
 * inherited content.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.interfaces.IXSidentifiableElement;

/**
 * Object model element implementation of interface <code>IXSidentifiableElement</code>.
  */
public abstract class XSidentifiableElement extends ObjectModelElement implements IXSidentifiableElement{

/**
 * Null when the attribute is absent; getElementContents then omits it.
 */
private java.lang.String id;

	/**
	 * Constructs this object.
	  */
	public XSidentifiableElement() {
		super();
	}

	/**
	 * Converts DOM element node to this object and all nested objects.
     * @param converter an instance of <code>Converter</code>.
     * @param node DOM-tree element node.
	 */
	public XSidentifiableElement(org.w3c.dom.Node node, com.norlabex.common.bpd.base.Converter converter) {
		super(node, converter);
		org.w3c.dom.NamedNodeMap map = node.getAttributes();
		org.w3c.dom.Node attr = null;
		attr = map.getNamedItem("id");
		// Runs after the superclass constructor has processed the node, so only the id attribute
		// is read here.
		if (attr != null) this.id = attr.getNodeValue();
	}

	/**
	  * {@inheritDoc}
	 */
	public String getTypeName() {
		return "XSidentifiableElement";
	}

	/**
	  * {@inheritDoc}
	 */
	public void copyFrom(Object object) {
		super.copyFrom(object);
		XSidentifiableElement actual = (XSidentifiableElement) object;
		this.id = actual.id;
	}

	/**
	  * {@inheritDoc}
	 */
	protected void addAttributes(StringBuffer xml) {
		super.addAttributes(xml);
		addAttribute(xml, "id", this.id);
	}

	/**
	  * {@inheritDoc}
	 */
	protected void addElements(StringBuffer xml, boolean localeWritten) {
		// Adds no child elements of its own and passes false whatever localeWritten holds.
		super.addElements(xml, false);
	}

	/**
	 * Creates DOM element node.
     * @param doc DOM document object
	  */
	public org.w3c.dom.Node getElementNode(org.w3c.dom.Document doc) {
		// The class is abstract, so this runs only for subclasses that do not override it, which
		// get an element named "XSidentifiableElement".
		org.w3c.dom.Element node = doc.createElement("XSidentifiableElement");
		getElementContents(doc, node);
		return node;
	}

	/**
	  * {@inheritDoc}
	 */
	protected void getElementContents(org.w3c.dom.Document mDoc, org.w3c.dom.Element node) {
		super.getElementContents(mDoc, node);
		if (this.id != null)
			node.setAttribute("id", this.id + "");
	}

	/**
	  * {@inheritDoc}
	 */
	public java.util.List<com.norlabex.common.bpd.base.analysers.IReference> findReferences(
		com.norlabex.common.bpd.base.analysers.ISearchCriterion criterion, 
		com.norlabex.common.bpd.base.analysers.IAnalyserFactory factory, 
		java.lang.String location, 
		java.lang.String type) {
		java.util.List<com.norlabex.common.bpd.base.analysers.IReference> _results = new java.util.ArrayList<com.norlabex.common.bpd.base.analysers.IReference>();
		_results.addAll(super.findReferences(criterion, factory, location, type));
		// Returns a new list holding only the superclass's matches, because id is a plain string
		// with no referable children.
		return _results;
	}

	public boolean equals(Object obj) {
		// Defers entirely to the superclass; the id is not compared here.
		return super.equals(obj);
	}

	/**
	 * {@inheritDoc}
	 */
	public int hashCode() {
		return super.hashCode();
	}

	/**
	  * {@inheritDoc}
	 */
	public java.lang.String getId() {
		return (id);
	}
	public void setId(
		java.lang.String new_val) {
		this.id = new_val;
	}

}
