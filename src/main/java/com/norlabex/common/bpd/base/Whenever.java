package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Model object for a Whenever button.  Use the accessor methods to get
 * and set object properties.
 */
@SuppressWarnings("all")
public class Whenever extends com.norlabex.common.bpd.base.Button implements com.norlabex.common.bpd.interfaces.IWhenever {


	/** default constructor */

	public Whenever () {
	}

	/** constructor populating this object from an XML node
	 * @param node The node from which to populate the fields of this object
	 * @param converter The converter to which reference this object
	 */
	public Whenever (Node node, com.norlabex.common.bpd.base.Converter converter) {
		// The superclass reads its own part of the node first; the three flags below keep their
		// default false when their attribute is absent.
		super(node, converter);
		NamedNodeMap attributes;
		Node attribute;

		attributes = node.getAttributes();
		attribute = null;

		attribute = attributes.getNamedItem("separatorBefore");
		if (attribute != null) {
			// Boolean.valueOf gives true only for "true" in any letter case, so values such as
			// "yes" or "1" read as false.
			separatorBefore = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
		}
		attribute = attributes.getNamedItem("disabled");
		if (attribute != null) {
			disabled = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
		}
		attribute = attributes.getNamedItem("hidden");
		if (attribute != null) {
			hidden = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
		}
		// add locale

		Node node2;
		// Every child whose name ends in "_loc" is turned into a locale and passed to setLocale,
		// so with several such children the last one is set last.
		for (node2 = node.getFirstChild(); node2 != null; node2 = node2.getNextSibling()) {

			String name;
			name = node2.getNodeName();
			// The check compares the exact runtime class name, so any subclass that uses this
			// constructor skips the locale children here.
			if (name.endsWith("_loc") && getClass().getName().equals("com.norlabex.common.bpd.base.Whenever")) {
				// don't instantiate locale for subclasses, because they have their own in the object file.

				Whenever.Locale locale = (Whenever.Locale)buildLocale((LocalisedData)null, node2, converter);
				// Populating starts at the top locale and walks down through all of its nested
				// variants.
				locale.populateLocale(locale);
				setLocale(locale);
			}

		}
	}


	public com.norlabex.common.bpd.base.LocalisedData buildLocale(com.norlabex.common.bpd.base.LocalisedData topLocale, Node node, com.norlabex.common.bpd.base.Converter converter) {

        NodeList children = node.getChildNodes();
        String nodeName = node.getNodeName();

        Vector childrenV = new Vector();

        // Only direct children with exactly this node's name count as variants, e.g. a
        // Whenever_loc nested inside a Whenever_loc; children with other names are left out.
        for(int i = 0;i < children.getLength(); i++) {

            Node child = children.item(i);

            if(child.getNodeName().equals(nodeName))
            	childrenV.addElement(child);
        }

        if(childrenV.size() == 0) {
        	topLocale = new com.norlabex.common.bpd.base.Whenever.Locale(node, converter);
        	return topLocale;
        }

        topLocale = new com.norlabex.common.bpd.base.Whenever.Locale(node, converter);

        // Each variant is built by this same method, so nesting of any depth becomes a matching
        // tree of Locale objects, one call per level.
        for(int j=0; j<childrenV.size(); j++) {
        	topLocale.addVariant(buildLocale(topLocale, (Node)childrenV.elementAt(j), converter));
        }

        return topLocale;

    }

    public String getTypeName() {

        return "Whenever";

    }

    /**
     * copy function - used for cloning
     */
    public void copyFrom(Object sourceObject0) {
    	super.copyFrom(sourceObject0);
    	// Throws ClassCastException when the source is not a Whenever; the superclass part is
    	// copied before the three flags.
    	Whenever sourceObject = (Whenever)sourceObject0;

    	separatorBefore = sourceObject.separatorBefore;
    	disabled = sourceObject.disabled;
    	hidden = sourceObject.hidden;

    }

    /**
     * normal shallow clone function
     */
    public Whenever cloneShallow() {
    	Whenever copiedObject = new Whenever();
    	copiedObject.copyFrom(this);
    	return copiedObject;
    }


