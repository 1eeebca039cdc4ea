/*
 * Maps a group element between a DOM node, an object tree and XML output. The DOM constructor
 * reads the maxOccurs and minOccurs attributes, then walks the child nodes. Each child is
 * converted through the Converter and sorted by its runtime type into the annotation, the
 * external-attribute array or the all, choice and sequence slots. addAttributes, addElements and
 * getElementContents write those fields back in a fixed order: annotation, external attributes,
 * all, choice, sequence. findReferences visits the same children, and copyFrom and cloneShallow
 * share the child objects and the array with the source.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.interfaces.IXSgroup;

/**
 * Object model element implementation of interface <code>IXSgroup</code>.
  */
public class XSgroup extends XMLObjectDefinition implements IXSgroup{

/**
 * Holds the raw attribute text rather than a number, so non-numeric values survive a round trip;
 * it stays null when the attribute is absent, and getElementContents then leaves it out.
 */
private java.lang.String maxOccurs;
/**
 * Stays 0 when the attribute is absent, yet getElementContents always writes it, so an element
 * read without minOccurs comes back out with minOccurs="0".
 */
private int minOccurs;
private com.norlabex.common.bpd.base.XSannotation annotation;
/**
 * The DOM constructor always leaves this as an array, empty if no child matched, but the
 * no-argument constructor leaves it null, which is why the array methods below test for null.
 */
private com.norlabex.common.bpd.base.XSexternalAttribute externalAttributes[];
private com.norlabex.common.bpd.base.XSall all;
private com.norlabex.common.bpd.base.XSchoice choice;
private com.norlabex.common.bpd.base.XSsequence sequence;

	/**
	 * Constructs this object.
	  */
	public XSgroup() {
		super();
	}

	/**
	 * Converts DOM element node to this object and all nested objects.
     * @param converter an instance of <code>Converter</code>.
     * @param node DOM-tree element node.
	 */
	public XSgroup(org.w3c.dom.Node node, com.norlabex.common.bpd.base.Converter converter) {
		super(node, converter);
		org.w3c.dom.NamedNodeMap map = node.getAttributes();
		org.w3c.dom.Node attr = null;
		attr = map.getNamedItem("maxOccurs");
		if (attr != null) this.maxOccurs = attr.getNodeValue();
		attr = map.getNamedItem("minOccurs");
		// Integer.parseInt throws NumberFormatException on non-numeric text, which aborts the
		// whole conversion of this node.
		if (attr != null) this.minOccurs = Integer.parseInt(attr.getNodeValue());
		java.util.Vector externalAttributesV = new java.util.Vector();
		// The zero-length seed gives toArray on the last line of the constructor the right runtime
		// array type, and keeps the field non-null when no external attributes are found.
		this.externalAttributes = new com.norlabex.common.bpd.base.XSexternalAttribute[0];
		String propName = null;
		org.w3c.dom.Node child = node.getFirstChild();
		while(child != null) {
			propName = child.getNodeName();
			// Skips nodes whose name ends in "_loc", and DOM pseudo-nodes such as #text and
			// #comment whose names start with '#'.
			if (propName.endsWith("_loc") || (propName.charAt(0) == '#')){
				child = child.getNextSibling();
				continue;
			}
			// The converted-node cache makes a DOM node that is reached twice map to the same
			// object instead of being converted again.
			Object obj = getConverted(child);
			if (obj == null) {
				obj = converter.elementToObject(propName, child);
				putConverted(child, obj);
			}
			// Children that are not definitions are resolved as nested types of this class.
			if (obj instanceof Definition == false) {
				// Only a null result is retried as a nested type. A child named "foo", for
				// example, is looked up as "XSgroup$foo"; a non-null object that is not a
				// Definition is kept as it is.
				propName = "XSgroup$" + propName;
				if (obj == null) {
					obj = converter.elementToNestedObject(this, XSgroup.class, propName, child);
					putConverted(child, obj);
				}
			}
			// A repeated annotation, all, choice or sequence child overwrites the earlier one, so
			// the last one wins; external attributes accumulate in document order, and objects of
			// any other type are dropped.
			if (obj instanceof XSannotation) {
				this.annotation = (XSannotation) obj;
			} else if (obj instanceof XSexternalAttribute) {
				externalAttributesV.addElement(obj);
			} else if (obj instanceof XSall) {
				this.all = (XSall) obj;
			} else if (obj instanceof XSchoice) {
				this.choice = (XSchoice) obj;
			} else if (obj instanceof XSsequence) {
				this.sequence = (XSsequence) obj;
			}
			child = child.getNextSibling();
		}
		this.externalAttributes = (XSexternalAttribute[])externalAttributesV.toArray(this.externalAttributes);
	}

	/**
	  * {@inheritDoc}
	 */
	public String getTypeName() {
		return "XSgroup";
	}

