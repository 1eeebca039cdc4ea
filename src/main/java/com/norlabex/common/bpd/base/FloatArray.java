/*
 * Describes a float array field that adds no state to ArrayField but has its own XML element names
 * and its own Locale type. The Node constructor lets the superclass parse the element, then
 * builds, populates and installs a Locale tree from each child whose name ends in _loc.
 * getElementNode writes a FloatArray element and Locale.getElementNode writes a FloatArray_loc
 * element; that suffix is what the constructor scans for. Locale cloning takes two passes:
 * createVariants copies the shape of the tree, then copyLocaleData fills it.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFloatArray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class FloatArray
        extends ArrayField
        implements IFloatArray {

    public FloatArray() { }

    public FloatArray(final Node root, final Converter converter) {
        super(root,
              converter);
        for (Node childNode = root.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
            final String nodeName = childNode.getNodeName();
            // Matches only when the runtime class is exactly FloatArray, so subclasses skip it.
            // Several _loc children are each built and passed to setLocale in document order.
            if (nodeName.endsWith("_loc")
                    && getClass().getName().equals("com.norlabex.common.bpd.base.FloatArray")) {
                final Locale locale = (Locale)buildLocale(null,
                                                          childNode,
                                                          converter);
                // The root populates itself, which pushes populateLocale down every variant.
                locale.populateLocale(locale);
                setLocale(locale);
            }  
        }
    }

    /**
     * Turns root into a Locale whose variants come recursively from direct children that have
     * root's own element name. For example, a FloatArray_loc holding one nested FloatArray_loc
     * gives a root with one leaf variant. Other children are not visited, and the topLocale
     * argument does not affect the result.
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
            topLocale = new FloatArray.Locale(root, converter);
            return topLocale;
        }
        topLocale = new FloatArray.Locale(root, converter);
        for (int j = 0; j < childrenV.size(); j++) {
            topLocale.addVariant(buildLocale(topLocale, (Node) childrenV.elementAt(j), converter));
        }
        return topLocale;
    }

    public String getTypeName() {
        return "FloatArray";
    }

    /**
     * FloatArray declares no fields, so all copying is done by the superclass.
     */
    public void copyFrom(final Object object) {
        super.copyFrom(object);
    }

    /**
     * The copy is always a plain FloatArray, even when this method is called on a subclass.
     */
    public FloatArray cloneShallow() {
        final FloatArray copiedObject = new FloatArray();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    protected void addAttributes(final StringBuffer ret) {
        super.addAttributes(ret);
    }


    protected void addElements(final StringBuffer ret, final boolean localeWritten) {
        // The caller's localeWritten is dropped in favour of false.
        super.addElements(ret,
                          false);
    }

    public Node getElementNode(final Document doc) {
        // The element's attributes and children all come from the superclass.
        final Element element = doc.createElement("FloatArray");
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
     * Returns a new list holding only the superclass's references, since there are no extra fields
     * to search.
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
     * Equality and hash are the superclass's, unchanged.
     */
    public boolean equals(final Object obj) {
        return super.equals(obj);
    }

    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Locale for a FloatArray. As a non-static inner class, each instance is tied to an enclosing
     * FloatArray, and its variants nest to mirror nested _loc elements.
     */
    public class Locale extends ArrayField.Locale
            implements Serializable, IFloatArray.ILocale {

        public Locale() { }

        public Locale(final Node root, final Converter converter) {
            super(root,
                  converter);
            final NamedNodeMap attributes = root.getAttributes();
            Node attribute = null;
            // Only the locale attribute is read here; everything else is left to the superclass.
            attribute = attributes.getNamedItem("locale");
            if (attribute != null) {
                setLocaleString(attribute.getNodeValue());
            }
        }

        /**
         * Runs the superclass step first, then visits each variant depth first with this as the
         * receiver. A variant of another Locale type throws ClassCastException at the cast.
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
         * Builds empty Locales that match fromLocale's variant counts at every depth. For example,
         * three variants with nothing below them give three empty leaves. A source with no
         * variants leaves this one untouched.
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
         * After the superclass copies this level, walks both trees by index. getVariant(i) on this
         * must exist for every source index, which createVariants ensures.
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
            // The _loc suffix lets the outer constructor find this element again when it is read
            // back.
            final Element element = doc.createElement("FloatArray_loc");
            getElementContents(doc,
                               element);
            return element;
        }

        protected void getElementContents(Document doc, Element element) {
            super.getElementContents(doc,
                                     element);
        }

        public final Locale getFloatArrayVariant(int i) {
            return (FloatArray.Locale) getVariant(i);
        }

        /**
         * Casts matchVariant's result, so the match must be a FloatArray.Locale.
         */
        public final Locale matchFloatArrayVariant(String lang) {
            return (FloatArray.Locale) matchVariant(lang);
        }

        public final IFloatArray.ILocale matchIFloatArrayVariant(String lang) {
            return (IFloatArray.ILocale) matchFloatArrayVariant(lang);
        }

        public String getTypeName() {
            return "FloatArray_loc";
        }

        protected void addAttributes(final StringBuffer ret) {
            super.addAttributes(ret);
        }


        protected void addElements(final StringBuffer ret, final boolean localeWritten) {
            super.addElements(ret,
                              false);
        }


        /**
         * After allocateVariantArray, each of the number slots gets a fresh empty Locale; with
         * zero nothing is set.
         */
        public void allocateVariants(final int number) {
            allocateVariantArray(number);
            for (int i = 0; i < number; i++) {
                setVariant(i,
                           new FloatArray.Locale());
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
    public final Locale getFloatArrayLocale() {
        // Throws ClassCastException when the installed locale is another type; null passes
        // through.
        return (Locale) getLocale();
    }

    //This method returns locale for defined enviroment
    public final IFloatArray.ILocale getIFloatArrayLocale() {
        return (IFloatArray.ILocale) getLocale();
    }

    /**
     * Shape first, data second: createVariants must come before copyLocaleData so the target
     * variants exist. The new Locale is bound to this FloatArray.
     */
    public Locale cloneLocale(LocalisedData fromLocale) {
        Locale toLocale = new Locale();
        toLocale.createVariants((Locale) fromLocale);
        toLocale.copyLocaleData((Locale) fromLocale);
        return toLocale;
    }


}
