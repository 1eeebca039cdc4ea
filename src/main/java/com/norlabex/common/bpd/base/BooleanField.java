package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IBooleanField;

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
 * Class representation of a boolean field type in the BPD model.
 */
public class BooleanField extends FieldDefinition implements IBooleanField {
    /** Default constructor */
    public BooleanField() {

    }

    /** 
     * Construct a BooleanField object from an XML element node
     * @param node - external XML representation to be used to initialise this object
     * @param resolver - dependency resolver that will be used while this object is being constructed
     */
    public BooleanField(Node node, Converter resolver) {
        // getClass() returns the runtime class, so a subclass instance skips this loop body. Only
        // an exact BooleanField builds its locale tree here, from children whose names end in
        // "_loc".
        super(node, resolver);

        // Handle any children nodes
        for(Node child=node.getFirstChild(); child!= null; child=child.getNextSibling())
        {
            String name = child.getNodeName();
            // Each matching child calls setLocale again, so with several "_loc" children the last
            // one in document order is passed last.
            if(name.endsWith("_loc") && this.getClass().getName().equals("com.norlabex.common.bpd.base.BooleanField"))
            {
                // Recursively build locale layers
                Locale locale = (Locale)buildLocale(null,child, resolver);
                // This needs the complete tree, because it walks down through every variant. The
                // root is passed as its own argument so the walk begins at the top.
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
        // Only direct children with the same element name as this node count as variants; other
        // children are not visited here. The topLocale argument is never read and is overwritten. Example:
        // a BooleanField_loc with two BooleanField_loc children and one unrelated element yields a
        // root with two leaf variants.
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
        
        // No same-named children means a leaf, which ends the recursion. It is the same kind of
        // Locale as below, just without variants.
        if(childrenV.size() == 0) 
        {
            topLocale = new BooleanField.Locale(node, converter);
            return topLocale;
        }

        topLocale = new BooleanField.Locale(node, converter);
        for(int i=0; i<childrenV.size();i++)
        {
            // Recursion goes as deep as the same-named elements nest. Variants keep document
            // order.
            topLocale.addVariant(buildLocale(topLocale,(Node)childrenV.elementAt(i),converter));
        }
            return topLocale;
    }

    /**
     * Returns a string representation of this type, i.e. 'BooleanField'
     * @return string representation of type
     */
    public String getTypeName() {
        return "BooleanField";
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
    public BooleanField cloneShallow() {
        BooleanField copiedObject = new BooleanField();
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
        // localeWritten is dropped here; the parent is always called with false.
        super.addElements(buffer, false);
    }

    /**
     * Generates an XML node representation of the contents of this object.
     * @param document - the node will be generated in context of this document
     * @return XML node which represents this object
     */
    public Node getElementNode(Document document) {
         // The element name equals getTypeName(). The locale form carries the "_loc" suffix that
         // the XML constructor matches on.
         Element ret = document.createElement("BooleanField");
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
        // A fresh list is returned, so callers can modify it without affecting the parent's result
        // list.
        _results.addAll(super.findReferences(_query,_af,_path,_type));

		return _results;
	}

    /*We should override hashCode when we have overridden equals.*/
    public boolean equals(Object object)
    {                                      
        // No fields are added in this class, so delegating both methods keeps equals and hashCode
        // consistent.
        return super.equals(object);
    }

    /* See notes for equals(Object). */
    public int hashCode()
    {
        return super.hashCode();
    }

// Locale related code.
	/**
     * Representation of a boolean field 
     * which is localisation specific and can contain variants as required.
     */
    public class Locale extends FieldDefinition.Locale implements Serializable, IBooleanField.ILocale {
        /**
         * Locale is an inner class, so every instance belongs to an enclosing BooleanField.
         * Variants made in this class share that enclosing object.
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
            // The locale attribute may be absent. In that case, the locale string stays as the
            // parent constructor left it.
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

            // All variants in the tree must be BooleanField.Locale, or the casts below throw
            // ClassCastException. A node with no variants ends the recursion.
            int len = topLocale.getVariantsSize();
            if(len == 0) return;

            for(int i=0; i<len;i++)
            {
                 BooleanField.Locale t = (BooleanField.Locale)topLocale;
                 BooleanField.Locale w = (BooleanField.Locale)t.getVariant(i);
                populateLocale(w);
            }
        }

        /*
        This method creates the variant array for a tree node.
        Note that this method is to be called top down.
        */
        public void createVariants(BooleanField.Locale fromLocale)
        {
            // This mirrors only the shape of fromLocale, an empty Locale for each variant at every level,
            // and copies no data. Run it top down, before copyLocaleData, which relies on matching
            // slots.
            int len = fromLocale.getVariantsSize();
            if(len == 0) return;
            // The variant array gets its size before the first addVariant.
            newVariants(len);
            for(int i=0; i<len ; i++)
            {
                 // BooleanField.this binds the new variant to the same outer object as this
                 // Locale.
                 BooleanField.Locale v = BooleanField.this.new Locale();
                addVariant(v);

                v.createVariants((BooleanField.Locale)fromLocale.getVariant(i));
            }
        }

        /*
        This methods copies the contents of one locale tree
        to another.
        */
        protected void copyLocaleData(BooleanField.Locale fromLocale)
        {
            super.copyLocaleData(fromLocale);

            // At every level this tree needs at least as many variants as fromLocale, because both sides
            // are read with the same index i.
            int len = fromLocale.getVariantsSize();

            for(int i=0; i<len ; i++)
            {
                 BooleanField.Locale w = (BooleanField.Locale)fromLocale.getVariant(i);
                 BooleanField.Locale u = (BooleanField.Locale)getVariant(i);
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
            Element ret = document.createElement("BooleanField_loc");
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
        public final Locale getBooleanFieldVariant(int i)
        {
            return (Locale)getVariant(i);
        }

		/** Locale variant accessor method */
		public final Locale matchBooleanFieldVariant(String availableLocales) {
			return (Locale)matchVariant(availableLocales);
		}
		public final IBooleanField.ILocale matchIBooleanFieldVariant(String availableLocales) {
			return (IBooleanField.ILocale)matchBooleanFieldVariant(availableLocales);
		}

        /**
         * Returns a string representation of this type, i.e. 'BooleanField_loc'
         * @return string representation of type
         */
        public String getTypeName() {
            return "BooleanField_loc";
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
           // Each slot gets a new empty Locale, so getVariant(i) for any i below length never
           // returns an unset slot.
           allocateVariantArray(length);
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

    
    public final Locale getBooleanFieldLocale() {
        // The cast throws ClassCastException if the stored locale is not a BooleanField.Locale.
        return (Locale)getLocale();
    }

	public final IBooleanField.ILocale getIBooleanFieldLocale() {
		return (IBooleanField.ILocale)getLocale();
	}
    
    /** Creates a deep copy of the locale graph structure */
    public Locale cloneLocale(LocalisedData locale)
    {
        // createVariants must come before copyLocaleData, so the shape exists before data is
        // copied into it. The argument must be a BooleanField.Locale. The copy belongs to this
        // BooleanField, not to the argument's outer object.
        Locale newLocale = new Locale();
        newLocale.createVariants((Locale)locale);
        newLocale.copyLocaleData((Locale)locale);
        return newLocale;
    }
}
