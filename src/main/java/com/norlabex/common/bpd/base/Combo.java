package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.interfaces.ICombo;

/**
 * Class Combo is a subclass of Field.
 * Java class representing the BPD Combo element.
 * Attributes are accessed by setting and by query methods.
 */
public class Combo extends Field implements ICombo {

	/**
	 * Creates a new instance of the an empty Combo
	 */
	public Combo() {
		// default implementation ignored
	}

	/**
	 * Creates a new instance of the a Combo from
	 * the specified node that represents a Combo XML element
	 * Sub elements are converted using the Converter.
	 */
	public Combo(org.w3c.dom.Node node, Converter converter) {
		super(node,converter);

		org.w3c.dom.NamedNodeMap attrMap = node.getAttributes();
		org.w3c.dom.Node attrNode = null;

		// Integer.parseInt throws NumberFormatException on a non-numeric columns or rows value, so
		// construction fails. An absent attribute leaves the field at 0.
		attrNode = attrMap.getNamedItem("columns");
		if (attrNode != null) {
			this.columns = Integer.parseInt(attrNode.getNodeValue());
		}

		attrNode = attrMap.getNamedItem("rows");
		if (attrNode != null) {
			this.rows = Integer.parseInt(attrNode.getNodeValue());
		}

		attrNode = attrMap.getNamedItem("matchToClosest");
		if (attrNode != null) {
			// Boolean.valueOf gives true only for "true" in any letter case. Any other text, such
			// as "yes" or "1", gives false.
			this.matchToClosest = Boolean.valueOf(attrNode.getNodeValue()).booleanValue();
		}

		attrNode = attrMap.getNamedItem("readOnly");
		if (attrNode != null) {
			this.readOnly = Boolean.valueOf(attrNode.getNodeValue()).booleanValue();
		}

		for (org.w3c.dom.Node currentNode = node.getFirstChild() ;
			 currentNode != null ;
			 currentNode = currentNode.getNextSibling()) {

			String nodeName = currentNode.getNodeName();
			if (nodeName.endsWith("_loc")) {
				// This tests the exact class name, so a subclass instance skips this block. Only a
				// plain Combo builds its locale here.
				if (getClass().getName().equals("com.norlabex.common.bpd.base.Combo")) {
					Locale locale = (Locale) buildLocale(null,currentNode,converter);
					// The new locale and all its variants are populated before the locale is
					// attached.
					locale.populateLocale(locale);
					setLocale(locale);
				}
			}
			else if (nodeName.charAt(0) == '#') {
				// ignore
			}
			else {
				// A value already recorded for this node is reused. Otherwise the node is
				// converted and the result is recorded against it.
				Object value = getConverted(currentNode);
				if (value == null) {
					value = converter.elementToObject(nodeName,currentNode);
					putConverted(currentNode,value);
				}
				// A value that is not a Definition is looked up under a name qualified by this
				// class: a child "x" becomes "Combo$x". The nested conversion runs only when plain
				// conversion returned null.
				if ((value == null) || !(value instanceof Definition)) {
					nodeName = "Combo" + "$" + nodeName;
					if (value == null) {
						value =
						converter.elementToNestedObject(this,Combo.class,nodeName,currentNode);
						putConverted(currentNode,value);
					}
				}
				// Only a ViewDefinitionReference child is kept. Other converted children are
				// recorded but not stored, and if there are several references the last one wins.
				if (value instanceof ViewDefinitionReference) {
					this.viewDefinition = (ViewDefinitionReference) value;
				}
			}
		}
	}

	/**
	 * Builds the locale object for the given node, adding a variant for each
	 * child node of the same name.
	 */
	public LocalisedData buildLocale(LocalisedData topLocale, org.w3c.dom.Node node, Converter converter) {

		// Direct children with the same name as this node become variants, built recursively, so
		// the variant depth follows the XML nesting. For example, a Combo_loc holding two
		// Combo_loc children gives one locale with two leaf variants.
		org.w3c.dom.NodeList children = node.getChildNodes();
		String nodeName = node.getNodeName();

		java.util.Vector childrenV = new java.util.Vector();
		for (int i = 0 ;
			 i < children.getLength();
			 i++) {
			org.w3c.dom.Node child = children.item(i);
			if (child.getNodeName().equals(nodeName))
				childrenV.addElement(child);
		}

		// With no same-named children the result is a leaf locale with no variants.
		if (childrenV.size() == 0) {
			// Locale is an inner class, so each locale built here is bound to this Combo instance.
			topLocale = new Locale(node,converter);
			return topLocale;
		}

		topLocale = new Locale(node,converter);
		for (int k=0;k < childrenV.size();k++) {
			org.w3c.dom.Node child = (org.w3c.dom.Node) childrenV.elementAt(k);
			topLocale.addVariant(buildLocale(topLocale,child,converter));
		}
		return topLocale;
	}


