package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IChain;
import com.norlabex.common.bpd.interfaces.ILink;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Class definition for Chain: an axis, a level and a list of links.
 */

public class Chain extends Definition implements IChain
{
    public Chain()
    {
    }

    /**
     * Construct this object from the data in an XML subtree.
     * @param  node  the XML subtree
     * @param  converter  the converter for constructing any contained objects
     */
    public Chain(Node node, Converter converter)
    {
        // Missing attributes keep the field defaults, axis 0 and level "0". An axis string not
        // found in AXIS_ENUMS is stored as -1.
        NamedNodeMap attributes = node.getAttributes();
        Node attribute = null;
        attribute = attributes.getNamedItem("axis");
        if (attribute != null)
            axis = convertEnumForAxis(attribute.getNodeValue());
        attribute = attributes.getNamedItem("level");
        if (attribute != null)
            level = attribute.getNodeValue();
        Vector linksV = new Vector();
        // This is the typed template for toArray below. With no Link children the result is an
        // empty array, not null.
        links = new Link[0];

        for (Node child = node.getFirstChild();
            child != null;
            child = child.getNextSibling())
        {
            String name = child.getNodeName();

            // Ignore all '#' nodes (text, comments, CDATA) and any _loc tags
            if (name.endsWith("_loc") || name.charAt(0) == '#')
                continue;

            // Find the object already built for this node (if any)
            Object obj = getConverted(child);

            // If this node is not present within the current map, we may need
            // to instantiate it

            if (obj == null)
            {
                // This may return null; the nested-class attempt below then gets a turn.
                obj = converter.elementToObject(name, child);
                putConverted(child, obj);
            }

            // Ensure objects within this subtree are instantiated as nested objects

            if (obj != null && obj instanceof Definition)
            { }
            else
            {
                // Definition objects are kept as built. A null result is retried as a nested class
                // of Chain, named "Chain$" plus the element name. A non-null object that is not a
                // Definition is kept, and only its local name is prefixed.
                name = "Chain$" + name;
                if (obj == null)
                {
                    obj = converter.elementToNestedObject(this,
                        Chain.class, name, child);
                    putConverted(child, obj);
                }
            }

            // The type may vary for nested objects so check it after the Converter
            // has loaded the object

            if (obj instanceof Link)
                linksV.addElement(obj);
        }

        // Children converted to anything other than Link are left out of links. Document order is
        // kept.
        links = (Link[])linksV.toArray(links);
    }

    public String getTypeName()
    { return "Chain"; }

    public void copyFrom(Object anObject)
    {
        // Throws ClassCastException unless anObject is a Chain. Only the fields declared here are
        // copied. The links array is shared, not copied, so setLink on either object changes both.
        Chain object = (Chain)anObject;
        this.axis = object.axis;
        this.level = object.level;
        this.links = object.links;
        this.id = object.id;
    }

    public Chain cloneShallow()
    {
        Chain dObj = new Chain();
        dObj.copyFrom(this);
        return dObj;
    }

    /**
     * Adds any defined attributes for this class in the generated XML stream.
     * Sub-elements may also be constructed at this point.
     * @param sb the string buffer to add the attributes to
     */
    protected void addAttributes(StringBuffer sb)
    {
        super.addAttributes(sb);
        // Out-of-range axis values, including the -1 from an unknown string, are written as
        // "HORIZONTAL".
        addAttribute(sb, "axis", getStringEnumForAxis(this.axis));
        addAttribute(sb, "level", this.level);
    }
    
    /**
     * Adds any defined elements for this class in the generated XML stream.
     * Sub-elements may also be constructed at this point.
     * @param sb the string buffer to add the elements to
     * @param localeWritten ignored; false is passed to the superclass
     */
    protected void addElements(StringBuffer sb, boolean localeWritten)
    {
        super.addElements(sb, false);
        addArrayOfElements(sb, this.links);
    }
    
    /**
     * Constructs the XML Element Node for this object.
     * @param document the XML Document used to create the Nodes
     */
    public Node getElementNode(Document document)
    {
        Element node = document.createElement("Chain");
        getElementContents(document, node);
        return node;
    }

