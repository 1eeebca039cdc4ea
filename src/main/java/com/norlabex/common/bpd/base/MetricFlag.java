package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IMetricFlag;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A metric flag
 */
public class MetricFlag extends Definition implements IMetricFlag
{
 	/**
	 * Basic Constructor
	 */
    public MetricFlag()
    {

    }
    /**
     * Field Constructor, uses DOM method.
     *
     * @param n The DOM node to be converted into an object
     * @param converter The converter that is being used
     */
    public MetricFlag(Node n, Converter converter)
    {

        // Only the name attribute is read from the node. When it is absent, name stays null.
        NamedNodeMap attrs = n.getAttributes();
        Node node = null;

        node = attrs.getNamedItem("name");
        if (node != null)
        {
            name = node.getNodeValue();
        }
    }

 	/**
	 * Gets the name of the type, used to convert the tag to the object using runtime code.
	 *
	 * @return The type name
	 */
    public String getTypeName()
    {
        return "MetricFlag";
    }


	/**
	 * Used for cloning/persistence, allows one object to copy another of the same class
	 *
	 * @param o Object to be copied
	 */
    public void copyFrom(Object o)
    {

        // The cast throws ClassCastException unless o is a MetricFlag. Only name is copied across.
        MetricFlag od = (MetricFlag)o;
        this.name = od.name;

    }

	/**
	 * Clones the object, shallow copy, only the top level of components are cloned.
	 *
	 * @return The cloned object
	 */
    public MetricFlag cloneShallow()
    {
        MetricFlag clone = new MetricFlag();
        clone.copyFrom(this);
        return clone;
    }


	/**
	 * Gets the attributes for the definition in "attr='value'" form
	 *
	 * @param xml The buffer to append to
	 */
    protected void addAttributes(StringBuffer xml)
    {
        super.addAttributes(xml);

        // The name attribute is appended after whatever the superclass writes.
        addAttribute(xml, "name", name);
    }


	/**
	 * Gets the elements for this definition in string form.
	 *
	 * @param xml The buffer to append to
	 */
    protected void addElements(StringBuffer xml, boolean locale)
    {
        // The locale argument is not passed on; the superclass always receives false.
        super.addElements(xml, false);

    }

    public Node getElementNode(Document doc)
    {
        // The tag name matches getTypeName, so the element can be converted back by name.
        Element node = doc.createElement("MetricFlag");
        getElementContents(doc, node);
        return node;
    }

    protected void getElementContents(Document doc, Element node)
    {
        // Only the name is written to the element. A null name leaves the attribute out, so
        // reading it back yields null again.
        if (name != null)
        {
            node.setAttribute("name", name + "");
        }

    }


    /**
     * Find references in this object
     * @param criteria The search criteria
     * @param analyserFactory The factory to pass
     * @param objectHeirachy The current heirarchy
     * @param objectType The object type passed on to the search
     * @return The list of references
     */
    public java.util.List<IReference> findReferences(ISearchCriterion criteria, IAnalyserFactory analyserFactory, String objectHeirachy, String objectType)
    {
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criteria, analyserFactory, objectHeirachy, objectType));

        return _results;
    }

    @Override
    public boolean equals(Object o)
    {
        // Equality and hash code come from the superclass; name is not compared here.
        return super.equals(o);
    }

    @Override
    public int hashCode()
    {
        return super.hashCode();
    }

    private String   name = null;

    public String   getName()
    {
        return name;
    }

    public void   setName(String   name)
    {
        this.name = name;
    }


}