	/**
	 * Get the class type name.
	 */
	public String getTypeName() { return "Combo"; }

	/**
	 * Copy from provided object to this object.
	 * Shallow copy (same references).
	 * Copy base provider data into this object.
	 */
	public void copyFrom(Object object) {
		super.copyFrom(object);
		// The argument must be a Combo or a subclass, else ClassCastException. The view definition
		// reference is shared, not copied.
		Combo sourceObject = (Combo) object;
		this.columns = sourceObject.columns;
		this.rows = sourceObject.rows;
		this.viewDefinition = sourceObject.viewDefinition;
		this.matchToClosest = sourceObject.matchToClosest;
		this.readOnly = sourceObject.readOnly;
	}

	/**
	 * Create and return a new instance of this object.
	 * Shallow copy (same references).
	 */
	public Combo cloneShallow() {
		// The copy is always of class Combo, whatever the runtime class of this object.
		Combo copiedObject = new Combo();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	/**
	 * Add attributes to a marshalled form of this object.
	 * Attributes added depends on base class.
	 */
	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
		addAttribute(buffer,"columns",this.columns);
		addAttribute(buffer,"rows",this.rows);
		addAttribute(buffer,"matchToClosest",this.matchToClosest);
		addAttribute(buffer,"readOnly",this.readOnly);
	}

	/**
	 * Add sub-elements to a marshalled form of this object.
	 * Elements added depends on base class.
	 */
	protected void addElements(StringBuffer buffer, boolean localeWritten) {
		// The base class is always passed false, whatever localeWritten the caller gives.
		super.addElements(buffer,false);
		addElement(buffer,this.viewDefinition);
	}

