/*
 * Models a tree-node renderer definition loaded from an XML DOM node: an icon source reference, a
 * translation key, two integer image ids and a tree of localised `Locale` entries, each holding a
 * label, a format and an icon format. The `Node` constructor converts child elements through a
 * `Converter`, and `_loc` elements go through `buildLocale`, which makes nested same-named
 * elements into variants. `populateLocale` then copies values down to variants that did not set
 * them. The object is written back out as DOM elements (`getElementNode`) or into a buffer
 * (`addAttributes`/`addElements`), and `findReferences` gathers references from the superclass,
 * the locale tree, the icon source and the translation key.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TreeNodeRenderer extends Definition
	implements com.norlabex.common.bpd.interfaces.ITreeNodeRenderer
{
	// Properties:
	// ***********

	private Locale locale;

	// Property Accessors:
	// -------------------

	public Locale getLocale() {
		return locale;
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	/**
	 * The cast always succeeds because `Locale` implements `ILocale`; a null locale is returned as
	 * null.
	 */
	public final
	com.norlabex.common.bpd.interfaces.ITreeNodeRenderer.ILocale getILocale() {
		return (com.norlabex.common.bpd.interfaces.ITreeNodeRenderer.ILocale)
			getLocale();
	}

	/**
	 * Builds a detached copy in two passes: `createVariants` first makes an empty variant tree
	 * shaped like the source, then `copyLocaleData` fills it. The order matters because
	 * `copyLocaleData` reads `getVariant(i)` on the target and needs those slots to exist. Passing
	 * a `LocalisedData` that is not a `Locale` fails on the cast.
	 */
	public Locale cloneLocale(LocalisedData fromLocale) {
		Locale toLocale = new Locale();
		toLocale.createVariants((Locale) fromLocale);
		toLocale.copyLocaleData((Locale) fromLocale);
		return toLocale;
	}

	private ImageResourceDescriptorReference iconSource;

	public ImageResourceDescriptorReference getIconSource() {
		return iconSource;
	}

	public void setIconSource(ImageResourceDescriptorReference iconSource) {
		this.iconSource = iconSource;
	}

	public com.norlabex.common.bpd.interfaces
			.IImageResourceDescriptorReference getIIconSource() {
		return (com.norlabex.common.bpd.interfaces
			.IImageResourceDescriptorReference) getIconSource();
	}

	private TranslationCatalogueKey translationKey;

	public TranslationCatalogueKey getTranslationKey() {
		return translationKey;
	}

	public void setTranslationKey(TranslationCatalogueKey translationKey) {
		this.translationKey = translationKey;
	}

	public com.norlabex.common.bpd.interfaces.ITranslationCatalogueKey
			getITranslationKey() {
		return (com.norlabex.common.bpd.interfaces.ITranslationCatalogueKey)
			getTranslationKey();
	}

	/**
	 * Neither `imageID` nor `imageListID` is read by the `Node` constructor or written by
	 * `getElementNode`; they change only through their setters and `copyFrom`.
	 */
	private int imageID;

	public int getImageID() {
		return imageID;
	}

	public void setImageID(int imageID) {
		this.imageID = imageID;
	}

	private int imageListID;

	public int getImageListID() {
		return imageListID;
	}

	public void setImageListID(int imageListID) {
		this.imageListID = imageListID;
	}

	// Constructors:
	// *************

	public TreeNodeRenderer() {
	}

	/**
	 * Walks the direct children once. `_loc` elements become the locale tree, names starting with
	 * '#' (text and comment nodes) are skipped, and every other element is converted and kept only
	 * if it is an icon source or a translation key.
	 */
	public TreeNodeRenderer(Node node, Converter converter) {
		for (Node childNode = node.getFirstChild(); childNode != null;
			childNode = childNode.getNextSibling()) {
			String nodeName = childNode.getNodeName();
			// Each `_loc` child builds a new tree that replaces any earlier one, so only the last
			// `_loc` element survives. `populateLocale` must follow the build so that variants
			// inherit values they did not set.
			if (nodeName.endsWith("_loc")) {
				// The locale is only built here when this is exactly a TreeNodeRenderer:
				if (getClass().getName().equals(
					"com.norlabex.common.bpd.base.TreeNodeRenderer")) {
					locale = (Locale) buildLocale(locale, childNode, converter);
					locale.populateLocale(locale);
				}
			} else if (nodeName.charAt(0) != '#') {
				// The conversion cache keyed by DOM node means an element already converted is
				// reused rather than converted again; a null result is cached as well.
				Object nodeObject = getConverted(childNode);
				if (nodeObject == null) {
					// Use elementToObject, or elementToNestedObject if nesting required.
					nodeObject = converter.elementToObject(nodeName, childNode);
					putConverted(childNode, nodeObject);
				}
				// The prefixed name, e.g. "Foo" becoming "TreeNodeRenderer$Foo", is used only for
				// the nested conversion, which runs only when plain conversion gave null. A
				// non-null result that is not a `Definition` is kept unchanged.
				if (nodeObject == null || !(nodeObject instanceof Definition)) {
					nodeName = "TreeNodeRenderer$" + nodeName;
					if (nodeObject == null) {
						nodeObject = converter.elementToNestedObject(
							this, TreeNodeRenderer.class, nodeName, childNode);
						putConverted(childNode, nodeObject);
					}
				}
				// Results of other types are dropped. A later element of the same type overwrites
				// an earlier one.
				if (nodeObject instanceof ImageResourceDescriptorReference) {
					iconSource = (ImageResourceDescriptorReference) nodeObject;
				} else
					if (nodeObject instanceof TranslationCatalogueKey) {
					translationKey = (TranslationCatalogueKey) nodeObject;
				}
			}
		}
	}

	/**
	 * Recursively builds a `Locale` for `node` and adds, as variants, one `Locale` per direct
	 * child that has the same element name. An element with two same-named children yields a
	 * `Locale` with two variants, each built the same way. The `topLocale` argument is overwritten
	 * before it is read, so the value passed in has no effect.
	 */
	public LocalisedData buildLocale(LocalisedData topLocale, Node node,
		Converter converter) {
		NodeList children = node.getChildNodes();
		String nodeName = node.getNodeName();
		Vector childrenV = new Vector();
		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);
			if (child.getNodeName().equals(nodeName)) {
				childrenV.addElement(child);
			}
		}
		if (childrenV.size() == 0) {
			topLocale = new Locale(node, converter);
			return topLocale;
		}
		topLocale = new Locale(node, converter);
		for (int j = 0; j < childrenV.size(); j++) {
			topLocale.addVariant(
				buildLocale(topLocale, (Node) childrenV.elementAt(j), converter));
		}
		return topLocale;
	}

	public String getTypeName() {
		return "TreeNodeRenderer";
	}

	/**
	 * Copies field references, so the copy shares the same `Locale` tree, icon source and
	 * translation key objects with the source; use `cloneLocale` for a separate locale tree.
	 */
	public void copyFrom(Object object) {
		TreeNodeRenderer sourceObject = (TreeNodeRenderer) object;
		locale = sourceObject.locale;

		iconSource = sourceObject.iconSource;
		translationKey = sourceObject.translationKey;
		imageID = sourceObject.imageID;
		imageListID = sourceObject.imageListID;
	}

	public TreeNodeRenderer cloneShallow() {
		TreeNodeRenderer copiedObject = new TreeNodeRenderer();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	protected void addAttributes(StringBuffer buffer) {
		// Call superclass method to add attributes for ancestors of this object:
		super.addAttributes(buffer);
	}

	/**
	 * Passes true to the superclass so ancestors do not write a locale, then writes this
	 * renderer's locale itself unless the caller reports it as already written.
	 */
	protected void addElements(StringBuffer buffer, boolean localeWritten) {
		// Call superclass method to add elements for ancestors of this object:
		super.addElements(buffer, true);

		//--- Add each complex-type element to buffer:
		addElement(buffer, iconSource);
		addElement(buffer, translationKey);
		// Write the locale unless it has already been written:
		if (!localeWritten) {
			addElement(buffer, getLocale());
		}
	}

	public Node getElementNode(Document document) {
		// --- Create the main element node:
		// Use element name:
		Element element = document.createElement("TreeNodeRenderer");
		// --- Add child elements:
		getElementContents(document, element);
		// --- Return this element:
		return element;
	}

	/**
	 * Children are appended in a fixed order: icon source, translation key, then locale, each only
	 * when non-null.
	 */
	protected void getElementContents(Document document, Element element) {
		//--- Add each child element node (where property is not null):
		if (iconSource != null) {
			element.appendChild(iconSource.getElementNode(document));
		}
		if (translationKey != null) {
			element.appendChild(translationKey.getElementNode(document));
		}
		if (locale != null) {
			element.appendChild(locale.getElementNode(document));
		}
	}

	/**
	 * Results are ordered as superclass references, then the locale tree, then the icon source and
	 * the translation key. The two fields get a suffixed location, e.g. "root" gives
	 * "root.iconSource", while the locale is searched with the location unchanged.
	 */
	public List<IReference> findReferences(ISearchCriterion criterion,
			IAnalyserFactory analyserFactory, String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();

		// Traverse all the parent object's back references:
		_results.addAll(
			super.findReferences(
				criterion,
				analyserFactory,
				location,
				objectType));

		// If locale exists, then traverse it:
		Locale locale = getLocale();
		if (locale != null) {
			_results.addAll(
				locale.findReferences(
					criterion,
					analyserFactory,
					location,
					objectType));
		}

		addToResults(
			criterion,
			analyserFactory,
			_results,
			iconSource,
			location + ".iconSource",
			objectType);
		addToResults(
			criterion,
			analyserFactory,
			_results,
			translationKey,
			location + ".translationKey",
			objectType);

		// Return the identified results:
		return _results;
	}

	/**
	 * Equality and hashing are left entirely to the superclass; the fields declared here take no
	 * part.
	 */
	public boolean equals(Object o) {
		return super.equals(o);
	}

	public int hashCode() {
		return super.hashCode();
	}

	// Inner class defining additional content of variants:
	public class Locale extends LocalisedData
		implements Serializable, com.norlabex.common.bpd.interfaces
		.ITreeNodeRenderer.ILocale {
		/**
		 * Each getter below falls back to the parent `Locale` when its own value is null and a
		 * parent exists, walking up the chain. For example, a variant with no label under a parent
		 * labelled "X" reports "X".
		 */
		private String label;

		public String getLabel() {
			if (parentLocalisedData != null && label == null) {
				return ((Locale) parentLocalisedData).getLabel();
			}
			return label;
		}

		public void setLabel(String label) {
			this.label = label;
		}

		private Format format;

		public Format getFormat() {
			if (parentLocalisedData != null && format == null) {
				return ((Locale) parentLocalisedData).getFormat();
			}
			return format;
		}

		public void setFormat(Format format) {
			this.format = format;
		}

		public com.norlabex.common.bpd.interfaces.IFormat getIFormat() {
			return (com.norlabex.common.bpd.interfaces.IFormat) getFormat();
		}

		private IconFormat iconFormat;

		public IconFormat getIconFormat() {
			if (parentLocalisedData != null && iconFormat == null) {
				return ((Locale) parentLocalisedData).getIconFormat();
			}
			return iconFormat;
		}

		public void setIconFormat(IconFormat iconFormat) {
			this.iconFormat = iconFormat;
		}

		public com.norlabex.common.bpd.interfaces.IIconFormat
				getIIconFormat() {
			return (com.norlabex.common.bpd.interfaces.IIconFormat)
				getIconFormat();
		}

		public Locale() {
		}

		/**
		 * Reads the `locale` and `label` attributes and then the `Format` and `IconFormat`
		 * children. `memberSet` marks each value found as explicitly set so that `populateLocale`
		 * will not overwrite it. Nested `_loc` children are skipped here because `buildLocale`
		 * turns them into variants, and the outer renderer's conversion cache is shared.
		 */
		public Locale(Node node, Converter converter) {
			super(node, converter);

			NamedNodeMap attributes = node.getAttributes();

			Node attribute = null;
			attribute = attributes.getNamedItem("locale");
			if (attribute != null) {
				// Read locale attribute
				setLocaleString(attribute.getNodeValue());
			}
			attribute = attributes.getNamedItem("label");
			if (attribute != null) {
				this.label = attribute.getNodeValue();
				memberSet("label", true);
			}

			for (Node childNode = node.getFirstChild(); childNode != null;
				childNode = childNode.getNextSibling()) {
				String nodeName = childNode.getNodeName();
				if (!nodeName.endsWith("_loc") && nodeName.charAt(0) != '#') {
					Object nodeObject = TreeNodeRenderer.this.getConverted(childNode);
					if (nodeObject == null) {
						// Use elementToObject, or elementToNestedObject if nesting required:
						nodeObject = converter.elementToObject(nodeName, childNode);
						TreeNodeRenderer.this.putConverted(childNode, nodeObject);
					}
					if (nodeObject == null ||
						!(nodeObject instanceof Definition)) {
						nodeName = "Locale$" + nodeName;
						if (nodeObject == null) {
							nodeObject = converter.elementToNestedObject(
								this, Locale.class, nodeName, childNode);
							TreeNodeRenderer.this.putConverted(childNode, nodeObject);
						}
					}
					if (nodeObject instanceof Format) {
						this.format = (Format) nodeObject;
						memberSet("format", true);
					} else
						if (nodeObject instanceof IconFormat) {
							this.iconFormat = (IconFormat) nodeObject;
							memberSet("iconFormat", true);
						}
				}
			}
		}

		/**
		 * For each variant, copies the effective label, format and icon format (getters include
		 * inherited values) from `topLocale` wherever the variant did not set them, then recurses
		 * so deeper variants inherit the same way. The setters do not call `memberSet`, so copied
		 * values stay unmarked.
		 */
		public void populateLocale(LocalisedData topLocale) {
			super.populateLocale(topLocale);
			int len = topLocale.getVariantsSize();
			if (len == 0) {
				return;
			}
			for (int i = 0; i < len; i++) {
				Locale tLocale = (Locale) topLocale;
				Locale vLocale = (Locale) tLocale.getVariant(i);
				if (!vLocale.isSet("label")) {
					vLocale.setLabel(tLocale.getLabel());
				}
				if (!vLocale.isSet("format")) {
					vLocale.setFormat(tLocale.getFormat());
				}
				if (!vLocale.isSet("iconFormat")) {
					vLocale.setIconFormat(tLocale.getIconFormat());
				}
				populateLocale(vLocale);
			}
		}

		/**
		 * Mirrors only the variant structure of `fromLocale`, creating empty `Locale`s bound to
		 * this renderer. A leaf returns without allocating any variants.
		 */
		public void createVariants(Locale fromLocale) {
			int len = fromLocale.getVariantsSize();
			if (len == 0) {
				return;
			}
			newVariants(len);
			for (int i = 0; i < len; i++) {
				Locale newLocale = TreeNodeRenderer.this.new Locale();
				addVariant(newLocale);
				newLocale.createVariants((Locale) fromLocale.getVariant(i));
			}
		}

		/**
		 * Copies values through the getters, so inherited values become the target's own. The
		 * target must already have at least as many variants as the source, which `createVariants`
		 * ensures.
		 */
		protected void copyLocaleData(Locale fromLocale) {
			super.copyLocaleData(fromLocale);
			setLabel(fromLocale.getLabel());
			setFormat(fromLocale.getFormat());
			setIconFormat(fromLocale.getIconFormat());
			int len = fromLocale.getVariantsSize();
			for (int i = 0; i < len; i++) {
				Locale fromVariantLocale = (Locale) fromLocale.getVariant(i);
				Locale toVariantLocale = (Locale) getVariant(i);
				toVariantLocale.copyLocaleData(fromVariantLocale);
			}
		}

		public Node getElementNode(Document document) {
			// --- Create the main element node:
			// Use element name:
			Element element = document.createElement("TreeNodeRenderer_loc");
			// --- Add attributes and child elements:
			getElementContents(document, element);
			// --- Return this element:
			return element;
		}

		/**
		 * Writes the raw fields rather than inherited values, so a value that was only inherited
		 * is omitted. Variants are nested as child elements of the same name, which is the shape
		 * `buildLocale` reads back.
		 */
		protected void getElementContents(Document document, Element element) {
			//--- Add any attributes:
			if (getLocaleString() != null) {
				element.setAttribute("locale", getLocaleString());
			}
			if (label != null) {
				element.setAttribute("label", label + "");
			}
			//--- Then add each child element node (where property is not null):
			if (format != null) {
				element.appendChild(format.getElementNode(document));
			}
			if (iconFormat != null) {
				element.appendChild(iconFormat.getElementNode(document));
			}
			for (int i = 0; i < getVariantsSize(); i++) {
				element.appendChild(((Locale) getVariant(i)).getElementNode(document));
			}
		}

		public final Locale getTreeNodeRendererVariant(int n) {
			return (Locale) getVariant(n);
		}

		public final Locale matchTreeNodeRendererVariant(String locString) {
			return (Locale) matchVariant(locString);
		}

		public final com.norlabex.common.bpd.interfaces.ITreeNodeRenderer
				.ILocale matchITreeNodeRendererVariant(String locString) {
			return (com.norlabex.common.bpd.interfaces.ITreeNodeRenderer.ILocale)
				matchTreeNodeRendererVariant(locString);
		}

		public String getTypeName() {
			return "TreeNodeRenderer_loc";
		}

		protected void addAttributes(StringBuffer buffer) {
			// Call superclass method to add attributes for ancestors of this object:
			super.addAttributes(buffer);

			//--- Add each attribute:
			addAttribute(buffer, "label", label);
		}

		protected void addElements(StringBuffer buffer, boolean localeWritten) {
			// Call superclass method to add elements for ancestors of this object:
			super.addElements(buffer, true);

			//--- Add each complex-type element to buffer:
			addElement(buffer, format);
			addElement(buffer, iconFormat);
		}

		/**
		 * Fills each of the `n` slots with a fresh, empty `Locale` bound to this renderer.
		 */
		public void allocateVariants(int n) {
			allocateVariantArray(n);
			for (int i = 0; i < n; i++) {
				setVariant(i, new Locale());
			}
		}

		/**
		 * Adds the format and icon format under suffixed locations, e.g. "root.format", after the
		 * superclass results.
		 */
		public List<IReference> findReferences(ISearchCriterion criterion,
				IAnalyserFactory analyserFactory, String location,
				String objectType) {
			List<IReference> _results = new ArrayList<IReference>();

			// Traverse all the parent object's back references:
			_results.addAll(
				super.findReferences(
					criterion,
					analyserFactory,
					location,
					objectType));

			addToResults(
				criterion,
				analyserFactory,
				_results,
				format,
				location + ".format",
				objectType);
			addToResults(
				criterion,
				analyserFactory,
				_results,
				iconFormat,
				location + ".iconFormat",
				objectType);

			// Return the identified results:
			return _results;
		}
	}
}
