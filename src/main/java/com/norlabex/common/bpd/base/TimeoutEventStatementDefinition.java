/*
 * Extends WaitingStatementDefinition with one optional string attribute, timeoutEventType, which
 * is read from the DOM node, copied, cloned and written back to a StringBuffer or DOM element
 * alongside the inherited data. This constructor parses no child elements of its own.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IReference;

import java.util.List;

public  class TimeoutEventStatementDefinition extends com.norlabex.common.bpd.base.WaitingStatementDefinition implements com.norlabex.common.bpd.interfaces.ITimeoutEventStatementDefinition{
    private String timeoutEventType;
    
    public TimeoutEventStatementDefinition() {
    }
    
    public TimeoutEventStatementDefinition(org.w3c.dom.Node node, com.norlabex.common.bpd.base.Converter converter) {
        super(node, converter);
        org.w3c.dom.NamedNodeMap attributes = node.getAttributes();
        org.w3c.dom.Node attribute = null;
        attribute = attributes.getNamedItem("timeoutEventType");
        // An absent attribute leaves the field null; the value is kept as raw text, unchecked.
        if (attribute != null) timeoutEventType = attribute.getNodeValue();
   }
    
    public String getTypeName() {
        return "TimeoutEventStatementDefinition";
    }
    
    public void copyFrom(Object object) {
        super.copyFrom(object);
            TimeoutEventStatementDefinition sourceObject = (TimeoutEventStatementDefinition)object;
            // Copies the reference after the superclass fields; a
            // non-TimeoutEventStatementDefinition argument throws ClassCastException.
            timeoutEventType = sourceObject.timeoutEventType;
        }
    
    public TimeoutEventStatementDefinition cloneShallow() {
        TimeoutEventStatementDefinition copiedObject = new TimeoutEventStatementDefinition();
        copiedObject.copyFrom(this);
        return copiedObject;
    }
    
    protected void addAttributes(StringBuffer buffer) {
        super.addAttributes(buffer);
        // The value is handed to addAttribute even when null; how null is rendered is left to that
        // helper.
        addAttribute(buffer, "timeoutEventType", timeoutEventType);
    }
    
    protected void addElements(StringBuffer buffer, boolean localeWritten) {
        // Passes false upward regardless of localeWritten and adds no elements of its own.
        super.addElements(buffer, false);
    }
    
    public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document) {
        org.w3c.dom.Element element = document.createElement("TimeoutEventStatementDefinition");
        getElementContents(document, element);
        return element;
    }
    
    protected void getElementContents(org.w3c.dom.Document document, org.w3c.dom.Element element) {
        super.getElementContents(document, element);
        // Unlike addAttributes, the DOM path omits the attribute entirely when the value is null.
        if (timeoutEventType != null) element.setAttribute("timeoutEventType", timeoutEventType + "");
    }
    
    public java.util.List<IReference> findReferences(com.norlabex.common.bpd.base.analysers.ISearchCriterion criterion,com.norlabex.common.bpd.base.analysers.IAnalyserFactory analyserFactory,String location,String objectType) {
        List<IReference> _results = new java.util.ArrayList<>();
        _results.addAll(super.findReferences(criterion,analyserFactory,location,objectType));
        // No own references are searched; the result equals the superclass's list in a new
        // ArrayList.
        return _results;
    }
    
    public boolean equals(Object o) {
        return super.equals(o);
    }
    
    public int hashCode() {
        return super.hashCode();
    }
    
    public String getTimeoutEventType() {
        return timeoutEventType;
    }
    
    public void setTimeoutEventType(String timeoutEventType) {
        this.timeoutEventType = timeoutEventType;
    }
    

}
