package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IDecimalArray;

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
 * Array field with an integer scale and precision. Its Locale adds no settings of its own and only
 * carries the variant tree.
 */
public class DecimalArray extends ArrayField implements IDecimalArray {

	private int scale;
	private int precision;

	/*
	 * Constructors
	 */

	public DecimalArray() {
		super();
	}

	/**
	 * Construct an DecimalArray from the sub-tree of a document starting at
	 * "startNode".
	 * 
	 * @param startNode
	 *            The XML node (part of a document) from which to extract the
	 *            appropriate definitional information.
	 * @param converter
	 *            the Converter instance we are using.
	 */
	public DecimalArray(Node startNode, Converter converter) {
		super(startNode, converter);
		Node nAttr = null;
		NamedNodeMap attrs = startNode.getAttributes();

		// A missing attribute leaves 0. Integer.parseInt throws NumberFormatException for an empty
		// or non-numeric value, which ends construction.
		nAttr = attrs.getNamedItem("scale");
		if (nAttr != null)
			scale = Integer.parseInt(nAttr.getNodeValue());

		nAttr = attrs.getNamedItem("precision");
		if (nAttr != null)
			precision = Integer.parseInt(nAttr.getNodeValue());

		/*
		 * Check for locales.
		 */

		for (Node n = startNode.getFirstChild(); n != null; n = n.getNextSibling()) {
			String name = n.getNodeName();
			// Only "_loc" elements count, and only for this exact class, so subclasses build their
			// own locale type. With several matches the last setLocale wins.
			if (name.endsWith("_loc") && this.getClass().getName().equals("com.norlabex.common.bpd.base.DecimalArray")) {
				DecimalArray.Locale l = (DecimalArray.Locale) buildLocale(null, n, converter);
				l.populateLocale(l);
				setLocale(l);
			}
		}
	}

	/**
	 * Each direct child with the same element name becomes a variant, recursively. The incoming
	 * container is never read. Both branches build the same Locale; the loop only adds variants.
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
			container = new DecimalArray.Locale(node, converter);
			return container;
		}

		container = new DecimalArray.Locale(node, converter);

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
		return "DecimalArray";
	}

	/**
	 * other must be a DecimalArray or the cast throws ClassCastException. super copies inherited
	 * state first.
	 */
	public void copyFrom(Object other) {
		super.copyFrom(other);

		DecimalArray decimalArray = (DecimalArray) other;
		scale = decimalArray.scale;
		precision = decimalArray.precision;
	}

	public DecimalArray cloneShallow() {
		DecimalArray i = new DecimalArray();
		i.copyFrom(this);
		return i;
	}

	/**
	 * Attribute names must match what the XML constructor reads so scale and precision round-trip.
	 */
	protected void addAttributes(StringBuffer buff) {
		super.addAttributes(buff);
		addAttribute(buff, "scale", scale);
		addAttribute(buff, "precision", precision);
	}

	/**
	 * Ignores localeWritten and always passes false to super. No locale element is appended here.
	 */
	protected void addElements(StringBuffer buff, boolean localeWritten) {
		super.addElements(buff, false);
	}

	public Node getElementNode(Document doc) {
		Element elt = doc.createElement("DecimalArray");
		getElementContents(doc, elt);
		return elt;
	}

	protected void getElementContents(Document doc, Element elt) {
		super.getElementContents(doc, elt);
		elt.setAttribute("scale", scale + "");
		elt.setAttribute("precision", precision + "");
	}

