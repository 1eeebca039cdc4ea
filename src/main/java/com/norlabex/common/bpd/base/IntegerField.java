package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IIntegerField;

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
 * Field definition of type IntegerField, with optional localised variants.
 */

public class IntegerField
    extends FieldDefinition
    implements IIntegerField
{
    /**
     * Constructs a IntegerField with null configuration element.
     */
    public IntegerField() {

        // Leaves the definition unconfigured; cloneShallow builds on this and then fills every
        // field through copyFrom.
        super();
    }

    /**
     * Constructs a IntegerField from configuration element.
     * @param source The configuration element.
     * @param converter The converter containing modified doctypelets.
     */

    public IntegerField(Node source,
        Converter converter) {

        super(source, converter);
        Node child;
        String tag;
        Locale myLocale;


        child = source.getFirstChild();
        while(child != null) {
            tag = child.getNodeName();
            // Any child whose tag ends in "_loc" is read as a locale tree, but only when the
            // runtime class is exactly IntegerField. A subclass instance skips the loop, so the
            // cast to IntegerField.Locale below is never applied to it.
            if (tag.endsWith("_loc") && this.getClass().getName().equals("com.norlabex.common.bpd.base.IntegerField")) {
                // buildLocale ignores its first argument, so null is passed. If several "_loc"
                // children exist, each is built and passed to setLocale in document order.
                myLocale = (Locale)buildLocale(null, child, converter);
                // The root is passed as its own top locale; populateLocale then walks every
                // variant below it depth first.
                myLocale.populateLocale(myLocale);
                setLocale(myLocale);
            }
            child = child.getNextSibling();
       }
    }

    /**
     * Recursively create the variants of a XML element
     *
     * @param topLocale Ignored; a new locale is always created
     * @param source XML element
     * @param converter The converter containing modified doctypelets.
     *
     * @return LocalisedData the constructed locale
     */

    public LocalisedData buildLocale(LocalisedData topLocale,
        Node source,
        Converter converter) {

        NodeList children;
        Node snode;
        String tag;
        Vector childrenV;

        children = source.getChildNodes();
        tag = source.getNodeName();
        childrenV = new Vector();

        // Only direct children with exactly the same tag as source become variants. An
        // "IntegerField_loc" element holding two "IntegerField_loc" children and one other child
        // yields two variants; the other child is not visited here.
        for (int i=0; i < children.getLength(); i++) {
            snode = children.item(i);

            if (snode.getNodeName().equals(tag)) {
                childrenV.addElement(snode);
            }
        }

        // Leaf element: the locale is built with no variants and recursion stops.
        if (childrenV.size() == 0) {
            topLocale = new Locale(source, converter);
            return topLocale;
        }

        topLocale = new Locale(source, converter);

        // Recursion depth follows the XML nesting depth, and variants keep document order.
        for (int i=0; i < childrenV.size(); i++) {
            topLocale.addVariant(buildLocale(topLocale, (Node)childrenV.elementAt(i), converter));
        }
        return topLocale;
    }

    /**
     * Get the doctype of the class.
     */
    public String getTypeName() {

        return "IntegerField";
    }



    //
    // Object Methods
    //

    /**
     * Copies all the field from another object into this object.
     * @param object Object to copy from.
     */
    public void copyFrom(Object object) {

        super.copyFrom(object);
    }

    /**
     * Returns copy of current object, minus having any relation.
     * @return copy of object.
     */
    public IntegerField cloneShallow() {

        IntegerField result = new IntegerField();

        result.copyFrom(this);
        return result;
    }
    
    /**
     * Adds all the attributes of this class to a StringBuffer.
     * @param buffer StringBuffer to add the attributes to.
     */
    protected void addAttributes(StringBuffer buffer) {

        super.addAttributes(buffer);
    }

    /**
     * Add the elements of the object to the buffer.
     */
    protected void addElements(StringBuffer buf, boolean localeWritten) {

        super.addElements( buf, false);
    }


    public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document) {

        org.w3c.dom.Element el = document.createElement("IntegerField");

        getElementContents(document, el);
        return el;
    }

    /*
     * Get the contents of the doctype
     * @param document Document used to create Node.
     * @param element Element which will be populated with this doctype.
     */
    protected void getElementContents(org.w3c.dom.Document document,
        Element element) {

        super.getElementContents(document, element);
    }

    /**
     * Collects the references found by the superclass.
     */
    @Override
    public java.util.List<IReference> findReferences(
        ISearchCriterion criterion,
        IAnalyserFactory analyserFactory,
        String location,
        String objectType)
    {
        List<IReference> _results = new ArrayList<IReference>();

        _results.addAll(
            super.findReferences( criterion, analyserFactory, location, objectType));

        return _results;
    }


    /**
     * Default implementation for equals.
     * <br>{@inheritDoc}
     */
    @Override
    public boolean equals(Object obj)
    {
        // No fields of this class take part, so equality and hashCode both rest on the superclass
        // alone and stay consistent.
        if (super.equals(obj) == false) {
            return false;
        }

        return true;
    }

    /**
     * Default implementation for hashCode.
     * <br>{@inheritDoc}
     */
    @Override
    public int hashCode()
    {
        return super.hashCode();
    }


    //
    // Class to represent Locale
    //
    /**
     * Locale implementation
     */
    public class Locale
        extends FieldDefinition.Locale
        implements Serializable, IIntegerField.ILocale
    {
        /**
         * Constructs a IntegerFieldLocale with null configuration element.
         */
        public Locale() {

            super();
        }

        /**
         * Constructs a IntegerFieldLocale from configuration element.
         * @param source The configuration element.
         */

        public Locale(Node source, Converter converter) {

            super(source, converter);
            NamedNodeMap map;
            Node node;

            map = source.getAttributes();
            node = null;

            node = map.getNamedItem("locale");
            if (node != null) {
                setLocaleString(node.getNodeValue());
            }
        }

        /**
         * Works on the argument, not on this. super.populateLocale receives topLocale, then each
         * variant of topLocale gets a recursive call. Every variant must be an
         * IntegerField.Locale, or the casts throw ClassCastException.
         */
        public void populateLocale(LocalisedData topLocale) {
            int len;
            Locale tLocale;
            Locale vLocale;

            super.populateLocale(topLocale);
            len = topLocale.getVariantsSize();

            if (len == 0) {
                return;
            }

            for (int i=0; i < len; i++) {
                tLocale = (Locale)topLocale;
                vLocale = (Locale)tLocale.getVariant(i);
                populateLocale(vLocale);
            }
        }
        
        /**
         * Builds an empty tree with the same shape as fromLocale, one new Locale per variant at
         * every level; no locale data is copied. A leaf source returns before newVariants is
         * called.
         */
        public void createVariants(Locale fromLocale) {
            int len;
            Locale newLocale;

            len = fromLocale.getVariantsSize();
            if (len == 0) {
                return;
            }
            
            newVariants(len);
            for ( int i = 0; i < len; i++) {
                newLocale = new Locale();
                addVariant(newLocale);
                newLocale.createVariants((Locale)fromLocale.getVariant(i));
            }
        }

        /**
         * Variants are paired by index, so this locale must already hold at least as many variants
         * as fromLocale at every level, which createVariants provides. Without them getVariant(i)
         * has no matching target to copy into.
         */
        protected void copyLocaleData(Locale fromLocale) {
        
            int len;
            Locale fromVariantLocale;
            Locale toVariantLocale;
            
            super.copyLocaleData(fromLocale);
            len = fromLocale.getVariantsSize();
            for ( int i = 0; i < len; i++) {
                fromVariantLocale = (Locale)fromLocale.getVariant(i);
                toVariantLocale = (Locale)getVariant(i);
                toVariantLocale.copyLocaleData(fromVariantLocale);
            }
        }


        public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document) {

            // The tag ends in "_loc", the suffix the outer constructor looks for when reading the
            // element back.
            org.w3c.dom.Element el = document.createElement("IntegerField_loc");

            getElementContents(document, el);
            return el;
        }

        protected void getElementContents(org.w3c.dom.Document document,
            Element element) {

            super.getElementContents(document, element);
        }


        /**
         * Gets the variant at index in variant array as an IntegerField.Locale
         * @param index The index in the variant array
         * @return The n-th IntegerField.Locale variant
         */
        public final Locale getIntegerFieldVariant(int index)
        {
            // Throws ClassCastException if the stored variant is a different Locale type.
            return (Locale)getVariant(index);
        }

        /**
         * Finds and returns IntegerField.Locale variant object whose locale matches the input String.
         * @param loc The locale string to match
         * @return The matching Locale
         */
        public final Locale matchIntegerFieldVariant(String loc)
        {
            return (Locale)matchVariant(loc);
        }
        /**
         * Finds and returns IIntegerField.ILocale variant object whose locale matches the input String.
         * @param loc The locale string to match
         * @return The matching Locale
         */
        public final IIntegerField.ILocale matchIIntegerFieldVariant(String loc)
        {
            return (IIntegerField.ILocale)(matchIntegerFieldVariant(loc));
        }


        /**
         * Get the doctype of the class.
         */
        public String getTypeName() {

            return "IntegerField_loc";
        }

        /**
         * Adds all the attributes of this class to a StringBuffer.
         * @param buffer StringBuffer to add the attributes to.
         */
        protected void addAttributes(StringBuffer buffer) {

            super.addAttributes(buffer);
        }


        /**
         * Add the elements of the object to the buffer.
         */
        protected void addElements(StringBuffer buf, boolean localeWritten) {

            // localeWritten is ignored; the superclass always receives false.
            super.addElements( buf, false);
        }

        /**
         * Each of the count slots receives a new empty Locale, so every index below count holds an
         * IntegerField.Locale for the typed getters.
         */
        public void allocateVariants(int count)
        {
            allocateVariantArray(count);
            for(int i=0;i<count;i++){
                setVariant(i,new Locale());
            }
        }

        /**
         * Collects the references found by the superclass.
         */
        @Override
        public java.util.List<IReference> findReferences(
            ISearchCriterion criterion,
            IAnalyserFactory analyserFactory,
            String location,
            String objectType)
        {
            // The list returned is a new ArrayList holding the superclass results.
            List<IReference> _results = new ArrayList<IReference>();

            _results.addAll(
                super.findReferences( criterion, analyserFactory, location, objectType));

            return _results;
        }

    }


    /**
     * Gets the current locale for the IntegerField.
     * @return The current locale.
     */
    public final Locale getIntegerFieldLocale()
    {
        // Throws ClassCastException if the current locale was set to a different type.
        return (Locale)getLocale();
    }

    /**
     * Gets the current locale for the IntegerField.
     * @return The current locale.
     */
    public final IIntegerField.ILocale getIIntegerFieldLocale()
    {
        return (IIntegerField.ILocale)getLocale();
    }

    /**
     * Create and return a clone of the locale tree describing this IntegerField...
     * @param fromLocale The locale to clone and return
     * @return The new tree clone
     */
    public Locale cloneLocale(LocalisedData fromLocale)
    {
        Locale toLocale;
                
        // Order matters: createVariants must build the empty variant tree before copyLocaleData
        // fills it by index. fromLocale must be an IntegerField.Locale, or the casts throw
        // ClassCastException.
        toLocale= new Locale();
        toLocale.createVariants((Locale)fromLocale);
        toLocale.copyLocaleData((Locale)fromLocale);
        
        return toLocale;
    }

}
