/*
 * Models a field that carries a boolean radioLabel flag, true by default, plus a tree of localised
 * variants, each of which may hold a label string. The node constructor reads the flag attribute.
 * For each child element whose name ends in _loc, it builds a Locale tree with buildLocale, pushes
 * labels down to variants that lack one with populateLocale, and installs the tree with setLocale.
 * Output goes two ways: addAttributes and addElements append to a StringBuffer, while
 * getElementNode and getElementContents build DOM elements named RadioLabel and RadioLabel_loc.
 * cloneLocale copies a locale tree in two passes, first the variant shape and then the data.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.analysers.ISetter;
import com.norlabex.common.bpd.interfaces.IRadioLabel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class RadioLabel extends Field implements IRadioLabel {

    public RadioLabel() {
        super();
    }

    public RadioLabel(Node node, Converter converter) {
        super(node, converter);
        NamedNodeMap attributes = node.getAttributes();
        Node attribute = null;
        attribute = attributes.getNamedItem("radioLabel");
        if (attribute != null) {
            radioLabel = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
        }
        for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
            String nodeName = childNode.getNodeName();
            // The exact class-name test limits this locale building to plain RadioLabel objects,
            // so the cast to RadioLabel.Locale below is never made for a subclass instance.
            if (nodeName.endsWith("_loc") && getClass().getName().equals("com.norlabex.common.bpd.base.RadioLabel")) {
                RadioLabel.Locale locale = (RadioLabel.Locale) buildLocale(null, childNode, converter);
                // The root is passed as its own top, so its label fills every descendant variant
                // that did not set a label in the XML.
                locale.populateLocale(locale);
                setLocale(locale);
            }
        }
    }

    @Override
    public LocalisedData buildLocale(LocalisedData topLocale, Node node, Converter converter) {
        NodeList children = node.getChildNodes();
        String nodeName = node.getNodeName();
        Vector childrenV = new Vector();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child.getNodeName().equals(nodeName)) {
                childrenV.addElement(child);
            }
        }
        // A node with no same-named children becomes a leaf Locale with no variants.
        if (childrenV.size() == 0) {
            topLocale = new RadioLabel.Locale(node, converter);
            return topLocale;
        }
        topLocale = new RadioLabel.Locale(node, converter);
        for (int j = 0; j < childrenV.size(); j++) {
            // Each child is built recursively before it is added, so the whole subtree is complete
            // when it joins its parent.
            topLocale.addVariant(buildLocale(topLocale, (Node) childrenV.elementAt(j), converter));
        }
        return topLocale;
    }

    @Override
    public String getTypeName() {
        return "RadioLabel";
    }

    @Override
    public void copyFrom(Object object) {
        super.copyFrom(object);
        // object must be a RadioLabel or a subclass, otherwise this cast throws
        // ClassCastException.
        RadioLabel sourceObject = (RadioLabel) object;
        radioLabel = sourceObject.radioLabel;
    }

    public RadioLabel cloneShallow() {
        // Builds an empty instance through the no-arg constructor, then fills it through copyFrom,
        // so the base fields and the flag both carry over.
        RadioLabel copiedObject = new RadioLabel();
        copiedObject.copyFrom(this);
        return (copiedObject);
    }

    protected void addAttributes(StringBuffer buffer) {
        super.addAttributes(buffer);
        addAttribute(buffer, "radioLabel", radioLabel);
    }

    protected void addElements(StringBuffer buffer, boolean localeWritten) {
        // The base always receives true. The locale element is appended here only when the
        // caller's localeWritten is false.
        super.addElements(buffer, true);
        if (!localeWritten) {
            addElement(buffer, getLocale());
        }
    }

    public Node getElementNode(Document document) {
        Element element = document.createElement("RadioLabel");
        getElementContents(document, element);
        return element;
    }

    protected void getElementContents(Document document, Element element) {
        super.getElementContents(document, element);
        // Written as "true" or "false". The constructor reads it back with Boolean.valueOf, which
        // turns any other text into false.
        element.setAttribute("radioLabel", radioLabel + "");

    }

    public java.util.List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
        java.util.List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
        return _results;
    }

    public boolean equals(Object o) {
        return super.equals(o);
    }

    public int hashCode() {
        return super.hashCode();
    }

    public class Locale extends Field.Locale implements Serializable, IRadioLabel.ILocale {

        public Locale() {
            super();
        }

        /**
         * A label attribute is flagged through memberSet, so populateLocale leaves it alone
         * instead of overwriting it with an inherited value.
         */
        public Locale(Node node, Converter converter) {
            super(node, converter);
            NamedNodeMap attributes = node.getAttributes();
            Node attribute = null;
            attribute = attributes.getNamedItem("locale");
            if (attribute != null) {
                setLocaleString(attribute.getNodeValue());
            }
            attribute = attributes.getNamedItem("label");
            if (attribute != null) {
                label = attribute.getNodeValue();
                memberSet("label", true);
            }
        }

        /**
         * For each variant, the top's label is copied in only if the variant has no label of its
         * own, and then the walk recurses with the variant as the new top. For example, a root
         * labelled "Yes" gives "Yes" to an unlabelled child, while a grandchild labelled "Aye"
         * keeps "Aye".
         */
        public void populateLocale(LocalisedData topLocale) {
            super.populateLocale(topLocale);
            int len = topLocale.getVariantsSize();
            if (len == 0) {
                return;
            }
            for (int i = 0; i < len; i++) {
                RadioLabel.Locale tLocale = (RadioLabel.Locale) topLocale;
                RadioLabel.Locale vLocale = (RadioLabel.Locale) tLocale.getVariant(i);
                if (!vLocale.isSet("label")) {
                    vLocale.setLabel(tLocale.getLabel());
                }
                populateLocale(vLocale);
            }
        }

        /**
         * Builds only the tree shape, as empty Locales that mirror fromLocale's variants at every
         * depth. copyLocaleData depends on this shape being present at each index.
         */
        public void createVariants(RadioLabel.Locale fromLocale) {
            int len = fromLocale.getVariantsSize();
            if (len == 0) {
                return;
            }
            newVariants(len);
            for (int i = 0; i < len; i++) {
                RadioLabel.Locale newLocale = new RadioLabel.Locale();
                addVariant(newLocale);
                newLocale.createVariants((RadioLabel.Locale) fromLocale.getVariant(i));
            }
        }

        protected void copyLocaleData(RadioLabel.Locale fromLocale) {
            super.copyLocaleData(fromLocale);
            // fromLocale.getLabel() falls back to the parent's label when its own is null, so the
            // copy stores the resolved value in its own field.
            setLabel(fromLocale.getLabel());
            int len = fromLocale.getVariantsSize();
            for (int i = 0; i < len; i++) {
                RadioLabel.Locale fromVariantLocale = (RadioLabel.Locale) fromLocale.getVariant(i);
                // This Locale must already have a variant at index i; createVariants provides it.
                RadioLabel.Locale toVariantLocale = (RadioLabel.Locale) getVariant(i);
                toVariantLocale.copyLocaleData(fromVariantLocale);
            }
        }

        public Node getElementNode(Document document) {
            Element element = document.createElement("RadioLabel" + "_loc");
            getElementContents(document, element);
            return element;
        }

        protected void getElementContents(Document document, Element element) {
            super.getElementContents(document, element);
            // The field is tested rather than getLabel(), so an inherited label is not repeated on
            // each variant element.
            if (label != null) {
                element.setAttribute("label", label + "");
            }

        }

        public final RadioLabel.Locale getRadioLabelVariant(int n) {
            return (RadioLabel.Locale) getVariant(n);
        }

        public final RadioLabel.Locale matchRadioLabelVariant(String locString) {
            return (RadioLabel.Locale) matchVariant(locString);
        }

        public final IRadioLabel.ILocale matchIRadioLabelVariant(String locString) {
            return matchRadioLabelVariant(locString);
        }

        public String getTypeName() {
            return "RadioLabel" + "_loc";
        }

        protected void addAttributes(StringBuffer buffer) {
            super.addAttributes(buffer);
            addAttribute(buffer, "label", label);

        }

        protected void addElements(StringBuffer buffer, boolean localeWritten) {
            super.addElements(buffer, true);

        }

        /**
         * Each of the n slots receives a fresh, empty Locale rather than being left unfilled.
         */
        public void allocateVariants(int n) {
            allocateVariantArray(n);
            for (int i = 0; i < n; i++) {
                setVariant(i, new RadioLabel.Locale());
            }
        }

        public java.util.List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
            java.util.List<IReference> _results = new ArrayList<IReference>();
            _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
            // The label is checked with the "TypeLabel" analyser, using the resolved value from
            // getLabel(). The setter writes any replacement into this Locale's own field, so a
            // label once inherited becomes local.
            _results.addAll(criterion.findReferences(analyserFactory.getAnalyser("TypeLabel"), getLabel(), new ISetter() {
                public void set(String newValue) {
                    RadioLabel.Locale.this.setLabel(newValue);
                }
            }, location, objectType, ""));
            return _results;
        }

        private java.lang.String label;

        public java.lang.String getLabel() {
            // A null label is looked up in the parent, and so on up the chain. The result is null
            // only if no ancestor has a label.
            if (parentLocalisedData != null && label == null) {
                return ((RadioLabel.Locale) parentLocalisedData).getLabel();
            }
            return label;
        }

        public void setLabel(java.lang.String label) {
            this.label = label;
        }

    }

    public final RadioLabel.Locale getRadioLabelLocale() {
        return (RadioLabel.Locale) getLocale();
    }

    public final IRadioLabel.ILocale getIRadioLabelLocale() {
        return (IRadioLabel.ILocale) getLocale();
    }

    public RadioLabel.Locale cloneLocale(LocalisedData fromLocale) {
        // Shape comes first and data second. Reversing the two calls would leave copyLocaleData
        // without target variants to copy into.
        RadioLabel.Locale toLocale = new RadioLabel.Locale();
        toLocale.createVariants((RadioLabel.Locale) fromLocale);
        toLocale.copyLocaleData((RadioLabel.Locale) fromLocale);
        return toLocale;
    }

    /**
     * Stays true when the XML has no radioLabel attribute.
     */
    private boolean radioLabel = true;

    public static final int RADIOLABEL_BIT = 2;

    public boolean getRadioLabel() {
        return radioLabel;
    }

    public void setRadioLabel(boolean radioLabel) {
        this.radioLabel = radioLabel;
    }

}
