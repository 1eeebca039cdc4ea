/*
 * Adds to a field definition an optional TypeDefinitionReference child and a boolean isAggregate
 * attribute, and carries a tree of localised data read from nested "ObjectField_loc" elements. The
 * DOM constructor hands each "_loc" child to buildLocale, which recursively builds one
 * ObjectField.Locale per element with its same-named children as variants, then populates that
 * tree and installs it with setLocale. Other element children go through the converter, and only a
 * TypeDefinitionReference is kept. cloneLocale copies a locale tree in two passes, its shape
 * through createVariants and then its data through copyLocaleData.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IObjectField;
import com.norlabex.common.bpd.interfaces.ITypeDefinitionReference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * isAggregate is false unless the element says otherwise, and typeDefinition stays null when no
 * child converts to a TypeDefinitionReference.
 */
public class ObjectField extends FieldDefinition implements IObjectField {

    //==============================================================================================================
    // Member data fields
    //==============================================================================================================

    // elements
    private TypeDefinitionReference typeDefinition;
    // attributes
    private boolean isAggregate;

    //==============================================================================================================
    // Constructors
    //==============================================================================================================

    public ObjectField() {
    }

    public ObjectField(org.w3c.dom.Node elementNode, Converter converter) {
        super(elementNode, converter);

        // attributes
        org.w3c.dom.NamedNodeMap attributes = elementNode.getAttributes();
        org.w3c.dom.Node attributeNode = null;

        // attribute: isAggregate
        attributeNode = attributes.getNamedItem("isAggregate");
        if (attributeNode != null) {
            // Boolean.valueOf gives true only for "true" in any letter case, so values such as
            // "yes" or "1" read as false.
            this.isAggregate = Boolean.valueOf(attributeNode.getNodeValue()).booleanValue();
        }

        // elements
        org.w3c.dom.Node nextElementNode = elementNode.getFirstChild();
        while (nextElementNode != null) {
            String name = nextElementNode.getNodeName();
            // Locale children are built only when the runtime class is exactly ObjectField; for a
            // subclass instance this branch does nothing and the loop moves on to the next
            // sibling.
            if (name.endsWith("_loc")) {
                if (getClass().getName().equals("com.norlabex.common.bpd.base.ObjectField")) {
                    // buildLocale replaces its first argument before using it, so null is passed.
                    // The new tree is then populated starting from its own root before setLocale
                    // installs it.
                    ObjectField.Locale nextElement =
                            (ObjectField.Locale) buildLocale(null, nextElementNode, converter);
                    nextElement.populateLocale(nextElement);
                    setLocale(nextElement);
                }
            } else if (name.charAt(0) != '#') {
                // Non-locale children follow the same path as in the other definition types: reuse
                // getConverted, otherwise call elementToObject, and on null retry through
                // elementToNestedObject as "ObjectField$" plus the child name.
                Object nextElement = getConverted(nextElementNode);
                if (nextElement == null) {
                    nextElement = converter.elementToObject(name, nextElementNode);
                    putConverted(nextElementNode, nextElement);
                }
                if (nextElement == null || !(nextElement instanceof Definition)) {
                    name = "ObjectField" + "$" + name;
                    if (nextElement == null) {
                        nextElement = converter.elementToNestedObject(this, ObjectField.class,
                                name, nextElementNode);
                        putConverted(nextElementNode, nextElement);
                    }
                }
                // Each TypeDefinitionReference child overwrites the one before, so when there are
                // several, the last in document order is kept.
                if (nextElement instanceof TypeDefinitionReference) {
                    this.typeDefinition = (TypeDefinitionReference) nextElement;
                }
            }
            nextElementNode = nextElementNode.getNextSibling();
        }
    }

    //==============================================================================================================
    // Locale inner class
    //==============================================================================================================

