package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IObjectHolder;
import com.norlabex.common.bpd.interfaces.IObjectViewDefinitionReference;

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
 * Holder definition with an object view reference, an optional named view and two scroll flags.
 * Its locale is an ObjectHolder.Locale tree whose variants inherit unset values from their
 * parents.
 */
public class ObjectHolder extends DataComponent implements IObjectHolder {
	/**
	 * ObjectHolder constructor.
	 */
	public ObjectHolder() {
		super();
	}

	/**
	 * ObjectHolder Reader constructor.
	 * @param p_node		DOM node for this ObjectHolder.
	 * @param p_converter	The main Converter.
	 */
	public ObjectHolder(Node p_node, Converter p_converter) {
		super(p_node, p_converter);
		NamedNodeMap m_attributes = p_node.getAttributes();
		Node m_namedItem = null;
		// Each attribute is optional. A missing one leaves the field at its default: null for
		// namedView, false for both scroll flags.
		m_namedItem = m_attributes.getNamedItem("namedView");
		if (m_namedItem != null)
			namedView = m_namedItem.getNodeValue();
		m_namedItem = m_attributes.getNamedItem("horizontalScroll");
		// Boolean.valueOf gives true only for "true", in any case, and false for any other text.
		if (m_namedItem != null)
			horizontalScroll = Boolean.valueOf(m_namedItem.getNodeValue()).booleanValue();
		m_namedItem = m_attributes.getNamedItem("verticalScroll");
		if (m_namedItem != null)
			verticalScroll = Boolean.valueOf(m_namedItem.getNodeValue()).booleanValue();
		for (Node m_childNode = p_node.getFirstChild(); m_childNode != null; m_childNode = m_childNode.getNextSibling()) {
			String m_nodeName = m_childNode.getNodeName();
			// Locale children are built only when the runtime class is exactly ObjectHolder, which
			// leaves subclasses to build their own locale.
			if (m_nodeName.endsWith("_loc")) {
				// Deal with the locale variant stuff.
				if (getClass().getName().equals("com.norlabex.common.bpd.base.ObjectHolder")) {
					// Only if not subclass.
					Locale m_locale = (Locale) buildLocale(null, m_childNode, p_converter);
					// Unset variant values are inherited down the tree before the locale is
					// attached.
					m_locale.populateLocale(m_locale);
					setLocale(m_locale);
				}
			} else {
				// Names starting with '#' belong to DOM text, comment and similar nodes, which
				// hold no definition.
				if (m_nodeName.charAt(0) != '#') {
					// The converted-object cache stops the same DOM node from being converted
					// twice.
					Object m_obj = getConverted(m_childNode);
					if (m_obj == null) {
						m_obj = p_converter.elementToObject(m_nodeName, m_childNode);
						putConverted(m_childNode, m_obj);
					}
					// A result that is null or not a Definition is renamed with the
					// "ObjectHolder$" prefix. The nested-class lookup runs only when the first
					// result was null.
					if (m_obj == null || !(m_obj instanceof Definition)) {
						m_nodeName = "ObjectHolder$" + m_nodeName;
						if (m_obj == null) {
							m_obj = p_converter.elementToNestedObject(this, ObjectHolder.class, m_nodeName, m_childNode);
							putConverted(m_childNode, m_obj);
						}
					}
					// If several view references appear, the last one read wins.
					if (m_obj instanceof ObjectViewDefinitionReference) {
						objectView = (ObjectViewDefinitionReference)m_obj;
					}
				}
			}
		}
	}