    protected void getElementContents(Document document, Element node)
    {
        // Axis is always written, but level only when it is non-null.
        node.setAttribute("axis", getStringEnumForAxis(this.axis));

        if (this.level != null)
            node.setAttribute("level", this.level + "");

        if (this.links != null)
        {
            for (int index = 0; index < this.links.length; index++)
            {
                // Every entry must be non-null. Arrays from newLinks start out filled with nulls.
                node.appendChild(this.links[index].getElementNode(document));
            }// endfor
        }// endif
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

        if (null != this.links)
        {
            for (int i = 0; i < this.links.length; i++)
            {
                // All links get the same location suffix ".links", with no index.
                addToResults(criterion, analyserFactory, _results, this.links[i], location + ".links", objectType);
            }
        }
        return _results;
    }

    public boolean equals(Object obj)
    {
        // Equality and hash come from the superclass alone, so axis, level and links are not
        // compared here.
        return super.equals(obj);
    }

    public int hashCode()
    {
        return super.hashCode();
    }

    /* ----- accessors/modifiers ----- */

    private int axis = 0;
    public int getAxis()
    { return axis; }
    public void setAxis(int newValue) { axis = newValue; }
    private String level = "0";
    private Link[] links;
    private int id;

    /**
     * These values are indexes into AXIS_ENUMS, so the two must stay in the same order.
     */
    static public final int AXIS_HORIZONTAL = 0;
    static public final int AXIS_VERTICAL = 1;

    public String getLevel()
    { return this.level; }
    public void setLevel(String newValue)
    { this.level = newValue; }

    public Link[] getLinks() { return links; }
    public void setLinks(Link[] newValue) { this.links = newValue; }
    public ILink[] getILinks() { return getLinks(); }

    /**
     * Creates a new array of links and associates it with this object.
     * @param len the number of links to create
     * @return the array created
     */
    public Link[] newLinks(int len)
    {
        // Replaces any existing links. Every slot is null until it is set.
        links = new Link[len];
        return links;
    }
 
    /**
     * Appends a link to the existing list of links
     * and associates it with this object.
     * @param obj the object to append
     */
    public void addLink(Link obj)
    {
        Link[] newLinks;
        // A null links array is treated as empty. Each call copies the whole array, so n appends
        // cost O(n squared).
        if (null == links)
        {
            newLinks = new Link[1];
        }
        else
        {
            newLinks = new Link[links.length + 1];
            System.arraycopy(links, 0, newLinks, 0, links.length);
        }
        links = newLinks;
        links[links.length - 1] = obj;
    }
 
    /**
     * Throws if links is null or idx is out of range.
     */
    public Link getLink(int idx) { return links[idx]; }
    public ILink getILink(int idx) { return getLink(idx); }
 
    public void removeLink(Link anObject)
    {
        // Vector.remove drops only the first element equal to anObject, so removing a from [a, b,
        // a] leaves [b, a]. A null links array becomes an empty one. An absent object leaves a
        // copy with the same contents.
        Vector linksV = new Vector();
        if (links != null)
            for(int i = 0; i < links.length; i++)
                linksV.addElement(links[i]);
        linksV.remove(anObject);
        links = new Link[0];
        links = (Link[])linksV.toArray(links);
    }

    /**
     * The index must already exist; only addLink grows the array.
     */
    public void setLink(int index, Link newValue) { links[index] = newValue; }
 
    public int getNumberLinks() { return (links != null ? links.length : 0); }

    public int getId()
    { return id; }
    public void setId(int newValue) { id = newValue; }

    private static final String[] AXIS_ENUMS =
    {
        "HORIZONTAL",
        "VERTICAL"
    };

    /**
     * Converts from an XML string to an enumerated value.
     * @param str String defining the value
     * @return an integer representing the enumerated value.
     * A -1 indicates the enumeration was not found.
     */
    public static int convertEnumForAxis(String str)
    {
        // The match is exact and case-sensitive, so "horizontal" gives -1. A null str throws
        // NullPointerException.
        for (int ii = 0; ii < AXIS_ENUMS.length; ++ii)
        {
            if (str.equals(AXIS_ENUMS[ii]))
                return ii;
        }
        return -1;
    }

    /**
     * Converts from an enumerated value to an XML string.
     * @param i enumerated value
     * @return String representing the enumeration.
     * An out-of-range value is treated as the first enumeration.
     */
    public static String getStringEnumForAxis(int i)
    {
        // For example, -1 and 2 both give "HORIZONTAL".
        if (i < 0 || i >= AXIS_ENUMS.length)
            i = 0;
        return AXIS_ENUMS[i];
    }

}
