package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IScriptTextComponent;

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
 * Adds scroll flags, border thickness and a scope to EventComponent. Each is read from an XML
 * attribute of the same name in the Node constructor and written back by addAttributes and
 * getElementContents. Localised data lives in a tree of nested Locale objects.
 */
public class ScriptTextComponent extends EventComponent implements IScriptTextComponent  {

    /** ScriptTextComponentOO 

         Class constructor for deserialization.
       */
    public ScriptTextComponent() {
    }

    /** ScriptTextComponentOO 
         generated constructor
       */
    public ScriptTextComponent(Node node, Converter converter) {

       super(node, converter);

         NamedNodeMap attributes = node.getAttributes();

         Node attribute = null;

         attribute = attributes.getNamedItem("horizontalScroll");
         // Boolean.valueOf gives true only for the text "true", ignoring case; any other text
         // gives false. If the attribute is absent, the field keeps its default of false.
         if (attribute != null) this.horizontalScroll = Boolean.valueOf(attribute.getNodeValue()).booleanValue();

         attribute = attributes.getNamedItem("verticalScroll");
         if (attribute != null) this.verticalScroll = Boolean.valueOf(attribute.getNodeValue()).booleanValue();

         attribute = attributes.getNamedItem("borderThickness");
         // Text that is not a valid int makes parseInt throw NumberFormatException, which aborts
         // construction. If the attribute is absent, the field stays 0.
         if (attribute != null) this.borderThickness = Integer.parseInt(attribute.getNodeValue());

         attribute = attributes.getNamedItem("scope");
         // A scope name not in SCOPE_ENUMS is stored as -1.
         if (attribute != null) this.scope = convertEnumForScope(attribute.getNodeValue());

            Node child = node.getFirstChild();
            while (child != null) {
                String childName = child.getNodeName();
                // locale children are only handled when this is exactly a ScriptTextComponent, not a subclass
                if (childName.endsWith("_loc")&&this.getClass().getName().equals("com.norlabex.common.bpd.base.ScriptTextComponent")){
                    // The topLocale argument of buildLocale is never read, so passing null is fine.
                    Locale locale = (Locale) buildLocale(null, child, converter);
                    // The locale is passed to its own populateLocale, so the walk covers this
                    // locale and every variant below it.
                    locale.populateLocale(locale);
                    setLocale(locale);
                }
                child = child.getNextSibling();
            }
    }


    /** ScriptTextComponentOO 
        Build the locale tree for the given node; child nodes with the same name become variants.
       */
    public LocalisedData buildLocale(LocalisedData topLocale, Node node, Converter converter){

    // Only direct children whose node name equals node's own name count as variants. Any other
    // children are not visited here.
    NodeList children=node.getChildNodes();
    String nametemp=node.getNodeName();

    Vector vtemp = new Vector();
    for (int i = 0; i < children.getLength(); i++) {
    Node child = children.item(i);
    if (child.getNodeName().equals(nametemp)){
        vtemp.addElement(child);
    }
        }

       // Both branches build the Locale from node; they differ only in whether variants are
       // added. The topLocale parameter is overwritten before it is read.
       if (vtemp.size() == 0) {
        topLocale = new Locale(node, converter);
        return topLocale;
       } else {

    topLocale = new Locale(node, converter);
    for (int y=0;y<vtemp.size();y++){
        // Each variant is built by the same rule, so nested same-named elements give a variant
        // tree of matching shape. For example, an X_loc holding two X_loc children yields one
        // Locale with two leaf variants.
        topLocale.addVariant(buildLocale(topLocale, (Node) vtemp.elementAt(y), converter));
    }
    return topLocale;
       }

    }

    /** ScriptTextComponentOO 
       string representation
       @return the type name of this element
       */
    public String getTypeName() {
        return "ScriptTextComponent";
    }