	/**
	 * Returned a serialisable org.w3c.dom representation of this object.
	 * All sub-components will be re-invoked.
	 */
	public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document) {
		org.w3c.dom.Element element = document.createElement("Combo");
		getElementContents(document,element);
		return element;
	}

	/**
	 * Edit the org.w3c.dom representation of this object
	 * adding required attributes and elements to the document element
	 * to document a serialised object.
	 */
	protected void getElementContents(org.w3c.dom.Document document, org.w3c.dom.Element element) {
		super.getElementContents(document,element);

		// Columns and rows are always written, so an unset value appears as "0" rather than being
		// left out.
		element.setAttribute("columns", this.columns + "");
		element.setAttribute("rows", this.rows + "");

		if (this.viewDefinition != null) {
			element.appendChild(this.viewDefinition.getElementNode(document));
		}

		// The flags are written as "true" or "false", which the XML constructor reads back to the
		// same value.
		element.setAttribute("matchToClosest", this.matchToClosest + "");

		element.setAttribute("readOnly", this.readOnly + "");
	}

	/**
	 * Collects the references found in this object and its view definition.
	 */
	public java.util.List<com.norlabex.common.bpd.base.analysers.IReference> findReferences(com.norlabex.common.bpd.base.analysers.ISearchCriterion criterion, com.norlabex.common.bpd.base.analysers.IAnalyserFactory analyserFactory, String location, String objectType) {
		java.util.List<com.norlabex.common.bpd.base.analysers.IReference> _results = new java.util.ArrayList<com.norlabex.common.bpd.base.analysers.IReference>();
		_results.addAll(super.findReferences(criterion,analyserFactory,location,objectType));
		addToResults(criterion,analyserFactory,_results,viewDefinition,location+".viewDefinition", objectType);
		return _results;
	}

	/**
	 * Equality as defined by the superclass.
	 */
	public boolean equals(Object o) {
		// Equality ignores columns, rows, the flags and the view definition and uses the
		// superclass rules alone. hashCode delegates the same way, which keeps the two consistent.
		return super.equals(o);
	}

	/** {@inheritDoc} */
	public int hashCode() {
		return super.hashCode();
	}

	/**
	 * Field columns.
	 */
	private int columns;

	/**
	 * Returns field value columns
	 * @return the required    field value columns
	 */
	public int getColumns() {
		return this.columns;
	}

	/**
	 * Sets field value columns
	 */
	public void setColumns(int columns) {
		this.columns = columns;
	}

	/**
	 * Field rows.
	 */
	private int rows;

	/**
	 * Returns field value rows
	 * @return the required    field value rows
	 */
	public int getRows() {
		return this.rows;
	}

	/**
	 * Sets field value rows
	 */
	public void setRows(int rows) {
		this.rows = rows;
	}

	/**
	 * Field viewDefinition.
	 */
	private ViewDefinitionReference viewDefinition;

	/**
	 * Returns field value viewDefinition
	 * @return the required    field value viewDefinition
	 */
	public ViewDefinitionReference getViewDefinition() {
		return this.viewDefinition;
	}

	/**
	 * Sets field value viewDefinition
	 */
	public void setViewDefinition(ViewDefinitionReference viewDefinition) {
		this.viewDefinition = viewDefinition;
	}

	/** {@inheritDoc} */
	public com.norlabex.common.bpd.interfaces.IViewDefinitionReference getIViewDefinition() {
		return getViewDefinition();
	}

	private static final String esClassname = "GTComboControl"; // SUPPRESS CHECKSTYLE JavadocVariable

	/**
	 * enterprise studio classname
	 */
	public static String getESClassname() { return esClassname; }

	/**
	 * enterprise studio class methods
	 */
	private static final java.util.Set esClassMethodParams = new java.util.HashSet(); // SUPPRESS CHECKSTYLE JavadocVariable

	/**
	 * determine if given class method exists
	 */
	public boolean esHasClassMethod(String name) {
		// Nothing in this class adds to esClassMethodParams, so a true answer here comes from the
		// superclass.
		return esClassMethodParams.contains(name) || super.esHasClassMethod(name);
	}

	/**
	 * This set is declared before the static block below, which needs it already set up; static
	 * initialisers run in textual order.
	 */
	private static final java.util.Set esInstanceMethodParams = new java.util.HashSet(); // SUPPRESS CHECKSTYLE JavadocVariable

  public static final String esIMgetDialogueExtensionString = "getDialogueExtension";
  
	/**
	 * String.hashCode is fixed by the Java specification, so these hash values are the same on
	 * every JVM.
	 */
	public static final int esIMgetDialogueExtensionHash = esIMgetDialogueExtensionString.hashCode();// SUPPRESS CHECKSTYLE JavadocVariable

  public static final String esIMsetDynamicViewString = "setDynamicView";
    
  public static final int esIMsetDynamicViewHash = esIMsetDynamicViewString.hashCode();

  public static final String esIMsetViewString = "setView";
    
  public static final int esIMsetViewHash = esIMsetViewString.hashCode();

	static {
    // Only the names added here answer true directly. Any other name is passed on to the
    // superclass.
    esInstanceMethodParams.add(esIMgetDialogueExtensionString);
    esInstanceMethodParams.add(esIMsetDynamicViewString);
    esInstanceMethodParams.add(esIMsetViewString);
	}

	/**
	 * determine if given instance method exists
	 */
	public boolean esHasInstanceMethod(String name) {
		return esInstanceMethodParams.contains(name) || super.esHasInstanceMethod(name);
	}

	/**
	 * Field matchToClosest.
	 */
	private boolean matchToClosest;

	/**
	 * Returns matchToClosest value.
	 * @return the required field value matchToClosest
	 */
	public boolean getMatchToClosest() {
		return this.matchToClosest;
	}

	/**
	 * Sets matchToClosest value.
	 */
	public void setMatchToClosest(boolean matchToClosest) {
		this.matchToClosest = matchToClosest;
	}

	public static final int MATCHTOCLOSEST_BIT = 0x00000020; // SUPPRESS CHECKSTYLE JavadocVariable

	/**
	 * Field readOnly.
	 */
	private boolean readOnly = false;

	/**
	 * Returns readOnly value.
	 * @return the required field value readOnly
	 */
	public boolean getReadOnly() {
		return this.readOnly;
	}

	/**
	 * Sets readOnly value.
	 */
	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	public static final int READONLY_BIT = 0x04000000; // SUPPRESS CHECKSTYLE JavadocVariable

	/**
	 * Collection of locale class information
	 */
	public class Locale extends Field.Locale implements java.io.Serializable, ICombo.ILocale {

		/**
		 * Creates a new instance of an empty Locale object
		 */
		public Locale() {
			// implementation ignored
		}

		/**
		 * Create locale object for type - locale objects are
		 * separate from non locale objects.
		 */
		public Locale(org.w3c.dom.Node node, Converter converter) {
			super(node,converter);
			org.w3c.dom.NamedNodeMap attrMap = node.getAttributes();
			org.w3c.dom.Node attrNode = null;
			attrNode = attrMap.getNamedItem("locale");
			if (attrNode != null) {
				// The locale attribute is optional. Without it the locale string is left as the
				// base class set it.
				setLocaleString(attrNode.getNodeValue());
			}
		}

		public void populateLocale(LocalisedData topLocale) {
			super.populateLocale(topLocale);
			// Each variant goes back through this method, so the whole variant tree is visited
			// depth-first. Every variant must be a Combo.Locale, else ClassCastException.
			int len = topLocale.getVariantsSize();
		
			if (len==0) return;
		
			for (int i=0 ; i<len ; i++) {
				Combo.Locale tLocale = (Combo.Locale) topLocale;
				Combo.Locale vLocale = (Combo.Locale) tLocale.getVariant(i);
				populateLocale(vLocale);
			}
		}
		
		public void createVariants(Combo.Locale fromLocale) {
			// This builds an empty tree of the same shape as fromLocale and copies no data. For
			// example, a source with two variants, the first holding one more, yields three new
			// empty locales below this one.
			int len = fromLocale.getVariantsSize();
		
			if (len==0) return;
		
			newVariants(len);
		
			for (int i=0 ; i<len ; i++) {
				Combo.Locale newLocale = new Combo.Locale();
				addVariant(newLocale);
				newLocale.createVariants((Combo.Locale)fromLocale.getVariant(i));
			}
		}
		
		protected void copyLocaleData(Combo.Locale fromLocale) {
			super.copyLocaleData(fromLocale);
			// This assumes this locale already has a variant at every index fromLocale has, as
			// createVariants leaves it.
			int len = fromLocale.getVariantsSize();
		
			for (int i=0 ; i<len ; i++) {
				Combo.Locale fromVariantLocale = (Combo.Locale) fromLocale.getVariant(i);
				Combo.Locale toVariantLocale = (Combo.Locale) getVariant(i);
				toVariantLocale.copyLocaleData(fromVariantLocale);
			}
		}
		
		/**
		 * Returned a serialisable org.w3c.dom representation of this object.
		 * All sub-components will be re-invoked.
		 */
		public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document) {
			org.w3c.dom.Element element = document.createElement("Combo_loc");
			getElementContents(document,element);
			return element;
		}

		/**
		 * Edit the org.w3c.dom representation of this object
		 * adding required attributes and elements to the document element
		 * to document a serialised object.
		 */
		protected void getElementContents(org.w3c.dom.Document document, org.w3c.dom.Element element) {
			
			super.getElementContents(document,element);
			
		}
		
		/**
		 * Get required combo variant.
		 */
		public final Combo.Locale getComboVariant(int n) {
			return ((Combo.Locale) getVariant(n));
		}
		
		/**
		 * Get combo variant with matching locale string.
		 */
		public final Combo.Locale matchComboVariant(String locString) {
			return ((Combo.Locale) matchVariant(locString));
		}
		
		/**
		 * {@inheritDoc}
		 */
		public final com.norlabex.common.bpd.interfaces.ICombo.ILocale matchIComboVariant(String locString) {
			return matchComboVariant(locString);
		}
		/**
		 * Get the class type name.
		 */
		public String getTypeName() { return "Combo_loc"; }
		
		/**
		* Add attributes to a marshalled form of this object.
		* Attributes added depends on base class.
		*/
		protected void addAttributes(StringBuffer buffer) {
			super.addAttributes(buffer);
		}
		
		/**
		* Add sub-elements to a marshalled form of this object.
		* Elements added depends on base class.
		*/
		protected void addElements(StringBuffer buffer, boolean localeWritten) {
			super.addElements(buffer,false);
		}
		
		/**
		 * Allocate locale variants in preparation for assignment of a variant.
		 */
		public void allocateVariants(int n) {
			// Every slot is filled with an empty Combo.Locale, so getVariant(i) is non-null for 0
			// to n-1.
			allocateVariantArray(n);
		
			for (int i = 0; i < n ; i++) {
				setVariant(i, new Combo.Locale());
			}
		}
		/**
		 * Collects the references found in this locale object.
		 */
		public java.util.List<com.norlabex.common.bpd.base.analysers.IReference> findReferences(com.norlabex.common.bpd.base.analysers.ISearchCriterion criterion, com.norlabex.common.bpd.base.analysers.IAnalyserFactory analyserFactory, String location, String objectType) {
		
			java.util.List<com.norlabex.common.bpd.base.analysers.IReference> _results = new java.util.ArrayList<com.norlabex.common.bpd.base.analysers.IReference>();
			_results.addAll(super.findReferences(criterion,analyserFactory,location,objectType));
			return _results;
		}
	}

	/**
	 * Returns the object as a Combo locale type.
	 * @return the required locale object.
	 */
	public final Combo.Locale getComboLocale() {
		// A null locale passes through the cast. A locale of another class throws
		// ClassCastException.
		return (Combo.Locale) getLocale();
	}
	
	/**
	 * {@inheritDoc}
	 */
	public final com.norlabex.common.bpd.interfaces.ICombo.ILocale getIComboLocale() {
		return (ICombo.ILocale) getLocale();
	}	
	/**
	 * Creates a copy of the given locale including its variants.
	 */
	public Combo.Locale cloneLocale(LocalisedData fromLocale) {
		Combo.Locale toLocale = new Combo.Locale();
		// The structure must be built before the data is copied, because copyLocaleData writes
		// into existing variants at matching indices.
		toLocale.createVariants((Combo.Locale)fromLocale);
		toLocale.copyLocaleData((Combo.Locale)fromLocale);
		return toLocale;
	}
}
