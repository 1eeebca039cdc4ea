package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IIntegerLayoutManagerProperty;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Layout manager property holding an integer default value.
 */

public class IntegerLayoutManagerProperty
    extends LayoutManagerProperty
    implements IIntegerLayoutManagerProperty
{
    /**
     * Creates a IntegerLayoutManagerProperty with a null definition
     */
    public IntegerLayoutManagerProperty() {

        super();
    }

    /**
     * Creates a IntegerLayoutManagerProperty with the specified definition
     * @param source the definition of the IntegerLayoutManagerProperty
     */
    public IntegerLayoutManagerProperty(Node source,
        Converter converter) {

        super(source, converter);
        NamedNodeMap map = source.getAttributes();
        Node node = null;

         // An absent attribute leaves defaultValue at 0.
         node = map.getNamedItem("defaultValue");
         if (node != null) {
             // Integer.parseInt throws NumberFormatException for text such as "1.5", "abc" or
             // "2147483648", the last being beyond the int range, so a bad value fails
             // construction.
             defaultValue = Integer.parseInt(node.getNodeValue());
         }

    }

    /**
     * Get the doctype of the class.
     */
    public String getTypeName() {

        return "IntegerLayoutManagerProperty";
    }



    //
    // Object Methods
    //

    /**
     * Copies all the field from another object into this object.
     * @param object Object to copy from.
     */
    public void copyFrom(Object object) {

        super.copyFrom(object);
        // Throws ClassCastException unless object is an IntegerLayoutManagerProperty.
        IntegerLayoutManagerProperty copyFrom = (IntegerLayoutManagerProperty)object;
        defaultValue = copyFrom.defaultValue;
    }

    /**
     * Returns copy of current object, minus having any relation.
     * @return copy of object.
     */
    public IntegerLayoutManagerProperty cloneShallow() {

        IntegerLayoutManagerProperty result = new IntegerLayoutManagerProperty();

        result.copyFrom(this);
        return result;
    }
    
    /**
     * Adds all the attributes of this class to a StringBuffer.
     * @param buffer StringBuffer to add the attributes to.
     */
    protected void addAttributes(StringBuffer buffer) {

        super.addAttributes(buffer);
        // Always written, including the default of 0.
        addAttribute(buffer, "defaultValue", defaultValue);
    }

    /**
     * Add the elements of the object to the buffer.
     */
    protected void addElements(StringBuffer buf, boolean localeWritten) {

        super.addElements( buf, false);
    }


    public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document) {

        org.w3c.dom.Element el = document.createElement("IntegerLayoutManagerProperty");

        getElementContents(document, el);
        return el;
    }

    /*
     * Get the contents of the doctype
     * @param document Document used to create Node.
     * @param element Element which will be populated with this doctype.
     */
    protected void getElementContents(org.w3c.dom.Document document,
        Element element) {

        super.getElementContents(document, element);
        // Always written, so the value round-trips: -5 is stored as "-5", which parseInt in the
        // constructor reads back as -5.
        element.setAttribute("defaultValue", defaultValue+"");
    }


    /**
     * Collects the references found by the superclass.
     */
    @Override
    public java.util.List<IReference> findReferences(
        ISearchCriterion criterion,
        IAnalyserFactory analyserFactory,
        String location,
        String objectType)
    {
        List<IReference> _results = new ArrayList<IReference>();

        _results.addAll(
            super.findReferences( criterion, analyserFactory, location, objectType));

        return _results;
    }


    /**
     * Default implementation for equals.
     * <br>{@inheritDoc}
     */
    @Override
    public boolean equals(Object obj)
    {
        // defaultValue takes no part in equality; hashCode likewise uses only the superclass, so
        // two properties differing only in defaultValue are equal whenever the superclass says so.
        if (super.equals(obj) == false) {
            return false;
        }

        return true;
    }

    /**
     * Default implementation for hashCode.
     * <br>{@inheritDoc}
     */
    @Override
    public int hashCode()
    {
        return super.hashCode();
    }


    /** The default value for the property */
    private int defaultValue = 0;

//gen-section-start:app-pk-methods

    /**
     * Get the current value for the defaultValue field.
     * @return value of the field
     */
    public int getDefaultValue()
    {
        // Returns 0 when no defaultValue attribute was read and none was set.
        return defaultValue;
    }

    /**
     * Set the defaultValue field to the specified value.
     * @param value value to set to defaultValue
     */
    public void setDefaultValue(int value)
    {
        defaultValue = value;
    }

//gen-section-end:app-pk-methods

}