    /** ScriptTextComponentOO 
        Copy the attributes and elements (member variables) from the instance sourceObject
        to the the corresponding member variables of this instance. Only one level is copied
        i.e. the elements of sourceObject are NOT deep-copied, i.e. they are shared with sourceObject.
       */
    public void copyFrom(Object sourceObject1) {

        super.copyFrom(sourceObject1);

        // Throws ClassCastException if sourceObject1 is not a ScriptTextComponent.
        ScriptTextComponent sourceObject = (ScriptTextComponent)sourceObject1;

        horizontalScroll = sourceObject.horizontalScroll;
        verticalScroll = sourceObject.verticalScroll;
        borderThickness = sourceObject.borderThickness;
        scope = sourceObject.scope;
    }

    /** ScriptTextComponentOO 
        Make a shallow copy of this instance object, i.e. the elements of the new instance
        are copies of those elements in this instance; however those elements share, or point
        to the same objects as those in this instance.
        @return a shallow copy of this instance object
      */
    public ScriptTextComponent cloneShallow() {
    // The no-arg constructor parses no XML, so the clone's state comes only from copyFrom.
    ScriptTextComponent clonedObject = new ScriptTextComponent();
    clonedObject.copyFrom(this);
        return clonedObject;
    }

    /** ScriptTextComponentOO 
        Append the XML attributes for this object to the string buffer supplied as an argument.
        @param sb The string buffer to append XML to.
      */
    protected void addAttributes(StringBuffer sb) {

        super.addAttributes(sb);
        // These attribute names must match the ones the Node constructor reads, or values are lost
        // on a round trip.
        addAttribute(sb, "horizontalScroll", horizontalScroll);
        addAttribute(sb, "verticalScroll", verticalScroll);
        addAttribute(sb, "borderThickness", borderThickness);
        // An out-of-range scope, such as -1 or the Integer.MAX_VALUE default, is written as
        // COMPONENT and reads back as 0.
        addAttribute(sb, "scope", getStringEnumForScope(scope));
    }

    /** ScriptTextComponentOO 
        Append the XML elements for this object to the string buffer supplied as an argument.
        @param sb The string buffer to append XML to.
      */
    protected void addElements(StringBuffer sb, boolean includeLoc) {

        // includeLoc is ignored and false is always passed up.
        super.addElements(sb, false);
    }

    /**
     * ScriptTextComponentOO 
     * This function returns an element node containing those elements related to this object.
     */
    public Node getElementNode(Document doc) {
        Element element = doc.createElement("ScriptTextComponent");
        getElementContents(doc,element);
        return element;
    }

    /**
     * ScriptTextComponentOO 
     * Set the attributes of this object on the given DOM element.
     * @param element the DOM element to add any child element to. 
     */
    protected void getElementContents(Document doc, Element element) {

        super.getElementContents(doc,element);

        // String concatenation writes true/false and decimal digits, the forms the Node
        // constructor parses back.
        element.setAttribute("horizontalScroll", horizontalScroll + "");
        element.setAttribute("verticalScroll", verticalScroll + "");
        element.setAttribute("borderThickness", borderThickness + "");
        element.setAttribute("scope", getStringEnumForScope(scope));
    }


