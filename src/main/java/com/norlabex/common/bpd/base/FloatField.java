/*
 * Describes a float field that adds no state to FieldDefinition but has its own XML element names
 * and its own Locale type. The Node constructor leaves the element's parsing to the superclass,
 * then builds a Locale tree from each child whose name ends in _loc, populates it and installs it.
 * getElementNode writes a FloatField element and Locale.getElementNode writes a FloatField_loc
 * element, so the output can be read back. Copying a locale first copies the variant shape with
 * createVariants and then fills it with copyLocaleData.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFloatField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class FloatField
        extends FieldDefinition
        implements IFloatField {

    public FloatField() { }

    public FloatField(final Node root, final Converter converter) {
        super(root,
              converter);
        for (Node childNode = root.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
            final String nodeName = childNode.getNodeName();
            // The class-name test is exact, so a subclass of FloatField skips this block. Each
            // _loc child in turn is built, populated and handed to setLocale.
            if (nodeName.endsWith("_loc")
                    && getClass().getName().equals("com.norlabex.common.bpd.base.FloatField")) {
                final Locale locale = (Locale)buildLocale(null,
                                                          childNode,
                                                          converter);
                // Calling populateLocale on the root with itself as argument reaches every nested
                // variant.
                locale.populateLocale(locale);
                setLocale(locale);
            }  
        }
    }

    /**
     * Recursive: root becomes a Locale, and each direct child with exactly root's element name
     * becomes one of its variants, built the same way. For example, a FloatField_loc holding two
     * nested FloatField_loc elements, one of which holds a third, gives a three-level tree.
     * Whatever topLocale is passed in, the result depends only on root.
     */
    public LocalisedData buildLocale(LocalisedData topLocale, final Node root, final Converter converter) {

        final NodeList children = root.getChildNodes();
        final String nodeName = root.getNodeName();
        Vector childrenV = new Vector();
        for (int i = 0; i < children.getLength(); i++) {
            final Node child = children.item(i);
            if (child.getNodeName().equals(nodeName)) {
                childrenV.addElement(child);
            }
        }
        if (childrenV.size() == 0) {
            // No same-named children, so a leaf Locale is returned. As an inner class it is bound
            // to this field.
            topLocale = new FloatField.Locale(root, converter);
            return topLocale;
        }
        topLocale = new FloatField.Locale(root, converter);
        for (int j = 0; j < childrenV.size(); j++) {
            topLocale.addVariant(buildLocale(topLocale, (Node) childrenV.elementAt(j), converter));
        }
        return topLocale;
    }

    public String getTypeName() {
        return "FloatField";
    }

    /**
     * FloatField declares no fields of its own, so the superclass does all the copying.
     */
    public void copyFrom(final Object object) {
        super.copyFrom(object);
    }

    /**
     * Always produces a plain FloatField, whatever the runtime class of this.
     */
    public FloatField cloneShallow() {
        final FloatField copiedObject = new FloatField();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    protected void addAttributes(final StringBuffer ret) {
        super.addAttributes(ret);
    }


    protected void addElements(final StringBuffer ret, final boolean localeWritten) {
        // localeWritten is not forwarded; false is always passed.
        super.addElements(ret,
                          false);
    }

    public Node getElementNode(final Document doc) {
        // The fixed name FloatField is used for this element; all its contents come from the
        // superclass.
        final Element element = doc.createElement("FloatField");
        getElementContents(doc,
                           element);
        return element;
    }

    // XML model creation
    protected void getElementContents(Document doc, Element element) {
        super.getElementContents(doc,
                                 element);
    }

    /**
     * Returns a fresh list containing just the superclass's references.
     */
    public List<IReference> findReferences(final ISearchCriterion criterion,
                                               final IAnalyserFactory factory,
                                               final String location,
                                               final String objectType) {
        final List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion, factory, location, objectType));
        return _results;
    }

    /**
     * Delegates to the superclass, so two FloatFields compare as their inherited state does.
     */
    public boolean equals(final Object obj) {
        return super.equals(obj);
    }

    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Locale for a FloatField, tied to an enclosing FloatField because it is a non-static inner
     * class. Variants nest to mirror nested _loc elements.
     */
    public class Locale extends FieldDefinition.Locale
            implements Serializable, IFloatField.ILocale {

        public Locale() { }

        public Locale(final Node root, final Converter converter) {
            super(root,
                  converter);
            final NamedNodeMap attributes = root.getAttributes();
            Node attribute = null;
            // Sets the language string only when a locale attribute is present.
            attribute = attributes.getNamedItem("locale");
            if (attribute != null) {
                setLocaleString(attribute.getNodeValue());
            }
        }

        /**
         * Runs the superclass step for topLocale, then recurses into each variant in index order
         * with this as the receiver. Every variant must be a FloatField.Locale or the cast throws.
         */
        public void populateLocale(LocalisedData topLocale) {

            super.populateLocale(topLocale);
            int len = topLocale.getVariantsSize();
            if (len == 0) {
                return;
            }
            for (int i = 0; i < len; i++) {
                Locale tLocale = (Locale) topLocale;
                Locale vLocale = (Locale) tLocale.getVariant(i);
                populateLocale(vLocale);
            }
        }

        /**
         * Mirrors only the variant structure of fromLocale with empty Locales. For example, a
         * source with one variant holding two sub-variants gives one new variant with two empty
         * children. Returns at once when the source has no variants.
         */
        public void createVariants(Locale fromLocale) {
            int len = fromLocale.getVariantsSize();
            if (len == 0) {
                return;
            }
            this.newVariants(len);
            for (int i = 0; i < len; i++) {
                Locale newLocale = new Locale();
                this.addVariant(newLocale);
                newLocale.createVariants((Locale) fromLocale.getVariant(i));
            }
        }

        /**
         * The superclass copies this level, then each variant is copied into the variant at the
         * same index. This relies on createVariants having built a tree of at least the same
         * shape.
         */
        protected void copyLocaleData(Locale fromLocale) {

            super.copyLocaleData(fromLocale);
            int len = fromLocale.getVariantsSize();
            for (int i = 0; i < len; i++) {
                Locale fromVariantLocale = (Locale) fromLocale.getVariant(i);
                Locale toVariantLocale = (Locale) getVariant(i);
                toVariantLocale.copyLocaleData(fromVariantLocale);
            }
        }

        // XML model creation
        public Node getElementNode(Document doc) {
            // The name ends in _loc, which is what the outer constructor scans for on reading.
            final Element element = doc.createElement("FloatField_loc");
            getElementContents(doc,
                               element);
            return element;
        }

        protected void getElementContents(Document doc, Element element) {
            super.getElementContents(doc,
                                     element);
        }

        public final Locale getFloatFieldVariant(int i) {
            return (FloatField.Locale) getVariant(i);
        }

        /**
         * The cast requires matchVariant to return a FloatField.Locale.
         */
        public final Locale matchFloatFieldVariant(String lang) {
            return (FloatField.Locale) matchVariant(lang);
        }

        public final IFloatField.ILocale matchIFloatFieldVariant(String lang) {
            return (IFloatField.ILocale) matchFloatFieldVariant(lang);
        }

        public String getTypeName() {
            return "FloatField_loc";
        }

        protected void addAttributes(final StringBuffer ret) {
            super.addAttributes(ret);
        }


        protected void addElements(final StringBuffer ret, final boolean localeWritten) {
            super.addElements(ret,
                              false);
        }


        /**
         * Reserves number slots, then puts a new empty Locale in each one; a count of zero fills
         * nothing.
         */
        public void allocateVariants(final int number) {
            allocateVariantArray(number);
            for (int i = 0; i < number; i++) {
                setVariant(i,
                           new FloatField.Locale());
            }
        }

        public List<IReference> findReferences(final ISearchCriterion criterion,
                                               final IAnalyserFactory factory,
                                               final String location,
                                               final String objectType) {
            final List<IReference> _results = new ArrayList<IReference>();
            _results.addAll(super.findReferences(criterion, factory, location, objectType));
            return _results;
        }
    }

    //This method returns locale for defined enviroment
    public final Locale getFloatFieldLocale() {
        // Throws ClassCastException if another Locale type was installed; null is returned
        // unchanged.
        return (Locale) getLocale();
    }

    //This method returns locale for defined enviroment
    public final IFloatField.ILocale getIFloatFieldLocale() {
        return (IFloatField.ILocale) getLocale();
    }

    /**
     * Builds a copy bound to this FloatField. createVariants must run before copyLocaleData,
     * because copyLocaleData reads target variants by index.
     */
    public Locale cloneLocale(LocalisedData fromLocale) {
        Locale toLocale = new Locale();
        toLocale.createVariants((Locale) fromLocale);
        toLocale.copyLocaleData((Locale) fromLocale);
        return toLocale;
    }


}
