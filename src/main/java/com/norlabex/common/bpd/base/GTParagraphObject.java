/*
 * Models a paragraph whose display type (text or image) and action (do nothing, list select,
 * hyperlink) are int codes, plus a tree of Locale records that each carry a url, a text and an
 * HTMLTags tag. The XML constructor reads the type and action attributes, then turns each child
 * element ending in "_loc" into a Locale tree with buildLocale. It then pushes unset fields down
 * to variants with populateLocale before calling setLocale. Output goes back out either as text
 * through addAttributes/addElements or as DOM through getElementNode/getElementContents. The
 * static name and hash constants feed the method-name sets that esHasClassMethod and
 * esHasInstanceMethod consult.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTParagraphObject;
import com.norlabex.common.bpd.interfaces.IHTMLTags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Provides the base implementation of the <code>GTParagraphObject</code> interface.
 * 
 * @see com.norlabex.common.bpd.interfaces.IGTParagraphObject
 */
public class GTParagraphObject extends com.norlabex.common.bpd.implementation.ObjectDefinition implements IGTParagraphObject {
	public GTParagraphObject() {
		super();
		
	}
	
	/**
	 * A missing type or action attribute leaves the field defaults TYPE_TEXT and ACTION_DONOTHING.
	 * An unrecognised value such as type="VIDEO" becomes -1, which getStringEnumForType later
	 * writes back as "TEXT".
	 */
	public GTParagraphObject(Node serialisationNode, Converter converter) {
		super(serialisationNode, converter);
		NamedNodeMap attributes = serialisationNode.getAttributes();
		Node attribute = null;
		attribute = attributes.getNamedItem("type");
		if (attribute != null) {
			type = convertEnumForType(attribute.getNodeValue());
		}
		attribute = attributes.getNamedItem("action");
		if (attribute != null) {
			action = convertEnumForAction(attribute.getNodeValue());
		}
		Node child = serialisationNode.getFirstChild();
		while (child != null) {
			String nodeName = child.getNodeName();
			// The exact class-name test means only plain GTParagraphObject instances read locales
			// here, not subclasses. Each matching child goes through setLocale in turn, so with
			// several "_loc" children the last one is kept.
			if (nodeName.endsWith("_loc") && getClass().getName().equals("com.norlabex.common.bpd.base.GTParagraphObject")) {
				LocalisedData localised = null;
				localised = buildLocale(localised, child, converter);
				((GTParagraphObject.Locale)localised).populateLocale(localised);
				setLocale((GTParagraphObject.Locale)localised);
				
			}
			child = child.getNextSibling();
			
		}
		
	}
	
	/**
	 * Children with the same element name as childNode are nested variants; each is built
	 * recursively and added to the new Locale. For example, a GTParagraphObject_loc holding two
	 * GTParagraphObject_loc children gives one Locale with two variants. The incoming topLocale is
	 * overwritten, never read.
	 */
	public LocalisedData buildLocale(LocalisedData topLocale, Node childNode, Converter converter) {
		NodeList children = childNode.getChildNodes();
		String nodeName = childNode.getNodeName();
		Vector childrenV = new Vector();
		for (int index = 0; index < children.getLength(); index++) {
			Node child = children.item(index);
			if (child.getNodeName().equals(nodeName)) {
				childrenV.addElement(child);
				
			}
			
		}
		if (childrenV.size() == 0) {
			topLocale = (LocalisedData)(new GTParagraphObject.Locale(childNode, converter));
			return topLocale;
		} else {
			topLocale = (LocalisedData)(new GTParagraphObject.Locale(childNode, converter));
			for (int index = 0; index < childrenV.size(); index++) {
				((GTParagraphObject.Locale)topLocale).addVariant(buildLocale(topLocale, (Node)childrenV.elementAt(index), converter));
				
			}
			return topLocale;
		}
		
	}
	
	public String getTypeName() {
		return "GTParagraphObject";
		
	}
	
	/**
	 * Throws ClassCastException unless source is a GTParagraphObject; beyond the superclass data
	 * only type and action are copied.
	 */
	public void copyFrom(Object source) {
		super.copyFrom(source);
		GTParagraphObject sourceObject = (GTParagraphObject)source;
		type = sourceObject.type;
		action = sourceObject.action;
	}
	
