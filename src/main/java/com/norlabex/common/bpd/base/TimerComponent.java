/*
 * Reads a timer event component from a DOM element (an integer limit, six boolean flags and an
 * optional localised part) and writes it back out as XML text into a StringBuffer or as a DOM
 * Element. The constructor parses the attributes first. When the runtime class is exactly
 * TimerComponent, it then builds a locale tree from a "_loc" child with buildLocale, fills each
 * variant's unset values from its parent with populateLocale, and stores the tree with setLocale.
 * The inner Locale holds a highlight colour and a format string for each variant, and its getters
 * fall back to the parent locale when a value is null.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IColourDefinitionReference;
import com.norlabex.common.bpd.interfaces.ITimerComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.NamedNodeMap;

public class TimerComponent extends EventComponent implements ITimerComponent
{
    private static final String esClassname = "GTTimerComponent";

    public TimerComponent()
    {
    }

    /**
     * Attributes missing from the element keep their field defaults: limit 0, editFormat true and
     * the other flags false. Integer.parseInt throws NumberFormatException for non-numeric limit
     * text, and Boolean.valueOf gives false for any text other than "true", ignoring case.
     */
    public TimerComponent(org.w3c.dom.Node node, Converter converter)
    {
        super(node, converter);

        NamedNodeMap map = node.getAttributes();

        org.w3c.dom.Node attribute = null;

        // Attributes...
        if ((attribute = map.getNamedItem("limit")) != null)
            limit = Integer.parseInt(attribute.getNodeValue());
        if ((attribute = map.getNamedItem("highlight")) != null)
            highlight = Boolean.valueOf(attribute.getNodeValue());
        if ((attribute = map.getNamedItem("showClockAtStart")) != null)
            showClockAtStart = Boolean.valueOf(attribute.getNodeValue());
        if ((attribute = map.getNamedItem("invisible")) != null)
            invisible = Boolean.valueOf(attribute.getNodeValue());
        if ((attribute = map.getNamedItem("realTime")) != null)
            realTime = Boolean.valueOf(attribute.getNodeValue());
        if ((attribute = map.getNamedItem("editFormat")) != null)
            editFormat = Boolean.valueOf(attribute.getNodeValue());
        if ((attribute = map.getNamedItem("resetOnOpen")) != null)
            resetOnOpen = Boolean.valueOf(attribute.getNodeValue());

        // Elements...
        for (org.w3c.dom.Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
        {
            String nodeName = child.getNodeName();

            // The exact class-name test limits locale building to plain TimerComponent instances,
            // so a subclass instance builds no locale in this loop. If several "_loc" children
            // exist, each one replaces the previous one through setLocale, so the last one wins.
            if (nodeName.endsWith("_loc") && getClass().getName().equals("com.norlabex.common.bpd.base.TimerComponent")) // default
                // locale
            {
                // A null parent makes buildLocale return the root of the tree. populateLocale then
                // runs with that root as its own top, so the variants inherit unset values before
                // setLocale stores the tree.
                Locale locale = (Locale) buildLocale(null, child, converter);
                locale.populateLocale(locale);
                setLocale(locale);
            }
        }
    }

    /**
     * Recursively turns a locale element into a Locale tree: each direct child whose node name
     * equals this node's name becomes a variant. For example, a TimerComponent_loc element holding
     * two TimerComponent_loc children yields a root Locale with two variants, and each variant is
     * built by this same method.
     */
    public LocalisedData buildLocale(LocalisedData topLocale, org.w3c.dom.Node node, Converter converter)
    {
        org.w3c.dom.NodeList children = node.getChildNodes();
        String nodeName = node.getNodeName();

        // Sort children into known types...
        Vector childrenV = new Vector();

        for (int i = 0; i < children.getLength(); i++)
        {
            org.w3c.dom.Node child = children.item(i);

            if (child.getNodeName().equals(nodeName))
                childrenV.addElement(child);
        }

        // Leaf case: there are no nested elements with the same name, so the Locale is returned
        // with no variants.
        if (childrenV.size() == 0)
        {
            topLocale = new Locale(node, converter);

            return topLocale;
        }

        topLocale = new Locale(node, converter);

        // Variants are added in document order, so getVariant(i) later returns the locale built
        // from the i-th nested element.
        for (int j = 0; j < childrenV.size(); j++)
            topLocale.addVariant(buildLocale(topLocale, (org.w3c.dom.Node) childrenV.elementAt(j), converter));

        return topLocale;
    }

    public String getTypeName()
    {
        return "TimerComponent";
    }

    /**
     * The argument is cast to TimerComponent, so any other type throws ClassCastException after
     * the superclass has already copied its part. Only the limit and the six flags declared here
     * are copied at this level.
     */
    public void copyFrom(Object object)
    {
        super.copyFrom(object);

        TimerComponent sourceObject = (TimerComponent) object;
        limit = sourceObject.limit;
        highlight = sourceObject.highlight;
        showClockAtStart = sourceObject.showClockAtStart;
        invisible = sourceObject.invisible;
        realTime = sourceObject.realTime;
        editFormat = sourceObject.editFormat;
        resetOnOpen = sourceObject.resetOnOpen;
    }

    /**
     * The copy starts from the no-arg constructor, so no DOM parsing or locale building happens;
     * copyFrom supplies every value.
     */
    public TimerComponent cloneShallow()
    {
        TimerComponent copiedObject = new TimerComponent();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    /**
     * Superclass attributes come first, then these seven in a fixed order, under the same names
     * the DOM constructor reads back.
     */
    protected void addAttributes(StringBuffer buffer)
    {
        super.addAttributes(buffer);

        addAttribute(buffer, "limit", limit);
        addAttribute(buffer, "highlight", highlight);
        addAttribute(buffer, "showClockAtStart", showClockAtStart);
        addAttribute(buffer, "invisible", invisible);
        addAttribute(buffer, "realTime", realTime);
        addAttribute(buffer, "editFormat", editFormat);
        addAttribute(buffer, "resetOnOpen", resetOnOpen);
    }

    /**
     * The superclass is always given true. This level writes getLocale() only when the caller's
     * flag is false.
     */
    protected void addElements(StringBuffer buffer, boolean localeWritten)
    {
        super.addElements(buffer, true);

        if (!localeWritten)
            addElement(buffer, getLocale());

    }

    public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document)
    {
        org.w3c.dom.Element element = document.createElement("TimerComponent");
        getElementContents(document, element);
        return element;
    }

    /**
     * String concatenation writes "true"/"false" and decimal text, which Boolean.valueOf and
     * Integer.parseInt in the constructor read back unchanged.
     */
    protected void getElementContents(org.w3c.dom.Document document, org.w3c.dom.Element element)
    {
        super.getElementContents(document, element);

        // Attributes...
        element.setAttribute("limit", limit + "");
        element.setAttribute("highlight", highlight + "");
        element.setAttribute("showClockAtStart", showClockAtStart + "");
        element.setAttribute("invisible", invisible + "");
        element.setAttribute("realTime", realTime + "");
        element.setAttribute("editFormat", editFormat + "");
        element.setAttribute("resetOnOpen", resetOnOpen + "");
    }

    /**
     * Nothing is added at this level because limit and the flags hold no references, so every
     * result comes from the superclass.
     */
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
    {
        List<IReference> _results = new ArrayList<>();

        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

        return _results;
    }

    /**
     * Equality and hashing come from the superclass alone; limit and the flags play no part in
     * them.
     */
    public boolean equals(Object o)
    {
        return super.equals(o);
    }

    public int hashCode()
    {
        return super.hashCode();
    }

    public static String getESClassname()
    {
        return esClassname;
    }

    /**
     * Nothing is ever added to this set, so esHasClassMethod answers from the superclass chain
     * alone.
     */
    private static final java.util.Set esClassMethodParams = new java.util.HashSet();

    /**
     * A name counts if this class's set or any superclass level reports it.
     */
    public boolean esHasClassMethod(String name)
    {
        return esClassMethodParams.contains(name) || super.esHasClassMethod(name);
    }

    /**
     * The static blocks below fill this set with "setLimit" and "setValue".
     */
    private static final java.util.Set esInstanceMethodParams = new java.util.HashSet();

    public static final String esIMsetLimitString = "setLimit";

    public boolean esHasInstanceMethod(String name)
    {
        return esInstanceMethodParams.contains(name) || super.esHasInstanceMethod(name);
    }

    public static final int esIMsetLimitHash = esIMsetLimitString.hashCode();

    /**
     * Static initialisers run in textual order, and the set is assigned at its declaration above,
     * so it already exists when these adds run. Moving the declaration below a block would make
     * that add fail.
     */
    static
    {
        esInstanceMethodParams.add("setLimit");
        esInstanceMethodParams.add("setLimit");
    }

    public static final String esIMsetValueString = "setValue";

    public static final int esIMsetValueHash = esIMsetValueString.hashCode();

    static
    {
        esInstanceMethodParams.add("setValue");
    }

    // Attributes...
    private int limit;
    private boolean highlight;
    /**
     * The *_BIT values 1, 2, 4, 8, 16 and 64 are each a single distinct bit, so any combination
     * can be OR-ed into one int without overlap.
     */
    public static final int HIGHLIGHT_BIT = 2;
    private boolean showClockAtStart;
    public static final int SHOWCLOCKATSTART_BIT = 4;
    private boolean invisible;
    public static final int INVISIBLE_BIT = 8;
    private boolean realTime;
    public static final int REALTIME_BIT = 16;
    /**
     * editFormat alone defaults to true, both for no-arg instances and for elements without an
     * editFormat attribute.
     */
    private boolean editFormat = true;
    public static final int EDITFORMAT_BIT = 64;
    private boolean resetOnOpen;
    public static final int RESETONOPEN_BIT = 1;

    public int getLimit()
    {
        return limit;
    }

    /**
     * No range check is made, so any int, including a negative one, is stored as given.
     */
    public void setLimit(int limit)
    {
        this.limit = limit;
    }

    public boolean getHighlight()
    {
        return highlight;
    }

    public void setHighlight(boolean highlight)
    {
        this.highlight = highlight;
    }

    public boolean getShowClockAtStart()
    {
        return showClockAtStart;
    }

    public void setShowClockAtStart(boolean showClockAtStart)
    {
        this.showClockAtStart = showClockAtStart;
    }

    public boolean getInvisible()
    {
        return invisible;
    }

    public void setInvisible(boolean invisible)
    {
        this.invisible = invisible;
    }

    public boolean getRealTime()
    {
        return realTime;
    }

    public void setRealTime(boolean realTime)
    {
        this.realTime = realTime;
    }

    public boolean getEditFormat()
    {
        return editFormat;
    }

    public void setEditFormat(boolean editFormat)
    {
        this.editFormat = editFormat;
    }

    public boolean getResetOnOpen()
    {
        return resetOnOpen;
    }

    public void setResetOnOpen(boolean resetOnOpen)
    {
        this.resetOnOpen = resetOnOpen;
    }

    /**
     * TimerComponent.Locale is a customised locale of a locale invariant object.
     */
    public class Locale extends EventComponent.Locale implements java.io.Serializable, ITimerComponent.ILocale
    {
        /**
         * createVariants and allocateVariants use this constructor to make empty variants that are
         * filled in later.
         */
        public Locale()
        {
        }

        /**
         * A format attribute is marked as explicitly set through memberSet, so populateLocale will
         * not overwrite it with the parent's value.
         */
        public Locale(org.w3c.dom.Node node, Converter converter)
        {
            super(node, converter);

            NamedNodeMap map = node.getAttributes();

            org.w3c.dom.Node attribute = null;

            // Default locale...
            // Attributes...
            if ((attribute = map.getNamedItem("locale")) != null)
                setLocaleString(attribute.getNodeValue());

            if ((attribute = map.getNamedItem("format")) != null)
            {
                format = attribute.getNodeValue();
                memberSet("format", true);
            }

            // Elements...
            for (org.w3c.dom.Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
            {
                String nodeName = child.getNodeName();

                // Nested "_loc" elements are variants that buildLocale handles, and names starting
                // with '#' are DOM text, comment or CDATA nodes, so both kinds are skipped.
                if (nodeName.endsWith("_loc"))
                    continue;
                if (nodeName.charAt(0) == '#')
                    continue; // text or comment

                // The converted-object cache lives on the outer TimerComponent and is keyed by
                // node, so a node reached again reuses its earlier result. Only when the plain
                // conversion gives null is a nested-type conversion tried under the
                // "Locale$"-prefixed name.
                Object nodeObject = TimerComponent.this.getConverted(child);
                if (nodeObject == null)
                {
                    nodeObject = converter.elementToObject(nodeName, child);
                    TimerComponent.this.putConverted(child, nodeObject);
                }

                if (nodeObject == null || !(nodeObject instanceof com.norlabex.common.bpd.base.Definition))
                {
                    nodeName = "Locale$" + nodeName;
                    if (nodeObject == null)
                    {
                        nodeObject = converter.elementToNestedObject(this, Locale.class, nodeName, child);
                        TimerComponent.this.putConverted(child, nodeObject);
                    }
                }

                // Only a ColourDefinitionReference is kept, and other converted objects are
                // ignored. A later colour element replaces an earlier one.
                if (nodeObject instanceof ColourDefinitionReference)
                {
                    highlightColour = (ColourDefinitionReference) nodeObject;
                    memberSet("highlightColour", true);
                    continue;
                }

            }
        }

        // Populate non-specific colours from variants derived from
        // default locale
        public void populateLocale(LocalisedData topLocale)
        {
            // For each variant of topLocale, the parent's highlight colour and format are copied
            // in unless the variant set its own; the method then recurses so deeper variants
            // inherit from their already-filled parent. Example: the root format is "mm:ss", one
            // variant has no format and another has "ss". The first variant gets "mm:ss" and the
            // second keeps "ss". topLocale must be a TimerComponent.Locale or the cast throws.
            super.populateLocale(topLocale);

            int len = topLocale.getVariantsSize();
            if (len == 0)
                return;

            for (int i = 0; i < len; i++)
            {
                TimerComponent.Locale tLocale = (TimerComponent.Locale) topLocale;
                TimerComponent.Locale vLocale = (TimerComponent.Locale) tLocale.getVariant(i);
                if (!vLocale.isSet("highlightColour")) vLocale.setHighlightColour(tLocale.getHighlightColour());
                if (!vLocale.isSet("format")) vLocale.setFormat(tLocale.getFormat());

                populateLocale(vLocale);
            }
        }

        /**
         * Copies only the shape of fromLocale's variant tree as empty Locales, with no data.
         * newVariants reserves room for len entries before each addVariant appends one. This must
         * run before copyLocaleData, which pairs variants by index.
         */
        public void createVariants(TimerComponent.Locale fromLocale)
        {
            int len = fromLocale.getVariantsSize();
            if (len == 0)
                return;

            newVariants(len);

            for (int i = 0; i < len; i++)
            {
                TimerComponent.Locale newLocale = new Locale();
                addVariant(newLocale);
                newLocale.createVariants((TimerComponent.Locale) fromLocale.getVariant(i));
            }
        }

        /**
         * Values are read through the getters, which fall back to parent locales, so the copy
         * stores resolved values rather than only the source's own. The recursion calls
         * getVariant(i) on this side, so this tree needs at least as many variants at each level
         * as the source.
         */
        protected void copyLocaleData(TimerComponent.Locale fromLocale)
        {
            super.copyLocaleData(fromLocale);

            setHighlightColour(fromLocale.getHighlightColour());
            setFormat(fromLocale.getFormat());

            int len = fromLocale.getVariantsSize();
            for (int i = 0; i < len; i++)
            {
                TimerComponent.Locale fromVariantLocale = (TimerComponent.Locale) fromLocale.getVariant(i);
                TimerComponent.Locale toVariantLocale = (TimerComponent.Locale) getVariant(i);

                toVariantLocale.copyLocaleData(fromVariantLocale);
            }
        }

        public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document)
        {
            org.w3c.dom.Element element = document.createElement("TimerComponent_loc");
            getElementContents(document, element);
            return element;
        }

        /**
         * The fields are read directly, not through the fallback getters, so an inherited colour
         * or format is not written again for the variant.
         */
        protected void getElementContents(org.w3c.dom.Document document, org.w3c.dom.Element element)
        {
            super.getElementContents(document, element);

            // Elements...
            if (highlightColour != null) element.appendChild(highlightColour.getElementNode(document));

            // Variants...
            if (format != null) element.setAttribute("format", format + "");
        }

        public final TimerComponent.Locale getTimerComponentVariant(int n)
        {
            return (TimerComponent.Locale) getVariant(n);
        }

        public final TimerComponent.Locale matchTimerComponentVariant(String locString)
        {
            return (TimerComponent.Locale) matchVariant(locString);
        }

        public final ITimerComponent.ILocale matchITimerComponentVariant(String locString)
        {
            return (ITimerComponent.ILocale) matchTimerComponentVariant(locString);
        }

        public String getTypeName()
        {
            return "TimerComponent_loc";
        }

        protected void addAttributes(StringBuffer buffer)
        {
            super.addAttributes(buffer);

            // Defaultlocale...
            // Attributes...
            addAttribute(buffer, "format", format);
        }

        /**
         * Only the highlight colour element is added at this level; the format goes out through
         * addAttributes.
         */
        protected void addElements(StringBuffer buffer, boolean localeWritten)
        {
            super.addElements(buffer, true);

            // Default locale...
            // Elements...
            addElement(buffer, highlightColour);

        }

        /**
         * Afterwards every index from 0 to n-1 holds a new, empty Locale.
         */
        public void allocateVariants(int n)
        {
            allocateVariantArray(n);
            for (int i = 0; i < n; i++)
                setVariant(i, new Locale());
        }

        /**
         * The colour is reported under location plus ".highlightColour"; for example, location
         * "rule.timer" gives "rule.timer.highlightColour".
         */
        public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
        {
            List<IReference> _results = new ArrayList<>();

            _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

            // Default locale...
            // Elements...
            addToResults(criterion, analyserFactory, _results, highlightColour, location + ".highlightColour", objectType); // default
            // locale

            return _results;
        }

        // Elements...
        private ColourDefinitionReference highlightColour; // default locale
        // Variants...
        private String format; // customised variant

        // Non-specific colours inherited from variants derived from
        // default locale
        public ColourDefinitionReference getHighlightColour()
        {
            // The lookup climbs the parent chain until it finds a non-null colour or reaches the
            // root. A colour set on this locale hides the parent's.
            if (parentLocalisedData != null && (highlightColour == null)) return ((Locale) parentLocalisedData).getHighlightColour();

            return highlightColour;
        }

        public void setHighlightColour(ColourDefinitionReference highlightColour)
        {
            this.highlightColour = highlightColour;
        }

        public IColourDefinitionReference getIHighlightColour()
        {
            return (IColourDefinitionReference) getHighlightColour();
        }

        // Inherited optional customised variant language specific
        // attributes
        public String getFormat()
        {
            // Resolves the format the same way as the highlight colour, climbing parents while the
            // value is null.
            if (parentLocalisedData != null && (format == null)) return ((Locale) parentLocalisedData).getFormat();

            return format;
        }

        public void setFormat(String format)
        {
            this.format = format;
        }

    }

    /**
     * Throws ClassCastException if the stored locale is not a TimerComponent.Locale.
     */
    public final Locale getTimerComponentLocale()
    {
        return (Locale) getLocale();
    }

    public final ITimerComponent.ILocale getITimerComponentLocale()
    {
        return (ITimerComponent.ILocale) getLocale();
    }

    /**
     * Copies in two passes: createVariants builds the empty variant tree, then copyLocaleData
     * fills it in. fromLocale must be a TimerComponent.Locale.
     */
    public Locale cloneLocale(LocalisedData fromLocale)
    {
        Locale toLocale = new Locale();
        toLocale.createVariants((Locale) fromLocale);
        toLocale.copyLocaleData((Locale) fromLocale);
        return toLocale;
    }

}
