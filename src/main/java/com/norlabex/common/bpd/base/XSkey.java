/*
 * Maps a key element, with an optional name attribute, one selector child and a list of field
 * children, on top of XSannotatedElement. The DOM constructor reads the name, then walks the child
 * nodes, converting each through the Converter and sorting by runtime type into the selector slot
 * or the field array. Both output paths write the selector before the fields, and findReferences
 * visits them in that order. copyFrom and cloneShallow share the selector and the field array with
 * the source.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.interfaces.IXSkey;

/**
 * Object model element implementation of interface <code>IXSkey</code>.
  */
public class XSkey extends XSannotatedElement implements IXSkey{

/**
 * Null when the attribute is absent; getElementContents then omits it.
 */
private java.lang.String name;
private com.norlabex.common.bpd.base.XSselector selector;
/**
 * The DOM constructor always leaves this non-null (possibly empty), but the no-argument
 * constructor leaves it null, which the array methods below allow for.
 */
private com.norlabex.common.bpd.base.XSfield fields[];

	/**
	 * Constructs this object.
	  */
	public XSkey() {
		super();
	}

	/**
	 * Converts DOM element node to this object and all nested objects.
     * @param converter an instance of <code>Converter</code>.
     * @param node DOM-tree element node.
	 */
	public XSkey(org.w3c.dom.Node node, com.norlabex.common.bpd.base.Converter converter) {
		super(node, converter);
		org.w3c.dom.NamedNodeMap map = node.getAttributes();
		org.w3c.dom.Node attr = null;
		attr = map.getNamedItem("name");
		if (attr != null) this.name = attr.getNodeValue();
		java.util.Vector fieldsV = new java.util.Vector();
		// The zero-length seed gives toArray the XSfield[] runtime type and keeps the field
		// non-null when no field children exist.
		this.fields = new com.norlabex.common.bpd.base.XSfield[0];
		String propName = null;
		org.w3c.dom.Node child = node.getFirstChild();
		while(child != null) {
			propName = child.getNodeName();
			// Skips names ending in "_loc", and DOM pseudo-nodes such as #text whose names start
			// with '#'.
			if (propName.endsWith("_loc") || (propName.charAt(0) == '#')){
				child = child.getNextSibling();
				continue;
			}
			// Reuses an earlier conversion of the same DOM node if one was recorded, otherwise
			// converts by element name and records the result.
			Object obj = getConverted(child);
			if (obj == null) {
				obj = converter.elementToObject(propName, child);
				putConverted(child, obj);
			}
			// Children that are not definitions are resolved as nested types of this class.
			if (obj instanceof Definition == false) {
				// Only a null result is retried as a nested type, e.g. a child "foo" is looked up
				// as "XSkey$foo"; a non-null non-Definition object is kept.
				propName = "XSkey$" + propName;
				if (obj == null) {
					obj = converter.elementToNestedObject(this, XSkey.class, propName, child);
					putConverted(child, obj);
				}
			}
			// A second selector child overwrites the first, so the last wins; field children keep
			// document order, and other types are dropped.
			if (obj instanceof XSselector) {
				this.selector = (XSselector) obj;
			} else if (obj instanceof XSfield) {
				fieldsV.addElement(obj);
			}
			child = child.getNextSibling();
		}
		this.fields = (XSfield[])fieldsV.toArray(this.fields);
	}

	/**
	  * {@inheritDoc}
	 */
	public String getTypeName() {
		return "XSkey";
	}

	/**
	  * {@inheritDoc}
	 */
	public void copyFrom(Object object) {
		super.copyFrom(object);
		// Throws ClassCastException if the argument is not an XSkey.
		XSkey actual = (XSkey) object;
		this.name = actual.name;
		this.selector = actual.selector;
		this.fields = actual.fields;
	}

	/**
	  * {@inheritDoc}
	 */
	public XSkey cloneShallow() {
		// The clone shares the selector object and the same fields array, so setField on either
		// one changes both.
		XSkey result = new XSkey();
		result.copyFrom(this);
		return result;
	}

	/**
	  * {@inheritDoc}
	 */
	protected void addAttributes(StringBuffer xml) {
		super.addAttributes(xml);
		addAttribute(xml, "name", this.name);
	}

	/**
	  * {@inheritDoc}
	 */
	protected void addElements(StringBuffer xml, boolean localeWritten) {
		// Passes false whatever localeWritten holds.
		super.addElements(xml, false);
		addElement(xml, this.selector);
		addArrayOfElements(xml, this.fields);
	}

