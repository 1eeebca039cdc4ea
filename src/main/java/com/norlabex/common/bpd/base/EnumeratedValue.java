/*
 * Models one named entry of an enumeration: a string id paired with an int value. It is read from
 * the id and value attributes of an XML element and written back as the same two attributes,
 * either as text or on a DOM element. Its containing lists collect it while building their arrays.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IEnumeratedValue;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class EnumeratedValue extends Definition implements IEnumeratedValue {

    private String id;

    private int value;

    public EnumeratedValue() {
    }

    /**
     * The Definition superclass is given no node, so only these two attributes are read from it.
     */
    public EnumeratedValue( Node node, Converter converter ) {

        NamedNodeMap attributes = node.getAttributes();
        Node attribute = null;

        // A missing id stays null and a missing value stays 0. A non-numeric value throws
        // NumberFormatException from Integer.parseInt.
        attribute = attributes.getNamedItem("id");
        if ( attribute != null ) {
            id = attribute.getNodeValue();
        }
        attribute = attributes.getNamedItem("value");
        if ( attribute != null ) {
            value = Integer.parseInt(attribute.getNodeValue());
        }
    }

    public String getTypeName() {
        return "EnumeratedValue";
    }

    public void copyFrom( Object object ) {
        // Only id and value are copied; the superclass copyFrom is not called.
        EnumeratedValue sourceObject = (EnumeratedValue) object;
        id = sourceObject.id;
        value = sourceObject.value;
    }

    public EnumeratedValue cloneShallow() {
        EnumeratedValue copiedObject = new EnumeratedValue();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    protected void addAttributes( StringBuffer buffer ) {
        super.addAttributes(buffer);
        // Superclass attributes are written first, then id and value.
        addAttribute(buffer, "id", id);
        addAttribute(buffer, "value", value);
    }

    protected void addElements( StringBuffer buffer, boolean localeWritten ) {
        super.addElements(buffer, false);
    }

    public Node getElementNode( Document document ) {
        Element element = document.createElement("EnumeratedValue");
        getElementContents(document, element);
        return element;
    }

    /**
     * The superclass contents are not added here. The id is set only when non-null, while value is
     * always written as its decimal text, so 0 gives "0".
     */
    protected void getElementContents( Document document, Element element ) {

        if ( id != null ) {
            element.setAttribute("id", id + "");
        }

        element.setAttribute("value", value + "");
    }

    /**
     * List the objects' containment hierarchies where the given search criterion
     * is true.
     * 
     * @param criterion
     *            The criterion to be tested against the object.
     * @param location
     *            Current dot-delimited containment info for the container.
     * @return List of references found in this object.
     */
    public List<IReference> findReferences( ISearchCriterion criterion,
                                            IAnalyserFactory analyserFactory,
                                            String location,
                                            String objectType
    ) {
        List<IReference> _results = new ArrayList();
        // The results are only those the superclass finds, since the id and value are not searched
        // here.
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
        return _results;
    }

    public boolean equals( Object o ) {
        return super.equals(o);
    }

    public int hashCode() {
        return super.hashCode();
    }

    public String getId() {
        return this.id;
    }

    public void setId( String id ) {
        this.id = id;
    }

    public int getValue() {
        return this.value;
    }

    public void setValue( int value ) {
        this.value = value;
    }
}
