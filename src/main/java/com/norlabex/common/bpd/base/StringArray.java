/*
 * Models a string array field: an ArrayField with an integer stringLength attribute plus localised
 * data held as a tree of inner Locale nodes. The XML constructor reads stringLength and then turns
 * each "_loc" child into a Locale tree. It does this with buildLocale, then populateLocale, and
 * installs the result through setLocale. cloneLocale copies a tree in two passes: createVariants
 * first builds an empty tree of the same shape, then copyLocaleData fills it node by node. That
 * order is required because copyLocaleData looks up target variants by index. DOM output always
 * writes stringLength, and locale nodes are written as "StringArray_loc" elements.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IStringArray;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class StringArray extends ArrayField implements IStringArray {
	public StringArray() {
	}

	/**
	 * Used to create an instance from an XML node
	 */
	public StringArray(Node node, com.norlabex.common.bpd.base.Converter converter) {
		super(node, converter);
		NamedNodeMap attributes = node.getAttributes();
		Node attribute = null;
		attribute = attributes.getNamedItem("stringLength");
		if(attribute != null) {
			// A value that is not an integer throws NumberFormatException; a missing attribute
			// leaves the default of 0.
			stringLength = Integer.parseInt(attribute.getNodeValue());
		}

		for(Node childNode=node.getFirstChild(); childNode!=null; childNode = childNode.getNextSibling()) {
			String nodeName = childNode.getNodeName();
			// The exact class-name test means an instance of any subclass skips this loop. For a
			// StringArray, every "_loc" child is passed to setLocale in document order.
			if(!nodeName.endsWith("_loc") || !this.getClass().getName().equals("com.norlabex.common.bpd.base.StringArray")) continue;
			Locale locale = (Locale) buildLocale(null, childNode, converter);
			// The root is passed as its own argument, and populateLocale then descends through
			// every variant below it.
			locale.populateLocale(locale);
			setLocale(locale);
		}
	}
	/**
	 * A variant is a direct child carrying the same element name as its parent. For example, a
	 * StringArray_loc with locale "en" that contains one StringArray_loc with locale "en_GB" gives
	 * an "en" root with a single "en_GB" variant. The incoming topLocale value is replaced before
	 * use.
	 */
	public LocalisedData buildLocale(LocalisedData topLocale, Node node, Converter converter) {
		NodeList children = node.getChildNodes();
		String nodeName = node.getNodeName();
		java.util.Vector childrenV = new java.util.Vector();
		for (int i=0; i < children.getLength(); i++) {
			Node child = children.item(i);
			if(child.getNodeName().equals(nodeName)) childrenV.addElement(child);
		}
		// A node with no same-named children becomes a leaf Locale, which ends the recursion.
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

	public String getTypeName() { return "StringArray"; }
	public void copyFrom(Object object) {
		super.copyFrom(object);
		StringArray sourceObject = (StringArray) object;
		stringLength = sourceObject.stringLength;
	}
	public StringArray cloneShallow() {
		StringArray copiedObject = new StringArray();
		copiedObject.copyFrom(this);
		return copiedObject;
	}
	
	/**
	 * This is a non-static inner class, so each Locale is bound to an enclosing StringArray. A
	 * Locale created inside these methods binds to the same StringArray as the Locale creating it.
	 */
	public class Locale extends ArrayField.Locale implements java.io.Serializable, IStringArray.ILocale {
		public Locale() {}
		public Locale(Node node, Converter converter) {
			super(node,converter);
			NamedNodeMap attributes = node.getAttributes();
			Node attribute = null;
			attribute = attributes.getNamedItem("locale");
			if(attribute != null) {
				// The locale string is set only when the attribute is present; otherwise it keeps
				// whatever the superclass constructor left.
				setLocaleString(attribute.getNodeValue());
			}
		}
		public void populateLocale(LocalisedData topLocale) {
			super.populateLocale(topLocale);
			int len = topLocale.getVariantsSize();
			if(len == 0) return;
			// The recursion runs on this same receiver, with each variant passed as the argument,
			// so the whole subtree under topLocale is visited depth-first. A variant that is not a
			// StringArray.Locale fails the cast.
			for(int i=0; i<len; i++) {
				StringArray.Locale tLocale = (StringArray.Locale) topLocale;
				StringArray.Locale vLocale = (StringArray.Locale) tLocale.getVariant(i);
				populateLocale(vLocale);
			}
		}
		public void createVariants(StringArray.Locale fromLocale) {
			int len = fromLocale.getVariantsSize();
			if(len == 0) return;
			// This runs only when the source has variants, and it precedes the addVariant calls. A
			// source with 3 variants yields 3 new empty Locales, each recursively shaped like its
			// source.
			newVariants(len);
			for(int i=0; i<len; i++) {
				StringArray.Locale newLocale = new StringArray.Locale();
				addVariant(newLocale);
				newLocale.createVariants((StringArray.Locale) fromLocale.getVariant(i));
			}
		}
		protected void copyLocaleData(StringArray.Locale fromLocale) {
			super.copyLocaleData(fromLocale);
			int len = fromLocale.getVariantsSize();
			// This assumes this tree already has at least as many variants at each level as
			// fromLocale, which is what createVariants guarantees inside cloneLocale.
			for(int i=0; i<len; i++) {
				StringArray.Locale fromVariantLocale = (StringArray.Locale) fromLocale.getVariant(i);
				StringArray.Locale toVariantLocale = (StringArray.Locale) getVariant(i);
				toVariantLocale.copyLocaleData(fromVariantLocale);
			}
		}
		public Node getElementNode(Document document) {
			Element element = document.createElement("StringArray_loc");
			getElementContents(document, element);
			return element;
		}
		protected void getElementContents(Document document, Element element) {
			super.getElementContents(document, element);
		}
		public final StringArray.Locale getStringArrayVariant(int n) {
			return (StringArray.Locale) getVariant(n);
		}
		public final StringArray.Locale matchStringArrayVariant(String locString) {
			return (StringArray.Locale) matchVariant(locString);
		}
		// IStringArray accessor
		public final IStringArray.ILocale matchIStringArrayVariant(String locString) {
			return matchStringArrayVariant(locString);
		}
		public String getTypeName() { return "StringArray_loc"; }
		protected void addAttributes(StringBuffer buffer) {
			super.addAttributes(buffer);
 		}
		protected void addElements(StringBuffer buffer, boolean localeWritten) {
			super.addElements(buffer, false);
		}
		public void allocateVariants(int n) {
			allocateVariantArray(n);
			// Every slot gets a fresh empty Locale, so none of the n positions is left null.
			for(int i=0; i<n; i++) {
				setVariant(i, new StringArray.Locale());
			}
		}
		public java.util.List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
			java.util.List<IReference> _results = new java.util.ArrayList<IReference>();
			_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
			return _results;
		}
	}

	public final StringArray.Locale getStringArrayLocale() {
		return (StringArray.Locale) getLocale();
	}
	// IStringArray accessor
	public final IStringArray.ILocale getIStringArrayLocale() {
		return (IStringArray.ILocale) getLocale();
	}
	public StringArray.Locale cloneLocale(LocalisedData fromLocale) {
		StringArray.Locale toLocale = new StringArray.Locale();
		// The shape is built first so that copyLocaleData can find its targets by index;
		// fromLocale must be a StringArray.Locale or the cast fails.
		toLocale.createVariants((StringArray.Locale) fromLocale);
		toLocale.copyLocaleData((StringArray.Locale) fromLocale);
		return toLocale;
	}

	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
		// stringLength is primitive, so it is passed on even when it is 0.
		addAttribute(buffer,"stringLength",stringLength);
	}

	protected void addElements(StringBuffer buffer, boolean localeWritten) {
		// The superclass always receives false whatever localeWritten was, and no extra elements
		// are added here.
		super.addElements(buffer, false);
	}
	
	// XML DOM representation
	public Node getElementNode(Document document) {
		Element element = document.createElement("StringArray");
		getElementContents(document, element);
		return element;
	}
	protected void getElementContents(Document document, Element element) {
		super.getElementContents(document, element);
		// Always written because an int cannot be null; the XML constructor parses it back with
		// Integer.parseInt.
		element.setAttribute("stringLength",stringLength + "");
	}
	
	public java.util.List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
		java.util.List<IReference> _results = new java.util.ArrayList<IReference>();
		// The array holds no searchable child objects of its own, so only the superclass's
		// references are returned.
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		return _results;
	}

	public boolean equals(Object o) {
		return super.equals(o);
	}

	public int hashCode() {
		return super.hashCode();
	}

	public int getStringLength() { return stringLength; }
	public void setStringLength(int stringLength) {
		this.stringLength=stringLength;
	}

	private int stringLength;

}
