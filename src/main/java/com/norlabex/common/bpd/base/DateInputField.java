package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IDateInputField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Field with three flags of its own plus a tree of per-locale settings held in the inner Locale
 * class.
 */
public class DateInputField extends Field implements IDateInputField {

	private boolean disabled;
	/**
	 * Single-bit masks. Together with the Locale masks they cover bits 19 to 25, one bit each,
	 * without overlap.
	 */
	public static final int DISABLED_BIT = 0x00800000;
	private boolean allowNulls;
	public static final int ALLOWNULLS_BIT = 0x01000000;
	private boolean hideWidget;
	public static final int HIDEWIDGET_BIT = 0x02000000;

	/*
	 * Constructors
	 */

	public DateInputField() {
		super();
	}

	/**
	 * Construct an DateInputField from the sub-tree of a document starting at
	 * "startNode".
	 * 
	 * @param startNode
	 *            The XML node (part of a document) from which to extract the
	 *            appropriate definitional information.
	 * @param converter
	 *            the Converter instance we are using.
	 */
	public DateInputField(Node startNode, Converter converter) {
		// A flag not named in the XML keeps false. Boolean.valueOf gives true only for "true" in
		// any case; any other value, including an empty one, gives false.
		super(startNode, converter);
		Node nAttr = null;
		NamedNodeMap attrs = startNode.getAttributes();

		nAttr = attrs.getNamedItem("disabled");
		if (nAttr != null)
			disabled = Boolean.valueOf(nAttr.getNodeValue()).booleanValue();

		nAttr = attrs.getNamedItem("allowNulls");
		if (nAttr != null)
			allowNulls = Boolean.valueOf(nAttr.getNodeValue()).booleanValue();

		nAttr = attrs.getNamedItem("hideWidget");
		if (nAttr != null)
			hideWidget = Boolean.valueOf(nAttr.getNodeValue()).booleanValue();

		/*
		 * Check for locales.
		 */

		for (Node n = startNode.getFirstChild(); n != null; n = n.getNextSibling()) {
			String name = n.getNodeName();
			// Only element names ending in "_loc" are locale trees. The exact-class test makes
			// subclasses skip this loop, so a subclass is not handed a DateInputField.Locale in
			// place of its own locale type. With several matching children each setLocale replaces
			// the previous one, so the last wins.
			if (name.endsWith("_loc") && this.getClass().getName().equals("com.norlabex.common.bpd.base.DateInputField")) {
				DateInputField.Locale l = (DateInputField.Locale) buildLocale(null, n, converter);
				// Pushes root values down to variants that did not set them, before the tree is
				// attached.
				l.populateLocale(l);
				setLocale(l);
			}
		}
	}

	/**
	 * Builds one Locale from node and, recursively, one variant per direct child element with the
	 * same name as node, so XML nesting depth equals variant depth. The incoming container is
	 * overwritten and never read. A node with no such children yields a Locale with no variants.
	 */
	public LocalisedData buildLocale(LocalisedData container, Node node, Converter converter) {
		NodeList l = node.getChildNodes();
		String nodeName = node.getNodeName();
		Vector v = new Vector();

		for (int i = 0; i < l.getLength(); ++i) {
			Node n = l.item(i);
			if (n.getNodeName().equals(nodeName))
				v.addElement(n);
		}

		if (v.size() == 0) {
			container = new DateInputField.Locale(node, converter);
			return container;
		}

		container = new DateInputField.Locale(node, converter);

		for (int i = 0; i < v.size(); i++)
			container.addVariant(buildLocale(container, (Node) v.elementAt(i), converter));

		return container;
	}

	/*
	 * Now the Java DDL/XML generic methods.
	 */

	/**
	 * Get the name of this class in the Javadatadefn namespace.
	 * 
	 * @return the Javadatadefn name
	 */

	public String getTypeName() {
		return "DateInputField";
	}