	/**
	 * buildLocale method.
	 * Deals with filling out the locale variants in a hierarchical object structure.
	 */
	public LocalisedData buildLocale(LocalisedData p_topLocale, Node p_node, Converter p_converter) {
		// Builds a Locale for p_node, and recursively one variant for each direct child with the
		// same element name. The passed p_topLocale is replaced, not used. Example: an
		// ObjectHolder_loc with two ObjectHolder_loc children gives a locale with two variants.
		NodeList m_children = p_node.getChildNodes();
		String m_nodeName = p_node.getNodeName();
		Vector m_childrenV = new Vector();
		// We need to scan the children for those which are the same as the Locale Class, storing them in m_childrenV
		for (int m_index = 0; m_index < m_children.getLength(); m_index++) {
			Node m_node = m_children.item(m_index);
			if (m_node.getNodeName().equals(m_nodeName))
				m_childrenV.addElement(m_node);
		}
		// Now we decide what to do...
		if (m_childrenV.size() == 0) {
			// Nothing to do here - just return a new locale
			p_topLocale = new Locale(p_node, p_converter);
		} else {
			p_topLocale = new Locale(p_node, p_converter);
			for(int m_index = 0; m_index < m_childrenV.size(); m_index++) {
				p_topLocale.addVariant(buildLocale(p_topLocale, (Node) m_childrenV.elementAt(m_index), p_converter));
			}
		}
		return p_topLocale;
	}

	/**
	 * Override of Definition.getTypeName().
	 */
	public String getTypeName() {
		return "ObjectHolder";
	}
	/**
	 * Override of copyFrom().
	 * @param p_object		ObjectHolder whose data we will copy.
	 */
	public void copyFrom(Object p_object) {
		// The view reference itself is assigned, so source and copy share one
		// ObjectViewDefinitionReference. A p_object that is not an ObjectHolder throws
		// ClassCastException.
		super.copyFrom(p_object);
		ObjectHolder m_sourceObject = (ObjectHolder)p_object;
		objectView = m_sourceObject.objectView;
		namedView = m_sourceObject.namedView;
		horizontalScroll = m_sourceObject.horizontalScroll;
		verticalScroll = m_sourceObject.verticalScroll;
	}

	/**
	 * Override of Definition.cloneShallow().
	 * @return A clone of this ObjectHolder.
	 */
	public ObjectHolder cloneShallow() {
		// Always creates a plain ObjectHolder, even when called on a subclass.
		ObjectHolder m_object = new ObjectHolder();
		m_object.copyFrom(this);
		return m_object;
	}

	/**
	 * Override of addAttributes().
	 * @param p_stringBuffer	StringBuffer to fill out.
	 */
	protected void addAttributes(StringBuffer p_stringBuffer) {
		super.addAttributes(p_stringBuffer);
		addAttribute(p_stringBuffer, "namedView", namedView);
		addAttribute(p_stringBuffer, "horizontalScroll", horizontalScroll);
		addAttribute(p_stringBuffer, "verticalScroll", verticalScroll);
	}

	/**
	 * Override of addElements().
	 * @param p_stringBuffer	StringBuffer to fill out.
	 * @param p_localeWritten	FALSE if Locale not already written, TRUE if it has. 
	 */
	protected void addElements(StringBuffer p_stringBuffer, boolean p_localeWritten) {
		// True tells the superclass that the locale is handled here. It is written after the
		// object view, and only if the caller has not already written it.
		super.addElements(p_stringBuffer, true);
		addElement(p_stringBuffer, objectView);
		if (!p_localeWritten)
			addElement(p_stringBuffer, getLocale());
	}

	/**
	* Get a ObjectHolder as a DOM Node.
	 * 	@return	A Node containing the data defining this ObjectHolder.
	 */
    public Node getElementNode(Document doc) {
        Element e = doc.createElement("ObjectHolder");
        getElementContents(doc, e);
        return(e);
    }

    protected void getElementContents(Document doc, Element elem) {
        super.getElementContents(doc, elem);

        // objectView and namedView are written only when set, while both scroll flags are always
        // written.
        if ( objectView != null ) {
            elem.appendChild(objectView.getElementNode(doc));
        }

        if ( namedView != null ) {
            elem.setAttribute("namedView", namedView+"");
        }
        elem.setAttribute("horizontalScroll", horizontalScroll+"");
        elem.setAttribute("verticalScroll", verticalScroll+"");
    }