	public List<IReference> findReferences(ISearchCriterion criteria, IAnalyserFactory factory, String currentLocation,
			String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criteria, factory, currentLocation, objectType));

		return _results;
	}

	/**
	 * Delegates, so scale and precision take no part in equality or hashing.
	 */
	public boolean equals(Object other) {
		return super.equals(other);
	}

	public int hashCode() {
		return super.hashCode();
	}

	/**
	 * A Locale class for instances of DecimalArray.
	 */

	public class Locale extends ArrayField.Locale implements Serializable, IDecimalArray.ILocale {

		/*
		 * Constructors
		 */

		public Locale() {
			super();
		}

		/**
		 * Construct an DecimalArray.Locale from the sub-tree of a document starting
		 * at "startNode".
		 * 
		 * @param startNode
		 *            The XML node (part of a document) from which to extract the
		 *            appropriate definitional information.
		 * @param converter
		 *            the Converter instance we are using.
		 */

		public Locale(Node startNode, Converter converter) {
			super(startNode, converter);
			Node nAttr = null;
			NamedNodeMap attrs = startNode.getAttributes();

			nAttr = attrs.getNamedItem("locale");
			if (nAttr != null)
				setLocaleString(nAttr.getNodeValue());

		}

		/**
		 * No flags to inherit. This only walks the tree so super.populateLocale runs on every
		 * variant.
		 */
		public void populateLocale(LocalisedData tLocale) {
			super.populateLocale(tLocale);

			int len = tLocale.getVariantsSize();

			if (len == 0)
				return;

			for (int i = 0; i < len; i++) {
				DecimalArray.Locale t = (DecimalArray.Locale) tLocale;
				DecimalArray.Locale v = (DecimalArray.Locale) (t.getVariant(i));

				populateLocale((LocalisedData) v);
			}
		}

		/**
		 * Builds empty variants mirroring from's tree. Values come later from copyLocaleData.
		 */
		public void createVariants(DecimalArray.Locale from) {
			int len = from.getVariantsSize();
			if (len == 0)
				return;
			newVariants(len);

			for (int i = 0; i < len; ++i) {
				DecimalArray.Locale v = new DecimalArray.Locale();
				this.addVariant((LocalisedData) v);
				v.createVariants((DecimalArray.Locale) from.getVariant(i));
			}
		}

		/**
		 * Indexes variants by position, so this tree must already match other's shape, as
		 * cloneLocale ensures.
		 */
		protected void copyLocaleData(DecimalArray.Locale other) {
			super.copyLocaleData(other);

			int len = other.getVariantsSize();
			for (int i = 0; i < len; i++) {
				DecimalArray.Locale o = (DecimalArray.Locale) other.getVariant(i);
				DecimalArray.Locale v = (DecimalArray.Locale) getVariant(i);
				v.copyLocaleData(o);
			}
		}

		/*
		 * Now the Java DDL/XML generic methods.
		 */

		public Node getElementNode(Document doc) {
			Element elt = doc.createElement("DecimalArray_loc");
			getElementContents(doc, elt);
			return elt;
		}

		protected void getElementContents(Document doc, Element elt) {
			super.getElementContents(doc, elt);
		}

		/**
		 * Return the variant element <code>n</code> as Locale
		 * 
		 * @param n
		 *            the Variant element to return
		 * @return the DecimalArrayLocale object for variant <code>n</code>
		 */

		public final DecimalArray.Locale getDecimalArrayVariant(int n) {
			return (DecimalArray.Locale) getVariant(n);
		}

		/**
		 * Return the variant with locale String <code>loc</code> as a Locale
		 * 
		 * @param loc
		 *            the locale of the Variant element to return
		 * @return the DecimalArray.Locale object for variant with locale String
		 *         <code>loc</code>
		 */

		public final DecimalArray.Locale matchDecimalArrayVariant(String loc) {
			return (DecimalArray.Locale) matchVariant(loc);
		}

		/**
		 * Return the variant with locale String <code>loc</code> as an
		 * IDecimalArray.ILocale
		 * 
		 * @param loc
		 *            the locale of the Variant element to return
		 * @return the ILocale object for variant with locale String <code>loc</code>
		 */

		public final IDecimalArray.ILocale matchIDecimalArrayVariant(String loc) {
			return (IDecimalArray.ILocale) matchDecimalArrayVariant(loc);
		}

		/**
		 * Get the name of this class in the Javadatadefn namespace.
		 * 
		 * @return the Javadatadefn name
		 */

		public String getTypeName() {
			return "DecimalArray_loc";
		}

		protected void addAttributes(StringBuffer buff) {
			super.addAttributes(buff);
		}

		protected void addElements(StringBuffer buff, boolean localeWritten) {
			super.addElements(buff, false);
		}

		/**
		 * Fills every slot so none below len is left null.
		 */
		public void allocateVariants(int len) {
			allocateVariantArray(len);
			for (int i = 0; i < len; ++i) {
				setVariant(i, new DecimalArray.Locale());
			}
		}

		public List<IReference> findReferences(ISearchCriterion criteria, IAnalyserFactory factory,
				String currentLocation, String objectType) {
			List<IReference> _results = new ArrayList<IReference>();
			_results.addAll(super.findReferences(criteria, factory, currentLocation, objectType));

			return _results;
		}

	}

	/**
	 * Return Locale as an DecimalArrayLocale
	 * 
	 * @return the DecimalArrayLocale object for this DecimalArray
	 */

	public final DecimalArray.Locale getDecimalArrayLocale() {
		return (DecimalArray.Locale) getLocale();
	}

	/**
	 * Return Locale as an IDecimalArray.ILocale
	 * 
	 * @return the IDecimalArray.ILocale object for this DecimalArray
	 */

	public final IDecimalArray.ILocale getIDecimalArrayLocale() {
		return (IDecimalArray.ILocale) getLocale();
	}

	/**
	 * Clone all DecimalArray.Locale members of a Locale tree structure. Used when
	 * a parent type is inherited by a child.
	 */

	public DecimalArray.Locale cloneLocale(LocalisedData source) {
		// Tree shape first, then data. The clone is bound to this field.
		DecimalArray.Locale cloned = this.new Locale();
		cloned.createVariants((DecimalArray.Locale) source);
		cloned.copyLocaleData((DecimalArray.Locale) source);
		return cloned;
	}

	public int getScale() {
		return scale;
	}

	public void setScale(int newScale) {
		scale = newScale;
	}

	public int getPrecision() {
		return precision;
	}

	public void setPrecision(int newPrecision) {
		precision = newPrecision;
	}
}