	/**
	 * method to write all simple attributes of this object to a stream
	 */
	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);

	
		addAttribute(buffer, "separatorBefore", separatorBefore);

	
		addAttribute(buffer, "disabled", disabled);

	
		addAttribute(buffer, "hidden", hidden);

	}

	/**
	 * method to write all object relationships of this object to a stream
	 */
	protected void addElements(StringBuffer buffer, boolean skippedLocale) {
		super.addElements(buffer, false);

	
	}

    /** Return a populated Element for the given document
     * @param document the Document to which to add my element
     * @return an Element which represents this object
     */
	public Node getElementNode(Document document) {

		Element element;
		element = document.createElement("Whenever");
		getElementContents(document, element);
		return element;
	}


	/**
     * Add stuff to an Element for the given document
     * @param document the Document to which to add my element
     * @param element the Element to which to add contents
     */
    protected void getElementContents(Document document, Element element) {
        super.getElementContents(document, element);
        
		// The flags are written as "true" or "false", which the node constructor reads back with
		// Boolean.valueOf.
		element.setAttribute("separatorBefore", separatorBefore+"");
        
		element.setAttribute("disabled", disabled+"");
        
		element.setAttribute("hidden", hidden+"");
        

    }

    /**
     * Responsible for generating all references in the object tree
     * @param criterion the search criterion - used to populate the resulting references
     * @param analyserFactory the reference analyser - encapsulates the matching and returning resulting references
     * @param location the current location in the object tree
     * @param objectType the object type passed on to the search
     */

	public java.util.List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {

		List<IReference> _results = new ArrayList<IReference>();

   		// Whenever adds no references of its own; the superclass results are copied into a new
   		// list.
   		_results.addAll(super.findReferences(criterion,  analyserFactory,  location,  objectType)); 
     	return _results;
	}

    public boolean equals(Object o) {
        // The three flags take no part in equality or the hash code, so objects differing only in
        // them are judged by the superclass alone.
        return super.equals(o);

    }

    public int hashCode() {
        return super.hashCode();
    }

	 private boolean separatorBefore = false;


	 /**
	  * @return the separatorBefore attribute
	  */
	 public boolean getSeparatorBefore() {
		return separatorBefore;
	 }
	 
		/**
		 * The values 1, 2 and 4 occupy separate bits, so they can be combined; DISABLED_BIT |
		 * HIDDEN_BIT gives 6.
		 */
		public static final int SEPARATORBEFORE_BIT = 1;

	 /**
	  * @param val the new value of separatorBefore
	  */
     public void setSeparatorBefore(boolean val) {
		 
		 this.separatorBefore = val;

		 

     }
	 private boolean disabled = false;


	 /**
	  * @return the disabled attribute
	  */
	 public boolean getDisabled() {
		return disabled;
	 }
	 
		public static final int DISABLED_BIT = 2;

	 /**
	  * @param val the new value of disabled
	  */
     public void setDisabled(boolean val) {
		 
		 this.disabled = val;

		 

     }
	 private boolean hidden = false;


	 /**
	  * @return the hidden attribute
	  */
	 public boolean getHidden() {
		return hidden;
	 }
	 
		public static final int HIDDEN_BIT = 4;

	 /**
	  * @param val the new value of hidden
	  */
     public void setHidden(boolean val) {
		 
		 this.hidden = val;

		 

     }
