/*
 * Adds no data of its own to NameValuePair. It changes only the type name and the DOM element name
 * to RadioNameValuePair, and its constructors, copy, output, search, equality and hashing methods
 * delegate to the base class.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IRadioNameValuePair;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class RadioNameValuePair extends NameValuePair implements IRadioNameValuePair {

    public RadioNameValuePair() {
        super();
    }

    public RadioNameValuePair(Node node, Converter converter) {
        super(node, converter);
    }

    @Override
    public String getTypeName() {
        return "RadioNameValuePair";
    }

    @Override
    public void copyFrom(Object object) {
        super.copyFrom(object);
    }

    public RadioNameValuePair cloneShallow() {
        // Creates an empty instance and copies the base fields into it through copyFrom.
        RadioNameValuePair copiedObject = new RadioNameValuePair();
        copiedObject.copyFrom(this);
        return (copiedObject);
    }

    protected void addAttributes(StringBuffer buffer) {
        super.addAttributes(buffer);
    }

    protected void addElements(StringBuffer buffer, boolean localeWritten) {
        // The caller's localeWritten flag is ignored, and the base always receives false.
        super.addElements(buffer, false);
    }

    public Node getElementNode(Document document) {
        Element element = document.createElement("RadioNameValuePair");
        getElementContents(document, element);
        return element;
    }

    protected void getElementContents(Document document, Element element) {
        super.getElementContents(document, element);

    }

    public java.util.List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
        // Results are copied into a fresh list, so the caller gets a list that is separate from
        // the one the base returned.
        java.util.List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
        return _results;
    }

    public boolean equals(Object o) {
        return super.equals(o);
    }

    public int hashCode() {
        return super.hashCode();
    }

}