    public class Locale extends FieldDefinition.Locale
            implements Serializable, IObjectField.ILocale {

        /**
         * Locale is an inner class, so each instance belongs to an ObjectField; new Locale()
         * inside another Locale's method takes that Locale's enclosing ObjectField.
         */
        public Locale() {
            super();
        }

        /**
         * After the superclass constructor runs, the optional "locale" attribute is passed to
         * setLocaleString; when the attribute is absent this class sets nothing.
         */
        public Locale(org.w3c.dom.Node elementNode, Converter converter) {
            super(elementNode, converter);

            // Locale attributes
            org.w3c.dom.NamedNodeMap attributes = elementNode.getAttributes();
            org.w3c.dom.Node attributeNode = null;
            // attribute: locale
            attributeNode = attributes.getNamedItem("locale");
            if (attributeNode != null) {
                setLocaleString(attributeNode.getNodeValue());
            }
        }

        /**
         * Runs the superclass step on topLocale, then calls itself on every variant, so the whole
         * variant tree is visited depth first, always on this same object. Each variant must be an
         * ObjectField.Locale or the cast throws ClassCastException.
         */
        public void populateLocale(LocalisedData topLocale) {
            super.populateLocale(topLocale);
            final int len = topLocale.getVariantsSize();
            if (len == 0)
                return;
            for (int i = 0; i < len; i++) {
                ObjectField.Locale tLocale = (ObjectField.Locale) topLocale;
                ObjectField.Locale vLocale = (ObjectField.Locale) tLocale.getVariant(i);
                populateLocale(vLocale);
            }
        }

        /**
         * Copies only the shape of fromLocale's variant tree: after newVariants(len), one blank
         * Locale is added per source variant and given the shape of that variant. A locale without
         * variants returns at once.
         */
        public void createVariants(ObjectField.Locale fromLocale) {
            final int len = fromLocale.getVariantsSize();
            if (len == 0)
                return;
            newVariants(len);
            for (int i = 0; i < len; i++) {
                ObjectField.Locale newLocale = new Locale();
                addVariant(newLocale);
                newLocale.createVariants((ObjectField.Locale) fromLocale.getVariant(i));
            }
        }

        /**
         * Walks both trees in step, pairing variant i of fromLocale with variant i of this locale,
         * so at every level this tree needs at least as many variants; cloneLocale makes sure of
         * that by calling createVariants first.
         */
        protected void copyLocaleData(ObjectField.Locale fromLocale) {
            super.copyLocaleData(fromLocale);
            final int len = fromLocale.getVariantsSize();
            for (int i = 0; i < len; i++) {
                ObjectField.Locale fromVariantLocale =
                        (ObjectField.Locale) fromLocale.getVariant(i);
                ObjectField.Locale toVariantLocale = (ObjectField.Locale) getVariant(i);
                toVariantLocale.copyLocaleData(fromVariantLocale);
            }
        }

        /**
         * The name ends in "_loc", which is what the ObjectField DOM constructor looks for when it
         * reads locale children back.
         */
        public org.w3c.dom.Node getElementNode(org.w3c.dom.Document theDocument) {
            org.w3c.dom.Element dE = theDocument.createElement("ObjectField_loc");
            getElementContents(theDocument, dE);
            return dE;
        }

        protected void getElementContents(org.w3c.dom.Document theDocument, org.w3c.dom.Element dE) {
            super.getElementContents(theDocument, dE);
        }

        public final ObjectField.Locale getObjectFieldVariant(int i) {
            return (ObjectField.Locale) getVariant(i);
        }

        public final ObjectField.Locale matchObjectFieldVariant(String localeString) {
            return (ObjectField.Locale)matchVariant(localeString);
        }

        public final IObjectField.ILocale matchIObjectFieldVariant(String localeString) {
            return matchObjectFieldVariant(localeString);
        }

        public String getTypeName() {
            return "ObjectField_loc";
        }

        protected void addAttributes(StringBuffer stringBuffer) {
            super.addAttributes(stringBuffer);
        }

        protected void addElements(StringBuffer stringBuffer, boolean inhibitLocale) {
            super.addElements(stringBuffer, false);
        }

        /**
         * Puts a fresh Locale into each slot that allocateVariantArray creates, so no slot below
         * dim1 is left null.
         */
        public void allocateVariants(int dim1) {
            allocateVariantArray(dim1);
            for (int i2 = 0; i2 < dim1; i2++) {
                setVariant(i2, new Locale());
            }
        }

        public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String typeName) {
            List<IReference> _results = new ArrayList<IReference>();
            _results.addAll(super.findReferences(criterion, analyserFactory, location, typeName));
            return _results;
        }

    } // Locale

    /**
     * Both getters cast the stored locale, which holds when it came from the DOM constructor or
     * cloneLocale; a locale of another class throws ClassCastException.
     */
    public final ObjectField.Locale getObjectFieldLocale() {
        return (ObjectField.Locale)getLocale();
    }
    public final IObjectField.ILocale getIObjectFieldLocale() {
        return (IObjectField.ILocale)getLocale();
    }

    /**
     * The order matters: copyLocaleData reads getVariant(i) on the target, so createVariants must
     * build the matching tree first. fromLocale must be an ObjectField.Locale.
     */
    public ObjectField.Locale cloneLocale(LocalisedData fromLocale) {
        ObjectField.Locale toLocale = new ObjectField.Locale();
        toLocale.createVariants((ObjectField.Locale)fromLocale);
        toLocale.copyLocaleData((ObjectField.Locale)fromLocale);
        return toLocale;
    }

    /**
     * Collects the direct children that share elementNode's own name, builds a Locale for
     * elementNode, and recursively builds and adds one variant per such child. Example: an
     * "ObjectField_loc" element holding two nested "ObjectField_loc" elements gives a root Locale
     * with two variants, each with none.
     */
    public LocalisedData buildLocale(LocalisedData topLocale,
                                     org.w3c.dom.Node elementNode,
                                     Converter converter) {
        org.w3c.dom.NodeList nodes = elementNode.getChildNodes();
        String nodeName = elementNode.getNodeName();
        Vector v = new Vector();
        for (int i = 0; i < nodes.getLength(); i++) {
            org.w3c.dom.Node n = nodes.item(i);
            if (n.getNodeName().equals(nodeName)) {
                v.addElement(n);
            }
        }
        // With no same-named children, the result is a Locale without variants, the same as the
        // general path gives for an empty list.
        if (v.size() == 0) {
            topLocale = new ObjectField.Locale(elementNode, converter);
            return topLocale;
        }
        topLocale = new ObjectField.Locale(elementNode, converter);
        for (int i = 0; i < v.size(); i++) {
            org.w3c.dom.Node n = (org.w3c.dom.Node)v.elementAt(i);
            LocalisedData vLocale = buildLocale(topLocale, n, converter);
            topLocale.addVariant(vLocale);
        }
        return topLocale;
    }

    //==============================================================================================================
    // Methods
    //==============================================================================================================

    public String getTypeName() {
        return "ObjectField";
    }

    /**
     * Shares the typeDefinition reference with the source instead of copying it; the argument must
     * be an ObjectField or the cast throws ClassCastException.
     */
    public void copyFrom(Object fromObject) {
        super.copyFrom(fromObject);
        ObjectField from = (ObjectField) fromObject;
        this.typeDefinition = from.typeDefinition;
        this.isAggregate = from.isAggregate;
    }

    public ObjectField cloneShallow() {
        ObjectField toObject = new ObjectField();
        toObject.copyFrom(this);
        return toObject;
    }

    protected void addAttributes(StringBuffer stringBuffer) {
        super.addAttributes(stringBuffer);

        // attributes
        addAttribute(stringBuffer, "isAggregate", this.isAggregate);
    }

    protected void addElements(StringBuffer stringBuffer, boolean inhibitLocale) {
        super.addElements(stringBuffer, false);

        // elements
        addElement(stringBuffer, this.typeDefinition);
    }


    public org.w3c.dom.Node getElementNode(org.w3c.dom.Document theDocument) {
        org.w3c.dom.Element dE = theDocument.createElement("ObjectField");
        getElementContents(theDocument, dE);
        return dE;
    }

    /**
     * typeDefinition is appended only when non-null, but isAggregate is always written, as "true"
     * or "false", so false is stored explicitly and reads back as false.
     */
    protected void getElementContents(org.w3c.dom.Document theDocument, org.w3c.dom.Element dE) {
        super.getElementContents(theDocument, dE);

        // elements
        if (typeDefinition != null) { // element is singleton
            dE.appendChild(typeDefinition.getElementNode(theDocument));
        }

        // attributes
        dE.setAttribute("isAggregate", isAggregate + "");

    }

    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String typeName) {
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory, location, typeName));
        // typeDefinition is passed even when null, which leaves null handling to addToResults; its
        // location gains ".typeDefinition", e.g. "f" gives "f.typeDefinition".
        addToResults(criterion, analyserFactory, _results, typeDefinition, location + ".typeDefinition", typeName);
        return _results;
    }

    //==============================================================================================================
    // Accessor methods
    //==============================================================================================================

    public boolean equals(Object o) {
        return super.equals(o);
    }

    public int hashCode() {
        return super.hashCode();
    }

    public TypeDefinitionReference getTypeDefinition() {
        return this.typeDefinition;
    }

    public void setTypeDefinition(TypeDefinitionReference value) {
        this.typeDefinition = value;
    }

    public ITypeDefinitionReference getITypeDefinition() {
        return getTypeDefinition();
    }

    public boolean getIsAggregate() {
        return this.isAggregate;
    }

    public void setIsAggregate(boolean value) {
        this.isAggregate = value;
    }

}