/**  Localised data of a Whenever object, with its variants
 */

	public class Locale extends com.norlabex.common.bpd.base.Button.Locale implements java.io.Serializable, com.norlabex.common.bpd.interfaces.IWhenever.ILocale {

		/**
		 * zero arg constructor
		 */

		public Locale() {
			super();
		}

		/**
		 * constructor populating this locale from an XML node
		 */
		public Locale(Node node, com.norlabex.common.bpd.base.Converter converter) {
			// The superclass reads its part first; a missing "locale" attribute leaves the locale
			// string as the superclass set it.
			super(node, converter);
			NamedNodeMap attributes;
			Node attribute;

			attributes = node.getAttributes();
			attribute = null;
			attribute = attributes.getNamedItem("locale");
		    if (attribute != null) {
				setLocaleString(attribute.getNodeValue());
			}

		}


		/**
		 * populates the locale variant array
		 * @param topLocale the Locale object to populate
		 */
		public void populateLocale(LocalisedData topLocale) {
			 super.populateLocale(topLocale);
			 // Throws ClassCastException unless topLocale and each of its variants is a
			 // Whenever.Locale; recursion depth follows the variant nesting.
			 int len = topLocale.getVariantsSize();
			 if (  len == 0) return;

			 for(int i=0; i<len; i++) {
				Whenever.Locale tLocale = (Whenever.Locale)topLocale;
				Whenever.Locale vLocale = (Whenever.Locale)tLocale.getVariant(i);
				populateLocale(vLocale);
			 }
		}

		/**
		 * creates the locale variants matching those of another locale
		 * @param fromLocale the locale object to clone from
		 */
		public void createVariants(com.norlabex.common.bpd.base.Whenever.Locale fromLocale) {

			int len = fromLocale.getVariantsSize();
			if ( len == 0) return;
			// Only the variant structure is mirrored here, with empty locales; the data is filled
			// in afterwards by copyLocaleData.
			newVariants(len);

			for (int i = 0; i<len; i++) {
				// Locale is an inner class, so each new variant is bound to the same Whenever as
				// this locale.
				Whenever.Locale newLocale = new Locale();
				addVariant(newLocale);
				newLocale.createVariants((Whenever.Locale)fromLocale.getVariant(i));
			}

		}

		/**
		 * copy the data from another locale object
		 * @param fromLocale the locale object to copy data from
		 */
		protected void copyLocaleData(com.norlabex.common.bpd.base.Whenever.Locale fromLocale) {
			super.copyLocaleData(fromLocale);
			// Expects this locale to hold at least as many variants as fromLocale at every level,
			// which createVariants provides when run first.
			int len = fromLocale.getVariantsSize();
			for (int i = 0; i< len; i++) {
				Whenever.Locale fromVariantLocale = (Whenever.Locale)fromLocale.getVariant(i);
				Whenever.Locale toVariantLocale = (Whenever.Locale)getVariant(i);
				toVariantLocale.copyLocaleData(fromVariantLocale);
			}
		}

		/**
		 * standard entry to add this object to an element as a child
		 * @param document the document to which this element belongs
		 */
		public Node getElementNode(Document document) {
			Element element;
			// The tag ends in "_loc", the suffix the Whenever node constructor picks out when
			// reading locale children.
			element = document.createElement("Whenever_loc");
			getElementContents(document, element);
			return element;
		}

		/**
		 * standard method to add the contents of this locale to an element
		 * @param document the document to which this element belongs
		 * @param element the element to add attributes to
		 */
		protected void getElementContents(Document document, Element element) {
			super.getElementContents(document, element);

		}

		/**
		 * returns the variant at a position in the variant list
		 * @param pos the position from which to get the variant
		 */
		public final Whenever.Locale getWheneverVariant(int pos) {
			return (Whenever.Locale)getVariant(pos);
		}


		/**
		 * returns the variant with the locale string passed
		 * @param pos the locale string
		 */
		public final Whenever.Locale matchWheneverVariant(String pos) {
			return (Whenever.Locale)matchVariant(pos);
		}

		public final com.norlabex.common.bpd.interfaces.IWhenever.ILocale matchIWheneverVariant(String pos) {
			return matchWheneverVariant(pos);
		}


		/**
		 * standard method to return the object type for this object
		 */
		public String getTypeName() {

			return "Whenever_loc";

		}

		/**
		 * standard method to write all fixed attributes to a stream
		 * @param buffer the buffer to write to
		 */
		protected void addAttributes(StringBuffer buffer) {
			super.addAttributes(buffer);

		}

		/**
		 * standard method to write all locale attributes (object relationships) to a stream
		 * @param buffer the buffer to write to
		 */
		protected void addElements(StringBuffer buffer, boolean writeLocale) {
			super.addElements(buffer, false);

		}

		/**
		 * allocate the variant array and fill it with empty locales
		 * @param num the number of variants to allocate space for
		 */
		public void allocateVariants(int num) {
			allocateVariantArray(num);
			// Every slot from 0 to num - 1 gets an empty Locale, so no allocated slot is left
			// unset; with num 0 the loop sets nothing.
			for(int i=0; i<num; i++) {
				setVariant(i, new Locale());
			}

		}



		/**
		 * Responsible for generating all references in the object tree
		 * @param criterion the search criterion - used to populate the resulting references
		 * @param analyserFactory the reference analyser - encapsulates the matching and returning resulting references
		 * @param location the current location in the object tree
		 * @param objectType the object type passed on to the search
		 */

		public java.util.List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
			List<IReference> _results = new ArrayList<IReference>();

   			_results.addAll(super.findReferences(criterion,  analyserFactory,  location,  objectType)); 
        	return _results;
		}


	}

	public final Whenever.Locale getWheneverLocale() {
		return (Whenever.Locale)this.getLocale();
	}

	public final com.norlabex.common.bpd.interfaces.IWhenever.ILocale getIWheneverLocale() {
		// Throws ClassCastException if a non-null stored locale does not implement
		// IWhenever.ILocale.
		return (com.norlabex.common.bpd.interfaces.IWhenever.ILocale)this.getLocale();
	}

	/**
	 * clones the localised data from one locale to another
	 * @param fromLocale the locale object to clone
	 */

	public Whenever.Locale cloneLocale(LocalisedData fromLocale) {
		Whenever.Locale toLocale = new Whenever.Locale();
		// The variant tree must exist before copyLocaleData walks it by index, so these two calls
		// must stay in this order.
		toLocale.createVariants((Whenever.Locale)fromLocale);
		toLocale.copyLocaleData((Whenever.Locale)fromLocale);
		return toLocale;
	}


} // end of Whenever
