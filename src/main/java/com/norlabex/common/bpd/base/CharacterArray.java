package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ICharacterArray;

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
 * Parent class for CharacterArray object.
 */

public class CharacterArray extends ArrayField implements ICharacterArray
{
    public CharacterArray()
    {
    }

    /**
     * Construct this object from the data in an XML subtree.
     *
     * @param  node  the XML subtree
     * @param  converter  the converter for constructing any contained objects
     */
    public CharacterArray(Node node, Converter converter)
    {
        super(node, converter);
        for (Node child = node.getFirstChild();
            child != null;
            child = child.getNextSibling())
        {
            String name = child.getNodeName();
            // The locale tree is built only when the runtime class is exactly CharacterArray, so
            // subclasses using this constructor get none from here. With several _loc children,
            // each one replaces the previous and the last wins.
            if (name.endsWith("_loc") && getClass().getName().equals("com.norlabex.common.bpd.base.CharacterArray"))
            {
                Locale top = (Locale)buildLocale(null, child, converter);
                // The root is passed as its own parent so that population starts at the top of the
                // tree.
                top.populateLocale(top);
                setLocale(top);
            }
        }
    }

    public LocalisedData buildLocale(LocalisedData parent, Node node, Converter converter)
    {
        // The parent argument is overwritten and never read. Variants are direct children with
        // this node's element name, nested to any depth. For example, a CharacterArray_loc holding
        // two CharacterArray_loc children gives a root with two variants.
        NodeList list = node.getChildNodes();
        String name = node.getNodeName();

        // Collect the nested variants, which share this node's name

        Vector elemNodes = new Vector();
        for (int i = 0; i < list.getLength(); i++)
        {
            Node child = list.item(i);
            if (child.getNodeName().equals(name))
                elemNodes.addElement(child);
        }
        if (elemNodes.size() == 0)
        {
            parent = new Locale(node, converter);
            return parent;
        }
        // Variants are attached in document order. Children with other names are left to the
        // Locale constructor.
        parent = new Locale(node, converter);
        for(int i = 0; i < elemNodes.size(); i++)
        {
            parent.addVariant(buildLocale(parent, (Node)elemNodes.elementAt(i), converter));
        }
        return parent;
    }

    public String getTypeName()
    { return "CharacterArray"; }

    public void copyFrom(Object anObject)
    {
        super.copyFrom(anObject);
    }

    public CharacterArray cloneShallow()
    {
        CharacterArray dObj = new CharacterArray();
        dObj.copyFrom(this);
        return dObj;
    }

    /**
     * Adds any defined attributes for this class in the generated XML stream.
     * Sub-elements may also be constructed at this point.
     * @param sb the string buffer used to put the attributes in
     */
    protected void addAttributes(StringBuffer sb)
    {
        super.addAttributes(sb);
    }
    
    /**
     * Adds any defined elements for this class in the generated XML stream.
     * Sub-elements may also be constructed at this point.
     * @param sb the string buffer used to put the sub-elements in
     * @param localeWritten ignored; false is passed to the superclass
     */
    protected void addElements(StringBuffer sb, boolean localeWritten)
    {
        super.addElements(sb, false);
    }
    
    /**
     * Constructs the XML Element Node for this object.
     * @param document the XML Document used to create the Nodes
     * @return the Node representing this element
     */
    public Node getElementNode(Document document)
    {
        Element node = document.createElement("CharacterArray");
        getElementContents(document, node);
        return node;
    }

    protected void getElementContents(Document document, Element node)
    {
        super.getElementContents(document, node);
    }

    /**
     * Search for a reference to an object.
     * The criterion determines which type of reference will be searched for.
     * @return the references found.
     */
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
    {
        List<IReference> _results = new ArrayList<IReference>();

        // Adds nothing beyond the superclass results.
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

        return _results;
    }

    public boolean equals(Object obj)
    {
        return super.equals(obj);
    }

    public int hashCode()
    {
        return super.hashCode();
    }

    /**
     * This is a non-static inner class, so every Locale is tied to the enclosing CharacterArray
     * instance. That includes the empty ones made in createVariants and allocateVariants.
     */
    public class Locale extends ArrayField.Locale implements Serializable, ICharacterArray.ILocale
    {
    public Locale()
    {
    }

    /**
     * Create a field locale object from an XML node.
     *
     * @param node the XML node.
     * @param converter class to use to convert the XML contents into objects
     */
    public Locale(Node node, Converter converter)
    {
        super(node, converter);
        NamedNodeMap attributes = node.getAttributes();
        Node attribute = null;
        // The locale attribute is optional. When it is absent, the locale string is left as the
        // superclass set it.
        attribute = attributes.getNamedItem("locale");
        if (attribute != null)
            this.setLocaleString(attribute.getNodeValue());
    }