	/**
	  * {@inheritDoc}
	 */
	public void copyFrom(Object object) {
		super.copyFrom(object);
		// Throws ClassCastException if the argument is not an XSgroup; inherited state has already
		// been copied by then.
		XSgroup actual = (XSgroup) object;
		this.maxOccurs = actual.maxOccurs;
		this.minOccurs = actual.minOccurs;
		this.annotation = actual.annotation;
		this.externalAttributes = actual.externalAttributes;
		this.all = actual.all;
		this.choice = actual.choice;
		this.sequence = actual.sequence;
	}

	/**
	  * {@inheritDoc}
	 */
	public XSgroup cloneShallow() {
		// The clone shares every child object and the external-attribute array with this object,
		// so changing an element in one is seen by the other.
		XSgroup result = new XSgroup();
		result.copyFrom(this);
		return result;
	}

	/**
	  * {@inheritDoc}
	 */
	protected void addAttributes(StringBuffer xml) {
		super.addAttributes(xml);
		addAttribute(xml, "maxOccurs", this.maxOccurs);
		addAttribute(xml, "minOccurs", this.minOccurs);
	}

	/**
	  * {@inheritDoc}
	 */
	protected void addElements(StringBuffer xml, boolean localeWritten) {
		// Passes false whatever localeWritten holds.
		super.addElements(xml, false);
		addElement(xml, this.annotation);
		addArrayOfElements(xml, this.externalAttributes);
		addElement(xml, this.all);
		addElement(xml, this.choice);
		addElement(xml, this.sequence);
	}

	/**
	 * Creates DOM element node.
     * @param doc DOM document object
	  */
	public org.w3c.dom.Node getElementNode(org.w3c.dom.Document doc) {
		org.w3c.dom.Element node = doc.createElement("XSgroup");
		getElementContents(doc, node);
		return node;
	}

	/**
	  * {@inheritDoc}
	 */
	protected void getElementContents(org.w3c.dom.Document mDoc, org.w3c.dom.Element node) {
		super.getElementContents(mDoc, node);
		if (this.maxOccurs != null)
			node.setAttribute("maxOccurs", this.maxOccurs + "");
		node.setAttribute("minOccurs", this.minOccurs + "");
		if (this.annotation != null)
			node.appendChild(this.annotation.getElementNode(mDoc));
		if (this.externalAttributes != null) {
			for (int i = 0; i < this.externalAttributes.length; i++)
				node.appendChild(this.externalAttributes[i].getElementNode(mDoc));
		}
		if (this.all != null)
			node.appendChild(this.all.getElementNode(mDoc));
		if (this.choice != null)
			node.appendChild(this.choice.getElementNode(mDoc));
		if (this.sequence != null)
			node.appendChild(this.sequence.getElementNode(mDoc));
	}

	/**
	  * {@inheritDoc}
	 */
	public java.util.List<com.norlabex.common.bpd.base.analysers.IReference> findReferences(
		com.norlabex.common.bpd.base.analysers.ISearchCriterion criterion, 
		com.norlabex.common.bpd.base.analysers.IAnalyserFactory factory, 
		java.lang.String location, 
		java.lang.String type) {
		// Results start with the superclass's matches, then follow the child order of the output
		// methods; every external attribute gets the same location suffix with no index, e.g.
		// "g.externalAttributes" for each entry under location "g".
		java.util.List<com.norlabex.common.bpd.base.analysers.IReference> _results = new java.util.ArrayList<com.norlabex.common.bpd.base.analysers.IReference>();
		_results.addAll(super.findReferences(criterion, factory, location, type));
		addToResults(criterion, factory, _results, this.annotation, location + ".annotation", type);
		if (this.externalAttributes != null) {
			for(int i = 0; i < this.externalAttributes.length; i++){
				addToResults(criterion, factory, _results, this.externalAttributes[i], location + ".externalAttributes", type);
			}
		}
		addToResults(criterion, factory, _results, this.all, location + ".all", type);
		addToResults(criterion, factory, _results, this.choice, location + ".choice", type);
		addToResults(criterion, factory, _results, this.sequence, location + ".sequence", type);
		return _results;
	}

