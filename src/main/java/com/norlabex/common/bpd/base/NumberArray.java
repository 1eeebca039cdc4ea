/*
 * Models an array field definition that is read from a DOM element and written back as XML, with
 * an optional tree of locale variants held in the inner Locale class. The element constructor
 * scans the direct children. Any child whose name ends in _loc is built into a Locale tree by
 * buildLocale, filled by populateLocale and stored with setLocale. cloneLocale copies such a tree
 * in two passes: createVariants rebuilds its shape with empty nodes, then copyLocaleData fills
 * each node by matching index. Output, cloning, comparison and where-used analysis otherwise defer
 * to ArrayField, since the class declares no fields of its own.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.INumberArray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NumberArray extends ArrayField implements INumberArray
    {
    
    //-------------------------------------------------------
    //  Constructors
    //-------------------------------------------------------
    public NumberArray()
        {
        super();
        }

    /**
     * Method NumberArray
     * @param element 
     * @param converter 
     *
     */
    public NumberArray (Node element, Converter converter)
        {
        super (element, converter);
        Node child;

        // Only direct children are scanned; a deeper _loc element is reached through buildLocale,
        // not here. If several _loc children appear, each one is built and handed to setLocale in
        // document order.
        for (child = element.getFirstChild(); 
             child != null; 
             child = child.getNextSibling())
            {
            String nodeName = child.getNodeName();
            if (nodeName.endsWith("_loc"))
                {
                // Always use the derived object's class name 
                // NOT the class in which this code happens to be!
                if (this.getClass().getName().equals("com.norlabex.common.bpd.base.NumberArray"))
                    {
                    // buildLocale overwrites the null passed in and returns a fresh root;
                    // populateLocale then receives that root as both receiver and argument, which
                    // walks every variant below it.
                    NumberArray.Locale topLocale = (NumberArray.Locale) buildLocale(null, child, converter);
                    topLocale.populateLocale(topLocale);
                    setLocale(topLocale);
                    }
                }
            }
        
        }
    
    //-------------------------------------------------------
    //  Built Locales for this object
    //-------------------------------------------------------
    
    /**
     * Method buildLocale
     * This builds the locale tree. To the locale argument it adds the variant      
     * elements specified in the element argument which are the children of element                 
     * @param topLocale 
     * @param element 
     * @param converter 
     * @return 
     *
     */
    @Override
    public LocalisedData buildLocale (LocalisedData topLocale, Node element, Converter converter)
        {
        // Variants are the direct children whose tag equals this element's own tag. Example: a
        // NumberArray_loc element holding two NumberArray_loc children yields a root Locale with
        // two variants, each built by the same recursion and able to hold variants of its own.
        NodeList children = element.getChildNodes();
        String name = element.getNodeName(); 
        Vector<Node> childrenV = new Vector<Node>();
        for(int x = 0; x < children.getLength(); x ++)
            {
            Node child = children.item(x);
            if(child.getNodeName().equals(name))
                childrenV.addElement(child);
            }
        // A leaf element with no same-named children gives a Locale with no variants, which ends
        // the recursion.
        if(childrenV.size() == 0)
            {
            topLocale = new NumberArray.Locale(element, converter);
            return topLocale;
            }
        topLocale = new NumberArray.Locale(element, converter);
        for (int z = 0; z < childrenV.size(); z++)
            {
            // Each variant is built from its own element before being added, and variants are
            // added in document order.
            topLocale.addVariant(buildLocale(topLocale, childrenV.elementAt(z), converter));
            }
        return topLocale;
        }

    //-------------------------------------------------------
    //  Helper methods
    //-------------------------------------------------------

    public String getTypeName()
        {
        return "NumberArray";
        }

    //-------------------------------------------------------
    //  Cloning Methods
    //-------------------------------------------------------

    public void copyFrom(Object fromObject)
        {
        super.copyFrom(fromObject);
        }

    public com.norlabex.common.bpd.base.NumberArray cloneShallow() 
        {
        // The clone starts from the no-arg constructor and receives whatever copyFrom copies;
        // NumberArray adds no fields of its own to copy.
        NumberArray clone = new NumberArray();
        clone.copyFrom(this);
        return clone;
        }

    //-------------------------------------------------------
    //  Output to XML methods
    //-------------------------------------------------------

    protected void addAttributes(StringBuffer str) 
        {
        super.addAttributes(str);
        
        }

    protected void addElements(StringBuffer str, boolean inLocale) 
        {
        // The caller's inLocale value is not forwarded: ArrayField always receives false here.
        super.addElements(str, false);
        }

    //-------------------------------------------------------
    //  Output to XML - DOM style 
    //-------------------------------------------------------
        
    public Node getElementNode(Document d) 
        {
        Element e;
        // The element is created by d but not attached; the caller must append it. Contents go
        // through getElementContents, so an override in a subclass is used.
        e = d.createElement("NumberArray");
        getElementContents(d, e);
        return e;
        }

    protected void getElementContents (Document d, Element e)
        {
        super.getElementContents(d, e);
        }

    //-------------------------------------------------------
    //  Where used analysis
    //-------------------------------------------------------

    /**
     * Method findReferences
     * Where used analysis which returns references from objects used by         
     * this object that match the given search criterion                         
     * @param criterion 
     * @param factory 
     * @param parentPath 
     * @param objectType - This is the (context) name for the class type, not the actual XML element
     *
     */
    @Override
    public List<IReference> findReferences (ISearchCriterion criterion, IAnalyserFactory factory, String parentPath, String objectType)
        {
        // A fresh list is returned, so a caller can change it without changing the list the
        // superclass produced.
        List<IReference> results = new ArrayList<IReference>();
        results.addAll(super.findReferences(criterion, factory, parentPath, objectType));
        return results;
        }

    //-------------------------------------------------------
    //  Comparison
    //-------------------------------------------------------

    /**
     * Method equals
     * Delegates to the superclass equals                                           
     * @param o 
     * @return 
     *
     */
    @Override
    public boolean equals (Object o)
        {
        return super.equals(o);
        }

    /**
     * Method hashCode
     * equals and hashcode have to be linked as per the 
     * java docs warning for anything using a HashSet
     * @return 
     *
     */
    @Override
    public int hashCode ()
        {
        return super.hashCode();
        }
    
    //-------------------------------------------------------
    //  Locale handling methods
    //-------------------------------------------------------
    public class Locale extends ArrayField.Locale implements Serializable, INumberArray.ILocale
        {

        public Locale ()
            {
            super();
            }

        /**
         * Locale is a non-static inner class, so each one is bound to a NumberArray instance. When
         * the element has a locale attribute its value becomes the locale string; otherwise the
         * value set by super is left as is.
         */
        public Locale (Node element, Converter converter)
            {
            super(element, converter);
            NamedNodeMap attrs = element.getAttributes();
            Node attrsNode = null;
            attrsNode = attrs.getNamedItem("locale");
            if (attrsNode != null)
                setLocaleString(attrsNode.getNodeValue());
            }

        @Override
    public void populateLocale (LocalisedData topLocale)
            {
            // The method works on its argument rather than on the receiver: super handles the
            // given node, then each variant is visited depth first by calling this method again on
            // the same receiver. Every node must be a NumberArray.Locale or a cast throws
            // ClassCastException.
            super.populateLocale(topLocale);
            int len = topLocale.getVariantsSize();
            if (len == 0) 
                return; 
            for (int i = 0; i < len; i++)
                {
                NumberArray.Locale tLocale = (NumberArray.Locale) topLocale;
                NumberArray.Locale vLocale = (NumberArray.Locale) tLocale.getVariant(i);
                populateLocale(vLocale);
                }
            }

        public void createVariants (NumberArray.Locale locale)
            {
            // Copies only the shape of the given tree. Example: a source root with two variants,
            // the first having one of its own, gives a root with two empty Locales and one empty
            // grandchild. No locale data is copied.
            int len = locale.getVariantsSize();
            if (len == 0) 
                return; 
            this.newVariants(len);
            for (int i = 0; i < len; i++)
                {
                NumberArray.Locale newlocale = NumberArray.this.new Locale();
                this.addVariant(newlocale);
                newlocale.createVariants((NumberArray.Locale)locale.getVariant(i));
                }
            }

        protected void copyLocaleData (NumberArray.Locale locale)
            {
            // This relies on this tree already having a variant at every index the source has, as
            // createVariants builds; super copies this level before the variants are filled in
            // pairs.
            super.copyLocaleData(locale);
            int len = locale.getVariantsSize();
            for (int i = 0; i < len; i++)
                {
                NumberArray.Locale varlocale = (NumberArray.Locale) locale.getVariant(i);
                NumberArray.Locale mylocale = (NumberArray.Locale) getVariant(i);
                mylocale.copyLocaleData(varlocale);
                }
            }

    //-------------------------------------------------------
    //  Output to XML - DOM style 
    //-------------------------------------------------------

        public Node getElementNode(Document d) 
            {
            Element e;
            // The _loc suffix is the one the outer constructor looks for when reading XML back in.
            e = d.createElement("NumberArray_loc");
            getElementContents(d, e);
            return e;
            }

        protected void getElementContents(Document d, Element e) 
            {
            super.getElementContents(d, e);
            }

    //-------------------------------------------------------
    //  Non-interface methods (same as ILocale but without the I prefix)
    //-------------------------------------------------------

        public final NumberArray.Locale getNumberArrayVariant(int i)
            {
            // The cast throws ClassCastException if the variant at i is not a NumberArray.Locale.
            return (
                (NumberArray.Locale) getVariant(i));
            }

        public final NumberArray.Locale matchNumberArrayVariant(String varname)
            {
            return (
                (NumberArray.Locale) matchVariant(varname));
            }

        public final INumberArray.ILocale matchINumberArrayVariant(String varname)
            {
            // Returns the typed match widened to the interface type; a null match passes through
            // the cast unchanged.
            return matchNumberArrayVariant(varname);
            }

        public String getTypeName()
            {
            return "NumberArray_loc";
            }

    //-------------------------------------------------------
    //  Output to XML methods for locale
    //-------------------------------------------------------
        protected void addAttributes(StringBuffer str) 
            {
            super.addAttributes(str);
            
            }

        protected void addElements(StringBuffer str, boolean inLocale)
            {
            // As in the outer class, the caller's inLocale flag is dropped and false is passed.
            super.addElements(str, false);
            }

        public void allocateVariants(int numberOfVariants)
            {
            // Unlike createVariants, this sizes the array first and then fills each slot with
            // setVariant, so all numberOfVariants slots hold an empty Locale bound to the same
            // enclosing NumberArray.
            allocateVariantArray(numberOfVariants);
            for(int cc = 0; cc < numberOfVariants; cc++)
                setVariant(
                    cc,
                    new NumberArray.Locale());
            }

    //-------------------------------------------------------
    //  Where used analysis
    //-------------------------------------------------------

        /**
         * Method findReferences
         * Where used analysis delegating to the superclass locale
         * @param criterion 
         * @param factory 
         * @param parentPath 
         * @param objectType - This is the (context) name for the class type, not the actual XML element
         *
         */
        @Override
    public List<IReference> findReferences (ISearchCriterion criterion, IAnalyserFactory factory, String parentPath, String objectType)
            {
            List<IReference> results = new ArrayList<IReference>();
            results.addAll(super.findReferences(criterion, factory, parentPath, objectType));
            return results;
            }

        }

    public final Locale getNumberArrayLocale()
        {
        // The cast fails if the stored locale is of another type; a null locale is returned as
        // null.
        return (Locale)getLocale();
        }

    public final INumberArray.ILocale getINumberArrayLocale()
        {
        return (INumberArray.ILocale)getLocale();
        }

    public Locale cloneLocale(LocalisedData locale)
        {
        // Order matters: createVariants must build the variant nodes before copyLocaleData, which
        // reads them by index. The argument must be a NumberArray.Locale, or the casts throw.
        Locale clone = new Locale();
        clone.createVariants((Locale)locale);
        clone.copyLocaleData((Locale)locale);
        return clone;
        }

    }
