/*
 * Models a main-screen process definition that holds one form reference and a tree of per-locale
 * data, each node carrying a brief text and a brief colour reference. The DOM constructor converts
 * each non-text child once through the converter, caching results per node, and keeps the
 * FormReference it finds. It hands any child whose name ends in _loc to buildLocale, which turns
 * same-named children into nested variants, and then to populateLocale, which pushes unset brief
 * values down the tree. Output runs two ways, as XML text through addAttributes and addElements
 * and as DOM through getElementNode and getElementContents, and findReferences walks the same
 * members with dotted paths. cloneLocale copies a locale tree by building its shape first and its
 * data second.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.initialise.InitialisationException;
import com.norlabex.common.bpd.base.initialise.Initialiser;
import com.norlabex.common.bpd.base.initialise.MainScreenProcessInitialiser;
import com.norlabex.common.bpd.interfaces.IColourDefinitionReference;
import com.norlabex.common.bpd.interfaces.IFormReference;
import com.norlabex.common.bpd.interfaces.IMainScreenProcess;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class MainScreenProcess extends ProcessDefinition implements IMainScreenProcess
{
    // Default constructor
    public MainScreenProcess() {
    }

    // Constructor reading data from DOM node
    public MainScreenProcess(Node node, Converter converter) {
        super(node, converter);

        // Extract data valid for all languages
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            String name = child.getNodeName();
            // Children ending in _loc carry per-locale data and never reach the converter in this
            // loop.
            if (name.endsWith("_loc")) {
                // Build the locale tree from the localised child and attach it.
                // Need not have the same name as the main definition.
                if (this.getClass().getName().equals("com.norlabex.common.bpd.base.MainScreenProcess")) {
                    // buildLocale returns the root of the locale tree for this child, and
                    // populateLocale runs on that root before it is attached, so variants already
                    // hold inherited brief values.
                    MainScreenProcess.Locale t_Locale = (MainScreenProcess.Locale) this.buildLocale(null, child, converter);
                    t_Locale.populateLocale(t_Locale);
                    this.setLocale(t_Locale);
                }
            } else if (name.charAt(0) == '#') {
                // don't convert text children
            } else {
                // Conversion results are cached per DOM node, so a node met again reuses the
                // object built the first time instead of being converted twice.
                Object obj = this.getConverted(child);
                if (obj == null) {
                    obj = converter.elementToObject(name, child);
                    this.putConverted(child, obj);
                }
                // A result that is not a Definition is treated as nested and its name gets a class
                // prefix, so a child named abc is asked for as MainScreenProcess$abc. The nested
                // conversion is tried only when the plain one gave null; a non-null result that is
                // not a Definition is kept as it is.
                if (obj == null || !(obj instanceof Definition)) {
                    // As this object is a nested object, prefix its name so that it won't be confused with normal objects
                    // with the same name.
                    name = "MainScreenProcess$" + name;
                    if (obj == null) {
                        obj = converter.elementToNestedObject(this, MainScreenProcess.class, name, child);
                        this.putConverted(child, obj);
                    }
                }

                // Only a FormReference is stored on this object; other converted children stay in
                // the cache only, and if several FormReference children appear the last one wins.
                if (obj instanceof FormReference) {
                    this.formReference = (FormReference) obj;
                }
            }
        }
    }

    /**
     * Turns a _loc element into a Locale recursively: every direct child with the same element
     * name becomes a variant built by this same method, so nesting in the XML becomes depth in the
     * tree. For example, an element with two same-named children yields a root Locale with two
     * variants, each built from its own child. The top argument is overwritten and only serves as
     * the returned value.
     */
    @Override
    public LocalisedData buildLocale(LocalisedData top, Node node, Converter converter) {
        NodeList nodes = node.getChildNodes();
        String name = node.getNodeName();
        Vector v = new Vector();

        for (int i = 0; i < nodes.getLength(); i++) {
            Node child = nodes.item(i);
            if (child.getNodeName().equals(name)) {
                v.addElement(child);
            }
        }
        // With no same-named children the Locale is a leaf and is returned without variants.
        if (v.size() == 0) {
            top = new MainScreenProcess.Locale(node, converter);
            return top;
        }

        top = new MainScreenProcess.Locale(node, converter);
        for (int j = 0; j < v.size(); j++) {
            top.addVariant(this.buildLocale(top, (Node) v.elementAt(j), converter));
        }

        return top;
    }

    // Return a type name String
    public String getTypeName() {
        return "MainScreenProcess";
    }

    // Copy method
    public void copyFrom(Object obj) {
        // Inherited members are copied first; the form reference is then shared with the source,
        // not duplicated.
        super.copyFrom(obj);
        MainScreenProcess from = (MainScreenProcess) obj;
        this.formReference = from.formReference;
    }

    // Shallow copy
    public MainScreenProcess cloneShallow() {
        // The clone is filled through copyFrom, so it shares its form reference with this
        // instance.
        MainScreenProcess obj = new MainScreenProcess();
        obj.copyFrom(this);
        return obj;
    }

    // Add attributes to the XML buffer
    protected void addAttributes(StringBuffer s) {
        super.addAttributes(s);
    }

    // Add sub-elements to the XML buffer
    protected void addElements(StringBuffer s, boolean keepLocale) {
        // The superclass is told to leave the locale out, so this method writes the locale itself
        // after the form reference, and a true keepLocale omits it.
        super.addElements(s, true);
        this.addElement(s, this.formReference);
        if (!keepLocale) {
            this.addElement(s, this.getLocale());
        }
    }

    /**
     * Shared by every instance; initialiseDefinition passes each instance to it after the
     * superclass initialisation has run.
     */
    private static Initialiser initialiser = new MainScreenProcessInitialiser();
    private static final String esClassname = "GTMainScreenProcess";

    /** Initialise the definition once */
    protected void initialiseDefinition() throws InitialisationException {
        // The inherited initialised flag guards both steps, so they run only while it is false;
        // nothing in this method sets the flag.
        if (!initialised) {
            super.initialiseDefinition();
            initialiser.initialise(this);
        }
    }

    // Get Document Element Node
    public Node getElementNode(Document d) {
        Element e = d.createElement("MainScreenProcess");
        this.getElementContents(d, e);
        return e;
    }

    /**
     * The DOM path writes the inherited contents and the form reference, but appends no locale
     * element; a null form reference adds no child.
     */
    protected void getElementContents(Document d, Element e) {
        super.getElementContents(d, e);
        // Output sub-elements
        if (this.formReference != null) {
            e.appendChild(this.formReference.getElementNode(d));
        }
    }

    // Find references to/within this Definition
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String path, String objectType) {
        // Inherited results come first, then the form reference is checked under the path with
        // .formReference appended, so a path of root gives root.formReference.
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory, path, objectType));
        this.addToResults(criterion, analyserFactory, _results, this.formReference, path + ".formReference", objectType);
        return _results;
    }

    /**
     * Equality and hashing come wholly from the superclass, so the form reference plays no part in
     * them.
     */
    public boolean equals(Object obj)
    {
        return super.equals(obj);
    }

    public int hashCode()
    {
        return super.hashCode();
    }

    public static String getESClassname() {
        return MainScreenProcess.esClassname;
    }

    /**
     * Nothing in this class adds to this set or to the instance-method set, so both lookups below
     * answer from the superclass.
     */
    private static final Set esClassMethodParams = new HashSet();

    public boolean esHasClassMethod(String methName) {
        return esClassMethodParams.contains(methName) || super.esHasClassMethod(methName);
    }

    private static final Set esInstanceMethodParams = new HashSet();
    public static final String esIFformString = "form";

    public boolean esHasInstanceMethod(String methName) {
        return esInstanceMethodParams.contains(methName) || super.esHasInstanceMethod(methName);
    }

    /**
     * Computed once, when the class loads, from the String hashCode of esIFformString.
     */
    public static final int esIFformHash = MainScreenProcess.esIFformString.hashCode();

    private FormReference formReference;

    public FormReference getFormReference(){
        return this.formReference;
    }

    public void setFormReference(FormReference p_FormReference){
        this.formReference = p_FormReference;
    }

    public IFormReference getIFormReference(){
        return this.getFormReference();
    }

    /**
     * Per-locale data for a MainScreenProcess: a brief string and a brief colour reference, with
     * variants forming a tree. As an inner class each Locale belongs to its enclosing process,
     * whose conversion cache the node constructor shares.
     */
    public class Locale extends ObjectDefinition.Locale implements Serializable, IMainScreenProcess.ILocale
    {
        public Locale() {
            super();
        }

        public Locale(Node node, Converter converter) {
            super(node, converter);

            // Attributes
            NamedNodeMap attrs = node.getAttributes();
            Node attr = null;

            // Locale identifier
            attr = attrs.getNamedItem("locale");
            if (attr != null) {
                this.setLocaleString(attr.getNodeValue());
            }

            // Get the attributes
            attr = attrs.getNamedItem("brief");
            // memberSet records that brief came from the XML; populateLocale checks this mark
            // before copying a parent value over it, and setBrief does not set the mark.
            if (attr != null) {
                this.brief = attr.getNodeValue();
                this.memberSet("brief", true);
            }

            for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
                String name = child.getNodeName();
                // Nested _loc children are not read by this constructor; buildLocale picks out
                // those sharing this element's name and makes them variants.
                if (name.endsWith("_loc")) {
                }
                else if (name.charAt(0) == '#') {
                    // don't convert text children
                } else {
                    // The enclosing process's cache is used, so the process and all its locales
                    // share one node-to-object map.
                    Object obj = MainScreenProcess.this.getConverted(child);
                    if (obj == null) {
                        obj = converter.elementToObject(name, child);
                        MainScreenProcess.this.putConverted(child, obj);
                    }
                    if (obj == null || !(obj instanceof Definition)) {
                        // As this object is a nested object, prefix its name so that it won't be confused with normal objects
                        // with the same name.
                        name = "Locale$" + name;
                        if (obj == null) {
                            obj = converter.elementToNestedObject(this, MainScreenProcess.Locale.class, name, child);
                            MainScreenProcess.this.putConverted(child, obj);
                        }
                    }

                    // Only a ColourDefinitionReference child is kept, marked as set so
                    // populateLocale will not overwrite it; with several such children the last
                    // one wins.
                    if (obj instanceof ColourDefinitionReference) {
                        this.briefColour = (ColourDefinitionReference) obj;
                        this.memberSet("briefColour", true);
                    }
                }
            }
        }

        /**
         * Walks the variant tree depth first. For each variant of top, a brief or brief colour not
         * marked as set from XML is filled from top's value, and the same pass then runs with that
         * variant as the new top. For example, a root brief A over a child that sets nothing and a
         * grandchild that sets B gives the child A and leaves the grandchild with B.
         */
        public void populateLocale(LocalisedData top)
        {
            super.populateLocale(top);
            int len = top.getVariantsSize();

            if (len == 0)
            {
                return;
            }

            for (int i = 0; i < len; i++)
            {
                // top and every variant must be MainScreenProcess.Locale instances, or these casts
                // throw ClassCastException.
                MainScreenProcess.Locale tLocale = (MainScreenProcess.Locale) top;
                MainScreenProcess.Locale vLocale = (MainScreenProcess.Locale) tLocale.getVariant(i);
                if (!vLocale.isSet("brief")) {
                    vLocale.setBrief(tLocale.getBrief());
                }
                if (!vLocale.isSet("briefColour")) {
                    vLocale.setBriefColour(tLocale.getBriefColour());
                }
                this.populateLocale(vLocale);
            }
        }

        /**
         * Builds only the shape of cloneFrom's variant tree, with an empty Locale at each
         * position, and copies no data; copyLocaleData relies on this shape because it fetches
         * destination variants by the same index.
         */
        public void createVariants(MainScreenProcess.Locale cloneFrom)
        {
            int len = cloneFrom.getVariantsSize();

            if (len == 0)
            {
                return;
            }

            this.newVariants(len);

            for (int i = 0; i < len; i++)
            {
                // Each new variant is created through the enclosing process, so it belongs to the
                // same instance as this Locale.
                MainScreenProcess.Locale dest = MainScreenProcess.this.new Locale();
                this.addVariant(dest);
                dest.createVariants((MainScreenProcess.Locale) cloneFrom.getVariant(i));
            }
        }

        /**
         * Copies inherited locale data, brief and brief colour, then recurses into variant i of
         * both trees; createVariants must run first so that this side has a variant at every index
         * read.
         */
        protected void copyLocaleData(MainScreenProcess.Locale cloneFrom)
        {
            super.copyLocaleData(cloneFrom);
            // The getters fall back to the parent when a field is null, so the copy can store an
            // inherited value as its own.
            this.setBrief(cloneFrom.getBrief());
            this.setBriefColour(cloneFrom.getBriefColour());

            int len = cloneFrom.getVariantsSize();

            for (int i = 0; i < len; i++)
            {
                MainScreenProcess.Locale fromVLocale = (MainScreenProcess.Locale) cloneFrom.getVariant(i);
                MainScreenProcess.Locale toVLocale = (MainScreenProcess.Locale) this.getVariant(i);
                toVLocale.copyLocaleData(fromVLocale);
            }
        }



        // Generate a DOM node for the element
        public Node getElementNode(Document d) {
            Element e = d.createElement("MainScreenProcess_loc");
            this.getElementContents(d, e);
            return e;
        }

        protected void getElementContents(Document d, Element e) {
            super.getElementContents(d, e);
            // Attributes
            if (this.brief != null) {
                e.setAttribute("brief", "" + this.brief);
            }

            // Output sub-elements
            if (this.briefColour != null) {
                e.appendChild(this.briefColour.getElementNode(d));
            }
        }

        // Get variant without having to cast
        public final MainScreenProcess.Locale getMainScreenProcessVariant(int i)
        {
            return (MainScreenProcess.Locale) this.getVariant(i);
        }

        // Match variant without having to cast
       public final MainScreenProcess.Locale matchMainScreenProcessVariant(String locString)
        {
            return (MainScreenProcess.Locale) this.matchVariant(locString);
        }

        public final IMainScreenProcess.ILocale matchIMainScreenProcessVariant(String locString)
        {
            return this.matchMainScreenProcessVariant(locString);
        }

        public String getTypeName() {
            return "MainScreenProcess_loc";
        }

        protected void addAttributes(StringBuffer s) {
            super.addAttributes(s);
            this.addAttribute(s, "brief", this.brief);
        }

        protected void addElements(StringBuffer s, boolean keepLocale) {
            super.addElements(s, true);
            this.addElement(s, this.briefColour);
        }

        /**
         * Fills every slot of a newly allocated array with a blank Locale, so a length of 3 gives
         * three empty variants ready for data.
         */
        public void allocateVariants(int length)
        {
            this.allocateVariantArray(length);
            for (int vi = 0; vi < length; vi++)
            {
                this.setVariant(vi, new MainScreenProcess.Locale());
            }
        }

        // Find references to/within this Definition
        public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String path, String objectType) {
            List<IReference> _results = new ArrayList<IReference>();
            _results.addAll(super.findReferences(criterion, analyserFactory, path, objectType));
            // The field is read directly rather than through getBriefColour, so a colour inherited
            // from a parent locale is not passed here under this locale's path.
            this.addToResults(criterion, analyserFactory, _results, this.briefColour, path + ".briefColour", objectType);
            return _results;
        }

        private String brief;
        private ColourDefinitionReference briefColour;

        /**
         * A null brief falls back to the parent locale's getBrief, which can fall back again, so
         * the first non-null value up the chain is returned; at the root a null is returned as it
         * is.
         */
        public String getBrief(){
            if(this.parentLocalisedData != null && this.brief == null){
                return ((MainScreenProcess.Locale) this.parentLocalisedData).getBrief();
            }

            return this.brief;
        }

        public void setBrief(String p_Brief){
            this.brief = p_Brief;
        }

        /**
         * Resolves the same way as getBrief, falling back up the parent chain while the field is
         * null.
         */
        public ColourDefinitionReference getBriefColour(){
            if(this.parentLocalisedData != null && this.briefColour == null){
                return ((MainScreenProcess.Locale) this.parentLocalisedData).getBriefColour();
            }

            return this.briefColour;
        }

        public void setBriefColour(ColourDefinitionReference p_BriefColour){
            this.briefColour = p_BriefColour;
        }

        public IColourDefinitionReference getIBriefColour(){
            return this.getBriefColour();
        }

    }

    // Get Locale without having to cast
    public final MainScreenProcess.Locale getMainScreenProcessLocale()
    {
        // Throws ClassCastException if the attached locale is of another type.
        return (MainScreenProcess.Locale) this.getLocale();
    }

    public final IMainScreenProcess.ILocale getIMainScreenProcessLocale()
    {
        return (IMainScreenProcess.ILocale) this.getLocale();
    }

    /** Clone a Locale. */

    public MainScreenProcess.Locale cloneLocale(LocalisedData cloneFrom)
    {
        // The shape is built before the data because copyLocaleData reads destination variants by
        // index; cloneFrom must be a MainScreenProcess.Locale or the casts throw.
        MainScreenProcess.Locale toLocale = this.new Locale();
        toLocale.createVariants((MainScreenProcess.Locale) cloneFrom);
        toLocale.copyLocaleData((MainScreenProcess.Locale) cloneFrom);

        return toLocale;
    }
}