	/**
	 * Find the references of this component and its owned components
	 * that match the passed criterion.
	 * 
	 * @param	searchCriterion the criterion to match.
	 * @param	analyserFactory supplies the analysers used for the search.
	 * @param	definitionPath the path of this model element.
	 * @param	refOwner the owner type of the references.
	 */
	public List<IReference> findReferences(ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, String definitionPath, String refOwner) {
		List<IReference> _results = new ArrayList<>();
		_results.addAll(super.findReferences(searchCriterion, analyserFactory, definitionPath, refOwner));
		// The object view is searched under the path suffix ".objectView".
		addToResults(searchCriterion, analyserFactory, _results, objectView, definitionPath + ".objectView", refOwner);
		return _results;
	}



	/**
	 * Equality and hashing are left to the superclass, so the fields declared here take no part in
	 * them.
	 */
	public boolean equals(Object o) {
		return(super.equals(o));
	}
	public int hashCode() {
		return(super.hashCode());
	}


	private ObjectViewDefinitionReference objectView;

	public ObjectViewDefinitionReference getObjectView(){
		return objectView;
	}

	public void setObjectView(ObjectViewDefinitionReference argVal){
		objectView = argVal;
	}

	public IObjectViewDefinitionReference getIObjectView(){
		return getObjectView();
	}
	private String namedView;

	public String getNamedView(){
		return namedView;
	}

	public void setNamedView(String argVal){
		namedView = argVal;
	}

	private boolean horizontalScroll = false;

	public boolean getHorizontalScroll(){
		return horizontalScroll;
	}

	public void setHorizontalScroll(boolean argVal){
		horizontalScroll = argVal;
	}

	public static final int HORIZONTALSCROLL_BIT       = 32;

	private boolean verticalScroll = false;

	public boolean getVerticalScroll(){
		return verticalScroll;
	}

	public void setVerticalScroll(boolean argVal){
		verticalScroll = argVal;
	}

	public static final int VERTICALSCROLL_BIT         = 64;



	/**
	 * ILocale Inner Class
	 */
	public class Locale extends EventComponent.Locale implements Serializable, IObjectHolder.ILocale {
		/**
		 * The reader constructor marks this flag as explicitly set, and populateLocale then leaves
		 * it alone.
		 */
		private boolean hideBorder;

		/**
		 * ObjectHolder Locale constructor.
		 */
		public Locale() {
			super();
		}
		/**
		 * ObjectHolder Locale Reader constructor.
		 * @param	p_node		DOM node for this Locale.
		 * @param	p_converter	The main Converter.
		 */
		public Locale(Node p_node, Converter p_converter) {
			super(p_node, p_converter);
			NamedNodeMap m_attributes = p_node.getAttributes();
			Node m_namedItem = null;
			m_namedItem = m_attributes.getNamedItem("locale");
			if (m_namedItem != null)
				setLocaleString(m_namedItem.getNodeValue());
			m_namedItem = m_attributes.getNamedItem("hideBorder");
			if (m_namedItem != null) {
				hideBorder = Boolean.valueOf(m_namedItem.getNodeValue()).booleanValue();
				// Marking the member set is what stops a parent's value from being inherited.
				memberSet("hideBorder", true);
			}
		}