	public GTParagraphObject cloneShallow() {
		GTParagraphObject clone = new GTParagraphObject();
		clone.copyFrom(this);
		return clone;
	}
	
	protected void addAttributes(StringBuffer s) {
		super.addAttributes(s);
		addAttribute(s, "type", getStringEnumForType(type));
		addAttribute(s, "action", getStringEnumForAction(action));
	}
	
	/**
	 * The superclass always receives true. The paragraph's own locale is appended only when the
	 * caller passes false.
	 */
	protected void addElements(StringBuffer s, boolean locale) {
		super.addElements(s, true);
		if (!locale) {
			addElement(s, getLocale());
		}
		
	}
	
	public Node getElementNode(Document doc) {
		Element e = doc.createElement("GTParagraphObject");
		getElementContents(doc, e);
		return e;
	}

	protected void getElementContents(Document doc, Element e) {
		super.getElementContents(doc, e);
		e.setAttribute("type", getStringEnumForType(type));
		e.setAttribute("action", getStringEnumForAction(action));
	}
	
	public List<IReference> findReferences(ISearchCriterion _criterion, IAnalyserFactory _factory, String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(_criterion, _factory, location, objectType));
		return _results;
	}
	
	/**
	 * Both methods delegate entirely to the superclass; nothing here adds type or action to them.
	 */
	public boolean equals(Object o) {
		return super.equals(o);
	}
	public int hashCode() {
		return super.hashCode();
	}
	
	/**
	 * Normally one of the TYPE_ codes, but XML parsing can store -1 for an unknown value.
	 */
	private int type = TYPE_TEXT;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
	
	private int action = ACTION_DONOTHING;

	public int getAction() {
		return action;
	}

	public void setAction(int action) {
		this.action = action;
	}
	
	public class Locale extends ObjectDefinition.Locale implements Serializable, IGTParagraphObject.ILocale {
		public Locale() {
			super();
			
		}
		
		/**
		 * After the locale, url and text attributes are read, memberSet marks url and text as
		 * explicitly given, so populateLocale will not overwrite them from the parent. Converted
		 * children are cached per DOM node through getConverted/putConverted, so a node is
		 * converted at most once. Only an HTMLTags result is kept; if several children yield one,
		 * the last wins.
		 */
		public Locale(Node serialisationNode, Converter converter) {
			super(serialisationNode, converter);
			NamedNodeMap attributes = serialisationNode.getAttributes();
			Node attribute = null;
			attribute = attributes.getNamedItem("locale");
			if (attribute != null) {
				setLocaleString(attribute.getNodeValue());
			}
			attribute = attributes.getNamedItem("url");
			if (attribute != null) {
				url = attribute.getNodeValue();
				memberSet("url", true);
			}
			attribute = attributes.getNamedItem("text");
			if (attribute != null) {
				text = attribute.getNodeValue();
				memberSet("text", true);
			}
			Node child = serialisationNode.getFirstChild();
			while (child != null) {
				String nodeName = child.getNodeName();
				// Skips nested variants, which buildLocale handles, and DOM nodes such as "#text"
				// whose names start with '#'.
				if (!nodeName.endsWith("_loc") && nodeName.charAt(0) != '#') {
					Object nestedObject = GTParagraphObject.this.getConverted(child);
					if (nestedObject == null) {
						nestedObject = converter.elementToObject(nodeName, child);
						GTParagraphObject.this.putConverted(child, nestedObject);
						
					}
					// A non-null result that is not a Definition only gets the "Locale$" name. The
					// nested-object conversion runs only when the first conversion returned null.
					if (nestedObject == null || !(nestedObject instanceof Definition)) {
						nodeName = "Locale$" + nodeName;
						if (nestedObject == null) {
							nestedObject = converter.elementToNestedObject(this, GTParagraphObject.Locale.class, nodeName, child);
							GTParagraphObject.this.putConverted(child, nestedObject);
							
						}
						
					}
					if (nestedObject instanceof HTMLTags) {
						tag = (HTMLTags)nestedObject;
						memberSet("tag", true);
						
					}
					
				}
				child = child.getNextSibling();
				
			}
			
		}
		
		/**
		 * For each variant, any of url, text or tag not marked set is copied from its parent, then
		 * the variant's own variants are filled the same way. Example: top url "a" and a variant
		 * without a url attribute gives the variant url "a". setUrl/setText/setTag do not call
		 * memberSet, so copied values stay unmarked.
		 */
		public void populateLocale(LocalisedData topLocale) {
			super.populateLocale(topLocale);
			int len = topLocale.getVariantsSize();
			if (len == 0) {
				return;
			}
			for (int i = 0; i < len; i++) {
				GTParagraphObject.Locale tLocale = (GTParagraphObject.Locale)topLocale;
				GTParagraphObject.Locale vLocale = (GTParagraphObject.Locale)tLocale.getVariant(i);
				if (!vLocale.isSet("url")) {
					vLocale.setUrl(tLocale.getUrl());

				}
				if (!vLocale.isSet("text")) {
					vLocale.setText(tLocale.getText());

				}
				if (!vLocale.isSet("tag")) {
					vLocale.setTag(tLocale.getTag());

				}
				populateLocale(vLocale);
			}
		}

		/**
		 * Rebuilds only the shape of fromLocale's variant tree with empty Locales. copyLocaleData
		 * then fills them by index, so it needs this shape first.
		 */
		public void createVariants(GTParagraphObject.Locale fromLocale) {
			int len = fromLocale.getVariantsSize();
			if (len == 0) {
				return;
			}
			newVariants(len);
			for (int i = 0; i < len; i++) {
				GTParagraphObject.Locale newLocale = new Locale();
				addVariant(newLocale);
				newLocale.createVariants((GTParagraphObject.Locale)fromLocale.getVariant(i));
			}
		}

		/**
		 * Assumes this Locale already has at least as many variants as fromLocale, as cloneLocale
		 * arranges through createVariants.
		 */
		protected void copyLocaleData(GTParagraphObject.Locale fromLocale) {
			super.copyLocaleData(fromLocale);
			setUrl(fromLocale.getUrl());
			setText(fromLocale.getText());
			setTag(fromLocale.getTag());
			int len = fromLocale.getVariantsSize();
			for (int i = 0; i < len; i++) {
				GTParagraphObject.Locale fromVariantLocale = (GTParagraphObject.Locale)fromLocale.getVariant(i);
				GTParagraphObject.Locale toVariantLocale   = (GTParagraphObject.Locale)getVariant(i);
				toVariantLocale.copyLocaleData(fromVariantLocale);
			}
		}

		public Node getElementNode(Document doc) {
			Element e = doc.createElement("GTParagraphObject_loc");
			getElementContents(doc, e);
			return e;
		}
		
		/**
		 * Null url or text is left out as an attribute, and a null tag adds no child element.
		 */
		protected void getElementContents(Document doc, Element e) {
			super.getElementContents(doc, e);
			if (url != null) {
				e.setAttribute("url", url + "");
				
			}
			if (text != null) {
				e.setAttribute("text", text + "");
			}
			if (tag != null) {
				e.appendChild(tag.getElementNode(doc));
				
			}
			
		}
		
		
		public final GTParagraphObject.Locale getGTParagraphObjectVariant(int index) {
			return (GTParagraphObject.Locale)getVariant(index);
		}
		
		public final GTParagraphObject.Locale matchGTParagraphObjectVariant(String localeString) {
			return (GTParagraphObject.Locale)matchVariant(localeString);
		}

		public final IGTParagraphObject.ILocale matchIGTParagraphObjectVariant(String localeString) {
			return matchGTParagraphObjectVariant(localeString);
		}
		
		public String getTypeName() {
			return "GTParagraphObject_loc";
			
		}
		
		protected void addAttributes(StringBuffer s) {
			super.addAttributes(s);
			addAttribute(s, "url", url);
			addAttribute(s, "text", text);
		}
		
		/**
		 * The localeWritten argument is ignored; the superclass always gets true.
		 */
		protected void addElements(StringBuffer s, boolean localeWritten) {
			super.addElements(s, true);
			addElement(s, tag);
		}
		
		/**
		 * Each slot gets a fresh empty Locale, so getVariant(i) for i below size returns a
		 * non-null Locale.
		 */
		public void allocateVariants(int size) {
			allocateVariantArray(size);
			for (int i = 0; i < size; i++) {
				setVariant(i, new Locale());
				
			}
			
		}
		
		/**
		 * The tag is searched under the location path with ".tag" appended, so the results show
		 * where the match came from.
		 */
		public List<IReference> findReferences(ISearchCriterion _criterion, IAnalyserFactory _factory, String location, String objectType) {
			List<IReference> _results = new ArrayList<IReference>();
			_results.addAll(super.findReferences(_criterion, _factory, location, objectType));
			addToResults(_criterion, _factory, _results, tag, location + ".tag", objectType);
			return _results;
		}


		private String url;
		/**
		 * A null url falls back up the parent chain until a non-null value or the root is reached.
		 * The parent must be a GTParagraphObject.Locale or the cast fails.
		 */
		public String getUrl() {
			if (parentLocalisedData != null && url == null) {
				return ((Locale) parentLocalisedData).getUrl();
			}
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}
		
		private String text;

		/**
		 * Same parent fallback as getUrl, applied to text.
		 */
		public String getText() {
			if (parentLocalisedData != null && text == null) {
				return ((Locale) parentLocalisedData).getText();
			}
			return text;
		}

		public void setText(String text) {
			this.text = text;
		}
		
		private HTMLTags tag;

		/**
		 * Same parent fallback as getUrl, applied to the tag.
		 */
		public HTMLTags getTag() {
			if (parentLocalisedData != null && tag == null) {
				return ((Locale) parentLocalisedData).getTag();
			}
			return tag;
		}
		
		/**
		 * Exposes the possibly inherited tag through its interface type.
		 */
		public IHTMLTags getITag() {
			return (IHTMLTags)getTag();
		}

		public void setTag(HTMLTags tag) {
			this.tag = tag;
		}
	
	}
	
	public final GTParagraphObject.Locale getGTParagraphObjectLocale() {
		return (GTParagraphObject.Locale)getLocale();
	}
	
	public final IGTParagraphObject.ILocale getIGTParagraphObjectLocale() {
		return (IGTParagraphObject.ILocale)getLocale();
	}

	/**
	 * The variant tree is created first because copyLocaleData copies into existing variants by
	 * index.
	 */
	public GTParagraphObject.Locale cloneLocale(LocalisedData fromLocale) {
		GTParagraphObject.Locale toLocale = new GTParagraphObject.Locale();
		toLocale.createVariants((GTParagraphObject.Locale)fromLocale);
		toLocale.copyLocaleData((GTParagraphObject.Locale)fromLocale);
		return toLocale;
	}
	
	public static String getESClassname() {
		return "GTParagraphObject";
	}

	/**
	 * Nothing in this class adds to this set, so class-method lookups fall through to the
	 * superclass.
	 */
	private static final Set esClassMethodParams = new HashSet();
	public boolean esHasClassMethod(String method) {
		return esClassMethodParams.contains(method) || super.esHasClassMethod(method);
	}

	/**
	 * Filled by the static blocks below with the six setter/getter names listed there.
	 */
	private static final Set esInstanceMethodParams = new HashSet();
	public static final String esCFTYPE_TEXTString = "TYPE_TEXT";
	public boolean esHasInstanceMethod(String method) {
		return esInstanceMethodParams.contains(method) || super.esHasInstanceMethod(method);
	}

	/**
	 * Each Hash constant is String.hashCode of its matching String constant, computed once at
	 * class initialisation.
	 */
	public static final int esCFTYPE_TEXTHash = esCFTYPE_TEXTString.hashCode();
	public static final String esCFTYPE_IMAGEString = "TYPE_IMAGE";
	public static final int esCFTYPE_IMAGEHash = esCFTYPE_IMAGEString.hashCode();
	public static final String esCFACTION_DONOTHINGString = "ACTION_DONOTHING";
	public static final int esCFACTION_DONOTHINGHash = esCFACTION_DONOTHINGString.hashCode();
	public static final String esCFACTION_LISTSELECTString = "ACTION_LISTSELECT";
	public static final int esCFACTION_LISTSELECTHash = esCFACTION_LISTSELECTString.hashCode();
	public static final String esCFACTION_HYPERLINKString = "ACTION_HYPERLINK";
	public static final int esCFACTION_HYPERLINKHash = esCFACTION_HYPERLINKString.hashCode();
	public static final String esIFtypeString = "type";
	public static final int esIFtypeHash = esIFtypeString.hashCode();
	public static final String esIFactionString = "action";
	public static final int esIFactionHash = esIFactionString.hashCode();
	public static final String esIMsetTextString = "setText";
	public static final int esIMsetTextHash = esIMsetTextString.hashCode();
	static {
		esInstanceMethodParams.add(esIMsetTextString);
	}
	public static final String esIMgetTextString = "getText";
	public static final int esIMgetTextHash = esIMgetTextString.hashCode();
	static {
		esInstanceMethodParams.add(esIMgetTextString);
	}
	public static final String esIMsetUrlString = "setUrl";
	public static final int esIMsetUrlHash = esIMsetUrlString.hashCode();
	static {
		esInstanceMethodParams.add(esIMsetUrlString);
	}
	public static final String esIMgetUrlString = "getUrl";
	public static final int esIMgetUrlHash = esIMgetUrlString.hashCode();
	static {
		esInstanceMethodParams.add(esIMgetUrlString);
	}
	public static final String esIMsetTagString = "setTag";
	public static final int esIMsetTagHash = esIMsetTagString.hashCode();
	static {
		esInstanceMethodParams.add(esIMsetTagString);
	}
	public static final String esIMgetTagsString = "getTags";
	public static final int esIMgetTagsHash = esIMgetTagsString.hashCode();
	static {
		esInstanceMethodParams.add(esIMgetTagsString);
	}


	/**
	 * Each code equals its name's index in TYPE_ENUMS or ACTION_ENUMS, which is how the convert
	 * and getString methods map between them.
	 */
	public static final int TYPE_TEXT = 0;
	public static final int TYPE_IMAGE = 1;
	public static final int ACTION_DONOTHING = 0;
	public static final int ACTION_LISTSELECT = 1;
	public static final int ACTION_HYPERLINK = 2;
	
	private static final String[] TYPE_ENUMS = new String[] { "TEXT", "IMAGE" };
	private static final String[] ACTION_ENUMS = new String[] { "DONOTHING", "LISTSELECT", "HYPERLINK" };
	
	/**
	 * Case-sensitive linear search that returns the index, so "IMAGE" gives 1 and "image" gives
	 * -1. A null enumValue throws NullPointerException.
	 */
	public static int convertEnumForType(String enumValue) {
		for (int i = 0; i < TYPE_ENUMS.length; i++) {
			if (enumValue.equals(TYPE_ENUMS[i])) {
				return i;
				
			}
			
		}
		return -1;
		
	}
	
	/**
	 * Out-of-range codes are clamped to 0, so both -1 and 5 give "TEXT" rather than an exception.
	 */
	public static String getStringEnumForType(int enumValue) {
		if (enumValue < 0 || enumValue >= TYPE_ENUMS.length) {
			enumValue = 0;
			
		}
		return TYPE_ENUMS[enumValue];
		
	}
	
	/**
	 * Same lookup as convertEnumForType over the action names; "HYPERLINK" gives 2, and an unknown
	 * name gives -1.
	 */
	public static int convertEnumForAction(String enumValue) {
		for (int i = 0; i < ACTION_ENUMS.length; i++) {
			if (enumValue.equals(ACTION_ENUMS[i])) {
				return i;
				
			}
			
		}
		return -1;
		
	}
	
	/**
	 * Out-of-range codes such as -1 or 3 are clamped to 0 and give "DONOTHING".
	 */
	public static String getStringEnumForAction(int enumValue) {
		if (enumValue < 0 || enumValue >= ACTION_ENUMS.length) {
			enumValue = 0;
			
		}
		return ACTION_ENUMS[enumValue];
		
	}
	
}
