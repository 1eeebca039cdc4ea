package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IXSlength;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Length facet. It has no state of its own; all data lives in XSfacetElement.
 */
public class XSlength extends XSfacetElement implements IXSlength{
    public XSlength() {
    }
    
    /**
     * Reading the node is left entirely to XSfacetElement.
     */
    public XSlength(Node node, Converter converter) {
        super(node, converter);
    }

    public String getTypeName() {
        return "XSlength";
    }

    /**
     * Copies from.
     *
     * @param object the object
     */
    public void copyFrom(Object object) {
        super.copyFrom(object);
    }

    /**
     * Clone shallow.
     *
     * @return the xS length
     */
    public XSlength cloneShallow() {
        // Uses the no-arg constructor and then copyFrom, so the clone holds exactly what
        // XSfacetElement.copyFrom copies.
        XSlength copiedObject = new XSlength();
        copiedObject.copyFrom(this);

        return copiedObject;
    }

    /**
     * Adds the attributes.
     *
     * @param buffer the buffer
     */
    protected void addAttributes(StringBuffer buffer) {
        super.addAttributes(buffer);
    }

    /**
     * Adds the elements.
     *
     * @param buffer the buffer
     * @param localeWritten the locale written
     */
    protected void addElements(StringBuffer buffer, boolean localeWritten) {
        super.addElements(buffer, false);
    }

    public Node getElementNode(Document document) {
        // The tag name matches getTypeName.
        Element element = document.createElement("XSlength");
        getElementContents(document, element);
        return element;
    }

    protected void getElementContents(Document document, Element element) {
        super.getElementContents(document, element);
    }

    /**
     * Find references.
     *
     * @param criterion the criterion
     * @param analyserFactory the analyser factory
     * @param location the location
     * @param objectType the object type
     * @return the list
     */
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
        // Adds no nested paths, so the results are only those of the superclass.
        List<IReference> _results = new ArrayList<IReference>();

        // nested elements
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

        return _results;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object object) {
        // Two instances compare by inherited state only.
        return super.equals(object);
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        return super.hashCode();
    }
}
