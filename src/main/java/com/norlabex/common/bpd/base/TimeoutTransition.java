/*
 * Represents a Transition subtype with no added state: each override calls the Transition
 * implementation, so only getTypeName and the element name "TimeoutTransition" distinguish it when
 * it is serialised.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IReference;

import java.util.List;

public  class TimeoutTransition extends com.norlabex.common.bpd.base.Transition implements com.norlabex.common.bpd.interfaces.ITimeoutTransition{
    
    public TimeoutTransition() {
    }
    
    public TimeoutTransition(org.w3c.dom.Node node, com.norlabex.common.bpd.base.Converter converter) {
        super(node, converter);
    }
    
    public String getTypeName() {
        return "TimeoutTransition";
    }
    
    public void copyFrom(Object object) {
        super.copyFrom(object);
        }
    
    public TimeoutTransition cloneShallow() {
        // Creating a TimeoutTransition before copyFrom keeps the subtype, so the clone still
        // serialises as "TimeoutTransition".
        TimeoutTransition copiedObject = new TimeoutTransition();
        copiedObject.copyFrom(this);
        return copiedObject;
    }
    
    protected void addAttributes(StringBuffer buffer) {
        super.addAttributes(buffer);
    }
    
    protected void addElements(StringBuffer buffer, boolean localeWritten) {
        // Always passes false upward, whatever the caller's flag.
        super.addElements(buffer, false);
    }
    
    public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document) {
        // Only the element name is set here; its attributes and children come from
        // Transition.getElementContents.
        org.w3c.dom.Element element = document.createElement("TimeoutTransition");
        getElementContents(document, element);
        return element;
    }
    
    protected void getElementContents(org.w3c.dom.Document document, org.w3c.dom.Element element) {
        super.getElementContents(document, element);
    }
    
    public java.util.List<IReference> findReferences(com.norlabex.common.bpd.base.analysers.ISearchCriterion criterion,com.norlabex.common.bpd.base.analysers.IAnalyserFactory analyserFactory,String location,String objectType) {
        // Copies the superclass's results into a new list, adding none.
        List<IReference> _results = new java.util.ArrayList<>();
        _results.addAll(super.findReferences(criterion,analyserFactory,location,objectType));
        return _results;
    }
    
    public boolean equals(Object o) {
        // Equality and hashing both delegate to Transition, keeping them consistent with each
        // other.
        return super.equals(o);
    }
    
    public int hashCode() {
        return super.hashCode();
    }

}