	/**
	 * Creates DOM element node.
     * @param doc DOM document object
	  */
	public org.w3c.dom.Node getElementNode(org.w3c.dom.Document doc) {
		org.w3c.dom.Element node = doc.createElement("XSkey");
		getElementContents(doc, node);
		return node;
	}

	/**
	  * {@inheritDoc}
	 */
	protected void getElementContents(org.w3c.dom.Document mDoc, org.w3c.dom.Element node) {
		super.getElementContents(mDoc, node);
		if (this.name != null)
			node.setAttribute("name", this.name + "");
		if (this.selector != null)
			node.appendChild(this.selector.getElementNode(mDoc));
		if (this.fields != null) {
			for (int i = 0; i < this.fields.length; i++)
				node.appendChild(this.fields[i].getElementNode(mDoc));
		}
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
		// Every field gets the same location suffix with no index, e.g. "k.fields" for each entry
		// under location "k".
		_results.addAll(super.findReferences(criterion, factory, location, type));
		addToResults(criterion, factory, _results, this.selector, location + ".selector", type);
		if (this.fields != null) {
			for(int i = 0; i < this.fields.length; i++){
				addToResults(criterion, factory, _results, this.fields[i], location + ".fields", type);
			}
		}
		return _results;
	}

	public boolean equals(Object obj) {
		// Defers entirely to the superclass; name, selector and fields are not compared here.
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
	public java.lang.String getName() {
		return (name);
	}
	public void setName(
		java.lang.String new_val) {
		this.name = new_val;
	}

	public com.norlabex.common.bpd.base.XSselector getSelector() {
		return (selector);
	}
	public void setSelector(
		com.norlabex.common.bpd.base.XSselector new_val) {
		this.selector = new_val;
	}

	/**
	  * {@inheritDoc}
	  */
	public com.norlabex.common.bpd.interfaces.IXSselector getISelector() {
		return this.getSelector();
	}

	public com.norlabex.common.bpd.base.XSfield[] getFields() {
		return (fields);
	}
	public void setFields(
		com.norlabex.common.bpd.base.XSfield[] new_val) {
		this.fields = new_val;
	}

	/**
	  * {@inheritDoc}
	  */
	public com.norlabex.common.bpd.interfaces.IXSfield[] getIFields() {
		return this.getFields();
	}

	/**
	 * Replaces the current fields with a null-filled array of the given length, to be filled
	 * through setField.
	 */
	public com.norlabex.common.bpd.base.XSfield[] newFields(int length) {
		this.fields = new com.norlabex.common.bpd.base.XSfield[length];
		return (this.fields);
	}

	/**
	 * Grows the array by one per call by copying, e.g. three fields become four with the new one
	 * at index 3; a null array becomes one element.
	 */
	public void addField(com.norlabex.common.bpd.base.XSfield new_val) {
		com.norlabex.common.bpd.base.XSfield temp[] = null;
		if (this.fields == null) {
			temp = new com.norlabex.common.bpd.base.XSfield[1];
		} else {
			temp = new com.norlabex.common.bpd.base.XSfield[this.fields.length + 1];
			System.arraycopy(this.fields, 0, temp, 0, this.fields.length);
		}
		this.fields = temp;
		this.fields[this.fields.length - 1] = new_val;
	}

	public com.norlabex.common.bpd.base.XSfield getField(int _index_) {
		// No bounds check: a bad index throws ArrayIndexOutOfBoundsException, and a null array
		// throws NullPointerException.
		return (this.fields[_index_]);
	}

	/**
	  * {@inheritDoc}
	  */
	public com.norlabex.common.bpd.interfaces.IXSfield getIField(int _index_) {
		return this.getField(_index_);
	}

	public void removeField(com.norlabex.common.bpd.base.XSfield new_val) {
		java.util.Vector tempVector = new java.util.Vector();
		if (this.fields != null)
		for (int i = 0; i < this.fields.length; i++ ) {
			tempVector.addElement(this.fields[i]);
		}
		// Removes only the first element equal to the argument, and leaves the array non-null even
		// if it was null before.
		tempVector.remove(new_val);
		this.fields = new com.norlabex.common.bpd.base.XSfield[0];
		this.fields = (com.norlabex.common.bpd.base.XSfield[])tempVector.toArray(this.fields);
	}
	public void setField(int _index_, com.norlabex.common.bpd.base.XSfield new_val) {
		// Replaces in place without resizing; the index rules of getField apply.
		this.fields[_index_] = new_val;
	}
	public int getNumberFields() {
		// Reports 0 for a null array.
		return (this.fields != null ? this.fields.length : 0);
	}

}