    /**
     * Populate the parent locale recursively down the locale tree.
     * @param parent the parent of this locale.
     */
    public void populateLocale(LocalisedData parent)
    {
        // Only a tree of this Locale type may be passed; a variant of another type throws
        // ClassCastException. The recursive call keeps this object as the receiver and passes each
        // variant as the parent, so super.populateLocale visits every node depth first.
        super.populateLocale(parent);
        int len = parent.getVariantsSize();
        if (len == 0)
            return;
        for (int i = 0; i < len; i++)
        {
            Locale parentLocale = (Locale)parent;
            Locale varLocale = (Locale)parentLocale.getVariant(i);
            populateLocale(varLocale);
        }
    }

    public void createVariants(Locale fromObject)
    {
        // Copies only the shape of the tree: each new variant is empty and gets as many children
        // as its counterpart. When there are no variants, nothing is allocated.
        int len = fromObject.getVariantsSize();
        if (len == 0)
            return;
        newVariants(len);
        for (int i = 0; i < len; i++)
        {
            Locale newVariant = new Locale();
            addVariant(newVariant);
            newVariant.createVariants((Locale)fromObject.getVariant(i));
        }
    }

    protected void copyLocaleData(Locale fromObject)
    {
        super.copyLocaleData(fromObject);
        // Requires this tree to have at least the shape of fromObject, with a variant of this type
        // at each index. cloneLocale meets this by calling createVariants first.
        int len = fromObject.getVariantsSize();
        for (int i = 0; i < len; i++)
        {
            Locale fromVariant = (Locale)fromObject.getVariant(i);
            Locale toVariant = (Locale)getVariant(i);
            toVariant.copyLocaleData(fromVariant);
        }
    }

    /**
     * Constructs the XML Element Node for this object.
     * @param document the XML Document used to create the Nodes
     * @return the Node representing this element
     */
    public Node getElementNode(Document document)
    {
        // The "_loc" suffix is what the outer constructor looks for when rebuilding the locale
        // from XML.
        Element node = document.createElement("CharacterArray_loc");
        getElementContents(document, node);
        return node;
    }

    protected void getElementContents(Document document, Element node)
    {
        super.getElementContents(document, node);
    }

    public final Locale getCharacterArrayVariant(int i)
    { return (Locale)getVariant(i); }

    public final Locale matchCharacterArrayVariant(String locale)
    { return (Locale)matchVariant(locale); }

    public final ICharacterArray.ILocale matchICharacterArrayVariant(String locale)
    { return matchCharacterArrayVariant(locale); }

    public String getTypeName()
    { return "CharacterArray_loc"; }

    /**
     * Adds any defined attributes for this class to the XML stream.
     * Sub-elements may also be constructed at this point.
     * @param sb the string buffer used to put the attributes in
     */
    protected void addAttributes(StringBuffer sb)
    {
        super.addAttributes(sb);
    }

    /**
     * Adds any defined elements for this class to the XML stream.
     * Sub-elements may also be constructed at this point.
     * @param sb the string buffer used to put the sub-elements in
     * @param localeWritten ignored; false is passed to the superclass
     */
    protected void addElements(StringBuffer sb, boolean localeWritten)
    {
        super.addElements(sb, false);
    }

    public void allocateVariants(int len)
    {
        allocateVariantArray(len);
        // Every slot gets a fresh empty Locale, so none is left null.
        for (int i = 0; i < len; i++)
            setVariant(i, new Locale());
    }

    /**
     * Search for a reference to an object.
     * The criterion determines which type of reference will be searched for.
     * @return the references found.
     */
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
    {
        List<IReference> _results = new ArrayList<IReference>();

        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

        return _results;
    }

    }

    public final Locale getCharacterArrayLocale()
    { return (Locale)getLocale(); }

    /**
     * Throws ClassCastException if the current locale does not implement ICharacterArray.ILocale.
     */
    public final ICharacterArray.ILocale getICharacterArrayLocale()
    { return (ICharacterArray.ILocale)getLocale(); }

    public Locale cloneLocale(LocalisedData fromLocale)
    {
        Locale dLoc = new Locale();
        // The order matters: copyLocaleData walks variants by index and needs the shape from
        // createVariants already in place. The fromLocale argument must be a Locale of this class.
        dLoc.createVariants((Locale)fromLocale);
        dLoc.copyLocaleData((Locale)fromLocale);
        return dLoc;
    }

}