     /**
      * IScriptTextComponentOO 
      * This function returns a list of references contained within the object that meet the search criterion.
      * 
      * @param criterion 
      *     the search criterion to match against.  
      * @param analyserFactory
      *     provides access to analysers for <code>String</code><code>s</code> contain in this object; by
      *     calling {@link com.norlabex.common.bpd.base.analysers.IAnalyserFactory#getAnalyser(String)}.
      * @param location
      *     a <code>.</code> separated name of the location of this object.
      * @param objectType
      *     the unique type name of the object in which this object is contained.
      * @return a list of reference objects that meet the specified search criterion.  An empty list will be returned 
      *     if no matches are found.
      * @see    com.norlabex.common.bpd.base.analysers.IReference
      * @see    com.norlabex.common.bpd.base.analysers.ISearchCriterion
      * @see    com.norlabex.common.bpd.base.analysers.IAnalyserFactory
      */
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
        // Adds no references of its own. Callers get a new list, separate from the one super
        // returned.
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion,analyserFactory,location,objectType));
        return _results;
    }

    public boolean equals(Object object) {
        // equals and hashCode both delegate to the superclass, so the fields declared here take no
        // part in either, and the two stay consistent.
        return super.equals(object);
    }

    public int hashCode() {
        return super.hashCode();
    }
     private boolean horizontalScroll = false ;
     public static final int HORIZONTALSCROLL_BIT = 2 ;

    /** ScriptTextComponentOO 
        <p>Element horizontalScroll
        is <code>boolean</code> and ranges from <code>false</code> to <code>true</code>.</p>
        <p>The minimum value is <code>false</code>.
        The maximum value is <code>true</code>.
        The default value is <code>false</code>.
        <p>horizontalScroll Description:</p>
        <p>
        Display a horizontal scrollbar for the component.
        </p>
        @return the horizontalScroll value
      */
    public boolean getHorizontalScroll() {
        return horizontalScroll;
    }

    /** ScriptTextComponentOO 
        <p>Set element horizontalScroll
        as <code>boolean</code> and ranges from <code>false</code> to <code>true</code>.</p>
        <p>The minimum value is <code>false</code>.
        The maximum value is <code>true</code>.
        The default value is <code>false</code>.
        <p>horizontalScroll Description:</p>
        <p>
        Display a horizontal scrollbar for the component.
        </p>
        @param l to be assigned, must be within the domain of <code>boolean</code>
      */
    public void setHorizontalScroll(boolean l) {
        this.horizontalScroll = l;
    }

     private boolean verticalScroll = false ;
     public static final int VERTICALSCROLL_BIT = 4 ;

    /** ScriptTextComponentOO 
        <p>Element verticalScroll
        is <code>boolean</code> and ranges from <code>false</code> to <code>true</code>.</p>
        <p>The minimum value is <code>false</code>.
        The maximum value is <code>true</code>.
        The default value is <code>false</code>.
        <p>verticalScroll Description:</p>
        <p>
        Display a vertical scrollbar for the component.
        </p>
        @return the verticalScroll value
      */
    public boolean getVerticalScroll() {
        return verticalScroll;
    }

    /** ScriptTextComponentOO 
        <p>Set element verticalScroll
        as <code>boolean</code> and ranges from <code>false</code> to <code>true</code>.</p>
        <p>The minimum value is <code>false</code>.
        The maximum value is <code>true</code>.
        The default value is <code>false</code>.
        <p>verticalScroll Description:</p>
        <p>
        Display a vertical scrollbar for the component.
        </p>
        @param l to be assigned, must be within the domain of <code>boolean</code>
      */
    public void setVerticalScroll(boolean l) {
        this.verticalScroll = l;
    }
    /** ScriptTextComponentOO - locale class 
      */


    public class Locale extends EventComponent.Locale implements Serializable,IScriptTextComponent.ILocale{

        public Locale() {

        }


        public Locale(Node node, Converter converter){

            super(node, converter);

            NamedNodeMap attributes = node.getAttributes();

            Node attribute = null;

            attribute = attributes.getNamedItem("locale");
            // If the locale attribute is absent, the locale string is left as the superclass set
            // it.
            if (attribute != null) this.setLocaleString(attribute.getNodeValue());

        }

        public void populateLocale(LocalisedData topLocale){
            super.populateLocale(topLocale);

            // Depth-first: super handles topLocale, then each variant is handled recursively. Every call
            // runs on this receiver, with the variant as argument.
            int len=topLocale.getVariantsSize();
            if (len==0) {
        return;
            } else {
        for (int x=0;x<len;x++){
            // Once topLocale has variants, it must be a ScriptTextComponent.Locale, or this cast throws
            // ClassCastException.
            Locale tlocale=(Locale)topLocale;
            Locale locale=(Locale)tlocale.getVariant(x);
            populateLocale(locale);
        }
            }

        }

        /*
          Recursively construct Locale variants, similar to cloning Locale data,  
          but with empty variant data, i.e. only the skeleton structure is created. */

        public void createVariants(Locale locale){
            int len=locale.getVariantsSize();
            if (len==0) {
                return;
            } else {
                // Allocation happens once per level, before the adds. A locale with no variants
                // allocates nothing.
                newVariants(len);
                for (int x=0;x<len;x++){
                    // The new Locale shares this Locale's enclosing ScriptTextComponent.
                    Locale newLocale=new Locale();
                    addVariant(newLocale);
                    newLocale.createVariants((Locale)locale.getVariant(x));
                }
            }
        }

        /*
          Copy Locale data, i.e. data and all its variants as well.  

          The caller is responsible for ensuring that this structure and Locale variants
          structure is the same, i.e. the two Locale trees are isomorphic. 

        */

        protected void copyLocaleData(Locale fromLocale) {
            // The loop runs to the source's variant count, so this tree must have a variant at
            // every matching index. cloneLocale ensures this by calling createVariants first.
            super.copyLocaleData(fromLocale);

            // process variants:
            int len=fromLocale.getVariantsSize();

            for (int x=0;x<len;x++){
                Locale fromVariantLocale=(Locale)fromLocale.getVariant(x);
                Locale toVariantLocale=(Locale)this.getVariant(x);
                toVariantLocale.copyLocaleData(fromVariantLocale);
            }
        }
        /** Create an element node for this instance object

          @param doc
          @return the element node
      */
        public Node getElementNode(Document doc) {
            // The name ends in _loc, which the outer Node constructor looks for, so written
            // locales are picked up again on reading.
            Element element = doc.createElement("ScriptTextComponent_loc");
            getElementContents(doc,element);
            return element;
        }

        /**
          @param doc 
          @param element 
      */
        protected void getElementContents(Document doc, Element element) {
            super.getElementContents(doc,element);
        }    
        public final ScriptTextComponent.Locale getScriptTextComponentVariant(int n) {
            return (ScriptTextComponent.Locale)getVariant(n);
        }
        public final ScriptTextComponent.Locale matchScriptTextComponentVariant(String sLoc) {
            return (ScriptTextComponent.Locale)matchVariant(sLoc);
        }
        public final IScriptTextComponent.ILocale matchIScriptTextComponentVariant(String sLoc) {
            return (IScriptTextComponent.ILocale)matchScriptTextComponentVariant(sLoc);
        }
        public String getTypeName() {
            return "ScriptTextComponent_loc";
        }
        protected void addAttributes(StringBuffer sb) {
            super.addAttributes(sb);
        }
        protected void addElements(StringBuffer sb, boolean includeLoc) {
            super.addElements(sb, false);
        }
    /** allocate the variant array and fill it with new Locale instances */
      public void allocateVariants(int n)  {
        // Every slot is filled with a new Locale, so no index below n is left unset. For n <= 0
        // the loop adds nothing.
        allocateVariantArray(n);

        for (int index=0; index<n; index++) {
          setVariant(index, new Locale());
        }
      }

         /**
          * ScriptTextComponentOO 
          * This function returns a list of references contained within the Locale object that meet the search criterion.
          * 
          * @param criterion 
          *     the search criterion to match against.  
          * @param analyserFactory
          *     provides access to analysers for Strings contained in this object; by calling 
          *     {@link com.norlabex.common.bpd.base.analysers.IAnalyserFactory#getAnalyser(String)}.
          * @param location
          *     a <code>.</code> separated location of this object.
          * @param objectType
          *     the unique type name of the object in which this object is contained.
          * @return a list of reference objects that meet the specified search criterion.  An empty list will be returned 
          *     if no matches are found.
          * @see    com.norlabex.common.bpd.base.analysers.IReference
          * @see    com.norlabex.common.bpd.base.analysers.ISearchCriterion
          * @see    com.norlabex.common.bpd.base.analysers.IAnalyserFactory
          */
        public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
            List<IReference> _results = new ArrayList<IReference>();
            _results.addAll(super.findReferences(criterion,analyserFactory,location,objectType));
            return _results;
        }

    } //end Locale


    public final ScriptTextComponent.Locale getScriptTextComponentLocale() {
        return (ScriptTextComponent.Locale)getLocale();
    }
    public final IScriptTextComponent.ILocale getIScriptTextComponentLocale() {
        return (IScriptTextComponent.ILocale)getLocale();
    }

    /**
     * Order matters: createVariants builds the matching skeleton before copyLocaleData fills it.
     * sourceLocale must be a ScriptTextComponent.Locale, or the casts throw ClassCastException.
     */
    public ScriptTextComponent.Locale cloneLocale(LocalisedData sourceLocale) {
    ScriptTextComponent.Locale targetLocale = new Locale();
    targetLocale.createVariants((ScriptTextComponent.Locale)sourceLocale);
    targetLocale.copyLocaleData((ScriptTextComponent.Locale)sourceLocale);
    return targetLocale;
   }

     private int borderThickness ;

    /** ScriptTextComponentOO 
        @return the borderThickness value
      */
    public int getBorderThickness() {
        return borderThickness;
    }

    /** ScriptTextComponentOO 

        @param l to be assigned, must be within the domain of <code>int</code>
      */
    public void setBorderThickness(int l) {
        this.borderThickness = l;
    }
     /**
      * The default lies outside SCOPE_COMPONENT..SCOPE_FORM, and getStringEnumForScope writes it
      * as COMPONENT.
      */
     private int scope = Integer.MAX_VALUE;
     public static final int SCOPE_COMPONENT = 0;
     public static final int SCOPE_FORM = 1;
    /** ScriptTextComponentOO 
        <p>Element scope
        is <code>int</code> and ranges from <code>SCOPE_COMPONENT</code> to <code>SCOPE_FORM</code>.</p>
        <p>The minimum value is <code>SCOPE_COMPONENT</code>.
        The maximum value is <code>SCOPE_FORM</code>.
        @return the scope value
      */
    public int getScope() {
        return scope;
    }

    /** ScriptTextComponentOO 
        <p>Set element scope
        as <code>int</code> and ranges from <code>SCOPE_COMPONENT</code> to <code>SCOPE_FORM</code>.</p>
        <p>The minimum value is <code>SCOPE_COMPONENT</code>.
        The maximum value is <code>SCOPE_FORM</code>.
        @param l to be assigned, must be within the domain of <code>int</code>
      */
    public void setScope(int l) {
        // Any int is accepted. Values outside 0..1 are written as COMPONENT.
        this.scope = l;
    }
        /**
         * Array index equals scope value: 0 is COMPONENT and 1 is FORM, matching SCOPE_COMPONENT
         * and SCOPE_FORM. Reordering would change the meaning of stored values.
         */
        private static final String[] SCOPE_ENUMS = { "COMPONENT", "FORM" } ;

      /**
       * Matching is exact and case-sensitive, and an unknown name returns -1. A null s throws
       * NullPointerException.
       */
      public static int convertEnumForScope(String s) {
        for (int index=0;index<SCOPE_ENUMS.length;index++) {
            if (s.equals(SCOPE_ENUMS[index])) {
                return index ;
            }
        }
        return -1 ;
      }

        // out-of-range values map to the first enum name
        public static String getStringEnumForScope(int index) {
        if (index<0||index>=SCOPE_ENUMS.length) {
            index=0 ;
        }
        return SCOPE_ENUMS[index] ;
      }


}
