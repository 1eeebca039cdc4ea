/*
 * Represents a timeout as a Time with no state of its own: parsing, copying, serialisation and
 * reference search all defer to Time, and only the element and type name change to "Timeout".
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IReference;

import java.util.List;

public  class Timeout extends com.norlabex.common.bpd.base.Time implements com.norlabex.common.bpd.interfaces.ITimeout{
    
    public Timeout() {
    }
    
    public Timeout(org.w3c.dom.Node node, com.norlabex.common.bpd.base.Converter converter) {
        super(node, converter);
    }
    
    public String getTypeName() {
        return "Timeout";
    }
    
    public void copyFrom(Object object) {
        super.copyFrom(object);
        }
    
    /**
     * The copy is a Timeout, and the inherited copyFrom gives it the same isDuration flag and
     * shares the same JavascriptFunction.
     */
    public Timeout cloneShallow() {
        Timeout copiedObject = new Timeout();
        copiedObject.copyFrom(this);
        return copiedObject;
    }
    
    protected void addAttributes(StringBuffer buffer) {
        super.addAttributes(buffer);
    }
    
    protected void addElements(StringBuffer buffer, boolean localeWritten) {
        // Always passes false upward, ignoring the caller's flag, matching Time.
        super.addElements(buffer, false);
    }
    
    public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document) {
        // Overrides the element name; the contents, isDuration and the function, come from
        // Time.getElementContents.
        org.w3c.dom.Element element = document.createElement("Timeout");
        getElementContents(document, element);
        return element;
    }
    
    protected void getElementContents(org.w3c.dom.Document document, org.w3c.dom.Element element) {
        super.getElementContents(document, element);
    }
    
    /**
     * Returns a fresh list holding exactly the superclass's references.
     */
    public java.util.List<IReference> findReferences(com.norlabex.common.bpd.base.analysers.ISearchCriterion criterion,com.norlabex.common.bpd.base.analysers.IAnalyserFactory analyserFactory,String location,String objectType) {
        List<IReference> _results = new java.util.ArrayList<>();
        _results.addAll(super.findReferences(criterion,analyserFactory,location,objectType));
        return _results;
    }
    
    public boolean equals(Object o) {
        return super.equals(o);
    }
    
    public int hashCode() {
        return super.hashCode();
    }

}
