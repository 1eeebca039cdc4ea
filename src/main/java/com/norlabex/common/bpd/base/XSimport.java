/*
 * Maps an import element with two optional string attributes, namespace and schemaLocation, on top
 * of XSannotatedElement. The DOM constructor reads both, copyFrom and cloneShallow carry them
 * over, and both output paths write them after the inherited content. No child elements are
 * declared here, so the element and reference methods only forward to the superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.interfaces.IXSimport;

/**
 * Object model element implementation of interface <code>IXSimport</code>.
  */
public class XSimport extends XSannotatedElement implements IXSimport{

/**
 * Null when the attribute is absent; getElementContents then omits it.
 */
private java.lang.String namespace;
/**
 * Null when absent, and omitted from DOM output in the same way as namespace.
 */
private java.lang.String schemaLocation;

	/**
	 * Constructs this object.
	  */
	public XSimport() {
		super();
	}

	/**
	 * Converts DOM element node to this object and all nested objects.
     * @param converter an instance of <code>Converter</code>.
     * @param node DOM-tree element node.
	 */
	public XSimport(org.w3c.dom.Node node, com.norlabex.common.bpd.base.Converter converter) {
		super(node, converter);
		// Child elements are left to the superclass constructor; only the two attributes are read
		// here.
		org.w3c.dom.NamedNodeMap map = node.getAttributes();
		org.w3c.dom.Node attr = null;
		attr = map.getNamedItem("namespace");
		if (attr != null) this.namespace = attr.getNodeValue();
		attr = map.getNamedItem("schemaLocation");
		if (attr != null) this.schemaLocation = attr.getNodeValue();
	}

	/**
	  * {@inheritDoc}
	 */
	public String getTypeName() {
		return "XSimport";
	}

	/**
	  * {@inheritDoc}
	 */
	public void copyFrom(Object object) {
		super.copyFrom(object);
		// Throws ClassCastException if the argument is not an XSimport.
		XSimport actual = (XSimport) object;
		this.namespace = actual.namespace;
		this.schemaLocation = actual.schemaLocation;
	}

	/**
	  * {@inheritDoc}
	 */
	public XSimport cloneShallow() {
		// Builds an empty instance and copies every field into it through copyFrom, so inherited
		// fields are shared, not duplicated.
		XSimport result = new XSimport();
		result.copyFrom(this);
		return result;
	}

	/**
	  * {@inheritDoc}
	 */
	protected void addAttributes(StringBuffer xml) {
		super.addAttributes(xml);
		addAttribute(xml, "namespace", this.namespace);
		addAttribute(xml, "schemaLocation", this.schemaLocation);
	}

	/**
	  * {@inheritDoc}
	 */
	protected void addElements(StringBuffer xml, boolean localeWritten) {
		// Passes false whatever localeWritten holds.
		super.addElements(xml, false);
	}

	/**
	 * Creates DOM element node.
     * @param doc DOM document object
	  */
	public org.w3c.dom.Node getElementNode(org.w3c.dom.Document doc) {
		org.w3c.dom.Element node = doc.createElement("XSimport");
		getElementContents(doc, node);
		return node;
	}

	/**
	  * {@inheritDoc}
	 */
	protected void getElementContents(org.w3c.dom.Document mDoc, org.w3c.dom.Element node) {
		super.getElementContents(mDoc, node);
		if (this.namespace != null)
			node.setAttribute("namespace", this.namespace + "");
		if (this.schemaLocation != null)
			node.setAttribute("schemaLocation", this.schemaLocation + "");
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
		// Returns a fresh list holding only the superclass's matches, since both fields are plain
		// strings.
		return _results;
	}

	public boolean equals(Object obj) {
		// Defers entirely to the superclass; namespace and schemaLocation are not compared here.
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
	public java.lang.String getNamespace() {
		return (namespace);
	}
	public void setNamespace(
		java.lang.String new_val) {
		this.namespace = new_val;
	}

	/**
	  * {@inheritDoc}
	 */
	public java.lang.String getSchemaLocation() {
		return (schemaLocation);
	}
	public void setSchemaLocation(
		java.lang.String new_val) {
		this.schemaLocation = new_val;
	}

}