	/**
	 * other must be a DateInputField or the cast throws ClassCastException. super runs first so
	 * inherited state is copied before the three flags.
	 */
	public void copyFrom(Object other) {
		super.copyFrom(other);

		DateInputField dateInputField = (DateInputField) other;
		disabled = dateInputField.disabled;
		allowNulls = dateInputField.allowNulls;
		hideWidget = dateInputField.hideWidget;
	}

	/**
	 * Copies only what copyFrom copies.
	 */
	public DateInputField cloneShallow() {
		DateInputField i = new DateInputField();
		i.copyFrom(this);
		return i;
	}

	/**
	 * Writes the same attribute names the XML constructor reads. Keep this, getElementContents and
	 * the constructor in step or the flags will not round-trip.
	 */
	protected void addAttributes(StringBuffer buff) {
		super.addAttributes(buff);
		addAttribute(buff, "disabled", disabled);
		addAttribute(buff, "allowNulls", allowNulls);
		addAttribute(buff, "hideWidget", hideWidget);
	}

	/**
	 * super always gets true whatever localeWritten is. The locale element is appended only when
	 * the caller passed false.
	 */
	protected void addElements(StringBuffer buff, boolean localeWritten) {
		super.addElements(buff, true);
		if (!localeWritten)
			addElement(buff, getLocale());
	}

	public Node getElementNode(Document doc) {
		Element elt = doc.createElement("DateInputField");
		getElementContents(doc, elt);
		return elt;
	}

	protected void getElementContents(Document doc, Element elt) {
		super.getElementContents(doc, elt);
		elt.setAttribute("disabled", disabled + "");
		elt.setAttribute("allowNulls", allowNulls + "");
		elt.setAttribute("hideWidget", hideWidget + "");
	}