		/**
		 * Copies hideBorder from each parent to every variant that did not set it, then recurses
		 * so the value cascades through all levels. Example: top true, child unset and grandchild
		 * unset gives true on all three. Every variant must be an ObjectHolder.Locale or the cast
		 * fails.
		 */
		public void populateLocale(LocalisedData p_topLocale) {
			super.populateLocale(p_topLocale);
			int m_varsSize = p_topLocale.getVariantsSize();
			if (m_varsSize == 0)
				return;
			ObjectHolder.Locale m_tempLocale, m_varLocale;
			for (int m_index = 0; m_index < m_varsSize; m_index++) {
				m_tempLocale = (ObjectHolder.Locale)p_topLocale;
				m_varLocale = (ObjectHolder.Locale)m_tempLocale.getVariant(m_index);
				if (!m_varLocale.isSet("hideBorder"))
					m_varLocale.setHideBorder(m_tempLocale.getHideBorder());
				populateLocale(m_varLocale);
			}
		}

		/**
		 * Create the variants for this locale to hold data.  This is to be done once for this
		 * locale based on the p_fromLocale param passed.
		 * @param	p_fromLocale	Locale whose variants array will be copied.
		 */
		public void createVariants(ObjectHolder.Locale p_fromLocale) {
			// Builds an empty variant tree with the same shape as p_fromLocale and copies no data.
			// It must run before copyLocaleData, which pairs variants by position.
			int m_fromVarSize = p_fromLocale.getVariantsSize();
			if (m_fromVarSize == 0)
				return;
			newVariants(m_fromVarSize);
			ObjectHolder.Locale m_newLocale;
			for (int m_index = 0; m_index < m_fromVarSize; m_index++) {
				m_newLocale = new ObjectHolder.Locale();
				addVariant(m_newLocale);
				m_newLocale.createVariants((ObjectHolder.Locale)p_fromLocale.getVariant(m_index));
			}
		}

		/**
		 * This is where we fill out the data fields for the locale.
		 * @param	p_fromLocale	Locale whose data will be used to fill out this locale's data.
		 */
		protected void copyLocaleData(ObjectHolder.Locale p_fromLocale) {
			super.copyLocaleData(p_fromLocale);
			setHideBorder(p_fromLocale.getHideBorder());
			// This locale must already have at least as many variants as p_fromLocale, in the same
			// order, or getVariant fails.
			int m_fromVarSize = p_fromLocale.getVariantsSize();
			ObjectHolder.Locale from, to;
			for (int m_index = 0; m_index < m_fromVarSize; m_index++) {
				from = (ObjectHolder.Locale)p_fromLocale.getVariant(m_index);
				to = (ObjectHolder.Locale)getVariant(m_index);
				to.copyLocaleData(from);
			}
		}

		/**
			* Get a ObjectHolder.Loacle as a DOM Node.
		 * 	@return	A Node containing the data defining this ObjectHolder.Loacle.
		 */
	    public Node getElementNode(Document doc) {
	        Element e = doc.createElement("ObjectHolder_loc");
	        getElementContents(doc, e);
	        return(e);
	    }
	    protected void getElementContents(Document doc, Element elem) {
	        super.getElementContents(doc, elem);
	        // hideBorder is always written. A locale read back from this output therefore has it
	        // marked as set and no longer inherits it.
	        elem.setAttribute("hideBorder", hideBorder+"");
	    }

	    /**
		 * Get the variant at the passed index as a ObjectHolder.Locale.
		 * @param	p_index		Index of variant whose class we wish to return.
		 * @return	The subclass ObjectHolder.Locale like getVariant(index).
		 */
		public final ObjectHolder.Locale getObjectHolderVariant(int p_index) {
			return (ObjectHolder.Locale)getVariant(p_index);
		}
		/**
		 * Get the variant best matching the passed locale string, as a ObjectHolder.Locale.
		 * @param	p_locString		Locale string of variant whose class we wish to return.
		 * @return	The subclass ObjectHolder.Locale like matchVariant(String).
		 */
		public final ObjectHolder.Locale matchObjectHolderVariant(String p_locString) {
			return (ObjectHolder.Locale)matchVariant(p_locString);
		}
		/**
		 * Get the variant best matching the passed locale string, as a ObjectHolder.ILocale.
		 * 
		 */
		public final IObjectHolder.ILocale matchIObjectHolderVariant(String p_locString) {
			return matchObjectHolderVariant(p_locString);
		}