	/**
	 * Defers entirely to the superclass; no field declared in this class is compared here.
	 */
	public boolean equals(Object obj) {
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
	public java.lang.String getMaxOccurs() {
		return (maxOccurs);
	}
	public void setMaxOccurs(
		java.lang.String new_val) {
		this.maxOccurs = new_val;
	}

	/**
	  * {@inheritDoc}
	 */
	public int getMinOccurs() {
		return (minOccurs);
	}
	public void setMinOccurs(
		int new_val) {
		this.minOccurs = new_val;
	}

	public com.norlabex.common.bpd.base.XSannotation getAnnotation() {
		return (annotation);
	}
	public void setAnnotation(
		com.norlabex.common.bpd.base.XSannotation new_val) {
		this.annotation = new_val;
	}

	/**
	  * {@inheritDoc}
	  */
	public com.norlabex.common.bpd.interfaces.IXSannotation getIAnnotation() {
		// Returns the same object as getAnnotation, typed as its interface.
		return this.getAnnotation();
	}

	public com.norlabex.common.bpd.base.XSexternalAttribute[] getExternalAttributes() {
		return (externalAttributes);
	}
	public void setExternalAttributes(
		com.norlabex.common.bpd.base.XSexternalAttribute[] new_val) {
		this.externalAttributes = new_val;
	}

	/**
	  * {@inheritDoc}
	  */
	public com.norlabex.common.bpd.interfaces.IXSexternalAttribute[] getIExternalAttributes() {
		return this.getExternalAttributes();
	}

	/**
	 * Discards the current contents and installs an array of the given length filled with nulls,
	 * which the caller fills through setExternalAttribute.
	 */
	public com.norlabex.common.bpd.base.XSexternalAttribute[] newExternalAttributes(int length) {
		this.externalAttributes = new com.norlabex.common.bpd.base.XSexternalAttribute[length];
		return (this.externalAttributes);
	}

	/**
	 * Grows the array by one per call by copying, e.g. length 2 becomes 3 with the new value at
	 * index 2; a null array becomes a one-element array.
	 */
	public void addExternalAttribute(com.norlabex.common.bpd.base.XSexternalAttribute new_val) {
		com.norlabex.common.bpd.base.XSexternalAttribute temp[] = null;
		if (this.externalAttributes == null) {
			temp = new com.norlabex.common.bpd.base.XSexternalAttribute[1];
		} else {
			temp = new com.norlabex.common.bpd.base.XSexternalAttribute[this.externalAttributes.length + 1];
			System.arraycopy(this.externalAttributes, 0, temp, 0, this.externalAttributes.length);
		}
		this.externalAttributes = temp;
		this.externalAttributes[this.externalAttributes.length - 1] = new_val;
	}

	public com.norlabex.common.bpd.base.XSexternalAttribute getExternalAttribute(int _index_) {
		// No bounds check: an out-of-range index throws ArrayIndexOutOfBoundsException, and a null
		// array throws NullPointerException.
		return (this.externalAttributes[_index_]);
	}

	/**
	  * {@inheritDoc}
	  */
	public com.norlabex.common.bpd.interfaces.IXSexternalAttribute getIExternalAttribute(int _index_) {
		return this.getExternalAttribute(_index_);
	}

	public void removeExternalAttribute(com.norlabex.common.bpd.base.XSexternalAttribute new_val) {
		java.util.Vector tempVector = new java.util.Vector();
		if (this.externalAttributes != null)
		for (int i = 0; i < this.externalAttributes.length; i++ ) {
			tempVector.addElement(this.externalAttributes[i]);
		}
		// Vector.remove drops only the first element equal to the argument; if none matches, the
		// array is rebuilt unchanged.
		tempVector.remove(new_val);
		this.externalAttributes = new com.norlabex.common.bpd.base.XSexternalAttribute[0];
		// Afterwards the field is never null, even if it was null before the call.
		this.externalAttributes = (com.norlabex.common.bpd.base.XSexternalAttribute[])tempVector.toArray(this.externalAttributes);
	}
	public void setExternalAttribute(int _index_, com.norlabex.common.bpd.base.XSexternalAttribute new_val) {
		// Replaces in place without resizing; the index rules of getExternalAttribute apply.
		this.externalAttributes[_index_] = new_val;
	}
	public int getNumberExternalAttributes() {
		// Reports 0 for a null array, so callers can loop without a null test.
		return (this.externalAttributes != null ? this.externalAttributes.length : 0);
	}

	public com.norlabex.common.bpd.base.XSall getAll() {
		return (all);
	}
	public void setAll(
		com.norlabex.common.bpd.base.XSall new_val) {
		this.all = new_val;
	}

	/**
	  * {@inheritDoc}
	  */
	public com.norlabex.common.bpd.interfaces.IXSall getIAll() {
		return this.getAll();
	}

	public com.norlabex.common.bpd.base.XSchoice getChoice() {
		return (choice);
	}
	public void setChoice(
		com.norlabex.common.bpd.base.XSchoice new_val) {
		this.choice = new_val;
	}

	/**
	  * {@inheritDoc}
	  */
	public com.norlabex.common.bpd.interfaces.IXSchoice getIChoice() {
		return this.getChoice();
	}

	public com.norlabex.common.bpd.base.XSsequence getSequence() {
		return (sequence);
	}
	public void setSequence(
		com.norlabex.common.bpd.base.XSsequence new_val) {
		this.sequence = new_val;
	}

	/**
	  * {@inheritDoc}
	  */
	public com.norlabex.common.bpd.interfaces.IXSsequence getISequence() {
		return this.getSequence();
	}

}