	/**
	 * Adds no references of its own and returns a fresh list holding super's results.
	 */
	public List<IReference> findReferences(ISearchCriterion criteria, IAnalyserFactory factory, String currentLocation,
			String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criteria, factory, currentLocation, objectType));

		return _results;
	}

	/**
	 * Delegates entirely, so disabled, allowNulls and hideWidget take no part in equality or
	 * hashing.
	 */
	public boolean equals(Object other) {
		return super.equals(other);
	}

	public int hashCode() {
		return super.hashCode();
	}

	public boolean getDisabled() {
		return disabled;
	}

	public void setDisabled(boolean newValue) {
		disabled = newValue;
	}

	public boolean getAllowNulls() {
		return allowNulls;
	}

	public void setAllowNulls(boolean newValue) {
		allowNulls = newValue;
	}

	public boolean getHideWidget() {
		return hideWidget;
	}

	public void setHideWidget(boolean newValue) {
		hideWidget = newValue;
	}

	/**
	 * A Locale class for instances of DateInputField.
	 */

	public class Locale extends Field.Locale implements Serializable, IDateInputField.ILocale {

		/**
		 * Per-locale display flags. A Locale may hold variants of the same type, and a variant
		 * inherits any flag it did not set in populateLocale.
		 */
		private boolean longFormat;
		public static final int LONGFORMAT_BIT = 0x00080000;
		private boolean showToday;
		public static final int SHOWTODAY_BIT = 0x00100000;
		private boolean circleToday;
		public static final int CIRCLETODAY_BIT = 0x00200000;
		private boolean showWeekNumbers;
		public static final int SHOWWEEKNUMBERS_BIT = 0x00400000;

		/*
		 * Constructors
		 */

		public Locale() {
			super();
		}

		/**
		 * Construct an DateInputField.Locale from the sub-tree of a document
		 * starting at "startNode".
		 * 
		 * @param startNode
		 *            The XML node (part of a document) from which to extract
		 *            the appropriate definitional information.
		 * @param converter
		 *            the Converter instance we are using.
		 */

		public Locale(Node startNode, Converter converter) {
			// Each flag present in the XML is also recorded with memberSet. That lets
			// populateLocale tell an explicit false from a default false.
			super(startNode, converter);
			Node nAttr = null;
			NamedNodeMap attrs = startNode.getAttributes();

			nAttr = attrs.getNamedItem("locale");
			if (nAttr != null)
				setLocaleString(nAttr.getNodeValue());

			nAttr = attrs.getNamedItem("longFormat");
			if (nAttr != null) {
				longFormat = Boolean.valueOf(nAttr.getNodeValue()).booleanValue();
				memberSet("longFormat", true);
			}

			nAttr = attrs.getNamedItem("showToday");
			if (nAttr != null) {
				showToday = Boolean.valueOf(nAttr.getNodeValue()).booleanValue();
				memberSet("showToday", true);
			}

			nAttr = attrs.getNamedItem("circleToday");
			if (nAttr != null) {
				circleToday = Boolean.valueOf(nAttr.getNodeValue()).booleanValue();
				memberSet("circleToday", true);
			}

			nAttr = attrs.getNamedItem("showWeekNumbers");
			if (nAttr != null) {
				showWeekNumbers = Boolean.valueOf(nAttr.getNodeValue()).booleanValue();
				memberSet("showWeekNumbers", true);
			}

		}

		/**
		 * super runs first. Then, for each variant, this Locale's value is copied for every flag
		 * the variant did not set, and the call recurses so resolved values reach deeper variants.
		 * Example: root showToday="true", a child without showToday gets true, and its grandchild
		 * with showToday="false" keeps false.
		 */
		public void populateLocale(LocalisedData tLocale) {
			super.populateLocale(tLocale);

			int len = tLocale.getVariantsSize();

			if (len == 0)
				return;

			for (int i = 0; i < len; i++) {
				DateInputField.Locale t = (DateInputField.Locale) tLocale;
				DateInputField.Locale v = (DateInputField.Locale) (t.getVariant(i));

				// The setters do not call memberSet, so an inherited value still reads as unset
				// afterwards.
				if (!v.isSet("longFormat"))
					v.setLongFormat(t.getLongFormat());
				if (!v.isSet("showToday"))
					v.setShowToday(t.getShowToday());
				if (!v.isSet("circleToday"))
					v.setCircleToday(t.getCircleToday());
				if (!v.isSet("showWeekNumbers"))
					v.setShowWeekNumbers(t.getShowWeekNumbers());

				populateLocale((LocalisedData) v);
			}
		}

		/**
		 * Builds only the shape of from's variant tree, as empty Locales bound to the same
		 * enclosing field as this one. Values are filled later by copyLocaleData. An empty from
		 * adds nothing.
		 */
		public void createVariants(DateInputField.Locale from) {
			int len = from.getVariantsSize();
			if (len == 0)
				return;
			newVariants(len);

			for (int i = 0; i < len; ++i) {
				DateInputField.Locale v = new DateInputField.Locale();
				this.addVariant((LocalisedData) v);
				v.createVariants((DateInputField.Locale) from.getVariant(i));
			}
		}

		/**
		 * Matches variants by index, so this tree must already have at least the shape of other's.
		 * cloneLocale runs createVariants first for that reason.
		 */
		protected void copyLocaleData(DateInputField.Locale other) {
			super.copyLocaleData(other);
			setLongFormat(other.getLongFormat());
			setShowToday(other.getShowToday());
			setCircleToday(other.getCircleToday());
			setShowWeekNumbers(other.getShowWeekNumbers());

			int len = other.getVariantsSize();
			for (int i = 0; i < len; i++) {
				DateInputField.Locale o = (DateInputField.Locale) other.getVariant(i);
				DateInputField.Locale v = (DateInputField.Locale) getVariant(i);
				v.copyLocaleData(o);
			}
		}

		/*
		 * Now the Java DDL/XML generic methods.
		 */

		public Node getElementNode(Document doc) {
			// The "_loc" suffix is what the outer constructor looks for when reading locales back.
			Element elt = doc.createElement("DateInputField_loc");
			getElementContents(doc, elt);
			return elt;
		}

		protected void getElementContents(Document doc, Element elt) {
			super.getElementContents(doc, elt);
			elt.setAttribute("longFormat", longFormat + "");
			elt.setAttribute("showToday", showToday + "");
			elt.setAttribute("circleToday", circleToday + "");
			elt.setAttribute("showWeekNumbers", showWeekNumbers + "");
		}

		/**
		 * Return the variant element <code>n</code> as Locale
		 * 
		 * @param n
		 *            the Variant element to return
		 * @return the DateInputFieldLocale object for variant <code>n</code>
		 */

		public final DateInputField.Locale getDateInputFieldVariant(int n) {
			return (DateInputField.Locale) getVariant(n);
		}

		/**
		 * Return the variant with locale String <code>loc</code> as a Locale
		 * 
		 * @param loc
		 *            the locale of the Variant element to return
		 * @return the DateInputField.Locale object for variant with locale String
		 *         <code>loc</code>
		 */

		public final DateInputField.Locale matchDateInputFieldVariant(String loc) {
			return (DateInputField.Locale) matchVariant(loc);
		}

		/**
		 * Return the variant with locale String <code>loc</code> as an
		 * IDateInputField.ILocale
		 * 
		 * @param loc
		 *            the locale of the Variant element to return
		 * @return the ILocale object for variant with locale String
		 *         <code>loc</code>
		 */

		public final IDateInputField.ILocale matchIDateInputFieldVariant(String loc) {
			return (IDateInputField.ILocale) matchDateInputFieldVariant(loc);
		}

		/**
		 * Get the name of this class in the Javadatadefn namespace.
		 * 
		 * @return the Javadatadefn name
		 */

		public String getTypeName() {
			return "DateInputField_loc";
		}

		protected void addAttributes(StringBuffer buff) {
			super.addAttributes(buff);
			addAttribute(buff, "longFormat", longFormat);
			addAttribute(buff, "showToday", showToday);
			addAttribute(buff, "circleToday", circleToday);
			addAttribute(buff, "showWeekNumbers", showWeekNumbers);
		}

		protected void addElements(StringBuffer buff, boolean localeWritten) {
			super.addElements(buff, true);
		}

		/**
		 * Every slot gets an empty Locale, so no index below len is left null.
		 */
		public void allocateVariants(int len) {
			allocateVariantArray(len);
			for (int i = 0; i < len; ++i) {
				setVariant(i, new DateInputField.Locale());
			}
		}

		public List<IReference> findReferences(ISearchCriterion criteria, IAnalyserFactory factory,
				String currentLocation, String objectType) {
			List<IReference> _results = new ArrayList<IReference>();
			_results.addAll(super.findReferences(criteria, factory, currentLocation, objectType));

			return _results;
		}

		public boolean getLongFormat() {
			return longFormat;
		}

		public void setLongFormat(boolean newValue) {
			longFormat = newValue;
		}

		public boolean getShowToday() {
			return showToday;
		}

		public void setShowToday(boolean newValue) {
			showToday = newValue;
		}

		public boolean getCircleToday() {
			return circleToday;
		}

		public void setCircleToday(boolean newValue) {
			circleToday = newValue;
		}

		public boolean getShowWeekNumbers() {
			return showWeekNumbers;
		}

		public void setShowWeekNumbers(boolean newValue) {
			showWeekNumbers = newValue;
		}

	}

	/**
	 * Return Locale as an DateInputFieldLocale
	 * 
	 * @return the DateInputFieldLocale object for this DateInputField
	 */

	public final DateInputField.Locale getDateInputFieldLocale() {
		return (DateInputField.Locale) getLocale();
	}

	/**
	 * Return Locale as an IDateInputField.ILocale
	 * 
	 * @return the IDateInputField.ILocale object for this DateInputField
	 */

	public final IDateInputField.ILocale getIDateInputFieldLocale() {
		return (IDateInputField.ILocale) getLocale();
	}

	/**
	 * Clone all DateInputField.Locale members of a Locale tree structure. Used
	 * when a parent type is inherited by a child.
	 */

	public DateInputField.Locale cloneLocale(LocalisedData source) {
		// this.new binds the clone to this field, not to source's enclosing field. createVariants
		// must build the tree before copyLocaleData indexes into it.
		DateInputField.Locale cloned = this.new Locale();
		cloned.createVariants((DateInputField.Locale) source);
		cloned.copyLocaleData((DateInputField.Locale) source);
		return cloned;
	}
}