		/**
		 * Get the type name of this Locale.
		 * @return	Type name of this Locale.
		 */
		public String getTypeName() {
			return "ObjectHolder_loc";
		}

		/**
		 * Override of LocalisedData.addAttributes().
		 * @param	p_stringBuffer		StringBuffer to fill out with XML Text.
		 */
		protected void addAttributes(StringBuffer p_stringBuffer) {
			super.addAttributes(p_stringBuffer);
			addAttribute(p_stringBuffer, "hideBorder", hideBorder);
		}

		/**
		 * Override of LocalisedData.addElements().
		 * @param	p_stringBuffer		StringBuffer to fill out with XML Text.
		 * @param	p_localeWritten		FALSE if Locale not already written, TRUE if it has. 
		 */
		protected void addElements(StringBuffer p_stringBuffer, boolean p_localeWritten) {
			// Passing true makes the superclass treat the locale as already written.
			super.addElements(p_stringBuffer, true);
		}

		/**
		 *	This method is overridden here to allocate the correct subclass of ObjectHolder.Locale
		 * @param	p_total		Total number of variants to allocate spaces for.
		 */
		public void allocateVariants(int p_total) {
			// Every slot gets an ObjectHolder.Locale, so the casts in the variant accessors
			// succeed.
			allocateVariantArray(p_total);
			for (int m_index = 0; m_index < p_total; m_index++)
				setVariant(m_index, new ObjectHolder.Locale());
		}


		public List<IReference> findReferences(ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, String definitionPath, String refOwner) {
			List<IReference> _results = new ArrayList<>();
			_results.addAll(super.findReferences(searchCriterion, analyserFactory, definitionPath, refOwner));
			return _results;
		}



		public boolean getHideBorder(){
			return hideBorder;
		}

		public void setHideBorder(boolean argVal){
			hideBorder = argVal;
		}

		public static final int HIDEBORDER_BIT             = 16;

	}

	/**
	 * Throws ClassCastException if the stored locale is of another class.
	 */
	public final Locale getObjectHolderLocale() { return (Locale)getLocale(); }
	public final IObjectHolder.ILocale getIObjectHolderLocale() { return (IObjectHolder.ILocale)getLocale(); }
	/**
	 * The order matters: the variant tree is built first, then filled, because copyLocaleData
	 * needs matching variants in place.
	 */
	public Locale cloneLocale(LocalisedData p_locale) {
		Locale m_locale = new Locale();
		m_locale.createVariants((Locale)p_locale);
		m_locale.copyLocaleData((Locale)p_locale);
		return m_locale;
	}

    private static final String esClassname="GTObjectHolder";
    public static String getESClassname(){
        return esClassname;}
    private final static Set esClassMethodParams = new HashSet();
    /**
     * A signature not registered here is decided by the superclass.
     */
    public  boolean esHasClassMethod(String signature){
        return esClassMethodParams.contains(signature)||
                super.esHasClassMethod(signature);
    }
    private final static Set esInstanceMethodParams = new HashSet();
    static{esInstanceMethodParams.add("setObjectView");
    }
    public static final String esIMsetObjectViewString="setObjectView";
    /**
     * Precomputed String.hashCode of the method name.
     */
    public static final int esIMsetObjectViewHash=esIMsetObjectViewString.hashCode();
    public static final String esIMgetFormControlString="getFormControl";
    public static final int esIMgetFormControlHash=esIMgetFormControlString.hashCode();
    static{esInstanceMethodParams.add("getFormControl");
    }
    /**
     * Exact string match on setObjectView or getFormControl; anything else is decided by the
     * superclass.
     */
    public  boolean esHasInstanceMethod(String signature){
        return esInstanceMethodParams.contains(signature)||
                super.esHasInstanceMethod(signature);
    }

}
