/*
 * Maps an include element with one optional schemaLocation attribute on top of XSannotatedElement.
 * The DOM constructor reads the attribute, copyFrom and cloneShallow carry it over, and both
 * output paths write it after the inherited content. No children are declared here, so the element
 * and reference methods forward to the superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.interfaces.IXSinclude;

/**
 * Object model element implementation of interface <code>IXSinclude</code>.
  */
public class XSinclude extends XSannotatedElement implements IXSinclude{

/**
 * Null when the attribute is absent; getElementContents then omits it, and the text path passes it
 * to addAttribute as is.
 */
private java.lang.String schemaLocation;

	/**
	 * Constructs this object.
	  */
	public XSinclude() {
		super();
	}

	/**
	 * Converts DOM element node to this object and all nested objects.
     * @param converter an instance of <code>Converter</code>.
     * @param node DOM-tree element node.
	 */
	public XSinclude(org.w3c.dom.Node node, com.norlabex.common.bpd.base.Converter converter) {
		super(node, converter);
		// Child elements are left to the superclass constructor; only this attribute is read.
		org.w3c.dom.NamedNodeMap map = node.getAttributes();
		org.w3c.dom.Node attr = null;
		attr = map.getNamedItem("schemaLocation");
		if (attr != null) this.schemaLocation = attr.getNodeValue();
	}

	/**
	  * {@inheritDoc}
	 */
	public String getTypeName() {
		return "XSinclude";
	}

	/**
	  * {@inheritDoc}
	 */
	public void copyFrom(Object object) {
		super.copyFrom(object);
		// Throws ClassCastException if the argument is not an XSinclude.
		XSinclude actual = (XSinclude) object;
		this.schemaLocation = actual.schemaLocation;
	}

	/**
	  * {@inheritDoc}
	 */
	public XSinclude cloneShallow() {
		// Builds an empty instance and fills it through copyFrom, so the copy shares the source's
		// inherited child objects.
		XSinclude result = new XSinclude();
		result.copyFrom(this);
		return result;
	}

	/**
	  * {@inheritDoc}
	 */
	protected void addAttributes(StringBuffer xml) {
		super.addAttributes(xml);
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
		org.w3c.dom.Element node = doc.createElement("XSinclude");
		getElementContents(doc, node);
		return node;
	}

	/**
	  * {@inheritDoc}
	 */
	protected void getElementContents(org.w3c.dom.Document mDoc, org.w3c.dom.Element node) {
		super.getElementContents(mDoc, node);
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
		// Returns a fresh list holding only the superclass's matches, since schemaLocation is a
		// plain string.
		return _results;
	}

	public boolean equals(Object obj) {
		// Defers entirely to the superclass; schemaLocation is not compared here.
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
	public java.lang.String getSchemaLocation() {
		return (schemaLocation);
	}
	public void setSchemaLocation(
		java.lang.String new_val) {
		this.schemaLocation = new_val;
	}

}
