/*
 * Models a check-box field that is read from an XML DOM element and written back either as a
 * string or as a DOM element. The constructor takes the defaultValue attribute. It then builds a
 * tree of localised label data from child elements whose names end in "_loc", fills in labels the
 * variants inherit, and installs that tree as the field's locale. The inner Locale class holds one
 * label per locale node, and its variants form the tree. cloneLocale copies a tree in two passes:
 * createVariants first builds the empty shape, then copyLocaleData fills it.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.analysers.ISetter;
import com.norlabex.common.bpd.interfaces.ICheckBox;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class CheckBox extends Field implements ICheckBox {
    public CheckBox() {
    }

    /**
     * A missing defaultValue attribute leaves the field at "true".
     */
    public CheckBox(Node node, Converter converter) {
        super(node, converter);
        NamedNodeMap attributes = node.getAttributes();
        Node namedItem = null;
        namedItem = attributes.getNamedItem("defaultValue");
        if (namedItem != null) {
            defaultValue = namedItem.getNodeValue();
        }
        for (Node firstChild = node.getFirstChild(); firstChild != null; firstChild = firstChild.getNextSibling()) {
            String nodeName = firstChild.getNodeName();
            // The test compares the exact runtime class name, so an instance of a subclass never
            // builds a locale in this loop. Each matching "_loc" child replaces any locale set by
            // an earlier one, so the last one wins.
            if (nodeName.endsWith("_loc") && getClass().getName().equals("com.norlabex.common.bpd.base.CheckBox")) {
                Locale locale = (Locale) buildLocale(null, firstChild, converter);
                // The root is passed as its own source so that its label flows down into every
                // variant that did not set one.
                locale.populateLocale(locale);
                setLocale(locale);
            }
        }
    }

    /**
     * Builds the tree recursively from the DOM. Only children with the same element name as node
     * become variants. For example, a "CheckBox_loc" element with two nested "CheckBox_loc"
     * children yields a Locale with two variants, each built the same way. The localisedData
     * argument is overwritten before it is read, so the result depends only on node and converter.
     */
    @Override
    public LocalisedData buildLocale(LocalisedData localisedData, Node node, Converter converter) {
        NodeList childNodes = node.getChildNodes();
        String nodeName = node.getNodeName();
        Vector childrenV = new Vector();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node item = childNodes.item(i);
            if (item.getNodeName().equals(nodeName)) {
                childrenV.addElement(item);
            }
        }
        // A leaf node has no same-named children, so it gets a Locale with no variants and the
        // loop is skipped.
        if (childrenV.size() == 0) {
            localisedData = new Locale(node, converter);
            return localisedData;
        }
        localisedData = new Locale(node, converter);
        for (int i = 0; i < childrenV.size(); i++) {
            localisedData.addVariant(buildLocale(localisedData, (Node) childrenV.elementAt(i), converter));
        }
        return localisedData;
    }

    public String getTypeName() {
        return "CheckBox";
    }

    /**
     * Besides the superclass state, only defaultValue is copied here; the locale is not touched.
     * Passing an object that is not a CheckBox throws ClassCastException.
     */
    public void copyFrom(Object object) {
        super.copyFrom(object);
        CheckBox checkBox = (CheckBox) object;
        defaultValue = checkBox.defaultValue;
    }

    public CheckBox cloneShallow() {
        CheckBox checkBox = new CheckBox();
        checkBox.copyFrom(this);
        return checkBox;
    }

    protected void addAttributes(StringBuffer stringBuffer) {
        super.addAttributes(stringBuffer);
        addAttribute(stringBuffer, "defaultValue", defaultValue);
    }

    /**
     * Passing true stops the superclass from writing the locale, so this class writes it once
     * itself, and only when the caller has not already done so.
     */
    protected void addElements(StringBuffer stringBuffer, boolean localeWritten) {
        super.addElements(stringBuffer, true);
        if (!localeWritten) {
            addElement(stringBuffer, getLocale());
        }
    }

    public Node getElementNode(Document document) {
        Element createElement = document.createElement("CheckBox");
        getElementContents(document, createElement);
        return createElement;
    }

    /**
     * defaultValue is written only when non-null. With the default it comes out as
     * defaultValue="true".
     */
    protected void getElementContents(Document document, Element element) {
        super.getElementContents(document, element);
        if (defaultValue != null) {
            element.setAttribute("defaultValue", defaultValue + "");
        }
    }

    /**
     * Adds nothing to the superclass results; they are copied into a fresh list.
     */
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
        return _results;
    }

    /**
     * No comparison of defaultValue is added, so two check boxes that differ only in that value
     * compare as the superclass decides.
     */
    public boolean equals(Object object) {
        return super.equals(object);
    }

    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Being a non-static inner class, every Locale is tied to an enclosing CheckBox. A Locale
     * created inside another Locale's method shares that Locale's enclosing instance.
     */
    public class Locale extends Field.Locale implements Serializable, com.norlabex.common.bpd.interfaces.ICheckBox.ILocale {
        public Locale() {
        }

        /**
         * A label attribute, even an empty one, is marked as set, so populateLocale will not
         * overwrite it with the parent's label.
         */
        public Locale(Node node, Converter converter) {
            super(node, converter);
            NamedNodeMap attributes = node.getAttributes();
            Node namedItem = null;
            namedItem = attributes.getNamedItem("locale");
            if (namedItem != null) {
                setLocaleString(namedItem.getNodeValue());
            }
            namedItem = attributes.getNamedItem("label");
            if (namedItem != null) {
                label = namedItem.getNodeValue();
                memberSet("label", true);
            }
        }

        /**
         * Walks the tree depth-first, giving each variant without an explicit label its parent's
         * label before recursing. For example, root label "Agree" with a child that has no label
         * and a grandchild labelled "OK" leaves the child as "Agree" and the grandchild as "OK".
         */
        public void populateLocale(LocalisedData localisedData) {
            super.populateLocale(localisedData);
            int variantsSize = localisedData.getVariantsSize();
            if (variantsSize == 0) {
                return;
            }
            for (int i = 0; i < variantsSize; i++) {
                Locale locale = (Locale) ((Locale) localisedData).getVariant(i);
                if (!locale.isSet("label")) {
                    locale.setLabel(((Locale) localisedData).getLabel());
                }
                populateLocale(locale);
            }
        }

        /**
         * Builds, under this locale, a tree of empty Locales with the same shape as the given one.
         * Labels and other data are not copied.
         */
        public void createVariants(Locale locale) {
            int variantsSize = locale.getVariantsSize();
            if (variantsSize == 0) {
                return;
            }
            newVariants(variantsSize);
            for (int i = 0; i < variantsSize; i++) {
                Locale newLocale = new Locale();
                addVariant((LocalisedData) newLocale);
                newLocale.createVariants((Locale) locale.getVariant(i));
            }
        }

        /**
         * Expects this tree to already have a variant at every index the source has, which
         * createVariants arranges. The label is copied from the source's getLabel, so any parent
         * fallback applies.
         */
        protected void copyLocaleData(Locale locale) {
            super.copyLocaleData(locale);
            setLabel(locale.getLabel());
            int variantsSize = locale.getVariantsSize();
            for (int i = 0; i < variantsSize; i++) {
                Locale fromVariantLocale = (Locale) locale.getVariant(i);
                Locale toVariantLocale = (Locale) getVariant(i);
                toVariantLocale.copyLocaleData(fromVariantLocale);
            }
        }

        public Node getElementNode(Document document) {
            Element createElement = document.createElement("CheckBox_loc");
            getElementContents(document, createElement);
            return createElement;
        }

        protected void getElementContents(Document document, Element element) {
            super.getElementContents(document, element);
            if (label != null) {
                element.setAttribute("label", label + "");
            }
        }

        public final Locale getCheckBoxVariant(int n) {
            return (Locale) getVariant(n);
        }

        public final Locale matchCheckBoxVariant(String locString) {
            return (Locale) matchVariant(locString);
        }

        public final com.norlabex.common.bpd.interfaces.ICheckBox.ILocale matchICheckBoxVariant(String locString) {
            return (com.norlabex.common.bpd.interfaces.ICheckBox.ILocale) matchCheckBoxVariant(locString);
        }

        public String getTypeName() {
            return "CheckBox_loc";
        }

        protected void addAttributes(StringBuffer stringBuffer) {
            super.addAttributes(stringBuffer);
            addAttribute(stringBuffer, "label", label);
        }

        /**
         * Always passes true, so a locale node never writes a nested locale through this path.
         */
        protected void addElements(StringBuffer stringBuffer, boolean localeWritten) {
            super.addElements(stringBuffer, true);
        }

        /**
         * Fills all n slots with fresh, empty Locales.
         */
        public void allocateVariants(int n) {
            allocateVariantArray(n);
            for (int i = 0; i < n; i++) {
                setVariant(i, new Locale());
            }
        }

        /**
         * Adds a search of this locale's label using the "TypeLabel" analyser. The callback lets a
         * found reference rewrite this specific Locale's label.
         */
        public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
            List<IReference> _results = new ArrayList<IReference>();
            _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
            _results.addAll(criterion.findReferences(analyserFactory.getAnalyser("TypeLabel"), getLabel(), new ISetter() {
                public void set(String newValue) {
                    Locale.this.setLabel(newValue);
                }
            }, location, objectType, ""));
            return _results;
        }

        /**
         * Starts as "" rather than null, so the parent fallback in getLabel only applies after
         * setLabel(null).
         */
        private String label = "";

        /**
         * Falls back up the parent chain only while the label is null. For example, after
         * setLabel(null) on a variant whose parent holds "Agree", this returns "Agree".
         */
        public String getLabel() {
            if (parentLocalisedData != null && label == null) {
                return ((Locale) parentLocalisedData).getLabel();
            }
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }

    public final Locale getCheckBoxLocale() {
        return (Locale) getLocale();
    }

    public final com.norlabex.common.bpd.interfaces.ICheckBox.ILocale getICheckBoxLocale() {
        return (com.norlabex.common.bpd.interfaces.ICheckBox.ILocale) getLocale();
    }

    /**
     * data must be a CheckBox.Locale, or the cast throws. The copy is bound to this CheckBox
     * rather than to the one that owns data.
     */
    public Locale cloneLocale(LocalisedData data) {
        Locale locale = new Locale();
        locale.createVariants((Locale) data);
        locale.copyLocaleData((Locale) data);
        return locale;
    }

    /**
     * A String, not a boolean, so it is stored and written back exactly as read from the
     * attribute.
     */
    private String defaultValue = "true";

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }
}
