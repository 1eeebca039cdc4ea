/*
 * PopdownCombo model element whose only addition is localisation: a tree of OptionMenu.Locale
 * objects built from "_loc" child elements. The DOM constructor hands each such child to
 * buildLocale, which turns same-named nested elements into variants recursively, and
 * populateLocale then walks the finished tree. cloneLocale copies a locale tree in two passes:
 * createVariants first mirrors the variant structure, then copyLocaleData fills it node by node.
 * All other overrides hand their work to PopdownCombo and supply the OptionMenu element and type
 * names.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IOptionMenu;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class OptionMenu
	extends
		PopdownCombo
	implements
		IOptionMenu {

	public OptionMenu() {
		super();

	}

	public OptionMenu(Node node, Converter converter) {
		super(node, converter);
		Node tNode = null;
		tNode = node.getFirstChild();
		while (tNode != null) {
			String tName = tNode.getNodeName();
			// Only "_loc" children are handled here; if there are several, each setLocale replaces
			// the previous one, so the last one stays.
			if (tName.endsWith("_loc")) {
				if (this.getClass().getName().equals(
						"com.norlabex.common.bpd.base.OptionMenu")) { // skipped for subclasses
					OptionMenu.Locale tLocale = (OptionMenu.Locale) buildLocale(
							null, tNode, converter);
					tLocale.populateLocale(tLocale);
					this.setLocale(tLocale);
				}
			}
			tNode = tNode.getNextSibling();
		}
	}

	@Override
	public LocalisedData buildLocale(LocalisedData locale, Node node,
			Converter converter) {
		// Direct children with the same name as this node become variants, e.g. an OptionMenu_loc
		// nested inside an OptionMenu_loc.
		NodeList l = node.getChildNodes();
		String nodeName = node.getNodeName();
		Vector childList = new Vector();
		for (int i = 0; i < l.getLength(); i++) {
			Node child = l.item(i);
			if (child.getNodeName().equals(nodeName)) {
				childList.addElement(child);
			}
		}
		// Both branches build a new Locale from node, so the incoming locale argument is not read.
		if (childList.size() == 0) {
			locale = new OptionMenu.Locale(node, converter);
		} else {
			locale = new OptionMenu.Locale(node, converter);
			for (int i = 0; i < childList.size(); i++) {
				// Variants are added in document order, and each is built recursively, so the
				// variant depth matches the XML nesting.
				locale.addVariant(buildLocale(locale,
						(Node) childList.elementAt(i), converter));
			}
		}
		return locale;
	}

	@Override
	public String getTypeName() {
		return "OptionMenu";
	}

	@Override
	public void copyFrom(Object object) {

		super.copyFrom(object);

	}

	@Override
	public OptionMenu cloneShallow() {
		OptionMenu copiedObject = new OptionMenu();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	@Override
	protected void addAttributes(StringBuffer toBuffer) {
		super.addAttributes(toBuffer);

	}

	@Override
	protected void addElements(StringBuffer toBuffer, boolean localeWritten) {
		super.addElements(toBuffer, false);

	}

	@Override
	public Node getElementNode(Document doc) {
		Element result = doc.createElement("OptionMenu");
		getElementContents(doc, result);
		return result;

	}

	@Override
	protected void getElementContents(Document doc, Element result) {
		super.getElementContents(doc, result);

	}

	@Override
	public List<IReference> findReferences(ISearchCriterion criterion,
			IAnalyserFactory aFactory, String path,
			String parentConceptualType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, aFactory, path,
				parentConceptualType));

		return _results;
	}

	@Override
	public boolean equals(Object obj) {
		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	public class Locale
		extends
			PopdownCombo.Locale
		implements
			Serializable,
			IOptionMenu.ILocale {

		public Locale() {
			super();
		}

		/**
		 * Inner class constructor: a "locale" attribute sets the locale string; when it is missing
		 * the string is left as the superclass set it.
		 */
		public Locale(Node node, Converter converter) {
			super(node, converter);
			NamedNodeMap attributes = node.getAttributes();
			Node tItem = null;
			tItem = attributes.getNamedItem("locale");
			if (tItem != null) {
				setLocaleString(tItem.getNodeValue());
			}
		}

		/**
		 * After the superclass step, each variant is populated recursively; every variant must be
		 * an OptionMenu.Locale or the cast throws.
		 */
		@Override
		public void populateLocale(LocalisedData dloc) {
			super.populateLocale(dloc);
			int len;
			if ((len = dloc.getVariantsSize()) == 0) {
				return;
			}
			for (int i = 0; i < len; i++) {
				OptionMenu.Locale tloc = (OptionMenu.Locale) dloc;
				OptionMenu.Locale vloc = (OptionMenu.Locale) tloc.getVariant(i);
				populateLocale(vloc);
			}
		}

		/**
		 * Builds an empty tree with the shape of dloc, e.g. a dloc with two variants, the first of
		 * which has one variant, gives this two variants, the first of which also has one.
		 */
		public void createVariants(OptionMenu.Locale dloc) {
			int len;
			if ((len = dloc.getVariantsSize()) == 0) {
				return;
			}
			newVariants(len);
			for (int i = 0; i < len; i++) {
				OptionMenu.Locale newLocale = new OptionMenu.Locale();
				addVariant(newLocale);
				newLocale.createVariants((OptionMenu.Locale) dloc.getVariant(i));
			}
		}

		/**
		 * Relies on this tree already having dloc's shape, which is why cloneLocale calls
		 * createVariants first; variant i here receives the data of variant i in dloc.
		 */
		protected void copyLocaleData(OptionMenu.Locale dloc) {
			super.copyLocaleData(dloc);
			int len = dloc.getVariantsSize();
			for (int i = 0; i < len; i++) {
				OptionMenu.Locale dvLoc = (OptionMenu.Locale) dloc.getVariant(i);
				OptionMenu.Locale tvLoc = (OptionMenu.Locale) this
						.getVariant(i);
				tvLoc.copyLocaleData(dvLoc);
			}
		}

		@Override
		public Node getElementNode(Document doc) {
			Element result = doc.createElement("OptionMenu_loc");
			getElementContents(doc, result);
			return result;
		}

		@Override
		protected void getElementContents(Document doc, Element result) {
			super.getElementContents(doc, result);
		}

		public final OptionMenu.Locale getOptionMenuVariant(int index) {
			return (OptionMenu.Locale) getVariant(index);
		}

		public final OptionMenu.Locale matchOptionMenuVariant(
				String localeString) {
			return (OptionMenu.Locale) matchVariant(localeString);
		}

		@Override
		public final IOptionMenu.ILocale matchIOptionMenuVariant(
				String localeString) {
			return matchOptionMenuVariant(localeString);
		}

		@Override
		public String getTypeName() {
			return "OptionMenu_loc";
		}

		@Override
		protected void addAttributes(StringBuffer toBuffer) {
			super.addAttributes(toBuffer);
		}

		@Override
		protected void addElements(StringBuffer toBuffer, boolean localeWritten) {
			super.addElements(toBuffer, false);
		}

		/**
		 * Every slot is filled with a new empty Locale so that no variant is left null.
		 */
		@Override
		public void allocateVariants(int variantLen) {
			this.allocateVariantArray(variantLen);
			for (int i = 0; i < variantLen; i++) {
				this.setVariant(i, new OptionMenu.Locale());
			}
		}

		@Override
		public List<IReference> findReferences(ISearchCriterion criterion,
				IAnalyserFactory aFactory, String path,
				String parentConceptualType) {
			List<IReference> _results = new ArrayList<IReference>();
			_results.addAll(super.findReferences(criterion, aFactory, path,
					parentConceptualType));
			return _results;
		}
	} // Locale

	/**
	 * Throws ClassCastException if the stored locale is not an OptionMenu.Locale.
	 */
	public final OptionMenu.Locale getOptionMenuLocale() {
		return (OptionMenu.Locale) getLocale();
	}

	@Override
	public final IOptionMenu.ILocale getIOptionMenuLocale() {
		return (IOptionMenu.ILocale) getLocale();
	}

	/**
	 * Structure before data: createVariants must run before copyLocaleData, which reads this
	 * tree's variants by index.
	 */
	@Override
	public OptionMenu.Locale cloneLocale(LocalisedData dloc) {
		OptionMenu.Locale newLocale = new OptionMenu.Locale();
		newLocale.createVariants((OptionMenu.Locale) dloc);
		newLocale.copyLocaleData((OptionMenu.Locale) dloc);
		return newLocale;
	}

}
