package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IField;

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
 * A Field is a Data Component with a hideUnderPopup attribute and locale variants.
 */
public class Field extends DataComponent implements IField {

    /**
     * default constructor.
     */
    public Field() {
        super();
    }

    /**
     * construct from an XML file DOM node - used by derivative class constructors.
     * @param node the XML file DOM node defining the object
     * @param converter the converter passed on to the super class and locales
     */
    public Field(Node node, Converter converter) {
        super(node, converter);

        NamedNodeMap attributes = node.getAttributes();
        Node attribute = null;
        attribute = attributes.getNamedItem("hideUnderPopup");
        // Boolean.valueOf gives true only for "true" in any case; every other value gives false.
        // An absent attribute keeps the default false.
        if (attribute != null) hideUnderPopup = Boolean.valueOf(attribute.getNodeValue()).booleanValue();

        for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
            String nodeName = childNode.getNodeName();
            // The exact class-name test means derived classes skip this loop, so a Field.Locale is
            // only built and set here for a plain Field. Each direct child whose name ends in
            // "_loc" is built and set in document order.
            if (nodeName.endsWith("_loc") && getClass().getName().equals("com.norlabex.common.bpd.base.Field")) {
                // The null is never read; buildLocale replaces its first argument.
                Locale locale = (Locale) buildLocale(null, childNode, converter);
                // The locale is passed as its own top locale, so it and all of its variants are
                // populated down the tree.
                locale.populateLocale(locale);
                setLocale(locale);
            }
        }
    }

    /**
     * build a locale structure from the node specified, its child nodes with the same
     * name are recursively built and added as variants.
     * @param topLocale ignored, replaced by the newly built locale.
     * @param node XML node to start from.
     * @return the locale built from the node, with its variants added.
     */
    public LocalisedData buildLocale(LocalisedData topLocale, Node node, Converter converter) {
        NodeList children = node.getChildNodes();
        String nodeName = node.getNodeName();
        // only collect children with the same node name.
        Vector childrenV = new Vector();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child.getNodeName().equals(nodeName)) childrenV.addElement(child);
        }
        // With no same-named children the node is a leaf and is returned without variants.
        if (childrenV.size() == 0) {
            topLocale = new Locale(node, converter);
            return topLocale;
        }
        // Each same-named child is built recursively and becomes a variant. For example, a
        // Field_loc holding two Field_loc children gives a locale with two variants. Other
        // children are left to the Locale constructor.
        topLocale = new Locale(node, converter);
        for (int j = 0; j < childrenV.size(); j++) {
            topLocale.addVariant(buildLocale(topLocale, (Node) childrenV.elementAt(j), converter));
        }
        return topLocale;
    }


    /**
     * return the XML type name of the Object ie Field
     * @return type name as string
     */
    public String getTypeName() {
        return "Field";
    }

    /**
     * Copy data only into this from an Object.
     * @param object the Field to be used as the source
     */
    public void copyFrom(Object object) {
        super.copyFrom(object);
        // super.copyFrom runs before this cast, so a non-Field source fails with
        // ClassCastException after the super class data is copied.
        Field sourceObject = (Field) object;

        hideUnderPopup = sourceObject.hideUnderPopup;
    }

    /**
     * create a new Field with the data of this object copied into it.
     * @return a new Field with the data of this object.
     */
    public Field cloneShallow() {
        // This always creates a plain Field, even when called on a derived class.
        Field copiedObject = new Field();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    /**
     * add the attributes of this object to the string buffer
     * @param buffer the StringBuffer the attributes are added to
     */
    protected void addAttributes(StringBuffer buffer) {
        super.addAttributes(buffer);

        addAttribute(buffer, "hideUnderPopup", hideUnderPopup);
    }

    /**
     * add the sub Objects as XML to the string buffer passed in.
     * @param buffer the StringBuffer the elements are added to
     * @param localeWritten ignored, false is always passed on.
     */
    protected void addElements(StringBuffer buffer, boolean localeWritten) {
        // false is always passed on, whatever the caller gave.
        super.addElements(buffer, false);
    }

    /**
     * return a Node for the element representing this object, for use in a serialisation
     * @param document the Document to use to create the Node.
     * @return a Node for the element representing this Field
     */
    public Node getElementNode(Document document) {
        Element element = document.createElement("Field");
        getElementContents(document, element);
        return element;
    }

    /**
     * fill the element representing this object, for use in a serialisation
     * @param document the Document to use to create nodes.
     * @param element the Element the attributes are set on.
     */
    protected void getElementContents(Document document, Element element) {
        super.getElementContents(document, element);

        // This writes "true" or "false", which the constructor reads back unchanged.
        element.setAttribute("hideUnderPopup", hideUnderPopup + "");
    }

    /**
     * Find all references in this object that match the supplied criterion.
     *
     * @param criterion the criterion to match referenced objects against.
     * @param analyserFactory the analyser factory used for the search.
     * @param location the location of this object, used for the results.
     * @param objectType String object type of this object, or null.
     * @return List the list of IReference objects found.
     */
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
        // The super class results are copied into a new list, so the caller owns the returned
        // list.
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
        return _results;
    }


    /**
     * return true if these two objects are the same
     */
    public boolean equals(Object o) {
        // hideUnderPopup is not compared here. Equality and the hash both come entirely from the
        // super class, so they stay consistent.
        return super.equals(o);
    }

    /**
     * return an integer relating to this object
     */
    public int hashCode() {
        return super.hashCode();
    }

    //===========================================================================
    // hideUnderPopup
    //===========================================================================

    /** whether the field is hidden under popups */
    private boolean hideUnderPopup = false;
    /** bit flag for the hideUnderPopup attribute */
    public static final int HIDEUNDERPOPUP_BIT = (1 << 16);

    /**
     * get the hideUnderPopup attribute of this Field, whether it is hidden under popups.
     * @return boolean.
     */
    public boolean getHideUnderPopup() {
        return hideUnderPopup;
    }

    /**
     * set the hideUnderPopup attribute of this Field, whether it is hidden under popups.
     * @param hideUnderPopup boolean.
     */
    public void setHideUnderPopup(boolean hideUnderPopup) {
        this.hideUnderPopup = hideUnderPopup;
    }


    /**
     * The locale data of a Field, with variants for different locales.
     */
    public class Locale extends EventComponent.Locale implements java.io.Serializable, IField.ILocale {


        /**
         * empty constructor.
         */
        public Locale() {
            super();
        }

        /**
         * create a new Locale with values from the Node specified.
         * @param node the node to extract values from.
         */
        public Locale(Node node, Converter converter) {
            super(node, converter);
            NamedNodeMap attributes = node.getAttributes();
            Node attribute = null;
            attribute = attributes.getNamedItem("locale");
            // The locale attribute is optional; without it the locale string is left as the super
            // constructor set it.
            if (attribute != null) setLocaleString(attribute.getNodeValue());
        }

        /**
         * populate the locale and recursively all of its variants.
         */
        public void populateLocale(LocalisedData topLocale) {
            super.populateLocale(topLocale);
            int len = topLocale.getVariantsSize();
            if (len == 0) return;
            for (int i = 0; i < len; i++) {
                // When topLocale has variants it must be a Field.Locale, and so must each variant,
                // or a ClassCastException is thrown.
                Locale tLocale = (Locale) topLocale;
                Locale vLocale = (Locale) tLocale.getVariant(i);
                populateLocale(vLocale);
            }
        }

        /**
         * Create a parallel variant structure from the given Locale.
         *
         * @param fromLocale the Locale to base the structure on.
         */
        public void createVariants(Locale fromLocale) {
            // This builds the same tree shape as fromLocale, depth first, with empty Locales and
            // no data. A leaf returns without allocating anything.
            int len = fromLocale.getVariantsSize();
            if (len == 0) return;
            newVariants(len);
            for (int i = 0; i < len; i++) {
                // As an inner class, the new Locale takes the same enclosing Field as this Locale.
                Locale newLocale = new Locale();
                addVariant(newLocale);
                newLocale.createVariants((Locale) fromLocale.getVariant(i));
            }
        }

        /**
         * Copy the variant data, only FROM the supplied Locale to THIS Locale
         * recursively.
         */
        protected void copyLocaleData(Locale fromLocale) {
            // This locale must already have at least as many variants as fromLocale, in the same
            // order and each a Field.Locale, or the cast or the nested call fails.
            super.copyLocaleData(fromLocale);
            int len = fromLocale.getVariantsSize();
            for (int i = 0; i < len; i++) {
                Locale fromVariantLocale = (Locale) fromLocale.getVariant(i);
                Locale toVariantLocale = (Locale) getVariant(i);
                toVariantLocale.copyLocaleData(fromVariantLocale);
            }
        }


        /**
         * return a Node for the element representing this object, for use in a
         * serialisation
         * @param document the Document to use to create the Node.
         * @return a Node for the element representing this LocalisedData
         */
        public Node getElementNode(Document document) {
            Element element = document.createElement("Field_loc");
            getElementContents(document, element);
            return element;
        }

        /**
         * fill the element representing this object, for use in a serialisation
         * @param document the Document to use to create nodes.
         * @param element the Element to fill.
         */
        protected void getElementContents(Document document, Element element) {
            super.getElementContents(document, element);
        }

        /**
         * return the indexed variant as the most derived type
         * @param n the int index of the variant
         * @return the indexed variant as Locale.
         */
        public final Locale getFieldVariant(int n) {
            return (Locale) getVariant(n);
        }

        /**
         * match and return a variant for this string.
         * @param locString String locale String.
         * @return variant matching locString as Locale.
         */
        public final Locale matchFieldVariant(String locString) {
            return (Locale) matchVariant(locString);
        }

        /**
         * match and return a variant for this string.
         * @param locString String locale String.
         * @return variant matching locString as IField.ILocale.
         */
        public final IField.ILocale matchIFieldVariant(String locString) {
            return matchFieldVariant(locString);
        }

        /**
         * return the XML type name of the Object ie Field_loc.
         * @return type name as String.
         */
        public String getTypeName() {
            return "Field_loc";
        }

        //===========================================================================
        // add XML code.
        //===========================================================================

        /**
         * add the attributes of this object to the StringBuffer.
         * @param buffer the StringBuffer the attributes are added to.
         */
        protected void addAttributes(StringBuffer buffer) {
            super.addAttributes(buffer);
        }

        /**
         * add the sub Objects as XML to the string buffer passed in.
         * @param buffer the StringBuffer the elements are added to.
         * @param localeWritten ignored, false is always passed on.
         */
        protected void addElements(StringBuffer buffer, boolean localeWritten) {
            super.addElements(buffer, false);
        }

        /**
         * Allocate the variant array and fill it with new empty Locales.
         * @param n the number of variants.
         */
        public void allocateVariants(int n) {
            // Each of the n slots gets its own new empty Locale. An n of zero runs no iterations.
            allocateVariantArray(n);
            for (int i = 0; i < n; i++) {
                setVariant(i, new Locale());
            }
        }

        /**
         * Find all references in this object that match the supplied criterion.
         *
         * @param criterion the criterion to match referenced objects against.
         * @param analyserFactory the analyser factory used for the search.
         * @param location the location of this object, used for the results.
         * @param objectType String object type of this object, or null.
         * @return List the list of IReference objects found.
         */
        public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
            // The super class results are copied into a new list, so the caller owns the returned
            // list.
            List<IReference> _results = new ArrayList<IReference>();
            _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
            return _results;
        }

    }

    //===========================================================================
    // locale access functions
    //===========================================================================

    /**
     * return this locale as the most derived type.
     * @return theLocale as Locale.
     */
    public final Locale getFieldLocale() {
        // This throws ClassCastException if the stored locale is not a Field.Locale. The
        // constructor only stores one for a plain Field.
        return (Locale) getLocale();
    }

    /**
     * return this locale as the basic locale.
     * @return theLocale as IField.ILocale.
     */
    public final IField.ILocale getIFieldLocale() {
        // This cast fails if the stored locale does not implement IField.ILocale.
        return (IField.ILocale) getLocale();
    }

    /**
     * Clone a complete new locale from the supplied locale, with no references to the
     * previous locale's objects.
     * @param fromLocale the locale to copy
     * @return Locale with nested Locale structures and data copied over.
     */
    public Locale cloneLocale(LocalisedData fromLocale) {
        // The new Locale's enclosing instance is this Field, whatever Field fromLocale belonged
        // to.
        Locale toLocale = new Locale();
        // The variant tree must exist before copying, since copyLocaleData reads the target
        // variants by index.
        toLocale.createVariants((Locale) fromLocale);
        toLocale.copyLocaleData((Locale) fromLocale);
        return toLocale;
}
}
