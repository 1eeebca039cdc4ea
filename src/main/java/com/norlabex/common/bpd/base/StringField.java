/*
 * Models a string field: a FieldDefinition with an integer length attribute and localised data
 * kept as a tree of inner Locale nodes. Parsing reads length and then builds one Locale tree per
 * "_loc" child. It does this through buildLocale, populates the tree with populateLocale, and
 * installs it with setLocale. cloneLocale duplicates a tree by first calling createVariants to
 * mirror its shape, then copyLocaleData to fill it, so the two calls must stay in that order. DOM
 * output always includes length, and locale nodes are written as "StringField_loc" elements.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IStringField;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class StringField extends FieldDefinition implements IStringField {
	public StringField() {
	}

	/**
	 * Used to create an instance from an XML node
	 */
	public StringField(Node node, com.norlabex.common.bpd.base.Converter converter) {
		super(node, converter);
		NamedNodeMap attributes = node.getAttributes();
		Node attribute = null;
		attribute = attributes.getNamedItem("length");
		if(attribute != null) {
			// Non-numeric text throws NumberFormatException; without the attribute, length stays
			// 0.
			length = Integer.parseInt(attribute.getNodeValue());
		}

		for(Node childNode=node.getFirstChild(); childNode!=null; childNode = childNode.getNextSibling()) {
			String nodeName = childNode.getNodeName();
			// Only an object whose runtime class is exactly StringField reads its "_loc" children
			// here; subclass instances skip the loop. Each child found is passed to setLocale in
			// document order.
			if(!nodeName.endsWith("_loc") || !this.getClass().getName().equals("com.norlabex.common.bpd.base.StringField")) continue;
			Locale locale = (Locale) buildLocale(null, childNode, converter);
			// The root is its own argument, which starts the depth-first walk over all of its
			// variants.
			locale.populateLocale(locale);
			setLocale(locale);
		}
	}
	/**
	 * Nesting is detected by name: a child element named exactly like its parent is a variant. For
	 * example, a StringField_loc "fr" containing two StringField_loc children "fr_FR" and "fr_CA"
	 * gives a root with two leaf variants. The topLocale argument is overwritten before use.
	 */
	public LocalisedData buildLocale(LocalisedData topLocale, Node node, Converter converter) {
		NodeList children = node.getChildNodes();
		String nodeName = node.getNodeName();
		java.util.Vector childrenV = new java.util.Vector();
		for (int i=0; i < children.getLength(); i++) {
			Node child = children.item(i);
			if(child.getNodeName().equals(nodeName)) childrenV.addElement(child);
		}
		// No nested same-named children means a leaf, which is where the recursion stops.
		if(childrenV.size() == 0) {
			topLocale = new Locale(node, converter);
			return topLocale;
		}
		topLocale = new Locale(node, converter);
		for(int j=0; j<childrenV.size(); j++) {
			topLocale.addVariant(buildLocale(topLocale, (Node) childrenV.elementAt(j), converter));
		}
		return topLocale;
	}

	public String getTypeName() { return "StringField"; }
	public void copyFrom(Object object) {
		super.copyFrom(object);
		StringField sourceObject = (StringField) object;
		length = sourceObject.length;
	}
	public StringField cloneShallow() {
		StringField copiedObject = new StringField();
		copiedObject.copyFrom(this);
		return copiedObject;
	}
	
	/**
	 * As a non-static inner class, each Locale belongs to an enclosing StringField. New Locales
	 * made inside these methods share their creator's enclosing instance.
	 */
	public class Locale extends FieldDefinition.Locale implements java.io.Serializable, IStringField.ILocale {
		public Locale() {}
		public Locale(Node node, Converter converter) {
			super(node,converter);
			NamedNodeMap attributes = node.getAttributes();
			Node attribute = null;
			attribute = attributes.getNamedItem("locale");
			if(attribute != null) {
				// Applied only when a locale attribute exists.
				setLocaleString(attribute.getNodeValue());
			}
		}
		public void populateLocale(LocalisedData topLocale) {
			super.populateLocale(topLocale);
			int len = topLocale.getVariantsSize();
			if(len == 0) return;
			// The recursive call keeps this receiver and passes each variant down, so all
			// descendants of topLocale get super.populateLocale. A variant of another Locale type
			// fails the cast.
			for(int i=0; i<len; i++) {
				StringField.Locale tLocale = (StringField.Locale) topLocale;
				StringField.Locale vLocale = (StringField.Locale) tLocale.getVariant(i);
				populateLocale(vLocale);
			}
		}
		public void createVariants(StringField.Locale fromLocale) {
			int len = fromLocale.getVariantsSize();
			if(len == 0) return;
			// This is skipped for a source without variants. Otherwise each new empty Locale is
			// added and then shaped recursively like its source.
			newVariants(len);
			for(int i=0; i<len; i++) {
				StringField.Locale newLocale = new StringField.Locale();
				addVariant(newLocale);
				newLocale.createVariants((StringField.Locale) fromLocale.getVariant(i));
			}
		}
		protected void copyLocaleData(StringField.Locale fromLocale) {
			super.copyLocaleData(fromLocale);
			int len = fromLocale.getVariantsSize();
			// Target variants are fetched by the same index, so this tree must already mirror
			// fromLocale's shape, as createVariants ensures.
			for(int i=0; i<len; i++) {
				StringField.Locale fromVariantLocale = (StringField.Locale) fromLocale.getVariant(i);
				StringField.Locale toVariantLocale = (StringField.Locale) getVariant(i);
				toVariantLocale.copyLocaleData(fromVariantLocale);
			}
		}
		public Node getElementNode(Document document) {
			Element element = document.createElement("StringField_loc");
			getElementContents(document, element);
			return element;
		}
		protected void getElementContents(Document document, Element element) {
			super.getElementContents(document, element);
		}
		public final StringField.Locale getStringFieldVariant(int n) {
			return (StringField.Locale) getVariant(n);
		}
		public final StringField.Locale matchStringFieldVariant(String locString) {
			return (StringField.Locale) matchVariant(locString);
		}
		// IStringField accessor
		public final IStringField.ILocale matchIStringFieldVariant(String locString) {
			return matchStringFieldVariant(locString);
		}
		public String getTypeName() { return "StringField_loc"; }
		protected void addAttributes(StringBuffer buffer) {
			super.addAttributes(buffer);
 		}
		protected void addElements(StringBuffer buffer, boolean localeWritten) {
			super.addElements(buffer, false);
		}
		public void allocateVariants(int n) {
			allocateVariantArray(n);
			// Fills all n slots with new empty Locales, so none is left null.
			for(int i=0; i<n; i++) {
				setVariant(i, new StringField.Locale());
			}
		}
		public java.util.List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
			java.util.List<IReference> _results = new java.util.ArrayList<IReference>();
			_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
			return _results;
		}
	}

	public final StringField.Locale getStringFieldLocale() {
		return (StringField.Locale) getLocale();
	}
	// IStringField accessor
	public final IStringField.ILocale getIStringFieldLocale() {
		return (IStringField.ILocale) getLocale();
	}
	public StringField.Locale cloneLocale(LocalisedData fromLocale) {
		StringField.Locale toLocale = new StringField.Locale();
		// createVariants must come first, or copyLocaleData finds no target variants. A fromLocale
		// of another type fails the cast.
		toLocale.createVariants((StringField.Locale) fromLocale);
		toLocale.copyLocaleData((StringField.Locale) fromLocale);
		return toLocale;
	}

	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
		// Passed even when 0, since length is a primitive.
		addAttribute(buffer,"length",length);
	}

	protected void addElements(StringBuffer buffer, boolean localeWritten) {
		// The superclass always receives false, whatever localeWritten was.
		super.addElements(buffer, false);
	}
	
	// XML DOM representation
	public Node getElementNode(Document document) {
		Element element = document.createElement("StringField");
		getElementContents(document, element);
		return element;
	}
	protected void getElementContents(Document document, Element element) {
		super.getElementContents(document, element);
		// Always written; the XML constructor reads it back with Integer.parseInt.
		element.setAttribute("length",length + "");
	}
	
	public java.util.List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
		java.util.List<IReference> _results = new java.util.ArrayList<IReference>();
		// The field has no searchable children of its own, so the superclass's results are
		// returned in a new list.
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		return _results;
	}

	public boolean equals(Object o) {
		return super.equals(o);
	}

	public int hashCode() {
		return super.hashCode();
	}

	public int getLength() { return length; }
	public void setLength(int length) {
		this.length=length;
	}

	private int length;

}
