/*
 * Models a tabbed container of forms. It reads its settings from an XML DOM element and writes
 * them back either as attribute text in a StringBuffer or as a DOM Element. Tab placement is held
 * twice: as an alignment index into a four-name table and as four separate booleans, alongside
 * variable-size-tab and accordion flags. Localised display settings live in a nested Locale tree,
 * which the constructor builds from "_loc" child elements and then fills by pushing unset
 * threeDEffect and borderThickness values from parents down to variants. cloneLocale copies such a
 * tree by building its shape first and filling values second.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ITabbedFormHolder;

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

/**
 * Inherits the multiple-form behaviour and adds tab placement, tab sizing and accordion settings,
 * plus scripting method names for collapsing and expanding.
 */
public class TabbedFormHolder
extends MultipleFormHolder
implements ITabbedFormHolder
{
    // Constructors
    public TabbedFormHolder()
    {
        super();
    }
    
    /**
     * Every attribute is optional; a missing one leaves the field at its default, which is
     * alignment 0 (TOP) and false for every boolean.
     */
    public TabbedFormHolder(Node node, Converter converter)
    {
        super(node, converter);
        
        NamedNodeMap attributes = node.getAttributes();
        Node   attribute = null;
    
        attribute = attributes.getNamedItem("alignment");
        // An unrecognised name such as "CENTER" stores -1 here; the serialisers later write that
        // value out as "TOP".
        if(attribute != null)   
            alignment = convertEnumForAlignment(attribute.getNodeValue());
        
    
        attribute = attributes.getNamedItem("top");
        // Boolean.valueOf yields true only for "true" in any letter case, so text such as "yes" or
        // "1" becomes false.
        if(attribute != null)   
            top = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
        
    
        attribute = attributes.getNamedItem("bottom");
        if(attribute != null)   
            bottom = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
        
    
        attribute = attributes.getNamedItem("left");
        if(attribute != null)   
            left = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
        
    
        attribute = attributes.getNamedItem("right");
        if(attribute != null)   
            right = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
        
    
        attribute = attributes.getNamedItem("variableSizeTabs");
        if(attribute != null)   
            variableSizeTabs = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
        
    
        attribute = attributes.getNamedItem("accordion");
        if(attribute != null)   
            accordion = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
        
    
        // Walks only the direct children; a child whose name ends in "_loc" becomes the locale,
        // and if there are several, each replaces the previous one, so the last one wins.
        for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling())
        {
            String nodeName = childNode.getNodeName();
    
            // The exact class-name test means this loop builds no locale when the runtime object
            // is any subclass of TabbedFormHolder.
            if (nodeName.endsWith("_loc") && (this.getClass().getName().equals("com.norlabex.common.bpd.base.TabbedFormHolder")))
            {
                Locale locale = (Locale) buildLocale(null, childNode, converter);
                // The root is passed as its own argument so that inheritance of unset values
                // starts at the top of the tree and recurses down.
                locale.populateLocale(locale);
                setLocale(locale);
            }
        }
    }
    
    /**
     * Builds a Locale for the node, then recursively one variant for each child element with
     * exactly the same element name. For example, a TabbedFormHolder_loc containing two
     * TabbedFormHolder_loc children gives a root with two variants, while differently named
     * children are not turned into variants here.
     */
    public LocalisedData buildLocale(LocalisedData topLocale, Node node, Converter converter)
    {
        NodeList children = node.getChildNodes();
        String   nodeName = node.getNodeName();
        Vector   childrenV = new Vector();
        Node   child = null;
        
            for (int i=0; i<children.getLength(); i++)
            {
                child = children.item(i);
                if (child.getNodeName().equals(nodeName))
                {
                    childrenV.addElement(child);
                }
            }
        
        // Leaf case: no same-named children, so the Locale is returned without variants.
        if (childrenV.size() == 0)
        {
            topLocale = new Locale(node, converter);
            return topLocale;
        }
        
        topLocale = new Locale(node, converter);
        for (int i=0; i<childrenV.size(); i++)
        {
                topLocale.addVariant(buildLocale(topLocale, (Node)childrenV.elementAt(i), converter));
        }
        
        return topLocale;
    }
    
    public String getTypeName()
    {
        return "TabbedFormHolder";
    }
    
    /**
     * The cast throws ClassCastException unless the source is a TabbedFormHolder; the base class
     * copies its own state first, then the seven tab fields are copied here.
     */
    public void copyFrom(Object object)
    {
        super.copyFrom(object);
    
        TabbedFormHolder sourceObject = (TabbedFormHolder) object;
    
        alignment = sourceObject.alignment;
        top = sourceObject.top;
        bottom = sourceObject.bottom;
        left = sourceObject.left;
        right = sourceObject.right;
        variableSizeTabs = sourceObject.variableSizeTabs;
        accordion = sourceObject.accordion;
        }
    
    public TabbedFormHolder cloneShallow()
    {
        // Always creates a plain TabbedFormHolder, whatever the runtime class of this object.
        TabbedFormHolder copiedObject = new TabbedFormHolder();
        copiedObject.copyFrom(this);
    
        return copiedObject;
    }
    
    // Operations
    protected void addAttributes(StringBuffer buffer)
    {
        // Alignment is written by name, so an out-of-range index is emitted as "TOP".
        super.addAttributes(buffer);
        
        addAttribute(buffer, "alignment", getStringEnumForAlignment(alignment));
        addAttribute(buffer, "top", top);
        addAttribute(buffer, "bottom", bottom);
        addAttribute(buffer, "left", left);
        addAttribute(buffer, "right", right);
        addAttribute(buffer, "variableSizeTabs", variableSizeTabs);
        addAttribute(buffer, "accordion", accordion);
    }
    
    protected void addElements(StringBuffer buffer, boolean localeWritten)
    {
        // Passes true so the base class does not write the locale; it is written here once, and
        // only if the caller has not already done so.
        super.addElements(buffer, true);
    
        if ( ! localeWritten)
        {
            addElement(buffer,getLocale());
        }
    }

	public Node getElementNode(Document document)
	{
		Element element = document.createElement("TabbedFormHolder");
		getElementContents(document,element);
		return element;
	}
	
    /**
     * Booleans become "true" or "false" through string concatenation, which matches what the
     * constructor reads back.
     */
    protected void getElementContents(Document document, Element element)
    {
    	super.getElementContents(document, element);
    
        element.setAttribute("alignment", getStringEnumForAlignment(alignment));
        element.setAttribute("top", top+"");
        element.setAttribute("bottom", bottom+"");
        element.setAttribute("left", left+"");
        element.setAttribute("right", right+"");
        element.setAttribute("variableSizeTabs", variableSizeTabs+"");
        element.setAttribute("accordion", accordion+"");
    }
	
    /**
     * Adds nothing beyond what the base class finds.
     */
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
    {
        List<IReference> _results = new ArrayList<IReference>();
        
        // Call the base class
        _results.addAll(super.findReferences(criterion,analyserFactory, location, objectType));
    
        return _results;
    }
    
    
    public boolean equals(Object o)
    {
        return super.equals(o);
    }
    
    public int hashCode()
    {
        return super.hashCode();
    }
    /**
     * Flag for specifying where the tabs should be positioned. The default should be corresponding to TOP
     */
    private int alignment = 0;
    /**
     * Each placement and flag has its own single-bit mask, from 0x1 to 0x20 here and 0x40 and 0x80
     * in Locale, so the masks never overlap; for example, TOP_BIT | RIGHT_BIT is 0x9.
     */
    private boolean top;
    static public final int TOP_BIT   = 0x1;
    private boolean bottom;
    static public final int BOTTOM_BIT   = 0x2;
    private boolean left;
    static public final int LEFT_BIT   = 0x4;
    private boolean right;
    static public final int RIGHT_BIT   = 0x8;
    
    private boolean variableSizeTabs;
    static public final int VARIABLESIZETABS_BIT   = 0x10;

    public int getAlignment()
    {
        return alignment;
    }
    /**
     * No range check: getAlignment returns any stored value unchanged, but the serialisers write
     * values outside 0 to 3 as "TOP".
     */
    public void setAlignment(int a)
    {
        alignment = a;
    }

    /**
     *  TABS at TOP
     */
    public boolean getTop()
    {
        return top;
    }
    public void setTop(boolean a)
    {
        top = a;
    }

    /**
     *  TABS at BOTTOM
     */
    public boolean getBottom()
    {
        return bottom;
    }
    public void setBottom(boolean a)
    {
        bottom = a;
    }

    /**
     *  TABS at LEFT
     */
    public boolean getLeft()
    {
        return left;
    }
    public void setLeft(boolean a)
    {
        left = a;
    }

    /**
     *  TABS at RIGHT
     */
    public boolean getRight()
    {
        return right;
    }
    public void setRight(boolean a)
    {
        right = a;
    }

    /**
     *  If this attribute is checked VariableSizeTabs the size of the tabs will depend on the label == TRUE
     */
    public boolean getVariableSizeTabs()
    {
        return variableSizeTabs;
    }
    public void setVariableSizeTabs(boolean a)
    {
        variableSizeTabs = a;
    }

    /**
     *  If this attribute is checked then this MultiFormHolder should display some controls to make it behave as an accordion(Show All/Collapse All)
     */
    private boolean accordion = false;
    static public final int ACCORDION_BIT = 0x20;
    public boolean getAccordion()
    {
        return accordion;
    }
    public void setAccordion(boolean a)
    {
        accordion = a;
    }

    //
    //   E S    A U T O M A T I O N
    //   -- -    ---------- ---------
    private static final String esClassname = "GTTabbedFormHolderControl";
    static public String getESClassname()   { return esClassname; }

    // class Methods
    private static final java.util.Set esClassMethodParams = new java.util.HashSet();
    /**
     * The class-method set is never filled, so the answer always comes from the superclass.
     */
    public boolean esHasClassMethod( String methodName )
    {
        return esClassMethodParams.contains( methodName ) || super.esHasClassMethod( methodName );
    }

    // instance Methods
    private static final java.util.Set esInstanceMethodParams = new java.util.HashSet();
    static public final String esIMcollapseString = "collapse";
    /**
     * String.hashCode is defined by the language specification, so these precomputed values are
     * the same on every JVM.
     */
    static public final int    esIMcollapseHash = esIMcollapseString.hashCode();
    static public final String esIMcollapseAllString = "collapseAll";
    static public final int    esIMcollapseAllHash = esIMcollapseAllString.hashCode();
    static public final String esIMexpandString = "expand";
    static public final int    esIMexpandHash = esIMexpandString.hashCode();
    static public final String esIMexpandAllString = "expandAll";
    static public final int    esIMexpandAllHash = esIMexpandAllString.hashCode();

    /**
     * Runs once when the class loads, before any esHasInstanceMethod call can consult the set.
     */
    static
    {    
        esInstanceMethodParams.add( esIMcollapseString );
        esInstanceMethodParams.add( esIMcollapseAllString );
        esInstanceMethodParams.add( esIMexpandString );
        esInstanceMethodParams.add( esIMexpandAllString );
    }

    /**
     * The lookup is an exact, case-sensitive match, so "expandall" is found only if the superclass
     * knows it.
     */
    public boolean esHasInstanceMethod( String methodName )
    {
        return esInstanceMethodParams.contains( methodName ) || super.esHasInstanceMethod( methodName );
    }

    /**
     * Each constant equals the index of its name in ALIGNMENT_ENUMS, which the conversion methods
     * rely on.
     */
    public static final int ALIGNMENT_TOP = 0;
    public static final int ALIGNMENT_BOTTOM = 1;
    public static final int ALIGNMENT_LEFT = 2;
    public static final int ALIGNMENT_RIGHT = 3;

    private static final String[] ALIGNMENT_ENUMS = 
    {
        "TOP",
        "BOTTOM",
        "LEFT",
        "RIGHT"
    };

    /**
     * A non-static inner class, so every Locale is bound to an enclosing TabbedFormHolder, and
     * each new Locale() created inside it shares that same outer instance.
     */
    public class Locale
        extends FormHolder.Locale
        implements Serializable, ITabbedFormHolder.ILocale
    {
        static public final int HIDEBORDER_BIT = 0x40;

        // Constructors
        public Locale()
        {
            super();
        }
        
        /**
         * memberSet records that a value was given explicitly, which is how populateLocale tells
         * explicit values apart from ones to inherit; a non-numeric borderThickness throws
         * NumberFormatException.
         */
        public Locale(Node node, Converter converter)
        {
            super(node, converter);
            
            NamedNodeMap attributes = node.getAttributes();
            Node   attribute = null;
        
            attribute = attributes.getNamedItem("locale");
            if(attribute != null)   
                setLocaleString(attribute.getNodeValue());

            attribute = attributes.getNamedItem("threeDEffect");
            if(attribute != null)
            {
                threeDEffect = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
                memberSet("threeDEffect", true);
            }
    
            attribute = attributes.getNamedItem("borderThickness");
            if(attribute != null)
            {
                borderThickness = Integer.parseInt(attribute.getNodeValue());
                memberSet("borderThickness", true);
            }
        }
    
        /**
         * Works on the argument rather than the receiver. For each variant it copies any unset
         * value from the parent, then recurses, so grandchildren inherit values the child has just
         * received. For example, a root with borderThickness 2 gives 2 to a variant lacking it and
         * then to that variant's own variants.
         */
        public void populateLocale(LocalisedData topLocale)
        {
            super.populateLocale(topLocale);

            int len = topLocale.getVariantsSize();
            if(len==0) 
                 return;

            Locale tLocale, vLocale;
            for(int i=0; i < len; i++)
            {
                tLocale = (Locale)topLocale;
                vLocale = (Locale)tLocale.getVariant(i);

                if(!vLocale.isSet("threeDEffect"))
                    vLocale.setThreeDEffect(tLocale.getThreeDEffect());

                if(!vLocale.isSet("borderThickness"))
                    vLocale.setBorderThickness(tLocale.getBorderThickness());

                populateLocale(vLocale);
            }
            
        }

        /**
         * Recursively builds a tree of default Locales with the same shape as fromLocale; no
         * values are copied here.
         */
        public void createVariants(Locale fromLocale)
        {
            int len = fromLocale.getVariantsSize();
            if(len==0) 
                 return;

            Locale newLocale;
            newVariants(len);     
            for(int i=0; i < len; i++)
            {
                newLocale = new Locale();
                addVariant(newLocale);
                newLocale.createVariants((Locale)fromLocale.getVariant(i));
            }
        }

        // Copy data from 1 tree to the corresponding nodes in another painting tree
        protected void copyLocaleData(Locale fromLocale)
        {
            // Pairs variants by index, so the target must already have the same shape; cloneLocale
            // ensures this by calling createVariants first.
            super.copyLocaleData(fromLocale);
            
            setThreeDEffect(fromLocale.getThreeDEffect());
            setBorderThickness(fromLocale.getBorderThickness());

            int len = fromLocale.getVariantsSize();
            Locale fromVariantLocale, toVariantLocale;
            for(int i=0; i < len; i++)
            {
                fromVariantLocale = (Locale)fromLocale.getVariant(i);
                toVariantLocale = (Locale)getVariant(i);
                toVariantLocale.copyLocaleData(fromVariantLocale);
            }
        }
        
        public Node getElementNode(Document document)
        {
            // The name ends in "_loc", which the outer constructor looks for, and nested variants
            // share it, which buildLocale uses to recognise them.
            Element element = document.createElement("TabbedFormHolder_loc");
            getElementContents(document,element);
            return element;
        }
        
        protected void getElementContents(Document document, Element element)
        {
            super.getElementContents(document,element);

            element.setAttribute("threeDEffect", threeDEffect+"");
            element.setAttribute("borderThickness", borderThickness+"");
        }

        public final Locale getTabbedFormHolderVariant(int n)
        {
            return (Locale)getVariant(n);
        }
 
        public final Locale matchTabbedFormHolderVariant(String locString)
        {
            return (Locale)matchVariant(locString);
        }
        
        public final ITabbedFormHolder.ILocale matchITabbedFormHolderVariant(String locString) 
        {
            return matchTabbedFormHolderVariant(locString);
        }
    
        public String getTypeName()
        {
            return "TabbedFormHolder_loc";
        }
        
        // Operations
        protected void addAttributes(StringBuffer buffer)
        {
            super.addAttributes(buffer);
            addAttribute(buffer, "threeDEffect", threeDEffect);
            addAttribute(buffer, "borderThickness", borderThickness);
        }
        
        protected void addElements(StringBuffer buffer, boolean localeWritten)
        {
            // Passes true so the base class writes no nested locale element for a locale.
            super.addElements(buffer, true);
        }

        /**
         * Fills all n slots with fresh default Locales; n of 0 allocates an empty array.
         */
        public void allocateVariants(int n)
        {
                allocateVariantArray(n);
                for (int i=0; i<n; i++)
                {
                    setVariant(i, new Locale());
                }
        }
    
        public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
        {
            List<IReference> _results = new ArrayList<IReference>();
            
            // Call the base class
            _results.addAll(super.findReferences(criterion,analyserFactory, location, objectType));
        
            return _results;
        }

        private boolean threeDEffect;
        static public final int THREEDEFFECT_BIT = 0x80;
        public boolean getThreeDEffect()
        {
            return threeDEffect;
        }
        public void setThreeDEffect(boolean threeDEffect)
        {
            this.threeDEffect = threeDEffect;
        }
        

        /**
         * Defaults to 0 when the source element has no borderThickness attribute.
         */
        private int borderThickness;
        public int getBorderThickness()
        {
            return borderThickness;
        }
        public void setBorderThickness(int borderThickness)
        {
            this.borderThickness = borderThickness;
        }
    }
    
    
    public final Locale getTabbedFormHolderLocale()
    {
        return (Locale)getLocale();
    }
    
    public final ITabbedFormHolder.ILocale getITabbedFormHolderLocale()
    {
        // The cast throws ClassCastException if the stored locale does not implement the tabbed
        // locale interface.
        return (ITabbedFormHolder.ILocale)getLocale();
    }
    
    /**
     * Shape first, values second; reversing the order would make copyLocaleData look up variants
     * that do not yet exist. A fromLocale that is not this Locale type throws ClassCastException.
     */
    public Locale cloneLocale(LocalisedData fromLocale)
    {
        Locale toLocale = new Locale();
        toLocale.createVariants((Locale)fromLocale);
        toLocale.copyLocaleData((Locale)fromLocale);
        
        return toLocale;
    }
    
    /**
     * An exact, case-sensitive match: "LEFT" gives 2, while "left" or any unknown name gives -1,
     * and a null argument throws NullPointerException.
     */
    public static int convertEnumForAlignment(String str)
    {
        for(int i = 0; i < ALIGNMENT_ENUMS.length; i++)
        {
            if(str.equals(ALIGNMENT_ENUMS[i]))
                return i;
        }
        return -1;
    }
    
    public static String getStringEnumForAlignment(int i)
    {
        // Any index outside 0 to 3, including the -1 from a failed conversion, falls back to 0, so
        // it is written as "TOP".
        if(i < 0 || i >= ALIGNMENT_ENUMS.length)
            i = 0;
        return ALIGNMENT_ENUMS[i];
    }

}
