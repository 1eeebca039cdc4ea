package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IBooleanArray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/*
 * Class representation of a boolean array type field in the BPD model.
 */
public class BooleanArray extends ArrayField implements IBooleanArray {
    /** Default constructor */
    public BooleanArray() {

    }

    /** 
     * Construct a BooleanArray object from an XML element node
     * @param node - external XML representation to be used to initialise this object
     * @param resolver - dependency resolver that will be used while this object is being constructed
     */
    public BooleanArray(Node node, Converter resolver) {
        // getClass() returns the runtime class, so a subclass instance skips this loop body. Only
        // an exact BooleanArray builds its locale tree here, from children whose names end in
        // "_loc".
        super(node, resolver);

        // Handle any children nodes
        for(Node child=node.getFirstChild(); child!= null; child=child.getNextSibling())
        {
            String name = child.getNodeName();
            // Each matching child calls setLocale again, so with several "_loc" children the last
            // one in document order is passed last.
            if(name.endsWith("_loc") && this.getClass().getName().equals("com.norlabex.common.bpd.base.BooleanArray"))
            {
                // Recursively build locale layers
                Locale locale = (Locale)buildLocale(null,child, resolver);
                // This must run after the whole tree is built, because it walks down through every
                // variant. The root is passed as its own argument to start the walk at the top.
                locale.populateLocale(locale);
                setLocale(locale);
            }
        }
    }

    /**
     * Uses the xml node passed in to recursively create empty variant layers.
     * @see com.norlabex.common.bpd.base.LocalisedData#buildLocale
     */
    public LocalisedData buildLocale(LocalisedData topLocale, Node node, Converter converter)
    {
        // Variants are the direct children whose element name equals this node's name; other
        // children are not visited here. The incoming topLocale is never read and is replaced by a new
        // Locale. Example: a BooleanArray_loc holding two BooleanArray_loc children and one other
        // element gives a root with two leaf variants.
        NodeList n = node.getChildNodes();
        String s = node.getNodeName();
        Vector childrenV = new Vector();
        for(int i=0; i < n.getLength(); i++)
        {
            Node child = n.item(i);
            if(child.getNodeName().equals(s))
            {
                childrenV.addElement(child);
            }
        }
        
        // A node with no same-named children becomes a leaf and ends the recursion. It is the same
        // kind of Locale as below, just without variants.
        if(childrenV.size() == 0) 
        {
            topLocale = new BooleanArray.Locale(node, converter);
            return topLocale;
        }

        topLocale = new BooleanArray.Locale(node, converter);
        for(int i=0; i<childrenV.size();i++)
        {
            // Recursion depth equals the nesting depth of same-named elements. Variants are added
            // in document order.
            topLocale.addVariant(buildLocale(topLocale,(Node)childrenV.elementAt(i),converter));
        }
            return topLocale;
    }

    /**
     * Returns a string representation of this type, i.e. 'BooleanArray'
     * @return string representation of type
     */
    public String getTypeName() {
        return "BooleanArray";
    }

    /**
     * Copies the contents of an object into this object
     * @param object - object from which to copy data
     */
    public void copyFrom(Object object) {
        super.copyFrom(object);
    }

