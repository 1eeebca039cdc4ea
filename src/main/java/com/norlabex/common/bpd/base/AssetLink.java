/*
 * Holds an id, a type code, an action code and a tree of localised records, all parsed from XML
 * and written back to it. The constructor reads the attributes, then builds a Locale tree from
 * "_loc" children. Each Locale holds url, text, an HTMLTags child and localImageUrl, and its
 * variants nest as same-named child elements. After parsing, populateLocale pushes unset values
 * down into variants, and the getters also fall back to the parent Locale when their own value is
 * null. cloneLocale copies a tree by first mirroring its shape with createVariants, then filling
 * values with copyLocaleData.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IAssetLink;
import com.norlabex.common.bpd.interfaces.IHTMLTags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AssetLink
extends Definition
implements IAssetLink
{

	/**
	 * Root of the localised tree; null until a "_loc" child is parsed or setLocale is called.
	 */
	private Locale locale;

	/**
	 * Taken from the "id" attribute; stays 0 when the attribute is absent.
	 */
	private int id;

	/**
	 * Leaves every field at its default; cloneShallow uses it before copying fields in.
	 */
	public AssetLink() {
	}

	public AssetLink(Node node, Converter converter) {

		NamedNodeMap attributes = node.getAttributes();
		Node attribute = null;

		attribute = attributes.getNamedItem("id");
		if (attribute != null) {
			// Integer.parseInt throws NumberFormatException if the id text is not a decimal
			// integer, so construction fails instead of keeping 0.
			id = Integer.parseInt(attribute.getNodeValue());
		}

		attribute = attributes.getNamedItem("type");
		if (attribute != null) {
			// Names are matched exactly against TYPE_ENUMS, so an unknown or differently cased
			// name such as "image" is stored as -1.
			type = convertEnumForType(attribute.getNodeValue());
		}

		attribute = attributes.getNamedItem("action");
		if (attribute != null) {
			action = convertEnumForAction(attribute.getNodeValue());
		}


		// Only direct children are scanned. If several "_loc" children exist, each replaces the
		// previous locale and the last one wins.
		for (Node childNode = node.getFirstChild();
				childNode != null;
				childNode = childNode.getNextSibling()) {

			String nodeName = childNode.getNodeName();
			// The exact class-name check means an instance of a subclass skips locale building
			// here.
			if (nodeName.endsWith("_loc")
			&& getClass().getName().equals("com.norlabex.common.bpd.base.AssetLink")) {

				Locale locale = (Locale)buildLocale(null, childNode, converter);
				// Root is passed as its own argument so inherited values flow down the whole
				// variant tree before the locale is stored.
				locale.populateLocale(locale);
				setLocale(locale);
			}
		}
	}
	/**
	 * Recursively turns a "_loc" element into a Locale, treating direct children with the same
	 * element name as its variants. For example, an AssetLink_loc with two AssetLink_loc children
	 * yields one Locale holding two variants, each built by the same call. Other children, such as
	 * tags, are left to the Locale constructor. The incoming topLocale is replaced by a new Locale
	 * in both branches.
	 */
	public LocalisedData buildLocale(LocalisedData topLocale, Node node, Converter converter) {

		NodeList children = node.getChildNodes();
		String nodeName = node.getNodeName();
		Vector childrenV = new Vector();
		for (int i=0; i<children.getLength(); ++i) {
			Node child = children.item(i);
			if (child.getNodeName().equals(nodeName)) childrenV.addElement(child);
		}
		if (childrenV.size() == 0) {
			topLocale = new Locale(node, converter);
			return topLocale;
		}

		topLocale = new Locale(node, converter);

		for (int j=0; j<childrenV.size(); ++j) {
			topLocale.addVariant(buildLocale(topLocale, (Node)childrenV.elementAt(j), converter));
		}
		return topLocale;
	}

	public String getTypeName() {
		return "AssetLink";
	}

	/**
	 * Copies only these four fields and shares the same Locale object, so changes to the copy's
	 * locale tree are seen through the source too.
	 */
	public void copyFrom(Object object) {

		AssetLink sourceObject = (AssetLink) object;

		this.locale = sourceObject.locale;
		this.id = sourceObject.id;
		this.type = sourceObject.type;
		this.action = sourceObject.action;
	}

	public AssetLink cloneShallow() {

		AssetLink copiedObject = new AssetLink();
		copiedObject.copyFrom(this);

		return copiedObject;
	}

	/**
	 * Type and action are written by name; an out-of-range code is written as the first table
	 * entry.
	 */
	protected void addAttributes(StringBuffer buffer) {

		super.addAttributes(buffer);

		addAttribute(buffer, "id", id);
		addAttribute(buffer, "type", getStringEnumForType(type));
		addAttribute(buffer, "action", getStringEnumForAction(action));

	}

	/**
	 * Passes true to the superclass and writes the locale itself only when the caller's flag is
	 * false.
	 */
	protected void addElements(StringBuffer buffer, boolean localeWritten) {

		super.addElements(buffer, true);

		if (!localeWritten) addElement(buffer, getLocale());

	}

	public Node getElementNode(org.w3c.dom.Document document) {

		Element element = document.createElement("AssetLink");

		getElementContents(document, element);

		return(element);
	}


	/**
	 * Writes only this class's attributes and locale child; the superclass version is not called.
	 */
	protected void getElementContents(org.w3c.dom.Document document, Element element) {

		element.setAttribute("id", id+"");
		element.setAttribute("type", getStringEnumForType(type));
		element.setAttribute("action", getStringEnumForAction(action));
		if (getLocale() != null) element.appendChild(getLocale().getElementNode(document));

	}
	/**
	 * Superclass matches come first, then the locale tree's; a null locale adds nothing.
	 */
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();

		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

		Locale locale = getLocale();
		if (locale != null) {
			_results.addAll(locale.findReferences(criterion, analyserFactory, location, objectType));
		}
		return _results;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object o) {
		return super.equals(o);
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		return super.hashCode();
	}

	/**
	 * Inner, non-static class, so each Locale is bound to the AssetLink that created it and uses
	 * that object's conversion cache.
	 */
	public class Locale
	extends LocalisedData
	implements Serializable, IAssetLink.ILocale
	{

		/**
		 * Each of these members is null when not given locally; the getters then fall back to the
		 * parent Locale.
		 */
		private String url;

		private String text;

		private HTMLTags tag;

		private String localImageUrl;

		public Locale() {
		}

		/**
		 * memberSet records which members were given explicitly, so populateLocale can tell them
		 * apart from inherited ones.
		 */
		public Locale(Node node, Converter converter) {
			super(node, converter);

			NamedNodeMap attributes = node.getAttributes();
			Node attribute = null;

			attribute = attributes.getNamedItem("locale");
			if (attribute != null) {
				setLocaleString(attribute.getNodeValue());
			}

			attribute = attributes.getNamedItem("url");
			if (attribute != null) {
				url = attribute.getNodeValue();
				memberSet("url",true);
			}

			attribute = attributes.getNamedItem("text");
			if (attribute != null) {
				text = attribute.getNodeValue();
				memberSet("text",true);
			}

			attribute = attributes.getNamedItem("localImageUrl");
			if (attribute != null) {
				localImageUrl = attribute.getNodeValue();
				memberSet("localImageUrl",true);
			}


			for (Node childNode = node.getFirstChild();
					childNode != null;
					childNode = childNode.getNextSibling()) {

				String nodeName = childNode.getNodeName();
				// Skips nested variants, which buildLocale handles, and DOM nodes whose names
				// start with '#', such as text and comments.
				if (nodeName.endsWith("_loc")
				|| nodeName.charAt(0) == '#') {
					// skip nested locale nodes
				} else {
					// a nested object
					Object nodeObject = AssetLink.this.getConverted(childNode);

					if (nodeObject==null) {
						nodeObject = converter.elementToObject(nodeName, childNode);
						AssetLink.this.putConverted(childNode, nodeObject);
					}
					// If elementToObject gave nothing usable, the name gets the "Locale$" prefix;
					// elementToNestedObject is tried only when the result is still null.
					if (nodeObject == null || !(nodeObject instanceof Definition)) {
						// not already handled by elementToObject
						nodeName = "Locale$" + nodeName;
						if (nodeObject==null) {
							nodeObject = converter.elementToNestedObject(this, AssetLink.Locale.class, nodeName, childNode);
							AssetLink.this.putConverted(childNode, nodeObject);
						}

					}
					// assign to corresponding member
					if (nodeObject instanceof HTMLTags) {
						tag = (HTMLTags) nodeObject;
						memberSet("tag",true);
					}
				}
			}
		}

		/**
		 * Walks the variant tree depth first: each variant receives every member it did not set
		 * explicitly from its parent, then serves as the parent of its own variants. For example,
		 * a root with url "a" and a variant giving only text leaves that variant with url "a",
		 * which its variants inherit in turn. The setters do not call memberSet, so copied values
		 * still count as unset.
		 */
		public void populateLocale(LocalisedData topLocale) {

			super.populateLocale(topLocale);

			int len = topLocale.getVariantsSize();
			if (len == 0) return;

			for (int i=0; i<len; ++i) {

				AssetLink.Locale tLocale =
						(AssetLink.Locale)topLocale;
				AssetLink.Locale vLocale =
						(AssetLink.Locale)tLocale.getVariant(i);

				if (!vLocale.isSet("url")) vLocale.setUrl(tLocale.getUrl());
				if (!vLocale.isSet("text")) vLocale.setText(tLocale.getText());
				if (!vLocale.isSet("tag")) vLocale.setTag(tLocale.getTag());
				if (!vLocale.isSet("localImageUrl")) vLocale.setLocalImageUrl(tLocale.getLocalImageUrl());
				populateLocale(vLocale);
			}
		}

		/**
		 * Builds an empty Locale tree with the same variant shape as fromLocale; copyLocaleData
		 * needs this shape because it reads this tree's variants by the source's indexes.
		 */
		public void createVariants(AssetLink.Locale fromLocale) {

			int len = fromLocale.getVariantsSize();
			if (len == 0) return;
			newVariants(len);
			for (int i=0; i<len; ++i) {
				AssetLink.Locale newLocale = new AssetLink.Locale();
				addVariant(newLocale);
				newLocale.createVariants((AssetLink.Locale)fromLocale.getVariant(i));
				}
			}

		/**
		 * Copies through the getters, so values the source inherits from its parent are stored
		 * here as explicit values. Must run after createVariants, or getVariant(i) has no target.
		 */
		protected void copyLocaleData(AssetLink.Locale fromLocale) {

			super.copyLocaleData(fromLocale);

			setUrl(fromLocale.getUrl());
			setText(fromLocale.getText());
			setTag(fromLocale.getTag());
			setLocalImageUrl(fromLocale.getLocalImageUrl());

			int len = fromLocale.getVariantsSize();
			for (int i=0; i<len; ++i) {
				AssetLink.Locale fromVariantLocale = (AssetLink.Locale)fromLocale.getVariant(i);
				AssetLink.Locale toVariantLocale = (AssetLink.Locale)getVariant(i);
				toVariantLocale.copyLocaleData(fromVariantLocale);
				}
			}

		public Node getElementNode(org.w3c.dom.Document document) {

			Element element = document.createElement("AssetLink_loc");
			getElementContents(document, element);
			return(element);
		}

		/**
		 * Reads fields directly, not the getters, so only locally held values are written and
		 * inherited ones stay with the parent element.
		 */
		protected void getElementContents(org.w3c.dom.Document document, Element element) {

			if (url != null) element.setAttribute("url", url+"");
			if (text != null) element.setAttribute("text", text+"");
			if (tag != null) element.appendChild(tag.getElementNode(document));
			if (localImageUrl != null) element.setAttribute("localImageUrl", localImageUrl+"");

		}

		public final AssetLink.Locale getAssetLinkVariant(int n) { return (AssetLink.Locale) getVariant(n); }

		public final AssetLink.Locale matchAssetLinkVariant(
				String locString) { return (AssetLink.Locale) matchVariant(locString); }

		public final IAssetLink.ILocale
			matchIAssetLinkVariant(String locString) {
				return matchAssetLinkVariant(locString);
			}

		public String getTypeName() { return "AssetLink_loc"; }

		protected void addAttributes(StringBuffer buffer) {
			super.addAttributes(buffer);
			addAttribute(buffer, "url", url);
			addAttribute(buffer, "text", text);
			addAttribute(buffer, "localImageUrl", localImageUrl);
			}

		protected void addElements(StringBuffer buffer, boolean localeWritten) {
			super.addElements(buffer, true);
			addElement(buffer, tag);
			}

		/**
		 * Each slot gets a fresh empty Locale bound to the same outer AssetLink.
		 */
		public void allocateVariants(int n) {
			allocateVariantArray(n);
			for (int i=0; i<n; ++i) setVariant(i, new Locale());
			}

		public List<IReference> findReferences(ISearchCriterion criterion,
				IAnalyserFactory analyserFactory,
				String location, String objectType) {
			List<IReference> _results = new ArrayList<IReference>();
			_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
			// A tag match is reported under location plus ".tag".
			addToResults(criterion, analyserFactory, _results, tag, location + ".tag", objectType);
			return _results;
		}

		/**
		 * Falls back recursively up the parent chain while the local value is null; a variant with
		 * no url whose parent has url "x" returns "x". The other getters work the same way.
		 */
		public String getUrl() {

			if (parentLocalisedData != null && url == null)
				return ((AssetLink.Locale)parentLocalisedData).getUrl();
			else return url;
		}

		public void setUrl(String url)
		{
			this.url = url;
		}

		public String getText() {

			if (parentLocalisedData != null && text == null)
				return ((AssetLink.Locale)parentLocalisedData).getText();
			else return text;
		}

		public void setText(String text)
		{
			this.text = text;
		}

		public HTMLTags getTag() {

			if (parentLocalisedData != null && tag == null)
				return ((AssetLink.Locale)parentLocalisedData).getTag();
			else return tag;
		}

		public void setTag(HTMLTags tag)
		{
			this.tag = tag;
		}

		public IHTMLTags getITag() { return (IHTMLTags) getTag(); }

		public String getLocalImageUrl() {

			if (parentLocalisedData != null && localImageUrl == null)
				return ((AssetLink.Locale)parentLocalisedData).getLocalImageUrl();
			else return localImageUrl;
		}

		public void setLocalImageUrl(String localImageUrl)
		{
			this.localImageUrl = localImageUrl;
		}

	}
	public Locale getLocale() {

		return this.locale;
	}

	public void setLocale(AssetLink.Locale locale) {
		this.locale = locale;
	}

	public final IAssetLink.ILocale getILocale() {
		return (IAssetLink.ILocale) getLocale();
	}

	/**
	 * Produces a copy of the whole variant tree holding resolved values; createVariants must run
	 * before copyLocaleData.
	 */
	public AssetLink.Locale cloneLocale(LocalisedData fromLocale) {
		AssetLink.Locale toLocale = new AssetLink.Locale();
		toLocale.createVariants((AssetLink.Locale) fromLocale);
		toLocale.copyLocaleData((AssetLink.Locale) fromLocale);
		return toLocale;
	}

	/**
	 * Get the ID of this asset link.
	 *
	 * @return the ID.
	 */
	public int getId()
	{
		return id;
	}

	/**
	 * Set the ID of this asset link.
	 *
	 * @param id the new ID.
	 */
	public void setId(int id)
	{
		this.id = id;
	}

	/** Asset Link type. */
	private int type = 0;

	/** Asset Link type. */
	public int getType()
	{
		return type;
	}

	/** Asset Link type. */
	public void setType(int type)
	{
		this.type = type;
	}

	/** Asset Link action. */
	private int action = 0;

	/**
	 * These values equal indexes into TYPE_ENUMS, so TYPE_IMAGE is 1 and is written as "IMAGE".
	 */
	public static final int TYPE_TEXT = 0;

	public static final int TYPE_IMAGE = 1;

	/**
	 * These values equal indexes into ACTION_ENUMS, so ACTION_HYPERLINK is 2 and is written as
	 * "HYPERLINK".
	 */
	public static final int ACTION_DONOTHING = 0;

	public static final int ACTION_LISTSELECT = 1;

	public static final int ACTION_HYPERLINK = 2;

	/** Asset Link action. */
	public int getAction()
	{
		return action;
	}

	/** Asset Link action. */
	public void setAction(int action)
	{
		this.action = action;
	}


	/**
	 * Array index is the stored code; the order must match the TYPE_ constants.
	 */
	private static final String[] TYPE_ENUMS = {
		"TEXT",
		"IMAGE", 
	};

	/**
	 * Linear exact match returning the index, so "IMAGE" gives 1; an unknown name gives -1, and a
	 * null name throws NullPointerException.
	 */
	public static int convertEnumForType(String name) {
		for (int i = 0; i < TYPE_ENUMS.length; ++i) {
			if (name.equals(TYPE_ENUMS[i])) return i;
		}
		return -1; // ...shouldn't happen
	}
	/**
	 * Any code outside the table, including -1 from convertEnumForType, becomes index 0, so an
	 * unknown type read in is written back as "TEXT".
	 */
	public static String getStringEnumForType(int i) {
		if (i < 0 || i >= TYPE_ENUMS.length)
			i = 0; // ...shouldn't happen
		return TYPE_ENUMS[i];
	}

	private static final String[] ACTION_ENUMS = {
		"DONOTHING",
		"LISTSELECT",
		"HYPERLINK", 
	};

	/**
	 * Same lookup as for types: "LISTSELECT" gives 1, an unknown name gives -1.
	 */
	public static int convertEnumForAction(String name) {
		for (int i = 0; i < ACTION_ENUMS.length; ++i) {
			if (name.equals(ACTION_ENUMS[i])) return i;
		}
		return -1; // ...shouldn't happen
	}
	/**
	 * Out-of-range codes are written as "DONOTHING".
	 */
	public static String getStringEnumForAction(int i) {
		if (i < 0 || i >= ACTION_ENUMS.length)
			i = 0; // ...shouldn't happen
		return ACTION_ENUMS[i];
	}




}
