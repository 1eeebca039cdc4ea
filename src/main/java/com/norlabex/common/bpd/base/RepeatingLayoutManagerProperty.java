/*
 * Holds a property prefix string and a flag read from an XML element's attributes. It writes them
 * back both as text attributes and as attributes on a DOM element named
 * RepeatingLayoutManagerProperty. The Node constructor reads only those two attributes and visits
 * no child nodes. copyFrom and cloneShallow move just these two fields between instances, while
 * reference search, equality and hashing come from Definition.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IRepeatingLayoutManagerProperty;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class RepeatingLayoutManagerProperty extends Definition implements IRepeatingLayoutManagerProperty
{
    /**
     * Null when the attribute is missing, and in that case getElementContents writes no
     * propertyPrefix attribute.
     */
    private String propertyPrefix;
    /**
     * Defaults to false, and is always written out as true or false.
     */
    private boolean onlyAvailableAsRepeat;

    public RepeatingLayoutManagerProperty()
    {
        super();
    }

    public RepeatingLayoutManagerProperty(Node nodeRepeatingLayoutManagerProperty,
        Converter converter)
    {
        // Initialise the attributes for this class
        NamedNodeMap nnm = nodeRepeatingLayoutManagerProperty.getAttributes();
        Node n = null;

        n = nnm.getNamedItem("propertyPrefix");

        if (n != null)
        {
            propertyPrefix = n.getNodeValue();
        }

        n = nnm.getNamedItem("onlyAvailableAsRepeat");

        if (n != null)
        {
            // Boolean.valueOf yields true only for the text true in any letter case, so yes or 1
            // parse as false.
            onlyAvailableAsRepeat = Boolean.valueOf(n.getNodeValue());
        }
    }

    public String getTypeName()
    {
        return "RepeatingLayoutManagerProperty";
    }

    /**
     * Precondition: objOther must be a RepeatingLayoutManagerProperty, or the cast throws
     * ClassCastException. Only the two fields declared here are assigned.
     */
    public void copyFrom(Object objOther)
    {
        // Copy the values from this class
        RepeatingLayoutManagerProperty other = (RepeatingLayoutManagerProperty) objOther;

        propertyPrefix = other.propertyPrefix;
        onlyAvailableAsRepeat = other.onlyAvailableAsRepeat;
    }

    public RepeatingLayoutManagerProperty cloneShallow()
    {
        // Create a new instance of this type
        RepeatingLayoutManagerProperty objClone = new RepeatingLayoutManagerProperty();

        // Copy from this type
        objClone.copyFrom(this);

        return objClone;
    }

    protected void addAttributes(StringBuffer stringbuffer)
    {
        // Attributes for the superclass
        super.addAttributes(stringbuffer);

        // Attributes for this class
        addAttribute(stringbuffer, "propertyPrefix", propertyPrefix);

        // The flag is always emitted, even when false, while the prefix is passed to addAttribute
        // as it stands, null included.
        addAttribute(stringbuffer, "onlyAvailableAsRepeat", onlyAvailableAsRepeat);
    }

    /**
     * Adds no elements of its own and passes false up as localeWritten.
     */
    protected void addElements(StringBuffer stringbuffer, boolean localeWritten)
    {
        // Attributes for the superclass
        super.addElements(stringbuffer, false);
    }

    public Node getElementNode(Document document)
    {
        Element nodeRepeatingLayoutManagerProperty = document.createElement(
                "RepeatingLayoutManagerProperty");
        getElementContents(document, nodeRepeatingLayoutManagerProperty);

        return nodeRepeatingLayoutManagerProperty;
    }

    protected void getElementContents(Document document, Element nodeRepeatingLayoutManagerProperty)
    {
        // Contents for this class
        if (propertyPrefix != null)
        {
            // Without the null check above, concatenation would write the text null. With it, a
            // null prefix leaves the attribute out entirely.
            nodeRepeatingLayoutManagerProperty.setAttribute("propertyPrefix", propertyPrefix + "");
        }

        // Boolean concatenation gives exactly true or false, which the constructor's
        // Boolean.valueOf reads back unchanged.
        nodeRepeatingLayoutManagerProperty.setAttribute("onlyAvailableAsRepeat",
            onlyAvailableAsRepeat + "");
    }

    public List<IReference> findReferences(
       ISearchCriterion iSearchCriterion
      ,IAnalyserFactory iAnalyserFactory
      ,String sLocation
      ,String objectType)
    {
        // Find references in the superclass
        List<IReference> _results = new ArrayList<IReference>();
        // The returned list holds only the superclass's references; neither field declared here is
        // searched.
        _results.addAll(super.findReferences(iSearchCriterion, iAnalyserFactory, sLocation, objectType));

        return _results;
    }

    public boolean equals(Object objToCheckAgainst)
    {
        boolean ret = super.equals(objToCheckAgainst);

        return ret;
    }

    public int hashCode()
    {
        int ret = super.hashCode();

        return ret;
    }

    public String getPropertyPrefix()
    {
        return propertyPrefix;
    }

    public void setPropertyPrefix(String propertyPrefix)
    {
        this.propertyPrefix = propertyPrefix;
    }

    public boolean getOnlyAvailableAsRepeat()
    {
        return onlyAvailableAsRepeat;
    }

    public void setOnlyAvailableAsRepeat(boolean onlyAvailableAsRepeat)
    {
        this.onlyAvailableAsRepeat = onlyAvailableAsRepeat;
    }
}
