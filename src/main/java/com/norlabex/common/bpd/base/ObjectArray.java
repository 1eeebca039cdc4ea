/*
 * Models an array field definition that also holds a type reference and an isAggregate flag, read
 * from a DOM element and written back as XML, with an optional tree of locale variants in the
 * inner Locale class. The element constructor reads isAggregate, then sends each child element
 * either to the locale path (names ending in _loc, built by buildLocale and populateLocale) or
 * through the Converter, keeping a TypeDefinitionReference result as type. copyFrom, both XML
 * writers and findReferences handle type and isAggregate on top of ArrayField. cloneLocale copies
 * a locale tree by rebuilding its shape and then its data.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IObjectArray;
import com.norlabex.common.bpd.interfaces.ITypeDefinitionReference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ObjectArray extends ArrayField implements IObjectArray
    {
    
    //-------------------------------------------------------
    //  Members
    //-------------------------------------------------------
    private TypeDefinitionReference type;

    /**
     * Defaults to false, which is what an element without an isAggregate attribute leaves in
     * place.
     */
    private boolean isAggregate;

    //-------------------------------------------------------
    //  Constructors
    //-------------------------------------------------------
    public ObjectArray()
        {
        super();
        }

    /**
     * Method ObjectArray
     * @param element 
     * @param converter 
     *
     */
    public ObjectArray (Node element, Converter converter)
        {
        super (element, converter);
        Node child;
        
            // Boolean.valueOf gives true only for the text true in any letter case. Example:
            // "TRUE" gives true; "yes" or "1" gives false.
            NamedNodeMap attrs = element.getAttributes();
            Node attrsNode = null;
            attrsNode = attrs.getNamedItem("isAggregate");
            if (attrsNode != null) {
                isAggregate = Boolean.valueOf(attrsNode.getNodeValue());
            }

        for (child = element.getFirstChild(); 
             child != null; 
             child = child.getNextSibling())
            {
            // Names starting with # are DOM pseudo-nodes such as #text and #comment; they are
            // skipped, and every other child not ending in _loc goes through conversion.
            String nodeName = child.getNodeName();
            
            if (nodeName.endsWith("_loc"))
                {
                // Always use the derived object's class name 
                // NOT the class in which this code happens to be!
                if (this.getClass().getName().equals("com.norlabex.common.bpd.base.ObjectArray"))
                    {
                    // The null passed in is replaced by a new root inside buildLocale;
                    // populateLocale then walks the whole tree from that root. Instances of
                    // subclasses skip this block.
                    ObjectArray.Locale topLocale = (ObjectArray.Locale) buildLocale(null, child, converter);
                    topLocale.populateLocale(topLocale);
                    setLocale(topLocale);
                    }
                }
            else
                if (nodeName.charAt(0) != '#')
                    {
                    // Try enveloped object
                    Object nodeObject = getConverted(child);
                    // getConverted and putConverted cache the result per DOM node, so a node
                    // already converted is not converted again. A null from elementToObject is
                    // also stored.
                    if (nodeObject == null)
                        {
                        nodeObject = converter.elementToObject(nodeName, child);
                        putConverted(child, nodeObject);
                        }
                    
                    // A result that is null or not a Definition gets the ObjectArray$ prefix on
                    // its name, the Outer$Inner form Java uses for nested class names. Only a
                    // TypeDefinitionReference result is then kept, in type; if several children
                    // give one, the last wins, and any other object is dropped.
                    if (nodeObject == null || !(nodeObject instanceof Definition)) {
                        nodeName = "ObjectArray$"+nodeName;
                        if (nodeObject == null)
                        {
                            // The nested lookup is tried only when the plain lookup gave null; a
                            // non-null non-Definition result keeps the renamed tag but is not
                            // converted again.
                            nodeObject = converter.elementToNestedObject(this, ObjectArray.class, nodeName, child);
                            putConverted(child, nodeObject);
                        }
                    }
                    
                    // Set the field to this object
                    
                    if (nodeObject instanceof TypeDefinitionReference)
                        type = (TypeDefinitionReference)nodeObject;
                    }
            }
        
        }
    
    //-------------------------------------------------------
    //  Built Locales for this object
    //-------------------------------------------------------
    
    /**
     * Method buildLocale
     * This builds the locale tree. To the locale argument it adds the variant      
     * elements specified in the element argument which are the children of element                 
     * @param topLocale 
     * @param element 
     * @param converter 
     * @return 
     *
     */
    @Override
    public LocalisedData buildLocale (LocalisedData topLocale, Node element, Converter converter)
        {
        // A variant is a direct child with the same tag as this element. Example: an
        // ObjectArray_loc holding two ObjectArray_loc children gives a root Locale with two
        // variants, each built by the same recursion.
        NodeList children = element.getChildNodes();
        String name = element.getNodeName(); 
        Vector<Node> childrenV = new Vector<Node>();
        for(int x = 0; x < children.getLength(); x ++)
            {
            Node child = children.item(x);
            if(child.getNodeName().equals(name))
                childrenV.addElement(child);
            }
        // No same-named children gives a leaf Locale with no variants, ending the recursion.
        if(childrenV.size() == 0)
            {
            topLocale = new ObjectArray.Locale(element, converter);
            return topLocale;
            }
        topLocale = new ObjectArray.Locale(element, converter);
        for (int z = 0; z < childrenV.size(); z++)
            {
            // Each variant subtree is complete before it is added, and subtrees are added in
            // document order.
            topLocale.addVariant(buildLocale(topLocale, childrenV.elementAt(z), converter));
            }
        return topLocale;
        }

    //-------------------------------------------------------
    //  Helper methods
    //-------------------------------------------------------

    public String getTypeName()
        {
        return "ObjectArray";
        }

    //-------------------------------------------------------
    //  Cloning Methods
    //-------------------------------------------------------

    public void copyFrom(Object fromObject)
        {
        super.copyFrom(fromObject);
        // The cast requires fromObject to be an ObjectArray; anything else throws
        // ClassCastException after super has already run.
        ObjectArray from = (ObjectArray)fromObject; 
        // The reference is assigned, so the copy and the source share the same
        // TypeDefinitionReference object.
        type = from.type;
        isAggregate = from.isAggregate;
        }

    public com.norlabex.common.bpd.base.ObjectArray cloneShallow() 
        {
        // The clone starts empty and receives the superclass state plus type and isAggregate
        // through copyFrom.
        ObjectArray clone = new ObjectArray();
        clone.copyFrom(this);
        return clone;
        }

    //-------------------------------------------------------
    //  Output to XML methods
    //-------------------------------------------------------

    protected void addAttributes(StringBuffer str) 
        {
        super.addAttributes(str);
        
            // isAggregate is written on every call, including when it is false.
            addAttribute(str, "isAggregate", isAggregate);
        }

    protected void addElements(StringBuffer str, boolean inLocale) 
        {
        // The caller's inLocale flag is not forwarded; ArrayField always receives false.
        super.addElements(str, false);
        
            // type is written after the superclass elements, so it follows them in the output.
            addElement(str, type);
        }

    //-------------------------------------------------------
    //  Output to XML - DOM style 
    //-------------------------------------------------------
        
    public Node getElementNode(Document d) 
        {
        Element e;
        // d creates the element without attaching it; the caller appends the returned node.
        e = d.createElement("ObjectArray");
        getElementContents(d, e);
        return e;
        }

    protected void getElementContents (Document d, Element e)
        {
        super.getElementContents(d, e);
        
        // A null type simply adds no child element, so the constructor later leaves type null.
        if(type != null)
            e.appendChild(type             .getElementNode(d));
        // Concatenation writes "true" or "false", which Boolean.valueOf in the constructor reads
        // back to the same value.
        e.setAttribute("isAggregate", isAggregate + "");
        }

    //-------------------------------------------------------
    //  Where used analysis
    //-------------------------------------------------------

    /**
     * Method findReferences
     * Where used analysis which returns references from objects used by         
     * this object that match the given search criterion                         
     * @param criterion 
     * @param factory 
     * @param parentPath 
     * @param objectType - This is the (context) name for the class type, not the actual XML element
     *
     */
    @Override
    public List<IReference> findReferences (ISearchCriterion criterion, IAnalyserFactory factory, String parentPath, String objectType)
        {
        List<IReference> results = new ArrayList<IReference>();
        results.addAll(super.findReferences(criterion, factory, parentPath, objectType));

        // type is searched under a path ending in .type. Example: a parentPath of root.items gives
        // root.items.type.
        addToResults(criterion, factory, results, type, parentPath+".type", objectType);

        return results;
        }

    //-------------------------------------------------------
    //  Comparison
    //-------------------------------------------------------

    /**
     * Method equals
     * Delegates to the superclass equals                                           
     * @param o 
     * @return 
     *
     */
    @Override
    public boolean equals (Object o)
        {
        return super.equals(o);
        }

    /**
     * Method hashCode
     * equals and hashcode have to be linked as per the 
     * java docs warning for anything using a HashSet
     * @return 
     *
     */
    @Override
    public int hashCode ()
        {
        return super.hashCode();
        }
    
    //-------------------------------------------------------
    //  Locale handling methods
    //-------------------------------------------------------
    public class Locale extends ArrayField.Locale implements Serializable, IObjectArray.ILocale
        {

        public Locale ()
            {
            super();
            }

        /**
         * As a non-static inner class, each Locale is bound to an ObjectArray. A locale attribute,
         * if present, sets the locale string; otherwise the value from super stays.
         */
        public Locale (Node element, Converter converter)
            {
            super(element, converter);
            NamedNodeMap attrs = element.getAttributes();
            Node attrsNode = null;
            attrsNode = attrs.getNamedItem("locale");
            if (attrsNode != null)
                setLocaleString(attrsNode.getNodeValue());
            }

        @Override
    public void populateLocale (LocalisedData topLocale)
            {
            // Super handles the argument node rather than the receiver, then each variant is
            // handled depth first by recursing on the same receiver. Any variant not an
            // ObjectArray.Locale makes the cast throw.
            super.populateLocale(topLocale);
            int len = topLocale.getVariantsSize();
            if (len == 0) 
                return; 
            for (int i = 0; i < len; i++)
                {
                ObjectArray.Locale tLocale = (ObjectArray.Locale) topLocale;
                ObjectArray.Locale vLocale = (ObjectArray.Locale) tLocale.getVariant(i);
                populateLocale(vLocale);
                }
            }

        public void createVariants (ObjectArray.Locale locale)
            {
            // Rebuilds only the shape of the given tree with empty Locales; no locale data is
            // copied. Example: a root with two leaf variants gives a root with two empty variants.
            int len = locale.getVariantsSize();
            if (len == 0) 
                return; 
            this.newVariants(len);
            for (int i = 0; i < len; i++)
                {
                ObjectArray.Locale newlocale = ObjectArray.this.new Locale();
                this.addVariant(newlocale);
                newlocale.createVariants((ObjectArray.Locale)locale.getVariant(i));
                }
            }

        protected void copyLocaleData (ObjectArray.Locale locale)
            {
            // Assumes this tree already has a variant at each index the source has, as
            // createVariants gives; this level is copied by super before the variants are copied
            // pairwise.
            super.copyLocaleData(locale);
            int len = locale.getVariantsSize();
            for (int i = 0; i < len; i++)
                {
                ObjectArray.Locale varlocale = (ObjectArray.Locale) locale.getVariant(i);
                ObjectArray.Locale mylocale = (ObjectArray.Locale) getVariant(i);
                mylocale.copyLocaleData(varlocale);
                }
            }

    //-------------------------------------------------------
    //  Output to XML - DOM style 
    //-------------------------------------------------------

        public Node getElementNode(Document d) 
            {
            Element e;
            // The tag ends in _loc, the suffix the outer constructor detects when reading XML
            // back.
            e = d.createElement("ObjectArray_loc");
            getElementContents(d, e);
            return e;
            }

        protected void getElementContents(Document d, Element e) 
            {
            super.getElementContents(d, e);
            }

    //-------------------------------------------------------
    //  Non-interface methods (same as ILocale but without the I prefix)
    //-------------------------------------------------------

        public final ObjectArray.Locale getObjectArrayVariant(int i)
            {
            // Throws ClassCastException if the variant at i is another Locale type.
            return (
                (ObjectArray.Locale) getVariant(i));
            }

        public final ObjectArray.Locale matchObjectArrayVariant(String varname)
            {
            return (
                (ObjectArray.Locale) matchVariant(varname));
            }

        public final IObjectArray.ILocale matchIObjectArrayVariant(String varname)
            {
            // Widens the typed match to the interface; null stays null through the cast.
            return matchObjectArrayVariant(varname);
            }

        public String getTypeName()
            {
            return "ObjectArray_loc";
            }

    //-------------------------------------------------------
    //  Output to XML methods for locale
    //-------------------------------------------------------
        protected void addAttributes(StringBuffer str) 
            {
            super.addAttributes(str);
            
            }

        protected void addElements(StringBuffer str, boolean inLocale)
            {
            // The inLocale flag is dropped here as well, and false is passed.
            super.addElements(str, false);
            }

        public void allocateVariants(int numberOfVariants)
            {
            // Sizes the array and sets every slot to a new empty Locale bound to the same
            // enclosing ObjectArray, instead of using newVariants and addVariant as createVariants
            // does.
            allocateVariantArray(numberOfVariants);
            for(int cc = 0; cc < numberOfVariants; cc++)
                setVariant(
                    cc,
                    new ObjectArray.Locale());
            }

    //-------------------------------------------------------
    //  Where used analysis
    //-------------------------------------------------------

        /**
         * Method findReferences
         * Where used analysis delegating to the superclass locale
         * @param criterion 
         * @param factory 
         * @param parentPath 
         * @param objectType - This is the (context) name for the class type, not the actual XML element
         *
         */
        @Override
    public List<IReference> findReferences (ISearchCriterion criterion, IAnalyserFactory factory, String parentPath, String objectType)
            {
            List<IReference> results = new ArrayList<IReference>();
            results.addAll(super.findReferences(criterion, factory, parentPath, objectType));
            return results;
            }

        }

    public final Locale getObjectArrayLocale()
        {
        // Fails if the stored locale is of another type; null is returned unchanged.
        return (Locale)getLocale();
        }

    public final IObjectArray.ILocale getIObjectArrayLocale()
        {
        return (IObjectArray.ILocale)getLocale();
        }

    public Locale cloneLocale(LocalisedData locale)
        {
        // createVariants must run before copyLocaleData, which reads the variants by index. The
        // argument must be an ObjectArray.Locale.
        Locale clone = new Locale();
        clone.createVariants((Locale)locale);
        clone.copyLocaleData((Locale)locale);
        return clone;
        }

    //-------------------------------------------------------
    //  Accessors
    //-------------------------------------------------------
    

    public TypeDefinitionReference getType ()
        {
        return type;
        }

    public void setType (TypeDefinitionReference newVal)
        {
        // Null is accepted; the DOM writer then omits the type element.
        type = newVal;
        }
    
    public ITypeDefinitionReference getIType ()
        {
        // Returns the same object as getType, typed as the interface.
        return getType();
        }
    
    public boolean getIsAggregate ()
        {
        // Holds false unless set here, copied by copyFrom, or read as true from the isAggregate
        // attribute.
        return isAggregate;
        }

    public void setIsAggregate(boolean newVal) {
        this.isAggregate = newVal;
    }
    }
