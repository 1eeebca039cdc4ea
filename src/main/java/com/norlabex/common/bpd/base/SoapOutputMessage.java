package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ISoapOutputMessage;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Represents an output message of a SOAP interface.
 */
public class SoapOutputMessage extends AbstractSoapMessage implements ISoapOutputMessage {
    /**
     * The default constructor for the entity.
     */
    public SoapOutputMessage() {
        super();

    }

    /**
     * The node constructor for when entities are created from XML documents. This
     * will retrieve values from the current node and assign those to member
     * variables.
     * 
     * @param node      A node in the XML document. This node should contain the
     *                  data for initialising this entity.
     * @param converter A converter used to create other objects from the existing
     *                  XML document.
     */
    public SoapOutputMessage(Node node, Converter converter) {
        // All attributes and children come from AbstractSoapMessage. This class adds no fields, so
        // the overrides below only supply its own type name and element tag.
        super(node, converter);

    }

    /**
     * Accessor method of the data type for this entity.
     * 
     * @return The data type for this entity.
     */
    public String getTypeName() {
        // Same string as the element tag written by getElementNode.
        return "SoapOutputMessage";
    }

    /**
     * Copy the attributes and contained entities of another object to this object.
     * Note that this method should perform a shallow copy only. Those attributes or
     * contained entities that are entities will be copied by reference only (the
     * same reference that the source bpd contains will be copied to this object).
     * 
     * @param object - The object to (shallow) copy the attributes and contained
     *               entities from.
     */
    public void copyFrom(Object object) {

        // There are no fields beyond the superclass ones to copy.
        super.copyFrom(object);

    }

    /**
     * Perform a shallow clone of the object.
     * 
     * @see #copyFrom for a more thorough explanation of shallow cloning.
     * @return A clone of the object.
     */
    public SoapOutputMessage cloneShallow() {
        SoapOutputMessage copiedObject = new SoapOutputMessage();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    /**
     * Adds attributes to a XML element.
     * 
     * @param buffer A buffer containing other attributes of a XML element.
     */
    protected void addAttributes(StringBuffer buffer) {
        super.addAttributes(buffer);
    }

    /**
     * Add nested XML elements to a buffer.
     * 
     * @param buffer          A buffer containing other nested and text XML elements
     *                        of a parent element.
     * @param localeWritten,- whether to write locale sensitive (localised) (true)
     *                        or non-localised elements (false).
     */
    protected void addElements(StringBuffer buffer, boolean localeWritten) {
        // Always asks the superclass for non-localised elements; localeWritten is not passed on.
        super.addElements(buffer, false);
    }

    /**
     * Creates a XML element under a parent that represents this object.
     * 
     * @param document A XML document that this element belongs to.
     * @return A XML element that represents this object under a parent.
     */
    public Node getElementNode(Document document) {
        // The tag is this class's name, matching getTypeName.
        Element element = document.createElement("SoapOutputMessage");
        getElementContents(document, element);
        return element;
    }

    /**
     * Creates nested XML elements and attributes in element.
     * 
     * @param document A XML document that this element belongs to.
     * @param element  An XML element that represents this object under a parent.
     */
    protected void getElementContents(Document document, Element element) {
        super.getElementContents(document, element);

    }

    /**
     * Returns references matching the search criterion that are found in this
     * entity and its child entities.
     * 
     * @param criterion       the search criterion.
     * @param analyserFactory the factory supplying the analysers used for the
     *                        search.
     * @param location        the location of this entity in the data model.
     * @param objectType      the data type of the element being searched.
     * @return A List of {@link IReference IReference} for the child entities of
     *         this entity.
     */
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory,
            String location, String objectType) {
        // Returns a new list holding only the superclass results, so callers can change it without
        // touching the list the superclass returned.
        List<IReference> _results = new ArrayList<IReference>();

        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

        return _results;
    }

    /**
     * Compares two SoapOutputMessage objects for equality.
     * 
     * @param o - the object to compare this SoapOutputMessage against.
     * @return true if the superclass considers the objects equal.
     */
    public boolean equals(Object o) {
        // Equality and hashing are exactly those of the superclass.
        return super.equals(o);
    }

    /**
     * Returns the hash code of this object.
     * 
     * @return A hash code.
     */
    public int hashCode() {
        return super.hashCode();
    }

}
