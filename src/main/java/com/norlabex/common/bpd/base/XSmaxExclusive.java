package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IXSmaxExclusive;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Max exclusive facet. It adds no state of its own; everything lives in XSfacetElement.
 */
public class XSmaxExclusive extends XSfacetElement implements IXSmaxExclusive{
    public XSmaxExclusive() {
    }
    
    /**
     * The whole node is read by XSfacetElement.
     */
    public XSmaxExclusive(Node node, Converter converter) {
        super(node, converter);
    }

    public String getTypeName() {
        return "XSmaxExclusive";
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
     * @return the xS max exclusive
     */
    public XSmaxExclusive cloneShallow() {
        // Builds the copy with the no-arg constructor plus copyFrom, so only what
        // XSfacetElement.copyFrom copies is carried over.
        XSmaxExclusive copiedObject = new XSmaxExclusive();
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
        // The tag name is the same as getTypeName.
        Element element = document.createElement("XSmaxExclusive");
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
        // No nested elements are searched, so the results are only those of the superclass.
        List<IReference> _results = new ArrayList<IReference>();

        // nested elements
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

        return _results;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object object) {
        // Equality and hash depend on inherited state alone.
        return super.equals(object);
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        return super.hashCode();
    }
}