    /**
     * Creates a shallow copy of this object
     * @return new object of the same type as this one which is its clone
     */
    public BooleanArray cloneShallow() {
        BooleanArray copiedObject = new BooleanArray();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    /**
     * Generates the attributes portion of the contents of this object as an XML string. 
     * Should be called by <B>getXMLString</B> method of subclasses.
     * @param buffer - String buffer containing the attribute string 
     *           that is being built up - this method will add
     *           its elements to this
     */
    protected void addAttributes(StringBuffer buffer) {
        super.addAttributes(buffer);
    }

    /**
     * Generates the child-nodes portion of the contents of this object as an XML string. 
     * Should be called by <B>getXMLString</B> method of subclasses.
     * @param buffer - String buffer containing the child elements string 
     *           that is being built up - this method will add
     *           its elements to this
     * @param localeWritten ignored; false is passed to the superclass.
     */
    protected void addElements(StringBuffer buffer, boolean localeWritten) {
        // localeWritten is not passed on; the parent always receives false.
        super.addElements(buffer, false);
    }

    /**
     * Generates an XML node representation of the contents of this object.
     * @param document - the node will be generated in context of this document
     * @return XML node which represents this object
     */
    public Node getElementNode(Document document) {
         // The element name matches getTypeName(). The locale form uses the "_loc" suffix that the
         // XML constructor checks for.
         Element ret = document.createElement("BooleanArray");
        getElementContents(document, ret);
        return ret;
    }

    /**
     * Adds the contents of this element to an XML node. Should be called by <B>getElementNode</B> method of subclasses.
     * @param element - XML node that wil have its contents generated
     * @param document - the node will be generated in context of this document
     */
    protected void getElementContents(Document document, Element element) {
        super.getElementContents(document, element);
    }

    /**
	 * Find everything in the model of Reference type within some context described by
	 * the ISearchCriterion query object. 
	 * @param _query - this object represents the search context within which we
	 * 	     are looking for reference items like Tasks, Automatic Activities, Attributes, etc.
	 * @param _af - AnalyserFactory object that "knows" how to generate the 
	 * 	     QueryTyped objects that are used for the search.
	 * @param _path - full path of this object in the model from root.
	 * @param _type - type information relating to the ownership context, in
	 * 	     particular the name of the 'owner' object within the
	 *       QueryTyped type information.
     * @return List of references found to the subject object within the boundaries
     *     of the _query object.
	 */
	public List<IReference> findReferences(ISearchCriterion _query,
			IAnalyserFactory _af,
			String _path, String _type)
	{
		List<IReference> _results = new ArrayList<IReference>();
        // A new list is returned, so callers may change it without touching the list the parent
        // produced.
        _results.addAll(super.findReferences(_query,_af,_path,_type));

		return _results;
	}

    /*We should override hashCode when we have overridden equals.*/
    public boolean equals(Object object)
    {                                      
        // This class adds no fields, so delegating both equals and hashCode keeps them consistent
        // with each other.
        return super.equals(object);
    }

    /* See notes for equals(Object). */
    public int hashCode()
    {
        return super.hashCode();
    }

// Locale related code.
	/**
     * Representation of a boolean array type field 
     * which is localisation specific and can contain variants as required.
     */
    public class Locale extends ArrayField.Locale implements Serializable, IBooleanArray.ILocale {
        /**
         * Locale is an inner class, so every instance is bound to an enclosing BooleanArray.
         * Variants created in this class reuse that same enclosing object.
         */
        public Locale() {
            super();
        }

        /** 
         * Construct a locale object from an XML element node
         * @param node - external XML representation to be used to initialise this object
         * @param converter - dependency resolver to be used during construction of this object
         */
        public Locale(Node node, Converter converter) {
            super(node, converter);

            NamedNodeMap attributes = node.getAttributes();
            Node valueNode=null;
            // The locale attribute is optional. Without it, the locale string stays as the parent
            // constructor left it.
            valueNode=attributes.getNamedItem("locale");
            if(valueNode != null) setLocaleString(valueNode.getNodeValue());
        }

        /*
        This method copies the locale strings down the locale tree
        to make sure all their instances are accessible.
        */
        public void populateLocale(LocalisedData topLocale)
        {
            super.populateLocale(topLocale);

            // Every variant in the tree must be a BooleanArray.Locale, or the casts below throw
            // ClassCastException. A node without variants stops the recursion.
            int len = topLocale.getVariantsSize();
            if(len == 0) return;

            for(int i=0; i<len;i++)
            {
                 BooleanArray.Locale t = (BooleanArray.Locale)topLocale;
                 BooleanArray.Locale w = (BooleanArray.Locale)t.getVariant(i);
                populateLocale(w);
            }
        }

        /*
        This method creates the variant array for a tree node.
        Note that this method is to be called top down.
        */
        public void createVariants(BooleanArray.Locale fromLocale)
        {
            // This builds only the shape of fromLocale, one empty Locale per variant at every level, and
            // copies no data. Call it top down and before copyLocaleData, which expects matching
            // variant slots.
            int len = fromLocale.getVariantsSize();
            if(len == 0) return;
            // The variant array is sized to len before any addVariant call.
            newVariants(len);
            for(int i=0; i<len ; i++)
            {
                 // BooleanArray.this binds the new variant to the same outer object as this
                 // Locale.
                 BooleanArray.Locale v = BooleanArray.this.new Locale();
                addVariant(v);

                v.createVariants((BooleanArray.Locale)fromLocale.getVariant(i));
            }
        }

        /*
        This methods copies the contents of one locale tree
        to another.
        */
        protected void copyLocaleData(BooleanArray.Locale fromLocale)
        {
            super.copyLocaleData(fromLocale);

            // This tree must already have at least as many variants as fromLocale at every level, because
            // getVariant(i) is read on both sides with the same index.
            int len = fromLocale.getVariantsSize();

            for(int i=0; i<len ; i++)
            {
                 BooleanArray.Locale w = (BooleanArray.Locale)fromLocale.getVariant(i);
                 BooleanArray.Locale u = (BooleanArray.Locale)getVariant(i);
                u.copyLocaleData(w);
            }
            return;
        }

        /**
         * Generates an XML node representation of the contents of this object.
         * @param document - the node will be generated in context of this document
         * @return XML node which represents this object
         */
        public Node getElementNode(Document document) {
            Element ret = document.createElement("BooleanArray_loc");
            getElementContents(document, ret);
            return ret;
        }

        /**
         * Adds the contents of this element to an XML node. Should be called by <B>getElementNode</B> method of subclasses.
         * @param element - XML node that wil have its contents generated
         * @param document - the node will be generated in context of this document
         */
        protected void getElementContents(Document document, Element element) {
            super.getElementContents(document, element);
        }

        /** Locale variant accessor method */
        public final Locale getBooleanArrayVariant(int i)
        {
            return (Locale)getVariant(i);
        }

		/** Locale variant accessor method */
		public final Locale matchBooleanArrayVariant(String availableLocales) {
			return (Locale)matchVariant(availableLocales);
		}
		public final IBooleanArray.ILocale matchIBooleanArrayVariant(String availableLocales) {
			return (IBooleanArray.ILocale)matchBooleanArrayVariant(availableLocales);
		}

        /**
         * Returns a string representation of this type, i.e. 'BooleanArray_loc'
         * @return string representation of type
         */
        public String getTypeName() {
            return "BooleanArray_loc";
        }

        /**
         * Generates the attributes portion of the contents of this object as an XML string. 
         * Should be called by <B>getXMLString</B> method of subclasses.
         * @param buffer - String buffer containing the attribute string 
         *           that is being built up - this method will add
         *           its elements to this
         */
        protected void addAttributes(StringBuffer buffer) {
            super.addAttributes(buffer);
        }

        /**
         * Generates the child-nodes portion of the contents of this object as an XML string. 
         * Should be called by <B>getXMLString</B> method of subclasses.
         * @param buffer - String buffer containing the child elements string 
         *           that is being built up - this method will add
         *           its elements to this
         * @param localeWritten ignored; false is passed to the superclass.
         */
        protected void addElements(StringBuffer buffer, boolean localeWritten) {
            super.addElements(buffer, false);
        }

        /** Creates an array of variants */
        public void allocateVariants(int length) {
           allocateVariantArray(length);
           // Every slot is filled, so getVariant(i) for any i below length returns a new empty
           // Locale rather than an unset slot.
           for(int i = 0; i < length; ++i)
               setVariant(i, new Locale());
        }
		/**
		 * Find everything in the model of Reference type within some context described by
		 * the ISearchCriterion query object. 
		 * @param _query - this object represents the search context within which we
		 * 	     are looking for reference items like Tasks, Automatic Activities, Attributes, etc.
		 * @param _af - AnalyserFactory object that "knows" how to generate the 
		 * 	     QueryTyped objects that are used for the search.
		 * @param _path - full path of this object in the model from root.
		 * @param _type - type information relating to the ownership context, in
		 * 	     particular the name of the 'owner' object within the
		 *       QueryTyped type information.
	     * @return List of references found to the subject object within the boundaries
	     *     of the _query object.
		 */
		public List<IReference> findReferences(ISearchCriterion _query,
				IAnalyserFactory _af,
				String _path, String _type)
		{
			List<IReference> _results = new ArrayList<IReference>();
	        _results.addAll(super.findReferences(_query,_af,_path,_type));

			return _results;
		}

    }

    
    public final Locale getBooleanArrayLocale() {
        // The cast throws ClassCastException if the stored locale is not a BooleanArray.Locale.
        return (Locale)getLocale();
    }

	public final IBooleanArray.ILocale getIBooleanArrayLocale() {
		return (IBooleanArray.ILocale)getLocale();
	}
    
    /** Creates a deep copy of the locale graph structure */
    public Locale cloneLocale(LocalisedData locale)
    {
        // Order matters: createVariants builds the matching shape first, then copyLocaleData fills
        // it. The argument must be a BooleanArray.Locale. The copy is bound to this BooleanArray,
        // not to the argument's outer object.
        Locale newLocale = new Locale();
        newLocale.createVariants((Locale)locale);
        newLocale.copyLocaleData((Locale)locale);
        return newLocale;
    }
}
